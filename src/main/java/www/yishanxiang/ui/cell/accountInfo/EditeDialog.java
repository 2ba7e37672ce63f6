/*
 * Shows a one-line text input dialog with a title, a hint line under the field, and Cancel and
 * Save buttons, and hands the entered text to a listener. Every edit passes through stringFilter,
 * which strips everything except Latin letters, digits and CJK characters and rewrites the field
 * when anything was removed. An optional minimum length from setFiltersMin greys out and disables
 * Save until the text is long enough, and setFilters sets an optional maximum. The views are
 * created in onCreateView, so the setters that touch them need that to have run first.
 */
package www.yishanxiang.ui.cell.accountInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.utils.AndroidUtilities;

public class EditeDialog extends BaseDialog {

    private TextView titleView;
    private EditText editText;
    private TextView saveView;
    private TextView descView;
    private int minLength = 0;

    public void setOnComfirmDialogListener(OnComfirmDialogListener listener) {
        this.listener = listener;
    }

    private OnComfirmDialogListener listener;

    public EditeDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        // Touching outside does not close the dialog, so it ends only through Cancel or Save, and
        // each of these dismisses it before calling the listener.
        setCanceledOnTouchOutside(false);
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setText("提示");
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        container.addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        editText = new EditText(context);
        editText.setHint("请输入");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb8b8b8);
        editText.setTextColor(0xff4e4e4e);
        editText.setMaxLines(1);
        editText.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(20);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters the whole current text, not just the changed range. If anything was
                // removed, setText fires this watcher again, and on that pass the text already
                // equals its filtered form, so the loop stops. Example: typing "ab c!" leaves
                // "abc" with the cursor at the end.
                String trim = stringFilter(editText.getText().toString());
                String trim1 = editText.getText().toString().toString();
                if (!trim1.equals(trim)) {
                    editText.setText(trim);
                    editText.setSelection(trim.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // saveView is assigned only after this watcher is attached, hence the null check.
                // A minLength of 0 leaves Save as it is, enabled and orange.
                if (saveView == null || minLength == 0) {
                    return;
                }
                // With minLength 2, the text "a" makes Save grey and disabled, and "ab" makes it
                // orange and enabled. The state is recomputed only when the text changes, so a new
                // minimum takes effect at the next edit.
                saveView.setTextColor(editText.getText().length() >= minLength ? 0xffff8700 : 0xffb3b3b3);
                saveView.setEnabled(editText.getText().length() >= minLength ? true : false);
            }
        });
        container.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 20, 0, 20, 0));

        DivLinView div = new DivLinView(context);
        container.addView(div, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 20, 0, 20, 0));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffb3b3b3);
        container.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 20, 0, 20, 0));

        DivLinView div1 = new DivLinView(context);
        container.addView(div1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 20, 0, 0));

        LinearLayout bottomContainer = new LinearLayout(context);
        container.addView(bottomContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setTextColor(0xffb3b3b3);
        cancel.setTextSize(16);
        cancel.setGravity(Gravity.CENTER);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        bottomContainer.addView(cancel, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        View line = new View(context);
        line.setBackgroundColor(0xffe3e3e5);
        bottomContainer.addView(line, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        saveView = new TextView(context);
        saveView.setTextSize(16);
        saveView.setText("保存");
        saveView.setTextColor(0xffff8700);
        saveView.setGravity(Gravity.CENTER);
        saveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                if (listener != null) {
                    // The listener gets the field text as it stands, already filtered. There is no
                    // length check here beyond Save having been disabled.
                    listener.onOkClick(editText.getText().toString());
                }
            }
        });
        bottomContainer.addView(saveView, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        return container;
    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setFilters(int maxSize) {
        // Replaces any filters on the field with a single length cap. Example: with maxSize 8,
        // typed or pasted input is cut off after eight characters.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxSize);
        editText.setFilters(filters);
    }

    public void setFiltersMin(int minSize) {
        this.minLength = minSize;
    }

    public void setTipText(String text) {
        titleView.setText(text);
    }

    public void setValue(String value) {
        // A null or empty value leaves the current text untouched, so this cannot be used to clear
        // the field.
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    public EditText getEditText() {
        return editText;
    }

    public void setDescView(String text) {
        descView.setText(text);
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    /**
     * onOkClick receives the filtered text, and onCancle is called after Cancel has dismissed the
     * dialog.
     */
    public interface OnComfirmDialogListener {
        void onOkClick(String editValue);

        void onCancle();
    }

    // Keeps only letters, digits and CJK characters
    public String stringFilter(String str) {
        // Matches any single character outside the allowed ranges, and replaceAll deletes each
        // match. Example: "Tom_1 23" becomes "Tom123".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
