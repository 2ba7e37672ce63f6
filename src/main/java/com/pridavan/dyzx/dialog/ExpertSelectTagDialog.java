/*
 * Shows a bottom sheet where the user picks one age label and up to three issue tags, then hands
 * both to a listener on confirm. Building the view starts an age request; its reply puts an all
 * entry in front, marks the chosen age, and chains into an issue request for that age. The issue
 * reply puts its own all entry in front and, when no tags are held, holds that entry. Taps on
 * either flow view are posted to run later and change the select flags inside the shared label
 * lists, the adapters, and selectedAge and selectedTags together. Confirm needs at least one held
 * tag.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.adapter.student.expert.SelectTagAdapter;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.expert.SelectDialogView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class ExpertSelectTagDialog extends DialogFragment {

    private SelectDialogView dialogView;
    /**
     * Age labels from the server with an added all entry at index 0 whose id is empty; null until
     * the first successful reply arrives.
     */
    private List<LabelListBean.DataBean> ageLabels;
    /**
     * The age whose issue labels are shown; its id is sent as parentIds, so picking the all entry
     * sends an empty id.
     */
    private LabelListBean.DataBean selectedAge;
    private SelectTagAdapter ageAdapter;

    /**
     * Issue labels for selectedAge, with an added all entry at index 0 that is marked by label
     * level -1.
     */
    private List<LabelListBean.DataBean> issueLabels;
    /**
     * Tags reported on confirm: normally either the all entry alone or one to three specific tags.
     */
    private List<LabelListBean.DataBean> selectedTags;
    private SelectTagAdapter tagAdapter;

    private OnSelectDataListener selectListener;

    private ExpertDothyPresenter presenter;

    /**
     * Requests level-1 labels and stores them only for code 0 with a non-empty list; a null bean
     * or data, another code or an empty list leaves ageLabels as it was.
     */
    private void loadAgeLabels() {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("labelLevel", 1);
        // The presenter is normally made in onCreate; this creates it if it is still null, and
        // both callbacks hide the spinner shown above.
        if (presenter == null)
            presenter = new ExpertDothyPresenter(getActivity());
        presenter.getKnowledgeGrapByAge(params, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.hideLoading();
                if (bean == null || bean.getData() == null)
                    return;
                if (bean.getCode() == 0) {
                    if (bean.getData().getBaseKnowledgeGraphs() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                        ageLabels = bean.getData().getBaseKnowledgeGraphs();

                        // The all entry has an empty id and starts selected, so on a first load
                        // the age row opens on it.
                        LabelListBean.DataBean allBean = new LabelListBean.DataBean();
                        allBean.setId("");
                        allBean.setSelect(true);
                        allBean.setLabelLevel("");
                        allBean.setLabelName("全部");
                        allBean.setLabelType("");
                        ageLabels.add(0, allBean);
                        refreshAgeList();
                    }
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    /**
     * Requests level-5 labels under selectedAge and does nothing while no age is set; the chained
     * call from refreshAgeList passes false, so only an age tap shows the spinner.
     */
    private void loadIssueLabels(boolean showLoading) {
        if (selectedAge == null)
            return;
        if (showLoading) {
            LoadingUtils.showLoading(getActivity());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("labelLevel", 5);
        params.put("parentIds", selectedAge.getId());
        if (presenter == null)
            presenter = new ExpertDothyPresenter(getActivity());
        presenter.getExpertIssueLabelList(params, new IExpertIessueView() {
            @Override
            public void getExpertIessueList(AgeLabelListBean bean) {
                LoadingUtils.hideLoading();
                if (bean == null || bean.getData() == null)
                    return;
                if (bean.getCode() == 0) {
                    if (bean.getData().getBaseKnowledgeGraphs() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                        issueLabels = bean.getData().getBaseKnowledgeGraphs();

                        LabelListBean.DataBean allBean = new LabelListBean.DataBean();
                        allBean.setId("");
                        // The all entry starts selected only when no tags are held, so tags kept
                        // across a reload leave it unselected.
                        if (selectedTags != null && selectedTags.size() > 0) {
                            allBean.setSelect(false);
                        } else {
                            allBean.setSelect(true);
                        }
                        // the "all" entry is marked by label level -1
                        allBean.setLabelLevel("-1");
                        allBean.setLabelName("全部");
                        allBean.setLabelType("");
                        issueLabels.add(0, allBean);
                        refreshTagList();
                    }
                }
            }

            @Override
            public void getExpertIessueListError(int code, String msg) {
                LoadingUtils.hideLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);

        // Shared by both requests for the life of the fragment.
        presenter = new ExpertDothyPresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = new SelectDialogView(getActivity());

        // The request returns later, so the adapters below are first built around null lists and
        // are filled by refreshAgeList and refreshTagList.
        loadAgeLabels();

        ageAdapter = new SelectTagAdapter(getContext(), ageLabels);
        dialogView.mAgeView.setAdapter(ageAdapter);
        dialogView.mAgeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Rapid repeat taps are dropped, and the selection work is posted to run after the
                // tap handler returns.
                if (ActivityStack.isRapidClick())
                    return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Single choice: clear every flag, mark the tapped age, then redraw the
                        // row.
                        for (int i = 0; i < ageLabels.size(); i++) {
                            ageLabels.get(i).setSelect(false);
                        }
                        ageLabels.get(position).setSelect(true);
                        ageAdapter.setTags(ageLabels);

                        // Held tags are cleared here, then the tapped age becomes selectedAge and
                        // its issue labels are fetched with the spinner.
                        if (selectedAge == null || selectedAge != null || !TextUtils.equals(selectedAge.getId(), ageLabels.get(position).getId()))
                            if (selectedTags != null)
                                selectedTags.clear();
                        selectedAge = ageLabels.get(position);

                        loadIssueLabels(true);
                    }
                });

            }
        });

        tagAdapter = new SelectTagAdapter(getContext(), issueLabels);
        dialogView.mTagView.setAdapter(tagAdapter);
        dialogView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick())
                    return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Tapping the all entry (position 0) while the first held tag is a
                        // specific one drops every specific tag, marks only the all entry and
                        // holds it alone.
                        if (selectedTags != null && selectedTags.size() > 0) {
                            if (!TextUtils.isEmpty(selectedTags.get(0).getId()) && position == 0) {
                                // picking "all" replaces any specific tags
                                selectedTags.clear();
                                if (issueLabels != null && issueLabels.size() > 0) {
                                    for (int i = 0; i < issueLabels.size(); i++) {
                                        issueLabels.get(i).setSelect(false);
                                    }
                                    issueLabels.get(0).setSelect(true);
                                    selectedTags.add(issueLabels.get(0));
                                    tagAdapter.notifyDataSetChanged();
                                }
                                return;
                            }
                        }

                        // labelSelect is the flag the tapped tag will have after this tap.
                        LabelListBean.DataBean dataBean = (LabelListBean.DataBean) tagAdapter.getItem(position);
                        boolean labelSelect = !dataBean.isSelect();
                        if (selectedTags == null)
                            selectedTags = new ArrayList<>();

                        // Finds where the tapped tag and the all entry (level -1) sit in
                        // selectedTags, leaving -1 when absent.
                        int allSelectIndex = -1;
                        int selectId = -1;
                        if (selectedTags.size() > 0) {
                            for (int i = 0; i < selectedTags.size(); i++) {
                                if (TextUtils.equals(dataBean.getId(), selectedTags.get(i).getId())) {
                                    selectId = i;
                                }
                                if (TextUtils.equals("-1", selectedTags.get(i).getLabelLevel())) {
                                    allSelectIndex = i;
                                }
                            }
                            // Picking a specific tag while all is held removes the all entry and
                            // clears its flag; e.g. held [all], tap position 2: held becomes []
                            // here and [that tag] at the end.
                            if (allSelectIndex > -1) {
                                if (position > 0) {
                                    if (selectedTags.size() > 0) {
                                        selectedTags.remove(allSelectIndex);
                                        ((LabelListBean.DataBean) tagAdapter.getItem(0)).setSelect(false);
                                    }
                                }

                            }

                            // A tag being turned off leaves the held list; tapping the held all
                            // entry again takes this path too and leaves nothing held, so confirm
                            // then asks for a tag.
                            if (selectId > -1) {
                                if (!labelSelect) {
                                    if (selectedTags.size() > 0) {
                                        selectedTags.remove(selectId);
                                    }
                                }
                            }
                        }

                        // Cap of three: with three tags held, tapping a fourth unselected tag
                        // shows the limit toast and changes nothing.
                        if (!dataBean.isSelect() && selectedTags.size() > 2) {
                            ToastHelper.showTipToast("最多选择三个");
                            return;
                        }

                        // The flag is set for both directions, but the tag is added to the held
                        // list only when turning on, since removal was done above.
                        dataBean.setSelect(labelSelect);
                        tagAdapter.notifyDataSetChanged();

                        if (labelSelect)
                            selectedTags.add(dataBean);
                    }
                });

            }
        });

        dialogView.mTVConfirm.setOnClickListener(view -> {
            onConfirmClick(view);
        });

        dialogView.mTVCancel.setOnClickListener(view -> {
            onCancelClick(view);
        });
        return dialogView;
    }

    /**
     * An empty or null selection gets a toast and keeps the dialog open; otherwise the age and
     * held tags go to the listener if one is set, then the dialog closes.
     */
    private void onConfirmClick(View view) {
        if (selectedTags == null || selectedTags.size() <= 0) {
            ToastHelper.showTipToast("请选择标签");
            return;
        }
        if (selectListener != null)
            selectListener.onDataSelected(selectedAge, selectedTags);
        dismiss();
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {

            // Full width and half the screen height, pinned to the bottom; e.g. a screen height of
            // 2000 gives a sheet of 1000.
            int height = ScreenUtils2.getScreenHeight(getContext()) / 2;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * Receives the chosen age and the held tag list when confirm is tapped with at least one tag
     * held.
     */
    public interface OnSelectDataListener {
        void onDataSelected(LabelListBean.DataBean ageBean, List<LabelListBean.DataBean> selectedTags);
    }

    /**
     * Runs after the age reply; age flags are re-marked only when selectedAge has a non-empty id,
     * so a first load keeps the all entry's own flag. selectedAge then defaults to index 0 and the
     * issue load is chained without a spinner.
     */
    private void refreshAgeList() {
        if (ageLabels == null || ageAdapter == null)
            return;
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ageLabels.size() <= 0)
                        return;
                    for (int i = 0; i < ageLabels.size(); i++) {
                        if (selectedAge != null && !TextUtils.isEmpty(selectedAge.getId())
                        ) {
                            ageLabels.get(i).setSelect(false);
                            if (TextUtils.equals(selectedAge.getId(), ageLabels.get(i).getId()))
                                ageLabels.get(i).setSelect(true);
                        }
                    }
                    ageAdapter.setTags(ageLabels);

                    if (selectedAge == null)
                        selectedAge = ageLabels.get(0);
                    loadIssueLabels(false);
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });

    }

    /**
     * Marks every issue label whose id matches a held tag and pushes the list to the tag adapter;
     * flags are only ever set here, never cleared. When nothing is held, the all entry at index 0
     * becomes the held tag, so confirm works without any tap.
     */
    private void refreshTagList() {
        if (issueLabels == null || ageAdapter == null)
            return;
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (issueLabels.size() <= 0)
                        return;
                    for (int i = 0; i < issueLabels.size(); i++) {
                        if (selectedTags != null && selectedTags.size() > 0) {
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (TextUtils.equals(selectedTags.get(j).getId(), issueLabels.get(i).getId())) {
                                    issueLabels.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    tagAdapter.setTags(issueLabels);

                    if (selectedTags == null || selectedTags.size() <= 0) {
                        selectedTags = new ArrayList<>();
                        selectedTags.add(issueLabels.get(0));
                    }
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }
}
