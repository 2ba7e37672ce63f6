/*
 * Robolectric tests that drive the student study-record, course-tab and collection screens against
 * canned HTTP answers, then check the text those screens show or the requests they send. Each test
 * registers answers by path on the server rule and builds the activity through its whole lifecycle
 * with setup(). It then calls server.idle() so requests and their answers complete, and only after
 * that reads the view tree with the Screens helpers. setUp leaves a signed-in student in
 * CacheStore and sets the static TrackingCodes pixel list and AppState, so the visitor tests
 * overwrite the token afterwards. Request checks read server.requests() as one string, treating
 * each line as one request whose path is followed by a tab.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.mine.LearnRecordNewActivity;
import com.pridavan.dyzx.activity.student.mine.MineCollectActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.event.student.CourseSignInEvent;
import com.pridavan.dyzx.fragment.student.LearnRecordNewListFragment;
import com.pridavan.dyzx.fragment.student.MineCourseNewListFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.student.mine.MineCollectListView;
import com.pridavan.dyzx.view.student.mine.MineLearnRecordNewListView;
import com.pridavan.dyzx.view.student.study.LearningRecordsNewView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MineStudiesNewActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Runs before each test, so every test starts signed in; the values live in CacheStore and a
     * static field, which is why the visitor tests blank the token only after this has run.
     */
    @Before
    public void setUp() {
        // Built from the Robolectric application and stored in a static field, ahead of any
        // activity a test builds.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void learningRecordsAreShown() throws Exception {
        // One record in the code-0 envelope: courseName and scheduleNum are expected to appear
        // joined, and chapterNumber 10 with learnCompleteChapterNumber 4 to fill the progress
        // line.
        server.answer("/app/appStudentLearnRecord/lineClassLearningList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"L1\",\"bizType\":\"0\",\"courseType\":\"4\",\"courseName\":\"正面管教\",\"scheduleNum\":\"第3期\","
                + "\"scheduleNumber\":\"40\",\"chapterNumber\":\"10\",\"learnCompleteChapterNumber\":\"4\",\"showFlag\":\"1\","
                + "\"scheduleId\":\"S3\",\"chapterId\":\"C1\",\"detailCoverImg\":\"\"}]}}");

        // Opened without extras, as Mine's study item opens /activity/mystudiesnew.
        MineStudiesNewActivity activity = Robolectric.buildActivity(MineStudiesNewActivity.class).setup().get();
        // The assertions below need the answer delivered and bound, so the view tree is read only
        // after the server rule has run pending requests.
        server.idle();

        // The trailing tab pins the path exactly, so a longer path that merely starts with this
        // one would not satisfy the check.
        assertTrue(server.requests().contains("/app/appStudentLearnRecord/lineClassLearningList\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // Expected as courseName followed directly by scheduleNum with no separator: 正面管教 then
        // 第3期.
        assertTrue(texts.toString(), texts.contains("正面管教第3期"));
        // The 10 and 4 here come from chapterNumber and learnCompleteChapterNumber in the answer
        // above.
        assertTrue(texts.toString(), texts.contains("共10讲 | 已学4讲"));
    }

    /**
     * Only shown texts are checked here, not the request; the expected 6 and 2 come from
     * chapterNumber and learnCompleteChapterNumber.
     */
    @Test
    public void learningRecordWithoutCourseTypeIsShown() throws Exception {
        // A record whose courseType is absent, which the list's tag code allows for.
        server.answer("/app/appStudentLearnRecord/lineClassLearningList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"L2\",\"bizType\":\"0\",\"courseName\":\"亲子沟通\",\"scheduleNum\":\"第1期\","
                + "\"scheduleNumber\":\"10\",\"chapterNumber\":\"6\",\"learnCompleteChapterNumber\":\"2\",\"showFlag\":\"1\","
                + "\"scheduleId\":\"S1\",\"chapterId\":\"C2\",\"detailCoverImg\":\"\"}]}}");

        MineStudiesNewActivity activity = Robolectric.buildActivity(MineStudiesNewActivity.class).setup().get();
        server.idle();

        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("亲子沟通第1期"));
        assertTrue(texts.toString(), texts.contains("共6讲 | 已学2讲"));
    }

    @Test
    public void aCourseTabOpenedAfterASignInShowsItsCourses() throws Exception {
        // Registered before the activity is built so the first tab's load and any later tab's load
        // all get this one row.
        server.answer("/app/appStudentLearnRecord/myCourseListV2", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"M1\",\"courseId\":\"C1\",\"courseType\":\"1\",\"learnStatus\":\"1\",\"courseName\":\"正面管教\","
                + "\"scheduleNum\":\"第3期\",\"gainDate\":\"2024-05-01\",\"detailCoverImg\":\"\"}]}}");
        // Opened without extras, as Mine's study item opens it; the course tabs come up on the first.
        MineStudiesNewActivity activity = Robolectric.buildActivity(MineStudiesNewActivity.class).setup().get();
        server.idle();

        // A sign-in reloads every course tab, the ones not opened yet too, as SignInActivity posts it.
        EventBus.getDefault().post(new CourseSignInEvent(true, 2));
        // Delivers the reloads started by the event, while no tab besides the first has been
        // opened yet.
        server.idle();
        LearningRecordsNewView records = find(activity.getWindow().getDecorView(), LearningRecordsNewView.class);
        // The second tab is opened only after the event, so its page is created after the reload
        // and must still load and show its courses.
        records.tabLayout.getTabAt(1).view.performClick();
        server.idle();

        // Only the second tab's page: the first tab shows the same row from the same path.
        MineCourseNewListFragment tab = (MineCourseNewListFragment) ((FragmentPagerAdapter) records.viewPager.getAdapter()).getItem(1);
        List<String> texts = shownTexts(tab.getView());
        assertTrue(texts.toString(), texts.contains("正面管教第3期"));
    }

    @Test
    public void aCollectionPlaceholderTappedBeforeTheListArrivesOpensNothing() throws Exception {
        // The list's answer is held back, so its seven placeholder rows stay on screen.
        server.stallFirst("/app/collectRecord/selectCollectRecordList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":[]}}");
        // Opened without extras, as Mine's collection item opens it.
        MineCollectActivity activity = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        // Only the main looper runs, not server.idle(), so the stalled answer is never delivered
        // and the placeholder rows are still in the list when tapped.
        shadowOf(Looper.getMainLooper()).idle();
        BaseRefreshRecycler list = find(activity.getWindow().getDecorView(), BaseRefreshRecycler.class);

        // Child 0 is the first row attached to the RecyclerView, which at this point is a
        // placeholder.
        list.recyclerView.getChildAt(0).performClick();
        // getNextStartedActivity returns null when nothing was started since the activity was
        // built.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * fullPageOfRecords reports 45 rows in all with 15 per page, so three pages exist and a
     * load-more after page 1 asks for page 2.
     */
    @Test
    public void aFailedLoadMoreOfTheLearningRecordsAsksForTheSamePageAgain() throws Exception {
        String list = "/app/appStudentLearnRecord/lineClassLearningList";
        server.answer(list, fullPageOfRecords());
        // Opened without extras, as the records card's more link on MineStudiesNew opens /activity/Learnrecordnew.
        LearnRecordNewActivity activity = Robolectric.buildActivity(LearnRecordNewActivity.class).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        // Takes the SmartRefreshLayout of the first LearnRecordNewListFragment found; the null
        // check keeps a later list fragment from replacing it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LearnRecordNewListFragment && refresh == null) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // This load-more gets the code-500 answer, so page 2 is not appended and the next try must
        // ask for page 2 again.
        loadMore(refresh);
        server.idle();
        // A successful body for the retry; the requests after this line get it instead of the
        // error.
        server.answer(list, fullPageOfRecords());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // indexOf and lastIndexOf differ only when pageNum 2 occurs at least twice, once for the
        // failed try and once for the retry.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        // Had the failed page advanced the page counter, the retry would have asked for page 3.
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    @Test
    public void aSearchAfterTheSecondTabAskedForASignInSearchesTheFirstTabsRecords() throws Exception {
        // A visitor: no token, so the second tab asks for a sign-in and stays unloaded.
        CacheStore.saveString(CacheStore.accessTokenKey, "");
        String list = "/app/appStudentLearnRecord/lineClassLearningList";
        // A full page, so the first tab's list is loaded before the tabs are switched.
        server.answer(list, fullPageOfRecords());
        LearnRecordNewActivity activity = Robolectric.buildActivity(LearnRecordNewActivity.class).setup().get();
        server.idle();
        MineLearnRecordNewListView screen = find(activity.getWindow().getDecorView(), MineLearnRecordNewListView.class);
        // Switches to the second tab, whose load needs a sign-in, before any search text is typed.
        screen.tabLayout.getTabAt(1).view.performClick();
        server.idle();

        // Back from the sign-in screen without signing in, the visitor searches.
        screen.editText.setText("正面");
        screen.searchBtnTv.performClick();
        server.idle();

        String requests = server.requests();
        // At least one request carried the search word, so a search was sent at all.
        assertTrue(requests, requests.contains("正面"));
        // Each line is one request; selectType is what marks a second-tab search here, so a line
        // with both it and the word fails the test.
        for (String request : requests.split("\n")) {
            assertFalse(request, request.contains("正面") && request.contains("\"selectType\""));
        }
    }

    @Test
    public void aCollectionSearchAfterTheSecondTabAskedForASignInSearchesTheFirstTab() throws Exception {
        // A visitor: no token, so the second tab asks for a sign-in and stays unloaded.
        CacheStore.saveString(CacheStore.accessTokenKey, "");
        // No answer is registered for the collection list, because only the requests are checked,
        // not what is shown.
        MineCollectActivity activity = Robolectric.buildActivity(MineCollectActivity.class).setup().get();
        server.idle();
        MineCollectListView screen = find(activity.getWindow().getDecorView(), MineCollectListView.class);
        // Same sequence as the learning-record search: the second tab is chosen while signed out,
        // then the search runs.
        screen.tabLayout.getTabAt(1).view.performClick();
        server.idle();

        // Back from the sign-in screen without signing in, the visitor searches.
        screen.editText.setText("正面");
        screen.searchBtnTv.performClick();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("正面"));
        // A request carrying both the search word and a courseType key counts as a second-tab
        // search and fails the test.
        for (String request : requests.split("\n")) {
            assertFalse(request, request.contains("正面") && request.contains("\"courseType\""));
        }
    }

    /** Fifteen records of forty-five, a whole page, so load-more stays open. */
    private static String fullPageOfRecords() {
        StringBuilder rows = new StringBuilder();
        // Builds 15 rows, ids L0 to L14, with a comma before every row but the first so the array
        // stays valid JSON.
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"L").append(i).append("\",\"bizType\":\"0\",\"courseType\":\"4\",")
                    .append("\"courseName\":\"正面管教\",\"scheduleNum\":\"第3期\",\"showFlag\":\"1\",\"scheduleId\":\"S3\"}");
        }
        // Wrapped in the code-0 envelope; with total 45, these 15 rows fill page 1 of 3.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":45,\"rows\":[" + rows + "]}}";
    }
}
