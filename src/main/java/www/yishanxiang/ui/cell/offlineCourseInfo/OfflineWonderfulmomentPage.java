/*
 * Shows a paged list of highlight videos for one offline course, loading once initData runs after
 * setExdata has supplied the course. Responses follow the same page logic as the witness list:
 * page 1 replaces the list or shows the no-data view, later pages are appended, and a short page
 * turns load-more off. Tapping a row records a study entry for the video through the API and hands
 * the video to the page's callback listener.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.ui.adapters.WonderfulVideoAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineWonderfulmomentPage extends NavBasePage implements OnLoadMoreListener {
    private final DefaultView defaultView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private final FrameLayout frameLayout;
    private final WonderfulVideoAdapter adapter;
    /**
     * One-based page number of the latest request. Load-more raises it before asking, and a failed
     * request lowers it back.
     */
    private int currpager = 1;
    private OfflineCourse offlineCourse;
    private boolean inited;

    public OfflineWonderfulmomentPage(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);

        MRecyclerView recyclerView = frameLayout.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        recyclerView.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WonderfulVideoAdapter(context);
        // onItemClickListener is a field with an initializer. Field initializers run before this
        // constructor body, so the listener passed here is already non-null.
        adapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(adapter);

        defaultView = new DefaultView(context);
        defaultView.showBtn(false);
        defaultView.setNoDataDesc("暂无数据");
        addView(defaultView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 15, 0, 0));
    }

    @Override
    public void setExdata(Object exdata) {
        // Any value that is not a course, including null, is ignored.
        if (exdata instanceof OfflineCourse) offlineCourse = (OfflineCourse) exdata;
    }

    @Override
    public void initData() {
        // Runs at most once per instance. If no course was set by the first call, nothing is ever
        // loaded.
        if (inited) return;
        inited = true;
        if (offlineCourse != null) {
            frameLayout.setVisibility(GONE);
            defaultView.show(DefaultType.LOADING);
            getData();
        }
    }

    private void getData() {
        if (offlineCourse == null) return;
        ApplicationLoader.apiClient.courseWonderfulVideoList(offlineCourse.getCourseNo(), currpager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // Clears the load-more indicator on every response, whether it succeeded or
                // failed.
                swipeToLoadLayout.setLoadingMore(false);
                if (result.isOk()) {
                    CcApiResult.WonderfulVideoPager pager = (CcApiResult.WonderfulVideoPager) result.getData();
                    if (pager != null) {
                        List<WonderfulVideo> list = pager.getCourseWonderfulVideoList();
                        // A later page that comes back empty leaves the shown list untouched; only
                        // page 1 can switch to the no-data view.
                        if (currpager == 1) {
                            if (list == null || list.isEmpty()) {
                                frameLayout.setVisibility(GONE);
                                defaultView.show(DefaultType.NONETDATA);
                            } else {
                                frameLayout.setVisibility(VISIBLE);
                                defaultView.setVisibility(GONE);
                                adapter.setList(list);
                            }
                        } else {
                            if (list != null && !list.isEmpty()) {
                                frameLayout.setVisibility(VISIBLE);
                                defaultView.setVisibility(GONE);
                                adapter.addList(list);
                            }
                        }
                        // Load-more stays on only if this page returned at least 10 videos. A
                        // null list or fewer than 10 entries disables it.
                        swipeToLoadLayout.setLoadMoreEnabled(list != null && list.size() >= 10);
                    }
                } else {
                    // Here the no-data view appears on page 1 only when handlerError returns true.
                    // mContext must be a BaseActivity for this cast to succeed.
                    if (((BaseActivity) mContext).handlerError(result.getstatus()) && currpager == 1) {
                        frameLayout.setVisibility(GONE);
                        defaultView.show(DefaultType.NONETDATA);
                    }
                    // Undoes the increment from onLoadMore, so the next swipe asks for the same
                    // page again; page 1 stays at 1.
                    if (currpager > 1) currpager--;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the call so that getData requests the next page.
        currpager++;
        getData();
    }

    @Override
    public String getTitle() {
        return "精彩一刻";
    }

    private BaseRecycleAdapter.OnItemClickListener<WonderfulVideo, OfflineWonderfulmomentItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<WonderfulVideo, OfflineWonderfulmomentItem>() {
        @Override
        public void onClick(WonderfulVideo data, int pos, OfflineWonderfulmomentItem view) {
            // Records the tap through saveStudyRecord with the video number and fixed arguments,
            // and passes no response listener. A null video skips the record but is still
            // forwarded to onCallBackListener.
            if (data != null) ApplicationLoader.apiClient.saveStudyRecord(data.getVideoNo(), 0, 6, null);
            if (onCallBackListener != null) onCallBackListener.onCallBack(data);
        }
    };

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 10dp above every row, including the first, and adds no space below the last
            // row.
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }

}
