/*
 * ShareManager.ShareCallback for a ShareDialog that overrides nothing here and only keeps a
 * reference to the dialog it was created for.
 */
package app.ui.dialog.callback;

import com.ralvalor.travel.common.widget.ShareDialog;

import app.main.base.ui.share.ShareManager;

/**
 * {@link ShareDialog}的分享回调
 */
public final class WebPageShareCallback implements ShareManager.ShareCallback {
    public final ShareDialog dialog;

    public WebPageShareCallback(ShareDialog shareDialog) {
        this.dialog = shareDialog;
    }

}
