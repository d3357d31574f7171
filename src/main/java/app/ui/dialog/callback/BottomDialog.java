/*
 * Dialog without a title that is shown at the bottom edge of the screen. When it starts, the
 * window loses its padding and background, is pinned to the bottom centre and is stretched to the
 * full screen width. The height field chooses between a fixed pixel height and the window's
 * existing height.
 */
package app.ui.dialog.callback;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ralvalor.travel.R;

/**
 * 从页面底部向上展示的对话框
 */
public class BottomDialog extends Dialog {

    /**
     * Height in pixels, read in onStart, so it must be set before the dialog is shown. Zero or a
     * negative value keeps the height already in the window attributes.
     */
    public int height = 0;

    public BottomDialog(Context context) {
        super(context, R.style.BottomDialogStyle);
        // The title feature has to be requested before any content is set, which is why it happens
        // in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public BottomDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        // Without a window there is nothing to lay out, so the method returns right after
        // super.onStart.
        if (window == null) {
            return;
        }
        // 将Padding都去掉
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        DisplayMetrics d = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (height > 0) {
            // For example, height 600 on a screen 1080 pixels wide gives a window of 1080 by 600.
            window.setLayout(d.widthPixels, height);
        } else {
            window.setLayout(d.widthPixels, p.height);
        }
    }
}
