// Stand-in for VerticalTabLayout 1.2.x (q.rorbin.verticaltablayout), not served by any registry: only the members this app calls.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab showing its title text, in the selected or the normal colour, on a white background
 * when selected.
 */
public class QTabView extends TabView {
    private static final int BACKGROUND_SELECTED = Color.WHITE;
    private static final int BACKGROUND_NORMAL = Color.TRANSPARENT;

    private final TextView title;
    private TabTitle tabTitle = new TabTitle.Builder().build();
    private boolean checked;

    public QTabView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(14);
        int padding = (int) (12 * density);
        title.setPadding(padding, (int) (16 * density), padding, (int) (16 * density));
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setClickable(true);
        refresh();
    }

    public QTabView setTitle(TabTitle title) {
        if (title != null) {
            tabTitle = title;
        }
        refresh();
        return this;
    }

    private void refresh() {
        title.setText(tabTitle.content);
        title.setTextColor(checked ? tabTitle.colorSelected : tabTitle.colorNormal);
        setBackgroundColor(checked ? BACKGROUND_SELECTED : BACKGROUND_NORMAL);
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }
}
