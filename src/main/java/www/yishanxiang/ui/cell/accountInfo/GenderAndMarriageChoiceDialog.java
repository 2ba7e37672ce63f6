/*
 * Shows a dialog with two options, where a tick icon marks the selected one. Each option is a
 * full-width tappable row holding a ChoiceItem. Tapping a row moves the tick to it if needed,
 * dismisses the dialog, and reports 1 for the first row or 2 for the second to the listener. Both
 * items are built in onCreate with the first one ticked, so setDefaultStatus and setTitle, which
 * use them, work only after onCreate has run.
 */
package www.yishanxiang.ui.cell.accountInfo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.BaseDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class GenderAndMarriageChoiceDialog extends BaseDialog {

    private ChoiceItem firstItem;
    private ChoiceItem secondItem;
    private OnGenderClickListener listener;

    public void setOnGenderClickListener(OnGenderClickListener listener) {
        this.listener = listener;
    }

    public GenderAndMarriageChoiceDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(LinearLayout.VERTICAL);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundDrawable(AppFonts.createSelectorRectDrawable());
        container.addView(linearLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        firstItem = new ChoiceItem(mContext);
        firstItem.setChoiceStatus(true);
        // The click is set on the full-width row rather than on the item, so the whole row width
        // is the tap target while the item stays centred.
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both items are flipped only when the tapped one is not yet ticked, which keeps
                // exactly one of them ticked. Tapping the ticked row changes nothing but still
                // reports the choice.
                if (!firstItem.isChoiced()) {
                    firstItem.setChoiceStatus(!firstItem.isChoiced());
                    secondItem.setChoiceStatus(!secondItem.isChoiced());
                }
                dismiss();
                if (listener != null) {
                    // The index is 1-based and fixed by the row's position, whatever titles were
                    // set.
                    listener.onChoice(1);
                }
            }
        });
        linearLayout.addView(firstItem, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        DivLinView div = new DivLinView(mContext);
        container.addView(div, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout2 = new LinearLayout(mContext);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setBackgroundDrawable(AppFonts.createSelectorRectDrawable());
        container.addView(linearLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        secondItem = new ChoiceItem(mContext);
        secondItem.setChoiceStatus(false);
        linearLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the first row. Example: with the first item ticked, tapping here flips
                // both, so the second gains the tick and the first loses it.
                if (!secondItem.isChoiced()) {
                    firstItem.setChoiceStatus(!firstItem.isChoiced());
                    secondItem.setChoiceStatus(!secondItem.isChoiced());
                }
                dismiss();
                if (listener != null) {
                    listener.onChoice(2);
                }
            }
        });
        linearLayout2.addView(secondItem, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        setContentView(container);
    }

    public void setDefaultStatus(boolean isSelect) {
        // Passing true ticks the first item and false ticks the second. The two states are always
        // set opposite.
        firstItem.setChoiceStatus(isSelect);
        secondItem.setChoiceStatus(!isSelect);
    }

    public void setTitle(String title1, String title2) {
        firstItem.setGendertitle(title1);
        secondItem.setGendertitle(title2);
    }

    /**
     * One option line: a title with a tick icon to its right, whose visibility follows the
     * ischoiced flag.
     */
    private class ChoiceItem extends LinearLayout {
        private final TextView titleView;
        private final ImageView choiceIcon;
        private boolean ischoiced;

        public ChoiceItem(Context context) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            setPadding(0, AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15));

            titleView = new TextView(context);
            titleView.setTextSize(20);
            titleView.setTextColor(0xff4e4e4e);
            addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

            choiceIcon = new ImageView(context);
            choiceIcon.setScaleType(ImageView.ScaleType.CENTER);
            choiceIcon.setImageResource(R.mipmap.back_card_select);
            addView(choiceIcon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 20, 0, 0, 0));
        }

        public void setGendertitle(String title) {
            titleView.setText(title);
        }

        public void setChoiceStatus(boolean ischoiced) {
            this.ischoiced = ischoiced;
            // INVISIBLE keeps the icon's space, so the title does not shift when the tick moves
            // between items.
            choiceIcon.setVisibility(ischoiced ? View.VISIBLE : View.INVISIBLE);
        }

        public boolean isChoiced() {
            return ischoiced;
        }
    }

    /**
     * onChoice receives 1 or 2, the position of the tapped row.
     */
    public interface OnGenderClickListener {
        void onChoice(int index);
    }
}
