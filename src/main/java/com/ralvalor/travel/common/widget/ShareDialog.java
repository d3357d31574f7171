package com.ralvalor.travel.common.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import app.sport.listeners.ShareActionListener;
import app.sport.listeners.ShareDialogCallback;
import app.ui.dialog.callback.BottomDialog;
import app.ui.dialog.callback.SharePlatformListener;
import app.ui.dialog.callback.WebPageShareCallback;

/**
 * Bottom dialog listing the share platforms (WeChat, QQ, Weibo). A tap shares through ShareSDK
 * and closes the dialog. What is shared depends on {@link #callback}: a ShareDialogCallback of
 * the sport screens carries a picture, which is shared as an image; otherwise the web page given
 * by the share fields is shared.
 */
public class ShareDialog extends BottomDialog {

    /**
     * Marks what the dialog shares; see the class comment.
     */
    public interface ShareCallback {
    }

    public static final String[] PLATFORMS = {Wechat.NAME, QQ.NAME, SinaWeibo.NAME};

    public static final String[] PLATFORM_LABELS = {"微信", "QQ", "微博"};

    public ShareCallback callback;

    public String shareTitle;

    public String shareDescription;

    /**
     * Address of the shared web page.
     */
    public String shareUrl;

    /**
     * Address of the picture shown with the web page.
     */
    public String shareImageUrl;

    public ShareDialog(Context context) {
        super(context);
        callback = new WebPageShareCallback(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout platforms = new LinearLayout(context);
        platforms.setOrientation(LinearLayout.HORIZONTAL);
        int padding = dp2px(20);
        platforms.setPadding(0, padding, 0, padding);
        for (int i = 0; i < PLATFORMS.length; i++) {
            final String platform = PLATFORMS[i];
            TextView item = newItem(PLATFORM_LABELS[i]);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    share(platform);
                }
            });
            platforms.addView(item, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(platforms);

        TextView cancel = newItem("取消");
        cancel.setPadding(0, dp2px(14), 0, dp2px(14));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public TextView newItem(String label) {
        TextView item = new TextView(getContext());
        item.setText(label);
        item.setGravity(Gravity.CENTER);
        item.setTextColor(Color.parseColor("#333333"));
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return item;
    }

    /**
     * Shares to the platform with the given ShareSDK name and closes the dialog.
     */
    public void share(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        Platform.ShareParams params = new Platform.ShareParams();
        PlatformActionListener listener;
        if (callback instanceof ShareDialogCallback) {
            ShareDialogCallback imageCallback = (ShareDialogCallback) callback;
            params.setShareType(Platform.SHARE_IMAGE);
            params.setImageData(imageCallback.bitmap);
            listener = new ShareActionListener(imageCallback.activity);
        } else {
            params.setShareType(Platform.SHARE_WEBPAGE);
            params.setTitle(shareTitle);
            params.setText(shareDescription);
            params.setUrl(shareUrl);
            // QQ takes the page address as the title link.
            params.setTitleUrl(shareUrl);
            params.setImageUrl(shareImageUrl);
            listener = new SharePlatformListener(this);
        }
        platform.setPlatformActionListener(listener);
        platform.share(params);
        dismiss();
    }

    public int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }
}
