/*
 * Builds one card for a followed user: a white, rounded row holding a 42 unit round avatar and a
 * column beside it. The column's top row holds the name and tag line with a fans label under it on
 * the left, and a follow button on the right. An introduction of up to two lines sits below that
 * row. The constructor builds this frame and gets each text part from a private factory, which
 * sets ids so the parts can be found with findViewById.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class NewUserAttentionItemView extends LinearLayout {

    public NewUserAttentionItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        // LayoutParams here is LinearLayout.LayoutParams, inherited from the base class; side
        // margins of 5 keep the card off the list edges, and padding of 16 by 20 insets the
        // content.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = dpInPixels.get(5);
        layoutParams.rightMargin = dpInPixels.get(5);
        setLayoutParams(layoutParams);
        AndroidUtilities.setRoundedBackground(this,5,5,5,5,Color.WHITE);
        setPadding(dpInPixels.get(16), dpInPixels.get(20), dpInPixels.get(16), dpInPixels.get(20));

        CircleImageView circleImageView=new CircleImageView(context);
        circleImageView.setId(R.id.iv_mine_attention_head);
        LayoutParams params=new LayoutParams(dpInPixels.get(42),dpInPixels.get(42));
        circleImageView.setLayoutParams(params);
        addView(circleImageView);


        // Right column taking the row's width after the avatar, with an 8 unit gap, stacking the
        // top row above the introduction.
        LinearLayout ll_mine_attention_layout=new LinearLayout(context);
        LayoutParams param_item=new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param_item.setMargins(dpInPixels.get(8),0,0,0);
        ll_mine_attention_layout.setLayoutParams(param_item);
        ll_mine_attention_layout.setOrientation(LinearLayout.VERTICAL);
        addView(ll_mine_attention_layout);

        LinearLayout linearLayout2=new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        ll_mine_attention_layout.addView(linearLayout2);

        LinearLayout linearLayout1=new LinearLayout(context);
        // Width 0 with weight 1 makes this column take all the width left after the follow button,
        // which pushes the button to the far right of the row.
        LinearLayoutCompat.LayoutParams params1=new LinearLayoutCompat.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1);
        linearLayout1.setLayoutParams(params1);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.addView(linearLayout1);


        // The addView order sets the layout: name and tag first, the fans label under them, and
        // the follow button added last so it lands to the right.
        linearLayout1.addView(getNickTagLayout(context));
        linearLayout1.addView(getFansView(context));

        linearLayout2.addView(getFocusView(context));

        ll_mine_attention_layout.addView(getIntroduceView());

    }

    /**
     * Fans label: red 11 sp text on a light rounded background with 5 by 2 padding, 6 units below
     * the name line.
     */
    private TextView getFansView(Context context) {
        TextView mineAttentionFans = new TextView(context);
        LinearLayout.LayoutParams mineAttentionFansParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        mineAttentionFansParams.topMargin = dpInPixels.get(6);
        mineAttentionFans.setLayoutParams(mineAttentionFansParams);
        mineAttentionFans.setId(R.id.tv_mine_attention_fans);
        mineAttentionFans.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        mineAttentionFans.setPadding(dpInPixels.get(5),dpInPixels.get(2),dpInPixels.get(5),dpInPixels.get(2));
        mineAttentionFans.setTextSize(11);
        mineAttentionFans.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        return mineAttentionFans;
    }

    /**
     * Follow button whose label comes from a string resource; RIGHT gravity only aligns the text
     * inside the button, while the weighted column beside it places the button at the right edge.
     */
    private TextView getFocusView(Context context) {
        TextView mineAttentionFocus             = new TextView(context);
        mineAttentionFocus.setGravity(Gravity.RIGHT);
        mineAttentionFocus.setId(R.id.tv_mine_attention_focus);
        mineAttentionFocus.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        mineAttentionFocus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        mineAttentionFocus.setPadding(dpInPixels.get(14),dpInPixels.get(4),dpInPixels.get(14),dpInPixels.get(4));
        mineAttentionFocus.setText(context.getString(R.string.focus_on));
        mineAttentionFocus.setTextColor(ContextCompat.getColor(context, R.color.white));
        mineAttentionFocus.setTextSize(13);
        return mineAttentionFocus;
    }

    /**
     * getContext() returns the context passed to super, so this matches the factories that take
     * the context as a parameter.
     */
    private TextView getIntroduceView() {
        TextView mineAttentionIntroduce = new TextView(getContext());
        LinearLayout.LayoutParams queIntroduceParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        queIntroduceParams.topMargin = dpInPixels.get(6);
        mineAttentionIntroduce.setLayoutParams(queIntroduceParams);
        mineAttentionIntroduce.setId(R.id.tv_mine_attention_introduce);
        mineAttentionIntroduce.setTextSize(12);
        // Limited to two lines with an ellipsis, so a long introduction cannot keep growing the
        // card.
        mineAttentionIntroduce.setMaxLines(2);
        mineAttentionIntroduce.setEllipsize(TextUtils.TruncateAt.END);
        mineAttentionIntroduce.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
        return mineAttentionIntroduce;
    }

    /**
     * Name line: a black 15 sp name followed directly by a grey, single-line, ellipsized tag whose
     * fixed text is set here, so every card shows the same tag unless it is replaced.
     */
    private LinearLayout getNickTagLayout(Context context) {
        LinearLayout ll_mine_attention_nick_tag = new LinearLayout(context);
        ll_mine_attention_nick_tag.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        ll_mine_attention_nick_tag.setOrientation(LinearLayout.HORIZONTAL);

        TextView mineAttentionNick = new TextView(context);
        mineAttentionNick.setId(R.id.tv_mine_attention_nick);
        mineAttentionNick.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        mineAttentionNick.setTextSize(15);
        ll_mine_attention_nick_tag.addView(mineAttentionNick);

        TextView tvTag = new TextView(context);
        tvTag.setId(R.id.tv_queation_tag);
        tvTag.setTextSize(12);
        tvTag.setMaxLines(1);
        tvTag.setEllipsize(TextUtils.TruncateAt.END);
        tvTag.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvTag.setText("家庭教育指导师");
        ll_mine_attention_nick_tag.addView(tvTag);
        return ll_mine_attention_nick_tag;
    }

}
