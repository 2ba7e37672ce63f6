/*
 * Runs the teacher's homework-correction screen, opened with a homework row passed under the extra
 * "data". The first test checks that the row's student and content are shown. It then types a
 * correction, submits through the top bar's right text, and expects a post with the comment and
 * homework id, after which the screen closes. The second test checks that dictated text appended
 * to a nearly full comment is cut off at 1000 characters, with the counter matching.
 */
package com.pridavan.dyzx.activity.teacher;

import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.Gson;
import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.teacher.CorrectHomeworkView;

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
public class CorrectHomeworkActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in teacher.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-2001");
        // Login type "5" together with a token marks a signed-in teacher. The student tests use
        // "4".
        CacheStore.saveString(CacheStore.loginTypeKey, "5");
    }

    @Test
    public void teacherCorrectsAStudentsHomework() throws Exception {
        // Only the correction address is answered, with code 0, so the submit is treated as a
        // success.
        server.answer("/app/chapterHomeworkApp/homeworkCorrection", "{\"code\":0,\"msg\":\"ok\"}");

        // The homework row as TeacherHomeworkFragment passes it under "data".
        StudyHomeworkBean.ListBean homework = new Gson().fromJson("{\"id\":\"5501\",\"studentName\":\"王妈妈\","
                + "\"createTime\":\"2024-03-02 20:15\",\"homeWorkContent\":\"这周每天陪孩子读书半小时\",\"correctStatus\":\"0\"}",
                StudyHomeworkBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrectHomeworkActivity.class);
        // The bean goes in as an extra under "data", which is where the screen reads it.
        intent.putExtra("data", homework);
        CorrectHomeworkActivity activity = Robolectric.buildActivity(CorrectHomeworkActivity.class, intent).setup().get();

        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("王妈妈"));
        // The content is matched inside the joined text, so it passes even if the content sits in
        // a larger text view.
        assertTrue(texts.toString(), texts.toString().contains("这周每天陪孩子读书半小时"));

        CorrectHomeworkView view = find(activity.getWindow().getDecorView(), CorrectHomeworkView.class);
        view.editText.setText("坚持得很好，可以和孩子聊聊书里的人物");
        // The right-hand text of the top bar is the submit action.
        activity.baseView.topView.rightText.performClick();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/chapterHomeworkApp/homeworkCorrection"));
        assertTrue(requests, requests.contains("\"correctContent\":\"坚持得很好，可以和孩子聊聊书里的人物\""));
        assertTrue(requests, requests.contains("\"id\":\"5501\""));
        // A successful correction closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dictationPastTheLimitKeepsTheFirstThousandCharacters() throws Exception {
        StudyHomeworkBean.ListBean homework = new Gson().fromJson("{\"id\":\"5502\",\"studentName\":\"李爸爸\","
                + "\"homeWorkContent\":\"记录孩子一周的阅读\",\"correctStatus\":\"0\"}", StudyHomeworkBean.ListBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CorrectHomeworkActivity.class);
        intent.putExtra("data", homework);
        CorrectHomeworkActivity activity = Robolectric.buildActivity(CorrectHomeworkActivity.class, intent).setup().get();
        CorrectHomeworkView view = find(activity.getWindow().getDecorView(), CorrectHomeworkView.class);

        // A long typed comment, then the voice dialog hands back a dictated sentence that runs past 1000.
        view.editText.setText("孩子读书很认真。".repeat(125).substring(0, 995));
        activity.click("继续保持这个好习惯");

        assertEquals(1000, view.editText.getText().length());
        // The counter shows the current length over the 1000 limit.
        assertEquals("1000/1000", view.countText.getText().toString());
    }
}
