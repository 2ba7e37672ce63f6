/*
 * Builds, in code, a chat row for a message from the user: an icon at the left and, to its right,
 * a container holding the message bubble and a round avatar, both pushed to the right. Every
 * constructor ends in init, which stores the context before createView builds the tree. The bubble
 * is anchored LEFT_OF the avatar by id, and the avatar is pinned to the container's end but starts
 * out GONE. The container, text, avatar and icon are public fields, and their content is left for
 * other code to fill.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class YDoctorAiUserTextItemView extends RelativeLayout {


    // 上下文
    private Context mContext;
    /**
     * Public, like the three fields below, so other classes can reach these views directly without
     * looking them up by id.
     */
    public RelativeLayout userTextRlay;
    public TextView userTextTv;
    public CircleImageView userHeadIv;
    public ImageView chackBoxIv;

    public YDoctorAiUserTextItemView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiUserTextItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiUserTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiUserTextItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * mContext must be set first, since createView constructs every child from it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        //设置自定义View的填充模式
        setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        chackBoxIv = new ImageView(mContext);
        // The container's RIGHT_OF rule finds the icon through this id.
        chackBoxIv.setId(R.id.yd_yb_chat_checkbox_iv);
        //CheckBox的布局参数
        RelativeLayout.LayoutParams iconLay = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLay.topMargin = TrackingCodes.dpInPixels.get(18);
        //设置填充内容
        chackBoxIv.setPadding(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        chackBoxIv.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        // 将CheckBox添加到自定义View中
        addView(chackBoxIv, iconLay);

        //相对布局
        userTextRlay = new RelativeLayout(mContext);
        userTextRlay.setId(R.id.chat_ai_main_user_text_rlay);
        //设置 自定义View 的布局参数
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        //设置位置
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.yd_yb_chat_checkbox_iv);
        // Adds a gap between the icon and the container, which the consult row does not have.
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        //设置参数
        userTextRlay.setLayoutParams(layoutParams);
        //设置文本位置为居右
        userTextRlay.setGravity(Gravity.END);
        //设置自定义View的填充模式
        userTextRlay.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        addView(userTextRlay);

        //设置文本属性
        userTextTv = new TextView(mContext);
        userTextTv.setId(R.id.chat_ai_main_user_text_tv);
        userTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        userTextTv.setBackgroundResource(R.drawable.shape_round_eb4035_tl_bl_br_16);
        userTextTv.setTextSize(16);
        userTextTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        // 相对布局参数 用于声明 TextView 在 ImageView 的左侧显示
        RelativeLayout.LayoutParams textViewParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The avatar is added after this view, but RelativeLayout resolves LEFT_OF by id at layout
        // time, so the order of the addView calls does not matter here.
        textViewParams.addRule(RelativeLayout.LEFT_OF, R.id.chat_ai_main_user_head_iv);
        // Selection lets the user copy the message, and the 1.2 multiplier spaces lines of 16sp
        // text about 19.2sp apart.
        userTextTv.setTextIsSelectable(true);
        userTextTv.setLineSpacing(0, 1.2f);
        userTextRlay.addView(userTextTv, textViewParams);

        userHeadIv = new CircleImageView(mContext);
        userHeadIv.setId(R.id.chat_ai_main_user_head_iv);
        // A literal 28, unlike the other sizes, which come from dpInPixels.
        RelativeLayout.LayoutParams imageViewParams = LayoutParamsUtils.relativeLayoutParamsSize(28, 28);
        imageViewParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        // Pins the avatar to the container's end, so the bubble sits to the left of it.
        imageViewParams.addRule(ALIGN_PARENT_END, TRUE);
        // Hidden at first; other code can make it visible through userHeadIv, and the bubble then
        // moves left of it by the 6 margin.
        userHeadIv.setVisibility(GONE);
        userTextRlay.addView(userHeadIv, imageViewParams);

    }
}
