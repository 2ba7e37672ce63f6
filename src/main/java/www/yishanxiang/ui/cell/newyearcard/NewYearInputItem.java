/*
 * A rounded, light-coloured row with a label and a right-aligned edit field in the same frame,
 * used to collect one short value. The caller passes the label at construction and can cap the
 * length with setMaxLength. setValue shows a suggested value, and getContent reads the typed text
 * back.
 */
package www.yishanxiang.ui.cell.newyearcard;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class NewYearInputItem extends FrameLayout {

    private final EditText valueView;

    public NewYearInputItem(Context context, String title) {
        super(context);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10),
                AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xfffff4e0);

        TextView titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setText(title);
        titleView.setTextColor(0xff4e4e4e);
        addView(titleView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        valueView = new EditText(context);
        valueView.setTextSize(18);
        valueView.setGravity(Gravity.END);
        AndroidUtilities.setCursorDrable(valueView, R.drawable.editext_cursor);
        valueView.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        valueView.setTextColor(0xff000000);
        valueView.setBackgroundColor(0);
        addView(valueView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, Gravity.TOP, 15.0F, 0.0F, 0.0F, 0.0F));
    }

    public void setMaxLength(int maxLength) {
        // Replaces every filter on the field with this single length filter, so calling it again
        // keeps only the latest limit.
        valueView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    public void setValue(String value) {
        // This sets the hint, not the text. getContent returns an empty string until the user
        // types, even when a value shows here.
        valueView.setHint(value);
    }

    public String getContent() {
        return valueView.getText().toString();
    }
}
