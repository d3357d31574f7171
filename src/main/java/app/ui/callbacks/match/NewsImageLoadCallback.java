package app.ui.callbacks.match;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;

import java.io.File;

import app.picture.media.BaseImageLoadCallback;
import app.helper.CommonUtils;

public class NewsImageLoadCallback extends BaseImageLoadCallback {

    public final NewsDetailDataCallback parent;
    public final int imageIndex;

    public NewsImageLoadCallback(NewsDetailDataCallback parent, Context context, int imageIndex) {
        super(context);
        this.parent = parent;
        this.imageIndex = imageIndex;
    }

    @Override
    public void onFileReady(File file) {
        // Nothing happens while the activity's WebView field is null.
        if (parent.activity.wvContent != null) {
            // contentLoaded is set by NewsDetailWebViewClient.onPageFinished. Before that the page
            // cannot run setImage yet, so the path is parked.
            if (parent.activity.contentLoaded) {
                String script = CommonUtils.newStringStringBuilder("javascript:setImage(")
                        .append(imageIndex).append(",'")
                        .append("file://").append(file.getAbsolutePath()).append("');").toString();
                try {
                    parent.activity.wvContent.evaluateJavascript(script, null);
                } catch (Exception e) {
                    parent.activity.wvContent.loadUrl(script);
                }
            } else {
                // The entry is keyed by image index, matching the image<index> element the replay
                // targets.
                parent.activity.urlCache.put(imageIndex,
                        CommonUtils.newStringStringBuilder("file://").append(file.getAbsolutePath()).toString());
            }
        }
    }

    @Override
    public void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {}
}
