/*
 * Shows grouped search results: each row is a category header (title and icon) over a nested list
 * of that category's results. Rows are SearchAllView instances built in code rather than inflated
 * layouts. On each bind, convert picks the header text and icon from the item's content type. It
 * then builds a fresh SearchResultAdapter for the item's sub-list, handing it the shared keyword
 * and click listener plus the row's layout position. Last, it attaches a divider to the nested
 * RecyclerView, but only if that list has no decoration yet.
 */
package com.pridavan.dyzx.adapter.student;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.home.SearchResultAdapter;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBean;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.SearchAllView;

import www.yishanxiang.R;

public class TabSearchAllAdapter extends BaseQuickAdapter<TabSearchAllDataBean.ListBean, BaseViewHolder> {

    /**
     * Search term given as it stands to every nested SearchResultAdapter that convert creates.
     */
    private String keyword;
    /**
     * Handed to each nested adapter twice on every bind: once in its constructor and once through
     * updateClickInfo. Both times it goes with the outer row's layout position.
     */
    private AdapterClickListener clickListener;

    public TabSearchAllAdapter() {
        // Layout id 0 is passed because createBaseViewHolder builds every row from a SearchAllView
        // in code, so no layout resource is ever inflated.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so all rows share one view class, and that view must contain every
        // id looked up in convert.
        return super.createBaseViewHolder(new SearchAllView(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabSearchAllDataBean.ListBean tabSearchAllDataBean) {
        ImageView imageView = holder.getView(R.id.iv_search_result_icon);
        TextView textView = holder.getView(R.id.tv_search_result_title);
        // TextUtils.isEmpty treats null and "" alike and skips the header update. A recycled
        // holder then keeps the title and icon of the row it last showed.
        if (!TextUtils.isEmpty(tabSearchAllDataBean.getContentType())) {
            // A String switch compares with equals, so values such as "01", " 1" or "13" match no
            // case and also leave the header unchanged.
            switch (tabSearchAllDataBean.getContentType()) {
                case "1":
                    textView.setText(getContext().getString(R.string.study_tab_line_class));
                    imageView.setImageResource(R.mipmap.seek_offline_course_icon);
                    break;
                case "2":
                    textView.setText(getContext().getString(R.string.home_live));
                    imageView.setImageResource(R.mipmap.seek_live_icon);
                    break;
                case "3":
                    textView.setText(getContext().getString(R.string.home_professional_courses));
                    imageView.setImageResource(R.mipmap.seek_pro_course_icon);
                    break;
                case "4":
                    textView.setText(getContext().getString(R.string.parents_wisdom));
                    imageView.setImageResource(R.mipmap.seek_parents_wisdom_icon);
                    break;
                case "5":
                    textView.setText(getContext().getString(R.string.study_list_expert_tips));
                    imageView.setImageResource(R.mipmap.seek_expert_icon);
                    break;
                case "6":
                    textView.setText(getContext().getString(R.string.question_circle));
                    imageView.setImageResource(R.mipmap.seek_circle_icon);
                    break;
                case "7":
                    textView.setText(getContext().getString(R.string.book_club_activities));
                    imageView.setImageResource(R.mipmap.seek_reading_party_icon);
                    break;
                case "8":
                    textView.setText(getContext().getString(R.string.good_parents));
                    imageView.setImageResource(R.mipmap.seek_good_parents_icon);
                    break;
                case "9":
                    textView.setText(getContext().getString(R.string.wise_parents));
                    imageView.setImageResource(R.mipmap.seek_wise_parents_icon);
                    break;
                case "10":
                    textView.setText(getContext().getString(R.string.excellence_parents));
                    imageView.setImageResource(R.mipmap.seek_excellent_parents_icon);
                    break;
                case "11":
                    textView.setText(getContext().getString(R.string.instructor_interest));
                    imageView.setImageResource(R.mipmap.seek_instructor_icon);
                    break;
                case "12":
                    textView.setText(getContext().getString(R.string.service_class));
                    imageView.setImageResource(R.mipmap.seek_second_vip_icon);
                    break;
            }
        }
        RecyclerView recyclerView = holder.getView(R.id.rv_search_result);
        // A new nested adapter is created on every bind, so the nested list never carries data
        // from the row this holder showed before. The position passed is the layout position at
        // bind time.
        SearchResultAdapter adapter = new SearchResultAdapter(keyword, clickListener, holder.getLayoutPosition());
        adapter.setNewInstance(tabSearchAllDataBean.getList());
        adapter.updateClickInfo(clickListener, holder.getLayoutPosition());
        // Setting the adapter replaces whatever adapter a recycled holder's nested list had
        // before.
        recyclerView.setAdapter(adapter);
        // Adds, once per nested list, a divider drawn with the shape_recycler_divider_df drawable
        // between the nested result items.
        if (recyclerView.getItemDecorationCount() == 0) {
            // Because the count check runs before adding, rebinding a recycled row does not stack
            // a second divider on the same nested list.
            recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_df));
        }

    }
}
