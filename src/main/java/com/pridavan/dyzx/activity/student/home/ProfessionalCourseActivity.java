/*
 * Lists courses with one tab per label, and the labels come from the server before any page
 * exists. initData creates the presenter and calls getData, which shows a loading indicator and
 * requests the labels. Only a successful, non-empty reply reaches setData, which prepends an "all"
 * label, builds one StudyListFragment per label, and wires up the pager, the tabs and the page
 * listener. currentFragment follows the visible page and receives every search action: the search
 * button, the keyboard action and the clear icon all pass a course name to it. refresh repeats the
 * whole load through getData.
 */
package com.pridavan.dyzx.activity.student.home;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.student.StudyListFragment;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.ProfessionalCourseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/profcour")
public class ProfessionalCourseActivity extends BaseActivity{
    private ProfessionalCourseView courseView;

    private ViewPageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels from the server, with the "all" entry put at index 0 by setData. Each label's index
     * equals its page and tab position.
     */
    private List<LabelListBean.DataBean> labels = new ArrayList<>();//标签集合
    /**
     * Display names kept in step with labels. It stays null until setData runs, and both
     * getPageTitle and the tab layout read it.
     */
    private List<String> labelNames = null;

    /**
     * Fragment of the visible page. It is null until the labels load, so a search made before then
     * changes nothing.
     */
    private StudyListFragment currentFragment;

    private ProfessionalCoursePresenter presenter;


    /**
     * Last selected page index, which setData uses to choose currentFragment. It starts at 0, the
     * "all" page.
     */
    private int selectedPosition = 0;

    /**
     * 加载标签数据
     */
    private void getData(){
        LoadingUtils.show(mInstance);
        loadLabels();
    }

    /**
     * 填充界面数据
     */
    private void setData(){
        // The prepended entry has an empty id, so the first fragment is built with "" as its label
        // id. With server labels A and B, the pages become all, A, B.
        LabelListBean.DataBean bean = new LabelListBean.DataBean();
        bean.setLabelName(getString(R.string.all));
        bean.setId("");
        labels.add(0,bean);
        labelNames = new ArrayList<>();
        for (int i = 0; i < labels.size(); i++) {
            labelNames.add(labels.get(i).getLabelName());
        }
        for (int i = 0; i < labelNames.size(); i++) {
            // Fragments are created in label order, so fragment i, labelNames i and labels i all
            // describe the same page.
            fragments.add(new StudyListFragment(labels.get(i).getId()));
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(),fragments){
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return labelNames.get(position);
            }
        };
        courseView.viewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, so every label page stays alive and keeps its state
        // when the user swipes away; with three pages, for example, the limit is 3.
        courseView.viewPager.setOffscreenPageLimit(fragments.size());
        courseView.tabLayout.setupWithViewPager(courseView.viewPager);
        // Must run after labelNames is filled, because it hands the names to the tab layout, and
        // after setupWithViewPager has linked the tabs to the pages.
        setupTabLayout();
        // Styles tab 0 as selected by hand, with the same background and text color that
        // onTabSelected applies on later changes. The cast assumes a TextView custom view.
        TextView selectTabView = (TextView) courseView.tabLayout.getTabAt(0).getCustomView();
        selectTabView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        selectTabView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
        setupPageListener();
        if(fragments == null) return;
        // Sets the search target without waiting for a page change; selectedPosition is 0 on the
        // first load.
        currentFragment = (StudyListFragment) fragments.get(selectedPosition);
    }

    private void loadLabels(){
        presenter.getChapterHomework(new IProfessionalCourseView() {
            @Override
            public void getHomeWorkData(LabelListBean labelListBean) {
                // Only code 0 with at least one label builds the pages. Code 0 with null or empty
                // data, and any other code, show the server message in the load state instead, and
                // no fragments are created.
                if(labelListBean.getCode() == 0){
                    if(labelListBean.getData() == null || labelListBean.getData().size() == 0){
                        setLoadShow(labelListBean.getMsg(),1,R.color.white);
                    }else {
                        setLoadGone();
                        // Server labels are appended after anything already in the list, and
                        // setData then inserts "all" at the front.
                        labels.addAll(labelListBean.getData());
                        setData();
                    }
                }else{
                    setLoadShow(labelListBean.getMsg(),1,R.color.white);
                }
            }

            @Override
            public void getHomeWorkError(int code, String msg) {
                // Code -1 shows the localized no-network message; any other error shows the
                // message the presenter supplies.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0,R.color.white);
                } else {
                    setLoadShow(msg, 0,R.color.white);
                }
            }
        });
    }

    private void setupTabLayout(){
        if(courseView.tabLayout == null) return;
        courseView.tabLayout.setmTabTextSize(14);
        // Paddings are read from TrackingCodes.dpInPixels, with one lookup shared by start and end
        // and another shared by top and bottom.
        courseView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(11));
        courseView.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(3));
        courseView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(11));
        courseView.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(3));
        courseView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        courseView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f75_12);
        courseView.tabLayout.addDataList(labelNames);
    }


    private void setupPageListener(){
        if(courseView.viewPager == null) return;
        courseView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Recorded so that a later setData picks this same page's fragment as
                // currentFragment.
                selectedPosition = i;
                if(fragments == null) return;
                currentFragment = (StudyListFragment) fragments.get(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    public View getLayoutView() {
        courseView = new ProfessionalCourseView(mInstance);
        return courseView;
    }

    @Override
    public void initData() {
        setTopVis(1, View.GONE);
        if (presenter == null)
            presenter = new ProfessionalCoursePresenter(mInstance);

        getData();
    }

    @Override
    public void initListeners() {
        courseView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("wxy", "onTabSelected: " + tab.getPosition());
                // Posted over the default EventBus on every tab change, before the tab is
                // restyled.
                EventBus.getDefault().post(new VideoEvent("pause"));
                if (tab != null && tab.getCustomView() != null) {
                    TextView selectTapView = (TextView) tab.getCustomView();
                    selectTapView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                    selectTapView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab != null && tab.getCustomView() != null) {
                    Log.i("wxy", "onTabUnselected: " + tab.getPosition());
                    TextView selectTapView = (TextView) tab.getCustomView();
                    selectTapView.setBackgroundResource(R.drawable.shape_round_color_f1f3f75_12);
                    selectTapView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        courseView.searchBtnTv.setOnClickListener(v -> {
            if(ActivityStack.isFastClick())
                return;
            // The emptiness check ignores surrounding spaces, but the text is passed untrimmed, so
            // "  math " searches for "  math ".
            if (TextUtils.isEmpty(courseView.editText.getText().toString().trim())) {
                ToastHelper.show("请先输入搜索文本");
                return;
            }
            if(currentFragment != null)
                currentFragment.setCourseName(courseView.editText.getText().toString());

        });
        if(courseView.editText != null){
            courseView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String item = courseView.editText.getText().toString();
                    // The clear icon shows only while the box holds any text, spaces included.
                    courseView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(item)) {
                        courseView.clearImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (!TextUtils.isEmpty(courseView.editText.getText().toString().trim()) && (s == null||TextUtils.isEmpty(s.toString()))) {
                        if(currentFragment != null){
                            currentFragment.setCourseName("");
                        }
                    }
                }
            });
            courseView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // A too-fast repeat returns false, which leaves the event unconsumed and
                    // starts no search.
                    if(ActivityStack.isFastClick())
                        return false;
                    String searchName = courseView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(searchName)) {
                        ToastHelper.show("请先输入搜索文本");
                        // For empty input, returning true consumes the action after the toast.
                        return true;
                    }
                    // Accepts the send or search keyboard action or a hardware Enter key. Any
                    // other action returns false without searching, even when there is text.
                    if (actionId == EditorInfo.IME_ACTION_SEND ||
                            actionId == EditorInfo.IME_ACTION_SEARCH ||
                            (event != null
                                    && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                        if(currentFragment != null){
                            currentFragment.setCourseName(searchName);
                        }
                    }
                    return false;
                }
            });
            courseView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the box also resets the current page's search by passing an empty
                    // course name.
                    courseView.editText.setText("");
                    if(currentFragment != null)
                        currentFragment.setCourseName("");
                }
            });
        }
    }



    @Override
    public void initView() {
        setPageTitle(R.string.home_professional_courses);
    }

    @Override
    public void refresh() {
        // Reloads the labels with the loading indicator, following the same path as the first
        // load.
        getData();
    }
}
