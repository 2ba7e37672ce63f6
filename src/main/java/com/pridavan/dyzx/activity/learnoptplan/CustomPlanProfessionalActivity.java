/*
 * Screen for choosing courses to add to a plan. It reads the plan id, plan name, add type and
 * student name from the launching intent, then asks the presenter for a list of labels. It builds
 * one list fragment per label, plus a leading "all" entry with an empty id, and shows them as tabs
 * over a view pager. Search text from the edit field, the search button, the keyboard action and
 * the clear icon always goes to whichever fragment is current. Changing page reapplies the current
 * text to the new fragment and clears the select-all toggle in the top bar.
 */
package com.pridavan.dyzx.activity.learnoptplan;

import android.content.Intent;
import android.os.Bundle;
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
import com.pridavan.dyzx.fragment.student.CustomStudyListFragment;
import com.pridavan.dyzx.interfaces.professionalcourse.IProfessionalCourseView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.home.CustomProfessionalCourseView;
import com.pridavan.dyzx.view.tablayout.MtabLayout1;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 类描述：专业课页面
 */

@Route(path = "/activity/customaddprofcour")
public class CustomPlanProfessionalActivity extends BaseActivity {
    /**
     * Built in setData; its page titles come from labelNames by position.
     */
    private ViewPageAdapter pagerAdapter;
    private CustomProfessionalCourseView courseView;
    /**
     * Fragment on the visible page, null until setData runs; every search and select-all action is
     * sent only to it.
     */
    private CustomStudyListFragment currentFragment;
    /**
     * One fragment per label, kept at the same index as labelList and labelNames.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Labels from the server; after setData, index 0 holds the added "all" entry.
     */
    private List<LabelListBean.DataBean> labelList = new ArrayList<>();
    /**
     * Stays null until setData fills it from labelList.
     */
    private List<String> labelNames = null;
    private ProfessionalCoursePresenter presenter;
    /**
     * Index of the selected page, updated by onPageSelected and read by setData to choose
     * currentFragment.
     */
    private int currentPosition = 0;

    /**
     * The four extras below stay null when the intent carries no extras; three of them are passed
     * into every fragment that setData creates.
     */
    private String addType;
    private String planId;
    private String planName;
    private String studentName;

    /**
     * Styles the tabs and hands them labelNames, so it needs setData to have built that list
     * first.
     */
    private void initTabLayout() {
        if (courseView.tabLayout == null) {
            return;
        }
        courseView.tabLayout.setmTabTextSize(14);
        courseView.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(11));
        courseView.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(3));
        courseView.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(11));
        courseView.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(3));
        courseView.tabLayout.setmTextColor(mInstance.getResources().getColor(R.color.color_333333));
        courseView.tabLayout.setmTabTextBg(R.drawable.shape_round_color_f1f3f75_12);
        courseView.tabLayout.addDataList(labelNames);
    }

    private void initViewPagerListener() {
        if (courseView.viewPager == null) {
            return;
        }
        courseView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The new page is given the text already in the field, so the filter carries
                // across tabs. Select-all is reset because it only applied to the previous
                // fragment.
                CustomPlanProfessionalActivity.this.currentPosition = position;
                if (fragments == null)
                    return;
                currentFragment = (CustomStudyListFragment) fragments.get(position);
                currentFragment.searchByName(courseView.editText.getText().toString());
                resetSelectAllState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Shows the loading indicator before the request; the callbacks in requestHomeworkData then
     * call setLoadGone or setLoadShow.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        requestHomeworkData();
    }

    /**
     * Returns early if there is no intent or no extras, leaving the plan fields null.
     */
    private void mIntent(){
        Intent intent = getIntent();
        if (intent==null)return;
        Bundle bundle = intent.getExtras();
        if (bundle==null)return;
        planId = bundle.getString("id");
        planName = bundle.getString("planName");
        addType = bundle.getString("addType");
        studentName = bundle.getString("studentName");
    }

    /**
     * Example: the server returns 3 labels, so labelList becomes 4 entries with "all" first. That
     * gives 4 tab names and 4 fragments, and tab 0 is "all" with an empty label id.
     */
    private void setData() {
        LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
        dataBean.setLabelName(getString(R.string.all));
        dataBean.setId("");
        labelList.add(0, dataBean);
        labelNames = new ArrayList<>();
        for (int i = 0; i < labelList.size(); i++) {
            labelNames.add(labelList.get(i).getLabelName());
        }
        for (int i = 0; i < labelNames.size(); i++) {
            fragments.add(new CustomStudyListFragment(labelList.get(i).getId(),planId,planName,addType));
        }
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), this.fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return labelNames.get(position);
            }
        };
        courseView.viewPager.setAdapter(pagerAdapter);
        // ViewPager keeps this many pages on each side of the current one, so with the limit set
        // to the fragment count every page stays alive.
        courseView.viewPager.setOffscreenPageLimit(fragments.size());
        courseView.tabLayout.setupWithViewPager(courseView.viewPager);

        initTabLayout();
        // Gives the first tab the same highlighted look that onTabSelected applies, since page 0
        // is shown first.
        TextView customView = (TextView) courseView.tabLayout.getTabAt(0).getCustomView();
        customView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
        customView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
        initViewPagerListener();
        if (fragments==null)return;
        // Sets the search and select-all target to the page at currentPosition, which is 0 unless
        // the page changed earlier.
        currentFragment=(CustomStudyListFragment)fragments.get(currentPosition);
    }


    /**
     * Pages are built only when code is 0 and the data is non-empty; the labels are appended to
     * labelList before setData runs. A non-zero code or empty data shows the server message with
     * type 1.
     */
    private void requestHomeworkData() {
        presenter.getChapterHomework(new IProfessionalCourseView() {
            @Override
            public void getHomeWorkData(LabelListBean entity) {
                if (entity.getCode() == 0) {
                    if (entity.getData() != null && entity.getData().size() != 0) {
                        setLoadGone();
                        labelList.addAll(entity.getData());
                        setData();
                    } else {
                        setLoadShow(entity.getMsg(), 1, R.color.white);
                    }
                } else {
                    setLoadShow(entity.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void getHomeWorkError(int code, String msg) {
                // Code -1 shows the network-failure text instead of the message; both error cases
                // use type 0.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(msg, 0, R.color.white);
                }
            }
        });
    }

    @Override
    public View getLayoutView() {
        // The other methods read this view's children, so they rely on this having run.
        courseView = new CustomProfessionalCourseView(mInstance);
        return courseView;
    }

    @Override
    public void initData() {
        // Created only once, so later calls to initData reuse the same presenter.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        getData();

    }

    @Override
    public void initListeners() {
        courseView.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("wxy", "onTabSelected: " + tab.getPosition());
                //close video
                EventBus.getDefault().post(new VideoEvent("pause"));
                if (tab != null && tab.getCustomView() != null) {
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setBackgroundResource(R.drawable.shape_round_color_1ae93900_50);
                    customView.setTextColor(mInstance.getResources().getColor(R.color.color_eb4035));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Puts back the plain background and text colour that initTabLayout first gave
                // every tab.
                if (tab != null && tab.getCustomView() != null) {
                    Log.i("wxy", "onTabUnselected: " + tab.getPosition());
                    TextView customView = (TextView) tab.getCustomView();
                    customView.setBackgroundResource(R.drawable.shape_round_color_f1f3f75_12);
                    customView.setTextColor(mInstance.getResources().getColor(R.color.color_333333));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        courseView.searchBtnTv.setOnClickListener(view -> {
            // isRapidClick filters out repeated taps. Blank or whitespace-only text shows a toast;
            // otherwise the untrimmed text is passed to the fragment.
            if (ActivityStack.isRapidClick())
                return;
            if (TextUtils.isEmpty(courseView.editText.getText().toString().trim())) {
                ToastHelper.showTipToast("请先输入搜索文本");
                return;
            }
            if (currentFragment != null) {
                currentFragment.searchByName(courseView.editText.getText().toString());
            }
        });

        if (courseView.editText != null) {
            courseView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Shows the clear icon only while the field has any characters, spaces
                    // included.
                    String numStr = courseView.editText.getText().toString();
                    courseView.clearImage.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(numStr))
                        courseView.clearImage.setVisibility(View.VISIBLE);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The fragment's filter is reset only when the field is truly empty.
                    // Whitespace-only text passes the trimmed check but fails the editable check,
                    // so it leaves the last search in place.
                    if (TextUtils.isEmpty(courseView.editText.getText().toString().trim())) {
                        if (editable == null || TextUtils.isEmpty(editable.toString())) {
                            if (currentFragment != null)
                                currentFragment.searchByName("");
                        }
                    }
                }
            });
            courseView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                    // A rapid repeat returns false, and blank text consumes the action after the
                    // toast. Send, search or the enter key then searches with the trimmed text.
                    if (ActivityStack.isRapidClick())
                        return false;
                    String numStr = courseView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(numStr)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }
                    // search on the send or search key, or on enter
                    if (((action == EditorInfo.IME_ACTION_SEND)
                            || (action == EditorInfo.IME_ACTION_SEARCH)
                            || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        if (currentFragment != null) {
                            currentFragment.searchByName(numStr);
                        }
                        return false;
                    }
                    return false;
                }
            });

            courseView.clearImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Emptying the field also triggers afterTextChanged, so the current fragment
                    // receives an empty search from both places.
                    courseView.editText.setText("");
                    if (currentFragment != null)
                        currentFragment.searchByName("");
                }
            });
        }

        // Flips allSelected, swaps the check icon and passes the new state to the current
        // fragment. It does nothing before setData has set a fragment.
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentFragment!=null){
                    if (!allSelected){
                        allSelected = true;
                        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_selected,0,0,0);
                        currentFragment.setAllSelected(allSelected);
                    }
                    else {
                        allSelected = false;
                        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected,0,0,0);
                        currentFragment.setAllSelected(allSelected);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        // The right top-bar text serves as the select-all toggle and starts unselected.
        baseView.topView.titleText.setText("添加课程");
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("全选");
        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected,0,0,0);
        baseView.topView.rightText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        setTopVis(1,8);
        // Must come before the two setText calls below, which show the plan and student names it
        // reads.
        mIntent();

        courseView.customizeTv.setText(planName);
        courseView.ccTitleTv.setText(studentName);
    }

    @Override
    public void refresh() {
        getData();
    }

    /**
     * Select-all state for the current fragment only; it is cleared on every page change.
     */
    private boolean allSelected = false;

    /**
     * Clears the flag and restores the unselected icon without notifying any fragment.
     */
    public void resetSelectAllState(){
        allSelected = false;
        baseView.topView.rightText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_not_selected,0,0,0);
    }

}
