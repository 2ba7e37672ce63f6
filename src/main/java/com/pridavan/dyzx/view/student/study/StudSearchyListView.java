/*
 * Builds a full-screen search page in code, stacked top to bottom: a search bar row, a hidden
 * empty-state view, and a pull-to-refresh container wrapping a vertical RecyclerView. init sets up
 * the root and calls initSearch first, so the bar is the first child; it then adds the empty view
 * and the list container in that order. The input, clear icon, search button, refresh layout, list
 * and empty view are public fields. Other code attaches listeners, adapters and data to them after
 * construction; nothing here wires behaviour.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class StudSearchyListView extends LinearLayout {

    /**
     * Set before init because both init and initSearch build their children with it.
     */
    private Context context;

    public   EditText editText;

    public ImageView clearImage;

    public   TextView   searchBtnTv;

    public   SmartRefreshLayout refreshLayout;
    public   RecyclerView  recyclerView;
    public BaseNoDataView baseNoDataView;

    /**
     * attrs go to the superclass; init then builds the same tree as the one-argument constructor.
     */
    public StudSearchyListView(Context context,  @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs,Context mContext) {
        super(context, attrs);
        this.context=context;
        init();
    }


    public StudSearchyListView(Context context) {
        super(context);
        this.context=context;
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        int margin = TrackingCodes.dpInPixels.get(15);
        // Vertical, so the children stack in the order they are added.
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        //搜索
        initSearch(context);

        //内容
        LinearLayout llay_container = new LinearLayout(context);
        llay_container.setOrientation(LinearLayout.VERTICAL);
        llay_container.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        llay_container.setBackgroundColor(ContextCompat.getColor(context,R.color.white));


        // SmartRefreshLayout takes the RecyclerView as its content. The header and footer give the
        // pull-down refresh and pull-up load-more indicators.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));


        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Vertical and not reversed, so item 0 is shown at the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Turns off the over-scroll glow, leaving the refresh header and footer as the only
        // response to drags past either end.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        refreshLayout.addView(recyclerView);


        //空布局
        baseNoDataView = new BaseNoDataView(context);
        // Sits between the search bar and the list container. When made VISIBLE it takes its own
        // height above the list instead of covering it.
        baseNoDataView.setVisibility(GONE);
        addView(baseNoDataView);


        llay_container.addView(refreshLayout);

        addView(llay_container);


    }

    /**
     * @description 搜索布局
     */
    private void initSearch(Context context) {

        //顶部搜索栏
        LinearLayout top_llay = new LinearLayout(context);
        top_llay.setId(R.id.lay_top_text);
        top_llay.setGravity(Gravity.CENTER_VERTICAL);
        top_llay.setOrientation(HORIZONTAL);
        top_llay.setPadding(ScreenUtils2.dp2px(context,16), TrackingCodes.dpInPixels.get(4), ScreenUtils2.dp2px(context,16), 0);
        // The bar's height comes from dp2px for 48. Its CENTER_VERTICAL gravity centres the
        // 32-tall search field and the button inside it.
        LinearLayout.LayoutParams top_llayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,48));
        top_llay.setLayoutParams(top_llayParams);
        addView(top_llay);


        LinearLayout llay_search = new LinearLayout(context);
        llay_search.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        llay_search.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 gives the rounded field all the width the search button leaves.
        llay_search.setLayoutParams(new LayoutParams(0, TrackingCodes.dpInPixels.get(32), 1));
        llay_search.setPadding(ScreenUtils2.dp2px(context,12), 0, ScreenUtils2.dp2px(context,10), 0);
        llay_search.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_30);
        top_llay.addView(llay_search);

        ImageView searchImage = new ImageView(context);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        searchImage.setImageResource(R.mipmap.home_stu_search);
        llay_search.addView(searchImage);


        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        // The size is 14 run through dp2px and then px2sp. setTextSize reads the resulting float
        // as sp.
        editText.setTextSize(ScreenUtils2.px2sp(context,ScreenUtils2.dp2px(context,14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(ScreenUtils2.dp2px(context,10), 0, 0, 0);
        editText.setHint("想学什么搜搜看");
        // A null background removes the EditText's default underline, leaving the rounded
        // container as the only visible frame.
        editText.setBackground(null);
        editText.setSingleLine(true);
        // With single-line input, the keyboard shows a search action instead of a newline key.
        // Reacting to that action is up to other code.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        llay_search.addView(editText);


        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts GONE; other code decides when to show it.
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        llay_search.addView(clearImage);


        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(layoutParams);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchBtnTv.setText("搜索");
        // Added to top_llay rather than the rounded field, so it sits to the right of the grey
        // pill, 8 away from it.
        top_llay.addView(searchBtnTv);




    }
}
