/*
 * A gift-tipping dialog that fetches the gift list and the diamond balance when shown, preselects
 * the first gift, and lets the user pick a gift from a four-column grid and set a quantity. The
 * quantity is at least 1 and is capped when raised so that quantity times price stays within the
 * balance. The fields selectedGift, count and diamondBalance are shared by the grid, the minus and
 * plus buttons, and the send button, and every change to them refreshes the count and total
 * labels. Sending hands the chosen gift's fields and the count to OperatorClickListener, which
 * does the actual gifting. The selected cell is marked by setting select flags on the list beans
 * themselves.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.FontUtil;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveLessonGiftList;
import www.yishanxiang.ui.adapters.GiftAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class InteractiveGiftDialog extends BaseDialog {
    private static final String TAG = "InteractiveGiftDialog";
    private GiftAdapter giftAdapter;
    private OperatorClickListener operatorListener;
    private TextView balanceView;
    /**
     * Null until the list loads or a cell is tapped. Each quantity and send handler checks it
     * first and shows a prompt instead of acting.
     */
    private LiveLessonGiftList. LiveGiftListBean selectedGift;
    private TextView giftCount;
    /**
     * Quantity to send, never below 1.
     */
    private int count = 1;
    private TextView moneyTv;
    /**
     * Zero until loadGiftList succeeds, so before that any quantity whose total exceeds zero is
     * refused by the plus button.
     */
    private int diamondBalance;

    public InteractiveGiftDialog(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected void onCreate() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Only the top two corners are rounded, matching a panel anchored to the bottom edge.
        AndroidUtilities.setCornerBackground(layout, AndroidUtilities.dp(5), AndroidUtilities.dp(5), 0, 0, 0xffffffff);

        FrameLayout topLayout = new FrameLayout(mContext);
        layout.addView(topLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 25, 0, 10));
        TextView active = new TextView(mContext);
        active.setTypeface(FontUtil.titleTypeface);
        active.setText("礼物打赏");
        active.setTextSize(17);
        active.setAlpha(0.8f);
        active.setTextColor(Color.BLACK);
        topLayout.addView(active, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        balanceView = new TextView(mContext);
        balanceView.setTextSize(17);
        balanceView.setTextColor(Color.BLACK);
        balanceView.setAlpha(0.8f);
        balanceView.setText("余额:0");
        balanceView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.live_lesson_zuanshi_icon, 0);
        balanceView.setCompoundDrawablePadding(AndroidUtilities.dp(3));
        topLayout.addView(balanceView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 5, 0, 15, 0));
        View line = new View(mContext);
        line.setBackgroundColor(0x1a000000);
        layout.addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));
        MRecyclerView giftRecycleView = new MRecyclerView(mContext);
        giftRecycleView.setNestedScrollingEnabled(false);
        giftRecycleView.setMaxHeight(true);
        giftRecycleView.setHasFixedSize(true);
        // Four gift cells per row. Nested scrolling is turned off so the grid does not scroll
        // inside the dialog.
        giftRecycleView.setLayoutManager(new GridLayoutManager(mContext, 4));
        layout.addView(giftRecycleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 5f, 0f, 5f, 0f));

        View line2 = new View(mContext);
        line2.setBackgroundColor(0x1a000000);
        layout.addView(line2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));
        LinearLayout sendLayout = new LinearLayout(mContext);
        sendLayout.setOrientation(LinearLayout.HORIZONTAL);
        sendLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        layout.addView(sendLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        ImageView editeDecreasIcon = new ImageView(mContext);
        editeDecreasIcon.setImageResource(R.mipmap.live_lesson_del_icon);
        editeDecreasIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedGift == null) {
                    ToastUtils.show(mContext, "请选择礼物");
                    return;
                }
                // Decrementing from 1 gives 0, which is clamped back to 1, so the minus button
                // only ever lowers the quantity to 1.
                count--;
                if (count <= 0) {
                    count = 1;
                }
                giftCount.setText(count + "");
                // For example, a count of 3 and a price of 10 show a total of 30.
                moneyTv.setText("合计：" + count * selectedGift.getGiftPrice());
            }
        });
        editeDecreasIcon.setScaleType(ImageView.ScaleType.CENTER);
        editeDecreasIcon.setMinimumHeight(AndroidUtilities.dp(25));
        sendLayout.addView(editeDecreasIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 20, 0, 0, 0));
        giftCount = new TextView(mContext);
        giftCount.setTextSize(17);
        giftCount.setTextColor(0xb33c3c3c);
        giftCount.setText("1");
        sendLayout.addView(giftCount, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
        ImageView editeAddIcon = new ImageView(mContext);
        editeAddIcon.setImageResource(R.mipmap.live_lesson_add_icon);
        editeAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedGift == null) {
                    ToastUtils.show(mContext, "请选择礼物");
                    return;
                }
                // The count is raised first and rolled back if unaffordable. For example, with a
                // price of 10, a balance of 25 and a count of 2, it becomes 3, 30 is greater than
                // 25, the shortage toast shows, and the count returns to 2 with a total of 20.
                count++;
                if (count * selectedGift.getGiftPrice() >diamondBalance ) {

                    ToastUtils.show(mContext, "钻石不足");
                    giftCount.setText(--count + "");
                } else {
                    giftCount.setText(count + "");
                }
                moneyTv.setText("合计：" + count * selectedGift.getGiftPrice());
            }
        });
        editeAddIcon.setScaleType(ImageView.ScaleType.CENTER);
        editeAddIcon.setMinimumHeight(AndroidUtilities.dp(25));
        sendLayout.addView(editeAddIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        moneyTv = new TextView(mContext);
        moneyTv.setTextSize(17);
        moneyTv.setTextColor(0xb33c3c3c);
        moneyTv.setText("合计：0");
       moneyTv. setCompoundDrawablePadding(AndroidUtilities.dp(3));
        sendLayout.addView(moneyTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        // A zero-width spacer with weight 1 pushes the send button to the right edge of the row.
        sendLayout.addView(new View(mContext), LayoutHelper.createLinear(0, 1, 1f));
        TextView sendText = new TextView(mContext);
        sendText.setTextSize(17);
        sendText.setTextColor(Color.WHITE);
        sendText.setTypeface(FontUtil.buttonTypeface);
        sendText.setText("赠送");
        sendText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping send does nothing, not even the prompt to choose a
                // gift.
                if (operatorListener != null) {
                    if (selectedGift == null) {
                        ToastUtils.show(mContext, "请选择礼物");
                        return;
                    }
                    operatorListener.onSend(selectedGift.getGiftICO(), selectedGift.getGiftNo(), count, selectedGift.getGiftPrice(), selectedGift.getGiftName(), selectedGift.getGiftGifImg());
                }
            }
        });
        AndroidUtilities.setCornerBackground(sendText, 15, 15, 15, 15, 0xfff1637c);
        sendText.setPadding(AndroidUtilities.dp(25), AndroidUtilities.dp(5), AndroidUtilities.dp(25), AndroidUtilities.dp(5));
        sendLayout.addView(sendText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        setContentView(layout);
        //设置初始化数据
        giftAdapter = new GiftAdapter(mContext);
        giftAdapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener() {
            @Override
            public void onClick(Object data, int position, Object ext) {

                // Gifts are compared by identity. Switching to a different gift resets the
                // quantity to 1, but the first pick keeps the current count, and the new total is
                // not checked against the balance.
                if (selectedGift != null && data != selectedGift) {
                    count = 1;
                    giftCount.setText(count + "");
                }
                selectedGift = (LiveLessonGiftList. LiveGiftListBean) data;
                moneyTv.setText("合计：" + count * selectedGift.getGiftPrice());

                // The total is already updated at this point; the loop below only moves the
                // highlight and needs the adapter list.
                if (giftAdapter.getObjectList() == null || giftAdapter.getObjectList().isEmpty()) {
                    return;
                }
                // Exactly one bean, the tapped one, ends up flagged as selected, and the full
                // refresh redraws every cell so the old highlight clears.
                for ( LiveLessonGiftList. LiveGiftListBean giftItem : giftAdapter.objectList) {
                    if (giftItem == data) {
                        giftItem.setSelect(true);
                    } else {
                        giftItem.setSelect(false);
                    }
                }
                giftAdapter.notifyDataSetChanged();
            }
        });
        giftRecycleView.setAdapter(giftAdapter);
    }

    @Override
    public void show() {
        // count is reset to 1 once the gift list loads and the first gift is preselected.
        super.show();
        //从服务器获取数据
        loadGiftList();
    }

    /**
     * Runs on every show, so the balance and list are refetched each time. A result that is not ok
     * changes nothing and leaves the previous state on screen.
     */
    private void loadGiftList() {
        ApplicationLoader.apiClient.getLiveGiftList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    LiveLessonGiftList giftList = (LiveLessonGiftList) result.getData();
                    // The balance and preselection are applied only when the list has items. An
                    // empty or null list closes the dialog after a toast.
                    if (giftList.getLiveGiftList() != null && giftList.getLiveGiftList().size() > 0) {
                        diamondBalance = giftList.getDiamondOvermoney();
                        balanceView.setText("余额：" + diamondBalance);
                        // The first gift is chosen both here and through its select flag before
                        // the list reaches the adapter, so the grid's first draw already shows it
                        // highlighted.
                        selectedGift = giftList.getLiveGiftList().get(0);
                        count = 1;
                        giftCount.setText(count + "");
                        giftList.getLiveGiftList().get(0).setSelect(true);
                        giftAdapter.setList(giftList.getLiveGiftList());
                        moneyTv.setText("合计：" + count * giftList.getLiveGiftList().get(0).getGiftPrice());
                    } else {
                        ToastUtils.show(ApplicationLoader.context, "暂无礼物");
                        dismiss();
                    }

                }
            }
        });
    }

    public OperatorClickListener getOnOperatorListener() {
        return operatorListener;
    }

    public void setOnOperatorListener(OperatorClickListener operatorListener) {
        this.operatorListener = operatorListener;
    }

    public interface OperatorClickListener {
        /**
         * Receives the chosen gift's icon, id, price, name and animated image along with the
         * quantity. No balance is deducted locally.
         */
        void onSend( String giftIco, int giftId,  int giftCount, int giftPrice, String giftName, String gifImg);
    }
}
