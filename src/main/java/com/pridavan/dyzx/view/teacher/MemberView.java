/*
 * Builds a full-screen member list screen in code: a rounded search bar on top and a
 * pull-to-refresh list below, with an empty-state view stacked over that list. All the work
 * happens in the constructor, which creates, configures and nests every child but sets no
 * listeners, adapter or data. The children are public fields, so the owner wires up search input,
 * clearing, refresh callbacks and the adapter, and switches between the list and the empty-state
 * view by changing visibility.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class MemberView extends FrameLayout {
    public LinearLayout searchLayout;
    public ImageView searchImage;
    public EditText editText;
    public ImageView clearImage;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public MemberView(Context context) {
        super(context);
        // The fixed id lets code elsewhere find this root through R.id.class_member_parent_lay.
        this.setId(R.id.class_member_parent_lay);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.white));
        // Vertical column that stacks the search bar above the refresh area; it is the root's only
        // direct child.
        LinearLayout layout =new LinearLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        this.addView(layout);
        searchLayout=new LinearLayout(context);
        // The bar height (40) and its four equal margins (15) all pass through
        // TrackingCodes.dpInPixels, like every size in this class.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        searchLayout.setOrientation(LinearLayout.HORIZONTAL);
        searchLayout.setLayoutParams(layoutParams);
        searchLayout.setGravity(Gravity.CENTER_VERTICAL);
        searchLayout.setBackgroundResource(R.drawable.shape_round_bg_50);
        layout.addView(searchLayout);
        searchImage=new ImageView(context);
        searchImage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.MATCH_PARENT));
        searchImage.setImageResource(R.mipmap.seek_class_icon);
        searchImage.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        searchLayout.addView(searchImage);
        editText=new EditText(context);
        // Zero width with weight 1 gives the edit field all the width the two icons leave over, so
        // the clear icon stays pinned at the right end of the bar.
        LinearLayout.LayoutParams editLayoutParams=new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.MATCH_PARENT);
        editLayoutParams.weight=1.0F;
        editText.setLayoutParams(editLayoutParams);
        editText.setGravity(Gravity.START);
        // Removing the default EditText background drops its underline, so only the bar's rounded
        // shape shows behind the text.
        editText.setBackground(null);
        editText.setTextSize(14F);
        // LengthFilter(11) caps the query at 11 characters, and pasted text longer than that is
        // cut to the first 11.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        editText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        editText.setHintTextColor(ContextCompat.getColor(context,R.color.color_c0bec1));
        editText.setHint(context.getString(R.string.search_classs));
        // Single-line mode together with IME_ACTION_SEARCH shows a search key on the soft
        // keyboard, but this class sets no editor listener, so the owner must handle that action.
        editText.setSingleLine(true);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchLayout.addView(editText);
        clearImage=new ImageView(context);
        LinearLayout.LayoutParams linearLayoutParams2=new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24));
        linearLayoutParams2.rightMargin=TrackingCodes.dpInPixels.get(14);
        clearImage.setLayoutParams(linearLayoutParams2);
        clearImage.setImageResource(R.mipmap.search_clear);
        // INVISIBLE rather than GONE keeps the icon's 24-wide slot and right margin reserved, so
        // the edit field's width does not change when the icon is shown.
        clearImage.setVisibility(View.INVISIBLE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(4));
        searchLayout.addView(clearImage);
        refreshLayout=new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // Blocking descendant focus stops the list and its rows from taking focus, for example
        // away from the search field.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        layout.addView(refreshLayout);
        // This RelativeLayout wrapper is the refresh layout's single content child, and it lets
        // the empty-state view sit in the same area as the RecyclerView.
        RelativeLayout recyclerLayout=new RelativeLayout(context);
        refreshLayout.addView(recyclerLayout);
        recyclerView=new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false));
        // Over-scroll is turned off because pulling past the ends is left to the refresh header
        // and footer.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundResource(R.color.white);
        recyclerLayout.addView(recyclerView);

        // The empty-state view starts GONE and is added after the list, so it draws on top of the
        // list once the owner makes it visible.
        baseNoDataView=new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        recyclerLayout.addView(baseNoDataView);
    }
}
