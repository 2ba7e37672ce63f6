/*
 * Builds a booking-confirmation notice: a close icon pinned to the top-right corner and, centred
 * below it, a two-line message and a share button. Touches outside the panel don't dismiss it, so
 * the icon and the share button are the on-screen ways to close it. The share button closes the
 * dialog and then calls the OnShareListener if one is set; the close icon only dismisses.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Information：已成功预约
 */
public class RemindDialog extends BaseDialog {

    /**
     * Optional; onShareClick checks it for null, so the share button still closes the notice when
     * nothing is registered.
     */
    private OnShareListener shareListener;

    public void setOnShareListener(OnShareListener shareListener){
        this.shareListener = shareListener;
    }

    public RemindDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Without this, a tap outside the panel would close the notice without either control
        // being pressed.
        setCanceledOnTouchOutside(false);

        RelativeLayout linear = new RelativeLayout(context);
        linear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // The larger bottom padding, 34dp against 16dp on the other sides, leaves extra space
        // under the share button.
        linear.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16),
                AndroidUtilities.dp(16), AndroidUtilities.dp(34));

        AndroidUtilities.setCornerBackground(linear, 12, 12, 12, 12, Color.WHITE);

        ImageView imageView = new ImageView(context);
        // A generated id is needed because the content column is placed with RelativeLayout.BELOW
        // relative to this view.
        imageView.setId(View.generateViewId());
        imageView.setOnClickListener(this::onCloseClick);
        imageView.setBackgroundResource(R.mipmap.close);

        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(15,
                15, RelativeLayout.ALIGN_PARENT_RIGHT);
        // Together with ALIGN_PARENT_RIGHT this pins the 15x15 icon to the top-right corner,
        // inside the panel's padding.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        linear.addView(imageView, params);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 0,0,0,0);
        // Placing the column below the icon keeps the message from overlapping it, and
        // CENTER_HORIZONTAL centres the wrap-content column in the panel.
        layoutParams.addRule(RelativeLayout.BELOW, imageView.getId());
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        linear.addView(linearLayout, layoutParams);

        TextView contentTv = new TextView(context);
        contentTv.setId(View.generateViewId());
        // The newline splits the message into two centred lines.
        contentTv.setText("已成功预约\n我们将在开播前通知你");
        contentTv.setLineSpacing(0, 1.1f);
        contentTv.setTextSize(17);
        contentTv.setTextColor(Color.BLACK);
        contentTv.setGravity(Gravity.CENTER);
        contentTv.setTypeface(AppFonts.textTypeface);

        linearLayout.addView(contentTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        TextView shareTv = new TextView(context);
        shareTv.setText("立即分享");
        shareTv.setTextSize(17);
        shareTv.setTextColor(Color.WHITE);
        shareTv.setGravity(Gravity.CENTER);
        shareTv.setTypeface(AppFonts.textTypeface);
        shareTv.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(8), AndroidUtilities.dp(20),
                AndroidUtilities.dp(8));
        AndroidUtilities.setCornerBackground(shareTv, 5, 5, 5, 5, 0xFFF1637C);
        shareTv.setOnClickListener(this::onShareClick);

        linearLayout.addView(shareTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, 0f, 12f, 0f,0f));

        return linear;
    }
    /**
     * Nothing is done when the dialog is dismissed.
     */
    @Override
    protected void onDismissed() {

    }

    private void onCloseClick(View v){
        dismiss();
    }

    private void onShareClick(View v){
        // The notice is closed first, whether or not a listener is registered, and only then is
        // the listener told.
        dismiss();
        if (shareListener != null){
            shareListener.onShare();
        }
    }


    /**
     * Called with no arguments once the share button has closed the notice.
     */
    public interface OnShareListener{
        void onShare();
    }
}
