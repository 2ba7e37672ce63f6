/*
 * Builds, entirely in code, a full-screen records page: a header image at the top, a title bar and
 * two headline texts laid over it, an empty tap area, and a white rounded panel below them that
 * holds a pull-to-refresh list with a hidden empty-state view. The constructor creates the header
 * image first, then topView (which calls titleBarLay) adds the overlay views, and only then adds
 * the panel. Views are public fields, so an owning screen can fill texts, set listeners and
 * adapters, and toggle the empty state. Child order matters, because later children of a
 * RelativeLayout draw over earlier ones.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class FamRecordsListView extends RelativeLayout {

    public ImageView topBgIv,backImage;

    /**
     * A bare View with no content or background; it only reserves the 180dp strip under the title
     * bar, so a click listener set on it covers that strip.
     */
    public View goEvalBtn;

    public TextView titleText;

    public RelativeLayout titleTvLay;

    public TextView contentTitleTv;

    public TextView contentTitleTypeTv;

    public SmartRefreshLayout refreshLayout;

    public RecyclerView recyclerView;

    /**
     * Starts GONE and shares one container with the RecyclerView; when made visible it draws over
     * the list.
     */
    public BaseNoDataView baseNoDataView;

    public FamRecordsListView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // 上面的图
        topBgIv = new ImageView(context);
        topBgIv.setId(R.id.evalua_records_top_bg_iv);
        topBgIv.setImageResource(R.mipmap.fam_records_top_bg);
        // Height keeps a 375:270 width-to-height ratio. Multiplying before dividing keeps integer
        // precision: a width of 1080 gives 270*1080/375 = 291600/375 = 777 px, whereas computing
        // 270/375 first would give 0.
        LayoutParams imgLayoutParams = new LayoutParams(screenWidth, 270*screenWidth/375);
        // This pins the image to the top.
        imgLayoutParams.addRule(ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        addView(topBgIv,imgLayoutParams);

        // Must run after topBgIv has its id, because the headline texts align their bottoms to
        // topBgIv by that id. It must also run before the panel is added, so the panel draws above
        // these views where they overlap.
        topView(context);

        // 添加内容列表
        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The panel starts below the header image, but the negative top margin pulls it up by the
        // dpInPixels entry for 20, so its rounded top corners overlap the image's lower edge.
        layoutParams2.addRule(BELOW,topBgIv.getId());
        layoutParams2.topMargin = -TrackingCodes.dpInPixels.get(20);
        linearLayout.setLayoutParams(layoutParams2);
        linearLayout.setBackgroundResource(R.drawable.shape_round_tl_tr_ffffff_24);
        addView(linearLayout);

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        linearLayout.addView(refreshLayout,layoutParams);

        RelativeLayout layoutView = new RelativeLayout(context);
        layoutView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // SmartRefreshLayout gets a single content child; wrapping the list and the empty view in
        // this RelativeLayout lets both stack in the same spot.
        refreshLayout.addView(layoutView);

        recyclerView = new RecyclerView(context);
        LayoutParams recyParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(recyParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        layoutView.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setBgColor(R.color.black_00);
        // Hidden until a caller decides there is no data. It is added after the RecyclerView, so
        // it draws on top of it.
        baseNoDataView.setVisibility(GONE);
        layoutView.addView(baseNoDataView);
    }

    /**
     * Adds a 44dp bar pushed down by statusHeight, holding the back icon at the left and a title
     * centred across the bar.
     */
    private void titleBarLay(int statusHeight,Context context) {
        RelativeLayout titleLay = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 44));
        layoutParams.topMargin = statusHeight;
        titleLay.setLayoutParams(layoutParams);
        titleLay.setGravity(Gravity.CENTER_VERTICAL);
        addView(titleLay);

        // 添加退出
        backImage = new ImageView(context);
        // Full bar height plus 15-entry padding on each side makes the back view cover a larger
        // area than the icon bitmap alone.
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        titleTvLay = new RelativeLayout(context);
        // titleTvLay spans the whole bar on top of backImage, so the title centres on the bar's
        // full width rather than on the space to the right of the icon.
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        titleTvLay.setLayoutParams(layoutParams2);
        titleTvLay.setGravity(Gravity.CENTER);
        titleLay.addView(titleTvLay);

        // 添加标题
        titleText = new TextView(context);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLayoutParams.addRule(CENTER_HORIZONTAL);
        titleLayoutParams.addRule(CENTER_VERTICAL);
        titleText.setLayoutParams(titleLayoutParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        // TextView applies this filter to text set from code too, so any title longer than 10
        // characters is cut to its first 10.
        titleText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(10) });
        titleTvLay.addView(titleText);
    }


    private void topView(Context context) {
        // Status bar height is read once and shared by the title bar and the tap area, so both are
        // offset by the same amount.
        int statusHeight = ScreenUtils2.getStatusBarHeight(context);
        titleBarLay(statusHeight,context);

        goEvalBtn = new View(context);
        LayoutParams goEvalParam = new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,180));
        // Starts exactly where the title bar ends: statusHeight plus 44dp from the top.
        goEvalParam.topMargin = statusHeight + ScreenUtils2.dp2px(context,44);
        goEvalBtn.setLayoutParams(goEvalParam);
        addView(goEvalBtn,goEvalParam);

        contentTitleTypeTv = new TextView(context);
        LayoutParams titleParam = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Both headline texts hang from the image's bottom edge. The bottom margins, entries 98
        // here and 117 for the big title, stack the 25sp title above this 16sp type line.
        titleParam.addRule(ALIGN_BOTTOM,topBgIv.getId());
        titleParam.bottomMargin = TrackingCodes.dpInPixels.get(98);
        titleParam.leftMargin = TrackingCodes.dpInPixels.get(8);
        contentTitleTypeTv.setLayoutParams(titleParam);
        contentTitleTypeTv.setTextColor(ContextCompat.getColor(context, R.color.color_653434));
        contentTitleTypeTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        addView(contentTitleTypeTv);

        // 大标题
        contentTitleTv = new TextView(context);
        LayoutParams titleParam2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleParam2.addRule(ALIGN_BOTTOM,topBgIv.getId());
        titleParam2.bottomMargin = TrackingCodes.dpInPixels.get(117);
        titleParam2.leftMargin = TrackingCodes.dpInPixels.get(16);
        contentTitleTv.setLayoutParams(titleParam2);
        contentTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_653434));
        contentTitleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP,25);
        contentTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        addView(contentTitleTv);
    }

}
