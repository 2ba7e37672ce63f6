/*
 * Stacks three areas vertically: a horizontal RecyclerView, a rounded banner with fixed text, and
 * a ScrollView that takes the remaining height. Inside the scroll view, a FrameLayout layers a
 * rounded image under a centred column. That column holds a CardView containing a SuperPlayerView,
 * so the video card sits on top of the image. The list, banner, scroll view, frame, image, card
 * and player are all exposed as public fields for the caller.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class SpreadLoveView extends LinearLayout {

    private Context context;
    public CardView cardView;
    public SuperPlayerView videoView;
    public RecyclerView recyclerView;
    public ScrollView scrollView;
    public TextView footprintTv;
    public RoundedImagView imageView;
    public FrameLayout layout;
    public SpreadLoveView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // initBottom runs first so the horizontal list becomes the top child, above the banner and
        // the scroll area added after it.
        initBottom();
        footprintTv = new TextView(context);
        footprintTv.setTextSize(16);
        footprintTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        footprintTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        footprintTv.setPadding(0,TrackingCodes.dpInPixels.get(12),0,TrackingCodes.dpInPixels.get(12));
        footprintTv.setGravity(Gravity.CENTER);
        footprintTv.setText("足迹：把爱传出去");
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(15);
        params.rightMargin = TrackingCodes.dpInPixels.get(15);
        params.topMargin = TrackingCodes.dpInPixels.get(25);
        params.bottomMargin = TrackingCodes.dpInPixels.get(5);
        addView(footprintTv, params);
        // Added last; its weight-1 params let the scroll area take whatever height the list and
        // banner leave.
        initWeb();
    }

    private void initBottom() {
        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // A horizontal, non-reversed list whose height wraps its items, with a top margin from
        // dpInPixels.get(17).
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(17);
        recyclerView.setLayoutParams(params);
        addView(recyclerView);
    }

    private void initWeb() {
        scrollView = new ScrollView(context);
        // Height 0 with weight 1 makes the scroll view fill the leftover vertical space instead of
        // wrapping its content.
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params.weight=1;
        params.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        scrollView.setLayoutParams(params);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView.setScrollBarSize(0);
        addView(scrollView);
        layout = new FrameLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // A ScrollView holds a single direct child, so everything that scrolls goes into this
        // FrameLayout.
        scrollView.addView(layout);
        imageView = new RoundedImagView(context);
        imageView.setCornerRadius(20);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added first, so it is drawn underneath the column added next.
        layout.addView(imageView);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        layout.addView(linearLayout, LayoutParamsUtils.frameLayoutParamsWithGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(VERTICAL);
        linearLayout.addView(linearLayout2, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        cardView = new CardView(context);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        // The card width is the screen width minus dp2px(60), and the height is width*114/200 with
        // integer division. For example, a 1080-pixel screen where dp2px gives 180 yields a 900
        // wide, 513 tall card.
        int screenWidth=ScreenUtils2.getScreenWidth(context)-ScreenUtils2.dp2px(context,60.0F);
        LinearLayout.LayoutParams cardLinearLayoutParams = new LinearLayout.LayoutParams(screenWidth,
                screenWidth * 114 / 200);
        // The top margin from dpInPixels.get(132) pushes the card down so it overlaps the image
        // behind it.
        cardLinearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(132);
        cardView.setLayoutParams(cardLinearLayoutParams);
        linearLayout2.addView(cardView);
        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        videoView.setVideo();
        cardView.addView(videoView);
    }
}
