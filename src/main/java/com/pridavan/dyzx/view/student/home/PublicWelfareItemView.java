/*
 * Builds a fixed-height card entirely in code: a cover image with a column of white text drawn
 * over it, plus a bottom bar holding a sign-up button and a count label. The constructor stores
 * the context and calls init, which creates every child. Children are added in drawing order
 * (cover, then text column, then bottom bar), so each later one paints on top of the cover.
 * Children that callers fill in later carry resource ids (cover, title, time, address, sign-up and
 * count), so a holder can find them with findViewById after construction.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class PublicWelfareItemView extends RelativeLayout {

    /**
     * Kept only so init can create children and read resources. It is assigned before init runs
     * because init uses it on its first line.
     */
    private Context context;

    public PublicWelfareItemView(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        // The height keeps a 342 to 142 width-to-height ratio, applied to the screen width minus
        // the dp2px value for 30. Multiplying before dividing keeps precision in integer math. For
        // example, a 1080 screen width and a dp2px result of 90 give 990 * 142 = 140580, and
        // 140580 / 342 truncates to 411.
        int height = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 30)) * 142 / 342;
        // These are FrameLayout params, so the side margins below take effect when the card sits
        // in a FrameLayout parent. The height is the fixed value just computed, not wrapped
        // content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        setLayoutParams(layoutParams);

        // Added first and given no RelativeLayout rules, so it fills the card from the top-left
        // corner and lies beneath everything added after it.
        RoundedImagView homeCOurse = new RoundedImagView(context);
        homeCOurse.setId(R.id.iv_public_welfare_cover);
        homeCOurse.setScaleType(ImageView.ScaleType.CENTER_CROP);
        homeCOurse.setCornerRadius(4);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        homeCOurse.setLayoutParams(layoutParams1);
        addView(homeCOurse);

        // Also has no rules, so it overlaps the cover across the whole card. Its side padding
        // keeps the labels inset from the image edges.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        linearLayout.setLayoutParams(layoutParams2);
        addView(linearLayout);

        // A fixed-size badge with a background image and a centered label; it is the first row of
        // the column.
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(58), TrackingCodes.dpInPixels.get(20));
        textView.setLayoutParams(layoutParams3);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setTextSize(10);
        textView.setBackgroundResource(R.mipmap.publicwelfare_top_bg);
        textView.setText(R.string.public_welfare_class);
        textView.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);

        // The title is left empty here and is set through tv_public_welfare_title. One line with
        // an end ellipsis stops a long title from pushing the time and address rows down.
        TextView homeActivityTitle = new TextView(context);
        homeActivityTitle.setId(R.id.tv_public_welfare_title);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(10);
        homeActivityTitle.setLayoutParams(layoutParams4);
        homeActivityTitle.setTextColor(getResources().getColor(R.color.white));
        homeActivityTitle.setMaxLines(1);
        homeActivityTitle.setEllipsize(TextUtils.TruncateAt.END);
        homeActivityTitle.setTextSize(20);
        homeActivityTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.publicwelfare_icon), null, null, null);
        homeActivityTitle.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        linearLayout.addView(homeActivityTitle);

        // The time and address rows start with text from string resources and are looked up by id
        // to be replaced. Each has a leading icon drawn at its intrinsic size.
        TextView homeActivityTime = new TextView(context);
        homeActivityTime.setId(R.id.tv_public_welfare_time);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(8);
        homeActivityTime.setLayoutParams(layoutParams5);
        homeActivityTime.setTextColor(getResources().getColor(R.color.white));
        homeActivityTime.setTextSize(10);
        homeActivityTime.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.publicwelfare_time), null, null, null);
        homeActivityTime.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        homeActivityTime.setText(R.string.public_welfare_time);
        linearLayout.addView(homeActivityTime);

        TextView homeaDDRESS = new TextView(context);
        homeaDDRESS.setId(R.id.tv_public_welfare_address);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(4);
        homeaDDRESS.setLayoutParams(layoutParams6);
        homeaDDRESS.setTextColor(getResources().getColor(R.color.white));
        homeaDDRESS.setTextSize(10);
        homeaDDRESS.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.publicwelfare_address), null, null, null);
        homeaDDRESS.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        homeaDDRESS.setText(R.string.public_welfare_address);
        linearLayout.addView(homeaDDRESS);

        // These are RelativeLayout params for its own parent, so ALIGN_PARENT_BOTTOM and the
        // bottom margin pin this bar near the card's lower edge, however tall the text column is.
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams7 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(26));
        layoutParams7.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams7.bottomMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout2.setLayoutParams(layoutParams7);
        addView(relativeLayout2);

        // Fixed width and height, with the icon on the right of the label. The small right padding
        // keeps that icon off the edge of the rounded background.
        TextView homeactivitysignup = new TextView(context);
        homeactivitysignup.setId(R.id.tv_public_welfare_signup);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(26));
        layoutParams8.setMargins(TrackingCodes.dpInPixels.get(20), 0, 0, 0);
        homeactivitysignup.setLayoutParams(layoutParams8);
        homeactivitysignup.setPadding(0, 0, TrackingCodes.dpInPixels.get(4), 0);
        homeactivitysignup.setTextColor(getResources().getColor(R.color.color_f68d5f));
        homeactivitysignup.setTextSize(12);
        homeactivitysignup.setBackgroundResource(R.drawable.shape_round_white_50);
        homeactivitysignup.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.publicwelfare_sign_up), null);
        homeactivitysignup.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        homeactivitysignup.setText(R.string.home_activity_signup);
        homeactivitysignup.setGravity(Gravity.CENTER);
        relativeLayout2.addView(homeactivitysignup);

        // CENTER_VERTICAL and ALIGN_PARENT_RIGHT line this label up vertically with the button
        // while placing it at the opposite edge of the bar. Its text comes from a string resource
        // until a caller replaces it.
        TextView homeactivitypopleNumber = new TextView(context);
        homeactivitypopleNumber.setId(R.id.tv_public_welfare_signup_count);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        homeactivitypopleNumber.setTextColor(ContextCompat.getColor(context, R.color.white));
        layoutParams9.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams9.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams9.setMargins(0, 0, TrackingCodes.dpInPixels.get(16), 0);
        homeactivitypopleNumber.setText(context.getString(R.string.people_have_signed_up));
        homeactivitypopleNumber.setLayoutParams(layoutParams9);
        relativeLayout2.addView(homeactivitypopleNumber);


    }
}
