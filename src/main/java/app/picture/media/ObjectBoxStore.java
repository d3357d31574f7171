package app.picture.media;

import a.w.y;

import com.ralvalor.travel.bean.MyObjectBox;

import io.objectbox.BoxStore;

import java.io.File;

public class ObjectBoxStore {

    public static final BoxStore store;

    static {
        // Opened once when the class is first loaded; the database lives in the files directory
        // under objectbox/basic.
        e.a.c_2 builder = MyObjectBox.builder();
        String dbName = "objectbox";
        File baseDirectory = new File(y.J().getFilesDir(), "objectbox");
        // directory is read once before any assignment, so every later check sees the builder's
        // original state.
        File directory = builder.b;
        if (directory != null) {
            throw new IllegalArgumentException("Already has directory, cannot assign base directory");
        }
        builder.c = baseDirectory;
        if (directory != null) {
            throw new IllegalArgumentException("Already has directory, cannot assign name");
        }
        builder.d = "basic";
        if (directory == null) {
            if ("basic" != null) {
                dbName = "basic";
            }
            builder.d = dbName;
            builder.b = baseDirectory != null ? new File(baseDirectory, dbName) : new File(dbName);
        }
        store = new BoxStore(builder);
    }


}
