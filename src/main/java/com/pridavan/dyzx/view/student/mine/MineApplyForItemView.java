/*
 * Builds a rounded white card in code for one application record: a bold title of at most two
 * lines, then three label-and-value rows and a multi-line reason row. All four constructors store
 * the context and call initView(), which sets the card's margins, padding and background and then
 * appends the rows in order through contentItemView() and contentItemMulineView(). Value views are
 * left empty, and each gets a resource id passed in by initView(), so binding code finds them with
 * findViewById and fills them. Each single-line row also has a hidden image with its own id.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.PackUpUnfoidNewOneTextView;

import www.yishanxiang.R;

public class MineApplyForItemView  extends LinearLayout {
    public MineApplyForItemView(Context context) {
        super(context);
        // The context is stored before initView() because both helper methods build every child
        // with this field.
        this.context = context;
        initView();
    }
    private Context context;

    public MineApplyForItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MineApplyForItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public MineApplyForItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Appends one row to this card: a grey label, then a value TextView with the given id that
     * takes the width left after the label. Last comes an ImageView with the given id that starts
     * GONE and takes no space until it is made visible.
     */
    private void contentItemView(String name, int tvId, int ivId){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_898989));
        textView.setTextSize(14);
        textView.setText(name);
        linearLayout.addView(textView);

        TextView textView1 = new TextView(context);
        textView1.setId(tvId);
        // Zero width plus weight 1 lets the value fill the gap between the label and the image. A
        // long value wraps inside that width instead of pushing the image off the row.
        LayoutParams layoutParams1 = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        layoutParams1.weight = 1;
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(6);
        textView1.setLayoutParams(layoutParams1);
        textView1.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView1.setTextSize(14);
        linearLayout.addView(textView1);

        ImageView imageView = new ImageView(context);
        imageView.setId(ivId);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(layoutParams2);
        // GONE rather than INVISIBLE, so an unused image adds no width and the value runs to the
        // row's end.
        imageView.setVisibility(GONE);
        linearLayout.addView(imageView);
    }

    /**
     * Like contentItemView() but for long text: the value is a PackUpUnfoidNewOneTextView spanning
     * the rest of the row, and there is no image.
     */
    private void contentItemMulineView(String name, int tvId){
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        // TOP alignment keeps the label level with the first line of the value when the value
        // spans several lines; the single-line rows centre vertically instead.
        linearLayout.setGravity(Gravity.TOP);
        linearLayout.setLayoutParams(layoutParams);
        addView(linearLayout);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_898989));
        textView.setTextSize(14);
        textView.setText(name);
        linearLayout.addView(textView);

        PackUpUnfoidNewOneTextView textView1 = new PackUpUnfoidNewOneTextView(context,true);
        textView1.setId(tvId);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        textView1.setLayoutParams(layoutParams1);
        textView1.setTextColor(ContextCompat.getColor(context,R.color.black));
        // Text size is set on the widget's contentTv field, not on the widget itself.
        textView1.contentTv.setTextSize(14);
        linearLayout.addView(textView1);

    }

    private void initView() {
        // Margins come from TrackingCodes.dpInPixels for 16, 15, 16 and 1. Stacked cards therefore
        // keep their gap mainly above each card, with almost none below.
        LayoutParams thisLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        thisLayoutParams.setMargins(
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(1)
        );
        setLayoutParams(thisLayoutParams);
        setBackgroundResource(R.drawable.shape_round_ffffff_8);
        setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16)
        );
        setOrientation(VERTICAL);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_mine_homework_title);
        textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        addView(textView);

        // This empty view of fixed height works as a gap between the title and the first row.
        View view = new View(context);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(8)));
        addView(view);

        // Rows appear in call order. Each status image gets a different id, because findViewById
        // on the card would return only the first match if two rows shared one.
        contentItemView("开课时间：",R.id.apply_for_start_course_time_tv,R.id.apply_for_status_iv);

        contentItemView("课程类型：",R.id.apply_for_course_type_tv,R.id.apply_for_status_iv1);

        // The label is padded with two full-width spaces so it spans as many characters as the
        // four-character labels around it, which keeps the values aligned.
        contentItemView("　　岗位：",R.id.apply_for_post_tv,R.id.apply_for_status_iv2);

        contentItemMulineView("申请理由：",R.id.apply_for_reason_tv);

    }
}
