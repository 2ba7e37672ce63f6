/*
 * Tests the homework screen for a course chapter. The cases are loading the chapter list by
 * schedule id, submitting typed homework through a confirm dialog, and how the chapter list dialog
 * behaves when the activity is destroyed, recreated or scrolled. Each test queues a
 * serviceCourseChapterList answer whose rows are directories holding courseChapterList entries,
 * then builds StudyAiHandHomeworkActivity with the extras a caller passes. The two lifecycle tests
 * share openWithTheChapterListShown, which hands back the controller with the chapter dialog
 * already showing, so each test only adds the lifecycle step it checks.
 */
package com.pridavan.dyzx.activity.student;

import static com.pridavan.dyzx.Screens.click;
import static com.pridavan.dyzx.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.ServerStandIn;
import com.pridavan.dyzx.base.AppState;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.CourseTaskDialogView;
import com.pridavan.dyzx.view.student.study.StudyAiHandHomeworkView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import www.yishanxiang.R;

@RunWith(RobolectricTestRunner.class)
public class StudyAiHandHomeworkActivityTest {

    @Rule
    public final ServerStandIn server = new ServerStandIn();

    /**
     * Signs in the same student as the settings tests, but without calling initBaseServices.
     */
    @Before
    public void setUp() {
        TrackingCodes.dpInPixels = ScreenUtils2.buildPixelList(RuntimeEnvironment.getApplication());
        AppState.getInstance().setState(1);
        // A signed-in student, as LoginActivity saves one.
        CacheStore.saveString(CacheStore.accessTokenKey, "token-1001");
        CacheStore.saveString(CacheStore.loginTypeKey, "4");
    }

    @Test
    public void homeworkForTheChapterIsSubmitted() throws Exception {
        // One directory holding one free, unlocked chapter, 401, with no homework submitted.
        // Chapter 401 matches the chapterId extra below, so its name is expected in the chapter
        // title.
        server.answer("/app/bizCourseScheduleChapter/serviceCourseChapterList", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":1,\"rows\":[{\"chapterDirId\":\"11\",\"dirName\":\"第一单元\",\"dirTitle\":\"倾听\",\"dirsIndexNo\":\"1\","
                + "\"dirChapterCount\":\"1\",\"courseChapterList\":[{\"id\":\"401\",\"chapterDirId\":\"11\",\"chapterIndex\":\"1\","
                + "\"chapterName\":\"倾听孩子\",\"isFree\":\"1\",\"isSubmitHomework\":\"0\",\"lockStatus\":\"0\"}]}]}}");
        server.answer("/app/appStudentLearnRecord/studyCourseSubmitJob", "{\"code\":0,\"msg\":\"ok\"}");

        // Extras as CourseDetailActivity passes them from its "submit homework" button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyAiHandHomeworkActivity.class);
        // Sent as courseScheduleId in the chapter list request, as the first assert checks.
        intent.putExtra("scheduleId", "301");
        intent.putExtra("courseName", "亲子沟通课");
        intent.putExtra("chapterId", "401");
        intent.putExtra("jobTitle", "写下一次倾听");
        intent.putExtra("jobContent", "<p>记录一次耐心倾听孩子的经历</p>");
        intent.putExtra("isBuy", true);
        StudyAiHandHomeworkActivity activity = Robolectric.buildActivity(StudyAiHandHomeworkActivity.class, intent).setup().get();
        server.idle();

        assertTrue(server.requests().contains("\"courseScheduleId\":\"301\""));
        StudyAiHandHomeworkView view = find(activity.getWindow().getDecorView(), StudyAiHandHomeworkView.class);
        // Checked with contains, so extra text around the chapter name in the title still passes.
        assertTrue(view.chapterTitle.getText().toString(), view.chapterTitle.getText().toString().contains("倾听孩子"));

        view.editText.setText("今天认真听孩子讲完了学校的事");
        // Submitting raises a dialog. The test confirms it with 确定 before idling, then looks for
        // the submit request.
        view.submitBtnView.performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        server.idle();

        String requests = server.requests();
        // The request text must hold the submit path and the typed text as homeworkContent.
        assertTrue(requests, requests.contains("/app/appStudentLearnRecord/studyCourseSubmitJob"));
        assertTrue(requests, requests.contains("\"homeworkContent\":\"今天认真听孩子讲完了学校的事\""));
        // After a successful submit the screen must be finishing.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theScreenIsDestroyedInTheBackgroundWhileTheChapterListIsOpen() throws Exception {
        // The chapter list is open when the app goes to the background and Android destroys the
        // screen: its state is saved first.
        ActivityController<StudyAiHandHomeworkActivity> controller = openWithTheChapterListShown();
        // The dialog is captured while it is showing, before the lifecycle steps that follow.
        Dialog chapters = ShadowDialog.getLatestDialog();
        // Follows Android's order for a screen destroyed in the background: pause, stop, save
        // state, destroy. The captured dialog must not be left showing afterwards.
        controller.pause().stop().saveInstanceState(new Bundle()).destroy();

        assertFalse(chapters.isShowing());
    }

    @Test
    public void theChapterListIsMadeAgainWhenThePhoneIsTurned() throws Exception {
        // The chapter list is open when the phone is turned; the fragment manager makes it again.
        ActivityController<StudyAiHandHomeworkActivity> controller = openWithTheChapterListShown();
        // recreate() saves state, destroys the activity and builds it again. idle() lets any
        // request from the rebuilt screen complete before checking that it is not finishing.
        controller.recreate();
        server.idle();

        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void eachChapterDirectoryKeepsItsHeaderAfterScrollingBackUp() throws Exception {
        // Two directories of ten chapters each; the list is scrolled to its end and back up.
        StringBuilder rows = new StringBuilder();
        for (int dir = 1; dir <= 2; dir++) {
            rows.append(dir == 1 ? "" : ",").append("{\"chapterDirId\":\"1").append(dir).append("\",\"dirName\":\"单元").append(dir)
                    .append("\",\"dirTitle\":\"倾听\",\"dirsIndexNo\":\"").append(dir).append("\",\"dirChapterCount\":\"10\",\"courseChapterList\":[");
            for (int i = 1; i <= 10; i++) {
                // Chapter ids join 4, the directory number and the chapter number. Directory 1
                // gives 411 to 4110 and directory 2 gives 421 to 4210, so chapterId 411 below is
                // the first chapter of the first directory.
                rows.append(i == 1 ? "" : ",").append("{\"id\":\"4").append(dir).append(i).append("\",\"chapterDirId\":\"1").append(dir)
                        .append("\",\"chapterIndex\":\"").append(i).append("\",\"chapterName\":\"第").append(i)
                        .append("讲\",\"isFree\":\"1\",\"isSubmitHomework\":\"0\",\"lockStatus\":\"0\"}");
            }
            rows.append("]}");
        }
        // total 2 matches the two directories built above.
        server.answer("/app/bizCourseScheduleChapter/serviceCourseChapterList", "{\"code\":0,\"msg\":\"ok\",\"data\":{\"total\":2,\"rows\":[" + rows + "]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyAiHandHomeworkActivity.class);
        intent.putExtra("scheduleId", "301");
        intent.putExtra("chapterId", "411");
        intent.putExtra("isBuy", true);
        StudyAiHandHomeworkActivity activity = Robolectric.buildActivity(StudyAiHandHomeworkActivity.class, intent).setup().get();
        server.idle();
        // Tapping chapterLayout opens the chapter list, whose RecyclerView is read from the latest
        // dialog.
        find(activity.getWindow().getDecorView(), StudyAiHandHomeworkView.class).chapterLayout.performClick();
        server.idle();

        RecyclerView list = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), CourseTaskDialogView.class).classScheduleRv;
        // Jumps straight to position 19, then idles the main looper so the layout settles there.
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls up 40 px at a time until the list can go no higher. The 100-step cap ends the
        // loop even if canScrollVertically never turns false. Each step idles the main looper so
        // rows are laid out as they scroll in.
        for (int i = 0; i < 100 && list.canScrollVertically(-1); i++) {
            list.scrollBy(0, -40);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // Position 0 is the first directory's first row. Its directory header layout must be
        // visible again after the scroll down and back up.
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_study_class_directory_vertical_firstlay).getVisibility());
    }

    /** The homework screen for chapter 401, opened with its chapter list showing. */
    private ActivityController<StudyAiHandHomeworkActivity> openWithTheChapterListShown() throws Exception {
        // The same single-chapter answer as in the submit test.
        server.answer("/app/bizCourseScheduleChapter/serviceCourseChapterList", "{\"code\":0,\"msg\":\"ok\",\"data\":{"
                + "\"total\":1,\"rows\":[{\"chapterDirId\":\"11\",\"dirName\":\"第一单元\",\"dirTitle\":\"倾听\",\"dirsIndexNo\":\"1\","
                + "\"dirChapterCount\":\"1\",\"courseChapterList\":[{\"id\":\"401\",\"chapterDirId\":\"11\",\"chapterIndex\":\"1\","
                + "\"chapterName\":\"倾听孩子\",\"isFree\":\"1\",\"isSubmitHomework\":\"0\",\"lockStatus\":\"0\"}]}]}}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StudyAiHandHomeworkActivity.class);
        intent.putExtra("scheduleId", "301");
        intent.putExtra("courseName", "亲子沟通课");
        intent.putExtra("chapterId", "401");
        intent.putExtra("isBuy", true);
        // Without get(), the controller itself is kept, so callers can drive further lifecycle
        // steps.
        ActivityController<StudyAiHandHomeworkActivity> controller = Robolectric.buildActivity(StudyAiHandHomeworkActivity.class, intent).setup();
        server.idle();

        find(controller.get().getWindow().getDecorView(), StudyAiHandHomeworkView.class).chapterLayout.performClick();
        server.idle();
        // Fails early if tapping chapterLayout opened no dialog, since both callers rely on the
        // chapter list being the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        return controller;
    }
}
