/*
 * Drives the AI chat screens. askAndAnswer opens YiDoctorAiChatActivity as a signed-in student,
 * types a question, sends it and lets the streamed answer in. The tests then check the shown
 * answer, the feedback dialog for an unsolved answer, and the main screen's request when its flag
 * query fails. All traffic goes through ServerStandIn. There is no setUp, so each path sets the
 * static pixel list, app state and token itself before building a screen.
 */
package com.pridavan.dyzx.ydoctorai;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiChatActivity;
import com.pridavan.dyzx.ydoctorai.ui.activity.YiDoctorAiMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class YiDoctorAiChatActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Test
    public void aQuestionGetsTheStreamedAnswer() throws Exception {
        YiDoctorAiChatActivity activity = askAndAnswer();

        // Matched as a prefix of the request line, so the query and body that follow do not
        // matter.
        assertTrue(server.requests().contains("POST\t/api/agent/chat/completion"));
        // shownTexts walks the whole decor view, so the answer counts however deeply its row is
        // nested.
        List<String> texts = shownTexts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("每天陪孩子读书二十分钟，坚持一个月就能养成习惯。"));
    }

    @Test
    public void anUnsolvedAnswerIsReportedWithTheReasonsTicked() throws Exception {
        YiDoctorAiChatActivity activity = askAndAnswer();

        // This button on the answer row opens the feedback dialog. Idling the main looper lets the
        // dialog show before getLatestDialog reads it.
        activity.findViewById(R.id.chat_ai_main_chat_ai_bot_noyet_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        // No reason ticked: 提交 does nothing.
        click(feedback.getWindow().getDecorView(), "提交");
        assertTrue(feedback.isShowing());
        click(feedback.getWindow().getDecorView(), "答非所问");
        // Once one reason is ticked, the same 提交 button sends the feedback and closes the dialog.
        click(feedback.getWindow().getDecorView(), "提交");
        server.idle();

        assertFalse(feedback.isShowing());
        assertTrue(server.requests(), server.requests().contains("\t/app/ai/doctor/editHistoryDetail\t"));
        // The ticked reason's label is sent as the tags value in the request body.
        assertTrue(server.requests(), server.requests().contains("\"tags\":\"答非所问\""));
    }

    @Test
    public void theChatListIsAskedForWhenTheFlagQueryFails() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        // The flag query answers code 500, and the home config list must still be requested.
        server.answer("/app/ai/doctor/queryJlAndNh", "{\"code\":500,\"msg\":\"busy\"}");
        Robolectric.buildActivity(YiDoctorAiMainActivity.class).setup();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/ai/homeConfigStudent/list"));
    }

    /** The chat opened as the AI entry opens it, with one question asked and its answer streamed in. */
    private YiDoctorAiChatActivity askAndAnswer() throws Exception {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), YiDoctorAiChatActivity.class)
                .putExtra(YiDoctorAiChatActivity.TITLE, "小喇叭").putExtra(YiDoctorAiChatActivity.TYPE_ID, "1");
        YiDoctorAiChatActivity activity = Robolectric.buildActivity(YiDoctorAiChatActivity.class, intent).setup().get();
        server.idle();
        View screen = activity.getWindow().getDecorView();

        // Typing only fills the field; the send happens on the chat_ai_switch click below.
        find(screen, EditText.class).setText("怎样让孩子爱上阅读？");
        // On a device the question's rows are laid out and drawn long before the answer streams
        // in: the answer is kept off the main thread's queue until that is done.
        synchronized (Looper.getMainLooper().getQueue()) {
            activity.findViewById(R.id.chat_ai_switch).performClick();
            // Measures and lays out at the window's current size, so the question's rows exist
            // before the answer is let in.
            screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, screen.getWidth(), screen.getHeight());
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The streamed answer can be posted and delivered only after the lock is released.
        server.idle();
        return activity;
    }

}
