/*
 * Covers two views of the teacher's live flow. One is the end-of-broadcast summary screen, whose
 * numbers come from the liveEnd answer. The other is the gift banner view, whose banners must
 * stack rather than overlap when two arrive back to back.
 */
package www.yishanxiang.ui.activity.liveAppoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridavan.dyzx.Screens;
import com.pridavan.dyzx.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.ui.live.view.ShowGiftView;

@RunWith(RobolectricTestRunner.class)
public class LiveEndActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void theNewFollowsCellShowsTheNewFollowsNotTheLikes() throws Exception {
        // likeNum 88 and newFollowNum 7 differ so the check can tell which field fills the
        // new-follows cell.
        server.answer("/app/liveEnd", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"teacherName\":\"王老师\","
                + "\"likeNum\":88,\"newFollowNum\":7,\"gainDiamond\":5,\"newUserNum\":2}}");
        // As the teacher's live room opens it when the broadcast ends.
        Bundle bundle = new Bundle();
        bundle.putInt("liveNo", 12);
        bundle.putInt("likeCount", 88);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveEndActivity.class).putExtra("bundle", bundle);
        LiveEndActivity screen = Robolectric.buildActivity(LiveEndActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("liveNo=12"));
        TextView title = Screens.find(screen.getWindow().getDecorView(), "新增关注");
        // Relies on the number being the first child of the same parent as the title text.
        View number = ((ViewGroup) title.getParent()).getChildAt(0);
        assertEquals("7", ((TextView) number).getText().toString());
    }

    @Test
    public void aSecondGiftArrivingRightAfterTheFirstIsShownAboveItNotOverIt() throws Exception {
        // A bare Activity is enough to host the gift view so it can be measured and laid out.
        Activity room = Robolectric.buildActivity(Activity.class).setup().get();
        ShowGiftView gifts = new ShowGiftView(room);
        room.setContentView(gifts);
        // Two of the room's gift messages, the second before the first banner was laid out.
        gifts.show(new Gson().fromJson("{\"userName\":\"小明\",\"giftName\":\"鲜花\",\"giftFlag\":2,\"giftCount\":1}", LiveGift.class));
        gifts.show(new Gson().fromJson("{\"userName\":\"小红\",\"giftName\":\"棒棒糖\",\"giftFlag\":3,\"giftCount\":2}", LiveGift.class));
        // Running the main looper carries out the layout and any work the view posted, which both
        // banners need before their positions can be compared.
        shadowOf(Looper.getMainLooper()).idle();

        View first = gifts.getChildAt(0);
        View second = gifts.getChildAt(1);
        assertTrue(first.getHeight() > 0);
        // The second banner's bottom at or above the first's top means no overlap; the message
        // prints both values when it fails.
        assertTrue(second.getBottom() + " > " + first.getTop(), second.getBottom() <= first.getTop());
    }
}
