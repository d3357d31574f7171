/*
 * Counts steps from either a cumulative step counter or a per-step detector, chosen by the static
 * sensorMode. It reports the running total to a listener, which bound clients can set after
 * reaching the service through StepBinder.
 */
package com.ralvalor.travel.common;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.IBinder;

import app.helper.CommonUtils;
import app.main.travel.common.StepSensorTask;

/**
 * 计步器
 */
public class StepService extends Service implements SensorEventListener {

    /**
     * 当前使用的计步传感器类型
     */
    public static int sensorMode = -1;

    public StepListener listener;
    public SensorManager sensorManager;
    public StepBinder binder = new StepBinder();
    public int stepCount;

    /**
     * 是否初始化过传感器
     */
    public boolean initialized = false;

    /**
     * 初始步数
     */
    public int initialStep = 0;

    /**
     * 上次相对初始步数的增量
     */
    public int lastStep = 0;

    @Override
    public IBinder onBind(Intent intent) {

        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public void onCreate() {

        super.onCreate();

        new Thread(new StepSensorTask(this)).start();
    }

    public interface StepListener {

        void onStep(int step);
    }


    public class StepBinder extends Binder {

        public StepService getService() {
            return StepService.this;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        int tempStep;

        // sensorMode starts at -1, which matches neither branch, so events leave stepCount
        // unchanged until it is set; the listener is still called.
        if (sensorMode == Sensor.TYPE_STEP_COUNTER) {
            tempStep = (int) event.values[0];

            // The first counter reading only sets the baseline and adds nothing. Example: readings
            // 1000, 1005 and 1008 add 0, 5 and 3, leaving lastStep at 8.
            if (!initialized) {
                //记录第一次的步数
                initialStep = tempStep;
                initialized = true;
            } else {
                int increase = tempStep - initialStep - lastStep;
                stepCount += increase;
                lastStep = tempStep - initialStep;
            }
            CommonUtils.debug("tempStep", tempStep, "StepService");
        } else if (sensorMode == Sensor.TYPE_STEP_DETECTOR) {
            // Each detector event reporting 1.0 adds exactly one step.
            if (event.values[0] == 1.0) {
                stepCount++;
            }
        }
        if (listener != null) {
            listener.onStep(stepCount);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
