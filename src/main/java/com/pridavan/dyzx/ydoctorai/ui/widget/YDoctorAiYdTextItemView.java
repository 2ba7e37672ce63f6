/*
 * Builds one answer row of the AI chat list in code: a check image on the left and, to its right,
 * a vertical column with a hidden loading block, a hidden answer block and a hidden list of
 * follow-up questions. Every constructor calls init, which runs createView. So these parts exist
 * once the view is made, along with the public fields chatAiLoadingLlay, ellipsisLoadingView,
 * chatAiTextLlay, aiTextLlay, issueLay and issueRlv. The public chatAiTextTvLay is not called from
 * here and must be run separately to fill a container with the answer body, and only that call
 * sets evaluateRB, evaluateBtn and evaluStateTv. Most children get resource ids so callers can
 * find them and change their visibility.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.ydoctorai.utils.EllipsisLoadingView;

import www.yishanxiang.R;

/**
 * 文字问答
 * */
public class YDoctorAiYdTextItemView extends RelativeLayout {
    public EllipsisLoadingView ellipsisLoadingView; //加载
    public LinearLayout aiTextLlay; //左边AI LLAY
    public ImageView chackBoxIv; //选择分析
    public LinearLayout chatAiLoadingLlay; //loading LLAY
    public LinearLayout chatAiTextLlay; //text lLAY
    /**
     * Set by ratView while chatAiTextTvLay runs, so it stays null until that call.
     */
    public TextView evaluStateTv; //评价状态
    /**
     * Assigned inside evaluateLay, which only chatAiTextTvLay calls, so it is null before then.
     */
    public TextView evaluateBtn;  //评价按钮
    /**
     * Also created in evaluateLay; it is null until chatAiTextTvLay has been called.
     */
    public RatingBar evaluateRB; //分数bar
    public LinearLayout evaluaLayout; //评价按钮布局
    /**
     * Created hidden by issueList during construction and added last to the right-hand column.
     */
    public LinearLayout issueLay; //问题清单布局
    public RecyclerView issueRlv; //问题RLV
    /**
     * Read by every builder method; each constructor stores it before init, and init stores it
     * again.
     */
    private Context mContext;

    /**
     * All four constructors store the context and build the same fixed tree through init, so a row
     * inflated from XML and a row made in code get identical children.
     */
    public YDoctorAiYdTextItemView(Context context) {
        super(context);
        this.mContext = context;
        init(mContext);
    }

    public YDoctorAiYdTextItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        init(mContext);
    }

    public YDoctorAiYdTextItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        init(mContext);
    }

    public YDoctorAiYdTextItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mContext = context;
        init(mContext);
    }

    /**
     * 底部按钮
     * */
    private RelativeLayout aiBottonBtnLay(){
        // The returned row starts GONE and carries LinearLayout params, which suit the vertical
        // container that chatAiTextTvLay adds it to.
        RelativeLayout aiBotLlay = new RelativeLayout(mContext);
        aiBotLlay.setId(R.id.chat_ai_main_chat_ai_bot_btn_lay);
        aiBotLlay.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        aiBotLlay.setGravity(Gravity.CENTER_VERTICAL);
        aiBotLlay.setVisibility(GONE);

        ImageView startAudioIv = new ImageView(mContext);  //语音识别
        startAudioIv.setId(R.id.chat_ai_main_chat_ai_bot_audio_iv);
        startAudioIv.setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Padding and margin values here and below are read by index from
        // TrackingCodes.dpInPixels and used as pixels.
        startAudioIv.setPadding(TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(3));
        startAudioIv.setImageResource(R.mipmap.yd_audio_switch_icon);
        aiBotLlay.addView(startAudioIv);

        LinearLayout botIconLlay = new LinearLayout(mContext);
        botIconLlay.setOrientation(LinearLayout.HORIZONTAL);
        // These must be RelativeLayout params, because the ALIGN_PARENT_RIGHT rule only exists on
        // that type.
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The icon group goes to the parent's right edge, while the
        // audio icon keeps the default top-left slot.
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        botIconLlay.setLayoutParams(iconParams);
        aiBotLlay.addView(botIconLlay);

        ImageView evaluateTv = new ImageView(mContext);  //满意
        evaluateTv.setId(R.id.chat_ai_main_chat_ai_evalua_iv);
        LinearLayout.LayoutParams evaluateParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Each of the four action icons gets this same left margin, so they are evenly spaced
        // inside the right-aligned group.
        evaluateParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        evaluateTv.setLayoutParams(evaluateParams);
        evaluateTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(5));
        evaluateTv.setImageResource(R.mipmap.evalue_def_icon);
        botIconLlay.addView(evaluateTv);

        ImageView yetTv = new ImageView(mContext); //解决
        yetTv.setId(R.id.chat_ai_main_chat_ai_bot_yet_tv);
        yetTv.setTag("0"); //是否点击  0 未点击  1 已点击
        LinearLayout.LayoutParams yetParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        yetParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        yetTv.setLayoutParams(yetParams);
        yetTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(5));
        yetTv.setImageResource(R.mipmap.yet_solve_def_icon);
        botIconLlay.addView(yetTv);

        ImageView noYetTv = new ImageView(mContext);  //未解决
        noYetTv.setId(R.id.chat_ai_main_chat_ai_bot_noyet_tv);
        noYetTv.setTag("0"); //是否点击  0 未点击  1 已点击
        LinearLayout.LayoutParams noYetParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        noYetParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        noYetTv.setLayoutParams(noYetParams);
        noYetTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(5));
        noYetTv.setImageResource(R.mipmap.no_yet_solve_def_icon);
        botIconLlay.addView(noYetTv);

        ImageView copyTv = new ImageView(mContext);  //复制
        copyTv.setId(R.id.chat_ai_main_chat_ai_bot_copy_tv);
        LinearLayout.LayoutParams copyParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        copyParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        copyTv.setLayoutParams(copyParams);
        // Unlike the other three icons, the copy icon takes index 2 for its right padding instead
        // of 14.
        copyTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5));
        copyTv.setImageResource(R.mipmap.copy_def_iocn);
        botIconLlay.addView(copyTv);

        return aiBotLlay;
    }

    /**
     * 测评布局
     * **/
    private void appraisalLayout(LinearLayout chatAiTextTvLlay){

        // The card is attached to the given container before its children are built, and it stays
        // GONE until a caller finds it by yd_yb_cb_appraisal_lay and shows it.
        LinearLayout appraisalLay = new LinearLayout(mContext);
        appraisalLay.setOrientation(LinearLayout.VERTICAL);
        appraisalLay.setId(R.id.yd_yb_cb_appraisal_lay);
        LinearLayout.LayoutParams appraisalLayParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        appraisalLayParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        appraisalLay.setLayoutParams(appraisalLayParams);
        appraisalLay.setVisibility(GONE);
        appraisalLay.setBackgroundResource(R.mipmap.yb_doctor_appraisal_bg);
        appraisalLay.setGravity(Gravity.CENTER_VERTICAL);
        appraisalLay.setPadding(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(14));
        chatAiTextTvLlay.addView(appraisalLay);

        TextView appraisalTitleTv = new TextView(mContext);
        appraisalTitleTv.setId(R.id.yd_yb_cb_appraisal_title_tv);
        appraisalTitleTv.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        // setTextSize with a single argument is read in sp.
        appraisalTitleTv.setTextSize(15);
        appraisalTitleTv.setText("针对您的问题，我们可以做个测评。");
        appraisalTitleTv.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        appraisalLay.addView(appraisalTitleTv);

        // This TextView looks like a button because of its rounded drawable. No click listener is
        // set here, so the caller has to reach it through yd_yb_cb_appraisal_btn_tv.
        TextView appraisalBtnTv = new TextView(mContext);
        appraisalBtnTv.setId(R.id.yd_yb_cb_appraisal_btn_tv);
        appraisalBtnTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        appraisalBtnTv.setTextSize(14);
        LinearLayout.LayoutParams appraisalBtnTvParams =LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        appraisalBtnTvParams.topMargin = TrackingCodes.dpInPixels.get(12);
        appraisalBtnTv.setLayoutParams(appraisalBtnTvParams);
        appraisalBtnTv.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        appraisalBtnTv.setGravity(Gravity.CENTER);
        appraisalBtnTv.setText("做测评");
        appraisalBtnTv.setPadding(TrackingCodes.dpInPixels.get(42),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(42),TrackingCodes.dpInPixels.get(8));
        appraisalLay.addView(appraisalBtnTv);
    }

    private void createView(){
        // Horizontal padding is set on the row itself, while the column below supplies the
        // vertical padding.
        this.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        chackBoxIv = new ImageView(mContext); //选择框
        chackBoxIv.setId(R.id.yd_yb_chat_checkbox_iv);
        RelativeLayout.LayoutParams chackIvParams =LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The check image has no placement rule, so it takes the top-left slot of the
        // RelativeLayout, pushed down by this top margin.
        chackIvParams.topMargin = TrackingCodes.dpInPixels.get(40);
        chackBoxIv.setPadding(TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        chackBoxIv.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        this.addView(chackBoxIv,chackIvParams);

        // The order in which children are added below fixes the column's layout: first the loading
        // block, then the answer block, then the question list.
        LinearLayout chatAiTextTvLlay = new LinearLayout(mContext);
        chatAiTextTvLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams chatAiTextTvLlayParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // RIGHT_OF refers to the check image by its id, so that id has to be set on the image, as
        // it is above, for this rule to place the column.
        chatAiTextTvLlayParams.addRule(RIGHT_OF, R.id.yd_yb_chat_checkbox_iv);
        chatAiTextTvLlay.setPadding(0,TrackingCodes.dpInPixels.get(6),0,TrackingCodes.dpInPixels.get(6));
        this.addView(chatAiTextTvLlay,chatAiTextTvLlayParams);

        // Both the loading and answer containers start GONE and nothing in this class shows them,
        // so their visibility is left to the caller.
        chatAiLoadingLlay = new LinearLayout(mContext); //loading
        chatAiLoadingLlay.setId(R.id.chat_ai_main_chat_loading_llay);
        chatAiLoadingLlay.setOrientation(LinearLayout.VERTICAL);
        chatAiLoadingLlay.setVisibility(GONE);
        LinearLayout.LayoutParams chatAiLoadingLlayParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        chatAiTextTvLlay.addView(chatAiLoadingLlay,chatAiLoadingLlayParams);
        // logoLay runs before the dots view is added, which makes the logo the first child, at the
        // top of the loading block.
        logoLay(chatAiLoadingLlay);

        ellipsisLoadingView = new EllipsisLoadingView(mContext); //loading
        ellipsisLoadingView.setBackgroundResource(R.drawable.shape_round_f8f8f8_tr_bl_br_16);
        // The animated dots get a fixed 70 x 42 dp box, converted with ScreenUtils2.dp2px rather
        // than read from the index table.
        LinearLayout.LayoutParams ellipsisLoadingViewParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,70), ScreenUtils2.dp2px(mContext,42));
        ellipsisLoadingViewParams.topMargin = TrackingCodes.dpInPixels.get(6);
        ellipsisLoadingView.setLayoutParams(ellipsisLoadingViewParams);
        chatAiLoadingLlay.addView(ellipsisLoadingView);

        // The answer container holds the logo and then the grey bubble aiTextLlay. The bubble gets
        // no children here; chatAiTextTvLay takes any LinearLayout to fill.
        chatAiTextLlay = new LinearLayout(mContext); //text
        chatAiTextLlay.setOrientation(LinearLayout.VERTICAL);
        chatAiTextLlay.setId(R.id.chat_ai_main_chat_ai_llay);
        chatAiTextLlay.setVisibility(GONE);
        LinearLayout.LayoutParams chatAiTextLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        chatAiTextTvLlay.addView(chatAiTextLlay,chatAiTextLlayParams);
        logoLay(chatAiTextLlay);

        aiTextLlay = new LinearLayout(mContext); //LLAY
        aiTextLlay.setId(R.id.chat_ai_main_chat_ai_text_llay);
        aiTextLlay.setOrientation(LinearLayout.VERTICAL);
        aiTextLlay.setBackgroundResource(R.drawable.shape_round_f8f8f8_tr_bl_br_16);
        aiTextLlay.setPadding(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(12));
        // A WRAP_CONTENT width lets the bubble shrink to fit a short answer instead of spanning
        // the whole column.
        LinearLayout.LayoutParams aiTextLlayParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        aiTextLlayParams.topMargin = TrackingCodes.dpInPixels.get(6);
        chatAiTextLlay.addView(aiTextLlay,aiTextLlayParams);

        //问题清单
        issueList(chatAiTextTvLlay);
    }

    /**
     * 提交评价
     * **/
    private LinearLayout evaluateLay(){
        // Builds the rating form: a bold question, the star bar with its status text from ratView,
        // and a submit button. As a side effect it assigns the public fields evaluateRB and
        // evaluateBtn.
        LinearLayout evaluaLayout = new LinearLayout(mContext); //评价说明
        evaluaLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams evaluaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        evaluaLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        evaluaLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        evaluaLayout.setLayoutParams(evaluaLayoutParams);
        evaluaLayout.setGravity(Gravity.CENTER);
        //评价
        TextView evaluaTv = new TextView(mContext); //评价说明
        LinearLayout.LayoutParams evaluaTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);;
        evaluaTvParams.leftMargin = TrackingCodes.dpInPixels.get(3);
        evaluaTv.setLayoutParams(evaluaTvParams);
        evaluaTv.setTextSize(14);
        evaluaTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        evaluaTv.setText("您对以上问题的回答满意吗？");
        evaluaTv.setTypeface(Typeface.DEFAULT_BOLD); //加粗
        evaluaLayout.addView(evaluaTv);
        // Each call creates a new RatingBar and replaces the field, so the field always points to
        // the bar from the latest chatAiTextTvLay call.
        evaluateRB=new RatingBar(mContext); //评价RB
        evaluateRB.setId(R.id.yd_yb_rep_txt_evalu_rb);
        ratView(evaluaLayout,evaluateRB);

        evaluateBtn = new TextView(mContext); //提交评价
        evaluateBtn.setId(R.id.yd_yb_rep_txt_submit_evalu_btn);
        // The button's height comes from the index table, while its width wraps the text plus the
        // side padding set below.
        LinearLayout.LayoutParams evaluaBtnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,TrackingCodes.dpInPixels.get(32));
        evaluaBtnParams.topMargin = TrackingCodes.dpInPixels.get(8);
        evaluateBtn.setLayoutParams(evaluaBtnParams);
        evaluateBtn.setTextSize(14);
        evaluateBtn.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        evaluateBtn.setGravity(Gravity.CENTER);
        evaluateBtn.setText("提交评价");
        evaluateBtn.setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);
        evaluateBtn.setBackgroundResource(R.drawable.shape_round_f95b67_f12556_50);
        evaluaLayout.addView(evaluateBtn);
        return evaluaLayout;
    }

    /**
     * The field must be set before createView runs, because every builder reads mContext rather
     * than a parameter.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    /**
     * 问题列表
     * **/
    private void issueList(LinearLayout chatAiTextTvLlay){
        // Created hidden and added after the answer block, so it sits at the bottom of the column.
        // issueLay and issueRlv are public so a caller can fill and show them.
        issueLay = new LinearLayout(mContext); //问题清单
        issueLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams issueLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        issueLayParams.topMargin = TrackingCodes.dpInPixels.get(8);
        issueLay.setLayoutParams(issueLayParams);
        issueLay.setVisibility(GONE);
        chatAiTextTvLlay.addView(issueLay);

        TextView appraisalTitleTv = new TextView(mContext);
        LinearLayout.LayoutParams appraisalTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        appraisalTitleTv.setLayoutParams(appraisalTitleTvParams);
        appraisalTitleTv.setText("您还可以这样问");
        // The relative form puts the icon at the start edge, which is the left in left-to-right
        // layouts and the right in right-to-left ones.
        appraisalTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.yb_ai_issue_list_title_icon,0,0,0);
        // setCompoundDrawablePadding takes raw pixels, so this value of 6 is not converted from
        // dp.
        appraisalTitleTv.setCompoundDrawablePadding(6);
        appraisalTitleTv.setTextSize(10);
        issueLay.setGravity(Gravity.CENTER_VERTICAL);
        appraisalTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        issueLay.addView(appraisalTitleTv);

        // Vertical list with no adapter attached here. Overscroll is turned off so the list does
        // not show an edge effect inside the row.
        issueRlv = new RecyclerView(mContext);//问题清单
        LinearLayout.LayoutParams issueRlvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        issueRlv.setLayoutParams(issueRlvParams);
        issueRlv.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        issueRlv.setOverScrollMode(OVER_SCROLL_NEVER);
        issueLay.addView(issueRlv);
    }

    /**
     * 添加logo
     * **/
    private void logoLay(LinearLayout chatAiTextTvLlay){
        // Appends a new logo to the end of the given container, so it has to be called before that
        // container's other children are added if the logo is to come first.
        YDoctorAiLogoView yDoctorAiLogoView = new YDoctorAiLogoView(mContext);
        chatAiTextTvLlay.addView(yDoctorAiLogoView);
    }

    private void ratView(LinearLayout linearLayout, final RatingBar rb) {
        // Margins go to LayoutParamsUtils as floats, and only the top value, 15, is non-zero.
        LinearLayout.LayoutParams linearLayoutParams = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.0F, 15.0F, 0.0F, 0.0F);
        // A vertical wrapper stacks the stars above the status text.
        LinearLayout rLayout = new LinearLayout(mContext);
        rLayout.setOrientation(LinearLayout.VERTICAL);
        rLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(rLayout, linearLayoutParams);
        // The bar is made clickable and given its padding, star size and both drawables before
        // setView is called.
        rb.setClickable(true);
        rb.setGravity(Gravity.CENTER);
        rb.setStarPadding(TrackingCodes.dpInPixels.get(16));
        rb.setStarImageSize(TrackingCodes.dpInPixels.get(24));
        rb.setStarFillDrawable(R.mipmap.little_rating_on_red);
        rb.setStarEmptyDrawable(R.mipmap.little_rating_off_gray);
        rb.setView();
        LinearLayout.LayoutParams ratingParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        rLayout.addView(rb, ratingParams);
        // The status text is created empty and stored in evaluStateTv for the caller to fill in.
        evaluStateTv = new TextView(mContext);
        evaluStateTv.setId(R.id.yd_fb_hi_item_evalu_state_tv);
        LinearLayout.LayoutParams id_item_evalu_state_tv_params = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        id_item_evalu_state_tv_params.topMargin = TrackingCodes.dpInPixels.get(8);
        id_item_evalu_state_tv_params.gravity = Gravity.CENTER_HORIZONTAL;
        evaluStateTv.setLayoutParams(id_item_evalu_state_tv_params);
        // Unlike the one-argument calls elsewhere, this one names the sp unit explicitly.
        evaluStateTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        evaluStateTv.setTextColor(getResources().getColor(R.color.color_9a9a9a));
        rLayout.addView(evaluStateTv);
    }

    /**
     * 已评价
     * **/
    private LinearLayout yetEvaluateLay(){
        // Thank-you row: a square icon followed by grey text, centred in a horizontal line.
        LinearLayout evaluaLayout = new LinearLayout(mContext); //评价说明
        evaluaLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams evaluaLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        evaluaLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        evaluaLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        evaluaLayout.setLayoutParams(evaluaLayoutParams);
        evaluaLayout.setGravity(Gravity.CENTER);

        ImageView evaluaIcon = new ImageView(mContext);
        evaluaIcon.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(13)));
        evaluaIcon.setImageResource(R.mipmap.yb_ai_yet_evaluated_icon);
        evaluaLayout.addView(evaluaIcon);

        TextView evaluTv = new TextView(mContext); //评价
        LinearLayout.LayoutParams evaluTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);;
        evaluTvParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        evaluTv.setLayoutParams(evaluTvParams);
        evaluTv.setTextSize(12);
        evaluTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9a9a9a));
        evaluTv.setText("感谢您的评价");
        evaluaLayout.addView(evaluTv);
        return evaluaLayout;
    }

    /**
     * Fills the given vertical container with the whole answer body, from top to bottom: the
     * answer text, a divider, a course-loading image, a horizontal course list, the test card, the
     * action-icon row and the rating area. Everything except the text starts GONE, and the caller
     * reaches each part by its id. Each call builds a complete new set of these views.
     */
    public void chatAiTextTvLay(LinearLayout chatAiTextTvLlay) {
        TextView chatAiTextTv = new TextView(mContext);
        chatAiTextTv.setId(R.id.chat_ai_main_chat_ai_tv);
        chatAiTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        chatAiTextTv.setTextSize(16);
        // Making the answer selectable lets the user copy part of it with a long press.
        chatAiTextTv.setTextIsSelectable(true);
        // No extra spacing is added, only a 1.2 multiplier, so each line is 20% taller than the
        // font's default line height.
        chatAiTextTv.setLineSpacing(0,1.2f);
        chatAiTextTv.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        chatAiTextTvLlay.addView(chatAiTextTv);

        View courseLineView = new View(mContext);
        courseLineView.setId(R.id.chat_ai_main_chat_ai_course_line);
        // The divider is a 0.6 dp hairline spanning the full width, converted with
        // ScreenUtils2.dp2px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,0.6f));
        params.topMargin = TrackingCodes.dpInPixels.get(14);
        params.bottomMargin = TrackingCodes.dpInPixels.get(14);
        courseLineView.setLayoutParams(params);
        courseLineView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_eeeeee));
        courseLineView.setVisibility(View.GONE);
        chatAiTextTvLlay.addView(courseLineView);

        ImageView yetLeaveIv = new ImageView(mContext); //推荐课程加载
        yetLeaveIv.setId(R.id.yd_yb_cb_course_loading_iv);
        LinearLayout.LayoutParams yetLeaveIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(25));
        yetLeaveIvParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        yetLeaveIv.setLayoutParams(yetLeaveIvParams);
        yetLeaveIv.setVisibility(View.GONE);
        chatAiTextTvLlay.addView(yetLeaveIv);

        RecyclerView recommendCourseRv = new RecyclerView(mContext);
        recommendCourseRv.setId(R.id.chat_ai_main_chat_ai_course_rv);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        recommendCourseRv.setLayoutParams(layoutParams);
        // Horizontal list for the courses. As with the question list, no adapter is attached here.
        recommendCourseRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        recommendCourseRv.setOverScrollMode(OVER_SCROLL_NEVER);
        recommendCourseRv.setVisibility(View.GONE);
        chatAiTextTvLlay.addView(recommendCourseRv);

        //测评布局
        appraisalLayout(chatAiTextTvLlay);

        //点击布局
        RelativeLayout aiBotLlay = aiBottonBtnLay();
        chatAiTextTvLlay.addView(aiBotLlay);

       //提交评价
        RelativeLayout evaluaRl = new RelativeLayout(mContext);
        // Neither child added to this RelativeLayout has a placement rule, so both sit at its
        // top-left. Toggling their visibility switches between the rating form and the thank-you
        // row.
        evaluaRl.setId(R.id.yd_yb_rep_txt_parent_evalu_rl);
        LinearLayout.LayoutParams evaluaRlParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        evaluaRl.setLayoutParams(evaluaRlParams);
        // The whole rating area starts hidden. Inside it the form is visible and the thank-you row
        // is GONE, so showing evaluaRl alone shows the form.
        evaluaRl.setVisibility(GONE);
        chatAiTextTvLlay.addView(evaluaRl);

        LinearLayout evaluaLayout = evaluateLay();
        // The id is given here rather than inside evaluateLay, and callers use it to find the form
        // layout.
        evaluaLayout.setId(R.id.yd_yb_rep_txt_evalu_lay);
        evaluaRl.addView(evaluaLayout);

        LinearLayout yetEvaluate = yetEvaluateLay();
        yetEvaluate.setId(R.id.yd_yb_rep_txt_yet_evalu_lay);
        yetEvaluate.setVisibility(GONE);
        evaluaRl.addView(yetEvaluate);
    }
}
