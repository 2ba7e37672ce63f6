/*
 * Builds a white, vertical page header in code: a search bar row on top, then a scrollable tab
 * strip, then a ViewPager that fills the remaining height. The constructor calls init(), which
 * calls initSearch() before it adds the tabs and the pager. A LinearLayout stacks its children in
 * the order they are added, so that call order fixes the top-to-bottom order. The edit box, clear
 * icon, search button, tab strip and pager are public fields for the hosting code to work with;
 * nothing in this class attaches listeners, tabs or pages.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import www.yishanxiang.R;

public class ProfessionalCourseView extends LinearLayout {
    private Context context;
    public MtabLayout1 tabLayout;
    public ViewPager viewPager;
    public ImageView clearImage;
    public EditText editText;
    public TextView searchBtnTv;
    public ProfessionalCourseView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // Must run before the tabs are added, because the search row has to come first in this
        // vertical layout.
        initSearch(context);
        //Tab
        tabLayout = new MtabLayout1(context);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        tabLayout.setLayoutParams(layoutParams);
        // scrollable tab mode
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        // In scrollable mode, tabs keep their natural width and the strip scrolls sideways when
        // they overflow. The indicator uses the translate colour and matches the tab content's
        // width rather than the full tab, and passing null removes the ripple.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabRippleColor(null);
        addView(tabLayout);

        //选项卡对应的容器
        //ViewPager
        viewPager = new ViewPager(context);
        // The pager gets a fixed id, which fragment-based pager adapters use when they tag the
        // fragments they add.
        viewPager.setId(R.id.vp_study);
        // Match-parent height inside this vertical layout gives the pager the space left under the
        // search row and the tabs.
        LinearLayout.LayoutParams layoutParamsViewPager = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParamsViewPager);
        addView(viewPager);
    }

    private void initSearch(Context context) {
        //工具栏
        LinearLayout linearLayoutTop = new LinearLayout(context);
        linearLayoutTop.setId(R.id.lay_top_text);
        linearLayoutTop.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutTop.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTop.setPadding(ScreenUtils2.dp2px(context,16),TrackingCodes.dpInPixels.get(4),ScreenUtils2.dp2px(context,16),0);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,48));
        linearLayoutTop.setLayoutParams(layoutParams1);
        addView(linearLayoutTop);

        LinearLayout linearLayoutSearch = new LinearLayout(context);
        linearLayoutSearch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        linearLayoutSearch.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 lets the rounded search box take all of the row's width that
        // the search button does not use.
        linearLayoutSearch.setLayoutParams(new LinearLayout.LayoutParams(0,TrackingCodes.dpInPixels.get(32),1));
        linearLayoutSearch.setPadding(ScreenUtils2.dp2px(context,12),0,ScreenUtils2.dp2px(context,10),0);
        linearLayoutSearch.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_30);
        linearLayoutTop.addView(linearLayoutSearch);

        ImageView img = new ImageView(context);
        img.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        img.setImageResource(R.mipmap.home_stu_search);
        linearLayoutSearch.addView(img);

        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        editText.setLayoutParams(new LayoutParams(0,LayoutParams.WRAP_CONTENT,1));
        // The 14 dp size is converted to pixels and then to an sp value, because setTextSize with
        // a single float reads its argument as sp.
        editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context,14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(ScreenUtils2.dp2px(context,10), 0, 0, 0);
        editText.setHint("想学什么搜搜看");
        editText.setBackground(null);
        // Single-line mode lets the keyboard's enter key act as the search action set below,
        // instead of inserting a new line.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        linearLayoutSearch.addView(editText);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts GONE and takes no space in the search box until shown; the padding for 4 on each
        // side shrinks the drawn icon inside its box for 24.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        linearLayoutSearch.addView(clearImage);

        searchBtnTv = new TextView(context);
        // The id is generated at runtime rather than taken from resources, so it is unique among
        // generated ids but not known in advance.
        searchBtnTv.setId(View.generateViewId());
        searchBtnTv.setTextSize(14);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(layoutParams);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchBtnTv.setText("搜索");
        linearLayoutTop.addView(searchBtnTv);
    }

}
