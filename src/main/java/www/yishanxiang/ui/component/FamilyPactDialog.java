package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class FamilyPactDialog extends BaseDialog {
    /**
     * Starts true to match the checked image and enabled red button that onCreate sets up.
     */
    private boolean isChecked = true;//是否选中
    private CusScrollView scrollView;
    private WebViewEx webView;
    private Button confirmButton;
    private TextView title;
    private Context context;
    /**
     * Typed as ClassPactDialog.OnClassPactonClick, a different type from the interface nested in
     * this class; setOnClassPactonClick accepts only that type.
     */
    private ClassPactDialog.OnClassPactonClick clickListener;

    public FamilyPactDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // Copies the base dialog's mContext into the local context field before any view is built
        // from it.
        this.context=mContext;
        // With cancel turned off, the back key does not dismiss the dialog, and there is no close
        // control in this layout.
        setCancelable(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(root,AndroidUtilities.dp(8),AndroidUtilities.dp(8),0,0, Color.WHITE);
        setContentView(root);
        title = new TextView(context);
        title.setText("《家庭学习包使用协议》");
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setTypeface(title.getTypeface(),Typeface.BOLD);
        title.setPadding(AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0, AndroidUtilities.dp(12));
        AndroidUtilities.setCornerBackground(title,AndroidUtilities.dp(8),AndroidUtilities.dp(8),0,0, Color.parseColor("#F2F2F2"));
        root.addView(title,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        scrollView = new CusScrollView(context);
        scrollView.setBackgroundColor(Color.WHITE);
        // Zero height with weight 1 makes the scroll area take whatever height is left between the
        // title and the footer, so the checkbox row and button stay on screen.
        root.addView(scrollView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,0,1f));

        LinearLayout contentLayout = new LinearLayout(context);
        scrollView.addView(contentLayout,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        webView = new WebViewEx(context);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentLayout.addView(webView,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // 已阅读确认
        LinearLayout llMustRead = new LinearLayout(mContext);
        llMustRead.setOrientation(LinearLayout.HORIZONTAL);
        llMustRead.setGravity(Gravity.CENTER_HORIZONTAL);
        root.addView(llMustRead, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0, 10, 0,10));
        TextView tvSelect = new TextView(mContext);
        tvSelect.setText("");
        tvSelect.setTextSize(12);
        tvSelect.setTextColor(Color.BLACK);
        tvSelect.setBackgroundResource(R.mipmap.shop_checked);
        // Each tap flips isChecked, swaps the checked and unchecked images, and passes the new
        // state on, so unchecking greys out and disables the confirm button.
        tvSelect.setOnClickListener(v -> {
            isChecked = !isChecked;
            if (isChecked){
                tvSelect.setBackgroundResource(R.mipmap.shop_checked);
            } else {
                tvSelect.setBackgroundResource(R.drawable.seat_uncheck);
            }
            updateButtonState(isChecked);
        });
        llMustRead.addView(tvSelect, LayoutHelper.createLinear(17, 17));

        TextView tvMore = new TextView(mContext);
        tvMore.setTextSize(12);
        tvMore.setTextColor(Color.BLACK);
        tvMore.setText("我已阅读并知晓以上说明");
        // Tapping the label forwards to the checkbox, so both toggle the same state through one
        // code path.
        tvMore.setOnClickListener(v -> tvSelect.performClick());
        llMustRead.addView(tvMore, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 4, 0, 0, 0));

        confirmButton = new Button(context);
        confirmButton.setText("继续激活");
        confirmButton.setTextColor(Color.WHITE);
        confirmButton.setEnabled(true);
        confirmButton.setOnClickListener(v->onConfirmClick(v));
        // By now confirmButton is assigned, so the null guard in updateButtonState passes and the
        // red rounded background is applied.
        updateButtonState(true);

        root.addView(confirmButton,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,50,Gravity.CENTER_HORIZONTAL,20,0,20,20));
    }

    private void onConfirmClick(View view) {
        // Without a listener the click does nothing; with one, the dialog is not dismissed here
        // either.
        if (clickListener == null) return;
        clickListener.ableNotice();
    }

    public void setContentText(String name){
        // Loads the given string as HTML with UTF-8 encoding and no base URL.
        webView.loadDataWithBaseURL(null,name, "text/html", "utf-8", null);
    }

    /**
     * Both states use 18dp rounded corners: enabled uses red #D61B45, and disabled uses gray
     * #CCCCCC and blocks clicks.
     */
    private void updateButtonState(boolean enable) {
        if (confirmButton == null) return;
        if (enable) {
            AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#D61B45"));
            confirmButton.setEnabled(true);
        } else {
            AndroidUtilities.setCornerBackground(confirmButton, AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), AndroidUtilities.dp(18), Color.parseColor("#CCCCCC"));
            confirmButton.setEnabled(false);
        }
    }

    public void setOnClassPactonClick(ClassPactDialog.OnClassPactonClick listener) {
        this.clickListener = listener;
    }

    public void setTitleText(String str) {
        title.setText(str);
    }

    public interface OnClassPactonClick {
        void ableNotice();
    }
}
