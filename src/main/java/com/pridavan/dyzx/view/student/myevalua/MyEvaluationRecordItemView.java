/*
 * Builds one list card entirely in code. The card is a rounded box whose height follows the screen
 * width. It holds a title with a tag below it, a hidden row of three images, a fixed three-line
 * text block and an empty vertical container for rows. Every constructor runs init, which stores
 * the context and then calls createView, so the whole tree exists once the object is made, whether
 * it is created in code or inflated from XML. Callers fill the container by calling evaluaListLlay
 * once per row, passing the container, the row index and the row count; the index and count decide
 * where separator lines go.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundLinearLayout;

import www.yishanxiang.R;

public class MyEvaluationRecordItemView extends RelativeLayout {

    /**
     * Set by init before anything is built; createView and evaluaListLlay pass it to every view
     * they create and use it for color lookups.
     */
    private Context mContext;

    public MyEvaluationRecordItemView(Context context) {
        super(context);
        init(context);
    }


    /**通过代码创建*/
    private void createView(){

        // The card height is derived from what ScreenUtils2.getScreenWidth returns, scaled by
        // 1044/1400 in integer math. Multiplying before dividing keeps precision: a width of 1080
        // gives 1080 * 1044 = 1127520, and 1127520 / 1400 = 805 after truncation. The height is
        // computed once, at construction.
        int itemHeight = ScreenUtils2.getScreenWidth(mContext) * 1044 / 1400;

        // Outer rounded box. Its vertical orientation stacks the header row, the text block and
        // the row container in the order they are added below.
        RoundLinearLayout myEvaluationParentLlay = new RoundLinearLayout(mContext);
        myEvaluationParentLlay.setId(R.id.my_evaluation_parent_llay);
        myEvaluationParentLlay.setOrientation(LinearLayout.VERTICAL);
        myEvaluationParentLlay.setRectAdius(TrackingCodes.dpInPixels.get(5));
        myEvaluationParentLlay.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        myEvaluationParentLlay.setGravity(Gravity.CENTER);
        myEvaluationParentLlay.setPadding(TrackingCodes.dpInPixels.get(13), 0, TrackingCodes.dpInPixels.get(13), 0);
        // The fixed itemHeight means content taller than that does not enlarge the card. The
        // margins space neighbouring cards apart.
        LayoutParams myEvaluationParentParams = new LayoutParams(LayoutParams.MATCH_PARENT, itemHeight);
        myEvaluationParentParams.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        addView(myEvaluationParentLlay, myEvaluationParentParams);

        // Header row. The text column and the image group sit side by side in this RelativeLayout,
        // which is only as tall as its content.
        RelativeLayout llay = new RelativeLayout(mContext);
        myEvaluationParentLlay.addView(llay, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        {
            LinearLayout allTxtLlay = new LinearLayout(mContext);
            allTxtLlay.setOrientation(LinearLayout.VERTICAL);
            llay.addView(allTxtLlay, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16));
            {
                //标题
                TextView titleIv = new TextView(mContext);
                titleIv.setId(R.id.my_evaluation_title_iv);
                titleIv.setTextColor(mContext.getResources().getColor(R.color.white));
                titleIv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                titleIv.setTextSize(16);
                titleIv.setMaxLines(2);
                titleIv.setEllipsize(TextUtils.TruncateAt.END);
                titleIv.setText("亲子关系40问");
                allTxtLlay.addView(titleIv, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

                TextView completeIv = new TextView(mContext);
                completeIv.setId(R.id.my_evaluation_complete_iv);
                completeIv.setTextColor(mContext.getResources().getColor(R.color.white));
                completeIv.setTextSize(12);
                completeIv.setText("已测评");
                completeIv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
                completeIv.setBackgroundResource(R.drawable.shape_white_frame_bg);
                // The tag takes its padding and framed background from above, so it reads as a
                // small outlined label under the title.
                allTxtLlay.addView(completeIv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 13f, 0, 0));
            }

            // Image group anchored to the end of the header row. It starts GONE, so it takes no
            // space until a caller makes it visible.
            RelativeLayout allImageLlay = new RelativeLayout(mContext);
            LayoutParams llay2Params = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16);
            llay2Params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);                                // 父控件尾部对齐
            allImageLlay.setVisibility(View.GONE);
            llay.addView(allImageLlay, llay2Params);
            {
                ImageView bookIm = new ImageView(mContext);
                bookIm.setId(R.id.my_evaluation_book_iv);
                bookIm.setImageResource(R.mipmap.my_eual_book);
                bookIm.setScaleType(ImageView.ScaleType.FIT_XY);
                LayoutParams bookImParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                bookImParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);                                // 父控件左对齐
                // This rule refers to the compress image, which is added after this view.
                // RelativeLayout resolves sibling ids at layout time, so adding order does not
                // matter, only that both views are children of allImageLlay.
                bookImParams.addRule(RelativeLayout.ALIGN_TOP, R.id.my_evaluation_compress_iv);
                allImageLlay.addView(bookIm, bookImParams);

                ImageView compressIm = new ImageView(mContext);
                compressIm.setId(R.id.my_evaluation_compress_iv);
                compressIm.setScaleType(ImageView.ScaleType.FIT_XY);
                compressIm.setImageResource(R.mipmap.my_eual_compress_icon);
                LayoutParams compressImParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0);
                // The book and compress images refer to each other, but on different axes: the
                // book aligns vertically to the compress image, and the compress image sits
                // horizontally after the book. RelativeLayout resolves the two axes separately, so
                // both rules resolve.
                compressImParams.addRule(RelativeLayout.END_OF, R.id.my_evaluation_book_iv);
                allImageLlay.addView(compressIm, compressImParams);

                ImageView penIm = new ImageView(mContext);
                penIm.setId(R.id.my_evaluation_pen_iv);
                penIm.setImageResource(R.mipmap.my_eual_pen_icon);
                penIm.setScaleType(ImageView.ScaleType.FIT_XY);
                LayoutParams penImParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // The pen sits after the compress image and shares its bottom edge, so the three
                // images form one row around the middle picture.
                penImParams.addRule(RelativeLayout.END_OF, R.id.my_evaluation_compress_iv);
                penImParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.my_evaluation_compress_iv);
                allImageLlay.addView(penIm, penImParams);
            }
        }

        // 测评问题
        TextView issueIv = new TextView(mContext);
        issueIv.setId(R.id.my_evaluation_issue_iv);
        issueIv.setTextColor(mContext.getResources().getColor(R.color.white));
        issueIv.setTextSize(14);
        // setLines fixes the height at exactly three lines. Shorter text leaves blank space, and
        // longer text is cut with an ellipsis at the end, so every card keeps the same layout.
        issueIv.setLines(3);
        issueIv.setEllipsize(TextUtils.TruncateAt.END);
        issueIv.setGravity(Gravity.CENTER_VERTICAL);
        issueIv.setText("和孩子的沟通不顺畅，和孩子相处不愉快，总是发脾气，到底问题出在哪了？和孩子的沟通不顺畅怎么办？");
        issueIv.setBackgroundResource(R.drawable.shape_white_lucency_20_bg);
        issueIv.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        myEvaluationParentLlay.addView(issueIv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 17f, 0, 0));

        // 测评列表
        LinearLayout evaluationListBtn = new LinearLayout(mContext);
        evaluationListBtn.setId(R.id.my_evaluation_evaluation_list_btn);
        evaluationListBtn.setOrientation(LinearLayout.VERTICAL);
        evaluationListBtn.setBackgroundResource(R.drawable.shape_my_evaluation_list_bg);
        evaluationListBtn.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(19), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(19));
        myEvaluationParentLlay.addView(evaluationListBtn, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 30, 0, 0));
    }

    /**
     * mContext must be assigned before createView, because every view built there is created with
     * it; swapping the two lines would hand null to each view constructor.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }

    /**
     * Appends one row to the given container and returns it so the caller can fill its text or
     * attach a click handler. The row has an icon at the start, a text after it and a label with
     * an arrow at the end. A separator follows unless position is the last index, so rows passed
     * in order from 0 to size - 1 get separators only between them.
     */
    public RelativeLayout evaluaListLlay(LinearLayout evaluationListBtn, int position, int size) {
        RelativeLayout parentLlay = new RelativeLayout(mContext);
        parentLlay.setGravity(Gravity.CENTER_VERTICAL);
        evaluationListBtn.addView(parentLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        {
            // 测评列表图标
            ImageView eonIconIv = new ImageView(mContext);
            // Every row reuses the same ids. The rules below only resolve among siblings inside
            // this one row, so this works, but findViewById on the whole card returns only the
            // first row's view.
            eonIconIv.setId(R.id.my_evaluation_icon_iv);
            eonIconIv.setImageResource(R.mipmap.my_evalua_ev_iten_icon);
            eonIconIv.setPadding(0, TrackingCodes.dpInPixels.get(2), 0, 0);
            LayoutParams eonIconIvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 0, 6, 0);
            eonIconIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            parentLlay.addView(eonIconIv, eonIconIvParams);

            // 测评列表内容
            TextView eonTimIv = new TextView(mContext);
            eonTimIv.setId(R.id.my_evaluation_content_tv);
            eonTimIv.setTextColor(mContext.getResources().getColor(R.color.black_text));
            eonTimIv.setTextSize(14);
            eonTimIv.setText("2021年09月12日测评分析");
            eonTimIv.setGravity(Gravity.CENTER_VERTICAL);
            LayoutParams eonTimIvParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            eonTimIvParams.addRule(RelativeLayout.END_OF, R.id.my_evaluation_icon_iv);
            // Bounded on both sides, the text takes the space between the icon and the label
            // instead of running under the label. The label's id is added after this view, which
            // RelativeLayout allows.
            eonTimIvParams.addRule(RelativeLayout.START_OF, R.id.my_evaluation_look_tv);
            eonTimIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            parentLlay.addView(eonTimIv, eonTimIvParams);

            // 开始查看
            TextView lookTv = new TextView(mContext);
            lookTv.setId(R.id.my_evaluation_look_tv);
            lookTv.setTextSize(12);
            lookTv.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
            lookTv.setText(R.string.my_evaluation_start_look_btn);
            lookTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            lookTv.setGravity(Gravity.CENTER_VERTICAL);
            // The relative variant places the arrow on the end side of the label text in both
            // left-to-right and right-to-left layouts.
            lookTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.my_evalua_right_arrows_icon,0);
            LayoutParams lookTvParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 5, 0, 0, 0);
            lookTvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);                                // 父控件尾部对齐
            lookTvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            parentLlay.addView(lookTv, lookTvParams);

            // 分割线
            if (position != size-1) {
                View lineV = new View(mContext);
                lineV.setId(R.id.my_evaluation_line_v);
                lineV.setBackgroundResource(R.color.color_f2ebe7);
                evaluationListBtn.addView(lineV, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }

        return parentLlay;
    }

    /**
     * Constructor used when inflating from XML; like the other constructors, it builds the full
     * tree through init.
     */
    public MyEvaluationRecordItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationRecordItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationRecordItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
