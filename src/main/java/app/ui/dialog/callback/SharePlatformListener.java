/*
 * Result listener for share platforms that only logs. Success and cancel go to CommonUtils.debug
 * with a label, the result code and "share". Errors are written with Log.d under the tag "share"
 * together with the throwable's message. The dialog passed to the constructor is not kept.
 */
package app.ui.dialog.callback;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralvalor.travel.common.widget.ShareDialog;

import app.helper.CommonUtils;

import java.util.HashMap;

/**
 * 分享平台的结果回调
 */
public class SharePlatformListener implements PlatformActionListener {

    public SharePlatformListener(ShareDialog dialog) {
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        CommonUtils.debug("onComplete i:", i, "share");

    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        Log.d("share", CommonUtils.newStringIntegerStringBuilder("onError i :", i, " ").append(throwable.getMessage()).toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        CommonUtils.debug("onCancel i:", i, "share");
    }
}
