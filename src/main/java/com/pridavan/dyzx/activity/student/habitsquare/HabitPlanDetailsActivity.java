/*
 * Shows the details screen for one habit plan. initData reads the plan id and related extras, then
 * fires three independent presenter requests: the plan details, the users who joined, and page 1
 * of the discussion posts. Each callback binds its result into the HabitPlanDetailsView. Two tabs
 * switch between the joined-user list and the discussion list, and only the discussion tab enables
 * load-more paging through commentPage. Follow and unfollow update rows in joinedUsers in place,
 * while joining posts a JoinPlanEvent, opens the joined-plan screen and closes this one.
 * CircleLikeEvent messages keep the like and comment counts of loaded posts in step.
 */
package com.pridavan.dyzx.activity.student.habitsquare;

import android.annotation.SuppressLint;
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
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.pridavan.dyzx.adapter.habithquare.JoinedUserAdapter;
import com.pridavan.dyzx.adapter.habithquare.PublishCommentListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.habitsquare.HabitPlanDetailsBean;
import com.pridavan.dyzx.bean.habitsquare.JoinPlanBean;
import com.pridavan.dyzx.bean.habitsquare.JoinedUserBean;
import com.pridavan.dyzx.bean.habitsquare.PublishDetailsBean;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.JoinPlanEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogParamClickListener;
import com.pridavan.dyzx.interfaces.habitsquare.IFollowOrCancelView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanJoinedUserView;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentDetailsView;
import com.pridavan.dyzx.presenter.HabitSquarePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.BitmapUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ShareHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.habithquare.HabitPlanDetailsView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * Reached through this router path. The caller passes planId, joinId, type, position and
 * totalJoins in the extras bundle that initData reads.
 */
@Route(path = "/activity/habitsquareplandetails")
public class HabitPlanDetailsActivity extends BaseActivity {

    /**
     * Created in getLayoutView. Every other method reaches the screen's widgets through it, so it
     * must exist before they run.
     */
    private HabitPlanDetailsView planView;
    private HabitSquarePresenter presenter;
    private JoinedUserAdapter joinedUserAdapter;
    /**
     * Created lazily the first time page 1 of comments comes back with rows. It stays null if none
     * ever arrive, which onMessageEvent and showDiscussTab both check.
     */
    private PublishCommentListAdapter commentAdapter;

    /**
     * When empty, no request is made for it: loadPlanDetails and joinPlan2 show a missing-id
     * toast, and the other loads return silently.
     */
    private String planId;
    private String joinId;
    /**
     * type and position are not used on this screen; they are only forwarded into the joined-plan
     * bundle and the JoinPlanEvent.
     */
    private int type = 1;
    private int position = 0;
    /**
     * Forwarded to the joined-plan screen and shown as the participant count in the share card
     * data.
     */
    private int totalJoins = 0;
    /**
     * A 1-based page of comments. It is increased before a load-more request and stepped back when
     * a request fails or returns no rows.
     */
    private int commentPage = 1;

    /**
     * Set only when bindPlanDetails receives non-null data; the share button does nothing until
     * then.
     */
    private HabitPlanDetailsBean.DataDTO planDetails;

    /**
     * The joined-user adapter is built from this list, and later changes are followed by
     * notifyDataSetChanged, so click positions are used directly as indexes into it.
     */
    private List<JoinedUserBean.DataDTO.RowsDTO> joinedUsers = new ArrayList<>();

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        planView = new HabitPlanDetailsView(mInstance);
        return planView;
    }

    /**
     * Keeps the discussion list in step with actions taken elsewhere. It finds the loaded post
     * whose id matches the event and adjusts it by event type: 0 adds a like, 1 removes one, and 2
     * adds a comment. It then redraws only that row.
     */
    @Override
    public void onMessageEvent(Object message) {
        super.onMessageEvent(message);
        if (message instanceof CircleLikeEvent) {
            CircleLikeEvent event = (CircleLikeEvent) message;
            String id = event.getId();
            if (commentAdapter == null || commentAdapter.getData() == null || commentAdapter.getData().size() < 0) return;
            for (int i = 0; i < commentAdapter.getData().size(); i++) {
                if (commentAdapter.getData().get(i).getId().equals(id)) {
                    if (event.getType() == 0) { // 点赞
                        commentAdapter.getData().get(i).setAgreeNum(commentAdapter.getData().get(i).getAgreeNum() + 1);
                    } else if (event.getType() == 1) { // 取消点赞
                        int n = commentAdapter.getData().get(i).getAgreeNum() - 1;
                        // Clamped so a repeated or late unlike never shows a negative count; for
                        // example, 0 - 1 gives 0.
                        if (n < 0) n = 0;
                        commentAdapter.getData().get(i).setAgreeNum(n);
                    } else if (event.getType() == 2) { // 评论 - 增加评论数量
                        commentAdapter.getData().get(i).setCommentNum(commentAdapter.getData().get(i).getCommentNum() + 1);
                    }
                    commentAdapter.notifyItemChanged(i);
                    // Only the first post with a matching id is changed.
                    break;
                }
            }
        }
    }

    /**
     * Missing keys fall back to defaults (type 1, position 0, totalJoins 0, empty ids). With no
     * bundle at all the field values stay, so planId is null and the loads below stop at their
     * empty check.
     */
    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            planId = bundle.getString("planId", "");
            joinId = bundle.getString("joinId", "");
            type = bundle.getInt("type", 1);
            position = bundle.getInt("position", 0);
            totalJoins = bundle.getInt("totalJoins", 0);
        }
        // The presenter must exist before the three loads below, since each of them calls it.
        presenter = new HabitSquarePresenter(mInstance);
        LogUtils.log("TAG", "getCheckInfo 打卡信息 joinId：" + joinId);
        // The three requests run independently, and each shows and dismisses the loading indicator
        // itself. Comments for page 1 are fetched here too, so the discussion tab's count and list
        // are filled before the tab is opened.
        loadPlanDetails();
        loadJoinedUsers();
        loadComments();
    }

    /**
     * Fills the header from a successful details response and keeps the data for sharing. A null
     * argument leaves both the screen and planDetails untouched.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindPlanDetails(HabitPlanDetailsBean.DataDTO data) {
        if (data == null) return;
        planDetails = data;
        planView.tvTitle.setText(data.getPlanName());
        // An empty cycle shows a dash placeholder; otherwise a value such as "21" is shown as
        // "21天".
        if (TextUtils.isEmpty(data.getExecuteCycle())) {
            planView.tvCycle.setText("-天");
        } else {
            planView.tvCycle.setText(data.getExecuteCycle() + "天");
        }

        // The description view is hidden when the text is empty, so it takes no space in the
        // layout.
        if (TextUtils.isEmpty(data.getPlanDesc())) {
            planView.tvPlanDesc.setText("");
            planView.tvPlanDesc.setVisibility(View.GONE);
        } else {
            planView.tvPlanDesc.setVisibility(View.VISIBLE);
            planView.tvPlanDesc.setText(data.getPlanDesc());
        }

        // Move events are consumed so the embedded page cannot be dragged. Down, up and every
        // other action return false and still reach it.
        planView.webViewContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    return true;
                }
                return false;
            }
        });
        planView.webViewContent.initfte(data.getSchemeContent());
        planView.tvRewardDesc.setText(data.getReward());
        planView.tvRewardRemark.setText(data.getRewardRemark());
        planView.tvTargetDesc.setText(data.getRewardRemark2());
    }

    /**
     * Code 0 with data binds the plan; any other response code shows the server message. A
     * transport error shows its own message, and a null response only dismisses the indicator.
     */
    private void loadPlanDetails() {
        if (TextUtils.isEmpty(planId)) {
            ToastHelper.showToast("缺少计划ID");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        presenter.getHabitPlanDetails(planId, new IGetHabitPlanDetailsView() {
            @Override
            public void getPlanDetails(HabitPlanDetailsBean bean) {
                // Dismissed first on every path, including a null bean, so the indicator never
                // stays up.
                LoadingUtils.dismissLoading();
                if (bean == null) return;
                if (bean.getCode() == 0 && bean.getData() != null) {
                    bindPlanDetails(bean.getData());
                } else {
                    ToastHelper.showToast(bean.getMsg());
                }
            }

            @Override
            public void getPlanDetailsError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Success with at least one row replaces the whole list and redraws it. An empty or missing
     * row list keeps whatever was shown before and leaves the tab count unchanged.
     */
    private void loadJoinedUsers() {
        if (TextUtils.isEmpty(planId)) return;
        LoadingUtils.showLoading(mInstance);
        presenter.getJoinedUsers(planId, new IGetHabitPlanJoinedUserView() {
            @Override
            public void getJoinedUsers(JoinedUserBean bean) {
                LoadingUtils.dismissLoading();
                if (bean == null) return;
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && bean.getData().getRows() != null && !bean.getData().getRows().isEmpty()) {
                        // Cleared before refilling, so a second load replaces the rows instead of
                        // appending duplicates.
                        joinedUsers.clear();
                        joinedUsers.addAll(bean.getData().getRows());
                        showJoinedUsers();
                    }
                } else {
                    ToastHelper.showToast(bean.getMsg());
                }
            }

            @Override
            public void getJoinedUsersError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Creates the adapter and its follow-button handler once, on the first non-empty result; later
     * calls only redraw. The tab label is updated either way with the row count, so 3 rows gives
     * "参与用户(3)".
     */
    private void showJoinedUsers() {
        if (joinedUserAdapter == null) {
            joinedUserAdapter = new JoinedUserAdapter(joinedUsers);
            planView.joinUserListView.setAdapter(joinedUserAdapter);
            joinedUserAdapter.addChildClickViewIds(R.id.btn_follow_user);
            joinedUserAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                    if (view.getId() == R.id.btn_follow_user) { // 关注、取消关注
                        // The position comes from the adapter and is used to index joinedUsers, so
                        // an out-of-range value is ignored.
                        if (i < 0 || i >= joinedUsers.size()) return;
                        // An isFollowed value of 0 follows straight away. Any other value asks for
                        // confirmation first and unfollows only when the confirm button (index 1)
                        // is pressed.
                        if (joinedUsers.get(i).getIsFollowed() == 0) {
                            followUser(i, "1"); // 关注
                        } else {
                            DialogUtils.showConfirmDialog(mInstance, "", "确定不再关注此人？", "取消", "确认", false, new DialogClickListener() {
                                @Override
                                public void click(int index, Dialog dialog) {
                                    // Repeated quick taps on the dialog are dropped, so only one
                                    // unfollow request is sent.
                                    if (ActivityStack.isFastClick())
                                        return;
                                    if (index == 1) {
                                        followUser(i, "0"); // 取消关注
                                    }
                                }
                            });
                        }
                    }
                }
            });
        } else {
            joinedUserAdapter.notifyDataSetChanged();
        }
        planView.tvUserTab.setText("参与用户(" + joinedUsers.size() + ")");
    }

    /**
     * 加入计划
     */
    private void joinPlan2(String planId) {
        // This checks the parameter, which shadows the field; the click listener passes the field
        // in.
        if (TextUtils.isEmpty(planId)) {
            ToastHelper.showToast("缺少计划ID");
            return;
        }
        LoadingUtils.showLoading(mInstance);
        presenter.joinPlan(planId, new IJoinPlanView() {
            @Override
            public void joinPlan(JoinPlanBean bean) {
                LoadingUtils.dismissLoading();
                if (bean == null) {
                    ToastHelper.showToast("加入失败");
                    return;
                }

                // Success needs both code 0 and a non-empty joinId. A code-0 response without a
                // joinId shows the server message and stays on this screen.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getJoinId())) {
                        ToastHelper.showToast("加入成功");
                        // The same extras this screen received are forwarded to the joined-plan
                        // screen, with the new joinId added.
                        Bundle bundle = new Bundle();
                        bundle.putString("planId", planId);
                        bundle.putString("joinId", bean.getData().getJoinId());
                        bundle.putInt("type", type);
                        bundle.putInt("position", position);
                        bundle.putInt("totalJoins", totalJoins);
                        RouteNavigator.navigate(mInstance, "0", "/activity/habitsquareplanjoineddetails", bundle, "1");

                        // Posted with the new joinId, the planId and the incoming type and
                        // position unchanged.
                        JoinPlanEvent joinPlanEvent = new JoinPlanEvent();
                        joinPlanEvent.setJoinId(bean.getData().getJoinId());
                        joinPlanEvent.setPlanId(planId);
                        joinPlanEvent.setType(type);
                        joinPlanEvent.setPosition(position);
                        EventBus.getDefault().post(joinPlanEvent);

                        // Closes this screen after navigating, so it is not left on the stack
                        // behind the joined-plan screen.
                        finish();
                    } else {
                        ToastHelper.showToast(bean.getMsg());
                    }
                } else {
                    ToastHelper.showToast(bean.getMsg());
                }
            }

            @Override
            public void joinPlanError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * isFollow is "1" to follow and "0" to unfollow. On code 0 the row's isFollowed is flipped
     * locally to match, instead of reloading the list.
     */
    private void followUser(int pos, String isFollow) {
        // Checked again because the request is keyed by the row's studentId, and an index outside
        // the list would throw.
        if (pos < 0 || pos >= joinedUsers.size()) return;
        LoadingUtils.showLoading(mInstance);
        presenter.followOrCancelUser(joinedUsers.get(pos).getStudentId(), isFollow, new IFollowOrCancelView() {
            @Override
            public void followOrCancel(BaseBean bean) {
                LoadingUtils.dismissLoading();

                if (bean == null) {
                    // The failure text is chosen by isFollow, so a null response names the action
                    // that failed.
                    ToastHelper.showToast("1".equals(isFollow) ? "关注失败" : "取消关注失败");
                    return;
                }

                if (bean.getCode() == 0) {
                    if ("1".equals(isFollow)) {
                        ToastHelper.showSuccessToast("关注成功");
                        joinedUsers.get(pos).setIsFollowed(1);
                    } else {
                        ToastHelper.showToast("已取消关注");
                        joinedUsers.get(pos).setIsFollowed(0);
                    }
                    // The adapter is non-null here, because followUser is only reached from its
                    // own child-click handler.
                    joinedUserAdapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showToast(bean.getMsg());
                }
            }

            @Override
            public void followOrCancelError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Highlights the user tab, swaps the tab background and shows only the user list. Load-more is
     * switched off because the user list arrives in a single request.
     */
    private void showJoinUserTab() {
        planView.tvUserTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        planView.tvDiscussTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_625c57));
        planView.layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_join_user_tab_bg);
        planView.joinUserListView.setVisibility(View.VISIBLE);
        planView.discussListView.setVisibility(View.GONE);
        planView.refreshLayout.setEnableLoadMore(false);
    }

    /**
     * Highlights the discussion tab, shows only the post list and enables load-more paging.
     */
    private void showDiscussTab() {
        planView.tvUserTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_625c57));
        planView.tvDiscussTab.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
        planView.layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_discuss_tab_bg);
        planView.joinUserListView.setVisibility(View.GONE);
        planView.discussListView.setVisibility(View.VISIBLE);
        planView.refreshLayout.setEnableLoadMore(true);
        // Restarts at page 1 only when no post has been loaded yet, for example when the first
        // request failed or returned no rows. Otherwise switching tabs keeps the pages already
        // loaded.
        if (commentAdapter == null || commentAdapter.getData().isEmpty()) {
            commentPage = 1;
            loadComments();
        }
    }

    /**
     * Fetches page commentPage; page 1 replaces the list and later pages are appended. A page
     * counts as full at 15 rows, so a shorter page ends paging. For a total of 40, pages 1 and 2
     * bring 15 each, and page 3 brings 10 and stops load-more.
     */
    private void loadComments() {
        if (TextUtils.isEmpty(planId)) return;
        LoadingUtils.showLoading(mInstance);
        presenter.getPublishCommentList(planId, commentPage, new IPublishCommentDetailsView() {
            @Override
            public void publishComment(PublishDetailsBean bean) {
                LoadingUtils.dismissLoading();
                // Both are finished on every response, since either kind of pending request may
                // have started this load.
                planView.refreshLayout.finishRefresh();
                planView.refreshLayout.finishLoadMore();

                if (bean != null && bean.getData() != null && !bean.getData().getRows().isEmpty()) {

                    // The tab shows the server's total rather than the number loaded, so "讨论(40)"
                    // can appear while only 15 rows are listed.
                    planView.tvDiscussTab.setText("讨论(" + bean.getData().getTotal() + ")");

                    if (commentPage == 1) {
                        // Page 1 puts back the classic footer and clears the no-more-data state,
                        // undoing the end state left by an earlier load.
                        planView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        planView.refreshLayout.setNoMoreData(false);
                        if (commentAdapter == null) {
                            commentAdapter = new PublishCommentListAdapter();
                            planView.discussListView.setAdapter(commentAdapter);
                            commentAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                                    if (ActivityStack.isFastClick()) return;
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", commentAdapter.getData().get(i).getId());
                                    RouteNavigator.navigate(mInstance, "0", "/activity/circledetail", bundle, "0");
                                }
                            });
                        }
                        commentAdapter.setNewInstance(bean.getData().getRows());
                    } else {
                        commentAdapter.addData(bean.getData().getRows());
                    }
                    // A short page means the server has nothing more. The footer is swapped for
                    // HomeFooterView and load-more reports no more data.
                    if (bean.getData().getRows().size() < 15) {
                        planView.refreshLayout.setNoMoreData(true);
                        planView.refreshLayout.finishLoadMoreWithNoMoreData();
                        planView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } else {
                    // An empty page 1 marks the end of the data. An empty later page only steps
                    // commentPage back, so the next pull asks for the same page again.
                    if (commentPage == 1) {
                        planView.refreshLayout.setNoMoreData(true);
                        planView.refreshLayout.finishLoadMoreWithNoMoreData();
                        planView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                    commentPage--;
                    // Keeps the page at least 1; an empty page 1 goes from 1 to 0 and back to 1.
                    if (commentPage < 1) commentPage = 1;
                }
            }

            @Override
            public void publishCommentError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showToast(msg);
                planView.refreshLayout.finishRefresh();
                planView.refreshLayout.finishLoadMore();
                // Stepped back so that a retry requests the page that failed rather than skipping
                // it.
                commentPage--;
                if (commentPage < 1) commentPage = 1;
            }
        });
    }

    /**
     * 展示分享弹窗
     */
    private void shareTo(int shareType, Object... objects) {
        if (objects == null) return;
        if (objects.length == 0 && objects[0] == null) return;
        LinearLayout bitmapMapView = null;
        if (objects[0] instanceof LinearLayout) {
            bitmapMapView = (LinearLayout) objects[0];
        }
        // Set to transparent before capture, so the layout's own background color is not drawn
        // into the image.
        bitmapMapView.setBackgroundColor(Color.TRANSPARENT);
        Bitmap captured = BitmapUtils.getInstance().captureView(bitmapMapView);
        // Final so each confirmation callback below can share this same bitmap.
        final Bitmap bitmap = BitmapUtils.getInstance().compressBitmapToSize(captured, 850);

        switch (shareType) {
            case 1: // 分享到微信
                DialogUtils.showTipDialog(mInstance, "提示", "分享到微信时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        // Only the confirm button (index 1) shares; cancel just closes the dialog.
                        // The same rule applies to every channel below.
                        if (index == 1) {
                            ShareHelper.shareImage(mInstance, Wechat.NAME, bitmap);
                        }
                    }
                });
                break;
            case 2: // 分享到微信朋友圈
                DialogUtils.showTipDialog(mInstance, "提示", "分享到微信朋友圈时将根据您的选择打开微信完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            ShareHelper.shareImage(mInstance, WechatMoments.NAME, bitmap);
                        }
                    }
                });
                break;
            case 3: // 分享到QQ
                DialogUtils.showTipDialog(mInstance, "提示", "分享到QQ时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            ShareHelper.shareImage(mInstance, QQ.NAME, bitmap);
                        }
                    }
                });
                break;
            case 4: // 分享到QQ空间
                DialogUtils.showTipDialog(mInstance, "提示", "分享到QQ空间时将根据您的选择打开QQ完成分享，是否确认分享", "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int index, Dialog dialog) {
                        if (index == 1) {
                            ShareHelper.shareImage(mInstance, QZone.NAME, bitmap);
                        }
                    }
                });
                break;
        }
    }

    /**
     * Refresh and load-more both start disabled; only showDiscussTab turns load-more on.
     */
    @Override
    public void initView() {
        removeTopView();
        planView.refreshLayout.setEnableRefresh(false);
        planView.refreshLayout.setEnableLoadMore(false);
    }

    @Override
    public void initListeners() {

        planView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // Each listener in this method drops repeated quick taps before acting.
                if (ActivityStack.isFastClick()) return;
                finish();
            }
        });

        planView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick()) return;
                // Sharing waits until the details have loaded. The map mixes the plan's name,
                // description and share link with the current user's avatar, nickname and invite
                // code. isJoined is always "0" here.
                if (planDetails == null) return;
                Map<String, String> shareInfoMap = new HashMap<>();
                shareInfoMap.put("title", planDetails.getPlanName());
                shareInfoMap.put("content", planDetails.getPlanDesc());
                shareInfoMap.put("photo", userInfo.getHeadPortrait()); // 头像
                shareInfoMap.put("name", userInfo.getNickName());   // 用户名
                shareInfoMap.put("totalJoins", totalJoins + ""); // 参与人数
                shareInfoMap.put("isJoined", "0"); // 是否参与
                shareInfoMap.put("planId", planId);
                shareInfoMap.put("inviteCode", userInfo.getInviteCode());
                shareInfoMap.put("shareUrl", planDetails.getShareUrl());
                DialogUtils.showShareDialog(mInstance, shareInfoMap,
                        new DialogParamClickListener() {
                            @Override
                            public void click(int index, Dialog dialog, Object... objects) {
                                if (ActivityStack.isFastClick())
                                    return;
                                // Index 0 is cancel and does nothing. Any other index is passed on
                                // as the share channel, matching the cases in shareTo.
                                if (index == 0) { // 取消分享

                                } else { // 点击分享
                                    shareTo(index, objects);
                                }
                            }
                        });
            }
        });

        planView.tvUserTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick())
                    return;
                showJoinUserTab();
            }
        });

        planView.tvDiscussTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick())
                    return;
                showDiscussTab();
            }
        });

        planView.btnJoinNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isFastClick())
                    return;
                // 立即参与
                joinPlan2(planId);
            }
        });

        planView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // A load-more that arrives while isLoadding is set is ignored, so commentPage is
                // not advanced past a page that has not been answered yet.
                if (isLoadding) return;
                commentPage++;
                loadComments();
            }
        });
    }
}
