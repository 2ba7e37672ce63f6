/*
 * Confirms an offline course order. The user chooses a class plan and a participant, and the click
 * listener then buys, signs up directly, or reports that the participant is already registered.
 * createView builds the plan chooser, participant and tip views and reads courseNo and isChange
 * from the bundle. startInitData loads the confirm data for that course, and setData fills the
 * views. All callbacks share presenter.orderParam, which is filled by plan choice, the participant
 * picker result (request 100) and, in change mode, by setData, and is read by the click listener.
 * For course number 49, a purchase first passes through a web form (request 200) before the
 * confirm page.
 */
package www.yishanxiang.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.model.CoursePlan;
import www.yishanxiang.model.OfflineOrderConfirm;
import www.yishanxiang.model.Order;
import www.yishanxiang.ui.activity.WebActivity;
import www.yishanxiang.ui.activity.choicePeople.ChoicePeopleActivity;
import www.yishanxiang.ui.cell.offlineCourseBuy.OfflinePlanChoiceView;
import www.yishanxiang.ui.cell.order.BoughtTipView;
import www.yishanxiang.ui.cell.order.JoinCoursePeopleView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class OfflineOrderActivity extends BaseActivity implements OrderView {
    private OfflineOrderPresenter presenter;
    private OfflinePlanChoiceView planChoiceView;
    private JoinCoursePeopleView joinPeopleView;
    private BoughtTipView boughtTipView;
    private OfflineOrderConfirm orderConfirm;
    private CoursePlan coursePlan;
    private int courseNo;
    /**
     * Read from the bundle. When true, orderParam is marked as a change, setData prefills the
     * existing participant, and clicks always take the sign-up branch.
     */
    private boolean isChange = false;

    private JoinCoursePeopleView.OnCoursePeopleListener onCoursePeopleListener = new JoinCoursePeopleView.OnCoursePeopleListener() {
        @Override
        public void onAdd() {
            EventTracker.onEvent(mContext, "choice_offline_course_people");
            Intent intent = new Intent(mContext, ChoicePeopleActivity.class);
            intent.putExtra("coursePlan", coursePlan);
            // Request code 100 is handled in onActivityResult, which stores the chosen
            // participant.
            startActivityForResult(intent, 100);
        }

        @Override
        public void onDelete() {
            // Clearing studyUserNo to 0 makes the next click show the choose-participant prompt
            // again.
            presenter.orderParam.setStudyUserNo(0);
            presenter.orderParam.setPayMoney(0);
            presenter.orderParam.setBuyUser(null);
        }
    };

    private ViewClickListener clickListener = new ViewClickListener(this) {
        @Override
        public void click(View v) {
            //判断参课人是否存在
            if (presenter.orderParam.getStudyUserNo() > 0) {
                //判断是否更改过
                if (presenter.orderParam.isChange()) {
                    // In change mode the sign state is forced to 1, so the direct sign-up branch
                    // runs whatever state the participant reported.
                    presenter.orderParam.setSignState(1);
                }
                //是否报班
                if (presenter.orderParam.getSignState() == 0) {
                    //购买
                    if (orderConfirm.getSignClassList().get(0).getCourseNo() == 49) {
                        // Uses the chosen plan, or the first class in the list when none was
                        // chosen. buyUser must be set here; onActivityResult sets it together with
                        // studyUserNo.
                        CoursePlan plan = coursePlan != null ? coursePlan : orderConfirm.getSignClassList().get(0);
                        BuyUser buyUser = presenter.orderParam.getBuyUser();
                        // Example: course 5, class 12, user 300 and study type 1 give
                        // "apply=5_12_300_1".
                        String buildApplyParam = buildApplyParam(plan.getCourseNo(), plan.getClassesNo(), buyUser.getUserNo(), buyUser.getStudyType());
                        String url = "http://apply.example/newApiHtm/app/studentInformation.php?" + buildApplyParam;
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putBoolean("show_title", true);
                        bundle.putString("title", "星河学堂--学员信息");
                        bundle.putInt("CourseNo", 49);
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("bundle", bundle);
                        // Request 200 leads to the confirm page only when the web page returns
                        // RESULT_OK.
                        startActivityForResult(intent, 200);
                    } else {
                        EventTracker.onEvent(mContext, "buy_offline_course");
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("orderParam", presenter.orderParam);
                        startPage(new OfflineOrderConfirmActivity(), bundle);
                        // Finishing after the confirm page starts keeps this screen out of the
                        // back stack.
                        finish();
                    }
                } else if (presenter.orderParam.getSignState() == 1) {
                    //报班
                    EventTracker.onEvent(mContext, "sign_offline_course_start", "报班");
                    // The loading dialog stays up until onClassSign or onError dismisses it.
                    showLoading("请稍等...");
                    presenter.offlineClassSign(presenter.orderParam.getStudyUserNo(), presenter.orderParam.getClassesNo());
                } else if (presenter.orderParam.getSignState() == 2) {
                    //弹出框
                    showAlterDialog("该参课用户已报名", null);
                }
            } else {
                showAlterDialog("请选择参课人", null);
            }
        }
    };

    private OfflinePlanChoiceView.OnChoicePlanListener onChoicePlanListener = new OfflinePlanChoiceView.OnChoicePlanListener() {
        @Override
        public void onChoice(CoursePlan plan) {
            // Stored even when null; the purchase branch then falls back to the first class in the
            // list.
            coursePlan = plan;
            EventTracker.onEvent(mContext, "choice_offline_course_plan");
            if (plan != null) {
                // Copies the goods, class, union-pay and coupon values from the plan into
                // orderParam, which the confirm page receives.
                presenter.orderParam.setGoodsNo(plan.getCourseNo());
                presenter.orderParam.setClassesNo(plan.getClassesNo());
                presenter.orderParam.setIsUnionPay(plan.getIsUnionPay());
                presenter.orderParam.setIsCoupon(plan.getIsCoupon());
                if (presenter.orderParam.getStudyUserNo() > 0 && presenter.orderParam.getBuyUser() != null
                        && presenter.orderParam.getBuyUser().getStudyType() != 1) {
                    presenter.orderParam.getBuyUser().getStudyType();
                }
            }
        }
    };

    @Override
    public View createView() {
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(0xfff0f0f0);
        CusScrollView scrollView = new CusScrollView(this);
        root.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(5), AndroidUtilities.dp(15), 0);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        planChoiceView = new OfflinePlanChoiceView(this);
        planChoiceView.setOnChoicePlanListener(onChoicePlanListener);
        contentLayout.addView(planChoiceView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        joinPeopleView = new JoinCoursePeopleView(this);
        joinPeopleView.setOnCoursePeopleListener(onCoursePeopleListener);
        contentLayout.addView(joinPeopleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));
        boughtTipView = new BoughtTipView(this);
        contentLayout.addView(boughtTipView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 55));
        presenter = new OfflineOrderPresenter(this, null);
        // If reading the bundle fails, the exception is logged and courseNo and isChange keep
        // their defaults of 0 and false.
        try {
            Bundle bundle = getBundle();
            courseNo = bundle.getInt("courseNo");
            isChange = bundle.getBoolean("isChange");
            presenter.orderParam.setChange(isChange);
        } catch (Exception e) {
            LogUtils.e("OfflineOrderActivity", "-getBundle()->" + e);
        }
        return root;
    }


    /**
     * Joins the numbers with underscores after "apply=". Two values, 3 and 8, first give "3_8_";
     * the last underscore is then removed, giving "apply=3_8". A null or empty argument list gives
     * "".
     */
    private String buildApplyParam(int... apply) {
        StringBuffer buffer = new StringBuffer();
        if (apply != null && apply.length != 0) {
            for (int i : apply) {
                buffer.append(i + "_");
            }
            // Removes the trailing underscore left by the loop.
            buffer.delete(buffer.toString().length() - 1, buffer.toString().length());
            return "apply=" + buffer.toString();
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The participant picker returns a buyUser extra. Its number, sign state and object are
        // stored, and the sign state drives the click branches. Null data or a missing extra
        // changes nothing.
        if (requestCode == 100) {
            if (data != null) {
                BuyUser buyUser = (BuyUser) data.getSerializableExtra("buyUser");
                if (buyUser != null) {
                    joinPeopleView.setData(buyUser, presenter.orderParam.isChange());
                    presenter.orderParam.setStudyUserNo(buyUser.getUserNo());
                    presenter.orderParam.setSignState(buyUser.getSignState());
                    presenter.orderParam.setBuyUser(buyUser);
                }
            }
        } else if (requestCode == 200) {
            // Only RESULT_OK continues. Unlike the direct purchase branch, this activity stays
            // open.
            if (resultCode == RESULT_OK) {
                EventTracker.onEvent(mContext, "buy_offline_course");
                Bundle bundle = new Bundle();
                bundle.putSerializable("orderParam", presenter.orderParam);
                startPage(new OfflineOrderConfirmActivity(), bundle);
            }
        }
    }


    @Override
    public void startInitData() {
        showDefaultPager(DefaultType.LOADING);
        // courseNo comes from the bundle and stays 0 if it could not be read.
        presenter.getOfflineData(courseNo);
    }

    @Override
    public String getActionBarTitle() {
        return "确认订单";
    }


    @Override
    public void onOrder(Order data) {
    }

    @Override
    public void setData(Object data) {
        dissDefaultPager();
        // Any other type only dismisses the pager.
        if (data instanceof OfflineOrderConfirm) {
            orderConfirm = (OfflineOrderConfirm) data;
            planChoiceView.setData(orderConfirm);
            boughtTipView.setBuyTipDesc(orderConfirm.getSignNotice());
            // In change mode the existing sign-up fills the participant view and studyUserNo, so
            // the click passes the participant check without using the picker.
            if (isChange && orderConfirm.getSignUserInfo() != null) {
                joinPeopleView.setData(orderConfirm.getSignUserInfo(), true);
                int studyUserNo = orderConfirm.getSignUserInfo().getStudyUserNo();
                presenter.orderParam.setStudyUserNo(studyUserNo);
                presenter.orderParam.setChange(isChange);
            }
        }
    }

    @Override
    public void onWxAndAliPay(String data) {
    }

    @Override
    public void onPayStatus(int data) {
    }


    @Override
    public void onClassSign(int data) {
        dissLoading();
        // Only 504 shows the success dialog, whose confirmation closes this screen; any other
        // value only hides the loading dialog.
        if (data == 504) {
            showAlterDialog("报名成功", new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });
        }
    }


    @Override
    public void onError(int error) {
        dissLoading();
        // Error -2042 shows the same already-registered message as sign state 2; any other code is
        // shown as a toast.
        if(error==-2042){
            showAlterDialog("该参课用户已报名", null);
        }else{
            showToast("错误码：" + error);
        }

    }

    @Override
    public void didReceivedNotification(int type, String... args) {
    }
}
