/*
 * Builds the no-data placeholder from an image, a grey centred message and an orange gradient
 * button that starts hidden. Unlike the other pages, every part can be changed later: setters
 * cover the image and its visibility, the message text and size, and the button text and
 * visibility, and DefaultView forwards its own setters to them. A button tap calls the inherited
 * page listener only when one has been set.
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

public class NoDataErrorViewDefault extends BaseDefaultPageView {

    private final TextView retryNetView;

    private final TextView descView;

    private final ImageView imageView;

    public NoDataErrorViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.perseonal_page_default);
        addView(imageView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        descView = new TextView(context);
        descView.setTextSize(16);
        descView.setText("还没有课程");
        descView.setTextColor(0xffb3b3b3);
        // Centres each line of a multi-line message inside the text view, not just the view within
        // the column.
        descView.setGravity(Gravity.CENTER);
        addView(descView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        retryNetView = new TextView(context);
        // Starts GONE, so the page shows only image and text until showBtn(true) is called.
        retryNetView.setVisibility(GONE);
        retryNetView.setTextSize(20);
        retryNetView.setTextColor(Color.WHITE);
        retryNetView.setText("免费课");
        retryNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        // Overridden by the gradient background set further down.
        retryNetView.setBackgroundColor(0xffff7000);
        retryNetView.setPadding(AndroidUtilities.dp(20), AndroidUtilities.dp(5), AndroidUtilities.dp(20), AndroidUtilities.dp(5));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtilities.dp(20));
        drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        drawable.setColors(new int[]{0xffffa423, 0xffff7000});

        retryNetView.setBackground(drawable);
        addView(retryNetView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));
    }

    public void showBtn(boolean show) {
        retryNetView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setDescView(String desc) {
        descView.setText(desc);
    }

    /**
     * The int goes to TextView.setTextSize(float), so it is read as sp; for example, 16 keeps the
     * size set in the constructor.
     */
    public void setDescSize(int size) {
        descView.setTextSize(size);
    }

    public void setBtnText(String str) {
        retryNetView.setText(str);
    }

    public void setNoDataImg(int imgRes) {
        imageView.setImageResource(imgRes);
    }

    /**
     * GONE collapses the image's space, so the message moves up to the top of the column.
     */
    public void showNoDataImg(boolean show) {
        imageView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
