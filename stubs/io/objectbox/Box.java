// Stand-in for ObjectBox (io.objectbox): the table of one entity; objects are written through the
// entity's generated cursor and read back into new objects by property name.
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class Box<T> {
    final BoxStore store;
    final EntityInfo<T> entityInfo;
    final File file;
    TreeMap<Long, HashMap<Integer, Object>> rows = new TreeMap<>();

    @SuppressWarnings("unchecked")
    Box(BoxStore store, EntityInfo<T> entityInfo) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.file = new File(store.directory, entityInfo.getDbName() + ".db");
        if (file.isFile()) {
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                rows = (TreeMap<Long, HashMap<Integer, Object>>) in.readObject();
            } catch (Exception e) {
                throw new DbException("Could not read " + file, e);
            }
        }
    }

    public synchronized long put(T entity) {
        Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(new Transaction(store), Cursor.open(this), store);
        try {
            long id = cursor.put(entity);
            save();
            return id;
        } finally {
            Cursor.close(cursor.cursor);
        }
    }

    public synchronized void removeAll() {
        rows.clear();
        save();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    /** Every stored object, in id order. */
    public synchronized List<T> getAll() {
        List<T> all = new ArrayList<>();
        for (Map.Entry<Long, HashMap<Integer, Object>> row : rows.entrySet()) {
            all.add(read(row.getKey(), row.getValue()));
        }
        return all;
    }

    synchronized long store(long key, HashMap<Integer, Object> values) {
        long id = key != 0 ? key : (rows.isEmpty() ? 1 : rows.lastKey() + 1);
        rows.put(id, values);
        return id;
    }

    private void save() {
        file.getParentFile().mkdirs();
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(rows);
        } catch (Exception e) {
            throw new DbException("Could not write " + file, e);
        }
    }

    private T read(long id, Map<Integer, Object> values) {
        try {
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : entityInfo.getAllProperties()) {
                Object value = property.isId ? Long.valueOf(id) : values.get(property.id);
                if (value == null) {
                    continue;
                }
                Field field = findField(entity.getClass(), property.name);
                field.setAccessible(true);
                Class<?> type = field.getType();
                if (type == int.class || type == Integer.class) {
                    value = ((Number) value).intValue();
                } else if (type == boolean.class || type == Boolean.class) {
                    value = ((Number) value).longValue() != 0;
                }
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new DbException("Could not read " + entityInfo.getEntityName() + " " + id, e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(name);
    }
}
