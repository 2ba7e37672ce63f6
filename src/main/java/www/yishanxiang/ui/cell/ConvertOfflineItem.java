/*
 * Builds, entirely in code, a white card for one offline class. The card shows the class name,
 * start and end time, a plan-number badge, the remaining places, the activity address and a corner
 * check mark for selection. The constructor builds the view tree once and keeps the text views and
 * the check mark in final fields. setData fills them from a FamilyOfflineConvert.ClassesListBean,
 * restyles the quota line depending on whether any places remain, and ends by calling
 * changeSelect. changeSelect only toggles the check mark, so a caller can move the selection
 * without rebinding the data.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.utils.AndroidUtilities;

public class ConvertOfflineItem extends RelativeLayout {
    private final TextView clasName;
    private final TextView startTime;
    private final TextView endTime;
    private final TextView lastQuota;
    private final TextView address;
    /**
     * Last bean passed to setData; it stays null until the first bind.
     */
    private FamilyOfflineConvert.ClassesListBean classesBean;
    private final ImageView imSelect;
    private final TextView tvPlanNum;
    int selectPotion = -1;



    public ConvertOfflineItem(Context context) {
        super(context);
        AndroidUtilities.setCornerBackground(this, 4, 4, 4, 4, Color.WHITE);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // Vertical column holding every text row. It fills the inner RelativeLayout, so the check
        // mark added later can sit over its bottom-right corner.
        LinearLayout linearLayout_infoContent = new LinearLayout(context);
        linearLayout_infoContent.setOrientation(LinearLayout.VERTICAL);
        linearLayout_infoContent.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_infoContent.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));

        relativeLayout.addView(linearLayout_infoContent, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        clasName = new TextView(context);
        clasName.setGravity(Gravity.LEFT);
        clasName.setTextColor(0xFFFA311E);
        clasName.setTextSize(14);
        linearLayout_infoContent.addView(clasName, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT, 0, 0, 16, 0));


        // Row with the two time lines stacked on the left and the plan badge pushed to the far
        // right.
        LinearLayout ll_bottom = new LinearLayout(context);
        ll_bottom.setOrientation(LinearLayout.HORIZONTAL);
        ll_bottom.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout_infoContent.addView(ll_bottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 6, 0, 0));

        LinearLayout ll_bottom_left = new LinearLayout(context);
        ll_bottom_left.setOrientation(LinearLayout.VERTICAL);
        ll_bottom_left.setGravity(Gravity.CENTER_VERTICAL);
        ll_bottom.addView(ll_bottom_left, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 0, 8, 0));

        startTime = new TextView(context);
        startTime.setText("开始时间：");
        startTime.setGravity(Gravity.CENTER_VERTICAL);
        startTime.setTextColor(Color.BLACK);
        startTime.setTextSize(14);
        startTime.setMaxLines(1);
        startTime.setEllipsize(TextUtils.TruncateAt.END);
        ll_bottom_left.addView(startTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        endTime = new TextView(context);
        endTime.setText("结束时间：");
        endTime.setGravity(Gravity.CENTER_VERTICAL);
        endTime.setTextColor(Color.BLACK);
        endTime.setTextSize(14);
        endTime.setMaxLines(1);
        endTime.setEllipsize(TextUtils.TruncateAt.END);
        ll_bottom_left.addView(endTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 6, 0, 0));


        // Zero-size spacer with weight 1. It takes all spare width in the row, which pushes
        // tvPlanNum to the right edge however long the time texts are.
        View viewCenter = new View(context);
        ll_bottom.addView(viewCenter, LayoutHelper.createLinear(0, 0, 1.0f));

        tvPlanNum = new TextView(context);
        tvPlanNum.setGravity(Gravity.CENTER);
        tvPlanNum.setTextColor(Color.RED);
        tvPlanNum.setTextSize(12);
        // Placeholder only; setData replaces it with the bean's plan number.
        tvPlanNum.setText("第一期");
        tvPlanNum.setPadding(AndroidUtilities.dp(10), 4, AndroidUtilities.dp(10), 4);
        AndroidUtilities.setCornerBackground(tvPlanNum, 2, 0, 0, 2, 0xffffe9e9);
        ll_bottom.addView(tvPlanNum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        // The colour and margins given here are overwritten on every setData call, depending on
        // the remaining count.
        lastQuota = new TextView(context);
        lastQuota.setText("剩余名额：");
        lastQuota.setGravity(Gravity.CENTER_VERTICAL);
        lastQuota.setTextColor(0xFFFF8700);
        lastQuota.setTextSize(14);
        lastQuota.setMaxLines(1);
        lastQuota.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout_infoContent.addView(lastQuota, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 8, 16, 8));


        LinearLayout ll_address = new LinearLayout(context);
        ll_address.setOrientation(LinearLayout.HORIZONTAL);
        ll_address.setGravity(Gravity.TOP);
        linearLayout_infoContent.addView(ll_address, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 16, 0));

        TextView tapeName = new TextView(context);
        tapeName.setGravity(Gravity.TOP);
        tapeName.setText("活动地址：");
        tapeName.setTextColor(Color.BLACK);
        tapeName.setTextSize(14);
        ll_address.addView(tapeName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        address = new TextView(context);
        address.setGravity(Gravity.TOP);
        address.setTextColor(Color.BLACK);
        address.setTextSize(14);
        ll_address.addView(address, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));


        // Hidden selection mark, anchored to the bottom-right of the inner layout. It is added
        // after the text column, so it is drawn over it.
        imSelect = new ImageView(context);
        imSelect.setBackgroundResource(R.mipmap.family_convert_select);
        imSelect.setVisibility(GONE);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(32, 32);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayout.addView(imSelect,layoutParams);

    }

    /**
     * Overwrites every text field, so a rebound view keeps nothing of the previous bean. The
     * labelled texts are rebuilt by concatenation; for example, a plan number of 2 gives 第2期. The
     * bean must not be null, because its getters are called without a check.
     */
    public void setData(FamilyOfflineConvert.ClassesListBean classesBean,boolean isSelect){
        this.classesBean = classesBean;
        clasName.setText(classesBean.getClassName());
        startTime.setText("开始时间："+classesBean.getBeginTime());
        endTime.setText("结束时间："+classesBean.getEndTime());
        tvPlanNum.setText("第"+classesBean.getPlanNum()+"期");
        // Reuses the params the constructor attached. The null branch only supplies wrap-content
        // params if none were attached.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lastQuota.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        // Zero or a negative count is shown as fully booked, in black, with dp(6) top and bottom
        // margins. A positive count such as 3 gives 剩余名额：3人 in the constructor's orange colour
        // with dp(8) margins. Both branches set text, colour and margins, so moving a view between
        // a full and an open class doesn't keep the old styling. setMargins replaces all four
        // margins, right one included.
        if(classesBean.getOverNum()<=0){
            lastQuota.setText("剩余名额：已报满");
            lastQuota.setTextColor(Color.BLACK);
            layoutParams.setMargins(0, AndroidUtilities.dp(6), 0, AndroidUtilities.dp(6));
        }else{
            lastQuota.setText("剩余名额："+classesBean.getOverNum()+"人");
            lastQuota.setTextColor(0xFFFF8700);
            layoutParams.setMargins(0, AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8));
        }
        // Reassigning the params is what makes the changed margins take effect on the next layout
        // pass.
        lastQuota.setLayoutParams(layoutParams);

        address.setText(classesBean.getAddress());
        // Selection is applied last, so every bind also resets the check mark.
        changeSelect(isSelect);
    }

    /**
     * Shows the check mark for true and removes it (GONE) for false. It touches no other view, so
     * it can be called on each selection change.
     */
    public void changeSelect(boolean isSelect){
        imSelect.setVisibility(isSelect?VISIBLE:GONE);
    }

}
