/*
 * Draws one light grey, rounded identity card. A cover image sits on the left, and a bold one-line
 * title sits above a description of up to three lines. The constructor fills in the parent text as
 * defaults. setData then picks the parent or child image and text from a static counter shared by
 * all cards.
 */
package www.yishanxiang.ui.activity.evaluationHome.identity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class IdentityItem extends LinearLayout {
  private final RoundedImageView coverImg;
  private final TextView titleView;
  private final TextView descView;
  private Context mContext;
  /**
   * Static, so every IdentityItem increments the same count, and the style alternates across the
   * binds of all cards together rather than per card.
   */
  static int alternateCounter;

  public IdentityItem(Context context) {
    super(context);
    this.mContext=context;
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    setPadding(AndroidUtilities.dp(29),AndroidUtilities.dp(14),AndroidUtilities.dp(16),0);
    setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(103)));
    setBackground(AppFonts.createSelectorRectDrawable());

    AndroidUtilities.setCornerBackground(this,5,5,5,5,0xfff5f6fa);


    coverImg = new RoundedImageView(context);
    coverImg.setScaleType(ImageView.ScaleType.FIT_XY);
    addView(coverImg, LayoutHelper.createLinear(99,89));

    LinearLayout layout = new LinearLayout(context);
    layout.setOrientation(VERTICAL);
    addView(layout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,17,0,0,0));

    titleView = new TextView(context);
    titleView.setTextSize(18);
    titleView.setText("家长");
    titleView.setTextColor(0xff181059);
    // A long title stays on one line and ends with an ellipsis.
    titleView.setMaxLines(1);
    titleView.setTypeface(Typeface.DEFAULT_BOLD);
    titleView.setEllipsize(TextUtils.TruncateAt.END);
    layout.addView(titleView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

    descView = new TextView(context);
    descView.setText("持续学习改变家族命运");
    descView.setTextSize(14);
    descView.setTextColor(Color.LTGRAY);
    // A long description stops at three lines and ends with an ellipsis.
    descView.setMaxLines(3);
    descView.setEllipsize(TextUtils.TruncateAt.END);
    layout.addView(descView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,5,0,0));
  }

  public void setData(EvaluationRecommend data) {
    // 按绑定次数交替显示家长/子女样式
    alternateCounter++;
    if(alternateCounter % 2 == 0) {
      coverImg.setBackgroundResource(R.mipmap.cp_jiazhang);
      titleView.setText("家长");
      descView.setText("持续学习改变家族命运");
    } else {
      coverImg.setBackgroundResource(R.mipmap.cp_child);
      titleView.setText("子女");
      descView.setText("开启快乐学习之路");
    }
  }
}
