/*
 * Builds, entirely in code, a modal consent dialog with a title, a scrollable summary text, a line
 * holding two tappable document links, and a two-button row. Taps on a link span go through
 * textClick, which opens AgreeWebActiity with a title and address for one of the two documents.
 * The two buttons store the choice with CacheStore.saveAgreed, dismiss the dialog and then call
 * onAgree or onNoAgree on the registered OnAgreementListener. Every callback checks the single
 * listener field for null at tap time, so the listener may be set after construction.
 */
package com.pridavan.dyzx.view.student;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.activity.AgreeWebActiity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;

import www.yishanxiang.R;

/**
 * Outside touches and the back key are both disabled, so within this class only the two buttons
 * dismiss the dialog; link taps leave it open.
 */
public class AgreementDialog extends Dialog {
    /**
     * Null until setOnAgreementListener is called; each handler reads it when the tap happens, so
     * a listener set after show() still receives callbacks.
     */
    private OnAgreementListener onAgreementListener;
    public AgreementDialog(Context context, boolean isShowNotAgree) {
        super(context, R.style.ProgressDialog);
        this.setCanceledOnTouchOutside(false);
        // Sets full width, content height and centered gravity. This works before setContentView
        // because the Dialog constructor has already created the window.
        setWindow();
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setPadding(TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(8));
        AndroidUtilities.setRoundedBackground(rootLayout,7,7,7,7, Color.WHITE);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        this.setContentView(rootLayout);

        TextView textView = new TextView(context);
        textView.setTextSize(18);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        textView.setText("星辰课堂用户协议\n及隐私政策概要");
        textView.setGravity(Gravity.CENTER);
        rootLayout.addView(textView, LayoutParamsUtils.linearLayoutParamsGravity(LinearLayout.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        ScrollView scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        // The scroll area gets a fixed 350f height and a 20f top margin, so a long summary scrolls
        // inside it instead of growing the dialog.
        rootLayout.addView(scrollView,LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT, 350f,0f,20f,0f,0f));


        TextView textView2 = new TextView(context);
        textView2.setTextSize(14);
        textView2.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        textView2.setText(context.getResources().getText(R.string.agreement1));
        scrollView.addView(textView2,LayoutParamsUtils.frameLayoutParamsSize(LinearLayout.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView3 = new TextView(context);
        textView3.setTextSize(14);
        // A tap on this text view is reported through onClickAgreement, separately from the two
        // span handlers, which route through textClick.
        textView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (onAgreementListener != null){
                    onAgreementListener.onClickAgreement();
                }
            }
        });
        // The line is built as four segments in order: lead-in, first link, connector, second
        // link. Each segment's color, background and click calls come right after its setText.
        SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(context, "您可以查看完整版");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.black_text));

        spannableBuilder.setText("《星辰课堂服务用户协议》");
        spannableBuilder.setForegroundColor(0xFFF22B1A);
        spannableBuilder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        spannableBuilder.setClickSpan(new ClickableSpan() {

            @Override
            public void onClick(@NonNull View widget) {
                textClick(0);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFFF22B1A);
                ds.setUnderlineText(false);//去掉下划线
            }
        });

        spannableBuilder.setText("及");
        spannableBuilder.setForegroundColor(ContextCompat.getColor(context, R.color.black_text));

        spannableBuilder.setText("《星辰课堂隐私政策》");
        spannableBuilder.setForegroundColor(0xFFF22B1A);
        spannableBuilder.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        spannableBuilder.setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                textClick(1);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(0xFFF22B1A);
                ds.setUnderlineText(false);//去掉下划线
            }
        });
        textView3.setText(spannableBuilder.build());
        // Without LinkMovementMethod the ClickableSpan handlers never receive touches, so neither
        // document link would open.
        textView3.setMovementMethod(LinkMovementMethod.getInstance());
        rootLayout.addView(textView3,LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,0f,8f,0f,0f));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        rootLayout.addView(linearLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0f,20f,0f,0f));

        TextView textView1 = new TextView(context);
        String btnText;
        // The flag only picks the left button's label; both labels run the same handler. For
        // example, with isShowNotAgree false the second label is shown, but a tap still saves
        // false and calls onNoAgree.
        if (isShowNotAgree){
            btnText = "不同意";
        }else{
            btnText = "仅浏览";
        }
        textView1.setText(btnText);
        textView1.setTextSize(16);
        textView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // The order is save, dismiss, then callback, so onNoAgree runs after the dialog is
                // already dismissed.
                CacheStore.saveAgreed(false);
                dismiss();
                if (onAgreementListener!= null){
                    onAgreementListener.onNoAgree();
                }
            }
        });
        textView1.setGravity(Gravity.CENTER);
        textView1.setPadding(0,TrackingCodes.dpSizes.get(10),0,TrackingCodes.dpSizes.get(10));
        textView1.setBackgroundResource(R.drawable.shape_round_box_f92c1b_5);
        textView1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Width 0 with weight 1 on both buttons splits the row evenly; the second button's left
        // margin of 20 is taken out of the space before it is split.
        linearLayout.addView(textView1,LayoutParamsUtils.linearLayoutParamsWithWeight(0,LinearLayout.LayoutParams.WRAP_CONTENT,1f));

        TextView textView4 = new TextView(context);
        textView4.setText("同意");
        textView4.setTextSize(16);
        textView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Agreeing also calls CommonUtils.setAllAgreements before dismissal; the decline
                // handler has no matching call.
                CacheStore.saveAgreed(true);
                CommonUtils.setAllAgreements();
                dismiss();
                if (onAgreementListener!= null){
                    onAgreementListener.onAgree();
                }

            }
        });
        textView4.setGravity(Gravity.CENTER);
        textView4.setPadding(0,TrackingCodes.dpSizes.get(10),0,TrackingCodes.dpSizes.get(10));
        textView4.setBackgroundResource(R.drawable.shape_round_f92c1b_5);
        textView4.setTextColor(ContextCompat.getColor(context, R.color.white));
        linearLayout.addView(textView4,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0,LinearLayout.LayoutParams.WRAP_CONTENT, 1f,20,0,0,0));
    }
    /**
     * Left empty so the back key cannot close the dialog without a choice.
     */
    @Override
    public void onBackPressed() {
    }
    /**
     * Position 0 opens the user agreement page and 1 the privacy page, each titled from a string
     * resource; any other value does nothing. A repeat tap judged rapid by
     * ActivityStack.isRapidClick returns before any Intent is built, so a double tap does not open
     * two pages.
     */
    private void textClick(int position) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle extras = new Bundle();
        switch (position) {
            case 0:
                Intent intent = new Intent(getContext(), AgreeWebActiity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.login_use_agreement));
                intent.putExtra("url", "https://agreement.example/sharepage/page14.html?agreementKey=XY_Register_Contracts_Notice");
                getContext().startActivity(intent);
                break;
            case 1:
                intent = new Intent(getContext(), AgreeWebActiity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.login_privacy_agreement));
                intent.putExtra("url", "https://agreement.example/sharepage/page14.html?agreementKey=XY_Privacy_Protoco_Notice");
                getContext().startActivity(intent);
                break;
        }
    }

    public void setOnAgreementListener(OnAgreementListener onAgreementListener) {
        this.onAgreementListener = onAgreementListener;
    }

    /**
     * onClickAgreement fires for a tap on the link line; onAgree and onNoAgree fire after the
     * matching button has saved the choice and dismissed the dialog.
     */
    public interface OnAgreementListener {
        void onClickAgreement();
        void onAgree();
        void onNoAgree();
    }

    /**
     * Public, but already called from the constructor; calling it again only reapplies the same
     * width, height and gravity.
     */
    public void setWindow() {
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
    }

}
