/*
 * A service that cannot be bound: onBind returns null, so bindService clients never get an
 * interface.
 */
package com.ralvalor.playkit.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MediaPlayerService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
