/*
 * Builds a card that slides in from the left over a live screen to promote an offline course. The
 * card shows a cover image, title, teacher name, learner count, an optional category tag, a badge
 * and a close button. setData(course) fills the views, loads the cover through Glide and calls
 * in(). When the slide-in ends, a runnable posted on ApplicationLoader.handler slides the card out
 * after 5 seconds. Tapping the card opens OfflineCourseActivity through the hosting BaseActivity
 * with the ids that setData stored, and the close button slides the card out at once.
 */
package www.yishanxiang.ui.live.cell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.ui.activity.offlineCourse.OfflineCourseActivity;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveCourseOfflineMessageItem extends BaseBottomMsgItemView {
    private TextView titleView, teacherName, learnCountTv, leftSubTitle, flagTv;
    private RoundedImageView coverImgView;
    /**
     * Copied from the last course passed to setData and read only when the card is tapped; each
     * stays 0 until then.
     */
    private int courseNo, classesNo, status;
    /**
     * Checked by the delayed hide; when it is true, the timed slide-out is skipped.
     */
    private boolean isGone;

    /**
     * Posted with a 5000 ms delay after the slide-in finishes. It calls out() through
     * AndroidUtilities.runOnUIThread because out() starts an animator on this view.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    //动画是否被主动关闭
                    if (isGone == false)
                        out();
                }
            });
        }
    };

    public LiveCourseOfflineMessageItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {
        // Gives the whole card a white background with corners of 3 on each side.
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xffffffff);
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                AndroidUtilities.dp(40)));

        FrameLayout infoFrame = new FrameLayout(context);
        infoFrame.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(15),
                AndroidUtilities.dp(10), AndroidUtilities.dp(15));
        // A left margin of 138 places the text block just right of the 140-wide cover frame added
        // below.
        frameLayout.addView(infoFrame, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT,
                Gravity.CENTER_VERTICAL, 138.0f, 0.0f, 0.0f, 0.0f));
        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoFrame.addView(infoLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL));

        // The placeholder texts set here stay visible until setData replaces them.
        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText("高效能学习系统");
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.BLACK);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        infoLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT));
        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        infoLayout.addView(bottomLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, 0.0f, 15.0f, 0.0f, 0.0f));

        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xff4e4e4e);
        teacherName.setSingleLine(true);
        teacherName.setText("李华");
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        bottomLayout.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setText("123,456人学过");
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        bottomLayout.addView(learnCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        // The cover column has a fixed width of 140 and padding of 15 at the top, left and bottom.
        // It holds the image, a centred title overlay and the category tag at the bottom left.
        FrameLayout coverFrame = new FrameLayout(context);
        coverFrame.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15),
                0, AndroidUtilities.dp(15));
        frameLayout.addView(coverFrame, LayoutHelper.createFrame(140, LayoutHelper.MATCH_PARENT));
        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3, 3, 3, 3);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverFrame.addView(coverImgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                LayoutHelper.MATCH_PARENT));
        leftSubTitle = new TextView(context);
        leftSubTitle.setTextSize(16);
        leftSubTitle.setTextColor(Color.WHITE);
        coverFrame.addView(leftSubTitle, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 10.0f, 10.0f, 10.0f, 10.0f));

        // Hidden by default; setData shows it only when the course has a non-empty classify name.
        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(Color.WHITE);
        flagTv.setSingleLine(true);
        flagTv.setVisibility(View.GONE);
        flagTv.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0x4C000000);
        coverFrame.addView(flagTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));


        // Added last, so it draws above the info and cover layers. It holds the badge at the top
        // left and the close button at the top right. It has no click listener of its own, so taps
        // elsewhere on it reach frameLayout.
        FrameLayout bgFrame = new FrameLayout(context);
        frameLayout.addView(bgFrame, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        ImageView liveCourseTv = new ImageView(context);
        liveCourseTv.setImageResource(R.mipmap.live_course_offline);
        liveCourseTv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams layoutParams = LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams.setMargins(AndroidUtilities.dp(8), AndroidUtilities.dp(3), 0, 0);
        bgFrame.addView(liveCourseTv, layoutParams);

        ImageView closeImg = new ImageView(context);
        closeImg.setImageResource(R.mipmap.live_course_msg_item_close);
        closeImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        closeImg.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        FrameLayout.LayoutParams layoutParams2 = LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.RIGHT;
        bgFrame.addView(closeImg, layoutParams2);
        // Slides the card out immediately instead of waiting for the timer.
        closeImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                out();
                isGone = false;
            }
        });
        frameLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored ids plus menu index 0 and showRightAnim. The cast below
                // requires the view's context to be a BaseActivity; otherwise the click throws
                // ClassCastException.
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", courseNo);
                bundle.putInt("courseStatus", status);
                bundle.putInt("curMenuIndex", 0);
                bundle.putInt("classesNo", classesNo);
                bundle.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new OfflineCourseActivity(), bundle);
            }
        });
        return frameLayout;
    }

    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof TCChatEntity) {
            TCChatEntity entity = (TCChatEntity) data;
        }
    }

    /**
     * A null course leaves the card unchanged and does not animate it in.
     */
    public void setData(LiveCourseInfoRoot.OfflineCourse2 course) {
        if (course != null) {
            classesNo = course.getClassesNo();
            courseNo = course.getCourseNo();
            status = course.getStatus();
            titleView.setText(course.getTitle());
            // The same title fills both the text column and the overlay on the cover.
            leftSubTitle.setText(course.getTitle());
            teacherName.setText(course.getTeacherName());
            // Example: a join count of 1200 displays as 1200人学过, without the digit grouping used
            // by the placeholder.
            learnCountTv.setText(course.getJoinNum() + "人学过");
            if (!TextUtils.isEmpty(course.getClassifyName())) {
                flagTv.setVisibility(View.VISIBLE);
                flagTv.setText(course.getClassifyName());
            } else {
                flagTv.setVisibility(View.GONE);
            }

            // dontAnimate drops the load transition, and the placeholder shows while the cover is
            // loading.
            RequestBuilder requestBuilder = ApplicationLoader.glideRequestManager
                    .load(course.getImgUrl()).dontAnimate();
            ((RequestBuilder) requestBuilder.placeholder(R.mipmap.default_pic)).into(coverImgView);
            // Every setData call with a non-null course replays the slide-in and restarts the
            // 5-second timer.
            in();
        }
    }//从左侧slide in

    /**
     * The slide starts at minus the measured width, so a card 300 px wide moves from -300 to 0
     * over 200 ms. Before the first measure the width is 0, and the card appears without sliding.
     */
    public void in() {
        // Cancels any pending hide, so a card shown again during the countdown is not pulled out
        // by the old timer.
        ApplicationLoader.handler.removeCallbacks(runnable);
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", -getMeasuredWidth(), 0);
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible when the animation starts, which undoes the GONE set by out().
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removed again before posting, so at most one hide is queued.
                ApplicationLoader.handler.removeCallbacks(runnable);
                ApplicationLoader.handler.postDelayed(runnable, 5000);
            }
        });
        animator.start();
    }

    //slide out
    public void out() {
        // The mirror of in(): moves from 0 to minus the measured width in 200 ms, then sets GONE
        // so the card takes no space until in() runs again.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0, -getMeasuredWidth());
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.GONE);
            }
        });
        animator.start();
    }
}
