/*
 * Builds, entirely in code, a family-creation confirmation screen: a full-width header image, a
 * title bar under the status bar, and a scrolling body holding a rounded card and a bottom button.
 * Each constructor calls init, which saves the context and runs createView once. createView calls
 * titleView, addMemberView and bottomBtnView, and addMemberView in turn calls dateLayout and
 * sexLayout. The widgets a caller needs afterwards are kept in public fields, such as the title,
 * back icon, identity row, birth date and sex views and commit button. Apart from fixed labels and
 * hints, no text, listener or data handling is attached to them here.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.AddFmBirthDateView;
import com.pridavan.dyzx.view.AddFmSexView;

import www.yishanxiang.R;

/**
 * Root is a RelativeLayout so the header image, title bar and scroll body can overlap and be
 * positioned by sibling ids.
 */
public class CreateFamilySureView extends RelativeLayout {
    /**
     * Every builder method reads this field, so it must be assigned before createView runs.
     */
    private Context context;
    public TextView titleTv;
    public ImageView callBackIv;
    public RelativeLayout identityRlay;
    public TextView identityTv;
    public LinearLayout layoutinfo;
    public View lineV5;
    public AddFmBirthDateView birthDateLay;
    public AddFmSexView sexLay;
    public TextView commitBtn;
    public TextView sendText;

    public CreateFamilySureView(Context context) {
        super(context);
        init(context);
    }

    public CreateFamilySureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CreateFamilySureView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The public fields stay null until createView returns, which happens inside the constructor,
     * so they are ready as soon as the view is constructed.
     */
    private void init(Context context) {
        this.context = context;
        createView();
    }

    private void createView() {
        // Width in pixels; the header image height is derived from it, so the image keeps the same
        // shape on every screen.
        int mScreenWidth = ScreenUtils2.getScreenWidth(context);
        RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        setLayoutParams(rlParams);
        //==================================================创建头部背景
        ImageView bgIv = new ImageView(context);      //添加背景图片
        // Keeps a 375:500 aspect ratio, for example 375 px wide gives 375 * 500 / 375 = 500 px
        // high, and 1080 px wide gives 1440 px high. Multiplying before dividing limits integer
        // truncation.
        int imageHeight = mScreenWidth * 500 / 375;
        bgIv.setId(R.id.mine_family_list_top_bg_iv);
        rlParams = new RelativeLayout.LayoutParams(mScreenWidth, imageHeight);
        bgIv.setLayoutParams(rlParams);
        bgIv.setBackgroundResource(R.mipmap.family_member_top_bg2);
        // Added first, so the title bar and scroll body added later are drawn on top of this
        // image.
        addView(bgIv);
        RelativeLayout topLlay = titleView();
        topLlay.setId(R.id.mine_family_list_top_rlay);
        addView(topLlay);

        NestedScrollView scrollView = new NestedScrollView(context);
        rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rlParams.addRule(RelativeLayout.BELOW, topLlay.getId());
        scrollView.setLayoutParams(rlParams);
        // Stops the glow or stretch effect when the content is scrolled past its ends.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(scrollView);
        LinearLayout bottomContent = new LinearLayout(context);
        bottomContent.setOrientation(LinearLayout.VERTICAL);
        rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        bottomContent.setLayoutParams(rlParams);
        scrollView.addView(bottomContent);
        //===========================添加学员信息
        LinearLayout addMemberLlay = addMemberView();
        addMemberLlay.setId(R.id.mine_family_list_add_member_rlay);
        rlParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Spacing values come from the shared TrackingCodes.dpValues lookup, keyed by the dp
        // amount used throughout this class.
        rlParams.topMargin = TrackingCodes.dpValues.get(5);
        addMemberLlay.setLayoutParams(rlParams);
        bottomContent.addView(addMemberLlay);

        // Kept in a public field so code outside this class can attach the create action. The
        // button sits inside the scroll content, after the card, not pinned to the screen bottom.
        commitBtn = bottomBtnView();
        LinearLayout.LayoutParams llayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Equal margins on all four sides, so the button is inset from the screen edges and
        // separated from the card above.
        llayParams.setMargins(TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(16));
        commitBtn.setLayoutParams(llayParams);
        bottomContent.addView(commitBtn);
    }

    private RelativeLayout titleView() {
        RelativeLayout topLlay = new RelativeLayout(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topLlay.setLayoutParams(layoutParams);
        // An empty spacer as tall as the system status bar, so the title row starts below it when
        // the header image extends under the status bar.
        View statuView = new View(context);
        statuView.setId(R.id.mine_family_list_statu_view);
        LinearLayout.LayoutParams statuViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context));
        statuView.setLayoutParams(statuViewParams);
        topLlay.addView(statuView);

        RelativeLayout topTitleLlay = new RelativeLayout(context);
        topTitleLlay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams topTitleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topTitleParams.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        topTitleLlay.setLayoutParams(topTitleParams);
        topTitleLlay.setGravity(Gravity.CENTER_VERTICAL);
        topLlay.addView(topTitleLlay);

        // No alignment rule, so the back icon sits at the start edge of the title row. Its 47 dp
        // height gives the row its height and a larger touch area, with padding widening it
        // sideways.
        callBackIv = new ImageView(context);
        RelativeLayout.LayoutParams ivLparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                ScreenUtils2.dp2px(context, 47.0F));
        callBackIv.setLayoutParams(ivLparams);
        callBackIv.setPadding(ScreenUtils2.dp2px(context, 15.0F), 0, ScreenUtils2.dp2px(context, 10.0F), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        topTitleLlay.addView(callBackIv);

        // No text is set here; the title is left for the owner of this view to fill in. Both
        // centre rules keep it centred regardless of the back icon's width.
        titleTv = new TextView(context);
        RelativeLayout.LayoutParams tvLparams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tvLparams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tvLparams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(tvLparams);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTextSize(17);
        topTitleLlay.addView(titleTv);
        return topLlay;
    }

    private LinearLayout addMemberView() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout contentRlay = new RelativeLayout(context);
        // This white rounded card wraps both the identity row and the date/sex block, so both
        // appear as one panel.
        contentRlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        content.addView(contentRlay, LayoutParamsUtils.relativeLayoutParamsWithMargins(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT,
                16, 0, 16, 0));
        LinearLayout parentLlay = new LinearLayout(context);
        parentLlay.setId(R.id.sign_in_parent_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setPadding(TrackingCodes.dpValues.get(16), 0, TrackingCodes.dpValues.get(16), TrackingCodes.dpValues.get(2));
        contentRlay.addView(parentLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F,
                10.0F, 0.0F, 0.0F));
        identityRlay = new RelativeLayout(context);
        identityRlay.setId(R.id.evalua_code_identity_rlay);
        identityRlay.setPadding(0, TrackingCodes.dpValues.get(10), 0, TrackingCodes.dpValues.get(10));
        LinearLayout.LayoutParams identityParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLlay.addView(identityRlay, identityParams);
        TextView ocrIdentityTv = new TextView(context);
        ocrIdentityTv.setTextSize(15);
        ocrIdentityTv.setId(R.id.ocr_identity);
        ocrIdentityTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        ocrIdentityTv.setText("家庭身份");
        ocrIdentityTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The label gets a fixed width so the value text to its right starts at the same position.
        RelativeLayout.LayoutParams ocrParam = LayoutParamsUtils.relativeLayoutParamsSize(80, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ocrParam.addRule(RelativeLayout.CENTER_VERTICAL);
        identityRlay.addView(ocrIdentityTv, ocrParam);
        identityTv = new TextView(context);
        identityTv.setTextSize(15);
        identityTv.setHintTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        identityTv.setHint("请选择家庭身份");
        identityTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        RelativeLayout.LayoutParams identityTvParam = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // identityTv fills the remaining width to the right of the label. Right gravity then
        // pushes the chosen identity, or the grey hint when empty, to the card's far edge.
        identityTvParam.addRule(RelativeLayout.RIGHT_OF, ocrIdentityTv.getId());
        identityTvParam.addRule(RelativeLayout.CENTER_VERTICAL);
        identityTv.setGravity(Gravity.RIGHT);
        identityRlay.addView(identityTv, identityTvParam);
// 添加间隔线
        View lineV4 = new View(context);

        lineV4.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5F));
        viewParams.setMargins(0, TrackingCodes.dpValues.get(4), 0, TrackingCodes.dpValues.get(10));
        lineV4.setBackgroundResource(R.drawable.shape_line_one_dec);
        parentLlay.addView(lineV4, viewParams);
        // Holds the birth date row, a divider and the sex row, in that order.
        layoutinfo = new LinearLayout(context);
        RelativeLayout.LayoutParams paramsLayoutinfo = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutinfo.setOrientation(LinearLayout.VERTICAL);
        layoutinfo.setLayoutParams(paramsLayoutinfo);
        // Rules are added after setLayoutParams, but they still take effect because the same
        // params object is stored on the view and is read later at layout time.
        paramsLayoutinfo.addRule(RelativeLayout.CENTER_HORIZONTAL);
        paramsLayoutinfo.addRule(RelativeLayout.BELOW, R.id.sign_in_parent_llay);

        layoutinfo.setPadding(TrackingCodes.dpValues.get(16), 0, TrackingCodes.dpValues.get(16), 0);
        contentRlay.addView(layoutinfo);
        //==============出生日期===============
        dateLayout(layoutinfo);

        // 添加间隔线
        lineV5 = new View(context);

        lineV5.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
        LinearLayout.LayoutParams viewParams5 = new LinearLayout.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5F));
        viewParams5.setMargins(0, TrackingCodes.dpValues.get(11), 0, TrackingCodes.dpValues.get(10));
        lineV5.setBackgroundResource(R.drawable.shape_line_one_dec);
        // The divider is kept in a public field, so outside code can reach it, for example to
        // change its visibility.
        layoutinfo.addView(lineV5, viewParams5);
        //==========性别==========
        sexLayout(layoutinfo);

        return content;
    }

    /**
     * Passing no layout params lets the vertical LinearLayout apply its default of full width and
     * wrapped height.
     */
    private void dateLayout(LinearLayout contentLlay) {

        birthDateLay = new AddFmBirthDateView(context);
        contentLlay.addView(birthDateLay);
    }

    /**
     * Adds the sex row with the same default sizing as the date row, after the divider already
     * added to contentLlay.
     */
    private void sexLayout(LinearLayout contentLlay) {
        sexLay = new AddFmSexView(context);
        contentLlay.addView(sexLay);
    }

    /**
     * Builds only the button's look; its margins are set by createView, and no click listener is
     * attached here.
     */
    private TextView bottomBtnView() {
        TextView btnTv = new TextView(context);
        btnTv.setBackgroundResource(R.drawable.shape_family_add_btn_bg);
        btnTv.setTextSize(15);
        btnTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnTv.setText("创建家庭");
        btnTv.setGravity(Gravity.CENTER);
        btnTv.setTextColor(Color.WHITE);
        // Vertical padding alone sets the button height around the text, and the width comes from
        // the caller's MATCH_PARENT params.
        btnTv.setPadding(0, TrackingCodes.dpValues.get(11), 0, TrackingCodes.dpValues.get(11));
        return btnTv;
    }
}
