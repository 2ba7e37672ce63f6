/*
 * Two-button confirmation dialog: a title, two optional sub-tip lines, a divider, and an evenly
 * split cancel/confirm row. onCreateView builds the views and returns the root to BaseViewDialog.
 * The setters change text, color, size and visibility afterwards, so they depend on those views
 * already existing. Both buttons dismiss the dialog before notifying the listener, and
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

import www.yishanxiang.core.base.BaseViewDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ScreenUtils;

public class ConfirmDialog extends BaseViewDialog {
    private TextView leftButton;
    private TextView tipView;
    private TextView subTipView;
    private TextView sub2TipView;
    private TextView rightButton;
    /**
     * May be null; each button checks it before calling.
     */
    private OnComfirmDialogListener listener;

    public interface OnComfirmDialogListener {
        void onOkClick();

        void onCancle();
    }

    public void setOnComfirmDialogListener(OnComfirmDialogListener listener) {
        this.listener = listener;
    }

    public ConfirmDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Taps outside the dialog do not close it, so it ends through a button or an explicit
        // dismiss.
        setCanceledOnTouchOutside(false);
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        tipView = new TextView(context);
        tipView.setText("提示");
        tipView.setTextSize(19);
        tipView.setGravity(Gravity.CENTER);
        tipView.setTextColor(0xff4e4e4e);
        tipView.setMinHeight(AndroidUtilities.dp(45));
        contentLayout.addView(tipView,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 32, 20, 32, 20));

        subTipView = new TextView(context);
        // Starts empty and GONE; callers fill it with setSubTipText and show it with
        // setSubTipTextVisible.
        subTipView.setText("");
        subTipView.setTextSize(14);
        subTipView.setGravity(Gravity.CENTER);
        subTipView.setTextColor(0xffff7800);
        contentLayout.addView(subTipView,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 32, 0, 32, 0));

        sub2TipView = new TextView(context);
        // Fixed warning text (closing the live stream ends it), shown only when
        // setSub2TipTextVisible makes it visible.
        sub2TipView.setText("(关闭直播将会结束直播)");
        sub2TipView.setTextSize(14);
        sub2TipView.setGravity(Gravity.CENTER);
        sub2TipView.setTextColor(0xffff002c);
        contentLayout.addView(sub2TipView,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 32, 0, 32, 15));

        // Both sub-tips are hidden by default; callers pass View.VISIBLE or View.GONE to the
        // visibility setters.
        subTipView.setVisibility(View.GONE);
        sub2TipView.setVisibility(View.GONE);

        DivLinView div = new DivLinView(context);
        contentLayout.addView(div, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout buttonLayout = new LinearLayout(context);
        contentLayout.addView(buttonLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        leftButton = new TextView(context);
        leftButton.setText("取消");
        // An alpha of 0x90 makes this a semi-transparent grey, so cancel looks weaker than the red
        // confirm.
        leftButton.setTextColor(0x904d4d4d);
        leftButton.setTextSize(17);
        leftButton.setGravity(Gravity.CENTER);
        leftButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 取消
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }

            }
        });
        // Width 0 with weight 1 on both buttons splits the row equally on either side of the 1px
        // divider view.
        buttonLayout.addView(leftButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.0f));

        View middleView = new View(context);
        middleView.setBackgroundColor(0xffe3e3e5);
        // Plain LayoutParams with no weight keep the divider at a fixed 1px width between the two
        // weighted buttons.
        buttonLayout.addView(middleView, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        rightButton = new TextView(context);
        rightButton.setTextSize(17);
        rightButton.setText("确定");
        rightButton.setTextColor(0xffff002c);
        rightButton.setGravity(Gravity.CENTER);
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 确定
                dismiss();
                if (listener != null) {
                    listener.onOkClick();

                }

            }
        });
        buttonLayout.addView(rightButton, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.0f));
        return contentLayout;
    }


    /**
     * work is compared with Configuration's orientation constants. Portrait falls back to
     * setWindow; any other value, including landscape, sets the window width to
     * ScreenUtils.getScreenHeight, wraps the height and centers the window. getWindow must return
     * a window here, so the dialog has to exist first.
     */
    public void changeScreechange(int work) {
        if (work == Configuration.ORIENTATION_PORTRAIT) {
            setWindow();
        } else {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
            layoutParams.width = ScreenUtils.getScreenHeight(mContext);
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(layoutParams);
        }
    }

    /**
     * The CharSequence overload keeps styled spans; the String overload takes plain text.
     */
    public void setTipText(CharSequence tip) {
        tipView.setText(tip);
    }

    public void setTipText(String tip) {
        tipView.setText(tip);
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

    public void setLeftTextTextSize(int textSize) {
        leftButton.setTextSize(textSize);
    }

    public void setRightTextTextSize(int textSize) {
        rightButton.setTextSize(textSize);
    }

    public void setSubTipTextVisible(int visible) {
        subTipView.setVisibility(visible);
    }

    public void setSub2TipTextVisible(int visible) {
        sub2TipView.setVisibility(visible);
    }

    /**
     * Routes the base class's dismissal hook into dismiss().
     */
    @Override
    protected void onDismissed() {
        dismiss();
    }
}
