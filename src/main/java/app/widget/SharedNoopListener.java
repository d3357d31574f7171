package app.widget;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

/**
 * One shared instance of the default header creator: every refresh layout gets a classic header.
 */
public final class SharedNoopListener implements DefaultRefreshHeaderCreator{
    public static final SharedNoopListener INSTANCE = new SharedNoopListener();

    @Override
    public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new ClassicsHeader(context);
    }
}
