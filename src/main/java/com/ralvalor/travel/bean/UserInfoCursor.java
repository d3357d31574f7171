/*
 * Writes UserInfo objects into ObjectBox. put hands each property to the native cursor under the
 * numeric ids that UserInfo_ assigns, and copies the returned store key into storeId. Factory is
 * what UserInfo_ gives the store so it can create this cursor inside a transaction.
 */
package com.ralvalor.travel.bean;

import io.objectbox.internal.CursorFactory;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

/**
 * Cursor for "UserInfo".
 */
public final class UserInfoCursor extends Cursor<UserInfo> {
    /**
     * Property ids are copied once from UserInfo_ when this class loads, so put reads plain
     * constants.
     */
    private static final UserInfo_.UserInfoIdGetter ID_GETTER = UserInfo_.__ID_GETTER;

    private final static int __ID_id = UserInfo_.id.id;
    private final static int __ID_userName = UserInfo_.userName.id;
    private final static int __ID_avatar = UserInfo_.avatar.id;
    private final static int __ID_sportNum = UserInfo_.sportNum.id;
    private final static int __ID_collectNum = UserInfo_.collectNum.id;
    private final static int __ID_mobile = UserInfo_.mobile.id;
    private final static int __ID_token = UserInfo_.token.id;
    private final static int __ID_birthday = UserInfo_.birthday.id;
    private final static int __ID_gender = UserInfo_.gender.id;
    private final static int __ID_bodyWeight = UserInfo_.bodyWeight.id;
    private final static int __ID_height = UserInfo_.height.id;
    private final static int __ID_isFirstLogin = UserInfo_.isFirstLogin.id;
    private final static int __ID_terminalId = UserInfo_.terminalId.id;

    public UserInfoCursor(Transaction tx, long rawCursor, BoxStore boxStore) {
        super(tx, rawCursor, UserInfo_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(UserInfo entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(UserInfo entity) {
        String userName = entity.getUserName();
        // A null String gets property id 0, which leaves the slot empty, so no value is written
        // for that property.
        int __id2 = userName != null ? __ID_userName : 0;
        String avatar = entity.getAvatar();
        int __id3 = avatar != null ? __ID_avatar : 0;
        String mobile = entity.getMobile();
        int __id6 = mobile != null ? __ID_mobile : 0;
        String token = entity.getToken();
        int __id7 = token != null ? __ID_token : 0;

        // The first collect call carries PUT_FLAG_FIRST to open the put, and the last carries
        // PUT_FLAG_COMPLETE to finish it. The call between adds more fields, and unused slots pass
        // id 0.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, userName, __id3, avatar, __id6, mobile, __id7, token);

        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_birthday, entity.getBirthday(), __ID_terminalId, entity.getTerminalId(),
                __ID_id, entity.getId(), __ID_sportNum, entity.getSportNum(),
                __ID_collectNum, entity.getCollectNum(), __ID_gender, entity.getGender(),
                0, 0, 0, 0);

        // The key goes in as storeId, and the completing call returns the key actually used. That
        // key is stored back on the entity so later puts address the same row.
        long __assignedId = entity.storeId;
        __assignedId = collect004000(cursor, entity.storeId, PUT_FLAG_COMPLETE,
                __ID_bodyWeight, entity.getBodyWeight(), __ID_height, entity.getHeight(),
                __ID_isFirstLogin, entity.getIsFirstLogin(), 0, 0);
        entity.storeId = __assignedId;
        return __assignedId;
    }

    public static final class Factory implements CursorFactory<UserInfo> {
        @Override
        public Cursor<UserInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new UserInfoCursor(tx, cursor, boxStore);
        }
    }
}
