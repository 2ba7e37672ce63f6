/*
 * Exercises the evaluation screens: the list of evaluation systems, the family information form
 * reached from the list's 去完善 link, and a multiple-choice question screen. openFamilyInformation
 * answers the collect-info endpoint with the body it is given, then opens the list and taps 去完善.
 * It builds EvaluaFamilyInfoActivity from the intent the list started, so each form test begins on
 * the path a user takes. answerSystems supplies the one system row that both the list test and
 * that helper need. After each tap that sends a request, server.idle lets the reply be handled
 * before the assertions run.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pridavan.dyzx.R;
import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.EvaluaFamilyInfoTypeView;
import com.pridavan.dyzx.view.student.myevalua.EvaluationFamilyInfoView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EvaluationSystemActivityTest {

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
    public void evaluationSystemsAreListed() throws Exception {
        answerSystems();

        // Opened without extras, as Mine opens /activity/evalsys.
        EvaluationSystemActivity activity = Robolectric.buildActivity(EvaluationSystemActivity.class).setup().get();
        server.idle();

        // The list asks getBizEvaluateSystems for page 1 first.
        assertTrue(server.requests(), server.requests().contains("/app/bizEvaluateSystem/getBizEvaluateSystems"));
        assertTrue(server.requests(), server.requests().contains("\"pageNum\":1"));
        List<String> texts = new ArrayList<>();
        shownTexts(activity.getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("家庭教育能力测评"));
        // The count line joins activeFamilyNumbers "7" with 家庭已测评, so the row shows 7家庭已测评.
        assertTrue(texts.toString(), texts.contains("7家庭已测评"));
    }

    @Test
    public void aCareerIsPickedForTheFamilyInformation() throws Exception {
        // The child list is empty and there are two careers; only the career picker is used here.
        EvaluaFamilyInfoActivity activity = openFamilyInformation("\"bizEvaluateSystemCollectChildInfos\":[],"
                + "\"careerList\":[{\"dictLabel\":\"教师\",\"dictValue\":\"1\"},{\"dictLabel\":\"医生\",\"dictValue\":\"2\"}]");
        EvaluationFamilyInfoView info = find(activity.getWindow().getDecorView(), EvaluationFamilyInfoView.class);

        info.professionRlay.performClick();
        // The picker dialog appears through the main looper, so the looper is idled before
        // getLatestDialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        EvaluaFamilyInfoTypeView careers = find(picker.getWindow().getDecorView(), EvaluaFamilyInfoTypeView.class);
        assertEquals("选择职业", careers.title.getText().toString());
        assertTrue(click(careers, "教师"));
        // Picking a career both closes the picker and writes the label into professionTv.
        assertFalse(picker.isShowing());
        assertEquals("教师", info.professionTv.getText().toString());

        // Closing the picker leaves the screen as it was.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        info.professionRlay.performClick();
        picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), EvaluaFamilyInfoTypeView.class).titleClose.performClick();
        assertFalse(picker.isShowing());
        // titleClose only dismisses the picker; the form activity stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void cancellingTheSexSheetByItsWordCancels() throws Exception {
        EvaluaFamilyInfoActivity activity = openFamilyInformation(
                "\"bizEvaluateSystemCollectChildInfos\":[{\"childName\":\"小美\",\"childSex\":\"1\",\"childBornDate\":\"2018年\"}]");
        // One saved child with childSex "1", so the sex row already has a value when the sheet
        // opens.
        activity.findViewById(R.id.evalua_family_info_children_sexlay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The word 取消, not the rest of its row, is tapped: the child's sex is cleared, not turned to 男.
        ShadowDialog.getLatestDialog().findViewById(R.id.mine_set_marriage_cancel_tv).performClick();
        // The prompt 请选择性别 showing again proves that the saved sex was cleared.
        assertEquals("请选择性别", ((TextView) activity.findViewById(R.id.evalua_family_info_children_sex_tv)).getText().toString());
    }

    @Test
    public void aChildWithoutABirthYearKeepsItsName() throws Exception {
        // The child has no childBornDate, yet the name must still be filled in from the reply.
        EvaluaFamilyInfoActivity activity = openFamilyInformation(
                "\"bizEvaluateSystemCollectChildInfos\":[{\"childName\":\"小美\",\"childSex\":\"1\"}]");
        assertEquals("小美", ((TextView) activity.findViewById(R.id.evalua_family_info_children_name_tv)).getText().toString());
    }

    @Test
    public void familyInformationWithoutAChildListIsSaved() throws Exception {
        // The reply has no bizEvaluateSystemCollectChildInfos key at all, only the parent fields.
        EvaluaFamilyInfoActivity activity = openFamilyInformation("\"career\":\"教师\",\"identity\":\"爸爸\","
                + "\"familyState\":\"和睦\",\"mateBornDate\":\"1985年\",\"mateCareer\":\"医生\"");
        EvaluationFamilyInfoView info = find(activity.getWindow().getDecorView(), EvaluationFamilyInfoView.class);

        info.startEvalTv.performClick();
        server.idle();

        // Saving without a child list still goes through; the activity finishing after the save
        // reply shows that the form closed.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMultipleChoiceOptionTickedAgainIsTakenOutOfTheAnswer() throws Exception {
        // One question of questionType 2 with three options, o1, o2 and o3, each worth one point.
        server.answer("/app/bizEvaluateSystem/getBizEvaluateListQuestionNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"id\":\"q1\",\"evaluateId\":\"ev-01\",\"evaluateTitle\":\"孩子喜欢哪些活动\",\"questionType\":2,"
                + "\"bizEvaluateListQuestionOptionList\":["
                + "{\"id\":\"o1\",\"evaluateQuestionId\":\"q1\",\"optionIndex\":\"1\",\"optionScore\":\"1\",\"optionContent\":\"阅读\"},"
                + "{\"id\":\"o2\",\"evaluateQuestionId\":\"q1\",\"optionIndex\":\"2\",\"optionScore\":\"1\",\"optionContent\":\"运动\"},"
                + "{\"id\":\"o3\",\"evaluateQuestionId\":\"q1\",\"optionIndex\":\"3\",\"optionScore\":\"1\",\"optionContent\":\"绘画\"}]}]}}");
        // The save reply returns a result id for the submitted answers.
        server.answer("/app/bizEvaluateSystem/saveBizEvaluateListQuestionResultNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"bizEvaluateListResultId\":\"r1\"}}");
        // As the catalogue's 测评 button opens the questions: the route's bundle plus the evaluation.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyEvaluationQuestionActivity.class)
                .putExtra("evaluateSystemId", "es-01").putExtra("codeActiveId", "ca-01")
                .putExtra("evaluateId", "ev-01").putExtra("titleTv", "兴趣测评");
        MyEvaluationQuestionActivity activity = Robolectric.buildActivity(MyEvaluationQuestionActivity.class, intent).setup().get();
        server.idle();

        View screen = activity.getWindow().getDecorView();
        assertTrue(click(screen, "阅读"));
        assertTrue(click(screen, "运动"));
        // 阅读 unticked: only 运动 is left.
        assertTrue(click(screen, "阅读"));
        assertTrue(click(screen, "确认提交"));
        // 确认提交 opens a confirmation dialog, and its 确定 sends the answers.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();
        // The chosen option ids are sent as one string; with only 运动 ticked that string is "o2".
        assertTrue(server.requests(), server.requests().contains("\"evaluateOptionIds\":\"o2\""));
    }

    /** The family information, from 去完善 over the list, with the given collected data. */
    private EvaluaFamilyInfoActivity openFamilyInformation(String data) throws Exception {
        // The caller's text is wrapped inside the data object, so callers pass bare key and value
        // pairs.
        server.answer("/app/bizEvaluateSystem/newGetBizEvaluateSystemCollectInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{" + data + "}}");
        answerSystems();
        // initBaseServices runs before the list is built, ahead of the 去完善 tap that starts the
        // next screen.
        MyApplication.getInstance().initBaseServices();
        EvaluationSystemActivity systems = Robolectric.buildActivity(EvaluationSystemActivity.class).setup().get();
        server.idle();
        assertTrue(click(systems.getWindow().getDecorView(), "去完善"));
        // Robolectric records started activities rather than launching them, so the form is built
        // by hand from the recorded intent.
        EvaluaFamilyInfoActivity activity = Robolectric.buildActivity(EvaluaFamilyInfoActivity.class,
                shadowOf(systems).getNextStartedActivity()).setup().get();
        server.idle();
        return activity;
    }

    private void answerSystems() throws Exception {
        // One system row with codeActiveId ca-01 and activeFamilyNumbers 7, the values the list
        // test reads back.
        server.answer("/app/bizEvaluateSystem/getBizEvaluateSystems", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":1,\"rows\":[{"
                + "\"evaluateSystemId\":\"es-01\",\"evaluateSystemName\":\"家庭教育能力测评\","
                + "\"systemBriefIntroduction\":\"了解家长的教育方式\",\"listCoverImg\":\"\",\"type\":\"0\",\"link\":\"\","
                + "\"activeType\":1,\"validStatus\":1,\"codeActiveId\":\"ca-01\",\"activeFamilyNumbers\":\"7\","
                + "\"isHaveFamily\":\"1\",\"isEvaluateSystemCodeRecord\":\"1\",\"createTime\":\"2024-01-01 10:00:00\"}]}}");
    }
}
