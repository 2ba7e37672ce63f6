/*
 * Binds saved course models into rows built in code as YDoctorCourseListItemView, showing the
 * cover image, the course name and the chapter name. On each bind, setData also sets the join
 * button. The button is visible only when the home-consultant flag is set. Its label and
 * background depend on whether the row's course id appears in the list given to setPlanCourseList.
 * Both values are read at bind time, so rows already on screen only change after they are bound
 * again.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiSaveInfoModel;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiPlanCourseListResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorCourseListItemView;

import java.util.List;

import www.yishanxiang.R;

public class YDoctorAiCourseListAdapter extends BaseQuickAdapter<YDoctorAiSaveInfoModel, BaseViewHolder> {
    // 控制“加入计划”按钮是否显示
    private boolean isHomeConsultant = false;

    // 已加入计划的课程
    private List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList = null;

    /**
     * The layout id is 0 because createBaseViewHolder builds every row view in code instead of
     * inflating a layout.
     */
    public YDoctorAiCourseListAdapter() {
        super(0);
    }

    public void setPlanCourseList(List<YDoctorAiPlanCourseListResponse.DataBean.RowsBean> planCourseList) {
        // The caller's list is kept by reference and nothing is refreshed here, so the caller must
        // notify the adapter for visible rows to update.
        this.planCourseList = planCourseList;
    }

    public void setHomeConsultant(boolean isHomeConsultant) {
        this.isHomeConsultant = isHomeConsultant;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a new YDoctorCourseListItemView, which is why setData can cast
        // holder.itemView to that type.
        return super.createBaseViewHolder(new YDoctorCourseListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiSaveInfoModel item) {
        setData(holder, item);
    }

    /**
     * A null model returns at once and leaves the recycled row showing whatever it was last bound
     * to.
     */
    public void setData(BaseViewHolder holder, YDoctorAiSaveInfoModel model) {
        if (model == null) return;

        YDoctorCourseListItemView itemView = (YDoctorCourseListItemView) holder.itemView;
        itemView.joinTheProgram.setVisibility(isHomeConsultant ? View.VISIBLE : View.GONE);
        // The image load runs in a callback posted 50 ms later; it captures this model's cover URL
        // and this item view.
        AndroidUtilities.postDelayed(() -> {
            GlideImageUtils.getInstance().loadBitmap(this.getContext(), model.getCoverImg(), itemView.courseImage);
        }, 50);
        itemView.courseName.setText(model.getCourseName());
        itemView.subCourseName.setText(model.getChapterName());

        // This runs last, so the plan state always overrides the button's text and background,
        // whatever the visibility set above.
        setPlanIvShow(itemView.joinTheProgram, model.getCourseId());
    }

    /**
     * A match on course id gives "已加入" on grey; no match gives "加入计划" on red. A null or empty plan
     * list, or an empty courseId, also gives "加入计划" on red.
     */
    private void setPlanIvShow(TextView iv, String courseId) {
        if (planCourseList == null || TextUtils.isEmpty(courseId) || planCourseList.size() == 0) {
            iv.setText("加入计划");
            iv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            return;
        }
        boolean haveBuy = false;
        // A linear scan by String.equals that stops at the first match; with courseId "12" and
        // plan ids ["7","12"] it stops on the second entry and gives "已加入".
        for (YDoctorAiPlanCourseListResponse.DataBean.RowsBean bean : planCourseList) {
            if (courseId.equals(bean.getCourseId())) {
                haveBuy = true;
                break;
            }

        }
        if (haveBuy) {
            iv.setText("已加入");
            iv.setBackgroundResource(R.drawable.shape_round_color_c4c4c4_50);
        } else {
            iv.setText("加入计划");
            iv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        }
    }
}
