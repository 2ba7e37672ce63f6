/*
 * Shows one points-history row: a title above a time on the left, and the point amount on the
 * right, centred vertically. setData picks the amount's colour from the entry's source type,
 * formats the amount, and copies the title and time.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PointDetailData;

public class PointDetailItem extends FrameLayout {

    private TextView title;
    private TextView point;
    private TextView time;

    public PointDetailItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // The text block and the amount are both direct children of this FrameLayout, so their
        // positions come only from gravity and margins, not from each other.
        addView(root, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 13, 0, 13));

        title = new TextView(context);
        title.setTextColor(0xff000000);
        title.setTextSize(16);
        title.setTypeface(AppFonts.defaultTypeface);
        root.addView(title, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        time = new TextView(context);
        time.setTypeface(AppFonts.defaultTypeface);
        time.setTextSize(14);
        time.setTextColor(0xffb8b8b8);
        root.addView(time, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 7, 0, 0));

        point = new TextView(context);
        point.setTypeface(AppFonts.defaultTypeface);
        point.setTextSize(18);
        addView(point, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));
    }

    public void setData(PointDetailData detailData) {
        // Source type 4 gets blue; every other type gets red.
        if (detailData.getSourceType() == 4) {
            point.setTextColor(0xff2c66bd);
        } else {
            point.setTextColor(0xFFFF0000);
        }
        // A value containing a dot is parsed as a double and cast to int, which truncates toward
        // zero: "12.9" shows 12 and "-3.5" shows -3. Values without a dot are shown as given. A
        // dotted value that is not numeric throws NumberFormatException, and a null value throws
        // NullPointerException.
        if (detailData.getPoint().contains(".")) {
            point.setText("" + (int) (Double.parseDouble(detailData.getPoint())));
        } else {
            point.setText("" + detailData.getPoint());
        }
        title.setText(detailData.getTypeName());
        time.setText(detailData.getCreateTime());
    }


}
