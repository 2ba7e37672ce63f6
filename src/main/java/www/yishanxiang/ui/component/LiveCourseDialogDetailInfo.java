/*
 * Builds a fixed 80dp-high card for an online course: a 140-wide cover on the left with an
 * optional category badge, and beside it a title, a teacher name, up to two tag chips, and lesson
 * and learner counts. The constructor creates the whole view tree with fixed initial text and a
 * bundled cover image. setdata overwrites these from an OnlineCourse2 and starts a Glide load into
 * the cover. setFlagTvVisibility can then change the badge afterwards. A null course leaves every
 * view as the constructor set it.
 */
package www.yishanxiang.ui.component;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 弹窗中显示的课程信息
 */
@SuppressLint("ViewConstructor")
public class LiveCourseDialogDetailInfo extends FrameLayout {
    /**
     * This is the category badge at the bottom of the cover. It starts GONE and is shown only when
     * setdata finds a non-empty classify name.
     */
    private        TextView       flagTv;
    private        TextView       titleView;
    private        TextView       teacherName;
    /**
     * The two chips show the first and second '|'-separated segments of the course's tag string;
     * setdata hides whichever segments are absent.
     */
    private        TextView childFlag;
    private        TextView spouseFlag;
    private        TextView courseCountTv;
    private        TextView learnCountTv;
    /**
     * RoundedImageView clips the cover to 3dp corners on all sides; Glide loads the course image
     * into it.
     */
    private        RoundedImageView      coverImgView;

    public LiveCourseDialogDetailInfo(@NonNull Context context) {
        super(context);
        // The card height is fixed at 80dp; both the text column and the image container fill it
        // with MATCH_PARENT.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(80)));

        FrameLayout contentLayout = new FrameLayout(context);
        contentLayout.setPadding(AndroidUtilities.dp(20), 0, 0, 0);
        // The text column gets a left margin of 130 plus 20dp of padding, which puts its text to
        // the right of the 140-wide image container added later.
        addView(contentLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 130f, 0f, 0f, 0f));

        LinearLayout contentLayout2 = new LinearLayout(context);
        contentLayout2.setOrientation(LinearLayout.VERTICAL);
        // WRAP_CONTENT height with CENTER_VERTICAL centres the three text rows as a block within
        // the 80dp card.
        contentLayout.addView(contentLayout2, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // 课程名称
        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(16);
        titleView.setText("高效能学习系统");
        titleView.setTextColor(0xff000000);
        // Single line with an end ellipsis, so long titles are cut off with "…" instead of pushing
        // the rows below down.
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        contentLayout2.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // 老师名称和标签
        LinearLayout flagLayout = new LinearLayout(context);
        flagLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A top margin of 5 separates the teacher and tag row from the title.
        contentLayout2.addView(flagLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));
        // 老师名称
        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xff4e4e4e);
        teacherName.setSingleLine(true);
        teacherName.setText("李华");
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        flagLayout.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        childFlag = new TextView(context);
        childFlag.setTextSize(10);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(Color.WHITE);
        childFlag.setSingleLine(true);
        childFlag.setText("亲子教育");
        childFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        // Each chip is a white label on a grey 0xffb3b3b3 fill with 2-radius corners; a left
        // margin of 6 spaces the chips apart.
        AndroidUtilities.setCornerBackground(childFlag, 2, 2, 2, 2, 0xffb3b3b3);
        flagLayout.addView(childFlag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6f, 0f, 0f, 0f));

        spouseFlag = new TextView(context);
        spouseFlag.setTextSize(10);
        spouseFlag.setTextColor(Color.WHITE);
        spouseFlag.setGravity(Gravity.CENTER);
        spouseFlag.setText("夫妻和谐");
        spouseFlag.setSingleLine(true);
        spouseFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        spouseFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(spouseFlag, 2, 2, 2, 2, 0xffb3b3b3);
        flagLayout.addView(spouseFlag, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6f, 0f, 0f, 0f));

        FrameLayout countLayout = new FrameLayout(context);
        contentLayout2.addView(countLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));
        LinearLayout contentLayout3 = new LinearLayout(context);
        contentLayout3.setOrientation(LinearLayout.HORIZONTAL);
        countLayout.addView(contentLayout3, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xffff8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        courseCountTv.setText("12讲");
        // The icon is attached as a left compound drawable with 2dp padding, so icon and text stay
        // one view and share its vertical centring.
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        contentLayout3.addView(courseCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setText("123,456人学过");
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        // A left margin of 10 separates the learner count from the lesson count on the same row.
        contentLayout3.addView(learnCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));


        FrameLayout imageContentLayout = new FrameLayout(context);
        // The image container is added after the text column, so where the two overlap it draws on
        // top.
        addView(imageContentLayout, LayoutHelper.createFrame(140, LayoutHelper.MATCH_PARENT));

        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3f, 3f, 3f, 3f);
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        // FIT_XY stretches the cover to fill the container without keeping the image's aspect
        // ratio.
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageContentLayout.addView(coverImgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(Color.WHITE);
        flagTv.setSingleLine(true);
        flagTv.setVisibility(GONE);
        flagTv.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        // Only the last corner radius is non-zero, so one corner is rounded; the fill 0x4c000000
        // is black at alpha 0x4c, about 30% opaque.
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0x4c000000);
        // BOTTOM gravity with no horizontal flag places the badge at the cover's bottom-left.
        imageContentLayout.addView(flagTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setdata(LiveCourseInfoRoot.OnlineCourse2 course2){
        if(course2!=null){
            // Both chips are hidden first, so a course with no tags does not keep the
            // constructor's chip text or chips from an earlier binding.
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            titleView.setText(course2.getTitle());
            teacherName.setText(course2.getTeacherName());
            // Counts are appended to unit suffixes; for example, talkNum 12 gives "12讲" and
            // studyNum 300 gives "300人学过".
            courseCountTv.setText(course2.getTalkNum() + "讲");
            learnCountTv.setText(course2.getStudyNum() + "人学过");
            if(!TextUtils.isEmpty(course2.getClassifyName())){
                flagTv.setVisibility(VISIBLE);
                flagTv.setText(course2.getClassifyName());
            }else{
                flagTv.setVisibility(GONE);
            }
            String tagName = course2.getTagName();
            if(!TextUtils.isEmpty(tagName)){
                // split takes a regex, so the pipe is escaped to split on a literal '|'. "a|b"
                // fills both chips; "a" shows only the first; segments after the second are
                // ignored. "|" alone yields an empty array, so both chips stay hidden.
                String[] split = tagName.split("\\|");
                if(split.length >= 2){
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(VISIBLE);
                    childFlag.setText(split[0]);
                    spouseFlag.setText(split[1]);
                }else if(split.length >= 1){
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(GONE);
                    childFlag.setText(split[0]);
                }
            }

            //加载封面图片
            ApplicationLoader.glideRequestManager.load(course2.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(coverImgView);
        }
    }

    /**
     * The argument takes View.VISIBLE, INVISIBLE or GONE. A later setdata call sets visibility
     * again from the classify name.
     */
    public void setFlagTvVisibility(int visibility){
        if(flagTv == null)return;
        flagTv.setVisibility(visibility);
    }
}
