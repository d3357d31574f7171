package com.ralvalor.framework.common;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.graphics.ColorUtils;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

/**
 * Base of every screen. It sets up the status bar from the hooks below, shows toasts, and on the
 * home page asks for a second back press before leaving.
 */
public class BaseActivity extends RxAppCompatActivity {

    /**
     * A second back press on the home page within this many milliseconds closes it.
     */
    public static final long EXIT_INTERVAL = 2000;

    /**
     * One toast per screen, so a new message replaces the one still showing.
     */
    public Toast toast;

    /**
     * Uptime of the last back press on the home page; 0 until the first one.
     */
    public long lastBackPressTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
    }

    /**
     * Applies the hooks to the window. Runs before the subclass sets its content view.
     */
    public void initWindow() {
        Window window = getWindow();
        if (getPageColor() != 0) {
            window.setBackgroundDrawable(new ColorDrawable(getPageColor()));
        }
        if (isFullScreen()) {
            // No status bar at all, e.g. the splash screen.
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return;
        }
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int flags = window.getDecorView().getSystemUiVisibility();
        if (isImmersiveEnabled()) {
            // The page is laid out under a transparent status bar.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(getStatusBarColor());
        }
        if (isStatusBarDarkText()) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    /**
     * True hides the status bar.
     */
    public boolean isFullScreen() {
        return false;
    }

    /**
     * True makes the back key ask for a second press instead of closing the screen at once.
     */
    public boolean isHomePage() {
        return false;
    }

    /**
     * True lays the page out under a transparent status bar, e.g. behind a header image.
     */
    public boolean isTranslucentStatusBar() {
        return false;
    }

    /**
     * Same switch as {@link #isTranslucentStatusBar()}; screens override either one.
     */
    public boolean isImmersiveEnabled() {
        return isTranslucentStatusBar();
    }

    /**
     * Colour of the status bar; by default the title bar's colour.
     */
    public int getStatusBarColor() {
        return getTitleBarColor();
    }

    /**
     * Colour of the page's title bar, which the status bar continues. Defaults to the theme's
     * colorPrimaryDark.
     */
    public int getTitleBarColor() {
        TypedArray a = obtainStyledAttributes(new int[]{androidx.appcompat.R.attr.colorPrimaryDark});
        int color = a.getColor(0, Color.BLACK);
        a.recycle();
        return color;
    }

    /**
     * Window background colour; 0 keeps the theme's background.
     */
    public int getPageColor() {
        return 0;
    }

    /**
     * True when the status bar is light, so its icons and text are drawn dark. By default decided
     * from the status bar colour.
     */
    public boolean isLightStatusBar() {
        return !isImmersiveEnabled() && ColorUtils.calculateLuminance(getStatusBarColor()) > 0.5;
    }

    /**
     * Same switch as {@link #isLightStatusBar()}; screens override either one.
     */
    public boolean isStatusBarDarkText() {
        return isLightStatusBar();
    }

    /**
     * Marks a screen that shows a route on its map. The base class does nothing with it.
     */
    public boolean isRouteEnabled() {
        return false;
    }

    /**
     * Back button of the title bar.
     */
    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void onBackPressed() {
        if (isHomePage()) {
            long now = SystemClock.uptimeMillis();
            if (lastBackPressTime == 0 || now - lastBackPressTime > EXIT_INTERVAL) {
                lastBackPressTime = now;
                showToast("再按一次退出程序");
                return;
            }
        }
        super.onBackPressed();
    }

    /** Turns the screen, e.g. to landscape for a full-screen video. */
    public void setScreenOrientation(int orientation) {
        setRequestedOrientation(orientation);
    }

    /**
     * Short toast with the text.
     */
    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Toast for a status or error message, such as a Throwable's message. An empty message shows
     * nothing.
     */
    public void showMessage(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        showToast(message);
    }
}
