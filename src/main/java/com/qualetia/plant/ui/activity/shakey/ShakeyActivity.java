/*
 * Counts shakes of the device. initData fetches the sensor service, onResume registers for
 * accelerometer readings at UI rate, and onPause unregisters them. onSensorChanged turns strong
 * readings into a running count shown in the result text. The count and the last shake time live
 * in fields for the whole life of the activity instance.
 */
package com.qualetia.plant.ui.activity.shakey;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Bind;

import com.qualetia.plant.R;
import com.qualetia.plant.base.BaseAty;

/**
 * 摇一摇
 */
public class ShakeyActivity extends BaseAty implements SensorEventListener {

    @Bind(R.id.toolbar)
    Toolbar mToolbar;
    @Bind(R.id.tv_result)
    TextView tvResult;

    /**
     * onResume and onPause use this, so initData must have set it before they run.
     */
    private SensorManager sensorManager;
    /**
     * lastTime and count only start over when a new activity instance is created.
     */
    private long lastTime = 0;
    private int count = 0;

    @Override
    public void onNetChanged(boolean isNetConnect) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shakey;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "摇一摇");
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public void requestData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        long now = System.currentTimeMillis();
        // 加速度超过约1.5g视为一次摇动,两次间隔至少1秒
        if (x * x + y * y + z * z > 225 && now - lastTime > 1000) {
            lastTime = now;
            count++;
            tvResult.setText("摇到了！已摇" + count + "次");
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
