/*
 * Shows a right-side filter dialog for expert consultations with five groups: dates fetched from a
 * server URL, age labels and topic tags loaded through ExpertDothyPresenter, and two fixed
 * three-option groups for consultation type and free/paid. A caller may seed the current choice
 * with setSelection before the view is built. onCreateView hands initData to
 * AndroidUtilities.post, and initData wires the adapters and click handlers and starts the loads.
 * Age results go to refreshAgeSelection, which calls loadTags for the chosen age, and tag results
 * then go to refreshTagSelection. The selected* fields hold the live choice that every handler
 * shares; confirm passes them to OnSelectDataListener, and the cancel button resets each group to
 * its first option.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.pridavan.dyzx.adapter.student.expert.ExpertSelectDate1Adapter;
import com.pridavan.dyzx.adapter.student.expert.SelectTagAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.bean.student.ExpertDialogBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertIessueView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.presenter.ExpertDothyPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.student.expert.ConsultSelectDialogView;
import com.pridavan.dyzx.view.student.expert.GridItemDecoration;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 专家会诊筛选弹窗
 */
public class ExpertConsultTagDialog extends DialogFragment {
    /**
     * Receives the five selections when confirm runs; it is null with the no-argument constructor,
     * in which case confirm only dismisses.
     */
    private OnSelectDataListener listener;
    /**
     * Built anew in each onCreateView; initData, loadDates, reset and toggleDateFilter all reach
     * into its public child views, so they can only run once the view exists.
     */
    private ConsultSelectDialogView dialogView;

    private ExpertSelectDate1Adapter dateAdapter;//时间适配器
    /**
     * Date chips filled by loadDates; each item's id is its position in the server response as a
     * string, and that id is how selectedDates entries are matched against freshly loaded items.
     */
    private List<DateLabelListBean.DataBean> dateList;
    /**
     * Dates chosen so far, possibly the caller's own list from setSelection; the date click
     * handler, reset and toggleDateFilter change it in place rather than replacing it, so the
     * caller's list sees those edits.
     */
    private List<DateLabelListBean.DataBean> selectedDates = null;

    /**
     * Replaced by the server list in loadAges, with a synthetic 全部 entry of empty id at index 0
     * that reset and refreshAgeSelection use as the default.
     */
    private List<LabelListBean.DataBean> ageList;//年齡标签
    private SelectTagAdapter ageAdapter;

    /**
     * Replaced in loadTags by the tags under the selected age, with a synthetic 全部 entry at index
     * 0 whose labelLevel "-1" lets the tag click handler find it.
     */
    private List<LabelListBean.DataBean> tagList;//属性标签
    private SelectTagAdapter tagAdapter;
    /**
     * Created in onCreate; loadAges and loadTags re-create it from the activity if it is null.
     */
    private ExpertDothyPresenter presenter;
    /**
     * Three fixed entries built in initData; typeList below is built the same way.
     */
    private List<LabelListBean.DataBean> payList;//付费标签
    private SelectTagAdapter payAdapter;


    private List<LabelListBean.DataBean> typeList;//类型标签
    private SelectTagAdapter typeAdapter;
    /**
     * Single selections for age, type and pay; null means none yet, and initData or
     * refreshAgeSelection then picks the first entry of the list.
     */
    private LabelListBean.DataBean selectedAge = null;
    /**
     * Up to three chosen tags, or just the 全部 entry; it may be the caller's list and is mostly
     * cleared in place, but refreshTagSelection swaps in a new list when it is null or empty.
     */
    private List<LabelListBean.DataBean> selectedTags = null;
    private LabelListBean.DataBean selectedType = null;
    private LabelListBean.DataBean selectedPay = null;

    //传入已选条件，覆盖默认的null
    public void setSelection(List<DateLabelListBean.DataBean> selectedDates, LabelListBean.DataBean ageLable, List<LabelListBean.DataBean> tagLable, LabelListBean.DataBean selectedType, LabelListBean.DataBean togglePal) {
        // Must be called before initData runs: initData reads selectedType and selectedPay while
        // building the fixed lists, and loadDates and refreshTagSelection read the list arguments.
        // The lists are kept by reference, not copied.
        this.selectedDates = selectedDates;
        this.selectedAge = ageLable;
        this.selectedTags = tagLable;
        this.selectedType = selectedType;
        this.selectedPay = togglePal;
    }

    /**
     * Receives the values in the same order that setSelection takes them.
     */
    public interface OnSelectDataListener {
        void onSelectData(List<DateLabelListBean.DataBean> selectedDate, LabelListBean.DataBean selectedAge, List<LabelListBean.DataBean> tagLable, LabelListBean.DataBean selectedType, LabelListBean.DataBean togglePal);
    }

    /**
     * Delegates with a null listener; the lists are created in the constructor so they exist
     * before any callback touches them.
     */
    public ExpertConsultTagDialog() {
        this(null);
    }

    public ExpertConsultTagDialog(OnSelectDataListener l) {
        listener = l;
        ageList = new ArrayList<>();
        tagList = new ArrayList<>();
        dateList = new ArrayList<>();
        typeList = new ArrayList<>();
        payList = new ArrayList<>();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_expert_dialog_style);
        // The presenter is bound to the fragment's context here; the load methods re-create it if
        // it is null.
        presenter = new ExpertDothyPresenter(getContext());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = new ConsultSelectDialogView(getActivity());
        // initData and loadDates append to these three lists, so they are emptied for each new
        // view to avoid duplicate chips; ageList and tagList need no clearing because their loads
        // replace them.
        dateList.clear();
        typeList.clear();
        payList.clear();
        // initData goes through AndroidUtilities.post rather than running inline; until it runs
        // the adapters are null, and reset and the click handlers depend on them.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                initData();
            }
        });
        return dialogView;
    }


    private void confirm(View view) {
        if (listener != null) {
            // Passes the selection fields as they stand, which can include null lists if nothing
            // was ever chosen or loaded.
            listener.onSelectData(selectedDates, selectedAge, selectedTags, selectedType, selectedPay);
        }
        dismiss();
    }

    /**
     * Sets each group back to its first entry (不限 for type and pay, the 全部 item for age and tags)
     * and clears the dates. All five adapters are notified, so this needs initData to have run
     * first.
     */
    private void reset(View view) {
        if (selectedDates!=null){
            selectedDates.clear();
        }
        for (int i = 0; i < dateList.size(); i++) {
            dateList.get(i).setSelect(false);
        }

        for (int i = 0; i < typeList.size(); i++) {
            if (i == 0) {
                selectedType = typeList.get(0);
                typeList.get(i).setSelect(true);
            } else {
                typeList.get(i).setSelect(false);
            }
        }
        for (int i = 0; i < ageList.size(); i++) {
            if (i == 0) {
                selectedAge = ageList.get(0);
                ageList.get(i).setSelect(true);
            } else {
                ageList.get(i).setSelect(false);
            }
        }

        // The 全部 tag at index 0 is shown as selected while selectedTags is left empty rather than
        // holding it.
        for (int i = 0; i < tagList.size(); i++) {
            if (i == 0) {
                if (selectedTags != null) {
                    selectedTags.clear();
                }
                tagList.get(i).setSelect(true);
            } else {
                tagList.get(i).setSelect(false);
            }
        }

        for (int i = 0; i < payList.size(); i++) {
            if (i == 0) {
                selectedPay = payList.get(0);
                payList.get(i).setSelect(true);
            } else {
                payList.get(i).setSelect(false);
            }
        }
        ageAdapter.notifyDataSetChanged();
        tagAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
        payAdapter.notifyDataSetChanged();
        dateAdapter.notifyDataSetChanged();
        // Restores the title's red style, which toggleDateFilter reads back as "no date filter".
        dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_tag_bg_50);
        dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
    }

    /**
     * Closes without calling the listener, so choices made since opening are not reported.
     */
    private void close(View view) {
        dismiss();
    }

    //初始加載 标签数据
    private void initData() {
        // A preselected type is matched by label name, so selectedType keeps pointing at the
        // caller's object rather than the new item; with no preselection, the first option 不限
        // becomes both marked and selected.
        String[] contentvTypesArray = {"不限", "电话咨询", "直播连麦"};
        for (int i = 0; i < 3; i++) {
            LabelListBean.DataBean item = new LabelListBean.DataBean();
            item.setLabelName(contentvTypesArray[i]);
            if (selectedType != null) {
                if (TextUtils.equals(selectedType.getLabelName(), item.getLabelName())) {
                    item.setSelect(true);
                }
            } else {
                if (i == 0) {
                    item.setSelect(true);
                    selectedType = item;
                }
            }
            typeList.add(item);
        }

        //付费标签数据
        String[] contentTypesArray = {"不限", "免费", "付费"};
        // Same scheme as the type group: match a preselection by label name, else default to index
        // 0.
        for (int i = 0; i < 3; i++) {
            LabelListBean.DataBean item = new LabelListBean.DataBean();
            item.setLabelName(contentTypesArray[i]);
            if (selectedPay != null) {
                if (TextUtils.equals(selectedPay.getLabelName(), item.getLabelName())) {
                    item.setSelect(true);
                }
            } else {
                if (i == 0) {
                    item.setSelect(true);
                    selectedPay = item;
                }
            }
            payList.add(item);
        }

        // The adapter wraps dateList itself, so items that loadDates appends show up once
        // loadDates attaches the adapter to the recycler.
        dateAdapter = new ExpertSelectDate1Adapter(getContext(), dateList, 1);

        // Five-column grid with 10dp gaps added by GridItemDecoration.
        GridLayoutManager gridLayoutManager3 = new GridLayoutManager(getContext(), 5);
        GridItemDecoration decoration = new GridItemDecoration(ScreenUtils2.dp2px(getContext(), 10f), 5);
        dialogView.dateRecycler.addItemDecoration(decoration);
        dialogView.dateRecycler.setLayoutManager(gridLayoutManager3);


        dateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                DateLabelListBean.DataBean item = (DateLabelListBean.DataBean) adapter.getData().get(position);
                // Only items with num above zero react; loadDates sets num to 1 for every item it
                // builds.
                if (item.getNum() > 0) {
                    // Toggle off: the tapped id is looked up in selectedDates and, if present,
                    // removed by refilling the same list object from a copy, which keeps a shared
                    // reference valid. Example: selected ids ["0","2"], tap id "2" → temp drops
                    // index 1 → selectedDates becomes ["0"].
                    boolean isFind = false;
                    List<DateLabelListBean.DataBean> temp = new ArrayList<>();
                    if (selectedDates != null && selectedDates.size() > 0) {
                        temp.addAll(selectedDates);
                        for (int i = 0; i < selectedDates.size(); i++) {
                            if (TextUtils.equals(selectedDates.get(i).getId(), item.getId())) {
                                temp.remove(i);
                                dateList.get(position).setSelect(false);
                                isFind = true;
                                break;
                            }
                        }
                        if (isFind) {
                            selectedDates.clear();
                            selectedDates.addAll(temp);
                        }
                    }
                    // Created lazily when no date list was passed in.
                    if (selectedDates == null) {
                        selectedDates = new ArrayList<>();
                    }
                    // Toggle on: a date is added only if it has a live or a phone answer id.
                    if (!isFind) {
                        if (!item.getLiveAnswerId().equals("") || !item.getPhoneAnswerId().equals("")) {
                            dateList.get(position).setSelect(true);
                            selectedDates.add(dateList.get(position));
                        }
                    }
                    // The title style mirrors the selection: grey when any date is chosen, red
                    // when none, and toggleDateFilter reads this colour back as state.
                    if (selectedDates != null && selectedDates.size() > 0) {
                        dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                        dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_50);
                    } else {
                        dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_tag_bg_50);
                        dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                    }
                    dateAdapter.notifyDataSetChanged();
                }
            }
        });
        // Both loads run asynchronously and start before the age and tag adapters below are
        // assigned; refreshAgeSelection does nothing while ageAdapter is null.
        loadAges();
        loadDates();
        //添加年齡标签
        ageAdapter = new SelectTagAdapter(getContext(), ageList);
        dialogView.mAgeView.setAdapter(ageAdapter);
        dialogView.mAgeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Taps that ActivityStack.isRapidClick flags are ignored.
                if (ActivityStack.isRapidClick()) return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Single selection: every age is unmarked and then only the tapped one is
                        // marked.
                        for (int i = 0; i < ageList.size(); i++) {
                            ageList.get(i).setSelect(false);
                        }
                        ageList.get(position).setSelect(true);
                        ageAdapter.setTags(ageList);

                        //判断年齡标签是否改变-is select
                        if (selectedAge == null || (selectedAge != null && !TextUtils.equals(selectedAge.getId(), ageList.get(position).getId()))) {
                            //如果年齡被選擇了-拉取全部類型
                            if (selectedTags != null) {
                                // Tags belong to an age, so switching age drops the chosen tags in
                                // place; after the reload, refreshTagSelection fills the empty
                                // list with 全部.
                                selectedTags.clear();
                            }
                        }

                        // The tags are reloaded for the tapped age even when the age is unchanged,
                        // with the loading indicator shown.
                        selectedAge = ageList.get(position);
                        loadTags(true);
                    }
                });
            }
        });
        //添加属性标签
        tagAdapter = new SelectTagAdapter(getContext(), tagList);
        dialogView.mTagView.setAdapter(tagAdapter);
        dialogView.mTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick()) return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        //判断是不是全部
                        if (selectedTags != null && selectedTags.size() > 0 && !TextUtils.isEmpty(selectedTags.get(0).getId()) && position == 0) {
                            // Tapping 全部 at position 0 while real tags are chosen replaces the
                            // whole choice with 全部 alone. Real tags are detected by the first
                            // selected entry having a non-empty id.
                            selectedTags.clear();
                            if (tagList != null && tagList.size() > 0) {
                                for (int i = 0; i < tagList.size(); i++) {
                                    tagList.get(i).setSelect(false);
                                }
                                //判断是全部
                                tagList.get(0).setSelect(true);
                                selectedTags.add(tagList.get(0));
                                tagAdapter.notifyDataSetChanged();
                            }
                            return;
                        }


                        // Otherwise the tap toggles this tag; select holds its new state.
                        LabelListBean.DataBean item = (LabelListBean.DataBean) tagAdapter.getItem(position);
                        boolean select = !item.isSelect();

                        if (selectedTags == null) {
                            selectedTags = new ArrayList<>();
                        }
                        if (selectedTags.size() > 0) {
                            // index locates the tapped tag in the selection by id, and allIndex
                            // locates the 全部 entry by its labelLevel "-1".
                            int index = -1;
                            int allIndex = -1;
                            for (int i = 0; i < selectedTags.size(); i++) {
                                if (TextUtils.equals(item.getId(), selectedTags.get(i).getId())) {
                                    index = i;
                                }
                                if (TextUtils.equals("-1", selectedTags.get(i).getLabelLevel())) {
                                    allIndex = i;
                                }
                            }
                            // Picking a real tag removes 全部 from the selection and unmarks it, so
                            // 全部 is not kept alongside a specific tag.
                            if (allIndex > -1 && position > 0) {
                                if (selectedTags.size() > 0) {
                                    selectedTags.remove(allIndex);
                                    ((LabelListBean.DataBean) tagAdapter.getItem(0)).setSelect(false);
                                }
                            }
                            // Deselecting a tag removes it from the selection.
                            if (index > -1 && !select) {
                                if (selectedTags.size() > 0) {
                                    selectedTags.remove(index);
                                }
                            }
                        }
                        // Limit of three: a new pick is refused once three entries are held.
                        // Example: three tags chosen and a fourth tapped → size 3 > 2 → toast, and
                        // nothing changes.
                        if (!item.isSelect() && selectedTags.size() > 2) {
                            ToastHelper.show("最多选择三个");
                            return;
                        }
                        // The new state is applied only after the limit check passes.
                        item.setSelect(select);
                        tagAdapter.notifyDataSetChanged();
                        if (select) {
                            selectedTags.add(item);
                        }
                    }
                });
            }
        });
        //类型标签
        typeAdapter = new SelectTagAdapter(getContext(), typeList);
        dialogView.mTypeView.setAdapter(typeAdapter);
        dialogView.mTypeView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick()) return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Single selection, as with ages, but nothing is reloaded.
                        for (int i = 0; i < typeList.size(); i++) {
                            typeList.get(i).setSelect(false);
                        }
                        typeList.get(position).setSelect(true);
                        typeAdapter.setTags(typeList);
                        selectedType = typeList.get(position);
                    }
                });
            }
        });

        //付费标签
        payAdapter = new SelectTagAdapter(getContext(), payList);
        dialogView.mPayView.setAdapter(payAdapter);
        dialogView.mPayView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                if (ActivityStack.isRapidClick()) return;
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Single selection, as with types.
                        for (int i = 0; i < payList.size(); i++) {
                            payList.get(i).setSelect(false);
                        }
                        payList.get(position).setSelect(true);
                        payAdapter.setTags(payList);
                        selectedPay = payList.get(position);
                    }
                });
            }
        });
        dialogView.mTVConfirm.setOnClickListener(view -> {
            confirm(view);
        });
        // The cancel button resets the filters rather than closing the dialog; the back view below
        // closes without reporting.
        dialogView.mTVCancel.setOnClickListener(view -> {
            reset(view);
        });

        dialogView.dateTitleText.setOnClickListener(view -> {
            toggleDateFilter(view);
        });
        dialogView.TVback.setOnClickListener(view -> {
            close(view);
        });
    }


    //拉取年齡標簽數據
    private void loadAges() {
        // The loading indicator stays up until either callback runs; labelLevel 1 is sent for this
        // request.
        LoadingUtils.show(getActivity());
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("labelLevel", 1);
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getActivity());
        }
        presenter.getKnowledgeGrapByAge(jsonObject, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.dismiss();
                if (bean != null) {
                    if (bean.getData() != null) {
                        if (bean.getCode() == 0 && bean.getData().getBaseKnowledgeGraphs() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                            // On a code-0, non-empty response the response list replaces ageList,
                            // and a selected 全部 entry with an empty id is put first;
                            // refreshAgeSelection then applies any preselected age.
                            ageList = bean.getData().getBaseKnowledgeGraphs();
                            LabelListBean.DataBean item = new LabelListBean.DataBean();
                            item.setId("");
                            item.setSelect(true);
                            item.setLabelLevel("");
                            item.setLabelName("全部");
                            item.setLabelType("");
                            ageList.add(0, item);
                            refreshAgeSelection();
                        }
                    }
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.dismiss();
                // On error the indicator is dismissed and the server message is shown; ageList
                // stays as it was.
                ToastHelper.show(msg);
            }
        });
    }

    //拉取属性標簽數據
    private void loadTags(boolean showLoding) {
        // Tags hang off an age, so nothing loads until selectedAge is set; when 全部 is the age,
        // parentIds receives its empty id.
        if (selectedAge == null) return;//判斷標簽年齡是否為空
        if (showLoding) {
            LoadingUtils.show(getActivity());
        }
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("labelLevel", 5);
        jsonObject.put("parentIds", selectedAge.getId());
        if (presenter == null) {
            presenter = new ExpertDothyPresenter(getActivity());
        }
        presenter.getExpertIssueLabelList(jsonObject, new IExpertIessueView() {
            @Override
            public void getExpertIessueList(AgeLabelListBean bean) {
                LoadingUtils.dismiss();
                if (bean != null) {
                    if (bean.getData() != null) {
                        if (bean.getCode() == 0 && bean.getData().getBaseKnowledgeGraphs() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                            // As with ages, the response list replaces tagList. The 全部 entry is
                            // marked only when no tags are chosen, and its labelLevel "-1" is what
                            // the tag click handler looks for.
                            tagList = bean.getData().getBaseKnowledgeGraphs();
                            LabelListBean.DataBean item = new LabelListBean.DataBean();
                            item.setId("");
                            if (selectedTags != null && selectedTags.size() > 0) {
                                item.setSelect(false);
                            } else {
                                item.setSelect(true);
                            }
                            item.setLabelLevel("-1");
                            item.setLabelName("全部");
                            item.setLabelType("");
                            tagList.add(0, item);
                            refreshTagSelection();
                        }
                    }
                }
            }

            @Override
            public void getExpertIessueListError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
            }
        });
    }

    /**
     * With a preselected age of non-empty id, only the entry with that id stays marked; otherwise
     * the marks from loadAges stand, with 全部 marked. selectedAge then defaults to the first entry,
     * and loadTags(false) follows without a second indicator, so each age refresh is followed by a
     * tag load.
     */
    private void refreshAgeSelection() {
        if (ageList == null) return;
        if (ageAdapter == null) return;
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {

                    if (ageList.size() <= 0) return;
                    for (int i = 0; i < ageList.size(); i++) {
                        if (selectedAge != null && !TextUtils.isEmpty(selectedAge.getId())) {
                            ageList.get(i).setSelect(false);
                            if (TextUtils.equals(selectedAge.getId(), ageList.get(i).getId())) {
                                ageList.get(i).setSelect(true);
                            }
                        }
                    }
                    ageAdapter.setTags(ageList);
                    if (selectedAge == null) {
                        selectedAge = ageList.get(0);
                    }
                    loadTags(false);
                }catch (Exception e){
                    e.getSuppressed();
                }

            }
        });
    }

    /**
     * Marks each loaded tag whose id matches a chosen tag and leaves other marks as the response
     * set them. With nothing chosen, selectedTags becomes a fresh list holding 全部, which no longer
     * shares the caller's list.
     */
    private void refreshTagSelection() {
        if (tagList == null) return;
        if (ageAdapter == null) return;
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (tagList.size() <= 0) return;
                    for (int i = 0; i < tagList.size(); i++) {
                        if (selectedTags != null && selectedTags.size() > 0) {
                            for (int j = 0; j < selectedTags.size(); j++) {
                                if (TextUtils.equals(selectedTags.get(j).getId(),
                                        tagList.get(i).getId())) {
                                    tagList.get(i).setSelect(true);
                                    break;
                                }
                            }
                        }
                    }
                    tagAdapter.setTags(tagList);
                    if (selectedTags == null || selectedTags.size() <= 0) {
                        selectedTags = new ArrayList<>();
                        selectedTags.add(tagList.get(0));
                    }
                } catch (Exception e) {
                    e.getSuppressed();
                }
            }
        });
    }


    private void loadDates() {
        // Sends an empty parameter map through an encrypted GET to unscheduledDateListUrl;
        // failures are only logged, which leaves the date grid without an adapter.
        HashMap<String, Object> params = new HashMap<>();
        ApiRequest request = ApiRequest.newInstance(getActivity());
        request.setUrl(ApiUrls.unscheduledDateListUrl);
        request.getEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                Logger2.error("home", code + "-----" + msg);
            }

            @Override
            public void onSuccess(String json) {

                // Parsing runs in a Runnable posted through a new Handler and then
                // AndroidUtilities.post; a no-argument Handler binds to the Looper of the thread
                // that creates it.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        AndroidUtilities.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    ExpertDialogBean bean = new Gson().fromJson(json, ExpertDialogBean.class);
                                    // Only a code-0, non-empty payload produces chips.
                                    if (null != bean && bean.getCode() == 0 && null != bean.getData() && bean.getData().size() != 0) {
                                        for (int i = 0; i < bean.getData().size(); i++) {
                                            DateLabelListBean.DataBean item = new DateLabelListBean.DataBean();
                                            // Each date string is parsed with the pattern
                                            // yyyy-MM-dd into epoch millis, and the short weekday
                                            // label is derived from that.
                                            long millis = DateUtils2.parseToMillis(bean.getData().get(i).getDate(), "yyyy-MM-dd");
                                            String weekdayShort = DateUtils2.getWeekdayShort(millis);
                                            item.setDate(millis);
                                            item.setWeek(weekdayShort);
                                            // num 1 makes every loaded date clickable in the date
                                            // click handler.
                                            item.setNum(1);
                                            item.setSubscribeFlag(bean.getData().get(i).getSubscribeFlag());
                                            item.setMsg(bean.getData().get(i).getMsg());
                                            // The id is the entry's position, e.g. the third entry
                                            // gets "2", so preselected dates are matched by their
                                            // position in the response.
                                            item.setId(String.valueOf(i));
                                            item.setPhoneAnswerId(bean.getData().get(i).getPhoneAnswerId());
                                            item.setLiveAnswerId(bean.getData().get(i).getLiveAnswerId());
                                            if (selectedDates != null && selectedDates.size() > 0) {
                                                for (int j = 0; j < selectedDates.size(); j++) {
                                                    if (TextUtils.equals(selectedDates.get(j).getId(), item.getId())){
                                                        item.setSelect(true);
                                                    }
                                                }
                                                // A preselection shows the title in its grey,
                                                // filter-active style.
                                                dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                                                dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_50);
                                            }
                                            dateList.add(item);
                                        }
                                        // The adapter is attached only after dateList has been
                                        // filled.
                                        dialogView.dateRecycler.setAdapter(dateAdapter);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                });
            }
        });
    }

                // 选择、取消日期
    private void toggleDateFilter(View v) {
        // State is read from the title's text colour: "ff666666" is what Integer.toHexString gives
        // for opaque 0xFF666666, so the check holds only if color_666666 resolves to exactly that
        // value.
        boolean isSel = hasTextColor(dialogView.dateTitleText, "ff666666");
        if (isSel) {
            //取消选择
            dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_tag_bg_50);
            dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            //清空已选日期
            for (int i = 0; i < dateList.size(); i++) {
                dateList.get(i).setSelect(false);
            }
            dateAdapter.notifyDataSetChanged();
            // Cleared in place so any list shared with the caller is emptied too.
            if (selectedDates != null) {
                selectedDates.clear();
            }
        } else {
            //选择
            dialogView.dateTitleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
            dialogView.dateTitleText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_50);
        }

    }

    public boolean hasTextColor(TextView textView, String color) {
        // Integer.toHexString gives lowercase ARGB without leading zeros, e.g. 0xFF666666 →
        // "ff666666", so the color argument must be written in that form.
        String colorCode = Integer.toHexString(textView.getCurrentTextColor());
        return color.equals(colorCode);
    }




    @Override
    public void onStart() {
        super.onStart();
        // Window settings are applied after super.onStart, once the dialog has been created.
        Dialog dialog = getDialog();

        if (dialog != null) {
            // 90% of the screen width, e.g. 1080 px → 972 px, at full height and anchored to the
            // right edge.
            int width = (int) (ScreenUtils2.getScreenWidth(getContext()) * 0.9f); // 设置弹窗宽度
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
            // 靠右显示
            dialog.getWindow().setGravity(Gravity.RIGHT);
            dialog.getWindow().setWindowAnimations(R.style.window_expert_anim);
            // Back and touches outside the panel both close it without calling the listener.
            dialog.setCancelable(true); // 添加取消
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
