/*
 * A confirmation dialog shown after cards have been wholesaled. It stacks a fixed heading, a
 * receiver line that setUser fills with the user's name and phone, a closing phrase, a divider and
 * a confirm label. Tapping confirm dismisses the dialog and then notifies OnTransSuccessListener.
 * setUser depends on receiverTv, which exists only after onCreateView has run.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.component.DivLinView;

public class EntityCardTransferSuccessDialog extends BaseDialog {
    private TextView receiverTv;
    private OnTransSuccessListener successListener;

    public void setOnTransSuccessListener(OnTransSuccessListener successListener) {
        this.successListener = successListener;
    }

    public EntityCardTransferSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(context);
        titleView.setTextSize(19);
        titleView.setTextColor(0xff000000);
        titleView.setText("您已成功批发给");
        linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));
        // Stays empty until setUser supplies the receiver.
        receiverTv = new TextView(context);
        receiverTv.setTextSize(19);
        receiverTv.setTextColor(0xffff8700);
        linearLayout.addView(receiverTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
        TextView descView = new TextView(context);
        descView.setTextSize(19);
        descView.setTextColor(0xff000000);
        descView.setText("的代理商");
        linearLayout.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 15, 0, 0));
        // A full-width divider with 15 above and below separates the message from the confirm
        // action.
        linearLayout.addView(new DivLinView(context)
                , LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0F, 15.0F, 0.0F, 15.0F));
        TextView confirmTv = new TextView(context);
        confirmTv.setTextSize(17);
        confirmTv.setTextColor(0xffff0000);
        confirmTv.setText("确定");
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closing.
                dismiss();
                if (successListener != null) {
                    successListener.onSuccess();
                }
            }
        });
        linearLayout.addView(confirmTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 0, 0, 15));
        return linearLayout;
    }

    /**
     * A null user leaves the receiver line as it was. Otherwise the name and phone are joined by
     * one space, for example "Wang" and "13800000000" give "Wang 13800000000"; a null part is
     * shown as the text "null" by string concatenation.
     */
    public void setUser(User user) {
        if (user != null) {
            receiverTv.setText(user.getUserName() + " " + user.getAccountTel());
        }
    }

    @Override
    protected void onDismissed() {

    }


    public interface OnTransSuccessListener {
        void onSuccess();
    }
}
