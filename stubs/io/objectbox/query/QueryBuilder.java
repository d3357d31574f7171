// Stand-in for ObjectBox (io.objectbox): builds a query over one box.
package io.objectbox.query;

import io.objectbox.Box;

public class QueryBuilder<T> {
    final Box<T> box;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    public Query<T> build() {
        return new Query<>(box);
    }
}
