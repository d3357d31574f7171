package app.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * One shared instance of the default footer creator: every refresh layout gets a classic footer.
 */
public final class SharedNoopCallback implements DefaultRefreshFooterCreator {
    public static final SharedNoopCallback INSTANCE = new SharedNoopCallback();

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
