// Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb: the signed-in account of one platform.
package cn.sharesdk.framework;

public class PlatformDb {

    private final String platformName;
    private String userId;
    private String token;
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

    /** True while a token is held and not expired. */
    public boolean isValid() {
        return token != null && !token.isEmpty() && System.currentTimeMillis() < expiresTime;
    }

    public void removeAccount() {
        userId = null;
        token = null;
        expiresTime = 0;
    }

    void signIn(String userId, String token, long expiresIn) {
        this.userId = userId;
        this.token = token;
        this.expiresTime = System.currentTimeMillis() + expiresIn * 1000L;
    }
}
