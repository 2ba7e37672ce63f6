/*
 * Builds a confirm dialog with a large tip line, an optional sub-tip, a divider and two
 * equal-width buttons split by a thin vertical line. Either button dismisses the dialog and then
 * calls onCancle or onOkClick on the listener, if one is set. The setters change the text, colour,
 * size and visibility of views made in onCreateView, so they need that method to have run first.
 * changeScreechange resizes the window when the orientation changes.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;

public class ClassLiveDialog extends BaseDialog {
    private OnComfirmDialogListener listener;
    private TextView tipView;
    private TextView leftButton;
    private TextView rightButton;
    private TextView subTipView;

    public ClassLiveDialog(Context context) {
        super(context);
    }

    public void setOnComfirmDialogListener(OnComfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateView(Context context) {
        // The back key cannot cancel the dialog; the two buttons call dismiss themselves.
        setCancelable(false);
        LinearLayout layout;
        (layout = new LinearLayout(context)).setOrientation(LinearLayout.VERTICAL);
        (tipView = new TextView(context)).setText("正在直播");
        tipView.setTextSize(20);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(0xff000000);
        // The 45 dp minimum keeps the tip area tall even for short text.
        tipView.setMinHeight(AndroidUtilities.dp(45));
        layout.addView(tipView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                32, 15, 32, 15));

        (subTipView = new TextView(context)).setText("");
        // Empty by default; setSubTipText fills it and setSubTipTextVisible can hide it.
        subTipView.setTextSize(15);
        subTipView.setGravity(Gravity.CENTER);
        subTipView.setTextColor(0xff000000);
        layout.addView(subTipView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                32, 0, 32, 15));

        DivLinView divLinView = new DivLinView(context);
        layout.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout buttonLayout;
        // A 48-high row holding both buttons and the divider between them.
        layout.addView(buttonLayout = new LinearLayout(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        (leftButton = new TextView(context)).setText("取消");
        leftButton.setTextColor(0x904D4D4D);
        leftButton.setTextSize(17);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Dismissed before the callback, so the listener runs after the dialog is closed.
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        // Width 0 with weight 1 on both buttons splits the row evenly around the divider.
        buttonLayout.addView(leftButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.0f));

        View blank = new View(context);
        blank.setBackgroundColor(0xFFE3E3E5);
        // The divider is 1 pixel wide, given as raw ViewGroup params rather than dp.
        buttonLayout.addView(blank, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        (rightButton = new TextView(context)).setTextSize(17);
        rightButton.setText("观看直播");
        rightButton.setTextColor(0xffff002a);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Same order as the left button: dismiss first, then onOkClick.
                dismiss();
                if (listener != null) {
                    listener.onOkClick();
                }

            }
        });
        buttonLayout.addView(rightButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.0f));

        return layout;
    }

    /**
     * Portrait restores the window through BaseDialog's setWindow; any other orientation sets the
     * width to ScreenUtils.getScreenHeight, the height to wrap content and centres the window.
     */
    public void changeScreechange(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setWindow();
        } else {
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ScreenUtils.getScreenHeight(mContext);
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
        }
    }

    public interface OnComfirmDialogListener {
        void onOkClick();

        void onCancle();
    }

    /**
     * Takes a CharSequence, so styled text can be passed; the other text setters take a String.
     */
    public void setTipText(CharSequence text) {
        tipView.setText(text);
    }

    public void setLeftText(String text) {
        leftButton.setText(text);
    }

    public void setRightText(String text) {
        rightButton.setText(text);
    }

    public void setLeftTextColor(int color) {
        leftButton.setTextColor(color);
    }

    public void setRightTextColor(int color) {
        rightButton.setTextColor(color);
    }

    public void setSubTipText(String text) {
        subTipView.setText(text);
    }

    public void setLeftTextTextSize(int size) {
        leftButton.setTextSize(size);
    }

    public void setRightTextTextSize(int size) {
        rightButton.setTextSize(size);
    }

    public void setSubTipTextVisible(int visible) {
        subTipView.setVisibility(visible);
    }

    /**
     * Whenever BaseDialog invokes this hook, it calls dismiss on this dialog.
     */
    @Override
    protected void onDismissed() {
        dismiss();
    }

}
