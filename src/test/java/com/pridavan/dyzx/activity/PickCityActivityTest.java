/*
 * Checks the city picker without a server. setUp opens PickCityActivity as a pick for a located
 * city and lets the main looper lay out its lists. Each test then taps the first row of the full
 * list or of the search results and reads the result the activity sets. assertCityReturned checks
 * the result code and the three extras the calling screen reads.
 */
package com.pridavan.dyzx.activity;

import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milavia.pickcity.ItemCityHolder;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.PickCityView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class PickCityActivityTest {

    /**
     * Built fresh in setUp for every test.
     */
    private PickCityActivity activity;

    @Before
    public void setUp() {
        // What SplashActivity sets up before any current-generation screen opens.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // Extras as ActionNewActivity passes them for a located city (request 100).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickCityActivity.class);
        intent.putExtra("currCity", "深圳市");
        intent.putExtra("currCityId", "440300");
        intent.putExtra("isLocationSucc", true);
        intent.putExtra("isCurrCity", "1");
        activity = Robolectric.buildActivity(PickCityActivity.class, intent).setup().get();
        // Runs posted work so the RecyclerView binds its rows; firstRow can only find rows that
        // are bound.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void cityTappedInTheListIsReturned() {
        TextView row = firstRow(R.id.rv_city_list);
        assertEquals("北京市", row.getText().toString());
        row.performClick();

        assertCityReturned("北京市", "110100");
    }

    @Test
    public void searchKeepsChineseAndReturnsTheCityFound() {
        EditText seekEdit = find(activity.getWindow().getDecorView(), PickCityView.class).seekEdit;
        // The Latin letters are removed and the Chinese kept, which the next assert checks once
        // the looper has run the posted work.
        seekEdit.setText("sh上海");
        ShadowLooper.idleMainLooper();
        assertEquals("上海", seekEdit.getText().toString());

        TextView row = firstRow(R.id.rv_seek_city_list);
        assertEquals("上海市", row.getText().toString());
        row.performClick();

        assertCityReturned("上海市", "310100");
    }

    private TextView firstRow(int listId) {
        RecyclerView list = activity.findViewById(listId);
        // findViewHolderForAdapterPosition returns null when position 0 is not bound, and the test
        // would then fail here.
        return ((ItemCityHolder) list.findViewHolderForAdapterPosition(0)).getTvCityName();
    }

    /** Read as ActionNewActivity.onActivityResult reads it. */
    private void assertCityReturned(String city, String cityId) {
        // The fixed result code expected for a picked city.
        assertEquals(70179, shadowOf(activity).getResultCode());
        Intent data = shadowOf(activity).getResultIntent();
        assertEquals(city, data.getStringExtra("currCity"));
        assertEquals(cityId, data.getStringExtra("currCityId"));
        // The picked city comes back marked as not the current one, although the screen was opened
        // with isCurrCity 1.
        assertEquals("0", data.getStringExtra("isCurrCity"));
    }
}
