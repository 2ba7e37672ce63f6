/*
 * Shows a paged feed of family footprint entries and lets the user comment on them, share them,
 * preview their images and delete their own comments through a long-press overlay. getLayoutView
 * builds the view and wires the presenter to this activity, initData installs the adapter and
 * requests both the unread-message count and the first page, and the presenter answers through the
 * rsp*, sendComment and delComment callbacks. pageNum is shared by the refresh and load-more
 * listeners and rspListData, which uses it to choose between replacing and appending rows. A
 * comment long press records the entry and comment positions, the nested adapter and the comment
 * bean. The next touch-down seen by dispatchTouchEvent either deletes that comment, if it falls
 * inside the overlay, or just hides the overlay. delComment then uses the recorded positions to
 * remove the comment locally.
 */
package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.familyfar.FamGroFpFrgListAdapter;
import com.pridavan.dyzx.adapter.student.familyfar.FamilayTrackCommentAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.bean.student.FamilyTrackNewMsgCountBean;
import com.pridavan.dyzx.event.student.FamTrackCommMsgStateEvent;
import com.pridavan.dyzx.event.student.FamTrackListEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamilyTrackListView;
import com.pridavan.dyzx.presenter.FamilyTrackrListPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.FamilyTrackView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 家庭足迹
 **/

@Route(path = "/activity/familytrack")
public class FamilyTrackActivity extends BaseActivity implements IFamilyTrackListView {

    private FamilyTrackView trackView;
    private FamilyTrackrListPresenter presenter;
    private FamGroFpFrgListAdapter groupAdapter;
    /**
     * One-based page index sent with each list request. Page 1 replaces the list and higher pages
     * append to it; rspListError steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private FamilayTrackCommentAdapter commentAdapter = null;
    /**
     * Index in groupAdapter of the entry last acted on, set by the comment icon click and by a
     * comment long press; delComment reads it to find the entry.
     */
    private int rowPosition = 0;
    /**
     * Index of the long-pressed comment inside its entry's comment list, used to remove it locally
     * once the server confirms the deletion.
     */
    private int commentPosition = 0;
    /**
     * Comment row currently tinted as selected, kept so a later selection or the overlay dismissal
     * can clear its background.
     */
    private View commentItemView = null;
    private Vibrator vibrator;
    private Dialog dialog;
    /**
     * Comment whose id is sent when the delete overlay is tapped; it is set on each qualifying
     * long press.
     */
    private FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean commentContentBean;

    @Override
    public View getLayoutView() {
        // The presenter is bound to this activity before any request is made, so its responses
        // arrive at the IFamilyTrackListView callbacks below.
        trackView = new FamilyTrackView(mInstance);
        presenter = new FamilyTrackrListPresenter(mInstance);
        presenter.setView(this);
        return trackView;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initView() {
        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.titleText.setText("家庭足迹");
        //初始化用于长按的震动
        vibrator = (Vibrator) mInstance.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void initData() {
        // The adapter must exist before the first request, because rspListData writes rows into
        // it; initListeners also registers callbacks on groupAdapter and depends on this having
        // run first.
        initAdapter();
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        // The two requests are independent: the unread count fills the top banner and the list
        // fills the RecyclerView.
        loadNewMsgCount();
        loadTrackList();
    }

    /**
     * 获取未读消息
     */
    private void loadNewMsgCount() {
        // Without user info the request still goes out, with an empty familyId.
        String familyId = "";
        if (null != userInfo) {
            familyId = userInfo.getFamilyId();
        }
        if (null != presenter) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("familyId", familyId);
            presenter.getNewMsgCount(map);
        }
    }

    /**
     * 请求家庭成长列表数据
     */
    private void loadTrackList() {
        String familyId = "";
        if (null != userInfo) {
            familyId = userInfo.getFamilyId();
        }
        if (null != presenter) {
            // The loading indicator shown here is dismissed by rspListData on success or by
            // rspListError on failure.
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            // The page size 15 must match the "< 15" check in rspListData, which treats a shorter
            // page as the last one.
            map.put("pageSize", 15);
            map.put("familyId", familyId);
            presenter.getTrackListData(map);
        }
    }

    /**
     * 发表评论
     */
    final void submitComment(FamilyTrackListBean.DataBean.RowsBean bean, String content) {
        // Sends a comment on the given entry, using its id as the footprint id, its bizId as the
        // course schedule id and its bizType as the schedule type. The outcome comes back through
        // sendComment.
        LoadingUtils.showLoading(mInstance);
        if (null != presenter) {
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            map.put("footprintId", bean.getId());
            map.put("courseScheduleId", bean.getBizId());
            map.put("scheduleType", bean.getBizType());
            map.put("commentContent", content);
            presenter.sendComment(map);
        }
    }

    @Override
    public void rspError(int code, String message) {
        // Only the loading indicator is hidden; the list and the banner are left as they were.
        LoadingUtils.dismissLoading();
    }

    @Override
    public void rspListData(FamilyTrackListBean bean) {
        LoadingUtils.dismissLoading();
        // Both the refresh and the load-more animations are ended, whichever of them started the
        // request.
        trackView.refreshLayout.finishRefresh();
        trackView.refreshLayout.finishLoadMore();
        // On a first-page response the no-more-data flag is cleared and the normal footer is
        // restored, so load-more works again after an earlier last page.
        if (pageNum == 1) {
            trackView.refreshLayout.setNoMoreData(false);
            trackView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
        }
        // Response codes 200 and 0 are both treated as success here and in the other callbacks.
        if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
            if (null != bean.getData() && null != bean.getData().getRows() &&
                    bean.getData().getRows().size() > 0) {
                showListLay(trackView.recyclerView, trackView.baseNoDataView);
                if (pageNum == 1) {
                    // Page 1 replaces the adapter contents, while later pages are appended below
                    // the rows already shown.
                    groupAdapter.setNewInstance(bean.getData().getRows());
                } else {
                    groupAdapter.addData(bean.getData().getRows());
                }
                // A short page ends paging. For example, 15 rows on page 2 keeps load-more
                // enabled, while 9 rows marks no more data and swaps in HomeFooterView.
                if (bean.getData().getRows().size() < 15) {//没有更多数据了
                    trackView.refreshLayout.setNoMoreData(true);
                    trackView.refreshLayout.finishLoadMoreWithNoMoreData();
                    trackView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            } else {
                // An empty first page shows the no-data layout with the server message; an empty
                // later page only marks the end of the list.
                if (pageNum == 1) {
                    showNoDataLay(trackView.recyclerView, trackView.baseNoDataView, bean.getMsg(), 1);
                } else {//没有更多数据了
                    trackView.refreshLayout.setNoMoreData(true);
                    trackView.refreshLayout.finishLoadMoreWithNoMoreData();
                    trackView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                }
            }
        } else {
            // On a failure code the first page falls back to the no-data layout, while a later
            // page keeps its rows and only shows the message as a toast.
            if (pageNum == 1) {
                showNoDataLay(trackView.recyclerView, trackView.baseNoDataView, bean.getMsg(), 1);
            } else {
                ToastHelper.showTipToast(bean.getMsg());
            }
        }
    }

    @Override
    public void rspListError(int code, String message) {
        LoadingUtils.dismissLoading();
        if (pageNum > 1) {
            // Undoes the increment made by onLoadMore so that the next pull retries the same page.
            // For example, a failed request for page 3 leaves pageNum at 2, and the next load-more
            // asks for page 3 again.
            pageNum--;
        }
        ToastHelper.showTipToast(message);
        trackView.refreshLayout.finishRefresh();
        trackView.refreshLayout.finishLoadMore();
        setLoadShow("接口请求失败，请检查网络", 0);
    }

    @Override
    public void rspNewMsgCount(FamilyTrackNewMsgCountBean bean) {
        if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
            // The banner is shown only for a positive unread count. The count is formatted into
            // the string resource, and the user's own head portrait is loaded with R.mipmap.people
            // as the placeholder.
            if (bean.getData().getUnread() > 0) {
                trackView.topmsgItemLay.setVisibility(View.VISIBLE);
                trackView.msgTv.setText(String.format(getString(R.string.family_track_msg_count),
                        "" + bean.getData().getUnread()));
                String headPortrait = "";
                if (null != userInfo) {
                    headPortrait = userInfo.getHeadPortrait();
                }
                GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, headPortrait, trackView.headImg, R.mipmap.people);
            } else {
                trackView.topmsgItemLay.setVisibility(View.GONE);
            }
        } else {
            trackView.topmsgItemLay.setVisibility(View.GONE);
        }
    }

    @Override
    public void delComment(BaseBean bean) {
        LoadingUtils.dismissLoading();
        if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
            ToastHelper.showTipToast("删除成功~");
            // The entry is looked up with the rowPosition recorded at long-press time, and the
            // comment with the recorded commentPosition.
            FamilyTrackListBean.DataBean.RowsBean rowsBean = groupAdapter.getData().get(rowPosition);
            if (null != rowsBean) {
                List<FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean> commentList = rowsBean.getCommentContentList();
                if (null != commentList && commentList.size() > 0) {
                    // The comment is removed by the same index from the entry's comment list and
                    // from the nested adapter's data before the nested list is redrawn.
                    commentList.remove(commentPosition);
                    commentAdapter.getData().remove(commentPosition);
                    if (null != commentAdapter) {
                        commentAdapter.notifyDataSetChanged();
                    }
                    // The entry's row view is fetched so its dashed line can be readjusted;
                    // updateCommentLayout runs only once the entry has no comments left.
                    View itemView = groupAdapter.getViewByPosition(rowPosition, R.id.family_growth_gt_fp_item_view);
                    if (null != itemView) {
                        groupAdapter.adjustDashedLine(itemView);
                    }
                    if (commentList.size() <= 0) {
                        groupAdapter.updateCommentLayout(itemView, commentList);
                    }
                }
            }
        } else {
            ToastHelper.showTipToast("删除失败~");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the comment dialog still tracked from the last comment click and drops the
        // reference along with the activity.
        if (null != dialog) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void sendComment(BaseBean bean) {
        if (null != bean && (bean.getCode() == 200 || bean.getCode() == 0)) {
            ToastHelper.showTipToast("评论成功~");
            // On success this posts FamTrackListEvent, which onMessageEvent handles by reloading
            // page 1 so the new comment shows up.
            EventBus.getDefault().post(new FamTrackListEvent(true));
        } else {
            ToastHelper.showTipToast("评论失败~");
        }
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        groupAdapter = new FamGroFpFrgListAdapter();
        trackView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        // With no item animator, row updates such as notifyDataSetChanged redraw without change
        // animations.
        trackView.recyclerView.setItemAnimator(null);
        trackView.recyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof FamTrackListEvent) {//刷新列表，用于发表评论后刷新列表
            // A posted list event always restarts paging from the first page.
            pageNum = 1;
            loadTrackList();
        }
        // FamTrackCommMsgStateEvent only refreshes the unread banner and leaves the list alone.
        if (event instanceof FamTrackCommMsgStateEvent) {
            //请求状态未读消息
            loadNewMsgCount();
        }
    }

    @Override
    public void initListeners() {
        trackView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and posts FamTrackCommMsgStateEvent, the event
                // that onMessageEvent answers by reloading the unread count.
                pageNum = 1;
                loadTrackList();
                EventBus.getDefault().post(new FamTrackCommMsgStateEvent(true));//请求状态未读消息
            }
        });
        trackView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is made; rspListError moves it back if
                // the request fails.
                pageNum++;
                loadTrackList();
            }
        });
        // Only these two child views of each entry row report clicks to the listener below.
        groupAdapter.addChildClickViewIds(R.id.family_track_share_iv, R.id.family_track_comment_iv);
        groupAdapter.setOnItemChildClickListener((adapter, view, position)->{
            FamilyTrackListBean.DataBean.RowsBean item = (FamilyTrackListBean.DataBean.RowsBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            int rsId = view.getId();
            if (rsId == R.id.family_track_comment_iv) {//评论
                // The dialog reference is kept so that onDestroy can dismiss it; the listener
                // receives this activity and the clicked entry.
                rowPosition = position;
                dialog = DialogUtils.showCommentDialog(mInstance, new FamilyTrackRemarkListener(FamilyTrackActivity.this, item));
            } else if (rsId == R.id.family_track_share_iv) {//分享
                // Sharing passes the entry's id, biz type and student id to the share page.
                // Tapping the add-image tile below opens the same route with the same keys.
                bundle.putString("footprintId", item.getId());
                bundle.putString("scheduleType", item.getBizType());
                bundle.putString("studentId", item.getStudentId());
                RouteNavigator.navigate(mInstance, "0", "/activity/familytrackshare",
                        bundle, "1");
            }
        });
        groupAdapter.setClickListener(new FamGroFpFrgListAdapter.IFamTrackCommentListClickListener() {

            @Override
            public void onCommentItemLongClick(@NonNull RecyclerView parent, @NonNull BaseQuickAdapter adapter, @NonNull View view, int childPos, int position) {
                // Only comments whose studentId equals the logged-in student's react to a long
                // press; for any other comment nothing is recorded and no overlay appears.
                FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean clsBean = (FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean) adapter.getData().get(childPos);
                if (null == clsBean) return;
                if (!TextUtils.equals(clsBean.getStudentId(), userInfo.getStudentId())) {
                    return;
                }
                // The nested adapter and both positions are stored for delComment, which applies
                // the removal once the server answers.
                commentAdapter = (FamilayTrackCommentAdapter) adapter;
                rowPosition = position;
                commentPosition = childPos;
                onCommentLongPress(view, childPos, clsBean);
            }

            @Override
            public void onImageItemClick(@NonNull RecyclerView parent, @NonNull BaseQuickAdapter adapter, @NonNull View view, int childPos, int position) {

                FamilyTrackListBean.DataBean.RowsBean clsBean = groupAdapter.getData().get(position);

                List<FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean> list = adapter.getData();
                if (null != list && list.size() > 0) {
                    //判断是否是添加图片
                    FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean imgClsBean = list.get(childPos);
                    // A tile whose id equals this fixed text is the add-image placeholder. Tapping
                    // it opens the share page for this entry instead of the image preview.
                    if (TextUtils.equals("添加图片", imgClsBean.getId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("footprintId", clsBean.getId());
                        bundle.putString("scheduleType", clsBean.getBizType());
                        bundle.putString("studentId", clsBean.getStudentId());
                        RouteNavigator.navigate(mInstance, "0", "/activity/familytrackshare",
                                bundle, "1");
                        return;
                    }
                }

                // Otherwise the URL of every tile goes to the preview, which opens at the tapped
                // index; overridePendingTransition(0, 0) suppresses the window animation.
                ArrayList<ImageInfo> imageInfo = toImageInfoList(list);//图片集合
                Intent intent = new Intent(mInstance, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cached "saveQzImg" value is passed to the preview along with the images.
                bundle.putSerializable("saveQzImg", CacheStore.getStringValue("saveQzImg"));
                bundle.putSerializable("IMAGE_INFO", imageInfo);
                bundle.putInt("CURRENT_ITEM", childPos);
                intent.putExtras(bundle);
                mInstance.startActivity(intent);
                mInstance.overridePendingTransition(0, 0);
            }

            @Override
            public void onCommentChildClick(@NonNull RecyclerView parent, @NonNull BaseQuickAdapter adapter, @NonNull View view, int childPos, int position) {
                // Taps that isRapidClick reports as too close together are dropped, so the comment
                // page is not opened twice.
                if(ActivityStack.isRapidClick()){
                    return;
                }

                FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean clsBean = (FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean) adapter.getData().get(childPos);
                Bundle bundle = new Bundle();
                // Only the comment's text is handed to the comment-viewing page.
                bundle.putString("commentContent", clsBean.getCommentContent());
                RouteNavigator.navigate(mInstance, "0", "/activity/familytracklookcomm",
                        bundle, "1");
            }
        });

        trackView.topmsgItemLay.setOnClickListener((v)->{
            openCommentPage(v);
        });
    }

    private void openCommentPage(View v) {
        // Uses the same rapid-click guard, then opens the comment page with no bundle.
        if (ActivityStack.isRapidClick()) {
            return;
        }
        RouteNavigator.navigate(mInstance, "0", "/activity/familytrackcomment", null, "0");
    }

    /**
     * 转换图片路径
     */
    private ArrayList<ImageInfo> toImageInfoList(List<FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean> picList) {
        // Null or empty input gives null rather than an empty list.
        if (null == picList || picList.size() <= 0) {
            return null;
        }
        ArrayList<ImageInfo> imageList = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            ImageInfo imageInfo = new ImageInfo();
            // Only the big-image URL of each ImageInfo is set, one per tile, in the same order as
            // the tiles.
            imageInfo.setBigImageUrl(picList.get(i).getImgUrl());
            imageList.add(imageInfo);
        }
        return imageList;
    }

    public void hideDeleteGroupView() {
        trackView.deleteGroupView.setVisibility(View.GONE);
    }

    public void showDeleteGroupView() {
        trackView.deleteGroupView.setVisibility(View.VISIBLE);
    }

    /**
     * 评论列表长按事件
     *
     * @param view
     * @param childPosition
     */
    private void onCommentLongPress(View view, int childPosition, Object clsBean) {
        try {
            // Any exception from the cast, the vibration or the overlay placement is caught and
            // printed here instead of being propagated.
            commentContentBean = (FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean) clsBean;
            vibrateShort();
            showDeleteGroupAt(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void vibrateShort() {
        // Vibrates for 120 ms. On API 26 and above, with amplitude control, a one-shot effect at
        // amplitude 80 is used; otherwise the plain duration call is used.
        if (vibrator.hasVibrator()) {
            //API>=26
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (vibrator.hasAmplitudeControl()) {
                    VibrationEffect effect = VibrationEffect.createOneShot(120,
                            80);
                    vibrator.vibrate(effect);

                } else {
                    vibrator.vibrate(120);
                }
            } else {
                vibrator.vibrate(120);
            }
        }
    }

    /**
     * 按item的位置显示删除框
     * 并设置item背景色
     *
     * @param item
     */
    private void showDeleteGroupAt(View item) {
        int[] location = new int[2];
        item.getLocationOnScreen(location);
        int screenY = location[1] + item.getHeight();
        int deleteHeight = trackView.deleteGroupView.getHeight();
        int screenH = getResources().getDisplayMetrics().heightPixels;
        // Before the overlay has been laid out its height reads 0, so 168 px is assumed in its
        // place.
        if (deleteHeight == 0) {
            deleteHeight = 168;
        }
        // Places the delete overlay so its bottom edge sits at the pressed comment's bottom edge.
        // The screen Y is converted into the content area's coordinates by subtracting the status
        // bar and title bar heights, then the value at index 4 of
        // TrackingCodes.dpInPixels is added. Example: item top at 800 and height 100
        // gives screenY 900; with bars of 60 + 120 and deleteHeight 168, the result is 900 - 180 -
        // 168 = 552 plus that offset.
        int y = screenY - (baseView.statuView.getHeight() + baseView.topView.getHeight()) - deleteHeight + TrackingCodes.dpInPixels.get(4);
        trackView.deleteGroupView.setY(y);
        // The overlay is shown only after its Y position has been set, and the pressed row is then
        // tinted.
        showDeleteGroupView();//显示删除图层
        showCommItemViewBg(item);//显示背景色
    }

    /**
     * 显示item背景
     * 实现选中色
     *
     * @param view
     */
    public void showCommItemViewBg(View view) {
        // Only one comment row is tinted at a time: the previously selected row is cleared before
        // the new one is tinted.
        if (null != commentItemView) {
            hideCommItemViewBg(commentItemView);
        }
        view.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.color_39999999));
        commentItemView = view;
    }

    public void hideCommItemViewBg(View view) {
        // Setting the background to null removes any background the row had before, not just the
        // selection tint.
        view.setBackground(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down is inspected, and every event still goes on to super, so normal dispatch
        // to the views below is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Logger2.debug("TouchEvent", "-------Screen touched--------");
            dismissDeleteGroupIfOutside(ev);
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 按下删除框时删除评论，之后隐藏删除框
     *
     * @param event
     */
    private void dismissDeleteGroupIfOutside(MotionEvent event) {
        // Any touch-down while the overlay is visible closes it and clears the tint. Only a touch
        // inside its screen rectangle, edges included, also deletes the recorded comment. For
        // example, with the overlay at (40, 552) and size 200 x 168, a touch at raw (100, 600)
        // deletes, while one at (100, 800) only hides the overlay.
        if (trackView.deleteGroupView.getVisibility() == View.VISIBLE) {
            float x = event.getRawX();
            float y = event.getRawY();

            int[] location = new int[2];
            trackView.deleteGroupView.getLocationOnScreen(location);
            int deleteX = location[0];
            int deleteY = location[1];
            int deleteW = trackView.deleteGroupView.getWidth();
            int deleteH = trackView.deleteGroupView.getHeight();

            if (x < deleteX || x > (deleteX + deleteW)) {
            } else {
                if (y < deleteY || y > (deleteY + deleteH)) {
                } else {
                    if (null != commentContentBean) {//删除评论
                        deleteCommentById(commentContentBean.getId());
                    }
                }
            }
            hideDeleteGroupView();
            if (null != commentItemView) {
                hideCommItemViewBg(commentItemView);
            }
        }
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void deleteCommentById(String commentId) {
        // The deletion result comes back through delComment, which dismisses the loading indicator
        // and updates the list.
        LoadingUtils.showLoading(mInstance);
        if (null != presenter) {
            LoadingUtils.showLoading(mInstance);
            HashMap<String, Object> map = new HashMap<>();
            map.put("id", commentId);
            presenter.deleteComment(map);
        }
    }

}
