/*
 * Draws a card for one offline class: a bold title and start time, then a grey strip with a
 * location icon, the address taking the free width, and a right-hand column with a rounded
 * gradient sign-up label above a join count. The constructor fills every field with fixed sample
 * text. setData overwrites the title, time, address and count from a ClassesListBean. The sign-up
 * label is created disabled, and nothing here enables it or attaches a click handler.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassesListBean;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class OffineCourseItem extends RelativeLayout {
    private LinearLayout layoutInfo,bottomLayout;
    private TextView title,time,addredd,detail;
    private TextView signup;
    /**
     * Kept so setData can build the span text after construction.
     */
    private Context context;
    public OffineCourseItem(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        setPadding(0, AndroidUtilities.dp(10),0,AndroidUtilities.dp(10));

        layoutInfo = new LinearLayout(context);
        layoutInfo.setOrientation(LinearLayout.VERTICAL);
        layoutInfo.setGravity(Gravity.CENTER_VERTICAL);
        // Gives the info block a generated id, which RelativeLayout needs before any sibling can
        // be positioned relative to it.
        layoutInfo.setId(View.generateViewId());
        // The block is centred vertically in the card, inside the card's own 10 dp top and bottom
        // padding.
        addView(layoutInfo,LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,RelativeLayout.CENTER_VERTICAL));

        title = new TextView(context);

        title.setText("第三期《学习方法指导师》");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        title.setTypeface(AppFonts.bold);
        layoutInfo.addView(title,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        time = new TextView(context);

        time.setText("2022-05-30 周三 20:00");
        time.setTextSize(14);
        time.setTextColor(0xff222222);
        time.setTypeface(AppFonts.regular);
        layoutInfo.addView(time,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,6,0,0));

        bottomLayout = new LinearLayout(context);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setBackgroundColor(0xfff7f7f7);
        bottomLayout.setPadding(AndroidUtilities.dp(6),AndroidUtilities.dp(8),AndroidUtilities.dp(6),AndroidUtilities.dp(8));
        layoutInfo.addView(bottomLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,6,0,0));

        ImageView imageView = new ImageView(context);
        imageView.setBackgroundResource(R.mipmap.local_black);
        imageView.setBackgroundResource(R.drawable.ic_baseline_location);
        // Top gravity with a top margin of 6 aligns the icon with the first address line instead
        // of centring it on a wrapped address.
        bottomLayout.addView(imageView,LayoutHelper.createLinear(15,16,Gravity.TOP,0,6,0,0));

        addredd = new TextView(context);

        addredd.setText("兰州市");
        addredd.setTextSize(14);
        addredd.setTextColor(0xff222222);
        addredd.setTypeface(AppFonts.regular);
        // Multiplies line height by 1.4 and adds no extra pixels.
        addredd.setLineSpacing(0,1.4f);
        // Width 0 with weight 1 lets the address take whatever width the icon and the right-hand
        // column leave. Long addresses then wrap instead of pushing the column off screen.
        bottomLayout.addView(addredd,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1,Gravity.TOP,3,4,0,0));

        LinearLayout detailLayout = new LinearLayout(context);
        detailLayout.setOrientation(LinearLayout.VERTICAL);
        detailLayout.setGravity(Gravity.CENTER);
        // Bottom gravity keeps the sign-up column at the bottom of the strip when the address
        // wraps onto several lines.
        bottomLayout.addView(detailLayout,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM,3,0,0,0));

        signup = new TextView(context);
        // The label starts disabled, and the cell sets no listener on it.
        signup.setEnabled(false);
        signup.setTypeface(AppFonts.regular);
        signup.setTextSize(15);
        signup.setText("立即报名");
        signup.setTextColor(Color.WHITE);
        signup.setPadding(AndroidUtilities.dp(20),AndroidUtilities.dp(4),AndroidUtilities.dp(20),AndroidUtilities.dp(4));
        signup.setGravity(Gravity.CENTER);
        // Fills the pill behind the label with a left-to-right gradient between two orange tones.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xffff8823, 0xfffe591b});
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setGradientCenter(0.0f, 1.0f);
        gradientDrawable.setGradientRadius(90.0f);
        gradientDrawable.setUseLevel(false);
        // The eight values give each of the four corners an x and a y radius, all 15 dp, which
        // rounds the ends of the label.
        gradientDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),
                AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),AndroidUtilities.dp(15),
                AndroidUtilities.dp(15)});
        signup.setBackground(gradientDrawable);
        detailLayout.addView(signup,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));

        detail = new TextView(context);
        detail.setText("已有0人报名");
        detail.setTextSize(13);
        detail.setTextColor(0xffbcbaba);

        detailLayout.addView(detail,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,0,6,0,0));

    }

    /**
     * Title, time and address are copied straight from the bean. The join count is turned into
     * text with +"", so a count of 12 shows as 12, in a red tone between the grey prefix and
     * suffix spans.
     */
    public void setData(ClassesListBean item) {
        title.setText(item.getClassName());
        SpannableStringBuilder spannableStringBuilder =
                SpanTextBuilder.getBuilder(context,"已有 ").setForegroundColor(0xffbcbaba).append(item.getCurrentJoinNum()+"")
                        .setForegroundColor(0xfff5344e).append(" 人报名").setForegroundColor(0xffbcbaba).create();
        detail.setText(spannableStringBuilder);
        time.setText(item.getViewBeginTime());
        addredd.setText(item.getAddress());
    }
}
