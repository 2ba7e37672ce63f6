/*
 * Builds a selectable row for a family-member picker. A text column on the left shows the name
 * with tag chips, the phone number and the ID number, and a circular check mark sits on the right.
 * setData fills the rows from a FamilyMemberListBean and marks the row checked when the passed
 * number equals the member's user number. The name row's chip strip is cleared and rebuilt on
 * every bind, so a recycled row never keeps an earlier member's chips. PersonInfoRow creates its
 * chips with the outer item's stored context, which is why the outer class keeps that context in a
 * field.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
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

public class ChoosePersonDialogItem extends FrameLayout {
    private final PersonInfoRow choiceItemView;
    private final PersonInfoRow phoneView;
    private final PersonInfoRow idView;
    /**
     * A plain TextView acts as the check mark. Its state is shown only by swapping between the
     * checked and unchecked circle backgrounds.
     */
    private final TextView checkBox;
    private boolean isChecked = false;
    /**
     * The inner PersonInfoRow reads this context whenever it creates chip views.
     */
    private Context context;

    public ChoosePersonDialogItem(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);

        LinearLayout main = new LinearLayout(context);
        main.setGravity(Gravity.CENTER_VERTICAL);
        main.setOrientation(LinearLayout.HORIZONTAL);
        main.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        addView(main, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        // A width of 0 with weight 1 lets the text column take all width left over after the 16x16
        // check mark. Long values then ellipsize instead of pushing the mark off-screen.
        main.addView(linearLayout, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        // An empty label hides the label view, so the name row shows only the name followed by its
        // chips.
        choiceItemView = new PersonInfoRow(context,"");
        choiceItemView.setValueViewColor(Color.BLACK);
        choiceItemView.setValueViewSize(16);
        linearLayout.addView(choiceItemView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        phoneView = new PersonInfoRow(context, "手机号:");
        linearLayout.addView(phoneView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,  0f, 5f, 0f, 0f));

        idView = new PersonInfoRow(context, "身份证号:");
        linearLayout.addView(idView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        checkBox = new TextView(context);
        checkBox.setText("");
        checkBox.setTextSize(12);
        checkBox.setTextColor(Color.BLACK);
        checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
        main.addView(checkBox, LayoutHelper.createLinear(16, 16));
    }

    /**
     * mType is compared with the member's user number. For example, mType 7 with user number 7
     * shows the checked circle, and any other value shows the unchecked one. The relation string
     * must not be null, because isEmpty is called on it directly.
     */
    public void setData(FamilyMemberListBean familyMemberListBean, int mType) {
        if (familyMemberListBean != null) {
            choiceItemView.setValueView(familyMemberListBean.getUserName());
            phoneView.setValueView(familyMemberListBean.getAccountTel());
            // The text written here is overwritten by the relation check just below, which decides
            // the final ID display.
            idView.setValueView(IdCardUtils.idCardMask(familyMemberListBean.getIdCardNo()));
            if (mType == familyMemberListBean.getUserNo()) {
                checkBox.setBackgroundResource(R.drawable.ic_circle_check);
            } else {
                checkBox.setBackgroundResource(R.drawable.ic_circle_uncheck);
            }
            // With no relation text, the ID number goes through IdCardUtils.idCardMask. With a
            // relation present, the full number is shown.
            if (familyMemberListBean.getViewFamilyRelaion().isEmpty()) {
                idView.setValueView(IdCardUtils.idCardMask(familyMemberListBean.getIdCardNo()));
            } else {
                idView.setValueView(familyMemberListBean.getIdCardNo());
            }
            // Clearing first is required because addStyleView only appends; without it, each
            // rebind would stack more chips. The relation chip is added before the study-type
            // chip, so it always appears first.
            choiceItemView.cleanStyleView();
            choiceItemView.addStyleView(familyMemberListBean.getViewFamilyRelaion());
            choiceItemView.addStyleView(familyMemberListBean.getStudyType());
        }
    }

    /**
     * Lays out in one horizontal line an optional label, a single-line value, and a strip for chip
     * views that can be cleared and refilled.
     */
    private class PersonInfoRow extends LinearLayout {

        private final TextView valueView;
        private final LinearLayout styleLayout;

        public PersonInfoRow(Context context, String labelText) {
            super(context);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);
            TextView textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(0xff4e4e4e);
            textView.setText(labelText);
            textView.setTypeface(AppFonts.regular);
            // GONE rather than INVISIBLE removes the empty label's space, including its 5dp right
            // margin.
            textView.setVisibility(labelText.isEmpty() ? GONE : VISIBLE);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 5, 0));

            valueView = new TextView(context);
            valueView.setSingleLine(true);
            valueView.setTypeface(AppFonts.regular);
            valueView.setEllipsize(TextUtils.TruncateAt.END);
            valueView.setTextSize(14);
            valueView.setTextColor(0xff4e4e4e);
            addView(valueView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 0, 0));

            styleLayout = new LinearLayout(context);
            styleLayout.setGravity(Gravity.CENTER_VERTICAL);
            styleLayout.setOrientation(LinearLayout.HORIZONTAL);
            addView(styleLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        }

        public void setValueView(String textStr) {
            valueView.setText(textStr);
        }
        public void setValueViewColor(int color) {
            valueView.setTextColor(color);
        }
        public void setValueViewSize(int size) {
            valueView.setTextSize(size);
        }

        /**
         * Removes every chip so the next addStyleView calls start from an empty strip.
         */
        public void cleanStyleView() {
            styleLayout.removeAllViews();
        }

        /**
         * An empty string adds nothing, and a null string throws on isEmpty. Each chip is a 12sp
         * brown label on a left-to-right tan gradient with 5dp rounded corners. Chips are spaced
         * by an 8dp left margin.
         */
        public void addStyleView(String string) {
            if (string.isEmpty()) return ;
            TextView styleText = new TextView(ChoosePersonDialogItem.this.context);
            styleText.setTextSize(12);
            styleText.setTextColor(0xff7b5114);
            styleText.setGravity(Gravity.CENTER);
            styleText.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
            styleText.setText(string+"");

            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[] { 0xFFFBDCB7, 0xFFF7CD9D });
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setGradientCenter(0f, 1f);
            gradientDrawable.setGradientRadius(90f);
            gradientDrawable.setUseLevel(false);
            gradientDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5)});
            styleText.setBackground(gradientDrawable);
            styleLayout.addView(styleText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8f, 0f, 0f, 0f));
        }

        /**
         * Only study type 2 produces a chip, showing the retraining text. Any other type returns
         * without adding a view, so only the relation chip can appear.
         */
        public void addStyleView(int styleType) {
            if (styleType != 2) return;
            TextView styleText = new TextView(ChoosePersonDialogItem.this.context);
            styleText.setTextSize(12);
            styleText.setTextColor(0xff7b5114);
            styleText.setGravity(Gravity.CENTER);
            styleText.setText(" 复训");
            styleText.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
            GradientDrawable gradientDrawable = new GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT,
                    new int[] { 0xFFFBDCB7, 0xFFF7CD9D });
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            gradientDrawable.setGradientCenter(0f, 1f);
            gradientDrawable.setGradientRadius(90f);
            gradientDrawable.setUseLevel(false);
            gradientDrawable.setCornerRadii(new float[]{AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5), AndroidUtilities.dp(5)});
            styleText.setBackground(gradientDrawable);
            styleLayout.addView(styleText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8f, 0f, 0f, 0f));
        }
    }
}
