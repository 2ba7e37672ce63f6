/*
 * Builds the wx binding screen entirely in code: a hidden full-width background image, a hidden
 * top bar, and a centred vertical column. The column holds LoginTopView, a bold title, a default
 * icon, a hidden hint, a hidden avatar-and-nickname block and a full-width rounded button. Both
 * constructors run init, which creates the top bar through tietalLay before building the column,
 * because the column's BELOW rule names the top bar's id. Every widget that may change later is a
 * public field, so visibility, text and images are set by whoever holds this view; nothing here
 * handles clicks.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CodeView;

import www.yishanxiang.R;

/**
 * Description: wx authorization interface
 */

public class WxBindingView extends RelativeLayout {
    public LoginTopView loginTopView;
    public CircleImageView imgIv;
    public TextView titleText;
    public TextView toBinding;
    public ImageView defaultImgIv;
    public TextView wxNickNameTv;
    /**
     * Wraps imgIv and wxNickNameTv so that one visibility change shows or hides the avatar and the
     * nickname together.
     */
    public LinearLayout wxImgLay;
    public TextView hintText;
    /**
     * Full-width image kept behind everything else because it is the first child added; it starts
     * GONE.
     */
    public ImageView bgImg;

    //top view
    public LinearLayout titleLay;//top linearlayout
    public TextView rightText;
    /**
     * Back arrow in the top bar, also reachable through the id iv_base_back.
     */
    public ImageView backImage;



    public WxBindingView(Context context) {
        super(context);
        init(context);
    }

    public WxBindingView(Context context, @Nullable AttributeSet attrs, CodeView codeView) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // A view built in code has no layout params until it is added, so the screen asks its
        // parent to fill it in both directions.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(lp);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // Height keeps the 594:1125 proportion of the screen width using integer division, e.g. a
        // width of 1080 gives 1080 * 594 / 1125 = 570.24, truncated to 570 px.
        int height = screenWidth * 594 / 1125;
        bgImg = new ImageView(context);
        bgImg.setVisibility(View.GONE);
        LayoutParams lp0 = new LayoutParams(screenWidth, height);
        bgImg.setLayoutParams(lp0);
        bgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        bgImg.setImageResource(R.mipmap.ic_xk_baike_bg);
        addView(bgImg);

        //head view
        tietalLay(context);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams lp5 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The column is placed below the top bar by id. While titleLay is GONE, RelativeLayout
        // skips the gone anchor and the column starts at the top; showing the bar pushes the
        // column down.
        lp5.addRule(RelativeLayout.BELOW, R.id.mine_family_create_title_lay);
        layout.setLayoutParams(lp5);
        addView(layout);

        loginTopView = new LoginTopView(context);
        // Gives LoginTopView a fixed id so it can be found in the view tree.
        loginTopView.setId(R.id.login_top_view);
        ConstraintLayout.LayoutParams lp1 = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        loginTopView.setLayoutParams(lp1);
        layout.addView(loginTopView);

        titleText = new TextView(context);
        LayoutParams lp2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Sizes here are pixel values read from TrackingCodes.dpInPixels by index, as
        // setMargins and LayoutParams take pixels. The same index gives the same spacing across
        // views.
        lp2.setMargins(0, TrackingCodes.dpInPixels.get(23), 0, 0);
        titleText.setLayoutParams(lp2);
        titleText.setTextSize(22);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setText(context.getString(R.string.wx_binding_title));
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        layout.addView(titleText);

        defaultImgIv = new ImageView(context);
        LayoutParams lp3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Default icon shown at first in the spot where the avatar block appears once it is made
        // visible.
        lp3.topMargin = TrackingCodes.dpInPixels.get(24);
        defaultImgIv.setLayoutParams(lp3);
        defaultImgIv.setImageResource(R.mipmap.wx_cricle_icon);
        layout.addView(defaultImgIv);

        hintText = new TextView(context);
        LayoutParams lp9 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp9.topMargin = TrackingCodes.dpInPixels.get(16);
        hintText.setLayoutParams(lp9);
        hintText.setTextSize(14);
        // Hidden until the holder decides to show it; its text is fixed here and not localised
        // through resources.
        hintText.setVisibility(GONE);
        hintText.setText("暂未授权");
        hintText.setGravity(Gravity.CENTER_HORIZONTAL);
        hintText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layout.addView(hintText);

        wxImgLay = new LinearLayout(context);
        wxImgLay.setOrientation(LinearLayout.VERTICAL);
        // Starts GONE, so on a fresh screen only the title, default icon and button are visible
        // below LoginTopView.
        wxImgLay.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(24);
        wxImgLay.setLayoutParams(layoutParams);
        wxImgLay.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.addView(wxImgLay);

        imgIv = new CircleImageView(context);
        // The same index is used for width and height so CircleImageView gets a square area to
        // clip into a circle.
        LayoutParams lp4 = new LayoutParams(TrackingCodes.dpInPixels.get(76), TrackingCodes.dpInPixels.get(76));
        imgIv.setLayoutParams(lp4);
        imgIv.setImageResource(R.mipmap.wx_cricle_icon);
        wxImgLay.addView(imgIv);

        wxNickNameTv = new TextView(context);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp7.topMargin = TrackingCodes.dpInPixels.get(16);
        wxNickNameTv.setLayoutParams(lp7);
        wxNickNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        wxNickNameTv.setTextSize(15);
        wxImgLay.addView(wxNickNameTv);

        toBinding = new TextView(context);
        // The tag starts as the String "0"; getTag() returns an Object, so a reader must compare
        // it as a String.
        toBinding.setTag("0");
        LinearLayout.LayoutParams lp8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Side margins of index 16 keep the MATCH_PARENT button inset from both edges, and the
        // index 99 top margin separates it from the content above.
        lp8.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(99), TrackingCodes.dpInPixels.get(16), 0);
        toBinding.setLayoutParams(lp8);
        toBinding.setText(context.getString(R.string.wx_binding_tobinding_text));
        toBinding.setTextColor(ContextCompat.getColor(context, R.color.white));
        toBinding.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        toBinding.setTextSize(15);
        toBinding.setGravity(Gravity.CENTER);
        // Vertical padding on both sides sets the button's height around its single line of
        // centred text.
        toBinding.setPadding(0, TrackingCodes.dpInPixels.get(11), 0, TrackingCodes.dpInPixels.get(11));
        layout.addView(toBinding);
    }

    /**
     * Builds the top bar: a status-bar-height spacer, then a fixed-height row with a back arrow on
     * the left, a step label in the centre and a text button on the right. Its id must be set
     * before init adds the column that refers to it.
     */
    private void tietalLay(Context context) {
        titleLay = new LinearLayout(context);
        // The whole bar starts GONE, so the back arrow and the right text are hidden until the
        // holder shows titleLay.
        titleLay.setVisibility(GONE);
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(lp);
        addView(titleLay);

        View view = new View(context);
        // Spacer as tall as the status bar, so the bar's row sits under the status bar when the
        // screen draws behind it.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        view.setLayoutParams(lp1);
        titleLay.addView(view);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        relativeLayout.setLayoutParams(lp2);
        titleLay.addView(relativeLayout);

        //back
        backImage = new ImageView(context);
        // MATCH_PARENT height plus side padding makes the back tap area span the full bar height
        // rather than just the icon.
        LayoutParams lp4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backImage.setLayoutParams(lp4);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        relativeLayout.addView(backImage);

        //number
        TextView numavText = new TextView(context);
        numavText.setText("3/4");
        LayoutParams params13 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params13.addRule(RelativeLayout.CENTER_IN_PARENT);
        numavText.setLayoutParams(params13);
        numavText.setTypeface(Typeface.DEFAULT_BOLD);
        numavText.setTextColor(ContextCompat.getColor(context, R.color.black));
        numavText.setTextSize(16);
        // The filter is set after setText, so "3/4" is unaffected; it limits only text set later
        // to 10 characters.
        InputFilter[] filters = {new InputFilter.LengthFilter(10)};
        numavText.setFilters(filters);
        relativeLayout.addView(numavText);

        //right text
        rightText = new TextView(context);
        // The id lets the right text be looked up as tv_base_right; the rules pin it to the right
        // edge, centred vertically, with a small end margin.
        rightText.setId(R.id.tv_base_right);
        rightText.setText("跳过");
        LayoutParams params12 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params12.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params12.addRule(RelativeLayout.CENTER_VERTICAL);
        params12.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        rightText.setLayoutParams(params12);
        rightText.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightText.setTextSize(14);
        relativeLayout.addView(rightText);
    }
}
