/*
 * Provides a search bar that reports to an OnSearchListener: a borderless EditText with a search
 * icon, and a clear button on the right. Each text edit toggles the clear button and forwards the
 * new text through onChange. The search editor action or the search or enter key hides the
 * keyboard and sends the current text through onSearch. The clear button empties the field and
 * then calls onCancle. Each callback checks the listener for null, so it can be set at any time or
 * not at all.
 */
package www.yishanxiang.ui.cell;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static www.yishanxiang.utils.AndroidUtilities.dp;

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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class SearchToolView extends RelativeLayout {
    private final ImageView clearView;
    private EditText editText;
    private OnSearchListener onSearchListener;

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public SearchToolView(Context context) {
        super(context);
        setBackgroundColor(0xffffffff);
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
        editText = new EditText(context);
        editText.setHint("搜索");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);//代码设置输入框光标
        editText.setHintTextColor(0xFFB8B8B8);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xFF4B4B4B);
        editText.setMaxLines(1);
        editText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.search_icon_com, 0, 0,0);
        editText.setCompoundDrawablePadding(dp(5));
        // Shows a search action on the keyboard and keeps input inline instead of in the
        // fullscreen extract mode used in landscape.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Color.alpha of 0x000000 is 0, so the field's background is fully transparent and the
        // bar's white shows behind it.
        editText.setBackgroundColor(Color.alpha(0x000000));
        editText.setTextSize(14);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Search fires on the search editor action, a search-key release or an enter-key
                // press. Returning false leaves the event unconsumed.
                if(i == EditorInfo.IME_ACTION_SEARCH || keyEvent != null && (keyEvent.getAction() == KeyEvent.ACTION_UP && keyEvent.getKeyCode() == KeyEvent.KEYCODE_SEARCH ||
                        keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER )){
                    finistLoad();
                }
                return false;
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // clearView is assigned further down in this constructor, and no text is set on
                // editText before that, so this callback never sees it null.
                clearView.setVisibility(TextUtils.isEmpty(s) ? GONE : VISIBLE);
                if(onSearchListener != null){
                    // Fires for every change, including the empty text produced by the clear
                    // button.
                    onSearchListener.onChange(String.valueOf(s));
                }
            }

            @Override
            public void afterTextChanged(Editable s) { }
        });
        editText.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams searchParams = LayoutHelper.createRelative(MATCH_PARENT, WRAP_CONTENT);
        searchParams.addRule(RelativeLayout.CENTER_VERTICAL);
        searchParams.setMargins(dp(7),0,dp(15),0);
        addView(editText,searchParams);
        clearView = new ImageView(context);
        clearView.setVisibility(GONE);
        clearView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text runs onTextChanged first, which hides this button and sends
                // onChange with an empty string; only after that is onCancle called.
                editText.setText("");
                if(onSearchListener != null){
                    onSearchListener.onCancle();
                }
            }
        });
        clearView.setScaleType(ImageView.ScaleType.CENTER);
        clearView.setImageResource(R.mipmap.search_close);
        RelativeLayout.LayoutParams clearParems = LayoutHelper.createRelative(WRAP_CONTENT, WRAP_CONTENT);
        clearParems.addRule(RelativeLayout.CENTER_VERTICAL);
        clearParems.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        clearParems.setMargins(0,0,dp(10),0);
        addView(clearView,clearParems);
    }

    private void finistLoad(){
        // Hides the keyboard before notifying, so it closes even when no listener is set.
        AndroidUtilities.hideKeyboard(editText);
        if(onSearchListener != null && editText.getText() != null){
            // The current text is sent as typed, empty or not; nothing is trimmed.
            onSearchListener.onSearch(editText.getText().toString());
        }
    }

    public EditText getEditText(){
        return editText;
    }

    public void setHints(String hint){
        editText.setHint(hint);
    }

    public void setBackGDColor(int color){
        setBackgroundColor(color);
    }

    /**
     * onSearch gets the submitted text and onChange gets each edited text. onCancle comes after a
     * tap on the clear button, following the onChange with empty text.
     */
    public interface OnSearchListener{
        void onSearch(String key);
        void onCancle();
        void onChange(String key);
    }
}
