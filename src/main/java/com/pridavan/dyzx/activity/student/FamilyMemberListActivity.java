/*
 * Shows the signed-in user's family members: the user's own entry goes in a header, the rest in a
 * list, with an unread badge for family growth and an emergency-contact dialog. Each request is
 * sent through the presenter, which calls back into the rsp… and setUrgent… methods; those close
 * the loading indicator and update the views. On startup the growth badge is refreshed, and the
 * adapter gets five empty placeholder rows before the member list is requested. Events from other
 * screens trigger a fresh badge or list request. Saving an emergency contact reloads the member
 * list when it succeeds.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.pridavan.dyzx.adapter.student.FamilyMemberListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.FamilyGgCountBean;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.event.student.FamilyAddMemberEvent;
import com.pridavan.dyzx.event.student.FamilyAddRecordEvent;
import com.pridavan.dyzx.interfaces.DialogUrgentClickListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyMemberListView;
import com.pridavan.dyzx.presenter.FamilyMemberListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DataMasker;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.mine.FamilyMemberListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 描述：家庭成员列表页面
 */
@Route(path = "/activity/familymemberlist")
public class FamilyMemberListActivity extends BaseActivity implements IFamilyMemberListView {
    /**
     * 展示view
     */
    private FamilyMemberListView contentView;
    /**
     * 请求控制器
     */
    private FamilyMemberListPresenter presenter;
    /**
     * 适配器
     */
    private FamilyMemberListAdapter memberAdapter;
    /**
     * 请求成功的列表数据
     */
    private FamilyMemberListBean.DataBean listData = null;

    /**
     * Stopped and cleared in onDestroy when it is non-null.
     */
    private APNGDrawable animDrawable;

    /**
     * 其他家庭成员的数据
     */
    private List<FamilyMemberListBean.DataBean.RowsBean> otherMembers = null;

    /**
     * 家庭成员成员列表的pageIndex
     */
    private int pageIndex = 1;

    /**
     * 自己的成员信息
     */
    private FamilyMemberListBean.DataBean.RowsBean currentMember;


    /**
     * Creates the presenter only once and registers this activity as its view so responses arrive
     * in the callbacks below; request methods skip sending when presenter is null.
     */
    @Override
    public View getLayoutView() {
        contentView = new FamilyMemberListView(mInstance);
        if (presenter == null) {
            presenter = new FamilyMemberListPresenter(mInstance);
            presenter.setView(this);
        }
        return contentView;
    }

    @Override
    public void initData() {

        // Both the badge request and the member-list request start from here.
        getData();

    }

    @Override
    public void initListeners() {
        // Closes the page unless isRapidClick reports a repeated tap.
        contentView.callBackIv.setOnClickListener(view -> {
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });

        //家庭成长
        contentView.headView.famiGrowUpIv.setOnClickListener(view -> {
            openFamilyGrowUp(view);
        });

        //添加家庭成员
        contentView.headView.addFamilyIv.setOnClickListener(view -> {
            if (!ActivityStack.isRapidClick()) {
                // Opens the same route as the footer add button, but with its own rapid-click
                // check inline.
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac", "1");
            }
        });

        //添加家庭成员的底部按钮
        contentView.footerView.addFmTv.setOnClickListener(view -> {
            openAddFamilyMember(view);
        });


        //紧急联系人
        contentView.footerView.emergencyLay.setOnClickListener(view -> {
            //获取紧急联系人
            loadEmergencyList(view);
        });


    }

    @Override
    public void initView() {
        // Removes the base top bar and uses the content view's own title text instead.
        removeTopView();
        //设置普通沉浸
        setStatusBar(true);
        contentView.titleTv.setText("家庭成员");
    }


    @Override
    protected void onDestroy() {
        // Any exception from stopping the animation is caught and printed, so teardown continues.
        super.onDestroy();

        if (animDrawable != null) {
            try {
                animDrawable.stop();
                animDrawable = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收事件消息
     *
     * @param object
     */
    @Override
    public void onMessageEvent(Object object) {
        // The two checks are independent: a record event refreshes only the growth badge, and a
        // member event reloads the list using the current pageIndex.
        super.onMessageEvent(object);
        if (object instanceof FamilyAddRecordEvent) {

            //刷新家庭成员头部信息
            refreshFamilyHead();
        }

        //添加家庭成员完成
        if (object instanceof FamilyAddMemberEvent) {
            //重新加载家庭成员列表
            loadFamilyMembers();

        }

    }


    private void refreshFamilyHead() {
        // With no userInfo the request is still sent, with an empty studentId.
        String studentId = userInfo != null ? userInfo.getStudentId() : "";


        if (presenter != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("studentId", studentId);
            // The badge is hidden before the request and is shown again only when the response has
            // code 0 and data, so it stays hidden after a failure.
            contentView.headView.famiGrowUpCmarkIv.setVisibility(View.GONE);
            presenter.getFriendshipGroupGrowingCount(params);
        }
    }

    /**
     * 家庭成员列表接口回调
     *
     * @param data 家庭成员列表
     */
    @Override
    public void rspListData(FamilyMemberListBean data) {
        LoadingUtils.dismissLoading();
        handleListResponse(data);
    }

    /**
     * 家庭成员列表接口回调
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void rspListError(int errorCode, String msg) {
        // An empty server message becomes a network-check hint, and the whole list section is
        // hidden.
        msg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;
        contentView.footerView.listLlay.setVisibility(View.GONE);


        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    /**
     * 家庭成长未读获取接口回调
     *
     * @param data 未读数量
     */
    @Override
    public void rspfriendshipGroupGrowingCount(FamilyGgCountBean data) {
        // Any count, including 0, is written into the badge as text once the response succeeds.
        if (data != null && data.getCode() == 0 && data.getData() != null) {
            contentView.headView.famiGrowUpCmarkIv.setVisibility(View.VISIBLE);
            contentView.headView.famiGrowUpCmarkIv.setText("" + data.getData().getCount());
        }
    }

    /**
     * 紧急联系人列表接口回调
     *
     * @param data 紧急联系人列表
     */
    @Override
    public void rspUrgentListData(FamilyMemberListBean data) {
        LoadingUtils.dismissLoading();
        // Rows are passed straight to the dialog.
        showUrgentContactDialog(data.getData().getRows());
    }

    /**
     * 紧急联系人列表接口回调
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void rspUrgentListError(int errorCode, String msg) {
        msg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;

        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    /**
     * 家庭成员新消息获取接口回调
     *
     * @param data 新消息数量
     */
    @Override
    public void rspNewMsgCount(FamilyTrackNewMsgCountBean data) {

    }

    /**
     * 设置紧急联系人接口回调
     *
     * @param data 设置结果
     */
    @Override
    public void setUrgentListData(BaseBean data) {
        // On success the loading indicator stays up; loadFamilyMembers shows it again and the list
        // callbacks dismiss it.
        if (data != null && data.getCode() == 0) {
            //保存成功后，刷新页面
            loadFamilyMembers();
        } else {
            LoadingUtils.dismissLoading();
            ToastHelper.showTipToast(data.getMsg());
        }
    }

    /**
     * 设置紧急联系人接口回调
     *
     * @param errorCode 错误码
     * @param msg       错误信息
     */
    @Override
    public void setUrgentListError(int errorCode, String msg) {
        msg = TextUtils.isEmpty(msg) ? "请检查您的网络是否正常" : msg;

        LoadingUtils.dismissLoading();
        ToastHelper.showTipToast(msg);
    }

    /**
     * 刷新接口回调
     */
    @Override
    public void refresh() {

    }

    /**
     * 请求错误
     *
     * @param errorCode
     * @param msg
     */
    @Override
    public void rspError(int errorCode, String msg) {

    }

    /**
     * 家庭成员列表
     */
    private void loadFamilyMembers() {
        // Without userInfo the familyId is empty and the request is still sent.
        UserInfoBean userBean = userInfo;
        String familyId = userBean != null ? userBean.getFamilyId() : "";


        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);

            HashMap<String, Object> params = new HashMap<>();
            // The page number comes from pageIndex and the page size is the string "200";
            // pageIndex also decides whether the response replaces or appends adapter data.
            params.put("pageNum", pageIndex);
            params.put("pageSize", "200");
            params.put("familyId", familyId);

            presenter.getListData(params);
        }
    }

    private void handleListResponse(FamilyMemberListBean data) {

        // View updates run inside a Runnable given to AndroidUtilities.post; any exception there
        // is caught and printed, and the loading indicator has already been dismissed by then.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (data.getCode() == 0) {
                        // A null data object, null rows or zero rows hides the whole list section.
                        if (data.getData() == null || data.getData().getRows() == null ||
                                data.getData().getRows().size() == 0) {

                            contentView.footerView.listLlay.setVisibility(View.GONE);

                        } else {
                            //只有一个成员
                            if (data.getData().getRows().size() == 1) {
                                //展示无数据的样子，去添加成员
                                showNoDataView();
                            } else {
                                //展示有数据的列表
                                showFamilyList();
                            }

                            // Only page 1 splits off the user's own row and replaces the adapter
                            // contents, including the placeholders; later pages append every row
                            // unchanged.
                            if (pageIndex == 1) {
                                listData = data.getData();

                                extractSelfMember(data.getData().getRows());
                                bindSelfMemberHead();
                                memberAdapter.setNewInstance(otherMembers);
                            } else {
                                memberAdapter.addData(data.getData().getRows());
                            }
                        }
                    } else {
                        // A non-zero code shows the server message and hides the list section.
                        ToastHelper.showTipToast(data.getMsg());
                        contentView.footerView.listLlay.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * This and showNoDataView switch between the recycler view and the add-member empty view, so
     * only one of the two is visible.
     */
    private void showFamilyList() {
        contentView.footerView.recyclerView.setVisibility(View.VISIBLE);
        contentView.footerView.noDataAddView.setVisibility(View.GONE);
    }

    private void showNoDataView() {
        contentView.footerView.recyclerView.setVisibility(View.GONE);
        contentView.footerView.noDataAddView.setVisibility(View.VISIBLE);

    }

    /**
     * 从列表中提取自己的信息
     *
     * @param rows
     */
    private void extractSelfMember(List<FamilyMemberListBean.DataBean.RowsBean> rows) {
        // Row 0 is taken as the user's own entry and removed from the same list object, so rows
        // becomes the other-members list. A null or empty list keeps the previous values.
        if (rows != null && rows.size() > 0) {
            currentMember = rows.get(0);
            rows.remove(0);
            otherMembers = rows;
        }
    }

    /**
     * 绑定自己的成员信息
     */
    private void bindSelfMemberHead() {
        // Nothing is rebound until a page-1 response has set the user's own entry.
        if (currentMember == null) {
            return;
        }

        // The phone number and the ID card number both go through maskIdCard; the name uses
        // maskName.
        contentView.headView.familyMemberListItemView.nameTv.setText(DataMasker.getInstance().maskName(currentMember.getStudentName()));
        contentView.headView.familyMemberListItemView.phoneTv.setText(DataMasker.getInstance().maskIdCard(currentMember.getStudentPhone()));
        contentView.headView.familyMemberListItemView.NOIdTv.setText(DataMasker.getInstance().maskIdCard(currentMember.getIdentityCardNo()));

        //设置头像
        GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, currentMember.getHeadPortrait(),
                contentView.headView.familyMemberListItemView.headIv, R.mipmap.people);

        //先隐藏
        contentView.headView.familyMemberListItemView.householderIv.setVisibility(View.GONE);
        //当前成员为户主
        if (currentMember.getIsFamilyOwner() == 1) {
            contentView.headView.familyMemberListItemView.householderIv.setVisibility(View.VISIBLE);
        }

        //是紧急联系人
        if (currentMember.getIsEmergencyContact().equals("1")) {
            contentView.headView.familyMemberListItemView.linearUrgent.setVisibility(View.VISIBLE);
        } else {
            contentView.headView.familyMemberListItemView.linearUrgent.setVisibility(View.GONE);
        }

        // The call label in the header always reads "自己" for the user's own entry.
        contentView.headView.familyMemberListItemView.callTv.setVisibility(View.VISIBLE);
        contentView.headView.familyMemberListItemView.callTv.setText("自己");


        List list = new ArrayList<>();
        if (otherMembers != null && otherMembers.size() > 0) {
            list.addAll(otherMembers);
            list.add(0, currentMember);
        } else {
            list.add(currentMember);
        }


        //温馨提示：只有户主可以添加家庭成员
        contentView.headView.addFamilyIv.setVisibility(View.VISIBLE);
        //添加家庭成员图标 按钮显示隐藏
        if (currentMember.getIsFamilyOwner() != 1 ||
                !TextUtils.equals(currentMember.getStudentPhone(), userInfo.getMobile())) {
            contentView.headView.addFamilyIv.setVisibility(View.GONE);//不是户主不可见
        }

        // isFull equal to 1 hides the add button even for the owner.
        if (listData != null && listData.getIsFull() == 1) {
            contentView.headView.addFamilyIv.setVisibility(View.GONE);
        }
    }

    /**
     * The badge refresh comes first; the adapter and divider are set up only while otherMembers is
     * null, that is, before any page-1 response has split the rows.
     */
    private void getData() {
        //刷新家庭成长角标
        refreshFamilyHead();

        //其他成员5条假数据  加载列表
        if (otherMembers == null) {
            // Five null entries fill the adapter until the page-1 response replaces them through
            // setNewInstance.
            List testList = new ArrayList<>();
            testList.add(null);
            testList.add(null);
            testList.add(null);
            testList.add(null);
            testList.add(null);
            memberAdapter = new FamilyMemberListAdapter();
            contentView.footerView.recyclerView.setAdapter(memberAdapter);
            ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_line_one);
            itemDecoration.setDrawBorderTopAndBottom(false);
            contentView.footerView.recyclerView.addItemDecoration(itemDecoration);

            memberAdapter.addData(testList);
        }


        //获取家庭成员  成员列表
        loadFamilyMembers();
    }


    /**
     * 【家庭成长】按钮点击展开事件
     */
    private void openFamilyGrowUp(View view) {
        // Repeated taps are ignored.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        // The growth page gets the logged-in student's id and real name through the bundle.
        bundle.putString("familyMemberId", userInfo.getStudentId());
        bundle.putString("familyMemberName", userInfo.getRealName());

        RouteNavigator.navigate(mInstance, "0", "/activity/familygup", bundle, "1");
    }

    /**
     * 【添加家庭成员】按钮点击展开事件
     */
    private void openAddFamilyMember(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        // Same route and arguments as the header add icon.
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac", "1");
    }

    /**
     * 紧急联系人列表  接口请求
     *
     * @param view
     */
    private void loadEmergencyList(View view) {
        // Repeated taps are ignored, so no second request or loading indicator is started.
        if (ActivityStack.isRapidClick()) {
            return;
        }

        UserInfoBean userBean = userInfo;
        String familyId = userBean != null ? userBean.getFamilyId() : "";


        if (presenter != null) {
            LoadingUtils.showLoading(mInstance);

            HashMap<String, Object> params = new HashMap<>();
            // Uses the same paging and familyId parameters as the member-list request; the rows
            // reach showUrgentContactDialog through rspUrgentListData.
            params.put("pageNum", pageIndex);
            params.put("pageSize", "200");
            params.put("familyId", familyId);

            presenter.getEmergencyListData(params);
        }

    }

    /**
     * 展示紧急联系人弹框
     *
     * @param rows
     */
    private void showUrgentContactDialog(List<FamilyMemberListBean.DataBean.RowsBean> rows) {

        // The dialog gets the rows, a background image, a close icon and white as a color
        // resource. Its callback passes a type, the dialog and the chosen studentId.
        DialogUtils.showEmergencyContactDialog(mInstance, rows,
                R.mipmap.rai_external_bg_x,
                R.mipmap.dialog_close_icon,
                ContextCompat.getColor(mInstance, R.color.white),
                new DialogUrgentClickListener() {
                    @Override
                    public void click(int type, Dialog dialog, String studentId) {
                        // Only type 1 (save) sends a request; any other type does nothing here.
                        // The request marks the chosen student with emergencyContact "1" for the
                        // user's family, and setUrgentListData reloads the list when it succeeds.
                        if (type == 1) {
                            //保存
                            UserInfoBean userBean = userInfo;
                            String familyId = userBean != null ? userBean.getFamilyId() : "";

                            if (presenter != null) {
                                LoadingUtils.showLoading(mInstance);

                                HashMap<String, Object> params = new HashMap<>();
                                params.put("studentId", studentId);
                                params.put("emergencyContact", "1");
                                params.put("familyId", familyId);

                                presenter.setEmergencyListData(params);
                            }

                        }

                    }
                });
    }


}
