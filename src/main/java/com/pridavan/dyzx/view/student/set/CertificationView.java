/*
 * Builds in code a white page for submitting identity verification. A vertical column holds a bold
 * heading, a two-coloured explanation and two equal boxes, built by idHeadImgView and
 * idNatEmbImgView. Each box has a full-size rounded image with a centred icon and label on top. A
 * submit button is pinned to the root's bottom, outside the column. All four constructors call
 * init, which stores the context and then runs createView, so the view is complete whether created
 * in code or inflated. Public fields expose the boxes' images and overlays and the button.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class CertificationView  extends RelativeLayout {
    /**
     * Set by init before createView, idHeadImgView and idNatEmbImgView read it.
     */
    private Context mContext;

    public RoundedImagView idHeadImgIv;
    public LinearLayout idHeadLlay;
    public RoundedImagView idNatEmbImgIv;
    public LinearLayout idNatEmbLlay;
    public TextView submitBtn;


    public CertificationView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Used when inflating from XML. attrs goes only to the superclass, and the layout is still
     * built entirely by createView.
     */
    public CertificationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CertificationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public CertificationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView(){
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LinearLayout main=new LinearLayout(mContext);
        main.setOrientation(LinearLayout.VERTICAL);
        // The column wraps its content height. The button is not inside it, so the column's height
        // does not move the button.
        addView(main,LayoutParamsUtils.relativeLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                18,
                20,
                18,
                13));
        //----hint1--------------------------------------------------
        TextView hint1=new TextView(mContext);
        hint1.setTextColor(mContext.getResources().getColor(R.color.black_text));
        hint1.setTextSize(16);
        hint1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        hint1.setText(R.string.certification_hint_text);
        LinearLayout.LayoutParams hint1Params=LayoutParamsUtils.linearLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        main.addView(hint1,hint1Params);
        //-----hint2-------------------------------------------------
        TextView hint2=new TextView(mContext);
        hint2.setTextColor(mContext.getResources().getColor(R.color.black_text));
        hint2.setTextSize(13);
        hint2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The string must have at least 25 characters. Otherwise the first setSpan end, or the
        // second span's start, falls outside the text, and setSpan throws.
        String str = getResources().getString(R.string.certification_content_hint_text);
        SpannableStringBuilder style = new SpannableStringBuilder(str);
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#999999"));
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#F92C1B"));
        // Characters 0 to 24 are grey and the rest red. For a 40-character string, indices 0 to 24
        // get the first span and 25 to 39 the second. INCLUSIVE_EXCLUSIVE means text inserted at a
        // span's start joins that span, while text at its end does not.
        style.setSpan(foregroundColorSpan1, 0, 25, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        style.setSpan(foregroundColorSpan2, 25, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hint2.setText(style);
        LinearLayout.LayoutParams hint2Params=LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                0,
                13,
                0,0
        );
        main.addView(hint2,hint2Params);
        //-----imgtitle-----------------------------------------------
        int  phoneHeight= ScreenUtils2.getScreenHeight(mContext);
        int  phoneWidth= ScreenUtils2.getScreenWidth(mContext);
        // The box width is the screen width scaled by this value from
        // NumberUtils.randomDoubleInRange(7, 9), then passed through px2dp.
        double v = NumberUtils.randomDoubleInRange(7, 9);
        int tmeW = (int) (phoneWidth * v);
        int tmeActualWidth  = (int) ScreenUtils2.px2dp(mContext,tmeW);
        // The box height is the screen height divided by 4.4 before px2dp; for example, 1920 px
        // gives about 436.4 px. Both boxes share this height and the width above.
        float tmeH  = phoneHeight/4.4f;
        int tmeActualH    = (int) ScreenUtils2.px2dp(mContext,tmeH);
        RelativeLayout rlheadImg=new RelativeLayout(mContext);
        // Arguments after the size are gravity, then left, top, right and bottom margins. This box
        // gets a top margin of 45 and the second box 20.
        LinearLayout.LayoutParams rlheadImgParams=LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                tmeActualWidth, tmeActualH,
                Gravity.CENTER_HORIZONTAL,0,
                45,0,0
        );
        main.addView(rlheadImg, rlheadImgParams);
        // The box is attached to the column before it is filled; idHeadImgView only adds children,
        // so either order gives the same result.
        idHeadImgView(rlheadImg);

        RelativeLayout rlNaID=new RelativeLayout(mContext);
        LinearLayout.LayoutParams rlNaIDParams=LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                tmeActualWidth, tmeActualH,
                Gravity.CENTER_HORIZONTAL,0,
                20,0,0
        );
        main.addView(rlNaID, rlNaIDParams);
        // Same size as the first box, but with a 20 top margin instead of 45, so the two boxes sit
        // closer together than the first box sits to the text.
        idNatEmbImgView(rlNaID);

        submitBtn=new TextView(mContext);
        submitBtn.setId(R.id.mine_set_certifica_submit_btn);
        submitBtn.setBackgroundResource(R.drawable.shape_cert_submit_default_bg);
        submitBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        submitBtn.setTextSize(15);
        submitBtn.setText(R.string.certification_content_submit_btn_text);
        submitBtn.setGravity(Gravity.CENTER);
        // The button has the same width as the two boxes, so it lines up with them; its height is
        // 43.
        RelativeLayout.LayoutParams  submitBtnParams=LayoutParamsUtils.relativeLayoutParamsWithMargins(
                tmeActualWidth,  43 ,0,0,0,40);
        // Pinned to the bottom centre of the root itself, so its position does not depend on the
        // column's content.
        submitBtnParams.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        submitBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        this.addView(submitBtn,submitBtnParams);
    }

    /**
     * Fills the given layout with a full-size rounded image and a centred icon and label over it.
     * Calling it again adds new views and points idHeadImgIv and idHeadLlay at the newest ones.
     */
    public void idHeadImgView(RelativeLayout relativeLayout){
        idHeadImgIv=new RoundedImagView(mContext);
        idHeadImgIv.setId(R.id.mine_set_certifica_idhead_btn);
        idHeadImgIv.setImageResource(R.drawable.shape_family_edit_bg);
        // FIT_XY stretches the image to the box's exact size, ignoring its aspect ratio.
        idHeadImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first, so the icon and label column added next draws on top of the image.
        relativeLayout.addView(idHeadImgIv,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        idHeadLlay=new LinearLayout(mContext);
        idHeadLlay.setOrientation(LinearLayout.VERTICAL);
        // The padding of index 15 on every side enlarges the centred overlay around its icon and
        // label.
        idHeadLlay.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15));
        RelativeLayout.LayoutParams  idHeadLlayParams=LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        idHeadLlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // Both rules together centre the overlay in the middle of the box.
        idHeadLlayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(idHeadLlay,idHeadLlayParams);

        ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(R.mipmap.set_smrz_pz_icon);
        idHeadLlay.addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        TextView idHeadTextView=new TextView(mContext);
        idHeadTextView.setTextSize(14);
        idHeadTextView.setTextColor(mContext.getResources().getColor(R.color.black_text));
        idHeadTextView.setText(R.string.certification_content_idhead_btn_text);
        // With the helper's order of gravity, then left, top, right and bottom margins, the label
        // gets a top margin of 8 below the icon.
        idHeadLlay.addView(idHeadTextView,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,
                0,8,0,0));
    }

    /**
     * Builds the same structure as idHeadImgView; only the view id, the label string and the two
     * fields it assigns differ.
     */
    public void idNatEmbImgView(RelativeLayout relativeLayout){
        idNatEmbImgIv=new RoundedImagView(mContext);
        idNatEmbImgIv.setId(R.id.mine_set_certifica_idnatemb_btn);
        idNatEmbImgIv.setImageResource(R.drawable.shape_family_edit_bg);
        idNatEmbImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        relativeLayout.addView(idNatEmbImgIv,LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

        idNatEmbLlay=new LinearLayout(mContext);
        idNatEmbLlay.setOrientation(LinearLayout.VERTICAL);
        idNatEmbLlay.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15));

        RelativeLayout.LayoutParams  idNatEmbLlayParams=LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        idNatEmbLlayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        idNatEmbLlayParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        relativeLayout.addView(idNatEmbLlay,idNatEmbLlayParams);

        ImageView imageView=new ImageView(mContext);
        imageView.setImageResource(R.mipmap.set_smrz_pz_icon);
        idNatEmbLlay.addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        TextView idNatEmbTextView=new TextView(mContext);
        idNatEmbTextView.setTextSize(14);
        idNatEmbTextView.setTextColor(mContext.getResources().getColor(R.color.black_text));
        idNatEmbTextView.setText(R.string.certification_content_natemb_btn_text);
        idNatEmbLlay.addView(idNatEmbTextView,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_HORIZONTAL,
                0,8,0,0));
    }
}
