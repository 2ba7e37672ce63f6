/*
 * Lists evaluation packages, each row being an EvaluationPkgItem view built in code that holds the
 * package title and a nested list of that package's evaluations. On every bind, a new child
 * adapter receives the listener together with the package's version type and the row position.
 * setListener must therefore be called before rows are bound for the child rows to report clicks.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;
import com.pridavan.dyzx.interfaces.MyEvaluationViewInterface;
import com.pridavan.dyzx.view.myevaluation.EvaluationPkgItem;

import java.util.List;

public class MyEvaluationMapNewAdapter extends BaseQuickAdapter<MyEvaluationMapBean.DataDTO, BaseViewHolder> {
    private MyEvaluationViewInterface listener;

    public MyEvaluationMapNewAdapter(@Nullable List<MyEvaluationMapBean.DataDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor passes layout id 0 because row views are created in code here, not
        // inflated.
        return super.createBaseViewHolder(new EvaluationPkgItem(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyEvaluationMapBean.DataDTO item) {
        EvaluationPkgItem itemView = (EvaluationPkgItem) helper.itemView;
        // Taken at bind time and passed down, so the child row's callbacks identify which package
        // row they belong to.
        int position = helper.getAdapterPosition();
        itemView.tvTitle.setText(item.getPackageName());
        MyEvaluationMapNewChildAdapter adapter = new MyEvaluationMapNewChildAdapter(item.getInfo());
        adapter.bindListener(listener, item.getVersionType(), position);
        itemView.mRecyclerView.setAdapter(adapter);
    }

    public void setListener(MyEvaluationViewInterface listener) {
        this.listener = listener;
    }
}
