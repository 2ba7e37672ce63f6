/*
 * Draws one day of a horizontal sign-in strip: a dot with a connector line to its right and the
 * date below. setData colours the dot, line and date by sign state, and hides the connector on the
 * last item so the strip ends at a dot.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SignDateEntity;

public class SignDateItem extends LinearLayout {

    private final TextView time;
    private final ImageView dot;
    /**
     * Connector to the next day; it starts hidden and setData shows it on every position but the
     * last.
     */
    private final View view;
    private Context mContext;

    public SignDateItem(Context context) {
        super(context);
        mContext=context;
        setOrientation(LinearLayout.VERTICAL);

        // 点&分割线
        LinearLayout l1 = new LinearLayout(context);
        l1.setOrientation(LinearLayout.HORIZONTAL);
        addView(l1, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        dot = new ImageView(context);
        dot.setImageResource(R.mipmap.dot_signer);
        l1.addView(dot, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        view = new View(context);
        view.setBackgroundColor(0xfffcde8d);
        view.setVisibility(GONE);
        l1.addView(view, LayoutHelper.createLinear(35, 1, Gravity.CENTER_VERTICAL));

        // 时间
        time = new TextView(context);
        time.setTypeface(AppFonts.typeface);
        time.setText("12.9");
        time.setTextColor(0xfffbfa9d);
        time.setTextSize(10f);
        addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 14, 0, 0));


    }

    public void setData(SignDateEntity bean, int position, int count) {

        // State 0 uses white and state 1 uses gold tones; any other value keeps the colours of the
        // previous bind.
        if (bean.getIsSign()==0){           //////未签到
            dot.setImageResource(R.mipmap.dot_unsign);
            view.setBackgroundColor(0xffffffff);
            time.setTextColor(0xffffffff);

        }else if(bean.getIsSign()==1){      ///////已签到
            dot.setImageResource(R.mipmap.dot_signer);
            view.setBackgroundColor(0xfffcde8d);
            time.setTextColor(0xfffbfa9d);

        }

        time.setText(bean.getDate());

        // The last item in the strip hides the connector.
        if (position == count - 1) {
            view.setVisibility(GONE);
        } else {
            // Visibility has to be set again here because a reused view may have been hidden as a
            // last item; e.g. with count 7, positions 0 to 5 show the line and 6 hides it.
            view.setVisibility(VISIBLE);
        }

    }

}
