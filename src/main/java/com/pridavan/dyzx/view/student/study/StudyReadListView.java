/*
 * Builds, entirely in code, a vertical screen section: a rounded search bar on top, then a
 * scrollable tab strip, a thin divider and a ViewPager that fills the rest. The constructor sets a
 * white background and then calls init. init calls initSearch first, so the search bar becomes the
 * first child, and the order of the addView calls fixes the top-to-bottom order. The tab strip,
 * pager, address label, search button and edit box are public fields, and nothing here links the
 * pager to the tabs or sets listeners on the label or button. Every text change in the edit box is
 * run through stringFilter, so the box keeps only ASCII letters, digits and characters in
 * U+4E00–U+9FA5.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import www.yishanxiang.R;

public class StudyReadListView extends LinearLayout {

    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView searchAddress, searchText;
    public EditText editText;
    /**
     * Read by init and initSearch when they build child views, so it must be assigned before they
     * run.
     */
    private Context context;

    public StudyReadListView(Context context) {
        super(context);
        // This assignment has to come before init(), because init and initSearch read this field
        // instead of the constructor argument.
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        initSearch();
        tabLayout = new TabLayout(context);
        // Tab strip height comes from the same TrackingCodes.dpInPixels lookup that sizes
        // every margin and padding in this view.
        LayoutParams lParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(44));
        tabLayout.setLayoutParams(lParams);
        // Scrollable mode keeps each tab at its natural width and lets the strip scroll sideways
        // instead of squeezing all tabs into the visible width.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // With full width off, the indicator spans only the tab's text, not the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple colour removes the press ripple on tabs.
        tabLayout.setTabRippleColor(null);
        //分隔线
        View view = new View(context);
        // Full-width divider whose height is the lookup value for key 1, drawn in a light grey.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        viewPager = new ViewPager(context);
        // A ViewPager needs a view id for its state to be saved and restored, and fragment-based
        // adapters tag their pages with the container id.
        viewPager.setId(R.id.vp_top_question);
        // As the last child of a vertical layout, MATCH_PARENT height gives the pager all the
        // space left below the search bar, tabs and divider.
        lParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        viewPager.setLayoutParams(lParams);
        //禁用滑动到边界的效果
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(tabLayout);
        addView(view);
        addView(viewPager);
    }

    /**
     * Builds one horizontal rounded bar and adds it to this layout. From left to right it holds
     * the address label with a down arrow, a separator image, a search icon, the weighted edit box
     * and the search button.
     */
    private void initSearch() {
        LinearLayout searchBackLay = new LinearLayout(context);
        LayoutParams lParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Side margins use lookup key 15 and the top and bottom margins use key 5, all from the
        // same TrackingCodes.dpInPixels table.
        lParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        lParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        lParams.topMargin = TrackingCodes.dpInPixels.get(5);
        lParams.bottomMargin = TrackingCodes.dpInPixels.get(5);
        searchBackLay.setLayoutParams(lParams);
        searchBackLay.setOrientation(HORIZONTAL);
        searchBackLay.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        searchBackLay.setBackgroundResource(R.drawable.shape_round_bg_50);
        // Left padding uses key 15 and right padding key 8, so the search button sits closer to
        // the right edge than the label does to the left.
        searchBackLay.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(8), 0);

        searchAddress = new TextView(context);
        searchAddress.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchAddress.setTextSize(15);
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        // Puts the arrow image at the right end of the address text, with the gap from lookup key
        // 3.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.study_read_arrow_bot), null);
        searchAddress.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));

        ImageView lineImg = new ImageView(context);
        lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        lineImg.setLayoutParams(lParams);
        lineImg.setImageResource(R.mipmap.study_read_line);

        ImageView searchImg = new ImageView(context);
        lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lParams.leftMargin = TrackingCodes.dpInPixels.get(12);
        searchImg.setLayoutParams(lParams);
        searchImg.setImageResource(R.mipmap.study_read_search);

        editText = new EditText(context);
        // Width 0 with weight 1 lets the edit box take all the horizontal space left after the
        // other four children are measured, so the search button stays at the right end.
        lParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        lParams.weight = 1;
        lParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        editText.setLayoutParams(lParams);
        // Removing the background drops the default EditText underline, so the box blends into the
        // rounded bar.
        editText.setBackground(null);
        editText.setGravity(Gravity.START);
        // Along with single-line mode, this shows a search key on the soft keyboard. No
        // editor-action listener is set here.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        editText.setHint(context.getString(R.string.search));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        editText.setTextSize(14);
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.addTextChangedListener(new TextWatcher() {
            // Holds the last filtered string and is overwritten on every change.
            String editTextContent;

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole text is filtered, not only the changed range. Typing "ab!" gives "ab",
                // which differs, so setText runs. That triggers this method again, this time with
                // "ab", which filters to itself, so the nested call makes no further change. The
                // cursor is then moved to the end, even if the edit was made mid-text.
                String contents = editText.getText().toString();
                editTextContent = stringFilter(contents);
                if (!contents.equals(editTextContent)) {
                    editText.setText(editTextContent);
                    editText.setSelection(editTextContent.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });

        // Styled as a pill button, but it gets no click listener here.
        searchText = new TextView(context);
        lParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchText.setLayoutParams(lParams);
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setTextSize(14);

        // The order of these addView calls fixes the left-to-right order inside the bar.
        searchBackLay.addView(searchAddress);
        searchBackLay.addView(lineImg);
        searchBackLay.addView(searchImg);
        searchBackLay.addView(editText);
        searchBackLay.addView(searchText);

        // Added before init adds the tabs, so the search bar sits at the top.
        addView(searchBackLay);
    }

    /**
     * 过滤特殊字符,只保留汉字,字母,数字
     *
     * @param str 输入文本
     * @return 过滤后的文本
     * @throws PatternSyntaxException
     */
    public static String stringFilter(String str) throws PatternSyntaxException {
        // The negated class matches every character outside ASCII letters, digits and
        // U+4E00–U+9FA5, including spaces, punctuation and emoji, and all matches are removed. For
        // example, "Hi, 你好!" becomes "Hi你好". The pattern is compiled again on each call.
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; //要过滤掉的字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
