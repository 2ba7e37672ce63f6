/*
 * Builds one row of six tappable seat icons above a three-item legend, and tracks the single seat
 * the user has picked. The constructor creates each seat, stores it in seatViews and gives it a
 * click handler that swaps backgrounds and updates lastSelectView. setLastSeat marks seats
 * unavailable by giving them a tag, which the click handler checks before acting. isSelectSeat
 * reads lastSelectView, so the seat array, the tags and that field are the state the three members
 * share.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class SeatView extends LinearLayout {

    /**
     * Holds the six seat ImageViews by grid position so setLastSeat can restyle them after
     * construction; the constructor fills every slot.
     */
    private View[] seatViews = new View[6];

    public SeatView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        GridLayout gridLayout = new GridLayout(context);
        //设置列数
        gridLayout.setColumnCount(6);
        // One row of six columns, so seat i lands at row i / 6 = 0 and column i % 6; for example,
        // i = 4 goes to column 4.
        gridLayout.setRowCount(1);
        addView(gridLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 45));
        // Each pass wraps one seat icon in a RelativeLayout cell, so the cell can stretch to its
        // grid share while the icon keeps a fixed size centred inside it.
        for (int i = 0; i < 6; i++) {
            GridLayout.LayoutParams param;
            // From Lollipop on, GridLayout specs accept a weight. A size of 0 with weight 1.0 in
            // both directions splits the grid's width evenly across the six cells and gives them
            // its full height.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(
                        i % gridLayout.getColumnCount(), 1.0f);
                param = new GridLayout.LayoutParams(rowSpec, columnSpec);
                //设置该组件占满父容器
                param.height = 0;
                param.width = 0;
            } else {
                // Without weighted specs, a fixed cell width is worked out by dividing the grid's
                // inner width by the column count. The width is whatever getWidth() returns at the
                // moment the constructor runs.
                int cellWidth = (gridLayout.getWidth()
                        - gridLayout.getPaddingLeft() -
                        gridLayout.getPaddingRight()) / gridLayout.getColumnCount();
                int columnCount = gridLayout.getColumnCount();
                GridLayout.Spec rowSpec = GridLayout.spec(i / columnCount);
                GridLayout.Spec columnSpec = GridLayout.spec(i % columnCount);
                param = new GridLayout.LayoutParams(rowSpec, columnSpec);
                param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                param.width = cellWidth;
            }
            // FILL makes the RelativeLayout take the whole area GridLayout assigns it, so
            // CENTER_IN_PARENT below centres the icon within that share of the row.
            param.setGravity(Gravity.FILL);
            RelativeLayout relativeLayout = new RelativeLayout(context);
            gridLayout.addView(relativeLayout, param);
            ImageView imageView = new ImageView(context);
            imageView.setPadding(AndroidUtilities.dp(6),
                    AndroidUtilities.dp(6),
                    AndroidUtilities.dp(6), AndroidUtilities.dp(6));
            // seat_peop is the available look. The legend below reuses the same three backgrounds,
            // so it matches the seat states.
            imageView.setBackgroundResource(R.mipmap.seat_peop);
            // A null tag means the seat can be picked; setLastSeat tags blocked seats with 0, so
            // taps on them do nothing. A pick paints the seat with the selected background and
            // resets the previous one, so at most one seat is highlighted. Tapping the current
            // seat again only reapplies its selected look.
            imageView.setOnClickListener(v -> {
                if (v.getTag() == null) {
                    ImageView selected = (ImageView) v;
                    selected.setBackgroundResource(R.mipmap.seat_check_peop);
                    if (lastSelectView != null && lastSelectView != v) {
                        lastSelectView.setBackgroundResource(R.mipmap.seat_peop);
                    }
                    lastSelectView = selected;
                }
            });
            // The array is the only handle setLastSeat has on the seats, so every seat must be
            // stored here as it is built.
            seatViews[i] = imageView;
            relativeLayout.addView(imageView, LayoutHelper.createRelative(29, 25, RelativeLayout.CENTER_IN_PARENT));
        }
        // Legend row: three equal-weight columns, each a background swatch over a caption. The
        // captions read "your seat", "available" and "unavailable" and match the selected,
        // available and blocked backgrounds.
        LinearLayout tools = new LinearLayout(context);
        tools.setOrientation(HORIZONTAL);
        tools.setGravity(Gravity.CENTER);
        addView(tools, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));
        LinearLayout seatSelect = new LinearLayout(context);
        seatSelect.setGravity(Gravity.CENTER);
        seatSelect.setOrientation(LinearLayout.VERTICAL);
        tools.addView(seatSelect, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        View imageSelect = new View(context);
        imageSelect.setBackgroundResource(R.mipmap.seat_check_peop);
        seatSelect.addView(imageSelect, LayoutHelper.createLinear(29, 25));
        TextView selectText = new TextView(context);
        selectText.setTextSize(12);
        selectText.setTextColor(Color.BLACK);
        selectText.setText("您的位置");
        seatSelect.addView(selectText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 8f, 0f, 0f));
        LinearLayout seatSelectCanChoose = new LinearLayout(context);
        seatSelectCanChoose.setGravity(Gravity.CENTER);
        seatSelectCanChoose.setOrientation(LinearLayout.VERTICAL);
        tools.addView(seatSelectCanChoose, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView imageSelectCanChoose = new ImageView(context);
        imageSelectCanChoose.setBackgroundResource(R.mipmap.seat_peop);
        seatSelectCanChoose.addView(imageSelectCanChoose, LayoutHelper.createLinear(29, 25));
        TextView selectCanChooseText = new TextView(context);
        selectCanChooseText.setTextSize(12);
        selectCanChooseText.setTextColor(Color.BLACK);
        selectCanChooseText.setText("可选");
        seatSelectCanChoose.addView(selectCanChooseText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 8f, 0f, 0f));
        LinearLayout seatSelectCanNotChoose = new LinearLayout(context);
        seatSelectCanNotChoose.setGravity(Gravity.CENTER);
        seatSelectCanNotChoose.setOrientation(LinearLayout.VERTICAL);
        tools.addView(seatSelectCanNotChoose, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        View imageSelectCanNotChoose = new View(context);
        imageSelectCanNotChoose.setBackgroundResource(R.mipmap.seat_uncheck_peop);
        seatSelectCanNotChoose.addView(imageSelectCanNotChoose, LayoutHelper.createLinear(29, 25));
        TextView selectCanNotChooseText = new TextView(context);
        selectCanNotChooseText.setTextSize(12);
        selectCanNotChooseText.setTextColor(Color.BLACK);
        selectCanNotChooseText.setText("不可选");
        seatSelectCanNotChoose.addView(selectCanNotChooseText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 8f, 0f, 0f));
    }

    /**
     * Blocks seats from the start of the row. forSize = 6 - lastSeat, so lastSeat = 4 blocks
     * indices 0 and 1, and lastSeat = 0 blocks all six. Any value of 6 or more leaves the row
     * unchanged. A blocked seat gets the unavailable background and a non-null tag, which the
     * click handler reads as not selectable.
     */
    public void setLastSeat(int lastSeat) {
        if (lastSeat < 6) {
            int forSize = 6 - lastSeat;
            for (int i = 0; i < forSize; i++) {
                if (seatViews.length >= i && seatViews[i] != null) {
                    seatViews[i].setBackgroundResource(R.mipmap.seat_uncheck_peop);
                    seatViews[i].setTag(0);
                }
            }
        }
    }

    /**
     * The seat currently shown as picked, or null until the first tap on a selectable seat. Only
     * the click handler writes it.
     */
    private ImageView lastSelectView;

    /**
     * True once any selectable seat has been tapped. setLastSeat does not touch lastSelectView, so
     * this result does not depend on later blocking.
     */
    public boolean isSelectSeat() {
        return lastSelectView != null;
    }
}
