/*
 * Builds one selectable issue row entirely in code. The outer RelativeLayout holds an inner
 * RelativeLayout, which holds a padded vertical column, which holds a rounded horizontal card. The
 * card's left column stacks a plain title and a hidden multi-line input, and its right end holds
 * an image. Every constructor stores the context and runs createView, which calls chapterLay.
 * chapterLay assigns the public view fields, so an adapter can fill the title, set the image and
 * show the input after construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LearnTaskIssuesListItemView extends RelativeLayout {


    /**
     * Sits at the card's right end. No drawable is set here, so it stays empty until a caller
     * provides one.
     */
    public ImageView selectedIv;

    /**
     * Saved before createView, since every child view is created from it.
     */
    private Context context;

    public RelativeLayout expectLlay;
    public TextView expectTitleTv;

    /**
     * A horizontal LinearLayout despite its name. It is the card that holds the text column
     * followed by selectedIv.
     */
    public LinearLayout mainRelativeLayout;

    public TextView courseTitleTv;

    /**
     * Hidden at creation, and takes no room in the card until a caller sets it visible.
     */
    public EditText editText;

    /**
     * Each of the three constructors stores the context and then builds the same view tree, so XML
     * inflation and direct construction give the same row.
     */
    public LearnTaskIssuesListItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public LearnTaskIssuesListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public LearnTaskIssuesListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }


    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        // MATCH_PARENT width and WRAP_CONTENT height. If a parent adds this view with its own
        // params, those replace these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout bottomRelativeLayout = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The BELOW anchor R.id.excm_plan_list_stage_title_tv is not set on any view created in
        // this class. RelativeLayout skips rules whose anchor is not a child, so this block sits
        // at the top unless a sibling with that id is added.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        bottomRelativeLayout.setLayoutParams(layoutParams);
        addView(bottomRelativeLayout);


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Key 14 of TrackingCodes.dpSizes pads the left, top and right, and key 0 pads the bottom.
        // This padding sets the gap between the card and the row's edges.
        linearLayout.setPadding(TrackingCodes.dpSizes.get(14), TrackingCodes.dpSizes.get(14), TrackingCodes.dpSizes.get(14), TrackingCodes.dpSizes.get(0));
        bottomRelativeLayout.addView(linearLayout);

        // Only chapterLay runs here, making the card this column's single child.
        chapterLay(linearLayout);
    }


    private void chapterLay(LinearLayout linearLayout) {
        mainRelativeLayout = new LinearLayout(context);
        // The sole id inside the card's tree, so a lookup by this id returns this LinearLayout.
        mainRelativeLayout.setId(R.id.excm_plan_selected_iv);
        mainRelativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The card uses the same rounded background as the input field below.
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6efshape_10);
        mainRelativeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // RelativeLayout params handed to a LinearLayout parent. LinearLayout converts them on
        // addView, and the MATCH_PARENT width and WRAP_CONTENT height survive.
        android.widget.RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mainRelativeLayout.setLayoutParams(params);

        linearLayout.addView(mainRelativeLayout);

        LinearLayout toCard = new LinearLayout(context);

        toCard.setGravity(Gravity.CENTER_VERTICAL);
        toCard.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 lets the column take the width that remains after selectedIv
        // and the margins. For example, on a 360-wide card with a 44-wide image and a 10 left
        // margin, the column receives 306.
        params1.weight = 1;
        params1.topMargin = TrackingCodes.dpSizes.get(10);
        params1.bottomMargin = TrackingCodes.dpSizes.get(10);

        // There is no right margin, because selectedIv's padding already separates it from the
        // text.
        params1.leftMargin = TrackingCodes.dpSizes.get(10);
        toCard.setLayoutParams(params1);
        toCard.setGravity(Gravity.CENTER_VERTICAL);
        mainRelativeLayout.addView(toCard);


        // Title in regular weight, with no text set here, so callers must fill it.
        courseTitleTv = new TextView(context);
        courseTitleTv.setTextSize(14);
        LinearLayout.LayoutParams lbls = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTitleTv.setLayoutParams(lbls);
        courseTitleTv.setTextColor(getResources().getColor(R.color.black));
        toCard.addView(courseTitleTv);

        editText = new EditText(context);
        editText.setVisibility(GONE);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpSizes.get(10);
        params2.bottomMargin = TrackingCodes.dpSizes.get(10);
        editText.setLayoutParams(params2);
        // The 12 is converted to pixels and back to sp through ScreenUtils2 before setTextSize,
        // which treats its argument as sp.
        editText.setTextSize(ScreenUtils2.px2sp(context, (ScreenUtils2.dp2px(context, 12))));
        editText.setTextColor(context.getResources().getColor(R.color.black));
        editText.setHintTextColor(context.getResources().getColor(R.color.black));
        // At least three lines high, and TOP gravity starts text at the top edge rather than the
        // middle.
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP);
        editText.setHint("请输入其他深层次原因");
        // Each line's height is multiplied by 1.1, and 1 pixel is added on top.
        editText.setLineSpacing(1, 1.1f);
        editText.setBackgroundResource(R.drawable.shape_round_fff6efshape_10);
        // The multi-line flag is what lets the field wrap and accept line breaks. Without it,
        // input stays on a single line.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10));
        toCard.addView(editText);

        selectedIv = new ImageView(context);
        LinearLayout.LayoutParams imgeVh = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Padding of 10 on each side enlarges the view to the image size plus 20 in both
        // directions, which widens the touch target.
        selectedIv.setPadding(TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10), TrackingCodes.dpSizes.get(10));
        selectedIv.setLayoutParams(imgeVh);

        // Added after the text column, so it ends up at the right end of the horizontal card.
        mainRelativeLayout.addView(selectedIv);


    }

    /**
     * Appends a rounded panel to linearLayout: a header with an empty bold title and a "练习" badge,
     * then a white rounded note with fixed text. No views are kept in fields, so nothing here can
     * be changed after it returns.
     */
    private void practiceLay(LinearLayout linearLayout) {
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpSizes.get(10);
        linearLayout2.setLayoutParams(params);
        linearLayout.addView(linearLayout2);


        RelativeLayout relativeLayout = new RelativeLayout(context);
        android.widget.RelativeLayout.LayoutParams params2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 10 and side margins of 5 inset the header within the panel background.
        params2.topMargin = TrackingCodes.dpSizes.get(10);
        params2.leftMargin = TrackingCodes.dpSizes.get(5);
        params2.rightMargin = TrackingCodes.dpSizes.get(5);
        relativeLayout.setLayoutParams(params2);
        linearLayout2.addView(relativeLayout);

        //标题
        TextView textView7 = new TextView(context);
        // LinearLayout params on a RelativeLayout child. The RelativeLayout converts them when
        // adding, and only width and height remain.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView7.setLayoutParams(params7);
        textView7.setTextSize(14);
        textView7.setTypeface(Typeface.DEFAULT_BOLD);
        textView7.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        relativeLayout.addView(textView7);


        TextView textView2 = new TextView(context);
        LinearLayout.LayoutParams params25 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView2.setLayoutParams(params25);
        textView2.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        textView2.setText("练习");
        // Padding of 6 on the sides and 1 above and below keeps the badge a tight pill around its
        // label.
        textView2.setPadding(TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(1), TrackingCodes.dpSizes.get(6), TrackingCodes.dpSizes.get(1));
        textView2.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        textView2.setTextSize(14);
        relativeLayout.addView(textView2);

        RelativeLayout relativeLayout3 = new RelativeLayout(context);
        android.widget.RelativeLayout.LayoutParams params3 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A bottom margin of 10 leaves room under the note, and the top margin of 5 separates it
        // from the header.
        params3.bottomMargin = TrackingCodes.dpSizes.get(10);
        params3.leftMargin = TrackingCodes.dpSizes.get(5);
        params3.rightMargin = TrackingCodes.dpSizes.get(5);
        params3.topMargin = TrackingCodes.dpSizes.get(5);
        relativeLayout3.setLayoutParams(params3);
        linearLayout2.addView(relativeLayout3);

        TextView textView3 = new TextView(context);
        textView3.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams params35 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params35.topMargin = TrackingCodes.dpSizes.get(10);
        textView3.setLayoutParams(params35);
        textView3.setPadding(TrackingCodes.dpSizes.get(8), TrackingCodes.dpSizes.get(15), TrackingCodes.dpSizes.get(8), TrackingCodes.dpSizes.get(10));
        // Fixed wording, identical on every panel built here.
        textView3.setText("您会发现自己原来非常优秀，自身能量会快速提升。");

        textView3.setTextSize(12);
        textView3.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        relativeLayout3.addView(textView3);

    }
}
