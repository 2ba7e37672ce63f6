/*
 * Builds one answer row for an evaluation: a number label followed by the option text, both white
 * on a rounded background. setData fills both labels from an EvaluationChoice and then calls
 * setClickStyle(false), and callers can call setClickStyle themselves to switch between the two
 * background colors.
 */
package www.yishanxiang.ui.cell.evaluation;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.EvaluationChoice;
import www.yishanxiang.utils.AndroidUtilities;

public class EvaluationAnswerItem extends LinearLayout {
    private final TextView numView;
    private final TextView content;

    public EvaluationAnswerItem(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));

        // The constructor paints the same color that setClickStyle(false) uses, so a new row looks
        // the same as one reset by setData.
        int bgColor = 0xFF784E48;
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, bgColor);


        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        numView = new TextView(context);
        numView.setTextColor(Color.WHITE);
        numView.setTextSize(17);
        addView(numView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        content = new TextView(context);
        content.setTextSize(17);
        content.setTextColor(Color.WHITE);
        content.setGravity(Gravity.LEFT);
        addView(content, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 5, 0, 0, 0));
    }


    /**
     * A null choice is ignored, so the earlier text and background stay as they were.
     */
    public void setData(EvaluationChoice data) {
        if (data != null) {
            numView.setText(data.getOptionExNo());
            content.setText(data.getSelectOption());

            // Putting the background back to the false color means a row given new data does not
            // keep the light color from an earlier click.
            setClickStyle(false);
        }
    }

    /**
     * true selects 0xFF99584E and false selects 0xFF784E48; the corner radii stay 25 on every
     * corner.
     */
    public void setClickStyle(boolean light) {
        int bgColor = light ? 0xFF99584E : 0xFF784E48;
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, bgColor);
    }
}
