/*
 * Builds the member camp course list page in code: a SmartRefreshLayout with refresh header and
 * footer around a NestedScrollView whose content is a RelativeLayout. That RelativeLayout stacks
 * three blocks by id rules: a header block, a decorative image below it, and a
 * SimpleNotRollWebView below that. Each of the lower two is pulled upward by a negative top
 * margin, so neighbouring blocks overlap. The header block holds a 240 dp background image, with a
 * bordered RecyclerView card overlapping its lower edge. All these views are public fields.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * 会员训练营课程列表
 */
public class MemberClassListView extends SmartRefreshLayout {

    public NestedScrollView scrollView;
    public SimpleNotRollWebView webView;
    public RelativeLayout headRlay;
    public ImageView bgImage;

    public LinearLayout bottomLayout;
    public TextView tvOpenOrClose;

    public LinearLayout listParentLayout;
    public RecyclerView partRecycler;

    public ImageView headBottomItemIv;


    public MemberClassListView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //刷新头部
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        addView(scrollView);
        RelativeLayout mainLayout = new RelativeLayout(context);
        mainLayout.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        scrollView.addView(mainLayout);
        webView = new SimpleNotRollWebView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The web view is placed by id under headBottomItemIv, which is added afterwards.
        // RelativeLayout resolves these rules at layout time, so addition order affects only which
        // view draws on top.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.member_head_bottom_item_iv);
        // The negative margin pulls the web view up by the key 20 entry of dimensionValues so it
        // overlaps the image above. Because the web view is added first, it is drawn beneath that
        // image.
        layoutParams.topMargin = -TrackingCodes.dimensionValues.get(20);
        webView.setLayoutParams(layoutParams);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        mainLayout.addView(webView);
        headBottomItemIv = new ImageView(context);
        // This id must match the BELOW rule on the web view; changing one without the other breaks
        // the stacking.
        headBottomItemIv.setId(R.id.member_head_bottom_item_iv);
        RelativeLayout.LayoutParams bgIvParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bgIvParams.addRule(RelativeLayout.BELOW, R.id.member_top_head_lay);
        // Overlaps the bottom of headRlay by the key 15 entry. headRlay is added later, so it
        // draws over this image where they overlap.
        bgIvParams.topMargin = -TrackingCodes.dimensionValues.get(15);
        headBottomItemIv.setLayoutParams(bgIvParams);
        headBottomItemIv.setScaleType(ImageView.ScaleType.FIT_XY);
        mainLayout.addView(headBottomItemIv);


        headRlay = new RelativeLayout(context);
        headRlay.setId(R.id.member_top_head_lay);
        RelativeLayout.LayoutParams headRlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headRlay.setLayoutParams(headRlayParams);
        // Added last of the three blocks, so it draws on top. It has no position rule and sits at
        // the top of mainLayout.
        mainLayout.addView(headRlay);


        bgImage = new ImageView(context);
        bgImage.setId(R.id.member_top_bg_iv);
        // Fixed 240 dp height. The id set above is what bottomLayout's BELOW rule refers to.
        LinearLayout.LayoutParams bgParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 240));
        bgImage.setLayoutParams(bgParams);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        headRlay.addView(bgImage);


        bottomLayout = new LinearLayout(context);
        bottomLayout.setId(R.id.member_top_right_lay);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams bottomLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLayoutParams.addRule(RelativeLayout.BELOW, R.id.member_top_bg_iv);
        // Worked example: bottomLayout's top edge lands 240 dp − 35 dp = 205 dp below the top of
        // headRlay, so the list card overlaps the last 35 dp of the background image.
        bottomLayoutParams.topMargin = -(ScreenUtils2.dp2px(context, 35));
        bottomLayout.setLayoutParams(bottomLayoutParams);
        headRlay.addView(bottomLayout);

        listParentLayout = new LinearLayout(context);
        listParentLayout.setOrientation(LinearLayout.VERTICAL);
        listParentLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams partRecyclerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomLayout.addView(listParentLayout, partRecyclerLp);

        LinearLayout recyclerLayout = new LinearLayout(context);
        recyclerLayout.setOrientation(LinearLayout.VERTICAL);
        recyclerLayout.setBackgroundResource(R.drawable.member_radius_border);
        recyclerLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams recyclerLayoutLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This rounded-border card holds the list. Its left, top and right margins use the key 15
        // entry, and it has no bottom margin.
        recyclerLayoutLP.setMargins(TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), TrackingCodes.dimensionValues.get(15), 0);
        listParentLayout.addView(recyclerLayout, recyclerLayoutLP);

        partRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Inner margins use the key 10 entry on the sides and bottom, keeping items inside the
        // card's border. The transparent background lets the card drawable show through.
        recyclerLp.setMargins(TrackingCodes.dimensionValues.get(10), 0, TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(10));
        partRecycler.setLayoutParams(recyclerLp);
        partRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        partRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        recyclerLayout.addView(partRecycler);


    }

}
