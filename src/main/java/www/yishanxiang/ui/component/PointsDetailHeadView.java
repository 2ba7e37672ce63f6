/*
 * Builds the header of the points detail screen: a background image with a points icon, a caption
 * and a large balance number, plus a 积分规则 label pinned to the top right. The balance shows 0 until
 * setdata is called. setdata then writes the balance as a whole number. A tap on the rules label
 * calls rulesGo on the registered RulesClickListener. When no listener is registered, the tap does
 * nothing.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;

public class PointsDetailHeadView extends FrameLayout {
    private final RunText numpoints;
    private RulesClickListener mRulesClickListener;

    public interface RulesClickListener {
        void rulesGo();
    }

    public void setmRulesClickListener(RulesClickListener l) {
        this.mRulesClickListener = l;
    }

    public PointsDetailHeadView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setBackgroundResource(R.mipmap.points_detail_head_back);

        FrameLayout frameLayout = new FrameLayout(context);
        // The top margin of 78 places the points block below the top of the background; the rules
        // label below uses 80 to sit at about the same height on the right.
        this.addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 0.0F, 78.0F, 0.0F, 0.0F));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        frameLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        ImageView nums = new ImageView(context);
        nums.setImageResource(R.mipmap.now_points);
        // The left margin of 38 insets the icon, and the caption and number column follows 15
        // further right.
        linearLayout.addView(nums, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 38, 0, 0, 0));

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(linearLayout1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 15, 0, 0, 0));
        TextView textViewnow = new TextView(context);
        textViewnow.setTextSize(15);
        textViewnow.setText("当前积分");
        textViewnow.setTypeface(AppFonts.defaultTypeface);
        textViewnow.setTextColor(0xffcfd9f6);
        linearLayout1.addView(textViewnow, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // Starts at "0" so the header shows a value before setdata supplies the real balance.
        numpoints = new RunText(context);
        numpoints.setTextSize(24);
        numpoints.setText("0");
        numpoints.setTypeface(AppFonts.defaultTypeface);
        numpoints.setTextColor(0xffffffff);
        linearLayout1.addView(numpoints, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 6, 0, 0));

        TextView textViewjfgz = new TextView(context);
        textViewjfgz.setText("积分规则");
        textViewjfgz.setTypeface(AppFonts.defaultTypeface);
        textViewjfgz.setTextColor(0xffcfd9f6);
        textViewjfgz.setTextSize(12);
        textViewjfgz.setBackgroundResource(R.mipmap.integral_rules);
        // setPadding takes raw pixel values, so these insets are not converted the way the layout
        // parameters passed through LayoutHelper are.
        textViewjfgz.setPadding(32, 15, 6, 15);
        // Added directly to this frame rather than to the inner block, so Gravity.RIGHT pins the
        // label to the header's right edge.
        this.addView(textViewjfgz, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 0.0F, 80.0F, 0.0F, 0.0F));

        textViewjfgz.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mRulesClickListener != null) {
                    mRulesClickListener.rulesGo();
                }
            }
        });
    }

    public void setdata(String stringData, double pointsBalance) {
        // The int cast truncates toward zero, so a balance of 1234.9 shows as "1234" and -0.5
        // shows as "0".
        numpoints.setText(String.valueOf((int) pointsBalance));
    }
}
