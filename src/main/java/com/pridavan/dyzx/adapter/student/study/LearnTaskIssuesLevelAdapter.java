/*
 * Binds answer options for a level question into LearnTaskIssuesLevelListItemView rows, swapping
 * the selection icon by isSelected. An option whose content is "其他" shows a text box only while it
 * is selected, and its text is copied into the public otherInput field for the caller. In editMode
 * "1", the box is disabled and pre-filled with the option's stored answer.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnTaskIssuesLevelActivity;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;
import com.pridavan.dyzx.view.student.mine.LearnTaskIssuesLevelListItemView;

import www.yishanxiang.R;

public class LearnTaskIssuesLevelAdapter extends BaseQuickAdapter<LearnTaskIssuesBean.DataBean.OptionListBean, BaseViewHolder> {
    private LearnTaskIssuesLevelActivity activity;
    /**
     * Holds the full current text of the "其他" box; it stays null until that box is edited.
     */
    public String otherInput;
    public String editMode;

    /**
     * editMode "1" makes the "其他" answer read-only. It is compared on every bind; null counts as
     * editable.
     */
    public LearnTaskIssuesLevelAdapter(LearnTaskIssuesLevelActivity levelActivity, String editMode) {
        // Layout id 0, because createBaseViewHolder builds the row view in code.
        super(0);
        this.activity = levelActivity;
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTaskIssuesBean.DataBean.OptionListBean item) {
        if (item == null)
            return;

        LearnTaskIssuesLevelListItemView itemView = (LearnTaskIssuesLevelListItemView) helper.itemView;
        itemView.courseTitleTv.setText(item.getContent());
        // Pre-fills the saved answer before the visibility check, so a selected "其他" row shows it
        // as read-only text.
        if ("1".equals(editMode) && item.getContent().equals("其他")) {
            itemView.editText.setEnabled(false);
            itemView.editText.setText(item.getOtherAnswer());
        }
        // getContent() must be non-null, since equals is called on it; the box shows only for a
        // selected "其他" row.
        if (item.getContent().equals("其他") && "1".equals(item.getIsSelected())) {
            itemView.editText.setVisibility(View.VISIBLE);
            itemView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the whole text on each change, so otherInput always reflects the
                    // box's full contents.
                    otherInput = itemView.editText.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            itemView.editText.setVisibility(View.GONE);
        }

        // Only the icon reflects selection here, and "1" is the only selected value.
        if ("1".equals(item.getIsSelected())) {
            itemView.selectedIv.setImageResource(R.mipmap.learn_level_selected);
        } else {
            itemView.selectedIv.setImageResource(R.mipmap.learn_level_not_selected);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row is this view type, which the cast in convert depends on.
        return super.createBaseViewHolder(new LearnTaskIssuesLevelListItemView(getContext()));
    }
}
