/*
 * Builds, entirely in code, a scrolling form with a text box capped at 2000 characters, a
 * three-column image grid, a hidden video and cover preview area, a course picker row and a hidden
 * selected-course card. All four constructors run init, which stores the context and builds the
 * whole view tree in createView, so every public view field is set once construction returns. No
 * listeners or data are attached here: callers reach the public fields to wire clicks, fill the
 * grid and switch the GONE sections to visible. A weighted spacer, together with the scroll view's
 * fillViewport, pushes the course rows toward the bottom when the content is short.
 */
package com.pridavan.dyzx.view.student.question;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class SendCircleView extends RelativeLayout {

    public NestedScrollView nestedScrollView;
    public LinearLayout mainlayout;
    public RecyclerView recyclerView;
    public RelativeLayout chooseLayout;//选择课程
    public CurriculumCarView classLayout;//已选课程
    public TextView chooseTitleText;//选择课程标题
    public TextView chooseText;//去选择提示
    public EditText textEdt;//家长记录输入框
    public RoundedImagView itemVideoIv, itemCoverVideoIv;//家长记录添加的视频或封面图
    public TextView bottomPrTv, bottomCoverPrTv;//更换视频或封面
    public ImageView itemPlayVideoIv;//在视频上居中显示的播放按钮
    /**
     * videoRlay is the parent of both videoItemRlay and coverItemRlay, and classLayoutContainer
     * wraps classLayout with dismiss in its corner; all four start GONE.
     */
    public RelativeLayout videoRlay, videoItemRlay, coverItemRlay, classLayoutContainer;
    public ImageView dismiss;//删除按钮
    private Context mContext;
    /**
     * The length filter on textEdt uses this count, so typed or pasted text past 2000 characters
     * is cut down to the part that fits.
     */
    private final int MAX_INPUT_NMB = 2000;//输入的最大字数
    public static final String IMAGE_URL_TAG = "imageUrl";

    /**
     * Every constructor shares this method, so instances built in code and instances inflated from
     * XML get the same tree; mContext must be set first because every builder method reads it.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Build order matters. mainlayout must exist before the builders add to it, and initVideoUi
     * must run before videoItemView and coverItemView, which add into videoRlay. Add order also
     * sets the vertical order in mainlayout: text box, image grid, video area, spacer, course
     * picker, selected course.
     */
    @SuppressLint("WrongConstant")
    private void createView() {

        ScreenUtils2.getScreenHeight(mContext);

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        nestedScrollView = new NestedScrollView(mContext);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // fillViewport stretches mainlayout to at least the visible height, which gives the
        // weighted spacer below some room to fill.
        nestedScrollView.setFillViewport(true);
        addView(nestedScrollView);

        //总布局
        mainlayout = new LinearLayout(mContext);
        mainlayout.setLayoutParams(layoutParams);
        mainlayout.setOrientation(LinearLayout.VERTICAL);
        nestedScrollView.addView(mainlayout);

        textEdt = new EditText(mContext);
        textEdt.setId(R.id.mine_family_rocord_edit);
        textEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_INPUT_NMB)});// 限定输入的最大字符数
        textEdt.setGravity(Gravity.TOP);
        textEdt.setHint(R.string.family_add_record_edt_hint);
        textEdt.setHintTextColor(mContext.getResources().getColor(R.color.color_999999));
        textEdt.setTextSize(15);
        // A null background draws no underline or box; the padding set below supplies the inset
        // instead.
        textEdt.setBackground(null);
        // Adds 1 px of extra spacing and then scales each line's height by 1.1.
        textEdt.setLineSpacing(1, 1.1f);
        textEdt.setTextColor(mContext.getResources().getColor(R.color.black_text));
        LayoutParams lp_rl = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 110 dp minimum keeps the empty box tall enough to tap. WRAP_CONTENT lets it grow
        // with each new line, and the scroll view scrolls whatever no longer fits.
        textEdt.setMinHeight(ScreenUtils2.dp2px(mContext, 110));
        textEdt.setLayoutParams(lp_rl);
        textEdt.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        mainlayout.addView(textEdt);

        initImageUI();
        initVideoUi();
        videoItemView();
        coverItemView();

        // With weight 1 this blank view takes any height left over once mainlayout is stretched to
        // the screen, so the course rows added after it sit near the bottom. Its 30 bottom margin
        // keeps a gap above them.
        View view = new View(mContext);
        LinearLayout.LayoutParams lp_ll_view = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp_ll_view.weight = 1;
        lp_ll_view.bottomMargin = TrackingCodes.dpInPixels.get(30);
        view.setLayoutParams(lp_ll_view);
        mainlayout.addView(view);
        // Called after the spacer so both course rows come below it.
        initChooseCurriculum();
        initCurriculum();//加载已选课程
    }

    //选择课程
    private void initChooseCurriculum() {
        // A fixed 46-high rounded row. The title is pinned left and the prompt with its arrow is
        // pinned right, and each is centred vertically by its own rule inside this RelativeLayout.
        chooseLayout = new RelativeLayout(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(46));
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        lp.bottomMargin = TrackingCodes.dpInPixels.get(55);
        chooseLayout.setLayoutParams(lp);
        chooseLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        mainlayout.addView(chooseLayout);

        chooseTitleText = new TextView(mContext);
        LayoutParams lp_tv1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_tv1.addRule(CENTER_VERTICAL);
        lp_tv1.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lp_tv1.leftMargin = TrackingCodes.dpInPixels.get(12);
        chooseTitleText.setLayoutParams(lp_tv1);
        chooseTitleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        chooseTitleText.setTextSize(15);
        chooseTitleText.setText(R.string.selector_title);
        chooseTitleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // Relative drawables place the icon on the start side, so it follows the layout direction.
        chooseTitleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.inquire_course, 0, 0, 0);
        chooseLayout.addView(chooseTitleText);

        chooseText = new TextView(mContext);
        LayoutParams lp_tv2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_tv2.addRule(CENTER_VERTICAL);
        lp_tv2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        lp_tv2.rightMargin = TrackingCodes.dpInPixels.get(12);
        chooseText.setLayoutParams(lp_tv2);
        chooseText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        chooseText.setTextSize(15);
        chooseText.setGravity(Gravity.CENTER);
        chooseText.setText(R.string.selector1);
        chooseText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        chooseText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.course_item_right, 0);
        chooseLayout.addView(chooseText);
    }

    //已选课程
    private void initCurriculum() {
        // The container lets dismiss overlap classLayout's corner. classLayout is inset 6 from the
        // top and right, and dismiss, added after it, is pinned to the right edge and drawn on
        // top.
        classLayoutContainer = new RelativeLayout(mContext);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.bottomMargin = TrackingCodes.dpInPixels.get(55);
        lp.rightMargin = TrackingCodes.dpInPixels.get(10);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        classLayoutContainer.setLayoutParams(lp);
        classLayoutContainer.setVisibility(GONE);

        classLayout = new CurriculumCarView(mContext);
        LayoutParams lp_l = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp_l.topMargin = TrackingCodes.dpInPixels.get(6);
        lp_l.rightMargin = TrackingCodes.dpInPixels.get(6);
        classLayout.setLayoutParams(lp_l);
        classLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        classLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        classLayoutContainer.addView(classLayout);

        dismiss = new ImageView(mContext);
        dismiss.setId(R.id.sc_send_circle_del);
        LayoutParams lp_l_del = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp_l_del.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dismiss.setLayoutParams(lp_l_del);
        dismiss.setImageResource(R.mipmap.fabu_tupian_shanchu);
        classLayoutContainer.addView(dismiss);

        mainlayout.addView(classLayoutContainer);
    }

    private void initImageUI() {
        recyclerView = new RecyclerView(mContext);
        // Overscroll effects are turned off for the grid; the caller supplies the adapter.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8, 0, 0, 0);
        layoutParams.addRule(RelativeLayout.BELOW, R.id.mine_family_rocord_edit);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        recyclerView.setLayoutParams(layoutParams);
        // Three columns per row, so for example seven images take three rows.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(mContext, 3));//3列网格
        mainlayout.addView(recyclerView);
    }

    private void initVideoUi() {
        // Parent of both preview boxes; it starts GONE, so callers must show it as well as the box
        // inside it.
        videoRlay = new RelativeLayout(mContext);
        videoRlay.setId(R.id.mine_family_video_rlay);
        LayoutParams rl_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rl_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_rocord_edit);
        videoRlay.setLayoutParams(rl_lp);
        videoRlay.setVisibility(GONE);
        mainlayout.addView(videoRlay);
    }

    private void videoItemView() {
        // Height keeps a 194:345 height-to-width ratio of the screen width less
        // dpInPixels.get(32). For example, a 1080 px screen with get(32) = 96 gives 984 *
        // 194 / 345 = 553 px. Multiplying before dividing keeps the integer result from truncating
        // early.
        int rlHeight = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32)) * 194 / 345;

        videoItemRlay = new RelativeLayout(mContext);
        videoItemRlay.setId(R.id.mine_family_video_sub_rlay);
        LayoutParams rl_item_lp = new LayoutParams(LayoutParams.MATCH_PARENT, rlHeight);
        rl_item_lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        rl_item_lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        videoItemRlay.setLayoutParams(rl_item_lp);
        videoItemRlay.setVisibility(GONE);
        videoRlay.addView(videoItemRlay);

        // FIT_XY is set last, so it is the scale type in effect, and the frame is stretched to the
        // 194:345 box without cropping.
        itemVideoIv = new RoundedImagView(mContext);
        itemVideoIv.setId(R.id.mine_family_video_iv);
        itemVideoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams item_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemVideoIv.setLayoutParams(item_lp);
        itemVideoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        itemVideoIv.setCornerRadius(8);
        videoItemRlay.addView(itemVideoIv);

        bottomPrTv = new TextView(mContext);
        // A 90 by 30 pill aligned to the image's bottom edge, lifted 12 by its bottom margin and
        // centred across.
        LayoutParams item_lp_bottom = new LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(30));
        item_lp_bottom.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mine_family_video_iv);
        item_lp_bottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item_lp_bottom.bottomMargin = TrackingCodes.dpInPixels.get(12);
        bottomPrTv.setLayoutParams(item_lp_bottom);
        bottomPrTv.setText("更换视频");
        bottomPrTv.setTextSize(14);
        bottomPrTv.setGravity(Gravity.CENTER);
        bottomPrTv.setBackgroundResource(R.drawable.shape_round_color_99000000_50);
        bottomPrTv.setPadding(0, TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(7));
        bottomPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        videoItemRlay.addView(bottomPrTv);

        //播放按钮
        itemPlayVideoIv = new ImageView(mContext);
        LayoutParams icon_lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the box; the top padding of 3 and right padding of 14 shift the drawn icon
        // down and left within its bounds.
        icon_lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        itemPlayVideoIv.setLayoutParams(icon_lp);
        itemPlayVideoIv.setPadding(0, TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(14), 0);
        itemPlayVideoIv.setImageResource(R.mipmap.item_play_icon);
        videoItemRlay.addView(itemPlayVideoIv);
    }

    private void coverItemView() {
        // Uses the same formula as videoItemView, so the cover preview and the video preview are
        // the same size.
        int rlHeight = (ScreenUtils2.getScreenWidth(mContext) - TrackingCodes.dpInPixels.get(32)) * 194 / 345;

        coverItemRlay = new RelativeLayout(mContext);
        LayoutParams rl_item_lp = new LayoutParams(LayoutParams.MATCH_PARENT, rlHeight);
        rl_item_lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        rl_item_lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        rl_item_lp.topMargin = TrackingCodes.dpInPixels.get(16);
        // If videoItemRlay is GONE, RelativeLayout finds no usable anchor for BELOW, since that
        // view has no BELOW rule of its own, and the cover box moves to the top of videoRlay,
        // still with its 16 top margin.
        rl_item_lp.addRule(RelativeLayout.BELOW, R.id.mine_family_video_sub_rlay);
        coverItemRlay.setLayoutParams(rl_item_lp);
        coverItemRlay.setVisibility(GONE);
        videoRlay.addView(coverItemRlay);

        itemCoverVideoIv = new RoundedImagView(mContext);
        itemCoverVideoIv.setId(R.id.mine_family_video_iv);
        itemCoverVideoIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams item_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        itemCoverVideoIv.setLayoutParams(item_lp);
        itemCoverVideoIv.setScaleType(ImageView.ScaleType.FIT_XY);
        itemCoverVideoIv.setCornerRadius(8);
        coverItemRlay.addView(itemCoverVideoIv);

        bottomCoverPrTv = new TextView(mContext);
        LayoutParams item_lp_bottom = new LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(30));
        // RelativeLayout resolves this id among coverItemRlay's own children, so it anchors to
        // itemCoverVideoIv even though itemVideoIv uses the same id.
        item_lp_bottom.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.mine_family_video_iv);
        item_lp_bottom.addRule(RelativeLayout.CENTER_HORIZONTAL);
        item_lp_bottom.bottomMargin = TrackingCodes.dpInPixels.get(12);
        bottomCoverPrTv.setLayoutParams(item_lp_bottom);
        bottomCoverPrTv.setText("更换封面图");
        bottomCoverPrTv.setTextSize(14);
        bottomCoverPrTv.setGravity(Gravity.CENTER);
        bottomCoverPrTv.setBackgroundResource(R.drawable.shape_round_color_99000000_50);
        bottomCoverPrTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        coverItemRlay.addView(bottomCoverPrTv);

    }


    /**
     * Each constructor passes its arguments only to the matching super call and then runs init;
     * attrs and styles are never applied to the child views.
     */
    public SendCircleView(Context context) {
        super(context);
        init(context);

    }

    public SendCircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SendCircleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API level 21.
     */
    public SendCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
