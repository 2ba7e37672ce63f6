/*
 * Displays one province name in a row with a forward-arrow image at its right edge; setData only
 * copies the name into the text view.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SelectProvinceList;

public class ProvinceItem extends FrameLayout {
    private final TextView textView;

    public ProvinceItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff8d8d8d);
        textView.setTypeface(AppFonts.defaultTypeface);
        // The text sits top-left with 15-unit margins. The arrow is pinned right and centred
        // vertically in the same frame, and its top and bottom margins keep the row tall enough
        // for both.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 15, 0, 15));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.next_page);
        addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 15, 15, 15));
    }

    /**
     * Only the province name is read; state and StreetId do not affect what is shown. A null entry
     * throws on the first call.
     */
    public void setData(final SelectProvinceList gradesBean, int state, int StreetId) {

        textView.setText(gradesBean.getProvinceName());
    }
}
