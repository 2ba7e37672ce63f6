/*
 * Builds an order-confirmation screen in code, where the user picks a participant and confirms a
 * course purchase. startInitData reads the course, class, type and goodsType from the bundle,
 * derives buyMode, and asks the presenter for the course's buy info. setData stores that info as
 * buyInfo, shows the membership banners and sets the price; choosing a participant in the dialog
 * can switch the price between first-training and retraining. The confirm button checks the
 * buyer's and the participant's ID card and age, then asks the presenter for the participant's
 * purchase status. handleBuyInfo uses that status to open payment (request code 101, closed on
 * RESULT_OK), seat selection, the order list, or a notice.
 */
package www.yishanxiang.ui.activity.pay.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CourseBuyInfo;
import www.yishanxiang.model.CourseBuyInfoBean;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.PayParame;
import www.yishanxiang.ui.activity.cardpack.smallpass.OpenSmallPassActivity;
import www.yishanxiang.ui.activity.orderManger.OrderManagerActivity;
import www.yishanxiang.ui.activity.pay.PayActivity;
import www.yishanxiang.ui.activity.seat.SeatSelectActivity;
import www.yishanxiang.ui.cell.ChoosePersonDialogItem;
import www.yishanxiang.ui.cell.OrderPeopleView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ChoosePersonDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.SeatNoticeDialog;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.IdCardUtils;

public class PlaceOrderActivity extends BaseActivity implements PlaceOrderView {

    /**
     * Created with this activity as its view. Every getData and queryCourseBuyInfo call is
     * preceded by showLoading, and setData, onError and queryCourseBuyInfo each call dissLoading.
     */
    private final PlaceOrderPresenter presenter = new PlaceOrderPresenter(this, null);
    private LinearLayout smallVipLayout;
    private LinearLayout mediumVipLayout;
    private int courseNo;
    private int classesNo;
    private int type;
    private TextView priceText;
    private CourseBuyInfo buyInfo;
    private FamilyMemberListBean selectedMember;
    /**
     * Passed to ChoosePersonDialog. startInitData sets it to 2 for goodsType 1, and for goodsType
     * 2 to 1 when type is 1 and to 2 otherwise; any other goodsType leaves it at 0.
     */
    private int buyMode;
    private ChoosePersonDialog personDialog;
    /**
     * The amount shown in priceText. setData recomputes it, and so does picking a participant when
     * goodsType is 2 and type is 1.
     */
    private double orderMoney = 0;
    private int goodsType;
    private SeatNoticeDialog noticeDialog;
    private int welfareRecNo;
    private String pageName = "";
    private boolean skipResume = true;//是否可以跳过onresume刷新数据
    private boolean isCoupons = false;//是否是福利券

    @Override
    public View createView() {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setBackgroundColor(0xfff6f6f6);
        layout.setOrientation(LinearLayout.VERTICAL);

        final OrderPeopleView peopleView = new OrderPeopleView(this);
        peopleView.setOnCoursePeopleListener(new OrderPeopleView.OnCoursePeopleListener() {
            @Override
            public void onAdd() {
                //添加参课人
                if (buyInfo == null) {
                    // With no buy info the first load failed or has not arrived yet, so the data
                    // is requested again instead of opening the dialog. The user has to tap again
                    // once setData has stored buyInfo.
                    showToast("数据请求失败 正在重试");
                    showLoading("请稍等");
                    presenter.getData(courseNo);
                } else {
                    // The dialog is built once and reused, so its selection persists between
                    // openings. selectedMember can only be set through this branch, so buyInfo is
                    // non-null whenever a participant exists.
                    if (personDialog == null) {
                        personDialog = new ChoosePersonDialog(mContext, courseNo + "", classesNo, buyMode, true, null);
                        personDialog.setOnItemClickListenet(new ChoosePersonDialog.OnItemClickListenet() {
                            @Override
                            public void onItem(FamilyMemberListBean bean, int position, ChoosePersonDialogItem item) {
                                if (bean != null) {
                                    selectedMember = bean;
                                    // Only goodsType 2 with type 1 prices by study type. For
                                    // example, with payMoney 200 and serviceMoney 50, a
                                    // participant whose studyType is 2 gives orderMoney 50.0 and
                                    // the label "复训价 ¥50.0", because concatenating a double keeps
                                    // the ".0".
                                    if (goodsType == 2 && type == 1) {
                                        //价格需要根据是否复训改变
                                        if (bean.getStudyType() == 1) {//是否复训（学习类型，1：初训，2：复训）
                                            orderMoney = buyInfo.getPayMoney();
                                            priceText.setText("初训价 ¥" + orderMoney);
                                        } else {
                                            orderMoney = buyInfo.getServiceMoney();
                                            priceText.setText("复训价 ¥" + orderMoney);
                                        }
                                    }
                                }
                                // Runs even when bean is null, so the view is also handed the
                                // null.
                                peopleView.setData(bean);
                            }
                        });
                    }
                    personDialog.show();

                }
            }


            @Override
            public void onDelete() {
                // Clears the selection both here and in the dialog, so the confirm button asks for
                // a participant again. The label goes back to the first-training price for
                // goodsType 2 with type 1.
                selectedMember = null;
                personDialog.deleteSelect();
                //价格需要根据是否复训改变
                if (goodsType == 2 && type == 1) {
                    priceText.setText("初训价 ¥" + buyInfo.getPayMoney());
                }
            }

            @Override
            public void showNotice() {
                showSeatNotice();
            }
        });
        layout.addView(peopleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 24f, 16f, 0f));


        // Hidden until setData shows it for a user whose sPackAuth is not 1. A tap opens
        // OpenSmallPassActivity for the VIP_SMALL tier.
        smallVipLayout = new LinearLayout(mContext);
        smallVipLayout.setGravity(Gravity.CENTER_VERTICAL);
        smallVipLayout.setOrientation(LinearLayout.HORIZONTAL);
        smallVipLayout.setVisibility(View.GONE);
        smallVipLayout.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(12), AndroidUtilities.dp(11), AndroidUtilities.dp(12));
        smallVipLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("isOpenVip", "vip_no_open");
            bundle.putString("type", "VIP_SMALL");
            startPage(new OpenSmallPassActivity(), bundle);
        });
        Drawable drawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,//变化方向
                new int[]
                        {0xfffcd9c4,//开始颜色
                                0xfffcc7b2
                                //结束颜色
                        });
        ((GradientDrawable) drawable).setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置为线性渐变
        ((GradientDrawable) drawable).setGradientCenter(0f, 1f);//设置渐变中心
        ((GradientDrawable) drawable).setGradientRadius(90f);//设置渐变半径
        ((GradientDrawable) drawable).setUseLevel(false);
        // setCornerRadii takes eight values, an x/y pair for each corner, so all four corners get
        // a 2dp radius.
        float radius1 = AndroidUtilities.dp(2);
        ((GradientDrawable) drawable).setCornerRadii(new float[]{radius1, radius1, radius1, radius1, radius1, radius1, radius1, radius1});
        smallVipLayout.setBackground(drawable);
        layout.addView(smallVipLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 24f, 16f, 0f));

        TextView smallVipTitle = new TextView(mContext);
        smallVipTitle.setTextColor(0xff6f392c);
        smallVipTitle.setTextSize(12);
        smallVipTitle.setText("开通小关会员  即可享受更多免费课程");
        smallVipLayout.addView(smallVipTitle, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        TextView smallVipOk = new TextView(mContext);
        smallVipOk.setTextColor(0xff6f392c);
        smallVipOk.setTextSize(12);
        smallVipOk.setText("立即开通");
        smallVipLayout.addView(smallVipOk, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView smallVipIcon = new TextView(mContext);
        smallVipIcon.setBackgroundResource(R.mipmap.course_right);
        smallVipLayout.addView(smallVipIcon, LayoutHelper.createLinear(16, 16, 10f, 0f, 0f, 0f));

        // Same banner as the small tier, driven by mPackAuth, and it opens OpenSmallPassActivity
        // for VIP_MEDIUM.
        mediumVipLayout = new LinearLayout(mContext);
        mediumVipLayout.setGravity(Gravity.CENTER_VERTICAL);
        mediumVipLayout.setOrientation(LinearLayout.HORIZONTAL);
        mediumVipLayout.setVisibility(View.GONE);
        mediumVipLayout.setPadding(AndroidUtilities.dp(11), AndroidUtilities.dp(12), AndroidUtilities.dp(11), AndroidUtilities.dp(12));
        mediumVipLayout.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putString("isOpenVip", "vip_no_open");
            bundle.putString("type", "VIP_MEDIUM");
            startPage(new OpenSmallPassActivity(), bundle);
        });
        Drawable colorDrawable = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,//变化方向
                new int[]
                        {0xfffee9c5,
                                0xfffedeab
                        });
        ((GradientDrawable) colorDrawable).setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置为线性渐变
        ((GradientDrawable) colorDrawable).setGradientCenter(0f, 1f);//设置渐变中心
        ((GradientDrawable) colorDrawable).setGradientRadius(90f);//设置渐变半径
        ((GradientDrawable) colorDrawable).setUseLevel(false);
        float radius = AndroidUtilities.dp(2);
        ((GradientDrawable) colorDrawable).setCornerRadii(new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        mediumVipLayout.setBackground(colorDrawable);
        layout.addView(mediumVipLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16f, 16f, 16f, 0f));

        TextView mediumVipTitle = new TextView(mContext);
        mediumVipTitle.setTextColor(0xff7b5114);
        mediumVipTitle.setTextSize(12);
        mediumVipTitle.setText("开通中关会员  即可享受更多免费课程");
        mediumVipLayout.addView(mediumVipTitle, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        TextView mediumVipOk = new TextView(mContext);
        mediumVipOk.setTextColor(0xff6f392c);
        mediumVipOk.setTextSize(12);
        mediumVipOk.setText("立即开通");
        mediumVipLayout.addView(mediumVipOk, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView mediumVipIcon = new TextView(mContext);
        mediumVipIcon.setBackgroundResource(R.mipmap.course_right);
        mediumVipLayout.addView(mediumVipIcon, LayoutHelper.createLinear(16, 16, 10f, 0f, 0f, 0f));


        // A zero-height spacer with weight 1 takes the leftover height, which pins the bottom bar
        // to the bottom of the screen.
        layout.addView(new View(mContext), LayoutHelper.createLinear(1, 0, 1.0f));

        LinearLayout botLayout = new LinearLayout(mContext);
        botLayout.setBackgroundColor(0xffffffff);
        botLayout.setOrientation(LinearLayout.HORIZONTAL);
        botLayout.setGravity(Gravity.CENTER_VERTICAL);
        botLayout.setPadding(AndroidUtilities.dp(27), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(13));
        layout.addView(botLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout priceLayout = new LinearLayout(mContext);
        priceLayout.setGravity(Gravity.CENTER_VERTICAL);
        priceLayout.setOrientation(LinearLayout.VERTICAL);
        botLayout.addView(priceLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        priceText = new TextView(mContext);
        priceText.setTextSize(15);
        priceText.setTextColor(0xff6d6d6d);
        // Placeholder text until setData or a participant choice replaces it.
        priceText.setText("初训价 ¥0");
        priceLayout.addView(priceText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // A weighted zero-width spacer that pushes the confirm button to the right edge.
        botLayout.addView(new View(mContext), LayoutHelper.createLinear(0, 1, 1.0f));

        TextView ok = new TextView(mContext);
        ok.setTextSize(15);
        ok.setTextColor(0xffffffff);
        ok.setGravity(Gravity.CENTER);
        ok.setText("确认订单");
        ok.setPadding(AndroidUtilities.dp(36), AndroidUtilities.dp(8), AndroidUtilities.dp(36), AndroidUtilities.dp(8));
        Drawable drawable1 = new GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,//变化方向
                new int[]
                        {0xffff8823,//开始颜色
                                0xfffe591b
                                //结束颜色
                        });
        ((GradientDrawable) drawable1).setGradientType(GradientDrawable.LINEAR_GRADIENT);//设置为线性渐变
        ((GradientDrawable) drawable1).setGradientCenter(0f, 1f);//设置渐变中心
        ((GradientDrawable) drawable1).setGradientRadius(90f);//设置渐变半径
        ((GradientDrawable) drawable1).setUseLevel(false);
        float radius2 = AndroidUtilities.dp(19);
        ((GradientDrawable) drawable1).setCornerRadii(new float[]{radius2, radius2, radius2, radius2, radius2, radius2, radius2, radius2});
        ok.setBackground(drawable1);
        ok.setOnClickListener(view -> {
            // Checks run in order: a participant must be chosen first. On a coupon entry
            // (isCoupons), a participant with studyType 2 is then rejected before commit.
            if (selectedMember == null) {
                showToast("请选择参课人");
                return;
            }
            if (isCoupons) {//是否为福利券参课
                if (selectedMember.getStudyType() == 2) {//是复训
                    showToast("福利包不允许报名复训课程");
                    return;
                }
            }
            commit();
        });
        botLayout.addView(ok, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        return layout;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //支付页返回RESULT_OK时关闭本页面
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 101 is the request code goToPay uses to start PayActivity, so a successful payment
            // closes this screen too.
            finish();
        }
    }

    @Override
    public void startInitData() {
        super.startInitData();
        Bundle bd = getBundle();
        if (bd != null) {
            // Bundle.getInt returns 0 for a missing key. welfareRecNo is read only for type 3 and
            // otherwise stays 0, yet goToPay always forwards it.
            courseNo = bd.getInt("courseNo");
            classesNo = bd.getInt("classesNo");
            isCoupons = bd.getBoolean("isCoupons", false);
            type = bd.getInt("type");
            pageName = bd.getString("pageName");
            if (type == 3) {
                welfareRecNo = bd.getInt("welfareRecNo");
            }


            goodsType = bd.getInt("goodsType");
            // Example: goodsType 2 with type 3 gives buyMode 2, and goodsType 2 with type 1 gives
            // 1.
            if (goodsType == 1) {
                buyMode = 2;
            } else if (goodsType == 2) {
                buyMode = (type == 1) ? 1 : 2;
            }
            // Without a bundle nothing is loaded, and the screen keeps "初训价 ¥0" with both banners
            // hidden.
            showLoading("请稍等");
            presenter.getData(courseNo);
        }

    }

    @Override
    public void setData(Object data) {
        dissLoading();
        // A null result only hides the loading, so buyInfo and the price keep their earlier
        // values.
        if (data == null) {
            return;
        }
        buyInfo = (CourseBuyInfo) data;

        int isSPack = buyInfo.getIsSPack();//小关vip
        int isMPack = buyInfo.getIsMPack();//中关vip
        int sPackAuth = buyInfo.getSPackAuth();//小关vip 权限(1: 已开通)
        int mPackAuth = buyInfo.getMPackAuth();//中关vip 权限(1: 已开通)
        double serviceMoney = buyInfo.getServiceMoney();//服务费
        double payMoney = buyInfo.getPayMoney();//初训价


        // A banner is shown only for a tier the user has not opened. Because it is recomputed on
        // every reload, it disappears after the membership is opened.
        smallVipLayout.setVisibility(sPackAuth == 1 ? View.GONE : View.VISIBLE);

        mediumVipLayout.setVisibility(mPackAuth == 1 ? View.GONE : View.VISIBLE);

        // With type 2, a price is set only when the course belongs to a pack the user has opened,
        // and the small tier is checked first. Otherwise orderMoney and the label keep their
        // previous values.
        if (type == 2) {
            if (isSPack == 1 && sPackAuth == 1) {
                orderMoney = serviceMoney;
                priceText.setText("¥" + orderMoney + "小关VIP购买");
            } else if (isMPack == 1 && mPackAuth == 1) {
                orderMoney = serviceMoney;
                priceText.setText("¥" + orderMoney + "中关VIP购买");

            }

        } else if (type == 1) {
            // Type 1 charges payMoney, or serviceMoney for a retraining participant with goodsType
            // 2, and type 3 charges serviceMoney. goodsType 1 shows the bare amount with no prefix.
            orderMoney = payMoney;
            if (goodsType == 1) {
                priceText.setText("¥" + orderMoney);
            } else if (goodsType == 2 && selectedMember != null && selectedMember.getStudyType() != 1) {
                orderMoney = serviceMoney;
                priceText.setText("复训价 ¥" + orderMoney);
            } else {
                priceText.setText("初训价 ¥" + orderMoney);
            }
        } else if (type == 3) {
            orderMoney = serviceMoney;
            if (goodsType == 1) {
                priceText.setText("¥" + orderMoney);
            } else {
                priceText.setText("会务费 ¥" + orderMoney);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first onResume is skipped, because the flag is cleared here. Every later return
        // to this screen, for example from the membership page, reloads the buy info.
        if (skipResume) {
            skipResume = false;
            return;
        }
        showLoading("请稍等");
        presenter.getData(courseNo);
    }

    private void commit() {
        // Drops taps that ClickUtils treats as too quick, so that repeated taps do not start
        // duplicate queries.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // buyInfo is non-null here because a participant can only have been chosen after it
        // loaded. The ID card checked first is the buyer's own, from buyInfo.
        String userCardNo = buyInfo.getIdCardNo();
        int ageLimit = buyInfo.getAgeLimit();
        int ageLeavel = buyInfo.getAgeLeavel();

        if (TextUtils.isEmpty(userCardNo)) {
            showToast("您本人的身份证号不存在");
            return;
        }
        if (!IdCardUtils.getValidIdCard(userCardNo)) {
            showToast("您本人的身份证号不合法");
            return;
        }

        // A buyer under 18 is stopped whatever the participant's age, and is shown a dismissible
        // dialog instead of a toast.
        if (IdCardUtils.getAgeFromIdCard(userCardNo) < 18) {
            AlterDialog dialog = new AlterDialog(this);
            dialog.setCancleViewText("确定");
            dialog.setCancleViewTextColor(0xffd1003b);
            dialog.showFlagTv(false);
            dialog.setCanceledOnTouch(true);
            dialog.setTipText("未满18岁,请联系您的父母购买课程");
            dialog.setOnAlterDialogClickListener(() -> {
                dismissDialog(dialog);
            });
            dialog.show();
            return;
        }


        if (ageLimit == 2) {//参课人年龄需不小于ageLeavel
            // The participant's ID card is validated only when ageLimit is 2 or 3; any other value
            // skips both age checks.
            if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())) {
                showToast("参课人身份证不合法");
                return;
            }
            if (IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo()) < ageLeavel) {
                showToast("未满" + ageLeavel + "岁,不能学习此课程");
                return;
            }
        }
        if (ageLimit == 3) {//参课人年龄需小于ageLeavel
            if (!IdCardUtils.getValidIdCard(selectedMember.getIdCardNo())) {
                showToast("参课人身份证不合法");
                return;
            }
            // The bound is exclusive. With ageLeavel 12, a 12-year-old participant is rejected
            // here, while under ageLimit 2 the same participant would pass.
            if (IdCardUtils.getAgeFromIdCard(selectedMember.getIdCardNo()) >= ageLeavel) {
                showToast("此课程仅限" + ageLeavel + "岁以下学习");
                return;
            }
        }
        showLoading("请稍等");
        // The status comes back through queryCourseBuyInfo, which hands it to handleBuyInfo.
        presenter.queryCourseBuyInfo(courseNo, selectedMember.getUserNo());
    }

    private static void dismissDialog(AlterDialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onError(int code) {
        dissLoading();
        showToast("请求失败" + code);
    }

    @Override
    public String getActionBarTitle() {
        return "确认订单";
    }

    private void showSeatNotice() {
        if (buyInfo == null) {
            return;
        }
        // The dialog is built once with the notice text buyInfo held at that moment, so later
        // reloads do not change its content.
        if (noticeDialog == null) {
            noticeDialog = new SeatNoticeDialog(this);
            noticeDialog.setContentText(buyInfo.getSignNotice());
            noticeDialog.setTitleText("参课须知");
        }
        if (!noticeDialog.isShowing()) {
            noticeDialog.show();
        }
    }

    @Override
    public void queryCourseBuyInfo(CourseBuyInfoBean infobean) {
        dissLoading();
        handleBuyInfo(infobean);
    }

    private void handleBuyInfo(CourseBuyInfoBean infobean) {
        // The return value is discarded.
        infobean.getIsFirstBuyNotJoin();
        int isHasClass = infobean.getIsHasClass();
        int isJoin = infobean.getIsJoin();
        int isNotSeat = infobean.getIsNotSeat();
        int orderNo = infobean.getOrderNo();


        // Routing: isNotSeat 2 goes to the signed-up dialog when isJoin is 0 and to payment
        // otherwise. isNotSeat 1 goes to seat selection when isHasClass is 1 and to the
        // not-scheduled notice otherwise. Any other value goes to payment.
        if (isNotSeat == 2) {
            if (isJoin == 0) {
                showSignedUpDialog();
            } else {
                goToPay();
            }

        } else if (isNotSeat == 1) {
            if (isHasClass == 1) {
                showPaidDialog(orderNo);
            } else {
                showNotScheduled();
            }
        } else {
            goToPay();

        }
    }

    private void goToPay() {
        // The payment parameters carry the course, goodsType, the participant's user number, and
        // type as the buy authority; orderMoney is not included.
        PayParame parame = new PayParame();
        parame.setGoodsNo(courseNo);
        parame.setGoodsType(goodsType);
        parame.setStudyUserNo(selectedMember.getUserNo());
        parame.setBuyAuth(type);

        Bundle bundle = new Bundle();
        bundle.putSerializable("payParame", parame);
        bundle.putInt("type", type);
        bundle.putInt("welfareRecNo", welfareRecNo);
        bundle.putString("pageName", pageName);
        bundle.putInt("classesNo", classesNo);

        Intent intent = new Intent(PlaceOrderActivity.this, PayActivity.class);
        intent.putExtra("bundle", bundle);
        // The result comes back to onActivityResult with request code 101.
        startActivityForResult(intent, 101);
    }

    private void showPaidDialog(int orderNo) {
        //已付款，确定后跳转到选座
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTipText(selectedMember.getUserName() + "报名的《" + buyInfo.getTitle()
                + "》已付款" + "\n" +
                "请选择座位以确保课程顺利");

        dialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                // courseNo and orderNo are stored as longs, so a reader has to use getLong; getInt
                // on these keys would return the default.
                bundle.putLong("courseNo", courseNo);
                bundle.putLong("orderNo", orderNo);
                bundle.putBoolean("isChange", true);
                startPage(new SeatSelectActivity(), bundle);

            }

            @Override
            public void onCancle() {

            }
        });
        dialog.show();
    }

    /**
     * Informational only: the empty listener means closing the dialog does nothing else.
     */
    private void showNotScheduled() {
        //暂未排期
        showAlterDialog(selectedMember.getUserName() + "报名的《" + buyInfo.getTitle() +
                        "》暂未排期,请耐心等待", new AlterDialog.OnAlterDialogClickListener() {
                    @Override
                    public void onClick() {

                    }
                }
        );
    }

    /**
     * Confirming opens OrderManagerActivity with startPage 1; cancelling does nothing.
     */
    private void showSignedUpDialog() {
        //已成功报名，确定后跳转到订单管理
        showconfirmdialog(selectedMember.getUserName() + "已成功报名,请去订单查看", new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("startPage", 1);
                startPage(new OrderManagerActivity(), bundle);
            }

            @Override
            public void onCancle() {

            }
        });
    }


}
