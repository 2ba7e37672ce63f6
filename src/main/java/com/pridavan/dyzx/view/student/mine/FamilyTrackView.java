/*
 * Builds, in code, a full-size white screen for a refreshable list. It has a hidden banner with an
 * avatar and a message, a pull-to-refresh area holding a RecyclerView with an empty-state view
 * laid over it, and a hidden delete menu floating above everything. All constructors go through
 * init, which keeps the context and calls createView. Widgets are public fields, and everything
 * except the list starts GONE. Owning code therefore decides when to show the banner, the empty
 * view and the delete menu, and supplies the list's adapter.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

///家校成长追踪
public class FamilyTrackView extends RelativeLayout {

    public CircleImageView headImg;
    public LinearLayout topmsgItemLay;
    public TextView msgTv;
    /**
     * Pull-to-refresh container whose content is the single RelativeLayout rlay. Its header and
     * footer are MClassicsHeader and MClassicsFooter.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    private Context mContext;
    /**
     * Inflated from R.layout.delete_popup_menu and added as a direct child of this RelativeLayout,
     * so it floats above the list.
     */
    public View deleteGroupView;

    public FamilyTrackView(Context context) {
        super(context);
        init(context);
    }

    public FamilyTrackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyTrackView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyTrackView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * These params are only a default: a parent that adds this view with its own params replaces
     * them.
     */
    private void createView() {
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(linearLayoutParams);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_ffffff));

        // topLlay stacks the banner above the refresh area. topMsgItemLayout must run before
        // refreshLayout is added so that the banner comes first in the vertical order.
        LinearLayout topLlay = new LinearLayout(mContext);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams topLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        topLlayParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16), 0);
        topLlay.setLayoutParams(topLlayParams);
        addView(topLlay);

        topMsgItemLayout(topLlay);

        refreshLayout = new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams refreshLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        topLlay.addView(refreshLayout);

        // The list and the empty view share one RelativeLayout. This gives the refresh layout a
        // single content child and lets the empty view overlay the list.
        RelativeLayout rlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams rParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        rlay.setLayoutParams(rParams);
        refreshLayout.addView(rlay);

        recyclerView = new RecyclerView(mContext);
        SmartRefreshLayout.LayoutParams recyclerViewParams = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        rlay.addView(recyclerView);

        // The empty view is added after the list, so it draws over the list when shown. Its
        // 100-unit bottom margin lifts it away from the bottom edge.
        baseNoDataView = new BaseNoDataView(mContext);
        RelativeLayout.LayoutParams baseNoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        baseNoParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(100));
        baseNoDataView.setLayoutParams(baseNoParams);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        baseNoDataView.setVisibility(GONE);
        rlay.addView(baseNoDataView);

        initDeleteMenu();
    }

    /**
     * Inflating with a null root gives the menu no layout params, so they are set by hand: centred
     * horizontally at the top of this view. It is added last so it draws above topLlay, and it
     * stays GONE until shown.
     */
    private void initDeleteMenu() {
        deleteGroupView = LayoutInflater.from(mContext).inflate(R.layout.delete_popup_menu, null);
        RelativeLayout.LayoutParams deleteGroupViewParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteGroupViewParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        deleteGroupView.setLayoutParams(deleteGroupViewParams);
        deleteGroupView.setVisibility(GONE);
        addView(deleteGroupView);
    }

    /**
     * Builds the centred banner above the list: a 32-unit round avatar that defaults to
     * R.mipmap.people, and white text from R.string.family_track_msg_count. It starts GONE, so it
     * takes no space until it is shown.
     */
    private void topMsgItemLayout(LinearLayout llay) {
        topmsgItemLay = new LinearLayout(mContext);
        topmsgItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams msgItemLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        msgItemLayParams.gravity = Gravity.CENTER_HORIZONTAL;
        msgItemLayParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        topmsgItemLay.setLayoutParams(msgItemLayParams);
        topmsgItemLay.setBackgroundResource(R.drawable.shape_round_eb4035_8);
        topmsgItemLay.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(4));
        topmsgItemLay.setGravity(Gravity.CENTER_VERTICAL);
        topmsgItemLay.setVisibility(GONE);
        llay.addView(topmsgItemLay);

        headImg = new CircleImageView(mContext);
        LinearLayout.LayoutParams headImgParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32),
                TrackingCodes.dpInPixels.get(32));
        headImg.setLayoutParams(headImgParams);
        headImg.setImageResource(R.mipmap.people);
        topmsgItemLay.addView(headImg);

        msgTv = new TextView(mContext);
        LinearLayout.LayoutParams msgTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        msgTvParams.leftMargin = TrackingCodes.dpInPixels.get(13);
        msgTv.setLayoutParams(msgTvParams);
        msgTv.setTextSize(16);
        msgTv.setText(getContext().getString(R.string.family_track_msg_count));
        msgTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        topmsgItemLay.addView(msgTv);
    }
}
