/*
 * Shows a paged list of help titles for one help category, with a header row of icon and title
 * above a pull-to-refresh, load-more list. createView builds the views and, when a bundle carrying
 * a Transfer is present, asks ProblemListPresenter for page 1 of its helpNo. The presenter answers
 * through setData or onError. onRefresh and onLoadMore move currentPage and request again, and
 * setData uses the swipe layout's refreshing or loading-more state to decide whether to replace or
 * append rows. Tapping a row opens CommonProDetailActivity with that row's help content number.
 */
package www.yishanxiang.ui.activity.commProblemList;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CommonProListRoot;
import www.yishanxiang.model.HelpTitleList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.commonProDetail.CommonProDetailActivity;
import www.yishanxiang.ui.adapters.HelpTitleAdapter2;
import www.yishanxiang.ui.cell.CommonProblemListItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

public class CommonProblemListActivity extends BaseActivity implements CommonProblemListView {

    /**
     * Holds this activity as a Context; it is set at the start of createView and used for every
     * view built there.
     */
    private Context activity;
    private SwipeToLoadLayout swipeToLoadLayout;
    private HelpTitleAdapter2 listAdapter;
    private ProblemListPresenter listPresenter;
    /**
     * Page requested last: starts at 1, is reset to 1 on refresh, is raised on load more and is
     * lowered again when a load-more request fails, so a retry asks for the same page.
     */
    private int currentPage = 1;
    /**
     * Help category number read from the incoming Transfer and sent with each list request; it
     * stays null if no bundle arrived.
     */
    private String helpNo;
    private TextView textView;
    private CommonProListRoot problemRoot;
    private ImageView icon;

    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;


    @Override
    public String getActionBarTitle() {
        return "常见问题";
    }

    @Override
    public View createView() {
        activity = this;
        LinearLayout mLinearLayout  =new LinearLayout(activity);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout mTitleLayout = new LinearLayout(activity);

        mTitleLayout.setBackgroundColor(0xfff0f0f0);
        mTitleLayout.setOrientation(LinearLayout.HORIZONTAL);
        mLinearLayout.addView(mTitleLayout,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,
                        Gravity.CENTER_VERTICAL));
        // Header icon; the mipmap image shows until setData loads the category's icon URL into it
        // with Glide.
        icon = new ImageView(activity);
        icon.setImageResource(R.mipmap.time);
        mTitleLayout.addView(icon,
                LayoutHelper.createLinear(30,33,Gravity.CENTER_VERTICAL,
                        15,15,0,15));

        textView = new TextView(activity);
        textView.setText("线上课程");
        textView.setTypeface(AppFonts.textTypeface);
        textView.setTextSize(15);
        textView.setTextColor(0xff000000);
        mTitleLayout.addView(textView,
                LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,
                        Gravity.CENTER_VERTICAL,10,0,0,0));
        // The inflated layout must contain a SwipeToLoadLayout with id swipeToLoadLayout and an
        // MRecyclerView with id swipe_target, since both are cast and used directly below.
        FrameLayout mFrameLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.swipttoloadlayout, null);
        mLinearLayout.addView(mFrameLayout,
                LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT,15.0f
                        ,0f,15.0f,0f));

        swipeToLoadLayout = (SwipeToLoadLayout) mFrameLayout.findViewById(R.id.swipeToLoadLayout);

        // This activity is both listeners through CommonProblemListView, so swipe gestures call
        // onLoadMore and onRefresh below.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);

        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView recyclerView = (MRecyclerView) mFrameLayout.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Draws a 1 dp divider between rows in the same grey as the header background.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity,
                0, AndroidUtilities.dp(1), 0xfff0f0f0));
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter = new HelpTitleAdapter2(activity);
        listAdapter.setOnItemClickListener(listener);
        recyclerView.setAdapter(listAdapter);

        listPresenter = new ProblemListPresenter(this,null);
        Bundle bundle = getBundle();
        // Without a bundle, no request is made and no loading pager appears. With one, a Transfer
        // must be stored under "transfer", since it is dereferenced directly.
        if (bundle != null) {
            Transfer transfer = (Transfer) bundle.getSerializable("transfer");
            helpNo = transfer.getHelpNo();
            // The loading pager goes up after the request is issued; setData or onError dismisses
            // it later.
            listPresenter.getNetWork(currentPage,helpNo);
            showDefaultPager(DefaultType.LOADING);
        }

        return mLinearLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();
    }

    /**
     * Receives a CommonProListRoot from the presenter; null shows the no-data pager instead of
     * changing the list.
     */
    @Override
    public void setData(Object obj) {

        if (obj != null){
            dissDefaultPager();
            problemRoot = (CommonProListRoot) obj;
            if(TextUtils.isEmpty(problemRoot.getHelpTitle())){
                textView.setVisibility(View.GONE);
            } else {
                textView.setText(problemRoot.getHelpTitle());
            }
            ApplicationLoader.glideRequestManager.load(problemRoot.getIcoUrl()).
                    dontAnimate().into(icon);
            // An empty title list leaves the adapter and the swipe state as they are.
            if (problemRoot.getHelpTitleList().size() > 0){
                // Refresh stays available only when the server reports a nonzero row total.
                swipeToLoadLayout.setRefreshEnabled(problemRoot.getRows() != 0);
                // The swipe state tells which request this answer belongs to: a refresh replaces
                // the rows, a load more appends them, and the initial load also replaces them.
                if (swipeToLoadLayout.isRefreshing()){
                    swipeToLoadLayout.setRefreshing(false);
                    listAdapter.setList(problemRoot.getHelpTitleList());
                    // Load more stays on while fewer rows are shown than the total. For example,
                    // with rows 25, showing 10 keeps it on, and once the third page brings the
                    // shown count to 25 it turns off.
                    swipeToLoadLayout.setLoadMoreEnabled(problemRoot.getRows() > listAdapter.getItemCount());
                } else if (swipeToLoadLayout.isLoadingMore()){
                    swipeToLoadLayout.setLoadingMore(false);
                    listAdapter.addList(problemRoot.getHelpTitleList());
                    swipeToLoadLayout.setLoadMoreEnabled(problemRoot.getRows() > listAdapter.getItemCount());
                } else {
                    listAdapter.setList(problemRoot.getHelpTitleList());
                    swipeToLoadLayout.setLoadMoreEnabled(problemRoot.getRows() > listAdapter.getItemCount());
                }
            }
        } else {
            showDefaultPager(DefaultType.NONETDATA);
        }
    }

    /**
     * Codes 1 and 500 or above count as network failures. On page 1 they replace the screen with
     * the network-error pager; on later pages only a toast appears. All other codes go to
     * handlerError.
     */
    @Override
    public void onError(int message) {
        dissDefaultPager();
        if (message == 1 || message >= 500){
            if(currentPage == 1){
                showDefaultPager(DefaultType.NETERROR);
            } else {
                showToast("网络异常,请检查网络");
            }
        } else {
            handlerError(message);
        }
        // A failed load more rolls currentPage back, for example from 3 to 2, so the next pull
        // asks for page 3 again.
        if (swipeToLoadLayout.isLoadingMore()){
            swipeToLoadLayout.setLoadingMore(false);
            currentPage --;
        }
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request, and onError undoes the increment if that
        // request fails.
        currentPage ++;
        listPresenter.getNetWork(currentPage,helpNo);
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        listPresenter.getNetWork(currentPage,helpNo);
    }




    /**
     * Row tap handler: puts the row's help content number, as a string, into Transfer.helpNo and
     * opens the detail page with it.
     */
    private BaseRecycleAdapter.OnItemClickListener listener = new BaseRecycleAdapter.OnItemClickListener<HelpTitleList,CommonProblemListItem>(){

        @Override
        public void onClick(HelpTitleList data, int position, CommonProblemListItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setHelpNo(String.valueOf(data.getHelpContentNo()));
            bundle.putSerializable("transfer",transfer);
            startPage(new CommonProDetailActivity(),bundle);
        }
    };
}
