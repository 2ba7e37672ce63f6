/*
 * Shows a non-cancelable agreement dialog with a bold title bar, a fixed-height scrolling text
 * area and a confirm button that starts grey and disabled. onCreate builds the views, and
 * setContentText must be called after it, because it fills the text and wires the checks that
 * unlock the button. The button is enabled in two cases: the text turns out shorter than the
 * scroll area once layout is done, or the user scrolls until the bottom of the text is visible. A
 * click on the enabled button is forwarded to the OnClassPactonClick listener if one is set.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassPactDialog extends BaseDialog {

    /**
     * Callback fired when the user presses the confirm button after it has been enabled.
     */
    public interface OnClassPactonClick {
        void ableNotice();
    }

    private OnClassPactonClick clickListener;
    private TextView content;
    private Context context;
    private Button confirmButton;
    private CusScrollView scrollView;

    public ClassPactDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        this.context = mContext;
        // With cancel turned off, the back key does not close the dialog, so leaving goes through
        // the confirm path.
        setCancelable(false);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(linearLayout, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.WHITE);
        setContentView(linearLayout);
        TextView titleTv = new TextView(context);
        titleTv.setText("《星河课堂班级制度》");
        titleTv.setTextColor(Color.BLACK);
        titleTv.setTextSize(16);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setTypeface(titleTv.getTypeface(), Typeface.BOLD);
        titleTv.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        AndroidUtilities.setCornerBackground(titleTv, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.parseColor("#F2F2F2"));
        linearLayout.addView(titleTv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        scrollView = new CusScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        // The text scrolls inside this fixed-height box (125 passed to LayoutHelper), which is
        // what gives the scroll-to-bottom check something to measure.
        linearLayout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 125));
        LinearLayout vLayout = new LinearLayout(context);
        scrollView.addView(vLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#4e4e4e"));
        content.setTextScaleX(1.1f);
        content.setLineSpacing(0, 1.4f);
        content.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), 0);
        // This replaces the grey color set a few lines above, so the text is drawn black.
        content.setTextColor(Color.BLACK);
        content.setGravity(Gravity.LEFT);
        vLayout.addView(content, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        confirmButton = new Button(context);
        confirmButton.setText("请上滑看完本条款再同意");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        // Besides disabling the button, this paints its grey rounded background, which setEnabled
        // alone does not do.
        updateConfirmState(false);
        linearLayout.addView(confirmButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 50, Gravity.CENTER_HORIZONTAL, 20, 0, 20, 20));
    }

    private void onConfirmClick(View v) {
        if (clickListener == null) return;
        clickListener.ableNotice();
    }

    /**
     * Needs onCreate to have run, since content, scrollView and confirmButton are created there;
     * child 0 of the scroll view is the vLayout wrapper around the text.
     */
    public void setContentText(String course) {
        content.setText(course);
        View childAt = scrollView.getChildAt(0);
        if (childAt == null) return;
        // Posting defers the check until after layout, when getHeight returns real sizes instead
        // of 0. For example, a 300px scroll area holding a 200px wrapper gives 300 > 200, so the
        // button is enabled with the shorter label and no scrolling is needed.
        childAt.post(new Runnable() {
            @Override
            public void run() {
                int measuredHeight = childAt.getHeight();
                //内容不足滚动容器高度时 无需滑动即可同意
                if (scrollView.getHeight() > measuredHeight) {
                    confirmButton.setText("看完本条款再同意");
                    updateConfirmState(true);
                }
            }
        });
        scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int top, int oldTop, boolean isMaxScroll) {
                // top is the scroll offset, so top plus the visible height is the lowest visible
                // pixel. For example, with 800px of text in a 300px viewport, top = 500 gives 800
                // >= 800 and enables the button; nothing here disables it again.
                if (top + scrollView.getHeight() >= content.getMeasuredHeight()) {
                    updateConfirmState(true);
                }
            }
            @Override
            public void onComputeScroll() {

            }
        });
    }

    /**
     * The null check allows calls before onCreate has built the button. Enabled means a red
     * background, disabled a grey one, both with 18dp corners on all four sides.
     */
    private void updateConfirmState(boolean isEnable) {
        if (confirmButton == null) return;
        if (isEnable) {
            AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#D61B45"));
            confirmButton.setEnabled(true);
        } else {
            AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#CCCCCC"));
            confirmButton.setEnabled(false);
        }
    }

    public void setOnClassPactonClick(OnClassPactonClick event) {
        this.clickListener = event;
    }

}
