/*
 * A bottom-anchored dialog that lists family members, either fetched page by page through
 * ChoicePeoplePresenter or taken from a list handed in, and reports the tapped member to a
 * listener. onCreate builds the views in code and, when loadOnShow is true, starts the first
 * request. The presenter answers through the BaseView callbacks setData and onError, which stop
 * the swipe indicators and fill or extend the adapter. currpager and key are shared by search,
 * refresh and load-more so that each request repeats the current filter. show and dismiss are
 * wrapped in slide-and-fade animations, and the real dismissal only runs once the exit animation
 * ends.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.activity.choicePeople.ChoicePeoplePresenter;
import www.yishanxiang.ui.adapters.PersonListAdapter;
import www.yishanxiang.ui.cell.ChoosePersonDialogItem;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.DividerItemDecoration;

public class ChoosePersonDialog extends Dialog implements BaseView {

    /**
     * Called after the dialog has begun its exit animation, with the tapped bean, its adapter
     * position and its row view.
     */
    public interface OnItemClickListenet {
        void onItem(FamilyMemberListBean detailBean, int index, ChoosePersonDialogItem item);
    }

    private FrameLayout frameLayout;
    private Context context;
    private SwipeToLoadLayout swipeToLoadLayout;
    private PersonListAdapter adapter;
    private DefaultView defaultPagerView;
    private ChoicePeoplePresenter presenter;
    private OnItemClickListenet itemClickListener;
    /**
     * Page number for the next request; it starts at 1, is reset to 1 by search and refresh, and
     * goes up once per load-more.
     */
    private int currpager = 1;
    private ChoiceSearchView searchView;
    /**
     * Current search filter, reused by refresh and load-more so paging keeps the same query; the
     * first request sends "" directly.
     */
    private String key = "";
    private String familyId;
    private int classesNo;
    /**
     * When false, no request is made and memberList is shown as a fixed list with search and
     * swiping turned off.
     */
    private boolean loadOnShow;
    private List<FamilyMemberListBean> memberList;
    private int pageType;

    public ChoosePersonDialog(Context context, String familyId, int classesNo, int pageType, boolean loadOnShow, List<FamilyMemberListBean> memberList) {
        super(context, R.style.addDownloadDialog);
        this.context = context;
        this.familyId = familyId;
        this.classesNo = classesNo;
        this.loadOnShow = loadOnShow;
        this.memberList = memberList;
        this.pageType = pageType;
    }


    public void deleteSelect() {
        if (adapter != null) {
            adapter.deleteSelect();
        }
    }

    public void setOnItemClickListenet(OnItemClickListenet itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        window.getDecorView().setPadding(0, AndroidUtilities.dp(16f), 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();

        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int screenWidth = DisplayUtils.getWidth(getContext());
        int screenHeight = DisplayUtils.getHeight(getContext());

        // Width is the shorter screen side, so in landscape the sheet is no wider than the screen
        // height.
        lp.width = screenWidth >= screenHeight ? screenHeight : screenWidth;
        // Integer division happens first, so the sheet gets four fifths of the height rounded down
        // to a multiple of four, e.g. 1922 px gives 384 * 4 = 1536.
        lp.height = (screenHeight / 5) * 4;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


        AndroidUtilities.setCornerBackground(frameLayout, 15, 15, 0, 0, 0xffffffff);

        setContentView(frameLayout);

        LinearLayout mLinearLayout = new LinearLayout(context);
        mLinearLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(mLinearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        LinearLayout linearLayoutTitle = new LinearLayout(context);
        linearLayoutTitle.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutTitle.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutTitle.setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f), AndroidUtilities.dp(16f));
        mLinearLayout.addView(linearLayoutTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //标题文本控件
        TextView tvTitle = new TextView(context);
        tvTitle.setText("请选择参课人");
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(0xff000000);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        linearLayoutTitle.addView(tvTitle, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        //标题关闭按钮
        TextView tvClose = new TextView(context);
        tvClose.setText("×");
        tvClose.setTextSize(16);
        tvClose.setTextColor(0xff000000);
        tvClose.setGravity(Gravity.CENTER_VERTICAL);
        tvClose.setPadding(AndroidUtilities.dp(8f), 0, 0, 0);
        tvClose.setOnClickListener(this::onCloseClick);
        linearLayoutTitle.addView(tvClose, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));


        View lineView = new View(context);
        lineView.setBackgroundColor(0xfff0f0f0);
        mLinearLayout.addView(lineView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));


        searchView = new ChoiceSearchView(context);
        searchView.setOnSearchListener(new ChoiceSearchView.OnSearchListener() {
            @Override
            public void onCancle() {

            }

            @Override
            public void onSearch(String key) {
                // A new query always restarts from the first page, so setData sees no load-more in
                // progress and replaces the list.
                currpager = 1;
                if (defaultPagerView != null) {
                    defaultPagerView.show(DefaultType.LOADING);
                }
                // The key is stored on the dialog, not kept as a local, so later refresh and
                // loadMore calls send the same filter.
                ChoosePersonDialog.this.key = key;
                presenter.getData(familyId, currpager, classesNo, ChoosePersonDialog.this.key, pageType);
            }
        });


        mLinearLayout.addView(searchView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38f, Gravity.CENTER_VERTICAL, 15f, 16f, 15f, 0f));


        FrameLayout frameLayout1 = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);

        mLinearLayout.addView(frameLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0f, 8f, 0f, 0f));

        // These lookups go through frameLayout and only succeed because the inflated layout was
        // already added under it just above.
        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this::loadMore);
        swipeToLoadLayout.setOnRefreshListener(this::refresh);
        // pageType 2 never allows load-more; setData enforces this again after every response.
        swipeToLoadLayout.setLoadMoreEnabled(pageType != 2);
        swipeToLoadLayout.setRefreshEnabled(true);

        MRecyclerView mRecyclerView = frameLayout.findViewById(R.id.swipe_target);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, 0xffe5e5e5));
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);


        adapter = new PersonListAdapter(context);
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<FamilyMemberListBean, ChoosePersonDialogItem>() {
            @Override
            public void onClick(FamilyMemberListBean detailBean, int index, ChoosePersonDialogItem item) {
                if (itemClickListener != null) {
                    // Rapid repeat taps are dropped so the listener cannot fire twice for one
                    // selection.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    // dismiss only starts the exit animation, so the listener runs while the
                    // dialog is still attached and sliding out.
                    ChoosePersonDialog.this.dismiss();
                    itemClickListener.onItem(detailBean, index, item);
                }
            }
        });
        mRecyclerView.setAdapter(adapter);


        defaultPagerView = new DefaultView(context);
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);

        // Added as the last child of the root FrameLayout, so the loading and empty states are
        // drawn over the list.
        frameLayout.addView(defaultPagerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // The presenter reports back through this dialog's setData and onError.
        presenter = new ChoicePeoplePresenter(this, null);
        if (loadOnShow) {
            defaultPagerView.show(DefaultType.LOADING);
            presenter.getData(familyId, currpager, classesNo, "", pageType);
        } else {
            // A null memberList leaves the adapter empty, and no empty-state view is shown in this
            // branch.
            if (memberList != null) {
                adapter.setList(memberList);
            }
            searchView.setVisibility(View.GONE);
            swipeToLoadLayout.setLoadMoreEnabled(false);
            swipeToLoadLayout.setRefreshEnabled(false);
        }

    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void loadMore() {
        // The page goes up before the request; onError rolls it back if the load-more fails.
        currpager++;
        presenter.getData(familyId, currpager, classesNo, key, pageType);
    }

    private void refresh() {
        currpager = 1;
        presenter.getData(familyId, currpager, classesNo, key, pageType);
    }

    @Override
    public void setData(Object t) {
        // Read before the indicators are reset below, because setLoadingMore(false) would clear
        // the flag that decides append versus replace.
        boolean loadingMore = swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore();
        defaultPagerView.dismiss();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        // Unchecked cast: the presenter is expected to deliver a List of FamilyMemberListBean, and
        // any other type fails here at runtime.
        List<FamilyMemberListBean> list = (List<FamilyMemberListBean>) t;
        // A null result still stops both indicators and hides the loading view, but leaves the
        // list unchanged.
        if (list == null) {
            return;
        }
        if (loadingMore) {
            // Load-more responses are appended to the rows already shown; refreshes and searches
            // replace them.
            adapter.addList(list);
        } else {
            adapter.setList(list);
            swipeToLoadLayout.setLoadMoreEnabled(!list.isEmpty());
        }

        // The empty state depends on the adapter's whole list, so an empty extra page after
        // earlier pages still shows the rows already loaded.
        if (adapter.getObjectList().isEmpty()) {
            defaultPagerView.show(DefaultType.NONETDATA);
        } else {
            defaultPagerView.dismiss();
        }
        // After every non-null response, load-more ends up enabled for every pageType except 2,
        // whatever the size of the list just received.
        swipeToLoadLayout.setLoadMoreEnabled(!(pageType == 2));

    }

    @Override
    public void onError(int errorCode) {
        defaultPagerView.dismiss();
        if (swipeToLoadLayout != null) {
            if (swipeToLoadLayout.isLoadingMore()) {
                // Undoes the increment from loadMore so the next attempt asks for the same page
                // again.
                currpager--;
            }
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        // The error code is appended to the message, e.g. code 500 shows the text followed by 500.
        ToastUtils.show(context, "请求失败,请重试" + errorCode);
    }

    @Override
    public void show() {
        // The window must be showing before the slide-in starts, so super.show comes first.
        super.show();
        playShowAnimation();
    }

    @Override
    public void dismiss() {
        // Does not close the window at once; the real Dialog dismissal happens when the exit
        // animation ends.
        playDismissAnimation();
    }

    private void playShowAnimation() {
        // Re-enables outside-touch cancelling, which playDismissAnimation turns off while the exit
        // animation runs.
        setCanceledOnTouchOutside(true);
        // Slides the root from one full own-height below its place up to its resting position.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        // Keeps the end state of the animation after it finishes.
        animationSet.setFillAfter(true);
        frameLayout.startAnimation(animationSet);
    }

    private void playDismissAnimation() {
        // Outside taps are ignored during the exit animation so they cannot trigger another
        // dismiss while this one is still playing.
        setCanceledOnTouchOutside(false);
        // Reverse of the show motion: slides down by one full own-height while fading out.
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200L);
        // Keeps the content hidden and moved off after the animation, until the window is removed.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Posting delays the real dismissal until this animation callback has returned,
                // and the call is placed on the root view's message queue.
                frameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Calls Dialog's own dismiss, skipping this class's override, which
                            // would otherwise start the animation again; any exception it throws
                            // is ignored.
                            ChoosePersonDialog.super.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        frameLayout.startAnimation(animationSet);
    }
}
