/*
 * Builds in code a goods-list panel for a live room. A rounded container holds a header row
 * (avatar, title and close icon), a compact header with only a close icon, and a RecyclerView of
 * goods, and an empty-state block sits in a layer above them. Construction runs init and then
 * createView, which adds titleLay, simpleTitleLay, the list and noDataLay in that order. The
 * compact header and the empty-state block start GONE, so the owner switches them through the
 * public fields. Loading is separate: getListData sends a request through H5LivePresenter keyed by
 * stream plan id, and initAdapter attaches a fresh adapter for the caller to fill.
 */
package com.pridavan.dyzx.view.student.set;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.H5LiveShoppingCartListAdapter;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.interfaces.IH5LiveGoodsListView;
import com.pridavan.dyzx.presenter.H5LivePresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.ItemDecoration;

import java.util.HashMap;

import www.yishanxiang.R;

public class H5LiveShoppingCartListView extends RelativeLayout {

    private Context mContext;
    public CircleImageView headCivIm;
    public TextView titleTv;
    public ImageView shoppingCartCloseIv;
    public RecyclerView recyclerView;
    /**
     * There are two header variants: titleLayout starts visible and simpleTitleLayout starts GONE,
     * and the owner chooses which one shows.
     */
    public LinearLayout simpleTitleLayout;
    public LinearLayout titleLayout;
    public ImageView shoppingCartSmCloseIv;
    public LinearLayout noDataLayout;
    /**
     * A value of 1 turns on the landscape margins in createView; any other value, including the
     * default 0, leaves them off. Only the (Context, int) constructor changes it.
     */
    private int isLandscape=0;
    /**
     * Shared string keys. STREAM_PLAN_ID is the key that getListData stores the plan id under in
     * its request map.
     */
    public static final String AC_SOURCE="acSource";
    public static final String STREAM_PLAN_ID="streamPlanId";
    public static final String SHOPPONG_CART_HEAD="shopCartHead";
    public static final String SHOPPONG_CART_TITLE="shopCartTitle";
    public H5LiveShoppingCartListView(Context context) {
        super(context);
        init(context);
    }

    public H5LiveShoppingCartListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * Field initializers run right after super(context), which sets isLandscape to 0. The
     * assignment below must therefore come before init, because createView reads the field
     * immediately.
     */
    public H5LiveShoppingCartListView(Context context, int isLandscape) {
        super(context);
        this.isLandscape=isLandscape;
        init(context);
    }
    public H5LiveShoppingCartListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public H5LiveShoppingCartListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    private void createView() {
        // mainLav fills this view and holds two layers: the panel content (parentLav) and the
        // empty-state block, which is added last so it draws on top.
        RelativeLayout mainLav = new RelativeLayout(mContext);
        addView(mainLav, LayoutParamsUtils.relativeLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        LinearLayout parentLav = new LinearLayout(mContext);
        parentLav.setOrientation(LinearLayout.VERTICAL);
        parentLav.setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams parentLavParams = LayoutParamsUtils.relativeLayoutParamsSize(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // These rules pin the panel to the bottom center of mainLav. Because its size is
        // MATCH_PARENT both ways, it covers mainLav unless margins make it smaller.
        parentLavParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        parentLavParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,RelativeLayout.TRUE);
        mainLav.addView(parentLav, parentLavParams);
        parentLav.setBackgroundResource(R.drawable.shape_round_answer_input_bg);
        // The params object is already attached to parentLav, but no layout has run yet, so these
        // margins still apply at the first measure. With isLandscape set to 1, the panel is inset
        // by the entries for key 20 (top) and key 2 (left).
        if(isLandscape==1){
            parentLavParams.topMargin=TrackingCodes.dpInPixels.get(20);
            parentLavParams.leftMargin=TrackingCodes.dpInPixels.get(2);
        }
        // The order of these calls sets the vertical stacking: full header, then compact header,
        // then the list.
        titleLay(parentLav);
        simpleTitleLay(parentLav);
        recyclerView = new RecyclerView(mContext);
        // These are RelativeLayout params, but the list is added to a LinearLayout, which converts
        // them to its own params on addView and keeps the MATCH_PARENT size. As a result, the list
        // takes the height left below the headers.
        RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(recyclerViewParams);
        // The divider decoration is configured and attached before the list joins the tree, so it
        // is in place for the first layout pass.
        ItemDecoration itemDecoration = new ItemDecoration(mContext, R.drawable.shape_line_one);
        itemDecoration.setLineLeftMargin(mContext,20);
        itemDecoration.setLineRightMargin(mContext,20);
        itemDecoration.setDrawBorderTopAndBottom(false);
        recyclerView.addItemDecoration(itemDecoration);
        parentLav.addView(recyclerView);
        // The block is added to mainLav rather than parentLav, so it is centered over the whole
        // view instead of stacking below the list.
        noDataLay(mainLav);

    }

    /**
     * Builds the empty-state block (an image above a caption), centered both ways in the given
     * layout. It stays GONE until the owner makes noDataLayout visible.
     */
    private void noDataLay(RelativeLayout parentLav) {
        noDataLayout = new LinearLayout(mContext);
        noDataLayout.setOrientation(LinearLayout.VERTICAL);
        noDataLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams=LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(CENTER_HORIZONTAL,TRUE);
        layoutParams.addRule(CENTER_VERTICAL,TRUE);

        parentLav.addView(noDataLayout, layoutParams);
        noDataLayout.setVisibility(View.GONE);

        ImageView noDataIm = new ImageView(mContext);
        noDataIm.setImageResource(R.mipmap.shopping_cart_no_data);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.gravity=Gravity.CENTER_VERTICAL;
        noDataIm.setLayoutParams(itemParams);
        noDataLayout.addView(noDataIm);
        TextView textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setText("暂无商品");
        textView.setTextColor(mContext.getResources().getColor(R.color.black_60));
        LinearLayout.LayoutParams  textParams= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textParams);
        // The margin is set after setLayoutParams but on the same object, so it still applies: the
        // caption sits the key-12 entry below the image.
        textParams.topMargin=TrackingCodes.dpInPixels.get(12);
        noDataLayout.addView(textView);
    }

    /**
     * The compact header holds only a close icon at the start of the row, with more top padding
     * (key 20) than the full header. It starts GONE so that only one header shows by default.
     */
    private void simpleTitleLay(LinearLayout parentLav) {
        simpleTitleLayout = new LinearLayout(mContext);
        simpleTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        simpleTitleLayout.setGravity(CENTER_VERTICAL);
        LinearLayout.LayoutParams simpleTitleLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        simpleTitleLayout.setLayoutParams(simpleTitleLayoutParams);
        simpleTitleLayout.setPadding(TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(18));
        parentLav.addView(simpleTitleLayout);
        simpleTitleLayout.setVisibility(View.GONE);
        shoppingCartSmCloseIv = new ImageView(mContext);
        shoppingCartSmCloseIv.setId(R.id.set_img_iv);
        shoppingCartSmCloseIv.setImageResource(R.mipmap.audio_course_list_close);
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        itemParams.gravity=Gravity.CENTER_VERTICAL;
        shoppingCartSmCloseIv.setLayoutParams(itemParams);
        simpleTitleLayout.addView(shoppingCartSmCloseIv);
    }

    /**
     * The full header row holds the avatar, the title and the close icon, in that order.
     */
    private void titleLay(LinearLayout parentLav) {
        titleLayout = new LinearLayout(mContext);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(CENTER_VERTICAL);
        LinearLayout.LayoutParams titleLayoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLayout.setLayoutParams(titleLayoutParams);
        titleLayout.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(15));
        parentLav.addView(titleLayout);


        headCivIm = new CircleImageView(mContext);
        headCivIm.setId(R.id.set_img_iv);
        headCivIm.setImageResource(R.mipmap.people);
        // The avatar is a fixed square using the key-27 entry for both width and height.
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(27),TrackingCodes.dpInPixels.get(27));
        itemParams.gravity=Gravity.CENTER_VERTICAL;
        headCivIm.setLayoutParams(itemParams);
        titleLayout.addView(headCivIm);
        titleTv = new TextView(mContext);
        titleTv.setTextSize(16);
        titleTv.setText("直播间");
        titleTv.setTextColor(mContext.getResources().getColor(R.color.color_262626));
        // Width 0 with weight 1 (set below on the same params object) makes the title take all the
        // free width, which pushes the close icon to the row's right end. For example, if a 400 px
        // row had 32 px of padding, a 54 px avatar, a 22 px margin and a 48 px icon, the title
        // would get 400 - 32 - 54 - 22 - 48 = 244 px.
        LinearLayout.LayoutParams  titleTvParams= new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        titleTvParams.gravity=Gravity.CENTER_VERTICAL;
        titleTv.setLayoutParams(titleTvParams);
        titleTvParams.weight=1;
        titleTvParams.leftMargin=TrackingCodes.dpInPixels.get(11);
        titleLayout.addView(titleTv);
        shoppingCartCloseIv = new ImageView(mContext);
        shoppingCartCloseIv.setId(R.id.set_img_iv);
        shoppingCartCloseIv.setImageResource(R.mipmap.live_commod_buy_top_close_icon);
        LinearLayout.LayoutParams im2ItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        im2ItemParams.gravity=Gravity.CENTER_VERTICAL;
        shoppingCartCloseIv.setLayoutParams(im2ItemParams);
        titleLayout.addView(shoppingCartCloseIv);

    }


    /**
     * Builds a one-entry request map with the plan id under STREAM_PLAN_ID, shows the loading
     * indicator on the given Activity, then passes the map and the callback to a new
     * H5LivePresenter. This method does not dismiss the loading indicator itself. The Activity
     * parameter shadows the mContext field.
     */
    public void getListData(Activity mContext, String streamPlanId, IH5LiveGoodsListView iGetGoodListView) {

        H5LivePresenter presenter = new H5LivePresenter(mContext);
        HashMap<String, Object> hashMap = new HashMap<String, Object>();
        hashMap.put(STREAM_PLAN_ID, streamPlanId);
        LoadingUtils.showLoading(mContext);
        presenter.getGoodsListData(hashMap,iGetGoodListView);
    }

    /**
     * Works on whichever RecyclerView is passed in, not necessarily the field. It gives that view
     * a vertical, non-reversed LinearLayoutManager and a new adapter, then returns the adapter so
     * the caller can feed it data; calling it again replaces both.
     */
    public H5LiveShoppingCartListAdapter initAdapter( RecyclerView recyclerView) {

        H5LiveShoppingCartListAdapter adapter = new H5LiveShoppingCartListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        //设置Adapter
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
