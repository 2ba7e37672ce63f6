/*
 * Builds the white header card on a course page: bold title, a teacher row with avatar, name,
 * view/study line and follow button, and a row of three rounded collect, like and share pills.
 * setData(Course) fills the views from a Course and keeps that object, and taps then flip its 0/1
 * follow, collect and like flags in place. After each flip the new value goes to the
 * OnCourseHeadListener. The avatar and share taps only notify the listener. Collect state is also
 * mirrored in the iscollect field, which setCollectStatus keeps in step with the collect button.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Course;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.component.FollowView;
import www.yishanxiang.ui.component.animation.shine.ShineButton;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 课程标题、老师
 */
public class CourseHeadView extends LinearLayout {

    /**
     * Optional callback target; every click handler checks it for null, so the view works without
     * one and reports nothing.
     */
    private OnCourseHeadListener onCourseHeadListener;
    /**
     * Caller-supplied course held by reference, so the flag flips done by the click handlers are
     * visible to whoever passed it in; when null, taps change no course flags.
     */
    private Course course;
    private final CircleImageView avatarImg;
    private final TextView userName;
    private final TextView courseInfoDescView;
    private final FollowView followView;
    private final LinearLayout collectionCon;
    private final ShineButton shineCollect;
    private final LinearLayout shareCon;
    private final TextView likeTv;
    private final ShineButton shineLike;
    private final TextView titleView;
    /**
     * Mirror of the collect button's checked state; the collect click handler negates this value,
     * so it must be set through setCollectStatus to stay in step with the button.
     */
    private boolean iscollect;

    /**
     * Handlers read the field at click time, so the listener can be set or replaced before or
     * after setData.
     */
    public void setOnCourseHeadListener(final OnCourseHeadListener onCourseHeadListener) {
        this.onCourseHeadListener = onCourseHeadListener;
    }

    /**
     * Builds the whole view tree once in a fixed top-to-bottom order: title, teacher row, then the
     * button row; no content is shown until setData is called.
     */
    public CourseHeadView(final Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout conView = new LinearLayout(context);
        conView.setOrientation(HORIZONTAL);
        addView(conView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 15, 0, 0));
        //老师头像*****************
        avatarImg = new CircleImageView(context);
        // Opening the teacher's page is left entirely to the listener; without one the tap does
        // nothing.
        avatarImg.setOnClickListener(view -> {
            if (null == onCourseHeadListener) return;
            onCourseHeadListener.onPersonalHomepage();
        });
        conView.addView(avatarImg, LayoutHelper.createLinear(40, 40, Gravity.CENTER_VERTICAL));
        LinearLayout userInfoView = new LinearLayout(context);
        userInfoView.setOrientation(VERTICAL);
        // Zero width with weight 1 lets the name/description column take all space left between
        // the 40-wide avatar, which it is offset from by 10, and the follow button, which is
        // thereby pushed to the right edge.
        conView.addView(userInfoView, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        userName = new TextView(context);
        userName.setTextSize(13);
        userName.setTextColor(Color.BLACK);
        userName.setTypeface(Typeface.DEFAULT_BOLD);
        userName.setSingleLine(true);
        userName.setEllipsize(TextUtils.TruncateAt.END);
        userInfoView.addView(userName, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        courseInfoDescView = new TextView(context);
        courseInfoDescView.setTextSize(10);
        courseInfoDescView.setTextColor(0xffb8b8b8);
        courseInfoDescView.setSingleLine(true);
        courseInfoDescView.setEllipsize(TextUtils.TruncateAt.END);
        userInfoView.addView(courseInfoDescView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
        followView = new FollowView(context);
        followView.setOnFollowChangeListecer(new FollowView.OnFollowChangeListecer() {
            @Override
            public void onFollow() {
                // Follow and cancel both route into onChange, so each of the three callbacks flips
                // the flag exactly once per call.
                onChange();
            }

            @Override
            public void onCancle() {
                onChange();
            }

            @Override
            public void onChange() {
                if (null == course) return;
                // Toggles between 0 and 1 rather than reading the button, e.g. isFollow 0 becomes
                // 1 and onFollow(1) is reported; the reported value is the state after the tap.
                course.setIsFollow(course.getIsFollow() == 1 ? 0 : 1);
                if (null != onCourseHeadListener)
                    onCourseHeadListener.onFollow(course.getIsFollow());
            }
        });
        AndroidUtilities.setCornerBackground(followView, 3, 3, 3, 3, 0xfff12653);
        followView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(5), AndroidUtilities.dp(8), AndroidUtilities.dp(5));
        conView.addView(followView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        LinearLayout btnsView = new LinearLayout(context);
        btnsView.setOrientation(HORIZONTAL);
        // Fixed-height row; each of the three pills below has width 0 and weight 1, so they split
        // the width equally, with a left margin of 10 on the second and third.
        addView(btnsView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 34, 0, 15, 0, 0));
        collectionCon = new LinearLayout(context);
        collectionCon.setOrientation(HORIZONTAL);
        collectionCon.setGravity(Gravity.CENTER);
        collectionCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Makes the whole pill a tap target by forwarding to the shine button, so the pill
                // and the icon run the same handler.
                shineCollect.performClick();
            }
        });
        GradientDrawable gd = new GradientDrawable();
        gd.setCornerRadius(AndroidUtilities.dp(20));
        gd.setStroke(1, Color.LTGRAY);
        collectionCon.setBackground(gd);
        btnsView.addView(collectionCon, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL));
        shineCollect = new ShineButton(context);
        shineCollect.setBtnColor(Color.BLACK);
        shineCollect.setBtnFillColor(0xFFFF8801);
        shineCollect.setShapeResource(R.mipmap.collection_black);
        shineCollect.setAllowRandomColor(true);
        shineCollect.setOnClickListener((v) -> {
            // The mirror flips first, even with no course bound, so the button's checked state
            // changes regardless of whether a course flag is updated.
            setCollectStatus(!iscollect);
            if (null == course) return;
            // Collect uses the same 0-to-1 / 1-to-0 flip as follow; e.g. isCollect 1 becomes 0 and
            // onCollection(0) is sent.
            course.setIsCollect(course.getIsCollect() == 1 ? 0 : 1);
            if (null != onCourseHeadListener) {
                onCourseHeadListener.onCollection(course.getIsCollect());
            }
        });
        collectionCon.addView(shineCollect, LayoutHelper.createLinear(17, 17, Gravity.CENTER_VERTICAL));
        TextView textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(0xff4e4e4e);
        textView.setText("收藏");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        collectionCon.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 4, 0, 0, 0));

        LinearLayout commonCon = new LinearLayout(context);
        commonCon.setOrientation(HORIZONTAL);
        commonCon.setGravity(Gravity.CENTER);
        commonCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same forwarding as the collect pill: tapping anywhere on the like pill triggers
                // the like button's handler.
                shineLike.performClick();
            }
        });
        gd = new GradientDrawable();
        gd.setCornerRadius(AndroidUtilities.dp(20));
        gd.setStroke(1, Color.LTGRAY);
        commonCon.setBackground(gd);
        btnsView.addView(commonCon, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        LinearLayout commonConView = new LinearLayout(context);
        commonConView.setOrientation(HORIZONTAL);
        commonConView.setGravity(Gravity.CENTER);
        commonCon.addView(commonConView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        shineLike = new ShineButton(context);
        shineLike.setBtnColor(Color.BLACK);
        shineLike.setBtnFillColor(0xFFFF8801);
        shineLike.setShapeResource(R.mipmap.personal_intput_unstar);
        shineLike.setAllowRandomColor(true);
        shineLike.setOnClickListener((v) -> {
            // Unlike collect, this handler does not set the button's checked state itself; it only
            // flips the course's isLike flag and reports the new value, e.g. 0 to onLike(1).
            if (null == course) return;
            course.setIsLike(course.getIsLike() == 1 ? 0 : 1);
            if (null != onCourseHeadListener) {
                onCourseHeadListener.onLike(course.getIsLike());
            }
        });
        commonConView.addView(shineLike, LayoutHelper.createLinear(17, 17, Gravity.CENTER_VERTICAL));
        likeTv = new TextView(context);
        likeTv.setTextSize(13);
        likeTv.setTextColor(0xff4e4e4e);
        likeTv.setText("点赞");
        likeTv.setGravity(Gravity.CENTER_VERTICAL);
        likeTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        commonConView.addView(likeTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 4, 0, 0, 0));


        shareCon = new LinearLayout(context);
        shareCon.setOrientation(HORIZONTAL);
        shareCon.setGravity(Gravity.CENTER);
        shareCon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share has no state to toggle; it only notifies the listener.
                if (null != onCourseHeadListener)
                    onCourseHeadListener.onShare();
            }
        });
        gd = new GradientDrawable();
        gd.setCornerRadius(AndroidUtilities.dp(20));
        gd.setStroke(1, Color.LTGRAY);
        shareCon.setBackground(gd);
        btnsView.addView(shareCon, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.course_share_gray);
        shareCon.addView(imageView, LayoutHelper.createLinear(17, 17, Gravity.CENTER_VERTICAL, 0, 0, 2, 0));
        textView = new TextView(context);
        textView.setTextSize(13);
        textView.setTextColor(0xff4e4e4e);
        textView.setText("分享");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        shareCon.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 2, 0, 0, 0));
    }

    /**
     * Single place that changes collect state from code, writing both the field and the button so
     * later taps negate the right value.
     */
    public void setCollectStatus(final boolean iscollect) {
        this.iscollect = iscollect;
        shineCollect.setChecked(iscollect);
    }

    /**
     * The course is stored before the null check, so passing null detaches the current course
     * (taps stop changing flags) but leaves the previously shown text and image on screen.
     */
    public void setData(Course course) {
        this.course = course;
        if (null == course) return;
        followView.changeFollow(course.getIsFollow() == 1);
        shineLike.setChecked(course.getIsLike() == 1);
        // Title and collect state go through the two-argument overload, so the collect mirror
        // field is set along with the button.
        setData(course.getTitle(), course.getIsCollect() == 1);
        // Teacher image is loaded through the shared Glide request manager with the default avatar
        // as placeholder and no transition animation.
        ApplicationLoader.glideRequestManager
                .load(course.getTeacherImg())
                .dontAnimate()
                .placeholder(R.mipmap.default_avatar)
                .into(avatarImg);
        userName.setText(course.getTeacherName());
        // Joins the view time and study count with two spaces, e.g. a study count of 12 makes the
        // line end in "12人学过".
        courseInfoDescView.setText(course.getViewTime() + "  " + course.getStudyNum() + "人学过");
    }

    /**
     * Usable without a Course to show just a title and collect state; it does not touch the bound
     * course, so later collect taps still flip only the iscollect mirror if no course was set.
     */
    public void setData(String title, boolean iscollect) {
        //标题*****************
        titleView.setText(title);
        setCollectStatus(iscollect);
    }

    //判断是否已经关注
    //isFollow=0  未关注；isFollow=1 已关注
    public interface OnCourseHeadListener {
        /**
         * Fired by an avatar tap; carries no data, so the receiver must know which teacher is
         * shown.
         */
        void onPersonalHomepage();

        /**
         * Receives the follow flag after it was flipped, 1 for followed and 0 for not.
         */
        void onFollow(int isFollow);

        /**
         * Receives the collect flag after the flip, 0 or 1.
         */
        void onCollection(int iscollect);

        /**
         * Receives the like flag after the flip, 0 or 1.
         */
        void onLike(int isLike);

        void onShare();
    }
}
