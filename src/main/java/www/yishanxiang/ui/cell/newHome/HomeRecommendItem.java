/*
 * Renders one course row 90 dp tall, with a rounded cover image on the left and the title,
 * teacher, up to two tag chips, lesson and learner counts and a price label on the right. The
 * constructor builds the whole view tree once and keeps the parts that change as fields. The
 * setData overloads then only rewrite text, visibility and colour, so one instance can be filled
 * again and again. The two overloads read the same kinds of fields from RecommendCourse or Learn.
 * Both split a "|"-separated tag string into the two chips and load the cover through the app-wide
 * Glide request manager.
 */
package www.yishanxiang.ui.cell.newHome;

import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Learn;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.NumberFormatUtils;

public class HomeRecommendItem extends FrameLayout {
    private final TextView learnCountTv;
    private final TextView titleView;
    private final TextView teacherName;
    private final TextView courseCountTv;
    private final TextView typeView;
    private final TextView flagTv;
    private final TextView childFlag;
    private final TextView spouseFlag;
    private final ImageView selectImg;

    private final RoundedImageView coverImgView;

    public HomeRecommendItem(Context context) {
        super(context);
        // The selector background gives the whole row pressed feedback on a light grey with small
        // rounded corners.
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff5f5f5));

        // Fixes the row height at 90 dp whatever its content, so the two-line title and the counts
        // rows must fit inside it.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(90)));
        FrameLayout contentLayout = new FrameLayout(context);
        contentLayout.setPadding(dp(20), 0, dp(5), 0);
        // The left margin of 150 pushes the text column to the right of the cover, and the column
        // then adds its own 20 dp left padding.
        addView(contentLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 150, 0, 0, 0));

        LinearLayout firstLayout = new LinearLayout(context);
        firstLayout.setPadding(0,12,0,12);
        firstLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(firstLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xff4e4e4e);
        firstLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout twoLayout = new LinearLayout(context);
        twoLayout.setOrientation(LinearLayout.HORIZONTAL);
        twoLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A height of 0 with weight 1 lets the teacher row take up whatever vertical space is left
        // between the title and the counts row. This keeps the counts row at the bottom of the
        // column whether the title wraps to one line or two.
        firstLayout.addView(twoLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0,1f,0,3,0,0));

        teacherName = new TextView(context);
        teacherName.setTextSize(12);
        teacherName.setTextColor(0xff4e4e4e);
        teacherName.setSingleLine(true);
        teacherName.setEllipsize(TextUtils.TruncateAt.END);
        twoLayout.addView(teacherName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // childFlag and spouseFlag are grey rounded chips placed 6 apart after the teacher name.
        // setData shows them only when the tag string gives them text.
        childFlag = new TextView(context);
        childFlag.setTextSize(10);
        childFlag.setGravity(Gravity.CENTER);
        childFlag.setTextColor(0xffffffff);
        childFlag.setSingleLine(true);
        childFlag.setPadding(dp(5), dp(1), dp(5), dp(1));
        childFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(childFlag, 2, 2, 2, 2, 0xffb3b3b3);
        twoLayout.addView(childFlag, createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6f, 0f, 0f, 0f));


        spouseFlag = new TextView(context);
        spouseFlag.setTextSize(10);
        spouseFlag.setTextColor(0xffffffff);
        spouseFlag.setGravity(Gravity.CENTER);
        spouseFlag.setSingleLine(true);
        spouseFlag.setPadding(dp(5), dp(1), dp(5), dp(1));
        spouseFlag.setEllipsize(TextUtils.TruncateAt.END);
        AndroidUtilities.setCornerBackground(spouseFlag, 2, 2, 2, 2, 0xffb3b3b3);
        twoLayout.addView(spouseFlag, createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 6f, 0f, 0f, 0f));


        FrameLayout threeLayout = new FrameLayout(context);
        firstLayout.addView(threeLayout,createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,3,0,0));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        threeLayout.addView(linearLayout2, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        // The lesson count sits with its icon at the left of the counts row, and the learner count
        // follows 10 to its right.
        courseCountTv = new TextView(context);
        courseCountTv.setTextSize(11);
        courseCountTv.setTextColor(0xffff8700);
        courseCountTv.setSingleLine(true);
        courseCountTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTv.setEllipsize(TextUtils.TruncateAt.END);
        courseCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.course_count_icon, 0, 0, 0);
        linearLayout2.addView(courseCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon, 0, 0, 0);
        linearLayout2.addView(learnCountTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL ,10,0,0,0));

        typeView = new TextView(context);
        typeView.setTextSize(12);
        typeView.setTextColor(0xffffcd3f);
        typeView.setSingleLine(true);
        typeView.setEllipsize(TextUtils.TruncateAt.END);
        // This puts the price at the right end of the counts row.
        threeLayout.addView(typeView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT));


        FrameLayout coverLayout = new FrameLayout(context);
        // The cover frame is added after the content frame, and a FrameLayout draws later children
        // on top, so the cover covers the content's left edge wherever the two overlap.
        addView(coverLayout, LayoutHelper.createFrame(160, LayoutHelper.MATCH_PARENT));

        coverImgView = new RoundedImageView(context);
        coverImgView.setCornerRadiiDP(3f, 3f, 3f, 3f);
        // The bundled image shows only until a setData call starts a Glide load, which swaps in
        // its placeholder and then the loaded cover.
        coverImgView.setImageResource(R.mipmap.demo_home_course);
        coverImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverLayout.addView(coverImgView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        flagTv = new TextView(context);
        flagTv.setTextSize(9);
        flagTv.setTextColor(Color.WHITE);
        flagTv.setSingleLine(true);
        // A dark translucent caption at the bottom of the cover for the classify name. It stays
        // hidden until a RecommendCourse with a non-empty classify name is shown.
        flagTv.setVisibility(GONE);
        flagTv.setPadding(dp(3), dp(3), dp(3), dp(3));
        AndroidUtilities.setCornerBackground(flagTv, 0,0,0,3, 0x4c000000);
        coverLayout.addView(flagTv, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM));

        // The selection mark is added last, so it is drawn above everything at the top-right
        // corner. Only setData(course, true) changes its visibility.
        selectImg = new ImageView(context);
        selectImg.setVisibility(GONE);
        selectImg.setImageResource(R.mipmap.im_course_select);
        selectImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(selectImg, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP));

    }


    /**
     * Fills the row like setData(course) and then shows or hides the selection mark from
     * course.isSelect(). When showSelect is false the mark keeps its current visibility. Unlike
     * the single-argument overload, a null course fails when isSelect() is called.
     */
    public void setData(RecommendCourse course,boolean showSelect){
        setData(course);
        if (showSelect) {
            selectImg.setVisibility(course.isSelect() ? VISIBLE : GONE);
        }
    }

    /**
     * A null course leaves every view unchanged. Otherwise each field is rewritten from the
     * course, except the price text for an unknown payType (see below).
     */
    public void setData(RecommendCourse course) {
        if (course!=null) {
            // Both chips are hidden first, so tags from an earlier call do not remain when the new
            // tag string is empty or yields no parts.
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            titleView.setText(course.getTitle());
            teacherName.setText(course.getTeacherName());
            courseCountTv.setText(course.getTalkNum()+"讲");
            String st = ""+course.getStudyNum();
            // Counts of 10000 or more are shown in units of 10000. For example, 12345 learners
            // passes 1.2345 to the formatter with 1 digit, and "万" is appended to its result.
            if(course.getStudyNum()>=10000){
                st = NumberFormatUtils.formatDigitsCeiling(course.getStudyNum()/10000.0,1) + "万";
            }
            learnCountTv.setText(st+"人学过");
            // Only payType values 1, 2 and 3 set the price label. Any other value leaves the text
            // and colour from the constructor or from the previous call.
            if (course.getPayType() == 1) {
                typeView.setText("VIP免费");
                typeView.setTextColor(0xffffcd3f);
            } else if (course.getPayType() == 2) {
                String money = ""+course.getPayMoney();
                // The price gets the same 10000-unit abbreviation through formatDigitsRemZero. For
                // example, 25000 passes 2.5 to the formatter, and the result is prefixed with "¥"
                // and followed by "万".
                if (course.getPayMoney()>=10000) {
                    money = NumberFormatUtils.formatDigitsRemZero(course.getPayMoney()/10000.0,1) + "万";
                }
                typeView.setText("¥" + money);
                typeView.setTextColor(0xfff78600);
            } else if (course.getPayType() == 3) {
                typeView.setText("免费");
                typeView.setTextColor(Color.RED);
            }
            if (!TextUtils.isEmpty(course.getClassifyName())) {
                flagTv.setVisibility(VISIBLE);
                flagTv.setText(course.getClassifyName());
            }else {
                flagTv.setVisibility(GONE);
            }
            String tagName = course.getTagName();
            if (!TextUtils.isEmpty(tagName)){
               // The "|" is escaped because String.split takes a regex. For example, "a|b" shows
               // both chips, "a" or "a|" shows only childFlag, and "|" splits to an empty array,
               // so both chips stay hidden from the reset above.
               String[] split =  tagName.split("\\|");
                if (split.length>=2){
                    childFlag.setVisibility(View.VISIBLE);
                    spouseFlag.setVisibility(View.VISIBLE);
                    childFlag.setText(split[0]);
                    spouseFlag.setText(split[1]);
                }else if (split.length>=1){
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(GONE);
                    childFlag.setText(split[0]);
                }
            }
            // The placeholder shows while the URL loads, and dontAnimate puts the result in place
            // without a fade.
            RequestBuilder<Drawable> builder = ApplicationLoader.glideRequestManager.load(course.getImgUrl()).dontAnimate();
            builder.placeholder(R.mipmap.default_pic)
                    .into(coverImgView);
        }
    }


    /**
     * Does the same work for a Learn as setData(RecommendCourse), with some differences. Counts
     * and price are shown in full with no 10000-unit abbreviation, and the tags come from
     * getTagLib(). flagTv gets its text but its visibility is not changed here, so it stays as the
     * constructor or an earlier call left it.
     */
    public void setData(Learn learn) {
        if (learn!=null) {
            childFlag.setVisibility(GONE);
            spouseFlag.setVisibility(GONE);
            titleView.setText(learn.getTitle());
            teacherName.setText(learn.getTeacherName());
            courseCountTv.setText(learn.getTalkNum()+"讲");
            learnCountTv.setText(learn.getStudyNum()+"人学过");
            if (learn.getPayType() == 1) {
                typeView.setText("VIP免费");
                typeView.setTextColor(0xffffcd3f);
            } else if (learn.getPayType() == 2) {
                typeView.setText("¥" + learn.getPayMoney());
                typeView.setTextColor(0xfff78600);
            } else if (learn.getPayType() == 3) {
                typeView.setText("免费");
                typeView.setTextColor(Color.RED);
            }
            flagTv.setText(learn.getClassifyName());
            String tagLib = learn.getTagLib();
            if (!TextUtils.isEmpty(tagLib)){
                // The same split rules as the RecommendCourse overload apply. For example, "a|b"
                // shows both chips, while "|" splits to an empty array and leaves both chips
                // hidden.
                String[] split =  tagLib.split("\\|");
                if (split.length>=2){
                    childFlag.setVisibility(View.VISIBLE);
                    spouseFlag.setVisibility(View.VISIBLE);
                    childFlag.setText(split[0]);
                    spouseFlag.setText(split[1]);
                }else if (split.length>=1){
                    childFlag.setVisibility(VISIBLE);
                    spouseFlag.setVisibility(GONE);
                    childFlag.setText(split[0]);
                }
            }
            RequestBuilder<Drawable> builder = ApplicationLoader.glideRequestManager.load(learn.getImgUrl()).dontAnimate();
            builder.placeholder(R.mipmap.default_pic)
                    .into(coverImgView);
        }
    }
}
