/*
 * A small menu dialog with two white rounded options and a cancel label beneath them, over a
 * transparent background. Each option closes the dialog and then calls its matching
 * OnInviteListener method if one is set. Cancel only closes the dialog.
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

public class InviteDialog extends BaseDialog {

    private OnInviteListener inviteListener;

    public InviteDialog(Context context) {
        super(context);
    }

    public void setOnInviteListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }
    @Override
    protected void onCreate() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.TRANSPARENT);
        layout.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), AndroidUtilities.dp(30));
        // The layout is set as content before its children are added; the children below are
        // appended to the same layout instance.
        setContentView(layout);

        TextView invite = new TextView(mContext);
        invite.setTextSize(18);
        invite.setTextColor(Color.BLACK);
        invite.setText("我的邀请人");
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener can open another
                // screen without this dialog still showing.
                dismiss();
                if (inviteListener != null) {
                    inviteListener.onInvitePeople();
                }
            }
        });
        invite.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        invite.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(invite,3,3,3,3,0xffffffff);
        layout.addView(invite, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView rule = new TextView(mContext);
        rule.setTextSize(18);

        rule.setGravity(Gravity.CENTER);
        rule.setTextColor(Color.BLACK);
        rule.setText("邀请规则");
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (inviteListener != null) {
                    inviteListener.onRule();
                }
            }
        });
        rule.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(rule,3,3,3,3,0xffffffff);
        layout.addView(rule, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f, 0f));

        TextView other = new TextView(mContext);
        other.setTextSize(18);

        other.setTextColor(Color.WHITE);
        other.setText("取消");
        other.setGravity(Gravity.CENTER);
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        layout.addView(other, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f, 0f));
        // Touches outside the panel do not close it, so it is closed through an option or the
        // cancel label.
        setCanceledOnTouchOutside(false);
        // Makes the container around the layout transparent so only the rounded options show. If
        // the layout has no ViewGroup parent, the exception is printed and the default background
        // stays.
        try{
            ((ViewGroup)layout.getParent()).setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * One method for each of the two options; the cancel label has no callback.
     */
    public interface OnInviteListener {
        void onInvitePeople();

        void onRule();
    }

}
