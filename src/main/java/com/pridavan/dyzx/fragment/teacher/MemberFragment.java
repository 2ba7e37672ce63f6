/*
 * Shows the classes of one schedule in a searchable, pull-to-refresh list, and opens a member
 * screen for the class tapped. On first load it fills the adapter with placeholder rows parsed
 * from a JSON literal, then asks the server for the real list. The full-list request and the name
 * search both post the schedule id to an encrypted endpoint and hand the parsed rows to
 * updateList. The fields classData, classRows and adapter are shared by all these paths. Item
 * clicks index into classRows, so it has to stay the same list the adapter shows.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.teacher.TeacherClassListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.teacher.TeacherClassListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.teacher.MemberView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * @fileName:MemberFragment
 * @explain:选班列表
 * @package:com.pridavan.dyzx.fragment.teacher
 **/
public class MemberFragment extends BaseLazyFragment {
    /**
     * Sent as "scheduleId" in every request this fragment makes.
     */
    private String scheduleId;
    /**
     * Holds the member fragment most recently opened; a new one is created each time a class is
     * tapped.
     */
    public MemberSubFragment memberSubFragment;
    /**
     * The last row tapped; showClassMembers does nothing while this is null.
     */
    private TeacherClassListBean.DataBean.RowsBean selectedRow;
    /**
     * Null until loadClassList first runs, and that null check decides whether placeholder rows
     * are built.
     */
    private TeacherClassListBean.DataBean classData;
    /**
     * Rows from the latest parse, whether placeholder or from the server; item clicks look up
     * positions here.
     */
    private List<TeacherClassListBean.DataBean.RowsBean> classRows;
    private MemberView memberView;
    private TeacherClassListAdapter adapter;

    public MemberFragment(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    /**
     * Builds the adapter and its placeholder content only on the first call, when classData is
     * still null; every call then requests the real list.
     */
    private void loadClassList() {
        if (classData == null) {
            // Placeholder rows shown until the real list arrives
            String json = "{'code':0,'msg':'获取班级列表成功!','total':1,'data':{'rows':[{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2},{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2},{'searchValue':null,'createBy':'1','createTime':'2022-04-07 14:53:07','updateBy':'1','updateTime':'2022-04-07 14:53:07','remark':null,'params':{},'id':'8946a3046a424fe198f07663033cdf01','courseScheduleId':'df54f68aa17d4d1a89076179b9d89df5','indexNo':1,'className':'快乐成长服务课-1班','classImg':null,'delFlag':'0','memberSize':2}]}}";
            TeacherClassListBean listBean = new Gson().fromJson(json, TeacherClassListBean.class);
            classData = listBean.getData();
            // Flags the data as placeholder so the adapter is put into its loading style on the
            // next line.
            classData.setPlacehData(true);
            classRows = classData.getRows();
            adapter = new TeacherClassListAdapter();
            adapter.setDisplayMode(0);
            adapter.setLoading(classData.isPlacehData());
            memberView.recyclerView.setAdapter(adapter);
            // addData appends the three placeholder rows; later server results go through setList,
            // which replaces them.
            adapter.addData(classRows);
        }
        requestClassList(scheduleId);
    }

    /**
     * Swaps the list container for a new MemberSubFragment keyed by the selected row's id;
     * addToBackStack lets Back return to this list.
     */
    private void showClassMembers(String className) {
        if (selectedRow == null) return;
        FragmentManager manager = getActivity().getSupportFragmentManager();
        memberSubFragment = new MemberSubFragment(className, selectedRow.getId());
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.class_member_parent_lay, memberSubFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE).addToBackStack(null).commit();
    }

    /**
     * The loading indicator shown here is dismissed in both callbacks, so it never stays up after
     * a reply or a failure.
     */
    private void requestClassList(String scheduleId) {
        LoadingUtils.show(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getClassListUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int returnCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                // Handler() binds to the looper of the thread running onSuccess, so parsing is
                // deferred to a later message on that same thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            TeacherClassListBean listBean = gson.fromJson(result, TeacherClassListBean.class);
                            // A null bean or a nonzero code shows the no-data view with the server
                            // message; classRows keeps its previous rows.
                            if (listBean == null || listBean.getCode() != 0) {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, listBean == null ? null : listBean.getMsg(), 1);
                                return;
                            }
                            if (listBean.getData() == null || listBean.getData().getRows() == null) {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, listBean.getMsg(), 1);
                                return;
                            }
                            classData = listBean.getData();
                            // Clearing the flag makes updateList pass loading=false, so the
                            // adapter leaves its placeholder style.
                            classData.setPlacehData(false);
                            classRows = classData.getRows();
                            updateList(classData.isPlacehData(), classRows);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Follows the same flow as requestClassList but calls the name-search endpoint with className
     * added. Its result replaces classRows, so taps then index into the search results.
     */
    private void searchClasses(String scheduleId, String className) {
        LoadingUtils.show(mInstance);
        Map<String, Object> params = new HashMap<>();
        params.put("scheduleId", scheduleId);
        params.put("className", className);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.getClassListByNameUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int returnCode, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Gson gson = new Gson();
                            TeacherClassListBean listBean = gson.fromJson(result, TeacherClassListBean.class);
                            if (listBean == null || listBean.getCode() != 0) {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, listBean == null ? null : listBean.getMsg(), 1);
                                return;
                            }
                            if (listBean.getData() == null || listBean.getData().getRows() == null) {
                                showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, listBean.getMsg(), 1);
                                return;
                            }
                            classData = listBean.getData();
                            classData.setPlacehData(false);
                            classRows = classData.getRows();
                            updateList(classData.isPlacehData(), classRows);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the list only when an adapter exists and there is at least one row. For example, 3
     * rows are shown in place of the old list, while 0 rows, a null list or a null adapter give
     * the no-data view.
     */
    private void updateList(boolean loading, List<TeacherClassListBean.DataBean.RowsBean> dataList) {
        if (adapter != null && dataList != null && dataList.size() > 0) {
            showListLay(memberView.recyclerView, memberView.baseNoDataView);
            adapter.setLoading(loading);
            adapter.setList(dataList);
        } else {
            showNoDataLay(memberView.recyclerView, memberView.baseNoDataView, null, 1);
        }
    }

    /**
     * Nothing loads here; initData starts loading through loadClassList.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View getLayoutView() {
        // Every other method dereferences memberView, so this has to run before them.
        memberView = new MemberView(mInstance);
        return memberView;
    }

    @Override
    public void initData() {
        removeTopView();
        loadClassList();
    }

    @Override
    public void initListeners() {
        // Load-more is turned off, so the list only reloads on pull-to-refresh.
        memberView.refreshLayout.setEnableAutoLoadMore(false);
        memberView.refreshLayout.setEnableLoadMore(false);
        memberView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                requestClassList(scheduleId);
                // finishRefresh runs right away, so the pull spinner stops before the reply
                // arrives; LoadingUtils covers the wait.
                memberView.refreshLayout.finishRefresh();
            }
        });
        memberView.clearImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // Setting empty text fires afterTextChanged, which hides this button and reloads
                // the full list.
                memberView.editText.setText("");
            }
        });
        memberView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility checks the untrimmed text, so spaces alone still show the clear
                // button.
                if (TextUtils.isEmpty(s.toString())) {
                    memberView.clearImage.setVisibility(View.INVISIBLE);
                } else {
                    memberView.clearImage.setVisibility(View.VISIBLE);
                }
                // Blank or whitespace-only text, for example after clearing or deleting the last
                // character, restores the full list; typing other text does not search by itself.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    requestClassList(scheduleId);
                }
            }
        });
        if (memberView.editText != null) {
            memberView.editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Rapid repeats are ignored and not consumed.
                    if (ActivityStack.isRapidClick()) return false;
                    String content = memberView.editText.getText().toString().trim();
                    // Empty input consumes the action by returning true, so no other editor
                    // handling runs.
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                        return true;
                    }
                    // Searches only for the Send or Search actions or the Enter key. It then
                    // returns false, so the editor's default handling still runs.
                    if ((actionId == EditorInfo.IME_ACTION_SEND) || (actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                        searchClasses(scheduleId, content);
                    }
                    return false;
                }
            });
        }
        if (memberView.searchImage != null) {
            memberView.searchImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String content = memberView.editText.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastHelper.showTipToast("请先输入搜索文本");
                    } else {
                        // The keyboard is hidden only when the host activity is a BaseActivity.
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).hideKeyboard();
                        }
                        searchClasses(scheduleId, content);
                    }
                }
            });
        }
        // The listener is attached only if the adapter already exists here; loadClassList creates
        // it on its first run.
        if (adapter != null) {
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    if (ActivityStack.isRapidClick()) return;
                    // The position maps onto classRows because loadClassList and updateList give
                    // the adapter that same list each time.
                    selectedRow = classRows.get(position);
                    showClassMembers(selectedRow.getClassName());
                }
            });
        }
    }

    /**
     * Left empty, so a refresh request from outside does nothing here.
     */
    @Override
    public void refresh() {

    }
}
