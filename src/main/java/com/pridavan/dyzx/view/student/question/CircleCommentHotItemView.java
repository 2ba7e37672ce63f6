/*
 * Builds one hot-comment row in code: a vertical container with 3dp top and 5dp bottom padding
 * around one horizontal line. The line holds a 20dp icon, the comment text and an update label, in
 * that order. Callers fill contentTv and upDateTv through the public fields, and the icon image is
 * already set.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class CircleCommentHotItemView extends LinearLayout {
    private Context context;
  public LinearLayout linearLayout;
  public LinearLayout layout;
  public ImageView iconIv;
  public TextView contentTv;
  public TextView upDateTv;

    public CircleCommentHotItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Sets up the outer vertical container first and then adds the row, so the padding applies
     * around the whole line.
     */
    private void init(){
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(llp);
        setPadding(0,dpInPixels.get(3),0,dpInPixels.get(5));

        itemView();

    }

    private void itemView(){
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams ll= new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(ll);
        // CENTER_VERTICAL gravity lines up the 20dp icon and the two text views on the row's
        // vertical middle, whatever the text height.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        addView(layout);

        iconIv = new ImageView(context);
        iconIv.setId(R.id.iv_comment_hot_icon);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(dpInPixels.get(20),dpInPixels.get(20));
        iconIv.setLayoutParams(llp);
        iconIv.setImageResource(R.mipmap.circle_comment_hot_icon);
        layout.addView(iconIv);

        contentTv = new TextView(context);
        contentTv.setId(R.id.tv_comment_hot);
        // A width of 0 with weight 1 gives the comment text all the width the icon and the update
        // label leave. Long comments wrap onto more lines instead of pushing the label off the
        // row.
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin =dpInPixels.get(2);
        // Both text views get the same 2dp top margin, which moves them down together relative to
        // the centered icon.
        linearParams.topMargin = dpInPixels.get(2);
        linearParams.weight = 1;
        contentTv.setLayoutParams(linearParams);
        contentTv.setTextSize(12);
        contentTv.setTextColor(context.getResources().getColor(R.color.color_363636));
        layout.addView(contentTv);


        upDateTv = new TextView(context);
        upDateTv.setId(R.id.tv_comment_hot_update);
        // WRAP_CONTENT keeps the update label at its natural width, so it never shrinks and the
        // weighted comment text absorbs every change in row width.
        LinearLayout.LayoutParams upParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        upParams.leftMargin =dpInPixels.get(8);
        upParams.topMargin = dpInPixels.get(2);
        upDateTv.setLayoutParams(upParams);
        upDateTv.setTextSize(12);
        upDateTv.setTextColor(context.getResources().getColor(R.color.color_fe4e50));
        layout.addView(upDateTv);
    }
}
