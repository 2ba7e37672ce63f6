/*
 * Renders a list item of view type 2 as a horizontally paged set of plan cards, one card per plan
 * bean, with optional banners and a parent-data placeholder around it. convert hands the plan list
 * to bindPlanList, which builds and styles each card, installs the cards in the item's ViewPager
 * through bindPagerAdapter, then picks banners and a placeholder state from CacheStore's user info
 * and AccountController. Paging state is shared across binds through old, isInitialized and
 * currentPage: the page listener writes these fields and resolveParentDataState reads them. Clicks
 * on cards, banners and the placeholder button, and page changes, all go out through the one
 * listener given to setListener.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.study.ExclusCusXyPlanListAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.xuexclcus.ExclCusXyPlanCardVPView;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusMadePlanXyListView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExclusCusMadePlanListProvider extends BaseItemProvider<ExclCustMadePlanBean> {

    /**
     * Receives every click and page change this provider reports; when it is null, each call site
     * checks for that and drops the event.
     */
    private IExclCusXyPlanListListener mListener;
    /**
     * Gates onPageSelected: selections are ignored until the first qualifying scroll-state change
     * sets this, or until restoreState sets it.
     */
    private boolean isInitialized = false;
    /**
     * Last page index accepted by onPageSelected, or -1 before any is accepted; it filters
     * repeated selections and drives state 4 in resolveParentDataState.
     */
    private int old = -1;
    /**
     * Points at the pager of the most recently bound item, so setCurrentPage acts on that pager
     * only and does nothing before the first bind.
     */
    private ViewPager exclusivePlanViewPager = null; // 将 planViewPager 设为成员变量
    /**
     * Index used by resolveParentDataState. It is set on each bind and through onPageSelected.
     */
    private int currentPage = 0;

    /**
     * Callback contract for the host; position in onItemClick is an index into the bound plan
     * list, and the banners and placeholder button always pass 0.
     */
    public interface IExclCusXyPlanListListener {
        void onItemClick(View view, int position, ExclCusXyPlanListBean.DataBean dataBean);
        void onPageChanged(ViewPager exclusivePlanViewPager, int position);
    }

    /**
     * Scrolls with animation on the last bound pager; the page listener then updates currentPage
     * and old and calls onPageChanged only if isInitialized is set and the page differs from old.
     */
    public void setCurrentPage(int page) {
        if (exclusivePlanViewPager != null) {
            exclusivePlanViewPager.setCurrentItem(page, true);
        }
    }

    /**
     * onCreateViewHolder builds the item view in code, so no layout resource is given here.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * The multi-type adapter routes items whose type is 2 to this provider.
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    /**
     * Each holder wraps a new ExclusCusMadePlanXyListView; convert and bindPlanList cast itemView
     * back to that type, so the two must stay in step.
     */
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ExclusCusMadePlanXyListView view = new ExclusCusMadePlanXyListView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ExclCustMadePlanBean item) {
        // With no item or no plan list, nothing is rebound and a reused view keeps whatever it
        // showed before.
        if (item == null || item.getXyPlanList() == null){
            return;
        }
        View view = helper.itemView;
        ExclusCusMadePlanXyListView listView = (ExclusCusMadePlanXyListView) view;
        bindPlanList(listView,item.getXyPlanList());
    }

    /**
     * Builds one card per plan in list order, so pager position i always matches
     * mXyPlanList.get(i) in the click callbacks; an empty list returns before any view is touched.
     */
    private void bindPlanList(ExclusCusMadePlanXyListView listView, List<ExclCusXyPlanListBean.DataBean> mXyPlanList) {
        if (mXyPlanList == null || mXyPlanList.size() <= 0) {
            return;
        }
        List<ExclCusXyPlanCardVPView> viewList = new ArrayList<>();
        boolean isShowCustom = false;
        // The custom layout is chosen only for a single-plan list whose plan is flagged; with two
        // or more plans, even flagged ones, isShowCustom stays false.
        if (mXyPlanList.size() == 1 && mXyPlanList.get(0).isShowCustom()) {
            isShowCustom = mXyPlanList.get(0).isShowCustom();
        }
        for (int i = 0; i < mXyPlanList.size(); i++) {
            ExclCusXyPlanListBean.DataBean dataBean = mXyPlanList.get(i);
            ExclCusXyPlanCardVPView planCardView = new ExclCusXyPlanCardVPView(getContext());
            // Plan type "2" gets the custom-plan tag, and every other type, null included, gets
            // the preferred-plan tag.
            if (TextUtils.equals("2",dataBean.getPlanType())){
                planCardView.tagTv.setText("自定义计划");
            }else {
                planCardView.tagTv.setText("优选计划");
            }

            // 设置默认选中状态样式
            updateDefaultCheckedTv(getContext(), planCardView.defCheckedTv, dataBean.getIsDefault());

            planCardView.titleTv.setText(dataBean.getPlanName());
            // Integer.parseInt throws on text that is not an integer, which aborts the whole bind;
            // values above 100 are clamped, e.g. "135" becomes 100.
            int mProgress = Integer.parseInt(dataBean.getProgressBar());
            if (mProgress > 100) {
                mProgress = 100;
            }
            planCardView.progressBar.setProgress(mProgress);
            planCardView.progressBarLlay.setVisibility(View.GONE);
            if (mProgress == 0) {
                planCardView.progressBarLlay.setVisibility(View.GONE);
            }
            TextView courseValueTv = planCardView.courseLay.findViewById(R.id.excl_cust_card_plan_course_value_tv);
            TextView taskValueTv = planCardView.taskLay.findViewById(R.id.excl_cust_card_plan_task_value_tv);
            String courseNum = "-";
            String taskNum = "-";
            // Counts of zero or below show "-", e.g. courseNum 0 gives "-" and 12 gives "12".
            if (dataBean.getCourseNum() > 0) {
                courseNum = dataBean.getCourseNum() + "";
            }
            if (dataBean.getTaskNum() > 0) {
                taskNum = dataBean.getTaskNum() + "";
            }
            courseValueTv.setText(courseNum);
            taskValueTv.setText(taskNum);

            // The order matters: updateEvaluatingTag may hide content views, and
            // updateDetailButton then sets the buttons independently of that.
            updateEvaluatingTag(planCardView, dataBean.getEvaluationStatus(),dataBean.getPlanType(),dataBean.getIrrelativeEvaluation());
            updateDetailButton(planCardView, dataBean.getEvaluationStatus(),dataBean.getPlanType(),dataBean.getIsCompleteEva());
            // updateCompEvalVisibility covers the custom case, and updateCardLayout only acts when
            // isShowCustom is false, so custom cards depend on this call having run first.
            updateCompEvalVisibility(planCardView, isShowCustom);
            updateCardLayout(planCardView, isShowCustom, dataBean.isAddEvaluationBean());

            // The result depends only on isShowCustom and the screen width, so every pass through
            // the loop writes the same layout values.
            adjustPagerSize(listView, planCardView, isShowCustom);

            viewList.add(planCardView);
        }
        // Must run before the banner checks and updateParentDataPlace, because it sets currentPage
        // to the checked index that resolveParentDataState reads.
        bindPagerAdapter(listView, viewList, mXyPlanList);
        // With no cached user info, none of the three banners nor the placeholder has its
        // visibility changed.
        UserInfoBean userInfo = CacheStore.getUserInfo();
        boolean showBannerView = false;
        if (userInfo != null) {
            // The preferred banner needs both rights flags at "0", remaining seconds exactly 0, a
            // non-custom list and plan state "1"; getRemainSecond must parse as an integer or
            // parseInt throws.
            if (TextUtils.equals("0",userInfo.getIsZYRight()) && TextUtils.equals("0",userInfo.getIsHaveZYouRight()) && Integer.parseInt(AccountController.getInstance().getRemainSecond()) == 0 && !isShowCustom && AccountController.getInstance().getPlanState().equals("1")){
                listView.preferredLay.setVisibility(View.VISIBLE);
                showBannerView = true;
            }else {
                listView.preferredLay.setVisibility(View.GONE);
            }
        }

        if (userInfo != null) {
            // The upgrade banner needs the second rights flag at "1" and a remaining-seconds text
            // other than "0", which is then shown as days, hours and minutes through
            // formatDurationString.
            if (TextUtils.equals("0",userInfo.getIsZYRight()) && TextUtils.equals("1",userInfo.getIsHaveZYouRight()) && !TextUtils.equals("0",AccountController.getInstance().getRemainSecond()) && AccountController.getInstance().getPlanState().equals("1")){
                listView.upgradeLay.setVisibility(View.VISIBLE);
                listView.taskZYouTitleTv.setText("您获得提升权益的机会\n还有"+formatDurationString(AccountController.getInstance().getRemainSecond())+"截止");
                showBannerView = true;
            }else {
                listView.upgradeLay.setVisibility(View.GONE);
            }
        }

        if (userInfo != null) {
            // The failure banner needs negative remaining seconds and a checked plan, found by
            // findCheckedIndex, whose type is not "2".
            if (TextUtils.equals("0",userInfo.getIsZYRight()) && TextUtils.equals("0",userInfo.getIsHaveZYouRight()) && Integer.parseInt(AccountController.getInstance().getRemainSecond()) < 0 && !TextUtils.equals("2",mXyPlanList.get(findCheckedIndex(mXyPlanList)).getPlanType()) && AccountController.getInstance().getPlanState().equals("1")){
                listView.failureBgIv.setVisibility(View.VISIBLE);
                showBannerView = true;
            }else {
                listView.failureBgIv.setVisibility(View.GONE);
            }
        }

        // The placeholder is only evaluated for users whose small-family flag is "1"; otherwise
        // parentDataPlaceLay keeps its current visibility.
        if (userInfo != null && TextUtils.equals("1",userInfo.getIsInSmallFamily())){
            updateParentDataPlace(listView,mXyPlanList,showBannerView);
        }
    }

    /**
     * Maps the code from resolveParentDataState to the placeholder: 0 hides it, 1, 2 and 4 show
     * the query icon with a button, and 3 shows text with the waiting icon and no button.
     */
    private void updateParentDataPlace(ExclusCusMadePlanXyListView itemView, List<ExclCusXyPlanListBean.DataBean> mXyPlanList,boolean showBannerView) {
        int showStateForParentPlace = resolveParentDataState(mXyPlanList);

        if (showStateForParentPlace == 0){
            itemView.parentDataPlaceLay.setVisibility(View.GONE);
        }else if (showStateForParentPlace == 1){
            // States 1, 2 and 4 give the same visible result; each button click reports plan 0
            // through notifyFirstItemClick.
            itemView.parentDataPlaceLay.setVisibility(View.VISIBLE);
            itemView.parentDataPlaceTv.setVisibility(View.GONE);
            itemView.parentDataPlaceBtn.setVisibility(View.VISIBLE);
            itemView.placeImgIv.setImageResource(R.mipmap.exclus_parent_no_data_query_icon);
            itemView.parentDataPlaceBtn.setOnClickListener(v -> {
                notifyFirstItemClick(mXyPlanList,v);
            });


            // The top margin is changed in place on the existing params object, so it applies at
            // the view's next layout pass.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.parentDataPlaceLay.getLayoutParams();
            if (showStateForParentPlace == 2 && showBannerView){
                layoutParams.topMargin = TrackingCodes.dpSizes.get(30);
            }else {
                layoutParams.topMargin = TrackingCodes.dpSizes.get(100);
            }
        }else if (showStateForParentPlace == 2){
            itemView.parentDataPlaceLay.setVisibility(View.VISIBLE);
            itemView.parentDataPlaceTv.setVisibility(View.GONE);
            itemView.parentDataPlaceBtn.setVisibility(View.VISIBLE);
            itemView.placeImgIv.setImageResource(R.mipmap.exclus_parent_no_data_query_icon);
            itemView.parentDataPlaceBtn.setOnClickListener(v -> {
                notifyFirstItemClick(mXyPlanList,v);
            });


            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.parentDataPlaceLay.getLayoutParams();
            if (showStateForParentPlace == 2 && showBannerView){
                layoutParams.topMargin = TrackingCodes.dpSizes.get(30);
            }else {
                layoutParams.topMargin = TrackingCodes.dpSizes.get(100);
            }
        }else if (showStateForParentPlace == 3){
            //计划生成中无操作
            itemView.parentDataPlaceLay.setVisibility(View.VISIBLE);
            // State 3 shows text instead of the button, so no click listener is set here.
            itemView.parentDataPlaceTv.setVisibility(View.VISIBLE);
            itemView.parentDataPlaceBtn.setVisibility(View.GONE);
            itemView.placeImgIv.setImageResource(R.mipmap.exclus_parent_no_data_await_icon);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.parentDataPlaceLay.getLayoutParams();
            // Only this branch checks showBannerView alone, taking the dpSizes entry for 30 when
            // any banner is visible and the entry for 100 otherwise.
            if (showBannerView){
                layoutParams.topMargin = TrackingCodes.dpSizes.get(30);
            }else {
                layoutParams.topMargin = TrackingCodes.dpSizes.get(100);
            }
        }else if (showStateForParentPlace == 4){
            itemView.parentDataPlaceLay.setVisibility(View.VISIBLE);
            itemView.parentDataPlaceTv.setVisibility(View.GONE);
            itemView.parentDataPlaceBtn.setVisibility(View.VISIBLE);
            itemView.placeImgIv.setImageResource(R.mipmap.exclus_parent_no_data_query_icon);

            itemView.parentDataPlaceBtn.setOnClickListener(v -> {
                notifyFirstItemClick(mXyPlanList,v);
            });


            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemView.parentDataPlaceLay.getLayoutParams();
            if (showStateForParentPlace == 2 && showBannerView){
                layoutParams.topMargin = TrackingCodes.dpSizes.get(30);
            }else {
                layoutParams.topMargin = TrackingCodes.dpSizes.get(100);
            }
        }
    }

    /**
     * The last plan that is either flagged custom or of plan type "1" decides the flag and
     * evaluation status. The result follows a fixed priority: custom gives 1, then status "1"
     * gives 2, status "2" gives 3, then an added-evaluation card at the last selected page gives
     * 4, else 0. The list must be non-empty, and currentPage must be a valid index into it.
     */
    private int resolveParentDataState(List<ExclCusXyPlanListBean.DataBean> mXyPlanList) {
        // Later matches overwrite earlier ones, so the last custom or type "1" plan wins. Example:
        // plans [type "1" with status "1", type "2"] and currentPage 0 give state 2; with
        // currentPage 1 the type check fails and only the old-index test for state 4 remains.
        String mEvaluationStatus = "";
        boolean isShowCustom = false;
        for (int i = 0; i < mXyPlanList.size(); i++) {
            ExclCusXyPlanListBean.DataBean dataBean = mXyPlanList.get(i);
            if (dataBean.isShowCustom()) {
                isShowCustom = dataBean.isShowCustom();
                mEvaluationStatus = dataBean.getEvaluationStatus();
            } else if (TextUtils.equals("1", dataBean.getPlanType())) {
                isShowCustom = dataBean.isShowCustom();
                mEvaluationStatus = dataBean.getEvaluationStatus();
            }
        }
        if (isShowCustom) {
            return 1;
        } else if (mXyPlanList != null && !TextUtils.isEmpty(mEvaluationStatus) && TextUtils.equals("1", mEvaluationStatus) && TextUtils.equals("1", mXyPlanList.get(currentPage).getPlanType())) {
            return 2; // 1-继续测评
        } else if (mXyPlanList != null && !TextUtils.isEmpty(mEvaluationStatus) && TextUtils.equals("2", mEvaluationStatus) && TextUtils.equals("1", mXyPlanList.get(currentPage).getPlanType())) {
            return 3; // 2-计划生成中
        } else if (old != -1 && mXyPlanList != null && mXyPlanList.size() > 0 && old < mXyPlanList.size() && mXyPlanList.get(old).isAddEvaluationBean()) {
            return 4;
        }
        return 0; // 默认
    }

    /**
     * Always reports index 0 and the first plan, whatever page is shown; the list must be
     * non-empty.
     */
    private void notifyFirstItemClick(List<ExclCusXyPlanListBean.DataBean> mXyPlanList, View view) {
        if (mListener != null) {
            mListener.onItemClick(view, 0, mXyPlanList.get(0));
        }
    }

    /**
     * Returns the first plan flagged as current, or 0 when none is flagged or the list is empty,
     * e.g. flags [false, true, true] give 1.
     */
    private int findCheckedIndex(List<ExclCusXyPlanListBean.DataBean> mXyPlanList) {
        if (mXyPlanList != null && mXyPlanList.size() > 0) {
            for (int i = 0; i < mXyPlanList.size(); i++) {
                ExclCusXyPlanListBean.DataBean dataBean = mXyPlanList.get(i);
                if (dataBean.isCheckCurr()) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Type "2" only hides the evaluating icon and leaves the other views as the card created them.
     */
    private void updateEvaluatingTag(ExclCusXyPlanCardVPView planCardView,
        String evaluationStatus, String planType, String irrelativeEvaluation) {
        if(TextUtils.equals(planType,"2")){//1-优选计划,2-自制计划

            planCardView.exclTagIv.setVisibility(View.GONE);
            return;
        }
        // An evaluation in progress that is not marked irrelative hides the content with
        // INVISIBLE, which keeps its space so the card does not change size, and shows the
        // evaluating icon.
        if (TextUtils.equals(evaluationStatus, "1")
            && !TextUtils.equals(irrelativeEvaluation, "1")) {
            planCardView.defCheckedTv.setVisibility(View.INVISIBLE);
            planCardView.centreContentLay.setVisibility(View.INVISIBLE);
            planCardView.courseLay.setVisibility(View.INVISIBLE);
            planCardView.taskLay.setVisibility(View.INVISIBLE);
            planCardView.exclTagIv.setVisibility(View.VISIBLE);
            planCardView.exclTagIv.setImageResource(R.mipmap.xy_evaling_icon);
        } else {
            planCardView.defCheckedTv.setVisibility(View.VISIBLE);
            planCardView.centreContentLay.setVisibility(View.VISIBLE);
            planCardView.courseLay.setVisibility(View.VISIBLE);
            planCardView.taskLay.setVisibility(View.VISIBLE);
            planCardView.exclTagIv.setVisibility(View.GONE);
        }
    }

    /**
     * Starts from a visible red button and a hidden report button, then each plan type adjusts
     * them; the default title survives only when type is "1" with status "3" or "4", where the
     * detail button is hidden anyway.
     */
    private void updateDetailButton(ExclCusXyPlanCardVPView planCardView,
        String evaluationStatus, String planType, String isCompleteEva) {
        String btnTitle = "详情";
        int detailVisible = View.VISIBLE;
        int reportVisible = View.GONE;
        planCardView.lookDetailsBtn.setTextColor(
            ContextCompat.getColor(getContext(), R.color.white));
        planCardView.lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Types "20" and "21" show a go-evaluate title while isCompleteEva is "0"; any other
        // value, null included, gives the done title in grey on a white outlined background.
        if(TextUtils.equals(planType,"2")){//1-优选计划,2-自制计划
            btnTitle = "查看详情";
        }else if(TextUtils.equals(planType,"20") || TextUtils.equals(planType,"21")){
            if(TextUtils.equals(isCompleteEva,"0")){
                btnTitle = "去测评";
            }else{
                btnTitle = "已测评";
                planCardView.lookDetailsBtn.setTextColor(
                    ContextCompat.getColor(getContext(), R.color.color_999999));
                planCardView.lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            }
        }else if(TextUtils.equals(planType,"1")){
            // For type "1", status "1" continues the evaluation and "2" shows that the plan is
            // being generated; both keep the report button hidden.
            if (TextUtils.equals(evaluationStatus, "1")) {
                btnTitle = "继续测评";
            } else if (TextUtils.equals(evaluationStatus, "2")) {
                btnTitle = "计划生成中";
            } else if (TextUtils.equals(evaluationStatus, "3")
                || TextUtils.equals(evaluationStatus, "4")) {
                // Statuses "3" and "4" swap the detail button for the report button, while any
                // other status shows both.
                detailVisible = View.GONE;
                reportVisible = View.VISIBLE;
            } else {
                reportVisible = View.VISIBLE;
                btnTitle = "查看详情";
            }
        }else{
            btnTitle = "查看详情";
            detailVisible = View.GONE;
        }

        planCardView.lookDetailsBtn.setText(btnTitle);
        planCardView.lookDetailsBtn.setVisibility(detailVisible);
        planCardView.lookReportBtn.setVisibility(reportVisible);
    }

    /**
     * Toggles the two mutually exclusive card bodies: the comprehensive-evaluation body for the
     * custom layout, and the plan body otherwise.
     */
    private void updateCompEvalVisibility(ExclCusXyPlanCardVPView planCardView,
        boolean isShowCustom) {
        if (isShowCustom) {
            planCardView.parentPlanLay.setVisibility(View.GONE);
            planCardView.compEvalLay.setVisibility(View.VISIBLE);
        } else {
            planCardView.parentPlanLay.setVisibility(View.VISIBLE);
            planCardView.compEvalLay.setVisibility(View.GONE);
        }
    }

    /**
     * For non-custom cards, an add-evaluation bean shows the add-evaluation body on a plain color
     * background without the top image; a regular plan shows the plan body on a rounded white
     * shape.
     */
    private void updateCardLayout(ExclCusXyPlanCardVPView planCardView, boolean isShowCustom,
        boolean addEvaluationBean) {
        if (!isShowCustom) {
            planCardView.compEvalLay.setVisibility(View.GONE);
            planCardView.parentPlanLay.setVisibility(View.VISIBLE);
            if (addEvaluationBean) {
                planCardView.havePlanLay.setVisibility(View.GONE);
                planCardView.addEvaluationLay.setVisibility(View.VISIBLE);
                planCardView.topImgBg.setVisibility(View.GONE);
                planCardView.parentPlanLay.setBackgroundResource(R.color.colorPrimaryDark);
            } else {
                planCardView.havePlanLay.setVisibility(View.VISIBLE);
                planCardView.addEvaluationLay.setVisibility(View.GONE);
                planCardView.topImgBg.setVisibility(View.VISIBLE);
                planCardView.parentPlanLay.setBackgroundResource(R.drawable.shape_round_white_8);
            }
        }
    }

    /**
     * Sets the pager size and margins from the screen width: full width less 16 dp on each side
     * for the custom layout, or a narrower pager offset 8 dp from the left otherwise.
     */
    private void adjustPagerSize(ExclusCusMadePlanXyListView listView, ExclCusXyPlanCardVPView planCardView, boolean isShowCustom) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) listView.planViewPager.getLayoutParams();
        if (isShowCustom) {
            // Example: a 1080 px screen where dp2px(16) returns 48 gives width 984 and height
            // 984*135/336 = 395, with integer division truncating.
            int width = ScreenUtils2.getScreenWidth(getContext())
                        - ScreenUtils2.dp2px(getContext(), 16)
                        - ScreenUtils2.dp2px(getContext(), 16);
            lp.width = width;
            lp.height = width * 135 / 336;
            lp.leftMargin = ScreenUtils2.dp2px(getContext(), 16);
            lp.rightMargin = ScreenUtils2.dp2px(getContext(), 16);
        } else {
            // Example: a 1080 px screen where dp2px(8) returns 24 and dp2px(82) returns 246 gives
            // width 810 and height 810*150/276 = 440.
            int wid = ScreenUtils2.getScreenWidth(getContext())
                      - ScreenUtils2.dp2px(getContext(), 8)
                      - ScreenUtils2.dp2px(getContext(), 82);
            lp.width = wid;
            int height = wid * 150 / 276;
            lp.height = height;
            lp.leftMargin = ScreenUtils2.dp2px(getContext(), 8);
            lp.rightMargin = ScreenUtils2.dp2px(getContext(), 0);
        }
    }

    /**
     * Installs a new adapter on every bind, jumps to the checked plan and records it in
     * currentPage, then wires clicks and the page listener.
     */
    private void bindPagerAdapter(ExclusCusMadePlanXyListView listView, List<ExclCusXyPlanCardVPView> viewList,List<ExclCusXyPlanListBean.DataBean> mXyPlanList) {
        int checkedPosition = findCheckedIndex(mXyPlanList);
        // Stored before use so setCurrentPage targets the pager of this bind.
        exclusivePlanViewPager = listView.planViewPager; // 初始化 planViewPager
        ExclusCusXyPlanListAdapter exclusCusXyPlanListAdapter = new ExclusCusXyPlanListAdapter(viewList);
        listView.planViewPager.setAdapter(exclusCusXyPlanListAdapter);
        // A limit equal to the card count keeps every card attached, so none is destroyed and
        // rebuilt while paging.
        listView.planViewPager.setOffscreenPageLimit(viewList.size());
        // The jump runs before setupViewPager adds its listener, so the listener added in this
        // bind does not see this initial selection.
        listView.planViewPager.setCurrentItem(checkedPosition);
        currentPage = checkedPosition;
        // The adapter's position indexes both viewList and mXyPlanList, which bindPlanList filled
        // in the same order.
        exclusCusXyPlanListAdapter.setOnItemClickListener((position, view) -> {
            if (mListener != null){
                mListener.onItemClick(view,position,mXyPlanList.get(position));
            }
        });

        // All three banners report index 0 with the first plan, like the placeholder button.
        listView.preferredLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick(view,0,mXyPlanList.get(0));
                }
            }
        });
        listView.upgradeLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick(view,0,mXyPlanList.get(0));
                }
            }
        });
        listView.failureBgIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.onItemClick(view,0,mXyPlanList.get(0));
                }
            }
        });
        setupViewPager(listView);
    }

    /**
     * Adds a page listener and a scaling page transformer to the item's pager; the listener reads
     * and writes the provider fields, so all bound items share one old and one isInitialized.
     */
    private void setupViewPager(ExclusCusMadePlanXyListView listView) {
        listView.planViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                Log.e("xy", "onPageScrollStateChanged-transformPage: " + state);
                // The first state change arms onPageSelected when old is still -1, or on an idle
                // state (0) before arming; after that this callback has no further effect.
                if (old == -1 || (state == 0 && !isInitialized)) {
                    isInitialized = true;
                    return;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                Log.e("xy", "onPageScrolled-transformPage: " + position);
            }

            @Override
            public void onPageSelected(int position) {
                Log.e("xy", "onPageSelected-transformPage:----------- isInitialized：" + isInitialized + "---oldPosition---" + old + "--position---" + position);
                // Selections before arming are dropped, and so are repeats of old, so
                // onPageChanged fires once per distinct page.
                if (!isInitialized) {
                    return;
                }
                if (position == old) {
                    return;
                }
                // Updating currentPage here makes the next resolveParentDataState use the page the
                // user moved to rather than the checked plan.
                currentPage = position;

                Log.e("xy", "onPageSelected-transformPage: " + position);
                old = position;
                if (mListener != null) {
                    mListener.onPageChanged(listView.planViewPager, position);
                }
            }
        });

        // 设置缩放效果
        listView.planViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                try {
                    final float normalScale = 0.80f;// 上一张的大小
                    final float scaleFactor = 0.80f;// 中间页放大的幅度为 1 - scaleFactor
                    // The scale runs linearly from 1.0 at the center to 0.80 one page away, e.g.
                    // position 0.5 gives 0.2*0.5+0.8 = 0.9.
                    float effectTransition = (1 - scaleFactor) * (1 - Math.abs(position)) + normalScale; // 缩放系数
                    // Every position up to 1 takes this branch, negative ones included, so a page
                    // two to the left, at -2, scales to 0.2*(1-2)+0.8 = 0.6.
                    if (position <= 1f) { // 滑动后的中间的page
                        page.setScaleX(effectTransition);
                        // 关键代码:设置新的位移
                        if (position > 0) {
                            // Shifts side pages a couple of pixels toward the center, in the
                            // opposite direction to their offset; the center page at position 0 is
                            // not moved.
                            page.setTranslationX(-effectTransition * 2);
                        } else if (position < 0) {
                            page.setTranslationX(effectTransition * 2);
                        }
                        page.setScaleY(effectTransition);
                    } else { // 滑动前和滑动后的都设置为0.80
                        // Only pages more than one page to the right reach this branch and keep a
                        // fixed 0.80 scale.
                        page.setScaleX(0.80f);
                        page.setScaleY(0.80f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Returns an empty string when the text is not a valid long, e.g. "3700" gives "1小时1分" and
     * "abc" gives "".
     */
    public String formatDurationString(String seconds) {
        String result = "";
        try {
            long totalSeconds = Long.parseLong(seconds);
            result = formatDuration(totalSeconds);
            return result;
        } catch (NumberFormatException e) {
            return result;
        }
    }
    /**
     * Splits the seconds into days, hours and whole minutes, dropping leftover seconds and
     * skipping zero parts; e.g. 90061 gives 1 day, 1 hour and 1 minute.
     */
    public String formatDuration(long totalSeconds) {
        if (totalSeconds < 0) {
            return "0分";
        }
        long days = totalSeconds / (24 * 3600);
        totalSeconds %= 24 * 3600;
        long hours = totalSeconds / 3600;
        totalSeconds %= 3600;
        long minutes = totalSeconds / 60;
        StringBuilder result = new StringBuilder();
        if (days > 0) {
            result.append(days).append("天");
        }
        if (hours > 0) {
            result.append(hours).append("小时");
        }
        // Ensures a non-empty result: under 60 seconds, e.g. 30, every part is 0 and "0分" is
        // returned, the same as for negative input.
        if (minutes > 0 || result.length() == 0) {
            result.append(minutes).append("分");
        }
        return result.toString();
    }

    /**
     * Plan default flag "1" gets the blue checked icon; any other value, null included, gets grey
     * text with the plain icon and the same padding.
     */
    public void updateDefaultCheckedTv(Context context, TextView textView,String isDefault) {
        if (textView == null) {
            return;
        }
        if (TextUtils.equals("1",isDefault)){
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_2a9eff));
            textView.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_frg_xy_df_checked_icon, 0, 0, 0);
        }else {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_7e7c7c));
            textView.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(5));
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.exclcm_frg_xy_df_icon, 0, 0, 0);
        }
    }

    // 设置状态
    public void restoreState(boolean isInitialized, int oldPosition) {
        // Sets the fields the page listener reads; an oldPosition of -1 arms the listener on its
        // next state change and turns off state 4 in resolveParentDataState.
        this.isInitialized = isInitialized;
        this.old = oldPosition;
    }

    /**
     * Replaces any earlier listener; callbacks already wired to views read this field when they
     * fire, so they use the newest one.
     */
    public void setListener(IExclCusXyPlanListListener mListener) {
        this.mListener = mListener;
    }
}
