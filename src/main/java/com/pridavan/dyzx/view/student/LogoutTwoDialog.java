/*
 * Builds, in code, a modal notice that the account cannot be cancelled for now. It lays a
 * decorative image over a rounded white card that holds an intro line, a reason text filled in by
 * the caller, an explanation and two buttons. This class never sets the public title field's text,
 * so it stays empty until the caller sets it. Back presses and outside taps are ignored, and each
 * button dismisses the dialog before notifying the optional listener.
 */
package com.pridavan.dyzx.view.student;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

public class LogoutTwoDialog extends Dialog {
    /**
     * Stays null until setOnAgreementListener is called; both click handlers check for null before
     * using it.
     */
    private OnAgreementListener onAgreementListener;

    /**
     * Here the contact-support button fires onNoAgree and the think-again button fires onAgree.
     */
    public interface OnAgreementListener {
        void onAgree();

        void onNoAgree();

        void onClickAgreement();
    }

    /**
     * Public so the caller can supply the reason text that appears between the intro line and the
     * explanation; this class only styles it.
     */
    public TextView title;

    public void setOnAgreementListener(OnAgreementListener onAgreementListener) {
        this.onAgreementListener = onAgreementListener;
    }

    /**
     * No call to super, so the back key never cancels the dialog; along with
     * setCanceledOnTouchOutside(false), only the buttons close it.
     */
    @Override
    public void onBackPressed() {
    }


    public LogoutTwoDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setCanceledOnTouchOutside(false);
        // Sets full width, content height and centered gravity on the window before any content
        // exists.
        setWindow();


        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayout.setLayoutParams(layoutParams);

        ImageView closeImage = new ImageView(context);
        closeImage.setId(R.id.iv_main_close);
        RelativeLayout.LayoutParams closeImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeImage.setLayoutParams(closeImageParams);
        closeImage.setImageResource(R.mipmap.logout_bg);
        // CENTER_CROP fills the full-width bounds of the image and crops whatever overflows,
        // keeping the aspect ratio.
        closeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);


        LinearLayout ll = new LinearLayout(context);
        ll.setPadding(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(8));

        // White rounded background with the same radius on every corner.
        AndroidUtilities.setRoundBackground(ll, 7, 7, 7, 7, 0xFFFFFFFF);
        ll.setOrientation(LinearLayout.VERTICAL);

        relativeLayout.addView(ll);

        setContentView(relativeLayout);
        // Added after the card, so the image draws on top of it. Neither child has positioning
        // rules, so both start at the top-left and the image overlaps the top of the card.
        relativeLayout.addView(closeImage);


        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        layout.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5));
        ll.addView(layout, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        TextView title1 = new TextView(context);
        title1.setTextSize(16);
        title1.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
        title1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title1.setText("我们发现您的账号");

        // The intro line is left-aligned inside the full-width header.
        layout.addView(title1, LayoutParamsUtils.linearGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.LEFT));

        LinearLayout laylout = new LinearLayout(context);
        laylout.setOrientation(LinearLayout.VERTICAL);
        // Top padding of dpInPixels 20 separates the caller-filled reason from the intro line.
        laylout.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(5), 0);
        layout.addView(laylout, LayoutParamsUtils.viewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextSize(14);
        title.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Bold at size 14, in the same black text color as the rest of the body.
        laylout.addView(title, LayoutParamsUtils.viewSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView content2 = new TextView(context);
        content2.setTextSize(14);

        SpannableBuilderUtil.SpannableBuilder msg3 = SpannableBuilderUtil.newBuilder(context, "因此该账号暂时无法申请注销，有疑问请联系客服人员。");
        msg3.setForegroundColor(ContextCompat.getColor(context, R.color.black));
        msg3.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        content2.setText(msg3.build());
        // LinkMovementMethod lets any clickable spans in the explanation react to taps.
        content2.setMovementMethod(LinkMovementMethod.getInstance());

        ll.addView(content2, LayoutParamsUtils.linearMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 0, 0));


        LinearLayout t_layout = new LinearLayout(context);
        t_layout.setOrientation(LinearLayout.HORIZONTAL);
        // The button row has margins of 12 on each side, 20 above and 24 below.
        ll.addView(t_layout, LayoutParamsUtils.linearMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12.0f, 20.0f, 12.0f, 24.0f));

        TextView yes = new TextView(context);
        // The "contact support" button, on a light pink rounded background, on the left of the
        // row.
        yes.setText("联系客服");
        yes.setTextSize(16);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Dismisses before notifying, so the listener runs while the dialog is already
                // closing.
                dismiss();
                if (onAgreementListener != null) {
                    onAgreementListener.onNoAgree();
                }
            }
        });
        yes.setGravity(Gravity.CENTER);
        yes.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        yes.setBackgroundResource(R.drawable.shape_round_color_fdebe6_50);
        yes.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Width 0 with weight 1 on both buttons splits the row equally.
        t_layout.addView(yes, LayoutParamsUtils.linearWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

        TextView no = new TextView(context);
        no.setText("再想想");
        no.setTextSize(16);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The "think again" button uses the same order: dismiss, then the null-checked
                // onAgree.
                dismiss();
                if (onAgreementListener != null) {
                    onAgreementListener.onAgree();
                }
            }
        });
        no.setGravity(Gravity.CENTER);
        no.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        no.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        no.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Same weight as the first button, with a left margin of 20 as the gap between them.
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
        // getWindow() already exists after construction, which is why the constructor can call
        // this before setting content.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
