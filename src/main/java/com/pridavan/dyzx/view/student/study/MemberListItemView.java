/*
 * Builds, entirely in code, a fixed-size card for one list entry and a narrow alternate tile, and
 * exposes the inner text and image views as public fields for the caller to fill. The constructor
 * lays out normalFrameLayout: a rounded info panel with a title, two dot-led detail rows and a
 * coloured status block on the right holding a fixed label, plus a short line at the top right and
 * a line-and-dot decoration at the top left. allFrameLayout gets its contents from initAlllayout.
 * setStyle later recolours these same views for a list position, so it depends on the constructor
 * having created every field first.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

/**
 * Every public view field is assigned once in the constructor and never replaced, so callers and
 * setStyle can keep references to them.
 */
public class MemberListItemView extends FrameLayout {
  /**
   * The full entry card. Its width comes from dpToPxCeil(222), and its height wraps the content
   * added at the end of the constructor.
   */
  public FrameLayout normalFrameLayout;
  /**
   * The alternate tile built by initAlllayout. It is added after normalFrameLayout with no
   * gravity, so both sit at the top-left and this one draws on top whenever both are visible.
   */
  public FrameLayout allFrameLayout;
  public TextView tvTitle;
  public TextView tvPerson;
  public TextView tvTime;
  public ImageView blueImg;
  public ImageView redImg;
  /**
   * The status block at the right end of mainLayout. setStyle swaps only its background; its
   * children stay as built.
   */
  public FrameLayout rightBgLayout;
  public ImageView whiteImgPoint;
  public TextView tvSignUpState;
  /**
   * A short bar pinned by right gravity to the right edge of normalFrameLayout, outside
   * mainLayout.
   */
  public View rightRedLineView;
  /**
   * A line-then-dot decoration left at the top-left of normalFrameLayout, because its params carry
   * no gravity.
   */
  public LinearLayout leftRedPointLayout;

  /**
   * Children are created in a fixed order. Later siblings in normalFrameLayout draw over earlier
   * ones, so the two decorations added after mainLayout sit above it.
   */
  public MemberListItemView(@NonNull Context context) {
    super(context);
    normalFrameLayout = new FrameLayout(context);
    LayoutParams layoutParams =
        new LayoutParams(AndroidUtilities.dpToPxCeil(222), ViewGroup.LayoutParams.WRAP_CONTENT);
    normalFrameLayout.setLayoutParams(layoutParams);
    addView(normalFrameLayout);

    allFrameLayout = new FrameLayout(context);
    LayoutParams allParams = new LayoutParams(AndroidUtilities.dpToPxCeil(60), AndroidUtilities.dpToPxCeil(94));
    // initAlllayout reads the allFrameLayout field directly, so this call must come after the
    // field is assigned above.
    initAlllayout();
    allFrameLayout.setLayoutParams(allParams);

    addView(allFrameLayout);


    LinearLayout mainLayout = new LinearLayout(context);
    mainLayout.setOrientation(LinearLayout.HORIZONTAL);
    mainLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_8);
    // Sizes, padding and margins from TrackingCodes.dpInPixels are looked up by the
    // integer key written at each call.
    mainLayout.setPadding(TrackingCodes.dpInPixels.get(12),0,0,0);
    // A width from dpToPxCeil(210) inside the dpToPxCeil(222) frame leaves a strip on the right.
    // rightRedLineView is placed there by right gravity.
    mainLayout.setLayoutParams(
        new LayoutParams(AndroidUtilities.dpToPxCeil(210), TrackingCodes.dpInPixels.get(94)));

    LinearLayout infoLayout = new LinearLayout(context);
    infoLayout.setLayoutParams(
        new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    infoLayout.setOrientation(LinearLayout.VERTICAL);

    tvTitle = new TextView(context);
    tvTitle.setTextSize(16);
    tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
    tvTitle.setMaxLines(1);
    tvTitle.setEllipsize(TextUtils.TruncateAt.END);
    LinearLayout.LayoutParams titleParams =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    titleParams.topMargin = TrackingCodes.dpInPixels.get(14);
    tvTitle.setLayoutParams(titleParams);
    infoLayout.addView(tvTitle);

    // First detail row: a small dot, then tvPerson. Vertical centring lines the dot up with the
    // middle of the text.
    LinearLayout oneLine= new LinearLayout(context);
    LinearLayout.LayoutParams oneLineParams2 =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    oneLineParams2.topMargin = TrackingCodes.dpInPixels.get(8);
    oneLine.setLayoutParams(oneLineParams2);
    oneLine.setGravity(Gravity.CENTER_VERTICAL);
    oneLine.setOrientation(LinearLayout.HORIZONTAL);

    blueImg = new ImageView(context);
    blueImg.setImageResource(R.drawable.shape_cicle_ff5c80ff);
    LinearLayout.LayoutParams pointParam2 =
        new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
    // The right margin, looked up under key 6 like the dot's size, separates the dot from the text
    // that follows.
    pointParam2.rightMargin = TrackingCodes.dpInPixels.get(6);
    blueImg.setLayoutParams(pointParam2);

    tvPerson = new TextView(context);
    tvPerson.setTextSize(13);
    tvPerson.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
    // One line with an END ellipsis, so a long value is cut with an ellipsis instead of wrapping
    // and growing the row.
    tvPerson.setSingleLine();
    tvPerson.setMaxLines(1);
    tvPerson.setEllipsize(TextUtils.TruncateAt.END);
    oneLine.addView(blueImg);
    oneLine.addView(tvPerson);
    infoLayout.addView(oneLine);


    // The second row repeats the first row's structure, with a red dot and tvTime.
    LinearLayout twoLine = new LinearLayout(context);
    LinearLayout.LayoutParams oneLineParams3 =
        new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    oneLineParams3.topMargin = TrackingCodes.dpInPixels.get(8);
    twoLine.setLayoutParams(oneLineParams3);
    twoLine.setGravity(Gravity.CENTER_VERTICAL);
    twoLine.setOrientation(LinearLayout.HORIZONTAL);

    redImg = new ImageView(context);
    redImg.setImageResource(R.drawable.shape_cicle_f92c1b);
    LinearLayout.LayoutParams pointParam3 =
        new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
    pointParam3.rightMargin = TrackingCodes.dpInPixels.get(6);
    redImg.setLayoutParams(pointParam3);

    tvTime = new TextView(context);
    tvTime.setTextSize(13);
    tvTime.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
    tvTime.setSingleLine();
    tvTime.setMaxLines(1);
    tvTime.setEllipsize(TextUtils.TruncateAt.END);

    twoLine.addView(redImg);
    twoLine.addView(tvTime);
    infoLayout.addView(twoLine);

    mainLayout.addView(infoLayout);
    rightBgLayout = new FrameLayout(context);
    LinearLayoutCompat.LayoutParams rightBgParams =
        new LinearLayoutCompat.LayoutParams(TrackingCodes.dpInPixels.get(48),
            ViewGroup.LayoutParams.MATCH_PARENT);
    rightBgLayout.setLayoutParams(rightBgParams);
    // This ff974b background, together with the white label text, is the look setStyle gives
    // position 1, so a view that is never styled keeps that look.
    rightBgLayout.setBackgroundResource(R.drawable.shape_round_color_ff974b_top_8);

    // White dot in the status block's top-right corner, inset from the top and right by the value
    // under key 6.
    whiteImgPoint = new ImageView(context);
    whiteImgPoint.setImageResource(R.drawable.shape_cicle_fffffff);
    LayoutParams whitePointParam =
        new LayoutParams(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
    whitePointParam.gravity = Gravity.RIGHT;
    whitePointParam.topMargin = TrackingCodes.dpInPixels.get(6);
    whitePointParam.rightMargin =  TrackingCodes.dpInPixels.get(6);
    whiteImgPoint.setLayoutParams(whitePointParam);
    rightBgLayout.addView(whiteImgPoint);


    FrameLayout.LayoutParams layoutParams3 =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams3.gravity = Gravity.CENTER;
    tvSignUpState = new TextView(context);
    tvSignUpState.setLayoutParams(layoutParams3);
    tvSignUpState.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
    tvSignUpState.setTextSize(13);
    tvSignUpState.setGravity(Gravity.CENTER);
    // The label text is set only here; setStyle changes only its colour.
    tvSignUpState.setText("已报名");
    rightBgLayout.addView(tvSignUpState);

    mainLayout.addView(rightBgLayout);
    normalFrameLayout.addView(mainLayout);

    // A thin bar (keys 20 by 2) pushed down by the key 9 margin. The same size and margin are used
    // for the left decoration's line.
    rightRedLineView = new View(context);
    rightRedLineView.setBackgroundResource(R.drawable.shape_round_8c312a_50);
    FrameLayout.LayoutParams redLineParam3 =
        new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(2));
    redLineParam3.gravity = Gravity.RIGHT;
    redLineParam3.topMargin = TrackingCodes.dpInPixels.get(9);
    rightRedLineView.setLayoutParams(redLineParam3);
    normalFrameLayout.addView(rightRedLineView);

    leftRedPointLayout = new LinearLayout(context);
    leftRedPointLayout.setOrientation(LinearLayout.HORIZONTAL);
    FrameLayout.LayoutParams leftRedParam3 =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
    leftRedPointLayout.setLayoutParams(leftRedParam3);

    View leftRedView = new View(context);
    leftRedView.setBackgroundResource(R.drawable.shape_round_8c312a_50);
    FrameLayout.LayoutParams leftRedLineParam3 =
        new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(2));
    leftRedLineParam3.topMargin = TrackingCodes.dpInPixels.get(9);
    leftRedView.setLayoutParams(leftRedLineParam3);
    leftRedPointLayout.addView(leftRedView);
    View leftRedPoint = new View(context);
    leftRedPoint.setBackgroundResource(R.drawable.shape_circle_8c312a);
    FrameLayout.LayoutParams leftRedPointParam3 =
        new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
    leftRedPointParam3.topMargin = TrackingCodes.dpInPixels.get(8);
    // The negative left margin pulls the dot back so it overlaps the end of the line instead of
    // leaving a gap. Top key 8 with height key 4, against the line's top key 9 with height key 2,
    // puts both centres at key 10 (8 + 2 and 9 + 1), as long as the looked-up values scale with
    // their keys.
    leftRedPointParam3.leftMargin = -TrackingCodes.dpInPixels.get(1);
    leftRedPoint.setLayoutParams(leftRedPointParam3);
    leftRedPointLayout.addView(leftRedPoint);
    normalFrameLayout.addView(leftRedPointLayout);
  }



  /**
   * Fills allFrameLayout with the same line-and-dot decoration used in leftRedPointLayout, at its
   * top-left, then adds a centred label over the grey rounded background.
   */
  private void initAlllayout() {
    allFrameLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_8);
    LinearLayout container =  new LinearLayout(getContext());
    container.setOrientation(LinearLayout.HORIZONTAL);
    container.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    View redLineView = new View(getContext());
    redLineView.setBackgroundResource(R.drawable.shape_round_8c312a_50);
    FrameLayout.LayoutParams redLineParam3 =
        new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(2));
    redLineParam3.topMargin = TrackingCodes.dpInPixels.get(9);
    redLineView.setLayoutParams(redLineParam3);
    container.addView(redLineView);

    View leftRedPoint = new View(getContext());
    leftRedPoint.setBackgroundResource(R.drawable.shape_circle_8c312a);
    FrameLayout.LayoutParams pointParam3 =
        new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
    pointParam3.topMargin = TrackingCodes.dpInPixels.get(8);
    pointParam3.leftMargin = -TrackingCodes.dpInPixels.get(1);
    leftRedPoint.setLayoutParams(pointParam3);
    container.addView(leftRedPoint);
    allFrameLayout.addView(container);
    TextView allTextView = new TextView(getContext());
    FrameLayout.LayoutParams allTextViewParam3 =
        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
    allTextViewParam3.gravity = Gravity.CENTER;
    allTextView.setLayoutParams(allTextViewParam3);
    // The second of the four relative slots is top, so the arrow drawable sits above the label
    // text, separated by the dpToPxCeil(6) padding set next.
    allTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0,R.drawable.tv_all_arrow,0,0);
    allTextView.setCompoundDrawablePadding(AndroidUtilities.dpToPxCeil(6));
    allTextView.setText("全部");
    allTextView.setTextSize(13);
    allTextView.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
    allFrameLayout.addView(allTextView);
  }

  /**
   * Recolours the card for a position. Position 0 uses the eb4035 status background and position 1
   * the ff974b one. Position 2 uses the e4eae8 one with grey label text. Any other position
   * returns without changes, so the view keeps whatever style it had before. Each handled case
   * sets all seven properties, so restyling a reused view leaves nothing over from an earlier
   * style.
   */
  public void setStyle(int position, String examState) {

    switch (position) {
      case 0:
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        blueImg.setImageResource(R.drawable.shape_cicle_ff5c80ff);
        redImg.setImageResource(R.drawable.shape_cicle_f92c1b);
        tvPerson.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvSignUpState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        rightBgLayout.setBackgroundResource(R.drawable.shape_round_color_eb4035_top_8);
        break;
      case 1:
        // examState is read only in this case, through equals, so a null examState throws a
        // NullPointerException for position 1. Either branch leaves the ff974b background with
        // white label text.
        if (examState.equals("2")){
          tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
          blueImg.setImageResource(R.drawable.shape_cicle_ff5c80ff);
          redImg.setImageResource(R.drawable.shape_cicle_f92c1b);
          tvPerson.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
          tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
          tvSignUpState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
          rightBgLayout.setBackgroundResource(R.drawable.shape_round_color_ff974b_top_8);
        }else {
          tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
          blueImg.setImageResource(R.drawable.shape_cicle_ff5c80ff);
          redImg.setImageResource(R.drawable.shape_cicle_f92c1b);
          tvPerson.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
          tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
          tvSignUpState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
          rightBgLayout.setBackgroundResource(R.drawable.shape_round_color_ff974b_top_8);
        }

        break;
      case 2:
        tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        blueImg.setImageResource(R.drawable.shape_cicle_ff5c80ff);
        redImg.setImageResource(R.drawable.shape_cicle_f92c1b);
        tvPerson.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        tvTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
        // This is the only case that turns the label away from white: grey 999999 text on the
        // light e4eae8 background.
        tvSignUpState.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        rightBgLayout.setBackgroundResource(R.drawable.shape_round_color_e4eae8_top_8);
        break;
    }
  }
}
