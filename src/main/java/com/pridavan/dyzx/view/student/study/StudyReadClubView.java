/*
 * Builds a reading-club page: a rounded search bar on top, then a pull-to-refresh area whose
 * scrolling column holds a nearby-club section, a grey divider and a nearby-activity section. init
 * builds the search bar first and creates linearLayout before initNearRead and initActivity, which
 * append their views to it. The order of those two calls is therefore the order on screen. Text
 * typed into the search field is filtered on each change by stringFilter. Widgets the owner fills
 * or listens to are public fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.home.HomeHeadView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import www.yishanxiang.R;

public class StudyReadClubView extends LinearLayout {
    public TextView searchAddress;
    public HomeHeadView nearHeadView, topHeadView;
    public RecyclerView nearActivityRecyclerView, nearRecyclerView;
    public NestedScrollView nestedScrollView;
    public LinearLayout linearLayout;
    public SmartRefreshLayout smartRefreshLayout;
    public EditText editText;
    public TextView searchText;

    private Context context;

    public StudyReadClubView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(context.getResources().getColor(R.color.white));

        initSearch();

        // MATCH_PARENT height in this vertical layout lets the refresh area take all the space
        // left below the search bar.
        smartRefreshLayout = new SmartRefreshLayout(context);
        smartRefreshLayout.setRefreshHeader(new MClassicsHeader(context));
        smartRefreshLayout.setRefreshFooter(new MClassicsFooter(context));
        smartRefreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // NestedScrollView accepts only one direct child, so both sections go into this vertical
        // wrapper.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        initNearRead();

        initActivity();

        nestedScrollView.addView(linearLayout);
        smartRefreshLayout.addView(nestedScrollView);

        addView(smartRefreshLayout);
    }

    private void initActivity() {
        nearHeadView = new HomeHeadView(context);
        nearHeadView.init(context.getResources().getString(R.string.near_reading_activity), 0, context.getResources().getString(R.string.home_whole));
        nearHeadView.remindView.setTypeface(Typeface.DEFAULT_BOLD);

        nearActivityRecyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nearActivityRecyclerView.setLayoutParams(layoutParams);
        // Both section lists use wrap-content height inside the scroll view, so each lays out all
        // its rows and the NestedScrollView does the scrolling.
        nearActivityRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        linearLayout.addView(nearHeadView);
        linearLayout.addView(nearActivityRecyclerView);
    }

    private void initNearRead() {
        topHeadView = new HomeHeadView(context);
        // topHeadView heads the club section, set up with the near_reading_club and all strings;
        // its remind text is made bold like nearHeadView's.
        topHeadView.init(context.getResources().getString(R.string.near_reading_club), 0, context.getResources().getString(R.string.all));
        topHeadView.remindView.setTypeface(Typeface.DEFAULT_BOLD);

        nearRecyclerView = new RecyclerView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        nearRecyclerView.setLayoutParams(layoutParams);
        nearRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        nearRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);

        View view = new View(context);
        // A full-width strip, dpInPixels entry 10 tall, in the color_f5f5f5 tone, separating the
        // club list from the activity section added after it.
        view.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10)));
        view.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));

        linearLayout.addView(topHeadView);
        linearLayout.addView(nearRecyclerView);
        linearLayout.addView(view);
    }

    private void initSearch() {
        LinearLayout searchLayout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(5);
        searchLayout.setLayoutParams(layoutParams);
        searchLayout.setOrientation(HORIZONTAL);
        // Children are added left to right: location label, divider image, search icon, input
        // field, search button.
        searchLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        searchLayout.setBackgroundResource(R.drawable.shape_round_bg_50);
        searchLayout.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(8), 0);

        searchAddress = new TextView(context);
        searchAddress.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchAddress.setTextSize(15);
        searchAddress.setTextColor(context.getResources().getColor(R.color.black));
        searchAddress.setTypeface(Typeface.DEFAULT_BOLD);
        // The arrow drawable sits to the right of the location text, which is left empty here.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.study_read_arrow_bot), null);
        searchAddress.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));

        ImageView searchLine = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(12);
        searchLine.setLayoutParams(layoutParams1);
        searchLine.setImageResource(R.mipmap.study_read_line);

        ImageView searchImg = new ImageView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(12);
        searchImg.setLayoutParams(layoutParams2);
        searchImg.setImageResource(R.mipmap.study_read_search);

        editText = new EditText(context);
        // Zero width with weight 1 gives the input all the horizontal space left after the
        // fixed-size items, which pushes the search button to the right end.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams3.weight = 1;
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(10);
        editText.setLayoutParams(layoutParams3);
        editText.setBackground(null);
        editText.setGravity(Gravity.START);
        // Because the field is single-line and set to IME_ACTION_SEARCH, the keyboard offers a
        // search action; this class does not handle that action.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setSingleLine(true);
        editText.setHint(context.getString(R.string.search));
        editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
        editText.setTextSize(14);
        editText.setTextColor(context.getResources().getColor(R.color.color_333333));
        editText.addTextChangedListener(new TextWatcher() {

            String watcherString;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s and runs it through stringFilter; typing "a
                // b!" yields "ab".
                String input = editText.getText().toString();
                String output = stringFilter(input);
                watcherString = output;
                // The text is replaced only when filtering removed something. setText fires this
                // watcher again, but on that second pass the text is already filtered and
                // unchanged, which ends the recursion.
                if (!input.equals(output)) {
                    editText.setText(output);
                    // setText resets the cursor, so it is moved back to the end of the filtered
                    // text.
                    editText.setSelection(output.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        searchText = new TextView(context);
        // Click handling for this button is left to whoever holds the public searchText field.
        searchText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        searchText.setBackgroundResource(R.drawable.shape_round_study_buy);
        searchText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchText.setTextSize(14);

        searchLayout.addView(searchAddress);
        searchLayout.addView(searchLine);
        searchLayout.addView(searchImg);
        searchLayout.addView(editText);
        searchLayout.addView(searchText);

        addView(searchLayout);
    }

    public static String stringFilter(String str) throws PatternSyntaxException {
        // The class matches anything other than ASCII letters, digits and code points U+4E00 to
        // U+9FA5, so spaces and punctuation are removed too; "Hi, 你好 2!" becomes "Hi你好2".
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]"; // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Input made only of removed characters comes back as the empty string; a null str throws
        // from matcher.
        return m.replaceAll("").trim();
    }
}
