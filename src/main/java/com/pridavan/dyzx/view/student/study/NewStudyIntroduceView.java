/*
 * Builds a vertically scrolling introduction page in code. It has a summary bar with a count
 * label, a head view and a people label; then a padded column with a presenter heading, a
 * non-scrolling RecyclerView and a highlights heading; then a full-width web view. The constructor
 * calls init, which builds the summary bar and passes the inner column to bottomLay, which in turn
 * calls courseKeyPoint. That call order sets the vertical order of the sections. Callers fill the
 * public views; nothing here sets their data.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.BaseX5WebView;
import com.pridavan.dyzx.view.ThreeHeadView;

import www.yishanxiang.R;

public class NewStudyIntroduceView extends NestedScrollView {
  public LinearLayout topLayout;
  public TextView countText;
  public ThreeHeadView headView;
  public TextView peopleText;
  public RecyclerView recyclerView;
  public BaseX5WebView webView;
  private Context context;

  public NewStudyIntroduceView(Context context) {
    super(context);
    this.context = context;
    init();
  }

  private void init() {
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setFocusableInTouchMode(true);
    setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    setOverScrollMode(View.OVER_SCROLL_NEVER);
    LinearLayout rootLayout = new LinearLayout(context);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    // With descendants blocked from focus and the scroll view itself focusable in touch mode, a
    // child such as the RecyclerView or web view cannot take focus, so focus changes never scroll
    // the page to it.
    rootLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // NestedScrollView accepts a single direct child, so every section goes inside this
    // rootLayout.
    addView(rootLayout);
    topLayout = new LinearLayout(context);
    topLayout.setOrientation(LinearLayout.HORIZONTAL);
    topLayout.setBackgroundResource(R.drawable.shape_study_class_detail_introduce_top_bg);
    LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    llp.leftMargin = AndroidUtilities.dpToPxCeil(12);
    llp.rightMargin = AndroidUtilities.dpToPxCeil(12);
    llp.topMargin = AndroidUtilities.dpToPxCeil(5);
    llp.gravity = Gravity.CENTER;
    topLayout.setLayoutParams(llp);
    topLayout.setPadding(AndroidUtilities.dpToPxCeil(10), TrackingCodes.dpInPixels.get(20), AndroidUtilities.dpToPxCeil(12), TrackingCodes.dpInPixels.get(20));
    rootLayout.addView(topLayout);

    LinearLayout leftTopLayout = new LinearLayout(context);
    leftTopLayout.setOrientation(LinearLayout.VERTICAL);
    leftTopLayout.setGravity(Gravity.CENTER);
    topLayout.addView(leftTopLayout);
    countText = new TextView(context);
    countText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.icon_introduce_left, 0, 0, 0);
    countText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
    countText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    countText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
    countText.setTextSize(14);
    leftTopLayout.addView(countText);


    LinearLayout rightTopLayout = new LinearLayout(context);
    rightTopLayout.setOrientation(LinearLayout.HORIZONTAL);
    // Zero width with weight 1 gives the right part all the width left after the count. Its right
    // gravity then pushes the head view and people text to the far edge.
    rightTopLayout.setLayoutParams(new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1));
    rightTopLayout.setGravity(Gravity.RIGHT);
    topLayout.addView(rightTopLayout);
    headView = new ThreeHeadView(context);
    headView.setMinimumHeight(TrackingCodes.dpInPixels.get(23));
    rightTopLayout.addView(headView);
    peopleText = new TextView(context);
    peopleText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    peopleText.setTextSize(12);
    peopleText.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
    peopleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
    rightTopLayout.addView(peopleText);


    bottomLay(rootLayout);
  }

  /**
   * Adds a new padded column to root for the headings and the list. The web view is added to root
   * itself, after that column, so it is not inset by the column's side padding.
   */
  private void bottomLay(LinearLayout root) {
    LinearLayout rootLayout = new LinearLayout(context);
    rootLayout.setOrientation(LinearLayout.VERTICAL);
    rootLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    rootLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(19), TrackingCodes.dpInPixels.get(16),0);
    root.addView(rootLayout);
    TextView presenterIntrTxt = new TextView(context);
    presenterIntrTxt.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
    presenterIntrTxt.setTextColor(ContextCompat.getColor(context,R.color.black));
    presenterIntrTxt.setTextSize(17);
    presenterIntrTxt.setText(context.getString(R.string.study_class_introduce_introduction_to_the_presenter));
    presenterIntrTxt.setTypeface(Typeface.DEFAULT_BOLD);
    rootLayout.addView(presenterIntrTxt);

    recyclerView = new RecyclerView(context);
    // Refusing vertical scroll here, and turning off nested scrolling below, leaves all scrolling
    // to the outer NestedScrollView. The list therefore uses wrap-content height and lays out
    // every row.
    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
        @Override
        public boolean canScrollVertically() {
            return false;
        }
    };
    recyclerView.setLayoutManager(manager);
    recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    rlp.bottomMargin = AndroidUtilities.dpToPxCeil(24);
    recyclerView.setLayoutParams(rlp);
    recyclerView.setNestedScrollingEnabled(false);
    rootLayout.addView(recyclerView);
    //课程亮点
    courseKeyPoint(rootLayout);
    //详情
    webView = new BaseX5WebView(context);
    // No layout params are set, so the vertical root gives the web view the default full width and
    // wrap-content height. The key 25 bottom padding leaves space after its content.
    webView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(25));
    root.addView(webView);
  }

  /**
   * Adds only the bold highlights heading. It lands after the RecyclerView in the column because
   * bottomLay calls this after adding the list.
   */
  private void courseKeyPoint(LinearLayout rootLayout) {
    TextView courseKeyPointText = new TextView(context);
    courseKeyPointText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    courseKeyPointText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
    courseKeyPointText.setTextSize(16);
    courseKeyPointText.setText(context.getString(R.string.study_class_introduce_curriculum_highlights));
    courseKeyPointText.setTypeface(Typeface.DEFAULT_BOLD);
    rootLayout.addView(courseKeyPointText);
  }

}
