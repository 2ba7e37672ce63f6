/*
 * Builds a non-scrolling family member screen in code: a background image sized from the screen
 * width, a title bar drawn over it, and a head view and footer view stacked below the bar. Each
 * constructor stores the context and builds the tree once. Callers fill in data and wire up
 * actions through the public fields for the back icon, title text, head view and footer view.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FamilyMemberListView extends RelativeLayout {
    public ImageView callBackIv;
    public TextView titleTv;
    private Context mContext;
    /**
     * Placed 22dp below the title bar; footerView is anchored below it by id.
     */
    public FamilyMemberHeadNewView headView;
    public FamilyMemberFooterView footerView;

    public FamilyMemberListView(Context context) {
        super(context);
        init(context);
    }

    public FamilyMemberListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyMemberListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        mContext=context;
        createView();
    }

    private void createView() {
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        int windowWidth = ScreenUtils2.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rlArray = new RelativeLayout(mContext);
        rlArray.setLayoutParams(layoutParams);
        addView(rlArray);
        // Keeps a 283:375 height-to-width ratio using integer division, which truncates: a 1080px
        // width gives 283 * 1080 / 375 = 815.04, so 815px.
        int topBgHeight = 283 * windowWidth / 375;
        ImageView topBgIv = new ImageView(mContext);
        topBgIv.setId(R.id.mine_family_list_top_bg_iv);
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(windowWidth, topBgHeight);
        topBgIv.setLayoutParams(bgLp);
        topBgIv.setBackgroundResource(R.mipmap.family_member_top_bg1);
        rlArray.addView(topBgIv);
        // Added after the image so it draws over it, and given an id so headView can be placed
        // BELOW it.
        RelativeLayout titleRlay = titleView();
        titleRlay.setId(R.id.mine_family_list_top_rlay);
        rlArray.addView(titleRlay);
        headView = new FamilyMemberHeadNewView(mContext);
        headView.setId(R.id.mine_family_add_head_lay);
        RelativeLayout.LayoutParams headLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headLp.addRule(RelativeLayout.BELOW, titleRlay.getId());
        headLp.topMargin= TrackingCodes.dpInPixels.get(22);
        headView.setLayoutParams(headLp);
        rlArray.addView(headView);

        footerView = new FamilyMemberFooterView(mContext);
        RelativeLayout.LayoutParams footerLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Stacks the footer directly under the head view with no gap, so its position follows the
        // head view's measured height.
        footerLp.addRule(RelativeLayout.BELOW, headView.getId());
        footerView.setLayoutParams(footerLp);
        rlArray.addView(footerView);

    }

    /**
     * Builds the title bar, a status-bar-tall spacer with a row below it holding the back icon and
     * the title; it assigns callBackIv and titleTv and returns the bar without an id, which
     * createView sets.
     */
    private RelativeLayout titleView() {
        RelativeLayout titleRlay = new RelativeLayout(mContext);
        titleRlay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        View statuView = new View(mContext);
        statuView.setId(R.id.mine_family_list_statu_view);
        statuView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        titleRlay.addView(statuView);
        RelativeLayout titleLay = new RelativeLayout(mContext);
        titleLay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        titleLay.setLayoutParams(titleLp);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        titleRlay.addView(titleLay);

        callBackIv = new ImageView(mContext);
        RelativeLayout.LayoutParams callBackLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47f));
        callBackIv.setLayoutParams(callBackLp);
        // Padding is 15dp before the arrow and 10dp after, so the view, and the area that takes
        // touches, is wider than the image.
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15f), 0, ScreenUtils2.dp2px(mContext, 10f), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        titleLay.addView(callBackIv);

        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams titleTvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centred across the whole row rather than placed after the back icon, so the title stays
        // in the middle however wide the icon is.
        titleTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(17f);
        titleLay.addView(titleTv);

        return titleRlay;

    }
}
