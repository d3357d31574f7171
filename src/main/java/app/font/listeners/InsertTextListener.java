/*
 * Appends the font name at the selected position to the dialog's text field, then moves the cursor
 * to the end of the text.
 */
package app.font.listeners;

import com.ralvalor.travel.ui.dialog.FontAnchorPointDialogFragment;

import app.widget.ui.PageSelectListener;

public final class InsertTextListener implements PageSelectListener {

    public final FontAnchorPointDialogFragment dialog;

    public InsertTextListener(FontAnchorPointDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onPageSelected(int position) {
        FontAnchorPointDialogFragment fragment = dialog;
        // position must be below the size of fontNames, the list filled by FontListCallback.
        fragment.etContent.setText(fragment.etContent.getText().append(fragment.fontNames.get(position)));
        //修改EditText光标显示位置
        fragment.etContent.setSelection(fragment.etContent.getText().length());
    }
}
