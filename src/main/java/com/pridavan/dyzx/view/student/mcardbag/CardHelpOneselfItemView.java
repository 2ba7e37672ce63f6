/*
 * Builds one shadowed card with a circular avatar on the left, a column of three text lines to its
 * right, and a strip along the bottom holding a hidden check image at its right end. Children are
 * placed with RelativeLayout rules, and the text column's position depends on the avatar's id. The
 * class has no setters: the avatar and text views carry resource ids so code holding the card can
 * find and change them. Every constructor builds the card through init and createView.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ShadowDrawable;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class CardHelpOneselfItemView extends RelativeLayout {
    private Context mContext;

    public CardHelpOneselfItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // Equal padding on all four sides keeps every child away from the card's edges.
        this.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        // The card's background comes from ShadowDrawable, with its size arguments converted by
        // AndroidUtilities.dpToPxRound.
        ShadowDrawable.applyTo(this, Color.parseColor("#FFFFFF"), AndroidUtilities.dpToPxRound(8),
                Color.parseColor("#1A000000"),
                AndroidUtilities.dpToPxRound(4), 0, 0, false);
        //头像
        CircleImageView headIv = new CircleImageView(mContext);
        // The text column's RIGHT_OF rule refers to this id. Changing or removing it detaches the
        // column, which would then start at the card's left edge on top of the avatar.
        headIv.setId(R.id.iv_mine_attention_head);
        LayoutParams params = new LayoutParams((TrackingCodes.dpInPixels.get(42)),
                (TrackingCodes.dpInPixels.get(42)));
        // Vertical centering keeps the avatar midway down the card however tall the text column
        // makes it.
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMargins(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        headIv.setLayoutParams(params);
        addView(headIv);

        //名字 手机号 身份证号
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Full width plus the RIGHT_OF rule below makes the column span from the avatar's right
        // edge to the card's right padding.
        LayoutParams params1 = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , 12, 10, 12, 5);
        params1.addRule(RelativeLayout.RIGHT_OF, R.id.iv_mine_attention_head);

        addView(linearLayout, params1);

        TextView nameTv = new TextView(mContext);
        // Ids on the three text views let code holding the card find them and replace their text.
        nameTv.setId(R.id.card_help_oneself_name_tv);
        nameTv.setText("张三");
        nameTv.setTextSize(15);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.black_text));
        nameTv.setTypeface(Typeface.DEFAULT_BOLD);
        linearLayout.addView(nameTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView phoneTv = new TextView(mContext);
        phoneTv.setId(R.id.card_help_oneself_phone_tv);
        phoneTv.setText("手机号  13800000000");
        phoneTv.setTextSize(13);
        phoneTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        linearLayout.addView(phoneTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                , 0, 4, 0, 0));


        TextView cardNoTv = new TextView(mContext);
        cardNoTv.setId(R.id.card_help_oneself_cardno_tv);
        cardNoTv.setText("身份证号 110101********0000");
        cardNoTv.setTextSize(13);
        cardNoTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        linearLayout.addView(cardNoTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 4
                , 0, 0));

        //选中背景
        LinearLayout linearLayout1 = new LinearLayout(mContext);
        // Right gravity pushes the check image to the right end of the full-width strip.
        linearLayout1.setGravity(Gravity.RIGHT);

        LayoutParams params2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The strip sits against the card's
        // bottom edge.
        params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        // The strip is added after the text column, so RelativeLayout draws it on top of anything
        // it overlaps.
        addView(linearLayout1, params2);

        ImageView alignIv = new ImageView(mContext);
        alignIv.setScaleType(ImageView.ScaleType.FIT_XY);
        alignIv.setImageResource(R.mipmap.ic_checked_bg);
        // The check image starts hidden, and nothing in this class makes it visible.
        alignIv.setVisibility(GONE);
        linearLayout1.addView(alignIv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 12, 5));
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    public CardHelpOneselfItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardHelpOneselfItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

    }

    public CardHelpOneselfItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
