/*
 * Shows a dialog of stacked tappable rows for generating or applying for VIP cards, with a cancel
 * row at the bottom. onCreate builds every row. The three action rows start hidden, and callers
 * reveal them with the show* methods. setData rewrites the two remaining-count labels. Each action
 * row first dismisses the dialog and then reports the tap through the OnInviteListener, if one is
 * set. The view fields are assigned only inside onCreate, so the show* methods and setData depend
 * on onCreate having run first.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class EntityCardDialog extends BaseDialog {
    /**
     * Receives the tap from an action row. It may stay null, and then every row just closes the
     * dialog.
     */
    private OnInviteListener inviteListener;
    private TextView textView;
    private TextView ruleView;

    private int vipCardsLeft;
    private int packagesLeft;
    private TextView applyCardButton;

    public void setOnInviteListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public EntityCardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // Lays the rows out top to bottom with 10dp side padding and 30dp below the last row. The
        // transparent background, together with the parent fix at the end of onCreate, leaves only
        // the white and grey rounded row backgrounds visible.
        LinearLayout containerView = new LinearLayout(mContext);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setBackgroundColor(Color.TRANSPARENT);
        containerView.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), AndroidUtilities.dp(30));
        setContentView(containerView);


        applyCardButton = new TextView(mContext);
        applyCardButton.setTextSize(18);
        // All three action rows start GONE. If no show* method is called, only the cancel row
        // appears.
        applyCardButton.setVisibility(View.GONE);
        applyCardButton.setText("申请复购会员卡");
        applyCardButton.setTextColor(Color.BLACK);
        applyCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the listener runs with the dialog
                // already closing. With no listener the tap is a plain close.
                dismiss();
                if (inviteListener != null) {
                    inviteListener.appayCard();
                }
            }
        });
        applyCardButton.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        applyCardButton.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(applyCardButton, 3, 3, 3, 3, Color.WHITE);
        containerView.addView(applyCardButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        textView = new TextView(mContext);
        textView.setTextSize(18);
        textView.setVisibility(View.GONE);
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inviteListener != null) {
                    inviteListener.onCreateVIPCard();
                }
            }
        });

        // The count starts as a placeholder 0 until setData rebuilds this text. Only the appended
        // count part gets the orange highlight; the label stays black.
        CharSequence spannableString = SpanTextBuilder.getBuilder(mContext, "生成一张VIP会员卡")
                .setForegroundColor(Color.BLACK)
                .append("(剩余0张)").setForegroundColor(0xFFFF7800)
                .create();
        textView.setText(spannableString);
        textView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        textView.setGravity(Gravity.CENTER);

        AndroidUtilities.setCornerBackground(textView, 3, 3, 3, 3, Color.WHITE);

        // Each row after the first gets a 20dp top margin, which spaces the stacked rows.
        containerView.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 20.0F, 0.0F, 0.0F));

        ruleView = new TextView(mContext);
        ruleView.setTextSize(18);
        ruleView.setVisibility(View.GONE);
        ruleView.setGravity(Gravity.CENTER);
        ruleView.setTextColor(Color.BLACK);
        CharSequence spannableString1 = SpanTextBuilder.getBuilder(mContext, "生成VIP会员卡包")
                .setForegroundColor(Color.BLACK)
                .append("(剩余0个卡包)").setForegroundColor(0xFFFF7800)
                .create();
        ruleView.setText(spannableString1);
        ruleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inviteListener != null) {
                    inviteListener.onCreateVIPPackage();
                }
            }
        });
        ruleView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(ruleView, 3, 3, 3, 3, Color.WHITE);
        containerView.addView(ruleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 20.0F, 0.0F, 0.0F));

        // qrCodeUrl is the cancel row. Its click only dismisses and notifies no listener.
        TextView qrCodeUrl = new TextView(mContext);
        qrCodeUrl.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(qrCodeUrl, 3, 3, 3, 3, 0xFF4E4E4E);
        qrCodeUrl.setTextSize(18);
        qrCodeUrl.setTextColor(Color.WHITE);
        qrCodeUrl.setText("取消");
        qrCodeUrl.setGravity(Gravity.CENTER);
        qrCodeUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        containerView.addView(qrCodeUrl, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 20.0F, 0.0F, 0.0F));


        // Touches outside the dialog do not close it.
        setCanceledOnTouchOutside(false);
        // Clears the background of the container's parent so the padded gaps between rows stay
        // see-through. If the parent is null or the call fails, the exception is only printed and
        // the dialog keeps that background.
        try {
            ViewGroup p = (ViewGroup) containerView.getParent();
            p.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * applyCardButton is created in onCreate, so this must be called after the dialog has built
     * its views.
     */
    public void showAppayCardBtn(boolean show) {
        applyCardButton.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showCreateVIPCard(boolean show) {
        textView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void showVIPPackage(boolean show) {
        ruleView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Rebuilds both labels around the given counts. For example, setData(3, 1) makes the card row
     * end in "(剩余3张)" and the package row end in "(剩余1个卡包)". Like the show* methods, it needs
     * onCreate to have run.
     */
    public void setData(int vipCardsLeft, int packagesLeft) {
        this.vipCardsLeft = vipCardsLeft;
        this.packagesLeft = packagesLeft;
        CharSequence spannableString = SpanTextBuilder.getBuilder(mContext, "生成一张VIP会员卡")
                .setForegroundColor(Color.BLACK)
                .append("(剩余" + vipCardsLeft + "张)").setForegroundColor(0xFFFF7800)
                .create();
        textView.setText(spannableString);
        CharSequence spannableString1 = SpanTextBuilder.getBuilder(mContext, "生成VIP会员卡包")
                .setForegroundColor(Color.BLACK)
                .append("(剩余" + packagesLeft + "个卡包)").setForegroundColor(0xFFFF7800)
                .create();
        ruleView.setText(spannableString1);
    }

    /**
     * One callback per action row: appayCard for the top row, onCreateVIPCard for textView and
     * onCreateVIPPackage for ruleView.
     */
    public interface OnInviteListener {
        void onCreateVIPCard();

        void appayCard();

        void onCreateVIPPackage();
    }
}
