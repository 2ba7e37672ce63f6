/*
 * Builds, entirely in code, a full-screen two-column screen. The left column is a fixed 81dp wide
 * and holds an "年龄段" heading, a divider and a vertical RecyclerView of categories; a second
 * RecyclerView fills the space to its right. A background image, a status-bar spacer and a title
 * bar with a search view are also created, but they start GONE, so the columns begin at the top
 * until a caller shows them. Every constructor stores the context and then calls init(), which
 * builds all views once. The views a caller needs are kept in public fields, and no adapters are
 * set here.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class BaikeAgeGroupView extends RelativeLayout {
    /**
     * Every constructor assigns this before calling init(), because init() creates every child
     * view with it.
     */
    private Context context;
    public ImageView homeBgImage;
    public View statuView;
    public RelativeLayout topTitleLayout;
    //搜索模块
    public BaikeSearchTopView searchTopView;
    public TextView tvAge;
    public View dividerView;
    public RecyclerView typeView;
    public RecyclerView recyclerView;
    public BaikeAgeGroupView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaikeAgeGroupView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaikeAgeGroupView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public BaikeAgeGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
    /**
     * Several children are placed by RelativeLayout rules that name a sibling's id (statu_view,
     * layout_baike_top_title, iv_baike_left_layout). Each anchor must carry that id in this same
     * parent, so renaming one breaks every rule that points at it.
     */
    private void init(){
        // Fills the parent; if the parent adds this view with its own layout params, those replace
        // these.
        setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.ic_baike_bg);
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,240)));
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // Hidden at start, like statuView, topTitleLayout and dividerView; callers reveal them
        // through the public fields.
        homeBgImage.setVisibility(GONE);
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        statuView.setVisibility(GONE);
        // The height equals the status bar height from ScreenUtils2, so showing this spacer pushes
        // the title bar down by exactly that amount.
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);

        topTitleLayout = new RelativeLayout(context);
        topTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLayout.setId(R.id.layout_baike_top_title);
        // The same value is used for top and bottom padding, so the centred title sits evenly
        // inside the height given by TrackingCodes.dpInPixels.get(48).
        topTitleLayout.setPadding(ScreenUtils2.dp2px(context,16f), TrackingCodes.dpInPixels.get(5),ScreenUtils2.dp2px(context,16f),TrackingCodes.dpInPixels.get(5));
        topTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48)));
        ((RelativeLayout.LayoutParams)topTitleLayout.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.statu_view);
        addView(topTitleLayout);

        TextView topTitleView = new TextView(context);
        topTitleView.setText("基础认知");
        topTitleView.setTypeface(Typeface.DEFAULT_BOLD);
        topTitleView.setTextSize(16);
        topTitleView.setTextColor(ContextCompat.getColor(context,R.color.black));
        RelativeLayout.LayoutParams topParamsSearch = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topParamsSearch.addRule(RelativeLayout.CENTER_IN_PARENT);
        topTitleView.setLayoutParams(topParamsSearch);
        topTitleLayout.addView(topTitleView);
        //条件搜索
        searchTopView = new BaikeSearchTopView(context);
        // The search view's inner linearLayout is hidden on its own. Showing topTitleLayout
        // therefore reveals only the centred title until this is made visible as well.
        searchTopView.linearLayout.setVisibility(GONE);
        topTitleLayout.addView(searchTopView);
        // tagLayout and recyclerView are both anchored BELOW this bar. While it is GONE they
        // resolve through the chain of hidden anchors to the top of this view.
        topTitleLayout.setVisibility(GONE);
        // Reused for both the divider and typeView, but each assignment makes a new object, so the
        // two views never share params.
        LinearLayout.LayoutParams params = null;
        //分类-------------始
        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setId(R.id.iv_baike_left_layout);
        // This 81dp width matches the widths of tvAge and typeView, and recyclerView is anchored
        // RIGHT_OF this column's id. Changing the width here alone leaves the children misaligned.
        RelativeLayout.LayoutParams tagLayoutPrams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dp2px(context,81), LayoutParams.MATCH_PARENT);
        tagLayoutPrams.addRule(BELOW, R.id.layout_baike_top_title);
        tagLayout.setLayoutParams(tagLayoutPrams);
        tagLayout.setOrientation(LinearLayout.VERTICAL);

        tvAge = new TextView(context);
        tvAge.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context,81),
                LayoutParams.WRAP_CONTENT));
        tvAge.setTextSize(16);
        tvAge.setPadding(0,ScreenUtils2.dp2px(context,14),0,ScreenUtils2.dp2px(context,14));
        tvAge.setText("年龄段");
        tvAge.setGravity(Gravity.CENTER);
        tvAge.setTextColor(ContextCompat.getColor(getContext(),R.color.color_333333));
        //分割线
        dividerView = new View(context);
        // The 4px height and the 10px and 20px top/bottom margins are raw pixels, while the side
        // margins are in dp. On a 3x screen, for example, the sides become 36px but the line stays
        // 4px tall.
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,4);
        params.setMargins(ScreenUtils2.dp2px(context,12),10,ScreenUtils2.dp2px(context,12),20);
        dividerView.setLayoutParams(params);
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.gray_d3d3d5));
        dividerView.setVisibility(GONE);

        typeView = new RecyclerView(context);
        typeView.setId(R.id.iv_baike_left_recyclerview);
        params = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context,81), LayoutParams.MATCH_PARENT);
        typeView.setLayoutParams(params);
        // Vertical and not reversed, so categories run from top to bottom under the heading.
        typeView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        typeView.setBackgroundColor(ContextCompat.getColor(context,R.color.translate));
        typeView.setPadding(0,0,0,0);
        typeView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The order of these adds sets the vertical order in the column: heading, then divider,
        // then category list.
        tagLayout.addView(tvAge);
        tagLayout.addView(dividerView);
        tagLayout.addView(typeView);
        addView(tagLayout);
        //resource--------------始
        recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.iv_baike_right_recyclerview);
        RelativeLayout.LayoutParams paramsView = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(paramsView);
        // These rules are added after setLayoutParams but still apply, because the view holds this
        // same params object and reads the rules on the next layout pass.
        paramsView.addRule(BELOW, R.id.layout_baike_top_title);
        paramsView.addRule(RIGHT_OF, R.id.iv_baike_left_layout);
        recyclerView.setBackgroundResource(R.drawable.shape_color_ffffff_50_top_left);
        recyclerView.setPadding(0,0,0,0);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setClickable(true);
        recyclerView.setFocusable(true);
        addView(recyclerView);

    }
}
