/*
 * Draws a cart icon centred in a FrameLayout with a small white count badge over its top-right
 * corner; the badge stays hidden until setGoodsCount receives a positive number.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class GoodsCartView extends FrameLayout {
    private final TextView countTv;

    public GoodsCartView(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.shopping_cart);
        addView(imageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        countTv = new TextView(context);
        countTv.setBackgroundResource(R.mipmap.shopping_cart_num_bg);
        countTv.setVisibility(GONE);
        countTv.setTextSize(7);
        countTv.setGravity(Gravity.CENTER);
        countTv.setTextColor(Color.WHITE);
        addView(countTv, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT, 15f, 0f, 0f, 15f));
    }

    /**
     * Zero or negative counts hide the badge, yet the text is still written. For example, 3 shows
     * "3", and a later 0 hides the badge while its text becomes "0".
     */
    public void setGoodsCount(int count) {
        if (count > 0) {
            countTv.setVisibility(VISIBLE);
        } else {
            countTv.setVisibility(GONE);
        }
        countTv.setText(String.valueOf(count));
    }
}
