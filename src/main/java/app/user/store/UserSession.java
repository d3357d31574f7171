/*
 * Keeps the logged-in user in a lazily created singleton, loaded from the first UserInfo record in
 * the ObjectBox store, or an empty UserInfo when none exists. saveUser and clear keep memory and
 * storage in step: saveUser replaces the stored records with the one user, while clear deletes
 * them and also drops cookies and third-party platform logins. Login state is judged only by a
 * non-empty token.
 */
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
        UserInfo info = ObjectBoxStore.store.boxFor(UserInfo.class).query().build().findFirst();
        // Falling back to an empty UserInfo keeps userInfo non-null here, so isLoggedIn reports
        // false instead of failing when nothing is stored.
        userInfo = info == null ? new UserInfo() : info;
    }

    /**
     * 清楚已登陆的用户
     */
    public void clear() {
        // 清除存储中的用户信息
        ObjectBoxStore.store.boxFor(UserInfo.class).removeAll();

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
        // Removing every record before the put means the constructor's findFirst reads back this
        // user the next time a session is built.
        BoxStore store = ObjectBoxStore.store;

        // 清除历史用户信息
        store.boxFor(UserInfo.class).removeAll();

        // 设置当前缓存的用户信息
        this.userInfo = userInfo;

        // 保存当前用户信息到数据库
        store.boxFor(UserInfo.class).put(this.userInfo);
    }
}
