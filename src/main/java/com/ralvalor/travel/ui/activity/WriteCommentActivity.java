/*
 * Collects a star rating, some text and up to nine pictures for a comment on the item whose id
 * comes from the intent, then uploads the pictures and posts the comment. imageList backs the
 * picture grid and ends with an add tile of type 1 until nine pictures fill it. The click, delete,
 * picker-result and permission callbacks all work on that layout. Publishing uploads the pictures
 * one after another and gathers their returned urls. When the uploads complete, it sends one JSON
 * body with content, images, score and id. The publish button is enabled only while both a rating
 * and text are present.
 */
package com.ralvalor.travel.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.willy.ratingbar.BaseRatingBar;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ImageBean;

import app.framework.network.ApiObserver;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.ui.binding.ImageViewBinder;
import app.picture.image.PictureImageEngine;
import app.network.ApiClient;
import app.travel.callback.CommentRatingListener;
import app.travel.callback.ImageBeanUploadFunction;

import io.reactivex.Observable;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 功能描述：	写评论
 */
public class WriteCommentActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.rb_score)
    public BaseRatingBar rbScore;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.rv_picture)
    public RecyclerView recyclerView;
    /**
     * Grid data: the picked images, followed by one add tile of type 1 while there is room. After
     * a pick it never holds more than nine entries.
     */
    public List<ImageBean> imageList = new ArrayList<>();
    public MultiTypeAdapter imageAdapter;
    public ProgressDialog publishDialog;
    public int targetId;
    public float rating = 0;
    /**
     * Refilled on each publish attempt with the url from each upload response, in upload order.
     */
    public List<String> uploadedUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_comment);
        ButterKnife.bind(this, getWindow().getDecorView());
        // A missing id extra gives -1, which closes the screen; the return stops the view setup
        // for an activity that is already finishing.
        targetId = getIntent().getIntExtra("id", -1);
        if (targetId == -1) {
            finish();
            return;
        }
        imageAdapter = new MultiTypeAdapter();
        ImageBean imageBean = new ImageBean();
        // The list starts with only the add tile, so an empty grid still offers a way to pick
        // pictures.
        imageBean.setType(1);
        imageList.add(imageBean);
        imageAdapter.register(ImageBean.class, new ImageViewBinder(new ImageViewBinder.ImageActionListener() {
            @Override
            public void onImageClick(int position) {
                String[] permissions = new String[]{android.Manifest.permission.CAMERA};
                // Without the camera permission, a click only asks for it; the picker is then
                // opened from the permission callbacks.
                if (EasyPermissions.hasPermissions(WriteCommentActivity.this, permissions)) {
                    if (imageList.get(position).getType() != 0) {
                        // maxNum counts the add tile as a free slot: with n entries (n-1 pictures
                        // plus the tile) there is room for 10 - n. For example, 4 entries give 6;
                        // adding 6 pictures brings the list to 10, the picker result drops the
                        // tile, and 9 pictures remain.
                        if (imageAdapter.getItemCount() < 9) {
                            int maxNum = 10 - imageAdapter.getItemCount();
                            openImagePicker(true, maxNum);
                        } else if (imageAdapter.getItemCount() == 9 && imageList.get(8).getType() == 1) {
                            openImagePicker(true, 1);
                        }
                    }
                } else {
                    EasyPermissions.requestPermissions(WriteCommentActivity.this, "拍照需要摄像头权限", 1002, permissions);
                }
            }

            @Override
            public void onImageDelete(int position) {
                // When the grid is full of pictures, removing one must bring back the add tile at
                // the end, so the whole list is refreshed. Otherwise the tile is already present
                // and only the removed row is updated.
                if (imageList.size() == 9 && imageList.get(8).getType() != 1) {
                    imageList.remove(position);
                    ImageBean addBean = new ImageBean();
                    addBean.setType(1);
                    imageList.add(addBean);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    imageList.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }
            }
        }));
        recyclerView.addItemDecoration(new GridSpaceDecoration(this, 5, 3));
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter.setItems(imageList);
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // Starts disabled because there is no rating or text yet; updatePublishEnabled re-checks
        // it after every text change.
        tvPublish.setEnabled(false);
        rbScore.setOnRatingChangeListener(new CommentRatingListener(this));

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updatePublishEnabled();
            }
        });
    }

    public final void updatePublishEnabled() {
        // Needs both a nonzero rating and non-empty text; either one alone keeps the button
        // disabled.
        tvPublish.setEnabled(rbScore.getRating() > 0 && !TextUtils.isEmpty(etContent.getText()));
    }

    @OnClick({R.id.tv_cancel})
    public void onCancelClick(View view) {
        finish();
    }


    /**
     * Opens the image picker, with or without a camera entry, limited to maxNum pictures. Its
     * results are inserted into imageList before the add tile.
     */
    public final void openImagePicker(boolean forCamera, int maxNum) {
        PictureSelector.create(WriteCommentActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true)// 是否开启分页模式 (默认false)
                .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否需要蒙层效果
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                .isAndroidQTransform(false)// 是否需要处理Android Q 拷贝至应用沙盒的操作，只针对compress(false); && enableCrop(false);有效,默认处理
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置相册Activity方向，不设置默认使用系统
                .isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .isPreviewImage(true)// 是否可预览图片 true or false
                .isCamera(forCamera)// 是否显示拍照按钮 ture or false
                .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
                .isEnableCrop(false)// 是否裁剪 true or false
                .isCompress(true)// 是否压缩 true or false
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .queryMaxFileSize(4)// 只查多少M以内的图片、视频、音频  单位M
                .minimumCompressSize(800)// 小于800kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            ImageBean imageBean = new ImageBean();
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                imageBean.setImageUrl(media.getAndroidQToPath());
                            } else {
                                imageBean.setImageUrl(media.getPath());
                            }

                            // Each picture goes just before the last entry, which keeps the add
                            // tile at the end.
                            imageList.add(imageList.size() - 1, imageBean);
                        }
                        // More than nine entries means the pictures alone fill the grid, so the
                        // trailing add tile is dropped. The pick limit keeps the overshoot to at
                        // most one entry.
                        if (imageList.size() > 9) {
                            imageList.remove(imageList.size() - 1);
                        }
                        imageAdapter.setItems(imageList);
                        imageAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions needs the raw result forwarded so it can call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The picker takes only what the grid has room for, and opens only while the add tile is
        // there.
        if (imageList.get(imageList.size() - 1).getType() == 1) {
            // Without camera access, the picker still opens, just without the capture entry.
            openImagePicker(false, 10 - imageAdapter.getItemCount());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (imageList.get(imageList.size() - 1).getType() == 1) {
            // Granting the permission opens the picker that the click could not open, this time
            // with the camera entry.
            openImagePicker(true, 10 - imageAdapter.getItemCount());
        }
    }

    @Override
    public int getStatusBarColor() {
        // Overrides the base activity's status bar colour; the eight-digit string is alpha
        // followed by RGB.
        return Color.parseColor("#fff5f5f5");
    }


    @OnClick(R.id.tv_publish)
    public void onPublishClick(View view) {
        // Cleared first because each publish attempt rebuilds the url list from fresh uploads.
        uploadedUrls.clear();
        // The dialog is created once and reused across publish attempts.
        if (publishDialog == null) {
            publishDialog = new ProgressDialog(this);
        }
        publishDialog.setTitle("发布中");
        publishDialog.show();
        List<ImageBean> uploadImageList = new ArrayList<>();
        uploadImageList.addAll(imageList.subList(0, imageList.size()));
        // Drops the add tile from the upload copy. Below nine entries the last entry is taken to
        // be the tile; at nine it is dropped only if the last entry is the tile. For example, 3
        // pictures plus the tile upload 3, and 9 pictures upload all 9.
        if (uploadImageList.size() < 9) {
            // The copy and imageList have the same length here, so this index is the copy's last
            // entry.
            uploadImageList.remove(imageList.size() - 1);
        } else {
            ImageBean lastImage = uploadImageList.get(8);
            if (lastImage.getType() == 1) {
                uploadImageList.remove(imageList.size() - 1);
            }
        }
        // concatMap uploads the pictures one at a time in list order, so the urls come back in
        // grid order. With no pictures, the stream completes at once and the comment is posted
        // with an empty images array.
        Observable.fromIterable(uploadImageList)
                .concatMap(ImageBeanUploadFunction.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                        uploadedUrls.add(o.optString("url"));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the upload stream completes, and builds the comment request
                        // from the collected urls.
                        int size = uploadedUrls.size();
                        String[] images = uploadedUrls.toArray(new String[size]);
                        JSONObject params = new JSONObject();
                        try {
                            params.put("content", etContent.getText().toString());
                            JSONArray imagesJson = new JSONArray();
                            for (String url : images) {
                                imagesJson.put(url);
                            }
                            params.put("images", imagesJson);
                            // The rating is doubled for the score field; for example, 3.5 stars
                            // sends 7.0.
                            params.put("score", rbScore.getRating() * 2);
                            params.put("id", targetId);
                            // Sent as a raw JSON body with a UTF-8 content type.
                            RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), params.toString());
                            ApiClient.getCommonService()
                                    .publishComment(body)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(WriteCommentActivity.this.bindToLifecycle())
                                    .subscribe(new ApiObserver<JSONObject>() {
                                        @Override
                                        public void onSuccess(JSONObject o) {
                                            showToast("发布成功");
                                            publishDialog.dismiss();
                                            // RESULT_OK tells the opening screen that a comment
                                            // was posted.
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            e.printStackTrace();
                                            showToast(e.getMessage());
                                            // On failure the dialog closes and the screen stays
                                            // open for another try; the next attempt uploads every
                                            // picture again.
                                            publishDialog.dismiss();
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            publishDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToast(e.getMessage());
                        publishDialog.dismiss();
                    }
                });

    }
}
