/*
 * Builds in code a questionnaire page titled "2/4". It has a width-scaled header image and a title
 * row with a back arrow, the step label and a skip text. Below that is a scrolling body with a
 * bold question, a multi-select hint, an empty options container, a hidden multi-line text box and
 * a row of previous/next buttons. All constructors run init, which stores the context and calls
 * createView. The body is placed BELOW the id that tietalLay assigns to the title block. The
 * options, the text box's visibility and the next button's enabled state are left for code holding
 * the public fields.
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

public class newCustomerPageTwoView extends RelativeLayout {
    /**
     * Must be assigned in init before createView, since every builder reads it.
     */
    private Context mContext;
    //标题
    public ImageView backImage;
    public TextView titleText;
    /**
     * Aligned to the right end of the title row and vertically centred there.
     */
    public TextView rightText;

    //问题
    public EditText otherInput;
    /**
     * Created empty; nothing here adds option views, so the holder of this field must fill it.
     */
    public LinearLayout radioContainer;
    //bottom
    public TextView prevStepBtn;
    /**
     * Starts disabled, so it ignores clicks until some other code enables it.
     */
    public TextView nextStepBtn;
    public LinearLayout infoContainer;

    /**
     * Each constructor hands its arguments to RelativeLayout and then builds the same tree; the
     * attrs are only passed up, never read.
     */
    public newCustomerPageTwoView(Context context
    ) {
        super(context);
        init(context);
    }



    public newCustomerPageTwoView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public newCustomerPageTwoView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public newCustomerPageTwoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext=context;
        createView();
    }

    /**
     * Adds the background first, then the title block, then the scrolling body, so later views
     * draw above the header image.
     */
    private void createView() {
        int mScrWidth= ScreenUtils2.getScreenWidth(mContext);
        ScreenUtils2.getScreenHeight(mContext);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_faf6f6));

        // 背景图按 1125x594 比例缩放
        int realBgContainerHeight = mScrWidth * 594 / 1125;

        // The height is width × 594 / 1125, multiplying first so integer division keeps the ratio;
        // a width of 1080 gives 641520 / 1125 = 570.
        ImageView backgroundImage=new ImageView(mContext);
        backgroundImage.setLayoutParams(new RelativeLayout.LayoutParams(mScrWidth, realBgContainerHeight));
        backgroundImage.setScaleType(ImageView.ScaleType.FIT_XY);
        backgroundImage.setImageResource(R.mipmap.ic_xk_baike_bg);
        this.addView(backgroundImage);

        tietalLay(mContext);

        // Fills all the space under the title block, so the scroll view inside gets a bounded
        // height.
        LinearLayout mainRequestLay = new LinearLayout(mContext);
        mainRequestLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams mainRequestLayParams=new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mainRequestLayParams.addRule(RelativeLayout.BELOW,R.id.mine_family_create_title_lay);
        mainRequestLay.setLayoutParams(mainRequestLayParams);
        this.addView(mainRequestLay);

        // A scroll view takes one direct child, so every body view goes into rootInfoLay rather
        // than into the scroll view.
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // fillViewport stretches rootInfoLay to at least the visible height when the content is
        // shorter, so short content still fills the screen.
        nestedScrollView.setFillViewport(true);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        mainRequestLay.addView(nestedScrollView);

        LinearLayout rootInfoLay = new LinearLayout(mContext);
        rootInfoLay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, hence FrameLayout params for its child.
        rootInfoLay.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(rootInfoLay);

        // 问题标题
        TextView questionTitle = new TextView(mContext);
        questionTitle.setText("您目前最困扰的问题是？");
        questionTitle.setTextSize(20);
        questionTitle.setTypeface(Typeface.DEFAULT_BOLD);
        questionTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        LinearLayout.LayoutParams questionTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 16 on the sides, 20 above and 5 below keep the question close to the
        // multi-select hint that follows.
        questionTitleParams.setMargins(ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 5));
        rootInfoLay.addView(questionTitle, questionTitleParams);

        //提示(多选)
        TextView moreChoiceText=new TextView(mContext);
        moreChoiceText.setText("(多选)");
        moreChoiceText.setTextSize(14);
        moreChoiceText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        LinearLayout.LayoutParams moreChoiceParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        moreChoiceParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 20));
        rootInfoLay.addView(moreChoiceText, moreChoiceParams);

        LinearLayout infoPageLay=new LinearLayout(mContext);
        infoPageLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams infoPageLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The right margin (6) is smaller than the left (16), unlike the 16/16 used for the other
        // body rows.
        infoPageLayParams.setMargins(ScreenUtils2.dp2px(mContext, 16), 0, ScreenUtils2.dp2px(mContext, 6), 0);
        rootInfoLay.addView(infoPageLay,infoPageLayParams);
        //选项容器
        radioContainer=new LinearLayout(mContext);
        radioContainer.setOrientation(LinearLayout.VERTICAL);
        // Added without params, so the vertical LinearLayout's defaults apply: full width,
        // wrap-content height.
        infoPageLay.addView(radioContainer);

        //其他输入框
        otherInput = new EditText(mContext);
        otherInput.setHint("请输入其他来源渠道");
        otherInput.setTextSize(14);
        // Equal minimum and maximum line counts fix the box at four lines tall; longer text
        // scrolls inside it.
        otherInput.setMinLines(4);
        otherInput.setMaxLines(4);
        otherInput.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        otherInput.setHintTextColor(ContextCompat.getColor(mContext, R.color.black));
        otherInput.setBackgroundResource(R.drawable.edit_text_bg);
        LinearLayout.LayoutParams otherInputParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        otherInputParams.setMargins(ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 16), 0);
        otherInput.setPadding(ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 10));
        // GONE takes no space, so until code shows the box, the buttons sit directly under the
        // options.
        otherInput.setVisibility(View.GONE);
        rootInfoLay.addView(otherInput, otherInputParams);
        //bottomBtn
        LinearLayout buttonLayout = new LinearLayout(mContext);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 30 top margin separates the buttons from the options or the text box.
        buttonLayoutParams.setMargins(ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 30), ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 20));
        rootInfoLay.addView(buttonLayout, buttonLayoutParams);


        // 上一步按钮
        prevStepBtn = new TextView(mContext);
        prevStepBtn.setText("上一步");
        prevStepBtn.setTextSize(16);
        prevStepBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_f9341b));
        prevStepBtn.setBackgroundResource(R.drawable.prev_step_btn_bg);
        // Zero width with weight 1 on both buttons splits the row equally. Their inner margins of
        // 10 each leave a 20 gap between them.
        LinearLayout.LayoutParams prevBtnParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext, 45), 1);
        prevBtnParams.setMargins(0, 0, ScreenUtils2.dp2px(mContext, 10), 0);
        prevStepBtn.setGravity(Gravity.CENTER);
        buttonLayout.addView(prevStepBtn, prevBtnParams);

        // 下一步按钮
        nextStepBtn = new TextView(mContext);
        nextStepBtn.setText("下一步");
        nextStepBtn.setTextSize(16);
        nextStepBtn.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nextStepBtn.setBackgroundResource(R.drawable.next_step_btn_disabled_bg); // 默认禁用状态
        // Enabling the button later does not by itself swap out this disabled background resource.
        nextStepBtn.setEnabled(false);
        LinearLayout.LayoutParams nextBtnParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(mContext, 45), 1);
        nextBtnParams.setMargins(ScreenUtils2.dp2px(mContext, 10), 0, 0, 0);
        nextStepBtn.setGravity(Gravity.CENTER);
        buttonLayout.addView(nextStepBtn, nextBtnParams);

    }

    /**
     * Builds a vertical column of a status-bar spacer and a fixed-height row holding the back
     * arrow, the centred step label and the skip text.
     */
    private void tietalLay(Context context){
        LinearLayout titleRel=new LinearLayout(context);
        // The anchor id for mainRequestLay's BELOW rule; without it, the body would start at the
        // top, under the title.
        titleRel.setId(R.id.mine_family_create_title_lay);
        titleRel.setOrientation(LinearLayout.VERTICAL);
        titleRel.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        this.addView(titleRel);

        View statusBarSpace = new View(context);
        statusBarSpace.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        titleRel.addView(statusBarSpace);

        RelativeLayout titleLay=new RelativeLayout(context);
        titleLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dimens.get(44).intValue()));
        titleRel.addView(titleLay);

        //返回键
        backImage=new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dimens.get(15).intValue(),0,TrackingCodes.dimens.get(15).intValue(),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        //标题
        titleText=new TextView(context);
        // The step label is static; the LengthFilter set below trims any later setText to ten
        // characters.
        titleText.setText("2/4");
        LayoutParams titleTextParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(16);
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleLay.addView(titleText);

        rightText=new TextView(context);
        rightText.setId(R.id.tv_base_right);
        rightText.setText("跳过");
        LayoutParams rightParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_RIGHT together with the right margin keeps the skip text a fixed gap from
        // the row's end.
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightParams.setMargins(0,0,TrackingCodes.dimens.get(10).intValue(),0);
        rightText.setLayoutParams(rightParams);
        // The padding enlarges the tappable area of the short label without moving it off centre.
        rightText.setPadding(TrackingCodes.dimens.get(11).intValue(),TrackingCodes.dimens.get(5).intValue(),TrackingCodes.dimens.get(11).intValue(),TrackingCodes.dimens.get(5).intValue());
        rightText.setTextColor(ContextCompat.getColor(context,R.color.black));
        rightText.setTextSize(14);
        titleLay.addView(rightText);


    }
}
