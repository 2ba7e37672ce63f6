/*
 * Builds a white, vertical section made of a search row, a fixed-mode tab strip and a ViewPager,
 * stacked in that order. The constructor stores the context and calls init, which calls initSearch
 * before adding the tabs and pager, so the search row always comes first. The search field, clear
 * icon, search label, tabs and pager are exposed as public fields. Adapters, listeners and any
 * link between tabs and pager are not set in this class.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.AppConstants;
import com.pridavan.dyzx.utils.DensityUtils;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class MineLearnRecordNewListView extends LinearLayout {
    public EditText editText;
    public TextView searchAddress;
    private Context context;
    public MtabLayout tabLayout;
    public ViewPager viewPager;

    public MineLearnRecordNewListView(Context context) {
        super(context);
        // Assigned before init, because init and initSearch build every child from this field.
        this.context = context;
        //设置背景颜色
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        init();
    }

    /**
     * Hidden at first. Once visible, it takes part of editText's width inside the search box.
     */
    public ImageView clearImage;
    public TextView searchBtnTv;

    private void init() {
        this.setOrientation(VERTICAL);
        initSearch();
        tabLayout = new MtabLayout(context);
        // The tabs wrap their content horizontally at a fixed 44-key height.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, AppConstants.dpInPixels.get(44));
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        //设置指示器
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The indicator is drawn under the label text, not across the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);

        //设置tab文字颜色
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // Passing null removes the ripple shown when a tab is touched.
        tabLayout.setTabRippleColor(null);

        //设置tab文字大小
        tabLayout.setmTabTextSize(14);
        tabLayout.setEndPadding(10);
        tabLayout.setTextColor(
                ContextCompat.getColor(context, R.color.color_6d6d6d));

        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        // The pager is the last child with a MATCH_PARENT height, so in this unweighted vertical
        // LinearLayout it gets the height remaining below the search row and tabs.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(layoutParams1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        addView(tabLayout);
        addView(viewPager);
    }

    private void initSearch() {
        LinearLayout llSearchTab = new LinearLayout(context);
        llSearchTab.setGravity(Gravity.CENTER_VERTICAL);
        llSearchTab.setOrientation(LinearLayout.HORIZONTAL);
        // Side padding uses DensityUtils.dp2px and top padding uses a dpInPixels key. Both yield
        // pixel values.
        llSearchTab.setPadding(DensityUtils.dp2px(context, 16), AppConstants.dpInPixels.get(4), DensityUtils.dp2px(context, 16), 0);
        llSearchTab.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 48)));
        addView(llSearchTab);

        LinearLayout llsearch = new LinearLayout(context);
        llsearch.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        llsearch.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 lets the rounded box absorb all row width not taken by
        // searchBtnTv.
        llsearch.setLayoutParams(new LinearLayout.LayoutParams(0, AppConstants.dpInPixels.get(32), 1));
        llsearch.setPadding(DensityUtils.dp2px(context, 12), 0, DensityUtils.dp2px(context, 10), 0);
        llsearch.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_30);
        llSearchTab.addView(llsearch);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.home_stu_search);
        llsearch.addView(imageView);

        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        // Weight 1 stretches the field between the search icon and clearImage, and over
        // clearImage's space while it is GONE.
        editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        editText.setTextSize(DensityUtils.px2sp(context, DensityUtils.dp2px(context, 14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(DensityUtils.dp2px(context, 10), 0, 0, 0);
        editText.setHint("请输入课程名称或老师姓名进行搜索");
        // With the default EditText background removed, only llsearch's rounded shape outlines the
        // field.
        editText.setBackground(null);
        // Keeping the field single-line lets the keyboard offer the search action instead of
        // inserting a newline.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        llsearch.addView(editText);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LinearLayout.LayoutParams(AppConstants.dpInPixels.get(24), AppConstants.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        clearImage.setVisibility(GONE);
        clearImage.setPadding(AppConstants.dpInPixels.get(4),
                AppConstants.dpInPixels.get(4),
                AppConstants.dpInPixels.get(4),
                AppConstants.dpInPixels.get(4));
        llsearch.addView(clearImage);

        // Label to the right of the rounded box, drawn without the box's background.
        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14);
        searchBtnTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.black));
        searchBtnTv.setPadding(DensityUtils.dp2px(context, 15), 0, 0, 0);
        searchBtnTv.setText("搜索");
        llSearchTab.addView(searchBtnTv);
    }

}
