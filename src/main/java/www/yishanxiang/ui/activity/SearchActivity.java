/*
 * Builds a course search screen with a search bar, a panel of suggested words and search history,
 * a paged result list and a status page for the loading, empty and network-error states. Text from
 * the search bar, a tapped tag or a tapped history entry is stored in word and passed to search(),
 * which requests page pageIndex from the API and then either replaces or appends the results. A
 * load-more from the swipe layout increments pageIndex and calls search() again, and a failed
 * later page rolls the increment back. Clearing the search text returns to page 1 and shows the
 * suggestion panel again, while startInitData loads the suggested words and the history with two
 * independent requests.
 */
package www.yishanxiang.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.SearchhHistory;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.cell.DefaultPageView;
import www.yishanxiang.ui.cell.SearchHistoryItem;
import www.yishanxiang.ui.cell.SearchToolView;
import www.yishanxiang.ui.cell.newHome.HomeRecommendItem;
import www.yishanxiang.ui.cell.search.CloudTagView;
import www.yishanxiang.ui.cell.search.SearchDefaultView;
import www.yishanxiang.ui.cell.search.SearchResultView;
import www.yishanxiang.ui.cell.search.VoiceBtnView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Acts as its own load-more listener; load-more starts disabled and is turned on only by search()
 * when the result view holds fewer items than the server total.
 */
public class SearchActivity extends BaseActivity implements OnLoadMoreListener {
    private SearchDefaultView defaultSearchView;
    private SearchResultView searchResultView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private DefaultPageView defaultPageView;
    private VoiceBtnView voiceBtnView;
    private SearchToolView searchView;
    private ConfirmDialog confirmDialog;
    /**
     * Page 1 replaces the result list and later pages append to it. The shown code sets this back
     * to 1 when the search text becomes empty or a typed search is submitted.
     */
    private int pageIndex = 1;
    /**
     * Current query text; it is updated on every text change as well as on submit, so search()
     * always uses the latest text and returns at once when it is empty.
     */
    private String word;
    /**
     * Total hit count reported by the last successful page; it is compared with
     * searchResultView.getTotal() to decide whether another page exists.
     */
    private int total;

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setBackgroundColor(0xfff2f2f2);
        }
        // The root is a keyboard-aware relative layout inflated from XML that holds the swipe
        // layout and its scroll target; the search bar and the voice button are then added on top
        // of it.
        KeyboardListenRelativeLayout contentView = (KeyboardListenRelativeLayout) LayoutInflater.from(this).inflate(R.layout.keyboard_swipttoloadlayout, null);
        contentView.setBackgroundColor(0xfff0f0f0);
        swipeToLoadLayout = contentView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Both pull directions start off; search() enables load-more only after a result page
        // shows that more items remain.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(false);
        CusScrollView scrollView = contentView.findViewById(R.id.swipe_target);
        scrollView.setBackgroundColor(0xfff2f2f2);
        FrameLayout listLayout = new FrameLayout(this);
        listLayout.setBackgroundColor(0xfff2f2f2);
        // The 66dp top padding keeps the list content below the 61dp search bar, which is laid
        // over the same root rather than placed inside the scroll view.
        listLayout.setPadding(0, AndroidUtilities.dp(66), 0, 0);
        scrollView.addView(listLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout actionBar = new LinearLayout(this);
        actionBar.setBackgroundColor(0xfff2f2f2);
        actionBar.setOrientation(LinearLayout.HORIZONTAL);
        actionBar.setPadding(0, AndroidUtilities.dp(15), 0, 0);
        contentView.addView(actionBar, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, 61.0f));
        searchView = new SearchToolView(this);
        searchView.setHints("课程名称");
        searchView.setOnSearchListener(onSearchListener);
        AndroidUtilities.setCornerBackground(searchView, 2, 2, 2, 2, 0xffffffff);
        // Zero width with weight 1 lets the search field take all the width that the cancel button
        // leaves.
        actionBar.addView(searchView, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, Gravity.CENTER_VERTICAL, 15, 0, 15, 0));

        TextView backButton = new TextView(this);
        backButton.setText("取消");
        backButton.setTextSize(14);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        backButton.setTextColor(0xff6b6b6b);
        actionBar.addView(backButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        // Vertical stack holding the suggestion panel above the result list; only one of the two
        // is normally visible at a time.
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(0xfff2f2f2);
        layout.setOrientation(LinearLayout.VERTICAL);
        listLayout.addView(layout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP));

        defaultSearchView = new SearchDefaultView(this);
        defaultSearchView.setOnDeleteHistoryListener(deleteHistoryListener);
        defaultSearchView.setOnHistorListener(onItemClickListener);
        defaultSearchView.setOnStaticWordListener(onTagClickListener);
        layout.addView(defaultSearchView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        searchResultView = new SearchResultView(this);
        searchResultView.setBackgroundColor(Color.WHITE);
        searchResultView.setVisibility(View.GONE);
        searchResultView.setOnSearchResultItemListener(onRecommendListener);
        searchResultView.setPadding(AndroidUtilities.dp(15), 0, AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        layout.addView(searchResultView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        defaultPageView = new DefaultPageView(this);
        defaultPageView.setVisibility(View.GONE);
        // The status page sits in the list frame 150dp from the top, drawn over the search panels
        // rather than inside the vertical stack.
        listLayout.addView(defaultPageView, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 150, 0, 0));

        voiceBtnView = new VoiceBtnView(this);
        voiceBtnView.setBackgroundColor(0x4c000000);
        voiceBtnView.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params = LayoutHelper.createRelative(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Covers the whole root below a 46dp top margin with a translucent black backdrop, and
        // starts hidden.
        contentView.addView(voiceBtnView, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.BOTTOM, 0, 46, 0, 0));

        return contentView;
    }

    @Override
    public void startInitData() {
        // The two requests run independently; their callbacks may arrive in either order, and each
        // one fills only its own section of the suggestion panel.
        ApplicationLoader.apiClient.searchWord(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    dissDefaultPager();
                    List<String> list = (List<String>) result.getData();
                    if (list != null) {
                        defaultSearchView.setWordData(list);
                    }
                }
            }
        });
        ApplicationLoader.apiClient.searchHistory(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                // A failed history request or a null list leaves the history section untouched.
                if (result.isOk()) {
                    List<SearchhHistory> list = (List<SearchhHistory>) result.getData();
                    if (list != null) {
                        defaultSearchView.setHistoryData(list);
                    }
                }
            }
        });
    }

    private void search() {
        // An empty word returns before any request, so a tag, history entry or load-more never
        // sends a blank query.
        if (TextUtils.isEmpty(word)) {
            return;
        }
        defaultPageView.show(DefaultPageView.DefaultType.LOADING, "加载中...");
        // Writes the word back into the field so that tag and history taps also show the searched
        // text.
        searchView.getEditText().setText(word);
        ApplicationLoader.apiClient.search(pageIndex, word, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                defaultPageView.dismiss();
                // On page 1 the result view is shown again only when this page has items.
                if (pageIndex == 1) {
                    searchResultView.setVisibility(View.GONE);
                }
                // Stops the load-more spinner on every outcome before the branches below look at
                // the result.
                if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                }
                if (result.isOk()) {
                    CcApiResult.SearchPager searchPager = (CcApiResult.SearchPager) result.getData();
                    if (searchPager != null) {
                        total = searchPager.getTotal();
                        List<RecommendCourse> list = searchPager.getSearchList();
                        if (list != null && !list.isEmpty()) {
                            searchResultView.setVisibility(View.VISIBLE);
                            if (pageIndex == 1) {
                                searchResultView.setData(list);
                            } else {
                                searchResultView.addData(list);
                            }
                        } else {
                            if (pageIndex == 1) {
                                defaultPageView.show(DefaultPageView.DefaultType.NOSEARCH, "暂无数据");
                            }
                        }
                        // Load-more stays enabled only while the shown count is below the server
                        // total; for example, total 25 with 20 shown enables it, and a second page
                        // bringing the count to 25 disables it.
                        swipeToLoadLayout.setLoadMoreEnabled(searchResultView.getTotal() < total);
                    } else {
                        // A successful response without a pager shows the empty state only on page
                        // 1; a later page with no pager changes nothing on screen.
                        if (pageIndex == 1) {
                            if (swipeToLoadLayout.isLoadingMore()) {
                                swipeToLoadLayout.setLoadingMore(false);
                            }
                            defaultPageView.show(DefaultPageView.DefaultType.NOSEARCH, "暂无数据");
                        }
                    }
                } else {
                    // On failure, page 1 shows the network-error page, while a later page keeps
                    // the results already shown.
                    if (pageIndex == 1) {
                        if (swipeToLoadLayout.isLoadingMore()) {
                            swipeToLoadLayout.setLoadingMore(false);
                        }
                        defaultPageView.show(DefaultPageView.DefaultType.NETERROR, "网络异常");
                    } else {
                        // Undoes the increment made in onLoadMore, so the next load-more asks for
                        // the same page again; for example, a failed page 3 sets pageIndex back to
                        // 2.
                        pageIndex--;
                    }
                }
            }
        });
    }

    /**
     * Opens course details for a tapped result, passing its course number under the key courseNo;
     * a null item is ignored.
     */
    private BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem> onRecommendListener = new BaseRecycleAdapter.OnItemClickListener<RecommendCourse, HomeRecommendItem>() {
        @Override
        public void onClick(RecommendCourse object, int position, HomeRecommendItem view) {
            if (object == null) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", object.getCourseNo());
            startPage(new CourseInfoActivity(), bundle);
        }
    };

    /**
     * A tag tap stores the tag as the word and hides the suggestion panel before searching; empty
     * tags are ignored.
     */
    private CloudTagView.OnTagClickListener onTagClickListener = new CloudTagView.OnTagClickListener() {
        @Override
        public void onTagClick(View view, String s, int position) {
            if (!TextUtils.isEmpty(s)) {
                word = s;
                defaultSearchView.setVisibility(View.GONE);
                search();
            }
        }
    };

    /**
     * A history tap reruns that entry's stored text; entries that are null or have empty text are
     * ignored.
     */
    private BaseRecycleAdapter.OnItemClickListener<SearchhHistory, SearchHistoryItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<SearchhHistory, SearchHistoryItem>() {
        @Override
        public void onClick(SearchhHistory object, int position, SearchHistoryItem view) {
            if (object != null && !TextUtils.isEmpty(object.getSearchContent())) {
                defaultSearchView.setVisibility(View.GONE);
                word = object.getSearchContent();
                search();
            }
        }
    };

    /**
     * The dialog is built on the first tap and reused, but its confirm listener is replaced on
     * every tap. History is cleared on screen only after the server reports that the delete
     * succeeded.
     */
    private View.OnClickListener deleteHistoryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (confirmDialog == null) {
                confirmDialog = new ConfirmDialog(SearchActivity.this);
                confirmDialog.setTipText("您确定删除历史记录?");
            }
            confirmDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    ApplicationLoader.apiClient.deleteSearchHistory(new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            if (result.isOk()) {
                                defaultSearchView.clearHistory();
                            }
                        }
                    });
                }

                @Override
                public void onCancle() {

                }
            });
            confirmDialog.show();
        }
    };

    private SearchToolView.OnSearchListener onSearchListener = new SearchToolView.OnSearchListener() {
        @Override
        public void onSearch(String word) {
            if (!TextUtils.isEmpty(word)) {
                SearchActivity.this.word = word;
                // Submitting resets to page 1 so the new results replace the list instead of being
                // appended.
                pageIndex = 1;
                defaultSearchView.setVisibility(View.GONE);
                search();
            }
        }

        @Override
        public void onChange(String word) {

            SearchActivity.this.word = word;
            // Emptying the field restores the initial screen: page 1, status page and results
            // hidden, result list cleared and the suggestion panel shown again.
            if (TextUtils.isEmpty(word)) {
                pageIndex = 1;
                defaultPageView.setVisibility(View.GONE);
                searchResultView.clear();
                searchResultView.setVisibility(View.GONE);
                defaultSearchView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onCancle() {

        }
    };

    @Override
    public void onLoadMore() {
        // Repeats the enable check from search(), so a load-more that fires after everything is
        // shown does nothing; for example, 25 of 25 leaves pageIndex unchanged and sends no
        // request.
        if (searchResultView.getTotal() < total) {
            pageIndex++;
            search();
        }
    }

    @Override
    protected boolean showDarkStatus() {
        return true;
    }
}
