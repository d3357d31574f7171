/*
 * Shows one sport's detail screen, chosen by the integer "id" extra, and lets the user collect it,
 * comment, share, dial its number and upload photos or a video. onCreate binds the views and sets
 * up the app bar so the top bar turns white only when fully collapsed. It then requests the detail
 * through SportsDetailCallback and starts OssClientInitializer on its own thread. Comments arrive
 * in pages of 10 through loadComments, which keeps pageIndex, commentList and the adapter in step.
 * Photos pass one by one through ImageUploadFunction before their URLs are posted together, while
 * a video is put into the "sport-video" bucket and its public URL is posted; each Rx request runs
 * on the io scheduler, reports on the main thread and is composed with bindToLifecycle.
 */
package com.ralvalor.travel.ui.activity;

import a.w.y;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.helper.CommonUtils;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.widget.ui.ImagePagerAdapter;
import app.picture.image.PictureImageEngine;
import app.network.ApiClient;
import app.main.travel.storage.OssHolder;
import app.travel.callback.ImageUploadFunction;
import app.travel.callback.OssClientInitializer;
import app.travel.callback.SportsDetailCallback;
import app.travel.callback.UploadProgressCallback;
import app.travel.callback.UploadSuccessCallback;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.framework.widgets.LoopViewPager.LoopViewPager;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.CommentBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.widget.ShareDialog;

import io.reactivex.Observable;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SportsDetailActivity extends BaseActivity {

    /**
     * Top bar whose top padding onCreate sets and whose background the offset listener switches
     * between white and transparent.
     */
    @BindView(R.id.ctl_top_bar)
    public ConstraintLayout ctlTopBar;

    /**
     * Its minimum height is raised in onCreate, and the collapse test in the offset listener
     * compares against it.
     */
    @BindView(R.id.ctl_layout)
    public CollapsingToolbarLayout collapsingToolBar;

    @BindView(R.id.lvp_banner)
    public LoopViewPager lvpBanner;

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.app_bar_layout)
    public AppBarLayout mAppbarLayout;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    /**
     * Its selected state mirrors collected == 1 after each successful collect toggle.
     */
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;

    public ImagePagerAdapter bannerAdapter;

    @BindView(R.id.tv_image_count)
    public TextView tvImageCount;

    @BindView(R.id.tv_video_count)
    public TextView tvVideoCount;

    @BindView(R.id.tv_sport_title)
    public TextView tvSportTitle;

    @BindView(R.id.tv_sport_tip)
    public TextView tvSportTip;

    @BindView(R.id.tv_tip_second)
    public TextView tvTipSecond;

    @BindView(R.id.tv_sport_location)
    public TextView tvSportLocation;

    @BindView(R.id.tv_video_introduction)
    public ExpandableTextView tvSportIntroduction;

    /**
     * Shown only when commentList is still empty after a successful page load.
     */
    @BindView(R.id.tv_no_comment)
    public TextView tvNoComment;

    /**
     * -1 marks a missing "id" extra, and onCreate finishes the activity when it sees it;
     * onBUDOClick is the only handler that reads this value.
     */
    public int sportId = -1;

    /**
     * 1-based number of the last requested comment page; a load-more raises it before the request
     * and a failed load-more lowers it again.
     */
    public int pageIndex = 1;

    /**
     * Accumulates every loaded page. The same list is handed to the adapter after each success, so
     * clearing it also empties what the adapter shows.
     */
    public List<CommentBean> commentList = new ArrayList<>();

    /**
     * Created empty in onCreate. Its id, collected flag, comment switch, phone number, name and
     * cover feed the click handlers below.
     */
    public SportsBean sportsBean;

    public MultiTypeAdapter adapter = new MultiTypeAdapter();

    /**
     * Created by the first upload click and reused by later ones; it is shown while an upload
     * runs.
     */
    public ProgressDialog progressDialog;

    public OssHolder ossHolder;


    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public boolean isStatusBarDarkText() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without an id there is nothing to load, so the activity closes before any layout,
        // binding or request; the return keeps the rest of onCreate from running.
        sportId = getIntent().getIntExtra("id", -1);
        if (sportId == -1) {
            finish();
            return;
        }

        setContentView(R.layout.activity_sports_detail);
        // Fills every @BindView field from the decor view, which must happen before the lines
        // below touch collapsingToolBar or ctlTopBar.
        ButterKnife.bind(this, getWindow().getDecorView());

        // The same status-bar height is added to the collapsed minimum height and used as the bar's top
        // padding, which keeps the collapse test above in step with the padded bar.
        collapsingToolBar.setMinimumHeight(collapsingToolBar.getMinimumHeight() + y.getStatusBarHeight());
        ctlTopBar.setPadding(0, y.getStatusBarHeight(), 0, 0);
        mAppbarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            // Last colour resource applied. It starts at 0, which no resource id equals, so the
            // first callback always sets a background; later callbacks call setBackgroundResource
            // only when the state flips.
            private int currentColor;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The bar counts as fully collapsed when its visible height equals the minimum
                // height. Example: a 900px bar with a 240 minimum is collapsed at offset -660,
                // since 900 - 660 = 240, but at -600 the visible height is 300 and the bar stays
                // transparent.
                if (appBarLayout.getHeight() - Math.abs(i) == Math.abs(collapsingToolBar.getMinimumHeight())) {
                    if (currentColor != R.color.white) {
                        ctlTopBar.setBackgroundResource(R.color.white);
                        currentColor = R.color.white;
                    }
                } else {
                    if (currentColor != R.color.transparent) {
                        ctlTopBar.setBackgroundResource(R.color.transparent);
                        currentColor = R.color.transparent;
                    }
                }
            }
        });

        // Starts empty, so the handlers below have an object to read even before the detail
        // response arrives.
        sportsBean = new SportsBean();

        // The detail for sportId goes to SportsDetailCallback, which receives this activity.
        ApiClient.getCommonService().fetchContentDetail(sportId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SportsDetailCallback(this));

        // 设置OSS
        ossHolder = new OssHolder();
        // 单开线程初始化
        new Thread(new OssClientInitializer(this)).start();
    }


    /**
     * With refresh, paging restarts at page 1 and the list is emptied. Otherwise the page index is
     * advanced before the request is sent, and goes back when the request fails. Pages hold 10
     * comments.
     */
    public final void loadComments(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            commentList.clear();
            // Notifying right after the clear drops the old rows from the RecyclerView while the
            // first page loads.
            adapter.notifyDataSetChanged();
        } else {
            // Example: after pages 1 and 2, a load-more asks for page 3. If that fails, onError
            // sets the index back to 2, so the next try asks for 3 again.
            pageIndex++;
        }

        // The comments are keyed by sportsBean's id, not by sportId.
        ApiClient.getCommonService().fetchCommentList(sportsBean.getId(), pageIndex, 10).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ApiObserver<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // The response's "list" array is turned into CommentBean items, which are
                        // appended rather than replacing the list, so pages add up in commentList.
                        List<CommentBean> list = JsonParser
                                .parseList(jsonObject.optJSONArray("list"), CommentBean.class);
                        commentList.addAll(list);
                        adapter.setItems(commentList);
                        adapter.notifyDataSetChanged();

                        // The empty label checks the whole list, not the page: an empty page 3
                        // after two full pages keeps the label hidden.
                        if (commentList.size() == 0) {
                            tvNoComment.setVisibility(View.VISIBLE);
                        } else {
                            tvNoComment.setVisibility(View.GONE);
                        }

                        // An empty page tells the refresh layout there is nothing more to load.
                        // Any other page, even one shorter than 10, just ends the load-more
                        // spinner.
                        if (list.size() != 0) {
                            refreshLayout.finishLoadMore();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast(throwable.getMessage());
                        // Only a load-more failure undoes the page step; a failed refresh leaves
                        // pageIndex at 1 and the cleared list as it is.
                        if (!refresh) {
                            pageIndex--;
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // 1001 is the request code used by writeComment, so a RESULT_OK return from the
            // comment screen reloads comments from page 1.
            if (requestCode == 1001) {
                loadComments(true);
            }
        }
    }

    @OnClick
    public void onSportImageClick(View view) {
        Intent intent = new Intent();
        intent.setClass(SportsDetailActivity.this, SportImageVideoActivity.class);
        // Both media buttons open SportImageVideoActivity with the same id and differ only in the
        // isImage flag.
        intent.putExtra("id", sportsBean.getId());
        intent.putExtra("isImage", true);
        startActivity(intent);
    }

    @OnClick
    public void onSportVideoClick(View view) {
        Intent intent = new Intent();
        intent.setClass(SportsDetailActivity.this, SportImageVideoActivity.class);
        intent.putExtra("isImage", false);
        intent.putExtra("id", sportsBean.getId());
        startActivity(intent);
    }

    @OnClick
    public void onCallTelephoneClick(View view) {
        // ACTION_DIAL only opens the dialer with "tel:" plus the bean's phone number filled in; it
        // does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL,
                Uri.parse(CommonUtils.newStringStringBuilder("tel:").append(sportsBean.getMobileNum()).toString()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @OnClick
    public void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onShareClick(View view) {
        ShareDialog shareDialog = new ShareDialog(this);
        // The sport name goes in as the share description, and the introduction goes in as the
        // share title.
        shareDialog.shareDescription = sportsBean.getSportsName();
        shareDialog.shareImageUrl = sportsBean.getCover();
        shareDialog.shareTitle = sportsBean.getIntroduction();
        // The share link ends in "/sport?id=" followed by the bean's id.
        shareDialog.shareUrl = CommonUtils.newTwoStringStringBuilder("http://sports.travel.example/h5", "/sport?id=")
                .append(sportsBean.getId()).toString();
        shareDialog.show();
    }

    @OnClick
    public void onCollectClick(View view) {
        // When y.checkLogin(this) is false, no request is made and the state is unchanged.
        if (!y.checkLogin(this)) {
            return;
        }
        // The action code sent is 2 when the bean is already collected (1) and 1 otherwise.
        ApiClient.getCommonService()
                .collectDestination(sportsBean.getId(), sportsBean.getCollected() == 1 ? 2 : 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new ApiObserver<JSONObject>() {

                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Only a success flips the local flag between 1 and 0 and updates the
                        // icon, so a failed request leaves both unchanged. Example: with collected
                        // at 1 the request sends 2, then the flag becomes 0 and the icon is
                        // deselected.
                        sportsBean.setCollected(sportsBean.getCollected() == 1 ? 0 : 1);
                        ivCollect.setSelected(sportsBean.getCollected() == 1);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        showToast(throwable.getMessage());
                    }
                });
    }

    @OnClick
    public void onBUDOClick(View view) {
        Intent intent = new Intent();
        // This handler passes sportId from the intent, while the other handlers pass sportsBean's
        // id.
        intent.putExtra("id", sportId);
        intent.setClass(SportsDetailActivity.this, BuDaoDetailActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void writeComment(View view) {
        if (!y.checkLogin(this)) {
            return;
        }
        // Commenting requires isCommentEnable to be exactly 1; any other value shows a toast
        // saying comments are closed and launches nothing.
        if (sportsBean.getIsCommentEnable() != 1) {
            showToast("抱歉评论功能暂时关闭");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("id", sportsBean.getId());
        intent.setClass(SportsDetailActivity.this, WriteCommentActivity.class);
        // Request code 1001 ties this launch to onActivityResult, which refreshes the comment list
        // on success.
        startActivityForResult(intent, 1001);
    }

    @OnClick
    public void uploadImage(View view) {
        if (!y.checkLogin(this)) {
            return;
        }
        // Local to this click, so each selection builds its own list. With concatMap below, URLs
        // are added in the order of the selection.
        List<String> urls = new ArrayList<>();
        // The dialog is made once and kept for later uploads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(PictureImageEngine.getInstance()).isPageStrategy(true)//是否开启分页策略
                .isMaxSelectEnabledMask(true).maxSelectNum(9)//最大图片选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(3)//每行显示个数
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .isCompress(true)//是否压缩
                .compressQuality(80)//图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .queryMaxFileSize(2.f)//只查多少M以内的图片、视频、音频 单位M
                .minimumCompressSize(800)//小于800kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The dialog stays up until the final post succeeds or one of the steps
                        // fails.
                        progressDialog.show();
                        Objects.requireNonNull(result, "source is null");
                        // concatMap passes one picture at a time to ImageUploadFunction and waits
                        // for each upload before starting the next. A failure ends the stream in
                        // onError, so onComplete and the final post never run.
                        Observable.fromIterable(result).concatMap(ImageUploadFunction.INSTANCE)
                                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                                .subscribe(new ApiObserver<JSONObject>() {
                                    @Override
                                    public void onSuccess(JSONObject o) {
                                        String url = o.optString("url");
                                        urls.add(url);
                                    }


                                    @Override
                                    public void onComplete() {
                                        // Runs only after every picture has uploaded. The
                                        // collected URLs are sent as an "images" array, together
                                        // with the sport id, in one JSON body.
                                        String[] images = urls.toArray(new String[urls.size()]);
                                        JSONObject jsonObject = new JSONObject();
                                        try {
                                            JSONArray array = new JSONArray();
                                            for (String url : images) {
                                                array.put(url);
                                            }
                                            jsonObject.put("images", array);
                                            jsonObject.put("id", sportsBean.getId());
                                            RequestBody requestBody = RequestBody.create(
                                                    MediaType.get("application/json;charset=UTF-8"),
                                                    jsonObject.toString());
                                            ApiClient.getCommonService().uploadSportImage(requestBody)
                                                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                                    .compose(bindToLifecycle())
                                                    .subscribe(new ApiObserver<JSONObject>() {
                                                        @Override
                                                        public void onSuccess(JSONObject jsonObject) {
                                                            showToast("上传成功");
                                                            progressDialog.dismiss();
                                                        }

                                                        @Override
                                                        public void onError(Throwable throwable) {
                                                            throwable.printStackTrace();
                                                            showToast(throwable.getMessage());
                                                            progressDialog.dismiss();
                                                        }
                                                    });
                                        } catch (JSONException je) {
                                            je.printStackTrace();
                                            progressDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        throwable.printStackTrace();
                                        showToast(throwable.getMessage());
                                        progressDialog.dismiss();
                                    }
                                });
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnClick
    public void uploadVideo(View view) {
        if (!y.checkLogin(this)) {
            return;
        }
        // The same lazily created dialog as for photo uploads.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .imageEngine(PictureImageEngine.getInstance()).isPageStrategy(true)//是否开启分页策略
                .isMaxSelectEnabledMask(true).maxSelectNum(1)//最大选择数量
                .minSelectNum(1)//最小选择数量
                .imageSpanCount(3)//每行显示个数
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).isOriginalImageControl(false)
                .selectionMode(PictureConfig.SINGLE)//多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isSingleDirectReturn(true)//单选模式下是否直接返回，PictureConfig.SINGLE模式下有效
                .isPreviewImage(true)//是否可预览图片
                .isCamera(true)//是否显示拍照按钮
                .isZoomAnim(true)//图片列表点击 缩放效果
                .isEnableCrop(false)//是否裁剪
                .synOrAsy(true)//同步true或异步false 压缩
                .queryMaxFileSize(200.f)//只查多少M以内的图片、视频、音频 单位M
                .videoMinSecond(5)//视频最短秒数
                .videoMaxSecond(61)
                .recordVideoSecond(60)//录制视频秒数
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The selector allows one video, but the loop treats each returned item
                        // the same way.
                        for (LocalMedia localMedia : result) {
                            progressDialog.show();
                            String videoPath = null;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                // 优先使用AndroidQToPath，为空时使用RealPath
                                videoPath = localMedia.getAndroidQToPath();
                                if (TextUtils.isEmpty(videoPath)) {
                                    videoPath = localMedia.getRealPath();
                                }
                            } else {
                                // Below Android Q the path comes straight from getPath.
                                videoPath = localMedia.getPath();
                            }
                            // Runs once the object put completes. It is built before the file
                            // check so it is ready for asyncPutObject at the end of the loop body.
                            OSSCompletedCallback callback = new OSSCompletedCallback() {
                                @Override
                                public void onSuccess(OSSRequest request, OSSResult result) {
                                    // Bucket and key are read back from the finished request, so
                                    // the presigned public URL points to exactly the object that
                                    // was put.
                                    PutObjectRequest putObjectRequest = (PutObjectRequest) request;
                                    String videoURL = ossHolder.ossClient.presignPublicObjectURL(
                                            putObjectRequest.getBucketName(), putObjectRequest.getObjectKey());
                                    JSONObject jsonObject = new JSONObject();
                                    try {
                                        jsonObject.put("id", sportsBean.getId());
                                        // Posts the sport id and the video's public URL, and
                                        // UploadSuccessCallback receives the response.
                                        jsonObject.put("video_url", videoURL);
                                        RequestBody requestBody = RequestBody.create(
                                                MediaType.get("application/json;charset=UTF-8"),
                                                jsonObject.toString());
                                        ApiClient.getCommonService().uploadSportVideo(requestBody)
                                                .subscribeOn(Schedulers.io())
                                                .observeOn(AndroidSchedulers.mainThread())
                                                .compose(bindToLifecycle())
                                                .subscribe(new UploadSuccessCallback(SportsDetailActivity.this));
                                    } catch (JSONException je) {
                                        je.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(OSSRequest request, ClientException clientException,
                                                      ServiceException serviceException) {
                                    // A client or service failure from OSS only closes the dialog.
                                    progressDialog.dismiss();
                                }
                            };
                            OSSLog.logDebug("upload start");
                            File file = new File(videoPath);
                            // A path with no file on disk is logged and skipped, and no put is
                            // made for that item.
                            if (!file.exists()) {
                                Log.w("AsyncPutImage", "FileNotExist");
                                Log.w("LocalFile", videoPath);
                                continue;
                            }
                            String fileName = file.getName();
                            OSSLog.logDebug("create PutObjectRequest ");
                            // 以当前时间为目录保存视频
                            Calendar calendar = Calendar.getInstance();
                            // The key is "original/videos/", then a 14-digit local timestamp from
                            // year to second, then "/" and the file name. MONTH gets +1 because
                            // Calendar counts months from 0, so January becomes "01".
                            String objectKey = CommonUtils.newStringStringBuilder("original/videos/")
                                    .append(String.format(Locale.getDefault(), "%04d%02d%02d%02d%02d%02d",
                                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                                            calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY),
                                            calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND)))
                                    .append("/").append(fileName).toString();
                            // Puts the local file at videoPath into the "sport-video" bucket under
                            // that key.
                            PutObjectRequest putRequest = new PutObjectRequest("sport-video", objectKey, videoPath);
                            // Turns on the CRC64 check for this upload.
                            putRequest.setCRC64(OSSRequest.CRC64Config.YES);
                            // UploadProgressCallback.INSTANCE receives the progress reports for
                            // this put.
                            putRequest.setProgressCallback(UploadProgressCallback.INSTANCE);
                            OSSLog.logDebug(" asyncPutObject ");
                            // The put runs asynchronously and reports through the callback above.
                            // It reads ossHolder.ossClient at the moment of the click.
                            ossHolder.ossClient.asyncPutObject(putRequest, callback);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }
}
