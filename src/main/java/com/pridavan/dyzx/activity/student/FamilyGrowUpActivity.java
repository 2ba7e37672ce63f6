/*
 * Shows a family growth-diary screen: a header listing family members above a paged list of diary
 * entries that can be liked, replied to, deleted or opened as an image preview. On first load it
 * parses a built-in JSON sample into a placeholder page so the list has rows drawn in their
 * loading state, then asks the presenter for the member list and page 1 of diaries. The presenter
 * answers through the rsp and callback methods, which dismiss the loading indicator, update
 * recordList or memberList and push them into the two adapters. pageNum is shared by
 * pull-to-refresh, load-more and the reloads after a reply or an add-record event, and
 * rspDiaryListData appends when it is above 1 and replaces otherwise. initView and initData depend
 * on growUpView and the presenter created in getLayoutView.
 */
package com.pridavan.dyzx.activity.student;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.familyfar.FamilayMemberDetailsListAdapter;
import com.pridavan.dyzx.adapter.student.familyfar.FamilayRecordAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyMemberDetailListBean;
import com.pridavan.dyzx.bean.student.FamilyRecordBean;
import com.pridavan.dyzx.bean.student.MemberListBean;
import com.pridavan.dyzx.dialog.StudyAnswerInputDialog;
import com.pridavan.dyzx.event.student.DialogInputDestroyEvent;
import com.pridavan.dyzx.event.student.FamilyAddRecordEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.IFamilayMemDeListItemClickListener;
import com.pridavan.dyzx.interfaces.IFamilyRecordAdapterImgItemListener;
import com.pridavan.dyzx.interfaces.IFamilyRecordAdapterItemListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyGrowUpListView;
import com.pridavan.dyzx.presenter.FamilyGrowUpListPresenter;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.familyfar.FamilyGrowUpNoDataView;
import com.pridavan.dyzx.view.student.familyfar.FamilyGrowUpView;
import com.pridavan.dyzx.view.student.familyfar.FamilyMemberListHeadView;
import com.pridavan.dyzx.view.student.mine.DeleteMenuOneView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Registered under this route path so the screen can be opened through the router, the same way
 * openAddRecord opens the add-record page.
 */
@Route(path = "/activity/familygup")
public class FamilyGrowUpActivity extends BaseActivity implements IFamilyRecordAdapterItemListener,
        IFamilayMemDeListItemClickListener, DialogInputStringListener, IFamilyRecordAdapterImgItemListener, IFamilyGrowUpListView {
    /**
     * Built in getLayoutView; supplies the title, back button, refresh layout, recycler view and
     * add button used throughout.
     */
    private FamilyGrowUpView growUpView;
    private FamilyMemberListHeadView memberHeadView;//头部view
    private FamilayRecordAdapter recordAdapter;
    private FamilayMemberDetailsListAdapter memberAdapter;
    /**
     * Metadata of the last diary page received; starts null, which getData uses to decide whether
     * to load the placeholder, and its total is what load-more compares against.
     */
    private FamilyRecordBean.DataBean recordData;
    /**
     * One-based page index; load-more assumes 15 entries per page when working out how many have
     * been loaded.
     */
    private int pageNum = 1;//页数
    /**
     * Replaced by the response rows on page 1 and appended to on later pages; like updates index
     * into it by adapter position.
     */
    private List<FamilyRecordBean.DataBean.RowsBean> recordList = new ArrayList<>();//成长日志列表
    private List<FamilyMemberDetailListBean.DataBean.RowsBean> memberList = new ArrayList<>();//家庭成员列表
    private FamilyGrowUpListPresenter presenter;
    private StudyAnswerInputDialog replyDialog;
    private String replyTargetId = null;//如果有具体指定某一成长日志回复，就把该成长日志的id记录下，在发布回复时将此id传递到网络请求
    private String familyMemberName = null;//家庭成员姓名
    private FamilyGrowUpNoDataView noDataView;//无数据显示view

    //首次加载占位数据，然后请求家庭成员和日志列表
    private void getData() {
        // Only on the first pass, before any real page has arrived.
        if (recordData == null) {
            // A fixed one-row sample in the same shape as a real response, parsed into the same
            // bean so the adapter can render it while the first request is pending.
            String jsonStr = "{'code':0,'msg':null,'data':{'total':2,'rows':[{'createTime':'2022-02-09 22:13:22','id':'24ec64d364b74332bfc011f3ff48d810','friendshipGroupId':'209369a2d1dc4a71980896acfee8493c','studentId':'013aea1baa0cd9f94a1bea426359fa3e','friendMemo':'阿姨','diaryContent':'这个问题确实令人苦恼','agreeNum':0,'replyNum':0,'isPersonCheck':0,'imgList':[{'createTime':'2022-02-09 22:21:28','id':'397dc9df06f74545847c6df66829f62a','growingDiaryId':'24ec64d364b74332bfc011f3ff48d810','imgUrl':'https://t11.baidu.com/it/u=2937182254,1536461054&fm=58'}],'replyList':[{'createTime':'2022-02-09 22:37:46','id':'7aad23805b4947c5821b3bb7abf2aa63','growingDiaryId':'24ec64d364b74332bfc011f3ff48d810','replyPersonId':'b22f564f49ac4a8abda31270f8b77cf5','friendMemo':'学员1639','replyContent':'这个问题其实也不麻烦','isPersonCheck':0}]}]}}";
            FamilyRecordBean bean = new Gson().fromJson(jsonStr, FamilyRecordBean.class);
            bean.getData().setPlacehData(true);//加入占位数据
            recordData = bean.getData();
            if (bean.getData() != null && bean.getData().getRows() != null) {
                recordList = bean.getData().getRows();
                // The first row is flagged with 1, as showRecords does again for every list it
                // displays.
                recordList.get(0).setShwoItemPosition(1);
            }
            // The record adapter is created only here; later pages reach it through showRecords.
            initRecordAdapter();
        }
        // Returns early without a header view, so initView must already have created
        // memberHeadView.
        initMemberAdapter();
        // Sends the member request and the diary request for the current page.
        refreshRecords(pageNum);
    }

    /**
     * Reads the launch extras; with no intent or no extras the member name stays null and initView
     * keeps the plain title.
     */
    private void mIntent() {
        Intent intent = getIntent();
        if (null == intent) {
            return;
        }


        Bundle bundle = intent.getExtras();
        if (null == bundle) {
            return;
        }

        bundle.getString("familyMemberId");
        familyMemberName = bundle.getString("familyMemberName");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        mIntent();
        removeTopView();

        // With a member name such as "Tom" the title becomes "Tom的" followed by the base title; an
        // empty or null name keeps the base title.
        String title = getResources().getString(R.string.family_growup_title);
        if (!TextUtils.isEmpty(familyMemberName)) {
            title = familyMemberName + "的" + getResources().getString(R.string.family_growup_title);
        }
        growUpView.titleTv.setText(title);

        memberHeadView = new FamilyMemberListHeadView(this);
        noDataView = new FamilyGrowUpNoDataView(this);

        // One dialog is reused for every reply; text is limited to 800 characters and comes back
        // through click(String).
        replyDialog = new StudyAnswerInputDialog();
        replyDialog.maxLength = 800;
        replyDialog.setInputListener(this);
    }

    /**
     * Turns on both automatic and manual load-more; skipped if the view is not built yet.
     */
    private void enableLoadMore() {
        if (growUpView == null || growUpView.refreshLayout == null) return;
        growUpView.refreshLayout.setEnableAutoLoadMore(true);
        growUpView.refreshLayout.setEnableLoadMore(true);
    }

    /**
     * Turns off both load-more modes, used when the list is empty so no further page is requested.
     */
    private void disableLoadMore() {
        if (growUpView == null || growUpView.refreshLayout == null) return;
        growUpView.refreshLayout.setEnableAutoLoadMore(false);
        growUpView.refreshLayout.setEnableLoadMore(false);
    }


    //使用presenter请求网络数据
    private void refreshRecords(int pageNum) {
        //请求家庭成员数据
        requestFamilyMembers();

        //请求日志数据
        requestDiaryList(pageNum);
    }

    /**
     * Attaches the member adapter to the header's list with whatever members are already held,
     * which is empty on first load.
     */
    private void initMemberAdapter() {
        if (memberHeadView == null) return;
        memberAdapter = new FamilayMemberDetailsListAdapter(this);
        memberAdapter.addData(memberList);
        memberHeadView.rafListRv.setAdapter(memberAdapter);
    }

    /**
     * The adapter receives the current user's id and this activity as both listeners; the member
     * header is added before the adapter is set, so members sit above the diaries.
     */
    private void initRecordAdapter() {
        recordAdapter = new FamilayRecordAdapter(userInfo.getUserId());
        recordAdapter.setItemListener(this);
        recordAdapter.setImgItemListener(this);
        recordAdapter.addHeaderView(memberHeadView);
        ((SimpleItemAnimator) growUpView.recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//防止刷新列表闪烁
        recordAdapter.setLoading(recordData.isPlacehData());//如果有占位数据，就加载动画
        recordAdapter.addData(recordList);
        growUpView.recyclerView.setAdapter(recordAdapter);
    }

    /**
     * Replaces the member adapter's contents; needs initMemberAdapter to have run first.
     */
    private void setMemberList(List<FamilyMemberDetailListBean.DataBean.RowsBean> memberList) {
        memberAdapter.setList(memberList);
    }

    /**
     * Shows the loading indicator and sends the reply; the outcome arrives in saveDiaryReplyData.
     */
    private void saveReply(String targetId, String replyStr) {
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.saveDiaryReply(targetId, replyStr);
        }
    }

    //点赞，参数：image----view; position---item列表索引位置; id---发表点赞的成长日志id; replyBean---item源数据
    private void giveLike(View image, int position, String id, FamilyRecordBean.DataBean.RowsBean replyBean) {
        // The view, position and row are passed through the presenter and come back in
        // giveALikeData, so the right row and view can be updated after the server answers.
        if (presenter != null) {
            presenter.giveALike(id, image, position, replyBean);
        }
    }

    /**
     * Toggles the like of the row at position. Example: agreeNum "4" with isAgree 0 becomes "5"
     * and 1; agreeNum "0" with isAgree 1 becomes "0" and 0, because the count is clamped at zero.
     */
    private void updateLikeState(View view, int position, FamilyRecordBean.DataBean.RowsBean replyBean) {
        if (view == null || replyBean == null) return;
        int agreeNumInt = CommonUtils.parseIntFloor(recordList.get(position).getAgreeNum(), 0);
        // Switches on the state the row had when tapped; any value other than 0 or 1 leaves count
        // and state unchanged.
        switch (replyBean.getIsAgree()) {
            case 0://未点赞状态
                recordList.get(position).setAgreeNum("" + ++agreeNumInt);
                recordList.get(position).setIsAgree(1);
                // Written to both recordList and the adapter's data so the two stay in step even
                // if the adapter holds its own list.
                recordAdapter.getData().get(position).setIsAgree(1);
                recordAdapter.getData().get(position).setAgreeNum("" + agreeNumInt);
                break;
            case 1://已经点赞状态
                agreeNumInt--;
                if (agreeNumInt < 0) {
                    agreeNumInt = 0;
                }
                recordList.get(position).setAgreeNum("" + agreeNumInt);
                recordList.get(position).setIsAgree(0);
                recordAdapter.getData().get(position).setIsAgree(0);
                recordAdapter.getData().get(position).setAgreeNum("" + agreeNumInt);
                break;
        }

        // Restyles only the tapped view instead of notifying the adapter, so the row is not
        // rebound.
        if (view instanceof TextView) {
            TextView likeTv = (TextView) view;
            likeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
            if (recordList.get(position).getIsAgree() == 1) {
                likeTv.setTextColor(mInstance.getResources().getColor(R.color.color_f92c1b));
                likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_on, 0, 0, 0);
            } else {
                likeTv.setTextColor(mInstance.getResources().getColor(R.color.color_666666));
                likeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off, 0, 0, 0);
            }
            likeTv.setText(recordList.get(position).getAgreeNum());
        }
    }

    //请求日志列表
    private void requestDiaryList(int pageNum) {
        // Shows loading and requests one page; the result arrives in rspDiaryListData, which reads
        // the shared pageNum to choose append or replace.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getDiaryListData(pageNum);
        }
    }

    //请求家庭成员详情列表
    private void requestFamilyMembers() {
        //请求家庭成员数据
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.getFamilyPersonDetailList();
        }
    }

    /**
     * A non-empty list gets its first row flagged and load-more enabled; a null or empty list
     * disables load-more and shows the no-data header.
     */
    private void showRecords(boolean isPlachData, List<FamilyRecordBean.DataBean.RowsBean> records) {
        if (records != null && records.size() > 0) {
            records.get(0).setShwoItemPosition(1);
            enableLoadMore();
        } else {
            disableLoadMore();
        }

        updateEmptyHeader(records);

        if (recordAdapter == null) return;
        recordAdapter.setLoading(isPlachData);
        recordAdapter.setList(records);
    }

    /**
     * Removes the no-data header when there are rows and adds it when there are none.
     */
    private void updateEmptyHeader(List<FamilyRecordBean.DataBean.RowsBean> records) {
        if (records != null && records.size() > 0) {
            recordAdapter.removeHeaderView(noDataView);
            return;
        }

        recordAdapter.addHeaderView(noDataView);
    }

    /**
     * Adds the new page's rows to the end of recordList in response order; a missing page, rows or
     * list leaves it unchanged.
     */
    private void appendRecords(FamilyRecordBean.DataBean data) {
        if (data == null || data.getRows() == null || recordList == null) return;
        for (FamilyRecordBean.DataBean.RowsBean record : data.getRows()) {
            recordList.add(record);
        }
    }

    //打开添加成长日志页面
    private void openAddRecord() {
        // Passes the student id to the add-record page; returning from it is signalled by
        // FamilyAddRecordEvent.
        Bundle bundle = new Bundle();
        bundle.putString("familyStudentId", userInfo.getStudentId());
        RouteNavigator.navigate(mInstance, "0", "/activity/famiaddrecord", bundle, "0");
    }

    //删除成长日志，参数日志id
    final void deleteDiaryRecord(String recordId) {
        // Deletion is confirmed by the server in delDisposePageData before the row is removed
        // locally.
        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);
            presenter.delDisposePageData(recordId);
        }
    }

    //删除列表中的一个元素
    private void removeRecordById(String id) {
        // Removes only the first row with a matching id, then redraws; if nothing matched, the
        // list is redrawn unchanged.
        if (recordList != null && recordList.size() > 0) {
            Iterator<FamilyRecordBean.DataBean.RowsBean> iterator = recordList.iterator();
            while (iterator.hasNext()) {
                FamilyRecordBean.DataBean.RowsBean record = iterator.next();
                if (id.equals(record.getId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        showRecords(false, recordList);
    }

    /**
     * Shows a small popup with a delete action anchored below the tapped menu view; any exception
     * while building it is printed and the popup is not shown.
     */
    public void showDeleteMenu(View parent, final String recordId) {
        try {
            LayoutInflater mLayoutInflater = (LayoutInflater) mInstance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            if (mLayoutInflater == null) return;

            DeleteMenuOneView menuView = new DeleteMenuOneView(mInstance, 1);
            menuView.setFocusable(true);
            menuView.setFocusableInTouchMode(true);

            // The popup is sized 72 by 32 dp, converted to pixels for the current screen.
            int width = ScreenUtils2.dp2px(mInstance, 72);
            int height = ScreenUtils2.dp2px(mInstance, 32); // 32为每项的高

            final PopupWindow menuWindow = new PopupWindow(menuView, width, height);
            // Focusable so the menu view receives the back key and can close the popup itself.
            menuWindow.setFocusable(true);
            menuWindow.setOutsideTouchable(false);

            menuView.deleteReportTv.setVisibility(View.VISIBLE);


            menuView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        menuWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });

            // Deleting asks for confirmation; only which equal to 1 sends the request, and the
            // popup closes immediately whatever is chosen.
            menuView.deleteReportTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.showConfirmDialog(mInstance, "提示", "确认删除",
                            "取消", "确定", new DialogClickListener() {
                                @Override
                                public void click(int which, Dialog dialog) {
                                    if (which == 1) {
                                        deleteDiaryRecord(recordId);
                                    }
                                }
                            });
                    menuWindow.dismiss();
                }

            });


            menuWindow.showAsDropDown(parent, 0, 0, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initListeners() {
        growUpView.callBackIv.setOnClickListener(view -> {
            finish();
        });

        // Pull-to-refresh returns to page 1 and reloads members and diaries; the refresh animation
        // ends at once rather than waiting for the responses.
        growUpView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshRecords(pageNum);
                growUpView.refreshLayout.finishRefresh();
            }
        });

        // Example: on page 2, 30 entries count as loaded; with a total of 28 the footer shows the
        // no-more text, with a total of 40 page 3 is requested.
        growUpView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //已加载的条数，每页15条
                int total = (int) NumberUtils.multiply(pageNum, 15.0);
                if (recordData != null && total >= recordData.getTotal()) {//没有更多数据
                    if (growUpView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) growUpView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        growUpView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }

                // The page number advances before the response, which is how rspDiaryListData
                // knows to append.
                pageNum++;
                requestDiaryList(pageNum);
                growUpView.refreshLayout.finishLoadMore(500);
            }
        });

        // Fast repeat taps are ignored so the add page is not opened twice.
        growUpView.tvAddReco.setOnClickListener(v -> {
            if (ActivityStack.isFastClick()) {
                return;
            }
            openAddRecord();
        });
    }

    /**
     * Dispatches row actions by the id of the tapped view; fast repeat taps are ignored, and
     * unknown ids do nothing.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void btnOnClickListener(View view, int position, FamilyRecordBean.DataBean.RowsBean replyBean) {
        if (ActivityStack.isFastClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.mine_family_menu://删除菜单
                showDeleteMenu(view, replyBean.getId());
                break;
            case R.id.mine_family_issuereply_tv://回复
                replyTargetId = replyBean.getId();//指定回复此id的成长日志

                if (replyDialog != null) {
                    replyDialog.show(getSupportFragmentManager(), "fguaInput");
                }
                break;
            case R.id.mine_family_issuelike_tv://点赞
                giveLike(view, position, replyBean.getId(), replyBean);
                break;
            case R.id.mine_family_rocord_add_record_tv://添加日志
                openAddRecord();
                break;
            case R.id.mine_family_delete_tv://删除
                DialogUtils.showConfirmDialog(mInstance, "提示", "确认删除", "取消", "确定", new DialogClickListener() {
                    @Override
                    public void click(int i, Dialog dialog) {
                        if (i == 1) {
                            deleteDiaryRecord(replyBean.getId());
                        }
                    }
                });
                break;
        }
    }

    @Override
    public void refresh() {
    }

    /**
     * Receives the reply dialog's text; both a target diary id and non-empty text are needed
     * before anything is sent.
     */
    @Override
    public void click(String text) {
        if (TextUtils.isEmpty(replyTargetId)) {
            ToastHelper.show("成长日志id丢失，请求刷新页面重新获得数据");
            return;
        }
        if (TextUtils.isEmpty(text)) {
            ToastHelper.show("请先输入回复内容");
            return;
        }

        saveReply(replyTargetId, text);
    }

    @Override
    public View getLayoutView() {
        // Builds the root view and, only once, the presenter bound to this activity as its view.
        growUpView = new FamilyGrowUpView(mInstance);

        if (presenter == null) {
            presenter = new FamilyGrowUpListPresenter(mInstance);
            presenter.setView(this);
        }

        return growUpView;
    }


    /**
     * Runs on the main thread when the input dialog's destroy event is posted, so the keyboard is
     * hidden.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(DialogInputDestroyEvent inputDestroyEvent) {
        hideKeyboard();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FamilyAddRecordEvent event) {
        if (event != null && event.isGoBack()) {
            // Reloads from the first page. The flag is then cleared so the same event
            // object does not trigger another reload.
            pageNum = 1;
            requestDiaryList(pageNum);
            event.setGoBack(false);
        }
    }


    /**
     * Member data counts as successful only with code 200; a missing family list is turned into an
     * empty one so the adapter always gets a list.
     */
    @Override
    public void rspFamilyPersonDetailListData(FamilyMemberDetailListBean mBean) {
        LoadingUtils.dismissLoading();
        if (mBean != null && mBean.getData() != null && mBean.getCode() == 200) {
            memberList = mBean.getData().getFamilyList();
            if (memberList == null) {
                memberList = new ArrayList<>();
            }
            setMemberList(memberList);
        } else {
            ToastHelper.show(mBean.getMsg());
        }
    }

    /**
     * Member list responses are not shown here; only the loading indicator is dismissed.
     */
    @Override
    public void rspMemberLisDatat(MemberListBean bean) {
        LoadingUtils.dismissLoading();
    }

    /**
     * Diary data counts as successful only with code 0; clearing the placeholder flag makes the
     * adapter stop its loading state once real rows arrive.
     */
    @Override
    public void rspDiaryListData(FamilyRecordBean bean) {
        LoadingUtils.dismissLoading();
        if (bean != null && bean.getCode() == 0) {
            if (bean.getData() == null){
                ToastHelper.show("获得数据失败");
                return;
            }
            bean.getData().setPlacehData(false);
            recordData = bean.getData();
            if (pageNum > 1) {
                appendRecords(bean.getData());
            } else {
                // Page 1 replaces the list reference with the response rows, dropping the
                // placeholder and any older pages.
                recordList = bean.getData().getRows();
            }
            showRecords(recordData.isPlacehData(), recordList);
        } else {
            ToastHelper.show(bean.getMsg());
        }
    }

    /**
     * On a non-zero code the message is shown and the like state is left as it was.
     */
    @Override
    public void giveALikeData(BaseBean bean, View view, int position, FamilyRecordBean.DataBean.RowsBean replyBean) {
        LoadingUtils.dismissLoading();
        if (bean.getCode() != 0) {
            ToastHelper.show(bean.getMsg());
            return;
        }
        //更新item源数据
        updateLikeState(view, position, replyBean);
    }

    /**
     * After a successful reply the list reloads from page 1 so the new reply appears;
     * replyTargetId keeps its value until the next reply tap.
     */
    @Override
    public void saveDiaryReplyData(BaseBean bean) {
        LoadingUtils.dismissLoading();
        if (bean.getCode() != 0) {
            ToastHelper.show(bean.getMsg());
            LoadingUtils.dismissLoading();
            return;
        }
        pageNum = 1;
        requestDiaryList(pageNum);
    }

    //删除完成回调
    @Override
    public void delDisposePageData(BaseBean bean, String id) {
        // On success the row is removed locally instead of reloading the page.
        LoadingUtils.dismissLoading();
        if (bean.getCode() != 0) {
            ToastHelper.show(bean.getMsg());
            return;
        }
        removeRecordById(id);
    }


    /**
     * An empty message is replaced by a network hint before it is shown.
     */
    @Override
    public void rspDataError(int code, String message) {
        if (TextUtils.isEmpty(message)) {
            message = "请检查您的网络是否正常";
        }
        LoadingUtils.dismissLoading();
        ToastHelper.show(message);
    }

    /**
     * Starts the first load: placeholder if needed, member adapter, then both requests.
     */
    @Override
    public void initData() {
        getData();
    }

    @Override
    public void mOnClickCallBackListener(View view, FamilyMemberDetailListBean.DataBean.RowsBean item) {

    }

    /**
     * Builds one ImageInfo per image of the tapped entry and opens the preview at the tapped
     * image's index, forwarding the cached saveQzImg value.
     */
    @Override
    public void imgOnClickListener(View view, int position, List<FamilyRecordBean.DataBean.RowsBean.ImgListBean> imgList) {
        if (ActivityStack.isFastClick()) {
            return;
        }
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setBigImageUrl(imgList.get(i).getImgUrl());
            imageInfo.setImageViewWidth(imgList.get(i).getImageViewWidth());
            imageInfo.setImageViewHeight(imgList.get(i).getImageViewHeight());
            imageInfo.setImageViewX(imgList.get(i).getImageViewWidth());
            imageInfo.setImageViewY(imgList.get(i).getImageViewY());
            imageInfos.add(imageInfo);
        }
        String saveQzImg = CacheStore.getString("saveQzImg");
        Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("saveQzImg", saveQzImg);
        bundle.putSerializable("IMAGE_INFO", imageInfos);
        bundle.putInt("CURRENT_ITEM", position);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
