/*
 * Shows the signed-in student's family: a small-family tab with the student's own family card and
 * cards for other families, a family-tree tab, and three summary counts. getLayoutView binds the
 * views and builds the presenter that later methods use. loadData starts three presenter requests
 * (identity, small-family list, tree). Each callback stores its payload, re-renders its part and
 * reports to checkLoadComplete, which fills in the counts and ends the pull-to-refresh after the
 * third report. Removing a member goes from a confirm dialog to the presenter and then to a full
 * reload, while the invite and add actions open other screens by route path.
 */
package com.pridavan.dyzx.activity.student;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.F2FamilyIdentityBean;
import com.pridavan.dyzx.bean.student.F2FamilyResultBean;
import com.pridavan.dyzx.bean.student.F2FamilyTreeBean;
import com.pridavan.dyzx.bean.student.F2SmallFamilyListBean;
import com.pridavan.dyzx.dialog.CreateFamilySuccessDialog;
import com.pridavan.dyzx.dialog.DeleteFamilyMemberDialog;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.presenter.F2FamilyPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.mine.FamilyAvatarUtils;
import com.pridavan.dyzx.view.student.mine.FamilyTreeView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 功能描述：我的家族
 */
@Route(path = "/activity/myfamilyac")
public class MyFamilyActivity extends BaseActivity {

    private SmartRefreshLayout refreshLayout;
    /**
     * Number of request callbacks, success or failure, received since the last loadData reset;
     * checkLoadComplete compares it against 3.
     */
    private int pendingCallbackCount = 0;

    private ImageView backButton;
    private TextView inviteMemberButton;
    private TextView memberCountText;
    private TextView familyCountText;
    private TextView generationCountText;
    private LinearLayout smallFamilyTabLayout;
    private LinearLayout familyTreeTabLayout;
    private TextView smallFamilyTabText;
    private TextView familyTreeTabText;
    private View smallFamilyTabLine;
    private View familyTreeTabLine;
    private TextView familyTitleText;
    private LinearLayout memberListLayout;
    private LinearLayout mySmallFamilyCardLayout;
    private LinearLayout otherFamilyBoxLayout;
    private TextView addFamilyButton;
    private FamilyTreeView familyTreeView;
    private ViewFlipper contentFlipper;

    private F2FamilyPresenter presenter;
    /**
     * Latest payloads: smallFamilyData and familyTreeData are set to null when their request
     * fails, while identityData keeps its previous value on failure.
     */
    private F2SmallFamilyListBean.DataBean smallFamilyData;
    private F2FamilyTreeBean.DataBean familyTreeData;
    private F2FamilyIdentityBean.DataBean identityData;

    @Override
    public View getLayoutView() {
        View view = LayoutInflater.from(mInstance).inflate(R.layout.activity_my_family, null);
        View title = view.findViewById(R.id.ll_title_bar);
        // Pushes the title bar below the status bar; the cast requires the title bar's parent in
        // the layout to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = ScreenUtils2.getStatusBarHeight(mInstance);
        title.setLayoutParams(layoutParams);
        backButton = view.findViewById(R.id.iv_call_back);
        refreshLayout = view.findViewById(R.id.refresh_my_family);
        inviteMemberButton = view.findViewById(R.id.tv_invite_member);
        memberCountText = view.findViewById(R.id.tv_stat_member_count);
        familyCountText = view.findViewById(R.id.tv_stat_family_count);
        generationCountText = view.findViewById(R.id.tv_stat_generation_count);
        smallFamilyTabLayout = view.findViewById(R.id.ll_tab_small_family);
        familyTreeTabLayout = view.findViewById(R.id.ll_tab_family_tree);
        smallFamilyTabText = view.findViewById(R.id.tv_tab_small_family);
        familyTreeTabText = view.findViewById(R.id.tv_tab_family_tree);
        smallFamilyTabLine = view.findViewById(R.id.v_tab_line_small);
        familyTreeTabLine = view.findViewById(R.id.v_tab_line_tree);
        familyTitleText = view.findViewById(R.id.tv_family_title);
        memberListLayout = view.findViewById(R.id.ll_member_list);
        mySmallFamilyCardLayout = view.findViewById(R.id.ll_my_family_card);
        otherFamilyBoxLayout = view.findViewById(R.id.ll_other_family_box);
        addFamilyButton = view.findViewById(R.id.tv_add_family);
        familyTreeView = view.findViewById(R.id.family_tree_view);
        contentFlipper = view.findViewById(R.id.vf_content);
        // The presenter is created only once and is reused if the layout is inflated again.
        if (presenter == null) {
            presenter = new F2FamilyPresenter(mInstance);
        }
        return view;
    }

    /**
     * Does nothing; reloads go through the pull-to-refresh listener and removeMember, both of
     * which call loadData.
     */
    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        initRefresh();
        loadData();
        // The success dialog opens only when the extra showCreateSuccess is exactly "1"; a missing
        // extra reads as "0", and a missing identity name reads as "爸爸".
        Bundle bundle = getIntent() == null ? null : getIntent().getExtras();
        if (bundle != null && "1".equals(bundle.getString("showCreateSuccess", "0"))) {
            showCreateSuccessDialog(bundle.getString("familyId", ""),
                    bundle.getString("familyIdentityName", "爸爸"));
        }
    }

    @Override
    public void initListeners() {
        // Every click handler here is gated by ActivityStack.isRapidClick, so a repeated tap
        // returns without acting.
        backButton.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            finish();
        });
        inviteMemberButton.setOnClickListener(this::onInviteClick);
        smallFamilyTabLayout.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            switchTab(true);
        });
        familyTreeTabLayout.setOnClickListener(this::onFamilyTreeTabClick);
        addFamilyButton.setOnClickListener(this::onAddFamilyClick);
        // Both empty states share one binding, and each one's add button opens the invite screen,
        // not the add screen.
        bindEmptyAddButton(R.id.ll_empty_small);
        bindEmptyAddButton(R.id.ll_empty_tree);
    }

    @Override
    public void initView() {
        removeTopView();
    }

    private void onInviteClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitefamilymemberac", "0");
    }

    private void onFamilyTreeTabClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        switchTab(false);
    }

    /**
     * Has no rapid-click guard of its own; addFamilyMember applies it before navigating.
     */
    private void onAddFamilyClick(View view) {
        addFamilyMember();
    }

    private void onEmptyInviteClick(View view) {
        inviteFamilyMember();
    }

    private void addFamilyMember() {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/addfamilymemberac", "0");
    }

    private void inviteFamilyMember() {
        if (ActivityStack.isRapidClick()) return;
        RouteNavigator.navigateSimple(mInstance, "0", "/activity/invitefamilymemberac", "0");
    }

    /**
     * Only the name goes into the dialog; the student id is kept by the dialog's confirm callback
     * and passed to removeMember later.
     */
    private void onRemoveMemberClick(@NonNull F2SmallFamilyListBean.ListMemberBean member, View anchorView) {
        if (ActivityStack.isRapidClick()) return;
        showDeleteMemberDialog(member.getStudentName(), member.getStudentId());
    }

    private void loadData() {
        // Resets the counter before the three requests start so the third callback of this round
        // ends the load, and hides the invite button until the identity response allows it.
        pendingCallbackCount = 0;
        inviteMemberButton.setVisibility(View.GONE);
        loadIdentity();
        loadSmallFamilies();
        loadFamilyTree();
    }

    private void initRefresh() {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setRefreshHeader(new MClassicsHeader(mInstance));
        refreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is enabled, and each pull reruns the whole three-request load.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
    }

    private void loadIdentity() {
        presenter.queryFamilyIdentity(new F2FamilyCallback<F2FamilyIdentityBean>() {
            @Override
            public void onSuccess(F2FamilyIdentityBean response) {
                identityData = response == null ? null : response.getData();
                // The invite button shows only when identity data exists and canInviteClanMembers
                // is true; otherwise it stays hidden as set in loadData.
                inviteMemberButton.setVisibility(identityData != null && identityData.canInviteClanMembers() ? View.VISIBLE : View.GONE);
                checkLoadComplete();
            }

            @Override
            public void onFailure(String message) {
                // A failed identity request still counts toward the three callbacks, so the counts
                // and refresh still finish.
                checkLoadComplete();
            }
        });
    }

    private void loadSmallFamilies() {
        presenter.smallFamilyListView(new F2FamilyCallback<F2SmallFamilyListBean>() {
            @Override
            public void onSuccess(F2SmallFamilyListBean response) {
                smallFamilyData = response == null ? null : response.getData();
                // The tree is re-rendered here too because renderFamilyTree builds its holders
                // from smallFamilyData, so whichever of the two responses arrives last gives the
                // tree its full input.
                renderSmallFamilies();
                renderFamilyTree();
                checkLoadComplete();
            }

            @Override
            public void onFailure(String message) {
                // Clearing the data makes renderSmallFamilies show the small-family empty state.
                smallFamilyData = null;
                renderSmallFamilies();
                checkLoadComplete();
            }
        });
    }

    private void loadFamilyTree() {
        presenter.familyTreeView(new F2FamilyCallback<F2FamilyTreeBean>() {
            @Override
            public void onSuccess(F2FamilyTreeBean response) {
                familyTreeData = response == null ? null : response.getData();
                renderFamilyTree();
                checkLoadComplete();
            }

            @Override
            public void onFailure(String message) {
                familyTreeData = null;
                renderFamilyTree();
                checkLoadComplete();
            }
        });
    }

    // The three requests each report here; statistics are shown once all have returned.
    private void checkLoadComplete() {
        pendingCallbackCount++;
        // Example: identity, tree and list callbacks arrive in any order as counts 1, 2, 3; only
        // the third one passes this check.
        if (pendingCallbackCount < 3) {
            return;
        }
        updateStatistics();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Tree counts take precedence, and small-family counts are used only when there is no tree
     * data. With neither, all three show 0. Example: tree null and list reporting 5 members, 2
     * families and 3 generations shows 5, 2 and 3.
     */
    private void updateStatistics() {
        int memberCount = 0;
        int familyCount = 0;
        int generationCount = 0;
        if (familyTreeData != null) {
            memberCount = familyTreeData.memberCountValue();
            familyCount = familyTreeData.smallFamilyCountValue();
            generationCount = familyTreeData.generationCountValue();
        } else if (smallFamilyData != null) {
            memberCount = smallFamilyData.memberCountValue();
            familyCount = smallFamilyData.smallFamilyCountValue();
            generationCount = smallFamilyData.generationCountValue();
        }
        memberCountText.setText(String.valueOf(memberCount));
        familyCountText.setText(String.valueOf(familyCount));
        generationCountText.setText(String.valueOf(generationCount));
    }

    private void renderSmallFamilies() {
        // Both containers are emptied first so that a reload rebuilds the cards instead of
        // appending duplicates.
        otherFamilyBoxLayout.removeAllViews();
        memberListLayout.removeAllViews();
        List<F2SmallFamilyListBean.SmallFamilyItemBean> smallFamilies =
                smallFamilyData == null ? null : smallFamilyData.getSmallFamilies();
        boolean hasSmallFamilies = smallFamilies != null && !smallFamilies.isEmpty();
        // Shows or hides the empty state even when the list is null, before the early return.
        toggleSmallFamilyContent(hasSmallFamilies);
        if (!hasSmallFamilies) {
            return;
        }
        String currentStudentId = F2FamilyPresenter.studentId();
        boolean hasMyFamily = false;
        // Only the first family whose contains check matches the current student becomes the "my
        // family" card. Every other family becomes a card in the other box. Example: with the
        // student in families A and C of [A, B, C], A fills the top card and B and C go below.
        for (F2SmallFamilyListBean.SmallFamilyItemBean smallFamily : smallFamilies) {
            if (smallFamily.contains(currentStudentId) && !hasMyFamily) {
                hasMyFamily = true;
                renderMyFamilyCard(smallFamily, currentStudentId);
            } else {
                otherFamilyBoxLayout.addView(createSmallFamilyCard(smallFamily));
            }
        }
        // Hides the top card when no family matched, so an earlier reload's card does not stay
        // visible.
        if (!hasMyFamily) {
            mySmallFamilyCardLayout.setVisibility(View.GONE);
        } else {
            mySmallFamilyCardLayout.setVisibility(View.VISIBLE);
        }
    }

    private void renderFamilyTree() {
        if (familyTreeView == null) {
            return;
        }
        // One holder per small family, carrying its id and owner id; the list stays empty when
        // small-family data is missing, and the tree data is passed as is, including null.
        List<FamilyTreeView.F2SmallFamilyItemHolder> holders = new ArrayList<>();
        if (smallFamilyData != null && smallFamilyData.getSmallFamilies() != null) {
            for (F2SmallFamilyListBean.SmallFamilyItemBean item : smallFamilyData.getSmallFamilies()) {
                holders.add(new FamilyTreeView.F2SmallFamilyItemHolder(item.getSmallFamilyId(), item.getOwnerStudentId()));
            }
        }
        familyTreeView.setData(familyTreeData, holders);
        // Empty-state visibility follows whether the tree view produced any node after setData,
        // not whether the response was null.
        toggleFamilyTreeContent(familyTreeView.hasNode());
    }

    private void renderMyFamilyCard(@NonNull F2SmallFamilyListBean.SmallFamilyItemBean familyItem,
                                    String currentStudentId) {
        // The member count in the title comes from memberNumValue, not from the size of the
        // members list.
        familyTitleText.setText("我的家庭（" + familyItem.memberNumValue() + "人）");
        List<F2SmallFamilyListBean.ListMemberBean> members = familyItem.getMembers();
        if (members == null) {
            return;
        }
        for (F2SmallFamilyListBean.ListMemberBean member : members) {
            View itemView = LayoutInflater.from(mInstance).inflate(R.layout.item_my_family_member, memberListLayout, false);
            bindMemberView(itemView, member);
            // The delete icon shows only when the current student owns this family and the member
            // has a non-empty id that differs from the current student's and no owner role.
            // Example: the owner sees delete on a child's row but not on their own row.
            boolean showDelete = familyItem.isOwnedBy(currentStudentId)
                    && !TextUtils.isEmpty(member.getStudentId())
                    && !currentStudentId.equals(member.getStudentId())
                    && !member.hasOwnerRole();
            // Each row hides or shows the icon explicitly because rows are newly inflated and the
            // icon's default visibility comes from the layout.
            ImageView deleteView = itemView.findViewById(R.id.iv_member_delete);
            deleteView.setVisibility(showDelete ? View.VISIBLE : View.GONE);
            if (showDelete) {
                deleteView.setOnClickListener(v -> onRemoveMemberClick(member, v));
            }
            memberListLayout.addView(itemView);
        }
    }

    private View createSmallFamilyCard(@NonNull F2SmallFamilyListBean.SmallFamilyItemBean smallFamilyItemBean) {
        View cardView = LayoutInflater.from(mInstance).inflate(R.layout.item_my_family_card, otherFamilyBoxLayout, false);
        TextView cardTitleText = cardView.findViewById(R.id.tv_card_title);
        LinearLayout memberLayout = cardView.findViewById(R.id.ll_card_members);
        String familyName = smallFamilyItemBean.getSmallFamilyName();
        // Blank family names fall back to "小家庭", giving titles like "小家庭（3人）".
        cardTitleText.setText((TextUtils.isEmpty(familyName) ? "小家庭" : familyName)
                + "（" + smallFamilyItemBean.memberNumValue() + "人）");
        List<F2SmallFamilyListBean.ListMemberBean> members = smallFamilyItemBean.getMembers();
        if (members == null) {
            return cardView;
        }
        for (F2SmallFamilyListBean.ListMemberBean member : members) {
            View itemView = LayoutInflater.from(mInstance).inflate(R.layout.item_my_family_member, memberLayout, false);
            bindMemberView(itemView, member);
            // Cards for other families never offer removal; only renderMyFamilyCard can show the
            // delete icon.
            itemView.findViewById(R.id.iv_member_delete).setVisibility(View.GONE);
            memberLayout.addView(itemView);
        }
        return cardView;
    }

    private void bindMemberView(@NonNull View itemView,
                                @NonNull F2SmallFamilyListBean.ListMemberBean member) {
        ImageView avatarImageView = itemView.findViewById(R.id.iv_member_head);
        TextView roleText = itemView.findViewById(R.id.tv_member_role);
        TextView nameText = itemView.findViewById(R.id.tv_member_name);
        TextView phoneText = itemView.findViewById(R.id.tv_member_phone);
        nameText.setText(member.getStudentName());
        roleText.setVisibility(View.VISIBLE);
        // Label precedence: a family-owner role gives "家族主", then a non-empty role name, then
        // getMemberRoleLabel's fallback rules.
        String roleLabel = member.isFamilyOwnerRole()
                ? "家族主"
                : (TextUtils.isEmpty(member.getMemberRoleName()) ? getMemberRoleLabel(member)
                : member.getMemberRoleName());
        roleText.setText(roleLabel);
        // Every role label uses the same background drawable whatever the role.
        roleText.setBackgroundResource(R.drawable.small_family_role_master_bg);
        String memberPhone = member.getStudentPhone();
        phoneText.setText(TextUtils.isEmpty(memberPhone) ? "" : "手机号码：" + maskPhone(memberPhone));
        // The default avatar depends on sex and role and is set at once, so it shows when there is
        // no URL and also serves as Glide's placeholder while a URL loads.
        int fallbackAvatarRes = FamilyAvatarUtils.defaultAvatarOf(null, member.getStudentSex(), null, member.getMemberRole());
        avatarImageView.setImageResource(fallbackAvatarRes);
        if (!TextUtils.isEmpty(member.getHeadPortrait())) {
            Glide.with(mInstance)
                    .load(member.getHeadPortrait())
                    .placeholder(fallbackAvatarRes)
                    .into(avatarImageView);
        }
    }

    private void bindEmptyAddButton(int emptyViewId) {
        // Looked up in the activity's content view; an id that is not present makes this return
        // without binding.
        View emptyView = findViewById(emptyViewId);
        if (emptyView == null) return;
        View emptyAddButton = emptyView.findViewById(R.id.tv_empty_add);
        if (emptyAddButton != null) {
            emptyAddButton.setOnClickListener(this::onEmptyInviteClick);
        }
    }

    private void removeMember(String memberStudentId, String confirmResult) {
        // confirmResult is the value the delete dialog hands to its confirm listener, passed
        // unchanged to the presenter.
        presenter.removeMember(memberStudentId, confirmResult, new F2FamilyCallback<F2FamilyResultBean>() {
            @Override
            public void onSuccess(F2FamilyResultBean response) {
                ToastHelper.showTipToast("成员已移除");
                // A successful removal reloads all three requests, which rebuilds the cards and
                // the counts.
                loadData();
            }

            @Override
            public void onFailure(String message) {
                // On failure only the message is shown, and the displayed data stays as it was.
                ToastHelper.showTipToast(message);
            }
        });
    }

    private void showCreateSuccessDialog(String familyId, String creatorRoleName) {
        Bundle argument = new Bundle();
        argument.putString("familyId", familyId);
        // The role name defaults to "爸爸" here as well, because an empty string from the extras
        // would otherwise pass through.
        argument.putString("familyIdentityName", TextUtils.isEmpty(creatorRoleName) ? "爸爸" : creatorRoleName);
        CreateFamilySuccessDialog dialog = new CreateFamilySuccessDialog();
        dialog.withArguments(argument);
        dialog.show(getSupportFragmentManager(), "createFamilySuccessDialog");
    }

    private void showDeleteMemberDialog(String memberName, String memberStudentId) {
        Bundle argument = new Bundle();
        argument.putString("memberName", memberName);
        DeleteFamilyMemberDialog dialog = new DeleteFamilyMemberDialog();
        dialog.withArguments(argument);
        dialog.withConfirmListener(result -> removeMember(memberStudentId, result));
        dialog.show(getSupportFragmentManager(), "deleteFamilyMemberDialog");
    }

    /**
     * Flips every child of the container: the empty view becomes visible when there is no data and
     * every other child becomes hidden, and the reverse when there is data. A missing container or
     * empty view makes this do nothing.
     */
    private void toggleEmptyView(int containerId, int emptyViewId, boolean hasData) {
        LinearLayout container = findViewById(containerId);
        View emptyView = findViewById(emptyViewId);
        if (container == null || emptyView == null) return;
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            if (child == emptyView) {
                child.setVisibility(hasData ? View.GONE : View.VISIBLE);
            } else {
                child.setVisibility(hasData ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void toggleSmallFamilyContent(boolean hasData) {
        toggleEmptyView(R.id.ll_small_family_content, R.id.ll_empty_small, hasData);
    }

    private void toggleFamilyTreeContent(boolean hasData) {
        toggleEmptyView(R.id.ll_family_tree_content, R.id.ll_empty_tree, hasData);
    }

    private void switchTab(boolean leftHandSelected) {
        // The true argument means the small-family page at index 0. Example: page 1 is showing and
        // true is passed, so (false != true) gives changed, the page slides in from the left and
        // index 0 is displayed. When the requested page is already showing, nothing animates but
        // the tab styling below is still applied.
        boolean changed = (contentFlipper.getDisplayedChild() == 0) != leftHandSelected;
        if (changed) {
            if (leftHandSelected) {
                contentFlipper.setInAnimation(AnimationUtils.loadAnimation(mInstance, R.anim.slide_in_left));
                contentFlipper.setOutAnimation(AnimationUtils.loadAnimation(mInstance, R.anim.slide_out_right));
            } else {
                contentFlipper.setInAnimation(AnimationUtils.loadAnimation(mInstance, R.anim.slide_in_right));
                contentFlipper.setOutAnimation(AnimationUtils.loadAnimation(mInstance, R.anim.slide_out_left));
            }
            contentFlipper.setDisplayedChild(leftHandSelected ? 0 : 1);
        }
        // The selected tab gets the visible underline, black bold text, and the other tab gets
        // grey regular text; INVISIBLE keeps the underline's space so the tabs do not shift.
        smallFamilyTabLine.setVisibility(leftHandSelected ? View.VISIBLE : View.INVISIBLE);
        familyTreeTabLine.setVisibility(leftHandSelected ? View.INVISIBLE : View.VISIBLE);
        smallFamilyTabText.setTextColor(ContextCompat.getColor(mInstance, leftHandSelected ? R.color.black : R.color.color_999999));
        familyTreeTabText.setTextColor(ContextCompat.getColor(mInstance, leftHandSelected ? R.color.color_999999 : R.color.black));
        smallFamilyTabText.setTypeface(leftHandSelected ? Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
        familyTreeTabText.setTypeface(leftHandSelected ? Typeface.DEFAULT : Typeface.defaultFromStyle(Typeface.BOLD));
    }

    private String getMemberRoleLabel(@NonNull F2SmallFamilyListBean.ListMemberBean member) {
        // An owner role returns "家庭主", and a non-empty role name is used next.
        if (member.hasOwnerRole()) return "家庭主";
        if (!TextUtils.isEmpty(member.getMemberRoleName())) return member.getMemberRoleName();
        String role = member.getMemberRole();
        // Role "3" gives "孩子", and role "2" gives "妈妈" when sex is "1", otherwise "爸爸"; any other
        // role gives "家人".
        switch (role) {
            case "3":
                return "孩子";
            case "2":
                return "1".equals(member.getStudentSex()) ? "妈妈" : "爸爸";
            default:
                return "家人";
        }
    }

    private static String maskPhone(String phone) {
        // Only 11-character values are masked: the first three and last four characters are kept.
        // Example: "12345678901" becomes "123****8901". Any other length, or an empty value, is
        // returned unchanged.
        if (!TextUtils.isEmpty(phone) && phone.length() == 11) {
            return phone.substring(0, 3) + "****" + phone.substring(7);
        } else {
            return phone;
        }
    }

}
