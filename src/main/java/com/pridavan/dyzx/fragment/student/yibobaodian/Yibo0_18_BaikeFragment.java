/*
 * Shows a search field above a tab layout and view pager of age groups. initData creates the
 * presenter and loads the age groups. When they arrive, one tab title and one
 * Yibo0_18_BaikeSubFragment are built per group, the pager and tabs are linked, and the first tab
 * is styled as selected. The tab listener swaps the selected and unselected styles. A search from
 * the keyboard or the clear button is forwarded to the sub-fragment of the selected tab, so
 * searching does nothing until the groups have loaded.
 */
package com.pridavan.dyzx.fragment.student.yibobaodian;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.view.student.yibobaodian.Yibo0_18_BaikeView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class Yibo0_18_BaikeFragment extends BaseLazyFragment {

    private Yibo0_18_BaikeView view;

    private BaikePresenter presenter;

    private ViewPageAdapter pagerAdapter;
    /**
     * Sub-fragments in tab order, so search can index this list with the selected tab position; it
     * stays empty until age groups arrive.
     */
    private List<Fragment> subFragments = new ArrayList<>();
    /**
     * Age groups from the latest response; group i matches tab i and sub-fragment i.
     */
    private List<AgeGroupBean.AgeGroup> ageGroups = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private List<AgeGroupBean.AgeGroup> baikeAgeList = new ArrayList<>();
    @Override
    public View getLayoutView() {
        view = new Yibo0_18_BaikeView(mInstance);
        removeTopView();

        return view;
    }

    /**
     * Empty: loading starts from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        // The presenter must exist before loadAgeGroups, which uses it at once.
        presenter = new BaikePresenter(mInstance);

        baikeAgeList = new ArrayList<>();
        loadAgeGroups();
    }

    @Override
    public void initListeners() {
        view.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A call within the rapid-click window is ignored and returns false, leaving the
                // field's default handling in place.
                if(ActivityStack.isRapidClick()){
                    return false;
                }
                String key = view.searchEt.getText().toString().trim();
                // Search runs only on the send or search IME action or an Enter key event; every
                // path returns false, so the event is never consumed here.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    try {
                        search(key);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                return false;
            }
        });

        // 监听输入框文字变化
        view.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the field has text.
                if (TextUtils.isEmpty(s)) {
                    view.clearImage.setVisibility(View.GONE);
                } else {
                    view.clearImage.setVisibility(View.VISIBLE);
                }
            }
        });
        view.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the field also hides the icon through the watcher above, then an empty
                // keyword is passed to the current sub-fragment.
                view.searchEt.setText("");
                try {
                    search("");
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        view.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only tabs with a custom text view are restyled; the selected style matches the
                // one given to the first tab in loadAgeGroups.
                if(tab!=null) {
                    if (tab.getCustomView() != null) {
                        TextView firstTab = (TextView) tab.getCustomView();
                        firstTab.setTextSize(16);
                        firstTab.setBackgroundResource(R.drawable.shape_round_color_baike_selected);
                        firstTab.setTextColor(mInstance.getResources().getColor(R.color.white));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Reverses the selected style: unselected background and dark text at the same
                // size.
                if(tab!=null) {
                    if (tab.getCustomView() != null) {
                        TextView firstTab = (TextView) tab.getCustomView();
                        firstTab.setTextSize(16);
                        firstTab.setBackgroundResource(R.drawable.shape_baike_age_unselected);
                        firstTab.setTextColor(mInstance.getResources().getColor(R.color.color_333333));

                    }
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }
    @Override
    public void refresh() {
    }

    public void search(String keyWord) {
        // The position is -1 when no tab is selected, for example before age groups have loaded.
        int index = view.tabLayout.getSelectedTabPosition();
        if(index<0){
            return;
        }
        // Guards against a selected tab with no matching sub-fragment.
        if(index>=subFragments.size()){
            return;
        }
        // The cast holds because loadAgeGroups adds only Yibo0_18_BaikeSubFragment instances to
        // this list.
        BaseLazyFragment fragment = (BaseLazyFragment)subFragments.get(index);
        ((Yibo0_18_BaikeSubFragment)fragment).search(keyWord);
    }

    private void loadAgeGroups() {
        // The indicator is hidden in getFinish or getAgeGroupInfoError.
        LoadingUtils.showLoading(mInstance);
        presenter.getAgeGroupInfoNew(new IAgeGroupInfoView<AgeGroupBean>() {
            @Override
            public void getAgeGroupInfo(AgeGroupBean info) {
                // A null or empty response builds nothing, leaving the pager without pages and
                // search a no-op.
                if (info != null && info.getData() != null && info.getData().size() > 0) {
                    ageGroups.clear();
                    ageGroups.addAll(info.getData());
                    // 默认选中第一个
                    ageGroups.get(0).setSelect(true);

                    tabTitles.clear();
                    for (AgeGroupBean.AgeGroup group : ageGroups) {
                        // The "-1-0" category is titled 孕期; every other category keeps its own
                        // name.
                        if("-1-0".equalsIgnoreCase(group.getCategoryName())){
                            tabTitles.add("孕期");
                        }else{
                            tabTitles.add(group.getCategoryName());
                        }
                    }
                    // One sub-fragment per title, built with the id of the age group at the same
                    // index.
                    for (int i=0;i<tabTitles.size();i++){
                        Yibo0_18_BaikeSubFragment fragment = new Yibo0_18_BaikeSubFragment(ageGroups.get(i).getId());
                        subFragments.add(fragment);
                    }

                    pagerAdapter = new ViewPageAdapter(getChildFragmentManager(), subFragments) {
                        @Override
                        public CharSequence getPageTitle(int position) {
                            // Titles and fragments share indexes, so the pager position maps
                            // straight to a title.
                            return tabTitles.get(position);
                        }
                    };
                    view.viewPager.setAdapter(pagerAdapter);
                    // With the limit equal to the tab count, the pager keeps every page on either
                    // side of the current one, so no sub-fragment is torn down when switching
                    // tabs.
                    view.viewPager.setOffscreenPageLimit(tabTitles.size()); // 设置预加载的页面数量

                    // The tabs are linked to the pager before setupTabLayout runs, and the first
                    // tab's custom view is read only after that.
                    view.tabLayout.setupWithViewPager(view.viewPager);

                    // 自定义Tab布局和样式
                    setupTabLayout();

                    // 设置初始选中的Tab样式
                    TextView firstTab = (TextView) view.tabLayout.getTabAt(0).getCustomView();
                    firstTab.setTextSize(16);
                    // The first tab also gets explicit 25 and 6 padding values looked up through
                    // dpInPixels.
                    firstTab.setPadding(TrackingCodes.dpInPixels.get(25),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(25),TrackingCodes.dpInPixels.get(6));
                    firstTab.setBackgroundResource(R.drawable.shape_round_color_baike_selected);
                    firstTab.setTextColor(mInstance.getResources().getColor(R.color.white));
                }
            }

            @Override
            public void getAgeGroupInfoError(int code, String info) {
                LoadingUtils.hideLoading();
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
        });
    }

    private void setupTabLayout() {
        // Text size, padding, color and unselected background are set before addDataList receives
        // the titles, so they are in place when the tabs are added.
        view.tabLayout.setmTabTextSize(14);
        view.tabLayout.setStartPadding(TrackingCodes.dpInPixels.get(25));
        view.tabLayout.setTopPadding(TrackingCodes.dpInPixels.get(6));
        view.tabLayout.setEndPadding(TrackingCodes.dpInPixels.get(25));
        view.tabLayout.setBottomPadding(TrackingCodes.dpInPixels.get(6));
        view.tabLayout.setmTextColor( mInstance.getResources().getColor(R.color.color_333333));
        view.tabLayout.setmTabTextBg(R.drawable.shape_baike_age_unselected);
        LogUtils.log("tabs大小:"+tabTitles.size());
        view.tabLayout.addDataList(tabTitles);
    }


}
