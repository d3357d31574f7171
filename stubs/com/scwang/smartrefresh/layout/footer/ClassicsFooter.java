// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * A one-line text footer; the refresh layout sets the text for each state.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {
    private static final int HEIGHT_DP = 50;
    private static final int TEXT_COLOR = 0xFF666666;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(TEXT_COLOR);
        setTextSize(14);
        setMinHeight((int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f));
        setText("Pull up to load more");
    }

    @Override
    public View getView() {
        return this;
    }
}
