// Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient: delivers Android LocationManager fixes as AMapLocations.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    /** The error code of a result delivered for lack of the location permission. */
    private static final int NO_PERMISSION = 12;
    /** The error code of a result delivered when the GPS provider is missing. */
    private static final int NO_PROVIDER = 13;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    private final LocationListener fixListener = location -> deliver(new AMapLocation(location));

    public AMapLocationClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * A running client switches to the new option at once.
     */
    public void setLocationOption(AMapLocationClientOption option) {
        if (option == null) {
            return;
        }
        this.option = option;
        if (started) {
            stopLocation();
            startLocation();
        }
    }

    /**
     * Listens to the GPS provider at the option's interval on the main looper; the last known fix,
     * if any, is delivered first. Without the location permission one result with error code 12 is
     * delivered instead.
     */
    public void startLocation() {
        if (started) {
            return;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        String provider = LocationManager.GPS_PROVIDER;
        try {
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, fixListener, Looper.getMainLooper());
            started = true;
            Location last = manager.getLastKnownLocation(provider);
            if (last != null) {
                final AMapLocation first = new AMapLocation(last);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (started) {
                            deliver(first);
                        }
                    }
                });
            }
        } catch (SecurityException e) {
            if (started) {
                started = false;
                manager.removeUpdates(fixListener);
            }
            deliverError(NO_PERMISSION, "the app may not read the location");
        } catch (IllegalArgumentException e) {
            deliverError(NO_PROVIDER, "定位服务不可用: " + provider);
        }
    }

    private void stopLocation() {
        if (!started) {
            return;
        }
        started = false;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(fixListener);
    }

    public void onDestroy() {
        stopLocation();
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
    }

    private void deliver(AMapLocation location) {
        AMapLocationListener l = listener;
        if (l != null) {
            l.onLocationChanged(location);
        }
    }

    private void deliverError(int code, String info) {
        final AMapLocation error = AMapLocation.failure(code, info);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                deliver(error);
            }
        });
    }
}
