/*
 * Binds the user's evaluation catalogue. Each row shows a cover image, an evaluation name, a brief
 * introduction, a tested or not-tested badge and a start or retest label, and a tap on the card
 * goes to IMyEvaluationClickListener. While loading is set, Broccoli placeholders cover the title,
 * the badge and the introduction. They are kept in a shared list that the next non-loading bind
 * empties. Row views are MyEvaluationNewItemView instances built in createBaseViewHolder.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.MyEvaluationCatalogueListBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundRelativeLayout;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationNewItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluationAdapter extends BaseQuickAdapter<MyEvaluationCatalogueListBean.DataBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList();
    private IMyEvaluationClickListener clickListener;

    public MyEvaluationAdapter(IMyEvaluationClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyEvaluationCatalogueListBean.DataBean item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseViewHolder holder, MyEvaluationCatalogueListBean.DataBean item) {
        // A null item skips the row entirely, including the skeleton placeholder.
        if (item == null) return;
        MyEvaluationNewItemView myEvaluationNewItemView = (MyEvaluationNewItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(myEvaluationNewItemView,
                            R.id.my_evaluation_title_iv,
                            R.id.my_evaluation_complete_iv,
                            R.id.my_evaluation_issue_iv
                    )
                    .show();
            placeholders.add(broccoli);
            return;
        }

        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }

        // The cover loads straight into the item view's leftImage field rather than through a
        // holder lookup by id.
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), myEvaluationNewItemView.leftImage);
        RelativeLayout myEvaluationParentLlay = (RoundRelativeLayout) holder.getView(R.id.my_evaluation_parent_llay);
        TextView mTitle = holder.getView(R.id.my_evaluation_title_iv);
        TextView mCompleteTv = holder.getView(R.id.my_evaluation_complete_iv);
        TextView mIssueTv = holder.getView(R.id.my_evaluation_issue_iv);
        TextView mStartTv = holder.getView(R.id.my_evaluation_start_btn_tv);
        //   0：未测评，1：已测评
        mTitle.setText(item.getEvaluateName());
        // Status "0" gives an orange badge with white text reading "not evaluated" and a "start
        // evaluation" label. Any other value, not only "1", takes the tested branch. The status
        // must be non-null, since equals is called on it.
        if (item.getMyTestStatus().equals("0")) {
            mCompleteTv.setText("未测评");
            mCompleteTv.setBackgroundResource(R.drawable.shape_round_color_ff974b_4);
            mCompleteTv.setTextColor(getContext().getResources().getColor(R.color.white));
            mStartTv.setText("开始测评");
        } else {
            // Tested rows get a grey badge with grey text, and the label changes to "re-evaluate".
            mCompleteTv.setText("已测评");
            mCompleteTv.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_4);
            mCompleteTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
            mStartTv.setText("重新测评");
        }
        mIssueTv.setText(item.getEvaluateBriefIntroduction());
        // Reset on every bind so a recycled card reports the item it now shows.
        myEvaluationParentLlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.btnOnClickListener(v, item);
                }
            }
        });
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MyEvaluationNewItemView(getContext()));
    }

    /**
     * Read by bindItem at bind time. Changing it does not redraw any row by itself.
     */
    public void setLoading(boolean loading) {

        this.loading = loading;
    }
}
