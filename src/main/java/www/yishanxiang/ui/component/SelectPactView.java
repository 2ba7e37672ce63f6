/*
 * Shows ten square slots in two rows of five above a legend, and lets the user pick one. Slot
 * states are drawn with AndroidUtilities.setStrokeBackground: a white fill for available,
 * 0xff2ec492 plus the seat_peop image for the pick, and 0xffd2d2d2 for blocked. The constructor
 * builds the slots into seatViews, and their click handlers move the pick and record it in
 * lastSelectView. setLastSeat greys out and tags slots so those handlers ignore them, and
 * isSelectSeat reports whether a pick exists.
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

public class SelectPactView extends LinearLayout {
    /**
     * Ten slots indexed row by row. Index i sits at row i / 5 and column i % 5, so i = 7 is row 1,
     * column 2.
     */
    private View[] seatViews = new View[10];

    public SelectPactView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        GridLayout gridLayout = new GridLayout(context);
        // Five columns by two rows holds exactly the ten slots built below.
        gridLayout.setColumnCount(5);
        gridLayout.setRowCount(2);
        addView(gridLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 90));
        // Each pass wraps one 30 by 30 slot in a RelativeLayout cell that stretches to its grid
        // share while the slot stays centred.
        for (int i = 0; i < 10; i++) {
            GridLayout.LayoutParams param;
            // Weighted specs, available from Lollipop, with a size of 0 split the grid's width
            // across five columns and its height across two rows.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                GridLayout.Spec rowSpec = GridLayout.spec(i / gridLayout.getColumnCount(), 1.0f);
                GridLayout.Spec columnSpec = GridLayout.spec(
                        i % gridLayout.getColumnCount(), 1.0f);
                param = new GridLayout.LayoutParams(rowSpec, columnSpec);
                //设置该组件占满父容器
                param.height = 0;
                param.width = 0;
            } else {
                // On older releases a fixed cell width comes from the grid's inner width divided
                // by five, read from getWidth() while the constructor runs; the height wraps the
                // content.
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
            param.setGravity(Gravity.FILL);
            RelativeLayout relativeLayout = new RelativeLayout(context);
            gridLayout.addView(relativeLayout, param);
            ImageView imageView = new ImageView(context);
            imageView.setPadding(AndroidUtilities.dp(6), AndroidUtilities.dp(6),
                    AndroidUtilities.dp(6), AndroidUtilities.dp(6));
            // Every slot starts in the available state: a black stroke of 1, all eight corner
            // values at 2, and a white fill.
            AndroidUtilities.setStrokeBackground(imageView, 1, Color.BLACK, new float[]{
                    2, 2, 2, 2, 2, 2, 2, 2
            }, Color.WHITE);
            // A null tag marks a slot as selectable; slots tagged by setLastSeat ignore taps. The
            // new pick gets the 0xff2ec492 fill and the seat image, and the previous pick goes
            // back to white with no image. This keeps exactly one slot showing the image after any
            // tap.
            imageView.setOnClickListener(v -> {
                if (v.getTag() == null) {
                    AndroidUtilities.setStrokeBackground(v, 1, Color.BLACK, new float[]{
                            2, 2, 2, 2, 2, 2, 2, 2
                    }, 0xff2ec492);
                    ImageView selected = (ImageView) v;
                    selected.setImageResource(R.mipmap.seat_peop);
                    if (lastSelectView != null && lastSelectView != v) {
                        AndroidUtilities.setStrokeBackground(lastSelectView, 1, Color.BLACK, new float[]{
                                2, 2, 2, 2, 2, 2, 2, 2
                        }, Color.WHITE);
                        lastSelectView.setImageDrawable(null);
                    }
                    lastSelectView = selected;
                }
            });
            seatViews[i] = imageView;
            relativeLayout.addView(imageView, LayoutHelper.createRelative(30, 30, RelativeLayout.CENTER_IN_PARENT));
        }
        // Legend: one wrap-content row centred under the grid, with a swatch then a caption for
        // each state. Each swatch after the first is offset by 22 to separate the groups.
        LinearLayout tools = new LinearLayout(context);
        tools.setOrientation(HORIZONTAL);
        tools.setGravity(Gravity.CENTER);
        addView(tools, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

        // Same stroke and fill as an available slot, so the swatch matches the grid.
        View itemSelectTools = new View(context);
        AndroidUtilities.setStrokeBackground(itemSelectTools, 1, Color.BLACK, new float[]{
                2, 2, 2, 2, 2, 2, 2, 2
        }, Color.WHITE);
        tools.addView(itemSelectTools, LayoutHelper.createLinear(24, 24));
        TextView textView = new TextView(context);
        textView.setTextSize(12);
        textView.setTextColor(Color.BLACK);
        textView.setText("可选位置");
        tools.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8f, 0f, 0f, 0f));

        View selectSelectTools = new View(context);
        AndroidUtilities.setStrokeBackground(selectSelectTools, 1, Color.BLACK, new float[]{
                2, 2, 2, 2, 2, 2, 2, 2
        }, 0xff2ec492);
        tools.addView(selectSelectTools, LayoutHelper.createLinear(24, 24, 22f, 0f, 0f, 0f));
        TextView selectSelectToolsText = new TextView(context);
        selectSelectToolsText.setTextSize(12);
        selectSelectToolsText.setTextColor(Color.BLACK);
        selectSelectToolsText.setText("您的位置");
        tools.addView(selectSelectToolsText, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8f, 0f, 0f, 0f));

        View selectNotToolsText = new View(context);
        AndroidUtilities.setStrokeBackground(selectNotToolsText, 1, Color.BLACK, new float[]{
                2, 2, 2, 2, 2, 2, 2, 2
        }, 0xffd2d2d2);
        tools.addView(selectNotToolsText, LayoutHelper.createLinear(24, 24, 22f, 0f, 0f, 0f));
        TextView selectNotToolsTextContent = new TextView(context);
        selectNotToolsTextContent.setTextSize(12);
        selectNotToolsTextContent.setTextColor(Color.BLACK);
        selectNotToolsTextContent.setText("不可选");
        tools.addView(selectNotToolsTextContent, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8f, 0f, 0f, 0f));
    }

    /**
     * Blocks slots from index 0 onward. forSize = 10 - lastSeat, so lastSeat = 7 blocks indices 0
     * to 2, the first three slots of the top row, and lastSeat = 0 blocks all ten. Values of 10 or
     * more change nothing. Only the fill and the tag change here; any image on a slot is left as
     * it is.
     */
    public void setLastSeat(int lastSeat) {
        if (lastSeat < 10) {
            int forSize = 10 - lastSeat;
            for (int i = 0; i < forSize; i++) {
                if (seatViews.length >= i && seatViews[i] != null) {
                    AndroidUtilities.setStrokeBackground(seatViews[i], 1, Color.BLACK, new float[]{
                            2, 2, 2, 2, 2, 2, 2, 2
                    }, 0xffd2d2d2);
                    seatViews[i].setTag(0);
                }
            }
        }
    }

    /**
     * The slot currently picked, or null before the first tap on a selectable slot. Only the click
     * handler writes it.
     */
    private ImageView lastSelectView;

    /**
     * True once any selectable slot has been tapped. setLastSeat does not reset lastSelectView.
     */
    public boolean isSelectSeat() {
        return lastSelectView != null;
    }
}
