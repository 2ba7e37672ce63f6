/*
 * Binds evaluation-code rows for a RecyclerView. Each row shows an evaluate system name and its
 * used and unused code counts, and taps on the row or on its share button go to an
 * IEvaluaCodeManageClickListener. While loading is set, bindItem draws Broccoli skeleton
 * placeholders over the text views instead of data and keeps them in a shared list. The next bind
 * with loading cleared removes every stored placeholder before filling the row. Row views are
 * custom views built in createBaseViewHolder, not inflated from a layout.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.EvaluaCodeManageListBean;
import com.pridavan.dyzx.interfaces.IEvaluaCodeManageClickListener;
import com.pridavan.dyzx.view.student.myevalua.EvaluaCodeManageNewItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluaCodeManageAdapter extends BaseQuickAdapter<EvaluaCodeManageListBean.DataBean.RowsBean, BaseViewHolder> {

    private boolean loading = false;
    /**
     * Shared by all rows: each row bound during loading adds one Broccoli here, and the first
     * non-loading bind of any row removes and clears them all at once.
     */
    private List<Broccoli> placeholders = new ArrayList();
    private IEvaluaCodeManageClickListener clickListener;

    public MyEvaluaCodeManageAdapter(IEvaluaCodeManageClickListener clickListener) {
        // Layout id 0 works only because createBaseViewHolder supplies an
        // EvaluaCodeManageNewItemView as the row view, so this value and that override must change
        // together.
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluaCodeManageListBean.DataBean.RowsBean item) {
        bindItem(holder, item);
    }

    public void bindItem(BaseViewHolder holder, EvaluaCodeManageListBean.DataBean.RowsBean item) {
        // A null row binds nothing, not even a placeholder, so a skeleton list needs non-null
        // dummy items.
        if (item == null) return;
        EvaluaCodeManageNewItemView evaluaCodeManageNewItemView = (EvaluaCodeManageNewItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(evaluaCodeManageNewItemView,
                            R.id.evalua_code_manage_title_tv,
                            R.id.evalua_code_manage_share_btn_tv,
                            R.id.evalua_code_manage_use_pr_tv,
                            R.id.evalua_code_manage_use_tv,
                            R.id.evalua_code_manage_unused_pr_tv,
                            R.id.evalua_code_manage_unused_tv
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

        RelativeLayout evaluaCodeManageParentLlay = holder.getView(R.id.evalua_code_manage_parent_llay);
        TextView mTitle = holder.getView(R.id.evalua_code_manage_title_tv);
        TextView mBtnTv = holder.getView(R.id.evalua_code_manage_share_btn_tv);
        TextView mErrorTv = holder.getView(R.id.evalua_code_manage_use_tv);
        TextView mRightTv = holder.getView(R.id.evalua_code_manage_unused_tv);

        mTitle.setText(item.getEvaluateSystemName());
        // The int counts are joined with an empty string to make text, because
        // TextView.setText(int) would read the number as a string resource id.
        mErrorTv.setText(item.getEvaluateCodeUseNumber() + "");
        mRightTv.setText(item.getEvaluateCodeUnUseNumber() + "");
        // Listeners are attached again on every bind, so a recycled view reports the row it now
        // shows. The parent layout and the share button both call btnOnClickListener, and the
        // callee tells them apart by v.
        evaluaCodeManageParentLlay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Hands the click to the GrowingIO autotrack SDK before the app callback runs.
                ViewClickInjector.viewOnClick(this, v);
                if (clickListener != null) {
                    clickListener.btnOnClickListener(v, item);
                }
            }
        });
        mBtnTv.setOnClickListener(new View.OnClickListener() {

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
        return super.createBaseViewHolder(new EvaluaCodeManageNewItemView(getContext()));
    }

    /**
     * Read only when a row is bound, so rows already on screen keep their placeholder or content
     * until convert runs for them again.
     */
    public void setLoading(boolean loading) {

        this.loading = loading;
    }
}
