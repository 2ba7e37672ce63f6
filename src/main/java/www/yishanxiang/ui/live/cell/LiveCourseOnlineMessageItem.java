/*
 * Shows an online course as a white card in the live screen, with its cover, title, teacher, tags,
 * lecture count and learner count, and opens the course page when tapped. createContent builds the
 * view tree once, and setData(OnlineCourse2) fills it and then calls in(). in() slides the card in
 * from the left. When that animation ends, it posts runnable to ApplicationLoader.handler to run
 * five seconds later, and runnable calls out() on the UI thread to slide the card away and hide
 * it. The close icon calls out() directly, and courseNo keeps the value from the last setData so
 * the click handler can pass it on.
 */
package www.yishanxiang.ui.live.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveCourseOnlineMessageItem extends BaseBottomMsgItemView {
    private RoundedImageView coverImgView;
    private TextView teacherName;
    private TextView titleView;
    private TextView courseCountTv;
    private TextView learnCountTv;
    private TextView childFlag;
    private TextView spouseFlag;

    private TextView flagTv;

    private int courseNo;

    /**
     * Read by runnable before it slides the card out; out() is skipped while this is true, and the
     * close handler sets it back to false.
     */
    private boolean isGone;

    public LiveCourseOnlineMessageItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(final Context context) {
        // Gives the card itself a rounded white background; the views built below go inside it,
        // with flBg returned as the content view.
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xFFFFFFFF);

        FrameLayout flBg = new FrameLayout(context);
        // flBg stacks three layers in drawing order: the text block, the cover column and the logo
        // overlay.
        addView(flBg, LayoutHelper.createLinear(WRAP_CONTENT, AndroidUtilities.dp(40)));

        FrameLayout hContent = new FrameLayout(context);
        hContent.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15));
        // The 138 left margin plus this layer's own 10 dp padding starts the text past the
        // 140-wide cover column that is added to flBg later.
        flBg.addView(hContent, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.CENTER_VERTICAL, 138, 0, 0, 0));


        LinearLayout vContent = new LinearLayout(context);
        vContent.setOrientation(LinearLayout.VERTICAL);
        hContent.addView(vContent, LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));


        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(16);
        // Sample text only; setData overwrites the title, teacher, counts and tags.
        titleView.setText("高效能学习系统");
        titleView.setTextColor(0xFF000000);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        vContent.addView(titleView, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));


        LinearLayout vTagLL = new LinearLayout(context);
        vTagLL.setOrientation(LinearLayout.HORIZONTAL);
        vContent.addView(vTagLL, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 15, 0, 0));

        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xFF4E4E4E);
        teacherName.setSingleLine(true);
        teacherName.setText("张三");
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        vTagLL.addView(teacherName, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));


        // Two tag chips; setData hides both and then shows zero, one or two of them, depending on
        // the '|'-separated tag name.
        childFlag = new TextView(context);
        childFlag.setTextSize(10);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(0xFFFFFFFF);
        childFlag.setSingleLine(true);
        childFlag.setText("亲子教育");
        childFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(childFlag, 2, 2, 2, 2, 0xFFB3B3B3);
        vTagLL.addView(childFlag, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 6, 0, 0, 0));

        spouseFlag = new TextView(context);
        spouseFlag.setTextSize(10);
        spouseFlag.setTextColor(0xFFFFFFFF);
        spouseFlag.setGravity(Gravity.CENTER);
        spouseFlag.setText("夫妻和谐");
        spouseFlag.setSingleLine(true);
        spouseFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        spouseFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(spouseFlag, 2, 2, 2, 2, 0xFFB3B3B3);
        vTagLL.addView(spouseFlag, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 6, 0, 0, 0));


        FrameLayout flNumber = new FrameLayout(context);
        vContent.addView(flNumber, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0, 5, 0, 0));


        LinearLayout LRNumberLL = new LinearLayout(context);
        LRNumberLL.setOrientation(LinearLayout.HORIZONTAL);
        flNumber.addView(LRNumberLL, LayoutHelper.createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xFFFF8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        courseCountTv.setText("12讲");
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        LRNumberLL.addView(courseCountTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xFFB3B3B3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setText("123,456人学过");
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        LRNumberLL.addView(learnCountTv, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));


        FrameLayout flImage = new FrameLayout(context);
        flImage.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        // Added after hContent, so the cover draws above the text layer in the left column; the
        // padding insets the image 15 on the top, left and bottom.
        flBg.addView(flImage, LayoutHelper.createFrame(140, MATCH_PARENT));


        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3, 3, 3, 3);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        flImage.addView(coverImgView, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT));


        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(0xFFFFFFFF);
        flagTv.setSingleLine(true);
        // Hidden until setData finds a non-empty classify name; it then sits at the bottom of the
        // cover on a translucent dark background.
        flagTv.setVisibility(View.GONE);
        flagTv.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0x4C000000);
        flImage.addView(flagTv, LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM));


        FrameLayout flLogo = new FrameLayout(context);
        // Added last and full-size, so the logo and close icon draw over everything; flLogo sets
        // no listener, so taps elsewhere on it fall through to flBg.
        flBg.addView(flLogo, LayoutHelper.createFrame(MATCH_PARENT, MATCH_PARENT));


        ImageView logo = new ImageView(context);
        logo.setImageResource(R.mipmap.live_course_online);
        logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FrameLayout.LayoutParams imgParams = LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT);
        imgParams.setMargins(AndroidUtilities.dp(8), AndroidUtilities.dp(3), 0, 0);
        flLogo.addView(logo, imgParams);

        ImageView close = new ImageView(context);
        close.setImageResource(R.mipmap.live_course_msg_item_close);
        close.setScaleType(ImageView.ScaleType.CENTER_CROP);
        close.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(3));
        FrameLayout.LayoutParams params2 = LayoutHelper.createFrame(WRAP_CONTENT, WRAP_CONTENT);
        params2.gravity = Gravity.RIGHT;
        flLogo.addView(close, params2);

        // Slides the card out at once instead of waiting for the five-second timer.
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                out();
                isGone = false;
            }
        });

        // Opens the course page for the courseNo stored by the last setData, which is 0 before any
        // call. The cast requires the context given to createContent to be a BaseActivity;
        // otherwise the tap throws ClassCastException.
        flBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = new Bundle();
                args.putInt("courseNo", courseNo);
                args.putBoolean("showRightAnim", true);
                ((BaseActivity) context).startPage(new CourseInfoActivity(), args);

            }
        });


        return flBg;
    }

    /**
     * Only forwards to the base class; course content arrives through the typed overload below,
     * which also starts the slide-in.
     */
    @Override
    public void setData(Object data) {
        super.setData(data);
        if (data instanceof TCChatEntity) {
            TCChatEntity entity = (TCChatEntity) data;
        }
    }

    /**
     * A null course is ignored, so no view changes and no animation starts.
     */
    public void setData(LiveCourseInfoRoot.OnlineCourse2 data) {
        if (data != null) {
            courseNo = data.getCourseNo();
            // Both chips are reset to hidden first, so chips from an earlier call do not linger
            // when the new tag name is empty.
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            titleView.setText(data.getTitle());
            teacherName.setText(data.getTeacherName());
            // The counts are concatenated as they are; for example, talkNum 12 and studyNum 3400
            // give "12讲" and "3400人学过", without the digit grouping seen in the sample text.
            courseCountTv.setText(data.getTalkNum() + "讲");
            learnCountTv.setText(data.getStudyNum() + "人学过");

            if (!TextUtils.isEmpty(data.getClassifyName())) {
                flagTv.setVisibility(View.VISIBLE);
                flagTv.setText(data.getClassifyName());
            } else {
                flagTv.setVisibility(View.GONE);
            }

            String tagname = data.getTagName();
            if (!TextUtils.isEmpty(tagname)) {
                // split takes a regex, so the bar is escaped, and trailing empty pieces are
                // dropped. So "A|B|C" shows A and B and ignores C, "A|" shows only A, and "|B"
                // shows an empty first chip beside B.
                String[] strings = tagname.split("\\|");
                if (strings.length >= 2) {
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(VISIBLE);
                    childFlag.setText(strings[0]);
                    spouseFlag.setText(strings[1]);
                } else if (strings.length >= 1) {
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(GONE);
                    childFlag.setText(strings[0]);
                }
            }

            // The placeholder shows while the cover loads, and dontAnimate skips Glide's
            // transition when the image arrives.
            ApplicationLoader.glideRequestManager.load(data.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(coverImgView);

            // Every non-null call restarts the slide-in, which replaces any pending slide-out.
            in();
        }
    }

    /**
     * Cancels any pending slide-out first, so a timer from an earlier call cannot hide the new
     * content. The start offset is the current measured width; before the first layout pass that
     * width is 0, so the card simply appears without sliding.
     */
    public void in() {
        ApplicationLoader.handler.removeCallbacks(runnable);
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", -getMeasuredWidth(), 0);
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Visibility is restored here because out() leaves the card GONE.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Removing before posting keeps at most one pending timer and restarts the five
                // seconds from the end of this animation.
                ApplicationLoader.handler.removeCallbacks(runnable);
                ApplicationLoader.handler.postDelayed(runnable, 5 * 1000);
            }
        });
        objectAnimator.start();
    }

    public void out() {
        // Mirrors in(): the card moves left by its own measured width over 200 ms with a linear
        // rate.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(this, "translationX", 0, -getMeasuredWidth());
        objectAnimator.setDuration(200);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // GONE takes the card out of layout once it is off screen; the next in() makes it
                // visible again.
                setVisibility(GONE);
            }
        });
        objectAnimator.start();
    }

    // Slides the item out on the UI thread once the display delay has passed
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Moves the check and the animation onto the UI thread, where views and their
            // animators have to be driven.
            AndroidUtilities.runOnUIThread(new Runnable() {
                @Override
                public void run() {
                    if (!isGone) {
                        out();
                    }
                }
            });
        }
    };
}
