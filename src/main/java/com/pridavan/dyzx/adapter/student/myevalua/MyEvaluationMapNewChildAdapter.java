package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationMapBean;
import com.pridavan.dyzx.interfaces.MyEvaluationViewInterface;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.myevaluation.EvaluationPkgChildItem;

import java.util.List;

import www.yishanxiang.R;

/**
 * Binds each evaluation in a package to an EvaluationPkgChildItem view and switches the row among
 * three looks by status. Status 0 shows the go button; status 1 shows the evaluation time and a
 * view-details button; any other value shows an in-progress label and a continue button. Every
 * click is first checked with ActivityStack.isRapidClick and then forwarded to the listener set by
 * bindListener, together with the version type and parent position. Without that call the listener
 * stays null and clicks do nothing.
 */
public class MyEvaluationMapNewChildAdapter extends BaseQuickAdapter<MyEvaluationMapBean.DataDTO.InfoDTO, BaseViewHolder> {
    private MyEvaluationViewInterface listener;
    /**
     * Stays 0 until bindListener sets it, so it is passed to jumpEvaluation as given by the
     * parent.
     */
    private int versionType = 0;
    private int parentPosition = 0;

    public MyEvaluationMapNewChildAdapter(@Nullable List<MyEvaluationMapBean.DataDTO.InfoDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new EvaluationPkgChildItem(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyEvaluationMapBean.DataDTO.InfoDTO item) {
        EvaluationPkgChildItem itemView = (EvaluationPkgChildItem) helper.itemView;
        itemView.tvTitle.setText(item.getEvaluationName());
        // Each branch sets the visibility of all four parts, because recycled rows keep whatever
        // an earlier status left behind.
        if (item.getStatus() == 0) {
            itemView.tvTitle.setTextSize(15);
            itemView.tvEvaluationing.setVisibility(View.GONE);
            itemView.tvDateTime.setVisibility(View.GONE);
            itemView.layoutGo.setVisibility(View.VISIBLE);
            itemView.tvCheckReport.setVisibility(View.GONE);
        } else if (item.getStatus() == 1) {
            itemView.tvTitle.setTextSize(18);
            itemView.tvEvaluationing.setVisibility(View.GONE);
            itemView.tvDateTime.setVisibility(View.VISIBLE);
            itemView.layoutGo.setVisibility(View.GONE);
            itemView.tvCheckReport.setVisibility(View.VISIBLE);
            itemView.tvCheckReport.setText("查看详情");
            itemView.tvCheckReport.setTextColor(ContextCompat.getColor(getContext(), R.color.colorWhite));
            itemView.tvCheckReport.setBackgroundResource(R.drawable.shape_round_color_f12556_16);

            // Identity 5 and identity 6 each add their own parent prefix before the time; any
            // other value shows only the time followed by " 测评".
            if (item.getFamilyIdentity() == 5) {
                itemView.tvDateTime.setText("爸爸在" + item.getEvaluateTime() + " 测评");
            } else if (item.getFamilyIdentity() == 6) {
                itemView.tvDateTime.setText("妈妈在" + item.getEvaluateTime() + " 测评");
            } else {
                itemView.tvDateTime.setText(item.getEvaluateTime() + " 测评");
            }

            // A new listener is set on each bind, so it always captures the item currently in this
            // row.
            itemView.tvCheckReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (listener != null) {
                        listener.viewDetails(item.getId(), item.getListRecordId(), item.getEvaluationName());
                    }
                }
            });
        } else {
            // Covers every status other than 0 and 1.
            itemView.tvTitle.setTextSize(18);
            itemView.tvEvaluationing.setVisibility(View.VISIBLE);
            itemView.tvDateTime.setVisibility(View.GONE);
            itemView.layoutGo.setVisibility(View.GONE);
            itemView.tvCheckReport.setVisibility(View.VISIBLE);
            itemView.tvCheckReport.setText("继续测评");
            itemView.tvCheckReport.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f22657));
            itemView.tvCheckReport.setBackgroundResource(R.drawable.shape_round_color_fdeaee_16);
            itemView.tvCheckReport.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    if (listener != null) {
                        // Passes -1 instead of an id from the item.
                        listener.continueEvaluation(-1);
                    }
                }
            });
        }

        // Set for every status, but the go layout is visible only for status 0, so only those rows
        // can trigger it.
        itemView.layoutGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (listener != null) {
                    listener.jumpEvaluation(versionType, parentPosition, item);
                }
            }
        });
    }

    /**
     * Must be called before the adapter's rows are bound, since the click handlers read these
     * fields when clicked.
     */
    public void bindListener(MyEvaluationViewInterface listener, int versionType, int position) {
        this.listener = listener;
        this.versionType = versionType;
        this.parentPosition = position;
    }

}
