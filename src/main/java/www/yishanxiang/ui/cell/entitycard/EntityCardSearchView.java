/*
 * A single-line search bar: a transparent EditText that takes a weight of 1, next to a search
 * label that is enabled only while the field holds text. A search is submitted either from the
 * keyboard's search/enter action or by tapping the label, and both paths call onSearch with the
 * current text. Every edit also reports the new text through onChange, so a listener can filter as
 * the user types.
 */
package www.yishanxiang.ui.cell.entitycard;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class EntityCardSearchView extends LinearLayout {
    private final EditText editText;
    private final TextView searchTv;

    private OnEntitySearchListener onEntitySearchListener;

    public void setOnEntitySearchListener(OnEntitySearchListener onEntitySearchListener) {
        this.onEntitySearchListener = onEntitySearchListener;
    }

    public EntityCardSearchView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        // A light grey background with rounded 3-corner radii; the uneven padding leaves room on
        // the left for the text.
        AndroidUtilities.setCornerBackground(this, 3, 3, 3, 3, 0xfff0f0f0);
        setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(1), AndroidUtilities.dp(1), AndroidUtilities.dp(1));
        editText = new EditText(context);
        editText.setHint("输入卡号或手机号码");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xff4e4e4e);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xff000000);
        editText.setMaxLines(1);
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(14);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Fires on the search editor action, hardware SEARCH key-up or ENTER key-down.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH ||
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The keyboard is hidden before the callback; the label's click path below
                    // does not hide it.
                    AndroidUtilities.hideKeyboard(editText);
                    if (onEntitySearchListener != null && editText.getText() != null) {
                        onEntitySearchListener.onSearch(editText.getText().toString());
                    }
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // for the action still runs.
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field, including after the user deletes everything, turns the label
                // grey and disables it, so a tap on it cannot submit an empty query.
                if (!TextUtils.isEmpty(s)) {
                    searchTv.setTextColor(0xffff8700);
                    searchTv.setEnabled(true);
                } else {
                    searchTv.setTextColor(0xffb8b8b8);
                    searchTv.setEnabled(false);
                }
                // onChange fires on every edit, including the edit that empties the field, where
                // it reports an empty string.
                if (onEntitySearchListener != null) {
                    onEntitySearchListener.onChange(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText.setGravity(Gravity.CENTER_VERTICAL);
        addView(editText, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0F, Gravity.CENTER_VERTICAL));
        // The watcher above reads searchTv, which is only assigned here; the setters called on the
        // field before this point do not change its text, so the watcher does not run and searchTv
        // is set before any edit reaches it.
        searchTv = new TextView(context);
        searchTv.setTextSize(15);
        searchTv.setText("搜索");
        searchTv.setTextColor(0xffb8b8b8);
        // Starts disabled and grey to match the empty field; from then on the watcher keeps it in
        // step with the text.
        searchTv.setEnabled(false);
        searchTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEntitySearchListener != null) {
                    // No empty check is made here because the label is enabled only while the
                    // field is non-empty.
                    onEntitySearchListener.onSearch(editText.getText().toString());
                }
            }
        });
        addView(searchTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 10, 0));
    }

    /**
     * onSearch is for a submitted query and onChange for each intermediate edit.
     */
    public interface OnEntitySearchListener {
        void onSearch(String value);

        void onChange(String value);
    }
}
