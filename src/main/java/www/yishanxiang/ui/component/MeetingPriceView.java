/*
 * A bottom bar split into two equal halves, each 45 dp tall: a fee label with a price on the left
 * and an orange confirm button on the right. Setters change the label, the price and the button
 * text or hide parts. A tap on the button calls onCommit() on the listener registered through
 * setOnClickListener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;

public class MeetingPriceView extends LinearLayout {

    private final TextView tvhw;
    private final TextView tvPrice;
    private final TextView commit;

    /**
     * Overloads View's setOnClickListener with this class's own interface. It sets only the
     * button's callback, not a click handler for the whole bar.
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    private OnClickListener onClickListener;

    public MeetingPriceView(Context context) {
        super(context);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout priceVIew = new LinearLayout(context);
        priceVIew.setOrientation(LinearLayout.HORIZONTAL);
        priceVIew.setGravity(Gravity.CENTER);
        addView(priceVIew, LayoutHelper.createLinear(0, 45, 1.0f));
        tvhw = new TextView(context);
        tvhw.setText("会务费");
        tvhw.setTextSize(12);
        tvhw.setTextColor(0xFF999999);
        priceVIew.addView(tvhw, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 16, 0, 0, 0));
        tvPrice = new TextView(context);
        tvPrice.setGravity(Gravity.LEFT);
        tvPrice.setText("¥0.00元/人");
        tvPrice.setTextSize(18);
        tvPrice.setTextColor(0xFFF5344E);
        priceVIew.addView(tvPrice, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 8, 0, 0, 0));
        commit = new TextView(context);
        commit.setTextColor(Color.WHITE);
        commit.setGravity(Gravity.CENTER);
        commit.setBackgroundColor(0xFFFF9900);
        commit.setTextSize(16);
        commit.setText("确认订单");
        // The listener is read at tap time, so setOnClickListener may be called after
        // construction.
        commit.setOnClickListener(view -> onClickListener.onCommit());
        addView(commit, LayoutHelper.createLinear(0, 45, 1.0f));
    }

    public void setTvhwText(String value) {
        tvhw.setText(value);
    }

    public void setTvhwVisible(int visible) {
        tvhw.setVisibility(visible);
    }

    public void setTvPriceVisible(int visible) {
        tvPrice.setVisibility(visible);
    }

    /**
     * Wraps the value in the currency sign and per-person suffix, so "120.00" becomes
     * "¥120.00元/人". Use setTvPriceText to show text exactly as given.
     */
    public void setTvPrice(String value) {
        tvPrice.setText("¥" + value + "元/人");
    }

    public void setTvPriceText(String value) {
        tvPrice.setText(value);
    }

    public void setCommitText(String value) {
        commit.setText(value);
    }

    public interface OnClickListener {
        void onCommit();
    }
}
