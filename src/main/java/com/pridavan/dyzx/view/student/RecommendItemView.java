/*
 * Builds a vertical recommendation card with ConstraintLayout. A square rounded image is at the
 * top, a follow button is laid over the image's lower edge, and the nickname and fan count are
 * centred beneath it. Every constructor calls init, which creates the four children and ties them
 * to each other by id. No fields are kept; content is set elsewhere through the ids, which match
 * those used by RecommendItemOlderView.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * 推荐关注的item
 */
public class RecommendItemView extends ConstraintLayout {

    public RecommendItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public RecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        //头像
        RoundedImagView iv_mine_attention_head = new RoundedImagView(context);
        // The image is pinned to the parent's top-left with a top margin; every other child is
        // positioned relative to it.
        ConstraintLayout.LayoutParams headLayoutParam = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(104), TrackingCodes.dpInPixels.get(104));
        headLayoutParam.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        headLayoutParam.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        headLayoutParam.topMargin = TrackingCodes.dpInPixels.get(8);
        // setId has to run before the later children read getId(). If it moved after them, getId()
        // would return View.NO_ID and their constraints would point at nothing.
        iv_mine_attention_head.setId(R.id.iv_mine_attention_head);
        iv_mine_attention_head.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv_mine_attention_head.setCornerRadius(4);
        iv_mine_attention_head.setLayoutParams(headLayoutParam);
        addView(iv_mine_attention_head);

        //关注/已关注
        TextView tv_mine_attention_focus = new TextView(context);
        tv_mine_attention_focus.setId(R.id.tv_mine_attention_focus);
        ConstraintLayout.LayoutParams focusLayoutParam = new ConstraintLayout.LayoutParams(TrackingCodes.dpInPixels.get(74), TrackingCodes.dpInPixels.get(24));
        // Constraining both left and right to the image centres the 74-by-24 button on it
        // horizontally. Bottom-to-bottom with a margin places the button over the image's lower
        // part, and because it is added later it draws on top.
        focusLayoutParam.leftToLeft = iv_mine_attention_head.getId();
        focusLayoutParam.rightToRight = iv_mine_attention_head.getId();
        focusLayoutParam.bottomToBottom = iv_mine_attention_head.getId();
        focusLayoutParam.bottomMargin = TrackingCodes.dpInPixels.get(6);
        tv_mine_attention_focus.setLayoutParams(focusLayoutParam);
        // No text is set on the button here; only its size and centring are fixed.
        tv_mine_attention_focus.setTextSize(13);
        tv_mine_attention_focus.setGravity(Gravity.CENTER);
        addView(tv_mine_attention_focus);


        //用户昵称tv_mine_attention_nick
        TextView tv_mine_attention_nick = new TextView(context);
        tv_mine_attention_nick.setId(R.id.tv_mine_attention_nick);
        ConstraintLayout.LayoutParams nickNameLayoutParam = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nickNameLayoutParam.leftToLeft = iv_mine_attention_head.getId();
        nickNameLayoutParam.rightToRight = iv_mine_attention_head.getId();
        // Placed below the image with a top margin, and centred on the image's width by the paired
        // left and right constraints.
        nickNameLayoutParam.topToBottom = iv_mine_attention_head.getId();
        nickNameLayoutParam.topMargin = TrackingCodes.dpInPixels.get(10);
        tv_mine_attention_nick.setLayoutParams(nickNameLayoutParam);
        tv_mine_attention_nick.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tv_mine_attention_nick.setTextSize(15);
        addView(tv_mine_attention_nick);

        //用户粉丝数
        TextView tv_mine_attention_fans = new TextView(context);
        ConstraintLayout.LayoutParams fansLayoutParam = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        fansLayoutParam.leftToLeft = iv_mine_attention_head.getId();
        fansLayoutParam.rightToRight = iv_mine_attention_head.getId();
        // Anchors to the nickname, whose id is already set above. This view's own id is set a few
        // lines later, which works because nothing in init refers to it.
        fansLayoutParam.topToBottom = tv_mine_attention_nick.getId();
        tv_mine_attention_fans.setLayoutParams(fansLayoutParam);
        // The bottom padding on the last row is the only space under the card's content, since no
        // padding is set on the card itself here.
        tv_mine_attention_fans.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));
        tv_mine_attention_fans.setId(R.id.tv_mine_attention_fans);
        tv_mine_attention_fans.setTextSize(12);
        tv_mine_attention_fans.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        addView(tv_mine_attention_fans);
    }
}
