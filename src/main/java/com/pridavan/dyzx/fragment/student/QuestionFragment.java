/*
 * Builds a three-page ViewPager with a custom tab strip: an SCCircleFragment with 0, a
 * QuestHelpFragment, and an SCCircleFragment with 1. The selected tab is drawn bold, black and
 * 16sp and the others normal, gray and 14sp. That styling is applied by hand for the opening page
 * in initData and through the tab listener afterwards. MainEvent requests are kept in pendingTab
 * and applied in onResume or at once, while HomeAskEvent and CircleEvent switch the pager
 * directly. The search icon opens SearchActivity after a login check.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.activity.student.home.SearchActivity;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.event.student.CircleEvent;
import com.pridavan.dyzx.event.student.HomeAskEvent;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.QuestionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class QuestionFragment extends BaseFragment {
    public QuestionView questionView;
    int currentPage;
    private List<Fragment> fragments = new ArrayList<>();
    private ViewPageAdapter pagerAdapter;
    /**
     * Page still to be selected, -1 when none; as an int field it starts at 0, so the first tab is
     * selected and styled on first layout unless a MainEvent changed it.
     */
    private int pendingTab;
    //疑问求助的tab
    private int helpType;

    @Override
    public View getLayoutView() {
        questionView = new QuestionView(mInstance);
        return questionView;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof HomeAskEvent) {
            questionView.viewPager.setCurrentItem(0);
        } else if (event instanceof CircleEvent) {
            CircleEvent circleEvent = (CircleEvent) event;
            // The event's index selects the page directly; ViewPager clamps values outside 0 to 2.
            questionView.viewPager.setCurrentItem(circleEvent.getIndex());
        }
    }


    @Override
    public void initData() {
        setTopVis(2, View.GONE);
        setTopVis(1, View.GONE);
        final ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.question_follow));
        titles.add(getString(R.string.question_ask));
        titles.add(getString(R.string.question_circle));
        // This order fixes the page indexes used elsewhere: 0 and 2 are circle lists, and 1 is the
        // help pager that receives helpType.
        fragments.add(new SCCircleFragment(0));
        fragments.add(new QuestHelpFragment(helpType));
        fragments.add(new SCCircleFragment(1));
        //viewPager适配器，Fragment+Title
        pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        questionView.viewPager.setAdapter(pagerAdapter);
        // A limit of 4 exceeds the three pages, so none is destroyed while swiping.
        questionView.viewPager.setOffscreenPageLimit(4);
        /*-------Tablayout和viewpager关联，必须在viewpager设置适配器之后----------*/
        questionView.tabLayout.setupWithViewPager(questionView.viewPager);
        questionView.tabLayout.setmTabTextSize(14);
        questionView.tabLayout.setEndPadding(5);
        questionView.tabLayout.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
        questionView.tabLayout.addDataList(titles);
        // Gives the pending tab the same selected style that onTabSelected applies, then clears
        // the request.
        if (pendingTab > -1) {
            questionView.viewPager.setCurrentItem(pendingTab);
            TextView tabView = (TextView) questionView.tabLayout.getTabAt(pendingTab).getCustomView();
            tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
            ScreenUtils2.identityPx(mInstance, 16);
            tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            pendingTab = -1;
        }
    }

    @Override
    public void initListeners() {
        questionView.seachImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick())
                    return;
                // Search requires login; type 1 is passed to SearchActivity as its type extra.
                if (!CommonUtils.checkLogin(mInstance)) return;
                Intent intent = new Intent(mInstance, SearchActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        questionView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each tab selection posts a pause VideoEvent before restyling the newly selected
                // label.
                EventBus.getDefault().post(new VideoEvent("pause"));
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                ScreenUtils2.identityPx(mInstance, 16);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the label to the unselected style set in initData: normal weight,
                // color_6d6d6d and 14sp.
                TextView tabView = (TextView) tab.getCustomView();
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tabView.setTextColor(ContextCompat.getColor(mInstance, R.color.color_6d6d6d));
                ScreenUtils2.identityPx(mInstance, 14);
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        questionView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int posi) {
                currentPage = posi;
            }
        });


    }


    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof MainEvent) {
            int type = ((MainEvent) event).getType();
            MainEvent mainEvent = (MainEvent) event;
            // posi -1 selects the help page, immediately if the pager exists and otherwise on the
            // next onResume. Any other posi queues page 2 for type 2 and the help page for every
            // other type. Example: posi 3 with type 2 leaves pendingTab at 2 for onResume.
            if (mainEvent.getPosi() == -1) {
                pendingTab = 1;
                if (questionView != null && questionView.viewPager != null) {
                    questionView.viewPager.setCurrentItem(1);
                    pendingTab = -1;
                }
            } else if (type == 2) {
                pendingTab = 2;
            } else { //其他
                pendingTab = 1;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies a queued page once the view exists, then clears the request so later resumes
        // keep the page the user is on.
        if (pendingTab > -1 && questionView != null && questionView.viewPager != null) {
            questionView.viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    @Override
    public void refresh() {

    }
}
