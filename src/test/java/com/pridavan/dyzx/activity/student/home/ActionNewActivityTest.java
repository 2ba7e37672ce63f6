/*
 * Tests of the offline-class screens, using canned answers on the ServerStandIn rule and checks on
 * the recorded requests and shown texts. One test opens the offline list and checks that it
 * requests the type dictionary and the schedule list and shows a course. One opens a schedule's
 * detail page and checks that sign-up first requests the user. One checks that a failed load-more
 * retries the same page. setUp signs in a student before each test.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.NewStudyOfflineNewListFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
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
public class ActionNewActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void offlineClassesTabListsTheServersSchedules() throws Exception {
        // One dictionary entry gives the page a single type, the offline-class tab.
        server.answer("/app/api/app/dict/data/type/public_second_course_NewType", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"dictLabel\":\"线下课\",\"dictValue\":\"1\",\"remark\":\"\"}]}");
        server.answer("/appV5/businessCourseSchedule/businessCourseScheduleAppList", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":\"1\",\"rows\":[{\"scheduleId\":\"601\",\"courseId\":\"201\",\"courseName\":\"家庭教育线下课\","
                + "\"scheduleNum\":\"第3期\",\"classArea\":\"杭州市\",\"classStartDate\":\"2024-05-01\",\"classStartTime\":\"2024-05-01 09:00\","
                + "\"classStartWeek\":\"周三\",\"teacherNames\":\"王老师\",\"isFree\":\"1\",\"scheduleStatus\":\"1\"}]}}");

        // As ModularFindFragment's offline_course "more" opens /activity/courseschedule.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionNewActivity.class);
        // The extra is a string, as its caller passes it.
        intent.putExtra("isShowShareBtn", "0");
        ActionNewActivity activity = Robolectric.buildActivity(ActionNewActivity.class, intent).setup().get();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/api/app/dict/data/type/public_second_course_NewType"));
        // The trailing tab keeps a longer path that begins with the same text from satisfying the
        // check.
        assertTrue(requests, requests.contains("/appV5/businessCourseSchedule/businessCourseScheduleAppList\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // The match runs on the joined text, so the course name may be part of a longer shown
        // string.
        assertTrue(texts.toString(), texts.toString().contains("家庭教育线下课"));
    }

    @Test
    public void scheduleDetailSignUpAsksForTheUser() throws Exception {
        server.answer("/app/businessCourseSchedule/V1/getBusinessCourseScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseScheduleId\":\"601\",\"courseId\":\"201\",\"courseName\":\"家庭教育线下课\",\"scheduleNum\":\"第3期\","
                + "\"classArea\":\"杭州市\",\"classStartTime\":\"2024-05-01 09:00\",\"isFree\":\"1\"}}");

        // What SplashActivity starts once consent is given (LitePal among them).
        MyApplication.getInstance().initAllSdks();
        // A row of the offline-class list opens /activity/stuofflinedetails with the schedule id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyOfflineClassActivity.class);
        intent.putExtra("id", "601");
        StudyOfflineClassActivity activity = Robolectric.buildActivity(StudyOfflineClassActivity.class, intent).setup().get();
        server.idle();

        // The body must be exactly an object holding only the schedule id from the "id" extra.
        assertTrue(server.requests().contains("{\"courseScheduleId\":\"601\"}"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.toString().contains("家庭教育线下课"));

        // The sign-up button first fetches the current user.
        activity.classView.buyText.performClick();
        server.idle();
        assertTrue(server.requests(), server.requests().contains("/app/setting/getUserInfo"));
    }

    @Test
    public void failedLoadMoreAsksForTheSamePageAgain() throws Exception {
        String list = "/appV5/businessCourseSchedule/businessCourseScheduleAppList";
        server.answer("/app/api/app/dict/data/type/public_second_course_NewType", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"dictLabel\":\"线下课\",\"dictValue\":\"1\",\"remark\":\"\"}]}");
        server.answer(list, fullPageOfSchedules());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActionNewActivity.class);
        intent.putExtra("isShowShareBtn", "0");
        ActionNewActivity activity = Robolectric.buildActivity(ActionNewActivity.class, intent).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NewStudyOfflineNewListFragment) {
                // find returns a SmartRefreshLayout inside the fragment's view; the loop keeps the
                // one from the last matching fragment.
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // Page 1 came with opening, so this load-more asks for page 2 and gets the error.
        loadMore(refresh);
        server.idle();
        // The good answer is restored before the second try.
        server.answer(list, fullPageOfSchedules());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // pageNum 2 must occur at least twice, so the retry asked for the same page, and pageNum 3
        // must never have been asked for.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    /** Fifteen rows, a whole page of the offline-class list, so load-more stays open. */
    private static String fullPageOfSchedules() {
        // Fifteen rows, each separated by a comma from the one before, with scheduleIds made
        // distinct by the loop index.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"scheduleId\":\"6").append(i).append("\",\"courseId\":\"201\",")
                    .append("\"courseName\":\"家庭教育线下课\",\"scheduleNum\":\"第3期\",\"classStartTime\":\"2024-05-01 09:00\"}");
        }
        // A total of 30 against 15 rows leaves a second page, so load-more stays open.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"30\",\"rows\":[" + rows + "]}}";
    }
}
