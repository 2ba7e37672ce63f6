/*
 * Shows an agreement in a dialog that can be cancelled. The dialog has a title bar with a close
 * mark, HTML content inside a fixed-height scroll area, and an agree button. setContentText loads
 * the HTML and disables the button. When the loaded content is laid out with a new height,
 * checkScrollToBottom enables the button if everything fits. Otherwise it installs a scroll
 * listener that enables the button only while the view is scrolled to the end. An agree click only
 * forwards to the listener's ableNotice and does not dismiss the dialog.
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

public class FamilySeatDialog extends BaseDialog {
    public interface OnClassPactonClick {
        void ableNotice();
    }
    private Context context;
    private TextView title;
    private CusScrollView scrollView;
    private WebViewEx contentView;
    private Button agreeButton;
    /**
     * Set through setOnClassPactonClick; while it is null, agree clicks do nothing.
     */
    private ClassPactDialog.OnClassPactonClick clickListener;


    public FamilySeatDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        context = mContext;
        setCancelable(true);
        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(ll, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, 0xffffffff);
        setContentView(ll);
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setCornerBackground(topLayout, AndroidUtilities.dp(8), AndroidUtilities.dp(8), 0, 0, Color.parseColor("#F2F2F2"));
        ll.addView(topLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        title = new TextView(context);
        title.setText("在线选座协议");
        title.setTextColor(0xff000000);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTypeface(title.getTypeface(), Typeface.BOLD);
        title.setPadding(AndroidUtilities.dp(12),AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        topLayout.addView(title, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(0xff000000);
        close.setTextSize(16);
        close.setGravity(Gravity.CENTER_VERTICAL);
        close.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        close.setOnClickListener(this::onCloseClick);
        topLayout.addView(close, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0.0f, 0.0f, 15.0f, 0.0f));

        scrollView = new CusScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        // The fixed height 125 means longer content has to be scrolled before agreeing is allowed.
        ll.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 125));


        LinearLayout scrollViewLL = new LinearLayout(context);

        scrollView.addView(scrollViewLL, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        contentView = new WebViewEx(context);
        contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Runs only for a nonzero height that differs from the previous one, so repeated
            // layouts at the same size do not re-run the check.
            if (bottom - top > 0 && bottom - top != oldBottom - oldTop) checkScrollToBottom();
        });
        scrollViewLL.addView(contentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        agreeButton = new Button(context);
        agreeButton.setText("阅读并同意此协议");
        agreeButton.setTextColor(Color.WHITE);
        agreeButton.setEnabled(false);
        agreeButton.setOnClickListener(this::onAgreeClick);
        // Also applies the grey background; setEnabled alone above leaves the button without its
        // styled disabled background.
        setAgreeEnabled(false);
        ll.addView(agreeButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 50, Gravity.CENTER_HORIZONTAL, 20, 0, 20, 20));
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onAgreeClick(View view) {
        // The dialog stays open; closing it after agreement is left to the listener.
        if (clickListener == null) return;
        clickListener.ableNotice();
    }

    /**
     * contentView is created in onCreate, so this needs onCreate to have run first.
     */
    public  void setContentText(String text) {
        contentView.loadDataWithBaseURL(null,text, "text/html", "utf-8",null);
        // The check runs once the loaded content has been laid out with its new height.
        setAgreeEnabled(false);
    }

    /**
     * The first callback argument is used as the scroll offset. For example, with a scroll height
     * of 300 and content of 800, an offset of 500 enables the button, and scrolling back to 400
     * disables it again.
     */
    private void checkScrollToBottom() {
        if (scrollView.getHeight() >= contentView.getMeasuredHeight()) {
            setAgreeEnabled(true);
        } else {
            scrollView.setOnScrollChangeListener(new CusScrollView.OnScrollChangeListener() {
                @Override
                public void onChange(int l, int t, boolean stop) {
                    if (l + scrollView.getHeight() >= contentView.getMeasuredHeight()) {
                        setAgreeEnabled(true);
                    } else {
                        setAgreeEnabled(false);
                    }
                }


                @Override
                public void onComputeScroll() {

                }


            });
        }
    }

    private void setAgreeEnabled(boolean enable) {
        // The guard covers calls made before onCreate has created the button.
        if (agreeButton == null) return;
        if (enable) {
            // Enabled uses the #D61B45 background and disabled uses #CCCCCC; both have 18dp
            // corners.
            AndroidUtilities.setCornerBackground(agreeButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#D61B45"));
            agreeButton.setEnabled(true);
        } else {
            AndroidUtilities.setCornerBackground(agreeButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#CCCCCC"));
            agreeButton.setEnabled(false);
        }
    }

    public void setOnClassPactonClick(ClassPactDialog.OnClassPactonClick onClassPactonClick){
        this.clickListener = onClassPactonClick;
    }

    /**
     * Replaces the default title; title is created in onCreate, so this needs onCreate to have run
     * first.
     */
    public void setTitleText(String titleStr){
        title.setText(titleStr);
    }

}
