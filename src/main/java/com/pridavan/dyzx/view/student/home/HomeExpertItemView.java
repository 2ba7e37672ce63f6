/*
 * Builds one fixed-layout expert card, 280dp wide with a 15dp right margin and a rounded
 * background. It holds a one-line title, an excerpt of up to three lines, and a bottom row with a
 * grey label and a badge. The text is set to fixed strings here. Each text view gets an id so a
 * holder can find it with findViewById and change its content.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class HomeExpertItemView extends LinearLayout {
    private Context context;

    public HomeExpertItemView(Context context) {
        super(context);
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);
        // Wrapping the LinearLayout params copies their 280dp width and wrap height into
        // MarginLayoutParams. The right margin can then put 15dp between this card and the next
        // view.
        MarginLayoutParams homeExpertItemLa = new MarginLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px
                (context, 280), LinearLayout.LayoutParams.WRAP_CONTENT));
        homeExpertItemLa.rightMargin = ScreenUtils2.dp2px(context, 15);
        setLayoutParams(homeExpertItemLa);
        setBackgroundResource(R.drawable.shape_round_home_expert_bg_3);
        // All four paddings come from TrackingCodes.dpInPixels at index 20.
        setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));

        // Runs after the card's size, background and padding are set, so the children are laid out
        // inside that padding.
        init();
    }

    private void init() {
        TextView textView = new TextView(context);
        // The ids let outside code find these text views later and replace their text.
        textView.setId(R.id.tv_home_expert_title);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(16);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setText("孩子不乐意上学怎么办？");
        // The title stays on one line and is cut with an ellipsis if it is too long.
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
        TextView textView1 = new TextView(context);
        textView1.setId(R.id.tv_home_expert_contain);
        // The excerpt is fixed at 240dp wide, narrower than the 280dp card, and sits 10dp below
        // the title.
        LinearLayout.LayoutParams shezzLa = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 240), LinearLayout.LayoutParams.WRAP_CONTENT);
        shezzLa.topMargin = ScreenUtils2.dp2px(context, 10);
        textView1.setLayoutParams(shezzLa);
        textView1.setTextSize(13);
        textView1.setTextColor(context.getResources().getColor(R.color.black));
        textView1.setText("一位来访者说自己家的孩子就是不愿意去学校，无论怎么劝，都不行。自己也不知道应该怎么办？");
        // The excerpt shows at most three lines and ends in an ellipsis when cut.
        textView1.setMaxLines(3);
        textView1.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView1);
        LinearLayout expertLa = new LinearLayout(context);
        expertLa.setOrientation(LinearLayout.HORIZONTAL);
        expertLa.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        expertLa.setPadding(0, ScreenUtils2.dp2px(context, 10), 0, 0);
        TextView textView2 = new TextView(context);
        textView2.setId(R.id.tv_home_expert_expertView);
        textView2.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView2.setTextSize(11);
        textView2.setTextColor(context.getResources().getColor(R.color.color_9a9a9a));
        textView2.setPadding(0, 0, 0, 0);
        textView2.setText(R.string.home_expert_jieda);
        TextView textView3 = new TextView(context);
        textView3.setId(R.id.tv_home_expert_gathe);
        textView3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT));
        // The badge text is centred on its mipmap background, with no padding, so the image alone
        // sets the badge's shape.
        textView3.setBackgroundResource(R.mipmap.home_expert_bg);
        textView3.setTextSize(12);
        textView3.setGravity(Gravity.CENTER);
        textView3.setTextColor(context.getResources().getColor(R.color.color_c37c38));
        textView3.setPadding(0, 0, 0, 0);
        textView3.setText(R.string.home_wei_guan);

        expertLa.addView(textView2);
        expertLa.addView(textView3);
        // The cast works because this view's params were created as LinearLayout.LayoutParams.
        // Weight 1 gives the label all the spare width in the row, which pushes the badge to the
        // right. The 20dp right margin keeps a gap before the badge.
        LinearLayout.LayoutParams textView2La = (LinearLayout.LayoutParams) textView2.getLayoutParams();
        textView2La.weight = 1;
        textView2La.rightMargin = ScreenUtils2.dp2px(context,20);
        textView2.setLayoutParams(textView2La);
        addView(expertLa);
    }
}
