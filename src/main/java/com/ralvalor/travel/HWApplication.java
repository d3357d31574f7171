package com.ralvalor.travel;

import a.d.b.z1;
import a.t.a_2;

import android.app.Application;
import android.content.Context;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.widget.SharedNoopCallback;
import app.widget.SharedNoopListener;
import app.module.widget.picture.image.ImageSelectorEngine;

import com.facebook.drawee.view.SimpleDraweeView;
import com.luck.picture.lib.app.IApp;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.engine.PictureSelectorEngine;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import d.e.b.b.b_2;
import d.e.d.d.h_2;
import d.e.g.a.a.e_2;
import d.e.i.e.i_2;
import d.e.i.e.k_2;
import d.e.i.e.m_2;
import d.e.i.e.n;
import d.e.k.l.c_2;

import java.io.File;
import java.lang.reflect.InvocationTargetException;

/**
 * Application entry; also provides the picture library's context and engine and the camera config.
 */
public class HWApplication extends Application implements IApp, z1.b_2 {
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        a_2.e(base);
    }

    @Override
    public Context getAppContext() {
        return HWApplication.this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Errors reaching this handler are only printed.
        e.b.p.a_2.a_4 = Throwable::printStackTrace;

        String folderName = "/caches";
        // Lives under getCacheDir(), so the system may delete it when storage runs low.
        File cacheDir = new File(getCacheDir().getPath() + folderName);


        b_2.b_3 configBuilder =
                new b_2.b_3(this, null);
        configBuilder.b = new h_2(cacheDir);
        configBuilder.a_4 = "rsSystemPicCache";

        // 200 * 1024 * 1024 = 209,715,200 bytes; the next two limits are half (100 MiB) and a
        // quarter (50 MiB).
        long maxDiskCacheSize = 200 * 1024L * 1024L;
        configBuilder.c = maxDiskCacheSize;
        configBuilder.d = maxDiskCacheSize / 2L;
        configBuilder.e = maxDiskCacheSize / 4L;
        configBuilder.c = maxDiskCacheSize * 2L / 5L;
        b_2 diskCacheConfig = configBuilder.a();

        k_2.a_2 builder =
                new k_2.a_2(this, null);
        builder.c = diskCacheConfig;
        builder.b = true;
        builder.d = true;
        k_2 config = new k_2(builder, null);

        // image pipeline initialization, warns when it was already done
        d.e.i.q.b_2.b();
        if (d.e.g.a.a.b_2.b) {
            d.e.d.e.a_2.j(d.e.g.a.a.b_2.class,
                    "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!");
        } else {
            d.e.g.a.a.b_2.b = true;
        }
        n.a = true;
        // native code is loaded through reflection when not loaded yet
        if (!d.e.k.l.a_2.b()) {
            d.e.i.q.b_2.b();
            try {
                // Any reflective failure, including init itself throwing, takes the catch branch
                // instead of stopping startup.
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                        .getMethod("init", Context.class).invoke(null, this);
            } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException ex) {
                d.e.k.l.a_2.a(new c_2());
            } finally {
                d.e.i.q.b_2.b();
            }
        }
        Context applicationContext = getApplicationContext();
        // Uses config, so all builder settings must be done before this call.
        m_2.l(config);
        d.e.i.q.b_2.b();
        // Both static fields get one shared instance built on the application context.
        SimpleDraweeView.h = d.e.g.a.a.b_2.a = new e_2(applicationContext);
        d.e.i.q.b_2.b();
        d.e.i.q.b_2.b();

        // Process-wide defaults, set before any SmartRefreshLayout can be inflated.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(SharedNoopListener.INSTANCE);
        SmartRefreshLayout.setDefaultRefreshFooterCreator(SharedNoopCallback.INSTANCE);

        // Lets the picture library reach getAppContext and getPictureSelectorEngine.
        PictureAppMaster.getInstance().setApp(this);
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        i_2 imagePipeline = m_2.f().e();
        d.e.i.e.h_2 filter = new d.e.i.e.h_2(imagePipeline);
        imagePipeline.e.b(filter);

        imagePipeline.f.b(filter);
    }

    @Override
    public void onTrimMemory(int type) {
        super.onTrimMemory(type);
        // Only level 60 (TRIM_MEMORY_MODERATE) and above repeat the onLowMemory steps.
        if(type >= 60) {
            i_2 imagePipeline = m_2.f().e();
            d.e.i.e.h_2 filter = new d.e.i.e.h_2(imagePipeline);
            imagePipeline.e.b(filter);

            imagePipeline.f.b(filter);
        }
    }

    @Override
    public z1 getCameraXConfig() {
        return AppCompatDelegateImpl.i_2.H();
    }

    @Override
    public PictureSelectorEngine getPictureSelectorEngine() {
        return new ImageSelectorEngine();
    }
}
