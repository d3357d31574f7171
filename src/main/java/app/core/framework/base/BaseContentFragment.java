package app.core.framework.base;

import android.os.Bundle;
import android.view.View;

/**
 * A page of a ViewPager that loads its data lazily: {@link #initData()} runs once, the first time
 * the page has its view and is visible to the user (the parent passes visibility on through
 * setUserVisibleHint).
 */
public abstract class BaseContentFragment extends BaseFragment {

    /**
     * True between onViewCreated and onDestroyView.
     */
    public boolean viewCreated;

    /**
     * True once initData has run for the current view.
     */
    public boolean dataLoaded;

    /**
     * Loads the page's data; runs once per view, when the page is first shown.
     */
    public abstract void initData();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        loadDataIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadDataIfVisible();
    }

    /**
     * Runs initData when the view exists, the page is visible and nothing was loaded yet.
     */
    public void loadDataIfVisible() {
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            dataLoaded = true;
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        dataLoaded = false;
    }
}
