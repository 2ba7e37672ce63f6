/*
 * Builds, entirely in code, a full-screen evaluation form: a scrolling card with a title, avatar,
 * name, identity and a satisfaction row, a second card with three star-rating rows and a text box,
 * and a fixed bottom bar holding the submit button. The constructor creates every view once and
 * exposes the ones callers fill or read through public fields. The satisfaction row starts empty;
 * dynAddAatisfaItemView fills it from a list of ExpertSatisfBean, and setCheckState later restyles
 * those same items by looking them up through each bean's view id. Taps on a satisfaction item are
 * forwarded to the listener set through setiExpertSatisfListener.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ExpertSatisfBean;
import com.pridavan.dyzx.interfaces.IExpertSatisfListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.RatingBar;

import java.util.List;

import www.yishanxiang.R;

/**
 * 类描述：专家端和学生端-》评价    UI界面
 */
public class ExpertEvaluateView extends RelativeLayout {


  /**
   * Created empty in the constructor; callers set the text through this public field.
   */
  public TextView tvTitle; //标题
  public CircleImageView ivAvatar;
  public TextView tvName; // 昵称
  public TextView tvIdentity; // 身份
  /**
   * Left empty by the constructor so that dynAddAatisfaItemView can add one weighted item per bean
   * to this horizontal row.
   */
  public LinearLayout satisfactionLlay; // 满意度容器


  /**
   * The three rating bars are configured identically by ratView and differ only in the label
   * placed beside them.
   */
  public RatingBar qualityRB; //回复质量 rating bar
  public RatingBar serviceRB;  // 服务态度 rating bar
  public RatingBar speedRB; // 回复速度 rating bar

  public EditText et;
  /**
   * Only the starting text "0/200" is set in this class; callers reach the counter through this
   * public field.
   */
  public TextView countText; //输入框 下面的 计数 View 。
  public TextView btnEvaluate;


  private Context context;
  /**
   * Set once in the constructor from ScreenUtils2.dp2px(context, 1) and used by ratView to scale
   * star padding and size.
   */
  private int dp;//1dp
  /**
   * Read when an item is tapped rather than when it is created, so the listener may be set before
   * or after the items are added.
   */
  private IExpertSatisfListener iExpertSatisfListener; // 满意度 点击事件。

  public void setiExpertSatisfListener(IExpertSatisfListener iExpertSatisfListener) {
    this.iExpertSatisfListener = iExpertSatisfListener;
  }

  /**
   * Builds the whole tree in one pass: the scroll view and the bottom bar are direct children of
   * this RelativeLayout, and every card sits inside the scroll view's single vertical
   * LinearLayout.
   */
  public ExpertEvaluateView(Context context) {
    super(context);
    this.context = context;
    dp = ScreenUtils2.dp2px(context, 1);

    LayoutParams rlLay = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    setLayoutParams(rlLay);
    this.setBackgroundColor(ContextCompat.getColor(context, R.color.color_F8F9FB));

    NestedScrollView scrollView = new NestedScrollView(context);
    scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    // The ABOVE rule names the bottom bar's id, which is assigned further down; RelativeLayout
    // resolves rules when it lays out its children, so the sibling only has to exist by then, and
    // this keeps the scrolling content from sliding under the button.
    RelativeLayout.LayoutParams scrollLParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // 位于底部按钮容器之上
    scrollLParams.addRule(RelativeLayout.ABOVE, R.id.expert_evl_bottom_btn_llay);
    scrollView.setLayoutParams(scrollLParams);
    this.addView(scrollView);


    // ------------------- viewGroup 容器 。
    LinearLayout mainLlay = new LinearLayout(context);// 主容器 。
    mainLlay.setOrientation(LinearLayout.VERTICAL);
    RelativeLayout.LayoutParams mainLlayLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    mainLlay.setLayoutParams(mainLlayLP);
    // NestedScrollView takes only one direct child, so all cards are added to mainLlay rather than
    // to the scroll view.
    scrollView.addView(mainLlay);

    //  最上面头像  + 标题   topInfo
    LinearLayout topInfo = new LinearLayout(context);
    topInfo.setId(R.id.expert_evl_top_userinfo_llay);
    topInfo.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams topInfoP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    topInfoP.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
    topInfo.setLayoutParams(topInfoP);
    topInfo.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));

    topInfo.setBackgroundResource(R.drawable.shape_round_color_ffffff_10);
    mainLlay.addView(topInfo);

    tvTitle = new TextView(context); // 用户评价标题
    tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tvTitle.setTextColor(getResources().getColor(R.color.color_333333));
    tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    LinearLayout.LayoutParams ltitleLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    tvTitle.setLayoutParams(ltitleLP);
    topInfo.addView(tvTitle); // 添加标题

    // 头像 和 昵称 容器
    LinearLayout mainlay = new LinearLayout(context);
    mainlay.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams mainLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    mainLP.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
    mainlay.setLayoutParams(mainLP);
    mainlay.setGravity(Gravity.CENTER_VERTICAL);
    topInfo.addView(mainlay);

    // 头像
    ivAvatar = new CircleImageView(context);
    ivAvatar.setId(R.id.iv_avatar);
    // The avatar gets a fixed 44 by 44 size from LayoutParamsUtils, so the name column beside it
    // does not shift as images load.
    mainlay.addView(ivAvatar, LayoutParamsUtils.linearLayoutParams(44, 44));
    // 昵称 、身份 容器
    LinearLayout infoSmall = new LinearLayout(context);
    infoSmall.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams infoSmallP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    infoSmallP.leftMargin = TrackingCodes.dpInPixels.get(12);
    infoSmall.setLayoutParams(infoSmallP);
    mainlay.addView(infoSmall);

    // 用户昵称
    tvName = new TextView(context);
    tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    tvName.setTextColor(getResources().getColor(R.color.color_333333));
    LinearLayout.LayoutParams nameP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    infoSmall.addView(tvName, nameP);

    // 身份
    tvIdentity = new TextView(context);
    tvIdentity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    tvIdentity.setTextColor(getResources().getColor(R.color.color_b1b1b1));
    LinearLayout.LayoutParams identityParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    identityParams.topMargin = TrackingCodes.dpInPixels.get(3);
    infoSmall.addView(tvIdentity, identityParams);

    // 分隔线
    View divider = new View(context);
    divider.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
    // The divider height comes from converting 0.8 dp, which keeps the line thin on any screen
    // density.
    LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
    dividerParams.setMargins(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
    divider.setLayoutParams(dividerParams);
    topInfo.addView(divider);


    //  满意度容器
    satisfactionLlay = new LinearLayout(context);
    satisfactionLlay.setOrientation(LinearLayout.HORIZONTAL);
    LinearLayout.LayoutParams satisfactionLlayP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    satisfactionLlayP.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(4));
    satisfactionLlay.setLayoutParams(satisfactionLlayP);
    satisfactionLlay.setGravity(Gravity.CENTER_VERTICAL);
    // Added to the top card after the divider, so satisfaction items appear below the name and
    // identity block.
    topInfo.addView(satisfactionLlay);


    // 给"专家"评分UI -》评分星星view
    LinearLayout rateLlay = new LinearLayout(context);
    rateLlay.setId(R.id.expert_evl_evaluate_grade_llay);
    rateLlay.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams rateLlayP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    rateLlayP.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
    rateLlay.setLayoutParams(rateLlayP);
    rateLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
    rateLlay.setBackgroundResource(R.drawable.shape_round_color_ffffff_10);
    mainLlay.addView(rateLlay);

    qualityRB = new RatingBar(context);
    // Each call appends one labelled row to rateLlay, so the rows appear in call order: quality,
    // then service, then speed.
    ratView(rateLlay, "回复质量", qualityRB);
    serviceRB = new RatingBar(context);
    ratView(rateLlay, "服务态度", serviceRB);
    speedRB = new RatingBar(context);
    ratView(rateLlay, "回复速度", speedRB);

    // 输入框 容器
    LinearLayout inputParLay = new LinearLayout(context);
    inputParLay.setOrientation(LinearLayout.VERTICAL);
    LinearLayout.LayoutParams inputParLayP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    inputParLayP.topMargin = TrackingCodes.dpInPixels.get(30);
    inputParLay.setLayoutParams(inputParLayP);
    inputParLay.setBackgroundResource(R.drawable.shape_round_color_f7f8fa_10);
    rateLlay.addView(inputParLay);
    // 输入框
    et = new EditText(context);
    et.setHint("谈谈您本次咨询的感受吧～");
    et.setGravity(Gravity.START);
    et.setBackground(null);
    // The layout height is 0 with weight 1, so this minimum height is what keeps the box tall
    // while it is still empty.
    et.setMinHeight(AndroidUtilities.dp(215));
    et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    LinearLayout.LayoutParams etParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
    etParams.weight = 1;
    etParams.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(5));
    et.setLayoutParams(etParams);
    inputParLay.addView(et);

    countText = new TextView(context);
    LinearLayout.LayoutParams countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    countParams.topMargin = TrackingCodes.dpInPixels.get(12);
    countParams.rightMargin = TrackingCodes.dpInPixels.get(10);
    countParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
    countText.setLayoutParams(countParams);
    countText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
    countText.setText("0/200");
    // Right gravity on a full-width view puts the counter at the box's right edge, inset by the 10
    // right margin.
    countText.setGravity(Gravity.RIGHT);
    countText.setTextSize(12f);
    inputParLay.addView(countText);

    // --------这个区域是底部布局----------
    LinearLayout bottomLlay = new LinearLayout(context);// 底部主容器 。
    // This id is the one the scroll view's ABOVE rule points at; changing it here alone would let
    // the scroll content extend behind the bar.
    bottomLlay.setId(R.id.expert_evl_bottom_btn_llay);
    bottomLlay.setOrientation(LinearLayout.VERTICAL);
    RelativeLayout.LayoutParams botommLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    botommLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    bottomLlay.setLayoutParams(botommLp);
    bottomLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
    this.addView(bottomLlay);

    View divider2 = new View(context);
    divider2.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
    LinearLayout.LayoutParams divider2Params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.8f));
    divider2.setLayoutParams(divider2Params);
    bottomLlay.addView(divider2);

    // 提交评论 按钮
    btnEvaluate = new TextView(context);
    // The button gets a fixed resource id so that it can be found by id later.
    btnEvaluate.setId(R.id.item_btn1);
    btnEvaluate.setTextColor(getResources().getColor(R.color.white));
    btnEvaluate.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
    btnEvaluate.setTypeface(RippleUtils.primaryTypeface);
    btnEvaluate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
    btnEvaluate.setGravity(Gravity.CENTER);
    btnEvaluate.setText("评价");

    // 设置 按钮的大小
    LinearLayout.LayoutParams param = LayoutParamsUtils.linearLayoutParamsWithMargins
        (ViewGroup.LayoutParams.MATCH_PARENT, 40,
            16, 8, 16, 8);
    // The helper receives a 40 height and 16, 8, 16, 8 margins as plain numbers, giving a
    // full-width button with space on every side.
    bottomLlay.addView(btnEvaluate, param);


  }

  /**
   * ******  添加给专家评分的星星
   */
  private void ratView(LinearLayout rateLlay, String title, RatingBar ratingBar) {
    // Creates one horizontal row per call, holding the bold label on the left and the rating bar
    // after it.
    LinearLayout starLlay = new LinearLayout(context);
    starLlay.setOrientation(LinearLayout.HORIZONTAL);
    starLlay.setGravity(Gravity.CENTER_VERTICAL);
    LinearLayout.LayoutParams starLlayLP =
        LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 16, 0, 0);
    rateLlay.addView(starLlay, starLlayLP);
    TextView tvStarName = new TextView(context);
    tvStarName.setText(title);
    tvStarName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tvStarName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    tvStarName.setTextColor(getResources().getColor(R.color.color_313131));
    starLlay.addView(tvStarName);
    // The bar is made clickable so the user can pick a score directly on the stars.
    ratingBar.setClickable(true);
    ratingBar.setGravity(Gravity.CENTER);
    // Sizes scale with the dp field: if dp were 3, the stars would have 48 px padding and be 72 px
    // wide.
    ratingBar.setStarPadding(dp * 16);
    ratingBar.setStarImageSize(dp * 24);
    ratingBar.setStarFillDrawable(R.mipmap.little_rating_on);
    ratingBar.setStarEmptyDrawable(R.mipmap.little_rating_off);
    // Called after all of the star settings above, so the bar is built with the padding, size and
    // fill and empty drawables already in place.
    ratingBar.setView();
    starLlay.addView(ratingBar, LayoutParamsUtils
        .linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 20, 0, 0, 0));
  }


  //    ***   满意度 选项 item
  private TextView satisfacItemView(int tvId, String text, int defDrawTopRes, int drawTopRes, boolean status) {

    // Builds a single satisfaction option: a text label with an icon drawn above it, whose colour
    // and icon depend on the status flag.
    TextView item = new TextView(context);
    item.setId(tvId);
    item.setTypeface(RippleUtils.primaryTypeface);
    item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
    item.setGravity(Gravity.CENTER);
    item.setText(text);
    // The padding is the gap between the top icon and the label text.
    item.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));

    // Zero width with weight 1 splits the row evenly, so three items would each take one third of
    // satisfactionLlay.
    LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
    param.weight = 1;
    item.setLayoutParams(param);
    // The second setGravity call replaces the CENTER set above, so the final gravity is horizontal
    // centering only.
    item.setGravity(Gravity.CENTER_HORIZONTAL);
    // Applies the starting look straight away, so the item is drawn correctly before any later
    // call to setCheckState.
    setViewTopDraw(item, defDrawTopRes, drawTopRes, status);

    item.setOnClickListener(v -> {
      // The tap is passed to ViewClickInjector first and only then to the listener, which receives
      // the tapped view so it can tell the items apart by id.
      ViewClickInjector.viewOnClick(null, v);
      if (iExpertSatisfListener != null) {
        iExpertSatisfListener.click(v);
      }
      UtilsInjector.log("[GenerateDynamicMethod]", "lambda$satisfacItemView$0$GIO0");
    });
    return item;
  }

  /**
   * Shared by item creation and setCheckState, so both give one state the same colour and icon.
   */
  private void setViewTopDraw(TextView item, int defDrawTopRes, int drawTopRes, boolean status) {
    // Returns quietly when setCheckState's findViewById finds no view for a bean's id.
    if (item == null) {
      return;
    }
    if (status) {
      item.setTextColor(getResources().getColor(R.color.color_eb4035));
      // The relative variant takes start, top, end and bottom; passing 0 for the other three
      // clears them, so only the top icon is shown.
      item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, drawTopRes, 0, 0);
    } else {
      item.setTextColor(getResources().getColor(R.color.black));
      item.setCompoundDrawablesRelativeWithIntrinsicBounds(0, defDrawTopRes, 0, 0);
    }
  }


  /**
   * 动态 满意不满意View
   *
   * @param rootView 容器
   * @param list     满意度item数据
   */

  public void dynAddAatisfaItemView(LinearLayout rootView, List<ExpertSatisfBean> list) {
    // An empty or null list adds nothing, so the row keeps whatever children it already has.
    if (rootView == null || list == null || list.size() <= 0) {
      return;
    }

    try {
      // Items are added in list order; calling this twice appends a second set instead of
      // replacing the first.
      for (int i = 0; i < list.size(); i++) {
        ExpertSatisfBean item = list.get(i);
        // Each bean's tvId becomes the view id; setCheckState later uses the same id to find this
        // view, so ids should be unique within rootView.
        TextView subViewList = satisfacItemView(item.getTvId(), item.getText(), item.getDefDrawTopRes(), item.getDrawTopRes(), item.isChecked());
        rootView.addView(subViewList);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 动态 改变满意不满意View 的 状态，选中、未选中
   */
  public void setCheckState(LinearLayout rootView, List<ExpertSatisfBean> list) {
    // Requires the views to exist already from dynAddAatisfaItemView, since each one is looked up
    // by the id its bean carries.
    if (rootView == null) {
      return;
    }
    try {
      for (int i = 0; i < list.size(); i++) {
        ExpertSatisfBean item = list.get(i);
        // findViewById searches rootView and its descendants; an id that matches a view that is
        // not a TextView makes the cast throw, which the catch below handles.
        setViewTopDraw((TextView) rootView.findViewById(item.getTvId()), item.getDefDrawTopRes(), item.getDrawTopRes(), item.isChecked());
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
