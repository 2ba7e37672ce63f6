/*
 * Builds, entirely in code, a full-screen page of stacked layers inside one RelativeLayout. From
 * bottom to top, the layers are an ExcluCusMadeNotZyFrgView; a tinted layer with a header image, a
 * title row and a pull-to-refresh list; a hidden draggable floating image; and a hidden half-dark
 * overlay with a centred image. RelativeLayout draws its children in the order they are added, so
 * the order of calls in createView decides which layer covers which. Every constructor goes
 * through init, which stores the context before createView uses it. The pieces are public fields,
 * so the owning code can fill the list, show or hide layers, and handle the title buttons.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.text.TextUtils;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.OmniDraggablePackUpImageView;
import com.pridavan.dyzx.view.student.member.ExcluCusMadeNotZyFrgView;

import www.yishanxiang.R;

/**
 * @Description 专属定制页面
 */
public class ExclusiveCustomMadeNewFrgView extends RelativeLayout {
    /**
     * Assigned in init before createView; every helper builds its views from it.
     */
    private Context mContext;
    public ExcluCusMadeNotZyFrgView excluCusMadeNotZyFrgView;
    public RelativeLayout excluCustZyLay;
    public LinearLayout rightLayout;
    public TextView titleTv;
    public TextView childSelectTv, evalMapTv;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView ecmfContentRv;
    public RelativeLayout animViewLay;
    public ImageView animIv;
    public OmniDraggablePackUpImageView fmGrowupBoard;

    /**
     * 整个图片的宽高按照 375*400的尺寸 传递图片即可保证不被拉伸
     */
    private void createView() {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added first, so it lies beneath every later child while filling the whole page.
        excluCusMadeNotZyFrgView = new ExcluCusMadeNotZyFrgView(mContext);
        excluCusMadeNotZyFrgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(excluCusMadeNotZyFrgView);
        // The screen width and status bar height are read once here; they size the header image
        // and offset the content below.
        int ScreenWidth = ScreenUtils2.getScreenWidth(mContext);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        // Added after the first view and also filling the page, so it is drawn over it.
        excluCustZyLay = new RelativeLayout(mContext);
        excluCustZyLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        excluCustZyLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));
        addView(excluCustZyLay);
        // Keeps the header box at a 375:400 ratio; multiplying before dividing keeps precision in
        // integer math. For example, a width of 1080 gives 1080 * 400 / 375 = 1152, and 720 gives
        // 768.
        int topImgHeight = ScreenWidth * 400 / 375;//1.0667
        ImageView topImg = new ImageView(mContext);
        topImg.setLayoutParams(new RelativeLayout.LayoutParams(ScreenWidth, topImgHeight));
        // FIT_XY stretches the image to exactly this box, so only the ratio above keeps it from
        // being distorted.
        topImg.setScaleType(ImageView.ScaleType.FIT_XY);
        topImg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        excluCustZyLay.addView(topImg);
        //LinearLayout的包装
        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams contentLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The top image has no margin and runs under the status bar, while this margin starts the
        // title and list just below it.
        contentLayoutParams.topMargin = statusBarHeight;
        contentLayout.setLayoutParams(contentLayoutParams);
        excluCustZyLay.addView(contentLayout);
        //title布局
        initTitleView(contentLayout);
        //下面设置刷新控件与内容
        refreshLayout = new SmartRefreshLayout(mContext);
        // As the second child of the vertical LinearLayout with MATCH_PARENT height, it fills the
        // height left under the title row.
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        contentLayout.addView(refreshLayout);

        ecmfContentRv = new RecyclerView(mContext);
        // SmartRefreshLayout params are used because the list is added as that layout's content
        // view.
        SmartRefreshLayout.LayoutParams contentRvParams = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ecmfContentRv.setLayoutParams(contentRvParams);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        ecmfContentRv.setLayoutManager(linearLayoutManager1);
        ecmfContentRv.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshLayout.addView(ecmfContentRv);

        //小马成长板悬浮窗
        fmGuBoardFloatWindowView();
        //动画遮罩层
        initAnimView();
    }

    /**
     * 小马成长板悬浮窗
     */
    private void fmGuBoardFloatWindowView() {
        //定位小马成长板的置顶位置
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        // topOffset is the screen height scaled by 0.38 through NumberUtils.scaleByRatio and cast
        // to int; it sets where the floating image first appears.
        int topOffset = (int) NumberUtils.scaleByRatio(screenHeight, 0.38f);
        // The bounds passed to setDragRange are the status bar height at the top and, at the
        // bottom, the screen height less 105 dp as converted by dp2px.
        int downRange = screenHeight - ScreenUtils2.dp2px(mContext, 105);

        fmGrowupBoard = new OmniDraggablePackUpImageView(mContext);
        RelativeLayout.LayoutParams fmGrowupBoardParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(92), TrackingCodes.dpInPixels.get(92));
        fmGrowupBoardParams.topMargin = topOffset;
        // Pinned to the end edge of the page, while topOffset sets its vertical position.
        fmGrowupBoardParams.addRule(RelativeLayout.ALIGN_PARENT_END, TRUE);
        fmGrowupBoard.setLayoutParams(fmGrowupBoardParams);
        fmGrowupBoard.setImageResource(R.mipmap.fm_growup_board_icon);
        fmGrowupBoard.setVisibility(GONE);
        fmGrowupBoard.setDragRange(statusBarHeight, downRange);
        // Added to the page itself, not to excluCustZyLay, and after the content layers, so it
        // floats above the list; it stays GONE until shown.
        addView(fmGrowupBoard);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void initAnimView() {
        // LayoutParams resolves to RelativeLayout.LayoutParams because this class extends
        // RelativeLayout, which is why addRule is available on both params in this method.
        animViewLay = new RelativeLayout(mContext);
        LayoutParams animViewLay_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        animViewLay.setLayoutParams(animViewLay_lp);
        animViewLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_50));
        // Added last, so when made visible it covers every other layer, including the floating
        // image, and its black_50 background darkens what lies below.
        addView(animViewLay);
        animViewLay.setVisibility(GONE);

        animIv = new ImageView(mContext);
        LayoutParams animIv_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // No image source is set here; the image is only centred in the overlay.
        animIv_lp.addRule(RelativeLayout.CENTER_IN_PARENT, TRUE);
        animIv.setLayoutParams(animIv_lp);
        animViewLay.addView(animIv);
    }

    /**
     * 头部左边是标题，右边是一个选择框和一个按钮(测评地图)
     *
     * @param parent 内容布局的LinearLayout
     */
    private void initTitleView(LinearLayout parent) {
        // The title row is the first child of contentLayout; its padding of 10 above and below
        // sets the row height around the text.
        RelativeLayout titleLayout = new RelativeLayout(mContext);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parent.addView(titleLayout);

        //“专属定制”标题
        titleTv = new TextView(mContext);
        titleTv.setText("专属定制");
        titleTv.setTextSize(17);
        RelativeLayout.LayoutParams titleTvform = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Start and end rules pin the title and rightLayout to opposite sides of the same row.
        titleTvform.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        titleTvform.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(titleTvform);
        titleTv.setGravity(Gravity.CENTER);
        titleTv.setTextColor(getResources().getColor(R.color.color_333333));
        titleLayout.addView(titleTv);

        //右边  选择下拉菜单 与 测评地图按钮
        rightLayout = new LinearLayout(mContext);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        // LayoutParams resolves to RelativeLayout.LayoutParams, which matches titleLayout, the
        // parent this group is added to.
        LayoutParams rightLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(18);
        rightLayout.setLayoutParams(rightLayoutParams);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.addView(rightLayout);

        childSelectTv = new TextView(mContext);
        childSelectTv.setTextSize(12);
        // A fixed width of 82 with single-line, end-ellipsized text cuts long names with an
        // ellipsis instead of widening the row.
        LinearLayout.LayoutParams childSelectParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(82), ViewGroup.LayoutParams.WRAP_CONTENT);
        childSelectTv.setLayoutParams(childSelectParams);
        childSelectTv.setText("---");
        childSelectTv.setGravity(Gravity.CENTER);
        childSelectTv.setBackgroundResource(R.drawable.shape_color_white_2);
        childSelectTv.setTextColor(getResources().getColor(R.color.color_010101));
        // The relative variant puts the arrow on the end side, so it follows right-to-left
        // layouts.
        childSelectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_down_arrows_icon, 0);
        childSelectTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        childSelectTv.setMaxLines(1);
        childSelectTv.setSingleLine(true);
        childSelectTv.setEllipsize(TextUtils.TruncateAt.END);
        childSelectTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));
        rightLayout.addView(childSelectTv);
        // INVISIBLE rather than GONE keeps the selector's 82-wide slot, so evalMapTv stays in the
        // same place whether or not the selector is shown.
        childSelectTv.setVisibility(View.INVISIBLE);

        evalMapTv = new TextView(mContext);
        evalMapTv.setTextSize(12);
        LinearLayout.LayoutParams evalMapTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This margin of 10 sets the gap between the selector slot and the button.
        evalMapTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        evalMapTv.setLayoutParams(evalMapTvParams);
        evalMapTv.setText("测评地图");
        evalMapTv.setGravity(Gravity.CENTER);
        evalMapTv.setBackgroundResource(R.drawable.shape_color_white_2);
        evalMapTv.setTextColor(getResources().getColor(R.color.color_010101));
        evalMapTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(4));
        rightLayout.addView(evalMapTv);
    }

    public ExclusiveCustomMadeNewFrgView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Each constructor calls init after super, so the layers are built once per instance however
     * the view is created.
     */
    public ExclusiveCustomMadeNewFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusiveCustomMadeNewFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusiveCustomMadeNewFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
