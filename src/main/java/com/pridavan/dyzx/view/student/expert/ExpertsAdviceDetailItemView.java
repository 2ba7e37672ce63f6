/*
 * Builds one list entry as a vertical stack: a content text, a rounded video card of fixed height,
 * and a footer row with a round avatar and a name. The constructor creates these parts in that
 * order, so the call order of initVideo and createBtmView fixes their vertical order. The parts
 * are given ids (tv_content, video_view, video_image_cover, video_view_pause, iv_avatar,
 * name_title) rather than fields. A caller finds them with findViewById to fill text, load images
 * and reveal the hidden video parts.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class ExpertsAdviceDetailItemView extends LinearLayout {

    public ExpertsAdviceDetailItemView(@NonNull Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        // Side padding of 16 (through dp2px) applies to all three parts, so the MATCH_PARENT video
        // card spans the width inside that padding.
        setPadding(ScreenUtils2.dp2px(context, 16), 0, ScreenUtils2.dp2px(context, 16), 0);


        TextView tv_content = new TextView(context);
        tv_content.setId(R.id.tv_content);
        LayoutParams tv_contentParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_contentParams.topMargin = TrackingCodes.dpValues.get(6).intValue();
        tv_content.setLayoutParams(tv_contentParams);
        addView(tv_content);

        initVideo(context);
        createBtmView(context);

    }

    private void createBtmView(Context context) {
        LinearLayout _linearLayout = new LinearLayout(context);
        _linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        _linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams _linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 12 above and below keep the footer row apart from the video card and from
        // whatever follows this entry.
        _linearLayoutParams.topMargin = ScreenUtils2.dp2px(context, 12);
        _linearLayoutParams.bottomMargin = ScreenUtils2.dp2px(context, 12);
        addView(_linearLayout, _linearLayoutParams);

        ImageView iv_avatar = new CircleImageView(context);
        iv_avatar.setId(R.id.iv_avatar);
        LayoutParams iv_avatarParams = LayoutParamsUtils.linearLayoutParams(22, 22);
        _linearLayout.addView(iv_avatar, iv_avatarParams);

        TextView tv_name = new TextView(context);
        tv_name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tv_name.setTextColor(getResources().getColor(R.color.color_333333));
        tv_name.setId(R.id.name_title);
        LayoutParams tv_nameParams = LayoutParamsUtils.linearLayoutParamsWithWeightGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 6.0F, 0.0F, 0.0F, 0.0F);
        _linearLayout.addView(tv_name, tv_nameParams);
    }

    //region video
    private void initVideo(Context context) {
        CardView cardViewLayout = new CardView(context);
        // The card height is fixed at 190 (dp2px) whatever the video's shape. Its corner radius
        // comes from dpValues entry 8, and elevation 0 removes the card shadow.
        LayoutParams cardViewLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        cardViewLayoutParams.setMargins(0, TrackingCodes.dpValues.get(8).intValue(), 0, 0);
        cardViewLayout.setLayoutParams(cardViewLayoutParams);
        cardViewLayout.setRadius(TrackingCodes.dpValues.get(8).intValue());
        cardViewLayout.setCardElevation(0);
        addView(cardViewLayout);


        // The player, cover and pause icon are stacked in the card in the order they are added.
        // The pause icon therefore draws over the cover, and the cover over the player.
        SuperPlayerView superPlayerView = new SuperPlayerView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        superPlayerView.setLayoutParams(lp);
        superPlayerView.setBackgroundColor(getResources().getColor(R.color.black));
        // The window controls are shown and the left duration label is made visible before the
        // player is hidden, so these settings already apply once a caller reveals the player.
        superPlayerView.mWindowPlayer.show();
        superPlayerView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);
        superPlayerView.setId(R.id.video_view);
        // The player, cover and pause icon all start GONE, so a new entry shows only the empty
        // card until the caller makes one of them visible.
        superPlayerView.setVisibility(GONE);
        cardViewLayout.addView(superPlayerView);
        superPlayerView.setVideo();

        ImageView coverImage = new ImageView(context);
        coverImage.setId(R.id.video_image_cover);
        RelativeLayout.LayoutParams coverImageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        coverImage.setLayoutParams(coverImageParams);
        coverImage.setBackgroundColor(getResources().getColor(R.color.black));
        coverImage.setVisibility(GONE);
        cardViewLayout.addView(coverImage);

        ImageView view_pause = new ImageView(context);
        FrameLayout.LayoutParams view_pauseParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // FrameLayout gravity centres the pause icon in the card at its own drawable size.
        view_pauseParams.gravity = Gravity.CENTER;
        view_pause.setLayoutParams(view_pauseParams);
        view_pause.setId(R.id.video_view_pause);
        view_pause.setVisibility(GONE);
        view_pause.setBackgroundResource(R.mipmap.item_play_icon);
        cardViewLayout.addView(view_pause);
    }
    //endregion
}
