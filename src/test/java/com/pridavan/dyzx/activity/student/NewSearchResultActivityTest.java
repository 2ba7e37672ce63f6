/*
 * Drives the search result screens through Robolectric as a signed-in student, with answers queued
 * on the server rule. Each test checks two things: the request text the rule records, and the
 * texts shown in the view tree. Every test repeats the same setup before building its activity:
 * the pixel list, app state, access token and login type. Any action that sends a request is
 * followed by server.idle() before the asserts. The two load-more tests fail one page with code
 * 500 and then retry, to check that the failure does not advance the page number.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.loadMore;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.home.FrontSearchResultActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.fragment.student.UserSearchResultFragment;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewSearchResultActivityTest {

    /**
     * JUnit makes a new test class instance for each test method, so each test gets its own rule
     * and no answers or recorded requests carry over between tests.
     */
    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void searchResultPageShowsWhatTheServerFinds() throws Exception {
        // Set before the activity is built, in this test as in every other test here.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // "/activity/newsearch" is opened for a logged-in user only.
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");

        // Extras as SearchActivity's search button passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class);
        intent.putExtra("search", "沟通");
        intent.putExtra("type", "0");
        // setup() takes the activity through create, start, postCreate, resume and visible. idle()
        // then lets the pending request and its answer complete before anything is checked.
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        server.idle();

        // The path is matched between tab characters, so this hits the recorded path field itself
        // and not a longer path that merely contains it.
        assertTrue(server.requests().contains("\t/app/search/fullSearchV2\t"));
        // The keyword from the "search" extra goes out as the "content" field of the JSON body.
        assertTrue(server.requests().contains("\"content\":\"沟通\""));
        // No fullSearchV2 answer is queued in this test, so the course title can only come from
        // the rule's own default answer. Passing shown.toString() as the message prints every
        // shown text if the check fails.
        List<String> shown = shownTexts(result.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("亲子沟通入门"));
    }

    @Test
    public void aSearchThatFindsNothingClearsTheEarlierResults() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class);
        intent.putExtra("search", "沟通");
        intent.putExtra("type", "0");
        Activity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        server.idle();
        assertTrue(shownTexts(result.getWindow().getDecorView()).contains("亲子沟通入门"));

        // A second keyword, searched from the box at the top, for which the server finds nothing.
        server.answer("/app/search/fullSearchV2", "{\"code\":0,\"msg\":\"操作成功\",\"data\":{\"recordId\":\"s2\","
                + "\"COURSE_LIST\":[],\"OFFLINE_LIST\":[],\"LIVE_LIST\":[],\"RIGHTS_LIST\":[]}}");
        // Relies on the search box at the top being the EditText that find returns from the decor
        // view.
        EditText box = find(result.getWindow().getDecorView(), EditText.class);
        box.setText("无此课程");
        // Sends the keyboard's search action straight to the box, which starts the second search
        // without pressing a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        server.idle();

        assertTrue(server.requests().contains("\"content\":\"无此课程\""));
        List<String> shown = shownTexts(result.getWindow().getDecorView());
        // All four lists in the queued answer are empty arrays, so the first search's course title
        // must be gone from the whole window.
        assertFalse(shown.toString(), shown.contains("亲子沟通入门"));
    }

    @Test
    public void aFailedLoadMoreOfTheUsersFoundAsksForTheSamePageAgain() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        String users = "/app/search/tabUserSearch";
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"followPersonId\":\"u").append(i).append("\",\"nickName\":\"沟通达人\",\"isConcern\":\"0\"}");
        }
        // Fifteen rows against a total of 30 make a full first page with more to come. With 15 of
        // 30 loaded, the next load-more asks for pageNum 2.
        String fullPage = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":30,\"rows\":[" + rows + "]}}";
        server.answer(users, fullPage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewSearchResultActivity.class);
        intent.putExtra("search", "沟通");
        intent.putExtra("type", "0");
        NewSearchResultActivity result = Robolectric.buildActivity(NewSearchResultActivity.class, intent).setup().get();
        server.idle();
        // Opens the users tab by its label. The tab's first request is answered with the fullPage
        // queued above.
        click(result.getWindow().getDecorView(), "用户");
        server.idle();
        SmartRefreshLayout refresh = null;
        // The refresh layout is looked up inside the users fragment's own view rather than the
        // whole window, so the load-more goes to that list. refresh stays null if no
        // UserSearchResultFragment is attached.
        for (Fragment fragment : result.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UserSearchResultFragment) {
                refresh = find(fragment.getView(), SmartRefreshLayout.class);
            }
        }

        // Page 2 fails once (the server answers with an error code), then the user loads more again.
        server.answer(users, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        loadMore(refresh);
        server.idle();
        // The full page is queued again before the retry, so the second attempt succeeds.
        server.answer(users, fullPage);
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // indexOf and lastIndexOf differ only if "pageNum":2 appears at least twice, once for the
        // failed attempt and once for the retry. The absence of pageNum 3 shows the failure did
        // not move the counter forward.
        assertTrue(requests, requests.indexOf("\"pageNum\":2") != requests.lastIndexOf("\"pageNum\":2"));
        assertFalse(requests, requests.contains("\"pageNum\":3"));
    }

    @Test
    public void aFailedLoadMoreOfTheExpertTipsFoundAsksForTheSamePageAgain() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "stub-access-token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        String tips = "/app/search/tabSearch";
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"id\":\"e").append(i).append("\",\"contentType\":\"5\",\"title\":\"沟通小妙招\"}");
        }
        String fullPage = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"recordId\":\"s1\",\"LIST\":[" + rows + "]}}";
        server.answer(tips, fullPage);
        // Extras as the expert tips search opens /activity/fsresult: the keyword and type 2.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrontSearchResultActivity.class);
        intent.putExtra("search", "沟通");
        intent.putExtra("type", "2");
        // This test builds FrontSearchResultActivity, not NewSearchResultActivity. Its list is the
        // first SmartRefreshLayout found in the window.
        FrontSearchResultActivity result = Robolectric.buildActivity(FrontSearchResultActivity.class, intent).setup().get();
        server.idle();
        SmartRefreshLayout refresh = find(result.getWindow().getDecorView(), SmartRefreshLayout.class);

        // The second page (pageNum 1, as pages count from 0 here) fails once, then the user loads more again.
        server.answer(tips, "{\"code\":500,\"msg\":\"服务繁忙\"}");
        loadMore(refresh);
        server.idle();
        server.answer(tips, fullPage);
        loadMore(refresh);
        server.idle();

        String requests = server.requests();
        // Pages start at 0 here, so the retried page is pageNum 1, and a counter that moved on
        // after the failure would show up as pageNum 2.
        assertTrue(requests, requests.indexOf("\"pageNum\":1") != requests.lastIndexOf("\"pageNum\":1"));
        assertFalse(requests, requests.contains("\"pageNum\":2"));
    }
}
