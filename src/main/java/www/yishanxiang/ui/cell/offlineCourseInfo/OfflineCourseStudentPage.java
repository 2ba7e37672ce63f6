/*
 * Shows a paged vertical list of witness images for one offline course; the course arrives through
 * setExdata and the first request goes out when initData runs. Each request asks the API for page
 * currpager of the course's image URLs. Page 1 either replaces the adapter list or switches to the
 * no-data view, and later pages are appended. Swiping up at the end of the list calls onLoadMore,
 * which raises currpager before the request and lowers it again if the request fails. The adapter
 * sizes each image to the list width, keeps its aspect ratio, and drops downloads that finish
 * after their row was bound to another URL.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineCourseStudentPage extends NavBasePage implements OnLoadMoreListener {
    private final DefaultView defaultView;
    private final SwipeToLoadLayout swipeToLoadLayout;
    private final FrameLayout frameLayout;
    private final WitnessImageAdapter adapter;
    /**
     * One-based number of the most recently requested page. It is raised before each load-more
     * request, so it can name a page whose response has not arrived yet.
     */
    private int currpager = 1;
    /**
     * Set on the first initData call, so the loading state and the first request happen at most
     * once per page instance.
     */
    private boolean inited;
    private OfflineCourse offlineCourse;


    public OfflineCourseStudentPage(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setOrientation(LinearLayout.VERTICAL);

        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Only load-more is wired up and pull-to-refresh stays off, so this page never requests
        // page 1 a second time.
        swipeToLoadLayout.setRefreshEnabled(false);

        MRecyclerView recyclerView = frameLayout.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new ItemSpacingDecoration());
        // The 15dp padding on each side adds up to the 30dp that WitnessImageAdapter subtracts
        // from the screen width when it sizes images.
        recyclerView.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new WitnessImageAdapter(context);
        recyclerView.setAdapter(adapter);

        defaultView = new DefaultView(context);
        defaultView.showBtn(false);
        defaultView.setNoDataDesc("暂无数据");
        addView(defaultView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER, 0, 15, 0, 0));
    }


    @Override
    public void setExdata(Object exdata) {
        if (exdata instanceof OfflineCourse) {
            offlineCourse = (OfflineCourse) exdata;
        }
    }

    @Override
    public void initData() {
        // setExdata must run before the first call. If offlineCourse is null here, inited is still
        // set, no request is made, and later calls return at once.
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

        ApplicationLoader.apiClient.courseUserWitnessList(offlineCourse.getCourseNo(), currpager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                swipeToLoadLayout.setLoadingMore(false);
                if (result.isOk()) {
                    CcApiResult.UserWitnessListPager pager = (CcApiResult.UserWitnessListPager) result.getData();
                    if (pager != null) {
                        List<String> list = pager.getOnSiteCourseList();
                        // Only page 1 can choose between the list and the no-data view. A later
                        // page that comes back empty leaves the current list and views unchanged.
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
                        // Load-more stays enabled only while the last page held at least 10
                        // entries. A null list or one of fewer than 10 turns it off until this page
                        // is rebuilt.
                        swipeToLoadLayout.setLoadMoreEnabled(list != null && list.size() >= 10);
                    }
                } else {
                    // The no-data view is shown only on page 1 when handlerError returns false, and
                    // a failed later page is asked for again. mContext must be a BaseActivity, or
                    // this cast throws.
                    if (!((BaseActivity) mContext).handlerError(result.getstatus()) && currpager == 1) {
                        frameLayout.setVisibility(GONE);
                        defaultView.show(DefaultType.NONETDATA);
                    }
                    if (currpager > 1) currpager--;
                }
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that getData sends the next page number; the failure branch
        // in getData undoes the increment.
        currpager++;
        getData();
    }

    @Override
    public String getTitle() {
        return "学员见证";
    }

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds 10dp above every row, including the first, and adds no space below the last
            // row.
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }

    /**
     * Each row is a bare ImageView bound to one image URL. boundUrls maps a row view to the URL it
     * was last bound to, and its weak keys let discarded views drop out of the map.
     */
    public class WitnessImageAdapter extends BaseRecycleAdapter<String, ImageView> {
        private final Map<ImageView, String> boundUrls = new WeakHashMap<>();

        public WitnessImageAdapter(Context ctx) {
            super(ctx);
        }

        @Override
        public ImageView createViewCell() {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return imageView;
        }

        @Override
        public void setData(final String data, final ImageView view, int position) {
            if (view == null || data == null) return;
            boundUrls.put(view, data);
            // Cancels any Glide request that was loading straight into this view, so an older
            // image cannot land on it after it is rebound.
            ApplicationLoader.glideRequestManager.clear(view);

            // The bitmap is first downloaded into a plain target only to learn its size. The view
            // is then resized, and the same URL is loaded into it for display.
            ApplicationLoader.glideRequestManager
                    .asBitmap()
                    .load(data)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // A recycled view may have been bound to a different URL before this
                            // bitmap arrived; in that case the result is dropped.
                            if (!data.equals(boundUrls.get(view))) return;
                            int imgWidth = resource.getWidth();
                            int paddingWidth = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.dp(30);
                            // Scales the height by the same factor that shrinks the width to fit
                            // the list. Example: a 1080 px screen with dp(30) = 90 px gives a
                            // width of 990. A 1080x720 bitmap gives a factor of 1080/990 ≈ 1.09
                            // and a height of 720/1.09 = 660 px.
                            int imgHeight = (int) (resource.getHeight() / ((float) imgWidth / paddingWidth));//图片高度
                            ViewGroup.LayoutParams params = view.getLayoutParams();
                            params.height = imgHeight;
                            params.width = paddingWidth;
                            view.setLayoutParams(params);
                            ApplicationLoader.glideRequestManager.load(data).dontAnimate().into(view);
                        }
                    });
        }

        @Override
        public void setListener(final ImageView view, final String url, final int pos) {
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) onItemClickListener.onClick(url, pos, view);
                    }
                });
            }
        }
    }

}
