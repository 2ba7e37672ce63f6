/*
 * Drives the question-asking screen under Robolectric against canned answers. Each test registers
 * answers by path with server.answer and builds the activity from an intent carrying questionType
 * "1". It calls server.idle after each step that sends a request, then checks the request log from
 * server.requests or the views. The first test follows one question from the age and topic tags
 * through the confirm dialog, the detail screen and a posted answer. The others check that the
 * custom-tag input fragment survives a recreate, and that age tags fit inside a wrap-content row.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.QuestionAnswerView;
import com.pridavan.dyzx.view.student.question.QuestionAskView;
import com.pridavan.dyzx.view.student.question.QuestionDetailNewView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuestionAskActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Static values are set again before each test, ahead of building any activity, so each
        // test starts from the same values.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        MyApplication.getInstance().initBaseServices();
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void askedQuestionIsPostedAndItsDetailOpens() throws Exception {
        String labels = "/app/baseKnowledgeAppGraph/getKnowledgeGrapByAgeNew";
        // The first answer for this path is the age row: one level-1 label with id 11, which the
        // screen shows as the tag "3-6岁" tapped later.
        server.answer(labels, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baseKnowledgeGraphs\":["
                + "{\"id\":\"11\",\"labelName\":\"3-6岁\",\"labelLevel\":\"1\",\"labelType\":\"1\"}]}}");
        server.answer("/app/questionAnswer/iWantToAskQuestions", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"q-77\"}}");

        // Opened as Home's "+" opens /activity/quesask.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAskActivity.class).putExtra("questionType", "1");
        // setup() runs create, start and resume, which sends the first label request; server.idle
        // then lets its answer reach the view before the tag row is searched.
        QuestionAskActivity activity = Robolectric.buildActivity(QuestionAskActivity.class, intent).setup().get();
        server.idle();
        QuestionAskView view = find(activity.getWindow().getDecorView(), QuestionAskView.class);
        // The age's topics come from the same address; its answer is in place before the tap sends it.
        server.answer(labels, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baseKnowledgeGraphs\":["
                + "{\"id\":\"51\",\"labelName\":\"亲子沟通\",\"labelLevel\":\"5\",\"labelType\":\"1\"}]}}");
        // The boolean from click is asserted, so the test stops here if no view with that text was
        // tapped.
        assertTrue(click(view.ageTag, "3-6岁"));
        server.idle();
        // The tapped age's id 11 is sent as parentIds; the request log is passed as the message so
        // a failure prints every request sent.
        assertTrue(server.requests(), server.requests().contains("\"parentIds\":\"11\""));

        // The topic tag with id 51 comes from the second answer, so it exists only after the age
        // tap's request was idled.
        assertTrue(click(view.flowTagView, "亲子沟通"));
        view.titleEdit.setText("孩子不爱说话");
        view.contentEdit.setText("孩子上幼儿园后回家不愿意说话，怎么办？");
        // Publishing asks for confirmation first: the dialog's confirm button sends the question,
        // so the idle comes after both taps.
        assertTrue(click(activity.getWindow().getDecorView(), "发布"));
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();

        String posted = server.requests();
        assertTrue(posted, posted.contains("/app/questionAnswer/iWantToAskQuestions"));
        assertTrue(posted, posted.contains("\"questionTitle\":\"孩子不爱说话\""));
        // fiveLabelId is the tapped topic's id 51 and firstLabelId the age's id 11, both carried
        // from the label answers into the posted body.
        assertTrue(posted, posted.contains("\"fiveLabelId\":\"51\""));
        assertTrue(posted, posted.contains("\"firstLabelId\":\"11\""));
        // ARouter starts the detail screen from the application context.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QuestionDetailNewActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen is opened with the id the post answer returned, q-77, not with
        // anything typed on this screen.
        assertEquals("q-77", next.getStringExtra("id"));

        server.answer("/app/questionAnswer/getQuestionAnswerDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"id\":\"q-77\",\"questionTitle\":\"孩子不爱说话\",\"questionContent\":\"孩子上幼儿园后回家不愿意说话，怎么办？\","
                + "\"agreeNum\":\"0\",\"shareNum\":\"0\",\"replyNum\":\"0\",\"fiveLabelList\":[{\"id\":\"51\",\"labelName\":\"亲子沟通\"}]}}");
        // Robolectric records the started intent without launching it, so it is built into a new
        // activity here; the detail answer is registered first so its request finds it.
        QuestionDetailNewActivity detail = Robolectric.buildActivity(QuestionDetailNewActivity.class, next).setup().get();
        server.idle();
        // The detail request carries the id taken from the intent.
        assertTrue(server.requests(), server.requests().contains("\"id\":\"q-77\""));
        List<String> texts = new ArrayList<>();
        shownTexts(detail.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("孩子不爱说话"));

        // Answer it: the detail's answer entry opens the answer screen, which posts the answer.
        server.answer("/app/bizQuestionAnswerReply/iWillAnswerQuestion", "{\"code\":0,\"msg\":\"ok\"}");
        // Tapping the answer entry records another started intent, which is read next and built
        // into the answer screen.
        find(detail.getWindow().getDecorView(), QuestionDetailNewView.class).commentSubLayout.commentText.performClick();
        QuestionAnswerActivity answer = Robolectric.buildActivity(QuestionAnswerActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        server.idle();
        QuestionAnswerView answerView = find(answer.getWindow().getDecorView(), QuestionAnswerView.class);
        answerView.contentEdit.setText("多陪孩子聊聊幼儿园里的事");
        answerView.issueText.performClick();
        server.idle();
        posted = server.requests();
        assertTrue(posted, posted.contains("\"answerContent\":\"多陪孩子聊聊幼儿园里的事\""));
        assertTrue(posted, posted.contains("\"questionId\":\"q-77\""));
        // After the post is answered with code 0 and no data, the answer screen is finishing.
        assertTrue(answer.isFinishing());
    }

    @Test
    public void turningTheScreenWithTheCustomTagBoxOpenKeepsTheApp() throws Exception {
        String labels = "/app/baseKnowledgeAppGraph/getKnowledgeGrapByAgeNew";
        server.answer(labels, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baseKnowledgeGraphs\":["
                + "{\"id\":\"11\",\"labelName\":\"3-6岁\",\"labelLevel\":\"1\",\"labelType\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAskActivity.class).putExtra("questionType", "1");
        ActivityController<QuestionAskActivity> controller = Robolectric.buildActivity(QuestionAskActivity.class, intent).setup();
        server.idle();
        QuestionAskView view = find(controller.get().getWindow().getDecorView(), QuestionAskView.class);
        server.answer(labels, "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baseKnowledgeGraphs\":["
                + "{\"id\":\"51\",\"labelName\":\"亲子沟通\",\"labelLevel\":\"5\",\"labelType\":\"1\"}]}}");
        assertTrue(click(view.ageTag, "3-6岁"));
        server.idle();

        // The last, unnamed tag opens the box for a custom tag; then the phone is turned.
        view.flowTagView.getChildAt(view.flowTagView.getChildCount() - 1).performClick();
        // The main looper is drained so the fragment transaction commits before findFragmentByTag
        // looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().getSupportFragmentManager().findFragmentByTag("input") != null);
        // recreate destroys the activity and rebuilds it from saved state, as a rotation does;
        // controller.get() then returns the new instance, which must not be finishing.
        controller.recreate();
        assertTrue(!controller.get().isFinishing());
    }

    @Test
    public void ageTagsPlacedWithWrapContentWidthStayInTheView() throws Exception {
        server.answer("/app/baseKnowledgeAppGraph/getKnowledgeGrapByAgeNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"baseKnowledgeGraphs\":["
                + "{\"id\":\"11\",\"labelName\":\"3-6岁\",\"labelLevel\":\"1\",\"labelType\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionAskActivity.class).putExtra("questionType", "1");
        QuestionAskActivity activity = Robolectric.buildActivity(QuestionAskActivity.class, intent).setup().get();
        server.idle();
        QuestionAskView view = find(activity.getWindow().getDecorView(), QuestionAskView.class);

        // Width is switched to WRAP_CONTENT after the tags were laid out, and the looper is
        // drained so layout runs again with the new params.
        view.ageTag.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        shadowOf(Looper.getMainLooper()).idle();

        View tag = view.ageTag.getChildAt(0);
        // The first tag needs a positive width and a right edge at or inside the row's width; the
        // message shows both, e.g. "420 > 400" when a tag overflows.
        assertTrue(tag.getRight() + " > " + view.ageTag.getWidth(), tag.getWidth() > 0 && tag.getRight() <= view.ageTag.getWidth());
    }
}
