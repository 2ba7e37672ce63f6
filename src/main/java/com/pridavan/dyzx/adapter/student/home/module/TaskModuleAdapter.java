/*
 * Binds single-task module items into a row made of an optional tag, a subtitle, a main title and
 * an action label. Visibility is set on both branches of every check, because recycled rows would
 * otherwise keep the visibility from their last binding.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

/**
 * “任务单条”类模块的列表 adapter。
 * 每条数据：[可选标签 + 副标题] + [主标题] + [按钮 文案]
 */
public class TaskModuleAdapter
        extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public TaskModuleAdapter() {
        super(R.layout.module_item_task);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) return;
        TextView tag      = helper.getView(R.id.tv_module_task_tag);
        TextView subtitle = helper.getView(R.id.tv_module_task_subtitle);
        TextView content  = helper.getView(R.id.tv_module_task_content);
        TextView action   = helper.getView(R.id.tv_module_task_action);

        // With no tag text, the subtitle is hidden too, even when it has a value, so a subtitle
        // only shows next to a tag.
        String tagVal = emptyIfNull(item.getTagText());
        if (tagVal.isEmpty()) {
            tag.setVisibility(View.GONE);
            subtitle.setVisibility(View.GONE);
        } else {
            tag.setVisibility(View.VISIBLE);
            tag.setText(tagVal);

            // Inside the tag branch the subtitle shows only when it is non-empty, and its text is
            // set either way.
            String subtitleVal = emptyIfNull(item.getSubTitle());
            subtitle.setVisibility(subtitleVal.isEmpty() ? View.GONE : View.VISIBLE);
            subtitle.setText(subtitleVal);
        }

        String contentVal = emptyIfNull(item.getMainTitle());
        if (contentVal.isEmpty()) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(contentVal);
        }


        String actionVal = emptyIfNull(item.getActionText());
        // An empty or null action text falls back to "去完成"; a non-empty one is shown as given.
        action.setText(actionVal.isEmpty() ? "去完成" : item.getActionText());
    }

    private static String emptyIfNull(String s) {
        return s == null ? "" : s;
    }
}
