/*
 * Displays search results grouped by content type: each outer item shows a header icon and title,
 * and a nested RecyclerView lists that group's entries through a NewSearchResultAdapter. convert
 * passes that inner adapter the current keyword, the click listener, the group's index without
 * headers, and the content type. The keyword and listener are read at bind time, so new values
 * reach only groups bound afterwards. Item views are NewSearchAllView instances built in code,
 * which is why the super constructor receives layout id 0.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBeanV2;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.home.NewSearchAllView;

import www.yishanxiang.R;

/**
 * @description 搜索全部适配器
 */
public class NewSearchAllAdapter extends BaseQuickAdapter<SearchAllDataBeanV2.ListBean, BaseViewHolder> {

    private String keyword;
    private AdapterClickListener clickListener;

    public NewSearchAllAdapter() {
        // Layout id 0 is never inflated, because createBaseViewHolder supplies the item view
        // itself.
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchAllDataBeanV2.ListBean item) {
        //渲染类型
        bindTypeInfo(helper.getView(R.id.iv_search_result_icon), helper.getView(R.id.tv_search_result_title), item);

        RecyclerView recyclerView = helper.getView(R.id.rv_search_result);
        // The header and title are already bound when this check runs. An unplaced or header
        // position returns early, leaving the nested list as it was.
        int position = helper.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) return;
        int headerCount = getHeaderLayoutCount();
        // Header rows are not subtracted by getAdapterPosition. For example, with one header,
        // adapter position 3 becomes group index 2.
        int effectivePosition = position - headerCount;
        if (effectivePosition < 0) return;
        // A fresh inner adapter is created on every bind, so a recycled item never shows another
        // group's entries.
        NewSearchResultAdapter adapter = new NewSearchResultAdapter(keyword, clickListener, effectivePosition, item.getContentType());
        adapter.setNewInstance(item.getList());
        recyclerView.setAdapter(adapter);
        // Recycled item views keep their decorations, so the divider is added only the first time;
        // otherwise each rebind would stack another one.
        if (recyclerView.getItemDecorationCount() <= 0) {
            //设置分隔线
            ItemDecoration mDivider = new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_ededed_bg);
            mDivider.setDrawBorderTopAndBottom(false);
            mDivider.setDrawBorderBottom(false);
            recyclerView.addItemDecoration(mDivider);
        }
    }

    private void bindTypeInfo(ImageView imageView, TextView textView, SearchAllDataBeanV2.ListBean item) {
        String contentType = item.getContentType();
        // With an empty contentType, the icon and title keep whatever they showed before.
        if (TextUtils.isEmpty(contentType)) {
            return;
        }
        String intraOrgName = item.getTitle();
        // A non-empty title overrides the fixed labels below, and its icon comes from resolveIcon
        // instead of this switch.
        if (!TextUtils.isEmpty(intraOrgName)) {
            //更改组内名称
            textView.setText(intraOrgName);
            // 根据contentType设置对应的图标
            imageView.setImageResource(resolveIcon(contentType));
            return;
        }
        // Types not listed here leave both views unchanged.
        switch (contentType) {
            case "1":
                textView.setText("线下课");
                imageView.setImageResource(R.mipmap.new_search_offline_course_icon);
                break;
            case "2":
                textView.setText("直播");
                imageView.setImageResource(R.mipmap.new_search_live_icon);
                break;
            case "3":
                textView.setText("课程");
                imageView.setImageResource(R.mipmap.new_search_course_icon);
                break;
            case "4":
                textView.setText("问答");
                imageView.setImageResource(R.mipmap.seek_parents_wisdom_icon);
                break;
            case "5":
                textView.setText("专家支招");
                imageView.setImageResource(R.mipmap.zjzz_reading_party_icon);
                break;
            case "6":
                textView.setText("圈子");
                imageView.setImageResource(R.mipmap.new_search_circle_icon);
                break;
            case "7":
                textView.setText("读书会活动");
                imageView.setImageResource(R.mipmap.seek_reading_party_icon);
                break;
            case "12":
                textView.setText("研修课");
                imageView.setImageResource(R.mipmap.seek_second_vip_icon);
                break;
            case "14":
                textView.setText("传爱公益课");
                imageView.setImageResource(R.mipmap.love_reading_party_icon);
                break;
            // All of these type codes share a single label and icon.
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
            case "15":
            case "16":
            case "17":
            case "20":
                textView.setText("会员");
                imageView.setImageResource(R.mipmap.seek_right_icon);
                break;
            case "-1":
            case "user":
                textView.setText("用户");
                imageView.setImageResource(R.mipmap.new_search_user_icon);
                break;
        }
    }

    // 根据contentType返回对应的图标
    private int resolveIcon(String type) {
        // This mapping differs from bindTypeInfo's switch. For a titled group with type "user",
        // "-1" or a membership code, it returns seek_right_icon, not the user icon.
        if (TextUtils.isEmpty(type)) return R.mipmap.seek_right_icon;
        switch (type) {
            case "1": //线下课
                return R.mipmap.new_search_offline_course_icon;
            case "2": //直播
                return R.mipmap.new_search_live_icon;
            case "3": //课程
                return R.mipmap.new_search_course_icon;
            case "4": //问答
                return R.mipmap.seek_parents_wisdom_icon;
            case "5": //专家支招
                return R.mipmap.zjzz_reading_party_icon;
            case "6": //圈子
                return R.mipmap.new_search_circle_icon;
            case "7": //读书会活动
                return R.mipmap.seek_reading_party_icon;
            case "12": //研修课
                return R.mipmap.seek_second_vip_icon;
            case "14": //传爱公益课
                return R.mipmap.love_reading_party_icon;
        }
        return R.mipmap.seek_right_icon;
    }

    public void setClickListener(AdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a NewSearchAllView made here; the parent and viewType are not used.
        NewSearchAllView itemView = new NewSearchAllView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
