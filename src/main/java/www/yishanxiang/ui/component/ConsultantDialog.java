/*
 * Two-option picker dialog: public (visible to all users) or anonymous (hides the user's own
 * info). Each option is a ChoiceItemView row with a title, a description and a check icon on the
 * right. Tapping a row moves the check mark to it, calls onPublic or onPrivate on the listener if
 * one is set, and dismisses the dialog. Public is checked when the dialog is built;
 * setDefaultChoose can move the mark and must run after onCreate has created both rows.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class ConsultantDialog extends BaseDialog {

    private ChoiceItemView publicOption;
    private ChoiceItemView privateOption;

    public interface OnConsultantDialogListener {
        void onPublic();
        void onPrivate();
    }
    private OnConsultantDialogListener listener;

    public void setOnConsultantDialogListener(OnConsultantDialogListener listener) {
        this.listener = listener;
    }

    public ConsultantDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        publicOption = new ChoiceItemView(mContext, "公开", "所有用户可见");
        // Public is the initial selection until setDefaultChoose or a tap changes it.
        publicOption.changeChoiceStatus(true);
        publicOption.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                // Both rows are updated so that, after this tap, only the tapped row shows its
                // check mark.
                publicOption.changeChoiceStatus(true);
                privateOption.changeChoiceStatus(false);
                // The listener is optional; the dialog is dismissed either way.
                if (listener != null) listener.onPublic();
                dismiss();
            }
        });
        linearLayout.addView(publicOption, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        privateOption = new ChoiceItemView(mContext, "匿名", "隐匿自己信息");
        privateOption.setOnClickListener(new ViewClickListener(mContext) {
            @Override
            public void click(View v) {
                publicOption.changeChoiceStatus(false);
                privateOption.changeChoiceStatus(true);
                if (listener != null) listener.onPrivate();
                dismiss();
            }
        });
        linearLayout.addView(privateOption, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        setContentView(linearLayout);
    }

    /**
     * Depends on onCreate having created publicOption and privateOption; before that both fields
     * are null.
     */
    public void setDefaultChoose(boolean isPublic) {
        if (isPublic) {
            publicOption.changeChoiceStatus(true);
            privateOption.changeChoiceStatus(false);
        } else {
            publicOption.changeChoiceStatus(false);
            privateOption.changeChoiceStatus(true);
        }
    }

    /**
     * One option row: a vertically centered title and description column on the left, and a check
     * icon pinned to the right that stays GONE until changeChoiceStatus(true).
     */
    private class ChoiceItemView extends RelativeLayout {

        private final ImageView choiceView;

        public ChoiceItemView(Context context, String title, String describe) {
            super(context);
            setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
            setBackground(AppFonts.createSelectorRectDrawable());
            LinearLayout container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            addView(container, LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL));
            TextView titleView = new TextView(context);
            titleView.setTextSize(18);
            titleView.setText(title);
            titleView.setTextColor(0xFF272727);
            container.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            TextView describeView = new TextView(context);
            describeView.setTextSize(15);
            describeView.setText(describe);
            describeView.setTextColor(0xFF8d8d8d);
            container.addView(describeView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
            choiceView = new ImageView(context);
            choiceView.setVisibility(GONE);
            choiceView.setImageResource(R.mipmap.consultant_choice_icon);
            RelativeLayout.LayoutParams params = LayoutHelper.createRelative(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.CENTER_VERTICAL);
            // Added on top of CENTER_VERTICAL, so the icon sits at the right edge, halfway down
            // the row.
            params.addRule(ALIGN_PARENT_RIGHT);
            addView(choiceView, params);
        }

        /**
         * The icon is right-aligned on its own, so hiding it with GONE does not move the text
         * column.
         */
        public void changeChoiceStatus(boolean isVisible) {
            choiceView.setVisibility(isVisible ? VISIBLE : GONE);
        }

    }
}
