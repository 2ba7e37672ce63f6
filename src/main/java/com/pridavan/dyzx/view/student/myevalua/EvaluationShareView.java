/*
 * Builds, entirely in code, a share card for an evaluation and lays it out centered over a
 * full-size background view. The card stacks a rounded cover image and a white card showing the
 * evaluation code, with a small code-image badge that overlaps the card's top edge. Below the card
 * sits a row of three equal-width icon-and-label buttons. The views that other code needs to reach
 * are public fields, and each is assigned once during construction.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class EvaluationShareView extends RelativeLayout {

    /**
     * Saved by init before createView runs, because every child view built there is created from
     * this context.
     */
    private Context mContext;

    /**
     * Wraps the cover image and the code card but not the button row, so the card can be handled
     * as one view apart from the buttons.
     */
    public LinearLayout qrCodeLlay;
    public RoundedImagView imageView;
    public TextView wechatText;
    public TextView wechatMomentsText;
    public TextView photoText;
    public ImageView codeImage;

    /**
     * The first child and MATCH_PARENT in both directions, so it sits behind everything else and
     * covers the whole area. No background is set on it here.
     */
    public View bgView;
    public TextView inviteMaiCode;
    public TextView inviteCode;

    /**
     * All four constructors pass straight to the matching RelativeLayout constructor and then to
     * init. Any attributes are handed to the superclass only and never read by this class.
     */
    public EvaluationShareView(Context context) {
        super(context);
        init(context);
    }

    public EvaluationShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    public EvaluationShareView(Context context, @Nullable AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluationShareView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Adds the views in a fixed order. In a RelativeLayout, children added later are drawn over
     * earlier ones, so the background must be added first and the badge last.
     */
    private void createView() {
        bgView = new View(mContext);
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        addView(bgView);
        // Converted from dp to pixels, so the cover image keeps the same physical size of 290 ×
        // 350 dp on every screen density.
        int imageHeight = ScreenUtils2.dp2px(mContext,350);
        int imageWidth = ScreenUtils2.dp2px(mContext,290);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The outer column wraps its content and is centered in this view, so the card and buttons
        // float in the middle of bgView.
        RelativeLayout.LayoutParams rLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        rLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(linearLayout,rLayoutParams);


        qrCodeLlay = new LinearLayout(mContext);
        qrCodeLlay.setOrientation(LinearLayout.VERTICAL);
        qrCodeLlay.setId(R.id.evalua_code_share_llay);
        LinearLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.addView(qrCodeLlay,linearLayoutParams);

        imageView = new RoundedImagView(mContext);
        imageView.setCornerRadius(8);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(imageWidth,imageHeight));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        qrCodeLlay.addView(imageView);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // The strip's height is taken from TrackingCodes.dimensionValues under key 126 and cast to
        // int.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,(int) TrackingCodes.dimensionValues.get(126));
        // A negative top margin pulls the strip upward, so its top part overlaps the bottom of the
        // cover image.
        layoutParams.topMargin = -(int) TrackingCodes.dimensionValues.get(46);
        relativeLayout.setLayoutParams(layoutParams);
        qrCodeLlay.addView(relativeLayout);

        // A square badge pinned to the strip's right edge. Its side length and right margin come
        // from dimensionValues keys 78 and 12.
        RelativeLayout relativeLayout1 = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams((int) TrackingCodes.dimensionValues.get(78),(int) TrackingCodes.dimensionValues.get(78));
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relativeLayoutParams.rightMargin = (int)TrackingCodes.dimensionValues.get(12);
        relativeLayout1.setLayoutParams(relativeLayoutParams);
        relativeLayout1.setBackgroundResource(R.drawable.main_menber_radius_rights_4);

       codeImage = new ImageView(mContext);
       codeImage.setId(R.id.invite_friend_code);
       // The code image uses key 72 for its size, with key-4 margins on all sides, and starts with
       // a default mipmap until its image is replaced.
       RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) TrackingCodes.dimensionValues.get(72),(int) TrackingCodes.dimensionValues.get(72));
        layoutParams1.setMargins((int)TrackingCodes.dimensionValues.get(4),(int)TrackingCodes.dimensionValues.get(4),(int)TrackingCodes.dimensionValues.get(4),(int)TrackingCodes.dimensionValues.get(4));
       codeImage.setLayoutParams(layoutParams1);
        codeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        codeImage.setImageResource(R.mipmap.invite_code);
        relativeLayout1.addView(codeImage);

        RelativeLayout relativeLayout2 = new RelativeLayout(mContext);
        relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT));
        CardView cardView = new CardView(mContext);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        // The key 72/2 is integer arithmetic done at compile time, so the lookup uses key 36. The
        // margin pushes the card down and leaves the badge's upper part sticking out above it.
        layoutParams2.topMargin = (int)TrackingCodes.dimensionValues.get(72/2);
        cardView.setLayoutParams(layoutParams2);
        // CardView.setRadius takes pixels, so this radius is 10 px and does not scale with screen
        // density.
        cardView.setRadius(10);
        LinearLayout tempLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams reLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        reLayoutParams.leftMargin = (int)TrackingCodes.dimensionValues.get(16);
        reLayoutParams.rightMargin = (int)TrackingCodes.dimensionValues.get(16);
        reLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        tempLayout.setLayoutParams(reLayoutParams);
        tempLayout.setOrientation(LinearLayout.VERTICAL);
        // No text is set on inviteMaiCode here, so it shows nothing until text is assigned. It is
        // the large 32 sp line above the fixed label in inviteCode.
        inviteMaiCode = new TextView(mContext);
        inviteMaiCode.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        inviteMaiCode.setTextSize(32);
        inviteMaiCode.setTextColor(getResources().getColor(R.color.color_eb4035));
        inviteCode = new TextView(mContext);
        inviteCode.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        inviteCode.setTextSize(14);
        inviteCode.setTextColor(getResources().getColor(R.color.color_eb4035));
        inviteCode.setText("您的测评码：");

        // A fixed third line that is kept in a local variable and not exposed.
        TextView ver = new TextView(mContext);
        ver.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        ver.setTextSize(14);
        ver.setTextColor(getResources().getColor(R.color.black_text));
        ver.setText("我在明远App等你");
        tempLayout.addView(inviteMaiCode);
        tempLayout.addView(inviteCode);
        tempLayout.addView(ver);
        relativeLayout2.addView(cardView);
        cardView.addView(tempLayout);
        // relativeLayout2, which holds the card, is added before relativeLayout1, which holds the
        // badge. Because later children draw on top, the badge covers the card where they overlap.
        relativeLayout.addView(relativeLayout2);
        relativeLayout.addView(relativeLayout1);

        LinearLayout bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setId(R.id.evalua_code_share_bottom_llay);
        bottomLayout.setPadding( (int)TrackingCodes.dimensionValues.get(12),(int)TrackingCodes.dimensionValues.get(12),(int)TrackingCodes.dimensionValues.get(12),(int)TrackingCodes.dimensionValues.get(12));
        // Margins of 0, 20, 0 and 15 (left, top, right, bottom) go through LayoutParamsUtils,
        // which may treat them in units other than raw pixels.
        linearLayout.addView(bottomLayout,LayoutParamsUtils.linearLayoutParamsWithMargins(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0,20,0,15));

        // Each of the three buttons puts its icon above its label through the top compound
        // drawable. Each has width 0 with weight 1, so together they split the row into three
        // equal columns.
        wechatText = new TextView(mContext);
        wechatText.setId(R.id.evalua_code_share_wx_tv);
        wechatText.setTextSize(14);
        wechatText.setTextColor(getResources().getColor(R.color.white));
        wechatText.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getDrawable(R.mipmap.invite_friend_wechat_one),null,null);
        wechatText.setCompoundDrawablePadding((int)TrackingCodes.dimensionValues.get(12));
        wechatText.setText(R.string.share_wechat);
        wechatText.setGravity(Gravity.CENTER);
        wechatText.setPadding((int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5));
        bottomLayout.addView(wechatText, LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f, Gravity.CENTER_HORIZONTAL));

        wechatMomentsText = new TextView(mContext);
        wechatMomentsText.setId(R.id.evalua_code_share_wx_pyq_tv);
        wechatMomentsText.setTextSize(14);
        wechatMomentsText.setTextColor(getResources().getColor(R.color.white));
        wechatMomentsText.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getDrawable(R.mipmap.invite_friend_moments_one),null,null);
        wechatMomentsText.setCompoundDrawablePadding((int)TrackingCodes.dimensionValues.get(12));
        wechatMomentsText.setText(R.string.share_wechat_monents);
        wechatMomentsText.setGravity(Gravity.CENTER);
        wechatMomentsText.setPadding((int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5));
        bottomLayout.addView(wechatMomentsText, LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f, Gravity.CENTER_HORIZONTAL));

        photoText = new TextView(mContext);
        photoText.setId(R.id.evalua_code_share_photo_tv);
        photoText.setTextSize(14);
        photoText.setTextColor(getResources().getColor(R.color.white));
        photoText.setCompoundDrawablesWithIntrinsicBounds(null,mContext.getDrawable(R.mipmap.invite_friend_photo_one),null,null);
        photoText.setCompoundDrawablePadding((int)TrackingCodes.dimensionValues.get(12));
        photoText.setText(R.string.save_local);
        photoText.setGravity(Gravity.CENTER);
        photoText.setPadding((int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5),(int)TrackingCodes.dimensionValues.get(5));
        bottomLayout.addView(photoText, LayoutParamsUtils.linearLayoutParamsWithWeightGravity(0,LinearLayout.LayoutParams.WRAP_CONTENT,1.0f, Gravity.CENTER_HORIZONTAL));
    }


}
