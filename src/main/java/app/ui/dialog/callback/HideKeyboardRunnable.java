/*
 * Hides the soft keyboard for the activity hosting an EditTextDialogFragment, using the window
 * token of whichever view in that activity currently has focus. It reads the fragment's state when
 * it runs, not when it is created.
 */
package app.ui.dialog.callback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.ralvalor.travel.common.widget.EditTextDialogFragment;

/**
 * 延迟后执行:隐藏软键盘
 */
public final class HideKeyboardRunnable implements Runnable {
    public final EditTextDialogFragment fragment;

    public HideKeyboardRunnable(EditTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Nothing to hide once the fragment is detached or no view holds the focus.
        if (fragment.getActivity() == null || fragment.getActivity().getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) fragment.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // HIDE_NOT_ALWAYS leaves a keyboard that was opened with SHOW_FORCED on screen.
        imm.hideSoftInputFromWindow(fragment.getActivity().getCurrentFocus()
                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
