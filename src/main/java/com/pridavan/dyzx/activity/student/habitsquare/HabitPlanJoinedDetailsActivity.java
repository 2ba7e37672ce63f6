/*
 * Shows a habit plan the user has already joined, with its details, check-in progress, joined
 * users and a paged discussion list. initData reads planId, joinId and totalJoins from the intent
 * extras and asks HabitSquarePresenter for the plan details, joined users and first comment page,
 * while onResume reloads check-in status each time the screen returns. Each callback stores its
 * result in a field (planDetails, checkInDate, joinedUsers) and binds it into the
 * HabitPlanJoinedDetailsView widgets, and the share button reads those same fields. Two tabs
 * switch between the user list and the comment list, and load-more paging through pageIndex is
 * enabled only on the comment tab. Event-bus messages either restart comment paging or patch like
 * and comment counts in place.
 */
package com.pridavan.dyzx.activity.student.habitsquare;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pridavan.dyzx.adapter.habithquare.CheckInDateAdapter;
import com.pridavan.dyzx.adapter.habithquare.JoinedUserAdapter;
import com.pridavan.dyzx.adapter.habithquare.PublishCommentListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInDateBean;
import com.pridavan.dyzx.bean.habitsquare.CheckInDetailsBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanDetailsBean;
import com.pridavan.dyzx.bean.habitsquare.JoinedUserBean;
import com.pridavan.dyzx.bean.habitsquare.PublishDetailsBean;
import com.pridavan.dyzx.dialog.PublishCommentDialog;
import com.pridavan.dyzx.dialog.PublishCommentSuccessDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.RefreshHabitSquarePlanCommentEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IFollowOrCancelView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanJoinedUserView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentDetailsView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouterUtils;
import com.pridavan.dyzx.utils.ShareUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.habithquare.HabitPlanJoinedDetailsView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

/**
 * Reached through the ARouter path below; callers pass planId, joinId and totalJoins as extras,
 * and the rest of the screen depends on planId being non-empty.
 */
@Route(path = "/activity/habitsquareplanjoineddetails")
public class HabitPlanJoinedDetailsActivity extends BaseActivity {

    /**
     * Built in getLayoutView; every listener and binding method reaches its widgets through this
     * view, so it has to exist before initView and initListeners touch it.
     */
    private HabitPlanJoinedDetailsView detailsView;

    // 详情
    private HabitPlanDetailsBean.DataDTO planDetails;

    // 打卡情况
    private CheckInDateBean.DataDTO checkInDate;

    // 参与人数
    private int totalJoins = 0;

    // 全部参与用户
    private List<JoinedUserBean.DataDTO.RowsDTO> joinedUsers = new ArrayList<>();

    // 参与用户适配器
    private JoinedUserAdapter joinedUserAdapter;
    // 评论列表适配器
    private PublishCommentListAdapter publishCommentAdapter;
    // 打卡日期适配器
    private CheckInDateAdapter checkInDateAdapter;
    // 习惯养成广场Presenter
    private HabitSquarePresenter presenter;
    // 计划ID
    private String planId;
    // 参与记录ID
    private String joinId;

    /**
     * One-based page number for the comment list. Load-more raises it before the request, an empty
     * or failed page lowers it again with a floor of 1, and a refresh event or opening an empty
     * discussion tab resets it to 1.
     */
    private int pageIndex = 1;

    @Override
    public View getLayoutView() {
        detailsView = new HabitPlanJoinedDetailsView(mInstance);
        return detailsView;
    }

    @Override
    public void initData() {

        // With no extras, planId stays null, so the three loads below return early and only
        // loadPlanDetails reports it with a toast.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planId = bundle.getString("planId", "");
            joinId = bundle.getString("joinId", "");
            bundle.getInt("type", 1);
            bundle.getInt("position", 0);
            // totalJoins is only shown again through the share map.
            totalJoins = bundle.getInt("totalJoins", 0);
        }

        // The presenter must be created before the loads that follow, since each of them calls it.
        presenter = new HabitSquarePresenter(mInstance);

        // Check-in status is not requested here; onResume asks for it instead.
        loadPlanDetails();
        loadJoinedUsers();
        loadPublishComments();

    }

    @Override
    public void initListeners() {
        // 返回按钮
        detailsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;

                finish();
            }
        });
        // 分享
        detailsView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;
                // planDetails stays null until loadPlanDetails succeeds, so a tap before then does
                // nothing.
                if (planDetails == null) return;

                // Builds the string map that DialogUtils.showShareDialog lays out. signIdDays is
                // added only once check-in info has arrived, and isJoined is always "1" because
                // this screen handles joined plans.
                Map<String, String> map = new HashMap<>();
                map.put("title", planDetails.getPlanName());
                map.put("content", planDetails.getPlanDesc());
                if (checkInDate != null) {
                    map.put("signIdDays", checkInDate.getConsecutiveDays() + "");
                }
                map.put("photo", userInfo.getHeadPortrait());
                map.put("name", userInfo.getNickName());
                map.put("totalJoins", totalJoins + ""); // 参与人数
                map.put("isJoined", "1"); // 是否参加
                map.put("planId", planId); // 计划ID
                map.put("inviteCode", userInfo.getInviteCode());
                map.put("shareUrl", planDetails.getShareUrl());
                DialogUtils.showShareDialog(mInstance, map, new DialogParamClickListener() {
                    @Override
                    public void click(int childId, Dialog dialog, Object... obj) {

                        if (ClickUtils.isFastClick()) return;

                        // childId 0 closes the flow without sharing; any other id goes on to
                        // shareToPlatform together with the dialog's extra objects.
                        if (childId == 0) {

                            return;
                        }

                        shareToPlatform(childId, obj);
                    }
                });
            }
        });
        // 参与用户选项卡
        detailsView.tvUserTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;

                showUserTab();
            }
        });
        // 讨论区选项卡
        detailsView.tvDiscussTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick()) return;

                showCommentTab();
            }
        });

        // 加载更多
        detailsView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                // Ignores the gesture while isLoadding is set, so the page number is not raised
                // twice for one request.
                if (isLoadding) return;

                // The page is raised before the request, and loadPublishComments lowers it again
                // if that page comes back empty or fails.
                pageIndex++;

                loadPublishComments();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();

        // Pull-to-refresh stays off for good. Load-more stays off until showCommentTab turns it
        // on.
        detailsView.refreshLayout.setEnableRefresh(false);
        detailsView.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void onMessageEvent(Object msg) {
        super.onMessageEvent(msg);

        if (msg instanceof RefreshHabitSquarePlanCommentEvent) {

            // Going back to page 1 makes the callback replace the list through setNewInstance
            // instead of appending.
            pageIndex = 1;
            loadPublishComments();

        }else if (msg instanceof CircleLikeEvent) {
            CircleLikeEvent event = (CircleLikeEvent) msg;
            // The event id is compared with each loaded comment's getId to find the row to patch.
            String dynamicId = event.getId();

            if (publishCommentAdapter != null && publishCommentAdapter.getData() != null && publishCommentAdapter.getData().size() >= 0) {
                for (int i = 0 ;i < publishCommentAdapter.getData().size(); i++) {
                    if (publishCommentAdapter.getData().get(i).getId().equals(dynamicId)) {

                        // Type 0 adds one like, type 1 removes one with a floor of zero (agreeNum
                        // 0 becomes -1 and is clamped back to 0), and type 2 adds one comment. Any
                        // other type changes nothing, but the row is still redrawn.
                        if (event.getType() == 0) { // 点赞
                            publishCommentAdapter.getData().get(i).setAgreeNum(publishCommentAdapter.getData().get(i).getAgreeNum() + 1);
                        }else if (event.getType() == 1) {// 取消点赞
                            int num = publishCommentAdapter.getData().get(i).getAgreeNum() - 1;
                            if (num < 0){
                                num = 0;
                            }
                            publishCommentAdapter.getData().get(i).setAgreeNum(num);
                        }else if (event.getType() == 2) { // 评论数量
                            publishCommentAdapter.getData().get(i).setCommentNum(publishCommentAdapter.getData().get(i).getCommentNum()  + 1);
                        }

                        // 通知该项发生了变化
                        publishCommentAdapter.notifyItemChanged(i);
                        // Stops at the first matching comment, so only one row is patched per
                        // event.
                        break;
                    }
                }
            }
        }
    }

    /**
     * 加载计划详情
     */
    private void loadPlanDetails() {

        if (TextUtils.isEmpty(planId)) {
            ToastUtils.show("\u7f3a\u5c11\u8ba1\u5212ID");
            return;
        }

        // Every callback path below dismisses the loading indicator again, success or error.
        LoadingUtils.show(mInstance);
        presenter.getHabitPlanDetails(planId, new IGetHabitPlanDetailsView() {
            @Override
            public void getPlanDetails(HabitPlanDetailsBean bean) {
                LoadingUtils.dismiss();

                if (bean == null) return;

                // A code other than 0, or missing data, is treated as failure, and the server's
                // message is shown.
                if (bean.getCode() != 0 || bean.getData() == null) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }

                bindPlanDetails(bean.getData());
            }

            @Override
            public void getPlanDetailsError(int code, String msg) {
                LoadingUtils.dismiss();

                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载参与用户列表
     */
    private void loadJoinedUsers() {
        if (TextUtils.isEmpty(planId)) {
            return;
        }

        LoadingUtils.show(mInstance);
        presenter.getJoinedUsers(planId, new IGetHabitPlanJoinedUserView() {
            @Override
            public void getJoinedUsers(JoinedUserBean bean) {
                LoadingUtils.dismiss();

                if (bean == null) return;

                if (bean.getCode() != 0) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }

                // An empty or missing user list leaves the previous joinedUsers and the tab label
                // as they were.
                if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().isEmpty()) {
                    return;
                }

                // The list is refilled in place rather than replaced, and setupJoinedUserList then
                // either builds the adapter from it or notifies it.
                joinedUsers.clear();
                joinedUsers.addAll(bean.getData().getRows());

                setupJoinedUserList();
            }
            @Override
            public void getJoinedUsersError(int code, String msg) {
                LoadingUtils.dismiss();

                ToastUtils.show(msg);
            }
        });
    }

    /**
     * 加载评论信息
     */
    private void loadPublishComments() {
        // Unlike loadPlanDetails, a missing planId gives no toast here.
        if (TextUtils.isEmpty(planId)) return;

        LoadingUtils.show(mInstance);
        presenter.getPublishCommentList(planId, pageIndex, new IPublishCommentDetailsView() {
            @Override
            public void publishComment(PublishDetailsBean data) {
                LoadingUtils.dismiss();
                // Both the refresh and load-more spinners are stopped whatever the response holds.
                detailsView.refreshLayout.finishRefresh();
                detailsView.refreshLayout.finishLoadMore();
                // Only a page with at least one row updates the discussion tab label with the
                // server total and changes the list.
                if (data != null && data.getData() != null && !data.getData().getRows().isEmpty()) {

                    detailsView.tvDiscussTab.setText("\u8ba8\u8bba(" + data.getData().getTotal() + ")");

                    // Page 1 resets the footer and the no-more-data flag, then replaces the list.
                    // The adapter and its item click, which opens the circle detail for the tapped
                    // comment's id, are created only once.
                    if (pageIndex == 1) {
                        // 刷新-表示第一页数据
                        detailsView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));// 加载数据
                        detailsView.refreshLayout.setNoMoreData(false);

                        if (publishCommentAdapter == null) {
                            publishCommentAdapter = new PublishCommentListAdapter();
                            //设置adapter
                            detailsView.discussListView.setAdapter(publishCommentAdapter);
                            publishCommentAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                                    if (ClickUtils.isFastClick()) return;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", publishCommentAdapter.getData().get(position).getId());
                                    RouterUtils.navigate(mInstance,"0","/activity/circledetail",bundle,"0");
                                }
                            });

                        }
                        publishCommentAdapter.setNewInstance(data.getData().getRows());

                    } else {
                        // 将数据添加到RecyclerView中
                        publishCommentAdapter.addData(data.getData().getRows());
                    }

                    // A page shorter than 15 rows is treated as the last one. For example, 37
                    // comments arrive as 15, 15 and 7, and the third page sets no-more-data and
                    // swaps in the closing footer.
                    if (data.getData().getRows().size() < 15) {

                        // 提示全部加载完毕-如果数据不是15个了，那么也提示全部加载完毕
                        detailsView.refreshLayout.setNoMoreData(true);
                        detailsView.refreshLayout.finishLoadMoreWithNoMoreData();
                        detailsView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                    }

                } else {
                    // An empty page after page 1 marks the end of the list, while an empty first
                    // page leaves the list as it is. Either way the page number is rolled back: a
                    // failed page 4 returns to 3, and an empty page 1 goes to 0 and is clamped to
                    // 1.
                    if (pageIndex != 1) {
                        // 提示全部加载完毕
                        detailsView.refreshLayout.setNoMoreData(true);
                        detailsView.refreshLayout.finishLoadMoreWithNoMoreData();
                        detailsView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance,""));
                    }
                    // pageIndex 不小于1
                    pageIndex--;
                    if (pageIndex < 1) {
                        pageIndex = 1;
                    }
                }

            }

            @Override
            public void publishCommentError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastUtils.show(msg);
                detailsView.refreshLayout.finishRefresh();
                detailsView.refreshLayout.finishLoadMore();

                // pageIndex 不小于1
                pageIndex--;
                if (pageIndex < 1) {
                    pageIndex = 1;
                }
            }
        });
    }

    /**
     * 加载打卡情况
     */
    private void loadCheckInfo() {

        LogUtils.d("TAG","getCheckInfo \u6253\u5361\u4fe1\u606f joinId\uff1a" + joinId);
        // Without a joinId no check-in info is fetched, so the check-in button and stats keep
        // their layout defaults.
        if (TextUtils.isEmpty(joinId)) {
            return;
        }

        LoadingUtils.show(mInstance);
        presenter.getCheckInfo(joinId, new ICheckInfoView() {
            @Override
            public void checkInfo(CheckInDateBean bean) {
                LoadingUtils.dismiss();

                if (bean == null) return;

                if (bean.getCode() != 0) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }

                if (bean.getData() != null) {
                    bindCheckInDate(bean.getData());
                }
            }

            @Override
            public void checkInfoError(int code, String msg) {
                LoadingUtils.dismiss();

                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 打卡
     */
    private void performCheckIn() {
        if (TextUtils.isEmpty(joinId)) return;

        LoadingUtils.show(mInstance);
        presenter.checkIn(joinId, new ICheckInView() {
            @Override
            public void checkIn(CheckInBean bean) {
                LoadingUtils.dismiss();

                if (bean == null) {
                    ToastUtils.show("\u6253\u5361\u5931\u8d25");
                    return;
                }

                // Success needs code 0, data, and flag 1. The publish dialog then opens in editor
                // mode with the new clockInId and empty content, and check-in info is reloaded so
                // the button turns to its checked-in state.
                if (bean.getCode() == 0 && bean.getData() != null && bean.getData().getFlag() == 1) {
                    // 打卡成功，打开写动态的弹框
                    String commentContent = "";
                    Bundle bundle = new Bundle();
                    bundle.putString("planId", planId);
                    bundle.putString("clockInId", bean.getData().getClockInId());
                    bundle.putString("commentContent", commentContent);
                    bundle.putBoolean("isEditor", true);
                    PublishCommentDialog dialog = new PublishCommentDialog();
                    dialog.setArguments(bundle);
                    dialog.show(getSupportFragmentManager(), "PublishCommentDialog");

                    // 重新加载打卡日期
                    loadCheckInfo();
                }else {
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void checkInError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 关注用户
     */
    private void followOrCancelUser(int position,String isFollow) {
        // The position comes from a list click and may no longer match joinedUsers, so an
        // out-of-range position is dropped.
        if (position < 0 || position >= joinedUsers.size()) {
            return;
        }

        LoadingUtils.show(mInstance);
        presenter.followOrCancelUser(joinedUsers.get(position).getStudentId(), isFollow, new IFollowOrCancelView() {
            @Override
            public void followOrCancel(BaseBean bean) {
                LoadingUtils.dismiss();

                if (bean == null) {
                    // A null response shows a follow-failed or unfollow-failed message, chosen by
                    // isFollow.
                    ToastUtils.show("1".equals(isFollow) ? "\u5173\u6ce8\u5931\u8d25" : "\u53d6\u6d88\u5173\u6ce8\u5931\u8d25");
                    return;
                }

                if (bean.getCode() != 0) {
                    ToastUtils.show(bean.getMsg());
                    return;
                }
                // isFollow "1" means follow and anything else means unfollow. The local isFollowed
                // flag is set to match, so the button redraws without reloading the user list.
                if ("1".equals(isFollow)) {
                    // 关注成功
                    ToastUtils.showSuccess("\u5173\u6ce8\u6210\u529f");
                    joinedUsers.get(position).setIsFollowed(1);
                }else {
                    ToastUtils.show("\u5df2\u53d6\u6d88\u5173\u6ce8");
                    joinedUsers.get(position).setIsFollowed(0);
                }

                joinedUserAdapter.notifyDataSetChanged();

            }

            @Override
            public void followOrCancelError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 加载打卡详情
     */
    private void loadCheckInDetails(String clockInId) {

        // clockInId is the id of the tapped calendar entry whose status is 1.
        LoadingUtils.show(mInstance);
        presenter.getCheckInDetails(clockInId, new ICheckInDetailsView() {
            @Override
            public void getCheckInDetails(CheckInDetailsBean bean) {
                LoadingUtils.dismiss();

                // Code 0 opens the read-only success dialog with the fetched check-in content; any
                // other code shows the server message.
                if (bean.getCode() == 0) {
                    showCheckInSuccessDialog(clockInId,bean.getData());
                }else {
                    ToastUtils.show(bean.getMsg());
                }
            }

            @Override
            public void getCheckInDetailsError(int code, String msg) {
                LoadingUtils.dismiss();

                ToastUtils.show(msg);
            }
        });

    }

    /**
     * 显示打卡成功弹窗
     */
    private void showCheckInSuccessDialog(String clockInId,CheckInDetailsBean.DataBean data) {
        if (data == null) {
            return;
        }

        // Content can be absent, and then the dialog receives an empty comment text.
        String commentContent = "";
        if (data.getContent() != null) {
            commentContent = data.getContent().getClockContent();
            data.getContent().getCreateTime();
        }

        // 图片信息
        List<CheckInDetailsBean.DataBean.ImgsBean> imgsBeanList = data.getImgs(); // 打卡图片
        // Image URLs are collected in server order; when there are no images the dialog gets an
        // empty list rather than null.
        ArrayList<String> imgUrlList = new ArrayList<>();
        if (imgsBeanList != null && imgsBeanList.size() > 0) {
            for (int i = 0; i < imgsBeanList.size(); i++) {
                imgUrlList.add(imgsBeanList.get(i).getImgUrl());
            }
        }

        Bundle bundle = new Bundle();
        bundle.putString("planId", planId);
        bundle.putString("clockInId", clockInId);
        bundle.putString("commentContent", commentContent);
        bundle.putString("createTime", data.getClockInTime());
        // isEditor false together with isDetails true opens the dialog for viewing an existing
        // check-in, not for writing a new one.
        bundle.putBoolean("isEditor", false);
        bundle.putBoolean("isDetails", true);
        bundle.putStringArrayList("imgUrlList", imgUrlList);
        PublishCommentSuccessDialog dialog = new PublishCommentSuccessDialog();
        dialog.setArguments(bundle);
        dialog.show(getSupportFragmentManager(), "PublishCommentSuccessDialog");
    }

    /**
     * 绑定打卡数据
     * @param data 打卡数据情况
     */
    private void bindCheckInDate(CheckInDateBean.DataDTO data) {
        if (data == null) {
            return;
        }
        // Stored so the share map can include the consecutive-day count.
        checkInDate = data;

        // With zero days checked in, the stats block is hidden and the not-checked-in text is
        // shown instead.
        if (data.getTotalDaysCheckedIn() == 0) {
            detailsView.layoutChecked.setVisibility(View.GONE);
            detailsView.tvNotCheckIn.setVisibility(View.VISIBLE);
        }else {
            detailsView.layoutChecked.setVisibility(View.VISIBLE);
            detailsView.tvNotCheckIn.setVisibility(View.GONE);
            detailsView.tvTotalCheckIn.setText("\u60a8\u5df2\u7d2f\u8ba1\u6253\u5361" + data.getTotalDaysCheckedIn() + "\u5929\uff0c\u7ee7\u7eed\u52a0\u6cb9\uff01");
            detailsView.tvTotalDays.setText("" + data.getTotalDaysCheckedIn());
            detailsView.tvConsecutiveDays.setText("" + data.getConsecutiveDays());
            detailsView.tvStartDate.setText(data.getStartDate() + "\u5f00\u59cb");
            detailsView.tvRemainingDays.setText("\u5269\u4f59" + data.getRemainingDays() + "\u5929/" + data.getTotalDays() + "\u5929");
            // The progress bar measures days checked against plan length; a 30-day plan with 12
            // check-ins shows 12 of 30.
            detailsView.progressBar.setMax(data.getTotalDays());
            detailsView.progressBar.setProgress(data.getTotalDaysCheckedIn());
        }

        // 当前时间是否大于结束时间，并且没打卡，如果是那么变成完成状态的ui
        Date nowDate = DateUtils.getNow();
        String todayDate = DateUtils.getTodayString();
        // 计划当前时间 是否打过卡
        if (hasCheckedInToday(data.getHabitDevelopJoinClockInList(), todayDate)) {
            detailsView.btnCheckIn.setText("\u5df2\u6253\u5361");
            detailsView.btnCheckIn.setBackgroundResource(R.drawable.bg_habit_plan_joined);
            detailsView.btnCheckIn.setTextColor(ContextCompat.getColor(mInstance, R.color.color_969696));
            detailsView.btnCheckIn.setOnClickListener(null);
        }else {
            // 今天没打过卡，是否过期
            try {
                // A missing or badly formatted end date lands in the catch below, which leaves the
                // button in whatever state it already had.
                Date endDate = DateUtils.parseDate(data.getEndDate(), "yyyy-MM-dd");

                if (DateUtils.isAfterToday(endDate) || DateUtils.isSameDay(endDate, nowDate)) {
                    // 活动还没结束...或者在结束当天...那么返回继续打卡
                    detailsView.btnCheckIn.setText("\u6253\u5361");
                    detailsView.btnCheckIn.setBackgroundResource(R.drawable.bg_habit_plan_join);
                    detailsView.btnCheckIn.setTextColor(Color.WHITE);
                    detailsView.btnCheckIn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastClick()) return;
                            // 进行打卡操作
                            performCheckIn();
                        }
                    });

                }else {
                    // 活动结束了
                    detailsView.btnCheckIn.setText("\u6d3b\u52a8\u7ed3\u675f");
                    // If every day was checked in, a full-attendance message is shown. Otherwise
                    // the text reports missed days as total minus checked; for example, 30 total
                    // and 25 checked gives 5 missed.
                    if (data.getTotalDaysCheckedIn() == data.getTotalDays()) {
                        detailsView.tvTotalCheckIn.setText("\u606d\u559c\u60a8\u5b8c\u6210\u4e86\u6ee1\u52e4\u6253\u5361\uff0c\u7ee7\u7eed\u4fdd\u6301\u54df\uff5e");

                    }else {
                        detailsView.tvTotalCheckIn.setText("\u60a8\u7d2f\u8ba1\u6253\u5361" + data.getTotalDaysCheckedIn() +  "\u5929\uff0c\u7f3a\u5361"+ (data.getTotalDays() - data.getTotalDaysCheckedIn()) +"\u5929\uff0c\u4e0b\u6b21\u518d\u63a5\u518d\u5389\uff01");
                    }

                    detailsView.btnCheckIn.setBackgroundResource(R.drawable.bg_habit_plan_joined);
                    detailsView.btnCheckIn.setTextColor(ContextCompat.getColor(mInstance, R.color.color_969696));

                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The calendar adapter and its click handler are created on the first bind; later binds
        // only swap in the new list through setNewData.
        if (checkInDateAdapter == null) {
            checkInDateAdapter = new CheckInDateAdapter(data.getHabitDevelopJoinClockInList());

            detailsView.checkInDaysView.setAdapter(checkInDateAdapter);
            checkInDateAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                    CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO clockClick = checkInDateAdapter.getData().get(position);

                    // Status 1 loads that day's check-in details and shows them in the success
                    // dialog. Any other status compares the date with today: past dates and future
                    // dates each get their own toast, and today gets nothing, since the main
                    // button handles that case.
                    if (clockClick.getClockInStatus() == 1) {
                        // 已打卡 - 点击日期弹出动态的弹框，显示打卡动态内容
                        Bundle bundle = new Bundle();
                        bundle.putString("planId", planId);
                        bundle.putString("commentContent", "");
                        bundle.putBoolean("isEditor", true);

                        // 加载打卡详情，显示打卡内容
                        loadCheckInDetails(clockClick.getId());
                    }else {
                        // 未打卡 - 点击没打卡的日期，如果是过去的日期，提示不能补卡，如果是以后的日期，提示还不能打卡
                        try {
                            Date nowDate = DateUtils.getNow();
                            DateUtils.getTodayString();
                            Date clockDate = DateUtils.parseDate(clockClick.getClockInDate(), "yyyy-MM-dd");
                            if (!DateUtils.isSameDay(clockDate, nowDate)) {
                                // 传递的时间 不是 当天
                                if (DateUtils.isBeforeToday(clockDate)) {
                                    // 日期已过-不能补卡
                                    ToastUtils.show("\u4e0d\u80fd\u8865\u5361\u54e6\uff01");
                                }else if (DateUtils.isAfterToday(clockDate)) {
                                    // 日期未到-还不能打卡
                                    ToastUtils.show("\u8fd8\u4e0d\u80fd\u6253\u5361\u54e6\uff01");
                                }
                            }
                        } catch (ParseException e) {
                            // A bad calendar date here ends in an unchecked exception, unlike the
                            // end-date parse in the button logic, where the error is only printed.
                            throw new RuntimeException(e);
                        }
                    }
                }
            });
        }else {
            checkInDateAdapter.setNewData(data.getHabitDevelopJoinClockInList());
        }
    }

    /**
     * Returns true only when an entry's date string exactly equals todayDate and its status is 1.
     * Because the comparison is on strings, the list's dates must use the same format that
     * DateUtils.getTodayString produces. A null list or null date gives false.
     */
    public boolean hasCheckedInToday(List<CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO> checkInDates, String todayDate) {
        if (checkInDates == null || todayDate == null) {
            return false;
        }

        for (CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO checkInDate : checkInDates) {
            // 判断是否为当天日期并检查打卡状态
            if (checkInDate.getClockInDate().equals(todayDate) && checkInDate.getClockInStatus() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * 绑定计划详情数据
     */
    private void bindPlanDetails(HabitPlanDetailsBean.DataDTO data) {
        if (data == null) {
            return;
        }

        // Storing the details here is what lets the share button work.
        planDetails = data;

        detailsView.tvTitle.setText(data.getPlanName());

        // An empty cycle shows a dash in place of the number, followed by the day unit.
        if (TextUtils.isEmpty(data.getExecuteCycle())) {
            detailsView.tvCycle.setText("-\u5929");
        }else {
            detailsView.tvCycle.setText(data.getExecuteCycle() + "\u5929");
        }

        if (TextUtils.isEmpty(data.getPlanDesc())) {
            detailsView.tvPlanDesc.setText("");
            detailsView.tvPlanDesc.setVisibility(View.GONE);
        }else {
            detailsView.tvPlanDesc.setVisibility(View.VISIBLE);
            detailsView.tvPlanDesc.setText(data.getPlanDesc());
        }

        // 设置计划内容WebView
        detailsView.webViewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only move events are consumed; taps and other actions still go on to the web
                // content.
                return event.getAction() == MotionEvent.ACTION_MOVE; // 返回 true 表示事件已被消费，父视图不会收到事件
            }
        });
        detailsView.webViewContent.initfte(data.getSchemeContent());

        // The three reward-related fields are copied as they are; getRewardRemark2 is shown in the
        // target text.
        detailsView.tvRewardDesc.setText(data.getReward());
        detailsView.tvRewardRemark.setText(data.getRewardRemark());
        detailsView.tvTargetDesc.setText(data.getRewardRemark2());
    }

    /**
     * 显示讨论区选项卡
     */
    private void showCommentTab() {
        // Highlights the discussion tab, swaps which list is visible, and enables load-more. The
        // first page is fetched only if no comments are held yet, so switching back and forth
        // keeps the pages already loaded.
        detailsView.tvUserTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_625c57));
        detailsView.tvDiscussTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        detailsView.layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_discuss_tab_bg);
        detailsView.joinUserListView.setVisibility(View.GONE);
        detailsView.discussListView.setVisibility(View.VISIBLE);

        detailsView.refreshLayout.setEnableLoadMore(true);

        if (publishCommentAdapter == null || publishCommentAdapter.getData().isEmpty()) {
            pageIndex = 1;
            loadPublishComments();
        }
    }

    /**
     * 显示参与用户选项卡
     */
    private void showUserTab() {
        detailsView.tvUserTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        detailsView.tvDiscussTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_625c57));
        detailsView.layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_join_user_tab_bg);
        detailsView.joinUserListView.setVisibility(View.VISIBLE);
        detailsView.discussListView.setVisibility(View.GONE);

        // Load-more is turned off so that scrolling the user list cannot request more comment
        // pages.
        detailsView.refreshLayout.setEnableLoadMore(false);
    }

    private void setupJoinedUserList() {
        // Built once, on the first non-empty user response, and bound to the shared joinedUsers
        // list. Child clicks are registered for the follow button and the avatar.
        if (joinedUserAdapter == null) {
            joinedUserAdapter = new JoinedUserAdapter(joinedUsers);
            detailsView.joinUserListView.setAdapter(joinedUserAdapter);
            // 关注/取消关注、头像点击
            joinedUserAdapter.addChildClickViewIds(R.id.btn_follow_user,R.id.iv_circle_photo);
            joinedUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // The follow button follows at once when isFollowed is 0. Otherwise it asks
                    // for confirmation first, and only choice 1 in the dialog sends the unfollow.
                    if (view.getId() == R.id.btn_follow_user) {
                        if (position < 0 || position >= joinedUsers.size()) {
                            return;
                        }

                        // 是否关注 0 否 1 是
                        if (joinedUsers.get(position).getIsFollowed() == 0) {
                            // 关注
                            followOrCancelUser(position,"1");
                        }else {
                            // 取消关注
                            DialogUtils.showConfirmDialog(mInstance, "", "\u786e\u5b9a\u4e0d\u518d\u5173\u6ce8\u6b64\u4eba\uff1f", "\u53d6\u6d88", "\u786e\u8ba4", false, new DialogClickListener() {
                                @Override
                                public void click(int t, Dialog dialog) {
                                    if (ClickUtils.isFastClick()) return;

                                    switch (t) {
                                        case 1:// 确定
                                            followOrCancelUser(position,"0");
                                            break;
                                    }

                                }
                            });
                        }

                    }else if (view.getId() == R.id.iv_circle_photo) {
                        // 进入用户主页
                        Bundle bundle = new Bundle();
                        // The avatar opens the user's home page using that user's studentId.
                        bundle.putString("id",joinedUsers.get(position).getStudentId());
                        RouterUtils.navigate(mInstance,"0","/activity/perhomepage",bundle,"0");

                    }
                }
            });
        }else {
            // Later responses have already refilled joinedUsers in place, so a notify is enough to
            // redraw.
            joinedUserAdapter.notifyDataSetChanged();
        }

        // The tab label shows how many users are in the list held locally.
        detailsView.tvUserTab.setText("\u53c2\u4e0e\u7528\u6237(" + joinedUsers.size() + ")");
    }

    /**
     * 分享到平台
     */
    private void shareToPlatform(int childId, Object... obj) {
        if (obj == null || obj.length == 0 && obj[0] == null) {
            return;
        }

        LinearLayout bitmapImage = null;
        if (obj[0] instanceof LinearLayout) {
            bitmapImage = (LinearLayout) obj[0];
        }
        // The shared card view is given a transparent background and turned into a compressed
        // bitmap before any platform is chosen.
        bitmapImage.setBackgroundColor(Color.parseColor("#00000000"));
        Bitmap bitmap =  BitmapUtils.getInstance().compressBitmap(BitmapUtils.getInstance().viewToBitmap(bitmapImage),850);

        // childId 1 to 4 select Wechat, WechatMoments, QQ and QZone. Each first shows a
        // confirmation dialog and shares the bitmap only when choice 1 is picked, and any other id
        // shares nothing.
        switch (childId) {
            case 1:
                DialogUtils.showTipDialog(mInstance, "\u63d0\u793a", "\u5206\u4eab\u5230\u5fae\u4fe1\u65f6\u5c06\u6839\u636e\u60a8\u7684\u9009\u62e9\u6253\u5f00\u5fae\u4fe1\u5b8c\u6210\u5206\u4eab\uff0c\u662f\u5426\u786e\u8ba4\u5206\u4eab", "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            ShareUtils.shareImage(mInstance, Wechat.NAME, bitmap);
                        }
                    }
                });
                break;
            case 2:
                DialogUtils.showTipDialog(mInstance, "\u63d0\u793a", "\u5206\u4eab\u5230\u5fae\u4fe1\u670b\u53cb\u5708\u65f6\u5c06\u6839\u636e\u60a8\u7684\u9009\u62e9\u6253\u5f00\u5fae\u4fe1\u5b8c\u6210\u5206\u4eab\uff0c\u662f\u5426\u786e\u8ba4\u5206\u4eab", "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            ShareUtils.shareImage(mInstance, WechatMoments.NAME, bitmap);
                        }
                    }
                });
                break;
            case 3:
                DialogUtils.showTipDialog(mInstance, "\u63d0\u793a", "\u5206\u4eab\u5230QQ\u65f6\u5c06\u6839\u636e\u60a8\u7684\u9009\u62e9\u6253\u5f00QQ\u5b8c\u6210\u5206\u4eab\uff0c\u662f\u5426\u786e\u8ba4\u5206\u4eab", "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            ShareUtils.shareImage(mInstance, QQ.NAME, bitmap);
                        }
                    }
                });
                break;
            case 4:
                DialogUtils.showTipDialog(mInstance, "\u63d0\u793a", "\u5206\u4eab\u5230QQ\u7a7a\u95f4\u65f6\u5c06\u6839\u636e\u60a8\u7684\u9009\u62e9\u6253\u5f00QQ\u5b8c\u6210\u5206\u4eab\uff0c\u662f\u5426\u786e\u8ba4\u5206\u4eab", "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
                    @Override
                    public void click(int type, Dialog dialog) {
                        if (type == 1) {
                            ShareUtils.shareImage(mInstance, QZone.NAME, bitmap);
                        }
                    }
                });
                break;
        }

    }

    @Override
    protected void onResume() {
        // Reloads check-in info every time the screen resumes, so the button state and stats
        // follow the server's latest data.
        super.onResume();

        // 重新加载打卡日期
        loadCheckInfo();
    }
}
