/*
 * Builds, entirely in code, a modal account-cancellation dialog: a header with the cached user's
 * mobile number, a bold heading, a fixed-height scrolling block of terms, a red consent line and a
 * row of two buttons. The constructor sizes the window first, then sets the outer vertical card as
 * the content view and nests every other view inside it. Back presses and outside taps are both
 * ignored, so only a button closes the dialog. Each button dismisses first and then notifies the
 * listener registered through setOnAgreementListener; with no listener set, a button just closes
 * the dialog.
 */
package com.pridavan.dyzx.view.student;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

public class LogoutDialog extends Dialog {
    /**
     * Stays null until setOnAgreementListener is called, and both click handlers check for null
     * before using it.
     */
    private OnAgreementListener onAgreementListener;

    /**
     * In the shown code the apply-for-cancellation button fires onNoAgree and the think-again
     * button fires onAgree.
     */
    public interface OnAgreementListener {
        void onAgree();

        void onNoAgree();

        void onClickAgreement();
    }

    /**
     * The click handlers read the field at click time, so it can be set before or after show() and
     * the latest listener set is the one notified.
     */
    public void setOnAgreementListener(OnAgreementListener onAgreementListener) {
        this.onAgreementListener = onAgreementListener;
    }

    /**
     * Left empty and does not call super, so the back key never cancels the dialog; together with
     * setCanceledOnTouchOutside(false), the two buttons are the only way to close it.
     */
    @Override
    public void onBackPressed() {
    }


    public LogoutDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setCanceledOnTouchOutside(false);
        // Runs before any content is set and changes only the window's layout attributes.
        setWindow();

        LinearLayout ll = new LinearLayout(context);
        // Outer card padding uses dpInPixels values of 15 on the left and right, 20 on top and 8
        // at the bottom.
        ll.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8));


        // Gives the card a white background with the same corner radius on all four corners.
        AndroidUtilities.setRoundBackground(ll, 7, 7, 7, 7, 0xFFFFFFFF);
        ll.setOrientation(LinearLayout.VERTICAL);
        // The outer card is the whole content view, and every later view is added to it or to one
        // of its descendants.
        setContentView(ll);


        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundResource(R.drawable.shape_edt_gray_bg);
        layout.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        // This header box
        // spans the full width and wraps its height.
        ll.addView(layout, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView title1 = new TextView(context);
        title1.setTextSize(16);
        title1.setTextColor(ContextCompat.getColor(context, R.color.color_f22b1a));
        title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The header's first line shows, in red, the mobile number from the cached user info.
        title1.setText(CacheStore.getUserInfo().getMobile());
        title1.setGravity(Gravity.CENTER);

        layout.addView(title1, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView title = new TextView(context);
        title.setTextSize(16);
        title.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText("注销账号");
        title.setGravity(Gravity.CENTER);
        layout.addView(title, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView content = new TextView(context);
        content.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        content.setTextSize(17);
        content.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        content.setText("注销账号说明");
        content.setGravity(Gravity.CENTER);
        // The heading sits below the gray header box, centered horizontally, with vertical padding
        // from dpInPixels 15 on both sides.
        ll.addView(content, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(true);
        // The scrollbar thumb and track drawable setters exist only from Android 10 (API 29);
        // older versions keep the default scrollbar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            scrollView.setVerticalScrollbarThumbDrawable(context.getDrawable(R.drawable.red_round_white));
            scrollView.setVerticalScrollbarTrackDrawable(context.getDrawable(R.drawable.shape_edt_gray_bg));
        }
        // A fixed height of dpInPixels 100 caps the terms area, so longer terms scroll inside it
        // instead of making the dialog taller.
        ll.addView(scrollView, LayoutParamsUtils.linearSize(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(100)));

        LinearLayout lay = new LinearLayout(context);
        lay.setOrientation(LinearLayout.VERTICAL);
        lay.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        // A ScrollView takes a single child, so the intro text and the agreement text are stacked
        // inside this inner vertical layout.
        scrollView.addView(lay, LayoutParamsUtils.viewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        TextView title_content = new TextView(context);
        title_content.setTextSize(14);
        title_content.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        title_content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title_content.setText("账号注销是不可恢复的操作，请您仔细考虑，谨慎操作，操作前请确认您账号相关的所有服务均已妥善处理，并务必审慎阅读、充分理解以下内容。如您有任何疑问、意见和建议，可通过拨打示例课堂官方客服：400-000-0000进行咨询，示例课堂将给予您必要的协助。");
        lay.addView(title_content, LayoutParamsUtils.viewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView tv_agreement = new TextView(context);
        tv_agreement.setTextSize(14);
        tv_agreement.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        // getText keeps any styling markup in the string resource, which getString would drop.
        tv_agreement.setText(context.getResources().getText(R.string.logout_agreement));
        lay.addView(tv_agreement, LayoutParamsUtils.viewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content2 = new TextView(context);
        content2.setTextSize(14);

        SpannableBuilderUtil.SpannableBuilder msg3 = SpannableBuilderUtil.newBuilder(context, "点击“申请注销”后代表您知晓并同意以上内容。");
        msg3.setForegroundColor(ContextCompat.getColor(context, R.color.color_f22b1a));
        msg3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        content2.setText(msg3.build());
        // LinkMovementMethod lets any clickable spans in the consent text respond to taps.
        content2.setMovementMethod(LinkMovementMethod.getInstance());

        // The consent line goes directly into the outer card, below the scroll area, with a top
        // margin of 8.
        ll.addView(content2, LayoutParamsUtils.linearMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));


        LinearLayout t_layout = new LinearLayout(context);
        t_layout.setOrientation(LinearLayout.HORIZONTAL);
        ll.addView(t_layout, LayoutParamsUtils.linearMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 20, 0, 0));

        // The "apply for cancellation" button, outlined in red on the left of the row.
        TextView yes = new TextView(context);
        yes.setText("申请注销");
        yes.setTextSize(16);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Dismisses before calling the listener, so the dialog is already closing when the
                // callback runs.
                dismiss();
                if (onAgreementListener != null) {
                    onAgreementListener.onNoAgree();
                }
            }
        });
        yes.setGravity(Gravity.CENTER);
        yes.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        yes.setBackgroundResource(R.drawable.shape_round_box_f92c1b_5);
        yes.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Width 0 with weight 1 on both buttons splits the row's width equally between them.
        t_layout.addView(yes, LayoutParamsUtils.linearWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));


        TextView no = new TextView(context);
        no.setText("再想想");
        no.setTextSize(16);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The "think again" button follows the same order: dismiss, then the null-checked
                // callback.
                dismiss();
                if (onAgreementListener != null) {
                    onAgreementListener.onAgree();
                }
            }
        });
        no.setGravity(Gravity.CENTER);
        no.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        no.setBackgroundResource(R.drawable.shape_round_f92c1b_5);
        no.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Same equal weight as the first button, plus a left margin of 20 to separate the two.
        t_layout.addView(no, LayoutParamsUtils.linearWeightMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f, 20, 0, 0, 0));

    }

    private void textClick(int p) {
        if (ActivityStack.isFastClick()) return;
        Bundle bundle = new Bundle();
        switch (p) {
            case 0:
                bundle.putString("title", getContext().getResources().getString(R.string.login_use_agreement));
                bundle.putString("url", "https://docs.example/sharepage/page14.html?agreementKey=XY_Register_Contracts_Notice");
                RouteNavigator.navigate(getContext(), "0", "/activity/x5web", bundle, "0");
                break;
            case 1:
                bundle.putString("title", getContext().getResources().getString(R.string.login_privacy_agreement));
                bundle.putString("url", "https://docs.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice");
                RouteNavigator.navigate(getContext(), "0", "/activity/x5web", bundle, "0");

                break;
        }
    }

    /**
     * 设置弹出框属性
     */
    public void setWindow() {
        // getWindow() is available once the Dialog is constructed, which is why the constructor
        // can call this before setContentView.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Full width and content height, so the window's width is fixed while its height follows
        // the card.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
