/*
 * Builds a horizontal chip: a small grey rounded box holding an icon, followed by a 13sp label,
 * over a light rounded-rectangle background. The GradientDrawable is kept in a field, so
 * changeBack can recolour that same drawable in place. It switches the chip to an orange stroke, a
 * pale pink fill and orange label text.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.GetMoney;
import www.yishanxiang.utils.AndroidUtilities;

public class GoodsKindItem extends FrameLayout {
    private final ImageView imageView;
    /**
     * Background of linearLayout, held so it can be mutated later rather than replaced.
     */
    private GradientDrawable drawable;
    private LinearLayout linearLayout;
    private final TextView ruleView;

    public GoodsKindItem(Context context) {
        super(context);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        drawable = new GradientDrawable();
        drawable.setColor(0XFFF5F5F5);
        // The stroke colour matches the fill, so the 1px border cannot be seen until changeBack
        // swaps it to orange.
        drawable.setStroke(1, 0XFFF5F5F5);
        drawable.setCornerRadius(AndroidUtilities.dp(3));
        drawable.setShape(GradientDrawable.RECTANGLE);
        linearLayout.setBackgroundDrawable(drawable);
        FrameLayout frameLayout = new FrameLayout(context);
        AndroidUtilities.setCornerBackground(frameLayout, 3, 3, 3, 3, 0XFFEBEBEB);
        // A 19x19 icon box with 2 on every side, centred vertically against the label.
        linearLayout.addView(frameLayout, LayoutHelper.createLinear(19, 19, Gravity.CENTER_VERTICAL, 2, 2, 2, 2));

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setPadding(AndroidUtilities.dp(2), AndroidUtilities.dp(1), AndroidUtilities.dp(2), AndroidUtilities.dp(1));
        // The 15x17 image with its padding sits centred in the 19x19 box; FIT_CENTER keeps the
        // icon's aspect ratio inside it.
        frameLayout.addView(imageView, LayoutHelper.createFrame(15, 17, Gravity.CENTER));

        ruleView = new TextView(context);
        ruleView.setTextSize(13);
        ruleView.setTextColor(0xFF4E4E4E);
        ruleView.setText("孩子我该怎么去爱你");
        linearLayout.addView(ruleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));
    }

    /**
     * Sets the mutated drawable back on linearLayout so the new stroke and fill are applied to the
     * chip.
     */
    private void changeBack() {
        drawable.setStroke(1, 0XFFFF7000);
        drawable.setColor(0XFFFFF6F7);
        linearLayout.setBackgroundDrawable(drawable);
        ruleView.setTextColor(0XFFFF7000);
    }

    public void setData(GetMoney grade, int position, int selectPostion) {
    }


}
