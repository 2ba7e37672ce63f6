/*
 * Screen that lets a user choose family members and activate a welfare record for them through
 * SmSelfusePresenter, ending in smallActivation. Each resume reloads data for welfareRecNo, and
 * setData uses the resulting MediumData to fill the SmSelfTakeClassView picker and set the
 * required member count from the use type. Choices from the picker land in selectedMembers, which
 * the bottom button validates before a confirm dialog triggers commit. commit sends the
 * comma-joined user numbers, and the result returns through activationSuccess or activationError
 * from SmSelfuseView.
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
import www.yishanxiang.ui.component.SmSelfTakeClassView;
import www.yishanxiang.ui.component.TakeClassView;

public class SmSelfuseActivity extends BaseActivity implements SmSelfuseView {

    /**
     * Built with this activity as its view, so results are reported back to the callbacks below.
     */
    private SmSelfusePresenter presenter = new SmSelfusePresenter(this, null);
    private TextView activateButton;
    /**
     * Null until the picker reports a choice, and set back to null whenever the add-member screen
     * is opened.
     */
    private List<FamilyMemberListBean> selectedMembers;
    /**
     * -1 means no minimum, 2 or 1 otherwise; before setData it is 0, which accepts any non-empty
     * selection.
     */
    private int requiredCount;
    private SmSelfTakeClassView takeClassView;
    private int welfareRecNo;
    /**
     * Stays null until setData; the add-member shortcut checks it before reading the manager flag.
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
        // Weight 1 with zero height makes the scroll area fill the space above the 50-high button.
        rootLayout.addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0F));

        LinearLayout rootLayout1 = new LinearLayout(this);
        rootLayout1.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(rootLayout1, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        takeClassView = new SmSelfTakeClassView(mContext);
        takeClassView.setTitleText("选择激活人");
        takeClassView.setOnMemberSelectListener(new TakeClassView.OnMemberSelectListener() {
            @Override
            public void onJumpAddMember() {
                // Adding members is allowed only when the manager flag equals 1; everyone else
                // gets a toast.
                if (mediumData != null && mediumData.getIsFamilyManger() == 1) {
                    Intent intent = new Intent(mContext, AddMemberActivity.class);
                    startActivityForResult(intent, 369);
                    // Clearing here keeps a stale choice from surviving the reload that onResume
                    // does on return.
                    takeClassView.clearnSelectMember();
                    selectedMembers = null;
                } else {
                    showToast("您不是家庭的创建者,无法添加成员");
                }

            }

            @Override
            public void onSelect(int position, List<FamilyMemberListBean> selected) {
                // The position argument is ignored; only the selected list is kept.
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
            if (selectedMembers == null || selectedMembers.isEmpty()) {
                showToast("请选择激活人");
                return;
            }

            // With use type 2 and one member picked, 1 is below 2, so the toast asks for 2 and
            // nothing is sent.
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
        // Reloading on each resume refreshes the member list after a member is added elsewhere.
        presenter.getData(welfareRecNo);

    }


    final void commit() {
        showLoading("请稍等");
        // Builds a comma-separated list without a trailing comma, e.g. user numbers 3, 7, 8 give
        // "3,7,8".
        StringBuffer buffer = new StringBuffer();
        Iterator<FamilyMemberListBean> iterator = selectedMembers.iterator();
        while (iterator.hasNext()) {
            buffer.append(iterator.next().getUserNo());
            if (iterator.hasNext()) {
                buffer.append(",");
            }

        }
        presenter.smallActivation("" + welfareRecNo, buffer.toString());

    }


    @Override
    public void setData(Object data) {
        dissLoading();
        mediumData = (MediumData) data;
        List<FamilyMemberListBean> packActivityMemList = mediumData.getPackActivityMemList();
        // A missing or empty member list shows a dialog that finishes the activity, leaving
        // requiredCount and the picker as they were.
        if (packActivityMemList == null || packActivityMemList.isEmpty()) {
            showAlterDialog("暂无家庭成员", false, new AlterDialog.OnAlterDialogClickListener() {
                @Override
                public void onClick() {
                    finish();
                }
            });

            return;
        }
        // Use type 1 sets no minimum, 2 sets two, and every other value sets one.
        int useType = mediumData.getUseType();
        if (useType == 1) {
            requiredCount = -1;
        } else if (mediumData.getUseType() == 2) {
            requiredCount = 2;
        } else {
            requiredCount = 1;
        }
        // The picker receives the same minimum that the activate button checks.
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
        // That error code shows a fixed already-activated message; otherwise msg is shown, or a
        // generic failure text when msg is null or empty.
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
