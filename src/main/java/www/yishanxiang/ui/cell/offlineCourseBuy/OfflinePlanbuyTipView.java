/*
 * Shows a contact prompt card: a peach panel with a red line reading 请联系 followed by a remark, and
 * under it a white strip with the user's name, a 1px divider and the phone number. An icon is
 * centred at the top and drawn over the panel's upper edge. The phone label is passed to
 * AndroidUtilities.clickPasteText with a message saying the phone number was copied. Either
 * setData overload fills the three texts; the one taking a StudyUserForContact pulls them from
 * that object.
 */
package www.yishanxiang.ui.cell.offlineCourseBuy;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.StudyUserForContact;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflinePlanbuyTipView extends FrameLayout {
   private final  TextView userNameView;
   private final TextView phoneView;
   private final TextView tipTv;
    public OfflinePlanbuyTipView(Context context) {
        super(context);
        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xffffe7d7);
        // The 38dp top margin leaves room for the upper part of the icon, which is added last.
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,Gravity.TOP,0,38,0,0));

        tipTv=new TextView(context);
        tipTv.setTextSize(18);
        tipTv.setTextColor(Color.RED);
        // The large top margin keeps the tip text below the part of the icon that reaches into the
        // panel.
        linearLayout.addView(tipTv,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,40,0,0));

        LinearLayout contentLayout=new LinearLayout(context);
        contentLayout.setBackgroundColor(Color.WHITE);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The white strip is 40dp tall and only as wide as its contents, centred in the panel,
        // with 15dp above it and 30dp below.
        linearLayout.addView(contentLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,40,Gravity.CENTER_HORIZONTAL,0,15,0,30));

        userNameView=new TextView(context);
        userNameView.setTextSize(17);
        userNameView.setSingleLine(true);
        userNameView.setEllipsize(TextUtils.TruncateAt.END);
        userNameView.setTextColor(Color.BLACK);
        contentLayout.addView(userNameView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,15,0));

        View div=new View(context);
        div.setBackgroundColor(0xffededed);
        // The 1px divider takes the strip's full height, so it spans the 40dp between the name and
        // the phone.
        contentLayout.addView(div, new ViewGroup.LayoutParams(1,ViewGroup.LayoutParams.MATCH_PARENT));

        phoneView=new TextView(context);
        phoneView.setTextSize(17);
        phoneView.setSingleLine(true);
        phoneView.setEllipsize(TextUtils.TruncateAt.END);
        phoneView.setTextColor(Color.BLACK);
        contentLayout.addView(phoneView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,15,0));
        // The message passed here reads that the phone number was copied.
        AndroidUtilities.clickPasteText(phoneView,context,"电话已复制");

        ImageView iconView=new ImageView(context);
        iconView.setImageResource(R.mipmap.offline_buy_tip);
        iconView.setScaleType(ImageView.ScaleType.CENTER);
        // Added last, so FrameLayout draws it above the panel where the two overlap.
        addView(iconView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP|Gravity.CENTER_HORIZONTAL));

    }


    /**
     * Values are written as given. In Java string joining, a null remark produces the tip text
     * 请联系null.
     */
    public void setData(String userName,String phone,String remark){
        userNameView.setText(userName);
        phoneView.setText(phone);
        tipTv.setText("请联系"+remark);
    }

    public void setData(StudyUserForContact t){
        // A null contact leaves the previous texts in place.
        if(t==null){
            return;
        }
        setData(t.getUserName(),t.getTelPhone(),t.getRemark());
    }
}
