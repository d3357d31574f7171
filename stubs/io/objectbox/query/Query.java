// Stand-in for ObjectBox (io.objectbox): a query over all objects of one box.
package io.objectbox.query;

import io.objectbox.Box;

import java.util.List;

public class Query<T> {
    final Box<T> box;

    Query(Box<T> box) {
        this.box = box;
    }

    /** The first object in id order, or null when the box is empty. */
    public T findFirst() {
        List<T> all = box.getAll();
        return all.isEmpty() ? null : all.get(0);
    }
}
