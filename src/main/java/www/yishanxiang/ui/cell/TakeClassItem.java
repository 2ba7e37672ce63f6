/*
 * Shows one family member as a compact card: a name row with a study-count badge, then a phone
 * line and an ID-number line. The constructor lays out the views with default texts. setData
 * replaces all four texts from a FamilyMemberListBean and hides the badge when the count is zero.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.utils.AndroidUtilities;

public class TakeClassItem extends LinearLayout {
    /**
     * 名称
     */
    private final TextView tvName;
    /**
     * 上课次数
     */
    private final TextView tvCount;
    /**
     * 手机号
     */
    private final TextView tvPhone;
    /**
     * 身份证号
     */
    private final TextView tvIdCard;

    public TakeClassItem(Context context) {
        super(context);
        AndroidUtilities.setCornerBackground(this, 3,3,3,3,0xfff5f5f5);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(6), AndroidUtilities.dp(11), AndroidUtilities.dp(7));
        //标题
        LinearLayout tLayout = new LinearLayout(context);
        tLayout.setOrientation(LinearLayout.HORIZONTAL);
        tLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(tLayout, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        {
            //名称
            tvName = new TextView(context);
            tvName.setTextColor(0xFF636363);
            tvName.setTextSize(14);
            // Default text, shown only until setData runs.
            tvName.setText("张三");
            tLayout.addView(tvName, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT));
        }
        {
            //上课次数
            tvCount = new TextView(context);
            tvCount.setTextColor(0xFFFFFFFF);
            tvCount.setGravity(Gravity.CENTER);
            tvCount.setTextSize(11);
            tvCount.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
            tvCount.setText("1次");
            AndroidUtilities.setCornerBackground(tvCount,3,5,5,0,0xFFFF4646);
            tLayout.addView(tvCount, LayoutHelper.createLinear(WRAP_CONTENT, WRAP_CONTENT, 6.0f, 0,0,0));
        }
        {
            //手机号
            tvPhone = new TextView(context);
            tvPhone.setTextColor(0xFF636363);
            tvPhone.setTextSize(14);
            // Label prefix only; setData rebuilds the whole line as this prefix plus the bean's
            // value.
            tvPhone.setText("手机号：");
            addView(tvPhone, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 6, 0, 0));
        }
        {
            //身份证
            tvIdCard = new TextView(context);
            tvIdCard.setTextColor(0xFF636363);
            tvIdCard.setTextSize(14);
            tvIdCard.setText("身份证号：");
            addView(tvIdCard, LayoutHelper.createLinear(MATCH_PARENT, WRAP_CONTENT, 0.0f, 6, 0, 0));
        }
    }
    /**
     * The bean must be non-null, because its getters are called without a check.
     */
    public void setData(FamilyMemberListBean bean) {
        String userName = bean.getUserName();
        tvName.setText(userName);
        // A count of 0 removes the badge from the row (GONE), so the name is not followed by an
        // empty gap. A count of 3 shows the badge with the text "3次" (3 times).
        tvCount.setVisibility(bean.getStudyNum()==0 ? GONE : VISIBLE);
        tvCount.setText(bean.getStudyNum()+"次");
        // String concatenation turns a null phone number or ID number into the text "null" after
        // the label.
        tvPhone.setText("手机号："+bean.getAccountTel());
        tvIdCard.setText("身份证号："+bean.getIdCardNo());
    }
}
