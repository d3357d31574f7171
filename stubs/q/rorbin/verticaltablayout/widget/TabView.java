// Stand-in for VerticalTabLayout 1.2.x (q.rorbin.verticaltablayout), not served by any registry: only the members this app calls.
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * One tab of a VerticalTabLayout; the layout checks the selected tab.
 */
public abstract class TabView extends FrameLayout implements ITabView, Checkable {

    public TabView(Context context) {
        super(context);
    }
}
