package app.picture.media;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.memory.PooledByteBufferInputStream;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Receives an image fetched by y.downloadImage: writes the encoded bytes to the file it chose
 * and hands that file to onFileReady on the main thread. Subclasses also say what a failed fetch
 * does (onFailureImpl).
 */
public abstract class BaseImageLoadCallback extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

    public final Context context;

    /**
     * Where the image is stored; set by y.downloadImage before the fetch starts.
     */
    public File file;

    public BaseImageLoadCallback(Context context) {
        this.context = context;
    }

    /**
     * Called on the main thread with the stored image file.
     */
    public abstract void onFileReady(File file);

    /**
     * Delivers a stored file to onFileReady. A missing or empty file is not delivered; an empty
     * one is deleted.
     */
    public void handleFile(File file) {
        if (file.exists() && file.length() > 0) {
            onFileReady(file);
        } else {
            file.delete();
        }
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!dataSource.isFinished()) {
            return;
        }
        CloseableReference<PooledByteBuffer> reference = dataSource.getResult();
        if (reference == null) {
            return;
        }
        // The bytes go to a temporary file that replaces the target only when complete, so a
        // broken download never counts as a cached image.
        File temp = new File(file.getPath() + ".part");
        try (InputStream in = new PooledByteBufferInputStream(reference.get());
             OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            temp.delete();
            return;
        } finally {
            CloseableReference.closeSafely(reference);
        }
        if (file.exists()) {
            file.delete();
        }
        if (!temp.renameTo(file)) {
            temp.delete();
            return;
        }
        new Handler(Looper.getMainLooper()).post(new DeleteFileTask(this, file));
    }
}
