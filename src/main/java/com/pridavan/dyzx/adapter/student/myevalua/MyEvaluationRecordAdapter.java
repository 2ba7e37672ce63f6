/*
 * Binds evaluation record rows to a view built in code, filling in a cover image, a name, a brief
 * introduction and the update time. While loading is set, each bound row gets Broccoli
 * placeholders over four text views, and the placeholders are kept in a list. The first normal
 * bind removes them from all rows before filling in data. Tapping a row passes the row view and
 * its bean to the click listener given to the constructor.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.MyEvaluationRecordListBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationRecordClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationRecordNewItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluationRecordAdapter extends BaseQuickAdapter<MyEvaluationRecordListBean.DataBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    private IMyEvaluationRecordClickListener clickListener;

    public MyEvaluationRecordAdapter(IMyEvaluationRecordClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationRecordListBean.DataBean item) {
        if (item == null) {
            return;
        }
        MyEvaluationRecordNewItemView itemView = (MyEvaluationRecordNewItemView) helper.itemView;


        // loading is only read here, so setLoading takes effect on rows bound afterwards.
        // Placeholder rows return before any data or click handler is set.
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.my_evaluation_title_iv,
                    R.id.my_evaluation_issue_iv,
                    R.id.my_evaluation_start_btn_tv,
                    R.id.my_evaluation_content_tv);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        } else {
            // This clearing runs on every normal bind but only has work to do on the first bind
            // after loading, while the list is still full.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), itemView.leftImage);

            TextView myEvaluationTitleTv = helper.getView(R.id.my_evaluation_title_iv);
            TextView myEvaluationStartBtnTv = helper.getView(R.id.my_evaluation_start_btn_tv);
            TextView myEvaluationIssueTv = helper.getView(R.id.my_evaluation_issue_iv);
            TextView myEvaluationContentTv = helper.getView(R.id.my_evaluation_content_tv);
            myEvaluationTitleTv.setText(item.getEvaluateName());
            myEvaluationIssueTv.setText(item.getEvaluateBriefIntroduction());
            // The update time fills both the start-button text and, with a fixed suffix added, the
            // content text.
            myEvaluationStartBtnTv.setText(item.getUpdateTime());
            myEvaluationContentTv.setText(item.getUpdateTime()+"测评结果");

            // A new listener replaces any listener left on a recycled row, so a tap reports the
            // bean bound last. When clickListener is null, a tap does nothing beyond the tracking
            // call.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    if (clickListener != null) {
                        clickListener.btnOnClickListener(view, item);
                    }
                }
            });
        }
    }


    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MyEvaluationRecordNewItemView superView = new MyEvaluationRecordNewItemView(getContext());
        return super.createBaseViewHolder(superView);
    }

}
