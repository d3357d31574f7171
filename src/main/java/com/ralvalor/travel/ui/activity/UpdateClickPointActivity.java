/*
 * Lets the user create a new point entry or edit an existing one, made of a text body and a
 * three-column image grid capped by maxImageCount. onCreate picks the mode from the intent extras,
 * builds the grid over imageBeans, starts the remote loads and keeps the publish button's enabled
 * state in step with the text. imageBeans is shared by the grid listener, the publish step and
 * refreshPublishState; entries of type 1 are the add tile, not images. Publishing uploads local
 * images one at a time, then sends a create or update request whose JSON holds the image URLs and
 * the content. Deleting is offered only in edit mode.
 */
package com.ralvalor.travel.ui.activity;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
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
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.bean.ImageBean;
import com.ralvalor.travel.event.UpdateEvent;

import app.ui.binding.ImageViewBinder;
import app.travel.callback.ClickPointLoadCallback;
import app.travel.callback.ImageUploadFunction2;
import app.travel.callback.TipListCallback;
import app.travel.callback.DismissDialogListener;
import app.travel.callback.ImagePickCallback;
import app.network.ApiClient;
import app.picture.image.PictureImageEngine;
import app.framework.network.ApiObserver;
import app.core.framework.base.decoration.GridSpaceDecoration;

import io.reactivex.Observable;

import me.drakeet.multitype.MultiTypeAdapter;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import pub.devrel.easypermissions.EasyPermissions;

public class UpdateClickPointActivity extends BaseActivity {

    @BindView(R.id.et_content)
    public EditText etContent;

    @BindView(R.id.recycler_view)
    public RecyclerView mTipRecyclerView;
    public List<String> tips = new ArrayList<>();
    public MultiTypeAdapter tipAdapter;

    @BindView(R.id.recycler_view_image)
    public RecyclerView recyclerView;
    /**
     * Adapter for the image grid. Its item count includes the add tile when one is present, and
     * onImageClick relies on that.
     */
    public MultiTypeAdapter imageAdapter;
    /**
     * Upper bound on grid items, counting the add tile.
     */
    public int maxImageCount = 3;

    /**
     * Created on the first publish and reused afterwards; each ending path of the publish chain
     * dismisses it.
     */
    public ProgressDialog progressDialog;
    public ClickPointBean clickPointBean;
    /**
     * Asks for confirmation first. Only the positive button sends delClocks; the negative button
     * just dismisses the dialog.
     */
    @OnClick({R.id.bt_delete})
    public void onDeleteClick(View view) {
        AlertDialog.Builder builder = new  AlertDialog.Builder(this);
        builder.setTitle("是否确认删除打点");
        builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete button is hidden in create mode, so this runs with the clickId read
                // from the intent. On success an UpdateEvent is posted on the default EventBus and
                // the screen closes; an error only shows its message in a toast and keeps the
                // screen open.
                ApiClient.getCommonService().delClocks(clickId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindToLifecycle())
                        .subscribe(new ApiObserver<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject jsonObject) {
                                EventBus.getDefault().post(new UpdateEvent());
                                finish();
                            }

                            @Override
                            public void onError(Throwable t) {
                                t.printStackTrace();
                                showToast(t.getMessage());
                            }
                        });
            }
        });
        builder.setNegativeButton(R.string.cancel, DismissDialogListener.INSTANCE);
        builder.show();
    }

    @OnClick({R.id.tv_cancel})
    public void onCancelClick() {
        finish();
    }

    @OnClick(R.id.tv_publish)
    public void updateAnchorPoint(View view) {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        progressDialog.setTitle("发布中");
        progressDialog.show();

        // Final because the observer callbacks append to it. Images that are already remote go in
        // first, so in the request they come before newly uploaded ones.
        final List<String> uploadedUrls = new ArrayList<>();
        List<String> needUploadUrls = new ArrayList<>();
        for (ImageBean imageBean : imageBeans) {
            if (imageBean.getType() == 1) {
                continue;
            }
            if (imageBean.getImageUrl().startsWith("http")) {
                uploadedUrls.add(imageBean.getImageUrl());
            } else {
                needUploadUrls.add(imageBean.getImageUrl());
            }
        }

        // concatMap uploads one file at a time in list order, so onSuccess appends the URLs in the
        // same order as the local images. With nothing to upload, the stream completes at once and
        // onComplete sends the request with only the existing URLs.
        Observable.fromIterable(needUploadUrls)
                .concatMap(ImageUploadFunction2.INSTANCE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Each upload response adds its url field; optString yields an empty
                        // string if the field is absent.
                        uploadedUrls.add(jsonObject.optString("url"));
                    }

                    @Override
                    public void onComplete() {

                        int imageCount = uploadedUrls.size();
                        JSONObject json = new JSONObject();
                        try {
                            // The images key is left out entirely when there are no images, rather
                            // than sent as an empty array.
                            if (imageCount > 0) {
                                String[] urlArrays = uploadedUrls.toArray(new String[imageCount]);
                                JSONArray jsonArray = new JSONArray();
                                for (String urlString : urlArrays) {
                                    jsonArray.put(urlString);
                                }
                                json.put("images", jsonArray);
                            }

                            json.put("content", etContent.getText().toString());

                            Observable<JSONObject> request;
                            // Create mode sends traceId as id, a fixed type of 2 and the point
                            // name to createClocks. Edit mode sends only clickId as id to
                            // updateClickPoint. Both carry the same images and content.
                            if (isCreating) {
                                json.put("id", traceId);
                                json.put("type", 2);
                                json.put("point", pointName);

                                RequestBody bodyRequest = RequestBody.create(
                                        MediaType.get("application/json;charset=UTF-8"),
                                        json.toString());
                                request = ApiClient.getCommonService().createClocks(bodyRequest);
                            } else {
                                json.put("id", clickId);
                                RequestBody bodyRequest = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), json.toString());
                                request = ApiClient.getCommonService().updateClickPoint(bodyRequest);
                            }

                            request.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .compose(bindToLifecycle())
                                    .subscribe(new ApiObserver<JSONObject>() {
                                        @Override
                                        public void onSuccess(JSONObject jsonObject) {
                                            // Create mode reports to the caller through RESULT_OK;
                                            // edit mode posts an UpdateEvent instead. Both modes
                                            // then close the screen and dismiss the dialog.
                                            if (isCreating) {
                                                showToast("打卡成功");
                                                setResult(Activity.RESULT_OK);
                                            } else {
                                                showToast("更新成功");
                                                EventBus.getDefault().post(new UpdateEvent());
                                            }
                                            finish();
                                            progressDialog.dismiss();
                                        }

                                        @Override
                                        public void onError(Throwable t) {
                                            t.printStackTrace();
                                            showToast(t.getMessage());
                                            progressDialog.dismiss();
                                        }
                                    });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        t.printStackTrace();
                        showToast(t.getMessage());
                        progressDialog.dismiss();
                    }
                });
    }

    @BindView(R.id.tv_publish)
    public TextView tvPublish;
    @BindView(R.id.bt_delete)
    public Button btDelete;
    /**
     * Read from the intent in onCreate. traceId and clickId fall back to -1 when their extra is
     * absent.
     */
    public String pointName;
    public int traceId;
    public int clickId;
    /**
     * Starts true and becomes false only when no traceId extra was passed, so a caller that sends
     * neither extra gets edit mode with a clickId of -1.
     */
    public boolean isCreating = true;

    @Override
    public int getStatusBarColor() {

        // Opaque light grey, written as ARGB.
        return Color.parseColor("#fff5f5f5");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_click_point_layout);

        // Binds against the decor view so the annotated fields and click handlers are set before
        // any of them is used below.
        ButterKnife.bind(this, getWindow().getDecorView());
        clickId = getIntent().getIntExtra("clickId", -1);
        traceId = getIntent().getIntExtra("traceId", -1);
        pointName = getIntent().getStringExtra("point");

        if (traceId == -1) {
            isCreating = false;
        }
        // The delete button is shown only in edit mode, where clickId identifies the entry to
        // remove.
        btDelete.setVisibility(isCreating ? View.GONE : View.VISIBLE);

        imageAdapter = new MultiTypeAdapter();
        imageAdapter.register(ImageBean.class, new ImageViewBinder(new ImageViewBinder.ImageActionListener() {
            @Override
            public void onImageClick(int position) {
                // 如果点击添加
                String[] cameraPermissions = new String[]{ Manifest.permission.CAMERA };
                // Camera permission is checked before anything else, because the picker opens with
                // the camera enabled. Without it the permission is requested with code 1002 and
                // the tap does nothing more.
                if (EasyPermissions.hasPermissions(UpdateClickPointActivity.this, cameraPermissions)) {
                    // Tapping a real image (type 0) does nothing; only the add tile opens the
                    // picker.
                    if (imageBeans.get(position).getType() == 0) {
                        return;
                    }
                    // The item count includes the add tile, so the free slots are maxImageCount +
                    // 1 - count. Example: the add tile alone gives 3 + 1 - 1 = 3 picks; one image
                    // plus the add tile gives 2.
                    if (imageAdapter.getItemCount() < maxImageCount) {
                        openImagePicker(UpdateClickPointActivity.this, true, maxImageCount + 1 - imageAdapter.getItemCount());
                    } else if (imageAdapter.getItemCount() == maxImageCount &&
                            imageBeans.get(maxImageCount - 1).getType() == 1) {
                        // A full grid whose last tile is still the add tile has room for exactly
                        // one more image.
                        openImagePicker(UpdateClickPointActivity.this, true,1);
                    }
                } else {
                    EasyPermissions.requestPermissions(UpdateClickPointActivity.this, "拍照需要摄像头权限", 1002, cameraPermissions);
                }
            }

            @Override
            public void onImageDelete(int position) {
                // A full list whose last entry is not the add tile has no add tile at the end.
                // Removing one image then appends a new add tile, and a full refresh is used
                // because two positions change. Example: [a, b, c] with position 1 deleted gives
                // [a, c, add].
                if (imageBeans.size() == maxImageCount && imageBeans.get(maxImageCount - 1).getType() != 1) {
                    imageBeans.remove(position);
                    ImageBean imageBean = new ImageBean();
                    imageBean.setType(1);
                    imageBeans.add(imageBean);
                    imageAdapter.notifyDataSetChanged();
                } else {
                    // Otherwise the list is below maxImageCount or already ends with the add tile,
                    // so only the removed position is animated.
                    imageBeans.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }
            }
        }));
        recyclerView.addItemDecoration(new GridSpaceDecoration(this, 5, 3));
        // Three columns, matching the picker's span count and maxImageCount.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Later code changes imageBeans and then calls the adapter's notify methods to redraw the
        // grid.
        imageAdapter.setItems(imageBeans);
        recyclerView.setAdapter(imageAdapter);

        // The response is handled by TipListCallback, which receives this activity.
        Observable<JSONArray> request = ApiClient.getCommonService().fetchFontCategory();
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new TipListCallback(this));

        if (!isCreating) {
            // Edit mode loads the existing entry, and ClickPointLoadCallback receives this
            // activity to handle the result.
            ApiClient.getCommonService().fetchClickPointDetail(clickId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new ClickPointLoadCallback(this));
        } else { // 新建
            // A new entry starts with only the add tile, so the grid has something to tap.
            ImageBean imageBean = new ImageBean();
            imageBean.setType(1);
            imageBeans.add(imageBean);
            imageAdapter.setItems(imageBeans);
            imageAdapter.notifyDataSetChanged();
        }

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the publish button after every edit to the text.
                refreshPublishState(UpdateClickPointActivity.this);
            }
        });
    }

    /**
     * Opens the gallery for images only, in multi-select mode, requiring between 1 and
     * maxImageCount picks. The parameter shadows the field; callers pass the number of free slots.
     * Picks are compressed at quality 80 and passed to ImagePickCallback with the given activity,
     * and an empty selection is not returned.
     */
    public static void openImagePicker(final UpdateClickPointActivity activity, boolean withCamera, int maxImageCount) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureImageEngine.getInstance())
                .isPageStrategy(true)
                .isMaxSelectEnabledMask(true)
                .maxSelectNum(maxImageCount)
                .minSelectNum(1)
                .imageSpanCount(3)
                .isReturnEmpty(false)
                .isAndroidQTransform(false)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .isOriginalImageControl(false)
                .selectionMode(PictureConfig.MULTIPLE)
                .isPreviewImage(true)
                .isCamera(withCamera)
                .isZoomAnim(true)
                .isEnableCrop(false)
                .isCompress(true)
                .compressQuality(80)
                .synOrAsy(true)
                .queryMaxFileSize(4)
                .minimumCompressSize(800)
                .forResult(new ImagePickCallback(activity));
    }

    /**
     * Backing list for the image grid. Type 1 entries are the add tile; other entries hold an
     * image URL that is either remote (starting with http) or a local path.
     */
    public List<ImageBean> imageBeans = new ArrayList<>();


    /**
     * Create mode enables publishing only once the list holds at least two entries, which with the
     * add tile present means at least one image. Edit mode disables it only when there are fewer
     * than two entries and no text. Example: in create mode, [add] is disabled and [img, add] is
     * enabled; in edit mode, [add] with some text is enabled.
     */
    public static void refreshPublishState(UpdateClickPointActivity activity) {
        if (activity.isCreating) {
            if (activity.imageBeans.size() >= 2) {
                activity.tvPublish.setEnabled(true);
            } else {
                activity.tvPublish.setEnabled(false);
            }
        } else {
            if (activity.imageBeans.size() < 2 && TextUtils.isEmpty(activity.etContent.getText())) {
                activity.tvPublish.setEnabled(false);
            } else {
                activity.tvPublish.setEnabled(true);
            }
        }
    }
}
