/*
 * Builds the bottom gift panel on a translucent black background: a header with a gift label and
 * the user's balance, a horizontal list of four built-in gifts, and a send menu. Tapping a gift
 * marks it as the only selected one and updates the menu's price. Count changes from the menu are
 * accepted only when the balance covers them. Sending passes the selected gift, with its count, to
 * OnGiftSendListener and slides the panel away. The balance is read back by parsing moneyView's
 * text, so setTotalMoney must have written a number there before gifts are tapped or counts
 * change. up and down show and hide the panel by animating translationY.
 */
package www.yishanxiang.ui.live.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.live.cell.GiftListItem;
import www.yishanxiang.ui.live.cell.GiftSendMenuView;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.utils.AndroidUtilities;

public class GiftListView extends LinearLayout {
    private final GiftSendMenuView giftSendMenuView;
    private GiftAdapter giftAdapter;
    /**
     * The gift a send will use; init preselects the first gift, so it is set from construction on.
     */
    private LiveGift selectLiveGift;
    private final TextView moneyView;
    private Context mContext;
    /**
     * The last count reported by the menu; it is copied onto any gift selected later, so the count
     * carries over when the user switches gifts.
     */
    private int giftCount=1;
    private OnGiftSendListener onGiftSendListener;
    public GiftListView(Context context) {
        super(context);
        mContext = context;
        setOrientation(VERTICAL);
        // Alpha 0xdd makes the black background mostly opaque but lets the live view show through.
        setBackgroundColor(0xdd000000);

        FrameLayout layout=new FrameLayout(context);
        layout.setPadding(AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15));
        addView(layout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(linearLayout,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL));
        ImageView imageView=new ImageView(context);
        imageView.setImageResource(R.mipmap.live_gift);
        linearLayout.addView(imageView,LayoutHelper.createLinear(20,20,Gravity.CENTER_VERTICAL));

        TextView textView=new TextView(context);
        textView.setTextSize(15);
        textView.setTextColor(Color.WHITE);
        textView.setText("礼物");
        linearLayout.addView(textView,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,5,0,0,0));


        moneyView=new TextView(context);
        moneyView.setTextSize(15);
        moneyView.setTextColor(Color.WHITE);
        moneyView.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.live_money,0);
        moneyView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        layout.addView(moneyView,LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT));

        MRecyclerView recyclerView=new MRecyclerView(context);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        giftAdapter=new GiftAdapter(context);
        giftAdapter.setOnItemClickListener(onGiftListener);
        recyclerView.setAdapter(giftAdapter);
        addView(recyclerView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));


        giftSendMenuView=new GiftSendMenuView(context);
        giftSendMenuView.setOnGiftSendMenuListener(onGiftSendMenuListener);
        addView(giftSendMenuView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        init();
    }

    public void setOnGiftSendListener(OnGiftSendListener onGiftSendListener) {
        this.onGiftSendListener = onGiftSendListener;
    }

    /**
     * Shows the balance and switches the send button text: a balance of 0 gives the recharge text
     * and anything above 0 gives the give text.
     */
    public void setTotalMoney(int totalMoney){
        moneyView.setText(String.valueOf(totalMoney));
        giftSendMenuView.setSendTxt(totalMoney>0?"赠送":"充值");
    }

    /**
     * Reads the balance back from moneyView and compares it with a cost; with a balance of 30 and
     * a cost of 50 the button shows the recharge text.
     */
    private void setTotalMoneyText(int money){
        double totalMoney=Double.parseDouble(moneyView.getText().toString());
        giftSendMenuView.setSendTxt(totalMoney>=money?"赠送":"充值");
    }

    private GiftSendMenuView.OnGiftSendMenuListener onGiftSendMenuListener=new GiftSendMenuView.OnGiftSendMenuListener() {
        @Override
        public void onSend(int count) {
            // The count is stored even when the send is rejected below.
            giftCount=count;
            // A send needs both a positive count and a selected gift; otherwise one toast appears
            // for each missing item, so both may show.
            if (count>0&&selectLiveGift!=null){
                if (selectLiveGift != null) {
                    selectLiveGift.setGiftCount(count);
                }
                // The menu shows the total cost, for example a price of 10 times a count of 3
                // gives 30.
                giftSendMenuView.setMoney(selectLiveGift.getMoney() * count);
                if (onGiftSendListener!=null){
                    onGiftSendListener.onSend(selectLiveGift);
                }
                // After notifying the listener, the panel slides out of view.
                down();
            }else {
                if (count<=0){
                    ToastUtils.show(mContext,"请选择赠送数量");
                }
                if (selectLiveGift==null){
                    ToastUtils.show(mContext,"请选择赠送礼物");
                }
            }
        }
        @Override
        public boolean onGiftCountChange(int count) {
            double totalMoney=Double.parseDouble(moneyView.getText().toString());
            boolean isSend=totalMoney>= selectLiveGift.getMoney()*count;
            if (isSend){
                giftCount=count;
                if (selectLiveGift != null) {
                    selectLiveGift.setGiftCount(count);
                    giftSendMenuView.setMoney(selectLiveGift.getMoney()*count);
                }
            }
            setTotalMoneyText(selectLiveGift.getMoney()*count);
            return isSend;
        }
    };

    /**
     * Replaces onGiftListener on the adapter, so the built-in selection handling stops running for
     * taps.
     */
    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        giftAdapter.setOnItemClickListener(onItemClickListener);
    }

    private BaseRecycleAdapter.OnItemClickListener<LiveGift, GiftListItem> onGiftListener= new BaseRecycleAdapter.OnItemClickListener<LiveGift, GiftListItem>() {
        @Override
        public void onClick(LiveGift entity, int position, GiftListItem v) {
            entity.setSelect(true);
            selectLiveGift=entity;
            // The new gift takes the current count rather than starting again from 1.
            selectLiveGift.setGiftCount(giftCount);
            if (giftAdapter.objectList!=null&&!giftAdapter.objectList.isEmpty()){
                // Clears the flag on every other gift so exactly one stays selected, then redraws
                // the whole list.
                for (LiveGift liveGift : giftAdapter.objectList) {
                    liveGift.setSelect(liveGift==entity);
                }
                giftAdapter.notifyDataSetChanged();
            }
            giftSendMenuView.setMoney(selectLiveGift.getMoney()*selectLiveGift.getGiftCount());
            giftSendMenuView.setGiftRes(entity.getGiftFlag());
            // Re-checks the balance against the new gift's total so the button text switches
            // between give and recharge.
            setTotalMoneyText(selectLiveGift.getMoney()*selectLiveGift.getGiftCount());
        }
    };

    /**
     * Slides the panel down by its measured height over 200 ms and then hides it; INVISIBLE keeps
     * its space in the layout.
     */
    public void down(){
        ObjectAnimator animator=ObjectAnimator.ofFloat(this,"translationY",0,getMeasuredHeight());
        animator.setDuration(200);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                setVisibility(View.INVISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Makes the panel visible when the animation starts and slides it from its measured height
     * back to 0 over 300 ms; it must have been measured already, or it has no distance to move.
     */
    public void up(){
        ObjectAnimator animator=ObjectAnimator.ofFloat(this,"translationY",getMeasuredHeight(),0);
        animator.setDuration(300);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
               setVisibility(View.VISIBLE);
            }
        });
        animator.start();
    }

    /**
     * Builds the four fixed gifts and preselects the first one with the current count, so the menu
     * opens showing its icon and price.
     */
    private void init() {
        List<LiveGift> liveGifts=new ArrayList<>();
        LiveGift loveGift=new LiveGift(R.mipmap.live_gift_ball,5,"爱心",1);
        loveGift.setSelect(true);
        selectLiveGift=loveGift;
        loveGift.setGiftCount(giftCount);
        liveGifts.add(loveGift);

        LiveGift flowerGift=new LiveGift(R.mipmap.live_gift_flower,10,"花花",2);
        liveGifts.add(flowerGift);

        LiveGift sweetGift=new LiveGift(R.mipmap.live_gift_sweet,50,"棒棒糖",3);
        liveGifts.add(sweetGift);

        LiveGift gunGift=new LiveGift(R.mipmap.live_gift_arrow,100,"火箭",4);
        liveGifts.add(gunGift);


        giftAdapter.setList(liveGifts);
        giftSendMenuView.setGiftRes(loveGift.getGiftFlag());
        giftSendMenuView.setMoney(loveGift.getMoney());
    }

    /**
     * Consumes every touch so taps on empty parts of the panel do not reach views beneath it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    public interface OnGiftSendListener{
        void onSend(LiveGift gift);
    }

    /**
     * Binds each LiveGift to a GiftListItem and forwards item taps, with the item's position, to
     * whichever listener is set on the adapter.
     */
    private class GiftAdapter extends BaseRecycleAdapter<LiveGift, GiftListItem>{

        public GiftAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public GiftListItem createViewCell() {
            return new GiftListItem(mContext);
        }

        @Override
        public void setData(LiveGift liveGift, GiftListItem giftListItem,int pos) {
            if (giftListItem!=null){
                giftListItem.setData(liveGift);
            }

        }

        @Override
        public void setListener(GiftListItem giftListItem, final LiveGift liveGift, final int position) {
            if (giftListItem != null) {
                // A new click listener is set on each bind, so a recycled cell reports the gift it
                // currently shows rather than an earlier one.
                giftListItem.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null)
                            onItemClickListener.onClick(liveGift, position, giftListItem);
                    }
                });
            }

        }
    }
}
