/*
 * Runs a camera shot or gallery pick through UCrop and hands the cropped file's path to callback.
 * launchCamera stores the capture target in outputUri and starts request 2002. The host activity
 * must forward its onActivityResult here: 2002 crops outputUri, 2003 crops the picked uri, and
 * UCrop's own result is turned into a path by deliverPath. Request 2003 is handled here but not
 * started here.
 */
package app.picture.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;
import com.ralvalor.travel.R;

import java.io.File;
import java.io.IOException;

public class CameraCropHelper {

    public interface PathCallback{
        void onPathSelected(String path);
    }

    public Context context;
    public AppCompatActivity activity;

    /**
     * Set by launchCamera and read on result 2002; if that result arrives before launchCamera has
     * run on this object, it is null.
     */
    public Uri outputUri;

    public PathCallback callback;

    public CameraCropHelper(AppCompatActivity activity) {
        this.activity = activity;
        this.context = activity;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){

        // Any result other than RESULT_OK, such as a cancel, is ignored, so callback is not
        // called.
        if(resultCode==Activity.RESULT_OK){

            switch (requestCode){

                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    if (resultUri != null) {
                        deliverPath(resultUri);
                    }
                    break;
                case 2002: //camera
                    startCrop(outputUri);
                    break;
                case 2003: //gallery
                    startCrop(data.getData());
                    break;
            }
        }
    }

    public final void deliverPath(Uri uri){

        String path=null;

        // A uri with an authority is treated as a content uri and its DATA column is queried; a
        // file uri has none, so its path is used directly.
        if(!TextUtils.isEmpty(uri.getAuthority())){
            Cursor cursor=activity.getContentResolver()
                    .query(uri,new String[]{MediaStore.Images.Media.DATA},null,null,null);

            if(cursor==null){
                return;
            }

            cursor.moveToFirst();

            path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));

            cursor.close();

        }else {
            path=uri.getPath();
        }

        if(callback!=null)callback.onPathSelected(path);

    }

    public final void startCrop(Uri uri){

        // Each crop writes to the same CropImage.jpg in the cache folder, replacing the last one;
        // 16 by 16 gives a 1:1 square.
        UCrop cropper=UCrop.of(uri,Uri.fromFile(new File(activity.getCacheDir(),"CropImage.jpg")));
        cropper.withAspectRatio(16,16);

        UCrop.Options options = new UCrop.Options();
        options.setStatusBarColor(ContextCompat.getColor(context, R.color.colorPrimaryDark));
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(90);
        options.setHideBottomControls(true);

        cropper.withOptions(options);

        cropper.start(activity);
    }

    public void launchCamera() {

        Intent i=new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {

            String filePath=context.getFilesDir().getAbsolutePath() + File.separator + "cover.jpg";
            File avatarFile=new File(filePath);

            try {

                // The old cover.jpg is deleted and an empty one created each time; if that fails,
                // the camera is not started.
                if(avatarFile.exists()){
                    avatarFile.delete();
                }
                avatarFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // From API 24 a file uri in an intent throws FileUriExposedException, so a content uri
            // is made instead; the authority must match a FileProvider declared as
            // packageName.fileProvider.
            outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileProvider", avatarFile);

            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            i.putExtra( MediaStore.EXTRA_OUTPUT,outputUri);

            activity.startActivityForResult(i,2002);
        } else {

            // Before API 24 a plain file uri is passed, so the file lies in the app's external files
            // folder, which the camera app can write; it is not created in advance.
            File avatarFile=new File(context.getExternalFilesDir(null),"cover.jpg");
            outputUri= Uri.fromFile(avatarFile);

            i.putExtra(MediaStore.EXTRA_OUTPUT,outputUri);
            activity.startActivityForResult(i,2002);
        }

    }

}
