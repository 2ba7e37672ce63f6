/*
 * Builds a vertical card for one study plan entry entirely in code: a top block with a title row,
 * a date row and a course-type tag, then a divider, then a footer with a subtitle and a class
 * button. The constructor creates each text view once and keeps it in a field. setData then fills
 * those views from a FamilyHome.StudyPlanListBean and chooses text, colors and tag styling for
 * that item. Because every branch in setData writes its views, the same card can be bound again to
 * a different bean without leftovers from the previous one.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyHome;
import www.yishanxiang.utils.AndroidUtilities;

public class StudyPackageItem extends LinearLayout {
    /**
     * 标题
     */
    private final TextView title;
    /**
     * 未学
     */
    private final TextView studyState;
    /**
     * 课程类型
     */
    private final TextView classType;
    /**
     * Holds the bean's validity remark; it sits after the hidden due-date label in the same row.
     */
    private final TextView time;
    /**
     * Starts with a fixed "family members only" text, which setData replaces with the bean's
     * subtitle.
     */
    private final TextView tvBottom;
    /**
     * Class button at the far end of the footer; its visibility comes from the showButton flag
     * passed to setData.
     */
    private final TextView tvJtxx;
    private Context context;

    public StudyPackageItem(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.mipmap.family_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //上半部分
        LinearLayout top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(15), AndroidUtilities.dp(16), 0);
        addView(top, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT));
        {
            LinearLayout titleTop = new LinearLayout(context);
            titleTop.setOrientation(LinearLayout.HORIZONTAL);
            top.addView(titleTop, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
            // 标题
            {
                title = new TextView(context);
                title.setGravity(Gravity.CENTER_VERTICAL);
                title.setTextColor(0xff000000);
                title.setMaxLines(2);
                title.setEllipsize(TextUtils.TruncateAt.END);
                title.setTextSize(18);
                // Zero width with the 1.f factor lets the title fill whatever the row leaves over,
                // so a long title wraps to two lines and ends in an ellipsis instead of pushing
                // the state label out of the row.
                titleTop.addView(title, LayoutHelper.createLinear(0, WRAP_CONTENT, 1.f));
            }
            //未学
            {
                studyState = new TextView(context);
                studyState.setGravity(Gravity.CENTER_VERTICAL);
                studyState.setMaxLines(1);
                studyState.setTextColor(0xffdbbd5f);
                studyState.setTextSize(14);
                titleTop.addView(studyState, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 8.0f, 0, 0, 0));
            }
        }
        {
            LinearLayout timeDue = new LinearLayout(context);
            timeDue.setOrientation(HORIZONTAL);
            top.addView(timeDue, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 8, 0, 10));
            // 到期日期
            {
                TextView dueTitle = new TextView(context);
                dueTitle.setText("到期日期：");
                dueTitle.setTextColor(0xffCCCCCC);
                dueTitle.setTextSize(13);
                // The due-date label is built but hidden, so the row shows only the bean's remark
                // text followed by the course tag.
                dueTitle.setVisibility(GONE);
                timeDue.addView(dueTitle, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
            }
            {
                time = new TextView(context);
                time.setTextColor(0xffCCCCCC);
                time.setTextSize(13);
                timeDue.addView(time, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
            }
            {
                classType = new TextView(context);
                classType.setGravity(Gravity.CENTER);
                classType.setTextSize(11);
                classType.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
                // No text, text color or background is set here; setData sets all three for every
                // bean.
                timeDue.addView(classType, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 9.0f, 0, 0, 0));
            }
        }
        //分割线
        {
            View line = new View(context);
            line.setBackgroundColor(0xFFf6f6f6);
            addView(line, LayoutHelper.createLinear(MATCH_PARENT, 1, 18.0f, 0, 18, 5));
        }
        //底部
        LinearLayout footer = new LinearLayout(context);
        footer.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER_VERTICAL);
        addView(footer, LayoutHelper.createLinear(MATCH_PARENT, 0, 0.332f, 0, 5, 0, 8));
        //副标题
        {
            tvBottom = new TextView(context);
            tvBottom.setText("仅限家庭成员使用");
            tvBottom.setGravity(Gravity.CENTER);
            tvBottom.setTextColor(0xFFCCCCCC);
            tvBottom.setTextSize(13);
            footer.addView(tvBottom, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        }
        // An empty view of zero width, stretched by the 1.0f factor, pushes the class button to
        // the far end of the footer.
        footer.addView(new View(context), LayoutHelper.createLinear(0, WRAP_CONTENT, 1.0f));
        //上课按钮
        {
            tvJtxx = new TextView(context);
            tvJtxx.setText("我要上课");
            tvJtxx.setGravity(Gravity.CENTER);
            tvJtxx.setTextColor(0xffffffff);
            tvJtxx.setTextSize(12);
            tvJtxx.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(5), AndroidUtilities.dp(16), AndroidUtilities.dp(5));
            AndroidUtilities.setCornerBackground(tvJtxx, 30, 30, 30, 30, 0xffff8700);
            footer.addView(tvJtxx, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        }
    }

    /**
     * A null bean returns early and leaves the views with whatever they showed before.
     */
    public void setData(FamilyHome.StudyPlanListBean bean, boolean showButton) {
        if (bean == null) {
            return;
        }
        title.setText(bean.getTitle());
        // Only an isStudy of 0 shows the "[未学]" (not studied) marker. Any other value, for example
        // 1, writes an empty string, which clears a marker left from an earlier bind.
        studyState.setText(bean.getIsStudy() == 0 ? "[未学]" : "");
        time.setText(bean.getValidateRemark());
        tvBottom.setText(bean.getSubTitle());
        // A subtitle that contains "名额" (places) gets its own text color; any other subtitle,
        // including null, goes back to the grey set at construction. The null check guards
        // contains, which would throw on null, while setText above accepts null.
        if (bean.getSubTitle() != null && bean.getSubTitle().contains("名额")) {
            tvBottom.setTextColor(0xff672d00);
        } else {
            tvBottom.setTextColor(0xffCCCCCC);
        }
        // INVISIBLE keeps the button's space in the footer, so the footer keeps the same height
        // whether or not the button shows.
        tvJtxx.setVisibility(showButton ? View.VISIBLE : View.INVISIBLE);
        // Only courseType 1 is styled as an online class (线上课); any other value, such as 0 or 2,
        // gets the offline (线下课) style. Both branches set background, text and text color, so a
        // card bound again is fully overwritten.
        if (bean.getCourseType() == 1) {
            AndroidUtilities.setCornerBackground(classType, 3, 5, 5, 0, 0xfffcce66);
            classType.setText("线上课");
            classType.setTextColor(0xff805310);
        } else {
            AndroidUtilities.setCornerBackground(classType, 3, 5, 5, 0, 0xffff4646);
            classType.setText("线下课");
            classType.setTextColor(0xffFFFFFF);
        }
    }
}
