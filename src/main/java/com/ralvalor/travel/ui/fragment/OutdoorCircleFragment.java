/*
 * Hosts the outdoor circle screen: a looping banner, a search box, an avatar button and a tabbed
 * ViewPager of channel pages. initView binds the views, builds the pager adapter over the
 * fragments and channelTitles lists, links the TabLayout to the pager, may show a privacy dialog,
 * registers with EventBus and calls loadData. loadData sends two independent requests. The banner
 * list fills the LoopViewPager and sets the search box margin. The channel list appends one
 * ChannelFragment per channel, inserts a hot page at index 0 and notifies the adapter. User-info
 * events and visibility changes feed back into the avatar and the child pages.
 */
package com.ralvalor.travel.ui.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.google.android.material.tabs.TabLayout;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ChannelBean;
import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.common.PrivacyAgreementDialog;
import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;
import com.ralvalor.travel.ui.activity.PersonalCenterActivity;

import app.widget.ui.BannerPagerAdapter;
import app.user.store.UserSession;
import app.network.ApiClient;
import app.ui.listeners.OutdoorCirclePageListener;
import app.ui.listeners.OutdoorCirclePrivacyListener;
import app.ui.listeners.OutdoorCircleRetryListener;
import app.ui.listeners.SportPagerAdapter;

import app.core.framework.base.BaseFragment;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import app.helper.CommonUtils;

/**
 * 运动圈
 */
public class OutdoorCircleFragment extends BaseFragment {
    @BindView(R.id.civ_avatar)
    public CustomImageView civAvatar;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;
    @BindView(R.id.search_layout)
    public TextView searchLayout;
    @BindView(R.id.tl_channel)
    public TabLayout tlHomepage;
    @BindView(R.id.status_view)
    public StatusView statusView;
    @BindView(R.id.lvpBanner)
    public LoopViewPager lvpBanner;
    /**
     * Created in initView over the same fragments and channelTitles list objects, so loadData
     * grows those lists in place and calls notifyDataSetChanged instead of building a new adapter.
     */
    public SportPagerAdapter pagerAdapter;
    /**
     * Only appended to: each successful banner response is added to what is already here, and this
     * list object is handed to bannerAdapter.
     */
    public List<OutdoorBannerBean> bannerList = new ArrayList<>();
    /**
     * Index-aligned with fragments: entry i is the tab title of page i, which is why the hot entry
     * is inserted at HOT_TAB_POSITION in both lists.
     */
    public List<String> channelTitles = new ArrayList<>();
    public BannerPagerAdapter bannerAdapter;
    public List<Fragment> fragments = new ArrayList<>();

    /**
     * Index of the hot page in channelTitles and fragments, and also the page the pager moves to
     * after the channels load.
     */
    public static final int HOT_TAB_POSITION = 0; //热门tab对应的position

    @Override
    public int getLayoutId() {
        return R.layout.fragment_outdoor_circle;
    }

    @Override
    public void initView(View view) {
        // ButterKnife.bind finds OutdoorCircleFragment_ViewBinding by name and runs it, so the
        // @BindView fields are non-null only after this line; statusView is used right below.
        ButterKnife.bind(this, view);
        // Set before the first load, so the error view that the channel request's onError may show
        // already has this listener.
        statusView.setOnLoadingListener(new OutdoorCircleRetryListener(this));
        updateAvatar();
        // Both lists are still empty here, so the pager shows no pages until the channel request
        // fills them.
        pagerAdapter = new SportPagerAdapter(getChildFragmentManager(), fragments, channelTitles);
        pagerAdapter.notifyDataSetChanged();
        vpContainer.setAdapter(pagerAdapter);
        //设置tablayout滑动监听，切换时选中和取消选中分别设置布局，改变文字的样式
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            // Typeface style 0 is NORMAL. The TextView comes from the custom view that
            // onTabSelected installs.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                //恢复常规字体
                ((TextView) tab.getCustomView().findViewById(R.id.tv_item)).setTypeface(Typeface.defaultFromStyle(0));
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //没有自定义布局时先创建，再把文字加粗
                if (tab.getCustomView() == null) {
                    // Inflated with a null parent and given the tab's own text and the TabLayout's
                    // text color state list, so it differs from a default tab only in weight.
                    View v = LayoutInflater.from(getContext()).inflate(R.layout.tab_item_layout, null);
                    TextView tv = v.findViewById(R.id.tv_item);
                    tv.setText(tab.getText());
                    tv.setTextColor(tlHomepage.getTabTextColors());
                    tab.setCustomView(v);
                }
                TextView tv = tab.getCustomView().findViewById(R.id.tv_item);
                tv.setTypeface(Typeface.defaultFromStyle(1));
                tlHomepage.getSelectedTabPosition();
            }
        };
        tlHomepage.addOnTabSelectedListener(tabSelectedListener);
        // Ties the tabs to the pager: tab titles come from the adapter's page titles, and a
        // selection in either one moves the other.
        tlHomepage.setupWithViewPager(vpContainer);
        // Keeps up to 3 pages on either side of the current one alive. loadData raises this to the
        // full tab count once that count is known.
        vpContainer.setOffscreenPageLimit(3);
        // The dialog appears only while the preference store lacks the privacy_show_timestamp key;
        // only the key's presence is checked, not its value.
        if (!CommonUtils.getPreferenceHelper().preferences.contains("privacy_show_timestamp")) {
            PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
            dialog.listener = new OutdoorCirclePrivacyListener(this);
            // Not cancelable, so a back press or an outside touch does not dismiss it.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), "privacy");
        }
        // Required because refreshUserInfo is an @Subscribe method; it is paired with the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * Neither request waits for the other, so banners and channels may arrive in either order.
     * Both deliver their results on the main thread because they change views.
     */
    public final void loadData() {
        ApiClient.getCommonService().fetchBannerList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        List<OutdoorBannerBean> outdoorBannerBeans = JsonParser.parseList(data.optJSONArray("list"), OutdoorBannerBean.class);
                        bannerList.addAll(outdoorBannerBeans);
                        // Both branches change only topMargin, which setLayoutParams applies at
                        // the end. With banners the margin is screenWidth * 172 / 375 minus 17 dp,
                        // and multiplying before dividing keeps integer precision: a 1080 px wide
                        // screen gives 185760 / 375 = 495 px before the 17 dp are taken off.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) searchLayout.getLayoutParams();
                        if (bannerList.size() > 0) {
                            bannerAdapter = new BannerPagerAdapter();
                            bannerAdapter.banners = bannerList;
                            bannerAdapter.notifyDataSetChanged();
                            lvpBanner.setAdapter(bannerAdapter);
                            if (bannerList.size() > 1) {
                                lvpBanner.setAutoScroll(true);
                            } else {
                                lvpBanner.setAutoScroll(false);
                            }
                            // Keeps every banner page alive at once; for example, 4 banners give a
                            // limit of 4.
                            lvpBanner.setOffscreenPageLimit(bannerAdapter.getCount());
                            lvpBanner.setOnPageChangeListener(new OutdoorCirclePageListener(OutdoorCircleFragment.this));
                            //有banner时按屏幕宽度计算搜索框的上边距
                            layoutParams.topMargin = CommonUtils.getScreenWidth() * 172 / 375 - CommonUtils.dp2px(17);
                        } else {
                            // With no banners, the search box sits a fixed 25 dp from the top.
                            layoutParams.topMargin = CommonUtils.dp2px(25);
                        }
                        searchLayout.setLayoutParams(layoutParams);
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
        ApiClient.getCommonService().fetchChannelList()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject data) {
                        // Hidden on any successful channel response, including one with no
                        // channels, which still produces the hot page.
                        statusView.setVisibility(View.GONE);
                        List<ChannelBean> channelBeans = JsonParser.parseList(data.optJSONArray("list"), ChannelBean.class);
                        // Each channel becomes a ChannelFragment that carries its id as the
                        // channelId argument. The title and the fragment are appended together so
                        // the two lists stay aligned.
                        for (ChannelBean channelBean : channelBeans) {
                            Fragment fragment = new ChannelFragment();
                            channelTitles.add(channelBean.getChannelTitle());
                            Bundle bundle = new Bundle();
                            bundle.putInt("channelId", channelBean.getChannelId());
                            fragment.setArguments(bundle);
                            fragments.add(fragment);
                        }
                        // Inserting at index 0 shifts every channel one place to the right in both
                        // lists; for example, channels A, B and C give the tabs 热门, A, B, C and
                        // four fragments.
                        channelTitles.add(HOT_TAB_POSITION, "热门");
                        Fragment fragment = new ChannelFragment();
                        Bundle bundle = new Bundle();
                        // The hot page is marked by the isHotRecommend flag instead of a
                        // channelId.
                        bundle.putBoolean("isHotRecommend", true);
                        fragment.setArguments(bundle);
                        fragments.add(HOT_TAB_POSITION, fragment);
                        pagerAdapter.notifyDataSetChanged();
                        // 默认选中第一个
                        vpContainer.setCurrentItem(HOT_TAB_POSITION);
                        // Now that the page count is known, all pages are kept alive; for example,
                        // 4 tabs give a limit of 4.
                        vpContainer.setOffscreenPageLimit(channelTitles.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Connection failures and unresolved hosts show the full error state,
                        // whose retry goes to the listener set in initView. Any other error only
                        // shows a toast with its message.
                        if (e instanceof ConnectException || e instanceof UnknownHostException) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.showErrorView();
                            statusView.ivStatus.setImageResource(R.drawable.ic_status_net_error);
                            statusView.tvError.setText("网络出错请重试");
                        } else {
                            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Rebuilds the avatar's Fresco hierarchy from the current session user on every call: a circle
     * with a white border and the default avatar placeholder, then the URL is loaded. It is called
     * from initView and on UserInfoChangedEvent.
     */
    public final void updateAvatar() {
        String avatarUrl = UserSession.getInstance().userInfo.getAvatar();
        GenericDraweeHierarchy drawable;
        // An empty or null URL gets a transparent overlay and a border width of dp2px(1). A
        // non-empty URL gets no overlay and a border width of 1.
        if (TextUtils.isEmpty(avatarUrl)) {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            RoundingParams params = RoundingParams.asCircle();
            params.setOverlayColor(getResources().getColor(R.color.transparent));
            params.setBorderColor(getResources().getColor(R.color.white));
            params.setBorderWidth(CommonUtils.dp2px(1));
            builder.setPlaceholderImage(R.drawable.ic_default_avatar);
            builder.setRoundingParams(params);
            drawable = builder.build();
            civAvatar.setHierarchy(drawable);
        } else {
            GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(getResources());
            RoundingParams params = RoundingParams.asCircle();
            params.setBorderColor(getResources().getColor(R.color.white));
            params.setBorderWidth(1);
            builder.setPlaceholderImage(R.drawable.ic_default_avatar);
            builder.setRoundingParams(params);
            drawable = builder.build();
            civAvatar.setHierarchy(drawable);
        }
        civAvatar.setImageURI(avatarUrl);
    }

    @OnClick(R.id.civ_avatar)
    public void onAvatarClick() {
        // getContext returns null once the fragment is detached, and the click is then ignored.
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), PersonalCenterActivity.class);
        getContext().startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; EventBus throws if the same subscriber is
        // registered twice.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.search_layout)
    public void onSearchLayoutClick() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(getContext(), DestinationMapModeActivity.class);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfoChangedEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the avatar view can be changed
        // directly. Events without isNeedLoaded are ignored.
        if (event.isNeedLoaded) {
            updateAvatar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //不可见时通知所有子页面不可见，可见时只通知当前页
        if (!isVisibleToUser) {
            // Every child page, including ones never shown, is told it is hidden.
            for (Fragment fragment : fragments) {
                fragment.setUserVisibleHint(false);
            }
        } else if (vpContainer != null && fragments.size() > 0) {
            // vpContainer is null before the views are bound, and fragments is empty before the
            // channels load; either case skips this. The current item indexes fragments directly
            // because pager positions match list indexes.
            fragments.get(vpContainer.getCurrentItem()).setUserVisibleHint(true);
        }
    }
}
