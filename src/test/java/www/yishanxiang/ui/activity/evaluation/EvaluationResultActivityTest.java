/*
 * Opens the evaluation result screen as it is reached after the last question. The saveExamResult
 * answer is registered first, because the screen posts the result while it opens. One test checks
 * that paperNo is sent and that the result text and the join bar appear. The other also answers
 * accountInfo and saveShare, calls onShareCircle and checks that the share is recorded exactly
 * once.
 */
package www.yishanxiang.ui.activity.evaluation;

import static com.pridavan.dyzx.Screens.bindMusicService;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.pridavan.dyzx.Screens;
import com.pridavan.dyzx.ServerStandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluationResultActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void aFinishedEvaluationShowsItsResultAndTheJoinBar() throws Exception {
        server.answer("/app/saveExamResult", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"examNo\":\"e-1\","
                + "\"answerDescribe\":\"孩子的表达能力较强\",\"recommendExamCourseList\":[]}}");
        // As EvaluationAnswerActivity opens it after the last question.
        Bundle bundle = new Bundle();
        bundle.putInt("paperNo", 3);
        // Passed through as given; the tests check only paperNo in the request, not this string.
        bundle.putString("examResult", "1-2,2-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationResultActivity.class).putExtra("bundle", bundle);
        EvaluationResultActivity screen = Robolectric.buildActivity(EvaluationResultActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("paperNo=3"));
        List<String> texts = new ArrayList<>();
        // This call collects the shown texts into the given list.
        Screens.shownTexts(screen.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("孩子的表达能力较强"));
        assertTrue(texts.toString(), texts.contains("加入我们，学习更多课程"));
    }

    @Test
    public void sharingTheResultToMomentsRecordsTheShareOnce() throws Exception {
        bindMusicService();
        server.answer("/app/saveExamResult", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"examNo\":\"e-1\","
                + "\"answerDescribe\":\"孩子的表达能力较强\",\"recommendExamCourseList\":[]}}");
        // Sharing is expected to fetch the account first, which is why the test asserts an
        // accountInfo request.
        server.answer("/app/accountInfo", "{\"statusCode\":2000,\"msg\":\"成功\",\"data\":{\"userNo\":\"7\","
                + "\"userName\":\"家长\",\"userImg\":\"http://img/u.png\",\"inviterCode\":\"abc\",\"shareUrl\":\"http://share/p\"}}");
        server.answer("/app/saveShare", "{\"statusCode\":2000,\"msg\":\"成功\"}");
        Bundle bundle = new Bundle();
        bundle.putInt("paperNo", 3);
        bundle.putString("examResult", "1-2,2-1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EvaluationResultActivity.class).putExtra("bundle", bundle);
        EvaluationResultActivity screen = Robolectric.buildActivity(EvaluationResultActivity.class, intent).setup().get();
        server.idle();

        // Called directly rather than through a click on the share button.
        screen.onShareCircle();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("accountInfo"));
        // Counts occurrences by splitting with limit -1, which keeps trailing empty pieces: one
        // saveShare anywhere in the log gives two pieces, so the count is 1, and a second
        // saveShare would make it 2 and fail.
        assertEquals(requests, 1, requests.split("saveShare", -1).length - 1);
    }
}
