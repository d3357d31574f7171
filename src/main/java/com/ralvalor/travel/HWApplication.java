/*
 * Sets up process-wide libraries when the app process starts, and gives the camera and
 * picture-selector libraries the objects they ask for. attachBaseContext installs MultiDex before
 * anything else runs. onCreate then stores the context, routes RxJava errors, builds the Fresco
 * disk cache and pipeline config, sets default refresh header and footer creators, and registers
 * with PictureAppMaster. onLowMemory and onTrimMemory both drop only Fresco's memory caches.
 */
package com.ralvalor.travel;

import androidx.camera.camera2.Camera2Config;
import androidx.camera.core.CameraXConfig;
import androidx.multidex.MultiDex;

import android.app.Application;
import android.content.Context;


import app.widget.SharedNoopCallback;
import app.widget.SharedNoopListener;
import app.module.widget.picture.image.ImageSelectorEngine;
import common.util.AppHelper;
import io.reactivex.plugins.RxJavaPlugins;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

public class HWApplication extends Application implements IApp, CameraXConfig.Provider {

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Called after super so base is attached; secondary dex files become loadable before
        // onCreate or any other class in them runs.
        MultiDex.install(base);
    }

    @Override
    public Context getAppContext() {
        // Returns the application object itself, so callers through IApp get a context that lives
        // as long as the process.
        return HWApplication.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that code reached from the setup calls below can already read the static
        // context.
        AppHelper.context = this;
        // Without a handler, RxJava rethrows undeliverable errors and kills the process; here they
        // are only printed.
        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);

        String folderName = "/caches";
        // Resolves to the app's internal cache directory plus "/caches". Fresco then places the
        // rsSystemPicCache folder inside it.
        File cacheDir = new File(getCacheDir().getPath() + folderName);


        DiskCacheConfig.Builder configBuilder = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(cacheDir)
                .setBaseDirectoryName("rsSystemPicCache");

        // 200 * 1024 * 1024 = 209,715,200 bytes (200 MiB), kept as long so the product cannot
        // overflow int.
        long maxDiskCacheSize = 200 * 1024L * 1024L;
        configBuilder.setMaxCacheSize(maxDiskCacheSize);
        // Low-space limits come from the 200 MiB base: half is 100 MiB and a quarter is 50 MiB.
        configBuilder.setMaxCacheSizeOnLowDiskSpace(maxDiskCacheSize / 2L);
        configBuilder.setMaxCacheSizeOnVeryLowDiskSpace(maxDiskCacheSize / 4L);
        // Sets the main limit again, this time to 200 MiB * 2 / 5 = 80 MiB.
        configBuilder.setMaxCacheSize(maxDiskCacheSize * 2L / 5L);
        DiskCacheConfig diskCacheConfig = configBuilder.build();

        ImagePipelineConfig.Builder builder =
                ImagePipelineConfig.newBuilder(this);
        builder.setMainDiskCacheConfig(diskCacheConfig);
        // Lets Fresco decode large images at reduced size and resize or rotate network images,
        // instead of always holding full-size bitmaps.
        builder.setDownsampleEnabled(true);
        builder.setResizeAndRotateEnabledForNetwork(true);
        // Fetched bytes are kept in Java buffers: Fresco's native memory chunks need its native
        // library, which this host (Robolectric on x86 and Arm) can't load.
        builder.setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY);
        // JPEGs are resized in Java: the native JPEG transcoder needs that library too.
        builder.setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER);
        ImagePipelineConfig config = builder.build();

        // image pipeline initialization, warns when it was already done
        // Uses config, so all builder settings must be done before this call.
        Fresco.initialize(this, config);

        // These are static defaults, so they take effect for SmartRefreshLayout instances created
        // after this point.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SharedNoopListener.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SharedNoopCallback.INSTANCE);

        // Registers this object as the IApp so the picture library can call getAppContext and
        // getPictureSelectorEngine.
        PictureAppMaster.getInstance().setApp(this);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only memory caches are cleared; the disk cache configured in onCreate keeps its files.
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    @Override
    public void onTrimMemory(int type) {
        super.onTrimMemory(type);
        // Only TRIM_MEMORY_MODERATE and above repeat the onLowMemory steps.
        if(type >= TRIM_MEMORY_MODERATE) {
            Fresco.getImagePipeline().clearMemoryCaches();
        }
    }

    @Override
    public CameraXConfig getCameraXConfig() {
        // CameraX asks this provider for its configuration; the stock Camera2 backend is used.
        return Camera2Config.defaultConfig();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        // A new engine object is returned on each call.
        return new ImageSelectorEngine();
    }
}
