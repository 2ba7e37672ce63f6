/*
 * A screen for writing and posting a question made of a title, a body, an age group and up to
 * three tags. initData creates the tag adapter over the shared labels list and loads age groups
 * through getData. Picking an age group reloads labels through loadLabelsByParent, and
 * updateCustomLabelState keeps an unnamed "-1" placeholder at the end that opens the tag input
 * dialog. Submitting runs validateAndSubmit, then confirmSubmit, then postQuestion. Title and body
 * are kept as a JSON draft under the "question" cache key: restoreDraft reads it, and back
 * navigation writes it.
 */
package com.pridavan.dyzx.activity.student.wisdowcity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.QuestionBean;
import com.pridavan.dyzx.bean.student.home.AgeLabelListBean;
import com.pridavan.dyzx.bean.student.home.LabelListBean;
import com.pridavan.dyzx.bean.student.wisdom.CustomLabelBean;
import com.pridavan.dyzx.dialog.QuestionAskTagDialog;
import com.pridavan.dyzx.event.student.QuestionAskEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IDeleteCustomTagView;
import com.pridavan.dyzx.interfaces.wisdomcity.IGetKnowledgeGrapByAgeView;
import com.pridavan.dyzx.interfaces.wisdomcity.IIWantToAskQuestionsView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.QuestionAskView;
import com.pridavan.dyzx.view.tag.EvaluateAdapter;
import com.pridavan.dyzx.view.tag.FlowTagView;
import com.pridavan.dyzx.view.tag.QuestionTagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/quesask")
public class QuestionAskActivity extends BaseActivity implements DialogInputStringListener {
    private QuestionAskView contentView;
    private QuestionTagAdapter tagAdapter;
    /**
     * Count of selected entries in labels, kept between 0 and 3 by every select, deselect, add and
     * delete path; it is reset to 0 whenever labels is cleared for a new age group.
     */
    private int selectedCount = 0;//已选中标签数
    /**
     * The same list instance is handed to tagAdapter, so it is changed in place (clear, addAll,
     * add, remove) and never reassigned, followed each time by notifyDataSetChanged.
     */
    private List<LabelListBean.DataBean> labels = new ArrayList<>();//标签集合
    private List<LabelListBean.DataBean> ageLabels = new ArrayList<>();//年龄段集合
    private String questionType;//问题类型
    /**
     * Id of the chosen age group, sent as firstLabelId; it stays "" until an age group is picked.
     */
    private String firstLabelId = "";//选中的一级标签id
    /**
     * Number of labels whose type is "3" or "-1", as counted by updateCustomLabelState and
     * incremented by click; at 20 no placeholder is kept.
     */
    private int customLabelCount = 0;//自定义标签的数量
    private boolean anonymous = false;//是否匿名发布
    private EvaluateAdapter ageAdapter;
    /**
     * Kept as a field so onDestroy can dismiss it if it is still attached.
     */
    private QuestionAskTagDialog inputDialog;
    /**
     * Created lazily by whichever request method runs first, then reused by the others.
     */
    private WisdomCityPresenter presenter;

    @Override
    public void refresh() {

    }

    @Override
    public View getLayoutView() {
        contentView = new QuestionAskView(mInstance);
        return contentView;
    }

    /**
     * The adapter must exist before initListeners attaches its delete callback, and the age groups
     * are fetched right after it is bound.
     */
    @Override
    public void initData() {
        tagAdapter = new QuestionTagAdapter(mInstance, labels);
        contentView.flowTagView.setAdapter(tagAdapter);
        getData();
    }

    @Override
    public void initListeners() {
        // Toggles the anonymous flag and swaps the icon to match; postQuestion turns the flag into
        // "1" or "0".
        contentView.incognitoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (anonymous) {//匿名发布
                    anonymous = false;
                    contentView.incognitoImage.setImageResource(R.mipmap.icon_anonymous_check);
                } else {
                    anonymous = true;
                    contentView.incognitoImage.setImageResource(R.mipmap.icon_anonymous_checked);
                }
            }
        });
        contentView.questionsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                RouteNavigator.navigateSimple(mInstance, "0", "/activity/minequestion", "0");
            }
        });
        // The adapter callback opens a delete confirmation for the item at that position, with
        // fast repeated taps ignored.
        tagAdapter.setListener(new AdapterClickListener() {
            @Override
            public void onAdapterClick(final int position, View view, int i) {
                if (ActivityStack.isFastClick()) {
                    return;
                }
                confirmDeleteLabel(position);
            }
        });
        // The toolbar back arrow follows the same draft-saving flow as the hardware back key in
        // onKeyDown.
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                final QuestionBean draft = buildDraftBean();
                // When both title and body are empty, an empty draft is written, which overwrites
                // any older draft, and the screen closes without asking.
                if (TextUtils.isEmpty(draft.getConntent()) && TextUtils.isEmpty(draft.getTitle())) {
                    //保存空草稿
                    CacheStore.putString("question", new Gson().toJson(draft));
                    finish();
                } else {
                    DialogUtils.showConfirmDialog(mInstance, "提示", "保存此次编辑", getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            // Button 0 discards the edit by storing an empty QuestionBean; any
                            // other button stores the current title and body.
                            if (position == 0) {
                                //不保存，清空草稿
                                QuestionBean bean = new QuestionBean();
                                CacheStore.putString("question", new Gson().toJson(bean));
                            } else {
                                CacheStore.putString("question", new Gson().toJson(draft));
                            }
                            finish();
                        }
                    });
                }
            }
        });
        contentView.flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // The trailing placeholder is the only entry with id "-1" and an empty name, and
                // tapping it opens the custom tag dialog instead of toggling a selection.
                if (TextUtils.equals("-1", labels.get(position).getId()) && TextUtils.isEmpty(labels.get(position).getLabelName())) {
                    inputDialog = new QuestionAskTagDialog();
                    inputDialog.setInputListener(QuestionAskActivity.this);
                    inputDialog.show(getSupportFragmentManager(), "input");
                } else {
                    if (labels.get(position).isSelect()) {//已选中
                        selectedCount--;
                        labels.get(position).setSelect(false);
                        tagAdapter.notifyDataSetChanged();
                    } else {
                        // Selection is capped at three tags. A fourth tap shows a tip and changes
                        // nothing, while deselecting is always allowed.
                        if (selectedCount == 3) {
                            ToastHelper.show(getString(R.string.study_famous_class_comment_tag_tip));
                        } else {
                            selectedCount++;
                            labels.get(position).setSelect(true);
                            tagAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        //年龄段
        contentView.ageTag.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int position) {
                // Age groups are single choice. Tapping the group that is already selected does
                // nothing, and tapping another one clears all flags, selects it and triggers a
                // fresh label load.
                if (!ageLabels.get(position).isSelect()) {
                    for (int i = 0; i < ageLabels.size(); i++) {
                        ageLabels.get(i).setSelect(false);
                    }
                    // Every tag selection belonged to the old label list, which is cleared below,
                    // so the counter restarts at zero.
                    selectedCount = 0;// 重置已选中的数量
                    ageLabels.get(position).setSelect(true);
                    ageAdapter.notifyDataSetChanged();
                    firstLabelId = ageLabels.get(position).getId();
                    // The old tags are removed right away, so they are not shown while the new
                    // ones load.
                    labels.clear();
                    tagAdapter.notifyDataSetChanged();
                    loadLabelsByParent(ageLabels.get(position).getId());
                }
            }
        });
        contentView.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The body is limited to 2000 characters. setText re-enters this watcher with
                // exactly 2000 characters, which takes the else branch, so the recursion stops
                // after one pass. Example: pasting text that brings the length to 2050 cuts it to
                // the first 2000 and puts the cursor at the end.
                int num = s.toString().length();
                if (num > 2000) {
                    ToastHelper.show(getString(R.string.a_maximum_of_two_thousand));
                    String subText = s.toString().substring(0, 2000);
                    contentView.contentEdit.setText(subText);
                    contentView.countText.setText("2000/2000");
                    contentView.contentEdit.setSelection(2000);
                } else {
                    contentView.countText.setText(num + "/2000");
                }
            }
        });
        contentView.titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int num = s.toString().length();
                // The title is limited to 40 characters and handled the same way as the body, but
                // without a counter.
                if (num > 40) {
                    ToastHelper.show(getString(R.string.a_maximum_of_forty));
                    String subText = s.toString().substring(0, 40);
                    contentView.titleEdit.setText(subText);
                    contentView.titleEdit.setSelection(40);
                }
            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                validateAndSubmit();
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle(R.string.question_ask_title);
        // questionType comes from the launching intent and is sent unchanged with the post; it may
        // be null if the extra is absent.
        questionType = getIntent().getStringExtra("questionType");
        baseView.topView.rightText.setText("发布");
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
        // Runs after the views exist, so a saved title and body can be put back into the edit
        // fields.
        restoreDraft();
    }

    /**
     * 校验并提交问题
     */
    private void validateAndSubmit() {
        // Rules checked in order, each stopping at its first failure: trimmed title of at least 2
        // characters, body of at least 10 characters after TextHelper.trimWhitespace, then at
        // least one selected tag.
        if (ActivityStack.isFastClick()) {
            return;
        }
        String title = contentView.titleEdit.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            ToastHelper.show(getString(R.string.question_ask_title_empty_tip));
            return;
        }
        if (title.length() < 2) {
            ToastHelper.show(getString(R.string.question_ask_title_two_tip));
            return;
        }
        String content = TextHelper.trimWhitespace(contentView.contentEdit.getText().toString());
        if (TextUtils.isEmpty(content)) {
            ToastHelper.show(getString(R.string.study_famous_class_comment_input_tip));
            return;
        }
        if (content.length() < 10) {
            ToastHelper.show(getString(R.string.question_ask_content_ten_tip));
            return;
        }
        if (selectedCount == 0) {
            ToastHelper.show(getString(R.string.select_at_least_one_label));
            return;
        }
        String labelIds = "";
        String labelNames = "";
        List<String> customNames = new ArrayList<>();
        // Selected tags are split by id: real ids go to labelIds, and "-1" entries, which exist
        // only locally, go to labelNames. Every named "-1" entry, selected or not, also goes to
        // customNames. The unnamed placeholder is skipped by both name checks.
        if (labels.size() > 0) {
            for (LabelListBean.DataBean labelBean : labels) {
                if (labelBean.isSelect()) {//有选中的标签
                    if (!TextUtils.equals("-1", labelBean.getId())) {
                        labelIds += labelBean.getId() + ",";
                    } else {
                        labelNames += labelBean.getLabelName() + ",";
                    }
                }
                if (TextUtils.equals("-1", labelBean.getId()) && !TextUtils.isEmpty(labelBean.getLabelName())) {
                    customNames.add(labelBean.getLabelName());
                }
            }
        }
        // The trailing comma is removed from each joined string. Example: selected ids 12 and 34
        // build "12,34," and are sent as "12,34"; an empty string is passed on unchanged.
        confirmSubmit(!TextUtils.isEmpty(labelIds) ? labelIds.substring(0, labelIds.length() - 1) : labelIds,
                !TextUtils.isEmpty(labelNames) ? labelNames.substring(0, labelNames.length() - 1) : labelNames, title, content, customNames);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog may still be attached while the activity is destroyed after its state is
        // saved, so dismissAllowingStateLoss is used to close it without a state-loss exception.
        if (inputDialog != null && inputDialog.isAdded()) {
            inputDialog.dismissAllowingStateLoss();
        }
        inputDialog = null;
    }

    @Override
    public void click(String dialogInputText) {
        // With 19 custom tags, the new name is written into the last entry, which is the
        // placeholder, so it becomes the 20th custom tag and no placeholder is left. Either way
        // the new tag is selected only while fewer than three are selected.
        if (customLabelCount == 19) {
            customLabelCount++;
            labels.get(labels.size() - 1).setLabelName(dialogInputText);
            labels.get(labels.size() - 1).setLabelType("-1");
            if (selectedCount < 3) {
                selectedCount++;
                labels.get(labels.size() - 1).setSelect(true);
            }
        } else {
            LabelListBean.DataBean labelBean = new LabelListBean.DataBean();
            labelBean.setId("-1");
            labelBean.setLabelName(dialogInputText);
            labelBean.setLabelType("-1");
            if (selectedCount < 3) {
                selectedCount++;
                labelBean.setSelect(true);
            }
            customLabelCount++;
            // Inserting at size - 1 keeps the placeholder last. Example: [A, B, placeholder]
            // becomes [A, B, new, placeholder].
            labels.add(labels.size() - 1, labelBean);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * 更新自定义标签的状态。
     */
    private void updateCustomLabelState() {
        // Recounts custom tags from scratch after every load or delete. A placeholder created here
        // has no labelType set, so it is never counted.
        customLabelCount = 0;
        if (labels.size() == 0) {
            LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
            dataBean.setId("-1");
            dataBean.setLabelName("");
            dataBean.setSelect(false);
            labels.add(dataBean);
        } else {
            //统计自定义标签数量
            for (int i = 0; i < labels.size(); i++) {
                // Type "3" marks custom tags that came from the server, and "-1" marks tags added
                // locally through the dialog.
                if (TextUtils.equals(labels.get(i).getLabelType(), "3") || TextUtils.equals(labels.get(i).getLabelType(), "-1")) {
                    customLabelCount++;
                }
            }
            if (customLabelCount < 20) {//自定义标签不足20个，需默认添加一个没名字的标签
                // A placeholder is appended only when the last entry has a name, so a placeholder
                // already at the end is not doubled. Example: with 20 custom tags and one deleted,
                // the count is 19, the last entry is named, and a placeholder is added.
                if (!TextUtils.isEmpty(labels.get(labels.size() - 1).getLabelName())) {
                    LabelListBean.DataBean dataBean = new LabelListBean.DataBean();
                    dataBean.setId("-1");
                    dataBean.setLabelName("");
                    dataBean.setSelect(false);
                    labels.add(dataBean);
                }
            }
        }
    }

    /**
     * 删除自定义标签。
     *
     * @param index 标签列表中的位置。
     */
    private void deleteCustomLabel(final int index) {
        // Deletes a server-side custom tag by its id and changes the local list only after the
        // server answers with code 0.
        LoadingUtils.show(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", labels.get(index).getId());
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.deleteCustomTag(hashMap, new IDeleteCustomTagView() {
            @Override
            public void deleteCustomTag(CustomLabelBean bean) {
                LoadingUtils.dismiss();
                try {
                    // The selection count is lowered before removal so it still matches the list,
                    // then the placeholder rule is applied again.
                    if (bean.getCode() == 0) {
                        if (labels.get(index).isSelect()) {//已选中
                            selectedCount--;
                        }
                        labels.remove(index);
                        updateCustomLabelState();
                        tagAdapter.notifyDataSetChanged();
                    } else {
                        ToastHelper.show(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void deleteCustomTagError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
            }
        });
    }

    /**
     * 确认删除标签。
     *
     * @param index 标签列表中的索引。
     */
    private void confirmDeleteLabel(final int index) {
        DialogUtils.showAlertDialog(mInstance, "", getString(R.string.delete_tip), "", "", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                // Button 1 confirms the deletion. Type "3" tags need a server call, while every
                // other tag is removed locally at once with the same count and placeholder
                // handling.
                if (position == 1) {
                    if (TextUtils.equals("3", labels.get(index).getLabelType())) {
                        deleteCustomLabel(index);
                    } else {
                        if (labels.get(index).isSelect()) {//已选中
                            selectedCount--;
                        }
                        labels.remove(index);
                        updateCustomLabelState();
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * 根据父标签IDs加载标签列表。
     *
     * @param parentIds 父标签id
     */
    private void loadLabelsByParent(String parentIds) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Level 5 labels filtered by the chosen age group id make up the selectable tag set.
        hashMap.put("labelLevel", 5);
        hashMap.put("parentIds", parentIds);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getKnowledgeGrapByAge(hashMap, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        // The list is replaced only when at least one label comes back. An empty
                        // result leaves it as the age-group click left it, which is cleared.
                        if (bean.getData() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                            labels.clear();
                            labels.addAll(bean.getData().getBaseKnowledgeGraphs());
                            updateCustomLabelState();
                            tagAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastHelper.show(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
            }
        });
    }

    /**
     * 恢复草稿
     */
    private void restoreDraft() {
        String questionCache = CacheStore.getString("question");
        if (TextUtils.isEmpty(questionCache)) {
            return;
        }
        // The cached JSON is turned back into a QuestionBean, and only non-empty fields are put
        // into the views, so an empty draft leaves the fields blank.
        QuestionBean bean = new Gson().fromJson(questionCache, QuestionBean.class);
        if (!TextUtils.isEmpty(bean.getTitle())) {
            contentView.titleEdit.setText(bean.getTitle());
        }
        if (!TextUtils.isEmpty(bean.getConntent())) {
            contentView.contentEdit.setText(bean.getConntent());
        }
    }

    /**
     * 提交问题。
     *
     * @param labelIds     选中的标签id，逗号分隔。
     * @param labelNames   选中的自定义标签名称，逗号分隔。
     * @param title        问题标题。
     * @param content      发布内容。
     * @param customLabels 自定义标签。
     */
    private void postQuestion(String labelIds, String labelNames, String title, String content, List<String> customLabels) {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        // firstLabelId is the age group id, fiveLabelId holds the comma-joined selected ids,
        // labelName holds the comma-joined selected local names, and labelNames is the list of
        // every named local tag.
        hashMap.put("firstLabelId", firstLabelId);
        hashMap.put("labelNames", customLabels);
        hashMap.put("fiveLabelId", labelIds);
        hashMap.put("labelName", labelNames);
        hashMap.put("questionTitle", title);
        hashMap.put("questionContent", content);
        hashMap.put("questionType", questionType);
        if (anonymous) {//是否匿名发布
            hashMap.put("isAnonymous", "1");
        } else {
            hashMap.put("isAnonymous", "0");
        }
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.iWantToAskQuestions(hashMap, new IIWantToAskQuestionsView() {
            @Override
            public void iWantToAskQuestions(BaseStringBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        //清空草稿
                        CacheStore.putString("question", new Gson().toJson(new QuestionBean()));
                        EventBus.getDefault().post(new QuestionAskEvent());
                        finish();
                        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getId())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", bean.getData().getId());
                            RouteNavigator.navigate(mInstance, "0", "/activity/quesDetail", bundle, "0");
                        }
                    } else {
                        ToastHelper.show(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void iWantToAskQuestionsError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
            }
        });
    }

    /**
     * 确认提交。
     *
     * @param labelIds     选中的标签id，逗号分隔。
     * @param labelNames   选中的自定义标签名称，逗号分隔。
     * @param title        问题标题。
     * @param content      发布内容。
     * @param customLabels 自定义标签。
     */
    private void confirmSubmit(final String labelIds, final String labelNames, final String title, final String content, final List<String> customLabels) {
        DialogUtils.showConfirmDialog(this, "", getString(R.string.are_you_sure_to_submit), "", "", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                // Any button other than 0 confirms. The information-usage report is sent right
                // after the request starts, without waiting for its result.
                if (position != 0) {
                    postQuestion(labelIds, labelNames, title, content, customLabels);
                    HttpUtils.submitInformationUsage(mInstance, "15", "可前往「示例应用>我的>发布>提问」查询我发表的提问及互动消息", "用户自行发表及参于提问互动", "发布提问时");
                }
            }
        });
    }

    /**
     * 加载年龄段标签。
     */
    private void getData() {
        LoadingUtils.show(mInstance);
        HashMap<String, Object> hashMap = new HashMap<>();
        // Level 1 labels are the age groups.
        hashMap.put("labelLevel", 1);
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        presenter.getKnowledgeGrapByAge(hashMap, new IGetKnowledgeGrapByAgeView() {
            @Override
            public void getKnowledgeGrapByAge(AgeLabelListBean bean) {
                LoadingUtils.dismiss();
                try {
                    if (bean.getCode() == 0) {
                        if (bean.getData() != null && bean.getData().getBaseKnowledgeGraphs().size() > 0) {
                            // ageAdapter is created only here, so age group taps can only happen
                            // once this response has been shown.
                            ageLabels.addAll(bean.getData().getBaseKnowledgeGraphs());
                            //设置年龄段适配器
                            ageAdapter = new EvaluateAdapter(mInstance, ageLabels);
                            contentView.ageTag.setAdapter(ageAdapter);
                        }
                    } else {
                        ToastHelper.show(bean.getMsg());
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void getKnowledgeGrapByAgeError(int code, String msg) {
                LoadingUtils.dismiss();
                ToastHelper.show(msg);
            }
        });
    }

    public QuestionBean buildDraftBean() {
        QuestionBean draft = new QuestionBean();
        // Title and body are trimmed, and empty values are left unset, so the empty check made by
        // the back handlers sees them as missing.
        String title = contentView.titleEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            draft.setTitle(title);
        }
        String content = contentView.contentEdit.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            draft.setConntent(content);
        }
        return draft;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down action is handled. An empty draft is saved and the default back
        // handling goes on; otherwise the save dialog is shown, false is returned without calling
        // super, and the dialog's buttons finish the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            final QuestionBean draft = buildDraftBean();
            if (TextUtils.isEmpty(draft.getConntent()) && TextUtils.isEmpty(draft.getTitle())) {
                //保存空草稿
                CacheStore.putString("question", new Gson().toJson(draft));
                return super.onKeyDown(keyCode, event);
            }
            DialogUtils.showConfirmDialog(this, "提示", "保存此次编辑", getString(R.string.no_save), getString(R.string.save_circle_edit), new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 0) {
                        //不保存，清空草稿
                        QuestionBean bean = new QuestionBean();
                        CacheStore.putString("question", new Gson().toJson(bean));
                    } else {
                        CacheStore.putString("question", new Gson().toJson(draft));
                    }
                    finish();
                }
            });
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
