/*
 * Tests of the reading-club screens, using canned answers on the ServerStandIn rule. One checks
 * that the activity list is requested and its course and teacher are shown. Three others fill a
 * list with a full first page, make the page-2 load fail once, load more again and check that page
 * 2 was asked for twice and page 3 never. The club list and the reading club list share one
 * endpoint. The reading activities list's bodies are read back with keys from the server. setUp
 * signs in a student before each test.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.StudyReadListActivity;
import com.pridavan.dyzx.activity.student.StudyReadNearListActivity;
import com.pridavan.dyzx.activity.student.bookclub.BookClubListActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.BookClubListFragment;
import com.pridavan.dyzx.fragment.student.StudyReadListFragment;
import com.pridavan.dyzx.fragment.student.StudyReadNearListFragment;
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

import java.security.KeyPair;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ReadingClubActivityTest {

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
    public void bookClubActivitiesAreListed() throws Exception {
        // One activity row whose texts are checked below.
        server.answer("/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":\"1\",\"extraData\":{\"existData\":\"1\"},\"rows\":[{\"id\":\"701\",\"bookClubId\":\"70\","
                + "\"isDefinition\":\"0\",\"courseName\":\"绘本共读：好饿的毛毛虫\",\"courseSecondType\":\"1\","
                + "\"activityArea\":\"\",\"teacherName\":\"陈老师\",\"classStartTime\":\"2024-05-18 10:00\","
                + "\"totalMemberNums\":\"12\",\"expectUserNum\":\"30\",\"remainingSignedUserNum\":\"18\","
                + "\"isJoin\":\"0\",\"activityStatus\":\"1\"}]}}");

        // Opened as the Discover page's future_edu module "more" opens /activity/readingclub: no extras.
        ReadingClubActivity activity = Robolectric.buildActivity(ReadingClubActivity.class).setup().get();
        server.idle();

        // The trailing tab keeps a longer path with the same beginning from matching.
        assertTrue(server.requests(), server.requests().contains("/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("绘本共读：好饿的毛毛虫"));
        // The teacher is shown with a label prefix in a single view, since List.contains needs the
        // whole text.
        assertTrue(texts.toString(), texts.contains("讲师：陈老师"));
    }

    @Test
    public void aFailedLoadMoreOfTheClubListAsksForTheSamePageAgain() throws Exception {
        // The club list's endpoint, which the reading club list below also calls.
        String list = "/app/app/baseBookClubApp/getBookClubs";
        server.answer(list, fullPageOfClubs());
        // Opened as the reading club page's club entry opens /activity/bookclublist: no extras.
        BookClubListActivity activity = Robolectric.buildActivity(BookClubListActivity.class).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // The refresh == null test keeps the first matching fragment's layout and ignores
            // later ones.
            if (fragment instanceof BookClubListFragment && refresh == null) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // Page 1 came with opening, so this load-more asks for page 2 and gets the error.
        loadMore(refresh);
        server.idle();
        server.answer(list, fullPageOfClubs());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    @Test
    public void aFailedLoadMoreOfTheReadingClubListAsksForTheSamePageAgain() throws Exception {
        String list = "/app/app/baseBookClubApp/getBookClubs";
        server.answer(list, fullPageOfClubs());
        // Opened as the reading club page's head opens /activity/studyreadlist: the city and keyword.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyReadListActivity.class)
                .putExtra("city", "全国").putExtra("key", "");
        StudyReadListActivity activity = Robolectric.buildActivity(StudyReadListActivity.class, intent).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudyReadListFragment && refresh == null) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        // The first load-more asks for page 2 and fails; the next one, after the good answer is
        // restored, must ask for page 2 again.
        loadMore(refresh);
        server.idle();
        server.answer(list, fullPageOfClubs());
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    @Test
    public void aFailedLoadMoreOfTheReadingActivitiesAsksForTheSamePageAgain() throws Exception {
        String list = "/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys";
        StringBuilder rows = new StringBuilder();
        // Fifteen rows with ids made distinct by the loop index, commas only between rows.
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"70").append(i).append("\",\"bookClubId\":\"70\",")
                    .append("\"courseName\":\"绘本共读\",\"teacherName\":\"陈老师\",\"isJoin\":\"0\",\"activityStatus\":\"1\"}");
        }
        // A total of 30 against 15 rows leaves a second page, so load-more stays open.
        String fullPage = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"30\",\"rows\":[" + rows + "]}}";
        server.answer(list, fullPage);
        // This list's bodies go out encrypted with the server's public key: one the test can read.
        KeyPair keys = server.readableKeys();
        // Opened as the search result's reading activity entry opens /activity/srnearlist: no extras.
        StudyReadNearListActivity activity = Robolectric.buildActivity(StudyReadNearListActivity.class).setup().get();
        server.idle();
        SmartRefreshLayout refresh = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudyReadNearListFragment && refresh == null) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(list, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        loadMore(refresh);
        server.idle();
        server.answer(list, fullPage);
        loadMore(refresh);
        server.idle();

        // The page numbers are checked in this list's sent bodies, read back with the keys and
        // joined by newlines, rather than in requests().
        String requests = String.join("\n", server.sentBodies(list, keys));
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        // pageNum 2 must appear twice, once for the failure and once for the retry, and pageNum 3
        // must never appear.
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    /** Fifteen clubs, a whole page of the club list, so load-more stays open. */
    private static String fullPageOfClubs() {
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Fifteen clubs, each id ending in the loop index so the ids differ, with a comma
            // before every row but the first.
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"7").append(i).append("\",\"bookClubName\":\"亲子共读会\",")
                    .append("\"bookClubIntroduce\":\"每周共读一本绘本\",\"isJoin\":\"0\"}");
        }
        // A total of 30 against 15 rows leaves a second page for load-more to ask for.
        return "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"30\",\"rows\":[" + rows + "]}}";
    }
}
