/*
 * Builds one list row entirely in code: a horizontal strip that holds an optional left date column
 * and a content column. The content column holds a title, a time, text, a single picture, a
 * picture grid, a three-cell action row and a bottom divider. Both constructors create the outer
 * strip, add it to this RelativeLayout and then call init(). init() reads isShowLeft to decide
 * whether to build the left column through initLeft() before it builds the content column. Apart
 * from the public lineView, no field keeps the children; they carry resource ids, so code that
 * fills the row must look them up by id. The one-argument constructor never sets isShowLeft, so
 * its rows have no left column.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lzy.ninegrid.NineGridView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.DividerView;

import www.yishanxiang.R;

public class PassLoveListItem extends RelativeLayout {
    /**
     * Kept because init() and initLeft() build every child from it, so it must be assigned before
     * init() runs.
     */
    private Context context;
    private LinearLayout linearLayout;
    /**
     * Created only when isShowLeft is true, so it stays null in rows without the left column.
     */
    private LinearLayout leftLin;
    private LinearLayout contentLin;
    /**
     * The bottom divider is the only child held in a field; code holding the row can reach it
     * directly, while the other children are reached through their ids.
     */
    public DividerView lineView;
    /**
     * Read once, by init(); changing it after construction does not change the layout already
     * built.
     */
    private boolean isShowLeft;
    public PassLoveListItem(Context context) {
        super(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Padding goes on the left, top and right only; the space below the content comes from the
        // vertical padding of the action cells and from the divider.
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        // Set before init(), which builds every child from this field.
        this.context = context;
        addView(linearLayout);
        init();

    }

    private void init() {
        // The left column is added to the strip before the content column, so it sits to the left
        // of the content.
        if (isShowLeft){
            leftLin = new LinearLayout(context);
            leftLin.setOrientation(LinearLayout.VERTICAL);
            // Wrap width and match height make the column as wide as its labels and as tall as the
            // row; the right margin for 12 separates it from the content.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            params.rightMargin = TrackingCodes.dpInPixels.get(12);
            leftLin.setLayoutParams(params);
            leftLin.setGravity(Gravity.CENTER);
            linearLayout.addView(leftLin);
            initLeft();
        }

        contentLin = new LinearLayout(context);
        contentLin.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the content column take all the width left after the
        // optional left column and the outer padding.
        contentLin.setLayoutParams(new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        linearLayout.addView(contentLin);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setId(R.id.tv_pass_love_list_title);
        textView.setTextColor(ContextCompat.getColor(context,R.color.black));
        textView.setTextSize(18);
        contentLin.addView(textView);

        TextView textViewTime = new TextView(context);
        textViewTime.setId(R.id.tv_pass_love_list_time);
        textViewTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        textViewTime.setTextSize(12);
        textViewTime.setTextColor(ContextCompat.getColor(context,R.color.color_9a9a9a));
        textViewTime.setCompoundDrawablePadding(6);
        // The time text gets its icon on its left and is centred vertically against it;
        // setCompoundDrawablePadding takes pixels, so this 6 is not passed through dpInPixels as
        // the other spacings are.
        Drawable drawable = context.getDrawable(R.mipmap.pass_love_time);
        textViewTime.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        textViewTime.setGravity(Gravity.CENTER_VERTICAL);
        textViewTime.setPadding(0,TrackingCodes.dpInPixels.get(7),0,0);
        contentLin.addView(textViewTime);

        TextView textViewContent = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(7);
        textViewContent.setLayoutParams(layoutParams);
        textViewContent.setId(R.id.tv_pass_love_list_content);
        textViewContent.setTextColor(ContextCompat.getColor(context,R.color.color_565656));
        textViewContent.setTextSize(15);
        // Long text is cut to three lines, with an ellipsis at the end of the third.
        textViewContent.setMaxLines(3);
        textViewContent.setEllipsize(TextUtils.TruncateAt.END);
        contentLin.addView(textViewContent);

        ImageView singlePicView  = new ImageView(context);
        LinearLayout.LayoutParams layoutParamsPic = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsPic.topMargin = TrackingCodes.dpInPixels.get(6);
        singlePicView.setLayoutParams(layoutParamsPic);
        singlePicView.setId(R.id.image_circle_single_pic);
        singlePicView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts GONE, so it takes no space until something makes it visible.
        singlePicView.setVisibility(GONE);
        contentLin.addView(singlePicView);

        // The grid sits 10 below the text and, unlike the single picture, is not hidden here.
        NineGridView gridView  = new NineGridView(context);
        gridView.setId(R.id.ngv_pass_love_list);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,TrackingCodes.dpInPixels.get(10),0,0);
        gridView.setLayoutParams(layoutParams1);
        contentLin.addView(gridView);

        // Action row: its three cells each get zero width and weight 1, so each takes a third of
        // the row's width whatever the length of its label.
        LinearLayout lay1 = new LinearLayout(context);
        lay1.setOrientation(LinearLayout.HORIZONTAL);
        lay1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        contentLin.addView(lay1);

        LinearLayout lay2 = new LinearLayout(context);
        lay2.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lay2.setGravity(Gravity.CENTER);
        lay2.setOrientation(LinearLayout.HORIZONTAL);
        // The padding for 15 above and below the label sets the height of each action cell.
        lay2.setPadding(0, TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        TextView textViewShare = new TextView(context);
        textViewShare.setId(R.id.tv_pass_love_list_share);
        textViewShare.setTextSize(14);
        textViewShare.setTextColor(this.getResources().getColor(R.color.color_666666));
        textViewShare.setText(R.string.share);
        // Each action label gets its icon on its left, spaced by the dpInPixels value for 6.
        Drawable drawable1 = context.getDrawable(R.mipmap.passlove_share);
        textViewShare.setCompoundDrawablesWithIntrinsicBounds(drawable1,null,null,null);
        textViewShare.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        lay2.addView(textViewShare);
        lay1.addView(lay2);

        LinearLayout lay3 = new LinearLayout(context);
        lay3.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lay3.setGravity(Gravity.CENTER);
        lay3.setPadding(0, TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        lay3.setOrientation(LinearLayout.HORIZONTAL);
        TextView textViewComment = new TextView(context);
        textViewComment.setId(R.id.tv_pass_love_list_comment);
        textViewComment.setTextSize(14);
        textViewComment.setTextColor(this.getResources().getColor(R.color.color_666666));
        textViewComment.setText("11");
        Drawable drawable2 = context.getDrawable(R.mipmap.question_follow_commit);
        textViewComment.setCompoundDrawablesWithIntrinsicBounds(drawable2,null,null,null);
        textViewComment.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        lay3.addView(textViewComment);
        lay1.addView(lay3);

        LinearLayout lay4 = new LinearLayout(context);
        lay4.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
        lay4.setGravity(Gravity.CENTER);
        lay4.setPadding(0, TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        lay4.setOrientation(LinearLayout.HORIZONTAL);
        TextView textViewLove = new TextView(context);
        textViewLove.setId(R.id.tv_pass_love_list_like);
        textViewLove.setTextSize(14);
        textViewLove.setTextColor(this.getResources().getColor(R.color.color_666666));
        textViewLove.setText("11");
        Drawable drawable3 = context.getDrawable(R.mipmap.sc_star_unsel);
        textViewLove.setCompoundDrawablesWithIntrinsicBounds(drawable3,null,null,null);
        textViewLove.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        lay4.addView(textViewLove);
        lay1.addView(lay4);

        // Added last, so it spans the content column's width under the action row; its height is
        // the dpInPixels value for 1.
        lineView = new DividerView(context);
        lineView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(1)));
        lineView.setOrientation(LinearLayout.HORIZONTAL);
        contentLin.addView(lineView);


    }

    private void initLeft() {
        // Two labels stacked in the left column and centred by its gravity; both start as "0"
        // until they are set through their ids.
        TextView textView = new TextView(context);
        textView.setId(R.id.tv_sc_year);
        textView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView.setText("0");
        textView.setTextSize(13);
        textView.setTextColor(getResources().getColor(R.color.black_text));
        leftLin.addView(textView);

        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_sc_month);
        textView1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView1.setText("0");
        textView1.setTextSize(11);
        textView1.setTextColor(getResources().getColor(R.color.gray_light));
        leftLin.addView(textView1);

        DividerView dividerView = new DividerView(context);
        // Vertical divider whose width is dpInPixels.get(1), the same value used for the
        // bottom divider's height. It stretches to the column's height.
        dividerView.setLayoutParams(new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), LayoutParams.MATCH_PARENT));
        leftLin.addView(dividerView);
    }

    /**
     * Unlike the one-argument constructor, this one stores isShowLeft before calling init(); that
     * order is required because init() reads the flag to decide whether to build the left column.
     */
    public PassLoveListItem(Context context, boolean isShowLeft) {
        super(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15),0);
        linearLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(linearLayout);
        this.context = context;
        this.isShowLeft = isShowLeft;
        init();
    }
}
