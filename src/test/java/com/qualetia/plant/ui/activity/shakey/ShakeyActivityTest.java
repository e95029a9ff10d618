/*
 * Registers an accelerometer and reaches the shake screen through the home banner. It then feeds
 * sensor events into the screen's own SensorManager and checks the result text. A reading of
 * gravity alone leaves the prompt, and one strong reading counts a single shake.
 */
package com.qualetia.plant.ui.activity.shakey;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.ui.MainAty;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSensor;

/** the shake screen, opened by the home banner of type 4. */
public class ShakeyActivityTest extends AppTest {

    /**
     * Builds one accelerometer event with the given x, y and z and delivers it to every listener
     * registered on that manager.
     */
    private static void move(SensorManager sm, float x, float y, float z) {
        SensorEvent e = org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, y, z}).build();
        shadowOf(sm).sendSensorEventToListeners(e);
    }

    @Test
    public void bannerOpensItAndAStrongShakeCountsButAStillPhoneDoesNot() {
        SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer must be added before the screens start, so the shake screen finds a
        // default sensor to listen to.
        shadowOf(sm).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        MainAty main = start(MainAty.class, null);
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.iv_header)).getChildAt(0);
        // The banner loads asynchronously; the test waits for all 4 pages before moving to page 1.
        await(() -> banner.getAdapter() != null && banner.getAdapter().getCount() == 4);
        banner.setCurrentItem(1);
        settle();
        // Clicks the pager's last child, which is the page just brought into view.
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        ShakeyActivity shake = next(main, ShakeyActivity.class);
        SensorManager own = (SensorManager) shake.getSystemService(Context.SENSOR_SERVICE);
        // Only gravity on z, a phone at rest, leaves the prompt unchanged.
        move(own, 0, 0, 9.8f);
        assertEquals("摇动手机试试", text(shake, R.id.tv_result));
        move(own, 15, 5, 9.8f);
        // Adding 15 on x and 5 on y counts exactly one shake.
        assertEquals("摇到了！已摇1次", text(shake, R.id.tv_result));
    }
}
