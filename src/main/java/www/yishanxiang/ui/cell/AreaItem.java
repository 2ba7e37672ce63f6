/*
 * Shows one area name as a gray 16sp text row inside a full-width frame, for use as a list cell.
 * The cell is built once in the constructor, then refilled through setData each time it is bound
 * to a new SelectProvinceList entry.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SelectProvinceList;

public class AreaItem extends FrameLayout {

    private final TextView textView;

    public AreaItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setTextSize(16f);
        textView.setTextColor(0xff8d8d8d);
        textView.setTypeface(AppFonts.defaultTypeface);


        addView(textView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 15, 15, 0, 15));
    }

    /**
     * Only the area name is read; position and type do not change what is shown.
     */
    public void setData(SelectProvinceList boonPackModel, int position, int type) {
        textView.setText(boonPackModel.getAreaName());
    }
}
