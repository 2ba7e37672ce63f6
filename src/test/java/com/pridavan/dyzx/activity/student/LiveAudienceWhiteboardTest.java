/*
 * Checks the live room's shared whiteboard with native graphics, so that drawing puts real pixels
 * into the board view for counting. A helper registers the room's answers and creates the
 * teacher's board in the whiteboard core. It then opens the room and keeps its controller in a
 * field, which tearDown destroys, so each test must open the room through that helper. One test
 * draws a stroke and compares inked pixels; the other empties the room and waits for the removal
 * callback.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.drag;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.inkedPixels;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.zego.edu.whiteboard.ZegoWhiteboard;
import com.zego.edu.whiteboard.ZegoWhiteboardModel;

import im.zego.superboard.ZegoSuperBoardManager;
import im.zego.superboard.callback.IZegoSuperBoardManagerListener;
import im.zego.superboard.model.ZegoSuperBoardSubViewModel;
import im.zego.zegowhiteboard.ZegoWhiteboardView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * The NATIVE mode below rasterizes drawing into real bitmaps. Robolectric's legacy mode does not,
 * so inkedPixels relies on it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveAudienceWhiteboardTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Set by the helper. The removal test compares reported ids against its id().
     */
    private ZegoWhiteboardModel teacherBoard;
    /**
     * Set by the helper and destroyed in tearDown.
     */
    private ActivityController<LiveAudienceActivity> live;

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        MyApplication.getInstance().initBaseServices();
    }

    /** Leaving the live lets the board go, so the next test's live can show it again. */
    @After
    public void tearDown() {
        live.destroy();
    }

    @Test
    public void theSharedWhiteboardOfALiveDrawsAStroke() throws Exception {
        LiveAudienceActivity activity = openLiveWithTheTeachersBoard();
        // Opening the room asks for the Zego token, which the helper answered.
        assertTrue(server.requests(), server.requests().contains("/app/streamPlan/getZegoToken"));

        // LianMaiFragment's screen-share message (type 4, screenFlage "1").
        activity.handleScreenFlag("1");
        // The board view is looked up inside mWhiteBoardView. It must exist and be shown once the
        // screen flag is "1".
        ZegoWhiteboardView board = find(activity.liveView.mWhiteBoardView, ZegoWhiteboardView.class);
        assertNotNull(board);
        assertTrue(board.isShown());
        // Runs pending main-thread work so the board is laid out and drawn before the first count.
        ShadowLooper.idleMainLooper();
        int before = inkedPixels(board);

        // A stroke across the board as laid out in the video area.
        float w = board.getWidth();
        float h = board.getHeight();
        // The points are fractions of the board's size. For a 1000 by 560 board the stroke starts
        // at (200, 112) and ends at (500, 336), and the end point is given twice.
        float[][] points = {{w * .2f, h * .2f}, {w * .3f, h * .35f}, {w * .4f, h * .5f}, {w * .5f, h * .6f}, {w * .5f, h * .6f}};
        drag(board, points);

        // The board must have strictly more inked pixels than before the drag.
        assertTrue(inkedPixels(board) > before);
    }

    @Test
    public void aBoardGoneFromTheRoomIsReportedRemovedWhenTheListComesBackEmpty() throws Exception {
        openLiveWithTheTeachersBoard();
        List<String> removed = new ArrayList<>();
        ZegoSuperBoardManager.getInstance().setManagerListener(new IZegoSuperBoardManagerListener() {
            @Override
            public void onRemoteSuperBoardSubViewRemoved(ZegoSuperBoardSubViewModel subViewModel) {
                removed.add(subViewModel.uniqueID);
            }
        });

        // The room holds no board any more: the next list comes back empty.
        ZegoWhiteboard.unInit();
        // After unInit the core holds no board, so this query returns an empty list. Its own
        // callback is empty; the result is observed only through the manager listener set above.
        ZegoSuperBoardManager.getInstance().querySuperBoardSubViewList((code, subViewModelList, extendInfo) -> {
        });
        // The removal callback is posted to the main thread, so the looper is idled before the
        // check.
        ShadowLooper.idleMainLooper();

        // The reported uniqueID is the board's numeric id written as a decimal string.
        assertTrue(removed.contains(String.valueOf(teacherBoard.id())));
    }

    private LiveAudienceActivity openLiveWithTheTeachersBoard() throws Exception {
        server.answer("/app/streamPlan/newDetailInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"7001\",\"streamName\":\"亲子沟通直播课\",\"teacherName\":\"王老师\",\"streamRoomId\":\"room-7001\","
                + "\"streamStatus\":\"1\",\"isFree\":\"1\",\"buyStatus\":\"0\",\"allMuted\":\"0\",\"muted\":\"0\"}}");
        server.answer("/app/streamPlan/inLiveRoom/7001", "{\"code\":0,\"msg\":\"ok\",\"data\":{}}");
        server.answer("/app/streamPlan/getZegoToken", "{\"code\":0,\"msg\":\"ok\",\"data\":\"zego-token-7001\"}");
        // The teacher's whiteboard in the room, as the whiteboard core holds it.
        teacherBoard = ZegoWhiteboard.getInstance().createModel(1);
        teacherBoard.setName("board");
        teacherBoard.setAspectRatio(16, 9);
        teacherBoard.setContent("{\"whiteboard_page_count\":1}");
        // A 16:9 board with one page is created in the core before the room opens, so the room can
        // find it when it joins.
        ZegoWhiteboard.getInstance().create(teacherBoard, true, 16, 9);

        // As LiveAudienceNavigator opens a live from the live list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveAudienceActivity.class);
        intent.putExtra("liveType", "0");
        intent.putExtra("id", "7001");
        live = Robolectric.buildActivity(LiveAudienceActivity.class, intent).setup();
        server.idle();
        // Advances the main looper by two seconds, so that work the room posts with a delay runs
        // before a test looks at the board.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return live.get();
    }
}
