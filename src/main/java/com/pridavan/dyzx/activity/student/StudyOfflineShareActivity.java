/*
 * Shows a comment form for an offline class, with selectable tags and a free-text box. initData
 * turns the top bar's right text into a red send button and fills the tag grid with ten locally
 * built entries. Those entries have ids "0" to "9" and share one name. Tag taps toggle selection
 * with a cap of three, and the text box is limited to 800 characters. Send checks the text, joins
 * the selected tag ids, posts StudyOfflineShareEvent and closes the page.
 */
package com.pridavan.dyzx.activity.student;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.TagBean;
import com.pridavan.dyzx.event.student.StudyOfflineShareEvent;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.StudyOfflineShareView;
import com.pridavan.dyzx.view.tag.EvaluateAdapter;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/sofflineshare")
public class StudyOfflineShareActivity extends BaseActivity {

    private StudyOfflineShareView shareView;
    /**
     * Backs the adapter directly: the click handler flips isSelect on these same objects and then
     * calls notifyDataSetChanged to redraw the grid.
     */
    private List<TagBean.DataBean> tagList = new ArrayList<>();
    private EvaluateAdapter tagAdapter;

    /**
     * Mirrors how many entries in tagList have isSelect set. Both click branches change the flag
     * and this count together, so the cap check stays accurate.
     */
    private int selectedTagCount = 0;

    @Override
    public View getLayoutView() {
        shareView = new StudyOfflineShareView(mInstance);
        return shareView;
    }

    @Override
    public void initData() {
        setPageTitle(R.string.study_famous_class_comment);
        baseView.topView.rightText.setText(getString(R.string.study_answer_send));
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
        baseView.topView.rightText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));

        getData();
    }

    private void getData() {
        // Builds placeholder tags locally without any request. Each id is its loop index turned
        // into a string.
        for (int i = 0; i < 10; i++) {
            TagBean.DataBean s = new TagBean.DataBean();
            s.setId(i + "");
            s.setName("课程值");
            tagList.add(s);
        }

        tagAdapter = new EvaluateAdapter(mInstance, tagList);
        shareView.flowTagView.setAdapter(tagAdapter);
    }

    @Override
    public void initListeners() {
        shareView.flowTagView.setItemClickListener(new FlowTagView.TagItemClickListener() {
            @Override
            public void itemClick(int i) {
                // Deselecting always succeeds, while selecting is refused once three tags are
                // chosen. With ids 1, 4 and 7 selected, tapping 2 shows the tip and changes
                // nothing. Tapping 4 unselects it and drops the count to 2.
                if (tagList.get(i).isSelect()) {
                    selectedTagCount--;
                    tagList.get(i).setSelect(false);
                    tagAdapter.notifyDataSetChanged();
                } else {
                    if (selectedTagCount == 3) {
                        String string = getString(R.string.study_famous_class_comment_tag_tip);
                        ToastHelper.showTipToast(string);
                    } else {
                        selectedTagCount++;
                        tagList.get(i).setSelect(true);
                        tagAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        shareView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.toString().length();
                // Same cap pattern as a length limit, here at 800. The watcher run that setText
                // triggers sees exactly 800 and only updates the counter. setSelection moves the
                // cursor back to the end of the kept text.
                if (length > 800) {
                    String string = s.toString().substring(0, 800);
                    shareView.editText.setText(string);
                    shareView.countText.setText("800/800");
                    shareView.editText.setSelection(800);
                } else {
                    shareView.countText.setText(length + "/800");
                }
            }
        });
        baseView.topView.rightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                submitShare();
            }
        });
    }

    private void submitShare() {
        String content = shareView.editText.getText().toString();
        // Whitespace-only input counts as empty and blocks sending with a tip.
        String content1 = TextHelper.trimWhitespace(content);
        if (TextUtils.isEmpty(content1)) {
            ToastHelper.showTipToast(getString(R.string.study_famous_class_comment_input_tip));
            return;
        }

        String selectedTags = "";
        // An empty list, or one with nothing selected, leaves selectedTags as "".
        if (tagList.size() > 0) {
            for (TagBean.DataBean s : tagList) {
                if (s.isSelect()) {
                    selectedTags = selectedTags + s.getId() + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(selectedTags)) {
            // Removes the trailing comma the loop leaves behind: selecting ids 1 and 4 builds
            // "1,4," which becomes "1,4".
            selectedTags = selectedTags.substring(0, selectedTags.length() - 1);
        }
        EventBus.getDefault().post(new StudyOfflineShareEvent(0, "", ""));
        finish();
    }

    @Override
    public void initView() {

    }

    @Override
    public void refresh() {

    }
}
