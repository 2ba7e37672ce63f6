/*
 * Builds one certificate list row in code as a RelativeLayout. A fixed-size image block holding a
 * CertificateVipView sits at the left. A title column and a date row sit to its right, and a
 * button column is pinned to the bottom-right corner. Both constructors call init(), which creates
 * every child in one pass, and tagOneText, imgView and countText are assigned only there. Most
 * children get resource ids so a holder can find them with findViewById. The corner label, the
 * bottom bar with its count text and progress track, and the learner line all start GONE. Sizes
 * are pixel values read by index from TrackingCodes.dpInPixels, and text sizes are in sp.
 */
package com.pridavan.dyzx.view.student.mine;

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
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.CertificateVipView;

import www.yishanxiang.R;

public class MineCertificateItemView extends RelativeLayout {
  /**
   * The relative rules below refer to other children by id. RelativeLayout resolves an id only
   * among children of the same parent, so each anchor must share a parent with the view that uses
   * the rule.
   */
  private void init(Context context) {
    LinearLayout.LayoutParams layoutParams;
    setId(R.id.ll_study_class_item);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Sizes come from TrackingCodes.dpInPixels by index and go to pixel-based setters.
    // Each get(...) unboxes, so a null entry throws.
    setPadding(0, TrackingCodes.dpInPixels.get(16).intValue(), 0, 0);
    // The image block has a fixed size: entry 90 gives its width and entry 107 its height. Later
    // siblings anchor to its id with RIGHT_OF and BELOW.
    RelativeLayout layoutImage = new RelativeLayout(context);
    layoutImage.setId(R.id.image_study_list_item);
    layoutImage.setLayoutParams(
        new LayoutParams(
            TrackingCodes.dpInPixels.get(90).intValue(),
            TrackingCodes.dpInPixels.get(107).intValue()));
    addView(layoutImage);
    // The certificate image uses the same two entries as its block, so changing one pair without
    // the other leaves the image and the block different sizes.
    imgView = new CertificateVipView(context);
    LinearLayout.LayoutParams layoutParams2 =
        new LinearLayout.LayoutParams(
            TrackingCodes.dpInPixels.get(90).intValue(),
            TrackingCodes.dpInPixels.get(107).intValue());
    imgView.setLayoutParams(layoutParams2);
    layoutImage.addView(imgView);
    // This corner label sits over the image and stays GONE unless other code shows it through its
    // id.
    TextView mTextView = new TextView(context);
    mTextView.setVisibility(View.GONE);
    LayoutParams layoutParams3;
    layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // ABOVE keeps this label above ly_study_list_item and ALIGN_PARENT_RIGHT pins it right. The anchor is
    // resolved by id, so it can be added later.
    layoutParams3.addRule(RelativeLayout.ABOVE, R.id.ly_study_list_item);
    layoutParams3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    layoutParams3.setMargins(
        0,
        0,
        TrackingCodes.dpInPixels.get(0).intValue(),
        TrackingCodes.dpInPixels.get(0).intValue());
    mTextView.setLayoutParams(layoutParams3);
    mTextView.setTextColor(ContextCompat.getColor(context, R.color.white));
    // setTextSize(int) reads its value as sp, unlike the pixel padding and margins around it.
    mTextView.setTextSize(11);
    mTextView.setPadding(
        TrackingCodes.dpInPixels.get(3).intValue(),
        TrackingCodes.dpInPixels.get(1).intValue(),
        TrackingCodes.dpInPixels.get(3).intValue(),
        TrackingCodes.dpInPixels.get(1).intValue());
    mTextView.setId(R.id.tv_image_class_id);
    mTextView.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
    layoutImage.addView(mTextView);
    // This bar inside the image block is hidden. It holds a count text and a progress track, laid
    // out left to right and centred vertically.
    LinearLayout semiView = new LinearLayout(context);
    semiView.setVisibility(View.GONE);
    LayoutParams classRateViewParams;
    classRateViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    // ALIGN_PARENT_BOTTOM pins this bar to the bottom of the image block.
    classRateViewParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    semiView.setLayoutParams(classRateViewParams);
    semiView.setGravity(Gravity.CENTER_VERTICAL);
    semiView.setOrientation(LinearLayout.HORIZONTAL);
    semiView.setId(R.id.ly_study_list_item);
    layoutImage.addView(semiView);
    TextView textView = new TextView(context);
    textView.setId(R.id.tv_study_list_learn_count);
    textView.setVisibility(View.GONE);
    textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
    textView.setTextSize(10);
    semiView.addView(textView);
    // The progress track is entry 3 high. A full-size background view is drawn first, with a
    // foreground view over it.
    RelativeLayout layoutParent = new RelativeLayout(context);
    layoutParent.setVisibility(View.GONE);
    layoutParent.setId(R.id.pb_study_list_learn_count_parent);
    layoutParent.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(3).intValue()));
    semiView.addView(layoutParent);
    View backView = new View(context);
    backView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    backView.setBackgroundResource(R.drawable.shape_round_color_d8_5);
    layoutParent.addView(backView);
    // The foreground starts at a fixed width of entry 20 and fills the track's height, so the
    // filled share shown is this width over the track's width.
    View topView = new View(context);
    topView.setId(R.id.pb_study_list_learn_count);
    topView.setLayoutParams(
        new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(20).intValue(), ViewGroup.LayoutParams.MATCH_PARENT));
    topView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
    layoutParent.addView(topView);
    // The learner line below the image starts hidden. Its icon is set through the relative call,
    // so it sits at the start side: left in left-to-right layouts and right in right-to-left
    // layouts.
    TextView textStudyLearned = new TextView(context);
    textStudyLearned.setVisibility(View.GONE);
    textStudyLearned.setId(R.id.tv_study_list_learned);
    LayoutParams layoutParams5;
    layoutParams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // BELOW places this text below the image block.
    layoutParams5.addRule(RelativeLayout.BELOW, R.id.image_study_list_item);
    layoutParams5.setMargins(0, TrackingCodes.dpInPixels.get(5).intValue(), 0, 0);
    textStudyLearned.setLayoutParams(layoutParams5);
    textStudyLearned.setTextSize(10);
    textStudyLearned.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
    textStudyLearned.setCompoundDrawablesRelativeWithIntrinsicBounds(
        R.mipmap.study_list_people_learn_a, 0, 0, 0);
    textStudyLearned.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5).intValue());
    addView(textStudyLearned);
    // The title column is a vertical LinearLayout that holds the title and then the tag row,
    // starting entry 8 to the right of the image block.
    LinearLayout mLinearLayout = new LinearLayout(context);
    RelativeLayout.LayoutParams mParams;
    mParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(82).intValue());
    // RIGHT_OF starts the title column right of the image block. Its height is fixed by entry 82,
    // not by the text.
    mParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
    mParams.setMargins(TrackingCodes.dpInPixels.get(8).intValue(), 0, 0, 0);
    mLinearLayout.setLayoutParams(mParams);
    mLinearLayout.setOrientation(LinearLayout.VERTICAL);
    addView(mLinearLayout);
    TextView textTitle = new TextView(context);
    layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.setMargins(
        0,
        TrackingCodes.dpInPixels.get(0).intValue(),
        0,
        TrackingCodes.dpInPixels.get(0).intValue());
    textTitle.setLayoutParams(layoutParams);
    textTitle.setId(R.id.tv_study_list_title);
    textTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
    textTitle.setTextSize(15);
    // The title shows at most two lines, and the ellipsize setting two lines below cuts the
    // overflow with an ellipsis at the end.
    textTitle.setMaxLines(2);
    textTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    textTitle.setEllipsize(TextUtils.TruncateAt.END);
    mLinearLayout.addView(textTitle);
    // The tag row sits under the title inside the title column and holds the single tag text.
    LinearLayout tagLinear = new LinearLayout(context);
    tagLinear.setId(R.id.llay_collect_item_tag);
    RelativeLayout.LayoutParams layoutParams1;
    layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
    layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10).intValue();
    tagLinear.setLayoutParams(layoutParams1);
    mLinearLayout.addView(tagLinear);
    // tagOneText is public, so the text set here shows until code outside this class replaces it.
    tagOneText = new TextView(context);
    tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    tagOneText.setId(R.id.tv_study_list_tag_one);
    tagOneText.setTextColor(ContextCompat.getColor(context, R.color.white));
    tagOneText.setTextSize(10);
    tagOneText.setText("第一期");
    tagOneText.setBackgroundResource(R.drawable.shape_round_ff3e33_2);
    tagOneText.setPadding(
        TrackingCodes.dpInPixels.get(7).intValue(),
        TrackingCodes.dpInPixels.get(2).intValue(),
        TrackingCodes.dpInPixels.get(7).intValue(),
        TrackingCodes.dpInPixels.get(2).intValue());
    tagLinear.addView(tagOneText);
    LinearLayout timeLinear = new LinearLayout(context);
    LayoutParams timeParams;
    timeParams =
        new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30).intValue());
    // ALIGN_PARENT_BOTTOM and RIGHT_OF put the date row at the bottom, right of the image block.
    timeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    timeParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
    timeLinear.setLayoutParams(timeParams);
    timeLinear.setOrientation(LinearLayout.HORIZONTAL);
    // Centres the icon and date vertically.
    timeLinear.setGravity(Gravity.CENTER_VERTICAL);
    addView(timeLinear);
    // The margins, entry 8 on the left and entry 5 on the right, space the icon from the image
    // block's edge and from the date text.
    ImageView imageTime = new ImageView(context);
    imageTime.setId(R.id.tv_collect_item_introduce);
    RelativeLayout.LayoutParams layoutParams4;
    layoutParams4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    layoutParams4.setMargins(
        TrackingCodes.dpInPixels.get(8).intValue(),
        0,
        TrackingCodes.dpInPixels.get(5).intValue(),
        0);
    imageTime.setImageResource(R.mipmap.custo_evalua_zs);
    imageTime.setLayoutParams(layoutParams4);
    timeLinear.addView(imageTime);
    // countText is public, so its date text can be replaced after construction; otherwise the
    // initial text stays.
    countText = new TextView(context);
    countText.setId(R.id.tv_study_list_count);
    LinearLayout.LayoutParams countParams;
    countParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    countText.setText("2026-04-15 获得");
    countText.setLayoutParams(countParams);
    countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
    countText.setTextSize(13);
    timeLinear.addView(countText);
    // The button column is centred on both axes. Both it and the date row are pinned to the
    // bottom, so they share the bottom edge. No rule keeps them apart sideways, so a long date row
    // can reach under the button.
    LinearLayout downloadLay = new LinearLayout(context);
    downloadLay.setOrientation(LinearLayout.VERTICAL);
    downloadLay.setGravity(Gravity.CENTER);
    RelativeLayout.LayoutParams paramsLayout;
    paramsLayout = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    // ALIGN_PARENT_BOTTOM and ALIGN_PARENT_RIGHT put the button column in the bottom-right corner, level with the date row.
    paramsLayout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    paramsLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    // The two-argument addView attaches the params here instead of through setLayoutParams.
    addView(downloadLay, paramsLayout);
    // This class sets no click listener; the id learn_state is how other code can reach the
    // button.
    TextView completeTextView = new TextView(context);
    completeTextView.setId(R.id.learn_state);
    LinearLayout.LayoutParams time;
    time =
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // This lookup and the padding below skip intValue() and rely on implicit unboxing, which
    // behaves the same way.
    time.bottomMargin = TrackingCodes.dpInPixels.get(5);
    completeTextView.setLayoutParams(time);
    completeTextView.setTextSize(12);
    completeTextView.setTypeface(Typeface.DEFAULT_BOLD);
    completeTextView.setPadding(
        TrackingCodes.dpInPixels.get(9),
        TrackingCodes.dpInPixels.get(4),
        TrackingCodes.dpInPixels.get(9),
        TrackingCodes.dpInPixels.get(4));
    completeTextView.setText("查看证书");
    completeTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    completeTextView.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
    completeTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    downloadLay.addView(completeTextView);
  }

  /**
   * Both constructors go through init(), so these three fields are non-null once construction
   * ends.
   */
  public TextView tagOneText;
  public CertificateVipView imgView;
  public TextView countText;
  public TextView teacherTv;

  public MineCertificateItemView(Context context) {
    super(context);
    init(context);
  }

  /**
   * The attrs reach only the RelativeLayout superclass; the children built in init() do not read
   * them.
   */
  public MineCertificateItemView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

}
