/*
 * Lets the user publish a sport route: it requests images for the given trace id and hands them to
 * PublishTraceImagesCallback, shows imageBeans in a three-column grid with an add tile, lets the
 * user pick more from the gallery or camera up to ten, and enables publish only once title,
 * description and images are present. imageBeans is the single list behind the grid; the click,
 * delete, picker and permission callbacks all edit it and then refresh the adapter and the publish
 * button. Publishing uploads local images one by one and hands the results, with the already
 * remote addresses, to PublishTraceCallback.
 */
package com.ralvalor.travel.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ImageBean;

import app.ui.binding.ImageViewBinder;
import app.travel.callback.PublishTraceCallback;
import app.travel.callback.PublishExitDialogListener;
import app.travel.callback.TraceImageUploadFunction;
import app.travel.callback.PublishExitCancelListener;
import app.travel.callback.PublishTraceImagesCallback;
import app.picture.image.PictureImageEngine;
import app.network.ApiClient;

import app.core.framework.base.decoration.GridSpaceDecoration;

import io.reactivex.Observable;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.EasyPermissions;

public class PublishSportTraceActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_description)
    public EditText etDescription;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.tv_publish)
    public TextView tvPublish;

    /**
     * Shows imageBeans through ImageViewBinder; its item count includes the add tile while that
     * tile is present.
     */
    public MultiTypeAdapter imageAdapter;

    /**
     * Emptied at the start of each publish attempt.
     */
    public List<String> pendingPaths = new ArrayList<>();

    /**
     * Created on the first publish and reused after that; it is shown before the uploads start.
     */
    public ProgressDialog progressDialog;

    /**
     * -1 means the launching intent gave no id, and onCreate then closes the screen.
     */
    public int traceId = -1;

    /**
     * Asks for confirmation before leaving; what each button does is left to
     * PublishExitDialogListener and PublishExitCancelListener.
     */
    @OnClick
    public void onCancelClick() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否确认取消发布路线");
        builder.setPositiveButton(R.string.sure, new PublishExitDialogListener(this))
                .setNegativeButton(R.string.cancel, PublishExitCancelListener.INSTANCE);
        builder.show();
    }

    @Override
    public int getPageColor() {
        // Eight hex digits are read alpha first, so this is a fully opaque light gray.
        return Color.parseColor("#fff5f5f5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将布局文件设置给Activity
        setContentView(R.layout.activity_publish_sport_trace);
        ButterKnife.bind(this, getWindow().getDecorView());

        traceId = this.getIntent().getIntExtra("id", -1);
        // finish() does not end onCreate, so the return keeps the listeners, grid and image
        // request from being set up for a missing id.
        if (traceId == -1) {
            finish();
            return;
        }

        // Both fields share one watcher, so editing either rechecks the publish button.
        etDescription.addTextChangedListener(textWatcher);
        etTitle.addTextChangedListener(textWatcher);

        imageAdapter = new MultiTypeAdapter();
        imageAdapter.register(ImageBean.class,
                new ImageViewBinder(new ImageViewBinder.ImageActionListener() {
                    @Override
                    public void onImageClick(int position) {
                        // Every tap, even on a picked image, first checks camera permission; if it
                        // is missing the request goes out with code 1002, and onPermissionsGranted
                        // or onPermissionsDenied opens the picker later.
                        String[] carmera = {Manifest.permission.CAMERA};
                        if (!EasyPermissions.hasPermissions(PublishSportTraceActivity.this, carmera)) {
                            EasyPermissions.requestPermissions(PublishSportTraceActivity.this, "拍照需要摄像头权限", 1002, carmera);
                            return;
                        }
                        // A type 0 entry ends here; the picker is reached only from other entries.
                        if (imageBeans.get(position).getType() == 0)
                            return;

                        // The item count includes the add tile, so 11 minus it is the room left
                        // under ten images: with 4 images and the tile the count is 5 and the
                        // picker allows 6.
                        if (imageAdapter.getItemCount() < 10) {
                            openImagePicker(true, 11 - imageAdapter.getItemCount());
                        } else if (imageAdapter.getItemCount() == 10) {
                            if (imageBeans.get(9).getType() == 1) {
                                openImagePicker(true, 1);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onImageDelete(int position) {
                        // A full list holds ten images and no add tile, so removing one puts a new
                        // tile back at the end and the whole grid is redrawn; otherwise only the
                        // removed row is animated out.
                        if (imageBeans.size() == 10 && imageBeans.get(9).getType() != 1) {
                            imageBeans.remove(position);
                            ImageBean imageBean = new ImageBean();
                            imageBean.setType(1);
                            imageBeans.add(imageBean);
                            imageAdapter.notifyDataSetChanged();
                        } else {
                            imageBeans.remove(position);
                            imageAdapter.notifyItemRemoved(position);
                        }
                        // Removing an image can leave a single entry, which disables publish.
                        updatePublishButtonState(PublishSportTraceActivity.this);
                    }
                })
        );
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(this, 5, 3));
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter.setItems(imageBeans);
        mRecyclerView.setAdapter(imageAdapter);
        // The image request below runs on an io thread and delivers its result on the main thread
        // to PublishTraceImagesCallback, which receives this activity.
        imageAdapter.notifyDataSetChanged();

        // 获取补充图片列表
        ApiClient.getCommonService().fetchClickPointImageList(traceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new PublishTraceImagesCallback(PublishSportTraceActivity.this));
    }

    @OnClick
    public void onPublishClick() {
        // 1. 整理需要上传的图片列表
        pendingPaths.clear();
        // The dialog is created once and reused on later publish attempts.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle("发布中");
        progressDialog.show();

        // Splits the grid's images, in grid order, into addresses that need no upload and local
        // paths that do.
        List<String> originUrls = new ArrayList<>();
        List<String> localPaths = new ArrayList<>();
        for (ImageBean imageBean : imageBeans) {
            if (imageBean.getType() == 1) {
                continue;
            }
            // An address starting with "http", which also matches "https", is treated as already
            // remote and passed on as is; type 1 add tiles were skipped above.
            if (imageBean.getImageUrl().startsWith("http")) {
                originUrls.add(imageBean.getImageUrl());
            } else {
                // After the loop, concatMap runs TraceImageUploadFunction on each local path one
                // after another and keeps their order, off the main thread; PublishTraceCallback
                // gets the results on the main thread along with originUrls.
                localPaths.add(imageBean.getImageUrl());
            }
        }
        // 2. 上传图片列表
        // 3. 获取图片列表，重新回调
        Observable.fromIterable(localPaths).concatMap(TraceImageUploadFunction.INSTANCE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new PublishTraceCallback(this, originUrls));
    }

    /**
     * Only afterTextChanged acts, rechecking the publish button after every edit to the title or
     * description. As a field initializer it exists before onCreate attaches it.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updatePublishButtonState(PublishSportTraceActivity.this);
        }
    };

    /**
     * Publish is enabled only when title and description are non-empty and imageBeans has more
     * than one entry; an empty list or a single entry such as the add tile alone keeps it
     * disabled.
     */
    public static void updatePublishButtonState(PublishSportTraceActivity activity) {
        if (TextUtils.isEmpty(activity.etDescription.getText())
                || TextUtils.isEmpty(activity.etTitle.getText())
                || activity.imageBeans.size() <= 1) {
            activity.tvPublish.setEnabled(false);
        } else {
            activity.tvPublish.setEnabled(true);
        }
    }

    /**
     * Grid contents in display order; a type 1 entry at the end is the add tile, and newly picked
     * images go just before the last entry.
     */
    public List<ImageBean> imageBeans = new ArrayList<>();

    /**
     * needNum caps how many images may be picked in one go, and at least one must be picked;
     * isCarmera decides whether the picker offers the camera. Picks are compressed at quality 80,
     * with no cropping.
     */
    public final void openImagePicker(boolean isCarmera, int needNum) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(needNum)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(isCarmera)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .queryMaxFileSize(4)
                .minimumCompressSize(800)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            ImageBean imageBean = new ImageBean();
                            // From API 29 the path comes from getAndroidQToPath, below that from
                            // getPath.
                            if (Build.VERSION.SDK_INT >= 29) {
                                imageBean.setImageUrl(media.getAndroidQToPath());
                            } else {
                                imageBean.setImageUrl(media.getPath());
                            }

                            // Each pick goes in front of the last entry so the add tile stays at
                            // the end; the list must not be empty here, or the index is -1.
                            imageBeans.add(imageBeans.size() - 1, imageBean);
                        }

                        // Filling the last slots leaves ten images plus the tile, so the tile at
                        // the end is dropped: 9 images and the tile plus 1 pick make 11 entries,
                        // trimmed to 10.
                        if (imageBeans.size() > 10) {
                            imageBeans.remove(imageBeans.size() - 1);
                        }

                        imageAdapter.setItems(imageBeans);
                        imageAdapter.notifyDataSetChanged();
                        updatePublishButtonState(PublishSportTraceActivity.this);
                    }

                    // Cancelling leaves the grid unchanged.
                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * Without camera permission the picker still opens, but with the camera option off.
     */
    @Override
    public void onPermissionsDenied(int requestCode, java.util.List<java.lang.String> perms) {
        // The picker takes only what the grid has room for, and opens only while the add tile is
        // there.
        if (imageBeans.get(imageBeans.size() - 1).getType() == 1) {
            openImagePicker(false, 11 - imageAdapter.getItemCount());
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // With permission granted the picker opens with the camera option on, under the same
        // add-tile and room rules as onPermissionsDenied.
        if (imageBeans.get(imageBeans.size() - 1).getType() == 1) {
            openImagePicker(true, 11 - imageAdapter.getItemCount());
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what calls onPermissionsGranted or onPermissionsDenied
        // for the 1002 request.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, PublishSportTraceActivity.this);
    }
}
