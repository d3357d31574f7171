/*
 * Carries one file to BaseImageLoadCallback.handleFile, packaged as a Runnable so the call can be
 * scheduled on any executor or handler.
 */
package app.picture.media;

import java.io.File;

public final class DeleteFileTask implements Runnable {

    public final BaseImageLoadCallback owner;
    public final File file;

    public DeleteFileTask(BaseImageLoadCallback owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        owner.handleFile(this.file);
    }
}
