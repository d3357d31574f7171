package app.ui.callbacks.match;

import android.content.Context;

import com.facebook.common.memory.PooledByteBuffer;

import java.io.File;

import app.picture.media.BaseImageLoadCallback;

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
        if (parent.activity.wvContent != null) {
            if (parent.activity.contentLoaded) {
                String script = d.a.a.a.a_2.j("javascript:setImage(")
                        .append(imageIndex).append(",'")
                        .append("file://").append(file.getAbsolutePath()).append("');").toString();
                try {
                    parent.activity.wvContent.evaluateJavascript(script, null);
                } catch (Exception e) {
                    parent.activity.wvContent.loadUrl(script);
                }
            } else {
                parent.activity.urlCache.put(imageIndex,
                        d.a.a.a.a_2.j("file://").append(file.getAbsolutePath()).toString());
            }
        }
    }

    @Override
    public void e(d.e.e.d_2<d.e.d.h.a_2<PooledByteBuffer>> dataSource) {}
}
