/*
 * A right-side panel dialog in which the user picks one age group and up to three topic tags under
 * it, then reports the choice through OnSelectDataListener. Creating the view requests age groups
 * from the presenter and prepends an "all" entry. refreshAgeSelection marks the remembered age
 * group and then requests that group's tags, and markTagSelection marks the remembered tags.
 * `selectedParent` and `selectedTags` hold the choice across these reloads, and tapping an age
 * group clears the tags and reloads them. List and selection changes from taps and callbacks run
 * inside Runnables handed to AndroidUtilities.post.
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
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.AdviceSelectDialogView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * Confirm passes the current age group and tag list to the listener, and Cancel passes two nulls.
 * Back and outside-touch cancelling close the dialog without calling the listener.
 */
public class ExpertAdviceTagDialog extends DialogFragment {

    private AdviceSelectDialogView adviceView;
    private SelectTagAdapter ageAdapter;
    private SelectTagAdapter tagAdapter;
    private OnSelectDataListener listener;

    /**
     * Starts empty so the adapters have a list to bind to. Each successful load replaces the
     * reference with the server list, which is then handed to the adapter through setTags.
     */
    private List<LabelListBean.DataBean> ageLabels;
    private List<LabelListBean.DataBean> tagLabels;

    private ExpertDothyPresenter presenter;

    /**
     * The chosen age group. Its id is sent as `parentIds` when tags are requested.
     */
    private LabelListBean.DataBean selectedParent;
    /**
     * Null until something is picked. Tags added here are the same objects held in `tagLabels`,
     * and the list may also be one supplied by setSelectedData.
     */
    private List<LabelListBean.DataBean> selectedTags = null;

    /**
     * Builds the dialog with no listener.
     */
    public ExpertAdviceTagDialog() {
        this(null);
    }

    public ExpertAdviceTagDialog(OnSelectDataListener listener) {
        this.listener = listener;
        this.ageLabels = new ArrayList<>();
        this.tagLabels = new ArrayList<>();
    }
    /**
     * Both values are kept by reference. Later taps clear and add to `tags` in place, so the
     * caller's list changes along with the dialog's selection.
     */
    public void setSelectedData(LabelListBean.DataBean parent, List<LabelListBean.DataBean> tags) {
        this.selectedParent = parent;
        this.selectedTags = tags;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_expert_dialog_style);
        // The presenter is created here, and the load methods also create it on demand if it is
        // still null.
        presenter = new ExpertDothyPresenter(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        adviceView = new AdviceSelectDialogView(getActivity());

        loadAgeLabels();
        ageAdapter = new SelectTagAdapter(getContext(), ageLabels);
        adviceView.mAgeView.setAdapter(ageAdapter);
        adviceView.mAgeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(final int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // The body runs inside a Runnable handed to AndroidUtilities.post rather than
                // directly in the click callback.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Age groups are single-choice: all flags are cleared, then only the
                        // tapped one is set.
                        for (int i = 0; i < ageLabels.size(); i++) {
                            ageLabels.get(i).setSelect(false);
                        }
                        ageLabels.get(position).setSelect(true);
                        ageAdapter.setTags(ageLabels);
                        // 点击的年龄段与已选中的年龄段不一致时，清空已选中的标签
                        if ((selectedParent == null ||
                                !TextUtils.equals(selectedParent.getId(), ageLabels.get(position).getId()))
                                && selectedTags != null) {
                            // Moving to a different age group clears the tags in place, because
                            // tags belong to their parent group. Tapping the same group again
                            // keeps them.
                            selectedTags.clear();
                        }
                        selectedParent = ageLabels.get(position);
                        // Shows the loading indicator here, unlike the initial cascade from
                        // refreshAgeSelection.
                        loadTagLabels(true);
                    }
                });
            }
        });

        tagAdapter = new SelectTagAdapter(getContext(), tagLabels);
        adviceView.mTagView.setAdapter(tagAdapter);
        adviceView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(final int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // 点击全部时，取消其他标签的选中，只选中全部
                        if (selectedTags != null &&
                                selectedTags.size() > 0 &&
                                !TextUtils.isEmpty(selectedTags.get(0).getId()) && position == 0) {
                            // Reached when "all" (position 0) is tapped while the first remembered
                            // tag has a non-empty id, meaning it is a real tag. The list is
                            // reduced to just "all": for example, [A, B] becomes ["all"].
                            selectedTags.clear();
                            if (tagLabels != null && tagLabels.size() > 0) {
                                for (int i = 0; i < tagLabels.size(); i++) {
                                    tagLabels.get(i).setSelect(false);
                                }
                                tagLabels.get(0).setSelect(true);
                                selectedTags.add(tagLabels.get(0));
                                tagAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                        // 切换所点标签的选中状态
                        LabelListBean.DataBean itemData = (LabelListBean.DataBean) tagAdapter.getItem(position);
                        // The state the tapped tag will get if the three-tag limit below allows
                        // it.
                        boolean select = !itemData.isSelect();
                        // The list may still be null if a tag is tapped before markTagSelection
                        // has seeded it.
                        if (selectedTags == null) {
                            selectedTags = new ArrayList<>();
                        }
                        if (selectedTags.size() > 0) {
                            // One pass records where the tapped tag sits in the selection and
                            // where the "all" entry sits. The "all" entry is recognised by
                            // labelLevel "-1", which loadTagLabels sets.
                            int selectedAllTagIndexOf = -1;
                            int selectedTagIndexOf = -1;
                            for (int i = 0; i < selectedTags.size(); i++) {
                                if (TextUtils.equals(itemData.getId(), selectedTags.get(i).getId())) {
                                    selectedTagIndexOf = i;
                                }
                                if (TextUtils.equals("-1", selectedTags.get(i).getLabelLevel())) {
                                    selectedAllTagIndexOf = i;
                                }
                            }
                            // Tapping a real tag while "all" is selected drops "all" from both the
                            // selection and its highlight.
                            if (selectedAllTagIndexOf > -1 && position > 0 && selectedTags.size() > 0) {
                                selectedTags.remove(selectedAllTagIndexOf);
                                ((LabelListBean.DataBean) tagAdapter.getItem(0)).setSelect(false);
                            }
                            // Deselecting removes the tag here. Selecting adds it only after the
                            // limit check below.
                            if (selectedTagIndexOf > -1 && !select && selectedTags.size() > 0) {
                                selectedTags.remove(selectedTagIndexOf);
                            }
                        }
                        // 限制最多选中3个标签
                        if (!itemData.isSelect() && selectedTags.size() > 2) {
                            // Reached only when the tapped tag is about to be selected while three
                            // tags are already held. For example, with [A, B, C], tapping D leaves
                            // D unselected.
                            ToastHelper.showTipToast("最多选择三个");
                            return;
                        }
                        itemData.setSelect(select);
                        tagAdapter.notifyDataSetChanged();
                        // Removal was handled earlier, so only newly selected tags are added.
                        if (select) {
                            selectedTags.add(itemData);
                        }
                    }
                });
            }
        });

        adviceView.TVback.setOnClickListener(this::onBackClick);
        adviceView.mTVConfirm.setOnClickListener(this::onConfirmClick);
        adviceView.mTVCancel.setOnClickListener(this::onCancelClick);
        return adviceView;
    }

    /**
     * Closes without notifying the listener, so the caller's previous choice is left as it was.
     */
    private void onBackClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        // The seeded "all" entry counts as a choice, so this toast appears only when every tag has
        // been removed.
        if (selectedTags == null || selectedTags.size() <= 0) {
            ToastHelper.showTipToast("请选择标签");
            return;
        }

        // listener is null when the framework recreated the dialog without one.
        if (listener != null) {
            listener.onSelectData(selectedParent, selectedTags);
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        // Clears the state before telling the listener, which receives nulls for both the age
        // group and the tags.
        selectedParent = null;
        selectedTags = null;
        if (listener != null) {
            listener.onSelectData(null, null);
        }
        dismiss();
    }

    private void loadAgeLabels() {
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // Level 1 requests the age groups; tags use level 5 in loadTagLabels.
        params.put("labelLevel", 1);
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getActivity());
        }
        presenter.getKnowledgeGrapByAge(params, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean data) {
                LoadingUtils.dismissLoading();
                // Only a non-null response with code 0 and a non-empty list changes anything. Any
                // other result just hides the loading indicator.
                if (null != data) {
                    if (null != data.getData()) {
                        if (data.getCode() == 0) {
                            if (data.getData().getBaseKnowledgeGraphs() != null && data.getData().getBaseKnowledgeGraphs().size() > 0) {
                                ageLabels = data.getData().getBaseKnowledgeGraphs();
                                // A synthetic "all" age group with an empty id, placed first and
                                // selected by default.
                                LabelListBean.DataBean defaultBean = new LabelListBean.DataBean();
                                defaultBean.setId("");
                                defaultBean.setSelect(true);
                                defaultBean.setLabelLevel("");
                                defaultBean.setLabelName("全部");
                                defaultBean.setLabelType("");
                                ageLabels.add(0, defaultBean);
                                refreshAgeSelection();
                            }
                        }
                    }
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }

    private void loadTagLabels(boolean showLoading) {
        // Without an age group there is no parent id to send, so nothing is requested.
        if (selectedParent == null) {
            return;
        }
        if (showLoading) {
            LoadingUtils.showLoading(getActivity());
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("labelLevel", 5);
        params.put("parentIds", selectedParent.getId());
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getActivity());
        }
        presenter.getExpertIssueLabelList(params, new IExpertIessueView() {
            @Override
            public void getExpertIessueList(AgeLabelListBean data) {
                LoadingUtils.dismissLoading();
                if (null != data) {
                    if (null != data.getData()) {
                        if (data.getCode() == 0) {
                            if (data.getData().getBaseKnowledgeGraphs() != null && data.getData().getBaseKnowledgeGraphs().size() > 0) {
                                tagLabels = data.getData().getBaseKnowledgeGraphs();
                                LabelListBean.DataBean defaultBean = new LabelListBean.DataBean();
                                defaultBean.setId("");
                                // The "all" tag starts highlighted only when no tags are
                                // remembered. Otherwise markTagSelection highlights the remembered
                                // ones.
                                if (selectedTags != null && selectedTags.size() > 0) {
                                    defaultBean.setSelect(false);
                                } else {
                                    defaultBean.setSelect(true);
                                }
                                // labelLevel "-1" is the marker the tag click handler uses to find
                                // the "all" entry in `selectedTags`.
                                defaultBean.setLabelLevel("-1");
                                defaultBean.setLabelName("全部");
                                defaultBean.setLabelType("");
                                tagLabels.add(0, defaultBean);
                                markTagSelection();
                            }
                        }
                    }
                }
            }

            @Override
            public void getExpertIessueListError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }
        });
    }
    // 年龄段加载后标记选中项，并加载对应的标签
    private void refreshAgeSelection() {
        // Also returns if the adapter is still null at that point, which leaves the age list
        // unrefreshed.
        if (ageLabels == null || ageAdapter == null) {
            return;
        }
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (ageLabels.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < ageLabels.size(); i++) {
                        // The remembered group is marked only when it has a non-empty id. With no
                        // remembered group, the "all" entry keeps the default flag set in
                        // loadAgeLabels.
                        if (selectedParent != null && !TextUtils.isEmpty(selectedParent.getId())) {
                            ageLabels.get(i).setSelect(false);
                            if (TextUtils.equals(selectedParent.getId(), ageLabels.get(i).getId())) {
                                ageLabels.get(i).setSelect(true);
                            }
                        }
                    }
                    ageAdapter.setTags(ageLabels);
                    // With nothing remembered, the "all" age group becomes the parent, so its
                    // empty id is what loadTagLabels sends as `parentIds`.
                    if (selectedParent == null) {
                        selectedParent = ageLabels.get(0);
                    }
                    // Continues the cascade: age groups load first, then the tags of the chosen
                    // group, without a second loading indicator.
                    loadTagLabels(false);
                } catch (Exception e) {
                    // Any exception here is swallowed, so a failure leaves the list as it was.
                    e.getSuppressed();
                }
            }
        });
    }

    // 切换年龄段后标记一次选中标签
    private void markTagSelection() {
        if (tagLabels == null || tagAdapter == null) {
            return;
        }
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tagLabels.size() <= 0) {
                        return;
                    }
                    for (int i = 0; i < tagLabels.size(); i++) {
                        // Only sets flags to true, with matching done by id. Flags from the server
                        // data are never cleared here.
                        if (selectedTags != null && selectedTags.size() > 0) {
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (TextUtils.equals(selectedTags.get(j).getId(), tagLabels.get(i).getId())) {
                                    tagLabels.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    tagAdapter.setTags(tagLabels);
                    // With nothing remembered, the "all" tag at index 0 becomes the selection, so
                    // confirm succeeds immediately.
                    if (selectedTags == null || selectedTags.size() <= 0) {
                        selectedTags = new ArrayList<>();
                        selectedTags.add(tagLabels.get(0));
                    }
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog) {
            // The panel is 90% of the screen wide, truncated to an int, and full height, anchored
            // to the right edge. On a 1080 px screen that is 972 px.
            int width = (int) (ScreenUtils2.getScreenWidth(getContext()) * 0.90f);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setWindowAnimations(R.style.window_expert_anim);
            // Back and outside taps close the panel. No onCancel override is shown here, so the
            // listener is not called in that case.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * On confirm this receives the age group and a non-empty tag list, and on Cancel both
     * arguments are null.
     */
    public interface OnSelectDataListener {
        void onSelectData(LabelListBean.DataBean parent, List<LabelListBean.DataBean> tags);
    }
}
