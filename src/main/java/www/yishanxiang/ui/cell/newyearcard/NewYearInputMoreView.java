/*
 * A rounded multi-line text box with an optional title above and a character counter below, taking
 * up to 500 characters. The constructor builds all three views. The title stays hidden until
 * setTitle gets non-empty text, a TextWatcher rewrites the counter on every edit, and
 * showTextCount shows or hides the counter.
 */
package www.yishanxiang.ui.cell.newyearcard;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class NewYearInputMoreView extends LinearLayout {

    private final TextView titleView;
    private final EditText contentEdt;
    private final TextView txtSizeTv;

    public NewYearInputMoreView(Context context, String hint) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10),
                AndroidUtilities.dp(10));
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xfffff4e0);

        titleView = new TextView(context);
        titleView.setTextSize(16);
        titleView.setVisibility(GONE);
        titleView.setTextColor(0xff4e4e4e);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT));

        contentEdt = new EditText(context);
        contentEdt.setGravity(Gravity.TOP | Gravity.LEFT);
        contentEdt.setHint(hint);
        AndroidUtilities.setCursorDrable(contentEdt, R.drawable.editext_cursor);
        contentEdt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        contentEdt.setTextColor(0xff000000);
        // This 500-character cap matches the "/500" the counter shows, so the two must change
        // together.
        contentEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        contentEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // txtSizeTv is assigned later in the constructor than this watcher is attached, so
                // the check covers a text change arriving before the counter exists.
                if (txtSizeTv != null) {
                    // Rebuilds the label from s.length() on every edit; after typing "hello" it
                    // reads 5/500. SpanTextBuilder gives the count and the "/500" suffix each
                    // their own colour.
                    txtSizeTv.setText(SpanTextBuilder.getBuilder(context, s.length() + "").setForegroundColor(0xffbbbbbb).append("/500").setForegroundColor(0xff4e4e4e).create());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        contentEdt.setSingleLine(false);
        contentEdt.setHorizontallyScrolling(false);
        contentEdt.setBackgroundColor(0);
        contentEdt.setTextSize(18);
        // A height of 0 with weight 1 lets the field take the space the title and counter leave.
        // setMinHeight sets the least height the field gets.
        addView(contentEdt, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0F));
        txtSizeTv = new TextView(context);
        txtSizeTv.setTextSize(12);
        txtSizeTv.setSingleLine(true);
        // The counter starts at 0/500 because the field is empty when built.
        txtSizeTv.setText(SpanTextBuilder.getBuilder(context, "0").setForegroundColor(0xffbbbbbb).append("/500").setForegroundColor(0xff4e4e4e).create());
        txtSizeTv.setGravity(Gravity.RIGHT);
        addView(txtSizeTv, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 10.0F, 5.0F, 5.0F, 0.0F));
    }

    public void setMinHeight(int minHeight) {
        contentEdt.setMinHeight(minHeight);
    }

    public void showTextCount(boolean show) {
        txtSizeTv.setVisibility(show ? VISIBLE : GONE);
    }

    public void setTitle(String title) {
        // A null or empty title is ignored, so the title keeps its earlier visibility and text
        // instead of being cleared.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(title);
        }
    }

    public String getInputContent() {
        return contentEdt.getText().toString();
    }

}
