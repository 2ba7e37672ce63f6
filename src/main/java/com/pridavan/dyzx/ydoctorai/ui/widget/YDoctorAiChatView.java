/*
 * Builds a full-screen AI chat screen entirely in code as a RelativeLayout, and exposes its parts
 * through public fields so a caller can attach listeners, switch panels and fill in content. Each
 * constructor calls init, which stores the context and runs createView. createView fills one
 * vertical LinearLayout from top to bottom: title bar, pull-to-refresh message list, hint line,
 * input bar, disclaimer, and a hidden image-picker panel. It then adds the voice-recording and
 * audio-playback panels straight onto this RelativeLayout so they can cover that column. Several
 * panels start GONE or share one spot, so callers switch between them by changing visibility.
 * After construction, setMaxLength is the only method that changes state: it rewrites the shared
 * input limit and the EditText's filters.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MMinClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * No layout is inflated. Every public view field is assigned inside createView, so all of them are
 * set by the time any constructor returns.
 */
public class YDoctorAiChatView  extends RelativeLayout {

    /**
     * A LengthFilter of 10 is installed in titleLayout, so any title passed to setText is cut to
     * its first 10 characters.
     */
    public TextView titleText;

    /**
     * Holds rightIv and newChatTv. Both start GONE, so this row shows nothing until a caller
     * reveals one of them. It uses the same right-aligned, vertically centred rules and margin as
     * sureSaveLay, so the two occupy the same spot.
     */
    public LinearLayout rightBtnLay;

    /**
     * Lives inside sureSaveLay, so it can only be seen while that panel is visible.
     */
    public TextView sureSaveTv;

    /**
     * Sits to the right of sureSaveTv inside sureSaveLay, with a 3-unit left gap between them.
     */
    public TextView cancelSaveTv;

    public TextView newChatTv;

    /**
     * Starts GONE; a caller shows it in place of rightBtnLay for the confirm and cancel pair.
     */
    public LinearLayout sureSaveLay;

    /**
     * No adapter is attached in this class; items appear only once the caller sets one.
     */
    public RecyclerView recyclerView;

    /**
     * Vertical and not reversed, so item 0 sits at the top. It is kept as a field so callers can
     * scroll or query visible positions without casting.
     */
    public LinearLayoutManager layoutManager;

    /**
     * Starts GONE. It is added after the list inside the same RelativeLayout, so when shown it
     * draws over the list.
     */
    public BaseNoDataView baseNoDataView;


    public ImageView backImage;

    public ImageView rightIv;

    /**
     * The order of addView calls on this column fixes the vertical order: title, refresh area,
     * hint line, divider, input bar, disclaimer, image-picker panel.
     */
    public LinearLayout parentLay;


    /**
     * Takes weight 1 in parentLay, so it absorbs whatever height the fixed rows leave.
     */
    public SmartRefreshLayout refreshLayout;

    /**
     * Initialised with both format arguments of the yd_chat_bott_hint_txt string set to "0";
     * callers rewrite the text to show real values.
     */
    public TextView bottHintTxtTv;

    /**
     * An overlay added directly to this RelativeLayout, not to parentLay. Its three child views
     * are not stored in fields and are reachable through their ids.
     */
    public LinearLayout audioPlayLay;

    /**
     * Pinned to the bottom of this RelativeLayout and added after parentLay, so when visible it
     * covers the input bar.
     */
    public LinearLayout voiceSendLay;


    /**
     * Horizontal row with clearInputIv, the weighted centre area, switchIv and addBtnIv, in that
     * order from left to right.
     */
    public LinearLayout bottomInputLay;

    public ImageView clearInputIv;

    public LinearLayout inputLayout;

    /**
     * Limited to 6 visible lines with internal scrolling. The MAX_EDIT_INPUT_LENGTH value reaches
     * it only through setMaxLength.
     */
    public EditText inputText;

    /**
     * Placed right of the centre area; its icon is the voice icon at construction.
     */
    public ImageView switchIv;

    /**
     * The last icon in the input bar, with a 12-unit left gap from switchIv.
     */
    public ImageView addBtnIv;

    //ai描述
    public TextView yDoctorAiHintTv;


    /**
     * Shares centerInputLay with inputLayout and starts GONE. It shows the "语音转文字" label in the
     * input bar's centre slot.
     */
    public LinearLayout voiceLayout;


     //-----选择图片-------
    //底部选择照片布局
    public LinearLayout bottomSelectImgLay;
    //拍照上传
    public LinearLayout cameraItemLay;
    //照片上传
    public LinearLayout switchImgItemLay;



    /**
     * Set in init before createView runs, because every builder method reads it.
     */
    private Context mContext;

    /**
     * Public and shared across the whole view, with a default of 600. It becomes an actual filter
     * only when setMaxLength runs, which both overwrites it and applies it.
     */
    public int MAX_EDIT_INPUT_LENGTH = 600; // AI最大输入



    /**
     * All four constructors pass their arguments to the matching RelativeLayout constructor and
     * then call init. The view tree therefore exists once any of them returns, whether the view is
     * made in code or from XML.
     */
    public YDoctorAiChatView(Context mContext) {
        super(mContext);
        init(mContext);
    }

    public YDoctorAiChatView(Context mContext,@Nullable AttributeSet attrs) {
        super(mContext, attrs);
        init(mContext);
    }

    public YDoctorAiChatView(Context mContext,@Nullable AttributeSet attrs,int defStyle) {
        super(mContext, attrs, defStyle);
        init(mContext);
    }

    /**
     * The four-argument form forwards defRes to the matching RelativeLayout constructor, then
     * builds the same tree as the others.
     */
    public YDoctorAiChatView(Context mContext,AttributeSet attrs,int defStyle,int defRes) {
        super(mContext, attrs, defStyle,defRes);
        init(mContext);
    }

    /**
     * Replaces the length limit for the given EditText and cuts any text that already goes past
     * it. The new value is also stored in MAX_EDIT_INPUT_LENGTH, so later calls to
     * applyLengthFilter use it.
     */
    public void setMaxLength(EditText editText, int length) {
        // A null EditText returns before the stored limit is touched, so MAX_EDIT_INPUT_LENGTH
        // keeps its old value.
        if (editText == null) {
            return;
        }

        // The check comes before the field is written, so a zero or negative length throws and
        // leaves the previous limit in place.
        if (length <= 0) {
            throw new IllegalArgumentException("Max length must be positive");
        }
        // 更新长度限制
        this.MAX_EDIT_INPUT_LENGTH = length;
        // 更新输入框过滤器
        applyLengthFilter(editText);
        // 检查当前文本是否超出新限制
        String currentText = editText.getText().toString();
        // Example: with a limit of 100 and 150 characters already entered, currentText.length() is
        // 150, which is greater than 100, so the text is cut. Text at or under the limit is left
        // as it is.
        if (currentText.length() > MAX_EDIT_INPUT_LENGTH) {
            // The cut text goes through the LengthFilter just installed. It is exactly
            // MAX_EDIT_INPUT_LENGTH characters long, so the filter lets it through unchanged.
            editText.setText(currentText.substring(0, MAX_EDIT_INPUT_LENGTH));
            // This index is valid because the text length now equals MAX_EDIT_INPUT_LENGTH
            // exactly.
            editText.setSelection(MAX_EDIT_INPUT_LENGTH); // 移动光标到末尾
        }
    }

    // 应用长度过滤器
    private void applyLengthFilter(EditText editText) {
        // Rebuilds the filter array rather than appending to it, so repeated calls never pile up
        // length limits.
        try {
            // The current filters are read first so that non-length filters set elsewhere survive
            // the rebuild.
            InputFilter[] filters = editText.getFilters();
            // Collects the kept filters in their original order; the new LengthFilter is added
            // last.
            List<InputFilter> filterList = new ArrayList<>();

            // 保留原有的其他过滤器
            for (InputFilter filter : filters) {
                // Every existing LengthFilter is dropped. Example: [A, LengthFilter(600)] becomes
                // [A, LengthFilter(100)] after setMaxLength(editText, 100). Without this step, the
                // stricter old limit would still apply alongside the new one.
                if (!(filter instanceof InputFilter.LengthFilter)) {
                    filterList.add(filter);
                }
            }

            // 添加新的长度过滤器
            filterList.add(new InputFilter.LengthFilter(MAX_EDIT_INPUT_LENGTH));

            // 应用过滤器
            editText.setFilters(filterList.toArray(new InputFilter[0]));
        } catch (Exception e) {
            // Any exception is printed and swallowed. The stored field may already hold the new
            // length while the EditText keeps its earlier filters.
            e.printStackTrace();
        }
    }
    /**
     * The single entry point shared by all constructors.
     */
    private void init(Context mContext){
        // Must run before createView, since every builder method reads mContext.
        this.mContext=mContext;
        createView();
    }

    /**
     * Builds the whole tree once. The order of calls fixes both the vertical order inside
     * parentLay and the drawing order of the overlays added to this view.
     */
    private void createView(){
        // Gives the whole screen a white base behind the column and the overlays.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        parentLay=new LinearLayout(mContext);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        // Fills this RelativeLayout in both directions, so the column spans the full view.
        RelativeLayout.LayoutParams layoutParams1=new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(layoutParams1);
        // Added first, so the voice and audio panels added later draw on top of it.
        addView(parentLay);


        //顶部默认
        titleLayout();

        // Added right after the title bar, so the message list starts directly below it.
        refreshLayout=new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Together with the MATCH_PARENT height inside a vertical LinearLayout, weight 1 gives
        // this area the height left after the wrap-content rows, which keeps the input bar on
        // screen.
        layoutParams2.weight = 1;
        refreshLayout.setLayoutParams(layoutParams2);
        // Custom header and footer views are used for the pull-down and pull-up indicators.
        refreshLayout.setRefreshHeader(new MMinClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        parentLay.addView(refreshLayout);

        // Wraps the list and the no-data view in one RelativeLayout, so both share the refresh
        // layout's single content area and can overlap.
        RelativeLayout refreshChildLay = new RelativeLayout(mContext);
        SmartRefreshLayout.LayoutParams layoutParams3 = new SmartRefreshLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshChildLay.setLayoutParams(layoutParams3);
        refreshLayout.addView(refreshChildLay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Turns off the list's own overscroll glow, so only the refresh layout's pull gesture
        // reacts at the edges.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        refreshChildLay.addView(recyclerView);

        // Hidden at construction; the caller shows it when there is nothing to list.
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        // Added after the RecyclerView, so it draws above the list when visible.
        refreshChildLay.addView(baseNoDataView);


        //底部提示文字
        createBottomHintTxtLay();

        //底部
        createBottomInputLay();



        //录音时显示的
        voiceSendLayout();
        //录音播放的
        audioPlayerLay();
    }


    /**
     * Builds the title bar row: back icon on the left, title right of it, and two overlapping
     * right-side groups.
     */
    private void titleLayout(){
        // Read once at build time; the title bar does not update if the status bar height changes
        // later.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // The title bar height is taken from TrackingCodes.dpInPixels at index 44. It is
        // used here directly as a pixel value.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        // Pushes the title bar down by the status bar height, so the bar starts below the status
        // bar area at the top of the column.
        layoutParams.topMargin = statusBarHeight;
        relativeLayout.setLayoutParams(layoutParams);
        parentLay.addView(relativeLayout);

        backImage = new ImageView(mContext);
        // A height of MATCH_PARENT makes the back icon as tall as the bar, and the equal side
        // padding widens its touch area.
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        // The id must be set because the title's RIGHT_OF rule refers to it.
        backImage.setId(R.id.iv_base_back);
        relativeLayout.addView(backImage);

        titleText = new TextView(mContext);
        LayoutParams titleLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Places the title directly after the back icon instead of centring it in the bar.
        titleLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_base_back);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        titleText.setLayoutParams(titleLayoutParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        titleText.setTextSize(16);
        // TextView applies its filters to setText as well, so a 12-character title shows only its
        // first 10 characters.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        relativeLayout.addView(titleText);

        // The button row is added before the save row, so the save row draws above it whenever
        // both are visible.
        createRightBtnLay(relativeLayout);

        createRightSureSaveLay(relativeLayout);
    }

    /**
     * Builds the confirm and cancel pair at the right edge, hidden at first.
     */
    private void createRightSureSaveLay(@NonNull RelativeLayout relativeLayout) {
        sureSaveLay = new LinearLayout(mContext);
        sureSaveLay.setId(R.id.yd_yb_title_right_sure_lay);
        sureSaveLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams sureLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Uses the same right-aligned, centred rules and right margin as rightBtnLay, so the two
        // groups occupy the same place.
        sureLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sureLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sureLayoutParams.setMargins(0,0,TrackingCodes.dpInPixels.get(2),0);
        sureSaveLay.setLayoutParams(sureLayoutParams);
        // Starts GONE, so at first only rightBtnLay can appear at the right edge.
        sureSaveLay.setVisibility(View.GONE);
        sureSaveLay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(sureSaveLay);

        sureSaveTv = new TextView(mContext);
        sureSaveTv.setId(R.id.yd_yb_title_sure_save_tv);
        LinearLayout.LayoutParams sureSaveLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sureSaveTv.setLayoutParams( sureSaveLayoutParams);
        sureSaveTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));
        sureSaveTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        sureSaveTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // The tick icon is placed at the end side of the text, 6 units away from it.
        sureSaveTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.duihao_icon, 0);
        sureSaveTv.setTextSize(13);
        sureSaveTv.setGravity(Gravity.CENTER_VERTICAL);
        // The label text is set directly here, not taken from string resources.
        sureSaveTv.setText("确认保存");
        sureSaveLay.addView(sureSaveTv);

        cancelSaveTv = new TextView(mContext);
        cancelSaveTv.setId(R.id.yd_yb_title_cancel_tv);
        LinearLayout.LayoutParams cancelSaveLayoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelSaveLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(3);
        cancelSaveTv.setLayoutParams( cancelSaveLayoutParams);
        cancelSaveTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(3));
        cancelSaveTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        cancelSaveTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // Mirrors sureSaveTv, but with the cross icon at the end side.
        cancelSaveTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xhao_icon, 0);
        cancelSaveTv.setText("取消选择");
        cancelSaveTv.setGravity(Gravity.CENTER_VERTICAL);
        cancelSaveTv.setTextSize(13);
        sureSaveLay.addView(cancelSaveTv);
    }

    /**
     * Builds the default right-side group that holds rightIv and newChatTv.
     */
    private void createRightBtnLay(RelativeLayout relativeLayout) {
        rightBtnLay = new LinearLayout(mContext);
        rightBtnLay.setId(R.id.yd_yb_title_right_sure_lay);
        rightBtnLay.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.setMargins(0,0, TrackingCodes.dpInPixels.get(2),0);
        rightBtnLay.setLayoutParams(layoutParams1);
        // Centres the children vertically, so the icon and the text button line up.
        rightBtnLay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(rightBtnLay);


        rightIv = new ImageView(mContext);
        rightIv.setId(R.id.iv_base_right);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Hidden at construction; a caller must show it before it takes space in the row.
        rightIv.setVisibility(GONE);
        rightIv.setLayoutParams(linearLayoutParams);

        rightIv.setImageResource(R.mipmap.right_save_dialog_icon);

        // The padding enlarges the icon's tap area without changing its image.
        rightIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3));

        rightBtnLay.addView(rightIv);

        newChatTv = new TextView(mContext);
        newChatTv.setId(R.id.yd_yb_title_new_chat_tv);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(3);
        newChatTv.setLayoutParams(layoutParams2);
        // Hidden at construction, like rightIv, so the row is empty until a caller reveals one of
        // them.
        newChatTv.setVisibility(GONE);
        newChatTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(3));
        newChatTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        newChatTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // The new-chat icon is drawn at the end side of the label.
        newChatTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.yb_chat_new_chat_btn_icon, 0);
        newChatTv.setTextSize(13);
        newChatTv.setGravity(Gravity.CENTER_VERTICAL);
        newChatTv.setText("新建对话");
        rightBtnLay.addView(newChatTv);
    }




    /**
     * 底部提示布局
     */
    private void  createBottomHintTxtLay(){
        // Centred line of red hint text between the message list and the input bar.
        bottHintTxtTv = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER;
        // The top and bottom margins separate the hint from the list above and the input bar
        // below.
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams3.bottomMargin=TrackingCodes.dpInPixels.get(4);
        bottHintTxtTv.setLayoutParams(layoutParams3);
        bottHintTxtTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        // The string resource takes two format arguments, both "0" at construction.
        bottHintTxtTv.setText(getContext().getResources().getString(R.string.yd_chat_bott_hint_txt, "0", "0"));
        bottHintTxtTv.setTextSize(12);
        parentLay.addView(bottHintTxtTv);
    }

    /**
     * 底部布局
     */
    @SuppressLint("WrongConstant")
    private void createBottomInputLay(){
        //线条
        View lineView = new View(mContext);
        // The divider height of 0.6 dp goes through dp2px, unlike most sizes here, which are read
        // from TrackingCodes.dpInPixels.
        LayoutParams layoutParams7 = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 0.6f));
        lineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f5f5f5));
        lineView.setLayoutParams(layoutParams7);
        // The divider is created but starts GONE, so it takes no height until shown.
        lineView.setVisibility(GONE);
        parentLay.addView(lineView);

        bottomInputLay = new LinearLayout(mContext);
        bottomInputLay.setOrientation(LinearLayout.HORIZONTAL);
        // Bottom gravity keeps the icons aligned to the bottom edge as the EditText grows to up to
        // 6 lines.
        bottomInputLay.setGravity(Gravity.BOTTOM);
        LayoutParams layoutParams8 = new LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 设置背景drawable
        bottomInputLay.setBackgroundResource(R.drawable.yb_ai_edit_bg_img);
        layoutParams8.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams8.rightMargin = TrackingCodes.dpInPixels.get(10);
        bottomInputLay.setLayoutParams(layoutParams8);
        // The bottom padding is larger than the top, so the input sits higher inside its
        // background drawable.
        bottomInputLay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(20));
        parentLay.addView(bottomInputLay);

        // The leftmost icon in the input bar.
        clearInputIv = new ImageView(mContext);
        clearInputIv.setId(R.id.chat_clear_btn);
        LayoutParams layoutParams9 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        clearInputIv.setLayoutParams(layoutParams9);
        clearInputIv.setImageResource(R.mipmap.yb_ai_clear_icon);
        bottomInputLay.addView(clearInputIv);

        LinearLayout centerInputLay=new LinearLayout(mContext);
        centerInputLay.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 makes the centre area take all the width left after the three
        // icons.
        LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams17.weight = 1;
        layoutParams17.leftMargin = TrackingCodes.dpInPixels.get(5);
        centerInputLay.setGravity(Gravity.CENTER_VERTICAL);
        centerInputLay.setLayoutParams(layoutParams17);
        bottomInputLay.addView(centerInputLay);

        //edit center
        inputLayout = new LinearLayout(mContext);
        inputLayout.setId(R.id.ll_study_class_answer_input);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 lets inputLayout fill centerInputLay while voiceLayout is GONE.
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams10.weight = 1;
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        inputLayout.setLayoutParams(layoutParams10);
        // A null background leaves only bottomInputLay's drawable visible behind the text.
        inputLayout.setBackground(null);
        inputLayout.setVisibility(VISIBLE);
        centerInputLay.addView(inputLayout);

        inputText = new EditText(mContext);
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams11.bottomMargin = TrackingCodes.dpInPixels.get(2);
        inputText.setLayoutParams(layoutParams11);
        inputText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        inputText.setHint("请输入您的问题");
        inputText.setHintTextColor(ContextCompat.getColor(mContext, R.color.color_b0b0b0));
        inputText.setTextSize(14);
        inputText.setBackground(null); // 明确移除背景
        // The box grows up to 6 lines; after that the ScrollingMovementMethod lets the text scroll
        // inside it.
        inputText.setMaxLines(6); // 最大显示6行
        // The multi-line flag lets entered text wrap onto several lines within those 6.
        inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // 设置垂直滚动条
        inputText.setVerticalScrollBarEnabled(true);
        inputText.setOverScrollMode(View.OVER_SCROLL_ALWAYS);
        inputText.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        // 设置移动方法以支持滚动
        inputText.setMovementMethod(new ScrollingMovementMethod());
        // Allows text in the box to be selected.
        inputText.setTextIsSelectable(true);
         inputText.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0); // 添加内边距


        // Requests a Done action on the soft keyboard.
        inputText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        inputLayout.addView(inputText);

        voiceLayout = new LinearLayout(mContext);
        voiceLayout.setId(R.id.ll_study_class_answer_voice);
        voiceLayout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        voiceLayout.setLayoutParams(layoutParams14);
        voiceLayout.setGravity(Gravity.CENTER);
        // Starts GONE, so the text input shows first in the shared centre slot.
        voiceLayout.setVisibility(View.GONE);
        centerInputLay.addView(voiceLayout);

        // A label view that is not kept in a field; it only shows fixed text.
        TextView voiceToTextTv = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams15 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams15.bottomMargin = TrackingCodes.dpInPixels.get(2);
        voiceToTextTv.setLayoutParams(layoutParams15);
        voiceToTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        voiceToTextTv.setText("语音转文字");
        voiceToTextTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        voiceToTextTv.setTextSize(16);
        voiceLayout.addView(voiceToTextTv);

        // Added to bottomInputLay, not centerInputLay, so it stays visible whichever centre view
        // is showing.
        switchIv=new ImageView(mContext);
        switchIv.setId(R.id.chat_ai_switch);
        LayoutParams layoutParams13 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.leftMargin = TrackingCodes.dpInPixels.get(5);
        switchIv.setLayoutParams(layoutParams13);
        switchIv.setImageResource(R.mipmap.yb_ai_voice_icon);
        // Placed after the centre area, which gives the left-to-right order clear, input or voice,
        // switch, add.
        bottomInputLay.addView(switchIv);

        //add
        addBtnIv = new ImageView(mContext);
        // The id lets code find the add button through findViewById as well as through the field.
        addBtnIv.setId(R.id.chat_ai_add_btn);
        LayoutParams layoutParams16 = new LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams16.leftMargin = TrackingCodes.dpInPixels.get(12);
        addBtnIv.setLayoutParams(layoutParams16);
        addBtnIv.setImageResource(R.mipmap.yb_ai_add_icon);
        bottomInputLay.addView(addBtnIv);

        // Assigns the field. This disclaimer sits directly under the input bar in parentLay.
        yDoctorAiHintTv = new TextView(mContext);
        yDoctorAiHintTv.setId(R.id.yd_yb_chat_bottom_hint_tv);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        yDoctorAiHintTv.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        layoutParams4.gravity = Gravity.CENTER_HORIZONTAL;
        yDoctorAiHintTv.setLayoutParams(layoutParams4);
        yDoctorAiHintTv.setPadding(0, TrackingCodes.dpInPixels.get(1), 0, TrackingCodes.dpInPixels.get(8));
        yDoctorAiHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
        yDoctorAiHintTv.setText("回答内容由“艺博士AI”大模型生成，请仔细甄别");
        yDoctorAiHintTv.setGravity(Gravity.CENTER);
        yDoctorAiHintTv.setTextSize(9);
        // Added after bottomInputLay and before the image-picker panel, so it appears between
        // them.
        parentLay.addView(yDoctorAiHintTv);

        // 初始化底部选择图片布局
        selectImgLay();

    }


    //---------照片上传键，图片上传-----------------------------------------------------------
    private LinearLayout selectImgItemLay(int id,String text,int imgId){
        // Builds one vertical picker item, with an icon on a rounded grey background above a
        // label.
        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setId(id);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView imageView=new ImageView(mContext);
        LinearLayout.LayoutParams imgLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imageView.setLayoutParams(imgLayoutParams);
        imageView.setImageResource(imgId);
        // Equal padding of 24 units on every side around the icon forms the rounded tile.
        imageView.setPadding(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        imageView.setBackgroundResource(R.drawable.shape_round_f5f5f5_16);
        linearLayout.addView(imageView);

        TextView textView=new TextView(mContext);
        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The label sits 8 units below the icon tile.
        textLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        textView.setLayoutParams(textLayoutParams);
        textView.setText(text);
        textView.setTextColor(ContextCompat.getColor(mContext,R.color.color_5c5c5c));
        textView.setTextSize(12);

        linearLayout.addView(textView);
        // Returned without layout params or a parent; the caller sets margins and adds it.
        return linearLayout;
    }

    //底部选择照片布局
    private void selectImgLay(){
        // The image-picker panel: a horizontal row holding the camera and photo items.
        bottomSelectImgLay=new LinearLayout(mContext);
        bottomSelectImgLay.setId(R.id.yd_yb_chat_bottom_select_img_lay);
        bottomSelectImgLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        linearLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        bottomSelectImgLay.setLayoutParams(linearLayoutParams);
        bottomSelectImgLay.setGravity(Gravity.CENTER_VERTICAL);
        // Starts GONE, so it takes no height until a caller shows it.
        bottomSelectImgLay.setVisibility(GONE);
        // The last child of parentLay, so when shown it appears at the very bottom, below the
        // disclaimer.
        parentLay.addView(bottomSelectImgLay);


        // The camera item gets a 16-unit left margin from the panel edge.
        cameraItemLay=selectImgItemLay(R.id.yd_yb_chat_bs_item_camera_lay,"拍照上传",R.mipmap.yb_chat_camera_icon);
        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        cameraItemLay.setLayoutParams(linearLayoutParams1);
        bottomSelectImgLay.addView(cameraItemLay);

        // The photo item gets an 18-unit gap from the camera item.
        switchImgItemLay=selectImgItemLay(R.id.yd_yb_chat_bs_item_switch_img_lay,"照片上传",R.mipmap.yb_chat_select_img_icon);
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams3.leftMargin = TrackingCodes.dpInPixels.get(18);
        switchImgItemLay.setLayoutParams(linearLayoutParams3);
        bottomSelectImgLay.addView(switchImgItemLay);
    }
    //---------照片上传键，图片上传-----------------------------------------------------------



    /**
     * 音频播放布局
     */
    private void audioPlayerLay(){
        // The audio playback bar: play or pause, a time label and a close icon, in a row.
        audioPlayLay = new LinearLayout(mContext);
        audioPlayLay.setId(R.id.yd_yb_chat_bottom_audio_play_lay);
        audioPlayLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams layoutParams14 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Offset 150 dp from the top of this view through dp2px, so it floats over the message
        // list.
        layoutParams14.topMargin = ScreenUtils2.dp2px(mContext,150);
        // Centred horizontally; its width wraps its three children.
        layoutParams14.addRule(RelativeLayout.CENTER_HORIZONTAL);
        audioPlayLay.setLayoutParams(layoutParams14);
        audioPlayLay.setGravity(Gravity.CENTER_VERTICAL);
        audioPlayLay.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(10));
        // Hidden at construction.
        audioPlayLay.setVisibility(GONE);
        audioPlayLay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        audioPlayLay.setBackgroundResource(R.mipmap.yb_doctor_audio_play_bg);
        // Added to this RelativeLayout after parentLay, so it draws over the list when visible.
        addView(audioPlayLay);

        // Not kept in a field; callers reach it through its id.
        ImageView audioPlayPauseIv = new ImageView(mContext);
        audioPlayPauseIv.setId(R.id.yd_yb_cb_audio_play_or_pause_iv);
        RelativeLayout.LayoutParams nLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        audioPlayPauseIv.setLayoutParams(nLayoutParams);
        audioPlayPauseIv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        audioPlayPauseIv.setImageResource(R.mipmap.yd_droct_ai_pause_icon);
        audioPlayLay.addView(audioPlayPauseIv);

        TextView audioTV = new TextView(mContext);
        audioTV.setId(R.id.yd_yb_cb_audio_play_progress_tv);
        // Zero width with weight 1 makes the time label fill the space between the two icons.
        LinearLayout.LayoutParams nLayoutParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        nLayoutParams2.weight = 1;
        audioTV.setLayoutParams(nLayoutParams2);
        // Starts at "00:00"; callers reach this label through its id to update it.
        audioTV.setText("00:00");
        audioTV.setTextSize(14);
        audioTV.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        audioTV.setGravity(Gravity.CENTER);
        audioPlayLay.addView(audioTV);

        // The close icon sits at the right end with a 10-unit left gap; reachable through its id.
        ImageView audioCancelIv = new ImageView(mContext);
        audioCancelIv.setId(R.id.yd_yb_cb_audio_play_close_iv);
        RelativeLayout.LayoutParams nLayoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        nLayoutParams3.leftMargin = TrackingCodes.dpInPixels.get(10);
        audioCancelIv.setLayoutParams(nLayoutParams3);
        audioCancelIv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(3));
        audioCancelIv.setImageResource(R.mipmap.yd_droct_ai_close_icon);
        audioPlayLay.addView(audioCancelIv);
    }



    /**
     * 语音发送布局
     */
    private void voiceSendLayout(){

        // The panel shown while recording voice. It is added directly to this RelativeLayout after
        // parentLay.
        voiceSendLay = new LinearLayout(mContext);
        voiceSendLay.setId(R.id.yd_yb_chat_bottom_voice_lay);
        voiceSendLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Bottom alignment puts the panel over the input bar and disclaimer.
        layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        voiceSendLay.setLayoutParams(layoutParams3);
        voiceSendLay.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        voiceSendLay.setVisibility(GONE);
        // The white background hides the rows beneath it while the panel is visible.
        voiceSendLay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        addView(voiceSendLay);

        ImageView voiceLayoutVoiceIv = new ImageView(mContext);
        // A full-width image, 35 units tall, that holds the animated recording drawable.
        RelativeLayout.LayoutParams nParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35));
        nParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        voiceLayoutVoiceIv.setLayoutParams(nParams2);
        voiceLayoutVoiceIv.setVisibility(VISIBLE);
        voiceSendLay.addView(voiceLayoutVoiceIv);


        // Loads an animated PNG from the app assets by file name.
        com.github.penfeizhou.animation.FrameAnimationDrawable drawable =
                APNGDrawable.fromAsset(mContext, "y_doctor_ai_voice.png");
        voiceLayoutVoiceIv.setImageDrawable(drawable);
        // The animation starts at build time, even though the panel is still GONE.
        drawable.start();


        TextView voiceTipTv = new TextView(mContext);
        LinearLayout.LayoutParams nParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nParams3.gravity = Gravity.CENTER_HORIZONTAL;
        voiceTipTv.setLayoutParams(nParams3);
        voiceTipTv.setTextSize(12);
        voiceTipTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // A centred instruction line shown above the release button.
        voiceTipTv.setText("松手发送，上移取消");
        voiceTipTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        voiceSendLay.addView(voiceTipTv);

        // A full-width, 40-unit-tall rounded label drawn with a shape drawable as its background.
        TextView questionBeginVoiceTv = new TextView(mContext);
        RelativeLayout.LayoutParams nParams4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        nParams4.topMargin = TrackingCodes.dpInPixels.get(16);
        questionBeginVoiceTv.setLayoutParams(nParams4);
        questionBeginVoiceTv.setBackgroundResource(R.drawable.shape_round_color_f12556_16);
        questionBeginVoiceTv.setTextSize(14);
        questionBeginVoiceTv.setText("松手发送");
        questionBeginVoiceTv.setGravity(Gravity.CENTER);
        questionBeginVoiceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        questionBeginVoiceTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffffff));
        voiceSendLay.addView(questionBeginVoiceTv);

        //ai描述
        TextView yDoctorAiHintTv = new TextView(mContext);
        // This disclaimer is a separate local TextView; the yDoctorAiHintTv field still points to
        // the one under the input bar.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        yDoctorAiHintTv.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_ffffff));
        layoutParams4.gravity = Gravity.CENTER_HORIZONTAL;
        yDoctorAiHintTv.setLayoutParams(layoutParams4);
        yDoctorAiHintTv.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        yDoctorAiHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_a7a7a7));
        yDoctorAiHintTv.setText("回答内容由“艺博士AI”大模型生成，请仔细甄别");
        yDoctorAiHintTv.setGravity(Gravity.CENTER);
        yDoctorAiHintTv.setTextSize(9);
        // The last child of voiceSendLay, so the disclaimer stays visible at the bottom while
        // recording.
        voiceSendLay.addView(yDoctorAiHintTv);

    }
}
