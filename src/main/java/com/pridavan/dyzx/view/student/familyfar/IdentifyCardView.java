/*
 * Builds, entirely in code, a card that shows a person's avatar, name, a family member's name and
 * a phone number, with a confirm button underneath. Every constructor runs init, which stores the
 * context and calls createView once, so all child views and their field references exist as soon
 * as the view is constructed. Callers then fill the card through setData, passing a Bundle keyed
 * by the four public tag constants. They learn of confirm taps by registering an
 * IIdentifyCardOnClickListener, and because sureBtn is public they can also restyle it directly.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class IdentifyCardView extends RelativeLayout {
    /**
     * 放的是姓名（字符串）
     */
    public static final String IC_NAME_TEXT_TAG = "icNameText";
    /**
     * 放的是家长姓名（字符串）
     */
    public static final String IC_FM_NAME_TEXT_TAG = "icFmNameText";
    /**
     * 放的是手机号（字符串）
     */
    public static final String IC_PHONE_TEXT_TAG = "icPhoneText";
    /**
     * 放的是头像地址（字符串）
     */
    public static final String IC_HEAD_IMG_TAG = "icHeadImg";
    /**
     * Assigned by init before createView runs. createView reads it for every child view it builds,
     * so this order must be kept.
     */
    private Context mContext;
    /**
     * 头像
     */
    private CircleImageView headImgIv;
    /**
     * 姓名
     */
    private TextView nameTv;
    /**
     * 家长姓名
     */
    private TextView fmNameTv;
    /**
     * 手机号
     */
    private TextView phoneTv;
    /**
     * 确定按钮
     */
    public TextView sureBtn;

    /**
     * Null until setiIdentifyCardOnClickListener is called. The confirm button's click handler
     * checks for null, so taps before registration do nothing.
     */
    private IIdentifyCardOnClickListener iIdentifyCardOnClickListener;

    public IdentifyCardView(Context context) {
        super(context);
        init(context);
    }

    public IdentifyCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IdentifyCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public IdentifyCardView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * 创建界面
     */
    private void createView() {

        LinearLayout layout = new LinearLayout(mContext);
        layout.setBackgroundResource(R.mipmap.identify_card_bg);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The card column is the first child of this RelativeLayout and gets a top margin of 30,
        // so the avatar added later, aligned to the top, overlaps its upper edge.
        ViewGroup.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0,
                30, 0, 0);
        addView(layout, layoutParams);


        // 一个RelativeLayout,用来做头像
        RelativeLayout iVLayout = new RelativeLayout(mContext);
        // The padding insets the circle image, so the default head background shows around it. All
        // four sides read index 3 of TrackingCodes.dpInPixels.
        iVLayout.setBackgroundResource(R.mipmap.default_head_icon);
        iVLayout.setPadding(TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3));
        LayoutParams imageLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(60, 60);
        imageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        imageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        // The avatar is added after the card, so it is drawn on top of it. Being a direct child of
        // this RelativeLayout rather than of the card column is what lets it straddle the card's
        // edge.
        addView(iVLayout, imageLayoutParams);

        // 头像
        headImgIv = new CircleImageView(mContext);
        // FIT_XY stretches whatever image setData loads to fill the padded square, without keeping
        // its aspect ratio.
        headImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        iVLayout.addView(headImgIv, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // 姓名
        nameTv = new TextView(mContext);
        nameTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        nameTv.setTextSize(13);
        // Both sizes go through LayoutParamsUtils, so a 60-tall avatar at top 0 reaches 30 into a
        // card that starts at 30. The name's top margin of 40 clears that overlap with 10 to
        // spare.
        ViewGroup.LayoutParams textLayoutParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0,
                40, 0, 0
        );
        layout.addView(nameTv, textLayoutParams);

        // 家长姓名一行
        LinearLayout hLayout = new LinearLayout(mContext);
        hLayout.setOrientation(LinearLayout.HORIZONTAL);
        // This row and the phone row both get 35 as the first margin value, so their icons line up
        // under each other. Only the second value differs: 20 here, 15 there.
        ViewGroup.LayoutParams hLayout1LayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                35, 20, 0, 0);
        layout.addView(hLayout, hLayout1LayoutParams);

        // 图标
        ImageView markIv = new ImageView(mContext);
        markIv.setImageResource(R.mipmap.fm_icon);
        ViewGroup.LayoutParams markIvLayoutParams = LayoutParamsUtils.linearLayoutParamsGravity(17,
                17, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        hLayout.addView(markIv, markIvLayoutParams);

        // 家长成员
        TextView titleTV = new TextView(mContext);
        titleTV.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTV.setTextSize(15);
        titleTV.setText("家庭成员：");
        ViewGroup.LayoutParams titleLayoutParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 6, 0, 0, 0);
        hLayout.addView(titleTV, titleLayoutParams);

        // 家长姓名
        fmNameTv = new TextView(mContext);
        fmNameTv.setTextColor(mContext.getResources().getColor(R.color.black));
        fmNameTv.setTextSize(15);

        // "父亲" is only a placeholder shown until setData replaces it. A setData call with a null
        // Bundle leaves it in place.
        fmNameTv.setText("父亲");
        ViewGroup.LayoutParams fmTVLayoutParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        hLayout.addView(fmNameTv, fmTVLayoutParams);


        // 家长手机号一行
        LinearLayout hLayout3 = new LinearLayout(mContext);
        hLayout3.setOrientation(LinearLayout.HORIZONTAL);
        ViewGroup.LayoutParams hLayout3LayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                35, 15, 0, 0);
        layout.addView(hLayout3, hLayout3LayoutParams);


        // 图标
        ImageView phoneIv = new ImageView(mContext);
        phoneIv.setImageResource(R.mipmap.phone_icon);
        ViewGroup.LayoutParams phoneIvLayoutParams = LayoutParamsUtils.linearLayoutParamsGravity(17,
                17, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        hLayout3.addView(phoneIv, phoneIvLayoutParams);


        // 手机号标题
        TextView phoneTitleTV = new TextView(mContext);
        phoneTitleTV.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneTitleTV.setTextSize(15);
        phoneTitleTV.setText("手机号：");
        ViewGroup.LayoutParams phoneTitleTVLayoutParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 6, 0, 0, 0);
        hLayout3.addView(phoneTitleTV, phoneTitleTVLayoutParams);


        // 家长手机号
        phoneTv = new TextView(mContext);
        phoneTv.setTextColor(mContext.getResources().getColor(R.color.black));
        phoneTv.setTextSize(15);
        // Placeholder number, replaced by setData in the same way as the family name.
        phoneTv.setText("13000000000");
        ViewGroup.LayoutParams phoneTvLayoutParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL);
        hLayout3.addView(phoneTv, phoneTvLayoutParams);


        // 确定按钮
        sureBtn = new TextView(mContext);
        sureBtn.setBackgroundResource(R.mipmap.red_btn_bg);
        sureBtn.setGravity(Gravity.CENTER);
        sureBtn.setTextSize(15);
        sureBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        // The bottom padding reads index 20 of TrackingCodes.dpInPixels, while the other three
        // sides read index 5.
        sureBtn.setPadding(TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(20));
        sureBtn.setText("确定");
        ViewGroup.LayoutParams buttonLayoutParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 3);
        layout.addView(sureBtn, buttonLayoutParams);
        // The click is forwarded with the button itself as the view argument. With no listener
        // registered, the tap is ignored.
        sureBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iIdentifyCardOnClickListener != null) {
                    iIdentifyCardOnClickListener.identifyCardOnClick(v);
                }
            }
        });
    }

    /**
     * 设置数据
     */
    public void setData(Bundle bundle) {
        // A null Bundle is ignored, leaving the placeholders or any earlier data on screen.
        if (bundle == null) {
            return;
        }

        // An absent key yields null from getString. TextView.setText(null) then shows an empty
        // line, not the placeholder.
        String icNameText = bundle.getString(IC_NAME_TEXT_TAG);
        String icFmNameText = bundle.getString(IC_FM_NAME_TEXT_TAG);
        String icPhoneText = bundle.getString(IC_PHONE_TEXT_TAG);
        String icHeadImg = bundle.getString(IC_HEAD_IMG_TAG);

        if (headImgIv != null) {
            // The load is started even when icHeadImg is null. R.mipmap.people is handed to
            // loadCenterCropWithError together with the address and the target view.
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), icHeadImg, headImgIv, R.mipmap.people);
        }

        if (nameTv != null) {
            nameTv.setText(icNameText);
        }

        if (fmNameTv != null) {
            fmNameTv.setText(icFmNameText);
        }

        if (phoneTv != null) {
            phoneTv.setText(icPhoneText);
        }

    }

    /**
     * Callback for the confirm button. Implementations receive sureBtn as v.
     */
    public interface IIdentifyCardOnClickListener {
        /**
         * 确定点击事件
         */
        void identifyCardOnClick(View v);

    }

    /**
     * Replaces any earlier listener. Passing null turns confirm taps back into no-ops.
     */
    public void setiIdentifyCardOnClickListener(IIdentifyCardOnClickListener iIdentifyCardOnClickListener) {
        this.iIdentifyCardOnClickListener = iIdentifyCardOnClickListener;
    }


}
