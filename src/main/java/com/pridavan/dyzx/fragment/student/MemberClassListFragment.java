/*
 * Lists member classes for one classId inside a MemberExclusiveActivity tab, loading them lazily
 * the first time the tab is shown. Results go to a RecyclerView adapter, and bindHeader styles the
 * header from the reply: intro web content, cover image, and colors parsed from the constructor's
 * hex strings. The header's bottom icon is chosen from the tab name. pageIndex is the shared state
 * that decides whether a reply replaces or appends the list, and whether an empty reply shows a
 * placeholder or the no-more footer. Scroll and pull-down events reach back into the host activity
 * to fade its top bar, swap the back icon and tab colors, and hide its top view.
 */
package com.pridavan.dyzx.fragment.student;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.member.MemberExclusiveActivity;
import com.pridavan.dyzx.adapter.student.study.MemberClassListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MemberClassBean;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.minemodule.IMemberListView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.camp.MemberClassListView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;

import www.yishanxiang.R;

public class MemberClassListFragment extends BaseLazyFragment {

    public MemberClassListView contentView;
    private MemberClassListAdapter adapter;
    private MineFunctionPresenter presenter;
    private StudyClassListBean.DataBean studyClassData;

    /**
     * A value of 1 means the first page, and each load path in this class resets it to 1 before
     * requesting.
     */
    private int pageIndex = 1;
    private int tabType;
    /**
     * The scroll distance in pixels at which the host's top bar becomes fully opaque; it is set in
     * initData.
     */
    private int scrollThreshold;
    private String tabName;
    private String classId;
    /**
     * headerColor and scrollBgColor are parsed with Color.parseColor in bindHeader, so they must
     * be color strings such as "#RRGGBB".
     */
    private String headerColor;
    private String scrollBgColor;

    public MemberClassListFragment(int tabType, String tabName, String id, String headerColor, String scrollBgColor) {
        this.tabType = tabType;
        this.tabName = tabName;
        this.classId = id;
        this.headerColor = headerColor;
        this.scrollBgColor = scrollBgColor;
    }
    @Override
    public View getLayoutView() {
        contentView = new MemberClassListView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        // For example, a 72 px status bar plus a lookup result of 144 gives a threshold of 216.
        scrollThreshold = statusBarHeight + TrackingCodes.dpInPixels.get(48);
        adapter = new MemberClassListAdapter();
        adapter.setSelectedTag(tabName);
        contentView.partRecycler.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        contentView.partRecycler.setAdapter(adapter);
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23, which is why this annotation is
     * needed.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initListeners() {
        contentView.setEnableAutoLoadMore(false);
        contentView.setEnableLoadMore(false);
        contentView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadMemberList();
            }
        });

        // The cast requires the refresh header to be an MClassicsHeader.
        MClassicsHeader header = (MClassicsHeader) contentView.getRefreshHeader();
        header.setiPullDownListener(new MClassicsHeader.IPullDownListener() {
            @Override
            public void pullDowningListener(RefreshState state) {
                // The host's top view is hidden while the user pulls down and shown again in every
                // other state. The cast assumes the host is MemberExclusiveActivity, because no
                // instanceof check is made here.
                if (state == RefreshState.PullDownToRefresh) {
                    ((MemberExclusiveActivity) mInstance).contentView.topView.setVisibility(View.GONE);
                } else {
                    ((MemberExclusiveActivity) mInstance).contentView.topView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.addChildClickViewIds(R.id.member_study);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (view.getId() == R.id.member_study) {
                    Bundle bundle = new Bundle();
                    // position indexes the adapter's current data, and its cardId is passed to the
                    // member detail screen.
                    bundle.putString("cardId", MemberClassListFragment.this.adapter.getData().get(position).getCardId());
                    RouteNavigator.navigate(mInstance, "0", "/activity/memberdetailac", bundle, "0");
                }
            }

        });
        contentView.scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                Logger2.error("devtag", "*********scrollY*********" + i1);
                if (mInstance instanceof MemberExclusiveActivity) {
                    // There are three bands. At or past the threshold the bar is opaque with dark
                    // tab text and icons; below 20 it is transparent with white ones. In between
                    // only the alpha changes, for example 108/216 = 0.5, while icons and tab
                    // colors keep their last band's state.
                    if (i1 >= scrollThreshold) {
                        ((MemberExclusiveActivity) mInstance).contentView.bgView.setAlpha(1f);
                        ((MemberExclusiveActivity) mInstance).contentView.backImage.setImageResource(R.mipmap.base_back);
                        ((MemberExclusiveActivity) mInstance).contentView.tabLayout.setTabs(tabType, ContextCompat.getColor(mInstance, R.color.color_666666), ContextCompat.getColor(mInstance, R.color.color_333333));
                        ((MemberExclusiveActivity) mInstance).applyStatusBar(true);
                        ((MemberExclusiveActivity) mInstance).useDarkTabText = true;
                    } else if (i1 < 20) {
                        ((MemberExclusiveActivity) mInstance).contentView.bgView.setAlpha(0);
                        ((MemberExclusiveActivity) mInstance).contentView.backImage.setImageResource(R.mipmap.base_back_white);
                        ((MemberExclusiveActivity) mInstance).contentView.tabLayout.setTabs(tabType, ContextCompat.getColor(mInstance, R.color.white_90), ContextCompat.getColor(mInstance, R.color.white));
                        ((MemberExclusiveActivity) mInstance).applyStatusBar(false);
                        ((MemberExclusiveActivity) mInstance).useDarkTabText = false;
                    } else {
                        ((MemberExclusiveActivity) mInstance).contentView.bgView.setAlpha(1.0f * i1 / scrollThreshold);
                    }
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Runs on the first visible load, showing the loading dialog that the callbacks dismiss.
        LoadingUtils.showLoading(mInstance);
        pageIndex = 1;
        loadMemberList();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        boolean isPaySuccess = event instanceof PaySuccessEvent;
    }

    private void loadMemberList() {
        HashMap<String, Object> map = new HashMap<>();
        // The presenter is created on first use and reused after that.
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getMemberListRecord(map, classId, new IMemberListView() {
            @Override
            public void getMemberList(MemberClassBean list) {
                // Loading and refresh are ended first, whatever the reply holds.
                LoadingUtils.dismissLoading();
                contentView.finishRefresh();
                try {
                    // For the first page the list is cleared and a normal footer is restored, in
                    // case an earlier no-more-data footer replaced it.
                    if (pageIndex == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        contentView.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (list.getCode() == 0) {
                        // An empty first page shows the server message as a placeholder; an empty
                        // later page ends paging.
                        if (list.getData().getList() == null || list.getData().getList().size() == 0) {
                            if (pageIndex == 1) {
                                setLoadShow(list.getMsg(), 1, R.color.white);
                            } else {
                                contentView.setNoMoreData(true);
                                contentView.finishLoadMoreWithNoMoreData();
                                contentView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            setLoadGone();
                            // bindHeader runs inside the try, so a bad color string throws
                            // IllegalArgumentException and is swallowed, and the list is then not
                            // filled.
                            bindHeader(list.getData());
                            if (pageIndex == 1) {
                                adapter.setNewInstance(list.getData().getList());
                            } else {
                                adapter.addData(list.getData().getList());
                            }
                            // A page with fewer than 15 items is treated as the last one; for
                            // example, 12 items switch in the no-more footer.
                            if (list.getData().getList().size() < 15) {
                                contentView.setNoMoreData(true);
                                contentView.finishLoadMoreWithNoMoreData();
                                contentView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        if (pageIndex == 1) {
                            setLoadShow(list.getMsg(), 1, R.color.white);
                        } else {
                            ToastHelper.showTipToast(list.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getMemberListError(int errorCode, String errorMsg) {
                LoadingUtils.dismissLoading();
                contentView.finishRefresh();
                // On the first page the error message is shown as a placeholder; on later pages it
                // is shown as a toast.
                if (pageIndex == 1) {
                    if (errorCode == -1) {
                        setLoadShow(errorMsg, 1, R.color.white);
                    } else {
                        setLoadShow(errorMsg, 1, R.color.white);
                    }
                } else {
                    ToastHelper.showTipToast(errorMsg);
                }
            }
        });
    }

    private void bindHeader(MemberClassBean.DataBean entity) {
        if (entity == null) {
            return;
        }
        contentView.webView.initfte(entity.getIntroduceInfo());
        GlideImageUtils.getInstance().loadDrawable(mInstance,entity.getRightsCover(),contentView.bgImage);
        contentView.scrollView.setBackgroundColor(Color.parseColor(scrollBgColor));
        int color = Color.parseColor(headerColor);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        float radius = 50; // 圆角半径
        // The array holds x/y pairs for top-left, top-right, bottom-right and bottom-left in that
        // order, so the top corners stay square and the bottom ones are rounded by 50 px.
        float[] radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setColor(color);
        contentView.headRlay.setBackground(gradientDrawable);
        // This default is set before the switch, so a tab name that matches no case keeps this
        // icon.
        contentView.headBottomItemIv.setImageResource(R.mipmap.member_zy_bottom_line_icon);
        if (!TextUtils.isEmpty(tabName)) {
            // Several spellings of the same tab name fall through to one shared icon.
            switch (tabName) {
                case "卓越家族":
                    contentView.headBottomItemIv.setImageResource(R.mipmap.member_zy_bottom_line_icon);
                    break;
                case "卓越家族培养计划":
                case "卓培计划":
                    contentView.headBottomItemIv.setImageResource(R.mipmap.member_zp_bottom_line_icon);
                    break;
                case "卓越父母课":
                    contentView.headBottomItemIv.setImageResource(R.mipmap.member_yxfm_bottom_line_icon);
                    break;
                case "中关Vip":
                case "中关VIP":
                case "中关vip":
                case "中关":
                    contentView.headBottomItemIv.setImageResource(R.mipmap.member_zg_bottom_line_icon);
                    break;
            }
        }
    }

    @Override
    public void refresh() {
        // Restarts from the first page with the base class's loading dialog.
        pageIndex = 1;
        showLoaddingDialog();
        loadMemberList();
    }

    /**
     * The new tabType is used by later scroll updates. tabName only reaches the header icon at the
     * next bindHeader, because the adapter's selected tag is set only in initData. No reload
     * happens when studyClassData already has rows.
     */
    public void switchTabUpData(int tabType, String tabName) {
        this.tabType = tabType;
        this.tabName = tabName;
        if (studyClassData != null && studyClassData.getRows() != null && studyClassData.getRows().size() > 0) {
            return;
        }
        pageIndex = 1;
        loadMemberList();
    }
}
