/*
 * Builds a dialog of three stacked rounded buttons on a transparent background: two application
 * choices and a cancel button. Each choice first dismisses the dialog and then calls the matching
 * OnAppayListener method, if setOnInviteListener has provided one; cancel only dismisses. All
 * views are created in onCreate from mContext, supplied by BaseDialog, so the listener can be set
 * before or after that and is read at click time.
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

/**
 * 描述: 合作dialog
 */
public class CooperationDialog extends BaseDialog {
    /**
     * First choice; clicking it calls appayAXCard.
     */
    private TextView axCardButton;
    /**
     * Second choice; clicking it calls appayDLCard.
     */
    private TextView textView;
    private OnAppayListener appayListener;

    public void setOnInviteListener(OnAppayListener listener) {
        this.appayListener = listener;
    }

    /**
     * Copy of BaseDialog's mContext, used to create every view in onCreate.
     */
    private Context activity;


    public CooperationDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        activity = mContext;
        LinearLayout container = new LinearLayout(activity);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.TRANSPARENT);
        container.setPadding(AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10), AndroidUtilities.dp(30));
        setContentView(container);

        axCardButton = new TextView(activity);
        axCardButton.setTextSize(18);
        axCardButton.setText("申请成为爱心大使");
        axCardButton.setTextColor(Color.BLACK);
        axCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing before the callback closes the dialog even when no listener is set.
                dismiss();
                if (appayListener != null) {
                    appayListener.appayAXCard();
                }
            }
        });
        axCardButton.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));

        axCardButton.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(axCardButton, 3, 3, 3, 3,
                0xffffffff);
        container.addView(axCardButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        textView = new TextView(activity);
        textView.setTextSize(18);
        textView.setText("申请成为代理商");
        textView.setTextColor(Color.BLACK);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (appayListener != null) {
                    appayListener.appayDLCard();
                }
            }
        });
        textView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        textView.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(textView, 3, 3, 3, 3,
                0xffffffff);
        container.addView(textView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f, 0f));

        TextView bottomText = new TextView(activity);
        bottomText.setTextSize(18);
        bottomText.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        bottomText.setTextColor(Color.WHITE);
        bottomText.setText("取消");
        bottomText.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(bottomText, 3, 3, 3, 3,
                0xff4e4e4e);
        bottomText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        container.addView(bottomText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 20f, 0f,
                0f));

        // Taps outside the dialog do not close it, so it closes through one of the three buttons.
        setCanceledOnTouchOutside(false);
        // Clears the window background behind the container so only the rounded buttons show;
        // getParent may return null or a non-ViewGroup, and the catch keeps either failure from
        // crashing onCreate.
        try {
            ((ViewGroup) (container.getParent()))
                    .setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Called after the dialog is dismissed: appayAXCard for the first button, appayDLCard for the
     * second.
     */
    public interface OnAppayListener {
        void appayAXCard();

        void appayDLCard();
    }

}
