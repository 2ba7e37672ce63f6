/*
 * Builds, entirely in code, a full-screen single-choice question step. A banner image sits at the
 * top, with a header row over it holding a back icon, a step counter and a skip label. Below them
 * a scrolling column holds the question, a hint, an area for choice rows, a hidden free-text box
 * and previous/next buttons. Every constructor stores the context through init, which runs
 * createView; createView adds the banner, calls tietalLay for the header and then stacks the
 * scrolling content beneath the header. The controls are exposed as public fields, and this view
 * attaches no listeners and keeps no answer state.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class newCustomerPageView extends RelativeLayout {
    /**
     * Assigned in init before createView runs, because createView and tietalLay read it to build
     * every child; a constructor that skipped init would leave it null.
     */
    private Context mContext;

    public ImageView backImage;
    public TextView  titleText;
    public TextView  rightText;

    // 单选按钮相关
    public LinearLayout radioContainer;
    /**
     * Created with GONE visibility in createView, so it takes no space in the column until
     * something makes it visible.
     */
    public EditText otherInput;
    public TextView prevStepBtn;
    /**
     * Starts disabled and with a disabled-looking background; the two are set separately, so
     * enabling it later also needs the background swapped for them to match.
     */
    public TextView nextStepBtn;
    public LinearLayout infoContainer;

    public newCustomerPageView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        //屏幕宽度
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf6f6));
        //添加背景
        int imageHeight = screenWidth * 594 / 1125;
        ImageView imageView = new ImageView(mContext);
        // imageHeight keeps the banner at a 1125:594 width-to-height ratio using integer math. For
        // example, a 1080-pixel-wide screen gives 1080 × 594 = 641520, and dividing by 1125
        // truncates to 570.
        imageView.setLayoutParams(new LayoutParams(screenWidth, imageHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.ic_xk_baike_bg);
        // Added first, so in this RelativeLayout the header and content added later draw on top of
        // the banner.
        addView(imageView);

        // 头部
        tietalLay(mContext);
        
        // 新建一个 Linear 放下面部分
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams LinearParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // BELOW points at the id that tietalLay gives the header. If the two ids stop matching,
        // the rule finds no anchor and the content starts at the top, overlapping the header.
        LinearParams.addRule(RelativeLayout.BELOW,R.id.mine_family_create_title_lay);
        linearLayout.setLayoutParams(LinearParams);
        addView(linearLayout);
        
        // 创建ScrollView
        NestedScrollView scrollView = new NestedScrollView(mContext);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // fillViewport stretches the content column to the visible height when its children are
        // shorter, so the column still fills the space under the header.
        scrollView.setFillViewport(true);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        scrollView.setLayoutParams(scrollParams);
        linearLayout.addView(scrollView);
        
        LinearLayout scrollContentLayout = new LinearLayout(mContext);
        scrollContentLayout.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, so its child takes FrameLayout.LayoutParams.
        scrollContentLayout.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        // A scroll view accepts a single direct child, so every question element is added to
        // scrollContentLayout and never to the scroll view itself.
        scrollView.addView(scrollContentLayout);

        // 问题文字
        TextView questionText = new TextView(mContext);
        questionText.setText("您是从哪里知道示例平台的？");
        questionText.setTextSize(20);
        questionText.setTypeface(Typeface.DEFAULT_BOLD);
        questionText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        LinearLayout.LayoutParams questionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        questionParams.setMargins(ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,20), ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,5));
        scrollContentLayout.addView(questionText, questionParams);

        // 单选提示文字
        TextView tipText = new TextView(mContext);
        tipText.setText("(单选)");
        tipText.setTextSize(14);
        tipText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.setMargins(ScreenUtils2.dp2px(mContext,16), 0, ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,20));
        scrollContentLayout.addView(tipText, tipParams);

        // 单选
        LinearLayout otherLinear = new LinearLayout(mContext);
        otherLinear.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams otherLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        otherLinearParams.setMargins(ScreenUtils2.dp2px(mContext,16), 0, ScreenUtils2.dp2px(mContext,6), 0);
        // Added before the text box and buttons. Choice rows placed in radioContainer, which
        // createView only attaches at its very end, still appear above the text box because this
        // wrapper already holds that position. Its right margin is 6 against a left margin of 16.
        scrollContentLayout.addView(otherLinear, otherLinearParams);
        
        // 初始化EditText - 用于其他来源渠道输入，默认隐藏
        otherInput = new EditText(mContext);
        otherInput.setHint("请输入其他来源渠道");
        otherInput.setTextSize(14);
        otherInput.setMinLines(4);
        // Equal minimum and maximum line counts fix the box at four lines tall, however much or
        // little is typed.
        otherInput.setMaxLines(4);
        otherInput.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        otherInput.setHintTextColor(ContextCompat.getColor(mContext, R.color.black));
        otherInput.setBackgroundResource(R.drawable.edit_text_bg);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editTextParams.setMargins(ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,10), ScreenUtils2.dp2px(mContext,16), 0);
        otherInput.setPadding(ScreenUtils2.dp2px(mContext,10), ScreenUtils2.dp2px(mContext,10), ScreenUtils2.dp2px(mContext,10), ScreenUtils2.dp2px(mContext,10));
        // GONE rather than INVISIBLE, so the button row sits directly under the choices until the
        // box is shown.
        otherInput.setVisibility(GONE);
        scrollContentLayout.addView(otherInput, editTextParams);

        // 按钮行
        LinearLayout operationLinear = new LinearLayout(mContext);
        operationLinear.setOrientation(LinearLayout.HORIZONTAL);
        operationLinear.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams operationLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        operationLinearParams.setMargins(ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,30), ScreenUtils2.dp2px(mContext,16), ScreenUtils2.dp2px(mContext,20));
        scrollContentLayout.addView(operationLinear, operationLinearParams);
        // 上一步按钮
        prevStepBtn = new TextView(mContext);
        prevStepBtn.setText("上一步");
        prevStepBtn.setTextSize(16);
        prevStepBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9341b));
        prevStepBtn.setBackgroundResource(R.drawable.prev_step_btn_bg);
        // Zero width with weight 1 on both buttons splits the row's width equally between them.
        // The 10-unit margins on their facing sides leave a 20-unit gap in the middle.
        LinearLayout.LayoutParams prevBtnParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext,45), 1);
        prevBtnParams.setMargins(0, 0, ScreenUtils2.dp2px(mContext,10), 0);
        prevStepBtn.setGravity(Gravity.CENTER);
        operationLinear.addView(prevStepBtn, prevBtnParams);
        // 下一步按钮
        nextStepBtn = new TextView(mContext);
        nextStepBtn.setText("下一步");
        nextStepBtn.setTextSize(16);
        nextStepBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg); // 初始状态为disabled
        nextStepBtn.setEnabled(false); // 初始状态不可点击
        LinearLayout.LayoutParams nextBtnParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext,45), 1);
        nextBtnParams.setMargins(ScreenUtils2.dp2px(mContext,10), 0, 0, 0);
        nextStepBtn.setGravity(Gravity.CENTER);
        operationLinear.addView(nextStepBtn, nextBtnParams);

        radioContainer = new LinearLayout(mContext);
        radioContainer.setOrientation(LinearLayout.VERTICAL);
        // Empty when created. Nothing in this file adds rows, so the choice area stays blank until
        // rows are added through the public field.
        otherLinear.addView(radioContainer);
    }

    /**
     * All four constructors share this; the context must be stored before createView, which reads
     * mContext throughout.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    // 头部
    private void tietalLay(Context mContext) {
        // The header is a vertical stack, a status-bar spacer above a title row. It is added
        // straight to this RelativeLayout so its id can anchor the content's BELOW rule.
        LinearLayout frameHead = new LinearLayout(mContext);
        frameHead.setId(R.id.mine_family_create_title_lay);
        frameHead.setOrientation(LinearLayout.VERTICAL);
        frameHead.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        addView(frameHead);

        View fakeView = new View(mContext);
        // The spacer's height equals the status bar height, so the title row starts below that
        // band instead of inside it.
        fakeView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mContext)));
        frameHead.addView(fakeView);

        RelativeLayout linearLayout = new RelativeLayout(mContext);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(44)));
        frameHead.addView(linearLayout);

        // 返回符号
        backImage = new ImageView(mContext);
        // Matching the row's full height and adding horizontal padding gives the back icon a tap
        // area larger than the image itself.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpSizes.get(15),0,TrackingCodes.dpSizes.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        linearLayout.addView(backImage);

        // 中间文字
        titleText = new TextView(mContext);
        titleText.setText("1/4");
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleText.setTextSize(16);
        // The filter is set after the initial "1/4", which is only three characters. TextView
        // applies filters in later setText calls, so a 12-character label would be cut to its
        // first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10) });// 限制字符长度为10
        linearLayout.addView(titleText);

        // 右侧
        rightText = new TextView(mContext);
        rightText.setId(R.id.tv_base_right);
        rightText.setText("跳过");
        RelativeLayout.LayoutParams righParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned to the right edge and centred vertically in the row, inset by the right margin;
        // the padding set below widens its touch area.
        righParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        righParams.addRule(RelativeLayout.CENTER_VERTICAL);
        righParams.setMargins(0, 0, TrackingCodes.dpSizes.get(10), 0);
        rightText.setLayoutParams(righParams);
        rightText.setPadding(TrackingCodes.dpSizes.get(11),TrackingCodes.dpSizes.get(5),TrackingCodes.dpSizes.get(11),TrackingCodes.dpSizes.get(5));
        rightText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightText.setTextSize(14);
        linearLayout.addView(rightText);
    }

    public newCustomerPageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public newCustomerPageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public newCustomerPageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
