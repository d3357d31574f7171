/*
 * Describes the OutdoorBannerBean entity to ObjectBox: its properties, its id property, the cursor
 * factory, the id getter, its names and its entity id. MyObjectBox registers __INSTANCE with the
 * store builder, and OutdoorBannerBeanCursor reads its property ids from the Property fields here.
 */
package com.ralvalor.travel.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "OutdoorBannerBean".
 */
public final class OutdoorBannerBean_ implements EntityInfo<OutdoorBannerBean> {
    public static final CursorFactory<OutdoorBannerBean> __CURSOR_FACTORY = new OutdoorBannerBeanCursor.Factory();
    public static final OutdoorBannerBeanIdGetter __ID_GETTER = new OutdoorBannerBeanIdGetter();
    /**
     * __INSTANCE must be created before the Property fields below. Static fields initialize in
     * textual order and each Property receives __INSTANCE, so moving this line lower would hand
     * them null.
     */
    public static final OutdoorBannerBean_ __INSTANCE = new OutdoorBannerBean_();
    /**
     * In each Property, the first number is its position in __ALL_PROPERTIES and the second is its
     * property id. storeId is the one flagged true as the id property.
     */
    public static final io.objectbox.Property<OutdoorBannerBean> storeId = new Property<>(__INSTANCE, 0, 1, long.class, "storeId", true, "storeId");
    public static final io.objectbox.Property<OutdoorBannerBean> id = new Property<>(__INSTANCE, 1, 2, int.class, "id");
    public static final io.objectbox.Property<OutdoorBannerBean> cover = new Property<>(__INSTANCE, 2, 3, String.class, "cover");
    public static final io.objectbox.Property<OutdoorBannerBean> title = new Property<>(__INSTANCE, 3, 4, String.class, "title");
    public static final io.objectbox.Property<OutdoorBannerBean> type = new Property<>(__INSTANCE, 4, 5, int.class, "type");
    public static final io.objectbox.Property<OutdoorBannerBean> jumpValue = new Property<>(__INSTANCE, 5, 6, String.class, "jumpValue");
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<OutdoorBannerBean>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            storeId,
            id,
            cover,
            title,
            type,
            jumpValue
    };
    /**
     * The store is keyed by storeId, not by the server id field.
     */
    public static final io.objectbox.Property<OutdoorBannerBean> __ID_PROPERTY = storeId;

    @Override
    public Property<OutdoorBannerBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<OutdoorBannerBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<OutdoorBannerBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<OutdoorBannerBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public Property<OutdoorBannerBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Reads the local key straight from the public storeId field; 0 means the banner has not been
     * stored yet.
     */
    public static final class OutdoorBannerBeanIdGetter implements IdGetter<OutdoorBannerBean> {
        @Override
        public long getId(OutdoorBannerBean object) {
            return object.storeId;
        }
    }

    /**
     * These must match the entity name and entity id 2 declared in MyObjectBox. They sit after the
     * getters that return them, which works because those getters are only called after class
     * initialization has finished.
     */
    public final static String __DB_NAME = "OutdoorBannerBean";
    public final static String __ENTITY_NAME = "OutdoorBannerBean";
    public final static int __ENTITY_ID = 2;
    public final static Class<OutdoorBannerBean> __ENTITY_CLASS = OutdoorBannerBean.class;
}
