/*
 * Lets the user pick a class and a participant for an online course, checks ID-number and age
 * rules, then opens the payment page. createView builds the scrolling class list, the participant
 * row and a bottom price bar. It then reads the launch extras and asks the presenter for data,
 * which comes back through setData or onError. The class list and the member dialog fill
 * selectedCourse and selectedMember, which commit checks before asking the presenter for the
 * sign-up state. That request ends in startPayPage or startPayPageError. When isPayMoney is 0 and
 * jumpType is "GetClassPage", both the shown price and the order money are zero.
 */
package www.yishanxiang.ui.activity.family.convert.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CustomTelList;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.FamilyOnLineConvert;
import www.yishanxiang.ui.activity.family.pay.FamilyPayActivity;
import www.yishanxiang.ui.cell.ChoicePeopleDialogItem;
import www.yishanxiang.ui.cell.FamilyCoursePeopleView;
import www.yishanxiang.ui.cell.order.JoinCoursePeopleView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.ChoicePeopleDialog;
import www.yishanxiang.ui.component.ConvertOnLineCourse;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.IdCardUtils;

/**
 * @des 确认学习
 * @see www.yishanxiang.ui.activity.family.convert.online
 */

public class ConvertOnLineActivity extends BaseActivity implements ConvertOnLineView {
    /**
     * courseNo, classesNo and userNo are copied from the selections in commit and read back in
     * startPayPage. classesNo is also passed to the member dialog when it is built, and is 0 there
     * until a commit has run.
     */
    private int courseNo;
    private  int classesNo;
    private int userNo;
    /**
     * When true, back returns RESULT_OK through closePage; otherwise the page finishes with no
     * result set.
     */
    private boolean closeOnBack;
    /**
     * ageLeavel and ageLimit come from each loaded FamilyOnLineConvert; commit enforces the
     * minimum age only when ageLimit equals 2.
     */
    private int ageLeavel;
    private int ageLimit;
    /**
     * The account's own ID number from the loaded data; commit rejects a non-empty invalid value
     * before any other check.
     */
    private String idCardNo;
    private int welfareRecNo;
    private String jumpType;
    private ConvertOnLineCourse courseView;
    private ChoicePeopleDialog memberDialog;
    /**
     * Together with jumpType "GetClassPage", a value of 0 forces the displayed price and the order
     * money to zero.
     */
    private int isPayMoney;
    private List<CustomTelList> customTel;
    private int packType;
    /**
     * String form of the course number from the extras, used to load data and to build the member
     * dialog; the int courseNo instead holds the selected class's course number.
     */
    private String courseNoStr;
    private int isFamilyManger;

    @Override
    public View createView() {
        addActivityList(this);
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                // Same branching as the hardware back key in onKeyDown, so both exits behave
                // alike.
                if (closeOnBack) {
                    closePage();
                } else {
                    finish();
                }
            }

            @Override
            public void onTitleClick() {

            }

            @Override
            public void onRightClick() {

            }
        });
        RelativeLayout layout = new RelativeLayout(mContext);
        // Inflated with no parent; its layout params come from the addView into the RelativeLayout
        // further down.
        FrameLayout frameLayout = (FrameLayout) LayoutInflater.from(mContext).inflate(R.layout.fragment_swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xfff5f5f5);
        SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        // With refresh and load-more both off, the swipe layout only serves as a container for the
        // scroll view.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        CusScrollView swipe_target = (CusScrollView) frameLayout.findViewById(R.id.swipe_target);
        swipe_target.setFocusableInTouchMode(false);
        LinearLayout v = new LinearLayout(this);
        v.setOrientation(LinearLayout.VERTICAL);

        swipe_target.addView(v, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        courseView = new ConvertOnLineCourse(mContext);
        courseView.setOnClassSelectListener(new ConvertOnLineCourse.OnClassSelectListener() {
            @Override
            public void onSelect(FamilyOnLineConvert.ClassesListBean bean) {
                // Example: with isPayMoney 0 and jumpType "GetClassPage", a class whose payMoney
                // is 99 still shows "0.00"; otherwise the payMoney value is shown in its default
                // string form.
                if (isPayMoney == 0&& TextUtils.equals(jumpType, "GetClassPage")) {
                    priceView.setTvPrice("0.00");
                } else {
                    priceView.setTvPrice(bean.getPayMoney() + "");
                }
                // commit and startPayPage both read this field, so the latest pick wins.
                selectedCourse = bean;
            }
        });
        v.addView(courseView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16.0F, 0.0F, 16.0F, 0.0F));
        final FamilyCoursePeopleView coursePeopleView = new FamilyCoursePeopleView(this);
        coursePeopleView.setOnCoursePeopleListener(new JoinCoursePeopleView.OnCoursePeopleListener() {
            @Override
            public void onAdd() {
                // The dialog is built from the member list present at the first tap. Later taps
                // reuse it until the member list is reloaded. With no data yet, only a toast is
                // shown and nothing is cached.
                if (memberDialog == null) {
                    if (convertData != null && convertData.getMemberList() != null) {
                        memberDialog = new ChoicePeopleDialog(mContext, courseNoStr, classesNo, 1, false, convertData.getMemberList());
                        memberDialog.setOnItemClickListenet(new ChoicePeopleDialog.OnItemClickListenet() {
                            @Override
                            public void onItem(FamilyMemberListBean bean, int index, ChoicePeopleDialogItem view) {
                                // Stores the pick for commit and shows it in the participant row.
                                selectedMember = bean;
                                coursePeopleView.setData(bean, false);
                            }
                        });
                    } else {
                        ToastUtils.show(mContext, "暂无参课人");
                        return;
                    }
                }
                memberDialog.show();
            }

            @Override
            public void onDelete() {
                // Clears the stored pick and the dialog's selection together, so the two stay in
                // step.
                selectedMember = null;
                if (memberDialog != null) {
                    memberDialog.deleteSelect();
                }
            }
        });
        v.addView(coursePeopleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16.0F, 0.0F, 16.0F, 0.0F));

        /**
         * 底部价格栏
         */
        priceView = new MeetingPriceView(mContext);
        // A generated id is needed so the scroll area can be placed ABOVE the price bar.
        priceView.setId(View.generateViewId());
        priceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                commit();
            }
        });
        layout.addView(priceView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
        // The price bar stays pinned at the bottom and the scroll area fills the space above it.
        layout.addView(frameLayout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.ABOVE, priceView.getId()));
        // The extras are read before getData; the listeners above read jumpType and isPayMoney
        // only later, when the user acts.
        Bundle bundle = getBundle();
        courseNoStr = bundle.getString("courseNo");
        isFamilyManger = bundle.getInt("isFamilyManger");
        customTel = (List<CustomTelList>) bundle.getSerializable("customTel");
        welfareRecNo = bundle.getInt("welfareRecNo");
        isPayMoney = bundle.getInt("isPayMoney");
        jumpType = bundle.getString("jumpType");
        packType = bundle.getInt("packType");
        // The result arrives in setData, or in onError on failure.
        presenter.getData(courseNoStr, packType);
        return layout;
    }

    /**
     * Runs the checks in order; the first one that fails shows a toast and stops the commit.
     */
    private void commit() {
        // An empty own ID number skips this check entirely.
        if (!TextUtils.isEmpty(idCardNo)) {
            if (!IdCardUtils.getValidIdCard(idCardNo)) {
                showToast("您本人的身份证号不合法");
                return;
            }
        }
        if (selectedCourse == null) {
            showToast("请选择课程");
            return;
        }
        if (selectedMember == null) {
            showToast("请选择参课人");
            return;
        }
        // Example: with ageLeavel 6, a participant whose ID gives age 5 gets "未满6岁" and is
        // stopped, while age 6 passes because the test is strictly less-than.
        if (ageLimit == 2) {
            if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())) {
                showToast("参课人身份证不合法");
                return;
            }
            int ageFromIdCard = IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo());
            if (ageFromIdCard < ageLeavel) {
                showToast("未满" + ageLeavel + "岁,不能学习此课程");
                return;
            }
        }
        // Kept in fields because startPayPage, called later by the presenter, builds its bundle
        // from them.
        courseNo = selectedCourse.getCourseNo();
        classesNo = selectedCourse.getStudyClassNo();
        userNo = selectedMember.getUserNo();
        // The loading dialog is dismissed in startPayPage or startPayPageError.
        showLoading("请稍等");
        // All four values are sent as strings, and the third is the constant "1".
        presenter.getFiamilyStudyCourseSignState(userNo + "", courseNo + "", 1 + "", classesNo + "");
    }

    private FamilyOnLineConvert.ClassesListBean selectedCourse;
    private MeetingPriceView priceView;
    private FamilyMemberListBean selectedMember;
    private FamilyOnLineConvert convertData;

    @Override
    public void setData(Object o) {
        // Loading is dismissed before the null check, so a null result does not leave the dialog
        // showing.
        dissLoading();
        if(o==null){
            return;
        }
        FamilyOnLineConvert convert = (FamilyOnLineConvert) o;
        ageLeavel = convert.getAgeLeavel();
        ageLimit = convert.getAgeLimit();
        idCardNo = convert.getIdCardNo();
        // convertData is what onAdd builds the member dialog from; unlike setMemberData, this
        // keeps any cached dialog.
        convertData=convert;
        courseView.setData(convert);
        // The manager flag is only replaced from the data when jumpType is non-empty; otherwise
        // the value from the extras stays.
        if (!TextUtils.isEmpty(jumpType)) {
            isFamilyManger = convert.getIsFamilyManger();
        }
    }

    @Override
    public void onError(int i) {
        dissLoading();
        showToast("请求异常 " + i);
    }

    @Override
    public void startPayPage() {
        dissLoading();
        Bundle b = new Bundle();
        b.putInt("courseNo", courseNo);
        b.putInt("onLineOffLineCourseNo", classesNo);
        b.putInt("userNo", userNo);
        b.putBoolean("onLine", true);
        // Uses the same zero rule as the price display, so the amount shown and the amount ordered
        // agree.
        if (isPayMoney == 0 && TextUtils.equals(jumpType, "GetClassPage")) {
            b.putDouble("orderMoney", 0);
        } else {
            b.putDouble("orderMoney", selectedCourse.getPayMoney());
        }
        b.putInt("welfareRecNo", welfareRecNo);
        startPage(new FamilyPayActivity(), b);

    }

    /**
     * Built at construction with this activity as its view; createView calls getData on it and
     * onActivityResult calls getMemberData.
     */
    private final ConvertOnLinePresenter presenter = new ConvertOnLinePresenter(ConvertOnLineActivity.this, null);

    @Override
    public void startPayPageError(int errCode, String errMsg) {
        dissLoading();
        // -2042 gets an alert dialog; any other code gets a toast with the code, and errMsg is not
        // shown.
        if (errCode == -2042) {
            showAlterDialog("该参课用户已报名", null);
        } else {
            showToast("请求失败错误码：" + errCode);
        }

    }

    /**
     * This is the same update as setData, used for the member-list reload started from
     * onActivityResult. It also drops the cached member dialog so the next tap rebuilds it.
     */
    @Override
    public void setMemberData(FamilyOnLineConvert convert) {
        dissLoading();
        ageLeavel = convert.getAgeLeavel();
        ageLimit = convert.getAgeLimit();
        idCardNo = convert.getIdCardNo();
        convertData = convert;
        memberDialog = null;
        courseView.setData(convert);
        if (!TextUtils.isEmpty(jumpType)) {
            isFamilyManger = convert.getIsFamilyManger();
        }
    }

    @Override
    public void onMemberDataError(int code) {
        dissLoading();
        showToast("参课人刷新失败");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 369 triggers a member-list reload.
        if (requestCode == 369 && resultCode == Activity.RESULT_OK) {
            if (presenter != null) {
                showLoading("请稍等");
                // The reload answers through setMemberData, or through onMemberDataError on
                // failure.
                presenter.getMemberData(courseNoStr, packType);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key gets the same handling as the action-bar back, and super is not called for
        // it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (closeOnBack) {
                closePage();
            } else {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets RESULT_OK with an empty Intent so the launching page sees success, then finishes.
     */
    public void closePage() {
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public String getActionBarTitle() {
        return "确认学习";
    }

}
