/*
 * Displays one searched user in a transfer list over a grey background. The card has a name row
 * with a red badge for users without real-name verification, then phone and masked ID card lines,
 * plus a selection mark at the top right. setData binds a SearchTransferBean and keeps it. A tap
 * anywhere on the item passes that same bean to the registered OnCouponItemListener.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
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
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.SearchTransferBean;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;

public class TransferListItem extends FrameLayout {
    /**
     * Bean from the last setData call, handed to the listener on click; it is null before the
     * first bind.
     */
    private SearchTransferBean coupon;
    private final TextView nameTv;
    private final TextView phoneTv;
    private final TextView idCardTv;
    private final TextView nameLeftTv;

    private OnCouponItemListener onCouponItemListener;

    public void setOnCouponItemListener( OnCouponItemListener onCouponItemListener){
        this.onCouponItemListener = onCouponItemListener;
    }

    private boolean isShowSelecticon = false;
    /**
     * Check mark at the top-right corner, shown only while the bound bean reports isSelect.
     */
    private ImageView selectImg;

    public void setShowSelecticon(boolean showSelecticon) {
        isShowSelecticon = showSelecticon;
    }

    public TransferListItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xfff5f5f5);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,5f,5f,5f,5f));

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(layout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        nameTv = new TextView(context);
        nameTv.setTextSize(14);
        nameTv.setTextColor(0xff636363);
        nameTv.setSingleLine(true);
        layout.addView(nameTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        nameLeftTv = new TextView(context);
        nameLeftTv.setTextSize(10);
        nameLeftTv.setTextColor(0xffffffff);
        nameLeftTv.setSingleLine(true);
        nameLeftTv.setGravity(Gravity.CENTER);
        nameLeftTv.setVisibility(GONE);
        nameLeftTv.setText("未实名认证");
        nameLeftTv.setPadding(AndroidUtilities.dp(5f),0,AndroidUtilities.dp(5f),0);
        // Rounded red background for the badge; the badge starts hidden and setData decides
        // whether to show it.
        AndroidUtilities.setCornerBackground(nameLeftTv, 3, 5, 5, 0, 0xffff1a1a);
        layout.addView(nameLeftTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,10f,0f,0f,0f));

        phoneTv = new TextView(context);
        phoneTv.setTextSize(14);
        phoneTv.setTextColor(0xff636363);
        phoneTv.setSingleLine(true);
        linearLayout.addView(phoneTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        idCardTv = new TextView(context);
        idCardTv.setTextSize(14);
        idCardTv.setTextColor(0xff636363);
        idCardTv.setSingleLine(true);

        linearLayout.addView(idCardTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        selectImg = new ImageView(context);
        selectImg.setVisibility(GONE);
        selectImg.setImageResource(R.mipmap.im_course_select);
        selectImg.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(selectImg, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.RIGHT|Gravity.TOP));

        // ViewClickListener wraps the tap handling; click forwards whichever bean is bound at that
        // moment and does nothing when no listener is set.
        setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View view) {
                if(onCouponItemListener!=null)
                    onCouponItemListener.onItemClick(coupon);
            }
        });
    }

    /**
     * Binds one bean: the select mark, name, badge, phone line and ID card line all come from it,
     * and the bean is kept for clicks.
     */
    public void setData(SearchTransferBean coupon){
        this.coupon = coupon;
        if (coupon!=null){
            selectImg.setVisibility(coupon.isSelect() ? VISIBLE : GONE);
        }
        nameTv.setText(coupon.getUserName());
        // Any isAuth other than 1, including 0, shows the badge; only 1 hides it.
        if (coupon.getIsAuth() != 1 ){
            nameLeftTv.setVisibility(VISIBLE);
        } else {
            nameLeftTv.setVisibility(GONE);
        }
        phoneTv.setText("手机号："+coupon.getAccountTel());
        // An empty or null ID number shows a placeholder text; otherwise IdCardUtils.idCardMask
        // formats the number before it is shown.
        idCardTv.setText("身份证号："+(TextUtils.isEmpty(coupon.getIdCardNo()) ? "暂无信息" : IdCardUtils.idCardMask(coupon.getIdCardNo())));
    }

    /**
     * Callback for taps on an item; it receives the bean bound at the time of the tap.
     */
    public interface OnCouponItemListener{
        void onItemClick(SearchTransferBean coupon);
    }

}
