/*
 * Builds in code the vertical screen the member fragment uses, with no XML. From top to bottom it
 * holds a tappable header with a back label and the class title, a rounded search bar with a
 * search icon, a one-line input and a clear icon, and a pull-to-refresh area. Inside that area a
 * RecyclerView and a no-data view share one RelativeLayout. The widgets are public fields so the
 * fragment can attach listeners and data to them directly. Sizes come from
 * TrackingCodes.dpInPixels.get with small integer keys.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * Has one constructor, which builds the full view tree, so every public field is set as soon as
 * the constructor returns.
 */
public class MemberSubView extends LinearLayout {

    /**
     * 头部
     */
    public LinearLayout topLlay;
    /**
     * 班级标题
     */
    public TextView classTitleTv;
    /**
     * 搜索
     */
    public LinearLayout searchLayout;
    //搜索按钮
    public ImageView searchImage;
    //输入框
    public EditText editText;
    //清空按钮
    public ImageView clearImage;

    /**
     * Wraps the list area; the fragment turns off load-more and handles only pull-down refresh.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Starts out GONE; the fragment switches between it and recyclerView through showListLay and
     * showNoDataLay.
     */
    public BaseNoDataView baseNoDataView;

    public MemberSubView(Context context) {
        super(context);
        // Fills the parent in both directions so the refresh area below can extend to the bottom
        // of the screen.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        this.setLayoutParams(layoutParams);
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_f7f7f7));
        this.setOverScrollMode(OVER_SCROLL_NEVER);

        // The whole header row is the click target; the fragment's listener on it pops the
        // fragment.
        topLlay = new LinearLayout(context);
        topLlay.setId(R.id.class_list_teacher_detail_top_lay);
        topLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(40));
        topLlay.setLayoutParams(linearLayoutParams);
        topLlay.setPadding(TrackingCodes.dpInPixels.get(17), 0, TrackingCodes.dpInPixels.get(17), 0);
        topLlay.setGravity(Gravity.CENTER_VERTICAL);
        topLlay.setBackgroundResource(R.color.color_fef9f2);
        this.addView(topLlay);
        // Has no listener of its own, so a tap on it reaches the header's handler.
        TextView backTopText = new TextView(context);
        backTopText.setTextSize(12);
        backTopText.setTextColor(ContextCompat.getColor(context, R.color.color_af592c));
        backTopText.setText("返回班级");
        backTopText.setGravity(Gravity.CENTER_VERTICAL);
        backTopText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // A relative start drawable places the back icon on the left in left-to-right layouts and
        // on the right in right-to-left ones.
        backTopText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.brown_back_icon, 0, 0, 0);
        LinearLayout.LayoutParams backLParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        backLParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        backTopText.setLayoutParams(backLParams);
        topLlay.addView(backTopText);

        // Given MATCH_PARENT width after the back label, so it takes the rest of the header row.
        classTitleTv = new TextView(context);
        classTitleTv.setTextSize(14);
        classTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_af592c));
        classTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams classParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        classParams.gravity = Gravity.CENTER;
        classTitleTv.setLayoutParams(classParams);
        topLlay.addView(classTitleTv);

        searchLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        searchLayout.setLayoutParams(layoutParams1);
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(searchLayout);

        // The inner pill-shaped row carries the rounded background and is inset by the same margin
        // on all four sides inside the white search strip.
        LinearLayout editLayout = new LinearLayout(context);
        LinearLayout.LayoutParams editLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(40));
        editLp.setMargins(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15));
        editLayout.setOrientation(LinearLayout.HORIZONTAL);
        editLayout.setLayoutParams(editLp);
        editLayout.setGravity(Gravity.CENTER_VERTICAL);
        editLayout.setBackgroundResource(R.drawable.shape_round_bg_50);
        searchLayout.addView(editLayout);

        searchImage = new ImageView(context);
        LinearLayout.LayoutParams searchLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        searchImage.setLayoutParams(searchLp);
        searchImage.setImageResource(R.mipmap.seek_class_icon);
        // The left padding is larger than the other three sides, which keeps the icon away from
        // the pill's rounded edge.
        searchImage.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(10));
        editLayout.addView(searchImage);

        editText = new EditText(context);
        // Zero width with weight 1 lets the input take all the space left between the search and
        // clear icons.
        LinearLayout.LayoutParams editLp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        editLp2.weight = 1.0f;
        editText.setLayoutParams(editLp2);
        editText.setGravity(Gravity.START);
        editText.setBackground(null);
        editText.setTextSize(14);
        // LengthFilter caps the input at 11 characters, so longer names or queries cannot be
        // typed.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_c0bec1));
        editText.setHint(context.getString(R.string.search_students));
        // A single line with IME_ACTION_SEARCH gives the keyboard a search key, which the
        // fragment's editor-action listener uses to start a search.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editLayout.addView(editText);

        clearImage = new ImageView(context);
        LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        clearLp.rightMargin = TrackingCodes.dpInPixels.get(14);
        clearImage.setLayoutParams(clearLp);
        clearImage.setImageResource(R.mipmap.search_clear);
        // INVISIBLE rather than GONE keeps the icon's space, so the input width does not shift
        // when the fragment shows the icon.
        clearImage.setVisibility(INVISIBLE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(4));
        editLayout.addView(clearImage);

        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams smartRefresh = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(smartRefresh);
        // FOCUS_BLOCK_DESCENDANTS stops the list and no-data view from taking focus.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        // The list and the no-data view share this RelativeLayout as the refresh layout's content,
        // so pulling to refresh works over either one.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        refreshLayout.addView(relativeLayout);
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams recyclerViewLp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewLp);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);

        // 无数据页面
        baseNoDataView = new BaseNoDataView(context);
        // Added after the list, so it draws on top of it when the fragment makes it visible.
        baseNoDataView.setVisibility(GONE);
        relativeLayout.addView(baseNoDataView);
    }
}
