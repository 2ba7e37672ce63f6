/*
 * Drives the student course screens end to end under Robolectric, with ServerStandIn answering
 * each request path from canned JSON registered by the test. Each test follows the same order:
 * register answers with server.answer, build the activity from the extras its caller passes, call
 * server.idle so pending requests are answered, then act on views found with Screens.find and
 * Screens.click and check the screen or server.requests(). The requests string holds the paths and
 * JSON bodies sent, so tests search it for fragments such as an id. The remade helper rebuilds a
 * fragment from its saved state to check pages that come back after the activity is torn down.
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
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.activity.student.home.CourseCheckstandActivity;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyLearnDataFragment;
import com.pridavan.dyzx.fragment.teacher.MemberSubFragment;
import com.pridavan.dyzx.fragment.teacher.MemberSubView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.ContentListDialogBaseView;
import com.pridavan.dyzx.view.student.study.NewStudyIntroduceView;
import com.pridavan.dyzx.view.student.study.StudyAiWriteView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerReplyItemView;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import com.pridavan.dyzx.view.student.study.StudyHomeworkView;
import com.tencent.liteav.demo.superplayer.ui.player.FullScreenPlayer;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import www.yishanxiang.R;
import www.yishanxiang.ui.component.LoadingDialog;

/**
 * Robolectric runs each activity on the JVM; buildActivity(...).setup() takes it through create,
 * start and resume before the test touches its views.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    /**
     * A JUnit rule, so each test starts with its own set of canned answers and its own request
     * log.
     */
    @Rule
    public final ServerStandIn server = new ServerStandIn();

    @Before
    public void setUp() {
        // Filled before any activity is built, since every test builds its activity only after
        // setUp has run.
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        // Saved together with the access token, before initAllSdks, so the cache already holds a
        // signed-in user when the SDKs start.
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
        // What SplashActivity starts once consent is given (LitePal among them).
        MyApplication.getInstance().initAllSdks();
    }

    @Test
    public void onlineCourseFromTheDiscoverListShowsItsTitle() throws Exception {
        // Online course: videoUrl and auditUrl are empty and courseIsBuy is "1", so the page loads
        // as bought with no media to play.
        server.answer("/app/appStudentLearnRecord/studyCourseDetailsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1讲 倾听孩子\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");

        // Extras as ModularFindFragment.openCourseDetail passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        // courseType "5" pairs with the studyCourseDetailsNew path throughout these tests, while
        // "4" pairs with bizServiceScheduleDetail.
        intent.putExtra("courseType", "5");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "亲子沟通课");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests().contains("/app/appStudentLearnRecord/studyCourseDetailsNew"));
        // The scheduleId extra travels in the request body under the key "id", so "301" set above
        // must show up as "id":"301".
        assertTrue(server.requests().contains("\"id\":\"301\""));
        StudyClassDetailView view = find(activity.getWindow().getDecorView(), StudyClassDetailView.class);
        // The title view shows the answer's scheduleNum, not its courseName, even though the
        // intent's title extra equals the courseName.
        assertEquals("第1讲 倾听孩子", view.titleText.getText().toString());
    }

    @Test
    public void aPaymentReloadsTheCourseAndTakesTheSpinnerAway() throws Exception {
        // Same course as above but with courseIsBuy "0", so the page first loads as not yet bought
        // and the payment then changes it.
        server.answer("/app/appStudentLearnRecord/studyCourseDetailsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1讲 倾听孩子\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"0\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "5");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "亲子沟通课");
        // The activity is kept only through the event bus here, so the controller result is not
        // needed.
        Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        server.idle();

        // CourseCheckstandActivity posts this once the order is paid; the course's details are asked again.
        EventBus.getDefault().post(new PaySuccessEvent(1, "201", "301", "5", "0", "0"));
        // Read before server.idle, so the loading dialog must already be showing when post
        // returns; after the reload is answered it must be gone.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog && loading.isShowing());
        server.idle();
        assertFalse(loading.isShowing());
    }

    /** A trial chapter (isFree 1) gives the full-screen player its chapter button. */
    @Test
    public void fullScreenChapterListPlaysTheChapterTapped() throws Exception {
        // isFree "1" is the case that gives the full-screen player its 选集 button, as the test's
        // own comment says.
        server.answer("/app/appStudentLearnRecord/studyCourseDetailsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1讲 倾听孩子\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"1\",\"courseIsBuy\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // Two chapters whose chapterIndex values 1 and 2 appear in the player list as "第1节" and
        // "第2节" in front of each chapterName.
        server.answer("/app/bizCourseScheduleChapter/getChaptersNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":2,\"rows\":["
                + "{\"id\":\"401\",\"chapterIndex\":\"1\",\"chapterName\":\"倾听孩子\",\"lockStatus\":\"0\",\"showStatus\":\"1\",\"videoUrl\":\"http://127.0.0.1/v/401.mp4\"},"
                + "{\"id\":\"402\",\"chapterIndex\":\"2\",\"chapterName\":\"表达感受\",\"lockStatus\":\"0\",\"showStatus\":\"1\",\"videoUrl\":\"http://127.0.0.1/v/402.mp4\"}]}}}");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "5");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "亲子沟通课");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();
        StudyClassDetailView view = find(activity.getWindow().getDecorView(), StudyClassDetailView.class);
        // The fields of the window and full-screen players are read directly; tapping the window
        // player's full-screen button switches playback to mFullScreenPlayer.
        view.videoView.mWindowPlayer.mIvFullScreen.performClick();
        FullScreenPlayer player = view.videoView.mFullScreenPlayer;
        assertTrue(click(player, "选集"));
        // No request is made here, so only the main looper is run to let the chapter list be
        // drawn.
        ShadowLooper.idleMainLooper();

        assertTrue(shownTexts(player.mVodMoreView).containsAll(Arrays.asList("第1节 倾听孩子", "第2节 表达感受")));
        assertTrue(click(player.mVodMoreView, "第2节 表达感受"));
        // Tapping chapter 2 while chapter 1 (id 401, the answer's chapterId) is current raises
        // this toast.
        assertEquals("已切换至下一章", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpConfirmsTheStudentAndCourseBeforeTheCheckstand() throws Exception {
        // Service course not yet bought, with buttonType "1" and isTraining "0"; these drive the
        // buy button that the test taps.
        server.answer("/appV5/bizServiceScheduleApp/bizServiceScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"父母成长营\",\"scheduleNum\":\"第2期\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"0\",\"buttonType\":\"1\","
                + "\"isTraining\":\"0\",\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // Both flags 0, so the sign-up continues to the confirm dialog instead of stopping at this
        // check.
        server.answer("/app/bizStudentOrderAppController/checkCnRsdCd", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"isCnRsdCd\":0,\"flag\":0}}");
        // realName fills the student-name row of the confirm dialog, and isAuth "1" marks the user
        // as verified.
        server.answer("/app/setting/getUserInfo", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"realName\":\"王小宝\",\"isAuth\":\"1\"}}");

        // Extras as GoodParentsDetailActivity opens a service course (服务课).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "4");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "第2期");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();
        // The tap sends the check and user-info requests; the next idle answers them so the
        // confirm dialog opens.
        find(activity.getWindow().getDecorView(), StudyClassDetailView.class).buyText.performClick();
        server.idle();

        ContentListDialogBaseView confirm = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ContentListDialogBaseView.class);
        // Four rows, each label followed by its value; the course row is courseName and
        // scheduleNum joined with no space: "父母成长营" + "第2期" gives "父母成长营第2期".
        assertEquals(Arrays.asList("参课学员姓名", "王小宝", "课程信息", "父母成长营第2期"), shownTexts(confirm.centreContentListLay));
        assertTrue(click(confirm, "确认"));
        Intent checkstand = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseCheckstandActivity.class.getName(), checkstand.getComponent().getClassName());
        // The checkstand receives the course's scheduleId under the extra name courseScheduleId.
        assertEquals("301", checkstand.getStringExtra("courseScheduleId"));
    }

    /** A course with no current chapter: the homework page has no chapter open until one is tapped. */
    @Test
    public void theFirstChapterTabOpensItsHomeworkWhenNoChapterIsCurrent() throws Exception {
        // courseAiType "0" gives the 作业 tab; the helper has already tapped it and answered its
        // requests.
        View page = openTheCourseWithNoCurrentChapterAt("0", "作业");

        // The chapter tabs are labelled by chapterIndex, so "第1讲" is the chapter with id 401 in
        // the homework answer.
        assertTrue(click(find(page, StudyHomeworkView.class).chapterLayout, "第1讲"));
        server.idle();
        String requests = server.requests();
        assertTrue(requests, requests.contains("/app/appStudentLearnRecord/studyCourseJobDetails"));
        // With the course's chapterId empty, the chapter id sent comes only from the tapped tab,
        // so 401 shows the tab carries its own id.
        assertTrue(requests, requests.contains("\"chapterId\":\"401\""));
    }

    @Test
    public void theFirstChapterTabStillOpensAfterTheCourseSwitchesToNoChapter() throws Exception {
        View page = openTheCourseWithNoCurrentChapterAt("0", "作业");
        // What CourseDetailActivity posts on a chapter switch, here with the course's empty chapter id.
        EventBus.getDefault().post(new SwitchDirEvent("301", "", true, false, "1", false, 0));
        server.idle();

        assertTrue(click(find(page, StudyHomeworkView.class).chapterLayout, "第1讲"));
        server.idle();
        // The tap must still send 401 rather than the empty id that the event just set.
        assertTrue(server.requests(), server.requests().contains("\"chapterId\":\"401\""));
    }

    @Test
    public void theFirstChapterTabOpensItsAiWritingWhenNoChapterIsCurrent() throws Exception {
        // courseAiType "3" shows an AI写 tab in place of 作业; the same chapter tabs send the chapter
        // id on a tap.
        View page = openTheCourseWithNoCurrentChapterAt("3", "AI写");

        assertTrue(click(find(page, StudyAiWriteView.class).chapterLayout, "第1讲"));
        server.idle();
        assertTrue(server.requests(), server.requests().contains("\"chapterId\":\"401\""));
    }

    /**
     * Opens a bought service course whose chapterId is "" and whose answer carries the given
     * courseAiType, taps the named tab and returns the activity's decor view for searching.
     */
    private View openTheCourseWithNoCurrentChapterAt(String courseAiType, String tab) throws Exception {
        server.answer("/appV5/bizServiceScheduleApp/bizServiceScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"\",\"courseName\":\"父母成长营\",\"scheduleNum\":\"第2期\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\",\"courseAiType\":\"" + courseAiType + "\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // One unit holding two free, unlocked chapters, 401 and 402; the homework and AI writing
        // pages both build their chapter tabs from this answer.
        server.answer("/app/bizCourseScheduleChapter/serviceCourseHomeWorks", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":1,\"rows\":[{\"chapterDirId\":\"11\",\"dirName\":\"第一单元\",\"dirTitle\":\"倾听\",\"dirsIndexNo\":\"1\","
                + "\"dirChapterCount\":\"2\",\"courseChapterList\":["
                + "{\"id\":\"401\",\"chapterDirId\":\"11\",\"chapterIndex\":\"1\",\"chapterName\":\"倾听孩子\",\"isFree\":\"1\",\"lockStatus\":\"0\"},"
                + "{\"id\":\"402\",\"chapterDirId\":\"11\",\"chapterIndex\":\"2\",\"chapterName\":\"表达感受\",\"isFree\":\"1\",\"lockStatus\":\"0\"}]}]}}");

        // Extras as GoodParentsDetailActivity opens a service course (服务课).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "4");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "第2期");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();
        // click returns whether it found the text, so a missing tab fails here rather than later.
        assertTrue(click(find(activity.getWindow().getDecorView(), StudyClassDetailView.class).tabLayout, tab));
        server.idle();
        return activity.getWindow().getDecorView();
    }

    @Test
    public void aDeletedReplyLeavesTheAudioCommentList() throws Exception {
        UserInfoBean user = new UserInfoBean();
        // The saved user's id equals the reply's replyStudentId below, which is what marks the
        // reply as the user's own and offers 删除.
        user.setUserId("1001");
        CacheStore.saveUserInfo(user);
        // Left open after the reply-list bracket so the two answers below differ only in whether
        // reply r1 sits inside the list.
        String comment = "{\"id\":\"c1\",\"studentId\":\"2002\",\"nickName\":\"李爸爸\",\"commentContent\":\"讲得真好\",\"agreeNum\":\"0\",\"commentScore\":\"5\",\"commentLabel\":[],\"replyContent\":\"1\","
                + "\"bizCourseScheduleCommentReplyList\":[";
        server.answer("/app/bizMajorCourseComment/getCourseCommentsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[" + comment
                + "{\"id\":\"r1\",\"replyStudentId\":\"1001\",\"replyStudentName\":\"王妈妈\",\"replyContent\":\"我也这么觉得\",\"replyAgreeNum\":\"0\"}]}]}}");
        server.answer("/app/bizCourseScheduleCommentReply/deleteCommentReply", "{\"code\":0,\"msg\":\"ok\"}");
        // Extras as CourseDetailActivity.openAudioPlay passes them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class);
        intent.putExtra("scheduleId", "301");
        intent.putExtra("courseId", "201");
        intent.putExtra("chapterId", "401");
        intent.putExtra("courseType", "5");
        // sourceType "1" is passed as CourseDetailActivity.openAudioPlay passes it; the next test
        // leaves it and courseId out.
        intent.putExtra("sourceType", "1");
        AudioPlayerActivity activity = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        server.idle();
        assertTrue(shownTexts(activity.getWindow().getDecorView()).contains("我也这么觉得"));

        assertTrue(click(activity.getWindow().getDecorView(), "删除"));
        // Replaced before the delete is confirmed, so the comment list fetched again after the
        // delete comes back without the reply.
        server.answer("/app/bizMajorCourseComment/getCourseCommentsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":[" + comment + "]}]}}");
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();

        // The delete request must name the reply id "r1", not the comment id "c1".
        assertTrue(server.requests(), server.requests().contains("\"id\":\"r1\""));
        assertFalse(shownTexts(activity.getWindow().getDecorView()).contains("我也这么觉得"));
    }

    @Test
    public void tappingTheLikeOfAReplyInTheAudioCommentListLikesIt() throws Exception {
        // The reply starts with 3 likes and replyIsMineAgree "0", so a tap counts as a new like.
        server.answer("/app/bizMajorCourseComment/getCourseCommentsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":\"1\",\"rows\":["
                + "{\"id\":\"c1\",\"studentId\":\"2002\",\"nickName\":\"李爸爸\",\"commentContent\":\"讲得真好\",\"agreeNum\":\"0\",\"commentScore\":\"5\",\"commentLabel\":[],\"replyContent\":\"1\","
                + "\"bizCourseScheduleCommentReplyList\":[{\"id\":\"r1\",\"replyStudentName\":\"王妈妈\",\"replyContent\":\"我也这么觉得\",\"replyAgreeNum\":\"3\",\"replyIsMineAgree\":\"0\"}]}]}}");
        server.answer("/app/bizCourseScheduleCommentReply/replyCommentThumbUpOrCancel", "{\"code\":0,\"msg\":\"ok\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AudioPlayerActivity.class);
        intent.putExtra("scheduleId", "301");
        intent.putExtra("chapterId", "401");
        intent.putExtra("courseType", "5");
        AudioPlayerActivity activity = Robolectric.buildActivity(AudioPlayerActivity.class, intent).setup().get();
        server.idle();

        // starLin is the like area of the reply row inside the comment list.
        find(activity.getWindow().getDecorView(), QuestionDetailAnswerReplyItemView.class).starLin.performClick();
        server.idle();

        assertTrue(server.requests(), server.requests().contains("/app/bizCourseScheduleCommentReply/replyCommentThumbUpOrCancel"));
        // After the thumb-up answer the count shown goes from 3 to 4.
        assertTrue(shownTexts(find(activity.getWindow().getDecorView(), QuestionDetailAnswerReplyItemView.class)).contains("4"));
    }

    @Test
    public void theTeachersIntroductionPageKeepsItsLayoutWhenMadeAgain() throws Exception {
        // studentCount "12" is given, so the learners block has data to show; it is hidden anyway
        // for a teacher.
        server.answer("/appV5/bizServiceScheduleApp/bizServiceScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"父母成长营\",\"scheduleNum\":\"第2期\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\",\"studentCount\":\"12\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // A teacher opens the service course (服务课): its introduction hides the learners block.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "4");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "第2期");
        // The isTeacher extra is what makes the introduction hide its learners block.
        intent.putExtra("isTeacher", true);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();

        // The rebuilt page gets only its saved state and the activity, so the hidden block must
        // come from that state and not from the first instance.
        Fragment page = remade(activity, StudyIntroduceFragment.class);
        server.idle();
        assertEquals(View.GONE, find(page.getView(), NewStudyIntroduceView.class).topLayout.getVisibility());
    }

    @Test
    public void theLearningMaterialsPageComesBackWithItsChapter() throws Exception {
        server.answer("/app/appStudentLearnRecord/studyCourseDetailsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1讲 倾听孩子\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\",\"isShowInformation\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // One chapter with isShowMindMap "1" and a mindMap image, which together with the course's
        // isShowInformation "1" gives the materials page its 思维导图 entry.
        server.answer("/app/bizCourseScheduleChapter/getChaptersNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"dataList\":{\"total\":1,\"rows\":["
                + "{\"id\":\"401\",\"chapterIndex\":\"1\",\"chapterName\":\"倾听孩子\",\"isShowMindMap\":\"1\",\"mindMap\":\"http://127.0.0.1/m/401.png\"}]}}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "5");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "亲子沟通课");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();

        Fragment page = remade(activity, StudyLearnDataFragment.class);
        server.idle();
        // The shown texts are passed as the failure message so a missing entry shows what the page
        // did show.
        assertTrue(shownTexts(page.getView()).toString(), shownTexts(page.getView()).contains("思维导图"));
    }

    @Test
    public void theCoursePageComesBackWhenThePhoneIsTurned() throws Exception {
        server.answer("/app/appStudentLearnRecord/studyCourseDetailsNew", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"亲子沟通课\",\"scheduleNum\":\"第1讲 倾听孩子\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\",\"isShowInformation\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "5");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "亲子沟通课");
        // The controller is kept, not just the activity, because recreate and the new instance
        // both go through it.
        ActivityController<CourseDetailActivity> controller = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup();
        server.idle();

        // The pager's pages (介绍, 目录, 学习资料, 评论) are made again by the fragment manager.
        controller.recreate();
        server.idle();

        // A recreated activity that cannot restore its pages could finish itself; this guards
        // against that before reading its texts.
        assertFalse(controller.get().isFinishing());
        List<String> texts = shownTexts(controller.get().getWindow().getDecorView());
        // "学习资料" comes from the tab strip and "最热" from the comment page, so both the tabs and a
        // restored page must be drawn.
        assertTrue(texts.toString(), texts.contains("学习资料") && texts.contains("最热"));
    }

    @Test
    public void callingAMemberWithoutAPhoneDoesNotDialTheMemberCalledBefore() throws Exception {
        server.answer("/appV5/bizServiceScheduleApp/bizServiceScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"父母成长营\",\"scheduleNum\":\"第2期\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        // One class of two members; tapping its name opens the member list.
        server.answer("/app/appStudentLearnRecord/getClassList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"c1\",\"className\":\"成长营一班\",\"memberSize\":2}]}}");
        // The second member's memberPhone is empty, which is the case under test.
        server.answer("/app/appStudentLearnRecord/getClassMember", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":2,\"rows\":["
                + "{\"id\":\"m1\",\"memberName\":\"李华\",\"memberPhone\":\"13800000001\",\"identityType\":\"1\"},"
                + "{\"id\":\"m2\",\"memberName\":\"王明\",\"memberPhone\":\"\",\"identityType\":\"1\"}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "4");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "第2期");
        intent.putExtra("isTeacher", true);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();
        // The 会员 tab is the path into the class list in these teacher cases.
        assertTrue(click(find(activity.getWindow().getDecorView(), StudyClassDetailView.class).tabLayout, "会员"));
        server.idle();
        assertTrue(click(activity.getWindow().getDecorView(), "成长营一班"));
        server.idle();

        callTheMemberInRow(activity, 0);
        // The first row dials the first member's number as a tel: URI.
        assertEquals("tel:13800000001", shadowOf(activity).getNextStartedActivity().getDataString());
        callTheMemberInRow(activity, 1);
        // The second row must give a bare "tel:" from its empty phone and not dial the first
        // member's number again.
        assertEquals("tel:", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void theClassMemberListComesBackWithItsClass() throws Exception {
        server.answer("/appV5/bizServiceScheduleApp/bizServiceScheduleDetail", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"courseId\":\"201\",\"chapterId\":\"401\",\"courseName\":\"父母成长营\",\"scheduleNum\":\"第2期\","
                + "\"videoUrl\":\"\",\"auditUrl\":\"\",\"endLength\":\"0\",\"isFree\":\"0\",\"courseIsBuy\":\"1\","
                + "\"replyNum\":\"3\",\"shareNum\":\"5\",\"isCollect\":\"0\",\"sumCollectNum\":\"2\"}}");
        server.answer("/app/appStudentLearnRecord/getClassList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"rows\":["
                + "{\"id\":\"c1\",\"className\":\"成长营一班\",\"memberSize\":2}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("courseType", "4");
        intent.putExtra("scheduleId", "301");
        intent.putExtra("title", "第2期");
        intent.putExtra("isTeacher", true);
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        server.idle();
        assertTrue(click(find(activity.getWindow().getDecorView(), StudyClassDetailView.class).tabLayout, "会员"));
        server.idle();
        assertTrue(click(activity.getWindow().getDecorView(), "成长营一班"));
        server.idle();

        // Rebuilt after the class was opened, so the class must come back from saved state alone.
        Fragment page = remade(activity, MemberSubFragment.class);
        server.idle();
        assertEquals("成长营一班", find(page.getView(), MemberSubView.class).classTitleTv.getText().toString());
        String requests = server.requests();
        // indexOf and lastIndexOf differ only when the fragment appears at least twice: once when
        // the class was opened and once more when the rebuilt page loaded its members.
        assertTrue(requests, requests.indexOf("\"classId\":\"c1\"") != requests.lastIndexOf("\"classId\":\"c1\""));
    }

    /**
     * Taps the phone of the class member list's row, then confirms the call; the stand-in's idle
     * keeps the taps apart, as the app ignores a tap within half a second of the last.
     */
    private void callTheMemberInRow(CourseDetailActivity activity, int row) throws Exception {
        // getChildAt counts laid-out rows, so row is a position among the rows on screen; both
        // members fit, so rows 0 and 1 are the two members.
        find(activity.getWindow().getDecorView(), MemberSubView.class).recyclerView.getChildAt(row)
                .findViewById(R.id.iv_member_list_phone).performClick();
        server.idle();
        // The call is confirmed in a dialog before the dial intent is started.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        server.idle();
    }

    /**
     * The activity's page of this type made again as the system makes it after the phone is
     * turned or the app restored: by its class name, with the state the old one saved.
     */
    private static Fragment remade(FragmentActivity activity, Class<? extends Fragment> type) {
        FragmentManager manager = activity.getSupportFragmentManager();
        Fragment page = null;
        for (Fragment fragment : manager.getFragments()) {
            // Keeps the last fragment of the wanted type; when there is none, page stays null.
            page = type.isInstance(fragment) ? fragment : page;
        }
        // Taken from the live page before the new instance exists, so the new one starts from the
        // same state.
        Fragment.SavedState saved = manager.saveFragmentInstanceState(page);
        // Built through the fragment factory from the class name alone, as the system does, so
        // only the no-argument constructor and the saved state feed it.
        Fragment again = manager.getFragmentFactory().instantiate(activity.getClassLoader(), type.getName());
        // Has to come before the fragment is added, because Android rejects initial saved state on
        // a fragment that is already added.
        again.setInitialSavedState(saved);
        // commitNow adds the page at once, so its view exists when the method returns and the
        // caller can search it.
        manager.beginTransaction().add(android.R.id.content, again).commitNow();
        // Shown, as the pager shows its current page.
        again.setUserVisibleHint(true);
        return again;
    }
}
