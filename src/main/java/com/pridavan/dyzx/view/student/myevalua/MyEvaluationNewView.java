/*
 * Lays out an evaluation screen in code as a vertical stack: a hidden prompt banner, a row of two
 * equal tiles, a pull-to-refresh list and a hidden empty-state view. init stores the Context
 * before createView builds every child, and every constructor goes through init. The public fields
 * expose the pieces whose state this class leaves open. The banner and the empty view both start
 * GONE, toverified has no click handler, and the RecyclerView has no adapter.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

public class MyEvaluationNewView extends LinearLayout {
    /**
     * Assigned in init before createView, which uses it for every child it creates.
     */
    private Context mContext;

    /**
     * Every public field below is assigned in createView, so each is non-null once a constructor
     * returns.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public RelativeLayout completeRlay;
    public TextView toverified;
    public RoundRelativeLayout evaluaCodeLayout;
    public RoundRelativeLayout evaluaReportLayout;
    public BaseNoDataView baseNoDataView;

    public MyEvaluationNewView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // One image serves as the background for the whole screen, behind every section.
        setBackgroundResource(R.mipmap.evaluation_bg);
        setOrientation(LinearLayout.VERTICAL);

        // Starts GONE, so the tile row sits directly at the top, with only its own top margin,
        // until the banner is shown.
        completeRlay = new RelativeLayout(mContext);
        // 完善家庭信息提示
        completeRlay.setVisibility(GONE);
        completeRlay.setId(R.id.mine_card_bag_create_vip_btn_rlay);
        LinearLayout.LayoutParams completeRlayParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                16, 12, 16, 0);
        addView(completeRlay, completeRlayParams);

        LinearLayout receiveCouponLayout = new LinearLayout(mContext);
        receiveCouponLayout.setId(R.id.mine_card_bag_create_vip_btn_llay);
        receiveCouponLayout.setOrientation(LinearLayout.HORIZONTAL);
        receiveCouponLayout.setBackgroundResource(R.drawable.shape_round_color_1aeb4035_50);
        receiveCouponLayout.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams receiveCouponLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0,3,0,3);
        // MATCH_PARENT width and centered vertically in completeRlay; its top and bottom margins
        // leave space above and below the pill inside the banner.
        receiveCouponLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        completeRlay.addView(receiveCouponLayout,receiveCouponLayoutParams);

        TextView createVipInfoTv = new TextView(mContext);
        LinearLayout.LayoutParams createVipInfoTvP = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Weights 3 and 1 split the pill's free width, after margins, between this text and the
        // button column. With 800 pixels free, the text gets 600 and the column 200.
        createVipInfoTvP.weight = 3;
        // The image added at the end has no horizontal rule, so it sits at the left edge of
        // completeRlay. This margin, index 45 of TrackingCodes.dpInPixels, offsets the
        // text from that edge.
        createVipInfoTvP.leftMargin = TrackingCodes.dpInPixels.get(45);
        createVipInfoTv.setId(R.id.mine_card_bag_create_vip_tv);
        createVipInfoTv.setGravity(Gravity.CENTER);
        createVipInfoTv.setTextColor(0xFFFE3154);
        createVipInfoTv.setTextSize(13);
        // One line with an end ellipsis, so on narrow screens the prompt is cut rather than making
        // the banner taller.
        createVipInfoTv.setLines(1);
        createVipInfoTv.setEllipsize(TextUtils.TruncateAt.END);
        createVipInfoTv.setText("完善家庭信息,会让测评结果更准确哟~");
        receiveCouponLayout.addView(createVipInfoTv,createVipInfoTvP);

        LinearLayout couponLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams couponLayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        couponLayoutParams.weight = 1;
        couponLayoutParams.topMargin = TrackingCodes.dpInPixels.get(3);
        couponLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        couponLayout.setGravity(Gravity.CENTER_VERTICAL);
        couponLayout.setOrientation(LinearLayout.VERTICAL);
        receiveCouponLayout.addView(couponLayout,couponLayoutParams);

        // Public with no click handler set here; it is the only control in the banner.
        toverified = new TextView(mContext);
        toverified.setTextColor(Color.WHITE);
        toverified.setTextSize(12);
        toverified.setText("去完善");
        toverified.setGravity(Gravity.CENTER);
        toverified.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        toverified.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(5));
        // Right-aligned inside its column, so the button sits toward the pill's end.
        couponLayout.addView(toverified, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL,0,0,8,0));

        ImageView tickImageView = new ImageView(mContext);
        tickImageView.setImageResource(R.mipmap.comp_btn_bg);
        RelativeLayout.LayoutParams tikP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tikP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // Added last, so RelativeLayout draws it over the pill. CENTER_VERTICAL centers it in the
        // banner's height.
        completeRlay.addView(tickImageView,tikP);

        // 宫格
        LinearLayout evaluaMenuLayout = new LinearLayout(mContext);
        // Uses LinearLayout's default horizontal orientation, so the two tiles sit side by side.
        evaluaMenuLayout.setId(R.id.evalua_menu);
        LayoutParams evaluaMenuLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        evaluaMenuLayoutParams.topMargin = TrackingCodes.dpInPixels.get(12);
        // This layout is added without params, so the parent uses the ones set here. The two tiles
        // below are added the same way.
        evaluaMenuLayout.setLayoutParams(evaluaMenuLayoutParams);
        addView(evaluaMenuLayout);
        // 我的测评报告
        evaluaReportLayout = new RoundRelativeLayout(mContext);
        // Width 0 with weight 1 on both tiles gives them equal shares of the row's width once
        // their margins are taken out.
        LayoutParams evaluaReportLayoutParams = LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(0,
                52,1f,Gravity.CENTER,16,0,15,0);
        evaluaReportLayout.setLayoutParams(evaluaReportLayoutParams);
        evaluaReportLayout.setBackgroundResource(R.color.color_ffc289);
        evaluaReportLayout.setRectAdius(TrackingCodes.dpInPixels.get(8));
        evaluaMenuLayout.addView(evaluaReportLayout);

        TextView evaluaReportTv = new TextView(mContext);
        evaluaReportTv.setText("我的测评报告");
        evaluaReportTv.setTextSize(14);
        evaluaReportTv.setTextColor(0xFFBA4E16);
        evaluaReportTv.setTypeface(Typeface.DEFAULT_BOLD);
        // The label is vertically centered near the tile's left edge.
        RelativeLayout.LayoutParams evaluaReportTvParams = LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                12,0,0,0,RelativeLayout.CENTER_VERTICAL);
        evaluaReportLayout.addView(evaluaReportTv,evaluaReportTvParams);

        ImageView evaluaReportIcon = new ImageView(mContext);
        evaluaReportIcon.setImageResource(R.mipmap.evaluation_report);
        // The icon is pinned to the tile's right edge.
        RelativeLayout.LayoutParams evaluaReportIconParams = LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0,12,12,0, RelativeLayout.ALIGN_PARENT_RIGHT);
        evaluaReportLayout.addView(evaluaReportIcon,evaluaReportIconParams);

        // 测评码管理
        evaluaCodeLayout = new RoundRelativeLayout(mContext);
        LayoutParams evaluaCodeLayoutParams = LayoutParamsUtils.linearLayoutParamsWithWeightGravityAndMargins(0,
                52,1f,Gravity.CENTER,0,0,16,0);
        evaluaCodeLayout.setLayoutParams(evaluaCodeLayoutParams);
        evaluaCodeLayout.setBackgroundResource(R.color.color_cecdff);
        evaluaCodeLayout.setRectAdius(TrackingCodes.dpInPixels.get(8));
        evaluaMenuLayout.addView(evaluaCodeLayout);

        TextView evaluaCodeTv = new TextView(mContext);
        evaluaCodeTv.setText("测评码管理");
        evaluaCodeTv.setTextSize(14);
        evaluaCodeTv.setTextColor(0xFF5B59AB);
        evaluaCodeTv.setTypeface(Typeface.DEFAULT_BOLD);
        RelativeLayout.LayoutParams evaluaCodeTvParams = LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                12,0,0,0,RelativeLayout.CENTER_VERTICAL);
        evaluaCodeLayout.addView(evaluaCodeTv,evaluaCodeTvParams);

        ImageView evaluaCodeIcon = new ImageView(mContext);
        evaluaCodeIcon.setImageResource(R.mipmap.evaluation_code);
        RelativeLayout.LayoutParams evaluaCodeIconParams = LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0,12,12,0, RelativeLayout.ALIGN_PARENT_RIGHT);
        evaluaCodeLayout.addView(evaluaCodeIcon,evaluaCodeIconParams);

        // 列表
        refreshLayout = new SmartRefreshLayout(mContext);
        // The header and footer supply the pull-down refresh and pull-up load indicators of the
        // SmartRefreshLayout.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        // MATCH_PARENT height makes the refresh layout take all the height left under the tile
        // row.
        LinearLayout.LayoutParams refreshLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,0,8,0,0);
        addView(refreshLayout,refreshLayoutParams);

        recyclerView = new RecyclerView(mContext);
        LayoutParams recyclerViewParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Vertical and not reversed, so items run top to bottom. No adapter is attached in this
        // class.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        // Turns off the overscroll edge effect, so the refresh header and footer give the only
        // feedback at the list ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The RecyclerView is the refresh layout's content, so pulling on the list drives refresh
        // and load-more.
        refreshLayout.addView(recyclerView,recyclerViewParam);

        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        // Added after the MATCH_PARENT refresh layout with default params, so in this vertical
        // stack it only gets height when refreshLayout is set to GONE.
        addView(baseNoDataView);
    }

    /**
     * Shared by every constructor; mContext must be set before createView reads it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * attrs is passed only to the superclass; no attribute changes what createView builds.
     */
    public MyEvaluationNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
