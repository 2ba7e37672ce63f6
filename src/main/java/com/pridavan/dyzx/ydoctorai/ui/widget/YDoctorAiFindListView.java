/*
 * Builds a search screen entirely in code: a vertical column with a title bar, a search row, and a
 * tabbed pager below them. The three parts are stacked in the order createView adds them. The
 * widgets are exposed as public fields so the owning screen can attach adapters, listeners and
 * text after construction. The clear icon and the search button start hidden, so that screen
 * decides when they appear.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class YDoctorAiFindListView extends LinearLayout {

    /**
     * Set by init before createView runs, because every builder method reads it. If the order were
     * swapped, each view would be created with a null context.
     */
    private Context mContext;
    /**
     * These public fields are assigned once, while createView runs, and are the only handles the
     * host gets to the child views.
     */
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    public BaseTopView titleBarView;
    public LinearLayout searchLayout;
    public EditText editText;
    public ImageView clearImage;
    public TextView searchBtnTv;
    public View lineView;


    /**
     * All four constructors end in init, so the layout is the same whether the view is built in
     * code or inflated from XML; the attributes and styles are only passed to the superclass.
     */
    public YDoctorAiFindListView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiFindListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiFindListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiFindListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Adds the last block of the column: a vertical container with a 10 dp top margin that holds
     * the tabs, a divider and the pager, in that order.
     */
    private void contentListView(){
        LinearLayout linearLayoutParents=new LinearLayout(mContext);
        linearLayoutParents.setOrientation(LinearLayout.VERTICAL);
        // A MATCH_PARENT height on the last child lets it take whatever height is left under the
        // title bar and search row.
        LinearLayout.LayoutParams lpParents=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        lpParents.topMargin=ScreenUtils2.dp2px(mContext,10);
        linearLayoutParents.setLayoutParams(lpParents);
        addView(linearLayoutParents);

        //tablayout
        tabLayout=new MtabLayout(mContext);
        // The tab height is the value at index 34 of dpInPixels, used directly as pixels
        // with no dp conversion.
        LinearLayout.LayoutParams lpTb=new LayoutParams(LayoutParams.WRAP_CONTENT,TrackingCodes.dpInPixels.get(34));
        lpTb.gravity=Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(lpTb);
        // In fixed mode every tab stays on screen rather than scrolling sideways.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        // With full width off, the indicator spans the tab's content rather than the whole tab
        // cell.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_414141), ContextCompat.getColor(mContext, R.color.black));
        // A null ripple colour removes the touch ripple from the tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(17);
        tabLayout.setEndPadding(9);
        tabLayout.setTextColor(ContextCompat.getColor(mContext,R.color.color_414141));
        linearLayoutParents.addView(tabLayout);

        //view
        lineView=new View(mContext);
        // A 3 dp spacer between the tabs and the pager; no background is set here, so it shows
        // whatever is behind it unless the host colours it.
        LinearLayout.LayoutParams lplv=new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(mContext,3));
        lineView.setLayoutParams(lplv);
        linearLayoutParents.addView(lineView);


        //ViewPager
        viewPager =new ViewPager(mContext);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // The pager gets a fixed resource id, which fragment pager adapters use to tag and restore
        // their pages.
        viewPager.setId(R.id.vp_study);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams);
        linearLayoutParents.addView(viewPager);
    }

    /**
     * The order of the three steps sets the on-screen order, because each one appends to this
     * vertical layout: title, then search row, then tabs and pager.
     */
    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        //标题头部
        titleBarView=new BaseTopView(mContext);
        LayoutParams lpb=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The title bar is pushed down by the status bar height so it starts below the system
        // status bar.
        lpb.topMargin=statusBarHeight;
        titleBarView.setLayoutParams(lpb);
        this.addView(titleBarView);

        //搜索头部
        initSearch(mContext);

        //ViewPager+Tablayout
        contentListView();
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Builds one horizontal row. A rounded grey box that stretches to fill the row holds the
     * search icon, the text field and the clear icon. The search button sits outside the box, on
     * its right.
     */
    private void initSearch(Context context) {
        searchLayout = new LinearLayout(context);
        searchLayout.setId(R.id.lay_top_text);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The row has 16 dp of padding on each side, and its top padding is the entry at index 2
        // of dpInPixels.
        searchLayout.setPadding(ScreenUtils2.dp2px(context, 16), TrackingCodes.dpInPixels.get(2), ScreenUtils2.dp2px(context, 16), 0);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        linearParams.setMargins(0, TrackingCodes.dpInPixels.get(6), 0, 0);
        searchLayout.setLayoutParams(linearParams);
        addView(searchLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // A width of 0 with weight 1 gives the rounded box all the width the search button does
        // not use. Once the button becomes visible, the box shrinks to make room.
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));
        linearLayout.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 10), 0);
        linearLayout.setBackgroundResource(R.drawable.shape_round_f5f5f5_50);
        searchLayout.addView(linearLayout);

        ImageView searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.home_stu_search);
        linearLayout.addView(searchImage);

        //输入框
        editText=new EditText(context);
        editText.setId(R.id.home_top_text);
        // Inside the box, the field also uses width 0 and weight 1, so it fills the gap between
        // the search icon and the clear icon.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
        // setTextSize(float) reads its value as sp, so 14 dp is converted to pixels and then back
        // to sp through ScreenUtils2.
        editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_b2b2b2));
        editText.setPadding(ScreenUtils2.dp2px(context,10),0,0,0);
        editText.setHint("搜索应用");
        editText.setBackground(null);
        editText.setSingleLine(true);
        // Makes the keyboard show a search action, which the host can catch with an editor-action
        // listener on editText.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        linearLayout.addView(editText);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // The clear icon starts GONE and takes no space until the host shows it.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        linearLayout.addView(clearImage);

        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(layoutParams);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchBtnTv.setText("搜索");
        // The search button also starts GONE. While it is hidden, the rounded box takes the whole
        // row width.
        searchBtnTv.setVisibility(GONE);
        searchLayout.addView(searchBtnTv);
    }
}
