/*
 * A single row for sending gifts: the gift's icon, minus and plus buttons around a count, a
 * spacer, a total with a coin icon, and a send button. The count lives in this view, starts at 1
 * and never drops below 1. The listener decides whether the count may grow and hears about each
 * change. The total is not computed here; the caller works it out from the count it receives and
 * pushes it back with setMoney. Tapping send hands the current count to onSend.
 */
package www.yishanxiang.ui.live.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

public class GiftSendMenuView extends LinearLayout {

    private final ImageView giftFlag;
    private final TextView giftCount;
    private final TextView moneyTv;
    private final TextView sendView;

    /**
     * The quantity to send, kept in step with the giftCount text by the two button handlers.
     */
    private int count = 1;

    private OnGiftSendMenuListener onGiftSendMenuListener;

    public void setOnGiftSendMenuListener(OnGiftSendMenuListener onGiftSendMenuListener) {
        this.onGiftSendMenuListener = onGiftSendMenuListener;
    }

    public GiftSendMenuView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));

        giftFlag = new ImageView(context);
        giftFlag.setImageResource(R.mipmap.live_gift_sweet);
        giftFlag.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(giftFlag, LayoutHelper.createLinear(25, 25, Gravity.CENTER_VERTICAL));

        ImageView deleteView = new ImageView(context);
        deleteView.setImageResource(R.mipmap.live_gift_delete);
        deleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decreasing from 1 gives 0, which is reset to 1, so the label stays 1 and the
                // listener still hears 1. From 3, the new count 2 is shown and reported.
                count--;
                if(count <= 0) count = 1;
                giftCount.setText(count + "");
                if(onGiftSendMenuListener != null){
                    onGiftSendMenuListener.onGiftCountChange(count);
                }
            }
        });
        deleteView.setScaleType(ImageView.ScaleType.CENTER);
        addView(deleteView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 20, 0, 0, 0));

        giftCount = new TextView(context);
        giftCount.setTextSize(16);
        giftCount.setTextColor(0xffffffff);
        giftCount.setText(1+ "");
        addView(giftCount, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));

        ImageView addImageView = new ImageView(context);
        addImageView.setImageResource(R.mipmap.live_gift_add);
        addImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the plus button does nothing, so the count can only grow
                // once a listener is set.
                if(onGiftSendMenuListener == null) return;
                // The listener is asked about count + 1 before it is applied. Returning true
                // commits the step, while returning false keeps the old count and shows a
                // not-enough-diamonds toast. For example, at 2 the listener gets 3, and if it
                // accepts, the label becomes 3.
                if(onGiftSendMenuListener.onGiftCountChange(count + 1)){
                    count++;
                    giftCount.setText(count + "");
                }else{
                    ToastUtils.show(context, "钻石不足");
                }
            }
        });
        addImageView.setScaleType(ImageView.ScaleType.CENTER);
        addImageView.setMinimumHeight(AndroidUtilities.dp(20));
        addView(addImageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        // A zero-width view with weight 1 takes the free space, pushing the total and the send
        // button to the right edge.
        addView(new View(context), LayoutHelper.createLinear(0, 1, 1f));

        TextView countMoney = new TextView(context);
        countMoney.setTextSize(12);
        countMoney.setTextColor(0xffff8700);
        countMoney.setText("合计:");
        addView(countMoney, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        moneyTv = new TextView(context);
        moneyTv.setTextSize(12);
        moneyTv.setTextColor(0xffffffff);
        // Stays empty until the caller calls setMoney.
        moneyTv.setText("");
        moneyTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_money, 0, 0, 0);
        moneyTv.setCompoundDrawablePadding(AndroidUtilities.dp(3));
        addView(moneyTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));

        sendView = new TextView(context);
        sendView.setTextSize(16);
        sendView.setTextColor(0xffffffff);
        sendView.setText("赠送");
        sendView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onGiftSendMenuListener != null){
                    onGiftSendMenuListener.onSend(count);
                }
            }
        });

        // Draws a rounded orange pill behind the send label, and the padding below widens it
        // around the text.
        AndroidUtilities.setCornerBackground(sendView, 15, 15, 15, 15, 0xffff8700);
        sendView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), AndroidUtilities.dp(5));
        addView(sendView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
    }

    public void setSendTxt(String text){
        sendView.setText(text);
    }

    public void setMoney(int money){
        moneyTv.setText(String.valueOf(money));
    }

    /**
     * Ids 1 to 4 each pick a gift icon. Any other value leaves the current icon unchanged, which
     * starts as the sweet icon.
     */
    public void setGiftRes(int res){
        if(res == 1){
            giftFlag.setImageResource(R.mipmap.live_gift_ball);
        }else if(res == 2){
            giftFlag.setImageResource(R.mipmap.live_gift_flower);
        }else if(res == 3){
            giftFlag.setImageResource(R.mipmap.live_gift_sweet);
        }else if(res == 4){
            giftFlag.setImageResource(R.mipmap.live_gift_arrow);
        }
    }

    /**
     * onGiftCountChange returns whether a new count is allowed. The plus button relies on that
     * answer, while the minus button ignores it.
     */
    public interface OnGiftSendMenuListener{
        boolean onGiftCountChange(int count);
        void onSend(int count);
    }
}
