/*
 * Shows a teacher the submissions for one chapter's homework as a paged list below a header that
 * describes the assignment. lazyLoad builds the adapter with placeholder rows and starts the first
 * request. Pull-to-refresh, load-more, refresh() and a SwitchDirEvent all go through
 * loadHomeworkList, which reads the shared chapterId and pageIndex fields. Page 1 replaces the
 * list and rebuilds the header, and later pages append to it. Row actions (like, delete a comment)
 * post to the server and then edit that row in place, and a HomeworkSubmitEvent updates the
 * comment of the row whose id it carries.
 */
package com.pridavan.dyzx.fragment.teacher;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.StudyHomeworkAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.StudyHomeworkBean;
import com.pridavan.dyzx.event.student.HomeworkSubmitEvent;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.student.HomeworkHeadView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class TeacherHomeworkFragment extends BaseLazyFragment implements AdapterClickListener {

    private BaseRefreshRecycler refreshRecycler;
    private StudyHomeworkAdapter homeworkAdapter;
    private HomeworkHeadView headView;
    /**
     * Assignment details from the latest page-1 response; setData reads them to fill headView.
     */
    private StudyHomeworkBean.JobInfoBean jobInfo;
    /**
     * Page number counted from 1 and sent with each request. It is reset to 1 on refresh or
     * chapter switch, raised by one on load-more, and lowered by one again if that load-more
     * request fails.
     */
    private int pageIndex = 1;
    /**
     * Chapter whose homework is listed; it is sent as the chapterId parameter and replaced when a
     * SwitchDirEvent arrives.
     */
    private String chapterId = "";

    /**
     * 构造方法
     * @param chapterId
     */
    public TeacherHomeworkFragment(String chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * 获取布局
     * @return
     */
    @Override
    public View getLayoutView() {
        // The header view is built here but only added to the adapter after the first successful
        // page-1 response that carries data.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        headView = new HomeworkHeadView(mInstance);
        return refreshRecycler;
    }

    @Override
    public void initData() {
        removeTopView();
    }

    @Override
    public void initListeners() {

    }

    /**
     * 懒加载
     */
    @Override
    protected void lazyLoad() {
        // Four null entries act as placeholder rows until the first response arrives; clicks on
        // them are ignored, and page 1 clears them.
        List<StudyHomeworkBean.ListBean> homeworkBeanList = new ArrayList<>();
        homeworkBeanList.add(null);
        homeworkBeanList.add(null);
        homeworkBeanList.add(null);
        homeworkBeanList.add(null);
        homeworkAdapter = new StudyHomeworkAdapter();
        // Registers this fragment as the row-button listener, so like and delete-comment taps
        // arrive in onAdapterClick.
        homeworkAdapter.setClickListener(this,1);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(homeworkAdapter);
        homeworkAdapter.setNewInstance(homeworkBeanList);
        //列表点击
        homeworkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are null, so a tap before the data arrives does nothing.
                if (homeworkAdapter.getData().get(position) == null) {
                    return;
                }
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The whole row bean is passed as the "data" extra to the correction screen; the
                // cast requires ListBean to be Serializable.
                bundle.putSerializable("data", (Serializable) homeworkAdapter.getData().get(position));
                //作业批改
                RouteNavigator.navigate(mInstance,"0", "/activity/correcthome", bundle, "0");

            }
        });
        //刷新
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh always restarts from the first page, which replaces the list in
                // onSuccess.
                pageIndex = 1;
                loadHomeworkList();
            }
        });
        //加载
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skipped while isLoadding is set, so pageIndex is not advanced for a page that
                // has not arrived yet.
                if (isLoadding) return;
                pageIndex ++;
                loadHomeworkList();
            }
        });
        // The loading dialog is closed in both the failure and the success callback of
        // loadHomeworkList.
        showLoaddingDialog();
        loadHomeworkList();
    }


    /**
     * 适配点击
     * @param position 位置
     * @param param 参数
     * @param type 点击类型
     */
    @Override
    public void onAdapterClick(int position, View param, int type) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Adapter positions count header views, so the header count is subtracted to get the index
        // into getData(). With the header present, adapter position 3 maps to data index 2.
        if (type == 0)//点赞
            toggleAgree(position - homeworkAdapter.getHeaderLayoutCount());
        else {//打开弹窗（确认删除点评）
            // Button index 1 of the dialog is taken as confirmation; any other index leaves the
            // comment in place.
            DialogUtils.showDialog(mInstance, "", "确认删除该点评", "", "", new DialogClickListener() {
                @Override
                public void click(int position1, Dialog dialog) {
                    if (position1 == 1) {
                        deleteCorrect(position- homeworkAdapter.getHeaderLayoutCount());
                    }
                }
            });
        }
    }


    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // Rows are matched by id. Type 2 clears the comment and resets the status to "0", and type
        // 1 stores the event's content with status "1". Each match redraws the whole list.
        if (event instanceof HomeworkSubmitEvent) {
            HomeworkSubmitEvent submitEvent = (HomeworkSubmitEvent) event;
            int type = submitEvent.getType();
            if (type == 2) {//删除修改点评
                for(int i=0;i<homeworkAdapter.getData().size();i++){
                    if(TextUtils.equals(homeworkAdapter.getData().get(i).getId(),submitEvent.getId())){
                        homeworkAdapter.getData().get(i).setCorrectContent("");
                        homeworkAdapter.getData().get(i).setCorrectStatus("0");
                        homeworkAdapter.notifyDataSetChanged();
                    }
                }
            }else if(type == 1){//添加点评
                for(int i=0;i<homeworkAdapter.getData().size();i++){
                    if(TextUtils.equals(homeworkAdapter.getData().get(i).getId(),submitEvent.getId())){
                        homeworkAdapter.getData().get(i).setCorrectContent(submitEvent.getContent());
                        homeworkAdapter.getData().get(i).setCorrectStatus("1");
                        homeworkAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Switching chapters restarts at page 1. If the event arrives before lazyLoad has run, the
        // adapter is created here with the same four placeholders, so loadHomeworkList has a list
        // to fill.
        if (event instanceof SwitchDirEvent) {//切换大节时刷新数据
            SwitchDirEvent dirEvent = (SwitchDirEvent) event;
            chapterId = dirEvent.getChapterId();
            pageIndex = 1;
            if (homeworkAdapter == null) {
                List<StudyHomeworkBean.ListBean> list = new ArrayList<>();
                list.add(null);
                list.add(null);
                list.add(null);
                list.add(null);
                homeworkAdapter = new StudyHomeworkAdapter();
                homeworkAdapter.setClickListener(this,1);
                refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
                refreshRecycler.recyclerView.setAdapter(homeworkAdapter);
                homeworkAdapter.setNewInstance(list);
            }
            loadHomeworkList();
        }
    }

    /**
     * 刷新
     */
    @Override
    public void refresh() {
        showLoaddingDialog();
        loadHomeworkList();
    }

    /**
     * 获取作业列表
     */
    private void loadHomeworkList() {
        // Asks for page pageIndex of chapterId with a page size of 15. The same 15 is the
        // threshold used later to decide whether more pages exist.
        HashMap<String, Object> params = new HashMap<>();
        params.put("chapterId", chapterId);
        params.put("params", HttpUtils.buildPageParams(pageIndex, 15));
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.studyCourseJobDetailsUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showTipToast(msg);
                // A failed load-more gives back the page number it took, so the next attempt asks
                // for the same page; page 1 stays at 1.
                if (pageIndex > 1) pageIndex--;
                // Both indicators are finished whichever gesture started the request.
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void onSuccess(String response) {
                cancelLoadingDialog();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                StudyHomeworkBean homeworkBean = new Gson().fromJson(response, StudyHomeworkBean.class);
                // On page 1 the old rows and placeholders are dropped before the response code is
                // checked, so a rejected first page leaves an empty list.
                if (pageIndex == 1) {
                    homeworkAdapter.setNewInstance(new ArrayList<StudyHomeworkBean.ListBean>());
                    homeworkAdapter.clearPlaceholders();
                }
                if (homeworkBean.getCode() == 0) {
                    if (pageIndex == 1) {//刷新设置头部
                        // A missing data object is treated as no assignment, and the empty-state
                        // tip is shown instead of the header.
                        if(homeworkBean.getData() == null){
                            setLoadShow("暂未发布作业", 1);
                        }else {
                            jobInfo = homeworkBean.getData().getJobInfo();
                            // The header is added only once; later page-1 loads reuse it, and
                            // setData only refreshes its text.
                            if (homeworkAdapter.getHeaderLayoutCount() == 0) {
                                homeworkAdapter.addHeaderView(headView);
                            }
                            setData();
                        }
                    }
                    if (homeworkBean.getData() != null &&
                        homeworkBean.getData().getDataList().getRows() != null &&
                        homeworkBean.getData().getDataList().getRows().size() != 0) {
                        if (pageIndex == 1) {
                            homeworkAdapter.setNewInstance(homeworkBean.getData().getDataList().getRows());
                        } else {
                            homeworkAdapter.addData(homeworkBean.getData().getDataList().getRows());
                        }
                        // A full page keeps load-more on, and a shorter page marks the last one.
                        // For example, 15 rows leave it enabled, while 9 rows turn it off.
                        refreshRecycler.setEnableLoadMore(homeworkBean.getData().getDataList().getRows().size() < 15 ? false : true);
                    } else {
                        // An empty or missing page also ends paging.
                        refreshRecycler.setEnableLoadMore(false);
                    }
                } else {
                    ToastHelper.showTipToast(homeworkBean.getMsg());
                }
            }
        });
    }

    /**
     * 设置数据
     */
    private void setData() {
        // The header is filled only when the assignment has content; with empty content the
        // empty-state tip is shown even if a title exists.
        if (jobInfo != null && !TextUtils.isEmpty(jobInfo.getJobContent())) {
            setLoadGone();
            headView.titleText.setText(jobInfo.getJobTitle());
            // Html.fromHtml parses the markup and toString() drops the styling, so the header
            // shows plain text.
            String content = Html.fromHtml(jobInfo.getJobContent()).toString();
            headView.contentText.setText(content);
            // Shows the homework label followed by submitted/total; with 12 of 30 submitted it
            // ends in "12/30".
            headView.countText.setText(getString(R.string.homework) + jobInfo.getJobCount().getJobSubmitNum() + "/" + jobInfo.getJobCount().getJobNum());
            headView.dateText.setText(getString(R.string.deadline) + jobInfo.getJobEndDate());
        } else {
            setLoadShow("暂未发布作业", 1);
        }
    }

    /**
     * 进行点赞操作
     *
     * @param position 位置
     */
    private void toggleAgree(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The row's current isAgree value is sent as type, and a successful reply flips that value
        // locally.
        params.put("homeworkId", homeworkAdapter.getData().get(position).getId());
        params.put("type", homeworkAdapter.getData().get(position).getIsAgree());
        LoadingUtils.show(mInstance);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.jobAgreeOperateUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // A row at "0" becomes "1" with its count raised by one; any other value
                        // becomes "0" with its count lowered by one. For example, agreeNum "3"
                        // with isAgree "0" turns into isAgree "1" and agreeNum "4". parseIntFloor
                        // is given 0 as its second argument.
                        if (TextUtils.equals("0", homeworkAdapter.getData().get(position).getIsAgree())) {
                            homeworkAdapter.getData().get(position).setIsAgree("1");
                            homeworkAdapter.getData().get(position).setAgreeNum(
                                    (CommonUtils.parseIntFloor(homeworkAdapter.getData().get(position).getAgreeNum(), 0) + 1) + "");
                        } else {//取消
                            homeworkAdapter.getData().get(position).setIsAgree("0");
                            homeworkAdapter.getData().get(position).setAgreeNum(
                                    (CommonUtils.parseIntFloor(homeworkAdapter.getData().get(position).getAgreeNum(), 0) - 1) + "");
                        }
                        homeworkAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 删除点评
     *
     * @param position 位置
     */
    private void deleteCorrect(int position) {
        HashMap<String, Object> params = new HashMap<>();
        // The row's own id identifies the comment to delete.
        params.put("id", homeworkAdapter.getData().get(position).getId());
        LoadingUtils.show(mInstance);
        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.deleteCorrectionUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void onSuccess(String response) {
                LoadingUtils.dismiss();
                try {
                    BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                    if (baseBean.getCode() == 0) {
                        // On success the row is changed the same way as for a type 2
                        // HomeworkSubmitEvent: comment emptied and status set to "0".
                        homeworkAdapter.getData().get(position).setCorrectContent("");
                        homeworkAdapter.getData().get(position).setCorrectStatus("0");
                        homeworkAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.showTipToast(baseBean.getMsg());
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
