/*
 * Builds a one-line text editing dialog entirely in code: a title row, a single-line field and
 * right-aligned cancel and confirm buttons on a white, rounded card. Calls must go in fragment
 * lifecycle order: onCreate removes the window title, onCreateView builds the views and fills the
 * field from defaultText, and onStart sizes the window, asks for the keyboard and focuses the
 * field. Confirm clicks go to a NicknameConfirmListener built around this fragment, and every
 * dismissal is passed to an EditDialogDismissListener.
 */
package com.ralvalor.travel.common.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.dialog.callback.EditDialogDismissListener;
import app.ui.dialog.callback.NicknameConfirmListener;

/**
 * Dialog to edit one line of text, the nickname. It opens with {@link #defaultText}; confirming
 * hands the text to {@link #callback} (see NicknameConfirmListener), and the keyboard is hidden
 * after it closes (EditDialogDismissListener).
 */
public class EditTextDialogFragment extends DialogFragment {

    /**
     * Marks who receives the confirmed text; NicknameConfirmListener reads its activity.
     */
    public interface DialogCallback {
    }

    /**
     * Text the field starts with; may be null.
     */
    public String defaultText;

    /**
     * Null makes the confirm button do nothing.
     */
    public DialogCallback callback;

    /**
     * Assigned only in onCreateView, so it is null until the view exists; onStart relies on it
     * already being set.
     */
    public EditText etNickname;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the dialog is created, so the window gets no title bar; the layout draws its
        // own title row instead, and theme 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp2px(20);
        // The bottom padding is smaller (8dp) because each button already adds 12dp of its own
        // padding.
        root.setPadding(padding, padding, padding, dp2px(8));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp2px(8));
        root.setBackground(background);

        TextView tvTitle = new TextView(getContext());
        tvTitle.setText("修改昵称");
        tvTitle.setTextColor(Color.parseColor("#333333"));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        root.addView(tvTitle);

        etNickname = new EditText(getContext());
        etNickname.setSingleLine(true);
        // defaultText is read only here, so it must be set before the view is built; a null value
        // leaves the field empty.
        etNickname.setText(defaultText);
        // Puts the cursor after the existing text, e.g. "Tom" gives cursor position 3.
        etNickname.setSelection(etNickname.getText().length());
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParams.topMargin = dp2px(12);
        root.addView(etNickname, editParams);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setGravity(Gravity.END);
        TextView tvCancel = newButton("取消");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        buttons.addView(tvCancel);
        TextView tvConfirm = newButton("确定");
        // The listener receives the fragment itself, not the text.
        tvConfirm.setOnClickListener(new NicknameConfirmListener(this));
        buttons.addView(tvConfirm);
        root.addView(buttons);
        return root;
    }

    public TextView newButton(String text) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.parseColor("#333333"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        int padding = dp2px(12);
        button.setPadding(padding, padding, padding, padding);
        return button;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            // The dialog's own background is replaced by the rounded one above; the keyboard opens
            // with it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 4/5 of the screen width, e.g. 1080 px becomes 864 px, and its height
            // wraps the content.
            window.setLayout(getResources().getDisplayMetrics().widthPixels * 4 / 5, WindowManager.LayoutParams.WRAP_CONTENT);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // Focus is taken after the window is configured, so the keyboard opens on the field.
        etNickname.requestFocus();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs after the superclass handling, on every dismissal, whether from cancel, confirm or
        // going back.
        new EditDialogDismissListener(this).onDismiss(dialog);
    }

    public int dp2px(int dp) {
        // Truncates toward zero, e.g. 8dp at density 2.75 gives 22 px; needs the fragment attached
        // to reach its resources.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
