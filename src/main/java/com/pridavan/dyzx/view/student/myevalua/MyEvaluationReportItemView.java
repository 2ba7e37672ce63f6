/*
 * Builds in code a rounded card for one evaluation report. The card holds a header row, then a
 * three-line description on a translucent background, then a vertical list container. The header
 * row has a bold title, a boxed 已测评 tag and a hidden group of three images. Every constructor
 * stores the context and then builds the whole tree, so all child views exist as soon as the
 * object is created and can be found by their resource ids. createEvaluaListLlay adds one row,
 * plus a divider unless it is the last, to a LinearLayout it is given, such as that list
 * container.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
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

public class MyEvaluationReportItemView extends RelativeLayout {

    /**
     * Context every child view is built with; init sets it before createView runs, because
     * createView reads it from its first line on.
     */
    private Context mContext;

    public MyEvaluationReportItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Adds a single child, the card, to this RelativeLayout and builds everything else inside it
     * in order: header row, description, list container.
     */
    private void createView() {
        // The card height follows the screen width at a fixed 1044:1400 ratio, not the content.
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives 1080 *
        // 1044 / 1400 = 805 px.
        int parentHeight = ScreenUtils2.getScreenWidth(mContext) * 1044 / 1400;
        //创建父布局
        RoundLinearLayout parentLlay = new RoundLinearLayout(mContext);
        parentLlay.setId(R.id.my_evaluation_parent_llay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setRectAdius(TrackingCodes.dpInPixels.get(5));//圆角
        parentLlay.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

        // Centers the three children inside the fixed card height, so spare height is split above
        // and below them rather than left at the bottom.
        parentLlay.setGravity(Gravity.CENTER);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(13), 0,
                TrackingCodes.dpInPixels.get(13), 0);
        // Full width with the computed fixed height; the margins keep neighbouring cards apart on
        // every side.
        LayoutParams parentLP = new LayoutParams(LayoutParams.MATCH_PARENT, parentHeight);
        parentLP.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(5));
        addView(parentLlay, parentLP);


        //创建第一行
        RelativeLayout mainLlay = new RelativeLayout(mContext);
        // The header row is a RelativeLayout so the image group can be pinned to its end while the
        // title column stays at the start.
        parentLlay.addView(mainLlay, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //创建标题
        LinearLayout titleLlay = new LinearLayout(mContext);
        titleLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams titleLlayLP = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16);
        mainLlay.addView(titleLlay, titleLlayLP);

        //标题
        TextView title = new TextView(mContext);
        // Title is limited to two lines, then cut with an ellipsis at the end.
        title.setId(R.id.my_evaluation_title_iv);
        title.setTextColor(mContext.getResources().getColor(R.color.white));
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextSize(16);
        title.setMaxLines(2);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setText("亲子关系40问");
        titleLlay.addView(title, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        //已测评
        TextView yiCeping = new TextView(mContext);
        // Badge under the title: the padding plus the framed background draw a small box around
        // 已测评, and a top margin of 13 separates it from the title.
        yiCeping.setId(R.id.my_evaluation_complete_iv);
        yiCeping.setTextColor(mContext.getResources().getColor(R.color.white));
        yiCeping.setTextSize(12);
        yiCeping.setText("已测评");
        yiCeping.setPadding(TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(2));
        yiCeping.setBackgroundResource(R.drawable.shape_white_frame_bg);
        titleLlay.addView(yiCeping, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 13, 0, 0));

        //书的堆积
        RelativeLayout bookRlly = new RelativeLayout(mContext);
        LayoutParams bookRllyLP = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                16);
        // Pins the image group to the end of the header row.
        bookRllyLP.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        // The image group starts hidden, so only the title column shows unless something makes it
        // visible.
        bookRlly.setVisibility(View.GONE);
        mainLlay.addView(bookRlly, bookRllyLP);

        ImageView book = new ImageView(mContext);
        book.setId(R.id.my_evaluation_book_iv);
        book.setImageResource(R.mipmap.my_eual_book);
        book.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams bookIvLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bookIvLP.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        // Refers to the triangle image by id although that view is added later; RelativeLayout
        // resolves rules by id at layout time, so the order of addView calls does not matter here.
        bookIvLP.addRule(RelativeLayout.ALIGN_TOP, R.id.my_evaluation_compress_iv);
        bookRlly.addView(book, bookIvLP);

        ImageView trianglesTop = new ImageView(mContext);
        trianglesTop.setId(R.id.my_evaluation_compress_iv);
        trianglesTop.setScaleType(ImageView.ScaleType.FIT_XY);
        trianglesTop.setImageResource(R.mipmap.my_eual_compress_icon);
        LayoutParams trianglesTopLP = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                8, 0, 0, 0);
        // Book, triangle and pen sit side by side in that order: the triangle follows the book
        // after a start margin of 8, and the pen follows the triangle with their bottoms aligned.
        trianglesTopLP.addRule(RelativeLayout.END_OF, R.id.my_evaluation_book_iv);
        bookRlly.addView(trianglesTop, trianglesTopLP);

        ImageView pen = new ImageView(mContext);
        pen.setId(R.id.my_evaluation_pen_iv);
        pen.setImageResource(R.mipmap.my_eual_pen_icon);
        pen.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams penLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        penLP.addRule(RelativeLayout.END_OF, R.id.my_evaluation_compress_iv);
        penLP.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.my_evaluation_compress_iv);
        bookRlly.addView(pen, penLP);

        //问题描述
        TextView childLearn = new TextView(mContext);
        childLearn.setId(R.id.my_evaluation_issue_iv);
        childLearn.setTextColor(mContext.getResources().getColor(R.color.white));
        childLearn.setTextSize(14);
        // Exactly three lines are reserved whatever the text length, so every card keeps the same
        // layout; longer text is cut with an ellipsis.
        childLearn.setLines(3);
        childLearn.setEllipsize(TextUtils.TruncateAt.END);
        childLearn.setGravity(Gravity.CENTER_VERTICAL);
        childLearn.setText("和孩子的沟通不顺畅，和孩子相处不愉快，总是发脾气，到底问题出在哪了？和孩子的沟通不顺畅怎么办？");
        childLearn.setBackgroundResource(R.drawable.shape_white_lucency_20_bg);
        childLearn.setPadding(TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9));
        parentLlay.addView(childLearn, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 17, 0, 0));

        //第二层
        LinearLayout evaluationList = new LinearLayout(mContext);
        // Vertical container that starts empty; createEvaluaListLlay can fill it when it is passed
        // in as mLLay.
        evaluationList.setId(R.id.my_evaluation_evaluation_list_btn);
        evaluationList.setOrientation(LinearLayout.VERTICAL);
        evaluationList.setBackgroundResource(R.drawable.shape_my_evaluation_list_bg);
        evaluationList.setPadding(TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(19),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(19));
        parentLlay.addView(evaluationList, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                0, 30, 0, 0));


    }

    /**
     * Shared by all four constructors: the context is stored first, then the tree is built.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * 列表条目
     * @param mLLay 父布局
     * @param index 条目位置
     * @param listSize 条目总数
     * @return 条目布局
     */
    public RelativeLayout createEvaluaListLlay(LinearLayout mLLay,int index,int listSize) {
        // The row is added to mLLay at once, before its children exist, and is also returned so
        // the caller can reach its children.
        RelativeLayout rLlay = new RelativeLayout(mContext);
        rLlay.setGravity(Gravity.CENTER_VERTICAL);
        mLLay.addView(rLlay, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //左侧
        ImageView iv = new ImageView(mContext);
        // Each call reuses the same child ids. That works because RelativeLayout rules only look
        // among the siblings inside this row, but a findViewById on mLLay returns only the first
        // match.
        iv.setId(R.id.my_evaluation_icon_iv);
        iv.setImageResource(R.mipmap.my_evalua_ev_iten_icon);
        iv.setPadding(0,TrackingCodes.dpInPixels.get(2),0,0);
        LayoutParams ivLP = LayoutParamsUtils.relativeLayoutParamsWithMargins(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 0, 6, 0
        );
        ivLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rLlay.addView(iv, ivLP);

        //文字
        TextView name = new TextView(mContext);
        name.setId(R.id.my_evaluation_content_tv);
        name.setTextColor(mContext.getResources().getColor(R.color.black_text));
        name.setTextSize(14);
        name.setText("2021年09月12日测评分析");
        name.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams nameLP = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameLP.addRule(RelativeLayout.END_OF, R.id.my_evaluation_icon_iv);
        // Bounded between the icon and the 查看 label, so a long text wraps instead of running under
        // the label.
        nameLP.addRule(RelativeLayout.START_OF, R.id.my_evaluation_look_tv);
        nameLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rLlay.addView(name, nameLP);
        //查看
        TextView look = new TextView(mContext);
        look.setId(R.id.my_evaluation_look_tv);
        look.setTextSize(12);
        look.setTextColor(mContext.getResources().getColor(R.color.color_b3b3b3));
        look.setText(R.string.my_evaluation_start_look_btn);
        look.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        look.setGravity(Gravity.CENTER_VERTICAL);
        // The arrow is drawn on the end side of the text using relative positions, so it flips in
        // right-to-left layouts.
        look.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0,
                R.mipmap.my_evalua_right_arrows_icon, 0);
        LayoutParams lookLP = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,5, 0, 0, 0);
        lookLP.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        lookLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rLlay.addView(look, lookLP);

        // A divider of height 1 follows every row except the last: with listSize 3, indexes 0 and
        // 1 get one and index 2 does not. It is appended to mLLay after the row, so rows must be
        // added in index order for the divider to fall between them.
        if (index != listSize -1) {
            View view = new View(mContext);
            view.setId(R.id.my_evaluation_line_v);
            view.setBackgroundResource(R.color.color_f2ebe7);
            mLLay.addView(view, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,1));
        }

        return rLlay;
    }

    /**
     * Used by XML inflation; like the other constructors it only passes the attributes to super
     * and builds the same tree.
     */
    public MyEvaluationReportItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationReportItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationReportItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
