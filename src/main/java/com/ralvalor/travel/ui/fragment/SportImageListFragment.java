/*
 * Shows a two-column image grid for the category given in the id argument, with pull-to-refresh
 * and load-more. initView binds the views, registers three item types on a MultiTypeAdapter over
 * the shared items list, and calls autoRefresh, which fires the refresh listener. loadData(true)
 * resets page to 1 and zips two official images with the first ten user images. loadData(false)
 * advances page and maps the next ten user images alone. Results are appended to items on the main
 * thread, and the refresh layout is told how the load ended.
 */
package com.ralvalor.travel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.OfficialImageViewBinder;
import com.ralvalor.travel.adapter.viewbinder.SportImageViewBinder;
import com.ralvalor.travel.bean.OfficialImageData;
import com.ralvalor.travel.bean.TitleBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.ui.binding.TitleViewBinder;
import app.network.ApiClient;
import app.ui.listeners.OfficialImagePreviewListener;
import app.ui.listeners.SportImageCombiner;
import app.ui.listeners.SportImageListMapper;
import app.ui.listeners.SportImageLoadMoreListener;
import app.ui.listeners.SportImagePreviewListener;
import app.ui.listeners.SportImageRefreshListener;

import app.core.framework.base.BaseFragment;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.framework.network.ApiObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import app.helper.CommonUtils;

public class SportImageListFragment extends BaseFragment {
    @BindView(R.id.rcv_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    public StatusView statusView;
    public MultiTypeAdapter adapter;
    /**
     * The same list that is given to the adapter; loadData only appends to it.
     */
    public List<Object> items = new ArrayList<>();
    /**
     * Read from the id argument: -1 when the argument bundle lacks that key, and 0 when there is
     * no bundle.
     */
    public int categoryId;
    /**
     * 1-based number of the last user-media page requested. It changes before the request is sent
     * and is stepped back if a load-more fails.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        SmartRefreshLayout smartRefreshLayout = refreshLayout;
        smartRefreshLayout.setOnRefreshListener(new SportImageRefreshListener(this));
        smartRefreshLayout.setOnLoadMoreListener(new SportImageLoadMoreListener(this));
        adapter = new MultiTypeAdapter();
        adapter.setItems(items);
        // Items are matched to binders by class, so OfficialImageData, TitleBean and plain String
        // entries each get their own view.
        adapter.register(OfficialImageData.class, new OfficialImageViewBinder(new OfficialImagePreviewListener(this)));
        adapter.register(TitleBean.class, new TitleViewBinder());
        adapter.register(String.class, new SportImageViewBinder(new SportImagePreviewListener(this)));
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        GridLayoutManager.SpanSizeLookup spanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 span both columns and every later position takes one. For
                // example, with five items, 0 and 1 each fill a row, 2 and 3 share the next row,
                // and 4 sits alone.
                if (position <= 1) {
                    return 2;
                }
                return 1;
            }
        };
        gridLayoutManager.setSpanSizeLookup(spanSizeLookup);
        mRecyclerView.setPadding(CommonUtils.dp2px(16), 0, CommonUtils.dp2px(16), 0);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(getContext(), 5, 2));
        // autoRefresh triggers the refresh listener set above, which is how the first load starts.
        refreshLayout.autoRefresh();
    }

    public final void loadData(boolean refresh) {
        Observable mediaObservable;
        // zipWith emits only after both requests succeed and fails if either one fails. The
        // combiner's output reaches the observer as one list.
        if (refresh) {
            page = 1;
            Observable userImages = ApiClient.getCommonService().fetchUserMedia(categoryId, "IMAGE", page, 10);
            Observable officialImages = ApiClient.getCommonService().fetchOfficialImage(categoryId, page, 2);
            mediaObservable = officialImages.zipWith(userImages,
                    new SportImageCombiner(this));
        } else {
            // Incremented before the request, so after a refresh the first load-more asks for page
            // 2.
            page++;
            Observable userImages = ApiClient.getCommonService().fetchUserMedia(categoryId, "IMAGE", page, 10);
            // Load-more fetches no official images, only the mapped user images.
            mediaObservable = userImages.map(SportImageListMapper.instance);
        }
        mediaObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<List<Object>>() {
                    @Override
                    public void onSuccess(List<Object> data) {
                        statusView.setVisibility(View.GONE);
                        if (refresh) {
                            items.addAll(data);
                            // Only a refresh that leaves items empty shows the no-data message; an
                            // empty load-more ends paging below instead.
                            if (items.size() == 0) {
                                statusView.showError("暂无数据");
                            }
                        } else {
                            items.addAll(data);
                        }
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            // An empty load-more page is taken as the end, so the layout stops
                            // offering further load-more.
                            if (data.size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // setItems is called again with the same list, followed by a full rebind,
                        // because the appends were not reported item by item.
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // the failed page is asked for again by the next load-more
                            page--;
                        }
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate, which runs before the fragment's view is created.
        if (getArguments() != null) {
            categoryId = getArguments().getInt("id", -1);
        }
    }

}
