// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout), not served by any registry: only the members this app calls.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * A one-line text header; the refresh layout sets the text for each state.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {
    private static final int HEIGHT_DP = 60;
    private static final int TEXT_COLOR = 0xFF666666;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextColor(TEXT_COLOR);
        setTextSize(14);
        setMinHeight((int) (HEIGHT_DP * context.getResources().getDisplayMetrics().density + 0.5f));
        setText("Pull to refresh");
    }

    @Override
    public View getView() {
        return this;
    }
}
