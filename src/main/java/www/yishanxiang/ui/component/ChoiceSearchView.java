/*
 * Builds a rounded search bar from a text field, a clear icon and a "搜索" label, and reports search
 * terms to one OnSearchListener. A search is reported when the label is tapped (with the trimmed
 * text), when the clear icon is tapped (with an empty term), and whenever the text becomes empty.
 * A text watcher also shows the clear icon and darkens the label only while there is text.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 描述：搜索的控件
 */
public class ChoiceSearchView extends LinearLayout {

    /**
     * All three views are created in the constructor; the watcher uses clean and tvSearche, which
     * are assigned after it is attached, and this works because the watcher runs only on later
     * text changes.
     */
    private final EditText editText;
    private final ImageView clean;
    private final TextView tvSearche;
    private OnSearchListener onSearchListener;

    public void setOnSearchListener(OnSearchListener onSearchListener) {
        this.onSearchListener = onSearchListener;
    }

    public ChoiceSearchView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        AndroidUtilities.setCornerBackground(this, 5,5,5,5,0xfff7f7f7);
        editText = new EditText(context);
        editText.setHint("搜索手机号/姓名");
        AndroidUtilities.setCursorDrable(editText,R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb3b3b3);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xff515151);
        editText.setMaxLines(1);
        // Stops the keyboard from opening the full-screen edit view in landscape and shows a
        // search action key.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI | EditorInfo.IME_ACTION_SEARCH);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(15);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setPadding(0, AndroidUtilities.dp(2),0,AndroidUtilities.dp(2));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



            }

            @Override
            public void afterTextChanged(Editable s) {

                clean.setVisibility(s.length()>0?VISIBLE:GONE);
                tvSearche.setTextColor(s.length()>0?0xff000000:0xffb3b3b3);
                // Reaching empty text, whether by deleting or through setEditText(""), reports an
                // empty term, which the dialog treats as a search with no filter.
                if(s.length()<=0){
                    if (onSearchListener != null) {
                        onSearchListener.onSearch(editText.getText().toString().trim());
                    }
                }
            }
        });
        addView(editText, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f, Gravity.CENTER_VERTICAL, 10, 0, 0, 0)
        );
        clean = new ImageView(context);
        clean.setVisibility(GONE);
        clean.setBackgroundResource(R.mipmap.search_close);
        // Does nothing without a listener; with text present, one tap reports "" here and again
        // through the watcher when setText("") empties the field.
        clean.setOnClickListener(v -> {
            if (null != onSearchListener) {
                onSearchListener.onSearch("");
                clean.setVisibility(View.GONE);
                editText.setText("");
            }
        });
        addView(clean, LayoutHelper.createLinear(16,16, Gravity.CENTER_VERTICAL,8,0,8,0));
        tvSearche = new TextView(context);
        tvSearche.setTextColor(0xffb3b3b3);
        tvSearche.setTextSize(15);
        tvSearche.setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(8),AndroidUtilities.dp(10),AndroidUtilities.dp(8));
        tvSearche.setText("搜索");
        // Sends the trimmed text, so input made only of spaces is sent as an empty term.
        tvSearche.setOnClickListener(v -> {
            if(onSearchListener!=null){
                onSearchListener.onSearch(editText.getText().toString().trim());
            }
        });
        addView(tvSearche,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

    }

    /**
     * 设置EditText的text
     */
    public void setEditText(String text) {
        // Goes through the text watcher, so passing an empty string also reports a search.
        editText.setText(text);
    }

    /**
     * 设置EditText的hintText
     */
    public void setHintText(String hint) {

        editText.setHint(hint);

    }


    /**
     * onSearch gets the term to filter by, with empty meaning no filter; this class never calls
     * onCancle.
     */
    public interface OnSearchListener {
        void onSearch(String key);
        void onCancle();

    }
}
