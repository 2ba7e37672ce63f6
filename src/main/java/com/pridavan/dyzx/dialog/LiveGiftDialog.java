/*
 * A bottom-sheet dialog for sending gifts: the user picks one of four fixed gifts priced 10, 20,
 * 30 and 40 study points, sets a quantity and sends it. Three fields hold the state: selIndex,
 * giftNum and gitPrice. Every selection change, plus or minus click, and every onResume recomputes
 * giftNum * gitPrice and compares it with the account balance from AccountController. That
 * comparison restyles the send button. The button's text then decides, on click, whether to show
 * the top-up prompt or pass count, total and index to the SendGiftClick callback.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.activity.student.CheckInActivity;
import com.pridavan.dyzx.adapter.student.live.GiftDialogAdapter;
import com.pridavan.dyzx.bean.student.GiftListBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.live.GiftDialogView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LiveGiftDialog extends DialogFragment {

    /**
     * Custom root view created in onCreateView; every listener and update method reads its child
     * views, so none of them may run before onCreateView.
     */
    private GiftDialogView dialogView;
    /**
     * Adapter over the four gift beans; its data list, not giftList, is the one read and changed
     * on selection and send.
     */
    private GiftDialogAdapter giftAdapter;
    private ArrayList<GiftListBean.GiftBean> giftList;

    // 赠送礼物回调
    private SendGiftClick sendGiftCallback;
    /**
     * Balance string used only for the first affordability check in onCreateView; a null or empty
     * value from AccountController becomes "0".
     */
    private String accountPoint;
    //选择的礼物位置下标
    private int selIndex = 0;
    //选择的礼物数量
    private int giftNum = 1;
    //礼物单价
    private int gitPrice = 10;

    /**
     * Uses a frameless style with BottomDialogStyle; onStart then pins the window to the bottom
     * edge.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.BottomDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Rebuilt on every view creation, together with the gift list.
        dialogView = new GiftDialogView(getActivity());
        giftList = new ArrayList<>();
        //初始化数据
        for (int i = 0; i < 4; i++) {
            // Index 0 is created already selected, matching selIndex = 0 and gitPrice = 10, so the
            // initial total shows 1 x 10 = 10.
            GiftListBean.GiftBean bean = new GiftListBean.GiftBean();
            if (i == 0) {
                bean.setMoney(10);
                bean.setGiftImg(R.mipmap.live_gift_img1);
                bean.setSel(true);
            } else if (i == 1) {
                bean.setMoney(20);
                bean.setGiftImg(R.mipmap.live_gift_img2);
            } else if (i == 2) {
                bean.setMoney(30);
                bean.setGiftImg(R.mipmap.live_gift_img3);
            } else {
                bean.setMoney(40);
                bean.setGiftImg(R.mipmap.live_gift_img4);
            }
            giftList.add(bean);
        }
        // addData copies the four beans into the adapter before it is attached, so the first
        // layout already shows them.
        giftAdapter = new GiftDialogAdapter();
        giftAdapter.addData(giftList);
        dialogView.giftRecyclerVieiw.setAdapter(giftAdapter);

        //初始化礼物数量和价格
        updateTotalText();

        //比较当前账户的可用学点是否大于赠课价格
        accountPoint = "";
        // Treats a missing or empty balance as "0", so parseFloat below never sees an empty
        // string.
        if (AccountController.getInstance().getAccountPoint() == null) {
            accountPoint = "0";
        } else {
            if (!AccountController.getInstance().getAccountPoint().isEmpty()) {
                accountPoint = AccountController.getInstance().getAccountPoint();
            } else {
                accountPoint = "0";
            }
        }
        // Only the first gift's price is checked, because it is the preselected one and giftNum
        // starts at 1; for example, a balance of "5" against 10 gives the insufficient style.
        if (giftList.get(0).getMoney() > Float.parseFloat(accountPoint)) {
            dialogView.giftLayout.setBackgroundResource(R.mipmap.live_gift_insufficient_integral);
            dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
            dialogView.giftLayout.setText(R.string.live_gift_insufficient_integral);
            dialogView.giftLayout.setTextColor(getResources().getColor(R.color.color_eb4035));
        } else {
            dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
            dialogView.giftLayout.setText(R.string.live_send_gift);
            dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
        }

        // Moves the single selection, resets the quantity to 1, takes the new unit price and
        // restyles the send button for 1 x price.
        giftAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                // Tapping the already selected gift does nothing, so the chosen quantity is kept.
                if (selIndex != position) {
                    List<GiftListBean.GiftBean> list = giftAdapter.getData();
                    if (selIndex >= 0) {
                        // Clears the old flag first, so at most one bean stays marked as selected;
                        // the send handler relies on that.
                        list.get(selIndex).setSel(false);
                    }
                    list.get(position).setSel(true);
                    selIndex = position;
                    // A full refresh redraws both the old and the new item's selected state.
                    giftAdapter.notifyDataSetChanged();
                    //选择一个新的礼物后数量要置为1
                    giftNum = 1;
                    dialogView.numText.setText("" + giftNum);
                    gitPrice = list.get(position).getMoney();
                    //重置显示价格
                    updateTotalText();

                    //比较当前账户的可用学点是否大于赠课价格
                    if (gitPrice > Float.parseFloat(AccountController.getInstance().getAccountPoint())) {
                        dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
                        dialogView.giftLayout.setText(R.string.live_gift_insufficient_integral);
                        dialogView.giftLayout.setTextColor(getResources().getColor(R.color.color_eb4035));
                    } else {
                        dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                        dialogView.giftLayout.setText(R.string.live_send_gift);
                        dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
                    }
                }
            }
        });

        // Listeners are bound after the adapter and the initial button style are set, so the first
        // click sees a consistent state.
        bindClickListeners(dialogView);
        return dialogView;
    }

    /**
     * Wires plus, minus, close and send, and writes the remaining-balance label once; onResume
     * rewrites that label later.
     */
    private void bindClickListeners(GiftDialogView dialogView) {

        //增加礼物数量点击
        dialogView.addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Forwards the click to the GrowingIO auto-tracking SDK before the click is
                // handled.
                ViewClickInjector.viewOnClick(this, view);
                if (selIndex >= 0) {
                    // Unit price 30 and two plus clicks give giftNum 3 and a total of 90; with a
                    // balance of "50", 90 > 50 turns the button into the insufficient state.
                    giftNum = giftNum + 1;
                    dialogView.numText.setText("" + giftNum);
                    //改变赠送的总金额
                    updateTotalText();
                }

                //比较当前账户的可用学点是否大于赠课价格
                if (giftNum * gitPrice > Float.parseFloat(AccountController.getInstance().getAccountPoint())) {
                    dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
                    dialogView.giftLayout.setText(R.string.live_gift_insufficient_integral);
                    dialogView.giftLayout.setTextColor(getResources().getColor(R.color.color_eb4035));
                } else {
                    dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                    dialogView.giftLayout.setText(R.string.live_send_gift);
                    dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        //减礼物数量点击
        dialogView.reduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (selIndex >= 0) {
                    // The quantity never drops below 1, so the total is always at least one unit
                    // price.
                    if (giftNum > 1) {
                        giftNum = giftNum - 1;
                        dialogView.numText.setText("" + giftNum);
                        //改变赠送的总金额
                        updateTotalText();
                    } else {
                        // At quantity 1 this restores the send style, but the comparison after it
                        // sets the final style from 1 x gitPrice.
                        dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                        dialogView.giftLayout.setText(R.string.live_send_gift);
                        dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
                    }
                }

                //比较当前账户的可用学点是否大于赠课价格
                if (giftNum * gitPrice > Float.parseFloat(AccountController.getInstance().getAccountPoint())) {
                    dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
                    dialogView.giftLayout.setText(R.string.live_gift_insufficient_integral);
                    dialogView.giftLayout.setTextColor(getResources().getColor(R.color.color_eb4035));
                } else {
                    dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                    dialogView.giftLayout.setText(R.string.live_send_gift);
                    dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });

        //关闭弹窗
        dialogView.closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                dismiss();
            }
        });

        // Shows the raw balance string between the two labels, with no null-to-"0" substitution.
        String useIntegral = "剩余" + AccountController.getInstance().getAccountPoint() + "学点";
        dialogView.learnText.setText(useIntegral);

        //赠送礼物点击事件
        dialogView.giftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // The button's current text works as the affordability flag, so it must match the
                // string resource set by the checks exactly.
                if (TextUtils.equals(dialogView.giftLayout.getText().toString(), getString(R.string.live_gift_insufficient_integral))) {
                    // clickid 0 opens CheckInActivity and closes this dialog; clickid 1 only
                    // closes it.
                    DialogUtils.showDialog(getActivity(), "提示", "你的学点不足，通过做任务可以获得\n" +
                            "更多学点！", getResources().getString(R.string.go_integra_shop), "继续观看", 17, new DialogClickListener() {
                        @Override
                        public void click(int clickid, Dialog dialog) {
                            // Drops repeated taps that arrive too quickly, so the sign-in page is
                            // not opened twice.
                            if (ActivityStack.isRapidClick()) {
                                return;
                            }
                            if (clickid == 0) {
                                //跳转签到页面
                                Intent intent2 = new Intent(getContext(), CheckInActivity.class);
                                startActivity(intent2);
                                dismiss();
                            } else if (clickid == 1) {
                                dismiss();
                            }
                        }
                    });
                    return;
                }


                //赠送礼物
                String sendPrice = "";
                // sendPrice stays an empty string unless a bean is flagged as selected; when one
                // is, it holds giftNum * gitPrice, for example "60" for 2 x 30.
                List<GiftListBean.GiftBean> list = giftAdapter.getData();
                for (int i = 0; i < giftAdapter.getData().size(); i++) {
                    if (list.get(i).isSel()) {
                        sendPrice = "" + giftNum * gitPrice;
                    }
                }
                //发送礼物回调
                if (sendGiftCallback != null) {
                    // Passes the count, the total as a string and the selected index, which is the
                    // "type" argument of the interface.
                    sendGiftCallback.onSendGift(giftNum, sendPrice, selIndex);
                }
                // Closes even when no callback is set, so the gift is then dropped.
                dismiss();
            }
        });

    }

    /**
     * Rereads the balance on each resume, updates the label and re-runs the affordability check
     * for the current quantity and price.
     */
    @Override
    public void onResume() {
        super.onResume();

        String useIntegral = "剩余" + AccountController.getInstance().getAccountPoint() + "学点";
        dialogView.learnText.setText(useIntegral);
        //比较当前账户的可用学点是否大于赠课价格
        if (giftNum * gitPrice > Float.parseFloat(AccountController.getInstance().getAccountPoint())) {
            dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_fce5e3_80);
            dialogView.giftLayout.setText(R.string.live_gift_insufficient_integral);
            dialogView.giftLayout.setTextColor(getResources().getColor(R.color.color_eb4035));
        } else {
            dialogView.giftLayout.setBackgroundResource(R.drawable.shape_round_eb4035_45);
            dialogView.giftLayout.setText(R.string.live_send_gift);
            dialogView.giftLayout.setTextColor(getResources().getColor(R.color.white));
        }

        // Redraws the gift items so their selection state matches the beans.
        giftAdapter.notifyDataSetChanged();

    }

    /**
     * Runs after the dialog exists: it sets full width, content height, bottom gravity and the
     * slide animation, and allows dismissal by back press or an outside tap.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ScreenUtils2.getScreenWidth(getContext());
            int height = ScreenUtils2.getScreenHeight(getContext());
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);


        }
    }

    /**
     * 设置赠送礼物点击事件
     */
    public void setSendGiftClick(SendGiftClick sendGiftClick) {
        this.sendGiftCallback = sendGiftClick;
    }

    /**
     * Implemented by the host, which must register it through setSendGiftClick before the user
     * sends for the gift to be delivered.
     */
    public interface SendGiftClick {
        //发送礼物回调 参数分别为：赠送个数 赠送礼物总价 礼物下标
        void onSendGift(int num, String price, int type);
    }

    /**
     * 更新赠送的金额和数量
     */
    private void updateTotalText() {

        // Integer product of unit price and quantity, for example 20 x 3 = "60".
        String result = "" + gitPrice * giftNum;
        //设置合计金额和颜色提示
        String text = getResources().getString(R.string.live_gift_total, result);
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        // Colors everything from character index 3 to the end, so only the text the resource
        // places before index 3 keeps the default color; changing the resource's prefix length
        // changes what is highlighted.
        style.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)), 3, style.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        dialogView.totalText.setText(style);
    }

}
