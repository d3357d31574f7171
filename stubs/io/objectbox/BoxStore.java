// Stand-in for ObjectBox (io.objectbox): a store of entity tables kept in memory and written to one
// file per entity under the store's directory, so the data outlives the process.
package io.objectbox;

import io.objectbox.exception.DbException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class BoxStore {
    final File directory;
    final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(BoxStoreBuilder builder) {
        directory = builder.baseDirectory != null ? new File(builder.baseDirectory, builder.name) : new File(builder.name);
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new DbException("Could not create directory: " + directory);
        }
        Set<String> model = new HashSet<>();
        for (String line : new String(builder.model, StandardCharsets.UTF_8).split("\n")) {
            model.add(line);
        }
        for (EntityInfo<?> info : builder.entityInfoList) {
            check(model, "entity " + info.getEntityName() + " " + info.getEntityId());
            for (Property<?> property : info.getAllProperties()) {
                check(model, "property " + info.getEntityName() + " " + property.name + " " + property.id);
            }
            boxes.put(info.getEntityClass(), new Box<>(this, info));
        }
    }

    private static void check(Set<String> model, String entry) {
        if (!model.contains(entry)) {
            throw new DbException("Entity info does not match the model: " + entry);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }
}
