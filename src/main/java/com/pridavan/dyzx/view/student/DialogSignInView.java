/*
 * Builds, entirely in code, a sign-in card: a scrolling, white, top-rounded panel holding a
 * full-width banner, a title, four labelled sections (course address, course time, number of
 * people, sign-in time) and a confirm button, plus a decorative icon pinned to the top-right
 * corner. Each of the four constructors calls init, which stores the context and then runs
 * createView once. The views that carry data are public fields. Nothing here sets their text or
 * attaches a click handler, so the owner of this view fills them in and wires sureSignInBtn after
 * construction.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ISignInClickListener;

import www.yishanxiang.R;

/**
 * 功能描述:弹框签到布局
 */
public class DialogSignInView extends RelativeLayout {

    /**
     * Set by init before createView runs, because every child view built in createView is created
     * from this context.
     */
    private Context mContext;
    public ImageView headCiv,bgim;
    public LinearLayout parentLlay;
    public TextView timeTv;
    public TextView titleTv;
    public TextView sureSignInBtn;
    public TextView addressTv;
    public TextView signInTimeTv;
    public TextView signInPersonTv;
    private ISignInClickListener iSignInClickListener;
    /**
     * Order matters: createView reads mContext for every view it creates, so the context must be
     * stored first.
     */
    private void init(Context context){
        mContext=context;
        createView();
    }
    public DialogSignInView(Context context) {
        super(context);
        init(context);
    }

    public DialogSignInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DialogSignInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DialogSignInView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The hierarchy is this view, then the scroll view, then a RelativeLayout, then the banner and
     * the content column. The decorative icon is a direct child of this view. Each info section is
     * a label row followed by its value view, and every margin and pixel value below positions one
     * of these pieces.
     */
    private void createView(){
        // The scroll view's top margin of 40 leaves a strip at the top of this view, where the
        // corner icon added at the end of this method is placed.
        ScrollView scroll=new ScrollView(mContext);
        // Turns off the overscroll glow and the scrollbar, so the card scrolls without any edge
        // effect or indicator.
        scroll.setOverScrollMode(OVER_SCROLL_NEVER);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.setBackgroundResource(R.drawable.shape_round_white_top_15);
        addView(scroll,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,40,0,0));
        // A ScrollView accepts only one direct child, so the banner and the content column share
        // this RelativeLayout.
        RelativeLayout rLlay=new RelativeLayout(mContext);
        scroll.addView(rLlay,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,0));

        parentLlay=new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setId(R.id.sign_in_parent_llay);
        parentLlay.setPadding(0,0,0,0);

        // The banner is drawn as a background, so it stretches to the view's full width and the
        // fixed height given below.
        headCiv=new ImageView(mContext);
        headCiv.setId(R.id.sign_in_banner_iv);
        headCiv.setBackgroundResource(R.drawable.signln_card_bg);
        headCiv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The banner height is the value at index 100 of TrackingCodes.dpInPixels, used
        // as pixels. Every other dpInPixels.get(n) in this class is also a pixel size.
        rLlay.addView(headCiv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(100),0,0,0,0));

        // No position rules are given, so the column starts at the same top-left corner as the
        // banner and is drawn over it. The title's top margin of 34 is what moves the text down
        // over the banner area.
        rLlay.addView(parentLlay,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Title text is left for the caller. At 24sp it is the largest text in the card.
        titleTv=new TextView(mContext);
        titleTv.setId(R.id.sign_in_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        titleTv.setTextSize(24);
        titleTv.setGravity(Gravity.LEFT);
        parentLlay.addView(titleTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,34,16,32));
        //课程地址
        LinearLayout openCourseAddressLLay=new LinearLayout(mContext);
        openCourseAddressLLay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(openCourseAddressLLay,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,0,16,8));
        // strTv is reused for every label. Reassigning it only moves the local reference, and each
        // earlier label stays in the hierarchy.
        TextView strTv=new TextView(mContext);
        strTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        strTv.setTextSize(16);
        strTv.setText(R.string.sign_in_open_course_address_text);
        // This sets the gap between the start icon and the label text. Relative start placement
        // puts the icon on the right in right-to-left layouts.
        strTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        strTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_dz,0,0,0);
        openCourseAddressLLay.addView(strTv,LayoutParamsUtils.linearLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The address value is 16sp. The other three value views are 14sp.
        addressTv=new TextView(mContext);
        addressTv.setId(R.id.sign_in_open_course_address_tv);
        addressTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        addressTv.setTextSize(16);
        parentLlay.addView(addressTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,39,0,16,24));

        //开课时间
        LinearLayout llay=new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(llay,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,0,16,8));
        strTv=new TextView(mContext);
        strTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        strTv.setTextSize(16);
        strTv.setText(R.string.sign_in_open_course_time_text);
        strTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        strTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_time,0,0,0);
        llay.addView(strTv,LayoutParamsUtils.linearLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
       timeTv
                =new TextView(mContext);
        timeTv.setId(R.id.sign_in_open_course_time_tv);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        timeTv.setTextSize(14);
        parentLlay.addView(timeTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,39,0,16,24));
        //课程人数
        LinearLayout openCoursePersonLLay=new LinearLayout(mContext);
        openCoursePersonLLay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(openCoursePersonLLay,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,0,16,8));
         strTv=new TextView(mContext);
        strTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        strTv.setTextSize(16);
        strTv.setText(R.string.sign_in_open_course_people_text);
        strTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        strTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_ry,0,0,0);
        openCoursePersonLLay.addView(strTv,LayoutParamsUtils.linearLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         signInPersonTv=new TextView(mContext);
        signInPersonTv.setId(R.id.sign_in_person_tv);
        signInPersonTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        signInPersonTv.setTextSize(14);
        parentLlay.addView(signInPersonTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,39,0,16,24));
        //签到时间
        LinearLayout signInTimeLLay=new LinearLayout(mContext);
        signInTimeLLay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(signInTimeLLay,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,0,16,8));
        strTv=new TextView(mContext);
        strTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        strTv.setTextSize(16);
        strTv.setText(R.string.sign_in_open_sign_in_time_text);
        strTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        strTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.mine_course_time,0,0,0);
        signInTimeLLay.addView(strTv,LayoutParamsUtils.linearLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
         signInTimeTv
                =new TextView(mContext);
        signInTimeTv.setId(R.id.sign_in_time_tv);
        signInTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        signInTimeTv.setTextSize(14);
        parentLlay.addView(signInTimeTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,39,0,16,24));
        //确认
        sureSignInBtn=new TextView(mContext);
        sureSignInBtn.setId(R.id.sign_in_sure_btn_tv);
        sureSignInBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        sureSignInBtn.setTextSize(15);
        sureSignInBtn.setText(R.string.sign_in_open_sign_in_btn_text);
        sureSignInBtn.setGravity(Gravity.CENTER);
        sureSignInBtn.setBackgroundResource(R.drawable.shape_shaped_red_rect_bg);
        // With WRAP_CONTENT height, the button's height is its text height plus this top and
        // bottom padding.
        sureSignInBtn.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        parentLlay.addView(sureSignInBtn,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,16,16,16,24));



        // The icon is added to this view after the scroll view, so it is drawn above the card. It
        // has no vertical rule, so its top edge sits at the top of this view, inside the strip
        // left by the scroll view's top margin. If the icon is taller than that strip, it overlaps
        // the card.
        ImageView img=new ImageView(mContext);
        RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(0,0, TrackingCodes.dpInPixels.get(47),0);
        img.setBackgroundResource(R.mipmap.mine_course_dz_icon);
        img.setLayoutParams(params);
        addView(img);



        // These params are only a default. A parent that calls addView with its own params
        // replaces them.
        setLayoutParams(LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,0,0,0));
        setPadding(TrackingCodes.dpInPixels.get(1),0,TrackingCodes.dpInPixels.get(1),0);

    }
}
