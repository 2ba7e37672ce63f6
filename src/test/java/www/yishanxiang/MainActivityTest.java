package www.yishanxiang;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pridavan.dyzx.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void opensItsFourTabsFromTheServersData() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.idle();
        assertTrue(server.requests().contains("/app/newHome"));
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("家庭教育第一课"));

        List<View> tabs = new ArrayList<>();
        byType(activity.getWindow().getDecorView(), "TabItemView", tabs);
        for (int i = 0; i < 4; i++) {
            tabs.get(i).performClick();
            server.idle();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown.add(f);
                }
            }
            assertEquals(1, shown.size());
        }
    }

    private static void byType(View v, String simpleName, List<View> out) {
        if (v.getClass().getSimpleName().equals(simpleName)) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                byType(((ViewGroup) v).getChildAt(i), simpleName, out);
            }
        }
    }
}
