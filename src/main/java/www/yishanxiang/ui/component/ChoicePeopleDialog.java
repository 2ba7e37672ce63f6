/*
 * Shows a bottom panel listing family members so the user can pick one, either fetched page by
 * page through a presenter or taken from a list passed in. onCreate builds the whole view tree in
 * code and wires a search bar, a pull-to-refresh and load-more container, and a recycler adapter.
 * It then either starts the first request or fills the adapter directly. The presenter answers
 * through the BaseView callbacks setData and onError, which read the container's loading-more
 * state to decide between appending and replacing rows, and whether to roll back the page counter.
 * show and dismiss slide the panel in and out, and the real dismissal waits for the exit animation
 * to finish.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import www.yishanxiang.ui.adapters.ChoicePeopleAdapter;
import www.yishanxiang.ui.cell.ChoicePeopleDialogItem;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.DividerItemDecoration;

/**
 * 描述：选择人的Dialog  从下往上弹出
 */
public class ChoicePeopleDialog extends Dialog implements BaseView {

    private Context context;
    private FrameLayout frameLayout;
    private ChoiceSearchView searchView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private ChoicePeopleAdapter adapter;
    private String familyId;
    /**
     * Search and refresh reset this to 1, loadMore increments it before requesting, and onError
     * decrements it after a failed load more.
     */
    private int currpager = 1;//第一页码
    private int classesNo;
    /**
     * When false, onCreate hides the search bar, turns off both swipe gestures and shows only
     * memberList.
     */
    private boolean fromNetwork;
    private int requestType;
    private List<FamilyMemberListBean> memberList;
    private DefaultView defaultPagerView;
    private ChoicePeoplePresenter presenter;
    private OnItemClickListenet onItemClickListener;
    /**
     * Holds the last submitted search term, with empty meaning no filter; refresh and loadMore
     * reuse it so paging stays inside the current search.
     */
    private String key = "";

    /**
     * Only stores the arguments; every view, the adapter and the presenter are created later in
     * onCreate.
     */
    public ChoicePeopleDialog(Context context, String familyId, int classesNo, int requestType, boolean fromNetwork, List<FamilyMemberListBean> memberList) {
        super(context, R.style.addDownloadDialog);
        this.context = context;
        this.familyId = familyId;
        this.classesNo = classesNo;
        this.fromNetwork = fromNetwork;
        this.memberList = memberList;
        this.requestType = requestType;
    }

    /**
     * adapter stays null until onCreate runs, so calling this before the first show does nothing.
     */
    public void deleteSelect() {
        if (adapter != null) {
            adapter.deleteSelect();
        }
    }



    public void setOnItemClickListenet(OnItemClickListenet onItemClickListenet) {
        this.onItemClickListener = onItemClickListenet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().setPadding(0, AndroidUtilities.dp(16), 0, 0);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        int dpWidth = DisplayUtils.getWidth(getContext());
        int dpHeight = DisplayUtils.getHeight(getContext());
        // Width is the smaller screen side, so in landscape the panel is no wider than the screen
        // height; for a 1920x1080 landscape screen the width becomes 1080.
        dpWidth = dpWidth >= dpHeight ? dpHeight : dpWidth;
        // Divides before multiplying, so the remainder is dropped: 1920/5*4 = 384*4 = 1536, and
        // 1921 gives the same 1536.
        int dpHeight1 = dpHeight / 5 * 4;
        attributes.width = dpWidth;//设置宽度
        attributes.height = dpHeight1;//高度为屏幕高度的五分之四
        getWindow().setAttributes(attributes);
        setCanceledOnTouchOutside(true);
        frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the top corners are rounded, since the panel sits on the bottom edge.
        AndroidUtilities.setCornerBackground(frameLayout, 15, 15, 0, 0, Color.WHITE);
        setContentView(frameLayout);
        //最外层的layout
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(rootLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16), AndroidUtilities.dp(16));
        rootLayout.addView(titleLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        TextView titleTv = new TextView(context);
        titleTv.setText("请选择参课人");
        titleTv.setTextSize(16);
        titleTv.setTextColor(Color.BLACK);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.addView(titleTv, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));
        TextView closeTv = new TextView(context);
        closeTv.setText("×");
        closeTv.setTextSize(16);
        closeTv.setTextColor(Color.BLACK);
        closeTv.setGravity(Gravity.CENTER_VERTICAL);
        closeTv.setPadding(AndroidUtilities.dp(8), 0, 0, 0);
        closeTv.setOnClickListener(this::onCloseClick);
        titleLayout.addView(closeTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        View line1 = new View(context);
        line1.setBackgroundColor(0xfff0f0f0);
        rootLayout.addView(line1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 1));

        //搜索的layout
        searchView = new ChoiceSearchView(context);
        // Resets to page 1 and stores the term before the request, so later refresh and load more
        // use the same term.
        searchView.setOnSearchListener(new ChoiceSearchView.OnSearchListener() {
            @Override
            public void onSearch(String k) {
                currpager = 1;
                if (defaultPagerView != null) {
                    defaultPagerView.show(DefaultType.LOADING);
                }
                key = k;
                presenter.getData(familyId, currpager, classesNo, key, requestType);
            }

            @Override
            public void onCancle() {

            }
        });
        rootLayout.addView(searchView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 38, Gravity.CENTER_VERTICAL, 15, 16, 15, 0));
        LayoutInflater tempInflater = LayoutInflater.from(context);
        // The inflated root is added under rootLayout, which lets the field below be found by id
        // from frameLayout; the local name refers to this outer FrameLayout, not the field.
        FrameLayout swipeToLoadLayout = (FrameLayout) tempInflater.inflate(R.layout.swipttoloadlayout, null);
        rootLayout.addView(swipeToLoadLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0f, 8f, 0f, 0f));

        this.swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        //设置加载的监听
        this.swipeToLoadLayout.setOnLoadMoreListener(this::loadMore);
        this.swipeToLoadLayout.setOnRefreshListener(this::refresh);
        this.swipeToLoadLayout.setLoadMoreEnabled(true);
        this.swipeToLoadLayout.setRefreshEnabled(true);
        MRecyclerView iMRecyclerView = frameLayout.findViewById(R.id.swipe_target);
        iMRecyclerView.addItemDecoration(new DividerItemDecoration(context, 0, 2, 0xffe5e5e5));
        iMRecyclerView.setHasFixedSize(true);
        //设置垂直显示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        iMRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ChoicePeopleAdapter(context);
        // The dialog dismisses itself before the callback; with no listener set, a tap does
        // nothing and the dialog stays open.
        adapter.setOnItemClickListener(new BaseRecycleAdapter.OnItemClickListener<FamilyMemberListBean, ChoicePeopleDialogItem>() {
            @Override
            public void onClick(FamilyMemberListBean data, int pos, ChoicePeopleDialogItem view) {
                if (onItemClickListener != null) {
                    ChoicePeopleDialog.this.dismiss();
                    onItemClickListener.onItem(data, pos, view);
                }
            }
        });
        iMRecyclerView.setAdapter(adapter);
        defaultPagerView = new DefaultView(context);
        defaultPagerView.setNoDataDesc("暂无数据");
        defaultPagerView.showBtn(false);
        // Added to frameLayout after rootLayout, so it draws over the list while loading or when
        // there is nothing to show.
        frameLayout.addView(defaultPagerView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        // Search, refresh and loadMore all call this presenter, so they work only after onCreate
        // has run.
        presenter = new ChoicePeoplePresenter(this, null);
        /**
         * 从网络加载,否则直接使用传入的成员列表
         */
        if (fromNetwork) {
            defaultPagerView.show(DefaultType.LOADING);
            presenter.getData(familyId, currpager, classesNo, "", requestType);
        } else {
            // A null list leaves the adapter empty; paging is then turned off because there is no
            // source for more rows.
            if (this.memberList != null) {
                adapter.setList(memberList);
            }
            searchView.setVisibility(View.GONE);
            this.swipeToLoadLayout.setLoadMoreEnabled(false);
            this.swipeToLoadLayout.setRefreshEnabled(false);
        }
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so frameLayout exists before the entry
        // animation starts.
        super.show();
        startShowAnimation();
    }

    @Override
    public void dismiss() {
        // The close button and item clicks end up here, and so does Dialog.cancel from an outside
        // touch, so every close plays the exit animation before the real dismissal.
        startDismissAnimation();
    }

    private void loadMore() {
        // Advances before the request; onError undoes this if the page fails.
        currpager++;
        presenter.getData(familyId, currpager, classesNo, key, requestType);

    }

    private void refresh() {
        currpager = 1;
        presenter.getData(familyId, currpager, classesNo, key, requestType);
    }

    @Override
    public void setData(Object data) {
        defaultPagerView.dismiss();
        // Read before the flags are cleared below, because setLoadingMore(false) resets this
        // state; a reply that arrives during load more is appended, and any other reply replaces
        // the list.
        boolean loadingMore = swipeToLoadLayout != null && swipeToLoadLayout.isLoadingMore();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }
        List<FamilyMemberListBean> memberList = (List<FamilyMemberListBean>) data;
        // With null data the spinners and the overlay are cleared, but the current rows stay.
        if (memberList == null) {
            return;
        }
        if (loadingMore) {
            adapter.addList(memberList);
        } else {
            adapter.setList(memberList);
            // Only a fresh first page decides paging: an empty result turns off load more, and
            // appended pages never change it.
            swipeToLoadLayout.setLoadMoreEnabled(!memberList.isEmpty());
        }
        // Checks the whole adapter, not just this page, so an empty load-more page keeps the
        // existing rows visible.
        if (adapter.getObjectList().isEmpty()) {
            defaultPagerView.show(DefaultType.NONETDATA);
        } else {
            defaultPagerView.dismiss();
        }

    }

    @Override
    public void onError(int code) {
        defaultPagerView.dismiss();
        if (swipeToLoadLayout != null) {
            // Only a failed load more rolls back: if page 3 fails, currpager returns to 2 and the
            // next load more asks for page 3 again; a failed refresh leaves it at 1.
            if (swipeToLoadLayout.isLoadingMore()) {
                currpager--;
            }
            swipeToLoadLayout.setLoadingMore(false);
            swipeToLoadLayout.setRefreshing(false);
        }

        ToastUtils.show(context, "请求失败,请重试" + code);

    }

    /**
     * Receives the tapped member, its position and its row view after the dialog has started
     * closing.
     */
    public interface OnItemClickListenet {
        void onItem(FamilyMemberListBean data, int pos, ChoicePeopleDialogItem view);
    }

    private void startShowAnimation() {
        // Turns outside-touch closing back on, since the exit animation turns it off.
        setCanceledOnTouchOutside(true);
        // Moves from one full panel height below its place up to its place while fading in, over
        // 200 ms with deceleration; fillAfter keeps the end state.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        frameLayout.startAnimation(animationSet);
    }

    private void startDismissAnimation() {
        // An outside touch during the 200 ms exit would call dismiss again and start a second
        // animation.
        setCanceledOnTouchOutside(false);
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(200);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The real close is posted out of the animation callback;
                // ChoicePeopleDialog.super.dismiss skips this class's override, which would
                // otherwise restart the animation, and any exception it throws is ignored.
                frameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ChoicePeopleDialog.super.dismiss();
                        } catch (Exception e) {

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
