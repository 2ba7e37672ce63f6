/*
 * Runs the search screen, which offers two ways to pick a keyword: a hot-search list fetched
 * through the presenter and a local history of recent keywords read from CacheStore on every
 * resume. Every entry point follows the same path: the keyboard action, the search icon, the
 * search text, a history tag or a hot item. It moves the keyword to the front of the cached
 * history, saves it, and routes to /activity/newsearch with the keyword and the launching intent's
 * type. The handlers share searchData, which refreshHistory loads in onResume. They rely on that
 * load having happened before the user can tap anything.
 */
package com.pridavan.dyzx.activity.student.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.home.HotSearchAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.SearchData;
import com.pridavan.dyzx.bean.TagBean;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.interfaces.studyhome.IGetHeatSearchRankingView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.SearchView;
import com.pridavan.dyzx.view.tag.FlowTagView;
import com.pridavan.dyzx.view.tag.SearchNewAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 搜索页面
 */
@Route(path = "/activity/search")
public class SearchActivity extends BaseActivity {
    /**
     * Root view built in getLayoutView; every handler and init method reaches its child views
     * through this field.
     */
    private SearchView searchView;
    /**
     * Created on the first refreshHistory call and only notified on later calls.
     */
    private SearchNewAdapter historyAdapter;
    private StudentHomePresenter studentHomePresenter;
    /**
     * Tag copies of the history keywords, rebuilt on each resume; their positions match the
     * positions reported by the history tag view.
     */
    private List<TagBean.DataBean> historyTags = new ArrayList<>();
    /**
     * The intent's "type" extra, default 0, passed on as a string in every navigation bundle.
     */
    private int searchType;
    private HotSearchAdapter hotSearchAdapter;
    /**
     * Cached search history with the most recent keyword at index 0.
     */
    private SearchData searchData;

    private void bindEditorActionListener() {
        searchView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Debounced events return false, so the editor action is not consumed.
                if (ActivityStack.isFastClick()){
                    return false;
                }
                // IME send or search actions arrive with a null event in some cases, so a hardware
                // Enter key is checked separately behind a null test.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    searchView.searchEt.requestFocus();
                    String name = searchView.searchEt.getText().toString();
                    // Empty input gets a prompt toast, while input of only spaces passes this test
                    // and fails the trim test below with an input-error toast.
                    if (TextUtils.isEmpty(name)) {
                        ToastHelper.show(getString(R.string.please_enter_your_search_content));
                        return false;
                    } else if (TextUtils.isEmpty(name.trim())) {
                        ToastHelper.show(getResources().getString(R.string.input_error));
                        return false;
                    } else {
                        // Removing an existing copy before inserting at 0 moves a repeated keyword
                        // to the front instead of duplicating it, e.g. ["a","b","c"] searching "b"
                        // gives ["b","a","c"].
                        if (searchData.getStrings().contains(name)) {
                            searchData.getStrings().remove(name);
                        }
                        // With six entries the oldest at index 5 is dropped first, so the insert
                        // keeps the list at six.
                        if (searchData.getStrings().size() == 6) {
                            searchData.getStrings().remove(5);
                        }
                        searchData.getStrings().add(0, name);
                        CacheStore.saveSearchData(searchData);
                        Bundle bundle = new Bundle();
                        bundle.putString("search", name);
                        bundle.putString("type", searchType + "");
                        // The keyword is routed as typed, untrimmed, while the history keeps the
                        // same untrimmed text.
                        RouteNavigator.navigate(mInstance, "0", "/activity/newsearch", bundle, "1");

                        //埋点数据
                        Map<String, String> map = new HashMap<>();
                        // Analytics event fired only on this keyboard path and the icon path, not
                        // on tag, hot-item or text-button searches.
                        map.put("searchkeyword", name);
                        EventTracker.trackEvent("completeSearch", map);
                    }
                    // Every branch returns false, leaving the editor's default handling of the
                    // action in place.
                    return false;
                } else {
                    return false;
                }
            }
        });
    }

    private void bindSearchImageClick() {
        searchView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reported to the auto-tracking SDK before the debounce check, so debounced clicks
                // are still recorded.
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick()){
                    return;
                }
                // Same validation, history update and routing as the keyboard path.
                String name = searchView.searchEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastHelper.show(getString(R.string.please_enter_your_search_content));
                    return;
                } else if (TextUtils.isEmpty(name.trim())) {
                    ToastHelper.show(getResources().getString(R.string.input_error));
                    return;
                } else {
                    if (searchData.getStrings().contains(name)) {
                        searchData.getStrings().remove(name);
                    }
                    if (searchData.getStrings().size() == 6) {
                        searchData.getStrings().remove(5);
                    }
                    searchData.getStrings().add(0, name);
                    CacheStore.saveSearchData(searchData);
                    Bundle bundle = new Bundle();
                    bundle.putString("search", name);
                    bundle.putString("type", searchType + "");
                    RouteNavigator.navigate(mInstance, "0", "/activity/newsearch", bundle, "1");

                    //埋点数据
                    Map<String, String> map = new HashMap<>();
                    map.put("searchkeyword", name);
                    EventTracker.trackEvent("completeSearch", map);
                }
            }
        });
    }

    /**
     * Unlike the other entry points, this one finishes the activity when the field is empty, so it
     * doubles as a cancel button.
     */
    private void bindSearchTextClick() {
        searchView.searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick()){
                    return;
                }
                String name = searchView.searchEt.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    // Only completely empty text closes the page; spaces-only text still shows the
                    // input-error toast.
                    finish();
                    return;
                } else if (TextUtils.isEmpty(name.trim())) {
                    ToastHelper.show(getResources().getString(R.string.input_error));
                    return;
                } else {
                    if (searchData.getStrings().contains(name)) {
                        searchData.getStrings().remove(name);
                    }
                    if (searchData.getStrings().size() == 6) {
                        searchData.getStrings().remove(5);
                    }
                    searchData.getStrings().add(0, name);
                    CacheStore.saveSearchData(searchData);
                    Bundle bundle = new Bundle();
                    bundle.putString("search", name);
                    bundle.putString("type", searchType + "");
                    RouteNavigator.navigate(mInstance, "0", "/activity/newsearch", bundle, "1");
                }
            }
        });
    }

    /**
     * Requests the hot-search ranking and fills the list header's data; the loading indicator is
     * shown before the asynchronous call.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        studentHomePresenter.getHeatSearchRanking(new IGetHeatSearchRankingView() {
            @Override
            public void getGetHeatSearchRanking(HotSearchBean bean) {
                // A null bean, a nonzero code or missing data hides the hot-search header instead
                // of showing an empty list.
                if (bean == null || bean.getCode() != 0 || bean.getData() == null) {
                    searchView.getHeadView().setVisibility(View.GONE);
                } else {
                    searchView.getHeadView().setVisibility(View.VISIBLE);
                    List<HotSearchBean.HotSearch> searchList = bean.getData().getLIST();
                    List<HotSearchBean.HotSearch> searchList1 = new ArrayList<>();
                    // Copies at most the first ten items; the second bound stops early on shorter
                    // lists, e.g. 4 items give 4 copies and 25 give 10.
                    for (int i = 0; i < 10 && i <= searchList.size() - 1; i++) {
                        HotSearchBean.HotSearch search = new HotSearchBean.HotSearch();
                        search.setTitle(searchList.get(i).getTitle());
                        search.setHeat(searchList.get(i).getHeat());
                        search.setContentType(searchList.get(i).getContentType());
                        search.setBizId(searchList.get(i).getBizId());
                        searchList1.add(search);
                    }
                    // Only title, heat, content type and business id are carried into the copies
                    // the adapter shows.
                    hotSearchAdapter.setNewInstance(searchList1);
                }
            }

            @Override
            public void getGetHeatSearchRankingError(int code, String msg) {
                // Errors only show the message; the header keeps whatever visibility it had.
                ToastHelper.show(msg);
            }
        });
    }

    private void bindClearHistoryClick() {
        searchView.delImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick()){
                    return;
                }
                // With no history there is nothing to clear, so no dialog is shown.
                if (historyTags == null || historyTags.size() == 0) {
                    return;
                }
                DialogUtils.showConfirmDialog(SearchActivity.this, "", getString(R.string.whether_to_clear_historical_records), getString(R.string.cancle), getString(R.string.sure), (tag, dialog) -> {
                    // Only callback value 1 clears the records; any other value leaves history
                    // untouched.
                    if (tag ==1){
                        // Clears the cache, both in-memory lists and the history section together
                        // so the screen and the next refreshHistory agree.
                        CacheStore.clearSearchData();
                        historyTags.clear();
                        searchData.getStrings().clear();
                        searchView.popularLayout.setVisibility(View.GONE);
                        historyAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void bindHistoryTagClick() {
        searchView.historyTagview.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isFastClick()){
                    return;
                }
                // The position indexes historyTags, which refreshHistory built in the same order
                // as the saved keywords.
                String tag = historyTags.get(position).getLabel();
                // Same move-to-front and six-entry cap as the text entry paths.
                if (searchData.getStrings().contains(tag)) {
                    searchData.getStrings().remove(tag);
                }
                if (searchData.getStrings().size() == 6) {
                    searchData.getStrings().remove(5);
                }
                searchData.getStrings().add(0, tag);
                CacheStore.saveSearchData(searchData);
                TagBean.DataBean dataBean = (TagBean.DataBean) historyAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("search", tag);
                bundle.putString("type", searchType + "");
                RouteNavigator.navigate(mInstance, "0", "/activity/newsearch", bundle, "1");
            }
        });
    }

    private void bindHotSearchClick() {
        hotSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isFastClick()){
                    return;
                }
                // The hot item's title becomes the search keyword.
                String name = hotSearchAdapter.getData().get(position).getTitle();
                if (searchData.getStrings().contains(name)) {
                    searchData.getStrings().remove(name);
                }
                if (searchData.getStrings().size() == 6) {
                    searchData.getStrings().remove(5);
                }
                searchData.getStrings().add(0, name);
                CacheStore.saveSearchData(searchData);
                Bundle bundle = new Bundle();
                bundle.putString("search", name);
                bundle.putString("type", searchType + "");
                RouteNavigator.navigate(mInstance, "0", "/activity/newsearch", bundle, "1");
            }
        });
    }

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        // Created here so that initView, initData and the listeners can reach its children.
        searchView = new SearchView(this);
        return searchView;
    }

    @Override
    public void initData() {
        searchType = getIntent().getIntExtra("type", 0);
        // Only builds a presenter when none exists yet.
        if (studentHomePresenter == null) {
            studentHomePresenter = new StudentHomePresenter(mInstance);
        }
        hotSearchAdapter = new HotSearchAdapter();
        searchView.recyclerView.setAdapter(hotSearchAdapter);
        // The header added here is the view getData hides or shows depending on the ranking
        // result.
        hotSearchAdapter.addHeaderView(searchView.getHeadView());
        getData();

        //埋点数据
        EventTracker.trackEvent("enterSearchPage");
    }

    @Override
    public void initListeners() {
        // The back arrow closes the screen, behind the same debounce as the other controls.
        searchView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ActivityStack.isFastClick()){
                    return;
                }
                finish();
            }
        });
        bindSearchTextClick();
        bindSearchImageClick();
        bindHistoryTagClick();
        bindClearHistoryClick();
        bindEditorActionListener();
        bindHotSearchClick();
    }

    @Override
    public void initView() {
        // The base top bar is hidden because SearchView supplies its own back and search controls.
        baseView.topView.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here makes keywords saved before navigating away appear in their new order on
        // return.
        refreshHistory();
    }

    private void refreshHistory() {
        // Replaces the in-memory history with the cached copy, so the handlers always edit what
        // was last saved.
        searchData = CacheStore.getSearchData();
        historyTags.clear();
        if (searchData != null) {
            for (int i = 0; i < searchData.getStrings().size(); i++) {
                TagBean.DataBean localTag = new TagBean.DataBean();
                // Ids are just the index strings, e.g. "0" for the newest keyword.
                localTag.setId(i + "");
                localTag.setLabel(searchData.getStrings().get(i));
                historyTags.add(localTag);
            }
        }
        // Only ever shows the history section here; hiding it happens in the clear-history
        // handler.
        if (historyTags.size() > 0) {
            searchView.popularLayout.setVisibility(View.VISIBLE);
        }
        // The first call creates the adapter over historyTags; later calls only notify it after
        // the list was rebuilt in place.
        if (historyAdapter == null) {
            historyAdapter = new SearchNewAdapter(mInstance, historyTags);
            searchView.historyTagview.setAdapter(historyAdapter);
        } else {
            historyAdapter.notifyDataSetChanged();
        }
    }
}
