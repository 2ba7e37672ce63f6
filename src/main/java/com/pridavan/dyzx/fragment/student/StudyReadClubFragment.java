/*
 * Shows reading clubs and reading-club activities filtered by a chosen city and a search keyword.
 * initData sets the default city to the national label, builds a two-level city picker from a
 * bundled JSON asset, creates both adapters with empty views, and seeds each list with three null
 * placeholders. It then calls setData, which sends two presenter requests (clubs and activities),
 * each for page 1 with 4 rows. Picking a city, tapping search, pressing the keyboard action or
 * clearing the text all start autoRefresh, whose listener relabels the headers and calls setData
 * again. The shared selectedCity and searchKey also go to the list screens opened from the
 * headers, and ReadingGroupEvent messages update the join flag of loaded items.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.StudyReadNearListActivity;
import com.pridavan.dyzx.adapter.student.study.StudyReadActivityAdapter;
import com.pridavan.dyzx.adapter.student.study.StudyReadClubAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.JsonBean;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.bean.student.study.StudyReadClubBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityView;
import com.pridavan.dyzx.interfaces.spreadLove.IBookClubsView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AssetJsonParser;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.student.study.StudyReadClubView;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 读书会页面：按城市和关键字展示读书会及读书会活动
 */
public class StudyReadClubFragment extends BaseLazyFragment {
    /**
     * Created in getLayoutView; every listener and callback below reaches its child views, so it
     * must exist before initData and initListeners run.
     */
    private StudyReadClubView clubView;
    private ArrayList<JsonBean> provinceBeans = new ArrayList<>();
    /**
     * Kept index-aligned with provinceBeans: entry i holds the city names of province i, which is
     * what lets the picker's two indices map back to a city.
     */
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private OptionsPickerView cityPicker;
    /**
     * Holds either the national label or a city name; setData turns the national label into an
     * empty area filter.
     */
    private String selectedCity = "";
    /**
     * Trimmed text from the search box, sent as bookClubName in both requests; it is updated only
     * by search actions, not on every keystroke.
     */
    private String searchKey = "";
    private SpreadLovePresenter presenter;
    private StudyReadClubAdapter clubAdapter;
    private StudyReadActivityAdapter activityAdapter;
    private ArrayList<StudyReadClubActivityBean.ReadClubBean.NearActivityBean> activityBeans;

    @Override
    public View getLayoutView() {
        clubView = new StudyReadClubView(mInstance);
        return clubView;
    }

    /**
     * Both overrides are empty, so loading happens only through initData and the pull-to-refresh
     * listener.
     */
    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        selectedCity = getString(R.string.the_national);
        clubView.searchAddress.setText(selectedCity);
        // Created only once so later refreshes reuse the same presenter.
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        removeTopView();
        initCityPicker();
        // No paging here: setData always asks for page 1 of size 4, so only pull-to-refresh is
        // enabled.
        clubView.smartRefreshLayout.setEnableLoadMore(false);
        initClubList();
        initActivityList();

        // 先放入占位项，等待数据返回
        ArrayList<StudyReadClubBean.ReadClubBean.NearReadBean> mSons = new ArrayList<>();
        for (int i=0;i<3;i++){
            mSons.add(null);
        }
        ArrayList<StudyReadClubActivityBean.ReadClubBean.NearActivityBean> mactivitySons = new ArrayList<>();
        activityBeans = new ArrayList<>();
        for (int i=0;i<3;i++){
            StudyReadClubActivityBean.ReadClubBean.NearActivityBean nearActivityBean = new StudyReadClubActivityBean.ReadClubBean.NearActivityBean();
            mactivitySons.add(null);
            activityBeans.add(nearActivityBean);
        }
        clubAdapter.addData(mSons);
        activityAdapter.addData(mactivitySons);

        // First load, using the national label and an empty keyword.
        setData();
    }

    private void initActivityList() {
        activityAdapter = new StudyReadActivityAdapter();
        BaseErrorView baseErrorView = new BaseErrorView(mInstance);
        baseErrorView.errImage.setImageResource(R.mipmap.huo_dong);
        baseErrorView.errText.setText("该地区还没有举办任何活动，敬请期待哦~");
        // The empty view appears once a response has cleared the placeholders and added no rows.
        activityAdapter.setEmptyView(baseErrorView);
        clubView.nearActivityRecyclerView.setAdapter(activityAdapter);
    }

    private void initClubList() {
        clubAdapter = new StudyReadClubAdapter();
        BaseErrorView baseErrorView = new BaseErrorView(mInstance);
        baseErrorView.errImage.setImageResource(R.mipmap.du_shu_hui);
        baseErrorView.errText.setText("该地区还未有读书会，敬请期待哦~");
        clubAdapter.setEmptyView(baseErrorView);
        clubView.nearRecyclerView.setAdapter(clubAdapter);
    }

    @Override
    public void initListeners() {
        setSearchAddressClickListener();
        setEditorActionListener();
        setSearchTextClickListener();
        addSearchTextWatcher();
        setRefreshListener();
        setActivityClickListeners();
        setClubClickListeners();
        setTopHeadClickListener();
        setNearHeadClickListener();
    }

    private void setClubClickListeners() {
       //item点击事件
        clubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (clubAdapter.getData().get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The item click passes id and title, while the adapter's own callback below
                // passes id, introduce and cover, both to the same route.
                bundle.putString("id", clubAdapter.getData().get(position).getId());
                bundle.putString("title", clubAdapter.getData().get(position).getBookClubName());
                RouteNavigator.navigate(mInstance,"0", "/activity/srdetails",bundle,"0");
            }
        });
        clubAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String id, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (clubAdapter.getData().get(position) == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("id", clubAdapter.getData().get(position).getId());
                bundle.putString("introduce", clubAdapter.getData().get(position).getBookClubIntroduce());
                bundle.putString("cover", clubAdapter.getData().get(position).getListCoverImg());
                RouteNavigator.navigate(mInstance,"0", "/activity/srdetails",bundle,"0");
            }
        });
    }

    private void setTopHeadClickListener() {
        clubView.topHeadView.getWholeViews().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick reports a rapid repeat tap, the tap is dropped.
                if (ActivityStack.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Forwards the current filter under the keys city and key.
                bundle.putString("city", selectedCity);
                bundle.putString("key", searchKey);
                RouteNavigator.navigate(mInstance,"0", "/activity/studyreadlist",bundle,"0");
            }
        });
    }

    private void addSearchTextWatcher() {
        clubView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reacts only when the box becomes empty, e.g. deleting "abc" down to nothing sets
                // searchKey to "" and reloads without a keyword filter.
                if (TextUtils.isEmpty(s)) {
                    searchKey = clubView.editText.getText().toString().trim();
                    clubView.smartRefreshLayout.autoRefresh();
                }
            }
        });
    }

    private void setEditorActionListener() {
        clubView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions may arrive with a null KeyEvent, hence the null check before reading
                // the key code for a hardware Enter.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchKey = clubView.editText.getText().toString().trim();
                    clubView.smartRefreshLayout.autoRefresh();
                    // Returning false in both branches leaves the event unconsumed, so the
                    // keyboard's default handling still runs.
                    return false;
                }
                return false;
            }
        });
    }

    private void initCityPicker() {
        // Reads province.json from assets; each province's city names are copied in order so
        // cityNames stays aligned with provinceBeans.
        String json = new AssetJsonParser().readAsset(mInstance, "province.json");
        ArrayList<JsonBean> jsonBean = new AssetJsonParser().parseJsonBeans(json);
        provinceBeans = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {
            ArrayList<String> cityName = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {
                cityName.add(jsonBean.get(i).getCityList().get(j).getName());
            }
            cityNames.add(cityName);
        }
        cityPicker = new OptionsPickerBuilder(mInstance, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 picks the province and option2 the city within it, e.g. options1=2,
                // option2=0 gives the first city of the third province; options3 is unused in this
                // two-level picker.
                selectedCity = cityNames.get(options1).get(option2);
                clubView.searchAddress.setText(selectedCity);
                clubView.smartRefreshLayout.autoRefresh();
            }
        })
                .setTitleText(getString(R.string.city_selection))
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // Two-level data: provinces as the first column, cityNames as the second.
        cityPicker.setPicker(provinceBeans, cityNames);
    }

    private void setData() {
        HashMap<String, Object> clubHashMap = new HashMap<>();
        // The national label means no area filter, so an empty string is sent; any other value is
        // sent as the area name.
        if (TextUtils.equals(getString(R.string.the_national), selectedCity)) {
            clubHashMap.put("queryDetailArea", "");
        } else {
            clubHashMap.put("queryDetailArea", selectedCity);
        }
        clubHashMap.put("bookClubName", searchKey);
        // Always page 1 with 4 rows, matching the short preview lists.
        clubHashMap.put("params", HttpUtils.buildPageParams(1, 4));
        presenter.getBookClubs(clubHashMap, new IBookClubsView() {
            @Override
            public void refreshBookClubs() {
                // Ends the refresh animation on success; the error callback below does the same.
                clubView.smartRefreshLayout.finishRefresh();
            }

            @Override
            public void getBookClubsList(StudyReadClubBean bean) {
                // Placeholders and old rows are cleared before adding, so a refresh replaces the
                // list rather than appending.
                clubAdapter.clearPlaceholders();
                clubAdapter.getData().clear();
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null) {
                        clubAdapter.addData(bean.getData().getRows());
                    }
                } else {
                    // A non-zero code shows the server message and leaves the list empty, which
                    // brings up the empty view.
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getBookClubsError(int code, String msg) {
              clubView.smartRefreshLayout.finishRefresh();
            }
        });
        HashMap<String, Object> activityHashMap = new HashMap<>();
        if (TextUtils.equals(getString(R.string.the_national), selectedCity)) {
            activityHashMap.put("queryActivityArea", "");
        } else {
            activityHashMap.put("queryActivityArea", selectedCity);
        }
        // The activity request uses the same keyword under the same key, bookClubName.
        activityHashMap.put("bookClubName", searchKey);
        activityHashMap.put("params", HttpUtils.buildPageParams(1, 4));
        presenter.getBizBookClubActivitys(activityHashMap, new IBizBookClubActivityView() {
            @Override
            public void getBizBookClubActivity(StudyReadClubActivityBean bean) {
                activityAdapter.clearPlaceholders();
                activityAdapter.getData().clear();
                // A non-zero code is not reported; the list is simply left empty.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null) {
                        activityAdapter.addData(bean.getData().getRows());
                    }
                }
            }

            @Override
            public void getBizBookClubActivityError(int code, String msg) {

            }

            @Override
            public void getFinish() {

            }
        });
    }

    private void setNearHeadClickListener() {
        clubView.nearHeadView.getWholeViews().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                // Unlike the top header, this opens StudyReadNearListActivity directly with Intent
                // extras, passing the same city and key values.
                Intent intent = new Intent(mInstance, StudyReadNearListActivity.class);
                intent.putExtra("city", selectedCity);
                intent.putExtra("key", searchKey);
                startActivity(intent);
            }
        });
    }

    private void setSearchAddressClickListener() {
        clubView.searchAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                cityPicker.show();
            }
        });
    }

    private void setSearchTextClickListener() {
        clubView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Has no fast-click check, so every tap starts a new refresh.
                searchKey = clubView.editText.getText().toString().trim();
                clubView.smartRefreshLayout.autoRefresh();
            }
        });
    }

    private void setRefreshListener() {
        clubView.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The header labels are the city followed by a fixed suffix, e.g. the national
                // label followed by the reading-group string, and are refreshed before the new
                // data is requested.
                clubView.topHeadView.remindView.setText(selectedCity + getString(R.string.study_tab_reading_group));
                clubView.nearHeadView.remindView.setText(selectedCity + getString(R.string.study_read_activity));
                setData();
            }
        });
    }

    /**
     * Callers must already have checked that the row at this position is not null; only the
     * activity id is passed to the route.
     */
    private void openActivityDetail(int position) {
        Bundle bundle = new Bundle();
        bundle.putString("id", activityAdapter.getData().get(position).getId());
        RouteNavigator.navigate(mInstance,"0", "/activity/rcadetails",bundle,"0");
    }

    private void setActivityClickListeners() {
        activityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull @NotNull BaseQuickAdapter<?, ?> adapter, @NonNull @NotNull View view, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (activityAdapter.getData().get(position) == null) {
                    return;
                }
                openActivityDetail(position);
            }
        });
        activityAdapter.setClickListener(new ReadClubClickListener() {
            @Override
            public void onItemClick(View view, String id, int position) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                if (activityAdapter.getData().get(position) == null) {
                    return;
                }
                openActivityDetail(position);
            }
        });
    }
    /**
     * Runs on the main thread: types 0 and 1 set isJoin to "1" or "0" on clubs with a matching id,
     * types 2 and 3 do the same on activities, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ReadingGroupEvent eventBusTags){
        switch (eventBusTags.getType()){
            case 0://加入社团
                if(clubAdapter.getData().size()>0){
                    for(int i=0;i<clubAdapter.getData().size();i++){
                        // The loop does not stop at the first match, so any duplicate ids are all
                        // updated, each followed by a full notify.
                        if(TextUtils.equals(eventBusTags.getId(),clubAdapter.getData().get(i).getId())){
                            clubAdapter.getData().get(i).setIsJoin("1");
                            clubAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 1:
                if(clubAdapter.getData().size()>0){
                    for(int i=0;i<clubAdapter.getData().size();i++){
                        if(TextUtils.equals(eventBusTags.getId(),clubAdapter.getData().get(i).getId())){
                            clubAdapter.getData().get(i).setIsJoin("0");
                            clubAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 2://参加活动
                if(activityAdapter.getData().size()>0){
                    for(int i=0;i<activityAdapter.getData().size();i++){
                        if(TextUtils.equals(eventBusTags.getId(),activityAdapter.getData().get(i).getId())){
                            activityAdapter.getData().get(i).setIsJoin("1");
                            activityAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
            case 3:
                if(activityAdapter.getData().size()>0){

                    for(int i=0;i<activityAdapter.getData().size();i++){
                        if(TextUtils.equals(eventBusTags.getId(),activityAdapter.getData().get(i).getId())){
                            activityAdapter.getData().get(i).setIsJoin("0");
                            activityAdapter.notifyDataSetChanged();
                        }
                    }
                }
                break;
        }
    }
}
