/*
 * Binds each HotSearchBean.HotSearch of a customized plan into a
 * CustomizeMadePlanAddStageListItemView that is built in code. convert turns the course type
 * string into a tag label and colour scheme, then fills the teacher and schedule line. It hands
 * the title to setTitleWithIndent so the title text starts after blanks about as wide as the tag.
 * A row click picks a route by course type and opens it through RouteNavigator. The delete icon
 * posts a deleteTaskEvent on the default EventBus and leaves the list data unchanged here.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.event.student.deleteTaskEvent;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.CustomizeMadePlanAddStageListItemView;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

//定制化课程 任务列表适配器
public class CustomizeMadePlanListAddStageAdapter extends BaseQuickAdapter<HotSearchBean.HotSearch, BaseViewHolder> {

    public CustomizeMadePlanListAddStageAdapter() {
        // Layout id 0 is passed because the overridden createBaseViewHolder builds the item view
        // itself and does not use the resource id.
        super(0);
    }

    /**
     * 设置标题缩进
     * @param num 标签控件，缩进宽度取其宽度
     * @param textView
     * @param title
     */
    public void setTitleWithIndent(TextView num,TextView textView, String title) {
        // 使用 post 方法在视图绘制完成后执行
        num.post(new Runnable() {
            // Posted to run after num has been laid out, because getWidth returns 0 before layout
            // and the indent would then be empty.
            @Override
            public void run() {
                // 动态获取 TextView 的宽度
                int contentWidth = num.getWidth();
                // The Paint takes num's text size, so the space width is measured in the tag's
                // font size.
                Paint paint = new Paint();
                paint.setTextSize(num.getTextSize());
                float spaceWidth = paint.measureText( " ");
                // The integer cast rounds down, so the blanks never overrun the tag's width before
                // the two extra spaces are added; e.g. a 120 px tag and a 6 px space give 20
                // spaces.
                int spaceCount = (int) (contentWidth / spaceWidth);
                StringBuilder spaceBuilder = new StringBuilder();
                for (int i = 0; i < spaceCount; i++) {
                    spaceBuilder.append(" ");
                }
                String indentedText = spaceBuilder.toString() + "  " + title;
                textView.setText(indentedText);
            }
        });
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HotSearchBean.HotSearch item) {
        // Null entries leave the recycled view as it is and bind nothing.
        if (item == null){
            return;
        }

        CustomizeMadePlanAddStageListItemView itemView = (CustomizeMadePlanAddStageListItemView) baseViewHolder.itemView;
        String type = item.getCourseType();
        // Only "1", "4" and "5" have their own labels, and every other type, "-1" included, is
        // labelled 练习.
        if ("1".equals(type)){
            itemView.courseTagsTv.setText("线下课");
        } else if ("4".equals(type)) {
            itemView.courseTagsTv.setText("研修课");
        } else if ("5".equals(type)) {
            itemView.courseTagsTv.setText("专业课");
        } else {
            itemView.courseTagsTv.setText("练习");
        }
        // The " | " separator appears only when both parts are non-empty; otherwise the two
        // strings are joined with nothing between them.
        if (!TextUtils.isEmpty(item.getTeacherNameStr()) && !TextUtils.isEmpty(item.getScheduleNum())){
            //老师名字 | 课程名 : 第一期
            itemView.learnedTv.setText(item.getTeacherNameStr() + " | " + item.getScheduleNum());
        }else {
            itemView.learnedTv.setText(item.getTeacherNameStr() + item.getScheduleNum());
        }

        // For type "5" this overrides the line just set, so only the teacher name shows.
        if ("5".equals(type)){
            itemView.learnedTv.setText(item.getTeacherNameStr());
        }


        // Type "-1" rows hide learnedTv and show the expected-effect block instead, use the green
        // tag style and take the task name as the title.
        if ("-1".equals(type)){
            itemView.learnedTv.setVisibility(View.GONE);
            itemView.expectLlay.setVisibility(View.VISIBLE);
            itemView.expectTitleTv.setText(item.getExpectEffect());
            // The block is shown first and hidden again when there is no expected effect, so it
            // only appears when there is text in it.
            if (TextUtils.isEmpty(item.getExpectEffect())){
                itemView.expectLlay.setVisibility(View.GONE);
            }
            itemView.courseTagsTv.setBackgroundResource(R.drawable.shape_round_1aa560_4);
            itemView.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_1aa560));
            setTitleWithIndent(itemView.courseTagsTv,itemView.courseTitleTv,item.getTaskName());
        }else{
            // Visibility and colours are set again here because a recycled view may still carry
            // the "-1" styling.
            itemView.learnedTv.setVisibility(View.VISIBLE);
            itemView.expectLlay.setVisibility(View.GONE);
            itemView.courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
            itemView.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_f92c1b));
            // Type "5" titles leave out the schedule number, and other types append it after a
            // space.
            if ("5".equals(type)){
                setTitleWithIndent(itemView.courseTagsTv,itemView.courseTitleTv,item.getCourseName());
            }else{
                //课程名  第一期
                setTitleWithIndent(itemView.courseTagsTv,itemView.courseTitleTv,item.getCourseName() + " " + item.getScheduleNum());
            }
        }

        //路径跳转
        itemView.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // isFastClick drops taps that come too soon after the last one, so the detail page
                // is not opened twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                String route = "";
                // Types other than "1", "4" and "5" reach navigate with an empty route and an
                // empty bundle.
                if (TextUtils.equals("1",item.getCourseType())) {
                    // 线下课
                    bundle.putString("id",item.getScheduleId());
                    route = "/activity/stuofflinedetails";
                } else if (TextUtils.equals("4",item.getCourseType())||TextUtils.equals("5",item.getCourseType())) {
                    //专业课和研修课

                    bundle.putString("title",item.getScheduleNum());
                    bundle.putString("courseType",item.getCourseType());
                    bundle.putString("scheduleId",item.getScheduleId());
                    route = "/activity/coursedetail";
                }

                RouteNavigator.navigate(getContext(), "0", route, bundle,"0");
            }
        });

        // The delete icon uses the same fast-click guard and passes the bound item inside the
        // event, so a subscriber can tell which task to remove.
        itemView.deleteIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (ClickUtils.isFastClick()) {
                    return;
                }
                //去删除
                EventBus.getDefault().post(new deleteTaskEvent(true,item));
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each row gets a new CustomizeMadePlanAddStageListItemView, which is the view convert
        // casts helper.itemView to.
        return super.createBaseViewHolder(new CustomizeMadePlanAddStageListItemView(getContext()));
    }
}
