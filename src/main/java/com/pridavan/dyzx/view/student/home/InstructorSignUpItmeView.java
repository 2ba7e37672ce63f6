/*
 * Builds a rounded card with a cover image that has a badge, title and description drawn over it,
 * and below the cover a row with a prompt label and a button-styled label. The single-Context
 * constructor stores the context and then calls init, which creates every child with it. Each
 * child gets a fixed resource id, so a holder can find it with findViewById and set text or click
 * handling there; the card attaches no listeners of its own.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class InstructorSignUpItmeView extends CardView {

    /**
     * Set by the one-argument constructor before init runs; init passes it to every child view it
     * creates.
     */
    private Context context;

    public InstructorSignUpItmeView(@NonNull @NotNull Context context, AttributeSet set) {
        super(context, set);
    }

    /**
     * The context must be stored before init, because init reads this field, not the parameter.
     */
    public InstructorSignUpItmeView(@NonNull @NotNull Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        // CardView is a FrameLayout, so its params are FrameLayout params; the top margin of
        // dpInPixels.get(16) adds space above the card.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        setLayoutParams(layoutParams);
        // Rounded corners of dpInPixels.get(8); an elevation of 0 removes the card's shadow.
        setRadius(TrackingCodes.dpInPixels.get(8));
        setCardElevation(0);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);

        // The cover's id is the anchor for buttonLayout's BELOW rule; CENTER_CROP fills the full
        // width without distorting the image.
        ImageView cover = new ImageView(context);
        cover.setId(R.id.sign_up_cover);
        cover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        cover.setImageResource(R.mipmap.sign_up_bg);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        relativeLayout.addView(cover);

        // Badge pinned to the top-right corner, drawn over the cover.
        ImageView signUpVip = new ImageView(context);
        signUpVip.setId(R.id.sign_up_vip);
        RelativeLayout.LayoutParams signUpVipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        signUpVipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        signUpVip.setLayoutParams(signUpVipParams);
        signUpVip.setImageResource(R.mipmap.sign_up_vip);
        relativeLayout.addView(signUpVip);

        // No BELOW rule, so the title sits over the cover at the top-left, inset by
        // dpInPixels.get(20) from the left and dpInPixels.get(26) from the top.
        TextView title = new TextView(context);
        title.setId(R.id.sign_up_title);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        titleParams.topMargin = TrackingCodes.dpInPixels.get(26);
        title.setLayoutParams(titleParams);
        title.setTextSize(21);
        title.setTextColor(getResources().getColor(R.color.color_4a5159));
        title.setText("咨询指导师");
        relativeLayout.addView(title);

        // A fixed width from ScreenUtils2.dp2px(context, 180) makes the description wrap inside
        // that width, placed below the title over the cover.
        TextView content = new TextView(context);
        content.setId(R.id.sign_up_content);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 180), RelativeLayout.LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, R.id.sign_up_title);
        contentParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(26);
        content.setLayoutParams(contentParams);
        content.setTextSize(13);
        content.setTextColor(getResources().getColor(R.color.color_4a5159));
        content.setText("指导师主要涉及咨询家庭关系,亲子教育等");
        relativeLayout.addView(content);

        // Placed below the cover through the sign_up_cover id, with a fixed height of
        // dpInPixels.get(68) and its children centered.
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams buttonLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(68));
        buttonLayoutParams.addRule(RelativeLayout.BELOW, R.id.sign_up_cover);
        buttonLayout.setLayoutParams(buttonLayoutParams);
        buttonLayout.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        buttonLayout.setGravity(Gravity.CENTER);
        relativeLayout.addView(buttonLayout);

        // Zero width with weight 1 makes the prompt take all width not used by the button, which
        // pushes the button to the right end.
        TextView viewTv = new TextView(context);
        viewTv.setId(R.id.sign_up_tv);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        viewTv.setLayoutParams(viewParams);
        viewTv.setTextSize(14);
        viewTv.setTextColor(getResources().getColor(R.color.color_9f7a5b));
        viewTv.setText(R.string.sign_up_text);
        buttonLayout.addView(viewTv);

        // Button-styled label with a fixed size of dpInPixels.get(88) by dpInPixels.get(34) and
        // its text centered.
        TextView viewBut = new TextView(context);
        viewBut.setId(R.id.sign_up_button);
        LinearLayout.LayoutParams butParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(88), TrackingCodes.dpInPixels.get(34));
        viewBut.setLayoutParams(butParams);
        viewBut.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        viewBut.setText(R.string.mine_need_study);
        viewBut.setGravity(Gravity.CENTER);
        viewBut.setTextColor(getResources().getColor(R.color.white));
        viewBut.setTextSize(12);
        buttonLayout.addView(viewBut);

    }


}
