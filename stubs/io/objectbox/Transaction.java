// Stand-in for ObjectBox (io.objectbox): the transaction a cursor writes in.
package io.objectbox;

public class Transaction {
    public final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
