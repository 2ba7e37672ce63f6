/*
 * Builds the network-error placeholder from a centred icon, a black message and a rounded orange
 * retry button. A tap only calls the inherited page listener when one is set, leaving the retry
 * itself to that listener. Unlike the no-data page, it offers no setters, so its texts and image
 * stay as built.
 */
package www.yishanxiang.ui.component.defaultPager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class NetErrorViewDefault extends BaseDefaultPageView {


    public NetErrorViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER);
        image.setImageResource(R.mipmap.neterror_icon);
        addView(image, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        TextView desc = new TextView(context);
        desc.setTextSize(24);
        desc.setText("网络已断开");
        desc.setTextColor(Color.BLACK);
        addView(desc, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));


        TextView retryNetView = new TextView(context);
        retryNetView.setTextSize(20);
        retryNetView.setTextColor(Color.WHITE);
        retryNetView.setText("刷新网络");
        // This flat colour is replaced when setBackground installs the gradient further down.
        retryNetView.setBackgroundColor(0xffff7000);
        retryNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        retryNetView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(5), AndroidUtilities.dp(20), AndroidUtilities.dp(5));

        // A top-to-bottom gradient between the two colours, with 20dp corners to match the 20dp
        // side padding.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtilities.dp(20));
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{0xffffa423, 0xffff7000});

        retryNetView.setBackground(drawable);
        addView(retryNetView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));
    }


}
