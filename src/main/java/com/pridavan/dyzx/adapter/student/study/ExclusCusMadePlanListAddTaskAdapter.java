/*
 * Binds rows of the task list in LearnOptPlanAddTaskActivity. Most of each row is fixed in code:
 * the prompt line, eight generated session entries labelled 第1节 to 第8节, a fixed description folded
 * to two lines, and the same course title. Only two fields come from the bound item. isPractice
 * picks the practice or research-course styling and which sections show, and isSelected picks the
 * check icon. setIndentedText indents titles after layout so they start past the tag laid over
 * them.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.LearnOptPlanAddTaskActivity;
import com.pridavan.dyzx.bean.student.study.ExclusCusMadeListBean;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.mine.ExclusCusMadePlanAddTaskListItemView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class ExclusCusMadePlanListAddTaskAdapter extends BaseQuickAdapter<ExclusCusMadeListBean.ListBean, BaseViewHolder> {
    private LearnOptPlanAddTaskActivity activity;
    public ExclusCusMadePlanListAddTaskAdapter(LearnOptPlanAddTaskActivity activity) {
        super(0);
        this.activity = activity;
    }

    //课表二级悬挂式布局
    public void setIndentedText(TextView textView,TextView textView1, String originalText) {
        textView.post(new Runnable() {
            @Override
            public void run() {
                // 获取TextView的宽度（像素）
                int textViewWidth = textView.getWidth();

                // 计算标签的宽度（像素）
                Paint paint = new Paint();
                paint.setTextSize(textView.getTextSize());
                float tagWidth = paint.measureText(" "); // 空格的宽度

                // 计算缩进所需的空格数量
                int indentSpaces = (int) (textViewWidth / tagWidth);

                // 创建缩进文本
                StringBuilder indentBuilder = new StringBuilder();
                for (int i = 0; i < indentSpaces; i++) {
                    indentBuilder.append(" ");
                }

                // 将缩进文本和原始文本拼接
                String indentedText = indentBuilder.toString() + "  " + originalText;

                textView1.setText(indentedText);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, ExclusCusMadeListBean.ListBean item) {
        ExclusCusMadePlanAddTaskListItemView v = (ExclusCusMadePlanAddTaskListItemView) holder.itemView;

        v.promptTv.setText("1.链接系统-家长系统解决方案");

        // Chapter数据
        List<ExpertsConsultBean.DataBean.scheduleDateListBean> chapterList = new ArrayList<>();
        // Eight entries are rebuilt on every convert, each with date 第n节 for n = 1 to 8 and
        // subscribeFlag "1".
        int DateCount = 8; // 设置要生成的条目数量
        for (int i = 0; i < DateCount; i++) {
            ExpertsConsultBean.DataBean.scheduleDateListBean item1 = new ExpertsConsultBean.DataBean.scheduleDateListBean();
            item1.setDate("第" + (i+1) + "节");
            item1.setSubscribeFlag("1");
            chapterList.add(item1);
        }
        LearnOptChapterAdapter adapter =  new LearnOptChapterAdapter(getContext(),chapterList,1);
        v.dateRecycler.setAdapter(adapter);

        String content = "             亲爱的家长，在孩子的成长遇到问题后，您能尽自己最大的努力寻求专业的帮助和指导成为《卓越家族》，期望通过系统的学习和提升帮助孩子走出困境，为您的选择和决定点赞，您已经在链接更强大系统的支持。";
        // Folds the content to two lines with 展开/收起 toggles coloured #eb4035 and a right margin of
        // 32. The chapter list is passed along, and the click callback has an empty body.
        new ExpandTextUtils(getContext())
                .setMaxLine(2) // 设置最大展示的行数
                .setFoldStr("收起") // 设置折叠文体
                .setExpandStr("展开") // 设置展开文体
                .setMargin(16 * 2) // 设置距离右边magin值
                .setColorStr("#eb4035")// 设置文体颜色
                .show(v.prcontentTv, content, chapterList,new ExpandTextUtils.OnClickPosListener() {
                    @Override
                    public void onClick(View v, Object tag) {
                    }
                });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                // position is zero-based, so the first entry toasts 第1节.
                ToastHelper.showTipToast("第"+(position+1)+"节");
            }
        });

        // isPractice "1" hides the date, session and teacher rows and shows a green 练习 tag. Any
        // other value shows those rows and a red 研修课 tag; both branches set every view they touch,
        // so recycled rows are fully reset.
        if(item.getIsPractice().equals("1")){ //是否练习 isPractice  1是练习课
            v.titleLay.setVisibility(View.GONE); //日期
            v.dateLay.setVisibility(View.GONE); //节次
            v.learnedTv.setVisibility(View.GONE); //主讲
            //练习课参数
            v.courseTagsTv.setBackgroundResource(R.drawable.shape_round_1aa560_4);
            v.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1aa560));
            v.courseTagsTv.setText("练习"); //课程类型
            setIndentedText(v.courseTagsTv, v.courseTitleTv, "面向未来，我们该如何培养孩子我们该如何培养孩子。");
        }else{
            v.titleLay.setVisibility(View.VISIBLE); //日期
            v.dateLay.setVisibility(View.VISIBLE); //节次
            v.learnedTv.setVisibility(View.VISIBLE); //主讲

            //研修课参数
            v.courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
            v.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            v.courseTagsTv.setText("研修课"); //课程类型
            setIndentedText(v.courseTagsTv, v.courseTitleTv, "面向未来，我们该如何培养孩子我们该如何培养孩子。");
        }

        // Only "1" shows the selected icon; any other value shows the unselected one.
        if(item.getIsSelected().equals("1")){  //是否被选中 1被选中
            v.selectedIv.setImageResource(R.mipmap.exclcm_selected);
        }else {
            v.selectedIv.setImageResource(R.mipmap.exclcm_not_selected);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ExclusCusMadePlanAddTaskListItemView v = new ExclusCusMadePlanAddTaskListItemView(getContext());
        return super.createBaseViewHolder(v);
    }
}
