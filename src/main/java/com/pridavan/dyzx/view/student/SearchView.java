/*
 * Builds, entirely in code, a vertical search screen. At the top is a bar with a back icon, a
 * rounded input box (search icon, text field, clear icon) and a trailing action label. Below it is
 * a scrolling column with a hidden history section above a popular list. init() must add the bar
 * before the scroll view so the bar stays first, then fills the column history-first. Child views
 * are public fields so the host screen can wire clicks, fill the tag view and recycler, and toggle
 * visibility, while every edit is cleaned through stringFilter and flips the trailing label
 * between its empty and non-empty texts.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import www.yishanxiang.R;

public class SearchView extends LinearLayout {

    public EditText searchEt;
    public ImageView searchImage;
    public ImageView delImage;
    public TextView searchText;
    public ImageView clearImage;
    public ImageView backImage;
    /**
     * Sits inside popularLayout, so its tags are seen only once that layout is made visible.
     */
    public FlowTagView historyTagview;
    public RecyclerView recyclerView;
    /**
     * Holds the history header row, the delete icon and historyTagview, not the popular list; it
     * starts GONE.
     */
    public LinearLayout popularLayout;

    /**
     * Every child view is built with this context rather than the one given to super.
     */
    private Context context;

    public SearchView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The LinearLayout itself is built from context and attrs, while all children use the third
     * argument; attrs are only forwarded to super and never read here.
     */
    public SearchView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, Context contexts) {
        super(context, attrs);
        this.context = contexts;
        init();
    }

    /**
     * Order matters: initSearch adds the bar as the first child before the scroll view is added,
     * so the bar is laid out above the scrolling content.
     */
    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        // All sizes in this class are read from TrackingCodes.dpInPixels by index, so the
        // indices must exist in that list.
        setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(12),0);

        initSearch();

        // NestedScrollView accepts only one direct child, so history and popular sections share
        // this single vertical column.
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView);
        scrollView.addView(linearLayout);
        // History goes in before popular, so when shown it sits directly under the bar and above
        // the popular list.
        initHistory(linearLayout);
        initPopular(linearLayout);

    }

    private void initHistory(LinearLayout linearLayout) {
        popularLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= TrackingCodes.dpInPixels.get(15);
        popularLayout.setLayoutParams(layoutParams);
        popularLayout.setVisibility(GONE);
        popularLayout.setOrientation(VERTICAL);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);

        TextView textView = new TextView(context);
        // Zero width with weight 1 lets the title take all spare width, pushing the delete icon to
        // the right edge.
        LayoutParams textViewParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        textViewParams.weight = 1;
        textView.setLayoutParams(textViewParams);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.color000000));
        textView.setText(R.string.search_history);
        layout.addView(textView);

        delImage = new ImageView(context);
        delImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        delImage.setImageResource(R.mipmap.search_del);
        delImage.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2));
        layout.addView(delImage);

        historyTagview = new FlowTagView(context);

        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        historyTagview.setLayoutParams(layoutParams1);

        popularLayout.addView(layout);
        popularLayout.addView(historyTagview);

        linearLayout.addView(popularLayout);
    }

    /**
     * Adds a bold title and a RecyclerView below the history section; only the layout manager is
     * set, so the list stays empty until an adapter is attached.
     */
    private void initPopular(LinearLayout linearLayout) {
        LinearLayout layout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= TrackingCodes.dpInPixels.get(16);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(VERTICAL);

        TextView textView = new TextView(context);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(getResources().getColor(R.color.color000000));
        textView.setText(R.string.search_popular);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin= TrackingCodes.dpInPixels.get(18);
        recyclerView.setLayoutParams(layoutParams1);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        layout.addView(textView);
        layout.addView(recyclerView);

        linearLayout.addView(layout);
    }

    /**
     * Builds the top bar and adds it to this view at the end, so it must run before anything else
     * is added.
     */
    private void initSearch() {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0,0, TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        linearLayout.addView(backImage);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // Zero width with weight 1 makes the rounded box fill the space between the back icon and
        // the trailing label.
        LayoutParams layoutParamsEt = new LayoutParams(0, TrackingCodes.dpInPixels.get(32));
        layoutParamsEt.weight = 1;
        linearLayout1.setLayoutParams(layoutParamsEt);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_search_f7f7f7_20);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout1.setPadding(TrackingCodes.dpInPixels.get(12),0, TrackingCodes.dpInPixels.get(12),0);
        linearLayout.addView(linearLayout1);

        searchImage = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchImage.setLayoutParams(layoutParams);
        searchImage.setImageResource(R.mipmap.search_grey_img);
        linearLayout1.addView(searchImage);

        searchEt = new EditText(context);
        // Same weight trick inside the box: the field fills the width left between the search icon
        // and the clear icon.
        LayoutParams layoutParams1 = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        layoutParams1.leftMargin= TrackingCodes.dpInPixels.get(8);
        searchEt.setTextSize(14);
        searchEt.setIncludeFontPadding(false);
        searchEt.setPadding(0,0,0,0);
        searchEt.setGravity(Gravity.CENTER_VERTICAL);
        searchEt.setLayoutParams(layoutParams1);
        // Removing the background drops the EditText's default underline so only the rounded box
        // shape shows.
        searchEt.setBackground(null);
        searchEt.setHintTextColor(ContextCompat.getColor(context,R.color.color_999999));
        searchEt.setSingleLine(true);
        // Together with single-line mode, the keyboard shows a search action instead of inserting
        // a newline; handling that action is left to the host.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint(R.string.search);

        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Holds the latest cleaned text; it lives on the watcher object, so it is shared
            // across callbacks.
            String filtered;

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s. Writing back with setText re-enters this
                // callback, but the second pass finds clean text and stops. Example: typing "!"
                // after "ab" gives "ab!", filtered to "ab", written back with the caret moved to
                // the end.
                String s1 = searchEt.getText().toString();
                filtered = stringFilter(s1);
                if (!s1.equals(filtered)) {
                    searchEt.setText(filtered);
                    searchEt.setSelection(filtered.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs for the write-back above. searchText is only assigned further down in
                // initSearch, but this watcher fires on edits, by which point it exists.
                if (!TextUtils.isEmpty(s.toString())) {
                    searchText.setText("搜索");
                    searchText.setTextColor(getResources().getColor(R.color.color_666666));
                } else {
                    searchText.setText("取消");
                    searchText.setTextColor(getResources().getColor(R.color.color_666666));
                }
            }
        });


        linearLayout1.addView(searchEt);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // Starts hidden; nothing in this class makes it visible.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is passed to the GrowingIO autotrack injector before clearing;
                // clearing fires the watcher, which resets the label to its empty-state text.
                ViewClickInjector.viewOnClick(this, v);
                searchEt.setText("");
            }
        });
        linearLayout1.addView(clearImage);

        searchText = new TextView(context);
        searchText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        searchText.setTextSize(14);
        searchText.setGravity(Gravity.CENTER);
        // Must match the empty branch of afterTextChanged, because the watcher does not run until
        // the first edit.
        searchText.setText("取消");
        searchText.setTextColor(getResources().getColor(R.color.color_666666));
        searchText.setPadding(TrackingCodes.dpInPixels.get(16),0,0,0);
        linearLayout.addView(searchText);
        addView(linearLayout);
    }

    // Keeps only Latin letters, digits and CJK characters.
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The pattern is compiled on each call and strips every character outside ASCII letters,
        // digits and U+4E00–U+9FA5, spaces included, so trim has nothing left to remove. Example:
        // "a b-1中" becomes "ab1中". A null argument fails inside Pattern.matcher.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String s = m.replaceAll("").trim();
        return s;
    }

    /**
     * Builds a fresh, unattached header row on each call and keeps no reference; the caller must
     * add it where it is wanted. The icon is drawn left of the text with a small gap.
     */
    public LinearLayout getHeadView() {
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        layout.setBackgroundResource(R.mipmap.search_bgs);
        layout.setOrientation(HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        TextView textView = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= TrackingCodes.dpInPixels.get(15);
        layoutParams.topMargin= TrackingCodes.dpInPixels.get(15);
        layoutParams.bottomMargin= TrackingCodes.dpInPixels.get(16);
        textView.setLayoutParams(layoutParams);
        textView.setText(R.string.hot_search);
        textView.setTextSize(16);
        textView.setTextColor(getResources().getColor(R.color.color_eb4035));
        textView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.hot_search), null, null, null);
        textView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        layout.addView(textView);
        return layout;
    }
}
