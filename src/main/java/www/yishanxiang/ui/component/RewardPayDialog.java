/*
 * Lets the user tip with diamonds: a title row shows the available balance, a grid holds up to six
 * amount tiles, and a button submits. onCreate builds the views and then requests the balance and
 * tile amounts; until that response arrives the grid is empty and the balance reads 0. Tapping a
 * tile records selectedAmount and restyles the tiles. The button then warns if nothing is chosen,
 * sends the user to the recharge screen when the amount exceeds the balance, or submits the tip
 * with goodsType and goodsNo. A successful submit reports the amount to OnRewardListener and
 * closes the dialog.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RewardTopup;
import www.yishanxiang.ui.live.LiveGiftBalanceActivity;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Information：打赏dialog
 */
public class RewardPayDialog extends BaseDialog {

    private TextView balanceText;
    private Button rewardButton;
    /**
     * Copied from mContext at the start of onCreate; every later view, toast and Intent uses it.
     */
    private Context context;
    private GridLayout gridLayout;
    /**
     * Holds the last diamond-list response; null until it arrives.
     */
    private RewardTopup topup;
    /**
     * Stays 0 until loadDiamondGains gets a successful response; it is compared with
     * selectedAmount both when a tile is tapped and when the button is pressed.
     */
    private int diamondMoney; // 可用钻石
    /**
     * 0 means nothing has been chosen yet; onRewardClick refuses to submit while it is 0 or less.
     */
    private int selectedAmount; // 已选钻石

    /**
     * goodsType and goodsNo are passed unchanged to rewardDiamond to identify what is being
     * tipped.
     */
    private int goodsType;
    private int goodsNo;

    private OnRewardListener rewardListener;

    public void setOnRewardListener(OnRewardListener rewardListener){
        this.rewardListener = rewardListener;
    }

    public RewardPayDialog(@NonNull Context context, int goodsType, int goodsNo) {
        super(context);
        this.goodsType = goodsType;
        this.goodsNo = goodsNo;
    }
    @Override
    protected void onCreate() {
        this.context = mContext;
        // With cancel turned off, back and outside taps don't close the dialog; it closes only
        // through the close control, the redirect to recharge or a successful tip.
        setCancelable(false);
        LinearLayout topLinear = new LinearLayout(context);
        AndroidUtilities.setCornerBackground(topLinear, 8,8,0,0, Color.WHITE);
        topLinear.setOrientation(LinearLayout.VERTICAL);

        setContentView(topLinear);

        LinearLayout titleLinear = new LinearLayout(context);
        titleLinear.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(16),
                AndroidUtilities.dp(8));
        titleLinear.setOrientation(LinearLayout.HORIZONTAL);
        titleLinear.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(titleLinear, 8,8,0,0, 0xfff2f2f2);
        topLinear.addView(titleLinear, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 54));
        //标题
        TextView payTitleTv = new TextView(context);
        payTitleTv.setText("打赏支付");
        payTitleTv.setTextColor(Color.BLACK);
        payTitleTv.setTextSize(16);
        titleLinear.addView(payTitleTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));
        //标题尾部
        TextView ketyongTv = new TextView(context);
        ketyongTv.setText("(可用");
        ketyongTv.setTextColor(0xffbebebe);
        ketyongTv.setTextSize(13);
        titleLinear.addView(ketyongTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 8f,0f,0f,0f));
        //设置图标
        ImageView diamondIcon = new ImageView(context);
        diamondIcon.setImageResource(R.mipmap.diamonds_icon);
        titleLinear.addView(diamondIcon, LayoutHelper.createLinear(12, 12));

        balanceText = new TextView(context); // 可用钻石
        // Reads together with the "(可用" label and the diamond icon before it as one bracketed
        // balance; loadDiamondGains replaces it with the real count followed by ")".
        balanceText.setText("0)");
        balanceText.setTextColor(0xffbebebe);
        balanceText.setTextSize(13);
        titleLinear.addView(balanceText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        View spacer = new View(context);
        // The zero-size spacer with weight 1 takes up the free width, which pushes the close
        // control to the right end of the title row.
        titleLinear.addView(spacer, LayoutHelper.createLinear(0, 0,1f));

        // The 30x30 container around the 12x12 icon gives a larger touch area, and a tap on either
        // the container or the icon dismisses.
        LinearLayout closeBtn = new LinearLayout(context);
        closeBtn.setGravity(Gravity.CENTER);
        closeBtn.setOnClickListener(this::onBlankClick);
        ImageButton imageButton = new ImageButton(context);
        imageButton.setBackgroundResource(R.mipmap.close);
        imageButton.setOnClickListener(this::onCloseClick);
        closeBtn.addView(imageButton, LayoutHelper.createLinear(12, 12));
        titleLinear.addView(closeBtn, LayoutHelper.createLinear(30, 30));
        //打赏金额列表
        gridLayout = new GridLayout(context);
        gridLayout.setBackgroundColor(Color.WHITE);
        gridLayout.setUseDefaultMargins(true);
        // Three columns by two rows cap the grid at six tiles; addAvatar reads these two counts
        // both to place tiles and to stop adding them.
        gridLayout.setColumnCount(3);
        gridLayout.setRowCount(2);

        topLinear.addView(gridLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                140, 16f, 20f, 16f, 20f));

        LinearLayout payBtnLinear = new LinearLayout(context);
        payBtnLinear.setBackgroundColor(Color.WHITE);
        payBtnLinear.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16),
                AndroidUtilities.dp(16));
        payBtnLinear.setOrientation(LinearLayout.VERTICAL);
        topLinear.addView(payBtnLinear, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT));
        //打赏作者按钮
        rewardButton = new Button(context);
        rewardButton.setText("赞赏作者");
        rewardButton.setTextColor(Color.WHITE);
        rewardButton.setGravity(Gravity.CENTER);
        rewardButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        AndroidUtilities.setCornerBackground(rewardButton, 4,4,4,4, 0xfff12653);
        rewardButton.setOnClickListener(this::onRewardClick);

        payBtnLinear.addView(rewardButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT));

        // The request is sent last because its response writes into gridLayout and balanceText,
        // which must already exist.
        loadDiamondGains(); // 获取钻石列表
    }


    private void onBlankClick(View v){
        dismiss();
    }

    private void onCloseClick(View v){
        dismiss();
    }

    //打赏作者
    private void onRewardClick(View v){
        // Order matters: a missing choice is rejected first, and an amount above the balance then
        // opens recharge instead of submitting. For example, with a balance of 50, choosing 100
        // starts LiveGiftBalanceActivity and closes the dialog.
        if (selectedAmount <= 0){
            ToastUtils.show(context, "请选择赞赏数量");
            return;
        }else if (selectedAmount > diamondMoney) {
            // 跳钻石充值
            Intent intent = new Intent(context, LiveGiftBalanceActivity.class);
            context.startActivity(intent);
            dismiss();
            return;
        }
        // Disabled while the request is pending, so repeated presses don't send the tip twice.
        rewardButton.setEnabled(false);
        submitReward(); // 提交打赏
    }

    private void loadDiamondGains(){
        ApplicationLoader.apiClient.diamondGainList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // A result that is not ok is ignored without a message, which leaves the grid
                // empty and the balance at 0.
                if (result.isOk()) {
                    topup = (RewardTopup) result.getData();
                    if (topup != null) {
                        // The balance is narrowed to int before it is stored and shown.
                        diamondMoney = (int) topup.getDiamondMoney();
                        balanceText.setText(diamondMoney + ")");
                        addAvatar(topup.getDiamondList()); // 添加赞赏宝石列表
                    } else {
                        ToastUtils.show(context, "稍后再试");
                    }
                }
            }
        });
    }

    //展示赞赏列表
    private void addAvatar(List<RewardTopup.DiamondItem> avatarList) {
        gridLayout.removeAllViews();
        for (int i = 0; i < avatarList.size(); i++) {
            GridLayout.LayoutParams layoutParams;
            // Reaching the seventh item ends the method outright, so amounts beyond the sixth are
            // never shown.
            if (i >= gridLayout.getColumnCount() * gridLayout.getRowCount())
                return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The row is i / 3 and the column is i % 3; for example, i = 4 lands in row 1,
                // column 1. Weight 1 on both specs, with zero width and height, makes the cells
                // share the grid's space evenly.
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1f);
                GridLayout.Spec sloSpec = GridLayout.spec(i % gridLayout.getColumnCount(), 1f);
                layoutParams = new GridLayout.LayoutParams(rowSpec, sloSpec);
                layoutParams.height = 0;
                layoutParams.width = 0;
            } else {
                // Older platforms get unweighted specs, so each cell gets a fixed width instead:
                // the screen width minus AndroidUtilities.px(64), divided by the column count. For
                // example, if that difference is 900, each cell is 300 wide.
                int cWidth = (DisplayUtils.getWidth(context) - AndroidUtilities.px(64)) / gridLayout.getColumnCount();
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount());
                GridLayout.Spec sloSpec = GridLayout.spec(i % gridLayout.getColumnCount());
                layoutParams = new GridLayout.LayoutParams(rowSpec, sloSpec);
                layoutParams.height = AndroidUtilities.px(AndroidUtilities.dp(35));
                layoutParams.width = cWidth;
            }
            // FILL stretches the tile across its whole cell.
            layoutParams.setGravity(Gravity.FILL);
            gridLayout.addView(createDiamondView(avatarList.get(i)), layoutParams);
        }
        // With fewer than three amounts, empty Views fill the rest of the first row so that every
        // column of that row holds a view. For example, two amounts get one filler in column 2.
        if (avatarList.size() < gridLayout.getColumnCount()) {
            for (int i = avatarList.size(); i < gridLayout.getColumnCount(); i++) {
                GridLayout.LayoutParams layoutParams;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1f);
                    GridLayout.Spec sloSpec = GridLayout.spec(i % gridLayout.getColumnCount(), 1f);
                    layoutParams = new GridLayout.LayoutParams(rowSpec, sloSpec);
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                } else {
                    // Fillers on older platforms get default placement with zero size.
                    layoutParams = new GridLayout.LayoutParams();
                    layoutParams.height = 0;
                    layoutParams.width = 0;
                }
                gridLayout.addView(new View(context), layoutParams);
            }
        }
    }

    // 创建钻石条目
    private View createDiamondView(RewardTopup.DiamondItem diamondItem) {
        // Captured by the click lambda, so a tap selects this tile's own amount.
        final int diamondNum = diamondItem.getDiamondMoney();

        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        layout.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), 0);

        // The grey border, with all eight radius values at 3, marks an unselected tile;
        // selectAmount restores this same style on the tiles that are not chosen.
        AndroidUtilities.setStrokeBackground(layout, 2, 0xffb3b3b3, new float[]{3, 3, 3,
                3,3,3,3,3}, Color.WHITE);

        ImageView diamondImgv = new ImageView(context);
        diamondImgv.setImageResource(R.mipmap.diamonds_icon);
        layout.addView(diamondImgv, LayoutHelper.createLinear(16, 16));

        final TextView moneyTv = new TextView(context);
        moneyTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        moneyTv.setGravity(Gravity.CENTER);
        moneyTv.setTextColor(Color.BLACK);
        moneyTv.setTextSize(20);
        moneyTv.setText( diamondNum +"");
        // The amount text must stay the second child, at index 1, because selectAmount finds it by
        // that index when resetting the other tiles.
        layout.addView(moneyTv, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(0xffb3b3b3);
        textView.setTextSize(12);
        textView.setText("钻石");
        layout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        // Passes this tile's own text view and layout, so selectAmount can highlight it and tell
        // it apart from the others.
        layout.setOnClickListener(v -> selectAmount(diamondNum, moneyTv, layout, v));

        return layout;
    }

    // 选择打赏钻石数量
    private void selectAmount(int amount, TextView moneyTv, LinearLayout layout, View v) {
        this.selectedAmount = amount;

        moneyTv.setTextColor(0xfff12653);

        AndroidUtilities.setStrokeBackground(layout, 2, 0xfff12653, new float[]{3, 3, 3,
                3,3,3,3,3}, Color.WHITE);

        // 其余条目样式重置
        for (int i = 0; i < gridLayout.getChildCount(); i++) {
            View child = gridLayout.getChildAt(i);
            if (!(child instanceof LinearLayout)) {
                continue;
            }
            LinearLayout linearLayout = (LinearLayout) child;
            if(linearLayout != layout){
                TextView ta = (TextView) linearLayout.getChildAt(1);
                ta.setTextColor(Color.BLACK);
                AndroidUtilities.setStrokeBackground(linearLayout, 2, 0xffb3b3b3, new float[]{3, 3, 3,
                        3,3,3,3,3}, Color.WHITE);
            }
        }

        // The label only hints at the outcome; onRewardClick repeats the same comparison before it
        // acts.
        if (selectedAmount > diamondMoney){
            rewardButton.setText("钻石不足 去充值");
        }else {
            rewardButton.setText("赞赏作者");
        }
    }

    //提交打赏
    private void submitReward() {
        ApplicationLoader.apiClient.rewardDiamond(goodsType, goodsNo, selectedAmount, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // On success the listener receives the amount and the dialog closes with the
                // button still disabled; on failure a toast shows and the button is enabled again
                // for another try.
                if (result.isOk()) {
                    if (rewardListener != null){
                        rewardListener.onSuccess(selectedAmount);
                    }
                    dismiss();
                }else {
                    ToastUtils.show(context, "打赏失败");
                    rewardButton.setEnabled(true);
                }
            }
        });
    }

    /**
     * Implemented by the caller to learn the tipped diamond count after the server accepts the
     * tip.
     */
    public interface OnRewardListener {
        void onSuccess(int amount);
    }
}
