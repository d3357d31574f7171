/*
 * Appends the tapped tip text to the click-point content field and moves the cursor to its end. It
 * reaches the activity through the TipListCallback that created it.
 */
package app.travel.callback;

import android.widget.EditText;

import app.widget.ui.PageSelectListener;

public final class TagInsertListener implements PageSelectListener {
    public final TipListCallback holder;

    public TagInsertListener(TipListCallback holder) {
        this.holder = holder;
    }

    @Override
    public final void onPageSelected(int position) {
        TipListCallback callback = this.holder;
        EditText etContent = callback.activity.etContent;
        etContent.setText(etContent.getText().append(callback.activity.tips.get(position)));
        EditText content = callback.activity.etContent;
        content.setSelection(content.getText().length());
    }
}
