/*
 * Lets a student choose a father or mother role, requires real-name authentication, and asks the
 * server to create a small family. Afterwards it marks the cached user info and moves on to
 * another page. Card taps go through trySelectRole, which checks authentication before selectRole
 * updates selectedRole, the cards, the tip text and the confirm button. Confirm and skip both call
 * createSmallFamily and differ only in the page opened afterwards. The creating and hasCreated
 * flags make a repeated tap do nothing while a request is pending, or re-query the existing family
 * after success instead of creating a second one.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.dialog.IdentityConfirmDialog;
import com.pridavan.dyzx.event.student.CreateFamilySuccessEvent;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.RoleSelectCardView;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

/**
 * 创建小家庭
 * <p>
 * 只显示 【爸爸】【妈妈】两张身份卡片。
 * - 创建时传入身份：选爸爸=5，选妈妈=6
 * - 创建成功后标记 isHaveSmallFamily=1 / isInSmallFamily=1
 */
@Route(path = "/activity/createsmallfamilyac")
public class CreateSmallFamilyActivity extends BaseActivity {

    private RoleSelectCardView dadCard;      // 爸爸卡牌
    private RoleSelectCardView momCard;      // 妈妈卡牌

    private LinearLayout roleTipLayout;
    private TextView roleTipText;
    private TextView confirmButton;          // 创建按鈕
    private TextView skipButton;             // 跳过按钮

    private ImageView callBackIv;            // 返回按钮

    // 1=爸爸 2=妈妈
    private int selectedRole = 0;
    // 防重复点击标记 / 创建成功标记
    private boolean creating = false;
    /**
     * Set when the create call succeeds and never cleared. From then on createSmallFamily only
     * queries the existing family.
     */
    private boolean hasCreated = false;

    // 创建时记录的学生 ID
    private String cachedStudentId = "";

    private F2FamilyPresenter presenter;

    @Override
    public View getLayoutView() {
        // Inflates with no parent, so the root is attached later by the base activity.
        View root = LayoutInflater.from(mInstance).inflate(R.layout.activity_create_small_family, null);

        // 为返回键预留状态栏高度
        View titleBar = root.findViewById(R.id.ll_title_bar);
        // The cast requires the title bar to sit in a RelativeLayout. Its top margin is set to the
        // status bar height so the back button is pushed below the status bar.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        lp.topMargin = ScreenUtils2.getStatusBarHeight(mInstance);
        titleBar.setLayoutParams(lp);

        callBackIv = root.findViewById(R.id.iv_call_back);
        dadCard = root.findViewById(R.id.card_dad);
        momCard = root.findViewById(R.id.card_mom);
        roleTipLayout = root.findViewById(R.id.ll_role_tip);
        roleTipText = root.findViewById(R.id.tv_role_tip);
        confirmButton = root.findViewById(R.id.tv_confirm);
        skipButton = root.findViewById(R.id.tv_skip);

        // Created only if it does not exist yet, so a second call reuses the same presenter.
        if (presenter == null) {
            presenter = new F2FamilyPresenter(mInstance);
        }
        return root;
    }

    @Override
    public void initData() {
        // Both cards start unselected and the confirm button starts gray, matching selectedRole 0.
        dadCard.setRoleSelected(false);
        momCard.setRoleSelected(false);
        updateConfirmButton();
    }

    @Override
    public void initListeners() {
        callBackIv.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });

        // The dad card goes through onDadClick and the mom card through an inline lambda. Both
        // apply the rapid-click check and then call trySelectRole.
        dadCard.setOnClickListener(v -> onDadClick(v));
        momCard.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                trySelectRole(2);
            }
        });

        confirmButton.setOnClickListener(v -> onConfirmClick(v));
        skipButton.setOnClickListener(v -> onSkipClick(v));
    }

    @Override
    public void initView() {
        removeTopView();
        dadCard.bindTitle("爸爸", "");
        dadCard.bindAvatar(R.mipmap.family_tree_avatar_father);
        momCard.bindTitle("妈妈", "");
        momCard.bindAvatar(R.mipmap.family_tree_avatar_mother);
    }

    @Override
    public void refresh() {
    }

    // ─── 角色和创建逻辑 ───

    /**
     * 点击【爸爸】卡牌：校验实名后再选中。
     */
    private void onDadClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        trySelectRole(1);
    }

    /** 未认证时：弹窗引导完成实名认证 */
    private boolean checkRealNameAuth() {
        // Counts as authenticated whenever cached info exists and isAuth is anything other than
        // "0", null included. A missing cache counts as not authenticated.
        com.pridavan.dyzx.bean.UserInfoBean userInfo = com.pridavan.dyzx.base.CacheStore.getUserInfo();
        if (userInfo != null && !"0".equals(userInfo.getIsAuth())) {
            return true; // 已认证
        }
        Bundle argus = new Bundle();
        argus.putString("title", "【实名认证】");
        argus.putString("line1", "请先完成实名认证后创建小家庭");
        argus.putString("line2", "");
        IdentityConfirmDialog dlg = new IdentityConfirmDialog();
        dlg.withArguments(argus);
        // Confirming opens the certification page. The caller has already stopped because this
        // method returns false, so the user must tap again after certifying.
        dlg.withConfirmListener(() -> {
            com.pridavan.dyzx.utils.RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
        });
        dlg.show(getSupportFragmentManager(), "realNameAuthDialog");
        return false;
    }

    /** 尝试选择指定角色（未选中时才需要校验实名；点击角色卡牌时调用） */
    private void trySelectRole(int role) {
        // Tapping the card that is already selected does nothing and skips the authentication
        // check.
        if (selectedRole == role) {
            return;
        }
        if (!checkRealNameAuth()) {
            return;
        }
        selectRole(role);
    }

    /**
     * 点击【确认】按钮：校验实名后创建小家庭，成功后跳转添加家人页面
     * @param v
     */
    private void onConfirmClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!checkRealNameAuth()) {
            return;
        }
        // true means a successful creation opens the add-member page.
        createSmallFamily(true);
    }

    /**
     * 点击【跳过】按钮：校验实名后创建小家庭，成功后跳转我的家庭页面
     * @param v
     */
    private void onSkipClick(View v) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!checkRealNameAuth()) {
            return;
        }
        // false means a successful creation opens the my-family page.
        createSmallFamily(false);
    }

    /**
     * 更新確認按鈕背景：未選角色灰块，已選角色按鈕
     */
    private void updateConfirmButton() {
        // selectedRole 0 means no role yet and gives the gray background; roles 1 and 2 give the
        // main button background.
        if (selectedRole == 0) {
            confirmButton.setBackgroundResource(R.drawable.small_family_btn_gray_bg);
        } else {
            confirmButton.setBackgroundResource(R.drawable.small_family_main_btn_bg);
        }
    }

    /**
     *  1=爸爸 2=妈妈
     * @param role
     */
    private void selectRole(int role) {
        // Any role other than 1 is shown as mom by the cards, the tip and the identity code.
        selectedRole = role;

        // 设置爸爸妈妈两个卡牌选中狀態
        dadCard.setRoleSelected(role == 1);
        momCard.setRoleSelected(role == 2);

        // For role 2 the tip reads 您将以“妈妈”身份创建小家庭，须为女性，年满18岁.
        roleTipLayout.setVisibility(View.VISIBLE);
        roleTipText.setText("您将以“" + getRoleTitle(role) + "”身份创建小家庭，须为" +
                (role == 1 ? "男性" : "女性") + "，年满18岁");

        updateConfirmButton();
    }

    /**
     * 已创建家庭时：查询小家庭是否已存在并校验前后登录态一致；
     * 一致则携带家庭id完成创建流程
     */
    private void queryExistingFamily(boolean jumpAddMember) {
        // Student id captured before the query. If it has changed when the response arrives, the
        // result belongs to another login and is ignored.
        String beforeId = F2FamilyPresenter.studentId();
        LoadingUtils.show(mInstance);
        presenter.queryMySmallFamily(new com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback<com.pridavan.dyzx.bean.student.F2MySmallFamilyBean>() {
            @Override
            public void onSuccess(com.pridavan.dyzx.bean.student.F2MySmallFamilyBean response) {
                LoadingUtils.dismiss();
                if (!beforeId.equals(F2FamilyPresenter.studentId())) {
                    ToastHelper.showTipToast("登录账号已变更，请重试");
                    return;
                }
                com.pridavan.dyzx.bean.student.F2MySmallFamilyBean.DataBean data = response == null ? null : response.getData();
                // The family counts as existing when hasFamily() is true and there is at least one
                // member or a non-empty family id.
                boolean exists = data != null && data.hasFamily()
                        && ((data.getMembers() != null && data.getMembers().size() > 0)
                        || (data.getFamilyInfo() != null && !android.text.TextUtils.isEmpty(data.getFamilyInfo().getId())));
                if (exists) {
                    String id;
                     // With members but no familyInfo the id is empty, and finishCreate then
                     // leaves the cached small family id as it was.
                     if(data.getFamilyInfo() != null) {
                         id = data.getFamilyInfo().getId();
                     }
                     else{
                         id = "";
                     }
                    finishCreate(jumpAddMember, id);
                } else {
                    // The create call reported success, but the query found no family; the user
                    // stays on this page and can tap again to query once more.
                    ToastHelper.showTipToast("家庭已创建，信息尚未同步，请再次确认核实");
                }
            }

            @Override
            public void onFailure(String message) {
                LoadingUtils.dismiss();
                // The query failure message is appended to the toast; hasCreated stays true, so
                // the next tap queries again.
                ToastHelper.showTipToast("家庭已创建，核实失败：" + message);
            }
        });
    }

    /**
     * 创建成功/校验成功后：刷新用户信息缓存、通知刷新，随后跳转
     *  跳转：【确认】按钮跳转添加家人页面（addfamilymemberac）；否则跳转我的家庭页面（myfamilyac）
     * @param jumpAddMember
     * @param familyId
     */
    private void finishCreate(boolean jumpAddMember, String familyId) {
        // 刷新用户信息缓存：isHaveSmallFamily=1 / isInSmallFamily=1
        com.pridavan.dyzx.bean.UserInfoBean ui = com.pridavan.dyzx.base.CacheStore.getUserInfo();
        // Without cached info a fresh bean is created, so only the two flags and possibly the id
        // are saved in it.
        if (ui == null) {
            ui = new com.pridavan.dyzx.bean.UserInfoBean();
        }
        ui.setIsHaveSmallFamily("1");
        ui.setIsInSmallFamily("1");
        // An empty id does not overwrite a smallFamilyId already in the cache.
        if (!android.text.TextUtils.isEmpty(familyId)) {
            ui.setSmallFamilyId(familyId);
        }
        com.pridavan.dyzx.base.CacheStore.saveUserInfo(ui);

        // 通知【小家庭页面】创建完成刷新，同時设置家庭id
        EventBus.getDefault().post(new CreateFamilySuccessEvent(true, familyId));

        // 结束页面后跳转
        finish();
        // The add-member page receives identity "5" or "6". The my-family page receives the family
        // id, the role name and a show-success flag.
        if (jumpAddMember) {
            android.os.Bundle args = new android.os.Bundle();
            args.putString("familyIdentityNo", getRoleIdentityNo());
            com.pridavan.dyzx.utils.RouteNavigator.navigate(mInstance,"0", "/activity/addfamilymemberac", args, "0");
        } else {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("showCreateSuccess", "1");
            bundle.putString("familyId", familyId);
            bundle.putString("familyIdentityName", getRoleName());
            com.pridavan.dyzx.utils.RouteNavigator.navigate(mInstance,"0", "/activity/myfamilyac", bundle, "0");
        }
    }

    /**
     * 创建小家庭：
     * 1、已创建过则查询家庭状态
     * 2、校验已选择身份后请求服务端创建小家庭
     * 3、成功后校验登录账号未变更，再更新缓存并跳转；未返回家庭id时查询家庭状态
     */
    private void createSmallFamily(boolean jumpAddMember) {
        // While a request is in flight, further taps on confirm or skip do nothing.
        if (creating) return;//正在创建中
        if (hasCreated) {    //已创建成功，查询家庭状态
            queryExistingFamily(jumpAddMember);
            return;
        }

        // 校验已选择身份
        if (selectedRole == 0) {
            ToastHelper.showTipToast("请选择身份");
            return;
        }

        // Set before the request and cleared in both callbacks.
        creating = true;
        // 仅创建时记录 ID，网络返回后用于校验账号是否变更
        String beforeId = F2FamilyPresenter.studentId();
        cachedStudentId = beforeId;
        LoadingUtils.show(mInstance);

        // 5=爸爸 6=妈妈
        int familyIdentity = Integer.parseInt(getRoleIdentityNo());
        // selectedRole 1 sends 5 and selectedRole 2 sends 6, parsed from the string code.
        presenter.createSmallFamily(familyIdentity, new com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback<com.pridavan.dyzx.bean.student.F2FamilyResultBean>() {
            @Override
            public void onSuccess(com.pridavan.dyzx.bean.student.F2FamilyResultBean response) {
                LoadingUtils.dismiss();
                creating = false;
                // Marked as created even when the id is missing or the account has changed, so any
                // retry queries instead of creating again.
                hasCreated = true;
                // 已创建成功，不能再改角色
                disableRoleCards();

                // A null data block is handled the same way as an empty id.
                String familyId = response.getData() == null ? "" : response.getData().getSmallFamilyId();
                if (android.text.TextUtils.isEmpty(familyId)) {
                    // 未返回家庭ID，查询家庭状态
                    queryExistingFamily(jumpAddMember);
                } else if (!beforeId.equals(F2FamilyPresenter.studentId())) {
                    // 登录账号已变更，不更新缓存，提示重试
                    ToastHelper.showTipToast("登录状态已变化，请返回后重试");
                } else {
                    finishCreate(jumpAddMember, familyId);
                }
            }

            @Override
            public void onFailure(String message) {
                LoadingUtils.dismiss();
                // Only the creating flag is cleared on failure, so the user can retry with the
                // same role or switch roles.
                creating = false;
                ToastHelper.showTipToast(message);
            }
        });
    }

    /**
     * 已创建家庭后禁止再修改角色
     */
    private void disableRoleCards() {
        // 已创建成功，角色卡牌不再响应点击
        dadCard.setOnClickListener(null);
        // Clearing the listeners and disabling both cards stops the role from changing once the
        // family exists.
        momCard.setEnabled(false);
        dadCard.setEnabled(false);
        momCard.setOnClickListener(null);
    }


    /**
     * 创建接口传参：爸爸=5、妈妈=6
     * @return
     */
    private String getRoleIdentityNo() {
        // Any value other than 1, including 0, gives "6"; createSmallFamily rejects 0 before this
        // is called.
        return selectedRole == 1 ? "5" : "6";
    }

    /**
     * 选中角色名称
     * @return
     */
    private String getRoleName() {
        // Uses the same rule as getRoleIdentityNo: 1 gives 爸爸 and anything else gives 妈妈.
        return selectedRole == 1 ? "爸爸" : "妈妈";
    }

    /**
     * 卡牌提示
     * @param role
     * @return
     */
    private String getRoleTitle(int role) {
        // Takes the role as a parameter rather than reading selectedRole, because selectRole calls
        // it with the role it is applying.
        return role == 1 ? "爸爸" : "妈妈";
    }
}
