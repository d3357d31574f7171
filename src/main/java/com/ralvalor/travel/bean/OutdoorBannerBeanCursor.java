/*
 * Writes OutdoorBannerBean objects into the ObjectBox store. The property ids it caches come from
 * OutdoorBannerBean_, which also holds the Factory the store uses to create a cursor for a
 * transaction. put sends every field in one native call and copies the key the store assigns back
 * into the entity.
 */
package com.ralvalor.travel.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class OutdoorBannerBeanCursor extends Cursor<OutdoorBannerBean> {
    private static final OutdoorBannerBean_.OutdoorBannerBeanIdGetter ID_GETTER = OutdoorBannerBean_.__ID_GETTER;

    /**
     * Property ids taken from OutdoorBannerBean_: id is 2, cover 3, title 4, type 5 and jumpValue
     * 6, the same values MyObjectBox declares.
     */
    private final static int __ID_id = OutdoorBannerBean_.id.id;
    private final static int __ID_cover = OutdoorBannerBean_.cover.id;
    private final static int __ID_title = OutdoorBannerBean_.title.id;
    private final static int __ID_type = OutdoorBannerBean_.type.id;
    private final static int __ID_jumpValue = OutdoorBannerBean_.jumpValue.id;

    public OutdoorBannerBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, OutdoorBannerBean_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(OutdoorBannerBean entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the given OutdoorBannerBean in this box and stores the assigned ID in the entity.
     */
    @Override
    public final long put(OutdoorBannerBean entity) {
        String cover = entity.getCover();
        // A null string is sent with property id 0, so that slot is skipped instead of stored. For
        // example, a banner with no title passes 0 and null in the title slot.
        int __id_cover = cover != null ? __ID_cover : 0;
        String title = entity.getTitle();
        int __id_title = title != null ? __ID_title : 0;
        String jumpValue = entity.getJumpValue();
        int __id_jumpValue = jumpValue != null ? __ID_jumpValue : 0;

        long storeId = entity.storeId;
        // Unused slots in the call are filled with id 0 and zero or null values. id and type
        // always go in under their own ids, since an int cannot be null.
        long __assignedId = collect313311(cursor, storeId, 3, __id_cover, cover, __id_title, title, __id_jumpValue,
                jumpValue, 0, null, __ID_id, entity.getId(), __ID_type, entity.getType(), 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        // Writes the assigned key back only when it differs. For example, a new banner with
        // storeId 0 might get 7 from the store, so storeId becomes 7 and a later put updates that
        // same record.
        if (storeId != __assignedId) {
            entity.storeId = __assignedId;
        }
        return __assignedId;
    }

    public static final class Factory implements io.objectbox.internal.CursorFactory<OutdoorBannerBean> {
        @Override
        public io.objectbox.Cursor<OutdoorBannerBean> createCursor(io.objectbox.Transaction tx, long cursor, io.objectbox.BoxStore boxStore) {
            return new OutdoorBannerBeanCursor(tx, cursor, boxStore);
        }
    }
}
