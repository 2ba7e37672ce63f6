/*
 * Binds study plan cards, each built in code as an ExclCusXyPlanCardVPLevelView. Each card sets
 * its title, the look-details and look-report buttons, the level button, the "more" link and a
 * register icon from the plan's string flags. A card whose isSelected is "1" also gets a vertical
 * nested HomeLevelAdapter filled from the levelBean given through setLevelBean. Clicks in that
 * nested list are forwarded with the nested list's data to the listener given through
 * setLevelClickListener. setLevelBean must be called before a selected card is bound, because that
 * bind reads levelBean.getData().
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ExclCusXyPlanListBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.interfaces.MemberCourseAdapterLevelClickListener;
import com.pridavan.dyzx.view.student.xuexclcus.ExclCusXyPlanCardVPLevelView;

import java.util.List;

import www.yishanxiang.R;

public class CustomPlanLevelAdapter extends BaseQuickAdapter<ExclCusXyPlanListBean.DataBean, BaseViewHolder> {
    /**
     * This is reassigned on every bind of a selected card, so it refers to the nested adapter
     * created most recently.
     */
    public HomeLevelAdapter levelAdapter;
    private MemberCourseAdapterLevelClickListener clickListener;
    private LearnTaskLevelBean levelBean;

    /**
     * The layout id is 0 because createBaseViewHolder supplies the card view.
     */
    public CustomPlanLevelAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExclCusXyPlanListBean.DataBean item) {
        if (item == null) {
            return;
        }
        ExclCusXyPlanCardVPLevelView itemView = (ExclCusXyPlanCardVPLevelView) helper.itemView;
        itemView.titleTv.setText(item.getPlanName());
        checkEvaluation(itemView, item.getEvaluationStatus(), item.getPlanType(),item.getIrrelativeEvaluation());
        //判断 "查看详情/去测评" 按钮是否显示
        //判断 "查看报告" 按钮是否显示
        updateLookDetailsButton(itemView,item.getEvaluationStatus(), item.getPlanType(),item.getIsCompleteEva(),item.getIsGenerateReport(),item.getIsNdDoBscEva());
        // These defaults are restored on every bind because cards are recycled and the branch
        // below may have changed them for an earlier item.
        itemView.levelBtnlay.setVisibility(View.GONE);//等级按钮
        itemView.moreTv.setVisibility(View.VISIBLE);
        itemView.registerIconIv.setVisibility(View.VISIBLE);
        //true：展示已报名课程等级（注册icon+更多可点击），false：展示学习等级按钮展开
        if (item.getIsHasLatestLevel().equals("false")) {
            // INVISIBLE keeps the icon's space in the layout. The level button shows only when
            // there are tasks and the plan type is not "1": taskCount "3" with planType "20" shows
            // it, while taskCount "0" or planType "1" keeps it hidden.
            itemView.registerIconIv.setVisibility(View.INVISIBLE);
            itemView.moreTv.setVisibility(View.GONE);
            if (!item.getTaskCount().equals("0")) {
                if (!item.getPlanType().equals("1")) {
                    itemView.levelBtnlay.setVisibility(View.VISIBLE);
                }
            }
        }
        if (item.getIsSelected().equals("1")) {
            itemView.registerIconIv.setImageResource(R.mipmap.level_top_register_icon);
            itemView.recyclerView.setVisibility(View.VISIBLE);

            // A new nested adapter and layout manager are created on every bind of a selected
            // card.
            levelAdapter = new HomeLevelAdapter("0");
            itemView.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            itemView.recyclerView.setAdapter(levelAdapter);
            levelAdapter.setNewInstance(levelBean.getData().getLevelList());
            //二级item点击监听事件回调
            levelAdapter.setClickListener((position, status, view, key) -> {
                if (levelAdapter.getData() == null) return;
                List<LearnTaskLevelBean.DataBean.LevelListBean> list = levelAdapter.getData();
                if (clickListener != null) {
                    clickListener.onAdapterClick(position, view, status, key, list);
                }
            });
        } else {
            itemView.registerIconIv.setImageResource(R.mipmap.level_butt_register_icon);
            itemView.recyclerView.setVisibility(View.GONE);
        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(new ExclCusXyPlanCardVPLevelView(getContext()));
    }

    /**
     * Picks the label and visibility of the two buttons from plan type first, then from the
     * evaluation flags, and applies all three values together at the end.
     */
    private void updateLookDetailsButton(ExclCusXyPlanCardVPLevelView itemView, String evaluationStatus, String planType, String isCompleteEva, String isGenerateReport, String IsNdDoBscEva) {
        String s;
        int lookTvVisible, lookReportTvVisible;

        // White text on the red background is reset first because only the "已测评" branch switches
        // to grey styling, and a recycled card would otherwise keep it.
        itemView.lookDetailsBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        itemView.lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);

        //查看详情
        if (TextUtils.equals(planType, "20") || TextUtils.equals(planType, "21") || (TextUtils.equals(planType, "27") && TextUtils.equals(IsNdDoBscEva, "1"))) {
            //isCompleteEva 为 0 时显示去测评
            if (!TextUtils.equals(isCompleteEva, "0")) {
                // Any isCompleteEva other than "0", including null, counts as finished. The
                // details button is hidden, and the report button shows only when isGenerateReport
                // is "1".
                s = "已测评";
                lookTvVisible = View.GONE;
                itemView.lookDetailsBtn.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
                itemView.lookDetailsBtn.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                lookReportTvVisible = TextUtils.equals(isGenerateReport, "1") ? View.VISIBLE : View.GONE;
            } else {
                s = "去测评";
                lookTvVisible = View.VISIBLE;
                lookReportTvVisible = View.GONE;
            }


        } else if (TextUtils.equals(planType, "1")) {//处理测评状态
            // For plan type "1", statuses "1" and "2" show the details button with a progress
            // label. Statuses "3" and "4" hide it and show the report button. Any other status
            // hides both.
            if (TextUtils.equals(evaluationStatus, "1")) {//"继续测评"
                s = "继续测评";
                lookTvVisible = View.VISIBLE;
                lookReportTvVisible = View.GONE;
            } else if (TextUtils.equals(evaluationStatus, "2")) {//"计划生成中"
                s = "计划生成中";
                lookTvVisible = View.VISIBLE;
                lookReportTvVisible = View.GONE;
            } else if (TextUtils.equals(evaluationStatus, "3") || TextUtils.equals(evaluationStatus, "4")) {
                s = "详情";
                lookTvVisible = View.GONE;
                lookReportTvVisible = View.VISIBLE;
            } else {
                s = "查看详情";
                lookTvVisible = View.GONE;
                lookReportTvVisible = View.GONE;
            }
        } else {
            // Plan types outside the handled groups hide both buttons, so the "查看详情" text is never
            // visible for them.
            s = "查看详情";
            lookTvVisible = View.GONE;
            lookReportTvVisible = View.GONE;
        }
        itemView.lookDetailsBtn.setText(s);
        itemView.lookDetailsBtn.setVisibility(lookTvVisible);
        itemView.lookReportBtn.setVisibility(lookReportTvVisible);
    }

    private void checkEvaluation(ExclCusXyPlanCardVPLevelView itemView, String evaluationStatus, String planType,String irrelativeEvaluation) {
        TextUtils.equals(irrelativeEvaluation, "1");
    }

    /**
     * 设置层级点击监听
     */
    public void setLevelClickListener(MemberCourseAdapterLevelClickListener listener) {
        // The nested click lambda reads this field when a click happens, so the listener may be
        // set before or after binding.
        clickListener = listener;
    }

    /**
     * 设置层级数据
     */
    public void setLevelBean(LearnTaskLevelBean levelBean) {
        // Only the reference is kept; changes to this bean's level list reach cards that are bound
        // afterwards.
        this.levelBean = levelBean;
    }
}
