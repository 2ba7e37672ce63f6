/*
 * Builds one list row for a recommended user. A circular avatar sits on the left; to its right is
 * a column with the name and an optional tag, a two-line intro, and a bottom line with a fan count
 * and a follow button. All of this happens in the constructor and no child is kept in a field, so
 * code filling the row finds children by their ids. Four of those ids, for the head, nick, fans
 * and focus views, are the same ones RecommendItemView uses, so lookup code written against them
 * works with either layout.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class RecommendItemOlderView extends LinearLayout {

    public RecommendItemOlderView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.color.white);
        setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        setOrientation(LinearLayout.HORIZONTAL);

        // A CircleImageView stored in a plain ImageView variable; only ImageView methods are
        // called on it here.
        ImageView userHeadIv=new CircleImageView(context);
        userHeadIv.setId(R.id.iv_mine_attention_head);
        // Square avatar, with each side set to TrackingCodes.dpInPixels.get(64).
        LinearLayout.LayoutParams userHeadIvParam1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(64),TrackingCodes.dpInPixels.get(64));
        userHeadIv.setLayoutParams(userHeadIvParam1);
        addView(userHeadIv);

        LinearLayout itemLay=new LinearLayout(context);
        LayoutParams linearLayoutParam = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width in this horizontal row takes the space left after the avatar. The
        // left margin separates the text column from the image.
        linearLayoutParam.setMargins(TrackingCodes.dpInPixels.get(15),0,0,0);
        itemLay.setLayoutParams(linearLayoutParam);
        itemLay.setOrientation(LinearLayout.VERTICAL);
        addView(itemLay);

        // Horizontal line holding the nickname followed by the optional tag block.
        LinearLayout nickNameRlay=new LinearLayout(context);
        nickNameRlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        nickNameRlay.setOrientation(HORIZONTAL);
        itemLay.addView(nickNameRlay);

        TextView nickNameTv=new TextView(context);
        nickNameTv.setId(R.id.tv_mine_attention_nick);
        LayoutParams mineAttentionNickparam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        nickNameTv.setLayoutParams(mineAttentionNickparam);
        nickNameTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        nickNameTv.setTextSize(14);
        nickNameRlay.addView(nickNameTv);

        // Tag block next to the nickname, built from a text badge with an icon laid over it. It is
        // set to GONE at the end of this block, so rows without a tag show only the name.
        RelativeLayout rl_queation_tag = new RelativeLayout(context);
        rl_queation_tag.setId(R.id.lin_queation_tag);
        nickNameRlay.addView(rl_queation_tag, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        TextView tv_queation_tag = new TextView(context);
        tv_queation_tag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams queationTagParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        queationTagParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        tv_queation_tag.setLayoutParams(queationTagParam);
        tv_queation_tag.setTextSize(11f);
        tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tv_queation_tag.setTextColor(getResources().getColor(R.color.white));
        tv_queation_tag.setText("家庭教育指导师");
        // Text and icon both sit at the block's top-left, with no rules between them. The badge is
        // pushed right by a margin from key 8 and its text by a left padding from key 18, while
        // the icon's margin comes from key 6. So the icon lands in the badge's padded left area,
        // not over the text.
        tv_queation_tag.setPadding(TrackingCodes.dpInPixels.get(18),0,TrackingCodes.dpInPixels.get(8),0);
        tv_queation_tag.setGravity(Gravity.CENTER);
        rl_queation_tag.addView(tv_queation_tag);

        ImageView iv_queation_tag_icon = new ImageView(context);
        iv_queation_tag_icon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams ivQueationTagParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        ivQueationTagParam.leftMargin = TrackingCodes.dpInPixels.get(6);
        iv_queation_tag_icon.setLayoutParams(ivQueationTagParam);
        iv_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
        rl_queation_tag.addView(iv_queation_tag_icon);
        // Hidden by default. It can be shown by finding R.id.lin_queation_tag in the row.
        rl_queation_tag.setVisibility(View.GONE);

        TextView userIntroTv=new TextView(context);
        LinearLayout.LayoutParams userIntroTvParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        userIntroTvParam.topMargin = TrackingCodes.dpInPixels.get(5);
        userIntroTv.setLayoutParams(userIntroTvParam);
        userIntroTv.setId(R.id.tv_mine_attention_introduce);
        userIntroTv.setTextSize(10);
        // The intro is limited to two lines and cut with an ending ellipsis, so a long
        // introduction never grows the row past two lines.
        userIntroTv.setMaxLines(2);
        userIntroTv.setEllipsize(TextUtils.TruncateAt.END);
        userIntroTv.setTextColor(ContextCompat.getColor(context,R.color.color_aaaaaa));
        itemLay.addView(userIntroTv);

        // Bottom line of the text column: the fan count is aligned to the left edge, the follow
        // button to the right.
        RelativeLayout bottomRlay=new RelativeLayout(context);
        itemLay.addView(bottomRlay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,
                TrackingCodes.dpInPixels.get(5),0,0));

        TextView fansNumTv=new TextView(context);
        RelativeLayout.LayoutParams fansNumTvParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        fansNumTvParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        fansNumTv.setLayoutParams(fansNumTvParam);
        fansNumTv.setId(R.id.tv_mine_attention_fans);
        fansNumTv.setTextSize(12);
        fansNumTv.setTextColor(ContextCompat.getColor(context,R.color.color_565656));
        bottomRlay.addView(fansNumTv);

        TextView focusOnTv=new TextView(context);
        // The follow button takes its label from R.string.focus_on and shows it in white on a
        // rounded shape, padded wider than it is tall.
        focusOnTv.setGravity(Gravity.RIGHT);
        focusOnTv.setId(R.id.tv_mine_attention_focus);
        RelativeLayout.LayoutParams focusOnTvParam = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        focusOnTvParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        focusOnTv.setLayoutParams(focusOnTvParam);
        focusOnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        focusOnTv.setPadding(TrackingCodes.dpInPixels.get(17),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(17),TrackingCodes.dpInPixels.get(5));
        focusOnTv.setText(context.getString(R.string.focus_on));
        focusOnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        focusOnTv.setTextSize(12);
        bottomRlay.addView(focusOnTv);

    }

}
