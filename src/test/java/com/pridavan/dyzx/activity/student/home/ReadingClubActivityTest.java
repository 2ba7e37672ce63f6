/*
 * Opens ReadingClubActivity with no extras. It must ask getBizBookClubActivitys for book-club
 * activities and show the returned activity's course name and teacher line.
 */
package com.pridavan.dyzx.activity.student.home;

import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertTrue;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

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
        // The reply has one row with isJoin 0 and activityStatus 1, and extraData with existData 1
        // beside the rows.
        server.answer("/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":\"1\",\"extraData\":{\"existData\":\"1\"},\"rows\":[{\"id\":\"701\",\"bookClubId\":\"70\","
                + "\"isDefinition\":\"0\",\"courseName\":\"绘本共读：好饿的毛毛虫\",\"courseSecondType\":\"1\","
                + "\"activityArea\":\"\",\"teacherName\":\"陈老师\",\"classStartTime\":\"2024-05-18 10:00\","
                + "\"totalMemberNums\":\"12\",\"expectUserNum\":\"30\",\"remainingSignedUserNum\":\"18\","
                + "\"isJoin\":\"0\",\"activityStatus\":\"1\"}]}}");

        // Opened as the Discover page's future_edu module "more" opens /activity/readingclub: no extras.
        ReadingClubActivity activity = Robolectric.buildActivity(ReadingClubActivity.class).setup().get();
        server.idle();

        // The trailing tab stops the match at the end of the path, so only a request to exactly
        // this path passes.
        assertTrue(server.requests(), server.requests().contains("/app/app/bizBookClubActivityApp/V5/getBizBookClubActivitys\t"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        // texts.contains needs a shown text equal to the whole course name, colon and title
        // included.
        assertTrue(texts.toString(), texts.contains("绘本共读：好饿的毛毛虫"));
        // The row shows teacherName after the 讲师： prefix as one text, so the prefix and the name
        // are checked together.
        assertTrue(texts.toString(), texts.contains("讲师：陈老师"));
    }
}
