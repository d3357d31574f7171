/*
 * Implements SportCategoryPopupWindow.CategoryListener and only keeps the SportRecordActivity
 * given to its constructor in a final field.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.SportCategoryPopupWindow;
import com.ralvalor.travel.ui.activity.SportRecordActivity;

//运动记录类型
public final class SportRecordCategoryListener implements SportCategoryPopupWindow.CategoryListener {
    public final SportRecordActivity activity;

    public SportRecordCategoryListener(SportRecordActivity activity) {
        this.activity = activity;
    }

}
