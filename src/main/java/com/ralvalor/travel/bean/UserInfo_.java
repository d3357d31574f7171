/*
 * Describes the UserInfo entity to ObjectBox: its name and id, one Property per stored field, the
 * key property, the cursor factory and the id getter. The static block builds the properties after
 * __INSTANCE exists, because each Property takes it as its owner. It then lists them in
 * __ALL_PROPERTIES and marks storeId as the key. UserInfoCursor reads the property ids from here,
 * and the Property fields can also be used in queries.
 */
package com.ralvalor.travel.bean;

import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;

/**
 * Properties for entity "UserInfo". Can be used for QueryBuilder and for referencing DB name.
 */
public final class UserInfo_ implements EntityInfo<UserInfo> {

    public static final String __DB_NAME = "UserInfo";

    /**
     * This entity id and the property ids in the static block are the numbers used to identify
     * this entity and its fields in the store.
     */
    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "UserInfo";

    public static final Class<UserInfo> __ENTITY_CLASS = UserInfo.class;

    public static final Property<UserInfo> storeId;

    public static final Property<UserInfo> id;

    public static final Property<UserInfo> userName;

    public static final Property<UserInfo> avatar;

    public static final Property<UserInfo> sportNum;

    public static final Property<UserInfo> collectNum;

    public static final Property<UserInfo> mobile;

    public static final Property<UserInfo> token;

    public static final Property<UserInfo> birthday;

    public static final Property<UserInfo> gender;

    public static final Property<UserInfo> bodyWeight;

    public static final Property<UserInfo> height;

    public static final Property<UserInfo> isFirstLogin;

    public static final Property<UserInfo> terminalId;

    public static final Property<UserInfo>[] __ALL_PROPERTIES;

    public static final Property<UserInfo> __ID_PROPERTY;

    /**
     * Created before the static block runs, since static initializers execute in textual order and
     * every Property constructor below needs this instance.
     */
    @SuppressWarnings("unchecked")
    public static final UserInfo_ __INSTANCE = new UserInfo_();

    public static final CursorFactory<UserInfo> __CURSOR_FACTORY = new UserInfoCursor.Factory();
    public static final UserInfoIdGetter __ID_GETTER = new UserInfoIdGetter();

    static {
        // Arguments are the owner, an index matching the order in __ALL_PROPERTIES, the property
        // id, the Java type and the name. Only storeId adds true and a database name, marking it
        // as the key.
        storeId = new Property<>(__INSTANCE, 0, 1, long.class, "storeId", true, "storeId");
        id = new Property<>(__INSTANCE, 1, 2, int.class, "id");
        userName = new Property<>(__INSTANCE, 2, 3, String.class, "userName");
        avatar = new Property<>(__INSTANCE, 3, 4, String.class, "avatar");
        sportNum = new Property<>(__INSTANCE, 4, 5, int.class, "sportNum");
        collectNum = new Property<>(__INSTANCE, 5, 6, int.class, "collectNum");
        mobile = new Property<>(__INSTANCE, 6, 7, String.class, "mobile");
         token = new Property<>(__INSTANCE, 7, 8, String.class, "token");
         birthday = new Property<>(__INSTANCE, 8, 9, long.class, "birthday");
        gender = new Property<>(__INSTANCE, 9, 10, int.class, "gender");
         bodyWeight = new Property<>(__INSTANCE, 10, 11, int.class, "bodyWeight");
        height = new Property<>(__INSTANCE, 11, 12, int.class, "height");
        isFirstLogin = new Property<>(__INSTANCE, 12, 13, int.class, "isFirstLogin");
         terminalId = new Property<>(__INSTANCE, 13, 14, long.class, "terminalId");

        // Filled only after every property above is created
        __ALL_PROPERTIES = new Property[] {
                storeId,
                id,
                userName,
                avatar,
                sportNum,
                collectNum,
                mobile,
                token,
                birthday,
                gender,
                bodyWeight,
                height,
                isFirstLogin,
                terminalId
        };

        __ID_PROPERTY = storeId;
    }

    @Override
    public Property<UserInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<UserInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public Class<UserInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public IdGetter<UserInfo> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Returns storeId, the same property the id getter reads.
     */
    public Property<UserInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * __DB_NAME and __ENTITY_NAME are both UserInfo, so the stored name matches the class name.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Gives ObjectBox the key of an object by reading storeId directly. UserInfoCursor.getId
     * delegates here.
     */
    public static final class UserInfoIdGetter implements IdGetter<UserInfo> {
        @Override
        public long getId(UserInfo object) {
            return object.storeId;
        }
    }
}
