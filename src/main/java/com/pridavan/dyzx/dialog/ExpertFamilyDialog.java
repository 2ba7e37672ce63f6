/*
 * Shows a bottom sheet of family-identity tags, lets the user pick one and passes it to
 * OnSelectDataListener on confirm. onCreateView posts initData, which builds labels from parallel
 * tables of names, identity codes and icons. initData also flags the identities already held by
 * members in familyMember, then wires the tag and button clicks. Each tap checks familyMember
 * again: identity code 7 may be held by two members and every other code by one, and a blocked tap
 * shows a toast instead of selecting. setFamilyMember must be called before the view is created
 * for these limits to apply.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.adapter.student.expert.FamilyTagAdapter;
import com.pridavan.dyzx.bean.student.FamilyMemberListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.FamilySelectDialogView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Describe:家庭身份选择对话框
 */
public class ExpertFamilyDialog extends DialogFragment {

    private FamilySelectDialogView contentView;
    private OnSelectDataListener listener;//数据选中回调

    private FamilyTagAdapter tagAdapter;
    private List<LabelListBean.DataBean> labels;
    /**
     * The tag picked during this view's life. It is reset in onCreateView and required by confirm.
     */
    private LabelListBean.DataBean selectedLabel = null;
    /**
     * Existing family members. When it is null, both the taken-flags and the per-tap limit checks
     * are skipped.
     */
    private FamilyMemberListBean familyMember = null;

    public ExpertFamilyDialog(OnSelectDataListener listener) {
        this.listener = listener;
        this.labels = new ArrayList<>();
    }

    /**
     * Leaves listener null, which makes onCreate close the dialog at once.
     */
    public ExpertFamilyDialog() {
        this(null);
    }

    public void setFamilyMember(FamilyMemberListBean familyMember) {
        this.familyMember = familyMember;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_expert_dialog_style);
        // Made again by the system after the phone is turned, the dialog has no listener to take the
        // chosen identity, so it closes.
        if (listener == null) {
            // The state-loss variant avoids the exception that a plain dismiss raises once the
            // fragment manager has saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        contentView = new FamilySelectDialogView(getActivity());
        // Reset so that a re-created view starts with no labels and no selection before the posted
        // initData rebuilds them.
        labels.clear();
        selectedLabel =null;

        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        return contentView;
    }

    private void initData() {
        // Four parallel tables indexed alike: label text, identity code, unselected icon and
        // selected icon. For example, index 0 has code 5 and index 6 has code 7.
        String[] ids = {"爸爸", "妈妈", "爷爷", "奶奶", "外公", "外婆","孩子","孙子"};
        int[] priceTypes = {5,6,1, 2, 3, 4,7,8};
        ArrayList<Integer> isBtnsIcon = new ArrayList<>();
        isBtnsIcon.add(R.mipmap.is_ic_dad);
        isBtnsIcon.add(R.mipmap.is_ic_mom);
        isBtnsIcon.add(R.mipmap.is_ic_grandpa);
        isBtnsIcon.add(R.mipmap.is_ic_grandma);
        isBtnsIcon.add(R.mipmap.is_ic_grandfather);
        isBtnsIcon.add(R.mipmap.is_ic_grandmother);
        isBtnsIcon.add(R.mipmap.is_ic_children);
        isBtnsIcon.add(R.mipmap.is_ic_children);

        ArrayList<Integer> onBtnsIcon = new ArrayList<>();
        onBtnsIcon.add(R.mipmap.on_ic_dad);
        onBtnsIcon.add(R.mipmap.on_ic_mom);
        onBtnsIcon.add(R.mipmap.on_ic_grandpa);
        onBtnsIcon.add(R.mipmap.on_ic_grandma);
        onBtnsIcon.add(R.mipmap.on_ic_grandfather);
        onBtnsIcon.add(R.mipmap.on_ic_grandmother);
        onBtnsIcon.add(R.mipmap.on_ic_children);
        onBtnsIcon.add(R.mipmap.on_ic_children);

        // One flag per position, 0 for free and 1 for already taken, passed to each label through
        // setIsAdd.
        ArrayList<Integer> addBtnIcon = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            addBtnIcon.add(0);
        }

        // For each existing member, the position with the same code is flagged. Code 7 is flagged
        // only once two members hold it, so one child leaves the flag at 0 and a second child sets
        // it to 1.
        if (familyMember != null) {
            int idmCount = 0;//孩子数量
            for (int i = 0; i < familyMember.getData().getRows().size(); i++) {
                for (int j = 0; j < 8; j++) {
                    if (priceTypes[j] == familyMember.getData().getRows().get(i).getFamilyIdentity() && priceTypes[j] == 7) {
                        idmCount++;

                        if (idmCount >= 2) {
                            addBtnIcon.set(j, 1);
                        }
                    }

                    if (priceTypes[j] == familyMember.getData().getRows().get(i).getFamilyIdentity()
                            && priceTypes[j] != 7) {
                        addBtnIcon.set(j, 1);
                    }
                }
            }
        }

        // Builds labels from positions 0 to 6 of the tables.
        for (int i = 0; i < 7; i++) {
            LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
            dataBean.setLabelName(ids[i]);
            dataBean.setPriceType(priceTypes[i]);
            dataBean.setIsBtnIcon(isBtnsIcon.get(i));
            dataBean.setOnBtnIcon(onBtnsIcon.get(i));
            dataBean.setIsAdd(addBtnIcon.get(i));
            labels.add(dataBean);
        }

        tagAdapter = new FamilyTagAdapter(getContext(), labels);
        contentView.mPayView.setAdapter(tagAdapter);
        contentView.mPayView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Taps that ActivityStack.isFastClick judges too close to the previous one are
                // dropped.
                if (ActivityStack.isFastClick()) {
                    return;
                }

                // The limit check and the selection run in one posted Runnable, so a refused tap
                // never changes the selection.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        if (familyMember != null) {
                            int idmCount = 0;//孩子数量
                            // For code 7 the tap is refused at the second member holding 7. For
                            // any other code, the first member with the same code refuses it, and
                            // the toast names that member with getStudentName and the identity
                            // with identityName.
                            for (int i = 0; i < familyMember.getData().getRows().size(); i++) {
                                if (familyMember.getData().getRows().get(i).getFamilyIdentity() == 7
                                        && labels.get(position).getPriceType() == 7) {
                                    idmCount++;

                                    if (idmCount >= 2) {
                                        ToastHelper.showTipToast("孩子最多可添加两位，不可再次添加");
                                        return;
                                    }
                                }

                                if (familyMember.getData().getRows().get(i).getFamilyIdentity() == labels.get(position).getPriceType()
                                        && labels.get(position).getPriceType() != 7) {

                                    String familyName = identityName("" + labels.get(position).getPriceType());
                                    ToastHelper.showTipToast(familyName + "只能添加一位，您已添加" + familyMember.getData().getRows().get(i).getStudentName() + "为" + familyName);
                                    return;
                                }
                            }
                        }

                        // Single choice: every label is unselected, the tapped one is selected,
                        // the adapter is refreshed and selectedLabel is updated.
                        for (int i = 0; i < labels.size(); i++) {
                            labels.get(i).setSelect(false);
                        }
                        labels.get(position).setSelect(true);
                        tagAdapter.setLabels(labels);
                        selectedLabel = labels.get(position);
                    }
                });
            }
        });

        // The buttons get their listeners in initData, so they have none from this class until the
        // posted call has run.
        contentView.mTVConfirm.setOnClickListener(view -> onConfirmClick(view));
        contentView.TVback.setOnClickListener(view -> onCancelClick(view));
    }

    /**
     * Maps an identity code given as a string to its label text, matching the ids and priceTypes
     * pairing; for example, "7" gives the same text as index 6. Unknown codes give an empty
     * string.
     */
    private String identityName(String f) {
        String value = "";
        if (f.equals("1")) {
            value = "爷爷";
        } else if (f.equals("2")) {
            value = "奶奶";
        } else if (f.equals("3")) {
            value = "外公";
        } else if (f.equals("4")) {
            value = "外婆";
        } else if (f.equals("5")) {
            value = "爸爸";
        } else if (f.equals("6")) {
            value = "妈妈";
        } else if (f.equals("7")) {
            value = "孩子";
        } else if (f.equals("8")) {
            value = "孙子";
        }

        return value;
    }

    private void onConfirmClick(View view) {
        if (selectedLabel == null) {
            ToastHelper.showTipToast("请选择家庭身份");
            return;
        }

        // There is no null check here; this relies on onCreate having closed any instance built
        // without a listener.
        listener.onDataSelected(selectedLabel);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 对话框宽度铺满，高度为屏幕高度的75%，显示在底部
        Dialog dialog = getDialog();
        if (dialog != null) {
            int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // For example, on a 2000 px tall screen the height is (int)(2000 * 0.75f) = 1500 px.
            int dialogHeight = (int) (ScreenUtils2.getScreenHeight(getContext()) * 0.75f);
            dialog.getWindow().setLayout(dialogWidth, dialogHeight);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.window_share_anim);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 选择回调接口
     */
    public interface OnSelectDataListener {
        /**
         * Receives the chosen label; its priceType holds the identity code.
         */
        void onDataSelected(LabelListBean.DataBean payType);
    }
}
