/*
 * Callback told which pager page index became selected.
 */
package app.widget.ui;

public interface PageSelectListener {
    void onPageSelected(int i);
}
