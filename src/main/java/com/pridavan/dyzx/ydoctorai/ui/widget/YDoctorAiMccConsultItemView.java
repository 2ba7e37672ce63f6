/*
 * Builds, in code rather than from XML, one chat row: an icon at the left and, to its right, a
 * vertical column holding a YDoctorAiLogoView above a rounded panel with a selectable message text
 * and a full-width button. Every constructor ends in init, which stores the context and then calls
 * createView, so the whole tree exists as soon as the view is constructed. createView places the
 * icon first and gives it an id, so the column can be anchored to its right. The text view and
 * button get ids so other code can find them, and no message text is set here.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class YDoctorAiMccConsultItemView extends RelativeLayout {

    private Context mContext;

    /**
     * Public, so other classes can change the image or attach listeners once the row exists; it
     * starts with the yb_chat_save_chat_def_icon image.
     */
    public ImageView chackBoxIv;

    public YDoctorAiMccConsultItemView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiMccConsultItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiMccConsultItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiMccConsultItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The field has to be assigned before createView runs, since every child view is constructed
     * from mContext.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        //设置自定义View的填充模式
        setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);

        chackBoxIv = new ImageView(mContext);
        // The id must exist for the column's RIGHT_OF rule to find the icon; without it the rule
        // has no anchor, and the column would start at the row's left edge over the icon.
        chackBoxIv.setId(R.id.yd_yb_chat_checkbox_iv);
        //CheckBox的布局参数
        RelativeLayout.LayoutParams iconLay = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The icon takes its drawable size plus padding. Its top offset
        // uses index 40, while the user item uses 18.
        iconLay.topMargin = TrackingCodes.dpInPixels.get(40);
        //设置填充内容
        chackBoxIv.setPadding(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        chackBoxIv.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        // 将CheckBox添加到自定义View中
        addView(chackBoxIv, iconLay);

        //垂直线性布局
        LinearLayout llay = new LinearLayout(mContext);
        //设置布局填充方向
        llay.setOrientation(LinearLayout.VERTICAL);
        //设置 自定义View 的布局参数
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column fills the width left over to the right of the icon.
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.yd_yb_chat_checkbox_iv);
        //设置自定义View的填充模式
        llay.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(6));
        //布局参数设置
        addView(llay, layoutParams);

        //添加Logo布局
        logoLay(llay);

        //消息布局
        LinearLayout llay2 = new LinearLayout(mContext);
        //设置布局填充方向
        llay2.setOrientation(LinearLayout.VERTICAL);
        // The rounded background sits behind both the text and the button. The panel has no
        // horizontal padding, so both children use 14 from dpInPixels as side margins to keep
        // their edges lined up.
        llay2.setBackgroundResource(R.drawable.shape_round_f8f8f8_tr_bl_br_16);
        //设置自定义View的填充模式
        llay2.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        //设置自定义布局参数
        LinearLayout.LayoutParams logoLayoutParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Spaces the message panel below the logo view.
        logoLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        //将消息布局添加到线性布局中
        llay.addView(llay2, logoLayoutParams);

        //添加文本内容
        consultTextAndBtnLay(llay2);

    }

    /**
     * Adds the logo as the column's first child, so it sits above the message panel; no layout
     * params are passed, so the LinearLayout's defaults apply.
     */
    private void logoLay(LinearLayout view) {
        YDoctorAiLogoView ydoctorailogoview = new YDoctorAiLogoView(mContext);
        view.addView(ydoctorailogoview);
    }

    /**
     * Adds the message text and then the button, in that order, because a vertical LinearLayout
     * stacks its children in the order they are added.
     */
    private void consultTextAndBtnLay(LinearLayout llay) {
        //设置文本属性
        TextView mCcTextTv = new TextView(mContext);
        // Other code can look this view up by id to fill in the message.
        mCcTextTv.setId(R.id.chat_ai_main_consult_tt_tv);
        mCcTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The size is in sp, the TextView default unit.
        mCcTextTv.setTextSize(16);
        mCcTextTv.setTextIsSelectable(true);
        // Extra spacing 0 with multiplier 1.2, so lines of 16sp text sit about 19.2sp apart.
        mCcTextTv.setLineSpacing(0, 1.2f);
        //设置文本布局
        LinearLayout.LayoutParams maxWidth = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        maxWidth.leftMargin = TrackingCodes.dpInPixels.get(14);
        maxWidth.rightMargin = TrackingCodes.dpInPixels.get(14);
        mCcTextTv.setLayoutParams(maxWidth);
        llay.addView(mCcTextTv);

        //设置文本属性
        TextView mCcBtnTv = new TextView(mContext);
        // Given an id so other code can look the button up, for example to attach a click handler;
        // its label is fixed below.
        mCcBtnTv.setId(R.id.chat_ai_main_consult_btn_tv);
        mCcBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mCcBtnTv.setTextSize(15);
        mCcBtnTv.setText("进入预约咨询");
        //设置文本布局
        LinearLayout.LayoutParams maxBtnWidth = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(38));
        maxBtnWidth.topMargin = TrackingCodes.dpInPixels.get(16);
        maxBtnWidth.leftMargin = TrackingCodes.dpInPixels.get(14);
        maxBtnWidth.rightMargin = TrackingCodes.dpInPixels.get(14);
        // Centers the label both horizontally and vertically inside the fixed-height button.
        mCcBtnTv.setGravity(Gravity.CENTER);
        mCcBtnTv.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        mCcBtnTv.setLayoutParams(maxBtnWidth);
        llay.addView(mCcBtnTv);
    }
}
