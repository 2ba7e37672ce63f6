/*
 * Shows the members of one book club, 15 per page, in a StudyReadActivityView whose header shows
 * the club's total member count. loadMembers asks SpreadLovePresenter for the current page. The
 * shared page field is reset to 1 by pull-to-refresh, by refresh() and by any ReadingGroupEvent,
 * raised by load-more, and stepped back when a later page fails. The callback replaces the adapter
 * rows on page 1 and appends them on later pages, and it switches to a no-more-data footer once a
 * page comes back short or empty. Tapping a member's avatar looks up that person and opens either
 * the expert homepage or the personal homepage.
 */
package com.pridavan.dyzx.fragment.student;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.PersonalHomepageActivity;
import com.pridavan.dyzx.activity.student.wisdowcity.ExpertsHomeActivity;
import com.pridavan.dyzx.adapter.student.study.StudyReadDetailsMemberAdapter;
import com.pridavan.dyzx.base.BaseFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.ExpertsHomeBean;
import com.pridavan.dyzx.bean.student.StudyReadDetailsMemberBean;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubMembersView;
import com.pridavan.dyzx.interfaces.spreadLove.IpersonInfoView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.study.StudyReadActivityView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * @Description: 读书会详情的成员列表
 */
public class StudyReadDetailsMemberFragment extends BaseFragment {

    /**
     * One-based number of the page to request. Every reload resets it to 1 first, so that the
     * callback's page-1 branches replace the list rather than append to it.
     */
    public int page = 1;
    private StudyReadActivityView activityView;

    private SpreadLovePresenter presenter;

    private StudyReadDetailsMemberAdapter memberAdapter;

    private TextView memberCountView;

    private String bookClubId;

    /**
     * The club id is kept for the fragment's lifetime and sent with every member request.
     */
    public StudyReadDetailsMemberFragment(String bookClubId) {
        this.bookClubId = bookClubId;
    }

    private void loadMembers() {

        // Success and error callbacks both branch on the current page. The success path never
        // stops the refresh or load-more animation itself; refreshBookClubMembers and the error
        // path do that.
        presenter.getBizBookClubMembers(bookClubId, page, new IBizBookClubMembersView() {
            @Override
            public void getBizBookClubMembers(StudyReadDetailsMemberBean copys) {

                // A first page re-enables loading more and puts back the loading footer, so a list
                // that had ended can page again after a refresh.
                if (page == 1) {
                    activityView.setNoMoreData(false);
                    activityView.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (copys.getCode() == 0) {

                    // An empty reply on page 1 shows the server message as placeholder type 1. On
                    // a later page it only means the previous page was the last one.
                    if (copys.getData() == null
                            || copys.getData().getData() == null
                            || copys.getData().getData().size() <= 0) {
                        if (page == 1) {
                            setLoadShow(copys.getMsg(), 1);
                        } else {
                            activityView.setNoMoreData(true);
                            activityView.finishLoadMoreWithNoMoreData();
                            activityView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                        return;
                    }

                    setLoadGone();

                    // The count comes from the server's total, not from the number of rows loaded
                    // so far.
                    memberCountView.setText(String.format(getString(R.string.tv_study_read_details_member_num),
                            copys.getData().getTotal()));

                    if (page == 1) {
                        memberAdapter.setNewInstance(copys.getData().getData());
                    } else {
                        memberAdapter.addData(copys.getData().getData());
                    }

                    // 15 is the page size. With 32 members, pages hold 15, 15 and 2 rows, and the
                    // third page ends the list here. With exactly 30 members, page 3 comes back
                    // empty and the empty branch above ends the list instead.
                    if (copys.getData().getData().size() < 15) {
                        activityView.setNoMoreData(true);
                        activityView.finishLoadMoreWithNoMoreData();
                        activityView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }

                } else {
                    if (page == 1) {
                        setLoadShow(copys.getMsg(), 1);
                    } else {
                        // Stepping back makes the next load-more ask for the same page again, and
                        // the rows already shown stay.
                        page--;
                        ToastHelper.showTipToast(copys.getMsg());
                    }
                }
            }

            @Override
            public void getBizBookClubMembersError(int code, String msg) {
                // On page 1, code -1 shows the connection message instead of the server text.
                // Later pages toast and step the page back, so the rows already loaded stay visible.
                activityView.finishLoadMore();
                activityView.finishRefresh();
                if (page == 1) {
                    if (code == -1) {
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(msg, 0);
                    }
                } else {
                    page--;
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void refreshBookClubMembers() {
                activityView.finishLoadMore();
                activityView.finishRefresh();
            }
        });
    }


    /**
     * Looks up the tapped member's profile, then picks the screen from the reply, because the
     * member list row alone does not say whether the member is a teacher.
     */
    private void openMemberHome(String studentId) {
        // 跳转成员主页
        presenter.personInfo(studentId, new IpersonInfoView() {
            @Override
            public void getPersonInfo(ExpertsHomeBean expertsHomeBean) {

                if (expertsHomeBean.getCode() == 0) {
                    ExpertsHomeBean.DataBean data = expertsHomeBean.getData();
                    // Only the string "1" counts as a teacher, opened by teacher id. Any other
                    // value opens the personal homepage by student id. Both screens receive the id
                    // under the key "id".
                    if (TextUtils.equals("1", data.getIsTeacher())) {
                        Intent intent = new Intent(mInstance, ExpertsHomeActivity.class);
                        intent.putExtra("id", data.getTeacherId());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mInstance, PersonalHomepageActivity.class);
                        intent.putExtra("id", data.getStudentId());
                        startActivity(intent);
                    }
                } else {
                    ToastHelper.showTipToast(expertsHomeBean.getMsg());
                }
            }

            // A failed lookup shows no message and opens no page.
            @Override
            public void getPersonInfoError(int code, String msg) {

            }
        });
    }


    @Override
    public View getLayoutView() {
        // The view is created here, and initData and initListeners both reach into it, so they
        // must run after this method.
        activityView = new StudyReadActivityView(mInstance);
        return activityView;
    }

    /**
     * Both join and quit events reload from page 1, which keeps the header count and the rows in
     * step with the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof ReadingGroupEvent) {
            page = 1;
            loadMembers();
        }
    }

    @Override
    public void initData() {
        removeTopView();

        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }

        memberAdapter = new StudyReadDetailsMemberAdapter();

        // The cast requires the RecyclerView to sit directly inside a SmartRefreshLayout. The 16
        // passed to TrackingCodes.dpInPixels gives the side margins.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) activityView.recyclerView.getLayoutParams();
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);


        activityView.recyclerView.setAdapter(memberAdapter);
        activityView.recyclerView.setNestedScrollingEnabled(true);

        View headView = activityView.getHeadView();
        memberCountView = headView.findViewById(R.id.tv_study_read_details_member_num);

        // The header is attached before the first load, so memberCountView exists when the first
        // reply arrives.
        memberAdapter.addHeaderView(headView);

        loadMembers();
    }

    @Override
    public void initListeners() {
        activityView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull @NotNull RefreshLayout refreshLayout) {
                page = 1;
                loadMembers();
            }
        });
        activityView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                page++;
                loadMembers();
            }
        });
        memberAdapter.addChildClickViewIds(R.id.study_read_details_member_avatar);
        memberAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view,
                                         int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                openMemberHome(memberAdapter.getData().get(position).getStudentId());
            }
        });
    }


    /**
     * Unlike pull-to-refresh, this reload also shows the loading dialog.
     */
    @Override
    public void refresh() {
        page = 1;
        LoadingUtils.showLoading(mInstance);
        loadMembers();
    }
}
