/*
 * Serves the habit square screens by delegating each request to a single HabitSquareModel created
 * from the Context in the constructor. These requests cover plan lists, categories, plan details,
 * joined users, joining, check-ins and comments. Every public method forwards its arguments and
 * the caller's view to the model without checking them. Two list calls fill in a page size of 15
 * themselves. For the plan list, the presenter takes the page first and the id last, while the
 * model takes the id first.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.habitsquare.ICheckInDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInView;
import com.pridavan.dyzx.interfaces.habitsquare.ICheckInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IFollowOrCancelView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitPlanJoinedUserView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareCategoryView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquarePlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IGetHabitSquareRecommendInfoView;
import com.pridavan.dyzx.interfaces.habitsquare.IJoinPlanView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentDetailsView;
import com.pridavan.dyzx.interfaces.habitsquare.IPublishCommentView;
import com.pridavan.dyzx.model.HabitSquareModel;

import java.util.List;

public class HabitSquarePresenter {
    /**
     * Passed to the HabitSquareModel constructor in getInstance; the public methods work through
     * the model instead.
     */
    private Context context;

    private HabitSquareModel habitSquareModel;

    public HabitSquarePresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Lazily builds the model; because the constructor runs it, habitSquareModel is non-null by
     * the time any forwarding method is called, so those methods do not check it.
     */
    private synchronized void getInstance() {
        if (habitSquareModel == null) {
            habitSquareModel = new HabitSquareModel(context);
        }
    }

    /**
     * The keyword goes into the model's first argument, the same slot the other overload fills
     * with a category id, and page index and size follow; for example (1, 20, "run", view) becomes
     * getAllPlanInfoWithCategoryId("run", 1, 20, view).
     */
    public void getHabitPlanListInfo(int pageIndex, int pageSize, String keyWord, IGetHabitSquarePlanView view) {
        habitSquareModel.getAllPlanInfoWithCategoryId(keyWord, pageIndex, pageSize, view);
    }

    /**
     * 获取所有的计划推荐数据
     *
     * @param pageIndex
     * @param view
     */
    public void getHabitRecommendInfo(int pageIndex, IGetHabitSquareRecommendInfoView view) {
        habitSquareModel.getRecommendInfo(pageIndex, view);
    }

    /**
     * 关注或取消关注
     *
     * @param userId
     * @param targetUserId
     * @param view
     */
    public void followOrCancelUser(String userId, String targetUserId, IFollowOrCancelView view) {
        habitSquareModel.followOrCancelUser(userId, targetUserId, view);
    }

    /**
     * 习惯广场-根据分类标签获取所有习惯计划数据
     *
     * @param pageNum
     * @param view
     */
    public void getHabitPlanListInfo(int pageNum, String categoryId, IGetHabitSquarePlanView view) {
        // Page size is fixed at 15 here; pageNum 3 with category "c1" becomes
        // getAllPlanInfoWithCategoryId("c1", 3, 15, view).
        habitSquareModel.getAllPlanInfoWithCategoryId(categoryId, pageNum, 15, view);
    }

    /**
     * 习惯广场-获取所有的分类标签名
     *
     * @param view
     */
    public void getHabitCategoryInfo(IGetHabitSquareCategoryView view) {
        habitSquareModel.getHabitCategory(view);
    }

    public void getHabitPlanDetails(String planId, IGetHabitPlanDetailsView view) {
        habitSquareModel.getHabitPlanDetails(planId, view);
    }

    public void getJoinedUsers(String planId, IGetHabitPlanJoinedUserView view) {
        habitSquareModel.getJoinedUsers(planId, view);
    }

    public void joinPlan(String planId, IJoinPlanView view) {
        habitSquareModel.joinPlan(planId, view);
    }

    public void getCheckInfo(String planId, ICheckInfoView iCheckInfoView) {
        habitSquareModel.getCheckInfo(planId, iCheckInfoView);
    }

    public void getCheckInDetails(String checkinId, ICheckInDetailsView iCheckInDetailsView) {
        habitSquareModel.getCheckInDetails(checkinId, iCheckInDetailsView);
    }

    /**
     * 打卡
     *
     * @param checkinId
     * @param iCheckInView
     */
    public void checkIn(String checkinId, ICheckInView iCheckInView) {
        habitSquareModel.checkIn(checkinId, iCheckInView);
    }

    /**
     * 获取评论列表
     *
     * @param planId
     * @param pageNum
     * @param iPublishCommentDetailsView
     */
    public void getPublishCommentList(String planId, int pageNum, IPublishCommentDetailsView iPublishCommentDetailsView) {
        // Uses the same fixed page size of 15 as the category plan list, so both request 15 items
        // per page.
        habitSquareModel.getPublishCommentList(planId, pageNum, 15, iPublishCommentDetailsView);
    }

    /**
     * 发布评论
     *
     * @param planId
     * @param imageList
     * @param rate
     * @param content
     * @param iPublishCommentView
     */
    public void publishComments(String planId, List<String> imageList, int rate, String content, String checkinid, IPublishCommentView iPublishCommentView) {
        // checkinid is not in the Javadoc but is forwarded between content and the view, in the
        // order received.
        habitSquareModel.publishComments(planId, imageList, rate, content, checkinid,iPublishCommentView);
    }

}
