/*
 * Builds a searchable course catalogue list in code. A SmartRefreshLayout with a refresh header
 * and footer holds one vertical LinearLayout. That layout receives, in order, a search row, a
 * RecyclerView and a hidden BaseNoDataView. initSearch must run after rootLayout exists and before
 * the recycler is added: it appends the search row to rootLayout, and that order fixes the row at
 * the top. The edit text, clear icon and search button are public fields, and no listeners are
 * attached to them here.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 新的课程目录
 */
public class NewStudyClassListView extends SmartRefreshLayout {

    public NestedScrollView scrollView;
    public LinearLayout rootLayout;
    public RecyclerView partRecycler;
    public LinearLayout bottomLayout;
    public BaseNoDataView baseNoDataView;

    public EditText editText;
    public ImageView clearImage;
    public TextView searchBtnTv;

    public NewStudyClassListView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //刷新头部
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));

        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        // Every other view in this class goes into this vertical layout rather than directly into
        // the refresh layout.
        addView(rootLayout);

        initSearch(context);

        partRecycler = new RecyclerView(context);
        LinearLayout.LayoutParams recyclerLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height makes the list take the height left below the 48 dp search row.
        partRecycler.setLayoutParams(recyclerLp);
        partRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        partRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        rootLayout.addView(partRecycler);

        baseNoDataView = new BaseNoDataView(context);
        // Starts GONE and takes no space until its visibility is changed.
        baseNoDataView.setVisibility(GONE);
        rootLayout.addView(baseNoDataView);


    }

    private void initSearch(Context context) {

        LinearLayout lay_top_text = new LinearLayout(context);
        lay_top_text.setId(R.id.lay_top_text);
        lay_top_text.setGravity(Gravity.CENTER_VERTICAL);
        lay_top_text.setOrientation(LinearLayout.HORIZONTAL);
        lay_top_text.setPadding(ScreenUtils2.dp2px(context, 16), TrackingCodes.dimensionValues.get(4), ScreenUtils2.dp2px(context, 16), 0);
        // The row has a fixed 48 dp height, top padding from the key 4 entry, and 16 dp padding on
        // each side.
        lay_top_text.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 48)));
        rootLayout.addView(lay_top_text);

        LinearLayout homeSearchLay = new LinearLayout(context);
        homeSearchLay.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        homeSearchLay.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 lets the rounded search box take all the width the search button
        // leaves over. Its height is the key 32 entry.
        homeSearchLay.setLayoutParams(new LinearLayout.LayoutParams(0, TrackingCodes.dimensionValues.get(32), 1f));
        homeSearchLay.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 10), 0);
        homeSearchLay.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_30);
        lay_top_text.addView(homeSearchLay);

        ImageView iconImage = new ImageView(context);
        iconImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        iconImage.setImageResource(R.mipmap.home_stu_search);
        homeSearchLay.addView(iconImage);

        //输入框或提示框
        editText = new EditText(context);
        editText.setId(R.id.home_top_text);
        LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        // The same zero-width, weight-1 rule applies inside the box, so the text field stretches
        // between the icon and the clear button.
        editText.setLayoutParams(editParams);

        // 14 dp is converted to pixels and then through px2sp before setTextSize, which reads the
        // number as sp. So the size depends on those helpers, unlike the literal 14 on the search
        // button.
        editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, 14)));
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
        editText.setPadding(ScreenUtils2.dp2px(context, 10), 0, 0, 0);
        editText.setHint("想学什么搜搜看");
        // A null background drops the EditText's default underline, so only the rounded box
        // drawable shows.
        editText.setBackground(null);
        // Single-line mode keeps Enter from inserting a newline, so the keyboard's action key can
        // act as search.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//虚拟键盘回车键变更为搜索图标
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);//软键盘右下角确认键为搜索
        homeSearchLay.addView(editText);

        //清除按钮
        clearImage = new ImageView(context);

        // A square sized by the key 24 entry with key 4 padding on every side, which shrinks the
        // icon inside its tap area.
        LinearLayout.LayoutParams clearImageParams = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        clearImage.setLayoutParams(clearImageParams);
        clearImage.setImageResource(R.mipmap.search_clear);
        // Hidden at start; as a GONE view it takes no room, so the text field gets its width.
        clearImage.setVisibility(View.GONE);
        clearImage.setPadding(TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4), TrackingCodes.dimensionValues.get(4));
        homeSearchLay.addView(clearImage);

        searchBtnTv = new TextView(context);
        searchBtnTv.setId(R.id.home_top_text);
        searchBtnTv.setTextSize(14);
        LinearLayout.LayoutParams searchBtnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        searchBtnParams.leftMargin = TrackingCodes.dimensionValues.get(8);
        searchBtnTv.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchBtnTv.setLayoutParams(searchBtnParams);
        searchBtnTv.setTextColor(context.getResources().getColor(R.color.white));
        searchBtnTv.setPadding(TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(5));
        searchBtnTv.setText("搜索");
        // Added to the outer row rather than the box, so it sits to the right of the rounded
        // field, spaced by the key 8 left margin.
        lay_top_text.addView(searchBtnTv);
    }
}
