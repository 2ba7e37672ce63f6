/*
 * Builds a modal edit dialog in code when BaseDialog asks for its view: a title, a multi-line text
 * field, a live character counter, and a cancel/save button row. The title, field and counter are
 * kept in fields so the setters can change them later. Those setters dereference the fields, so
 * they need onCreateView to have run first. Both buttons dismiss the dialog first and then report
 * to the optional EditeDialog listener. The save button also passes the field's current text.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.accountInfo.EditeDialog;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;

public class PersonSignDialog extends BaseDialog {

    private TextView titleView;

    private EditText editText;

    private TextView descView;

    /**
     * Optional callback. Both button handlers null-check it, so if it is left unset the buttons
     * just close the dialog.
     */
    private EditeDialog.OnComfirmDialogListener listener;

    /**
     * Gives callers the live field to read or adjust directly. It stays null until onCreateView
     * has built it.
     */
    public EditText getEditText() {
        return editText;
    }

    public PersonSignDialog(Context context) {
        super(context);
    }

    public void setOnComfirmDialogListener(EditeDialog.OnComfirmDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateView(Context context) {
        // Outside taps do not close the dialog, so a stray tap cannot throw away typed text.
        setCanceledOnTouchOutside(false);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setText("修改备注");
        titleView.setTextSize(16);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(0xff000000);
        root.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 20, 15, 0, 0));

        root.addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 0, 15, 0, 0));

        editText = new EditText(context);
        editText.setHint("请输入新备注");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb8b8b8);
        editText.setTextColor(0xff4e4e4e);
        // The filter hard-caps input at 30 characters, while the counter below measures against 8.
        // Typing 12 characters is accepted, shows "12/8", and raises the toast.
        InputFilter[] filter = {new InputFilter.LengthFilter(30)};
        editText.setFilters(filter);
        // The multi-line flag, setSingleLine(false) and no horizontal scrolling together let long
        // text wrap inside the fixed 100-unit-tall field instead of scrolling sideways.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        editText.setSingleLine(false);
        editText.setHorizontallyScrolling(false);
        editText.setBackgroundColor(0x00000000);
        editText.setTextSize(16);
        // Top gravity keeps the first line at the top of the tall box rather than centred
        // vertically.
        editText.setGravity(Gravity.TOP);
        root.addView(editText, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 100, 10f, 0f, 10f, 0f));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffb3b3b3);
        // Starting counter value. Only the text watcher below refreshes it, and it does so for
        // typing and for setValue.
        descView.setText("0/8");
        root.addView(descView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT, 20, 0, 20, 0));

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
                // Receives the whole current text after each change, so the counter shows the
                // total length. For example, pasting 10 characters into an empty field shows
                // "10/8".
                descView.setText(s.length() + "/8");
                // Checked on every change, including deletions, while the length is over 8. Each
                // further edit past the eighth character shows the toast again, and the text
                // itself is not trimmed.
                if (s.length() > 8) {
                    ToastUtils.show(context, "昵称最长8个字");
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        root.addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 15f, 0f, 0f));

        LinearLayout llContainer = new LinearLayout(context);
        // The button row is a fixed 48-unit-tall strip. The two buttons share it equally through
        // weight 1 each, with the 1-pixel divider between them.
        root.addView(llContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        TextView tvCanle = new TextView(context);
        tvCanle.setText("取消");
        tvCanle.setTextColor(0xffb3b3b3);
        tvCanle.setTextSize(16);
        tvCanle.setGravity(Gravity.CENTER);
        tvCanle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener is notified, so the callback runs
                // with the dialog already closing.
                PersonSignDialog.this.dismiss();
                if (listener != null) {
                    listener.onCancle();
                }
            }
        });
        llContainer.addView(tvCanle, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));

        View view2 = new View(context);
        view2.setBackgroundColor(0xffe3e3e5);
        // This is a 1-pixel-wide divider spanning the button row's height.
        llContainer.addView(view2, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView tvOk = new TextView(context);
        tvOk.setTextSize(16);
        tvOk.setText("保存");
        tvOk.setTextColor(0xffff8700);
        tvOk.setGravity(Gravity.CENTER);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as cancel. Dismissing does not clear the field, so the text read next
                // is what the user typed, possibly empty.
                PersonSignDialog.this.dismiss();

                if (listener != null) {
                    listener.onOkClick(editText.getText().toString());
                }
            }
        });
        llContainer.addView(tvOk, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));
        return root;
    }

    public void setFilters(int length) {

    }

    public void setInputType(int type) {
        editText.setInputType(type);
    }

    public void setTipText(String text) {
        titleView.setText(text);
    }

    /**
     * A null or empty value is ignored, and any existing text stays. A non-empty value replaces
     * the text and fires the watcher, so the counter updates too; for example, "abc" shows "3/8".
     */
    public void setValue(String value) {
        if (!TextUtils.isEmpty(value)) {
            editText.setText(value);
        }
    }

    /**
     * Overwrites the counter text until the next edit in the field, when the watcher writes the
     * "n/8" form again.
     */
    public void setDescView(String text) {
        descView.setText(text);
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    public interface OnComfirmDialogListener {

        void onCancle();

        void onOkClick(String msg);
    }
}
