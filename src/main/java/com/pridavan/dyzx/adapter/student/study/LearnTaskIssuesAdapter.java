/*
 * Binds a list of selectable answer options into LearnTaskIssuesListItemView rows, giving selected
 * rows their own icon, background and title colour. The option whose content is "其他" gets a text
 * box, which is shown only while that option is selected. Text typed there is copied into the
 * public otherInput field, where the owning activity can read it. When editMode is "1", that box
 * is disabled and pre-filled with the option's stored answer, so a saved response is shown instead
 * of being edited.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnTaskIssuesActivity;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesBean;
import com.pridavan.dyzx.view.student.mine.LearnTaskIssuesListItemView;

import www.yishanxiang.R;

public class LearnTaskIssuesAdapter extends BaseQuickAdapter<LearnTaskIssuesBean.DataBean.OptionListBean, BaseViewHolder> {
    private LearnTaskIssuesActivity activity;
    /**
     * Compared against "1" on each bind; only "1" takes the read-only branch, and null or any
     * other value skips it.
     */
    public String editMode;
    /**
     * Latest text of the "其他" box; it stays null until that box has been edited.
     */
    public String otherInput;

    public LearnTaskIssuesAdapter(LearnTaskIssuesActivity activity, String editMode) {
        // Layout id 0 is passed because createBaseViewHolder below builds the row view in code
        // instead of inflating a layout.
        super(0);
        this.activity = activity;
        this.editMode = editMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnTaskIssuesBean.DataBean.OptionListBean item) {
        if (item == null)
            return;

        LearnTaskIssuesListItemView itemView = (LearnTaskIssuesListItemView) helper.itemView;
        itemView.courseTitleTv.setText(item.getContent());
        // getContent() must be non-null here, since equals is called on it directly.
        if ("1".equals(editMode) && item.getContent().equals("其他")) {
            itemView.editText.setEnabled(false);
            itemView.editText.setText(item.getOtherAnswer());
        }
        // The box depends on both conditions, so a "其他" row whose isSelected is not "1" hides it
        // on the next bind.
        if (item.getContent().equals("其他") && "1".equals(item.getIsSelected())) {
            itemView.editText.setVisibility(View.VISIBLE);
            itemView.editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Reads the whole current text from the EditText, so otherInput always holds
                    // the full answer and never a single edit.
                    otherInput = itemView.editText.getText().toString();
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            itemView.editText.setVisibility(View.GONE);
        }
        // Only "1" counts as selected; null or any other value gets the unselected styling.
        if ("1".equals(item.getIsSelected())) {
            itemView.selectedIv.setImageResource(R.mipmap.learn_exclcm_selected);
            itemView.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6effe4f_10);
            itemView.courseTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        } else {
            itemView.selectedIv.setImageResource(R.mipmap.learn_exclcm_not_selected);
            itemView.mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6efshape_10);
            itemView.courseTitleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The cast in convert relies on every row being this view type.
        return super.createBaseViewHolder(new LearnTaskIssuesListItemView(getContext()));
    }
}
