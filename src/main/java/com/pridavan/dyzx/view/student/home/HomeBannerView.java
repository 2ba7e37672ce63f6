/*
 * Wraps a CustomBanner of String pages in a flat, rounded CardView with 15dp margins on the left
 * and right. The banner is a fixed 120dp high and shows centred indicator dots spaced 5dp apart.
 * The banner field is public so the caller can supply the pages.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import com.donkingliang.banner.CustomBanner;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeBannerView extends LinearLayout {



    private final Context context ;
    public CustomBanner<String> banner;

    public HomeBannerView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init(){

        CardView cardView = new CardView(context);
        MarginLayoutParams cardViewLa = new MarginLayoutParams
                (MarginLayoutParams.MATCH_PARENT,MarginLayoutParams.MATCH_PARENT);
        cardViewLa.rightMargin=ScreenUtils2.dp2px(context,15f);
        cardViewLa.leftMargin=ScreenUtils2.dp2px(context,15f);
        cardView.setLayoutParams(cardViewLa);
        // CardView radius is given in pixels, so 5f is 5px and does not scale with screen density.
        cardView.setRadius(5f);
        // Zero elevation removes the card's shadow, so only the rounded clipping shows.
        cardView.setCardElevation(0);
        banner=new CustomBanner<>(context);
        // The first resource is the dot for the current page and the second is for the other
        // pages.
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel,R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context,5));
        FrameLayout.LayoutParams bannerLa = new FrameLayout.LayoutParams
                (FrameLayout.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,120f));
        banner.setLayoutParams(bannerLa);
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<String>() {
            @Override
            public void onPageClick(int position, String url) { }
        });
        cardView.addView(banner);
        addView(cardView);
    }
}
