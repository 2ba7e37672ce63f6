/*
 * Builds a white, vertical screen in code: a search row on top, then a scrollable MtabLayout4 tab
 * strip, then a ViewPager that fills the rest. The constructor calls init(), which calls
 * initSearch() first so the search row is added before the tabs and the pager, since addView order
 * is the on-screen order. editText, clearImage, searchBtnTv, tabLayout and viewPager are public.
 * This class sets no listeners, tabs or adapter on them, and clearImage starts GONE.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.tablayout.MtabLayout4;

import www.yishanxiang.R;

public class MineCollectListView extends LinearLayout {

  /**
   * The context is kept from the constructor because init() and initSearch() take no parameters.
   */
  private Context context;
  public ViewPager viewPager;
  public MtabLayout4 tabLayout;

  public MineCollectListView(Context context) {
    super(context);
    this.context = context;
    setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    init();
  }

  private void init() {
    setOrientation(LinearLayout.VERTICAL);
    setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    initSearch();
    this.tabLayout = new MtabLayout4(context);
    // The strip's height is entry 40 in pixels, and its width fills the screen.
    RelativeLayout.LayoutParams layoutParams =
        new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    this.tabLayout.setLayoutParams(layoutParams);
    // In scrollable mode, tabs keep their natural width and the strip scrolls when they overflow.
    // An indicator height of 0 hides the underline, leaving the text colour set below.
    this.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    this.tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    this.tabLayout.setSelectedTabIndicatorHeight(0);
    this.tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
    this.tabLayout.setTabRippleColor(null);
    View view = new View(context);
    view.setLayoutParams(
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
    view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
    this.viewPager = new ViewPager(context);
    // The pager gets an id, which fragment adapters need to name and restore their pages.
    this.viewPager.setId(R.id.vp_top_question);
    this.viewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    this.viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    addView(tabLayout);
    addView(viewPager);
  }

  public ImageView clearImage;
  public TextView searchBtnTv;
  public EditText editText;

  /**
   * The search row holds a rounded box (search icon, text field, clear icon) and then the search
   * text button at the right end.
   */
  private void initSearch() {
    LinearLayout titleLay = new LinearLayout(context);
    titleLay.setGravity(Gravity.CENTER_VERTICAL);
    titleLay.setOrientation(LinearLayout.HORIZONTAL);
    // Padding is in pixels: the sides are 16dp converted, and the top is entry 4 of
    // TrackingCodes.dpInPixels.
    titleLay.setPadding(
        ScreenUtils2.dp2px(context, (float) 16),
        TrackingCodes.dpInPixels.get(4),
        ScreenUtils2.dp2px(context, (float) 16),
        0);
    titleLay.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, (float) 48)));
    addView(titleLay);
    LinearLayout searchLay = new LinearLayout(context);
    searchLay.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
    searchLay.setOrientation(LinearLayout.HORIZONTAL);
    // A width of 0 with weight 1 gives the box whatever width the search button leaves in the row.
    searchLay.setLayoutParams(
        new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(32), 1));
    searchLay.setPadding(
        ScreenUtils2.dp2px(context, (float) 12),
        0,
        ScreenUtils2.dp2px(context, (float) 10),
        0);
    searchLay.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_30);
    titleLay.addView(searchLay);
    ImageView searchImage = new ImageView(context);
    searchImage.setLayoutParams(
        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    searchImage.setImageResource(R.mipmap.home_stu_search);
    searchLay.addView(searchImage);

    editText = new EditText(context);
    editText.setId(R.id.home_top_text);
    // The field uses the same 0-width, weight-1 rule inside the box. It takes the space between
    // the search icon and the clear icon, and it also takes the clear icon's width while that icon
    // is GONE.
    editText.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    // setTextSize reads sp, so the value 14 is passed through dp2px and then px2sp before it is
    // used.
    editText.setTextSize(ScreenUtils2.px2sp(context, ScreenUtils2.dp2px(context, (float) 14)));
    editText.setTextColor(context.getResources().getColor(R.color.color_333333));
    editText.setHintTextColor(context.getResources().getColor(R.color.color_999999));
    editText.setPadding(ScreenUtils2.dp2px(context, (float) 10), 0, 0, 0);
    editText.setHint("请输入课程名称或老师姓名进行搜索");
    // A null background removes the EditText's default underline, so the rounded box behind it
    // shows instead.
    editText.setBackground(null);
    // A single-line field lets the keyboard show the search action set below instead of a newline
    // key.
    editText.setSingleLine(true);
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
    searchLay.addView(editText);

    // The clear icon is a square of entry 24, with entry 4 of padding on every side. It is hidden
    // at start, and this class never makes it visible.
    clearImage = new ImageView(context);
    clearImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
    clearImage.setImageResource(R.mipmap.search_clear);
    clearImage.setVisibility(GONE);
    clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
    searchLay.addView(clearImage);
    searchBtnTv = new TextView(context);
    searchBtnTv.setId(R.id.home_top_text);
    searchBtnTv.setTextSize(14);
    searchBtnTv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    searchBtnTv.setTextColor(context.getResources().getColor(R.color.black));
    // The 15dp left padding keeps the search button apart from the weighted search box.
    searchBtnTv.setPadding(ScreenUtils2.dp2px(context, (float) 15), 0, 0, 0);
    searchBtnTv.setText("搜索");
    titleLay.addView(searchBtnTv);
  }
}
