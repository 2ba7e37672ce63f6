/*
 * Builds a single evaluation-question screen entirely in code: a white rounded card with a title,
 * a progress row, the question text, a description, a scrollable column of answer options and
 * previous/next buttons. Callers fill the public views and call selectItemView once per option.
 * Each option row is tagged with its option id, and a bean rebuilt from it is kept in
 * elqnDataList, so a tap is mapped back to that bean through getItemOrgiData and handed to the
 * registered listener together with the question type. removeAllAnswerViews clears both the rows
 * and that cache, while computeProgressBar and setBotBtnTextColor restyle the progress row and the
 * bottom buttons from the current index and total.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.EvaluateListQuestionNewBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationQuesClickListener;
import com.pridavan.dyzx.utils.NumberUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class MyEvaluationQuestionView extends RelativeLayout {

    /**
     * Null until setiMyEvaluationQuesClickListener is called; every click handler checks it first
     * and does nothing while it is still null.
     */
    private IMyEvaluationQuesClickListener iMyEvaluationQuesClickListener;
    /**
     * Set by init before createView runs, because createView and every later view-building method
     * use it to create views and read colours.
     */
    private Context mContext;


    /**
     * 标题
     */
    public TextView titleTv;
    /**
     * 测评进度
     */
    public ProgressBar progressBar;
    /**
     * 答题的结果
     */
    public TextView pbCountTv;
    /**
     * 题的类型标记
     */
    public TextView cornerMarkTv;
    /**
     * 题目内容
     */
    public TextView topicTv;
    /**
     * 评估描述
     */
    public TextView evaluateDescriptionTv;
    /**
     * 滚动条位置
     */
    public ImageView customScBar;
    /**
     * 答题条目布局
     **/
    public NestedScrollView answerNsv;
    /**
     * Only child of answerNsv, so whatever rows are added to it scroll inside answerRlay.
     */
    public LinearLayout answerLlay;
    /**
     * Holds leftBtnTv and rightBtnTv with weight 1 each, so two visible buttons split the width;
     * while leftBtnTv is GONE, rightBtnTv fills the row alone.
     */
    public LinearLayout bottomBtnLlay;
    /**
     * Starts GONE; only setBotBtnTextColor makes it visible and styles it.
     */
    public TextView leftBtnTv;
    public TextView rightBtnTv;


    /**
     * All three constructors end in init, so the full view tree exists whichever constructor
     * inflation or code uses.
     */
    public MyEvaluationQuestionView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationQuestionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationQuestionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    /**
     * Cache used to resolve option taps; null until the first cacheData call and set back to null
     * by removeAllAnswerViews.
     */
    private List<EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean> elqnDataList = null;

    /**
     * 初始化
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }


    /**
     * Builds the whole tree once; the public fields are assigned here, so they are only usable
     * after construction finishes.
     */
    private void createView() {
        setBackgroundResource(R.mipmap.evaluation_bg);

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        addView(relativeLayout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout topLayout = new LinearLayout(mContext);
        topLayout.setBackgroundResource(R.drawable.shape_round_white_12);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        // topLayout is the rounded white card, inset by the margins from the evaluation_bg
        // background set on this view.
        relativeLayout.addView(topLayout, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 16, 16, 16, 16));

        ImageView tagView = new ImageView(mContext);
        tagView.setImageResource(R.mipmap.evaluation_tag);
        // tagView is added after topLayout in the same RelativeLayout, so it is drawn on top of
        // the card's corner rather than beside it.
        relativeLayout.addView(tagView, LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 16, 16, 16));

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.my_evaluation_title_iv);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextSize(18);
        // Initial text only; titleTv is public, so the text can be replaced after construction.
        titleTv.setText("亲子关系系列");
        topLayout.addView(titleTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                24, 47, 24, 25));

        LinearLayout evaluationLlay = new LinearLayout(mContext);
        evaluationLlay.setId(R.id.evaluation_question_rlay);
        evaluationLlay.setGravity(Gravity.CENTER_VERTICAL);
        evaluationLlay.setOrientation(LinearLayout.HORIZONTAL);
        topLayout.addView(evaluationLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        TextView parentTypeTv = new TextView(mContext);
        parentTypeTv.setId(R.id.my_evaluation_parent_type_tv);
        parentTypeTv.setTextColor(mContext.getResources().getColor(R.color.color_999999));
        parentTypeTv.setTextSize(14);
        parentTypeTv.setText("测评进度");
        evaluationLlay.addView(parentTypeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                24, 0, 8, 0));

        // Passing progressBarStyleHorizontal as the style attribute gives a horizontal bar instead
        // of the default spinner.
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setId(R.id.evaluation_question_pb_tv);
        Drawable drawable = getResources().getDrawable(R.drawable.layer_list_progressbar_bg);
        progressBar.setProgressDrawable(drawable);
        // Initial value on the bar's default 0 to 100 scale; computeProgressBar later overwrites
        // it.
        progressBar.setProgress(60);
        LinearLayout.LayoutParams paramsPrentType = LayoutParamsUtils.linearLayoutParamsWithWeightGravity(LayoutParams.MATCH_PARENT, 5, 1, Gravity.CENTER_VERTICAL);
        evaluationLlay.addView(progressBar, paramsPrentType);

        pbCountTv = new TextView(mContext);
        pbCountTv.setId(R.id.evaluation_question_pbcount_tv);
        pbCountTv.setTextColor(mContext.getResources().getColor(R.color.black));
        pbCountTv.setTextSize(15);
        pbCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        pbCountTv.setText("1/40");
        LinearLayout.LayoutParams params = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8, 0, 24, 0);
        evaluationLlay.addView(pbCountTv, params);

        topicTv = new TextView(mContext);
        topicTv.setTextSize(16);
        topicTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        topicTv.setText("您是否当众批评孩子？");
        topLayout.addView(topicTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                24, 22, 24, 8));

        RelativeLayout zyztRlay = new RelativeLayout(mContext);
        topLayout.addView(zyztRlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        ImageView zyztIcon = new ImageView(mContext);
        zyztIcon.setId(View.generateViewId());
        zyztIcon.setImageResource(R.mipmap.evaluation_logo);
        zyztRlay.addView(zyztIcon, LayoutParamsUtils.relativeLayoutParamsWithRuleAndMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0, 0, 0, RelativeLayout.CENTER_HORIZONTAL));

        evaluateDescriptionTv = new TextView(mContext);
        // The id lets answerLayout be placed BELOW this view inside zyztRlay.
        evaluateDescriptionTv.setId(R.id.contentText);
        evaluateDescriptionTv.setTextSize(13);
        evaluateDescriptionTv.setTextColor(mContext.getResources().getColor(R.color.color_666666));
        evaluateDescriptionTv.setText("当众批评孩子非常的不好，孩子会越来越不好！");
        zyztRlay.addView(evaluateDescriptionTv, LayoutParamsUtils.relativeLayoutParamsWithRule(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                24, 22, 24, 0, RelativeLayout.BELOW, zyztIcon.getId()));

        LinearLayout answerLayout = new LinearLayout(mContext);
        answerLayout.setOrientation(LinearLayout.VERTICAL);
        // answerLayout sits below the description and stacks the scrolling option area above
        // bottomBtnLlay.
        zyztRlay.addView(answerLayout, LayoutParamsUtils.relativeLayoutParamsWithRulePair(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                RelativeLayout.BELOW, evaluateDescriptionTv.getId()));

        RelativeLayout answerRlay = new RelativeLayout(mContext);
        answerRlay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        answerRlay.setBackgroundResource(R.drawable.evalua_bottom_btn_bg_icon);
        // Padding values are read by index from TrackingCodes.dpInPixels. Every index
        // used here must exist in that list, or construction fails.
        answerRlay.setPadding(TrackingCodes.dpInPixels.get(28).intValue(), TrackingCodes.dpInPixels.get(43).intValue(), TrackingCodes.dpInPixels.get(28).intValue(), TrackingCodes.dpInPixels.get(46).intValue());
        // Height 0 with weight 1 lets answerRlay take the height answerLayout has left after
        // bottomBtnLlay is measured.
        answerLayout.addView(answerRlay, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(LayoutParams.MATCH_PARENT, 0,
                1, 0, -8, 0, 0));
        answerNsv = new NestedScrollView(mContext);
        // Turns off the overscroll glow so the custom customScBar image is the only scroll
        // indicator drawn.
        answerNsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        answerRlay.addView(answerNsv, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        customScBar = new ImageView(mContext);
        RelativeLayout.LayoutParams params1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, 40);
        // Aligned to the end edge of answerRlay and added after answerNsv, so the bar image is
        // drawn over the scroll content at the right.
        params1.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        params1.rightMargin = TrackingCodes.dpInPixels.get(3).intValue();
        customScBar.setBackgroundResource(R.drawable.scrollbar_vertical);
        answerRlay.addView(customScBar, params1);

        answerLlay = new LinearLayout(mContext);
        answerLlay.setOrientation(LinearLayout.VERTICAL);
        // NestedScrollView is a FrameLayout, so its child takes FrameLayout params; it accepts
        // only one direct child, which is why options go into answerLlay.
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        answerNsv.addView(answerLlay, params2);


        bottomBtnLlay = new LinearLayout(mContext);
        bottomBtnLlay.setOrientation(LinearLayout.HORIZONTAL);
        bottomBtnLlay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params_btn = LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                24, 0, 24, 28);
        answerLayout.addView(bottomBtnLlay, params_btn);

        leftBtnTv = new TextView(mContext);
        leftBtnTv.setId(R.id.evaluation_left_btn);
        leftBtnTv.setTextSize(15);
        leftBtnTv.setText(R.string.my_evaluation_previous_btn);
        leftBtnTv.setGravity(Gravity.CENTER);
        leftBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        leftBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(9).intValue(), 0, TrackingCodes.dpInPixels.get(9).intValue());
        LinearLayout.LayoutParams params_btnLeft = LayoutParamsUtils.linearLayoutParamsWithMargins(0, LayoutParams.WRAP_CONTENT, 8, 0, 8, 0);
        params_btnLeft.weight = 1;
        // The left button starts hidden, matching the first-question state that setBotBtnTextColor
        // applies when index is 1 or less.
        leftBtnTv.setVisibility(View.GONE);
        bottomBtnLlay.addView(leftBtnTv, params_btnLeft);

        rightBtnTv = new TextView(mContext);
        rightBtnTv.setId(R.id.evaluation_right_btn);
        rightBtnTv.setTextSize(15);
        rightBtnTv.setText(R.string.my_evaluation_next_btn);
        rightBtnTv.setGravity(Gravity.CENTER);
        rightBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(9).intValue(), 0, TrackingCodes.dpInPixels.get(9).intValue());
        LinearLayout.LayoutParams params_btnRegh = LayoutParamsUtils.linearLayoutParamsWithMargins(0, LayoutParams.WRAP_CONTENT, 8, 0, 8, 0);
        params_btnRegh.weight = 1;
        bottomBtnLlay.addView(rightBtnTv, params_btnRegh);

        // Must run last because setOnClick needs leftBtnTv and rightBtnTv to already exist; its
        // null guard would otherwise skip both listeners.
        setOnClick();

    }


    /**
     * 计算总答题的进度
     *
     * @param quesCount 当前已经答题的个数
     * @param quesLen   总个数
     */
    public void computeProgressBar(int quesCount, int quesLen) {
        // Also returns early if called before the views are built.
        if (pbCountTv == null || progressBar == null) return;
        // The NumberUtils result is cast to int, so any fractional part of the progress value is
        // dropped before setProgress.
        int division = (int) NumberUtils.divide(quesCount, NumberUtils.divide(quesLen, 100.0));
        progressBar.setProgress(division);
        String aa = quesCount + "/" + quesLen;
        // The "count/total" text goes through unitNmbText so the answered count is coloured; for 3
        // and 40 the text is "3/40" with "3" in color_eb4035.
        pbCountTv.setText(unitNmbText(aa));
    }


    /**
     * 根据字符串获得分割后的第一段字符串
     *
     * @param txt 要分割的字符串
     * @return 分割后的字符串
     */
    public String cutOutTxt(String txt) {
        // Returns null for null or empty input without calling split.
        if (TextUtils.isEmpty(txt)) return null;
        try {
            // StringUtils.split drops empty tokens, so "1.Yes" gives ["1", "Yes"] and ".5" gives
            // ["5"].
            String[] strings = StringUtils.split(txt, ".");
            if (strings == null) return null;
            // Input of only dots yields an empty array, so strings[0] throws; the catch below then
            // makes the method return null.
            return strings[0];
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * 选绑定Id实体类数据
     *
     * @param view view
     */
    private EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean getItemOrgiData(View view) {
        // No cache, an empty cache or a null view all mean the tap cannot be resolved, and the
        // caller skips the callback.
        if (view == null || elqnDataList == null || elqnDataList.size() == 0) return null;
        Object objectId = view.getTag();
        String id = "";
        // The tag was set from the option id in selectItemView; it is trimmed before comparison,
        // but the cached ids are compared as stored.
        if (objectId != null) id = objectId.toString().trim();
        // Linear scan in insertion order; if two options share an id, the first cached one is
        // returned.
        for (int i = 0; i < elqnDataList.size(); i++) {
            if (TextUtils.equals(id, elqnDataList.get(i).getId()))
                return elqnDataList.get(i);
        }
        return null;
    }


    /**
     * 删除所有Item条目View 并且清空数据
     */
    public void removeAllAnswerViews(LinearLayout layout) {
        // Clearing the rows and dropping the cache together keeps every row still on screen
        // matched by an entry in elqnDataList.
        if (layout == null) return;
        layout.removeAllViews();
        // The list is cleared before the reference is dropped, so any other holder of the same
        // list also sees it empty.
        if (elqnDataList != null) elqnDataList.clear();
        elqnDataList = null;
    }


    /**
     * 用于缓存Item条目数据
     *
     * @param itemsBean itemsBean
     */
    private void cacheData(EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean itemsBean) {
        // A null bean is not cached, although selectItemView has already called getId on it before
        // reaching this call.
        if (itemsBean == null) return;
        if (elqnDataList == null) {
            elqnDataList = new ArrayList<>();
        }
        // Stores a bean built from itemsBean through its constructor rather than the passed
        // reference itself, and that stored bean is what click callbacks receive.
        EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean bean = new EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean(itemsBean);
        elqnDataList.add(bean);
    }


    /**
     * 添加条目View
     *
     * @param aLayout      需要添加View的ViewGroup
     * @param itemIdx      索引
     * @param itemTxt      文本内容
     * @param itemsBean    选项数据
     * @param questionType 问题类型
     */
    public void selectItemView(LinearLayout aLayout, String itemIdx, String itemTxt, EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean itemsBean, int questionType) {
        // itemsBean must not be null, since its id is read for the row's tag before any check.
        LinearLayout outCountLayout = new LinearLayout(mContext);
        outCountLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The tag is the key getItemOrgiData later matches against the cached beans' ids.
        outCountLayout.setTag(itemsBean.getId());
        outCountLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        outCountLayout.setPadding(TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(8).intValue(), TrackingCodes.dpInPixels.get(16).intValue(), TrackingCodes.dpInPixels.get(8).intValue());
        aLayout.addView(outCountLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
                , 14, 8, 14, 8));

        TextView itemIndexTv = new TextView(mContext);
        itemIndexTv.setId(R.id.evaluation_item_index_tv);
        itemIndexTv.setTextSize(15);
        itemIndexTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        outCountLayout.addView(itemIndexTv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        TextView itemTxtTv = new TextView(mContext);
        itemTxtTv.setId(R.id.evaluation_item_tv);
        itemTxtTv.setTextSize(15);
        itemTxtTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        outCountLayout.addView(itemTxtTv, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, 0, 0, 0));


        itemIndexTv.setText(itemIdx );
        itemTxtTv.setText(itemTxt);

        // The row's initial look comes from the bean's check state, so re-adding options after a
        // selection shows the chosen one highlighted.
        setAnswerViewSelect(outCountLayout, itemIndexTv, itemTxtTv, itemsBean.isCheck());


        // Caching must happen for every row, or a tap on it would resolve to null and no callback
        // would fire.
        cacheData(itemsBean);
        outCountLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMyEvaluationQuesClickListener != null) {
                    EvaluateListQuestionNewBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean itemOrgiData = getItemOrgiData(v);
                    // No callback when the tapped row's id is not in the cache, for example after
                    // removeAllAnswerViews cleared it.
                    if (itemOrgiData == null) return;
                    // questionType is the value passed when this row was created, captured by the
                    // anonymous listener.
                    iMyEvaluationQuesClickListener.answerItemOnClickListener(v, itemOrgiData, questionType);
                }
            }
        });
    }

    /**
     * 设置问题Item背景
     *
     * @param layout       需要设置背景的布局
     * @param itemIndexTv  选项文本
     * @param itemTxtTv    选项内容文本
     * @param checked      选择状态
     */
    public void setAnswerViewSelect(LinearLayout layout, TextView itemIndexTv, TextView itemTxtTv, boolean checked) {
        // Public so a listener can restyle a row after a tap; nothing is changed if any argument
        // is null.
        if (layout == null || itemIndexTv == null || itemTxtTv == null) return;
        // Checked rows get the fce5e3 background with eb4035 text, unchecked rows the f6f8fa
        // background with 333333 text, the same look a new row gets.
        if (checked) {
            layout.setBackgroundResource(R.drawable.shape_round_fce5e3_4);
            itemIndexTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
            itemTxtTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
        } else {
            layout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
            itemIndexTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            itemTxtTv.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * index is treated as 1-based; for total 40, index 1 selects the first branch, 40 the last and
     * 20 the middle.
     */
    public void setBotBtnTextColor(int index, int total) {
        if (leftBtnTv == null || rightBtnTv == null) return;
        // First question: only the filled right button shows; this branch is checked first, so
        // index 1 with total 1 still counts as first.
        if (index <= 1) {
            rightBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
            rightBtnTv.setBackgroundResource(R.drawable.shape_round_eb4035_45);
            leftBtnTv.setVisibility(View.GONE);
            rightBtnTv.setVisibility(View.VISIBLE);
        } else {
            // Last question (index at or past total): the left button is filled and both show,
            // while the right button keeps whatever style it had before.
            if (index >= total) {
                leftBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
                leftBtnTv.setBackgroundResource(R.drawable.shape_round_eb4035_45);
                rightBtnTv.setVisibility(View.VISIBLE);
                leftBtnTv.setVisibility(View.VISIBLE);
            } else {
                // Middle question: outlined left button and filled right button, both visible.
                rightBtnTv.setVisibility(View.VISIBLE);
                leftBtnTv.setVisibility(View.VISIBLE);
                leftBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_eb4035));
                leftBtnTv.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
                rightBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
                rightBtnTv.setBackgroundResource(R.drawable.shape_round_eb4035_45);
            }
        }
    }

    /**
     * 设置字体颜色
     */
    public SpannableString unitNmbText(String str) {
        // Returns null for empty input and when split fails, so callers may pass null into
        // setText.
        if (TextUtils.isEmpty(str)) return null;
        try {
            String[] strings = StringUtils.split(str, "/");
            if (strings == null) return null;
            // Colours the part before the first "/", so "12/40" gets its first 2 characters
            // coloured.
            int length = strings[0].length();
            SpannableString spannableString = new SpannableString(str);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // end of the span.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spannableString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Can be set or replaced at any time; handlers read the field when a click happens, not when
     * they are attached.
     */
    public void setiMyEvaluationQuesClickListener(IMyEvaluationQuesClickListener iMyEvaluationQuesClickListener) {
        this.iMyEvaluationQuesClickListener = iMyEvaluationQuesClickListener;
    }

    /**
     * Both buttons call the same btnOnClickListener, so the listener tells previous from next by
     * the view's id.
     */
    private void setOnClick() {
        if (leftBtnTv == null || rightBtnTv == null) return;
        leftBtnTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMyEvaluationQuesClickListener != null)
                    iMyEvaluationQuesClickListener.btnOnClickListener(v);
            }
        });

        rightBtnTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMyEvaluationQuesClickListener != null)
                    iMyEvaluationQuesClickListener.btnOnClickListener(v);
            }
        });
    }

}
