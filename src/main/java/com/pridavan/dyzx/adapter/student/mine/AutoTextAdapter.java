/*
 * Feeds a banner with notice entries, each shown in a RightsListView built in code. onBindView
 * writes the notice title and creation time into the views with ids title and time. Those ids come
 * from the androidx.media R class imported here.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.content.Context;
import android.view.ViewGroup;

import androidx.media.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.NoticeBean;
import com.pridavan.dyzx.view.RightsListView;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class AutoTextAdapter extends BannerAdapter<NoticeBean.ListBean, BaseViewHolder> {
    /**
     * Kept because onCreateHolder needs a Context to build each RightsListView.
     */
    private final Context context;

    public AutoTextAdapter(Context context, List<NoticeBean.ListBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public void onBindView(BaseViewHolder holder, NoticeBean.ListBean data, int position, int size) {
        holder.setText(R.id.title,data.getTitle())
                .setText(R.id.time,data.getCreate_time());
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, and every page uses a new RightsListView.
        RightsListView aiPracticeReportLearnItemView = new RightsListView(context);
        return new BaseViewHolder(aiPracticeReportLearnItemView);
    }
}
