/*
 * Opens one ObjectBox store named basic in an objectbox folder under the app files directory when
 * the class first loads, shared through store.
 */
package app.picture.media;

import a.w.y;

import com.ralvalor.travel.bean.MyObjectBox;

import io.objectbox.BoxStore;

import java.io.File;

public class ObjectBoxStore {

    public static final BoxStore store;

    static {
        store = MyObjectBox.builder().baseDirectory(new File(y.getContext().getFilesDir(), "objectbox")).name("basic").build();
    }


}
