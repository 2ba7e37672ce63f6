/*
 * A rounded search bar with a single-line text field and a trailing clear icon. Submitting from
 * the keyboard hides the keyboard and passes the current text to onSearch. Tapping the icon
 * empties the field and calls onCancle. The setters after the constructor change only the text,
 * hint or background color of views the constructor has already built.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class LearnSearchView extends LinearLayout {
    private final EditText editText;
    private final ImageView searcheIconView;
    private OnSearchListener onSearchListener;

    public void setOnSearchListener(OnSearchListener onSearchListener){
        this.onSearchListener = onSearchListener;
    }
    public LearnSearchView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        // The corner radii of 25 are passed as given, without dp conversion. setBackgroupColor
        // repeats this same call with a different fill color.
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, 0xfff0f0f0);

        editText = new EditText(context);
        editText.setHint("课程名称/老师名称");
        AndroidUtilities.setCursorDrable(editText, R.drawable.editext_cursor);
        editText.setHintTextColor(0xffb3b3b3);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextColor(0xff515151);
        editText.setMaxLines(1);
        // The search action sets the label of the keyboard's action key. The no-extract flag stops
        // the IME from replacing the screen with its own fullscreen editor in landscape.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        editText.setBackgroundColor(Color.TRANSPARENT);
        editText.setTextSize(15);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Without a key event, the search editor action starts a search. With one, Search
                // is matched on release and Enter on press, so each key press triggers onSearch
                // once rather than on both edges.
                boolean search = event == null
                        ? actionId == EditorInfo.IME_ACTION_SEARCH
                        : (event.getAction() == KeyEvent.ACTION_UP && event.getKeyCode() == KeyEvent.KEYCODE_SEARCH) || (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
                if(search) {
                    AndroidUtilities.hideKeyboard(editText);
                    // The text is passed untrimmed, so submitting an empty field calls onSearch
                    // with an empty string.
                    if(onSearchListener != null && editText.getText() != null){
                        onSearchListener.onSearch(editText.getText().toString());
                    }
                }
                // Returning false leaves the action unconsumed, so the default editor handling
                // still runs after the search.
                return false;
            }
        });
        editText.setPadding(0,AndroidUtilities.dp(2),0,AndroidUtilities.dp(2));
        // Zero width with weight 1 lets the field take all the width the icon leaves, with a left
        // margin of 10.
        addView(editText, LayoutHelper.createLinear(0,LayoutHelper.MATCH_PARENT, 1f, Gravity.CENTER_VERTICAL,10,0,0,0));

        searcheIconView = new ImageView(context);
        searcheIconView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // The field is cleared before the listener is notified, so onCancle sees an empty
               // box.
               editText.setText("");
               if(onSearchListener != null){
                   onSearchListener.onCancle();
               }
            }
        });

        searcheIconView.setScaleType(ImageView.ScaleType.CENTER);
        searcheIconView.setImageResource(R.mipmap.search_close);
        addView(searcheIconView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,10,0,5,0));
    }
    /**
     * Only changes the text; onSearch runs only from an editor action.
     */
    public void setEditText(String text){
        editText.setText(text);
    }
    public void setHintText(String text){
        editText.setHint(text);
    }
    public void setBackgroupColor(int backgroupColor){
        AndroidUtilities.setCornerBackground(this, 25, 25, 25, 25, backgroupColor);
    }
    public interface OnSearchListener{
        void onSearch(String text);
        void onCancle();
    }

}
