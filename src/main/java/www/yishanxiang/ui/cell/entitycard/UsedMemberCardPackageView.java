/*
 * Renders a VIP card package that has already been transferred. The left column has a fixed title
 * and three lines for the agent name, phone number and transfer time. The right column shows the
 * count of cards not yet activated, followed by a unit label, and the bottom row shows a fixed
 * note that transferred packages cannot be returned. The create methods build the views and keep
 * as fields only the four that setData rewrites. setData fills those from a VipPackage.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.model.VipPackage;
import www.yishanxiang.utils.AndroidUtilities;

public class UsedMemberCardPackageView extends BaseEntityCardView {

    private TextView username;
    private TextView phoneCodeTv;
    private TextView timeTv;

    private TextView countTv;

    public UsedMemberCardPackageView(Context context) {
        super(context);
        setBackgroundResource(R.mipmap.member_cardpackage_usedbg);
    }

    @Override
    public void createLeftView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.VERTICAL);

        // The title, unit label and bottom note are locals because setData never changes them.
        TextView titleView = new TextView(mContext);
        titleView.setTextSize(20);
        titleView.setTextColor(0xff000000);
        titleView.setText("VIP会员卡包");
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        parent.addView(titleView, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        username = new TextView(mContext);
        username.setTextSize(12);
        username.setTextColor(0xff000000);
        parent.addView(username, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0));

        phoneCodeTv = new TextView(mContext);
        phoneCodeTv.setTextSize(12);
        phoneCodeTv.setTextColor(0xff000000);
        parent.addView(phoneCodeTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        timeTv = new TextView(mContext);
        timeTv.setTextSize(12);
        timeTv.setTextColor(0xff000000);
        parent.addView(timeTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));
    }

    @Override
    public void setData(EntityCard item) {
        super.setData(item);
        if(item != null){
            // The cast throws ClassCastException for any EntityCard that is not a VipPackage. A
            // null item leaves the previous texts untouched.
            VipPackage vipPackage = (VipPackage) item;
            username.setText("代理商："+vipPackage.getOwnerName());
            phoneCodeTv.setText("手机号码："+vipPackage.getOwnerTel());
            // The package's createTime is shown under the transfer-time label.
            timeTv.setText("转让时间："+vipPackage.getCreateTime());
            // The large number is the package's count of not-yet-activated cards. It needs
            // createRightView to have run first, or countTv is null.
            countTv.setText(String.valueOf(vipPackage.getNoActiveNum()));
        }
    }

    @Override
    public void createRightView(LinearLayout parent) {
        parent.setOrientation(LinearLayout.HORIZONTAL);

        countTv = new TextView(mContext);
        countTv.setTextSize(40);
        countTv.setTextColor(0xffffffff);
        // Bottom gravity on the count and its unit aligns the 40sp digits with the 16sp label
        // along their bottoms.
        parent.addView(countTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        TextView countUnitTv = new TextView(mContext);
        countUnitTv.setTextSize(16);
        countUnitTv.setTextColor(0xffffffff);
        countUnitTv.setText("张");
        parent.addView(countUnitTv, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM, 5, 0, 0, 0));
    }

    @Override
    public void createbottomView(LinearLayout parent) {
        // Only bottom padding is set. The orientation is left at its default because this row
        // holds a single note.
        parent.setPadding(0,0,0,AndroidUtilities.dp(5));

        TextView descView = new TextView(mContext);
        descView.setTextSize(14);
        descView.setTextColor(0xff000000);
        descView.setText("已转让的卡包不支持退换");
        parent.addView(descView, LayoutHelper.createLinear(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }
}
