/*
 * Lists one family member as a selectable row in a choice dialog. The left side shows the name
 * with relation and getStudyType badges, then the phone number and the ID number; the right side
 * shows a round check indicator. Each text line is an InfoRow, an inner helper with an optional
 * label, a single-line value and a container for badges. setData fills all three rows and marks
 * the check when the member's user number matches the one passed in. It also rebuilds the badges
 * from scratch so a rebound row does not keep old ones.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.IdCardUtils;

public class ChoicePeopleDialogItem extends FrameLayout {

    private boolean isChecked = false;
    /**
     * Kept so that InfoRow, an inner class, can create badge views after construction.
     */
    private Context context;

    private final TextView checkBox;
    private final InfoRow choiceItemView;
    private final InfoRow phoneView;
    private final InfoRow idView;

    public ChoicePeopleDialogItem(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(0xffffffff);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        addView(linearLayout, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.addView(layout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        // An empty label hides InfoRow's name view, so this row shows only the member's name, made
        // larger and black.
        choiceItemView = new InfoRow(context, "");
        choiceItemView.setValueViewColor(0xff000000);
        choiceItemView.setValueViewSize(16);
        layout.addView(choiceItemView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        phoneView = new InfoRow(context, "手机号:");
        layout.addView(phoneView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        idView = new InfoRow(context, "身份证号:");
        layout.addView(idView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));


        // A TextView with no text, used only for its background, which setData swaps between the
        // checked and unchecked circle drawables.
        checkBox = new TextView(context);
        checkBox.setText("");
        checkBox.setTextSize(12f);
        checkBox.setTextColor(0xff000000);
        checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
        linearLayout.addView(checkBox, LayoutHelper.createLinear(16, 16));

    }


    public void setData(FamilyMemberListBean familyMemberListBean, int fmUserNo) {
        // A null bean leaves the row showing whatever it was last bound to.
        if (familyMemberListBean != null) {
            choiceItemView.setValueView(familyMemberListBean.getUserName());
            phoneView.setValueView(familyMemberListBean.getAccountTel());
            idView.setValueView(IdCardUtils.idCardMask(familyMemberListBean.getIdCardNo()));
            // Selection depends only on comparing user numbers, so a number that matches no member
            // leaves every row unchecked.
            if (fmUserNo == familyMemberListBean.getUserNo()) {
                checkBox.setBackgroundResource(R.drawable.ic_circle_check);
            } else {
                checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
            }
            // This overrides the masked value set above: the ID number is masked only when the
            // relation text is empty, and is otherwise shown in full.
            if (familyMemberListBean.getViewFamilyRelaion().isEmpty()) {
                idView.setValueView(IdCardUtils.idCardMask(familyMemberListBean.getIdCardNo()));

            } else {
                idView.setValueView(familyMemberListBean.getIdCardNo());
            }
            // Clearing first matters because addStyleView appends; without it, each rebind would
            // add another set of badges.
            choiceItemView.cleanStyleView();
            choiceItemView.addStyleView(familyMemberListBean.getViewFamilyRelaion());
            choiceItemView.addStyleView(familyMemberListBean.getStudyType());
        }
    }


    /**
     * Non-static so that addStyleView can use the outer context field.
     */
    private class InfoRow extends LinearLayout {
        private final TextView valueView;
        private final LinearLayout layout;

        public InfoRow(Context context, String nameStr) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(0xff4e4e4e);
            textView.setText(nameStr);
            textView.setTypeface(AppFonts.defaultTypeface);
            // Hidden when the label is empty, so neither the label nor its right margin of 5 takes
            // space before the value.
            textView.setVisibility(nameStr.isEmpty() ? GONE : VISIBLE);
            addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 5, 0));

            valueView = new TextView(context);
            valueView.setSingleLine(true);
            valueView.setTypeface(AppFonts.defaultTypeface);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
            valueView.setTextSize(14);
            valueView.setTextColor(0xff4e4e4e);
            addView(valueView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

            // Badge container placed after the value; cleanStyleView empties it, and each badge is
            // added 8 to the left of the view before it.
            layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setOrientation(LinearLayout.HORIZONTAL);
            addView(layout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        }

        public void setValueView(String valueStr) {
            valueView.setText(valueStr);
        }

        public void setValueViewColor(int color) {
            valueView.setTextColor(color);
        }

        public void setValueViewSize(int size) {
            valueView.setTextSize(size);
        }

        public void cleanStyleView() {
            layout.removeAllViews();
        }

        /**
         * Empty text adds nothing. textStr must not be null, since isEmpty() is called on it
         * directly.
         */
        public void addStyleView(String textStr) {
            if (textStr.isEmpty()) {
                return;
            }
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setTextColor(0xff7b5114);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
            // A leading space in the text plus 8dp of horizontal padding gives the badge room on
            // its gradient background.
            textView.setText(" " + textStr);
            GradientDrawable mDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0xfffbdcb7, 0xfff7cd9d});
            mDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            mDrawable.setGradientCenter(0, 1f);
            mDrawable.setGradientRadius(90);
            mDrawable.setUseLevel(false);
            int dp = AndroidUtilities.dp(5);
            // Eight values give each of the four corners an x and a y radius of 5dp.
            mDrawable.setCornerRadii(new float[]{dp, dp, dp, dp, dp, dp, dp, dp});
            textView.setBackground(mDrawable);
            layout.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8f, 0f, 0f, 0f));
        }

        /**
         * Only ztType 2 adds a badge, which uses a background image; any other value adds nothing.
         */
        public void addStyleView(int ztType) {
            switch (ztType) {
                case 2:
                    TextView textView = new TextView(context);
                    textView.setTextSize(12);
                    textView.setTextColor(0xff4e4e4e);
                    textView.setGravity(Gravity.CENTER);
                    textView.setText(" 复训");
                    textView.setBackgroundResource(R.mipmap.retrain_again_bg);
                    layout.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 8f, 0f, 0f, 0f));
                    break;
            }
        }
    }
}
