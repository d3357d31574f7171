/*
 * Holds the screenshot listener, share dialog and bitmap for a ShareDialog.ShareCallback; the
 * constructor only stores the three references in final fields.
 */
package app.sport.listeners;

import android.graphics.Bitmap;

import com.ralvalor.travel.common.widget.ShareDialog;
import com.ralvalor.travel.ui.activity.sport.ScreenShotListener;

public final class ShareDialogCallback implements ShareDialog.ShareCallback {
    public final ScreenShotListener activity;
    public final ShareDialog dialog;
    public final Bitmap bitmap;

    public ShareDialogCallback(ScreenShotListener activity, ShareDialog dialog, Bitmap bitmap) {
        this.activity = activity;
        this.dialog = dialog;
        this.bitmap = bitmap;
    }
}
