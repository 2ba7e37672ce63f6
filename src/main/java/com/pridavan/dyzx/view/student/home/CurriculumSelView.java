/*
 * Builds a course search page in code: a top row with a back button, a rounded search box and a
 * search label, then a scrollable tab strip over a ViewPager. init runs the two builders in this
 * order because each one appends to this vertical layout, so the search row lands on top. A
 * TextWatcher keeps the clear button in step with the box's text, and the clear button empties the
 * text, which in turn hides the button. The back button, search label, tabs and pager are public
 * for the owner to wire, and no click, editor-action or adapter handling is set for them here.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mcardbag.FrontMtabLayout;

import www.yishanxiang.R;

public class CurriculumSelView extends LinearLayout {
    private Context context;
    public FrontMtabLayout tabLayout;
    public ImageView backImage, clearImage;
    public EditText searchEt;
    public TextView searchText;
    public ViewPager viewPager;

    public CurriculumSelView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        initSearch();
        initTab();
    }

    private void initSearch() {
        LinearLayout.LayoutParams params;
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(4);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(18);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(0);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(6);
        linearLayout.setLayoutParams(layoutParams);
        // CENTER gravity lines up the back icon, the search capsule and the label vertically
        // within the row.
        linearLayout.setGravity(Gravity.CENTER);

        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The right padding enlarges the back button's bounds and spaces it from the search box.
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(18), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(HORIZONTAL);
        // Zero width with weight 1 gives the capsule all the row width left after the back icon
        // and the label. For example, on a 360-wide row where those two take 40 and 60, the
        // capsule gets 260.
        params = new LayoutParams(0, TrackingCodes.dpInPixels.get(38));
        params.weight = 1;
        linearLayout1.setLayoutParams(params);
        linearLayout1.setBackgroundResource(R.drawable.shape_round_search_f6f7f7_20);
        linearLayout1.setGravity(Gravity.CENTER);
        linearLayout1.setPadding(TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8), 0);

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imageView.setImageResource(R.mipmap.search_grey_img);

        clearImage = new ImageView(context);
        clearImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        clearImage.setImageResource(R.mipmap.search_clear);
        // The button starts hidden because the box starts empty; afterTextChanged shows it later.
        clearImage.setVisibility(GONE);
        clearImage.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));

        searchEt = new EditText(context);
        // The same weight rule applies inside the capsule: the field fills the space between the
        // magnifier and the clear button.
        params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        params.leftMargin = TrackingCodes.dpInPixels.get(10);
        searchEt.setTextSize(14);
        searchEt.setLayoutParams(params);
        // A null background removes the EditText underline, so the capsule drawable is the only
        // frame.
        searchEt.setBackground(null);
        searchEt.setSingleLine(true);
        // With single-line input the keyboard shows a search action key; no listener for that key
        // is set in this class.
        searchEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchEt.setHint("搜索课程名称");
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // This runs after every edit, including setText. Typing "a" shows the clear
                // button, and deleting back to empty hides it again. GONE also gives the button's
                // width back to the text field.
                if (!TextUtils.isEmpty(s.toString()))
                    clearImage.setVisibility(VISIBLE);
                else
                    clearImage.setVisibility(GONE);
            }
        });
        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click goes to the tracking SDK's click injector before the view acts on it.
                ViewClickInjector.viewOnClick(this, v);
                // Setting empty text fires afterTextChanged, which hides this button, so no
                // separate visibility change is needed here.
                searchEt.setText("");
            }
        });

        searchText = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        searchText.setLayoutParams(layoutParams1);
        searchText.setPadding(TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(5));
        searchText.setText(R.string.search);
        searchText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        searchText.setTextSize(14);
        // Children are attached only at this point. The order of the add calls sets the
        // left-to-right order: back button, capsule (icon, field, clear button), then search
        // label.
        linearLayout.addView(backImage);
        linearLayout1.addView(imageView);
        linearLayout1.addView(searchEt);
        linearLayout1.addView(clearImage);
        linearLayout.addView(linearLayout1);
        linearLayout.addView(searchText);
        addView(linearLayout);
    }


    /**
     * Sets up the tabs and pager the same way ActionSearchResultView does: a scrollable strip 50
     * high, unselected tabs in color_6d6d6d and the selected tab in black, and a pager filling the
     * rest.
     */
    private void initTab() {
        tabLayout = new FrontMtabLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(50));
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(4), 0);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_6d6d6d), ContextCompat.getColor(context, R.color.black));
        tabLayout.setTabRippleColor(null);
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        viewPager.setBackgroundColor(getResources().getColor(R.color.color_f92c1b));
        viewPager.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        viewPager.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Overscroll is disabled, so swiping past the first or last page shows no edge effect.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(tabLayout);
        addView(viewPager);
    }
}
