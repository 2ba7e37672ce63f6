/*
 * Builds, entirely in code, a punch-in panel: a header image overlapping a white rounded card that
 * holds a title, plan text, a bordered content box, a punch button, and a close icon below the
 * card. The box stacks four blocks in the order they are added: a 500-character text input with a
 * live counter, a 4-column image grid, a hidden success block with its own text and grid, and a
 * hidden video thumbnail block. Every constructor stores the context and runs initView, which
 * builds the tree top-down and calls the four block builders in that order. Afterwards,
 * setLayShow, setVideoOrImgViewShow and setVideoSuccShow switch between editing and success states
 * only by toggling visibility and the box background. Callers reach the child views through the
 * public fields.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.ScrollableTextSelectionMethod;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

public class CustPunchDialogView extends RelativeLayout {
    /**
     * Success block inside circleContentLay; it starts GONE and is shown only by setLayShow(true)
     * or setVideoSuccShow.
     */
    public LinearLayout punchSuccLay;
    public LinearLayout bgLay;
    public TextView titleTv;
    public TextView planContentTv;
    /**
     * Bordered box that receives the edit area, image grid, success block and video block, stacked
     * vertically in the order initView's helpers add them; its border is dropped in the success
     * states.
     */
    public LinearLayout circleContentLay;
    public LinearLayout editLay;
    public RelativeLayout editParentRLay;
    public EditText textEdt;
    public RecyclerView recyclerView;
    public TextView punchBtnTv;
    public ImageView closeIv;
    public RelativeLayout parentLlay;
    public RoundedImagView itemVideoIv;//视频图片
    public ImageView itemPlayVideoIv;
    public TextView succContentTv;
    public RecyclerView succContentRv;
    public RelativeLayout videoItemRlay;
    public RelativeLayout videoRlay;
    public ImageView closeBtnIv;
    public TextView bottomPrTv;
    public TextView nmbTv;
    /**
     * Shared by the input's LengthFilter and the counter text, so the counter's denominator always
     * matches the real cap.
     */
    public final int MAX_INPUT_NMB = 500;
    public Context mContext;

    public CustPunchDialogView(@NonNull Context context) {
        super(context);
        // mContext must be assigned before initView runs, because every builder reads it; the same
        // order holds in all four constructors.
        mContext = context;
        initView();
    }

    public CustPunchDialogView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public CustPunchDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    public CustPunchDialogView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView();
    }

    private void initView() {
        // Both screen values are read once and used only to size the header image and to offset
        // the layout.
        int statusBarH = ScreenUtils2.getStatusBarHeight(mContext);
        int screenW = ScreenUtils2.getScreenWidth(mContext);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These params only last until a parent attaches this view with its own params.
        this.setLayoutParams(layoutParams);

        parentLlay = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams linParentPr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin moves the whole panel up by the status bar height.
        linParentPr.topMargin = -statusBarH;
        parentLlay.setLayoutParams(linParentPr);
        // This horizontal padding insets every child of parentLlay, including the card and the
        // close icon.
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        addView(parentLlay);

        int topHeadViewW = screenW;
        // Keeps the header at a 320:179 width-to-height ratio with integer math; a 1080 px wide
        // screen gives 1080 * 179 / 320 = 193320 / 320 = 604 px, the fraction truncated.
        int topHeadViewH = topHeadViewW * 179 / 320;
        int paddingTop = TrackingCodes.dpInPixels.get(130);

        bgLay = new LinearLayout(mContext);
        bgLay.setId(R.id.dialog_cust_punch_top_bg_lay);
        bgLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams linLaPr = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The card starts lower than the header image, which sits at the top of parentLlay, so the
        // image's lower part overlaps the card's top.
        linLaPr.topMargin = paddingTop;
        bgLay.setLayoutParams(linLaPr);
        bgLay.setBackgroundResource(R.drawable.shape_round_white_16);
        parentLlay.addView(bgLay);

        ImageView topBg = new ImageView(mContext);
        topBg.setId(R.id.dialog_cust_punch_top_bg_iv);
        topBg.setImageResource(R.mipmap.cust_punch_dialog_top_bg);
        RelativeLayout.LayoutParams layoutParam = new RelativeLayout.LayoutParams(topHeadViewW, topHeadViewH);
        topBg.setLayoutParams(layoutParam);
        // Added after bgLay, so RelativeLayout draws the header image on top of the card where
        // they overlap.
        parentLlay.addView(topBg);

        LinearLayout contentlay = new LinearLayout(mContext);
        contentlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams contentLlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Offsets the card's content by half the header height minus the 36 lookup, measured from
        // the card's own top, which already sits below the header's top edge; with the 604 px
        // header above, this is 302 minus that lookup.
        contentLlay.topMargin = topHeadViewH / 2 - TrackingCodes.dpInPixels.get(36);
        contentlay.setLayoutParams(contentLlay);
        contentlay.setGravity(Gravity.CENTER_HORIZONTAL);
        contentlay.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        bgLay.addView(contentlay);

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.dialog_cust_punch_title_tv);
        LinearLayout.LayoutParams titleLlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleLlay.topMargin = TrackingCodes.dpInPixels.get(8);
        titleTv.setLayoutParams(titleLlay);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Long titles stop at two lines and end with an ellipsis instead of growing the card.
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(16f);
        contentlay.addView(titleTv);

        planContentTv = new TextView(mContext);
        planContentTv.setId(R.id.dialog_cust_punch_content_tv);
        LinearLayout.LayoutParams planLlay = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        planLlay.topMargin = TrackingCodes.dpInPixels.get(8);
        planContentTv.setLayoutParams(planLlay);
        planContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_414141));
        planContentTv.setTextSize(12f);
        contentlay.addView(planContentTv);

        circleContentLay = new LinearLayout(mContext);
        circleContentLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams selPlanLayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selPlanLayParam.topMargin = TrackingCodes.dpInPixels.get(16);
        circleContentLay.setLayoutParams(selPlanLayParam);
        circleContentLay.setGravity(Gravity.CENTER_HORIZONTAL);
        circleContentLay.setBackgroundResource(R.drawable.shape_round_box_d9d9d9_8);
        // Added before the button, so the box sits between the plan text and the punch button.
        contentlay.addView(circleContentLay);
        //编辑内容
        initEditLay();
        //图片
        initImageUI();
        // The builder order matters: each helper appends to circleContentLay, so the edit area
        // comes first, then the image grid, then the success block, then the video block.
        initPunchSuccView();
        initVideoUi();

        punchBtnTv = new TextView(mContext);
        punchBtnTv.setId(R.id.dialog_cust_punch_btn_tv);
        LinearLayout.LayoutParams punchBtnParam = new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        punchBtnParam.topMargin = TrackingCodes.dpInPixels.get(13);
        punchBtnParam.bottomMargin = TrackingCodes.dpInPixels.get(13);
        punchBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13));
        punchBtnTv.setLayoutParams(punchBtnParam);
        punchBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        punchBtnTv.setGravity(Gravity.CENTER);
        punchBtnTv.setTextSize(15f);
        punchBtnTv.setText("打卡");
        // Added to contentlay after the box, so the button sits under it inside the card; the
        // success states hide it.
        punchBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        contentlay.addView(punchBtnTv);

        closeIv = new ImageView(mContext);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        RelativeLayout.LayoutParams closeImgParam = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(40), TrackingCodes.dpInPixels.get(40));
        closeImgParam.topMargin = ScreenUtils2.dp2px(mContext, 10);
        // BELOW resolves through bgLay's id, which is set when the card is created; without that
        // id the rule could not find the card and the icon would not be placed under it.
        closeImgParam.addRule(RelativeLayout.BELOW, bgLay.getId());//下面是指定当前控件的位置
        closeImgParam.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeIv.setLayoutParams(closeImgParam);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        parentLlay.addView(closeIv);


    }

    //编辑内容
    private void initEditLay() {
        editParentRLay = new RelativeLayout(mContext);
        // The id on this wrapper is what setLayShow's visibility toggles act on, through the
        // editParentRLay field.
        editParentRLay.setId(R.id.yd_sf_edit_lay);
        LinearLayout.LayoutParams editLlayParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editParentRLay.setLayoutParams(editLlayParam);
        editParentRLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        circleContentLay.addView(editParentRLay);

        editLay = new LinearLayout(mContext);
        editLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams editLlayParam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editLay.setLayoutParams(editLlayParam2);
        editParentRLay.addView(editLay);

        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);//群圈编辑内容
        // The LengthFilter cuts off typed or pasted text at 500 chars, counted in UTF-16 units the
        // same way String.length counts them, so the counter never exceeds 500/500.
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint("请输入内容");
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        textEdt.setTextSize(14f);
        textEdt.setBackgroundColor(Color.argb(0, 0, 0, 0));
        textEdt.setPadding(TrackingCodes.dpInPixels.get(2), 0, TrackingCodes.dpInPixels.get(2), 0);
        // Between 3 and 5 lines the box grows with the text; beyond 5 lines the text scrolls
        // inside it.
        textEdt.setMinLines(3);
        textEdt.setTextIsSelectable(true);
        textEdt.setMaxLines(5);
        textEdt.setVerticalScrollBarEnabled(true);//是否支持滚动
        //仅在内容可滚动时允许越界滚动
        textEdt.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        //定义可滚动的文本框
        textEdt.setMovementMethod(ScrollingMovementMethod.getInstance());
        textEdt.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        textEdt.setScrollbarFadingEnabled(false);//是否一直显示滚动条
        textEdt.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        textEdt.setScrollBarSize(TrackingCodes.dpInPixels.get(4));//滚动条宽度
        // setVerticalScrollbarThumbDrawable exists only from API 29 (Q); older devices keep the
        // default thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            textEdt.setVerticalScrollbarThumbDrawable(mContext.getResources().getDrawable(R.drawable.scrollbar_thumb, mContext.getTheme()));// 滑块颜色
        }
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams textRelEdtParam = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        editLay.addView(textEdt, textRelEdtParam);
        LinearLayout linInputNumber = new LinearLayout(mContext);
        linInputNumber.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linParam = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linParam.topMargin = TrackingCodes.dpInPixels.get(6);
        linInputNumber.setLayoutParams(linParam);
        // Right gravity pushes the counter to the right edge under the input.
        linInputNumber.setGravity(Gravity.RIGHT);
        editLay.addView(linInputNumber);
        nmbTv = new TextView(mContext);
        LinearLayout.LayoutParams textParam = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        nmbTv.setLayoutParams(textParam);
        nmbTv.setTextSize(12f);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.color_b4b4b4));
        // Starts the counter at 0/500 so it reads correctly before the first keystroke.
        nmbTv.setText(String.format("0/%d", MAX_INPUT_NMB));
        linInputNumber.addView(nmbTv);

        // Wires the counter to the input; it must run after both views exist.
        textEdtInputLinister(nmbTv, textEdt);
    }


    /**
     * Registers a watcher that rewrites the counter on every text change; the two empty callbacks
     * only satisfy the TextWatcher interface.
     */
    private void textEdtInputLinister(TextView nmbTv, EditText edt) {
        edt.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {//更新已输入字数
                // Reads the whole current text from the EditText instead of using the change
                // arguments, so the count is the full length after the edit; typing "abc" shows
                // 3/500, and clearing it shows 0/500.
                String content = edt.getText().toString();
                String numberStr = content.length() + "/" + MAX_INPUT_NMB;
                nmbTv.setText(numberStr);
            }


            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void initImageUI() {
        //图片列表
        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);//禁止滑动到两端，反弹效果
        recyclerView.setId(R.id.yd_sf_img_reclyview);
        LinearLayout.LayoutParams reclyParam = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        reclyParam.bottomMargin = TrackingCodes.dpInPixels.get(16);//底部承载其他控件
        reclyParam.leftMargin = TrackingCodes.dpInPixels.get(2);
        reclyParam.rightMargin = TrackingCodes.dpInPixels.get(0);
        recyclerView.setLayoutParams(reclyParam);
        // A grid of 4 columns for the picked images, inside the bordered box under the input.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        // The item spacing is read from the item_spacing_5 dimension resource, already converted
        // to pixels.
        int with = getResources().getDimensionPixelSize(R.dimen.item_spacing_5);
        // The decoration is given the same column count, 4, as the layout manager above.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, with, true));//item间距
        circleContentLay.addView(recyclerView);
    }

    private void initPunchSuccView() {
        //打卡成功后展示的view布局
        punchSuccLay = new LinearLayout(mContext);
        punchSuccLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        punchSuccLay.setLayoutParams(linParam);
        punchSuccLay.setGravity(Gravity.CENTER_HORIZONTAL);
        circleContentLay.addView(punchSuccLay);
        // Hidden when built; the editing state is the initial state.
        punchSuccLay.setVisibility(GONE);

        View sucView = new View(mContext);
        // A thin divider line, 0.8 converted through ScreenUtils2.dp2px, separating the success
        // block from whatever sits above it.
        LinearLayout.LayoutParams linParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.8f));
        sucView.setLayoutParams(linParams1);
        sucView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_efefef));
        punchSuccLay.addView(sucView);

        ImageView succIV = new ImageView(mContext);
        succIV.setImageResource(R.mipmap.dialog_close_icon);
        RelativeLayout.LayoutParams relLayPr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        relLayPr.topMargin = ScreenUtils2.dp2px(mContext, 6);
        succIV.setLayoutParams(relLayPr);
        // This second setImageResource call replaces the close icon set above, so the success icon
        // is what shows.
        succIV.setImageResource(R.mipmap.cust_punch_dia_punch_succ_icon);
        punchSuccLay.addView(succIV);
        succContentTv = new TextView(mContext);
        succContentTv.setId(R.id.dialog_cust_punch_content_tv);
        LinearLayout.LayoutParams planLlayPr1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        planLlayPr1.topMargin = TrackingCodes.dpInPixels.get(6);
        succContentTv.setLayoutParams(planLlayPr1);
        succContentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        succContentTv.setPadding(TrackingCodes.dpInPixels.get(2), 0, TrackingCodes.dpInPixels.get(2), 0);
        succContentTv.setTextSize(14f);
        punchSuccLay.addView(succContentTv);
        // Long success text is capped at 5 visible lines and, with the scroll bar and movement
        // method below, scrolls inside the view.
        succContentTv.setMaxLines(5);
        succContentTv.setVerticalScrollBarEnabled(true);//是否支持滚动
        //仅在内容可滚动时允许越界滚动
        succContentTv.setOverScrollMode(View.OVER_SCROLL_IF_CONTENT_SCROLLS);
        //定义可滚动的文本框
        succContentTv.setMovementMethod(ScrollableTextSelectionMethod.getInstance());
        succContentTv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        succContentTv.setScrollbarFadingEnabled(false);//是否一直显示滚动条
        succContentTv.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        succContentTv.setScrollBarSize(TrackingCodes.dpInPixels.get(4));//滚动条宽度
        // Same API 29 guard as the input's scroll thumb.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            succContentTv.setVerticalScrollbarThumbDrawable(mContext.getResources().getDrawable(R.drawable.scrollbar_thumb, mContext.getTheme()));// 滑块颜色
        }

        succContentRv = new RecyclerView(mContext);
        succContentRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);//禁止滑动到两端，反弹效果
        LinearLayout.LayoutParams succRecParam = new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        succRecParam.topMargin = TrackingCodes.dpInPixels.get(8);
        succRecParam.bottomMargin = TrackingCodes.dpInPixels.get(16);
        succContentRv.setLayoutParams(succRecParam);
        // Uses the same 4-column grid and spacing as the editing grid, so the images keep their
        // layout after punching.
        succContentRv.setLayoutManager(new FullyGridLayoutManager(mContext, 4));
        int with = getResources().getDimensionPixelSize(R.dimen.item_spacing_5);
        succContentRv.addItemDecoration(new GridSpacingItemDecoration(4, with, true));//item间距
        punchSuccLay.addView(succContentRv);
    }

    private void initVideoUi() {
        videoRlay = new RelativeLayout(mContext);
        videoRlay.setId(R.id.mine_family_video_rlay);
        LinearLayout.LayoutParams videoContentRlay = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        videoRlay.setLayoutParams(videoContentRlay);
        // Hidden until setVideoOrImgViewShow gets type 5 or setVideoSuccShow runs.
        videoRlay.setVisibility(GONE);
        circleContentLay.addView(videoRlay);

        // Thumbnail height keeps a 255:136 width-to-height ratio on the screen width minus the 66
        // lookup; with a 1080 px screen and 198 from the lookup, (1080 - 198) * 136 / 255 = 119952
        // / 255 = 470 px after truncation.
        int h = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(66)) * 136 / 255;

        //视频布局
        videoItemRlay = new RelativeLayout(mContext);
        videoItemRlay.setId(R.id.mine_family_video_sub_rlay);
        RelativeLayout.LayoutParams videoRlayParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, h);
        videoRlayParam.rightMargin = TrackingCodes.dpInPixels.get(10);
        videoRlayParam.topMargin = TrackingCodes.dpInPixels.get(4);
        videoRlayParam.leftMargin = TrackingCodes.dpInPixels.get(10);
        videoItemRlay.setLayoutParams(videoRlayParam);
        videoRlay.addView(videoItemRlay);

        itemVideoIv = new RoundedImagView(mContext);
        itemVideoIv.setId(R.id.mine_family_video_iv);
        itemVideoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RelativeLayout.LayoutParams videoVParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        itemVideoIv.setLayoutParams(videoVParam);
        itemVideoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        // Rounds the thumbnail's corners by 8, in whatever unit RoundedImagView uses.
        itemVideoIv.setCornerRadius(8);
        videoItemRlay.addView(itemVideoIv);

        itemPlayVideoIv = new ImageView(mContext);
        RelativeLayout.LayoutParams itemPlayVideoRelParam = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(34), TrackingCodes.dpInPixels.get(34));
        // Centres the play icon over the thumbnail; added after the image, so it is drawn on top.
        itemPlayVideoRelParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        itemPlayVideoIv.setLayoutParams(itemPlayVideoRelParam);
        itemPlayVideoIv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        itemPlayVideoIv.setImageResource(R.mipmap.item_play_icon);
        videoItemRlay.addView(itemPlayVideoIv);


        closeBtnIv = new ImageView(mContext);
        closeBtnIv.setId(R.id.sc_send_circle_del);
        RelativeLayout.LayoutParams imgParr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgParr.rightMargin = TrackingCodes.dpInPixels.get(4);
        // With only a right-align rule, the icon sits at the top-right of videoRlay, over the
        // thumbnail's top-right corner.
        imgParr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnIv.setLayoutParams(imgParr);
        closeBtnIv.setImageResource(R.mipmap.cust_punch_dia_img_clear_icon);
        videoRlay.addView(closeBtnIv);

        bottomPrTv = new TextView(mContext);
        RelativeLayout.LayoutParams tvParr = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW depends on videoItemRlay's id set when it was created, which places the
        // change-cover text under the thumbnail.
        tvParr.addRule(RelativeLayout.BELOW, videoItemRlay.getId());
        tvParr.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        tvParr.topMargin = TrackingCodes.dpInPixels.get(4);
        tvParr.bottomMargin = TrackingCodes.dpInPixels.get(8);
        bottomPrTv.setLayoutParams(tvParr);
        bottomPrTv.setText("更换封面图");
        bottomPrTv.setTextSize(12f);
        bottomPrTv.setGravity(Gravity.CENTER);
        bottomPrTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(4));
        bottomPrTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bottomPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_0094cb));
        videoRlay.addView(bottomPrTv);
    }

    //图片，视频，打卡成功展示内容
    public void setLayShow(boolean show) {
        if (show) {//打卡成功
            circleContentLay.setBackground(null);
            editParentRLay.setVisibility(GONE);
            recyclerView.setVisibility(GONE);
            punchBtnTv.setVisibility(GONE);
            punchSuccLay.setVisibility(VISIBLE);
        } else {
            circleContentLay.setBackgroundResource(R.drawable.shape_round_box_d9d9d9_8);
            editParentRLay.setVisibility(VISIBLE);
            recyclerView.setVisibility(VISIBLE);
            punchBtnTv.setVisibility(VISIBLE);
            punchSuccLay.setVisibility(GONE);
        }
    }

    //是否显示视频或图片
    public void setVideoOrImgViewShow(CustPunchDialogView sendCir, int sendType) {
        if (sendCir == null) return;
        if (sendType == 5) {
            sendCir.videoRlay.setVisibility(VISIBLE);
            sendCir.recyclerView.setVisibility(GONE);
        } else {
            sendCir.videoRlay.setVisibility(View.GONE);
            sendCir.recyclerView.setVisibility(VISIBLE);
        }
    }

    //视频打卡成功展示内容
    public void setVideoSuccShow() {
        circleContentLay.setBackground(null);
        editParentRLay.setVisibility(GONE);
        recyclerView.setVisibility(GONE);
        punchBtnTv.setVisibility(GONE);
        succContentRv.setVisibility(GONE);
        punchSuccLay.setVisibility(VISIBLE);
        videoRlay.setVisibility(VISIBLE);
        closeBtnIv.setVisibility(GONE);
        bottomPrTv.setVisibility(GONE);
    }
}
