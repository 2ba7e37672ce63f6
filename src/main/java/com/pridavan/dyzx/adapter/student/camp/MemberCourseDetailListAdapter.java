/*
 * Renders a directory's courses as study class cards, each with a learner count, up to three
 * feature tags, a title, a course type badge and, for some types, a nested list of its class
 * schedules. The memberState given at construction decides whether those schedule lists are
 * filled: only the value "1" binds them and shows the look-all label. Clicks on the cards go
 * through the standard item click listener. Clicks on schedule rows in a nested list go to the
 * ISeminarSubListClickListener, which must be set for them to be reported.
 */
package com.pridavan.dyzx.adapter.student.camp;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.study.MemberListClassListAdapter;
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.interfaces.ISeminarSubListClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyClassItemViewNew;

import java.util.List;

import www.yishanxiang.R;

public class MemberCourseDetailListAdapter extends BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean, BaseViewHolder> {
    private ISeminarSubListClickListener subClickListener;
    /**
     * The default "0" is always replaced by the constructor argument. A null argument matches no
     * state, so the schedule lists stay unbound.
     */
    private String memberState = "0";

    public MemberCourseDetailListAdapter(boolean selectable, String memberState) {
        super(0);
        this.memberState = memberState;
    }

    /**
     * 设置课程表数据
     *
     * @param student 课程类型
     */
    private void bindClassList(RecyclerView recyclerView, List<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean> itemGoodParentsList, String student) {
        MemberListClassListAdapter adapter = new MemberListClassListAdapter(itemGoodParentsList, student);
        recyclerView.setAdapter(adapter);
        bindItemClickListener(adapter);

    }

    /**
     * Item条目布局点击事件监听
     */
    private void bindItemClickListener(final MemberListClassListAdapter adapter) {
        if (adapter == null) {
            return;
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The listener field is read when a row is clicked, not when the adapter is bound,
                // so setting it later still takes effect for lists already shown.
                if (subClickListener != null) {
                    subClickListener.onItemClick(adapter, view, position);
                }
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean item) {
        StudyClassItemViewNew itemView = (StudyClassItemViewNew) holder.itemView;
        itemView.learnedText.setText(TextHelper.formatWanNumber(item.getTotalStudentNums()));
        // Tags come from labelName split on commas, or from the knowledge graph names when
        // labelName is empty. "a,b,c,d" gives four tags, of which three show. "math" gives one tag
        // and hides tags two and three. An empty label with null names hides all three.
        String[] featureTags = new String[0];
        String labelName = item.getLabelName();
        if (!TextUtils.isEmpty(labelName)) {
            if (labelName.contains(",")) {
                featureTags = labelName.split(",");
            } else {
                featureTags = new String[]{labelName};
            }
        } else {
            if (item.getKnowledgeGraphNames() != null) {
                featureTags = item.getKnowledgeGraphNames().toArray(new String[0]);
            }
        }
        if (featureTags != null && featureTags.length > 0) {
            if (featureTags.length > 0) {
                itemView.tagOneText.setText(featureTags[0]);
            } else {
                itemView.tagOneText.setVisibility(View.INVISIBLE);
            }
            if (featureTags.length > 1) {
                itemView.tagTwoText.setText(featureTags[1]);
            } else {
                itemView.tagTwoText.setVisibility(View.INVISIBLE);
            }
            if (featureTags.length > 2) {
                itemView.tagThreeText.setText(featureTags[2]);
            } else {
                itemView.tagThreeText.setVisibility(View.INVISIBLE);
            }
        } else {
            itemView.tagOneText.setVisibility(View.INVISIBLE);
            itemView.tagTwoText.setVisibility(View.INVISIBLE);
            itemView.tagThreeText.setVisibility(View.INVISIBLE);
        }
        itemView.titleText.setText(item.getCourseName());
        RecyclerView classRecycler = holder.getView(R.id.rc_class_item);
        List<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean> businessCourseSchedules = item.getBusinessCourseSchedules();
        // Before the switch, the badge is shown and the look-all label and the schedule list are
        // hidden, so a course type with no case below keeps only those settings.
        if (!TextUtils.isEmpty(item.getCourseType())) {
            itemView.vipView.textView.setVisibility(View.VISIBLE);
            itemView.lookAllTv.setVisibility(View.GONE);
            classRecycler.setVisibility(View.GONE);
            switch (item.getCourseType()) {
                case "1"://离线班
                    itemView.vipView.textView.setText(getContext().getString(R.string.study_tab_line_class));
                    classRecycler.setVisibility(View.VISIBLE);
                    // For types "1" and "4", the schedule list is made visible in either case, but
                    // it only receives an adapter when memberState is "1".
                    if (TextUtils.equals("1", memberState)) {
                        itemView.lookAllTv.setVisibility(View.VISIBLE);
                        bindClassList(classRecycler, businessCourseSchedules, item.getCourseType());
                    }
                    break;
                case "4"://vip 服务
                    itemView.vipView.textView.setText(getContext().getString(R.string.service_class));
                    classRecycler.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("1", memberState)) {
                        itemView.lookAllTv.setVisibility(View.VISIBLE);
                        bindClassList(classRecycler, businessCourseSchedules, item.getCourseType());
                    }
                    break;
                // Type "5" keeps the nested list hidden whatever the member state.
                case "5":
                    itemView.vipView.textView.setText(getContext().getString(R.string.home_professional_courses));
                    classRecycler.setVisibility(View.GONE);
                    break;
            }
        }
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), item.getListCoverImg(), itemView.vipView.imageView);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyClassItemViewNew(getContext()));
    }

    public void setSubClickListener(ISeminarSubListClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }
}
