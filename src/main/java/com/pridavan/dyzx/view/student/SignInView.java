/*
 * Builds a scrollable sign-in card entirely in code. The card holds a banner image, a bold title,
 * four icon-labelled rows for place, opening time, signer and sign-in time separated by thin
 * dividers, and a confirm button, with a decorative image pinned to the bottom of the view. Every
 * constructor runs init, which stores the context and calls createView; createView builds the tree
 * and ends by calling setListener, so the button exists before its click handler is attached.
 * Callers fill the value TextViews through the public fields and receive confirm clicks through
 * the listener passed to setiSignInClickListener, which can be set at any time because it is read
 * only when a click happens.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.ISignInClickListener;

import www.yishanxiang.R;

/**
 * A RelativeLayout whose two direct children are a full-size ScrollView and the bottom background
 * image, which is drawn above the ScrollView because it is added later; all card content lives
 * inside the ScrollView.
 */
public class SignInView extends RelativeLayout {
    /**
     * Context kept by init and used to create every child view and to resolve colors.
     */
    private Context mContext;
    /**
     * Null until setiSignInClickListener is called; a click before that does nothing beyond the
     * ViewClickInjector call.
     */
    private ISignInClickListener iSignInClickListener;
    //头部图片
    public ImageView headCiv;
    //标题
    public TextView titleTv;
    //地点
    public TextView addressTv;
    //开启时间
    public TextView timeTv;
    //签到人
    public TextView  signInPersonTv;
    //签到时间
    public TextView signInTimeTv;
    //确认签到按钮
    public TextView  sureSignInBtn;
    /**
     * Each of the four constructors passes its arguments to the matching RelativeLayout
     * constructor and then runs init, so a view inflated from XML builds the same children as one
     * created in code; attrs are not read here.
     */
    public SignInView(Context context) {
        super(context);
        init(context);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SignInView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SignInView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs after super so that getResources and addView work, and sets mContext first because
     * createView reads it for every child.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        ScrollView  scrollView = new ScrollView(mContext);
        // Turns off the overscroll glow and the scroll bar, so the card scrolls with no extra
        // visuals.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        scrollView.setVerticalScrollBarEnabled(false);
        addView(scrollView,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Fallback bottom padding in pixels, the unit setPadding takes, used when the bottom
        // image's height can't be read.
        int bottomHeight = 400;

        // Decodes the same drawable that bottomBackIv shows to learn its height; if decoding
        // throws, or reports a height of zero or less (BitmapFactory sets outHeight to -1 on
        // failure), bottomHeight keeps 400.
        try {
            BitmapFactory.Options op = new BitmapFactory.Options();
            BitmapFactory.decodeResource(getResources(), R.mipmap.sign_in_botton_bg_icon, op); // 解析图片
            int height = op.outHeight;
            if(height>0){
                bottomHeight = height;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        LinearLayout  root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setId(R.id.sign_in_parent_llay);
        root.setBackgroundResource(R.drawable.shape_round_white_frame_10);
        // Bottom padding equal to the bottom image's height makes the scrolled content extend that
        // far below the button, so the button can scroll clear of the image that overlays the
        // lower edge. For example, an image read as 300 pixels tall gives 300 pixels of padding,
        // and a failed decode gives 400.
        root.setPadding(0,0,0,bottomHeight);
        // The card is inset by 15 on each side and 13 at the top, in whatever units
        // LayoutParamsUtils applies.
        scrollView.addView(root,LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,15,13,15,0));

        headCiv = new ImageView(mContext);
        headCiv.setId(R.id.sign_in_banner_iv);
        headCiv.setImageResource(R.mipmap.sign_in_banner_icon);
        // FIT_XY stretches the banner over the full card width without cropping, changing its
        // aspect ratio if needed.
        headCiv.setScaleType(ImageView.ScaleType.FIT_XY);
        root.addView(headCiv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // The title and the value TextViews below get ids but no text; callers set their text
        // through the public fields.
        titleTv = new TextView(mContext);
        titleTv.setId(R.id.sign_in_title_tv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(24f);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        root.addView(titleTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0f,30f,0f,0f));
        LinearLayout addressLL = new LinearLayout(mContext);
        addressLL.setOrientation(LinearLayout.HORIZONTAL);
        // Every info row uses the same four TrackingCodes.dpInPixels values for its
        // padding. Change them together so the rows stay aligned.
        addressLL.setPadding(TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12));
        // Only this first row gets a top margin of 18; the later rows have no margin and are
        // spaced only by their own padding and the dividers.
        root.addView(addressLL,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,0f,18f,0f,0f));
        TextView addressLeftTv = new TextView(mContext);
        addressLeftTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        addressLeftTv.setTextSize(15f);
        addressLeftTv.setText(R.string.sign_in_open_course_address_text1);
        addressLeftTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Relative start drawable, so the icon sits before the label and moves to the right in
        // right-to-left layouts.
        addressLeftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.location_icon1,0,0,0);
        addressLL.addView(addressLeftTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        addressTv = new TextView(mContext);
        addressTv.setId(R.id.sign_in_open_course_address_tv);
        addressTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        addressTv.setTextSize(15f);
        // The address value alone has a trailing margin of 10; the other value TextViews have
        // none.
        addressLL.addView(addressTv,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,0f,0f,10f,0f));

        // Divider one unit high, inset by 18 on both sides to line up with the rows' horizontal
        // padding of 18.
        View  div1 = new View(mContext);
        div1.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f2ebe7));
        root.addView(div1,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,1f,18f,0f,18f,0f));

        LinearLayout timeLL = new LinearLayout(mContext);
        timeLL.setOrientation(LinearLayout.HORIZONTAL);
        timeLL.setPadding(TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12));
        root.addView(timeLL,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView timeLeftTv = new TextView(mContext);
        timeLeftTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        timeLeftTv.setTextSize(15f);
        timeLeftTv.setText(R.string.sign_in_open_course_time_text1);
        timeLeftTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        timeLeftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.clock_icon,0,0,0);
        timeLL.addView(timeLeftTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        timeTv = new TextView(mContext);
        timeTv.setId(R.id.sign_in_open_course_time_tv);
        timeTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        timeTv.setTextSize(15f);
        timeLL.addView(timeTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        View  div2 = new View(mContext);
        div2.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f2ebe7));
        root.addView(div2,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,1f,18f,0f,18f,0f));

        LinearLayout  signInPersonLL = new LinearLayout(mContext);
        signInPersonLL.setOrientation(LinearLayout.HORIZONTAL);
        signInPersonLL.setPadding(TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12));
        root.addView(signInPersonLL,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView signInPersonLeftTv = new TextView(mContext);
        signInPersonLeftTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        signInPersonLeftTv.setTextSize(15f);
        signInPersonLeftTv.setText(R.string.sign_in_open_course_people_text1);
        signInPersonLeftTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        signInPersonLeftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sign_in_person_icon,0,0,0);
        signInPersonLL.addView(signInPersonLeftTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        signInPersonTv = new TextView(mContext);
        signInPersonTv.setId(R.id.sign_in_person_tv);
        signInPersonTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        signInPersonTv.setTextSize(15f);
        signInPersonLL.addView(signInPersonTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        View  div3 = new View(mContext);
        div3.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f2ebe7));
        root.addView(div3,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,1f,18f,0f,18f,0f));

        LinearLayout  signInTimeLL = new LinearLayout(mContext);
        signInTimeLL.setOrientation(LinearLayout.HORIZONTAL);
        signInTimeLL.setPadding(TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(18),TrackingCodes.dpInPixels.get(12));
        root.addView(signInTimeLL,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView signInTimeLeftTv = new TextView(mContext);
        signInTimeLeftTv.setTextColor(mContext.getResources().getColor(R.color.black_text));
        signInTimeLeftTv.setTextSize(15f);
        signInTimeLeftTv.setText(R.string.sign_in_open_sign_in_time_text1);
        signInTimeLeftTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        signInTimeLeftTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.sign_in_time_icon,0,0,0);
        signInTimeLL.addView(signInTimeLeftTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        signInTimeTv = new TextView(mContext);
        signInTimeTv.setId(R.id.sign_in_time_tv);
        signInTimeTv.setTextColor(mContext.getResources().getColor(R.color.color_777777));
        signInTimeTv.setTextSize(15f);
        signInTimeLL.addView(signInTimeTv,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        View  div4 = new View(mContext);
        div4.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f2ebe7));
        root.addView(div4,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,1f,18f,0f,18f,0f));

        // A TextView styled as the confirm button with the red background shape; setListener
        // attaches its click handler.
        sureSignInBtn = new TextView(mContext);
        sureSignInBtn.setId(R.id.sign_in_sure_btn_tv);
        sureSignInBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        sureSignInBtn.setTextSize(15f);
        sureSignInBtn.setText(R.string.sign_in_open_sign_in_btn_text);
        sureSignInBtn.setGravity(Gravity.CENTER);
        sureSignInBtn.setBackgroundResource(R.drawable.shape_shaped_red_rect_bg);
        sureSignInBtn.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        // The bottom margin of 20 adds to root's bottom padding set above, which together fix the
        // space left below the button.
        root.addView(sureSignInBtn,LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,28f,30f,30f,20f));

        //背景
        ImageView  bottomBackIv = new ImageView(mContext);
        bottomBackIv.setId(R.id.sign_in_bottom_bg_iv);
        bottomBackIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // The image is set as the background, so with WRAP_CONTENT the view takes the drawable's
        // intrinsic size instead of stretching across the parent.
        bottomBackIv.setBackgroundResource(R.mipmap.sign_in_botton_bg_icon);
        RelativeLayout.LayoutParams  backLayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the bottom edge of this RelativeLayout rather than to the scrolled content, so
        // it stays fixed while the card scrolls beneath it.
        backLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(bottomBackIv,backLayParams);


        // Called last because the handler goes on sureSignInBtn, which exists only after the lines
        // above.
        setListener();
    }


    private void setListener() {
        // createView sets sureSignInBtn before calling this, so on that path the check always
        // passes.
        if(sureSignInBtn!=null){
            sureSignInBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the click to ViewClickInjector first, then forwards the view to the
                    // listener as it is at click time, so a replaced listener takes effect on the
                    // next click.
                    ViewClickInjector.viewOnClick(this, v);
                    if(iSignInClickListener!=null){
                        iSignInClickListener.onBtnClick(v);
                    }
                }
            });
        }
    }

    /**
     * Replaces any earlier listener; passing null stops click forwarding.
     */
    public void setiSignInClickListener(ISignInClickListener iSignInClickListener) {
        this.iSignInClickListener = iSignInClickListener;
    }
}
