/*
 * Builds, entirely in code, a list row for choosing one class session: a white column with the
 * class name, a period badge, start and end times, course address and remaining seats, plus a
 * round check icon pinned to the right edge. The constructor creates every view once and keeps the
 * ones that change in final fields. setData only rewrites their text and the icon, so one row can
 * be rebound to any bean in a recycled list. setData stores the bean, fills each field and ends by
 * calling changeSelect, which can also be called alone to flip the check icon.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SeatSelectData;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 排班班次选择
 */
public class SeatConvertItem extends RelativeLayout {

    /**
     * Each of these is refilled by setData; the label texts set in the constructor show only until
     * the first bind.
     */
    private final TextView tvBc, planNumText, startTime, endTime, address, lastQuota;
    private final ImageView imSelect;
    /**
     * Kept so setData can build the styled remaining-seat text.
     */
    private Context context;
    /**
     * Holds the bean from the latest setData call.
     */
    private SeatSelectData.ClassesListBean classesBean;

    public SeatConvertItem(Context context) {
        super(context);
        this.context = context;
        RelativeLayout layout = new RelativeLayout(context);
        layout.setBackgroundColor(Color.WHITE);
        // The item spans the list width and its height
        // follows its content.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The inner white RelativeLayout holds both the text column and the check icon, so the
        // icon can be aligned to its right edge and centred over the column.
        addView(layout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout l1 = new LinearLayout(context);
        l1.setOrientation(LinearLayout.VERTICAL);
        l1.setGravity(Gravity.CENTER_VERTICAL);
        // 15dp of top and bottom padding gives the row its vertical spacing around the text
        // column.
        l1.setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));
        layout.addView(l1, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout l2 = new LinearLayout(context);
        l2.setGravity(Gravity.TOP);
        l2.setOrientation(LinearLayout.HORIZONTAL);
        l1.addView(l2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 0f, 0f, 0f));
        // 班次
        tvBc = new TextView(context);
        tvBc.setGravity(Gravity.LEFT);
        tvBc.setTextColor(0xfffa311e);
        tvBc.setTextSize(14f);
        tvBc.setText("班次");
        // Zero width with weight 1 gives the class name all the row space left beside the period
        // badge, so a long name wraps instead of pushing the badge off screen.
        l2.addView(tvBc, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        planNumText = new TextView(context);
        planNumText.setGravity(Gravity.LEFT);
        planNumText.setTextColor(0xff7b5114);
        planNumText.setTextSize(12f);
        planNumText.setPadding(AndroidUtilities.dp(7), 0, AndroidUtilities.dp(7), 0);
        // Badge background is a left-to-right linear gradient between two warm tones behind the
        // period text.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfffbdcb7, 0xfff7cd9d});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientCenter(0, 1);
        gradientDrawable.setGradientRadius(90);
        gradientDrawable.setUseLevel(false);
        int radius = AndroidUtilities.dp(5);
        // The array needs eight values because each of the four corners takes an x and a y radius;
        // all of them use 5dp here.
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        planNumText.setBackground(gradientDrawable);
        l2.addView(planNumText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8f, 0f, 0f, 0f));
        // 开始时间
        startTime = new TextView(context);
        startTime.setText("开始时间：");
        startTime.setGravity(Gravity.CENTER_VERTICAL);
        startTime.setTextColor(0xff6d6d6d);
        startTime.setTextSize(14f);
        startTime.setMaxLines(1);
        startTime.setEllipsize(TextUtils.TruncateAt.END);
        l1.addView(startTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 6f, 0f, 0f));
        // 结束时间
        endTime = new TextView(context);
        endTime.setText("结束时间：");
        endTime.setGravity(Gravity.CENTER_VERTICAL);
        endTime.setTextColor(0xff6d6d6d);
        endTime.setTextSize(14f);
        endTime.setMaxLines(1);
        endTime.setEllipsize(TextUtils.TruncateAt.END);
        l1.addView(endTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 6f, 0f, 0f));

        // 课程地址
        LinearLayout l3 = new LinearLayout(context);
        l3.setOrientation(LinearLayout.HORIZONTAL);
        l3.setGravity(Gravity.TOP);
        // The 16 right margin here and on lastQuota keeps these rows from running under the
        // 16-sized check icon overlaid on the right.
        l1.addView(l3, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 6f, 16f, 0f));
        TextView adTitle = new TextView(context);
        adTitle.setGravity(Gravity.TOP);
        adTitle.setText("课程地址：");
        adTitle.setTextColor(0xff6d6d6d);
        adTitle.setTextSize(14f);
        l3.addView(adTitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        address = new TextView(context);
        address.setGravity(Gravity.TOP);
        address.setTextColor(0xff6d6d6d);
        address.setTextSize(14f);
        // Unlike the time and seat rows, the address has no line limit, so a long street wraps
        // onto more lines beside the fixed title.
        l3.addView(address, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        // 剩余座位
        lastQuota = new TextView(context);
        lastQuota.setText("剩余座位：");
        lastQuota.setGravity(Gravity.CENTER_VERTICAL);
        lastQuota.setTextColor(0xff6d6d6d);
        lastQuota.setTextSize(14f);
        lastQuota.setMaxLines(1);
        lastQuota.setEllipsize(TextUtils.TruncateAt.END);
        l1.addView(lastQuota, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 6f, 16f, 0f));

        imSelect = new ImageView(context);
        imSelect.setBackgroundResource(R.drawable.ic_circle_uncheck);
        // A 16 by 16 icon aligned to the parent's right and centred vertically; it is drawn over
        // the column's right side, not beside it.
        RelativeLayout.LayoutParams img = LayoutHelper.createRelative(16, 16);
        img.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.addView(imSelect, img);
    }

    /**
     * Binds one session, and classesBean must not be null because its getters are called directly.
     * itemPosition is compared with the bean's classes number, not with a list index, to set the
     * check state.
     */
    public void setData(SeatSelectData.ClassesListBean classesBean, int itemPosition) {
        this.classesBean = classesBean;
        tvBc.setText(classesBean.getClassName());
        // Wraps the period number, e.g. planNum 3 gives "第3期".
        planNumText.setText("第" + classesBean.getPlanNum() + "期");
        startTime.setText("开始时间：" + classesBean.getBeginTime());
        endTime.setText("结束时间：" + classesBean.getEndTime());
        address.setText(classesBean.getStreet());
        // Zero or negative remaining seats count as full: a grey label followed by red "已报满" in
        // place of a number.
        if (classesBean.getSeatOverNum() <= 0) {
            SpannableStringBuilder ssb = SpanTextBuilder.getBuilder(context, "剩余座位：")
                    .setForegroundColor(0xff6d6d6d)
                    .append("已报满")
                    .setForegroundColor(0xfffa311e)
                    .create();
            lastQuota.setText(ssb);
        } else {
            // Otherwise the count is red between a grey label and a grey unit, e.g. seatOverNum 4
            // gives "剩余座位：4个" with only the 4 in red.
            SpannableStringBuilder ssb = SpanTextBuilder.getBuilder(context, "剩余座位：")
                    .setForegroundColor(0xff6d6d6d)
                    .append("" + classesBean.getSeatOverNum()).setForegroundColor(0xfffa311e)
                    .append("个").setForegroundColor(0xff6d6d6d)
                    .create();
            lastQuota.setText(ssb);
        }
        // The row is checked only when the passed value equals getClassesNo(); any other value
        // shows the unchecked circle, replacing whatever an earlier bind left.
        changeSelect(itemPosition == classesBean.getClassesNo());
    }

    /**
     * Swaps only the icon between the checked and unchecked drawables and leaves the text alone,
     * so selection can change without calling setData again.
     */
    public void changeSelect(boolean b) {
        imSelect.setBackgroundResource(b ? R.drawable.ic_circle_check : R.drawable.ic_circle_uncheck);
    }

}
