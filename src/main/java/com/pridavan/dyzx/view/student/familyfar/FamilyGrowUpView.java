/*
 * Builds, entirely in code, a white page for a list of records: a title bar, a thin divider, and a
 * content area below them. In the content area a pull-to-refresh list fills the space above a
 * fixed "添加记录" button strip at the bottom. Every constructor goes through init, which computes the
 * one-dp pixel size before createView runs, because the strip and button sizes are multiples of
 * it. The title block from titleView is added first and given an id, so the divider and content
 * can be placed below it. Callers set texts, listeners and adapters through the public view
 * fields.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.galnovo.zxing.util.ScreenUtil;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class FamilyGrowUpView extends RelativeLayout {


    private Context mContext;
    public RelativeLayout contentRlay;
    public SmartRefreshLayout refreshLayout;
    /**
     * Back icon in the title bar; no click behaviour is attached here, so whoever holds this view
     * must wire it.
     */
    public ImageView callBackIv;//title
    public TextView titleTv;
    /**
     * Right-hand title button; see titleView for its initial hidden state.
     */
    public TextView rightBtnTv;
    public TextView tvAddReco;  ///button
    /**
     * Pixel size of one dp, set in init before createView reads it. For example, at 3 px per dp
     * the button strip is dp*85 = 255 px tall and the button is dp*40 = 120 px.
     */
    private int dp;

    /**
     * Vertical list placed inside refreshLayout; no adapter is set here.
     */
    public RecyclerView recyclerView;

    public FamilyGrowUpView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowUpView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowUpView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowUpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        // This has to run before createView, because createView multiplies dp. With dp still 0 the
        // button strip and its padding would collapse to zero.
        dp = ScreenUtil.dpToPxRounded(mContext, 1);
        createView();
    }

    private void createView() {
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        RelativeLayout titleRlay = titleView();
        // The id is set before anything reads it: topLineViewLp uses it for a BELOW rule, which
        // needs a real id to anchor to.
        titleRlay.setId(R.id.mine_family_list_top_rlay);
        addView(titleRlay);

        View topLineView = new View(mContext);
        topLineView.setId(R.id.mine_family_list_top_line_v);
        RelativeLayout.LayoutParams topLineViewLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.8f));
        // Places the 0.8 dp divider under the whole title block, including its status-bar spacer.
        topLineViewLp.addRule(RelativeLayout.BELOW, titleRlay.getId());
        topLineView.setLayoutParams(topLineViewLp);
        topLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_line1));
        addView(topLineView);

        contentRlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams contentRlayLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // contentRlay fills the rest of this view below the divider, so ALIGN_PARENT_BOTTOM inside
        // it lands at this view's bottom edge.
        contentRlayLp.addRule(RelativeLayout.BELOW, topLineView.getId());
        addView(contentRlay, contentRlayLp);


        LinearLayout btnLlay = new LinearLayout(mContext);
        btnLlay.setOrientation(LinearLayout.VERTICAL);
        btnLlay.setPadding(dp * 20, dp* 16, dp * 20, 0);
        // This id is also the anchor of the refresh layout's ABOVE rule further down. Changing it
        // here without changing that rule would let the list extend under the button.
        btnLlay.setId(R.id.member_btn_next);
        btnLlay.setBackgroundColor(getResources().getColor(R.color.white));
        // The strip is 85 dp tall with 16 dp of top padding, so the 40 dp button sits near its top
        // and leaves 29 dp of white below it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp*85);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        contentRlay.addView(btnLlay, layoutParams);

        tvAddReco = new TextView(mContext);
        tvAddReco.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        tvAddReco.setTextColor(getResources().getColor(R.color.white));
        // COMPLEX_UNIT_DIP keeps this text at 15 dp whatever the user's font-size setting.
        tvAddReco.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        tvAddReco.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvAddReco.setText("添加记录");
        tvAddReco.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp * 40);
        btnLlay.addView(tvAddReco, layoutParams1);

        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams relLp = LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The rule refers to btnLlay by id. Both views are children of contentRlay, which
        // RelativeLayout needs for a sibling rule to resolve.
        relLp.addRule(RelativeLayout.ABOVE, R.id.member_btn_next);
        contentRlay.addView(refreshLayout, relLp);

        // Header and footer are given to the refresh layout before the list is added as its
        // content.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        recyclerView = new RecyclerView(mContext);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Disables the list's own overscroll edge effect.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    //title
    private RelativeLayout titleView() {

        // Builds a container with a spacer the height of the status bar on top and the title row
        // under it. It returns the container without adding it; createView assigns its id and adds
        // it.
        RelativeLayout topAllRlay = new RelativeLayout(mContext);
        ViewGroup.LayoutParams allLp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topAllRlay.setLayoutParams(allLp);

        View statuView = new View(mContext);
        statuView.setId(R.id.mine_family_list_statu_view);
        LinearLayout.LayoutParams statuViewLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext));
        statuView.setLayoutParams(statuViewLp);
        topAllRlay.addView(statuView);


        RelativeLayout topRlay = new RelativeLayout(mContext);
        topRlay.setId(R.id.mine_family_list_top_title_lay);
        RelativeLayout.LayoutParams topRlayLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The rule anchors to the spacer's id, which is set just above.
        topRlayLp.addRule(RelativeLayout.BELOW, R.id.mine_family_list_statu_view);
        topRlay.setLayoutParams(topRlayLp);
        topRlay.setGravity(Gravity.CENTER_VERTICAL);
        topAllRlay.addView(topRlay);

        callBackIv = new ImageView(mContext);
        callBackIv.setId(R.id.family_study_plan_call_back_iv);
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        backLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        callBackIv.setLayoutParams(backLp);
        callBackIv.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        callBackIv.setImageResource(R.mipmap.base_back);
        topRlay.addView(callBackIv);

        //居中的文字
        titleTv = new TextView(mContext);
        RelativeLayout.LayoutParams titleTvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centred on the whole row, not in the space beside the back icon and right
        // button.
        titleTvLp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        titleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        titleTv.setLayoutParams(titleTvLp);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // setTextSize without a unit uses scaled pixels, so this title follows the user's font
        // size, unlike the DIP-sized add button text.
        titleTv.setTextSize(17);
        topRlay.addView(titleTv);

        rightBtnTv = new TextView(mContext);
        RelativeLayout.LayoutParams rightBtnTvLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightBtnTvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightBtnTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(rightBtnTvLp);
        rightBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightBtnTv.setTextSize(13);
        rightBtnTv.setText("右按钮");
        rightBtnTv.setPadding(ScreenUtils2.dp2px(mContext, 10), 0, ScreenUtils2.dp2px(mContext, 14), 0);
        rightBtnTv.setGravity(Gravity.CENTER_VERTICAL);
        // Starts GONE so it takes no space in the row; a caller must make it visible and replace
        // the text to use it.
        rightBtnTv.setVisibility(View.GONE);
        topRlay.addView(rightBtnTv);

        return topAllRlay;

    }
}
