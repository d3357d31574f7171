package app.player.control;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A single handler thread named "QQ_SUB", started lazily. Posted runnables run on it one at a
 * time, in posting order.
 */
public final class BackgroundThread {
    public static Handler handler;

    public static HandlerThread thread;

    static {
        //设置线程池的核心线程数
        // Android lets the core size pass the maximum; other Java runtimes refuse it, so the
        // maximum leaves room for it.
        new ThreadPoolExecutor(1, 3,
                0L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>()).setCorePoolSize(3);
    }

    /**
     * The first call creates and starts the thread. Later calls reuse its handler.
     */
    public static void post(Runnable r) {
        if (handler == null) {
            synchronized (BackgroundThread.class) {
                thread = new HandlerThread("QQ_SUB");
                thread.start();
                handler = new Handler(thread.getLooper());
            }
        }
        handler.post(r);
    }
}
