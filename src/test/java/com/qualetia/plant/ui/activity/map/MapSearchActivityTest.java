/*
 * Tests the map of nearby nurseries. The markers are read from the AMap map inside the map
 * container. Clicking a marker fills and shows the info panel, whose shop link starts
 * MyShopActivity for the shop owner's user id. A search with no match clears the markers and hides
 * the panel.
 */
package com.qualetia.plant.ui.activity.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.qualetia.plant.AppTest;
import com.qualetia.plant.R;
import com.qualetia.plant.map.Cluster.ClusterItem;
import com.qualetia.plant.ui.MainAty;
import com.qualetia.plant.ui.activity.shop.MyShopActivity;

import org.junit.Test;

import java.util.List;

/** nurseries near me on the map. */
public class MapSearchActivityTest extends AppTest {

    @Test
    @SuppressWarnings("unchecked")
    public void nearbyNurseriesAreMarkedAndOpenTheirShop() {
        login(USER, "12345678");
        MainAty main = start(MainAty.class, null);
        click(main, R.id.ly_location);
        MapSearchActivity m = next(main, MapSearchActivity.class);
        // The AMap MapView is the first child of the R.id.map container.
        AMap map = ((MapView) ((ViewGroup) m.findViewById(R.id.map)).getChildAt(0)).getMap();
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        Marker shop = markers.get(0);
        assertEquals("绿源苗圃", shop.getTitle());
        assertEquals(30.25, shop.getPosition().latitude, 1e-9);
        // Calls the activity's cluster click handler directly, passing the marker and the
        // ClusterItem list stored as its object.
        m.onClick(shop, (List<ClusterItem>) shop.getObject());
        assertEquals(View.VISIBLE, m.findViewById(R.id.markerInfoView).getVisibility());
        assertEquals("绿源苗圃", text(m, R.id.tv_name));
        assertTrue(text(m, R.id.tv_address).startsWith("浙江省 杭州市 西湖区"));
        click(m, R.id.tv_shop);
        Intent i = shadowOf(m).getNextStartedActivity();
        assertEquals(MyShopActivity.class.getName(), i.getComponent().getClassName());
        // The shop is opened by its owner's userId, 1.
        assertEquals("1", i.getStringExtra("userId"));
        EditText e = m.findViewById(R.id.et_search);
        e.setText("没有这家");
        // Sending IME_ACTION_SEARCH through onEditorAction runs the search the way the keyboard's
        // search key does.
        e.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        // With no match, every marker is removed and the info panel is gone.
        assertEquals(0, map.getMapScreenMarkers().size());
        assertEquals(View.GONE, m.findViewById(R.id.markerInfoView).getVisibility());
    }
}
