/*
 * Shows a titled, rounded box with two payment choices, WeChat Pay and Alipay, separated by a
 * divider, and keeps exactly one of them marked. Each row is a private PayItem whose indicator
 * image is switched by setSelect. Clicking a row marks it, unmarks the other, and then tells the
 * optional OnPayClickListener which method was picked. The WeChat row starts selected and no
 * callback fires for that default, so a caller must assume WeChat until onALi arrives.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class BalancePayView extends LinearLayout {

    /**
     * Despite their names, these fields hold whole PayItem rows. The click handlers below flip
     * both of them, so together they act as a two-way radio group.
     */
    private final PayItem wxPayImg;
    private final PayItem aliPayImg;

    /**
     * May stay null. Rows still change their marks on click; only the notification is skipped.
     */
    private OnPayClickListener onPayClickListener;

    public void setOnPayClickListener(OnPayClickListener onPayClickListener) {
        this.onPayClickListener = onPayClickListener;
    }

    public BalancePayView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15));

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(AndroidUtilities.dp(10));
        gradientDrawable.setStroke(1, 0xffdbdbdb);
        setBackground(gradientDrawable);

        TextView titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(0xff000000);
        titleView.setText("支付方式");
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        wxPayImg = new PayItem(context, R.mipmap.live_pay_wx, "微信支付");
        // This default selection never reaches the listener; only clicks do.
        wxPayImg.setSelect(true);
        wxPayImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // aliPayImg is read when the click happens, which is after the constructor has
                // assigned it, so the reference resolves even though this handler is created
                // before that assignment.
                wxPayImg.setSelect(true);
                aliPayImg.setSelect(false);
                if(onPayClickListener != null){
                    onPayClickListener.onWX();
                }
            }
        });
        // The 30 top margin separates the first row from the title. The divider that follows gets
        // 15 above and below.
        addView(wxPayImg, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 30, 0, 0));
        addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 0f, 15f));
        aliPayImg = new PayItem(context, R.mipmap.live_pay_ali, "支付宝支付");
        aliPayImg.setSelect(false);
        aliPayImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                wxPayImg.setSelect(false);
                aliPayImg.setSelect(true);
                if(onPayClickListener != null){
                    onPayClickListener.onALi();
                }
            }
        });
        addView(aliPayImg, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    /**
     * One payment row, with the method's icon and label on the left and a selection indicator on
     * the right. leftImg is a drawable resource id placed before the text.
     */
    private class PayItem extends FrameLayout{

        private final ImageView imageView;

        public PayItem(Context context, int leftImg, String leftTxt) {
            super(context);
            TextView textView = new TextView(context);
            textView.setTextSize(16);
            textView.setTextColor(0xff000000);
            textView.setCompoundDrawablesWithIntrinsicBounds(leftImg, 0, 0, 0);
            textView.setCompoundDrawablePadding(AndroidUtilities.dp(12));
            textView.setText(leftTxt);
            addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            imageView = new ImageView(context);
            imageView.setImageResource(R.mipmap.pay_type_choice);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL));
        }

        /**
         * Swaps only the indicator picture. The label and icon stay as they were.
         */
        public void setSelect(boolean select){
            if(select) imageView.setImageResource(R.mipmap.pay_type_choiced);
            else imageView.setImageResource(R.mipmap.pay_type_choice);
        }
    }

    /**
     * Exactly one of these two methods is called per row click, after the marks have been updated.
     */
    public interface OnPayClickListener{
        void onWX();
        void onALi();
    }
}
