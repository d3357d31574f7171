/*
 * Handles the refuse-and-exit choice of the privacy prompt by asking SettingsManager to exit the
 * app; it keeps no state, so the single shared INSTANCE serves every click.
 */
package app.privacy;

import android.view.View;

import app.settings.SettingsManager;

/**
 * 隐私协议 - 不同意并退出 点击事件监听器
 */
public final class PrivacyNoticeClickListener implements View.OnClickListener {
    public static final PrivacyNoticeClickListener INSTANCE = new PrivacyNoticeClickListener();

    @Override
    public final void onClick(View v) {

        SettingsManager.getInstance().exitApp(true);
    }

}
