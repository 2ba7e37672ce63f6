/*
 * Lets the user pick a payment method from a centered card, using either an online set
 * (balanceItem, wxItem, aliItem) or an offline set (posItem, transferItem, cashItem). onCreateView
 * builds the card and an empty content column and stores the context. createOnline or
 * createOffline then fills that column, each first clearing whatever an earlier call added.
 * Tapping a row marks its check icon, clears the others in its set, dismisses the dialog and then
 * calls the matching method on the listener for that set, so online rows report only to
 * onlineListener and offline rows only to offlineListener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class PayChoiceDialog extends BaseDialog {

    /**
     * Rows stay null until createOnline or createOffline builds them; only the set built last is
     * attached to content.
     */
    private ChoiceItem wxItem = null;
    private ChoiceItem balanceItem = null;
    private ChoiceItem aliItem = null;
    private ChoiceItem posItem = null;
    private ChoiceItem transferItem = null;
    private ChoiceItem cashItem = null;
    private LinearLayout content;
    /**
     * Captured in onCreateView, so the create methods must run after the view is built, when both
     * this and content are set.
     */
    private Context context;
    private OnPayOnfflineChoiceListener offlineListener;
    private OnPayOnlineChoiceListener onlineListener;

    /**
     * One method per online row, called after the dialog is dismissed.
     */
    public interface OnPayOnlineChoiceListener {
        void onBalancePay();

        void onWxPay();

        void onAliPay();

    }

    public interface OnPayOnfflineChoiceListener {
        void onPos();

        void onTransfer();

        void onCash();
    }

    public PayChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        this.context = context;

        LinearLayout linearLayout = new LinearLayout(context);
        AndroidUtilities.setCornerBackground(linearLayout, 3, 3, 3, 3, 0xffffffff);
        // No right padding, so the row dividers reach the card's right edge.
        linearLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setTextColor(0xff828282);
        titleView.setSingleLine(true);
        titleView.setText("选择支付方式");
        // The title doubles as the close button: its left drawable is a close icon, and a tap
        // anywhere on it dismisses.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.close_gray, 0, 0, 0);
        titleView.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(AndroidUtilities.dp(20), 0, 0, 0);
        linearLayout.addView(content, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // Centers the dialog window on screen.
        getWindow().getAttributes().gravity = Gravity.CENTER;


        // Taps outside the card do not close the dialog.
        setCanceledOnTouchOutside(false);

        return linearLayout;
    }

    /**
     * Takes effect only after createOnline, because balanceItem is null before that; type replaces
     * the row's label text.
     */
    public void showBalance(boolean show, String type) {
        if (balanceItem != null) {
            balanceItem.setVisibility(show ? View.VISIBLE : View.GONE);
            balanceItem.setTypeView(type);
        }
    }

    public void createOnline() {
        // Clears rows from an earlier create call so that repeated calls do not stack duplicate
        // rows.
        if (content.getChildCount() > 0) {
            content.removeAllViews();
        }
        balanceItem = new ChoiceItem(context, R.mipmap.pay_balance, "抵用金");
        // The balance row starts hidden and appears only after showBalance(true, ...).
        balanceItem.setVisibility(View.GONE);
        balanceItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection is mirrored by hand: each handler resets the other two rows, which
                // works because all three exist before any can be clicked.
                balanceItem.setChoice(true);
                wxItem.setChoice(false);
                aliItem.setChoice(false);
                // The dialog is dismissed before the callback runs, so the listener sees it
                // already closing.
                dismiss();
                if (onlineListener != null) {
                    onlineListener.onBalancePay();
                }
            }
        });
        content.addView(balanceItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        wxItem = new ChoiceItem(context, R.mipmap.pay_wx, "微信支付");
        wxItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceItem.setChoice(false);
                wxItem.setChoice(true);
                aliItem.setChoice(false);
                dismiss();
                if (onlineListener != null) {
                    onlineListener.onWxPay();
                }
            }
        });
        content.addView(wxItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        aliItem = new ChoiceItem(context, R.mipmap.pay_ali, "支付宝支付");
        // The last online row drops its divider.
        aliItem.showLine(false);
        aliItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                balanceItem.setChoice(false);
                wxItem.setChoice(false);
                aliItem.setChoice(true);
                dismiss();
                if (onlineListener != null) {
                    onlineListener.onAliPay();
                }
            }
        });
        content.addView(aliItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    public void createOffline() {
        if (content.getChildCount() > 0) {
            content.removeAllViews();
        }
        // Offline rows follow the same pattern as the online ones but report to offlineListener.
        posItem = new ChoiceItem(context, R.mipmap.pay_pos, "POS刷卡");
        posItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posItem.setChoice(true);
                transferItem.setChoice(false);
                cashItem.setChoice(false);
                dismiss();
                if (offlineListener != null) {
                    offlineListener.onPos();
                }
            }
        });
        content.addView(posItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        transferItem = new ChoiceItem(context, R.mipmap.pay_transfer, "转账");
        transferItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posItem.setChoice(false);
                transferItem.setChoice(true);
                cashItem.setChoice(false);
                dismiss();
                if (offlineListener != null) {
                    offlineListener.onTransfer();
                }
            }
        });
        content.addView(transferItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        cashItem = new ChoiceItem(context, R.mipmap.pay_pos, "现金支付");
        cashItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                posItem.setChoice(false);
                transferItem.setChoice(false);
                cashItem.setChoice(true);
                dismiss();
                if (offlineListener != null) {
                    offlineListener.onCash();
                }
            }
        });
        content.addView(cashItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * One selectable row: a label with a leading icon on the left, a check icon pinned right, and
     * a divider underneath. The row itself carries the pressed-state background and receives the
     * click listener.
     */
    private class ChoiceItem extends LinearLayout {

        private final TextView typeView;
        private final ImageView choiceIcon;
        private final DivLinView divLinView;

        public ChoiceItem(Context context, int res, String title) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            setBackground(AppFonts.createSelectorRectDrawable());

            RelativeLayout layout = new RelativeLayout(context);
            layout.setPadding(0, AndroidUtilities.dp(15), AndroidUtilities.dp(15),
                    AndroidUtilities.dp(15));
            addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

            typeView = new TextView(context);
            typeView.setTextSize(18);
            typeView.setText(title);
            typeView.setTextColor(0xff000000);
            typeView.setCompoundDrawablePadding(AndroidUtilities.dp(12));
            typeView.setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
            typeView.setGravity(Gravity.CENTER_VERTICAL);

            RelativeLayout.LayoutParams typeParams = LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT);
            typeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            typeParams.addRule(RelativeLayout.CENTER_VERTICAL);

            layout.addView(typeView, typeParams);

            choiceIcon = new ImageView(context);
            choiceIcon.setScaleType(ImageView.ScaleType.CENTER);
            choiceIcon.setImageResource(R.mipmap.evaluation_choice);

            // The check icon sits in a fixed 20 by 20 box, centered vertically at the right edge.
            RelativeLayout.LayoutParams iconParams = LayoutHelper.createRelative(20, 20);
            iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            iconParams.addRule(RelativeLayout.CENTER_VERTICAL);

            layout.addView(choiceIcon, iconParams);

            divLinView = new DivLinView(context);
            addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        }

        /**
         * Swaps between the selected and unselected check images; nothing here keeps rows
         * exclusive, so callers reset the other rows themselves.
         */
        public void setChoice(boolean choice) {
            choiceIcon.setImageResource(choice ? R.mipmap.pay_choiced
                    : R.mipmap.evaluation_choice);
        }

        public void setTypeView(String title) {
            typeView.setText(title);
        }

        public void showLine(boolean show) {
            divLinView.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDismissed() {
        dismiss();

    }

    /**
     * Read only when a row is clicked, so it can be set or replaced while the dialog is showing.
     */
    public void setOnPayChoiceListener(OnPayOnlineChoiceListener onPayChoiceListener) {
        this.onlineListener = onPayChoiceListener;
    }

    public void setOnPayOnfflineChoiceListener(OnPayOnfflineChoiceListener offlineChoiceListener) {
        offlineListener = offlineChoiceListener;
    }

}
