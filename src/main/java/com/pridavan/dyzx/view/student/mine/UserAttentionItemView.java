/*
 * Builds, in code, one card for a list of followed users: a white rounded card with a round avatar
 * on the left and a column of details to its right. The column stacks a header row with the
 * nickname and a family-education instructor badge, then a two-line introduction, then a bottom
 * bar with a fans label on the left and a follow button on the right. Only the badge and the
 * button get fixed text here. The nickname, introduction, fans label and avatar image get ids and
 * are left empty for code outside this class to fill, and the badge starts hidden.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class UserAttentionItemView extends LinearLayout {


    public UserAttentionItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A top margin of 15 spaces consecutive cards, and side margins of 5 inset each card.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        setLayoutParams(layoutParams);
        AndroidUtilities.setRoundedBackground(this, 5, 5, 5, 5, Color.WHITE);
        // Padding of 15 on every side keeps the avatar and text away from the card's rounded
        // edges.
        setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        ImageView headIv = new CircleImageView(context);
        headIv.setId(R.id.iv_mine_attention_head);
        // A 64 square avatar. Because the card is horizontal, the detail column added next takes
        // the width left beside it.
        headIv.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(64), TrackingCodes.dpInPixels.get(64)));
        addView(headIv);

        LinearLayout linearLayout = new LinearLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This 15 left margin is the gap between the avatar and the column.
        linearLayoutParams.setMargins(TrackingCodes.dpInPixels.get(15), 0,
                0, 0);
        linearLayout.setLayoutParams(linearLayoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(linearLayout);

        LinearLayout.LayoutParams linearlinearLayoutParamsParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // This local is named LinearLayout, so in expressions for the rest of the constructor that
        // name means this instance: LinearLayout.HORIZONTAL reads the static constant through it,
        // and LinearLayout.addView adds to this header row. In a type position, as in
        // LinearLayout.LayoutParams, it still means the nested class. The lowercase linearLayout
        // is the outer vertical column.
        LinearLayout LinearLayout = new LinearLayout(context);
        LinearLayout.setLayoutParams(linearlinearLayoutParamsParams);
        LinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(LinearLayout);



        TextView nickTv = new TextView(context);
        nickTv.setId(R.id.tv_mine_attention_nick);
        LinearLayout.LayoutParams nickTvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nickTv.setLayoutParams(nickTvParams);
        nickTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        nickTv.setTextSize(14);
        LinearLayout.addView(nickTv);

        /**
         * 问问中的 家庭教育指导师标签
         */
        RelativeLayout linearLayoutTag = new RelativeLayout(context);
        linearLayoutTag.setId(R.id.lin_queation_tag);
        // The badge group wraps its content and follows the nickname in the header row.
        LinearLayout.addView(linearLayoutTag, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        /**
         * 家庭教育指导师标签 标签
         */
        TextView tvTag = new TextView(context);
        tvTag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tvTagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label has a left margin of 8 and left padding of 18. The icon below has a left
        // margin of 6 and no placement rule, so both start at the group's top-left, and the icon,
        // added later, is drawn over the left part of the label's background.
        tvTagParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        tvTag.setLayoutParams(tvTagParams);
        tvTag.setTextSize(11);
        tvTag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tvTag.setTextColor(getResources().getColor(R.color.white));
        tvTag.setText("家庭教育指导师");
        tvTag.setPadding(TrackingCodes.dpInPixels.get(18), 0, TrackingCodes.dpInPixels.get(8), 0);
        tvTag.setGravity(Gravity.CENTER);
        linearLayoutTag.addView(tvTag);

        /**
         * logo
         */
        ImageView image_queation_tag_icon = new ImageView(context);
        image_queation_tag_icon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams image_queation_tag_iconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        image_queation_tag_iconParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        image_queation_tag_icon.setLayoutParams(image_queation_tag_iconParams);
        image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
        linearLayoutTag.addView(image_queation_tag_icon);

        // The whole badge starts GONE, so it takes no space in the header row until it is shown
        // from outside this constructor.
        linearLayoutTag.setVisibility(View.GONE);

        TextView introduceTv = new TextView(context);

        // The introduction spans the column width, sits 5 below the header, and is cut to two
        // lines with a trailing ellipsis.
        LayoutParams introduceTvLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        introduceTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        introduceTv.setLayoutParams(introduceTvLayoutParams);
        introduceTv.setId(R.id.tv_mine_attention_introduce);
        introduceTv.setTextSize(10);
        introduceTv.setMaxLines(2);
        introduceTv.setEllipsize(TextUtils.TruncateAt.END);
        introduceTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        linearLayout.addView(introduceTv);


        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The bottom bar wraps its width and sits 5 below the introduction.
        linearLayout.addView(relativeLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, TrackingCodes.dpInPixels.get(5), 0, 0));
        TextView fansTv = new TextView(context);
        RelativeLayout.LayoutParams fansTvLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The fans label is pinned to the bar's left; no text is set here.
        fansTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        fansTv.setLayoutParams(fansTvLayoutParams);
        fansTv.setId(R.id.tv_mine_attention_fans);
        fansTv.setTextSize(12);
        fansTv.setTextColor(ContextCompat.getColor(context, R.color.color_565656));
        relativeLayout.addView(fansTv);

        TextView focusOnTv = new TextView(context);
        focusOnTv.setGravity(Gravity.RIGHT);
        focusOnTv.setId(R.id.tv_mine_attention_focus);
        RelativeLayout.LayoutParams focusOnTvLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The follow button is pinned to the bar's right and gets its fixed label, white text,
        // rounded background and padding of 17 horizontally and 5 vertically here.
        focusOnTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        focusOnTv.setLayoutParams(focusOnTvLayoutParams);
        focusOnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        focusOnTv.setPadding(TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(5));
        focusOnTv.setText(context.getString(R.string.focus_on));
        focusOnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        focusOnTv.setTextSize(12);
        relativeLayout.addView(focusOnTv);
    }

}
