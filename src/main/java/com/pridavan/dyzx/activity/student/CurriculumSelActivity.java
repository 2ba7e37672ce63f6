/*
 * Builds a course-browsing screen with a search box above a tab strip and a ViewPager of course
 * lists. initView reads the "sourceAc" extra into source, and initData then uses it to decide
 * whether a fourth, live tab is added. Titles and fragments are built as parallel lists, so pager
 * position i matches title i. Search text is not handed to the pages directly: each search is
 * posted as a SearchEvent on the default EventBus. A tab-selection listener swaps the highlighted
 * and plain styles on the tabs' custom text views.
 */
package com.pridavan.dyzx.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.fragment.student.ExpertsHomeClassFragment;
import com.pridavan.dyzx.fragment.student.SearchCurriculumFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.home.CurriculumSelView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/curriculumsel")
public class CurriculumSelActivity extends BaseActivity {

    private CurriculumSelView curriculumView;
    /**
     * Holds the pager pages in tab order. It must stay the same length as the title list built in
     * initData, because getPageTitle indexes the titles by pager position.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    private String source = null;
    private String keyword;

    /**
     * Each tab's custom view is cast to TextView, so the tab strip must be filled with text views
     * before any selection change. Selected tabs get red 14sp text on a tinted pill, and
     * unselected ones get grey 13sp text on a white pill.
     */
    private void initTabListener(){
        curriculumView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
                textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                textView.setTextSize(14);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView();
                textView.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
                textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_666666));
                textView.setTextSize(13);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Leaves source null when there is no intent or no extras, which initData treats the same as
     * any value other than "1".
     */
    private void mIntent(){
        Intent intent = getIntent();
        if(intent == null){
            return;
        }
        Bundle bundle = intent.getExtras();
        if(bundle == null){
            return;
        }
        source = bundle.getString("sourceAc");
    }

    @Override
    public View getLayoutView() {
        curriculumView = new CurriculumSelView(this);
        return curriculumView;
    }

    @Override
    public void initData() {
        List<String> tabTitles = new ArrayList<>();
        tabTitles.add("专业课");
        tabTitles.add("研修课");
        tabTitles.add("线下课");
        // The live tab appears unless source is exactly "1": null, "" or "2" give four tabs, while
        // "1" gives three.
        if(TextUtils.isEmpty(source) || !"1".equals(source)){
            tabTitles.add("直播");
        }

        fragments.add(new ExpertsHomeClassFragment(2, 5));
        fragments.add(new ExpertsHomeClassFragment(2, 4));
        fragments.add(new ExpertsHomeClassFragment(2, 1));

        // Same condition as for the titles, so the fourth fragment is added only when the fourth
        // title is.
        if(TextUtils.isEmpty(source) || !"1".equals(source)){
            fragments.add(new SearchCurriculumFragment(6, keyword));
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        curriculumView.viewPager.setAdapter(pagerAdapter);
        // Keeps every page (3 or 4) alive off screen, so switching tabs does not rebuild the
        // lists.
        curriculumView.viewPager.setOffscreenPageLimit(tabTitles.size());
        curriculumView.tabLayout.setupWithViewPager(curriculumView.viewPager);
        curriculumView.tabLayout.setmTabTextSize(13);
        curriculumView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(14));
        curriculumView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(14));
        curriculumView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_ffffff_50);
        curriculumView.tabLayout.addDataList(tabTitles);
        // Gives tab 0 the same selected styling that onTabSelected applies, so the default tab
        // matches before any tab change happens.
        TextView textView = (TextView) curriculumView.tabLayout.getTabAt(0).getCustomView();
        textView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb4035));
        textView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        textView.setTextSize(14);
    }

    @Override
    public void initListeners() {
        curriculumView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a second tap in quick succession, so the screen is not finished twice.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                finish();
            }
        });

        curriculumView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires on the keyboard's send action or a hardware Enter key, and posts the box's
                // text as typed with type 0. Returning false lets the editor go on with its
                // default handling of the action.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    curriculumView.searchEt.requestFocus();
                    String trim = curriculumView.searchEt.getText().toString();
                    EventBus.getDefault().post(new SearchEvent(trim, 0));
                }
                return false;
            }
        });

        curriculumView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = curriculumView.searchEt.getText().toString();
                EventBus.getDefault().post(new SearchEvent(trim, 0));
            }
        });

        curriculumView.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // When the box is cleared, a SearchEvent with empty text is posted with type 0.
                if(TextUtils.isEmpty(s)){
                    String trim = curriculumView.searchEt.getText().toString();
                    EventBus.getDefault().post(new SearchEvent(trim, 0));
                }
            }
        });

        initTabListener();
    }

    @Override
    public void initView() {
        baseView.topView.setVisibility(View.GONE);
        mIntent();
    }

    @Override
    public void refresh() {

    }
}
