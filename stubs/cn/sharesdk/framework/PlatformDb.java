// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the signed-in account of one platform.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;
    private String userId;
    private String token;
    private String userName;
    private String userIcon;
    private String userGender;
    private long expiresIn;
    private long expiresTime;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** (sic) the platform's name, as ShareSDK spells it. */
    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    /** "m" or "f". */
    public String getUserGender() {
        return userGender;
    }

    /** Lifetime of the token in seconds. */
    public long getExpiresIn() {
        return expiresIn;
    }

    /** When the token expires, ms since the epoch. */
    public long getExpiresTime() {
        return expiresTime;
    }

    /** True while a token is held and not expired. */
    public boolean isValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < expiresTime;
    }

    public void removeAccount() {
        userId = null;
        token = null;
        userName = null;
        userIcon = null;
        userGender = null;
        expiresIn = 0;
        expiresTime = 0;
    }

    void signIn(String userId, String token, String userName, String userIcon, String userGender, long expiresIn) {
        this.userId = userId;
        this.token = token;
        this.userName = userName;
        this.userIcon = userIcon;
        this.userGender = userGender;
        this.expiresIn = expiresIn;
        this.expiresTime = System.currentTimeMillis() + expiresIn * 1000L;
    }
}
