package app.main.travel.common;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.ralvalor.travel.common.StepService;

/**
 * Starts step counting for a StepService: registers the service with the step-counter sensor,
 * or with the step detector when there is no counter, and records the choice in
 * StepService.sensorMode. Without either sensor nothing is registered and sensorMode stays -1.
 */
public final class StepSensorTask implements Runnable {

    public final StepService service;

    public StepSensorTask(StepService service) {
        this.service = service;
    }

    @Override
    public void run() {
        SensorManager sensorManager = (SensorManager) service.getSystemService(Context.SENSOR_SERVICE);
        service.sensorManager = sensorManager;
        if (sensorManager == null) {
            return;
        }
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        Sensor detector = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR);
        // Events arrive on the main thread, since no handler is given.
        if (counter != null) {
            StepService.sensorMode = Sensor.TYPE_STEP_COUNTER;
            sensorManager.registerListener(service, counter, SensorManager.SENSOR_DELAY_NORMAL);
        } else if (detector != null) {
            StepService.sensorMode = Sensor.TYPE_STEP_DETECTOR;
            sensorManager.registerListener(service, detector, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }
}
