/*
 * Shows the images for one id in a two-column grid that fills on pull-to-refresh. The id comes
 * from the "id" extra; without it the activity finishes. OfficialImageRefreshListener and
 * OfficialImageClickListener both receive this activity. The adapter is given the imageUrls list
 * as its items, so that list is what the grid shows. Load-more is off, and autoRefresh starts the
 * first load without a user pull.
 */
package com.ralvalor.travel.ui.activity;

import a.w.y;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.SportImageViewBinder;
import com.ralvalor.travel.common.widget.StatusView;

import app.core.framework.base.decoration.GridSpaceDecoration;

import app.travel.callback.OfficialImageClickListener;
import app.travel.callback.OfficialImageRefreshListener;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class OfficialImageActivity extends BaseActivity {

    /**
     * Marks an absent "id" extra, so a real id of -1 is treated as absent too.
     */
    private static final int DEFAULT_VALUE = -1;
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.rcv_list)
    public RecyclerView mRecyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    public StatusView statusView;
    public List<String> imageUrls = new ArrayList<>();
    public MultiTypeAdapter adapter;
    public int imageId;
    public int pageNum = 1;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_official_image);
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText("官方图片");
        imageId = getIntent().getIntExtra("id", DEFAULT_VALUE);
        if (imageId == DEFAULT_VALUE) {
            // finish does not stop onCreate, so the return keeps the list from being set up for an
            // activity that is closing.
            finish();
            return;
        }
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OfficialImageRefreshListener(this));

        adapter = new MultiTypeAdapter();
        adapter.setItems(imageUrls);
        // Every String item is drawn by SportImageViewBinder, whose item clicks go to
        // OfficialImageClickListener.
        adapter.register(String.class, new SportImageViewBinder(new OfficialImageClickListener(this)));
        mRecyclerView.setPadding(y.dp2px(16f), 0, y.dp2px(16f), 0);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(this, 5, 2));
        mRecyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

}
