/*
 * Shows a bottom-anchored picker of eight family-role tags and reports the chosen tag through
 * OnSelectDataListener. onCreateView builds a CreateSelectDialogView, resets the shared labelList
 * and selectedBean, and defers initData. initData fills labelList, binds it to FamilyTagAdapter
 * and wires the tag, confirm and back clicks. A tag tap rewrites the select flags and records
 * selectedBean, which confirm then reads.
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

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.expert.FamilyTagAdapter;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.CreateSelectDialogView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class CreateFamilyDialog extends DialogFragment {
    private CreateSelectDialogView selectView;
    /**
     * Backing list for the tag adapter: initData appends to it and onCreateView clears it.
     */
    private List<LabelListBean.DataBean> labelList = new ArrayList<>();
    private FamilyTagAdapter tagAdapter;
    private OnSelectDataListener dataListener;
    /**
     * The last tapped tag; it stays null until a tag is chosen.
     */
    private LabelListBean.DataBean selectedBean;



    private void onConfirmClick(View v) {
        // With nothing picked, the dialog stays open and only shows a tip asking for a family
        // role.
        if (selectedBean == null){
            ToastHelper.showTipToast("请选择家庭身份");
            return;
        }
        if (dataListener != null) {
            dataListener.onDataSelected(selectedBean);
        }
        dismiss();
    }

    private void onBackClick(View v) {
        dismiss();
    }

    private void initData() {
        // The four arrays are parallel by index, so entry i gives the i-th tag its name, type
        // value, unselected icon and selected icon. For example, index 0 yields a bean named 爸爸
        // with type 5. The last two entries share the children icons.
        String[] chinese = new String[]{"爸爸","妈妈", "爷爷", "奶奶" ,"外公","外婆","孩子","孙子"};
        int[] labelType = new int[]{5,6,1,2,3,4,7,8};
        int[] idsBtn = new int[]{R.mipmap.is_ic_dad,R.mipmap.is_ic_mom,R.mipmap.is_ic_grandpa,R.mipmap.is_ic_grandma,
                R.mipmap.is_ic_grandfather ,R.mipmap.is_ic_grandmother,R.mipmap.is_ic_children,R.mipmap.is_ic_children};
        int[] on_idsBtn = new int[]{R.mipmap.on_ic_dad,R.mipmap.on_ic_mom,R.mipmap.on_ic_grandpa,R.mipmap.on_ic_grandma,
                R.mipmap.on_ic_grandfather ,R.mipmap.on_ic_grandmother,R.mipmap.on_ic_children,R.mipmap.on_ic_children};
        // The fixed bound of 8 matches every array's length, so adding a role means extending all
        // four arrays and this bound together.
        for (int i = 0; i< 8;i++){
           LabelListBean.DataBean bean = new LabelListBean.DataBean();
           bean.setLabelName(chinese[i]);
           bean.setPriceType(labelType[i]);
           bean.setIsBtnIcon(idsBtn[i]);
           bean.setOnBtnIcon(on_idsBtn[i]);
            labelList.add(bean);
        }


        tagAdapter = new FamilyTagAdapter(getContext(), labelList);
        selectView.mPayView.setAdapter(tagAdapter);
        selectView.mPayView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Taps that ActivityStack.isRapidClick() flags are dropped before any selection
                // change.
                if (ActivityStack.isRapidClick()){
                    return;
                }
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Selection is single: every flag is cleared before the tapped one is set,
                        // so tapping position 1 after position 0 leaves only 妈妈 selected. The list
                        // is then handed back to the adapter so the icons refresh, and
                        // selectedBean follows the same position.
                        for (int i = 0; i < labelList.size();i++){
                            labelList.get(i).setSelect(false);
                        }
                        labelList.get(position).setSelect(true);
                        tagAdapter.setLabels(labelList);
                        selectedBean = labelList.get(position);
                    }
                });
            }
        });
        selectView.mTVConfirm.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onConfirmClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$mInitData$0$GIO0");
        });
        selectView.TVback.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onBackClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$mInitData$1$GIO1");
        });


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.study_expert_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        selectView = new CreateSelectDialogView(getActivity());
        // Without this reset, recreating the view would append a second set of eight tags to the
        // same list and keep a stale selection.
        labelList.clear();
        selectedBean = null;
        // initData runs later through AndroidUtilities.post, and selectView is assigned first so
        // the posted task can reach its mPayView and buttons.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });

        return selectView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The value read is the screen height. For a 2000 px screen the dialog height is
            // (int)(2000 × 0.75) = 1500 px.
            int windowWidth = ScreenUtils2.getScreenHeight(getContext());
            int dialogHeight = (int) (windowWidth * 0.75f); // 0.75f 是屏幕高度的百分比
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().setWindowAnimations(R.style.window_share_anim);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
    public interface OnSelectDataListener {
        void onDataSelected(LabelListBean.DataBean data);
    }
}
