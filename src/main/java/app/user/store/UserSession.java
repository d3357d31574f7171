package app.user.store;

import common.util.AppHelper;

import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ralvalor.travel.bean.UserInfo;

import app.picture.media.ObjectBoxStore;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.exception.DbException;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

/**
 * 本地用户状态.
 */
public class UserSession {
    public static UserSession instance;

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
                return instance;
            }
        }
        return instance;
    }

    public UserInfo userInfo;

    public UserSession() {
        // 读取数据库中的第一条用户信息
        Box box = ObjectBoxStore.store.c(UserInfo.class);
        BoxStore boxStore = box.a;
        long handle = boxStore.c;
        Class entityClass = box.b;
        String dbName = boxStore.d_4.get(entityClass);
        Query query = new QueryBuilder<>(box, handle, dbName).b();
        if (query.d != null) {
            throw new UnsupportedOperationException("Does not work with a filter. Only find() and forEach() support filters.");
        }
        if (query.e != null) {
            throw new UnsupportedOperationException("Does not work with a sorting comparator. Only find() supports sorting with a comparator.");
        }
        e.a.g.a_2 findFirst = new e.a.g.a_2(query);
        BoxStore queryStore = query.b;
        int attempts = query.f;
        int attempt = 1;
        Object result;
        read: {
            if (attempts != 1) {
                if (attempts < 1) {
                    throw new IllegalArgumentException("Illegal value of attempts: " + attempts);
                }
                // 读事务失败时按倍增的等待时间重试
                long backoff = 10;
                RuntimeException lastError = null;
                while (attempt <= attempts) {
                    try {
                        result = queryStore.f(findFirst);
                        break read;
                    } catch (DbException e) {
                        lastError = e;
                        String diagnosis = BoxStore.nativeDiagnose(queryStore.c);
                        String message = attempt + " of " + attempts + " attempts of calling a read TX failed:";
                        System.err.println(message);
                        lastError.printStackTrace();
                        System.err.println(diagnosis);
                        System.err.flush();
                        System.gc();
                        System.runFinalization();
                        BoxStore.nativeCleanStaleReadTransactions(queryStore.c);
                        try {
                            Thread.sleep(backoff);
                            backoff *= 2L;
                            attempt++;
                        } catch (InterruptedException interrupted) {
                            interrupted.printStackTrace();
                            throw lastError;
                        }
                    }
                }
                throw lastError;
            }
            result = queryStore.f(findFirst);
        }
        UserInfo info = (UserInfo) result;
        userInfo = info == null ? new UserInfo() : info;
    }

    /**
     * 清楚已登陆的用户
     */
    public void clear() {
        // 清除存储中的用户信息
        Box box = ObjectBoxStore.store.c(UserInfo.class);
        Cursor cursor = box.d();
        try {
            cursor.deleteAll();
            box.a(cursor);
        } finally {
            box.h(cursor);
        }

        // 重置本地缓存
        userInfo = new UserInfo();

        // 清除cookie
        AppHelper.cookieJar.clear();

        // 移除第三方平台主动登陆状态
        for (String pf : new String[]{QQ.NAME, Wechat.NAME, SinaWeibo.NAME}) {
            Platform platform = ShareSDK.getPlatform(pf);
            if (platform.isAuthValid()) {
                platform.removeAccount(true);
            }
        }
    }

    /**
     * 判断当前用户是否已经登陆.
     *
     * @return true: 已经登陆, false: 未登陆.
     */
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(userInfo.getToken());
    }

    /**
     * 保存用户信息
     *
     * @param userInfo 用户信息实体.
     */
    public void saveUser(UserInfo userInfo) {
        BoxStore store = ObjectBoxStore.store;

        // 清除历史用户信息
        Box box = store.c(UserInfo.class);
        Cursor cursor = box.d();
        try {
            cursor.deleteAll();
            box.a(cursor);
        } finally {
            box.h(cursor);
        }

        // 设置当前缓存的用户信息
        this.userInfo = userInfo;

        // 保存当前用户信息到数据库
        Box userBox = store.c(UserInfo.class);
        UserInfo current = this.userInfo;
        Cursor writer = userBox.d();
        try {
            writer.put(current);
            userBox.a(writer);
        } finally {
            userBox.h(writer);
        }
    }
}
