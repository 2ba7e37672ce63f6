/*
 * Renders search results grouped by content type. Each outer row is a SearchAllView: its header
 * title and icon come from the group's contentType code, and its nested RecyclerView lists the
 * group's hits through a new SearchResultAdapter. keyword and listener are stored here by the
 * setters and copied into each nested adapter only inside convert. They must therefore be set
 * before rows bind, or be followed by a refresh. The outer row's layout position is passed along
 * too, so a click inside a group reports both the inner and the outer index.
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
import com.pridavan.dyzx.view.student.home.SearchAllView;

import www.yishanxiang.R;

public class SearchAllAdapter extends BaseQuickAdapter<SearchAllDataBean.ListBean, BaseViewHolder> {

    /**
     * Handed to every nested adapter; while null, taps on nested rows report nothing.
     */
    private AdapterClickListener listener;
    /**
     * Text highlighted inside nested titles, passed to each nested adapter unchanged.
     */
    private String keyword;

    public SearchAllAdapter() {
        // Layout id 0 because createBaseViewHolder builds the row view in code instead of
        // inflating a layout.
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchAllDataBean.ListBean item) {
        // The icon is made visible on every bind, but with an empty or unmatched contentType
        // neither the title nor the icon is set, so a recycled row keeps the ones it showed
        // before.
        ImageView iconImageView = helper.getView(R.id.iv_search_result_icon);
        iconImageView.setVisibility(View.VISIBLE);
        //设置标题
        TextView textView = helper.getView(R.id.tv_search_result_title);
        if (!TextUtils.isEmpty(item.getContentType())){
            String contentType = item.getContentType();
            // Several codes share one header; for example, "8", "9", "10", "11" and "13" all show
            // "会员" with the same icon.
            switch (contentType){
                case "12":
                    textView.setText("研修课");
                    iconImageView.setImageResource(R.mipmap.seek_second_vip_icon);
                    break;
                case "11":
                case "9":
                case "8":
                case "13":
                case "10":
                    textView.setText("会员");
                    iconImageView.setImageResource(R.mipmap.seek_right_icon);
                    break;
                case "7":
                    textView.setText(getContext().getString(R.string.book_club_activities));
                    iconImageView.setImageResource(R.mipmap.seek_reading_party_icon);
                    break;
                case "14":
                    textView.setText(getContext().getString(R.string.public_love_course));
                    iconImageView.setImageResource(R.mipmap.love_reading_party_icon);
                    break;
                case "1":
                    textView.setText(getContext().getString(R.string.study_tab_line_class));
                    iconImageView.setImageResource(R.mipmap.seek_offline_course_icon);
                    break;
                case "3":
                    textView.setText(getContext().getString(R.string.home_professional_courses));
                    iconImageView.setImageResource(R.mipmap.seek_pro_course_icon);
                    break;
                case "2":
                    textView.setText(getContext().getString(R.string.home_live));
                    iconImageView.setImageResource(R.mipmap.seek_live_icon);
                    break;
                case "5":
                    textView.setText(getContext().getString(R.string.study_list_expert_tips));
                    iconImageView.setImageResource(R.mipmap.zjzz_reading_party_icon);
                    break;
                case "4":
                    textView.setText("问答");
                    iconImageView.setImageResource(R.mipmap.seek_parents_wisdom_icon);
                    break;
                case "6":
                    textView.setText(getContext().getString(R.string.question_circle));
                    iconImageView.setImageResource(R.mipmap.seek_circle_icon);
                    break;
                default:
                    break;
            }
        }

        //设置列表
        RecyclerView recyclerView = helper.getView(R.id.rv_search_result);
        // A new nested adapter is created on each bind. It captures this row's position: for the
        // third group the position is 2, so every click inside that group reports 2 as the outer
        // index.
        SearchResultAdapter resultAdapter = new SearchResultAdapter(keyword, listener, helper.getLayoutPosition());
        // The group's own list becomes the nested adapter's data.
        resultAdapter.setNewInstance(item.getList());
        resultAdapter.updateClickInfo(listener, helper.getLayoutPosition());
        recyclerView.setAdapter(resultAdapter);
        // The divider is added only when none exists, so rebinding a recycled row does not stack
        // another decoration on it.
        if (recyclerView.getItemDecorationCount() <= 0) {
            //添加分隔线
            ItemDecoration itemDecoration = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_ededed_bg);
            itemDecoration.setDrawBorderTopAndBottom(false);
            itemDecoration.setDrawBorderBottom(false);
            recyclerView.addItemDecoration(itemDecoration);
        }
    }

    /**
     * Takes effect for groups bound after this call.
     */
    public void setAdapterClickListener(AdapterClickListener listener) {
        this.listener = listener;
    }

    /**
     * Like the listener, the keyword reaches nested adapters only when rows are next bound.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * convert expects this view to contain iv_search_result_icon, tv_search_result_title and
     * rv_search_result.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SearchAllView(getContext()));
    }

}
