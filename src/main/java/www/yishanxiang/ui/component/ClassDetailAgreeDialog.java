/*
 * Shows an agreement dialog: a title bar with a close icon, a scroll area of fixed height holding
 * a WebView filled by setData, and an agree button laid over that area's bottom. The button starts
 * grey and disabled; when CustomScrollView reports a scroll to the end it turns red and becomes
 * enabled, and tapping it dismisses the dialog and then calls OnOkListener.ok. setJoinState hides
 * the button when the state is 1 and otherwise shows it with a fresh grey background, leaving its
 * enabled state as it was. All views are built in onCreate, so setData and setJoinState need that
 * to have run first.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.CustomScrollView;

public class ClassDetailAgreeDialog extends CustomDialog {
    private Context activity;
    private OnOkListener okListener;
    private TextView    textView;
    private WebView webView;
    private TextView title;
    /**
     * Shared with the scroll listener, which recolours whatever drawable this field holds at that
     * moment; setJoinState may replace it.
     */
    private GradientDrawable backgroundDrawable;

    public void setData(String text) {
        // Loads the string as UTF-8 HTML with no base URL; webView is null until onCreate has run.
        webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);
    }

    public void setJoinState(int joinState) {
        // State 1 hides the agree button entirely.
        if (joinState == 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setCornerRadius(AndroidUtilities.dp(20f));
            textView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(8), AndroidUtilities.dp(20), AndroidUtilities.dp(8));
            backgroundDrawable.setColor(0xffcccccc);
            textView.setBackground(backgroundDrawable);
        }
    }

    public interface OnOkListener {
        void ok();
    }

    public void setOnOkListener(OnOkListener onOkListener) {
        this.okListener = onOkListener;
    }

    public ClassDetailAgreeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        // mContext comes from CustomDialog and is used for every view built here.
        activity = mContext;
        LinearLayout background = new LinearLayout(activity);
        background.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(background, AndroidUtilities.dp(5), AndroidUtilities.dp(5),
                AndroidUtilities.dp(0), AndroidUtilities.dp(0), 0xfff2f2f2);
        setContentView(background);
        FrameLayout topText = new FrameLayout(activity);
        background.addView(topText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        title = new TextView(activity);
        title.setTypeface(AppFonts.titleTypeface);
        title.setTextColor(0xff000000);
        title.setTextSize(16f);
        title.setText("《示例课堂班级制度》");
        topText.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 15f, 15f, 0, 15f));

        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.mipmap.close);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        topText.addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 15f, 15f, 15));
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        FrameLayout layout = new FrameLayout(activity);
        // Frame of fixed height that layers the agree button over the bottom of the scroll view.
        background.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 450));

        CustomScrollView scrollView = new CustomScrollView(activity);
        scrollView.setBackgroundColor(0xffffffff);
        layout.addView(scrollView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 450));

        LinearLayout textViewLayout = new LinearLayout(activity);
        textViewLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(textViewLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        webView = new WebView(activity);
        // JavaScript in the loaded HTML is allowed to run.
        webView.getSettings().setJavaScriptEnabled(true);
        textViewLayout.addView(webView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 13f, 10f, 13f, 50f));

        textView = new TextView(activity);
        textView.setTextSize(20f);
        textView.setTextColor(0xffffffff);
        textView.setGravity(Gravity.CENTER);
        textView.setText("请上滑看完本条款再同意");
        layout.addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER |
                Gravity.BOTTOM, 15f, 15f, 15f, 15f));
        backgroundDrawable = new GradientDrawable();
        textView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(8), AndroidUtilities.dp(20), AndroidUtilities.dp(8));
        backgroundDrawable.setColor(0xffcccccc);
        // Stays disabled until onScrollToEnd fires, so the click listener cannot run before the
        // end of the text is reached.
        textView.setEnabled(false);
        textView.setBackground(backgroundDrawable);
        backgroundDrawable.setCornerRadius(AndroidUtilities.dp(20f));
        scrollView.setOnScrollChangeListener(new CustomScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollToEnd() {
                // Recolours the shared drawable and sets it again so the change shows; this runs
                // on every scroll to the end, and the empty onScrollToStart leaves the button
                // enabled once it has been enabled.
                backgroundDrawable.setColor(0xfff12653);
                textView.setBackground(backgroundDrawable);
                textView.setEnabled(true);
            }

            @Override
            public void onScrollToStart() {

            }
        });

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is told of the agreement.
                dismiss();
                if (okListener != null) {
                    okListener.ok();
                }
            }
        });
        setCanceledOnTouchOutside(false);
        // Clears the background of the parent that setContentView attached the layout to, so the
        // rounded corners show; a null parent or failed cast is only printed.
        try {
            ((ViewGroup) background.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
