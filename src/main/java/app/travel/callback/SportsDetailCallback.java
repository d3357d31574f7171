/*
 * Fills the sports detail screen once its detail request returns. The response is parsed into the
 * activity's sportsBean, and the text views, comment list, image banner, tip and collect state are
 * all set from it. The comment list is wired for load-more paging, and its first load starts here.
 * On error the message is shown and the screen closes.
 */
package app.travel.callback;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvalor.travel.adapter.viewbinder.CommentViewBinder;
import com.ralvalor.travel.bean.CommentBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.widget.ui.ImagePagerAdapter;

import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 运动详情接口
 */
public class SportsDetailCallback extends ApiObserver<JSONObject> {
    public final SportsDetailActivity activity;

    public SportsDetailCallback(SportsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject value) {
        JSONObject json = (JSONObject) value;
        activity.sportsBean = JsonParser.parseObject(json, SportsBean.class);

        activity.tvSportLocation.setText(activity.sportsBean.getLocation());
        activity.tvSportTitle.setText(activity.sportsBean.getSportsName());
        activity.tvSportIntroduction.setContent(activity.sportsBean.getIntroduction());
        // From here on only loading more is possible. SportsLoadMoreListener asks for further
        // comments with loadComments(false), while the first load below passes true.
        activity.refreshLayout.setEnableRefresh(false);
        activity.refreshLayout.setEnableLoadMore(true);
        activity.refreshLayout.setOnLoadMoreListener(new SportsLoadMoreListener(activity));

        // Comment rows get an ImageClickListener, which looks up the tapped index in
        // activity.commentList, and the adapter is given that same list object.
        activity.adapter.register(CommentBean.class, new CommentViewBinder(new ImageClickListener(activity)));
        activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        activity.adapter.setItems(activity.commentList);
        activity.mRecyclerView.setAdapter(activity.adapter);
        //获取评论
        activity.loadComments(true);

        activity.tvImageCount.setText(String.valueOf(activity.sportsBean.getImageCnt()));
        activity.tvVideoCount.setText(String.valueOf(activity.sportsBean.getVideoCnt()));
        //填充Banner
        if (activity.sportsBean.getImageList() != null && activity.sportsBean.getImageList().size() > 0) {
            List<String> imageList = activity.sportsBean.getImageList();
            activity.bannerAdapter = new ImagePagerAdapter();
            activity.bannerAdapter.imageUrls = imageList;
            activity.lvpBanner.setAdapter(activity.bannerAdapter);
            // The attached page listener has empty callbacks.
            activity.lvpBanner.setOnPageChangeListener(new BannerPageChangeListener(activity));
            activity.bannerAdapter.notifyDataSetChanged();
        }
        //填写运动最佳路线
        activity.tvSportTip.setVisibility(activity.sportsBean.getBestLine() == 1 ? View.VISIBLE : View.GONE);
        // The channel name is wrapped in hashes, so "Hiking" becomes "#Hiking#".
        activity.tvTipSecond.setText(String.format(Locale.getDefault(), "#%s#", activity.sportsBean.getChannelName()));
        // Only collected 1 marks the collect icon as selected.
        activity.ivCollect.setSelected(activity.sportsBean.getCollected() == 1);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showToast(e.getMessage());
        // Any detail error closes the screen, since none of it can be filled.
        activity.finish();
    }
}
