/*
 * Builds a bottom-anchored picker panel for choosing a person. A white rounded panel stacks a
 * title row with a close icon, a search row, and a pull-to-refresh list with an empty-state view.
 * Every constructor funnels into init, which stores the context and calls createView. createView
 * adds the title row itself, then calls seekView before listView, and that call order fixes the
 * vertical order of the rows. Each public field is assigned once during construction, so outside
 * code can attach listeners, an adapter and refresh handlers afterwards.
 */
package com.pridavan.dyzx.view.student.mcardbag;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 选择人弹框
 */
public class ResellPeopleView extends RelativeLayout {
    private Context mContext;
    /**
     * Its vertical LinearLayoutManager is set in listView. No adapter is set anywhere in this
     * class.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;//无数据

    public ImageView seekIv;//搜索图标
    public ImageView titleClose;//标题关闭
    public EditText seekTv;//搜索条框
    public TextView searchText;//搜索文字


    public ResellPeopleView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // The panel's height limit is 70% of the screen height, multiplied through NumberUtils.mul
        // and truncated to int. For example, a screen height of 2000 gives 1400.
        int maxHeight = (int) NumberUtils.mul(ScreenUtils2.getScreenHeight(mContext),0.7);


        LinearLayout contentLayout = new LinearLayout(mContext);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // A white rounded background. Two of the values are 15 and two are 0, so only one pair of
        // corners is rounded.
        AndroidUtilities.setRoundedBackground(contentLayout, 15, 15, 0, 0,  Color.WHITE);

        // The computed height goes through px2dp and an int cast before reaching the size helper.
        // ALIGN_PARENT_BOTTOM pins the panel to the bottom of this view and leaves any space above
        // it empty.
        LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, (int) ScreenUtils2.px2dp(mContext, maxHeight));
        lp.addRule(ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        addView(contentLayout,lp);


        RelativeLayout titleLayout = new RelativeLayout(mContext);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        contentLayout.addView(titleLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        TextView  titleTv = new TextView(mContext);
        titleTv.setText(R.string.card_resell_select_person_listtitle_text);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title is centered across the whole row, independent of the close icon, which is
        // pinned to the end.
        params.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        params.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        titleLayout.addView(titleTv,params);

        // Public and given an id, but no click handling is attached here.
        titleClose = new ImageView(mContext);
        titleClose.setId(R.id.card_resell_person_close_iv);
        titleClose.setImageResource(R.mipmap.login_edit_close);
        LayoutParams closeParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        titleLayout.addView(titleClose,closeParams);

        // The order of these two calls is the panel's layout order: the search row sits directly
        // under the title, and the list fills whatever height remains.
        seekView(contentLayout);
        listView(contentLayout);

    }


    public ResellPeopleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ResellPeopleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ResellPeopleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void listView(LinearLayout contentLayout) {

        // A MATCH_PARENT height in the vertical panel gives the refresh area the space left below
        // the title and search rows. The custom header and footer supply the pull-down and
        // load-more indicators.
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setId(R.id.card_resell_person_refresh_llay);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        contentLayout.addView(refreshLayout);


        // The list and the empty-state view share this one RelativeLayout, so the refresh layout
        // gets a single content child. The empty-state view is added second, so it draws over the
        // list when shown.
        RelativeLayout rlay = new RelativeLayout(mContext);
        refreshLayout.addView(rlay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setId(R.id.card_resell_person_list_rv);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        rlay.addView(recyclerView);


        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setId(R.id.card_resell_person_nodata_lay);
        // Starts GONE. Only code holding the public field can show it.
        baseNoDataView.setVisibility(GONE);
        rlay.addView(baseNoDataView);
    }

    /**
     * Builds the search row: a rounded box holding the icon and the text input, with weight so it
     * takes the free width, followed by a plain text label acting as the search button.
     */
    private void seekView(LinearLayout contentLayout) {
        //搜索条框

        LinearLayout seekLlay = new LinearLayout(mContext);
        seekLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams parmars = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parmars.topMargin = TrackingCodes.dpInPixels.get(5);
        seekLlay.setLayoutParams(parmars);
        seekLlay.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.addView(seekLlay);

        RelativeLayout seekRlay = new RelativeLayout(mContext);
        seekRlay.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        // Padding comes from keys 10, 0, 13, 0 in TrackingCodes.dpInPixels.
        seekRlay.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(0),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(0));
        // Making the rounded box focusable and requesting focus on it puts focus on the container
        // instead of the text field, so the field does not start out focused.
        seekRlay.setFocusable(true);
        seekRlay.setFocusableInTouchMode(true);
        seekRlay.requestFocus();
        seekRlay.requestFocusFromTouch();

        // Width 0 with weight 1 gives the box all the width left after the search label is
        // measured.
        seekLlay.addView(seekRlay,LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 15, 5, 15, 5));

        // The END_OF rule below points at the icon's id, and the icon is added after this view.
        // RelativeLayout resolves rules by id at layout time, so the addView order does not matter
        // here.
        seekTv = new EditText(mContext);
        seekTv.setId(R.id.card_resell_person_item_seek_tv);
        seekTv.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        seekTv.setTextSize(15);
        seekTv.setHintTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        seekTv.setHint("输入手机号或姓名查询");
        seekTv.setBackground(null);
        seekTv.setSingleLine(true);
        // A single-line field with IME_ACTION_SEARCH shows a search key on the soft keyboard. The
        // action goes to whatever editor-action listener outside code sets.
        seekTv.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        seekTv.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.END_OF,R.id.card_resell_person_item_seek_iv);
        seekRlay.addView(seekTv, lp);

        // With no horizontal rule, the icon sits at the start of the rounded box, vertically
        // centered. The text field is placed after it.
        seekIv = new ImageView(mContext);
        seekIv.setId(R.id.card_resell_person_item_seek_iv);
        seekIv.setImageResource(R.mipmap.search_grey_img);
        seekIv.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(2));

        LayoutParams llpp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        seekRlay.addView(seekIv, llpp);

        searchText = new TextView(mContext);
        searchText.setId(R.id.card_resell_person_item_seek_btn_tv);
        // MATCH_PARENT height makes the label as tall as the search row, and CENTER gravity keeps
        // the text centered within that height.
        searchText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT));
        searchText.setTextSize(15);
        searchText.setGravity(Gravity.CENTER);
        searchText.setText("搜索");
        searchText.setPadding(TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(6));
        seekLlay.addView(searchText);

    }


}
