/*
 * Runs a keyword search against the full-search endpoint and shows the hits grouped by content
 * type. The activity can re-search from its own search bar and opens a list or detail page for
 * whatever the user taps. initView reads the "type" and "search" extras and the cached search
 * history. initData and refresh call getData, which posts the keyword; a successful reply stores
 * recordId and passes the data to showResults, which rebuilds resultGroups and binds the adapter.
 * Tapping a group header routes by the group's contentType, while tapping a child item first
 * reports the click with recordId and then routes to a detail page. initListeners dereferences
 * topView, which only initView creates, so initView has to run before it.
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
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.home.SearchAllAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.SearchData;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.SearchResultView;
import com.pridavan.dyzx.view.student.home.SearchTopView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * 废弃
 * 搜索结果页面
 */
@Deprecated
@Route(path = "/activity/searchresac")
public class SearchResultActivity extends BaseActivity implements AdapterClickListener {
    /**
     * Created on the first non-empty result and reused afterwards, so its listeners and the
     * divider decoration are attached only once.
     */
    private SearchAllAdapter adapter;
    private SearchTopView topView;
    private SearchResultView resultView;
    private String keyword;
    /**
     * One entry per non-empty result category, in display order; an index into this list is the
     * group position in the header click handler and the type argument in onAdapterClick.
     */
    private List<SearchAllDataBean.ListBean> resultGroups = new ArrayList<>();
    /**
     * Read from the "type" extra with a default of 0, so only an explicit 1 narrows the groups
     * shown.
     */
    private int searchType;/*搜索的类型，1：只显示问答和圈子，其他：全部*/
    /**
     * Search history loaded from CacheStore in initView; each accepted search updates it and saves
     * it back.
     */
    private SearchData searchData;
    /**
     * Taken from the latest successful search reply and sent with every click report; it stays
     * null until a search succeeds.
     */
    private String recordId;

    @Override
    public View getLayoutView() {
        // Kept in a field because showResults later needs its recyclerView.
        resultView = new SearchResultView(this);
        return resultView;
    }

    @Override
    public void initData() {
        // The first search uses the keyword from the "search" extra; if the extra is absent,
        // keyword is null and "content" is posted as null.
        getData();
    }

    @Override
    public void initListeners() {
        // Validates the text in the search bar, records it in the history and then reruns the
        // search.
        topView.searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //阻断快速重复点击
                if(ActivityStack.isFastClick()){
                    return;
                }
                String str = topView.searchEt.getText().toString();
                // An empty field and a whitespace-only field get different messages: "" shows the
                // enter-content toast, "   " the input-error toast. Text that passes is kept
                // untrimmed, so "  math" is searched and saved with its spaces.
                if (TextUtils.isEmpty(str)) {
                    ToastHelper.showToast(getString(R.string.please_enter_your_search_content));
                    return;
                }

                if (TextUtils.isEmpty(str.trim())) {
                    ToastHelper.showToast(getResources().getString(R.string.input_error));
                    return;
                }
                keyword = str;
                // Removing an equal entry before adding it means a repeated keyword is stored
                // once, not twice.
                if (searchData.getStrings().contains(keyword)) {
                    searchData.getStrings().remove(keyword);
                }
                searchData.getStrings().add(keyword);
                // History is saved before the request, so it is kept even if the search fails.
                CacheStore.saveSearchData(searchData);
                getData();
            }
        });

        // Performs the same validation and search as the icon click, triggered from the keyboard.
        topView.searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //阻断快速重复点击
                if(ActivityStack.isFastClick()){
                    // Every path returns false, including this one, so the event is never reported
                    // as consumed.
                    return false;
                }
                // Send and search IME actions may arrive with a null event, so the null check has
                // to come before getKeyCode; a bare Enter key event also triggers a search.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    topView.searchEt.requestFocus();
                    String str = topView.searchEt.getText().toString();
                    if (TextUtils.isEmpty(str)) {
                        ToastHelper.showToast(getString(R.string.please_enter_your_search_content));
                        return false;
                    }

                    if (TextUtils.isEmpty(str.trim())) {
                        ToastHelper.showToast(getResources().getString(R.string.input_error));
                        return false;
                    }
                    keyword = str;
                    if (searchData.getStrings().contains(keyword)) {
                        searchData.getStrings().remove(keyword);
                    }
                    searchData.getStrings().add(keyword);
                    CacheStore.saveSearchData(searchData);
                    getData();
                }
                return false;
            }
        });

        topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //阻断快速重复点击
                if(ActivityStack.isFastClick()){
                    return;
                }

                // Closes the page only once the fast-click guard has let the tap through.
                finish();
            }
        });
    }

    @Override
    public void initView() {
        // The search bar replaces whatever the base title bar held; removeAllViews first ensures
        // this view is its only child.
        topView = new SearchTopView(mInstance);
        // searchType must be set before any reply reaches showResults, which branches on it.
        searchType = getIntent().getIntExtra("type", 0);
        searchData = CacheStore.getSearchData();
        baseView.topView.bgLayout.removeAllViews();
        baseView.topView.bgLayout.addView(topView);
        // Prefills the field, so editing it and pressing search starts from the incoming keyword.
        keyword = getIntent().getStringExtra("search");
        topView.searchEt.setText(keyword);
    }

    @Override
    public void refresh() {
        // Reruns the search with whatever keyword was last accepted.
        getData();
    }

    /*获取页面数据数据
     * */
    private void getData() {
        // Both callbacks dismiss this indicator before doing anything else.
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        // Only the keyword is sent; the rest of the request setup is left to ApiRequest.
        map.put("content", keyword);
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.fullSearchUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                        LoadingUtils.dismissLoading();
                        ToastHelper.showToast(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        LoadingUtils.dismissLoading();
                        // Any exception thrown while parsing or building the groups ends the
                        // callback with no toast and no change to the list; the loading indicator
                        // is already gone by then.
                        try {
                            SearchAllDataBean bean = new Gson().fromJson(data, SearchAllDataBean.class);
                            // Code 0 means success; any other code shows the server's msg instead.
                            if (bean.getCode() == 0) {
                                // Stored before showResults so that clicks on these results report
                                // this search's id.
                                recordId = bean.getData().getRecordId();
                                showResults(bean.getData());
                            } else {
                                ToastHelper.showToast(bean.getMsg());
                            }
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /*点击子view时上报搜索点击
     * */
    private void reportClick(String contentType, String contentId, String title) {
        // Sends which item of which search was opened; both callbacks are empty, so the reply does
        // not affect the page.
        HashMap<String, Object> map = new HashMap<>();
        map.put("recordId", recordId);/*本次搜索的id*/
        map.put("contentType", contentType);
        map.put("contentId", contentId);
        map.put("title", title);
        ApiRequest request = ApiRequest.with(mInstance);
        request.setUrl(ApiUrls.heatSearchFeedbackUrl);
        request.postEncrypted(map, new HttpStringCallBack() {
                    @Override
                    public void onFailure(int errorCode, String msg) {
                    }

                    @Override
                    public void onSuccess(String data) {
                    }
                });
    }
    /*对展示的所有结果进行分类显示
     * */
    private void showResults(SearchAllDataBean.DataBean data) {
        // Cleared so that groups from the previous search do not remain.
        resultGroups.clear();
        /*搜索类型为1时只显示问答和圈子*/
        if (searchType == 1) {
            // With searchType 1 only three categories are used, in this order: seek-help Q&A,
            // proficient Q&A, circle.
            if (data.getQ_A_SEEK_HELP() != null && data.getQ_A_SEEK_HELP().size() > 0) {
                // A group takes its contentType from its first element; null and empty lists are
                // skipped, so get(0) always has an element.
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getQ_A_SEEK_HELP().get(0).getContentType());
                item1.setList(data.getQ_A_SEEK_HELP());
                resultGroups.add(item1);
            }
            if (data.getQ_A_PROFICIENT() != null && data.getQ_A_PROFICIENT().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getQ_A_PROFICIENT().get(0).getContentType());
                item1.setList(data.getQ_A_PROFICIENT());
                resultGroups.add(item1);
            }
            if (data.getCIRCLE() != null && data.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getCIRCLE().get(0).getContentType());
                item1.setList(data.getCIRCLE());
                resultGroups.add(item1);
            }

        } else {/*全部搜索*/
            // The full search checks twelve categories in a fixed order; that order is the display
            // order and sets the indexes. For example, if SERVICE_COURSE is empty and
            // BELOW_THE_LINE_COURSE is not, the latter becomes group 0.
            if (data.getSERVICE_COURSE() != null && data.getSERVICE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getSERVICE_COURSE().get(0).getContentType());
                item1.setList(data.getSERVICE_COURSE());
                resultGroups.add(item1);
            }

            if (data.getBELOW_THE_LINE_COURSE() != null && data.getBELOW_THE_LINE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getBELOW_THE_LINE_COURSE().get(0).getContentType());
                item1.setList(data.getBELOW_THE_LINE_COURSE());
                resultGroups.add(item1);
            }

            if (data.getDIRECT_PLAY_COURSE() != null && data.getDIRECT_PLAY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getDIRECT_PLAY_COURSE().get(0).getContentType());
                item1.setList(data.getDIRECT_PLAY_COURSE());
                resultGroups.add(item1);
            }

            if (data.getSPECIALITY_COURSE() != null && data.getSPECIALITY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getSPECIALITY_COURSE().get(0).getContentType());
                item1.setList(data.getSPECIALITY_COURSE());
                resultGroups.add(item1);
            }

            if (data.getQ_A_SEEK_HELP() != null && data.getQ_A_SEEK_HELP().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getQ_A_SEEK_HELP().get(0).getContentType());
                item1.setList(data.getQ_A_SEEK_HELP());
                resultGroups.add(item1);
            }
            if (data.getQ_A_PROFICIENT() != null && data.getQ_A_PROFICIENT().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getQ_A_PROFICIENT().get(0).getContentType());
                item1.setList(data.getQ_A_PROFICIENT());
                resultGroups.add(item1);
            }
            if (data.getCIRCLE() != null && data.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getCIRCLE().get(0).getContentType());
                item1.setList(data.getCIRCLE());
                resultGroups.add(item1);
            }

            if (data.getBOOK_CLUB() != null && data.getBOOK_CLUB().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getBOOK_CLUB().get(0).getContentType());
                item1.setList(data.getBOOK_CLUB());
                resultGroups.add(item1);
            }
            if (data.getEXCELLENT_PARENTS() != null && data.getEXCELLENT_PARENTS().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getEXCELLENT_PARENTS().get(0).getContentType());
                item1.setList(data.getEXCELLENT_PARENTS());
                resultGroups.add(item1);
            }
            if (data.getWISDOM_PARENTS() != null && data.getWISDOM_PARENTS().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getWISDOM_PARENTS().get(0).getContentType());
                item1.setList(data.getWISDOM_PARENTS());
                resultGroups.add(item1);
            }
            if (data.getPREEMINENT_PARENTS() != null && data.getPREEMINENT_PARENTS().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getPREEMINENT_PARENTS().get(0).getContentType());
                item1.setList(data.getPREEMINENT_PARENTS());
                resultGroups.add(item1);
            }
            if (data.getMENTOR() != null && data.getMENTOR().size() > 0) {
                SearchAllDataBean.ListBean item1 = new SearchAllDataBean.ListBean();
                item1.setContentType(data.getMENTOR().get(0).getContentType());
                item1.setList(data.getMENTOR());
                resultGroups.add(item1);
            }
        }

        // No group at all shows the try-other-keywords message through setLoadShow with mode 2;
        // otherwise the load view is hidden and the list shown.
        if (resultGroups.size() == 0) {
            setLoadShow(getString(R.string.try_other_keywords), 2);
        } else {
            setLoadGone();
            // On later searches this block is skipped and only the keyword and data refresh below
            // run.
            if (adapter == null) {
                adapter = new SearchAllAdapter();
                adapter.setAdapterClickListener(this);
                adapter.setNewInstance(resultGroups);
                resultView.recyclerView.setAdapter(adapter);
                // Dividers use the shape drawable and are also drawn above the first item and
                // below the last.
                ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_tr_10);
                decoration.setDrawBorderTopAndBottom(true);
                resultView.recyclerView.addItemDecoration(decoration);
                // Handles a tap on a whole group: position is the group index, and the group's
                // contentType selects a list or landing page.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                        //阻断快速重复点击
                        if(ActivityStack.isFastClick()){
                            return;
                        }

                        String contentType = resultGroups.get(position).getContentType();
                        Bundle bundle = new Bundle();
                        // An empty or unmatched contentType leaves this handler without
                        // navigating.
                        if (!TextUtils.isEmpty(contentType)) {
                            switch (contentType) {
                                case "1":
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/sofflinecous", "0");
                                    break;
                                case "2":
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/livelist", "0");
                                    break;
                                case "3":
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/profcour", "0");
                                    break;
                                case "4":
                                    // Types 4, 5 and 6 open the same route and differ only in
                                    // defType (0, 1 or 2). Each then sets right event "6" and
                                    // calls popActivities(2) after navigation has started.
                                    bundle.putInt("defType", 0);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                                    AccountController.getInstance().setRightEvent("6");
                                    ActivityStack.getInstance().popActivities(2);
                                    break;
                                case "5":
                                    bundle.putInt("defType", 1);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                                    AccountController.getInstance().setRightEvent("6");
                                    ActivityStack.getInstance().popActivities(2);

                                    break;
                                case "6":
                                    bundle.putInt("defType", 2);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                                    AccountController.getInstance().setRightEvent("6");
                                    ActivityStack.getInstance().popActivities(2);

                                    break;
                                case "7":
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/srnearlist", "0");
                                    break;
                                case "8":
                                    // Types 8 to 11 share one route and differ only in the
                                    // rightsType string they pass.
                                    bundle.putString("rightsType", "parentExcellently");
                                    RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
                                    break;
                                case "9":
                                    bundle.putString("rightsType", "parentWisdom");
                                    RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");
                                    break;
                                case "10":
                                    bundle.putString("rightsType", "parentOutstanding");
                                    RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");

                                    break;
                                case "11":
                                    bundle.putString("rightsType", "instructors");
                                    RouteNavigator.navigate(mInstance, "0", "/activity/goodparents", bundle, "0");

                                    break;
                                case "12":
                                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/studystatis", "0");
                                    break;
                            }

                        }
                    }
                });
            }
            // The adapter is given the current keyword on every search, not only when it is
            // created.
            adapter.setKeyword(keyword);
            // Redraws the whole list, since resultGroups was rebuilt from scratch.
            adapter.notifyDataSetChanged();

        }


    }

    /**
     * Handles a tap on an item inside a group: type is the group index in resultGroups and
     * position is the item index within that group's list.
     */
    @Override
    public void onAdapterClick(int position, View view, int type) {

        //阻断快速重复点击
        if(ActivityStack.isFastClick()){
            return;
        }

        Bundle bundle = new Bundle();
        String path = "";
        String contentType = resultGroups.get(type).getContentType();
        // The click is reported before routing, whatever the contentType, using the recordId of
        // the latest search.
        reportClick(contentType,resultGroups.get(type).getList().get(position).getId(),resultGroups.get(type).getList().get(position).getTitle());
        if (!TextUtils.isEmpty(contentType)) {
            switch (contentType) {
                case "1":
                    path = "/activity/stuofflinedetails";
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    break;
                case "2":
                    // The live route gets the chapter id plus liveType "1" only when streamStatus
                    // is "2"; "1", any other value, empty or null all give "0".
                    path = "/activity/liveaudience";
                    AccountController.getInstance().setLiveEvent("3");
                    bundle.putString("chapterId", resultGroups.get(type).getList().get(position).getCourseScheduleChapterId());
                    bundle.putString("liveType", TextUtils.isEmpty(resultGroups.get(type).getList().get(position).getStreamStatus())
                            ? "0" : ("2".equals(resultGroups.get(type).getList().get(position).getStreamStatus()) ? "1" : "0"));
                    break;
                case "3":
                    // Before opening a course, logs an enter-course event with courseType "5" and
                    // enterSourceType "5", and stores the course event and the current keyword in
                    // AccountController.
                    if (resultGroups != null && resultGroups.get(type) != null && resultGroups.get(type).getList().size() > 0) {
                        Map<String, String> params = new HashMap<>();

                        params.put("courseType", "5");
                        params.put("scheduleId", resultGroups.get(type).getList().get(position).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", resultGroups.get(type).getList().get(position).getCourseName());
                        //来源
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);
                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);

                    }
                    // The bundle's courseType "5" matches the value just tracked for this branch.
                    path = "/activity/coursedetail";
                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", resultGroups.get(type).getList().get(position).getBizId());

                    break;
                // Types 4 and 5 open the same question detail page by bizId.
                case "4":
                case "5":
                    path = "/activity/quesDetail";
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    break;
                case "6":
                    // TextUtils.equals accepts null, so a missing circleType simply falls to
                    // circledetail; only "2" and "5" go to cvdetails.
                    if (TextUtils.equals("2", resultGroups.get(type).getList().get(position).getCircleType())
                            || TextUtils.equals("5", resultGroups.get(type).getList().get(position).getCircleType())) {
                        bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                        path = "/activity/cvdetails";
                    } else {
                        bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                        path = "/activity/circledetail";
                    }
                    break;
                case "7":
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    path = "/activity/rcadetails";
                    break;
                case "8":
                    // Types 8 to 11 share one detail route and differ only in rightsType.
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    bundle.putString("rightsType", "parentExcellently");
                    path = "/activity/goodpardetail";
                    break;
                case "9":
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    bundle.putString("rightsType", "parentWisdom");
                    path = "/activity/goodpardetail";
                    break;
                case "10":
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    bundle.putString("rightsType", "parentOutstanding");
                    path = "/activity/goodpardetail";

                    break;
                case "11":
                    bundle.putString("id", resultGroups.get(type).getList().get(position).getBizId());
                    bundle.putString("rightsType", "instructors");
                    path = "/activity/goodpardetail";

                    break;
                case "12":
                    // Same as type 3 except that courseType is "4", both in the tracked event and
                    // in the bundle.
                    if (resultGroups != null && resultGroups.get(type) != null && resultGroups.get(type).getList().size() > 0) {
                        Map<String, String> params = new HashMap<>();

                        params.put("courseType", "4");
                        params.put("scheduleId", resultGroups.get(type).getList().get(position).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", resultGroups.get(type).getList().get(position).getCourseName());
                        //来源
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);
                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);

                    }
                    path = "/activity/coursedetail";
                    bundle.putString("courseType", "4");
                    bundle.putString("scheduleId", resultGroups.get(type).getList().get(position).getBizId());

                    break;
            }

            // path stays empty when contentType matched no case, and then nothing opens. Every
            // navigation sets live event "3", so for type 2 it is set twice.
            if (!TextUtils.isEmpty(path)) {
                AccountController.getInstance().setLiveEvent("3");
                // The live page is opened through LiveAudienceNavigator with the same bundle;
                // every other path goes through RouteNavigator.
                if(TextUtils.equals(path, "/activity/liveaudience")){
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                } else {
                    RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                }
            }
        }
    }
}
