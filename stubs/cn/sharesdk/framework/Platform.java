// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a sign-in and share platform; signing in gives a local account of that platform.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public abstract class Platform {

    private static final int ACTION_AUTHORIZING = 1;
    private static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    private static final long TOKEN_LIFETIME_SEC = 90L * 24 * 3600;
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The device user's account on each platform: user id, nickname, gender. Kept for the process, across sign-outs. */
    private static final Map<String, String[]> ACCOUNTS = new HashMap<>();

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    /** The signed-in account: user id, nickname, gender, avatar path. */
    private String[] profile;
    private boolean ssoDisabled;

    protected Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    public boolean isAuthValid() {
        return db.isValid();
    }

    /**
     * removeCookie is ignored in this stub, while ShareSDK's removeAccount(true) also clears the
     * platform's web login cookies; only the local account and token are dropped here.
     */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * Stored only: the local sign-in needs no client app.
     */
    public void SSOSetting(boolean disabled) {
        ssoDisabled = disabled;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Signs the device user in (a new token for the same account each time) and completes with
     * ACTION_AUTHORIZING on the main thread.
     */
    public void authorize() {
        // Unlike ShareSDK, which opens the platform's client app or web login page and can end in
        // onCancel, this stub shows nothing, never calls onCancel and makes the account up locally
        // in signIn.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                signIn();
                complete(ACTION_AUTHORIZING, accountMap());
            }
        });
    }

    /**
     * Signs in first if needed, then completes with ACTION_USER_INFOR and the user's profile on
     * the main thread. account null (or the signed-in user id) means the signed-in user; any
     * other account fails.
     */
    public void showUser(final String account) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The profile comes from the locally made account and avatar rather than from the
                // platform's servers as in ShareSDK, so it never changes between calls for the
                // same platform in one process.
                if (!isAuthValid()) {
                    signIn();
                }
                if (account != null && !account.equals(db.getUserId())) {
                    fail(ACTION_USER_INFOR, new IllegalArgumentException("unknown user: " + account));
                    return;
                }
                complete(ACTION_USER_INFOR, profileMap());
            }
        });
    }

    /**
     * Completes with ACTION_SHARE on the main thread, or fails when the params lack what their
     * share type needs (text or title for text, an image for image, a url for a web page;
     * with no type set it follows from what is given).
     */
    public void share(final ShareParams params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String problem = checkShare(params);
                if (problem != null) {
                    fail(ACTION_SHARE, new IllegalArgumentException(problem));
                    return;
                }
                // Nothing is posted to the platform or handed to its client app as ShareSDK would
                // do; this stub only validates the params and reports the platform name and the
                // resolved share type.
                HashMap<String, Object> result = new HashMap<>();
                result.put("platform", name);
                result.put("shareType", shareTypeOf(params));
                complete(ACTION_SHARE, result);
            }
        });
    }

    private static int shareTypeOf(ShareParams p) {
        if (p.getShareType() != 0) {
            return p.getShareType();
        }
        if (notEmpty(p.getUrl()) || notEmpty(p.getTitleUrl())) {
            return SHARE_WEBPAGE;
        }
        if (p.getImageData() != null || notEmpty(p.getImageUrl())) {
            return SHARE_IMAGE;
        }
        return SHARE_TEXT;
    }

    private static String checkShare(ShareParams p) {
        if (p == null) {
            return "no share params";
        }
        switch (shareTypeOf(p)) {
            case SHARE_WEBPAGE:
                return notEmpty(p.getUrl()) || notEmpty(p.getTitleUrl()) ? null : "web page share without url";
            case SHARE_IMAGE:
                return p.getImageData() != null || notEmpty(p.getImageUrl()) ? null : "image share without image";
            default:
                return notEmpty(p.getText()) || notEmpty(p.getTitle()) ? null : "text share without text";
        }
    }

    private static boolean notEmpty(String s) {
        return s != null && !s.isEmpty();
    }

    private void signIn() {
        String[] account;
        synchronized (ACCOUNTS) {
            account = ACCOUNTS.get(name);
            if (account == null) {
                String userId = newUserId();
                String nickname = nicknamePrefix() + userId.substring(userId.length() - 4);
                account = new String[]{userId, nickname, RANDOM.nextBoolean() ? "m" : "f"};
                ACCOUNTS.put(name, account);
            }
        }
        profile = new String[]{account[0], account[1], account[2], iconFor(account[0], account[1])};
        db.signIn(account[0], hex(16), TOKEN_LIFETIME_SEC);
    }

    private String newUserId() {
        if ("SinaWeibo".equals(name)) {
            return String.valueOf(1000000000L + (long) (RANDOM.nextDouble() * 8999999999L));
        }
        if ("Wechat".equals(name)) {
            return "o" + hex(14).substring(0, 27);
        }
        return hex(16).toUpperCase();
    }

    private String nicknamePrefix() {
        if ("SinaWeibo".equals(name)) {
            return "微博用户";
        }
        if ("Wechat".equals(name)) {
            return "微信用户";
        }
        return name + "用户";
    }

    /**
     * A round avatar with the platform's colour, saved once as a PNG in the temp directory; "" if
     * it can't be written.
     */
    private String iconFor(String userId, String nickname) {
        File file = new File(new File(System.getProperty("java.io.tmpdir"), "sharesdk"), name + "_" + userId + ".png");
        if (file.isFile()) {
            return file.getAbsolutePath();
        }
        try {
            file.getParentFile().mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor("SinaWeibo".equals(name) ? 0xFFE6162D : "Wechat".equals(name) ? 0xFF07C160 : 0xFF12B7F5);
            canvas.drawCircle(60, 60, 60, paint);
            paint.setColor(0xFFFFFFFF);
            paint.setTextSize(56);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(nickname.substring(0, 1), 60, 80, paint);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return "";
        }
    }

    private HashMap<String, Object> accountMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", db.getUserId());
        map.put("token", db.getToken());
        map.put("expiresIn", TOKEN_LIFETIME_SEC);
        return map;
    }

    /** The profile under the keys each platform uses for it. */
    private HashMap<String, Object> profileMap() {
        HashMap<String, Object> map = new HashMap<>();
        boolean male = "m".equals(profile[2]);
        if ("SinaWeibo".equals(name)) {
            map.put("id", db.getUserId());
            map.put("screen_name", profile[1]);
            map.put("name", profile[1]);
            map.put("profile_image_url", profile[3]);
            map.put("gender", profile[2]);
        } else if ("Wechat".equals(name)) {
            map.put("openid", db.getUserId());
            map.put("nickname", profile[1]);
            map.put("headimgurl", profile[3]);
            map.put("sex", male ? 1 : 2);
        } else {
            map.put("nickname", profile[1]);
            map.put("figureurl_qq_2", profile[3]);
            map.put("gender", male ? "男" : "女");
        }
        return map;
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    private void complete(int action, HashMap<String, Object> result) {
        PlatformActionListener l = listener;
        if (l != null) {
            l.onComplete(this, action, result);
        }
    }

    private void fail(int action, Throwable t) {
        PlatformActionListener l = listener;
        if (l != null) {
            l.onError(this, action, t);
        }
    }

    /**
     * What to share.
     */
    public static class ShareParams {

        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private String imageUrl;
        private Bitmap imageData;
        private int shareType;

        public ShareParams() {
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }

        public Bitmap getImageData() {
            return imageData;
        }

        /** One of SHARE_TEXT, SHARE_IMAGE, SHARE_WEBPAGE; 0 = decided by what is set. */
        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public int getShareType() {
            return shareType;
        }
    }
}
