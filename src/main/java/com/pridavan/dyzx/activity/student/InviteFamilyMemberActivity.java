/*
 * Runs a screen where a student first fixes their generation in a family as one of four roles
 * numbered 1 to 4, then searches for people to invite into the clan. initData hides the search
 * area and asks the presenter for the current identity. A server generation of 1 to 4 locks the
 * role cards and shows search; otherwise the user taps a card and confirms it in a dialog, which
 * calls selectFamilyIdentity. Each accepted search refills candidates, which renderMemberList
 * turns into rows. A row's add button opens a confirmation dialog whose chosen role name is mapped
 * to a generation and sent with joinFamilyBySearch; on success the screen closes.
 */
package com.pridavan.dyzx.activity.student;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.F2FamilyIdentityBean;
import com.pridavan.dyzx.bean.student.F2FamilyResultBean;
import com.pridavan.dyzx.bean.student.F2JoinCandidateBean;
import com.pridavan.dyzx.bean.student.F2JoinResultBean;
import com.pridavan.dyzx.bean.student.F2SearchJoinBean;
import com.pridavan.dyzx.dialog.ConfirmAddDialog;
import com.pridavan.dyzx.dialog.IdentityConfirmDialog;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.mine.RoleSelectCardView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Registered with ARouter under this path, so navigation by that path string opens this activity.
 */
@Route(path = "/activity/invitefamilymemberac")
public class InviteFamilyMemberActivity extends BaseActivity {
    /**
     * Every view field stays null until getLayoutView assigns it, and initView, initListeners and
     * initData use these fields without null checks.
     */
    private ImageView backButton;
    private RoleSelectCardView roleCardGrandpa;
    private RoleSelectCardView roleCardFather;
    private RoleSelectCardView roleCardChildGirl;
    private RoleSelectCardView roleCardGrandchild;
    private TextView selectIdentityText;
    private LinearLayout identitySection;
    private LinearLayout searchSection;
    private TextView myIdentityText;
    private EditText searchInput;
    private TextView searchButton;
    private LinearLayout memberListLayout;
    private LinearLayout emptySearchLayout;
    private TextView emptyTipText1;
    private TextView emptyTipText2;

    /**
     * Created in getLayoutView only when still null, so a repeated layout build reuses the same
     * presenter.
     */
    private F2FamilyPresenter presenter;
    /**
     * Holds 0 while no identity is fixed and 1 to 4 once the server reports one or a selection
     * succeeds; an in-range value makes selectRole refuse changes and lets searchMember proceed.
     */
    private int confirmedGeneration = 0;
    /**
     * The card the user tapped before confirming; 0 until a tap, and only a value of 1 to 4 lets
     * the confirm-identity dialog open.
     */
    private int selectedRole = 0;
    /**
     * Becomes true only in the identity query's success callback, even when that response carries
     * no data; while false, search shows a loading tip instead of running.
     */
    private boolean identityLoaded = false;
    /** 是否有邀请家族成员的权限（需小家庭主/家族主） */
    private boolean canInviteClan = false;
    /** 搜索请求序号，用于丢弃过期的搜索结果 */
    private int requestSeq = 0;
    /** 上一次请求的关键词 */
    private String lastKeyword = "";
    /** 是否正在请求中，防止重复提交 */
    private boolean requesting = false;
    /**
     * Cleared and refilled by each accepted search result; renderMemberList rebuilds the rows from
     * it, and an empty list shows the empty-search hint.
     */
    private final List<F2JoinCandidateBean> candidates = new ArrayList<>();

    @Override
    public void initData() {
        setSearchSectionVisible(false); // 先隐藏，身份校验后再决定显示
        // candidates is still empty here, so this only shows the empty-search hint until the first
        // search returns.
        renderMemberList();
        loadFamilyIdentity();
    }

    @Override
    public void initView() {
        removeTopView();

        roleCardGrandpa.bindTitle("祖辈", "");
        roleCardFather.bindTitle("父辈", "");
        roleCardChildGirl.bindTitle("子女辈", "");
        roleCardGrandchild.bindTitle("子孙辈", "");
        roleCardGrandpa.bindAvatar(R.mipmap.family_tree_avatar_grandpa);
        roleCardFather.bindAvatar(R.mipmap.family_tree_avatar_father);
        roleCardChildGirl.bindAvatar(R.mipmap.family_tree_avatar_child_girl);
        roleCardGrandchild.bindAvatar(R.mipmap.family_tree_avatar_child);

        // highlightKeywords colours every occurrence of the listed words inside the hint sentence.
        emptyTipText1.setText(highlightKeywords("请输入家庭成员的姓名或手机号", "姓名", "手机号"));
        emptyTipText2.setText(highlightKeywords("点击上方搜索按钮，就能把家人添加进来啦！", "搜索按钮"));
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(v -> {
            // isRapidClick swallows a tap that comes too soon after the previous one, so a double
            // tap cannot finish twice.
            if (!ActivityStack.isRapidClick()) finish();
        });

        // A single listener serves all four cards; onRoleCardClick tells them apart by comparing
        // the clicked view with each field.
        View.OnClickListener cardClick = this::onRoleCardClick;
        roleCardGrandpa.setOnClickListener(cardClick);
        roleCardFather.setOnClickListener(cardClick);
        roleCardChildGirl.setOnClickListener(cardClick);
        roleCardGrandchild.setOnClickListener(cardClick);

        selectIdentityText.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            // The confirm dialog opens only after a card has set selectedRole; with it still at 0
            // a tip asks the user to pick first.
            if (selectedRole >= 1 && selectedRole <= 4) {
                showIdentityConfirmDialog(selectedRole);
            } else {
                ToastHelper.showTipToast("请先选择您在家族中的身份");
            }
        });
        searchButton.setOnClickListener(this::onSearchClick);
    }

    @Override
    public View getLayoutView() {
        // Inflated with a null parent, then the title bar's top margin is set to the status bar
        // height; the cast requires the bar's parent in the layout to be a RelativeLayout.
        View root = LayoutInflater.from(mInstance).inflate(R.layout.activity_invite_family_member, null);
        View titleBar = root.findViewById(R.id.ll_title_bar);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
        titleParams.topMargin = ScreenUtils2.getStatusBarHeight(mInstance);
        titleBar.setLayoutParams(titleParams);

        backButton = root.findViewById(R.id.iv_call_back);
        roleCardGrandpa = root.findViewById(R.id.card_role_1);
        roleCardFather = root.findViewById(R.id.card_role_2);
        roleCardChildGirl = root.findViewById(R.id.card_role_3);
        roleCardGrandchild = root.findViewById(R.id.card_role_4);
        selectIdentityText = root.findViewById(R.id.tv_select_identity);
        identitySection       = root.findViewById(R.id.ll_identity_section);
        searchSection         = root.findViewById(R.id.ll_search_section);
        myIdentityText        = root.findViewById(R.id.tv_my_identity);
        searchInput           = root.findViewById(R.id.et_search);
        searchButton          = root.findViewById(R.id.tv_search);
        memberListLayout      = root.findViewById(R.id.ll_member_list);
        emptySearchLayout     = root.findViewById(R.id.ll_search_empty);
        emptyTipText1         = root.findViewById(R.id.tv_empty_tip1);
        emptyTipText2         = root.findViewById(R.id.tv_empty_tip2);

        if (presenter == null) presenter = new F2FamilyPresenter(mInstance);
        return root;
    }

    @Override
    public void refresh() {
    }

    // ========== 事件处理 ==========

    /** 卡片点击：按所点卡片选择辈分 */
    private void onRoleCardClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        // Any view other than the first three cards falls through to 4; for example tapping
        // roleCardChildGirl gives 3 and roleCardGrandchild gives 4.
        int role = v == roleCardGrandpa ? 1 : v == roleCardFather ? 2 : v == roleCardChildGirl ? 3 : 4;
        selectRole(role);
    }

    private void onSearchClick(View v) {
        if (ActivityStack.isRapidClick()) return;
        searchMember();
    }

    private void onCopyPhoneClick(F2JoinCandidateBean bean, View v) {
        if (ActivityStack.isRapidClick()) return;
        // Copies the raw phone value, not the prefixed display text; the copy icon is only visible
        // for rows whose phone is non-empty.
        copyToClipboard(bean.getStudentPhone());
        ToastHelper.showTipToast("已复制显示的手机号");
    }

    private void onAddMemberClick(F2JoinCandidateBean bean, View v) {
        if (ActivityStack.isRapidClick()) return;
        // A non-addable row's button stays clickable, so the tap explains why, appending the
        // server remark when there is one.
        if (!bean.isCanAdd()) {
            String remark = bean.getRemark();
            ToastHelper.showTipToast(TextUtils.isEmpty(remark) ? "无法添加" : ("无法添加：" + remark));
            return;
        }
        showConfirmAddDialog(bean);
    }

    // ========== 初始化身份 ==========

    private void loadFamilyIdentity() {
        presenter.queryFamilyIdentity(new F2FamilyCallback<F2FamilyIdentityBean>() {
            @Override
            public void onSuccess(F2FamilyIdentityBean response) {
                // Set before the response is inspected, so even a null response counts as loaded;
                // canInviteClan and the generation then default to false and 0.
                identityLoaded = true;
                F2FamilyIdentityBean.DataBean data = response == null ? null : response.getData();
                canInviteClan = data != null && data.canInviteClanMembers();
                int serverGeneration = data == null ? 0 : data.generationValue();
                // A server value of 2, for example, selects the second card, locks all four and
                // shows search; 0 or anything outside 1 to 4 leaves only the identity picker.
                if (serverGeneration >= 1 && serverGeneration <= 4) {
                    confirmedGeneration = serverGeneration;
                    selectedRole = serverGeneration;
                    showMyIdentity(serverGeneration);
                    // Replaces the onRoleCardClick listeners so taps on the now-locked cards only
                    // show a tip.
                    bindRoleCardListeners();
                    setSearchSectionVisible(true);
                } else {
                    // 身份未设置，隐藏搜索区域，仅显示身份选择
                    setSearchSectionVisible(false);
                }
            }
            @Override
            public void onFailure(String message) {
                // Leaves identityLoaded false, so every later search attempt stops at the loading
                // tip.
                identityLoaded = false;
                ToastHelper.showTipToast(TextUtils.isEmpty(message) ? "身份加载失败，请重试" : message);
            }
        });
    }

    /** 身份确定后给卡片绑定"身份已锁定"点击提示 */
    private void bindRoleCardListeners() {
        // Each card gets a new listener that only reports the lock, overriding the shared
        // selection listener.
        roleCardGrandpa.setOnClickListener(v -> ToastHelper.showTipToast("您已选择身份，不可修改"));
        roleCardFather.setOnClickListener(v -> ToastHelper.showTipToast("您已选择身份，不可修改"));
        roleCardChildGirl.setOnClickListener(v -> ToastHelper.showTipToast("您已选择身份，不可修改"));
        roleCardGrandchild.setOnClickListener(v -> ToastHelper.showTipToast("您已选择身份，不可修改"));
        // Marks exactly the card matching confirmedGeneration as selected; with 0 no card would be
        // marked.
        roleCardGrandpa.setRoleSelected(confirmedGeneration == 1);
        roleCardFather.setRoleSelected(confirmedGeneration == 2);
        roleCardChildGirl.setRoleSelected(confirmedGeneration == 3);
        roleCardGrandchild.setRoleSelected(confirmedGeneration == 4);
    }

    // ========== 角色选择 ==========

    private void selectRole(int role) {
        // 身份已锁定，不可修改
        if (confirmedGeneration >= 1 && confirmedGeneration <= 4) {
            ToastHelper.showTipToast("您已选择身份，不可修改");
            return;
        }
        // Only updates local state; nothing is sent until the user confirms through the identity
        // dialog.
        selectedRole = role;
        refreshRoleSelection();
    }

    private void refreshRoleSelection() {
        roleCardGrandpa.setRoleSelected(selectedRole == 1);
        roleCardFather.setRoleSelected(selectedRole == 2);
        roleCardChildGirl.setRoleSelected(selectedRole == 3);
        roleCardGrandchild.setRoleSelected(selectedRole == 4);
    }

    // ========== 搜索 ==========

    private void searchMember() {
        // Checks run in order: identity loaded, invite permission, fixed identity, non-empty
        // keyword; the first failing one shows its tip and stops the search.
        if (!identityLoaded) {
            ToastHelper.showTipToast("身份加载中，请稍候");
            return;
        }
        if (!canInviteClan) {
            ToastHelper.showTipToast("只有小家庭主或家族主可以邀请家族成员");
            return;
        }
        if (confirmedGeneration < 1 || confirmedGeneration > 4) {
            ToastHelper.showTipToast("请先选择您在家族中的身份");
            return;
        }
        // Reads the input null-safely and trims it, so input made only of spaces counts as empty.
        String keyword = searchInput != null && searchInput.getText() != null
                ? searchInput.getText().toString().trim() : "";
        if (TextUtils.isEmpty(keyword)) {
            ToastHelper.showTipToast("请输入搜索关键词");
            return;
        }
        // requesting is shared with identity selection and joining, so a tap while any of them is
        // in flight is silently ignored.
        if (requesting) return; // 防并发

        requesting = true;
        lastKeyword = keyword;
        // Each search takes the next sequence number; the callback compares its captured number
        // with the latest one to spot a superseded result.
        final int requestId = ++requestSeq;
        LoadingUtils.showLoading(mInstance);

        presenter.searchJoinMember(keyword, new F2FamilyCallback<F2SearchJoinBean>() {
            @Override
            public void onSuccess(F2SearchJoinBean response) {
                LoadingUtils.dismissLoading();
                // requesting is cleared before the staleness check, so a dropped result still
                // unblocks the next request.
                requesting = false;
                // 结果校验：请求序号和关键词都需一致
                if (requestId != requestSeq || !keyword.equals(lastKeyword)) return;
                F2SearchJoinBean.DataBean data = response == null ? null : response.getData();
                // Only an explicit failure flag stops here, using the server message when it is
                // non-empty; null data falls through as an empty result.
                if (data != null && !data.isFlagSuccess()) {
                    ToastHelper.showTipToast(
                            data.getMsg().length() > 0 ? data.getMsg() : "搜索失败，请重试");
                    return;
                }
                // Cleared even when the response has no list, so a null list shows the empty hint
                // rather than the previous rows.
                candidates.clear();
                if (data != null && data.getList() != null) {
                    candidates.addAll(data.getList());
                }
                renderMemberList();
            }
            @Override
            public void onFailure(String message) {
                LoadingUtils.dismissLoading();
                requesting = false;
                ToastHelper.showTipToast(message);
            }
        });
    }

    /** 按搜索结果渲染成员列表，无结果时显示空提示 */
    private void renderMemberList() {
        // All rows are rebuilt on every call; no views are reused between searches.
        memberListLayout.removeAllViews();
        boolean hasData = !candidates.isEmpty();
        memberListLayout.setVisibility(hasData ? View.VISIBLE : View.GONE);
        emptySearchLayout.setVisibility(hasData ? View.GONE : View.VISIBLE);
        if (!hasData) return;

        for (int i = 0; i < candidates.size(); i++) {
            F2JoinCandidateBean bean = candidates.get(i);
            // Inflated with the list as parent but not attached, so the row gets LinearLayout
            // params that the spacing cast below relies on.
            View item = LayoutInflater.from(mInstance)
                    .inflate(R.layout.item_invite_family_member, memberListLayout, false);

            TextView name         = item.findViewById(R.id.tv_member_name);
            TextView tag          = item.findViewById(R.id.tv_member_tag);
            TextView phone        = item.findViewById(R.id.tv_member_phone);
            TextView desc         = item.findViewById(R.id.tv_member_desc);
            TextView agentTip = item.findViewById(R.id.tv_member_agent_tip);
            TextView addBtn       = item.findViewById(R.id.tv_member_add);
            ImageView copyBtn     = item.findViewById(R.id.iv_member_copy);

            name.setText(bean.getStudentName());

            // 标签：接口 roleTagName；空时展示「未创建家庭」
            String tagText = bean.getRoleTagName().trim();
            if (TextUtils.isEmpty(tagText)) tagText = "未创建家庭";
            tag.setText(tagText);
            // Whether the candidate has a small family picks both the tag background and its text
            // colour.
            tag.setBackgroundResource(bean.isHasSmallFamily() ? R.drawable.small_family_member_tag_bg : R.drawable.small_family_member_tag_gray_bg);
            tag.setTextColor(ContextCompat.getColor(mInstance, bean.isHasSmallFamily() ? R.color.color_ff2020 : R.color.white));

            String studentPhone = bean.getStudentPhone();
            // With no phone the row says it is not provided and hides the copy icon, so copying
            // never gets an empty value.
            if (TextUtils.isEmpty(studentPhone)) {
                phone.setText("未提供");
                copyBtn.setVisibility(View.GONE);
            } else {
                phone.setText("手机号：" + studentPhone);
                copyBtn.setVisibility(View.VISIBLE);
            }

            desc.setText(buildFamilyStatusText(bean));

            // The hint line appears only for rows that cannot be added, showing the remark or a
            // default text.
            if (bean.isCanAdd()) {
                agentTip.setVisibility(View.GONE);
            } else {
                agentTip.setVisibility(View.VISIBLE);
                String remark = bean.getRemark();
                if (TextUtils.isEmpty(remark)) remark = "不可添加";
                agentTip.setText(remark);
            }

            // Non-addable rows get the grey background but keep their click listener;
            // onAddMemberClick rejects them.
            addBtn.setBackgroundResource(bean.isCanAdd() ? R.drawable.small_family_add_btn_bg : R.drawable.small_family_add_btn_gray_bg);
            addBtn.setOnClickListener(v -> onAddMemberClick(bean, v));
            copyBtn.setOnClickListener(v -> onCopyPhoneClick(bean, v));

            // 列表项间距
            if (i > 0) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
                params.topMargin = ScreenUtils2.dp2px(mInstance, 12.0F);
                item.setLayoutParams(params);
            }

            memberListLayout.addView(item);
        }
    }

    /** 拼接说明文案：无小家庭时为固定长句；有小家庭时用小家庭名称+人数动态拼接 */
    private String buildFamilyStatusText(F2JoinCandidateBean bean) {
        String name = bean.getStudentName();
        // Without a small family a fixed sentence is returned and the count is ignored.
        if (!bean.isHasSmallFamily()) {
            return "该用户尚未创建小家庭，添加后将以个人身份加入家族";
        }
        int count = bean.incomingMemberNum();
        // With a count of 3 the text gets "（3人）" after the family name; a count of 0 or less
        // leaves the brackets out.
        String countText = count > 0 ? ("（" + count + "人）") : "";
        return name + "已有小家庭：" + bean.getSmallFamilyName() + countText + "，" + "添加后将以小家庭加入家族";
    }

    /** 显示已确认的身份：选中对应卡片并展示身份文字 */
    private void showMyIdentity(int generation) {
        // Does the same card marking as bindRoleCardListeners and also shows the identity label.
        roleCardGrandpa.setRoleSelected(generation == 1);
        roleCardFather.setRoleSelected(generation == 2);
        roleCardChildGirl.setRoleSelected(generation == 3);
        roleCardGrandchild.setRoleSelected(generation == 4);
        myIdentityText.setVisibility(View.VISIBLE);
        myIdentityText.setText("我的身份 · " + roleName(generation));
    }

    private String roleName(int generation) {
        switch (generation) {
            case 1: return "祖辈";
            case 2: return "父辈";
            case 3: return "子女辈";
            case 4: return "子孙辈";
            // Any value outside 1 to 4 is labelled as the first generation rather than left blank.
            default: return "祖辈";
        }
    }

    // 构建确认添加弹框的数据并显示
    private void showConfirmAddDialog(F2JoinCandidateBean bean) {
        Bundle args = new Bundle();
        args.putString("memberName", bean.getStudentName());
        args.putString("desc", buildFamilyStatusText(bean));
        args.putString("myIdentity", roleName(confirmedGeneration));
        // Both lines are passed empty, so the dialog receives no count or limit text from this
        // screen.
        args.putString("familyCountLine", "");
        args.putString("limitTip", "");

        ConfirmAddDialog dialog = new ConfirmAddDialog();
        dialog.withArguments(args);
        // The dialog returns the invitee's role name as text; joinFamilyMember turns it back into
        // a generation.
        dialog.setOnConfirmListener(inviteeRoleName -> joinFamilyMember(bean, inviteeRoleName));
        dialog.show(getSupportFragmentManager(), "confirmAddDialog");
    }

    private void showIdentityConfirmDialog(int role) {
        Bundle args = new Bundle();
        args.putString("title", "【确认身份】");   // 中文 Title
        args.putString("line1", "您将以“" + roleName(role) + "”作为您在家中的身份");
        args.putBoolean("hideClose", true);
        IdentityConfirmDialog dialog = new IdentityConfirmDialog();
        dialog.withArguments(args);
        // The identity is only sent to the server after the user confirms in the dialog.
        dialog.withConfirmListener(() -> selectFamilyIdentity(role));
        dialog.show(getSupportFragmentManager(), "inviteIdentityDialog");
    }

    private void selectFamilyIdentity(int role) {
        // Returns silently while another request is running; no tip is shown and the dialog's
        // confirm has no effect.
        if (requesting) return;
        requesting = true;
        LoadingUtils.showLoading(mInstance);
        presenter.selectFamilyIdentity(role, new F2FamilyCallback<F2FamilyResultBean>() {
            @Override
            public void onSuccess(F2FamilyResultBean response) {
                LoadingUtils.dismissLoading();
                requesting = false;
                // Local state is set from the requested role, not from the response body, which is
                // not read.
                confirmedGeneration = role;
                selectedRole = role;
                showMyIdentity(role);
                bindRoleCardListeners();
                setSearchSectionVisible(true);
            }
            @Override
            public void onFailure(String message) {
                LoadingUtils.dismissLoading();
                requesting = false;
                ToastHelper.showTipToast(message);
            }
        });
    }

    private void joinFamilyMember(F2JoinCandidateBean bean, String roleName) {
        // A name the parser does not recognise yields 0 and shows a tip, before any request
        // starts.
        int inviteeGeneration = parseRoleGeneration(roleName);
        if (inviteeGeneration < 1 || inviteeGeneration > 4) {
            ToastHelper.showTipToast("请选择有效成员及对方的辈分");
            return;
        }
        // A candidate without a student id is dropped silently, before requesting is set, so
        // nothing stays blocked.
        if (TextUtils.isEmpty(bean.getStudentId())) return;
        if (requesting) return;
        requesting = true;
        LoadingUtils.showLoading(mInstance);
        presenter.joinFamilyBySearch(bean.getStudentId(), inviteeGeneration, new F2FamilyCallback<F2JoinResultBean>() {
            @Override
            public void onSuccess(F2JoinResultBean response) {
                LoadingUtils.dismissLoading();
                requesting = false;
                F2JoinResultBean.DataBean data = response == null ? null : response.getData();
                // With no data the loading indicator closes but nothing is shown and the screen
                // stays open.
                if (data == null) return;
                if (!data.isSuccess()) {
                    String msg = data.getMsg();
                    ToastHelper.showTipToast(TextUtils.isEmpty(msg) ? "加入结果异常，请刷新家族后确认" : msg);
                    return;
                }
                // Only a successful join shows the summary and closes the screen.
                ToastHelper.showTipToast(buildJoinResultMessage(data));
                finish();
            }
            @Override
            public void onFailure(String message) {
                LoadingUtils.dismissLoading();
                requesting = false;
                ToastHelper.showTipToast(message);
            }
        });
    }

    private String buildJoinResultMessage(F2JoinResultBean.DataBean data) {
        // A join type of 1 reads as whole small family and any other value as individual; a member
        // count of 3 gives "，共3人" inside the brackets, while 0 or less omits the count.
        int joinType = data.joinTypeValue();
        int memberNum = data.joinMemberNumValue();
        String modeText = joinType == 1 ? "小家庭整户加入" : "以个人身份加入";
        if (memberNum <= 0) return "邀请成功（" + modeText + "）";
        return "邀请成功（" + modeText + "，共" + memberNum + "人）";
    }

    private void setSearchSectionVisible(boolean visible) {
        // The identity picker and the search area are shown alternately; one is always hidden when
        // the other is visible.
        identitySection.setVisibility(visible ? View.GONE : View.VISIBLE);
        searchSection.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    private void copyToClipboard(String text) {
        // The service lookup can return null, in which case nothing is copied but the caller still
        // shows its toast.
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("phone", text));
        }
    }

    /**
     * 将对方辈分名称解析为 1..4，无法识别时返回 0。
     */
    private int parseRoleGeneration(String roleName) {
        // Null or empty gives 0; the switch matches exact strings with no trimming, so any other
        // text, including one with extra spaces, also gives 0.
        if (TextUtils.isEmpty(roleName)) return 0;
        switch (roleName) {
            case "\u7956\u8f88": return 1;
            case "\u7236\u8f88": return 2;
            case "\u5b50\u5973\u8f88": return 3;
            case "\u5b50\u5b59\u8f88": return 4;
            default: return 0;
        }
    }

    private CharSequence highlightKeywords(String fullText, String... keywords) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(fullText);
        int color = ContextCompat.getColor(mInstance, R.color.color_ff2020);
        for (String keyword : keywords) {
            // A keyword not found in the text gives -1 and adds no span.
            int start = fullText.indexOf(keyword);
            while (start >= 0) {
                ssb.setSpan(new ForegroundColorSpan(color),
                        start, start + keyword.length(),
                        SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The search resumes after the end of the match, so each occurrence gets one span
                // and overlapping matches are skipped.
                start = fullText.indexOf(keyword, start + keyword.length());
            }
        }
        return ssb;
    }
}
