/*
 * A horizontal row that shows one answer option: an option label and its description side by side
 * on a rounded grey background. setData fills both texts and puts the row back into its unpressed
 * shade, while setClickStyle switches between a darker pressed shade and the lighter default, so
 * whoever handles touches toggles it.
 */
package www.yishanxiang.ui.activity.evaluationHome.question.select;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HomeQsTopic;
import www.yishanxiang.utils.AndroidUtilities;

public class NewEvaluationAnswerItem extends LinearLayout {
    private final TextView numView;
    private final TextView content;

    public NewEvaluationAnswerItem(Context context) {
        super(context);


        setOrientation(HORIZONTAL);
        // Left padding is wider than right (23 vs 15 dp), so the label sits a little in from the
        // rounded edge.
        setPadding(AndroidUtilities.dp(23), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        // Same radii and colour as setClickStyle(false), so a new row starts in the unpressed look
        // before any data is bound.
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, 0xfff1f1f1);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        numView = new TextView(context);
        numView.setTextColor(Color.BLACK);
        numView.setTextSize(18);
        numView.setGravity(Gravity.CENTER_VERTICAL);
        addView(numView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));

        content = new TextView(context);
        content.setTextSize(18);
        content.setTextColor(Color.BLACK);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // The 5 dp left margin is the only gap between the label and the description.
        addView(content, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP, 5, 0, 0, 0));
    }

    /**
     * A null bean changes nothing, so the row keeps whatever text and shade it already had.
     */
    public void setData(HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean bean){
        if (bean != null) {
            numView.setText(bean.getSelectOption());
            content.setText(bean.getDescription());

            // Rebinding resets the pressed shade, which a touch may have left dark, because
            // releasing a touch does not reset it.
            setClickStyle(false);
        }
    }

    public void setClickStyle(boolean isClick){
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, isClick?0xffe6e6e6:0xfff1f1f1);
    }
}
