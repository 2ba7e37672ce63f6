/*
 * Lets the user pick an offline course class and a participant, shows the price, then either moves
 * the participant into the chosen class or starts payment. A non-zero orderNo from the launch
 * bundle selects the order flow, where the commit button calls the API client's offlineClassSign
 * directly. Otherwise commit checks ID-card ages, records courseNo, classesNo and userNo, and asks
 * the presenter for the sign state; startPayPage later reads those fields to open the
 * order-confirm page or the family pay page. The class and member pickers write the shared fields
 * selectedClass, selectedMember, classesNo, studyUserNo and firstMoney, and both commit paths read
 * them.
 */
package www.yishanxiang.ui.activity.family.convert.offline;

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

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CustomTelList;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.FamilyOfflineConvert;
import www.yishanxiang.model.OfflineCourseSeat;
import www.yishanxiang.model.OrderParam;
import www.yishanxiang.ui.activity.family.pay.FamilyPayActivity;
import www.yishanxiang.ui.activity.family.seat.FamilySelectSeatActivity;
import www.yishanxiang.ui.activity.order.OfflineOrderConfirmActivity;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.cell.ChoicePeopleDialogItem;
import www.yishanxiang.ui.cell.FamilyCoursePeopleView;
import www.yishanxiang.ui.cell.order.JoinCoursePeopleView;
import www.yishanxiang.ui.component.ActionBarView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ChoicePeopleDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ConvertOfflineCourse;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MeetingPriceView;
import www.yishanxiang.ui.component.SeatDialog;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.IdCardUtils;
import www.yishanxiang.utils.LogUtils;

/**
 * @explain：线下课程改签
 */

public class ConvertOfflineActivity extends BaseActivity implements ConvertOfflineView{
    private static final String TAG = ConvertOfflineActivity.class.getSimpleName();
    private boolean backToPage;

    public ConvertOfflineActivity() {
        // The presenter is built here with this activity as its view, so it already exists when
        // createView asks it to load data.
        presenter = new ConvertOfflinePresenter(this,null);
    }

    /**
     * Set by the participant dialog and cleared by onDelete. studyUserNo is set alongside it, so
     * signInClass's studyUserNo check also ensures this member is non-null.
     */
    private FamilyMemberListBean selectedMember;
    /**
     * Latest course and member data from setData or setMemberData. Until it arrives, tapping add
     * does nothing.
     */
    private FamilyOfflineConvert convertData;
    @Override
    public View createView() {
        addActivityList(this);
        // Both back paths behave the same: closePage also returns RESULT_OK to the caller, while a
        // plain finish does not.
        actionBarView.setOnActionBarItemClickListener(new ActionBarView.OnActionBarItemClickListener() {
            @Override
            public void onBackClick() {
                if (backToPage){
                    closePage();
                }else{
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
        RelativeLayout rootLayout = new RelativeLayout(mContext);
        FrameLayout layout = ( FrameLayout) LayoutInflater.from(mContext).inflate(
                R.layout.fragment_swipttoloadlayout, null);
        layout.setBackgroundColor(0xfff5f5f5);
        SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) layout.findViewById(
                R.id.swipeToLoadLayout);
        // The swipe layout serves only as a container for the scroll view, so pull-to-refresh and
        // load-more are switched off.
        swipeToLoadLayout.setRefreshEnabled(false);
        swipeToLoadLayout.setLoadMoreEnabled(false);
        CusScrollView scrollView = (CusScrollView) layout.findViewById(R.id.swipe_target);
        scrollView.setFocusableInTouchMode(false);
        LinearLayout courseContainer = new LinearLayout(this);
        courseContainer.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(courseContainer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        courseView = new ConvertOfflineCourse(mContext); //课程内容区域控件初始化
        courseView.setOnClassSelectListener(new ConvertOfflineCourse.OnClassSelectListener() {
            @Override
            public void onSelect(FamilyOfflineConvert.ClassesListBean classesListBean) {
                // Picking a class sets the shown price. It is "0.00" for the free GetClassPage
                // case (isPayMoney 0) or for the order flow, and the class payMoney otherwise; in
                // the home-offline flow updatePrice then overrides it. Clearing choicePeopleDialog
                // makes the next add tap rebuild the dialog with the new classesNo.
                selectedClass = classesListBean;
                classesNo = selectedClass.getClassesNo();
                choicePeopleDialog = null;
                if (isPayMoney == 0 && TextUtils.equals(jumpType,"GetClassPage")){
                    priceView.setTvPrice("0.00");
                }else{
                    if (orderNo != 0){
                        priceView.setTvPrice("0.00");
                    }else{
                        priceView.setTvPrice(""+selectedClass.getPayMoney());
                    }
                }
                if (jumpHomeOffline){
                    updatePrice();
                }
                if (orderNo == 0){
                    // Seat availability is only queried outside the order flow; the result arrives
                    // in onSeatData.
                    presenter.initSeat(selectedClass.getCourseNo());
                }
            }
        });

        courseContainer.addView(courseView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 0, 16,0));
        FamilyCoursePeopleView coursePeopleView = new FamilyCoursePeopleView(this); //课程人控件初始化
        coursePeopleView.setOnCoursePeopleListener(new JoinCoursePeopleView.OnCoursePeopleListener() {
            @Override
            public void onAdd() {
                // The dialog is built on the first tap after a class pick or member reload. The
                // course, classesNo and member list passed here are the values at that moment.
                if (convertData == null){
                    // A tap before the course data has arrived is ignored, because the dialog
                    // needs the member list.
                    return;
                }
                if (choicePeopleDialog == null){
                    choicePeopleDialog = new ChoicePeopleDialog(mContext,courseNoString,classesNo,1,jumpHomeOffline,convertData.getMemberList());
                    choicePeopleDialog.setOnItemClickListenet(new ChoicePeopleDialog.OnItemClickListenet() {
                        @Override
                        public void onItem(FamilyMemberListBean familyMemberListBean,int position, ChoicePeopleDialogItem item) {
                            // A null item leaves selectedMember and studyUserNo unchanged, but the
                            // participant view is still updated with null.
                            if (familyMemberListBean != null){
                                selectedMember = familyMemberListBean;
                                studyUserNo = selectedMember.getUserNo();
                                if (jumpHomeOffline){
                                    updatePrice();
                                }
                            }
                            coursePeopleView.setData(familyMemberListBean,false);
                        }
                    });
                }
                choicePeopleDialog.show();
            }
            @Override
            public void onDelete() {
                // Clearing the member here matters because commit checks selectedMember and
                // signInClass checks studyUserNo. updatePrice then falls back to the no-member
                // price rule.
                selectedMember = null;
                studyUserNo = 0;
                if (choicePeopleDialog != null){
                    choicePeopleDialog.deleteSelect();
                }
                updatePrice();
            }
        });
        courseContainer.addView(coursePeopleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 0, 16,0));
        priceView = new MeetingPriceView(mContext);
        priceView.setId(View.generateViewId());
        priceView.setOnClickListener(new MeetingPriceView.OnClickListener() {
            @Override
            public void onCommit() {
                 // The order flow changes the class directly; every other flow goes through
                 // validation and then payment.
                 if (orderNo != 0){
                     signInClass();
                 }else{
                     commit();
                 }
            }
        });
        rootLayout.addView(priceView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));
        // Adding this view needs priceView's generated id from above, so that the content can be
        // laid out above the price bar.
        rootLayout.addView(layout, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, RelativeLayout.ABOVE, priceView.getId()));
        Bundle bundle = getBundle();
        // getInt returns 0 for a missing key, so a bundle without orderNo selects the non-order
        // flow.
        courseNoString = bundle.getString("courseNo");
        isFamilyManger = bundle.getInt("isFamilyManger");
        customTel = (List<CustomTelList>) bundle.getSerializable("customTel");
        packType = bundle.getInt("packType");
        orderNo = bundle.getInt("orderNo");
        welfareRecNo = bundle.getInt("welfareRecNo");
        isPayMoney = bundle.getInt("isPayMoney",0);
        jumpType  = bundle.getString("jumpType");

        jumpHomeOffline = bundle.getBoolean("jumpHomeOffline", false);
        if (jumpHomeOffline){ // 首页-线下课程
            priceView.setTvhwVisible(View.GONE);
        }
        LogUtils.e(TAG, "bundleCourseNo->" + courseNoString + "-isFamilyManger->" + isFamilyManger + "-customTel->" + (customTel != null ?customTel.size():0) + "-packType->" + packType + "-orderNo->" + orderNo + "-welfareRecNo->" +welfareRecNo+"-isPayMoney->"+isPayMoney+"-jumpType->"+jumpType+"-jumpHomeOffline-"+jumpHomeOffline);
        if (orderNo != 0){//进入从订单跳转
            // The order flow passes -1 in place of the pack type. Otherwise -1 replaces the order
            // number, and the pack type is also sent as -1 for the home-offline entry.
            presenter.getData(courseNoString, orderNo, welfareRecNo,-1);
            priceView.setCommitText("免费改签");
            actionBarView.setTitleViewText("课程改签");
        } else{
            presenter.getData(courseNoString, -1, welfareRecNo,jumpHomeOffline?-1:packType);
        }
        return rootLayout;
    }

    /***
     * 签到改签
     */
    private void signInClass(){
        if (studyUserNo == 0){
            showToast("请选择参课人");
            return;
        }
        if (classesNo == 0){
            showToast("请选择要改签的课程");
            return;
        }
        if (ageLimit == 2){
            if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())){
                showToast("参课人身份证不合法");
                return;
            }
            int age = IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo());
            if (age < ageLeavel){
                showToast("未满" + ageLeavel +"岁,不能学习此课程");
                return;
            }
        }
        ApplicationLoader.apiClient.offlineClassSign(studyUserNo, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    showToast("改签成功");
                    finish();
                } else {
                    handlerError(result.getstatus());
                    if (result.getstatus() == -2042){
                        showAlterDialog("该参课用户已报名",null);
                    }else if (result.getstatus() == -2071){
                        showAlterDialog("改期不能选择三天内的课",null);
                    }else if(result.getstatus() != -2003){
                        showToast("错误码：" + result.getstatus());
                    }
                }
            }
        });
    }

    /**
     * First validates the account holder's own ID card from the loaded data: a missing, invalid or
     * under-18 card stops here. Then it requires a class and a member and applies the member age
     * rule: ageLimit 2 needs age ≥ ageLeavel, and ageLimit 3 needs age < ageLeavel. For example,
     * with ageLeavel 12 and ageLimit 3, a 12-year-old is rejected and an 11-year-old passes.
     */
    private void commit(){
        if (!TextUtils.isEmpty(idCardNo)){
          if (IdCardUtils.getValidIdCard(idCardNo)){
                int age = IdCardUtils.getAgeFromIdCard(idCardNo);
               if (age < 18) {
                   AlterDialog alterDialog = new AlterDialog(this);
                   alterDialog.setCancleViewText("确定");
                   alterDialog.setCancleViewTextColor(0xffd1003b);
                   alterDialog.showFlagTv(false);
                   alterDialog.setCanceledOnTouch(true);
                   alterDialog.setTipText("未满18岁,请联系您的父母购买课程");
                   alterDialog.setOnAlterDialogClickListener(() -> dismissDialog(alterDialog));
                   alterDialog.show();
                   return;
               }
               if (selectedClass == null){
                    showToast("请选择课程");
                    return;
                }
               if (selectedMember == null){
                    showToast("请选择参课人");
                    return;
               }
               if (ageLimit == 2){
                    if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())){
                        showToast("参课人身份证不合法");
                        return;
                    }
                    int age2 = IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo());
                    if (age2 < ageLeavel){
                        showToast("未满" + ageLeavel +"岁,不能学习此课程");
                        return;
                    }
               }
                if (ageLimit == 3){
                    if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())){
                        showToast("参课人身份证不合法");
                        return;
                    }
                    int age3 = IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo());
                    if (age3 >= ageLeavel){
                        showToast("此课程仅限"+ageLeavel+"岁以下学习");
                        return;
                    }
                }
                // These copies are what startPayPage reads later to build the next page's
                // arguments.
                courseNo = selectedClass.getCourseNo();
                classesNo = selectedClass.getClassesNo();
                userNo = selectedMember.getUserNo();
               showLoading("请稍等");
               presenter.getFiamilyStudyCourseSignState(""+userNo,""+courseNo,"2",""+classesNo);
             }else{
                showToast("您本人的身份证号不合法");
            }
           }else{
              showToast("您本人的身份证号不存在");
            }
    }
    private static void dismissDialog(AlterDialog alterDialog) {
        alterDialog.dismiss();
    }

    private ConvertOfflinePresenter presenter;
    private ConvertOfflineCourse courseView;
    private ChoicePeopleDialog choicePeopleDialog;
    private MeetingPriceView priceView;
    private String courseNoString;
    /**
     * In the order flow, the commit button calls signInClass instead of commit.
     */
    private int orderNo; // 0 非订单跳转   ！=0 从订单跳转
    private int packType;
    private int welfareRecNo;
    private int userNo;
    private int studyUserNo;
    private int courseNo;
    private int classesNo;
    private List<CustomTelList> customTel;
    private FamilyOfflineConvert.ClassesListBean selectedClass;
    /**
     * The account holder's own ID number from the loaded data, checked by commit before the
     * participant's.
     */
    private String idCardNo;
    /**
     * The age threshold used with ageLimit. Value 2 makes it a minimum, 3 makes it an exclusive
     * maximum, and any other value skips age checks.
     */
    private int ageLeavel;
    private int ageLimit;
    private int isFamilyManger;
    private int isPayMoney;
    private String jumpType;
    private boolean jumpHomeOffline = false; //是否跳转到线下课程block
    /**
     * Written only by updatePrice in the home-offline flow once a member is chosen. The no-member
     * branch there uses a local variable, so it leaves this field unchanged. startPayPage treats a
     * non-zero value as a first charge.
     */
    private double firstMoney;
    @Override
    public String getActionBarTitle() {
        return "确认学习";
    }

    @Override
    public void setData(Object object) {
        dissLoading();
        if(object == null){
            return;
        }
        convertData = (FamilyOfflineConvert) object;
        ageLeavel = convertData.getAgeLeavel();
        ageLimit = convertData.getAgeLimit();
        idCardNo = convertData.getIdCardNo();
        if (orderNo != 0){
            isFamilyManger = convertData.getIsFamilyManger();
        }else{
            if (jumpHomeOffline){
                isFamilyManger = convertData.getIsFamilyManger(); // 首页跳线下课
            }else if (!TextUtils.isEmpty(jumpType)){
                isFamilyManger = convertData.getIsFamilyManger();
            }
        }
        courseView.setData(convertData);
    }
    @Override
    public void onError(int error) {
        dissLoading();
    }
    @Override
    public void startPayPage() {
        dissLoading();
         if (firstMoney != 0 ){ // 首次实扣
             OrderParam orderParam = new OrderParam();
             orderParam.setStudyUserNo(userNo);
             orderParam.setSignState(0);
             orderParam.setGoodsNo(courseNo);
             orderParam.setClassesNo(classesNo);
             orderParam.setIsUnionPay(1);
             orderParam.setChange(false);
             Bundle bundle = new Bundle();
             bundle.putSerializable("orderParam", orderParam);
             startPage(new OfflineOrderConfirmActivity(), bundle);
             finish();
         } else{
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", courseNo);
            bundle.putInt("onLineOffLineCourseNo", classesNo);
            bundle.putInt("userNo", userNo);
            bundle.putBoolean("onLine", false);
            if (isPayMoney == 0 && TextUtils.equals(jumpType,"GetClassPage")){
                bundle.putDouble("orderMoney", 0);
            }else{
                bundle.putDouble("orderMoney", selectedClass.getPayMoney());
            }
            bundle.putInt("welfareRecNo", welfareRecNo);
            bundle.putBoolean("jumpHomeOffline", jumpHomeOffline); //是否跳转到线下课程block
            startPage(new FamilyPayActivity(), bundle);
            finish();
        }
    }
    @Override
    public void startPayPageError(int status, String message) {
        dissLoading();
        // -2066 offers a jump to the order manager (startPage 1) and -2042 shows an alert. Any
        // other status shows the server message, or "请求失败" plus the status when the message is
        // empty.
        if(status == -2066){ // 已购买此课程，跳转到我的订单去改期
            ConfirmDialog dialog = new ConfirmDialog(this);
            dialog.setTipText("您已购买此课程，请到'我的订单'去改期");
            dialog.setRightText("去改期");
            dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    Bundle bundle = new Bundle();
                    bundle.putInt("startPage", 1); // 跳转到我的订单
                    startPage(new OrderManagerActivity(), bundle);
                }

                @Override
                public void onCancle() {
                }
            });
            dialog.show();
        }else if (status == -2042){
            showAlterDialog("该参课用户已报名",null);
        }else{
           if(message == null || message.isEmpty()){
                showToast( "请求失败" + status);// 错误码
            }else{
                showToast(message);// 错误信息
            }
        }
    }

    @Override
    public void setMemberData(FamilyOfflineConvert memberData) { // 成功刷新参课人
        dissLoading();
        ageLeavel = memberData.getAgeLeavel();
        ageLimit = memberData.getAgeLimit();
        idCardNo = memberData.getIdCardNo();
        convertData = memberData;
        choicePeopleDialog = null;
        if (orderNo != 0){
            isFamilyManger = convertData.getIsFamilyManger();
        }else{
            if (jumpHomeOffline){
                isFamilyManger = convertData.getIsFamilyManger(); // 首页跳线下课
            }else if (!TextUtils.isEmpty(jumpType)){
                isFamilyManger = convertData.getIsFamilyManger();
            }
        }
        courseView.setData(convertData);
    }
    @Override
    public void onMemberDataError(int error) { // 失败刷新参课人
        dissLoading();
        showToast("参课人刷新失败");
    }
    @Override
    public void onSeatData(OfflineCourseSeat seat) {
        if(seat != null){
            // The dialog appears only when getSeatNum() is at most 0 and seats remain: for example
            // 0 and 5 shows it, while 2 and 5 shows nothing.
            if (seat.getSeatNum() <= 0  && seat.getSeatOverNum() > 0){
                showSeatDialog(seat);
            }
        }else{
            showToast("选座查询失败");
        }
    }

    @Override
    public void onSeatDataError(int error) {
        showToast("选座查询失败"+error);
    }
    /**
     * Confirming opens the seat selection page for the order number carried by the seat result;
     * cancelling does nothing.
     */
    private void showSeatDialog(OfflineCourseSeat seat) { // 显示选座弹框
        SeatDialog seatDialog = new SeatDialog(this);
        seatDialog.setTvTitle(seat.getTitle()+"您已付款,请选择座位以确保课程顺利");
        seatDialog.setTvLastNum(seat.getSeatOverNum());
         seatDialog.setOnComfirmDialogListener(new SeatDialog.OnComfirmDialogListener() {
             @Override
             public void onOkClick() {
                 //去选座页面
                 Bundle bundle = new Bundle();
                 bundle.putLong("orderNo", seat.getOrderNo());
                 startPage(new FamilySelectSeatActivity(), bundle);

             }
             @Override
             public void onCancle() {

             }
         });
        seatDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 369 with RESULT_OK reloads the members, showing a loading indicator until
        // setMemberData or onMemberDataError runs. Unlike createView, the non-order call passes
        // packType even when jumpHomeOffline is true.
        if (requestCode == 369 && resultCode == Activity.RESULT_OK && presenter != null){ // 刷新参课人
              showLoading("请稍等");
               if (orderNo != 0){
                   presenter.getMemberData(courseNoString,orderNo,welfareRecNo,-1);
               }else{
                   presenter.getMemberData(courseNoString,-1,welfareRecNo,packType);
               }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key follows the same rule as the action bar back button. Returning
        // false after finishing stops further handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backToPage){
                closePage();
            }else{
                finish();
            }
            return false;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }
    /**
     * Gives the caller RESULT_OK with an empty Intent before closing.
     */
    public void closePage() {
        setResult(Activity.RESULT_OK, new Intent());
        finish();
    }

    /***
     * 更新价格显示
     */
    private void updatePrice() {
          // Only the home-offline flow recalculates here. With a class and a member, studyType 1
          // shows firstMoney, and any other type shows payMoney and zeroes firstMoney. With a
          // class but no member, the larger of the two is shown: first 30 and pay 50 gives 50,
          // first 80 and pay 50 gives 80. Without a class nothing changes.
          if (jumpHomeOffline){//首页跳转
              if (selectedClass != null && selectedMember != null ){
                  if (selectedMember.getStudyType() == 1){
                      firstMoney  = selectedClass.getFirstMoney(); //首次实扣金额
                      priceView.setTvPrice(""+firstMoney);
                  }else{
                      firstMoney = 0;
                      priceView.setTvPrice(""+selectedClass.getPayMoney());
                  }
              }else if (selectedMember == null && selectedClass != null){ // 显示首次实扣金额与付款金额中较大的那个
                  double firstMoney  =  (double) selectedClass.getFirstMoney(); //首次实扣金额
                  double payMoney = (double) selectedClass.getPayMoney();

                  // An equal pair also takes payMoney, which is the same number.
                  if (!(firstMoney > payMoney)){
                      firstMoney = payMoney;
                  }
                  priceView.setTvPrice(""+firstMoney);
              }
          }
    }
}
