package app.ui.callbacks.match;

import com.ralvalor.travel.adapter.viewbinder.BigNewsViewBinder;
import com.ralvalor.travel.adapter.viewbinder.SmallNewsViewBinder;
import com.ralvalor.travel.bean.NewsBean;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.JavaClassLinker;

public final class DefaultListener implements JavaClassLinker<NewsBean> {
    public static final DefaultListener INSTANCE = new DefaultListener();

    public DefaultListener() {}

    /**
     * News with display mode 1 ("is_big_cover", the default) use the big cover row; every other
     * mode uses the small row.
     */
    @Override
    public Class<? extends ItemViewBinder<NewsBean, ?>> index(int position, NewsBean item) {
        if (item.getDisplayMode() == 1) {
            return (Class) BigNewsViewBinder.class;
        }
        return SmallNewsViewBinder.class;
    }
}
