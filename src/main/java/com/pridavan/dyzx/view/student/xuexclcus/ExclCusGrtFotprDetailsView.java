/*
 * Builds a scrollable detail screen entirely in code: a fixed-ratio header image at the top, a
 * white rounded card drawn over it, and a row of two equal buttons below the card. The card holds
 * a bold title, a grey text box and an image grid, stacked downward. Every constructor calls init,
 * which stores the context and runs createView once. createView then calls initTextLay,
 * initImageUI and bottomBtnLay in that order, because each card child is anchored BELOW the id of
 * the one built before it. Callers fill titleTv and textTv, attach an adapter to recyclerView and
 * set listeners on saveBtnTv and sendBtnTv through the public fields.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.SpacesItemDecoration;

import www.yishanxiang.R;

/**
 * 详情页面布局：顶部背景、标题、文本框、图片列表和底部按钮
 */
public class ExclCusGrtFotprDetailsView extends LinearLayout {

    /**
     * Set by init before createView runs; every child view in this class is created with it.
     */
    private Context mContext;
    /* ------------------- 数量 ------------------------------ */
    public TextView nmbTv;

    /**
     * The white rounded card; titleTv, the text box and the image grid are positioned inside it by
     * RelativeLayout rules.
     */
    public RelativeLayout parentLay;
    public TextView titleTv;
    /** 内容滑动布局 */
    public NestedScrollView parentScroView;

    /* ------------------- recyclerView ------------------------------ */
    public RecyclerView recyclerView;

    /** 页面布局 */
    public RelativeLayout pagerLay;

    /** 内容布局 */
    public LinearLayout contentLay;

    /* ------------------- textEditLay ------------------------------ */

    /** 编辑框布局 */
    public RelativeLayout editParentRLay;


    /** 编辑框内的文本 */
    public TextView textTv;

    /** 保存按钮 */
    public TextView saveBtnTv;

    /** 发布按钮 */
    public TextView sendBtnTv;

    public ExclCusGrtFotprDetailsView(Context context) {
        super(context);
        init(context);
    }

    public ExclCusGrtFotprDetailsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    public ExclCusGrtFotprDetailsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclCusGrtFotprDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context must be stored before createView, since createView and its helpers read mContext
     * to create each child.
     */
    private void init(Context context){
        this.mContext = context;

        createView();
    }

    private void createView(){
        this.setOrientation(VERTICAL);

        // fillViewport makes the scroll view stretch its child to the visible height when the
        // content is shorter. That gives the weighted card room to grow and keeps the buttons at
        // the bottom of the screen.
        parentScroView = new NestedScrollView(mContext);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentScroView.setLayoutParams(params);
        parentScroView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));
        parentScroView.setOverScrollMode(OVER_SCROLL_NEVER);
        parentScroView.setFillViewport(true);
        this.addView(parentScroView);

        // pagerLay is the scroll view's single child, since a scroll view accepts only one. The
        // header image and the content column are both stacked inside it.
        pagerLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams lay2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        pagerLay.setLayoutParams(lay2);
        parentScroView.addView(pagerLay);

        // The header keeps a 375:400 width-to-height ratio of the screen width, with integer
        // division. For example, a 1080-pixel-wide screen gives 1080*400/375 = 432000/375 = 1152
        // pixels of height.
        int screenWith = ScreenUtils2.getScreenWidth(mContext);
        int screen = ((screenWith * 400) / 375);   //计算尺寸
        // Added before contentLay and given no position rules, so it sits at the top-left of
        // pagerLay and the content column is drawn over it.
        android.widget.ImageView topBgImg = new android.widget.ImageView(mContext);
        topBgImg.setLayoutParams(new RelativeLayout.LayoutParams(screenWith, screen));
        topBgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        topBgImg.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        pagerLay.addView(topBgImg);



        /* -------------- 内容布局 -----------------*/
        contentLay = new LinearLayout(mContext);
        // contentLay matches its parent's size so the weighted card and the button row share its
        // full height.
        contentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams lay3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(lay3);
        pagerLay.addView(contentLay);

        parentLay = new RelativeLayout(mContext);
        // Zero height with weight 1 makes the card take whatever height the column has left after
        // the button row is measured. With fillViewport, this stretches the card and pushes the
        // buttons to the screen bottom when content is short.
        LinearLayout.LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        params2.weight = 1;
        params2.bottomMargin = TrackingCodes.dpSizes.get(16);
        params2.leftMargin = TrackingCodes.dpSizes.get(16);
        params2.rightMargin = TrackingCodes.dpSizes.get(16);
        params2.topMargin = TrackingCodes.dpSizes.get(16);
        parentLay.setLayoutParams(params2);
        parentLay.setBackgroundResource(R.drawable.shape_round_white_12);
        parentLay.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16));
        contentLay.addView(parentLay);

        titleTv = new TextView(mContext);
        // The id is required: initTextLay places the text box BELOW this view by it.
        titleTv.setId(R.id.yd_sf_title_tv);
        RelativeLayout.LayoutParams titleLay = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleLay);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        parentLay.addView(titleTv);
        /* --- 编辑框  -----*/

        initTextLay(titleTv.getId());

        /* --- img  -----*/
        initImageUI(editParentRLay.getId());

        /* ---底部按钮  -----*/
        bottomBtnLay();
    }

    /**
     * Places the grey text box below the view whose id is lastId. A negative lastId, such as
     * View.NO_ID (-1) for a view with no id, makes it return without creating editParentRLay or
     * textTv.
     */
    private  void initTextLay(int lastId){
        if(lastId < 0) return;

        editParentRLay = new RelativeLayout(mContext);
        // initImageUI anchors the image grid below this box through this id.
        editParentRLay.setId(R.id.yd_sf_edit_lay);
        RelativeLayout.LayoutParams layoutTextParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutTextParams.topMargin = TrackingCodes.dpSizes.get(12);
        layoutTextParams.addRule(RelativeLayout.BELOW, lastId);
        editParentRLay.setLayoutParams(layoutTextParams);
        editParentRLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_8);
        editParentRLay.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10));
        parentLay.addView(editParentRLay);

        textTv = new TextView(mContext);
        textTv.setId(R.id.mine_family_rocord_edit);
        textTv.setTextSize(14);
        textTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        RelativeLayout.LayoutParams textParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // textTv is a plain TextView, so the box shows text but does not accept input.
        editParentRLay.addView(textTv, textParams);
    }

    /**
     * Adds the image grid below the view with id lastId and skips everything when lastId is
     * negative. createView passes editParentRLay's id, so initTextLay must already have run.
     */
    private void initImageUI(int lastId){
        if(lastId < 0) return;

        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

        recyclerView.setId(R.id.yd_sf_img_reclyview);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpSizes.get(13);
        layoutParams.addRule(RelativeLayout.BELOW, lastId);
        recyclerView.setLayoutParams(layoutParams);
        // The layout manager and item spacing are set here, so a caller only needs to attach an
        // adapter for images to appear.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));

        int space = TrackingCodes.dpSizes.get(4);
        recyclerView.addItemDecoration(new SpacesItemDecoration(space));  //添加item间的间隔 ;
        parentLay.addView(recyclerView);
    }

    /**
     * Built last and appended to contentLay after the card, so the card's weight gets only the
     * height left once this row is measured. The bottom padding uses the dpSizes entry for 33,
     * larger than the other sides.
     */
    private void bottomBtnLay(){

        /* ---底部按钮  -----*/
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams  params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM;
        layout.setLayoutParams(params);
        layout.setPadding(TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(16), TrackingCodes.dpSizes.get(33));
        contentLay.addView(layout);

        saveBtnTv = new TextView(mContext);
        saveBtnTv.setId(R.id.yd_sf_save_btn);
        // Both buttons use zero width with weight 1. LinearLayout subtracts the send button's
        // 20-unit left margin before splitting the remaining width, so the two buttons end up
        // equally wide.
        LinearLayout.LayoutParams saveLay = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        saveLay.weight = 1;
        saveBtnTv.setLayoutParams(saveLay);
        saveBtnTv.setGravity(Gravity.CENTER);
        saveBtnTv.setTextColor(mContext.getResources().getColor(R.color.black));
        saveBtnTv.setTextSize(16);
        saveBtnTv.setText("保存");
        saveBtnTv.setBackgroundResource(R.drawable.shape_round_white_50);
        saveBtnTv.setPadding(0,TrackingCodes.dpSizes.get(11),0, TrackingCodes.dpSizes.get(11));
        layout.addView(saveBtnTv);


        sendBtnTv = new TextView(mContext);
        sendBtnTv.setId(R.id.yd_sf_submit_btn);
        LinearLayout.LayoutParams  sendLay = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        sendLay.weight = 1;
        sendLay.leftMargin = TrackingCodes.dpSizes.get(20);
        sendBtnTv.setLayoutParams(sendLay);
        sendBtnTv.setGravity(Gravity.CENTER);
        sendBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        sendBtnTv.setTextSize(16);
        sendBtnTv.setText("发布");
        sendBtnTv.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        sendBtnTv.setPadding(0,TrackingCodes.dpSizes.get(11),0, TrackingCodes.dpSizes.get(11));
        layout.addView(sendBtnTv);
    }
}
