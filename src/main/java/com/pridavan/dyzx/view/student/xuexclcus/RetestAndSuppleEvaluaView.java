/*
 * Builds a full-screen page entirely in code: a header image sized to the screen width, a
 * pull-to-refresh container with a status-bar spacer and title bar, a scrolling rounded list with
 * a hidden no-data view, and a hidden overlay with a centered image. Both constructors store the
 * context and call createView, which adds children in drawing order: header image first, refresh
 * layout over it, and the overlay from initAnimView last so it covers everything. Callers reach
 * the widgets through the public fields to set the title, attach an adapter, toggle visibility and
 * listen for refresh.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomProgressBar;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class RetestAndSuppleEvaluaView extends RelativeLayout {
    /**
     * Held so that createView and its helpers can build every child view and resolve colors and
     * sizes from it.
     */
    private Context context;
    
    public ImageView backImage;
    public TextView titleText;
    public ImageView animIv;
    public RelativeLayout animViewLay;
    public LinearLayout centreContentLay , ccTitleLay;
    public CustomProgressBar progressBar;
    public RelativeLayout progressBarLlay;
    public TextView ccTitleTv;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    /**
     * Constructor for creating the view from code; the whole tree is built immediately.
     */
    public RetestAndSuppleEvaluaView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    private void createView() {
        int screenW = ScreenUtils2.getScreenWidth(context);
        ScreenUtils2.getStatusBarHeight(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));

        // (高度 400，宽度375，顶部适配，x:0，y:0地址 )
        int ww = screenW;
        // Keeps the 375:400 width-to-height ratio of the design, multiplying before the integer
        // division; for a 1080 px wide screen, 400*1080/375 = 1152 px.
        int hh = 400*screenW/375;
        ImageView headImage = new ImageView(context);
        RelativeLayout.LayoutParams imageLP = new RelativeLayout.LayoutParams(ww,hh);
        headImage.setLayoutParams(imageLP);
        // FIT_XY stretches the image to exactly those bounds, so a differently proportioned image
        // is distorted rather than cropped.
        headImage.setScaleType(ImageView.ScaleType.FIT_XY);
        headImage.setImageResource(R.mipmap.ic_level_baike_bg);
        // Added first so it sits beneath the refresh layout; the refresh layout has no background
        // set here, so this image shows behind the title bar.
        addView(headImage);

        //刷新
        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams refreshP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshP);
        // The refresh layout takes focus before any of its descendants are offered it.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        LinearLayout refreshContentView = new LinearLayout(context);
        refreshContentView.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams refreshContentP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshContentView.setLayoutParams(refreshContentP);
        // Everything the user pulls, including the title bar added next, lives in this single
        // vertical child.
        refreshLayout.addView(refreshContentView);
        // Must run before the scroll view is added so the title area stacks above the content in
        // this vertical layout.
        tietalLay(refreshContentView);

        //内容区view
        NestedScrollView scrollView = new NestedScrollView(context);
        // Disables the overscroll edge effect on the scroll view.
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams scviewP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scviewP);
        refreshContentView.addView(scrollView);

        LinearLayout scrollContent = new LinearLayout(context);
        scrollContent.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout.LayoutParams is used because NestedScrollView lays out its child as a
        // FrameLayout does.
        scrollContent.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        scrollView.addView(scrollContent);

        // 内容
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // Height is WRAP_CONTENT, so the list grows to its full content and the enclosing
        // NestedScrollView does the scrolling.
        LinearLayout.LayoutParams recycLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Each margin uses the value TrackingCodes.dpInPixels holds for 16, so the rounded card is
        // inset on all sides.
        recycLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        recycLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        recycLp.topMargin = TrackingCodes.dpInPixels.get(16);
        recycLp.bottomMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(recycLp);
        // Vertical and not reversed, so the first item appears at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollContent.addView(recyclerView);

        // 无数据
        baseNoDataView = new BaseNoDataView(context);
        // Starts hidden and stays below the list in the same column until a caller changes its
        // visibility.
        baseNoDataView.setVisibility(View.GONE);
        scrollContent.addView(baseNoDataView);

        // Called last so the overlay is the topmost child and draws over the header, title and
        // list.
        initAnimView();
    }

    private void initAnimView() {
        animViewLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams lpss = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        animViewLay.setLayoutParams(lpss);
        // The background fills the whole view with R.color.black_50 behind the centered image.
        animViewLay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
        addView(animViewLay);
        // Hidden initially; callers show it through the public animViewLay field and set animIv's
        // image.
        animViewLay.setVisibility(GONE);
        
        animIv = new ImageView(context);
        RelativeLayout.LayoutParams ivP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivP.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        animIv.setLayoutParams(ivP);
        animViewLay.addView(animIv);
        
    }

    /**
     * Adds a status-bar spacer followed by a title bar to the given vertical layout.
     */
    private void tietalLay(LinearLayout refreshContentView ) {
        //顶部区域：状态栏占位 + 标题栏
        LinearLayout topLay = new LinearLayout(context);
        // The id lets other code find this title area by R.id.mine_family_create_title_lay.
        topLay.setId(R.id.mine_family_create_title_lay);
        topLay.setOrientation(LinearLayout.VERTICAL);
        topLay.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        refreshContentView.addView(topLay);


        View tsview = new View(context);
        // The spacer's height equals the status bar height, so the title bar begins below the
        // status bar area.
        tsview.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        topLay.addView(tsview);

        //标题栏
        RelativeLayout titleLay = new RelativeLayout(context);
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        topLay.addView(titleLay);

        //返回按钮
        backImage = new ImageView(context);
        // Full bar height plus horizontal padding makes the whole height of the bar tappable for
        // the back icon.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // The id lets other code look up the back button by R.id.iv_base_back.
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        //标题
        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleLp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        titleText.setLayoutParams(titleLp);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        // The size is in sp, the TextView default unit.
        titleText.setTextSize(16);
        InputFilter[] titlefilters = new InputFilter[1];
        // TextView applies its filters to text passed to setText, so a 12-character title displays
        // only its first 10 characters.
        titlefilters[0] = new InputFilter.LengthFilter(10);
        titleText.setFilters(titlefilters);
        titleLay.addView(titleText);
    }

    /**
     * Constructor used when the view is inflated from XML; it ignores the attributes and builds
     * the same tree as the code constructor.
     */
    public RetestAndSuppleEvaluaView(Context context, @Nullable AttributeSet set) {
        super(context, set);
        this.context = context;
        createView();
    }
}
