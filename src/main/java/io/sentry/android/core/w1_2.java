/*
 * Registers itself as the accelerometer's listener through the application's SensorManager; f must
 * be set before b for the missing-sensor warning to be logged.
 */
package io.sentry.android.core;

import android.app.Application;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/** Detects a shake of the device through its accelerometer; f is the logger. */
public final class w1_2 implements SensorEventListener {
    public ILogger f;
    private SensorManager sensorManager;

    /** Starts listening to the accelerometer of the application's device. */
    public void b(Application application) {
        sensorManager = (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
        // Either a missing SensorManager or a device without an accelerometer ends the same way: a
        // warning when f is set, and no listener.
        Sensor accelerometer = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            if (f != null) {
                f.log(SentryLevel.WARNING, "No accelerometer: shake detection is off.");
            }
            return;
        }
        // SENSOR_DELAY_NORMAL asks for the slowest of the platform's standard sampling rates.
        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
