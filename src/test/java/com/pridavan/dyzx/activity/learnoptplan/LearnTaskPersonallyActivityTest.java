/*
 * Drives the personal learning-plan screens against the ServerStandIn rule as a signed-in student.
 * open() serves a plan with one task and builds LearnTaskPersonallyActivity as the study map opens
 * it. Other tests build the child-info, family-information and level screens with their own
 * answers. Each test acts through views and dialogs found on screen, waits with the rule's idle,
 * and then checks the request log, the dialogs shown or the intent started. An answer lasts for
 * the rest of the test; setting one again changes what later requests get, which the signature
 * tests rely on.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static com.pridavan.dyzx.Screens.pickedVideo;
import static com.pridavan.dyzx.Screens.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.study.model.TaskDetailsBean;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.interfaces.CustomPlanTaskJump;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.DialogCustoEvaluaMoveForwardView;
import com.pridavan.dyzx.view.student.myevalua.LearnOptPlanFamInfoTypeView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.ui.component.LoadingDialog;

@RunWith(RobolectricTestRunner.class)
public class LearnTaskPersonallyActivityTest {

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

    private LearnTaskPersonallyActivity open() throws Exception {
        // The task id 801 here is what the clock-in and check-in requests are expected to carry,
        // not the plan id 701 given in the intent.
        server.answer("/app/ybStudyExecutionPlan/selectTaskListByParentId", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"taskList\":[{\"id\":\"801\",\"taskName\":\"每天拥抱孩子一次\",\"taskType\":\"3\",\"taskLabel\":\"亲子陪伴\"}],"
                + "\"groupList\":[{\"taskLabel\":\"亲子陪伴\",\"taskLabelType\":\"1\",\"itemList\":[{\"id\":\"801\","
                + "\"taskName\":\"每天拥抱孩子一次\",\"taskType\":\"3\",\"planType\":\"1\",\"executeWay\":\"1\",\"isPunch\":\"0\","
                + "\"isFinish\":\"0\",\"expectEffect\":\"增进亲子关系\",\"completedNum\":\"0\",\"taskDays\":\"7\","
                + "\"studyFinishNum\":\"0\",\"doctorHomeConfigId\":\"\"}]}]}}");
        // Answered as a success, so a clock-in ends normally.
        server.answer("/app/ybStudyExecutionPlan/clockIn", "{\"code\":0,\"msg\":\"打卡成功\"}");

        // Extras as StudyMapHomeFragment opens a type-37 task of the growth plan.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnTaskPersonallyActivity.class);
        intent.putExtra("id", "701");
        intent.putExtra("studentName", "小明");
        intent.putExtra("studentId", "1001");
        intent.putExtra("taskType", "37");
        intent.putExtra("isState", "0");
        LearnTaskPersonallyActivity activity = Robolectric.buildActivity(LearnTaskPersonallyActivity.class, intent).setup().get();
        // Lets the task list load before any test looks at the screen.
        server.idle();
        return activity;
    }

    @Test
    public void planTaskIsListedAndClockedIn() throws Exception {
        LearnTaskPersonallyActivity activity = open();
        // The log records the query after a tab, so parentId=701 shows that the id extra was sent
        // as the parent.
        assertTrue(server.requests().contains("/app/ybStudyExecutionPlan/selectTaskListByParentId\tparentId=701"));
        View window = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        shownTexts(window, texts);
        assertTrue(texts.toString(), texts.contains("每天拥抱孩子一次"));

        // "去打卡" opens the punch dialog; its text is confirmed and the task is clocked in.
        View punch = window.findViewById(R.id.excl_cust_card_plan_0);
        assertNotNull(punch);
        punch.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText text = find(dialog, EditText.class);
        text.setText("今天抱了孩子");
        click(dialog, "打卡");
        // The confirmation is a second dialog, taken again as the latest one after 打卡 opened it.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/ybStudyExecutionPlan/clockIn"));
        // 801 is the task's id from the list answer, not the id extra.
        assertTrue(requests, requests.contains("\"id\":\"801\""));
    }

    @Test
    public void aVideoCheckInIsUploadedAndPostedWithItsAddress() throws Exception {
        LearnTaskPersonallyActivity activity = open();
        activity.getWindow().getDecorView().findViewById(R.id.excl_cust_card_plan_0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Idles once the dialog is open, so the request the dialog makes on opening is answered
        // before the video is picked.
        server.idle();

        // The gallery hands back the chosen video.
        activity.onActivityResult(1011, Activity.RESULT_OK, pickedVideo(activity, "hug.mp4"));
        find(dialog, EditText.class).setText("今天抱了孩子");
        click(dialog, "打卡");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Two rounds: one for the upload and one for the post that follows it.
        server.idle();
        server.idle();

        String requests = server.requests();
        // Takes everything from the first upload on, so the checks below require the post to come
        // after it.
        String put = requests.substring(requests.indexOf("PUT\t/vod/"));
        // The file id is the text between the prefix and .mp4; for PUT\t/vod/abc.mp4 it is abc.
        String id = put.substring("PUT\t/vod/".length(), put.indexOf(".mp4"));
        // The post must carry the task as bizId, the same file id, and a value ending in that id
        // followed by .mp4.
        assertTrue(requests, put.contains("/app/V5/circle/addInfo\t") && put.contains("\"bizId\":\"801\"")
                && put.contains("\"fileId\":\"" + id + "\"") && put.contains(id + ".mp4\""));
    }

    @Test
    public void aVideoCheckInWaitingForItsSignatureIsUploadedOnceTheSignatureComes() throws Exception {
        LearnTaskPersonallyActivity activity = open();
        // Refused while the dialog opens; the success answer replaces it only after that first
        // request has been answered.
        server.answer("/app/tencentCloud/getSignature", "{\"code\":500,\"msg\":\"签名服务繁忙\"}");
        activity.getWindow().getDecorView().findViewById(R.id.excl_cust_card_plan_0).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        server.idle();
        server.answer("/app/tencentCloud/getSignature", "{\"code\":0,\"msg\":\"ok\",\"data\":\"stand-in-upload-signature\"}");

        activity.onActivityResult(1011, Activity.RESULT_OK, pickedVideo(activity, "hug.mp4"));
        find(dialog, EditText.class).setText("今天抱了孩子");
        click(dialog, "打卡");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Three rounds: the signature again, the upload, then the post.
        server.idle();
        server.idle();
        server.idle();

        String requests = server.requests();
        assertTrue(requests, requests.contains("PUT\t/vod/") && requests.contains("/app/V5/circle/addInfo\t"));
    }

    @Test
    public void aRefusedUploadSignatureTakesTheSpinnerAwayAndSaysWhy() throws Exception {
        LearnTaskPersonallyActivity activity = open();
        server.answer("/app/tencentCloud/getSignature", "{\"code\":500,\"msg\":\"签名服务繁忙\"}");

        // The punch dialog asks for the video upload signature behind a spinner as it opens.
        activity.getWindow().getDecorView().findViewById(R.id.excl_cust_card_plan_0).performClick();
        Dialog loading = null;
        // The last showing LoadingDialog is kept. It is taken before idle, because idle lets the
        // refusal arrive and hide it.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof LoadingDialog && shown.isShowing()) {
                loading = shown;
            }
        }
        assertNotNull(loading);
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/tencentCloud/getSignature"));
        // Hidden again once the refusal arrived; the refusal's msg then shows in the toast.
        assertFalse(loading.isShowing());
        // The tip toast is one reused toast; its text is in its view.
        assertNotNull(find(ShadowToast.getLatestToast().getView(), "签名服务繁忙"));
    }

    @Test
    public void aChildsRankIsPickedAndThePickerCloses() throws Exception {
        // A family with one child, 1001, the same ChildID the screen is opened for.
        server.answer("/app/smallFamily/mySmallFamily", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"members\":[{"
                + "\"studentId\":\"1001\",\"studentName\":\"小明\",\"familyId\":\"f-1\",\"memberRole\":\"3\"}]}}");
        server.answer("/app/family/setChildrenRank", "{\"code\":0,\"msg\":\"ok\"}");
        // Extras as this screen opens the child's information for a plan's assessment.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnOptPlanChildInfoActivity.class);
        intent.putExtra("versionType", 1);
        intent.putExtra("ChildID", "1001");
        Activity activity = Robolectric.buildActivity(LearnOptPlanChildInfoActivity.class, intent).setup().get();
        server.idle();

        activity.findViewById(R.id.layout_center_child_sort).performClick();
        // Only the main looper is run, since opening the picker makes no request.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        LearnOptPlanFamInfoTypeView ranks = find(picker.getWindow().getDecorView(), LearnOptPlanFamInfoTypeView.class);
        // 二宝 is sent as childrenRank 2, and choosing it closes the picker.
        assertTrue(click(ranks, "二宝"));
        server.idle();
        assertFalse(picker.isShowing());
        assertTrue(server.requests(), server.requests().contains("\"childrenRank\":2"));

        // Closing the picker leaves the screen as it was.
        activity.findViewById(R.id.layout_center_child_sort).performClick();
        picker = ShadowDialog.getLatestDialog();
        find(picker.getWindow().getDecorView(), LearnOptPlanFamInfoTypeView.class).titleClose.performClick();
        assertFalse(picker.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aMarriageAssessmentOpensForTheChildPickedInTheList() throws Exception {
        // Two children: the screen opens for 1001, but the test picks 1002 in the list.
        server.answer("/app/smallFamily/mySmallFamily", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"members\":["
                + "{\"studentId\":\"1001\",\"studentName\":\"小明\",\"familyId\":\"f-1\",\"memberRole\":\"3\",\"birthday\":\"2015-03-01\"},"
                + "{\"studentId\":\"1002\",\"studentName\":\"小红\",\"familyId\":\"f-1\",\"memberRole\":\"3\",\"birthday\":\"2017-06-01\"}]}}");
        server.answer("/app/system/ybDoctorEvaluationListRecord/selectIsCompleteEva",
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"maritalIsComplete\":\"0\",\"childIsComplete\":\"0\"}}");
        // As SplashActivity does: the router the assessment page opens through.
        MyApplication.getInstance().initBaseServices();
        // Extras as MyEvaluationMapNewActivity opens the marriage assessment (type 20) for a child.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnOptPlanChildInfoActivity.class);
        intent.putExtra("versionType", 20);
        intent.putExtra("ChildID", "1001");
        Activity activity = Robolectric.buildActivity(LearnOptPlanChildInfoActivity.class, intent).setup().get();
        server.idle();

        View window = activity.getWindow().getDecorView();
        assertTrue(click(window, "小红"));
        assertTrue(click(window, "开始测评"));
        server.idle();

        Intent evaluation = shadowOf(activity).getNextStartedActivity();
        assertNotNull(evaluation);
        String url = evaluation.getStringExtra("url");
        // The trailing & ensures the id is exactly 1002 and not a longer id that starts with it.
        assertTrue(url, url.contains("StudyExcellenceStudentId=1002&"));
    }

    @Test
    public void savingFamilyInformationThatFailedToLoadKeepsTheScreenOpen() throws Exception {
        // The family information fails to load with code 500.
        server.answer("/app/perfect/getInfo", "{\"code\":500,\"msg\":\"系统繁忙\"}");
        // As LearnPsychologyActivity opens it (no extras).
        Activity activity = Robolectric.buildActivity(LearnOptPlaninFormatiCollectActivity.class).setup().get();
        server.idle();

        assertTrue(click(activity.getWindow().getDecorView(), "保存"));
        server.idle();
        assertFalse(activity.isFinishing());
        // Nothing is saved: no update request is sent, and the screen stays open.
        assertFalse(server.requests(), server.requests().contains("/app/perfect/updateInfo"));
    }

    @Test
    public void aClosedAssessmentTaskOffersToCallTheServiceTeacher() throws Exception {
        // No permission for the advanced test, plus the service teacher's number that the dial
        // intent must carry.
        server.answer("/app/ybDoctorAgentApp/isCanAdvancedAndServiceTeacher", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"canAdvancedTest\":false,\"teacherTel\":\"010-12345678\"}}");
        LearnTaskPersonallyActivity activity = open();

        // An assessment task (type 16) of the plan, as the study map hands it on.
        TaskDetailsBean.DataBean task = new TaskDetailsBean.DataBean();
        task.setTaskType(16);
        // Drives the jump helper directly, with an empty user info, as the study map hands on a
        // task.
        CustomPlanTaskJump.getInstance().setContext(activity).setUserInfo(new UserInfoBean()).clockIn(task, new Bundle());
        server.idle();
        DialogCustoEvaluaMoveForwardView notice = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                DialogCustoEvaluaMoveForwardView.class);
        assertEquals("您还未开通测评的权限\n请联系服务老师开通", notice.contentTv.getText().toString());
        notice.sureBtnTv.performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent carries tel: followed by the answer's teacherTel unchanged.
        assertEquals("tel:010-12345678", dial.getDataString());
    }

    @Test
    public void aLevelAnswerWithAnUnsetOptionIsSubmitted() throws Exception {
        // Option 1 is chosen; option 2 has no isSelect field.
        server.answer("/app/levelDeliver/selectTaskDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"reasonContent\":\"孩子为什么不愿沟通\","
                + "\"taskName\":\"找原因\",\"questionId\":\"q-1\",\"optionList\":["
                + "{\"id\":\"1\",\"content\":\"陪伴少\",\"isSelect\":\"1\"},{\"id\":\"2\",\"content\":\"说教多\"}]}}");
        server.answer("/app/levelDeliver/unlockLevel", "{\"code\":0,\"msg\":\"ok\"}");
        // Extras as LearnTaskPersonallyLevelActivity opens a level task that needs an answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LearnTaskIssuesLevelActivity.class);
        intent.putExtra("planId", "p-1");
        intent.putExtra("levelId", "l-1");
        intent.putExtra("id", "t-1");
        intent.putExtra("studentId", "1001");
        intent.putExtra("isDetailed", "0");
        LearnTaskIssuesLevelActivity activity = Robolectric.buildActivity(LearnTaskIssuesLevelActivity.class, intent).setup().get();
        server.idle();

        // The second option came without isSelect: it counts as not chosen, and only option 1 is sent.
        activity.levelView.addStageBtnTv.performClick();
        server.idle();
        server.idle();
        // Exactly ,1, including its leading comma; option 2 appearing, or any other joining, would
        // fail it.
        assertTrue(server.requests(), server.requests().contains("\"optionsIds\":\",1\""));
    }
}
