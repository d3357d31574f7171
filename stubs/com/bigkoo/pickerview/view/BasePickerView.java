// Stand-in for Android-PickerView 4.1.x (com.bigkoo.pickerview, com.contrarywind), not served by any registry: only the members this app calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

/**
 * A dialog at the bottom of the screen: a bar with a cancel and a confirm button over the
 * picker's own wheels. Built on the first show() and reused, so the wheels keep their place.
 */
public abstract class BasePickerView {
    private static final int BAR_COLOR = 0xFFF5F5F5;
    private static final int BAR_HEIGHT_DP = 44;

    protected PickerOptions mPickerOptions;
    private Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog(mPickerOptions.context);
        }
        dialog.show();
    }

    /** The wheels shown under the button bar. */
    protected abstract View createContentView(Context context);

    /** Called when confirm is tapped, before the dialog closes. */
    protected abstract void onConfirm(View button);

    /**
     * The picker always opens in a Dialog here, while the library by default lays its view over
     * the activity's decor view and uses a Dialog only when dialog mode is turned on.
     */
    private Dialog createDialog(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        final Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setBackgroundColor(BAR_COLOR);
        TextView cancel = button(context, "取消", mPickerOptions.textColorCancel, density);
        cancel.setTag("btnCancel");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });
        TextView submit = button(context, "确定", mPickerOptions.textColorConfirm, density);
        submit.setTag("btnSubmit");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm(v);
                d.dismiss();
            }
        });
        bar.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (BAR_HEIGHT_DP * density)));
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (BAR_HEIGHT_DP * density)));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The library builds its wheels from its own WheelView, not from platform views.
        root.addView(createContentView(context), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return d;
    }

    private static TextView button(Context context, String text, int color, float density) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        button.setPadding(padding, 0, padding, 0);
        return button;
    }
}
