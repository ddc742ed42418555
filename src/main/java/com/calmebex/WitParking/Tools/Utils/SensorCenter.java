/*
 * Reports a compass heading in degrees, computed from the accelerometer and the magnetometer. init
 * registers the sensor listeners, then records which device axes map to screen axes for the
 * current display rotation. Each accelerometer event stores its reading and, if a listener is set,
 * passes on the azimuth computed from the latest stored accelerometer and magnetic values.
 * Magnetic events only update their array, and gyroscope events arrive but are ignored. unregister
 * stops all of these updates.
 */
package com.calmebex.WitParking.Tools.Utils;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

public class SensorCenter {

	private static final String TAG = "SensorCenter";
	private Activity activity;
	private SensorManager sensorManager;
	private IListener<Float> listener;
	private final float[] accelerValues = new float[3];
	private final float[] magneticValues = new float[3];
	public SensorCenter init(Activity activity) {
		this.activity = activity;
		sensorManager = (SensorManager) activity
				.getSystemService(Context.SENSOR_SERVICE);
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
				SensorManager.SENSOR_DELAY_UI);
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE),
				SensorManager.SENSOR_DELAY_UI);
		initIn();
		return this;
	}

	private int axis_x;
	private int axis_y;
	private void initIn() {
		final WindowManager wm = (WindowManager) activity
				.getSystemService(Context.WINDOW_SERVICE);
		final int rotation = wm.getDefaultDisplay().getRotation();
		// Picks the remap pair for the rotation: at 90 degrees, device Y becomes screen X and
		// minus X becomes screen Y. The rotation is read only once, so a later screen rotation
		// needs another init.
		switch (rotation) {
		case Surface.ROTATION_90:
			axis_x = SensorManager.AXIS_Y;
			axis_y = SensorManager.AXIS_MINUS_X;
			break;
		case Surface.ROTATION_180:
			axis_x = SensorManager.AXIS_MINUS_X;
			axis_y = SensorManager.AXIS_MINUS_Y;
			break;
		default:
			axis_x = SensorManager.AXIS_X;
			axis_y = SensorManager.AXIS_Y;
			break;
		case Surface.ROTATION_270:
			axis_x = SensorManager.AXIS_MINUS_Y;
			axis_y = SensorManager.AXIS_X;
			break;
		}
	}

	public void registerOrientationListener(IListener<Float> newListener) {
		listener = newListener;
	}

	private float getAngle() {
		float[] R = new float[9];
		// The inclination matrix is not needed, so null is passed for it.
		SensorManager.getRotationMatrix(R, null, accelerValues, magneticValues);
		float[] putOutR = new float[9];
		SensorManager.remapCoordinateSystem(R, axis_x, axis_y, putOutR);
		float[] values = new float[3];
		SensorManager.getOrientation(putOutR, values);
		// values[0] is the azimuth in radians, from -pi to pi, so the result lies between -180 and
		// 180 degrees.
		return (float) Math.toDegrees(values[0]);
	}

	public void unregister() {
		try {
			// Calling this before init leaves sensorManager null; the resulting exception is
			// caught and logged.
			sensorManager.unregisterListener(sensorListener);
		} catch (Exception e) {
			Log.e(TAG, "unregister: ", e);
		}

	}

	private final SensorEventListener sensorListener = new SensorEventListener() {
		@Override
		public void onSensorChanged(SensorEvent event) {
			switch (event.sensor.getType()) {
			case Sensor.TYPE_ACCELEROMETER:
				System.arraycopy(event.values, 0, accelerValues, 0, 3);
				// Only accelerometer events trigger a report, so the callback rate follows that
				// sensor.
				if (listener != null) {
					listener.onCall(getAngle());
				}
				break;
			case Sensor.TYPE_MAGNETIC_FIELD:
				System.arraycopy(event.values, 0, magneticValues, 0, 3);
				break;
			}
		}

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {

		}
	};
}
