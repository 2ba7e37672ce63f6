/*
 * Shows search results grouped by content type, one row per group. Each row sets a heading chosen
 * from the group's contentType code, then fills its own nested RecyclerView. It does so through a
 * new SearchResultAdapter built with the current keyword, click listener and row position.
 * setKeyword and setClickListener only store values, so they take effect on rows bound afterwards.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.ActionSearchAllView;

import www.yishanxiang.R;

public class ActionSearchAllAdapter extends BaseQuickAdapter<SearchAllDataBean.ListBean, BaseViewHolder> {

    /**
     * Passed into each nested adapter at bind time; it is not applied to rows that are already
     * bound.
     */
    private String keyword;

    private AdapterClickListener clickListener;

    public ActionSearchAllAdapter() {
        super(0);
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ActionSearchAllView(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, SearchAllDataBean.ListBean listBean) {

        ImageView iv_search_result_icon = holder.getView(R.id.iv_search_result_icon);
        // The icon is hidden on every bind, so recycled rows never show it.
        iv_search_result_icon.setVisibility(View.GONE);

        TextView title = holder.getView(R.id.tv_search_result_title);
        // A null or empty code, or an unmatched one, leaves the title unchanged, so a recycled row
        // can keep the previous group's heading.
        if (!TextUtils.isEmpty(listBean.getContentType())) {
            switch (listBean.getContentType()) {
                case "1":
                    title.setText(getContext().getString(R.string.study_tab_line_class));
                    break;
                case "2":
                    title.setText(getContext().getString(R.string.home_live));
                    break;
                case "3":
                    title.setText(getContext().getString(R.string.home_professional_courses));
                    break;
                case "4":
                    title.setText("问答");
                    break;
                case "5":
                    title.setText(getContext().getString(R.string.study_list_expert_tips));
                    break;
                case "6":
                    title.setText(getContext().getString(R.string.question_circle));
                    break;
                case "7":
                    title.setText(getContext().getString(R.string.book_club_activities));
                    break;
                // Code "12" has its own heading, while codes 8 to 11 and 13 share the single
                // heading 权益.
                case "12":
                    title.setText("研修课");
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                case "13":
                    title.setText("权益");
                    break;
                default:
                    break;
            }

        }
        RecyclerView rv_search_result = holder.getView(R.id.rv_search_result);
        // A new nested adapter is created on every bind and given this row's layout position, so
        // nested clicks can be tied back to their group.
        SearchResultAdapter resultAdapter = new SearchResultAdapter(keyword, clickListener,
                holder.getLayoutPosition());
        resultAdapter.setNewInstance(listBean.getList());
        resultAdapter.updateClickInfo(clickListener, holder.getLayoutPosition());
        rv_search_result.setAdapter(resultAdapter);
        // The divider is added only when the nested list has none, because recycled rows would
        // otherwise collect one more decoration on each bind.
        if (rv_search_result.getItemDecorationCount() <= 0) {
            ItemDecoration isDecoration = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_e4e8ea_bg);
            isDecoration.setDrawBorderTopAndBottom(false);
            isDecoration.setDrawBorderBottom(false);
            rv_search_result.addItemDecoration(isDecoration);
        }
    }
}
