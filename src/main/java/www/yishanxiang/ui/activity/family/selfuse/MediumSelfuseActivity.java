/*
 * Screen that lets a user pick family members and activate a welfare record for them through
 * MediumSelfusePresenter. On every resume it asks the presenter for the data of welfareRecNo, and
 * setData takes the loaded MediumData to fill the member picker and derive how many members must
 * be chosen. The picker writes its choice into selectedMembers, and the bottom button checks that
 * list against requiredCount before a confirm dialog calls commit. commit joins the chosen user
 * numbers and passes them to mediumActivation, whose outcome is handled in activationSuccess or
 * activationError.
 */
package www.yishanxiang.ui.activity.family.selfuse;

import android.content.Intent;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.MediumData;
import www.yishanxiang.ui.activity.family.member.AddMemberActivity;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.MediumSelfTakeClassView;
import www.yishanxiang.ui.component.TakeClassView;

public class MediumSelfuseActivity extends BaseActivity implements MediumSelfuseView {

    /**
     * The activity passes itself as the view the presenter reports back to.
     */
    private MediumSelfusePresenter presenter = new MediumSelfusePresenter(this, null);
    private TextView activateButton;
    /**
     * Holds the list last reported by the picker; it is null until a member is chosen and is reset
     * to null when the user goes off to add a member.
     */
    private List<FamilyMemberListBean> selectedMembers;
    /**
     * Minimum number of members to select: -1 means no minimum, otherwise 1 or 2 as set in
     * setData; it stays 0 before data arrives, so any non-empty selection passes then.
     */
    private int requiredCount;
    private MediumSelfTakeClassView takeClassView;
    private int welfareRecNo;
    /**
     * Null until setData runs; while null the add-member shortcut is refused.
     */
    private MediumData mediumData;

    @Override
    public View createView() {
        LinearLayout rootLayout = new LinearLayout(mContext);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundColor(0xFFF5F5F5);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ScrollView scrollView = new ScrollView(mContext);
        scrollView.setVerticalScrollBarEnabled(false);
        // Zero height with weight 1 lets the scroll area take all space left above the
        // fixed-height activate button.
        rootLayout.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

        LinearLayout rootLayout1 = new LinearLayout(this);
        rootLayout1.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rootLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        takeClassView = new MediumSelfTakeClassView(mContext);
        takeClassView.setTitleText("选择激活人");
        takeClassView.setOnMemberSelectListener(new TakeClassView.OnMemberSelectListener() {
            @Override
            public void onJumpAddMember() {
                // Only a family manager (flag value 1) may open the add-member screen.
                if (mediumData != null && mediumData.getIsFamilyManger() == 1) {
                    Intent intent = new Intent(mContext, AddMemberActivity.class);
                    startActivityForResult(intent, 369);
                    // The selection is dropped because coming back here runs onResume, which
                    // reloads the member list.
                    takeClassView.clearnSelectMember();
                    selectedMembers = null;
                } else {
                    showToast("您不是家庭的创建者,无法添加成员");
                }

            }

            @Override
            public void onSelect(int memberCount, List<FamilyMemberListBean> selected) {
                selectedMembers = selected;
            }
        });
        rootLayout1.addView(takeClassView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16.0F, 16.0F, 16.0F, 0.0F));
        activateButton = new TextView(mContext);
        activateButton.setText("确认激活");
        activateButton.setTextSize(16);
        activateButton.setTextColor(Color.WHITE);
        activateButton.setGravity(Gravity.CENTER);
        activateButton.setBackgroundColor(0xFFFF9900);
        activateButton.setOnClickListener(view -> {
            // An empty or missing selection is rejected first, then a count below requiredCount.
            if (selectedMembers == null || selectedMembers.isEmpty()) {
                showToast("请选择激活人");
                return;
            }

            // For example, with use type 2 requiredCount is 2, so choosing one member shows a
            // toast naming 2; with -1 any non-empty selection passes.
            if (requiredCount != -1 && selectedMembers.size() < requiredCount) {
                showToast("请选择" + requiredCount + "个激活人");
                return;
            }

            showconfirmdialog("确认激活", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    commit();
                }

                @Override
                public void onCancle() {

                }
            });

        });
        rootLayout.addView(activateButton, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 50));
        return rootLayout;
    }

    @Override
    public void startInitData() {
        welfareRecNo = getBundle().getInt("welfareRecNo");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Data is fetched on every resume, not only on first start, so the list refreshes after
        // returning from another screen.
        presenter.getData(welfareRecNo);

    }


    final void commit() {
        showLoading("请稍等");
        // Joins user numbers with commas and no trailing comma, e.g. members 5 and 9 give "5,9".
        StringBuffer buffer = new StringBuffer();
        Iterator<FamilyMemberListBean> iterator = selectedMembers.iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next().getUserNo());
            if (iterator.hasNext()) {
                buffer.append(",");
            }

        }
        presenter.mediumActivation("" + welfareRecNo, buffer.toString());

    }


    @Override
    public void setData(Object data) {
        dissLoading();
        mediumData = (MediumData) data;
        List<FamilyMemberListBean> packActivityMemList = mediumData.getPackActivityMemList();
        // With no members the screen is unusable, so a dialog is shown whose click finishes the
        // activity; requiredCount and the picker are left unchanged.
        if (packActivityMemList == null || packActivityMemList.isEmpty()) {
            showAlterDialog("暂无家庭成员", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });

            return;
        }
        // Use type 1 lifts the minimum, 2 requires two members, and any other value requires one.
        int useType = mediumData.getUseType();
        if (useType == 1) {
            requiredCount = -1;
        } else if (mediumData.getUseType() == 2) {
            requiredCount = 2;
        } else {
            requiredCount = 1;
        }
        // The picker gets the same minimum that the activate button enforces.
        takeClassView.setData(packActivityMemList, mediumData.getIsFamilyManger(), true, requiredCount);
    }

    @Override
    public void onError(int error) {
        dissLoading();
    }

    @Override
    public void activationSuccess() {
        showToast("激活成功");
        dissLoading();
        finish();
    }

    @Override
    public void activationError(int errorCode, String msg) {
        dissLoading();
        // This one error code gets its own fixed already-activated message; other failures show
        // msg, or a generic failure text when msg is null or empty.
        if (errorCode == -2064) {
            showToast("已经激活了课程包，不能重复激活");
        } else {
            if (msg == null || msg.isEmpty()) {
                showToast("激活失败");
            } else {
                showToast(msg);
            }

        }
    }

    @Override
    public String getActionBarTitle() {
        return "福利兑换";
    }
}
