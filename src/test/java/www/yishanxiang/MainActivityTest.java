package www.yishanxiang;

import static com.pridavan.dyzx.Screens.bindMusicService;
import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridavan.dyzx.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.Modules.voicemodule.SamllMediaPlayer;
import www.yishanxiang.ui.Modules.voicemodule.VoiceModule;
import www.yishanxiang.ui.activity.classhomework.ClassHomeWorkActivity;
import www.yishanxiang.ui.activity.classhomework.TakeLeaveActivity;
import www.yishanxiang.ui.activity.fans.FansActivity;
import www.yishanxiang.ui.activity.statistics.StatisticsActivity;
import www.yishanxiang.ui.activity.vercode.MobileVerActivity;
import www.yishanxiang.ui.component.BiggerVerificationCodeInput;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.find.FindFragment;
import www.yishanxiang.ui.fragments.learn.LearnFragment;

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
        // Tab views are matched by simple class name; byType walks the tree depth first, so tabs
        // come in layout order.
        byType(activity.getWindow().getDecorView(), "TabItemView", tabs);
        // The first four tabs are tapped; finding fewer than four fails at tabs.get.
        for (int i = 0; i < 4; i++) {
            tabs.get(i).performClick();
            server.idle();
            List<Fragment> shown = new ArrayList<>();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    shown.add(f);
                }
            }
            // After each tap exactly one fragment is visible, so the previous tab's fragment is no
            // longer shown.
            assertEquals(1, shown.size());
        }
    }

    @Test
    public void phoneLoginStoresTheAccountAndOpensTheMainScreen() throws Exception {
        // The token cc-token-9 in this answer is what the account holder must report afterwards.
        server.answer("/app/loginUser", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"nickName\":\"小明\","
                + "\"userNo\":\"1001\",\"accountTel\":\"13800000000\",\"accessToken\":\"cc-token-9\",\"loginType\":1}}");
        // As PhoneLoginActivity opens the code screen once the code is sent.
        Bundle bundle = new Bundle();
        // The phone number sits inside a Bundle under the extra key "bundle", not as a direct
        // extra.
        bundle.putString("phone", "13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MobileVerActivity.class).putExtra("bundle", bundle);
        MobileVerActivity screen = Robolectric.buildActivity(MobileVerActivity.class, intent).setup().get();
        // Typing the four digits sends the login request; no button is pressed.
        find(screen.getWindow().getDecorView(), BiggerVerificationCodeInput.class).getEditText().setText("1234");
        server.idle();

        // The typed code is sent as the code query parameter.
        assertTrue(server.requests(), server.requests().contains("code=1234"));
        assertEquals("cc-token-9", AccountController.getInstance().getAccessToken());
        assertTrue(AccountController.getInstance().isLogin());
        // The screen started after login must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void findTabShowsNoDataForAFeedWithoutItsList() throws Exception {
        // A first feed page whose data carries no list, on both the 推荐 and the 关注 page.
        server.answer("/app/discoverList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.idle();
        // Index 2 is the find tab; openTab returns the FindFragment's view.
        View find = openTab(activity, 2, FindFragment.class);
        assertTrue(click(find, "关注"));
        server.idle();

        // split with limit -1 keeps trailing empty parts, so length - 1 counts every occurrence:
        // two occurrences give three parts, hence 2. Two requests mean one per feed page.
        assertEquals(2, server.requests().split("/app/discoverList", -1).length - 1);
        assertTrue(shownTexts(find).toString(), shownTexts(find).contains("您还没有关注哦"));
    }

    @Test
    public void learnSearchAfterAFurtherPageShowsWhatItFound() throws Exception {
        StringBuilder courses = new StringBuilder();
        // Ten courses, numbered 1 to 10, form the first page of the learning list.
        for (int i = 1; i <= 10; i++) {
            courses.append(i > 1 ? "," : "").append("{\"title\":\"在学课程").append(i).append("\",\"courseNo\":").append(i).append("}");
        }
        server.answer("/app/studyList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"studyList\":[" + courses + "]}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.idle();
        View learn = openTab(activity, 1, LearnFragment.class);
        // Pulls up the 在学 list for its second page, then searches.
        find(learn, SwipeToLoadLayout.class).setLoadingMore(true);
        server.idle();
        // From here every list request returns one course, so the search's request is answered
        // with it.
        server.answer("/app/studyList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"studyList\":[{\"title\":\"搜到的课\",\"courseNo\":99}]}}");
        EditText search = find(learn, EditText.class);
        search.setText("搜到");
        // A single ACTION_DOWN Enter key is dispatched to the search field to submit the search.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        server.idle();

        // The found course must be shown although the list was on page 2 when the search was made.
        assertTrue(shownTexts(learn).toString(), shownTexts(learn).contains("搜到的课"));
    }

    @Test
    public void aMainScreenThatWasLeftNoLongerFollowsTheTrackPlayedOnTheNextOne() throws Exception {
        ActivityController<MainActivity> left = openMainScreenWithAVoiceCourse();
        // The title view is taken before the screen is destroyed; find returns the first TextView
        // inside the small player.
        TextView leftTitle = find(find(left.get().getWindow().getDecorView(), SamllMediaPlayer.class), TextView.class);
        MainActivity next = leaveAndPlayOnTheNextMainScreen(left);

        TextView nextTitle = find(find(next.getWindow().getDecorView(), SamllMediaPlayer.class), TextView.class);
        assertEquals("第一讲", nextTitle.getText().toString());
        // The destroyed screen's title stays empty, so its player did not take the new track's
        // title.
        assertEquals("", leftTitle.getText().toString());
    }

    @Test
    public void theAudioPanelOfAMainScreenThatWasLeftNoLongerFollowsTheTrackPlayedOnTheNextOne() throws Exception {
        ActivityController<MainActivity> left = openMainScreenWithAVoiceCourse();
        VoiceModule leftPanel = find(left.get().getWindow().getDecorView(), VoiceModule.class);
        MainActivity next = leaveAndPlayOnTheNextMainScreen(left);

        // find with a string returns the view showing that text, or null; the course title must be
        // in the new panel and not in the old one.
        assertNotNull(find(find(next.getWindow().getDecorView(), VoiceModule.class), "亲子沟通"));
        assertNull(find(leftPanel, "亲子沟通"));
    }

    @Test
    public void aHomeworkDraftSavedOnOneTaskDoesNotFillAnotherTasksResubmission() throws Exception {
        // A first answer to task 11, left with its draft saved, as the class chat opens the homework.
        Bundle first = new Bundle();
        first.putInt("studyClassNo", 3);
        first.putInt("studyTaskNo", 11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassHomeWorkActivity.class).putExtra("bundle", first);
        ClassHomeWorkActivity screen = Robolectric.buildActivity(ClassHomeWorkActivity.class, intent).setup().get();
        find(screen.getWindow().getDecorView(), EditText.class).setText("第十一题的草稿还没写完");
        // Back on a typed answer shows a dialog whose save button keeps the draft for task 11.
        screen.onBackPressed();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));

        // Then a resubmission of task 12, which comes with the answer sent before.
        Bundle second = new Bundle();
        second.putInt("studyClassNo", 3);
        second.putInt("studyTaskNo", 12);
        // A record number and the earlier answer mark this open as a resubmission of task 12.
        second.putInt("studyTaskRecordNo", 5);
        second.putString("userTaskContent", "第十二题上次提交的答案");
        intent = new Intent(RuntimeEnvironment.getApplication(), ClassHomeWorkActivity.class).putExtra("bundle", second);
        screen = Robolectric.buildActivity(ClassHomeWorkActivity.class, intent).setup().get();

        // The field shows the earlier answer, not the draft saved under task 11.
        assertEquals("第十二题上次提交的答案", find(screen.getWindow().getDecorView(), EditText.class).getText().toString());
    }

    @Test
    public void aLeaveReasonSavedOnOneTaskDoesNotFillAnotherTasksLeave() throws Exception {
        // A leave for task 11, left with its reason saved, as the class chat opens the leave screen.
        Bundle first = new Bundle();
        first.putInt("studyClassNo", 3);
        first.putInt("studyTaskNo", 11);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TakeLeaveActivity.class).putExtra("bundle", first);
        TakeLeaveActivity screen = Robolectric.buildActivity(TakeLeaveActivity.class, intent).setup().get();
        find(screen.getWindow().getDecorView(), EditText.class).setText("第十一次课家里有事需要请假");
        screen.onBackPressed();
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "保存"));

        // Then a leave for task 12.
        Bundle second = new Bundle();
        second.putInt("studyClassNo", 3);
        second.putInt("studyTaskNo", 12);
        intent = new Intent(RuntimeEnvironment.getApplication(), TakeLeaveActivity.class).putExtra("bundle", second);
        screen = Robolectric.buildActivity(TakeLeaveActivity.class, intent).setup().get();

        // Task 12 has no saved reason, so the field starts empty even though task 11's reason was
        // saved.
        assertEquals("", find(screen.getWindow().getDecorView(), EditText.class).getText().toString());
    }

    @Test
    public void anotherUsersFansAreAskedForWithThatUsersNumber() throws Exception {
        // The music service is bound before the fans screen is built.
        bindMusicService();
        // As another user's home page opens its fans list.
        Bundle bundle = new Bundle();
        bundle.putString("inviterUserNo", "42");
        bundle.putInt("page", 0);
        bundle.putBoolean("isMine", false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FansActivity.class).putExtra("bundle", bundle);
        Robolectric.buildActivity(FansActivity.class, intent).setup();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/fansList"));
        // The other user's number, passed as inviterUserNo, is sent as userNo.
        assertTrue(requests, requests.contains("userNo=42"));
    }

    @Test
    public void anEmptyFurtherPageOfMyHomeworkStopsTheSpinnerAndKeepsTheListShown() throws Exception {
        // rows is the total of 3 while taskList holds two rows, so one more row is owed beyond the
        // first page.
        server.answer("/app/staticsList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"rows\":3,\"taskList\":["
                + "{\"studyTaskRecordNo\":1,\"nickName\":\"小明\",\"userTaskType\":1,\"isAccount\":1},"
                + "{\"studyTaskRecordNo\":2,\"nickName\":\"小明\",\"userTaskType\":1,\"isAccount\":1}]}}");
        StatisticsActivity screen = openStatisticsAt(1);
        SwipeToLoadLayout list = loadMoreTwiceWithNoRowsLeft(screen);

        // After two empty further pages the loading indicator is off and the first page's rows
        // stay, with no empty-list text.
        assertFalse(list.isLoadingMore());
        List<String> shown = shownTexts(screen.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小明") && !shown.contains("暂无数据"));
        // page=2 appears twice: an empty page 2 does not advance the page, so the second pull asks
        // for page 2 again.
        assertEquals(server.requests(), 2, server.requests().split("page=2", -1).length - 1);
    }

    @Test
    public void anEmptyFurtherPageOfTheHomeworkStatisticsIsAskedForAgainOnTheNextLoadMore() throws Exception {
        server.answer("/app/staticsHeader", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"finishNum\":2,\"noFinishNum\":1}}");
        server.answer("/app/staticsList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"rows\":3,\"taskList\":["
                + "{\"studyTaskRecordNo\":1,\"nickName\":\"小明\",\"userTaskType\":1,\"isAccount\":1},"
                + "{\"studyTaskRecordNo\":2,\"nickName\":\"小红\",\"userTaskType\":1,\"isAccount\":1}]}}");
        // The same load-more check on the page at index 0, with the header counts also answered.
        loadMoreTwiceWithNoRowsLeft(openStatisticsAt(0));

        assertEquals(server.requests(), 2, server.requests().split("page=2", -1).length - 1);
    }

    /** A main screen, opened while the server offers a voice course of one track. */
    private ActivityController<MainActivity> openMainScreenWithAVoiceCourse() throws Exception {
        // One voice course with a single track, courseContentNo 31, whose title "第一讲" is what the
        // small player shows.
        server.answer("/app/musicList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"title\":\"亲子沟通\","
                + "\"audioList\":[{\"title\":\"第一讲\",\"courseContentNo\":31,\"audioUrl\":\"http://127.0.0.1/a.mp3\"}]}}");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        server.idle();
        return screen;
    }

    /** Leaves the screen left, opens the next main screen and plays the voice course's track there. */
    private MainActivity leaveAndPlayOnTheNextMainScreen(ActivityController<MainActivity> left) throws Exception {
        // Destroying through the controller runs the old screen's pause, stop and destroy in that
        // order.
        left.pause().stop().destroy();
        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        server.idle();
        // As a voice course's play button on the main screen starts it.
        AudioPlayerNew.getInstance().getMusic(7, 31);
        server.idle();
        return next;
    }

    /** The homework statistics of a task on the page at index, opened as the class chat opens them. */
    private StatisticsActivity openStatisticsAt(int index) throws Exception {
        // The music service is bound before the statistics screen is built.
        bindMusicService();
        Bundle bundle = new Bundle();
        bundle.putInt("studyClassNo", 7);
        bundle.putInt("studyTaskNo", 8);
        bundle.putInt("index", index);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatisticsActivity.class).putExtra("bundle", bundle);
        StatisticsActivity screen = Robolectric.buildActivity(StatisticsActivity.class, intent).setup().get();
        server.idle();
        return screen;
    }

    /** Pulls up twice at the end of the statistics list while the server has no further rows. */
    private SwipeToLoadLayout loadMoreTwiceWithNoRowsLeft(StatisticsActivity screen) throws Exception {
        // Every later list request gets an empty taskList with the same total of 3.
        server.answer("/app/staticsList", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"rows\":3,\"taskList\":[]}}");
        SwipeToLoadLayout list = find(screen.getWindow().getDecorView(), SwipeToLoadLayout.class);
        // Two pulls in a row, each idled, so the second is sent after the first empty page was
        // handled.
        list.setLoadingMore(true);
        server.idle();
        list.setLoadingMore(true);
        server.idle();
        return list;
    }

    /** Taps the main screen's tab at index and returns the view of its fragment of the given type. */
    private View openTab(MainActivity activity, int index, Class<? extends Fragment> type) throws Exception {
        List<View> tabs = new ArrayList<>();
        byType(activity.getWindow().getDecorView(), "TabItemView", tabs);
        tabs.get(index).performClick();
        server.idle();
        // The last fragment of the given type wins; null is returned when none is attached.
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                view = f.getView();
            }
        }
        return view;
    }

    private static void byType(View v, String simpleName, List<View> out) {
        // Matches on the simple class name string, so a class with that name in any package
        // matches.
        if (v.getClass().getSimpleName().equals(simpleName)) {
            out.add(v);
        }
        // Children are visited in index order after their parent, giving a depth-first pre-order
        // list.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                byType(((ViewGroup) v).getChildAt(i), simpleName, out);
            }
        }
    }
}
