/*
 * Builds a light-grey search bar with a text button at its right edge. Both tapping the button and
 * the search field's own search event store the query in searchKey and pass it to the registered
 * SearchClickListener. Only the button path trims the text and hides the keyboard first. A cancel
 * event resets searchKey to empty and calls cancel(). As the user types, the button text turns
 * black when the field has text and grey when it is empty.
 */
package www.yishanxiang.ui.component.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.cell.SearchToolView;
import www.yishanxiang.utils.AndroidUtilities;

public class QuestionView extends FrameLayout {

    private final SearchToolView searchView;
    private SearchClickListener mSearchClickListener ;
    /**
     * Holds the last query sent to the listener, or empty after a cancel.
     */
    private String searchKey = "";

    public void setOnSearchClickListener(SearchClickListener searchClickListener){
        mSearchClickListener = searchClickListener;
    }

    public QuestionView(Context context) {
        super(context);
        setBackgroundColor(0xfff2f2f2);
        searchView = new SearchToolView(context);
        searchView.getEditText().setHint("输入搜索关键词");
        searchView.setBackGDColor(0xfff2f2f2);
        // The 50dp right margin leaves room for the button, which sits at the right edge with its
        // own 15dp margin.
        addView(searchView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.LEFT, 0, 0, 50, 0));
        TextView view = new TextView(context);
        view.setText("搜索");
        view.setTextColor(0xffb3b3b3);
        view.setTextSize(15);
        view.setTypeface(AppFonts.defaultTypeface);
        addView(view, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so a field holding only spaces sends an empty key; the
                // listener is still called in that case.
                searchKey = searchView.getEditText().getText().toString().trim();
                AndroidUtilities.hideKeyboard(searchView.getEditText());
                if (mSearchClickListener != null){
                    mSearchClickListener.search(searchKey);
                }

            }
        });

        searchView.setOnSearchListener(new SearchToolView.OnSearchListener() {
            @Override
            public void onSearch(String search) {
                // This key is stored and forwarded exactly as the search field delivers it,
                // without the trimming done by the button path.
                searchKey = search;
                if (mSearchClickListener != null){
                    mSearchClickListener.search(searchKey);
                }
            }

            @Override
            public void onChange(String s) {
                // Only the button colour changes here; its click handler stays active and still
                // fires when the field is empty.
                if (!TextUtils.isEmpty(s)) {
                    view.setTextColor(0xff000000);
                } else {
                    view.setTextColor(0xffb3b3b3);
                }
            }

            @Override
            public void onCancle(){
                searchKey = "";
                if (mSearchClickListener != null){
                   mSearchClickListener.cancel();
                }
            }
        });


    }

    /**
     * Clearing focus after hiding the keyboard also notifies any listener installed through
     * setFocusChangeListener that the field lost focus.
     */
    public void hideKeyboard() {
        AndroidUtilities.hideKeyboard(searchView.getEditText());
        searchView.getEditText().clearFocus();
    }


    /**
     * Replaces any focus listener already set on the edit text, since a view holds only one.
     */
    public void setFocusChangeListener(OnFocusChangeListener focusChangeListener) {
        searchView.getEditText().setOnFocusChangeListener(focusChangeListener);
    }

    public interface SearchClickListener{
        void search(String key);
        void cancel();
    }
}
