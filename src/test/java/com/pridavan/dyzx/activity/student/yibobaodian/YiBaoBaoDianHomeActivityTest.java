/*
 * Runs the encyclopedia home, the Dai Dong page and its course and live lists under Robolectric,
 * with canned answers registered per path by server.answer. Screens are opened as their entries
 * open them, and server.idle is called after each step that sends requests. Where one answer's
 * data feeds the next request, idle is called twice. Assertions read the log from server.requests,
 * whose lines hold tab-separated fields for method, path, query and body, and the texts shown in
 * the decor view. Two builders at the end produce the list answers the paging tests reuse.
 */
package com.pridavan.dyzx.activity.student.yibobaodian;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.DaidongListNewActivity;
import com.pridavan.dyzx.activity.student.daidong.DaidongCourseListActivity;
import com.pridavan.dyzx.activity.student.daidong.DaidongLiveListActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.student.yibobaodian.Yibo0_18_BaikeSubView;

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
public class YiBaoBaoDianHomeActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Static layout and login values are reset before each test, ahead of building any screen.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void ageGroupsAndTheirArticlesAreShown() throws Exception {
        // The teacher's introduction in this answer is one of the texts checked below; playUrl is
        // left empty.
        server.answer("/app/api/selectDdPageInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"videoList\":[{"
                + "\"id\":\"1\",\"teacherId\":\"88\",\"teacherName\":\"李老师\",\"playUrl\":\"\","
                + "\"exportIntroduction\":\"家庭教育指导师，从业二十年\"}]}}");
        // Two level-1 age groups; the first, id 11, is the one whose subgroups are requested.
        server.answer("/app/api/cognition/getBaikeAgeGroupAgeInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"parentId\":\"0\",\"categoryName\":\"-1-0\",\"categoryLevel\":1},"
                + "{\"id\":\"12\",\"parentId\":\"0\",\"categoryName\":\"0-3岁\",\"categoryLevel\":1}]}");
        // One level-2 subgroup of group 11; its id 21 becomes the secondKinds query of the article
        // request.
        server.answer("/app/api/cognition/getFirstSecondSortInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"21\",\"parentId\":\"11\",\"categoryName\":\"孕早期\",\"categoryLevel\":2}]}");
        server.answer("/app/api/cognition/getInfoBySecondKinds", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,"
                + "\"extraData\":{\"shareLink\":\"\"},\"rows\":[{\"id\":\"31\",\"baikeId\":\"31\","
                + "\"baikeTitle\":\"孕早期的营养补充\",\"secondKindsName\":\"孕早期\"}]}}");

        // Opened as Mine's encyclopedia item opens /activity/yibobaodianhomeactivity: no extras.
        YiBaoBaoDianHomeActivity activity = Robolectric.buildActivity(YiBaoBaoDianHomeActivity.class).setup().get();
        server.idle();
        // A second idle lets requests sent from the first pass's answers, such as the articles for
        // subgroup 21, run too.
        server.idle();

        String requests = server.requests();
        // The empty field after the path means the subgroup request has no query; the group id
        // travels in the body as {"id":"11"} instead.
        assertTrue(requests, requests.contains("/app/api/cognition/getFirstSecondSortInfoNew\t\t"));
        assertTrue(requests, requests.contains("{\"id\":\"11\"}"));
        // The article request sends the subgroup id as a query parameter rather than in a body.
        assertTrue(requests, requests.contains("secondKinds=21"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("家庭教育指导师，从业二十年"));
        // No answer contains this text, so the screen produces it from the age-group data rather
        // than copying it.
        assertTrue(texts.toString(), texts.contains("孕期"));
        assertTrue(texts.toString(), texts.contains("孕早期的营养补充"));
    }

    @Test
    public void anAgeGroupWithNoSubgroupsShowsTheEmptyView() throws Exception {
        server.answer("/app/api/cognition/getBaikeAgeGroupAgeInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"parentId\":\"0\",\"categoryName\":\"-1-0\",\"categoryLevel\":1}]}");
        // An empty subgroup list for the only age group, so the sub view has nothing to list.
        server.answer("/app/api/cognition/getFirstSecondSortInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":[]}");

        YiBaoBaoDianHomeActivity activity = Robolectric.buildActivity(YiBaoBaoDianHomeActivity.class).setup().get();
        server.idle();
        server.idle();

        // isShown is true only when the no-data view and all of its ancestors are visible, not
        // just its own flag.
        assertTrue(find(activity.getWindow().getDecorView(), Yibo0_18_BaikeSubView.class).baseNoDataView.isShown());
    }

    @Test
    public void pullingAfterTheSubgroupsFailedLoadsThemAgain() throws Exception {
        server.answer("/app/api/cognition/getBaikeAgeGroupAgeInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"11\",\"parentId\":\"0\",\"categoryName\":\"-1-0\",\"categoryLevel\":1}]}");
        // The first subgroup load fails with a non-zero code.
        server.answer("/app/api/cognition/getFirstSecondSortInfoNew", "{\"code\":500,\"msg\":\"服务繁忙\"}");
        YiBaoBaoDianHomeActivity activity = Robolectric.buildActivity(YiBaoBaoDianHomeActivity.class).setup().get();
        server.idle();
        server.idle();

        // Answers are replaced before the pull, so the refresh's requests get working subgroup and
        // article data.
        server.answer("/app/api/cognition/getFirstSecondSortInfoNew", "{\"code\":0,\"msg\":\"ok\",\"data\":["
                + "{\"id\":\"21\",\"parentId\":\"11\",\"categoryName\":\"孕早期\",\"categoryLevel\":2}]}");
        server.answer("/app/api/cognition/getInfoBySecondKinds", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,"
                + "\"extraData\":{\"shareLink\":\"\"},\"rows\":[{\"id\":\"31\",\"baikeId\":\"31\","
                + "\"baikeTitle\":\"孕早期的营养补充\",\"secondKindsName\":\"孕早期\"}]}}");
        // autoRefresh starts a refresh from code as a pull would; the article appears only if that
        // refresh requests the subgroups again after the failure.
        find(activity.getWindow().getDecorView(), Yibo0_18_BaikeSubView.class).refreshLayout.autoRefresh();
        server.idle();
        server.idle();

        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("孕早期的营养补充"));
    }

    @Test
    public void aLiveRowIsBookedFromTheDaidongPage() throws Exception {
        // The live row is not yet booked (subscribeStatus 0) and has 3 bookings; the page shows
        // its booking button.
        server.answer("/app/api/selectDdPageInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"videoList\":[{"
                + "\"id\":\"1\",\"teacherId\":\"88\",\"teacherName\":\"李老师\",\"playUrl\":\"\"}],"
                + "\"liveList\":[{\"streamId\":\"s-1\",\"streamName\":\"亲子沟通直播\",\"streamStatus\":0,"
                + "\"streamType\":3,\"streamTime\":\"2030-06-01 19:30\",\"subscribeStatus\":0,"
                + "\"subscribeNum\":3,\"teacherName\":\"李老师\"}]}}");
        // The booking answer carries a success message and a member count of 4, one more than the
        // row's 3.
        server.answer("/app/api/updateSubscribeStatus", "{\"code\":0,\"msg\":\"预约成功\",\"data\":{"
                + "\"bizType\":\"2\",\"memberNum\":4,\"streamName\":\"亲子沟通直播\",\"streamTime\":\"2030-06-01 19:30\"}}");

        // Opened as the encyclopedia's Dai Dong entry opens /activity/daidonglistnew: no extras.
        DaidongListNewActivity activity = Robolectric.buildActivity(DaidongListNewActivity.class).setup().get();
        server.idle();

        // The live row's button books the stream; the row then shows it booked.
        assertTrue(shownTexts(activity.getWindow().getDecorView()).toString(), click(activity.getWindow().getDecorView(), "立即预约"));
        server.idle();
        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/api/updateSubscribeStatus"));
        assertTrue(requests, requests.contains("\"streamId\":\"s-1\""));
        // The row shows its booked text once the booking answer has been handled, which the idle
        // above ensures.
        assertTrue(shownTexts(activity.getWindow().getDecorView()).toString(),
                shownTexts(activity.getWindow().getDecorView()).contains("已预约"));
    }

    @Test
    public void aSearchAfterScrollingListsItsResultsFromTheFirstPage() throws Exception {
        // Every call to this path gets a full page of 15 rows, so each load-more can be followed
        // by another page request.
        server.answer("/appV5/bizServiceScheduleApp/selecteAccompanyStudyCourseAppAll", fullPageOfCourses());

        // As the Dai Dong page's course row "all" opens /activity/ddcourslistaccspe.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaidongCourseListActivity.class)
                .putExtra("isMineFollow", "0").putExtra("teacherId", "88");
        DaidongCourseListActivity activity = Robolectric.buildActivity(DaidongCourseListActivity.class, intent).setup().get();
        server.idle();
        // The first load asked for page 1; this load-more asks for page 2 without a search key.
        loadMore(activity.refreshLayout);
        server.idle();

        // Scrolled to page 2, the user searches, then pulls up once more.
        BaseTitleBarSeekView titleBar = find(activity.getWindow().getDecorView(), BaseTitleBarSeekView.class);
        titleBar.searchEt.setText("沟通");
        // The search is expected to restart at page 1 rather than continue from page 2.
        titleBar.searchText.performClick();
        server.idle();
        loadMore(activity.refreshLayout);
        server.idle();

        List<String> searches = new ArrayList<>();
        // Only requests whose body carries the search key are kept, in the order sent; the two
        // earlier page requests without it are skipped.
        for (String line : server.requests().split("\n")) {
            if (line.contains("\"searchKey\":\"沟通\"")) {
                searches.add(line);
            }
        }
        // Exactly two searched requests: the search itself at pageNum 1 and the next load-more at
        // pageNum 2.
        assertEquals(searches.toString(), 2, searches.size());
        assertTrue(searches.toString(), searches.get(0).contains("\"pageNum\":1"));
        assertTrue(searches.toString(), searches.get(1).contains("\"pageNum\":2"));
    }

    @Test
    public void aFailedLoadMoreOfTheDaidongCoursesAsksForTheSamePageAgain() throws Exception {
        String list = "/appV5/bizServiceScheduleApp/selecteAccompanyStudyCourseAppAll";
        server.answer(list, fullPageOfCourses());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DaidongCourseListActivity.class)
                .putExtra("isMineFollow", "0").putExtra("teacherId", "88");
        DaidongCourseListActivity activity = Robolectric.buildActivity(DaidongCourseListActivity.class, intent).setup().get();
        server.idle();

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        loadMore(activity.refreshLayout);
        server.idle();
        // The full page is restored before the retry.
        server.answer(list, fullPageOfCourses());
        loadMore(activity.refreshLayout);
        server.idle();

        String requests = server.requests();
        // indexOf and lastIndexOf differ only when "pageNum":2 appears at least twice; with no
        // match both are -1 and the check fails. Page 2 sent twice and no page 3 means the failed
        // page was not counted as loaded.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    @Test
    public void aFailedLoadMoreOfTheDaidongLivesAsksForTheSamePageAgain() throws Exception {
        String list = "/app/streamPlan/newList";
        server.answer(list, fullPageOfLives());
        // The live list is built with no extras, unlike the course list.
        DaidongLiveListActivity activity = Robolectric.buildActivity(DaidongLiveListActivity.class).setup().get();
        server.idle();

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        loadMore(activity.refreshLayout);
        server.idle();
        server.answer(list, fullPageOfLives());
        loadMore(activity.refreshLayout);
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    /** Fifteen lives, a whole page of the Dai Dong live list, so load-more stays open. */
    private static String fullPageOfLives() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Ids are "7" followed by the index, so the rows run from "70" to "714"; streamStatus
            // is sent as the string "9".
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"7").append(i).append("\",\"streamName\":\"亲子沟通直播课\",\"streamStatus\":\"9\"}");
        }
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":[" + rows + "]}}";
    }

    /** Fifteen courses, a whole page of the Dai Dong course list, so load-more stays open. */
    private static String fullPageOfCourses() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Ids are "5" followed by the index, "50" to "514"; each row carries only a schedule
            // id and a course name.
            rows.append(i == 0 ? "" : ",").append("{\"courseScheduleId\":\"5").append(i).append("\",\"courseName\":\"亲子沟通课\"}");
        }
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":[" + rows + "]}}";
    }
}
