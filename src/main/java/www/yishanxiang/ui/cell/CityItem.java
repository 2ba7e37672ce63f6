/*
 * Shows one row of a city list: the city name on the left and a next-page arrow on the right.
 * setData writes only the city name from the SelectProvinceList into the row.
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

public class CityItem extends FrameLayout {
    private final TextView textView;

    public CityItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(0xff8d8d8d);
        textView.setTypeface(AppFonts.regular);
        // The 15dp left, top and bottom margins set the row's height around the text.
        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 15f, 15f, 0f, 15f));

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.next_page);
        // Right and vertical-centre gravity with a 15dp right margin keep the arrow level with the
        // text at the row's far end.
        addView(imageView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0f, 15f, 15f, 15f));
    }

    public void setData(SelectProvinceList provinceList, int height, int position) {
        textView.setText(provinceList.getCityName());
    }
}
