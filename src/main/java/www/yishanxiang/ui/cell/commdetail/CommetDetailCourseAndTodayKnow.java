/*
 * Builds, entirely in code, an 80dp course recommendation row. On the left is a 140-wide cover
 * column with an optional classify badge. To its right are a title, a teacher name with up to two
 * tag chips, and a line holding talk and study counts beside a right-aligned price label. The
 * constructor creates and wires the view tree once. setData then fills it from a RecommendList and
 * resets the parts that vary, so one instance can be rebound to different items.
 */
package www.yishanxiang.ui.cell.commdetail;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RecommendList;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class CommetDetailCourseAndTodayKnow extends CommentDetailGuessLikeBaseView {

    private TextView titleView;
    private TextView courseCountTv;
    private TextView learnCountTv;
    private TextView typeView;
    private RoundedImageView coverImgView;
    private TextView flagTv;
    /**
     * These are the first and second tag chips; setData keeps them hidden unless the tag name
     * yields enough parts.
     */
    private TextView childFlag;
    private TextView spouseFlag;
    private TextView teacherName;

    public CommetDetailCourseAndTodayKnow(Context context) {
        super(context);
        // Replaces the base class's plain white background with a selector drawable built from
        // four 3-radius corners and a light gray color; the next call likewise swaps the base
        // wrap-content height for a fixed 80dp.
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0XFFF5F5F5));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(80f)));
        FrameLayout textLayout = new FrameLayout(context);
        textLayout.setPadding(AndroidUtilities.dp(20f), 0, AndroidUtilities.dp(5f), 0);
        // The text column fills the row but is pushed right by a 130 left margin, and its own 20dp
        // left padding moves content further, together 150 from the left edge, against the
        // 140-wide cover column added later.
        addView(textLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER_VERTICAL, 130f, 0f, 0f, 0f));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        textLayout.addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setTextSize(16f);
        titleView.setTextColor(0XFF000000);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout flagLinearLayout = new LinearLayout(context);
        flagLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tag row sits 5 below the title; the teacher name and both chips share it
        // horizontally, each chip 6 to the right of the view before it.
        linearLayout.addView(flagLinearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0XFF4E4E4E);
        teacherName.setSingleLine(true);
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        flagLinearLayout.addView(teacherName, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        childFlag = new TextView(context);
        childFlag.setTextSize(10);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(0XFFFFFFFF);
        childFlag.setSingleLine(true);
        childFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(childFlag, 2, 2, 2, 2, 0XFFB3B3B3);
        flagLinearLayout.addView(childFlag, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 6f, 0f, 0f, 0f));

        spouseFlag = new TextView(context);
        spouseFlag.setTextSize(10);
        spouseFlag.setTextColor(0XFFFFFFFF);
        spouseFlag.setGravity(Gravity.CENTER);
        spouseFlag.setSingleLine(true);
        spouseFlag.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(5), AndroidUtilities.dp(1));
        spouseFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(spouseFlag, 2, 2, 2, 2, 0XFFB3B3B3);
        flagLinearLayout.addView(spouseFlag, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 6f, 0f, 0f, 0f));

        FrameLayout frameLayout = new FrameLayout(context);

        linearLayout.addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        LinearLayout countLinearLayout = new LinearLayout(context);
        countLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        frameLayout.addView(countLinearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11f);
        courseCountTv.setTextColor(0XFFFF8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        courseCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        countLinearLayout.addView(courseCountTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11f);
        learnCountTv.setTextColor(0XFFB3B3B3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        countLinearLayout.addView(learnCountTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        typeView = new TextView(context);
        typeView.setTextSize(12f);
        typeView.setTextColor(0XFFFFCD3F);
        typeView.setSingleLine(true);
        typeView.setTypeface(Typeface.DEFAULT_BOLD);
        typeView.setEllipsize(TextUtils.TruncateAt.END);
        frameLayout.addView(typeView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));

        FrameLayout imgFrameLayout = new FrameLayout(context);
        // Added after textLayout, so as the later FrameLayout child the cover column is drawn
        // above any part of the text column it overlaps.
        addView(imgFrameLayout, LayoutHelper.createFrame(140, LayoutHelper.MATCH_PARENT));

        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3f, 3f, 3f, 3f);
        // A bundled demo image shows until setData hands the real URL to Glide.
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        imgFrameLayout.addView(coverImgView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        flagTv = new TextView(context);
        flagTv.setTextSize(9f);
        flagTv.setTextColor(0XFFFFFFFF);
        flagTv.setSingleLine(true);
        // Starts hidden; setData reveals it only when the classify name is non-empty.
        flagTv.setVisibility(GONE);
        flagTv.setPadding(AndroidUtilities.dp(3f), AndroidUtilities.dp(3f), AndroidUtilities.dp(3f), AndroidUtilities.dp(3f));
        // Only the last of the four corner values is rounded, with a translucent black fill behind
        // the white badge text.
        AndroidUtilities.setCornerBackground(flagTv, 0, 0, 0, 3, 0X4C000000);
        imgFrameLayout.addView(flagTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    @Override
    public void setData(RecommendList data) {
        if (data != null) {
            // Both chips are hidden first because the tag block below only ever shows them;
            // without this reset a rebound row with an empty tag name would keep the previous
            // item's chips.
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            titleView.setText(data.getTitle());
            teacherName.setText(data.getTeacherName());

            // Counts are concatenated with fixed suffixes, e.g. talkNum 12 gives "12讲" and
            // studyNum 300 gives "300人学过".
            courseCountTv.setText(data.getTalkNum() + "讲");
            learnCountTv.setText(data.getStudyNum() + "人学过");
            // Pay type picks both text and color: 1 and 3 show fixed labels, 2 shows the price;
            // any other value sets neither, so the label keeps what it last displayed.
            if (data.getPayType() == 1) {
                typeView.setText("VIP免费");
                typeView.setTextColor(0XFFFFCD3F);
            } else if (data.getPayType() == 2) {
                // For example, payMoney 9.9 becomes "¥9.9", in orange.
                typeView.setText("¥" + data.getPayMoney());
                typeView.setTextColor(0XFFF78600);
            } else if (data.getPayType() == 3) {
                typeView.setText("免费");
                typeView.setTextColor(0XFFFF0000);
            }
            if (!TextUtils.isEmpty(data.getClassifyName())) {
                flagTv.setVisibility(VISIBLE);
                flagTv.setText(data.getClassifyName());
            } else {
                flagTv.setVisibility(GONE);
            }

            // tag names are separated by '|'; at most the first two are shown
            String tagName = data.getTagName();
            if (!TextUtils.isEmpty(tagName)) {
                // split takes a regex, so the pipe is escaped, since a bare | would match the
                // empty string. Trailing empty parts are dropped, so "a|b|c" shows a and b, "a|"
                // yields only a, and "|" yields no parts, leaving both chips hidden from the reset
                // above.
                String[] strings = tagName.split("\\|");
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

            // Glide loads the cover without its fade animation, showing default_pic while the
            // request is pending, which also replaces the demo image set in the constructor.
            ApplicationLoader.glideRequestManager
                    .load(data.getImgUrl())
                    .dontAnimate()
                    .placeholder(R.mipmap.default_pic)
                    .into(coverImgView);
        }
    }
}
