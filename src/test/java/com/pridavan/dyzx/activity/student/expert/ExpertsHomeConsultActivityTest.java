/*
 * Tests of the expert screens under Robolectric, where each test registers canned JSON answers on
 * the ServerStandIn rule for the endpoints a screen calls. It then builds the activity with the
 * extras its callers pass and drains pending work with server.idle(). Each test checks the
 * recorded request text and the texts shown in the view tree. setUp signs in a student before
 * every test. The tests cover the consult page, a date tap, placeholder rows in the advice list,
 * sending an evaluation and retrying a failed load-more of an expert's camps.
 */
package com.pridavan.dyzx.activity.student.expert;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.StudyClassListFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.ExpertEvaluateView;
import com.pridavan.dyzx.view.student.expert.ExpertHomeView;
import com.pridavan.dyzx.view.student.expert.ExpertsHomeConsultView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ExpertsHomeConsultActivityTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own
     * ServerStandIn as a rule around it.
     */
    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Set in setUp so it is already in place when a test builds its first activity.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void expertDetailsAreShown() throws Exception {
        // Only the detail endpoint is answered; the test checks that the request named it and
        // carried the id from the intent extra.
        server.answer("/app/bizConsultScheduleApp/consultScheduleInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"teacherId\":\"t-01\",\"teacherName\":\"王晓明老师\",\"identityName\":\"家庭教育指导师\","
                + "\"isConcern\":\"0\",\"teacherLabel\":\"擅长亲子沟通\",\"isHavingLiveSchedule\":\"1\","
                + "\"isHavingPhoneSchedule\":\"0\",\"liveFreeFlag\":\"0\",\"liveConsultPrice\":\"199.00\","
                + "\"knowledgeGraphNames\":[\"亲子沟通\"]}}");

        // Opened as the expert list (ExpertHomeFragment) opens /activity/expertshomeconsult.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsHomeConsultActivity.class)
                .putExtra("id", "t-01").putExtra("position", "0");
        // setup() drives the activity through create, start and resume, so the screen's first
        // request has already gone out when it returns.
        ExpertsHomeConsultActivity activity = Robolectric.buildActivity(ExpertsHomeConsultActivity.class, intent).setup().get();
        // Delivers the canned answer so the views are filled before the assertions read them.
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/bizConsultScheduleApp/consultScheduleInfo"));
        // Ties the "id" extra to the request body: the same value must come back as teacherId.
        assertTrue(server.requests(), server.requests().contains("\"teacherId\":\"t-01\""));
        List<String> texts = new ArrayList<>();
        // shownTexts fills the list passed in, and List.contains matches whole strings, so the
        // name and the title must each be the full text of a view.
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("王晓明老师"));
        assertTrue(texts.toString(), texts.contains("家庭教育指导师"));
    }

    @Test
    public void aDateTappedWithoutAPositionOpensTheSlotTabs() throws Exception {
        // One date row is answered, with a live and a phone answer id, which the tabs built after
        // the tap use.
        server.answer("/app/bizConsultScheduleApp/selectScheculeDateByTeacherId", "{\"code\":0,\"msg\":\"ok\",\"data\":[{"
                + "\"answerDate\":\"2024-06-03\",\"remainderNum\":\"3\",\"answerId\":\"a-1\","
                + "\"liveAnswerId\":\"l-1\",\"phoneAnswerId\":\"p-1\",\"subscribeFlag\":\"0\"}]}");

        // Opened with the id alone, as the expert's share link (its routeParameterAndroid) opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsHomeConsultActivity.class).putExtra("id", "t-01");
        // No "position" extra is passed, which is the case under test.
        ExpertsHomeConsultActivity activity = Robolectric.buildActivity(ExpertsHomeConsultActivity.class, intent).setup().get();
        server.idle();
        ExpertsHomeConsultView view = find(activity.getWindow().getDecorView(), ExpertsHomeConsultView.class);
        // Before any tap the live-consult tab label is not on screen; the tap below is what
        // creates it.
        assertFalse(shownTexts(view).contains("直播咨询"));

        // Tapping the date builds the live and phone tabs that confirm reads.
        view.dateRecycler.getChildAt(0).performClick();
        // Lets any request sent by the tap finish, so the tabs are built before they are checked.
        server.idle();
        assertTrue(shownTexts(view).toString(), shownTexts(view).contains("直播咨询"));
        // No assertion follows: the test fails here only if confirming with the tabs in place
        // throws.
        view.btnOK.performClick();
    }

    @Test
    public void aPlaceholderRowTappedBeforeTheListArrivesOpensNothing() throws Exception {
        // The list's answer is held back, so its seven placeholder rows stay on screen.
        server.stallFirst("/app/bizExpertSupportApp/list", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":[]}}");
        ExpertAdviceActivity activity = Robolectric.buildActivity(ExpertAdviceActivity.class).setup().get();
        // The main looper is drained to settle the screen while the list's answer is still held
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        ExpertHomeView view = find(activity.getWindow().getDecorView(), ExpertHomeView.class);

        // Tapping the first placeholder row; a null next-started activity means the tap started no
        // screen.
        view.allAdviceListView.getChildAt(0).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theEvaluationSendsTheChosenOverallSatisfaction() throws Exception {
        // The answerStatus of this answer matches the extra passed below for a consult not yet
        // evaluated.
        server.answer("/app/bizExpertConsultAnswerApp/expertConsultAnswerInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"answerStatus\":\"2\",\"appointExpertName\":\"王晓明老师\",\"answerExpertHeadPortrait\":\"\"}}");
        server.answer("/app/bizExpertConsultAnswerApp/addExpertConsultEvaluate", "{\"code\":0,\"msg\":\"ok\"}");

        // Extras as ExpertConsultListFragment passes them for a consult not yet evaluated.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertEvaluateActivity.class)
                .putExtra("answerStatus", "2").putExtra("myConsultId", "ec-7")
                .putExtra("teacherName", "王晓明老师").putExtra("teacherHeadImg", "");
        ExpertEvaluateActivity activity = Robolectric.buildActivity(ExpertEvaluateActivity.class, intent).setup().get();
        server.idle();
        ExpertEvaluateView view = find(activity.getWindow().getDecorView(), ExpertEvaluateView.class);

        // click returns whether a view showing that text was found and tapped, so a missing label
        // fails the test here.
        assertTrue(click(view, "不满意"));
        view.et.setText("回答太笼统，没有解决问题");
        view.btnEvaluate.performClick();
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\"expertConsultId\":\"ec-7\""));
        // Choosing that label must send consultTotal 1, next to the consult id taken from the
        // myConsultId extra.
        assertTrue(server.requests(), server.requests().contains("\"consultTotal\":1"));
    }

    @Test
    public void aFailedLoadMoreOfTheExpertsCampsAsksForTheSamePageAgain() throws Exception {
        // Kept in a local because the same path is answered three times below.
        String list = "/appV5/bizServiceScheduleApp/bizServiceCourseTeacherList";
        server.answer("/app/personHomePage/personInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"teacherId\":\"t-01\",\"studentId\":\"2001\",\"nickName\":\"王晓明老师\",\"isOwner\":\"0\"}}");
        // A full first page, so the list offers load-more after it opens.
        server.answer(list, fullPageOfCamps());
        // The expert's page opened on its camp tab (伴学训练营, page 4) through its tabIndex extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExpertsHomeActivity.class)
                .putExtra("id", "t-01").putExtra("tabIndex", 4);
        ExpertsHomeActivity activity = Robolectric.buildActivity(ExpertsHomeActivity.class, intent).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        // The loop keeps the last StudyClassListFragment it meets; if there is none, refresh stays
        // null and is passed to loadMore as null.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudyClassListFragment) {
                refresh = ((StudyClassListFragment) fragment).listView.refreshLayout;
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // Page 1 came with opening, so this first load-more asks for page 2, which fails.
        loadMore(refresh);
        server.idle();
        // The good answer is restored so the second try succeeds.
        server.answer(list, fullPageOfCamps());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // indexOf and lastIndexOf differ only when pageNum 2 appears at least twice, once for the
        // failed try and once for the retry; had the failure advanced the page, the retry would
        // have sent pageNum 3, which the next line rules out.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    /** Fifteen camps, a whole page of the expert's camp list, so load-more stays open. */
    private static String fullPageOfCamps() {
        // Builds 15 rows, putting a comma before every row but the first; each row's courseId ends
        // in its loop index, so all ids differ.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"courseId\":\"8").append(i).append("\",\"courseName\":\"亲子沟通训练营\",")
                    .append("\"teacherNames\":\"王晓明老师\",\"isFree\":\"1\"}");
        }
        // A total of 30 against 15 rows leaves a second page, which keeps load-more open.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"30\",\"rows\":[" + rows + "]}}";
    }
}
