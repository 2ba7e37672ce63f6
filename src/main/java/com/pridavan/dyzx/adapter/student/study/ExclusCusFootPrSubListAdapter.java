/*
 * Binds each footprint row of a custom-made study track: an image grid, a task icon and tag, the
 * diary text and a course card, all inside a fresh ExclusCusMadeTrackListItemView. convert runs
 * the binders in a fixed order for each row and finishes by wiring clicks. All clicks go to one
 * ITrackCommentListClickListener, which the host sets with setTrackListener. The dashed timeline
 * line is sized after layout, once when the row binds and again after the image grid lays out,
 * because the grid's height changes the row's height.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.FootprintListDataBean;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.ImageClassRigthTagView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;
import com.pridavan.dyzx.view.student.xuexclcus.ExclusCusMadeTrackListItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import www.yishanxiang.R;

/**
 * 专属定制 足迹列表的多值课程
 */
public class ExclusCusFootPrSubListAdapter extends BaseQuickAdapter<FootprintListDataBean.DataBean.RowsBean,BaseViewHolder> {
    /**
     * Receives share, course and image clicks; while it is null, every click is ignored.
     */
    private ITrackCommentListClickListener trackListener;
    private ExpandTextListener expandListener;

    public ExclusCusFootPrSubListAdapter() {
        // Layout id 0 is never inflated, because createBaseViewHolder builds the row view in code.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FootprintListDataBean.DataBean.RowsBean item) {
        // A null row binds nothing, so a recycled view keeps whatever the previous row put in it.
        if(item==null) return;
        // The cast holds only because createBaseViewHolder builds every holder around this view
        // type.
        ExclusCusMadeTrackListItemView gfItemView= (ExclusCusMadeTrackListItemView) helper.itemView;

        //加载图片
        bindImageList(gfItemView,item,helper.getLayoutPosition());

        //竖线的调整
        adjustDashedLine(gfItemView);

        // The circle icon on the timeline is chosen from the task type alone; the small tag icon
        // is chosen separately in bindTaskView.
        bindTaskIcon(gfItemView,item.getTaskType());

        //内容页面
        bindTaskView(gfItemView,item);
        //绑定子项的点击事件
        setChildBtnListener(gfItemView,item,helper.getLayoutPosition());
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The layoutResId argument is ignored, so every row gets the same code-built view whatever
        // item type is asked for.
        return super.createBaseViewHolder(new ExclusCusMadeTrackListItemView(getContext()));
    }
    /**
     * 内容点击
     */
    private void setChildBtnListener(ExclusCusMadeTrackListItemView mView,
                                     final FootprintListDataBean.DataBean.RowsBean item,
                                     final int position){

        // Listeners are reassigned on each bind, so the lambdas capture this row's item and
        // position and not those of a recycled one.
        if(mView==null || item==null) return;
        //分享按钮
        mView.shareIv.setOnClickListener(v -> {
            notifyShareClick(item,position,v);
        });
        mView.courseLay.setOnClickListener(v -> {
            notifyCourseClick(item,position,v);
        });

    }

    /**
     * 分享按钮点击
     */
    private void notifyShareClick(FootprintListDataBean.DataBean.RowsBean item,
                                    final int position,View mView){
        if(trackListener!=null){
            // Share clicks and course clicks both call onChildClick, so the listener tells them
            // apart by the view it receives.
            trackListener.onChildClick(mView,item,position);
        }
    }
    /**
     * 课程点击
     */
    private void notifyCourseClick(FootprintListDataBean.DataBean.RowsBean item,
                                  final int position,View mView){
        if(trackListener!=null){
            trackListener.onChildClick(mView,item,position);
        }
    }

    /**
     * Host-side callbacks; parentPosition is always the footprint row's layout position, and
     * position in onImageItemClick is the image's index within that row's grid.
     */
    public interface ITrackCommentListClickListener {
        void onChildClick(@NonNull View view,
                          @NonNull FootprintListDataBean.DataBean.RowsBean info, int parentPosition);

        void onImageItemClick(@NonNull RecyclerView parent, @NonNull BaseQuickAdapter rvAdp, @NonNull View child,
                              @NonNull FootprintListDataBean.DataBean.RowsBean info, int position, int parentPosition);
    }
    /**
     * 分享的点击设置接口。
     */
    public void setTrackListener(ITrackCommentListClickListener listener){
        this.trackListener=listener;
    }

    /**
     * 绑定多图部分的 view - 九宫格
     *
     * @param mView
     */
    private void bindImageList(final ExclusCusMadeTrackListItemView mView, final FootprintListDataBean.DataBean.RowsBean item, final int position) {
        // A new grid adapter is built on every bind, so images from a recycled row cannot carry
        // over.
        final BaseQuickAdapter gridAdapter=new ExclCusGfListImgAdapter();
        // Turning off the item animator keeps the grid from animating each time it is rebuilt
        // during scrolling.
        mView.imgRcv.setItemAnimator(null);
        mView.imgRcv.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        mView.imgRcv.setAdapter(gridAdapter);
        List<String> imgList = null;
        // When taskImgs is empty or null, imgList stays null and the grid is given no images.
        if (!TextUtils.isEmpty(item.getTaskImgs())) {
            imgList=splitToList(item.getTaskImgs());
        }
        // For example, "a.jpg,b.jpg" becomes two grid cells, while an empty string leaves the grid
        // with nothing.
        gridAdapter.setList(imgList);
        //图片点击的监听
        gridAdapter.setOnItemClickListener((adapter, view, picircle) -> {
            if(trackListener!=null){
                trackListener.onImageItemClick(mView.imgRcv,gridAdapter,view,item,picircle,position);
            }
        });
        // 需要在imgrcv可见时,才可以设置height
        mView.imgRcv.post(() -> {
            // Runs after imgRcv has laid out, so the row height used for the dashed line includes
            // the grid.
            adjustDashedLine(mView);
        });
    }


    /**
     * 课程类型的标识符
     *
     * @param type
     * @return
     */
    private String courseTypeLabel(String type) {
        // Maps course-type codes "1" to "5" to their labels; null or any other code gives "", and
        // the tag view is still shown with that empty text.
        String typeStr = "";
        if (type == null) return typeStr;
        switch (type) {
            case "1":
                typeStr = "线下课";
                break;
            case "2":
                typeStr = "公益课";
                break;
            case "3":
                typeStr = "传爱公益课";
                break;
            case "4":
                typeStr = "研修课";
                break;
            case "5":
                typeStr = "专业课";
                break;
        }
        return typeStr;
    }


    /**
     * 圆圈图标配置
     *
     * @param tpye
     */
    private void bindTaskIcon(final ExclusCusMadeTrackListItemView mView, final int tpye) {
        // Types 3, 4, 5 and 6 to 8 each get their own icon; every other type, including 2, keeps
        // this default.
        int res= R.mipmap.ec_gf_task_fp_icon;
        switch (tpye){
            case 3:
                res=R.mipmap.ec_gf_finger_icon;
                break;
            case 4:
                res=R.mipmap.ec_gf_foot_icon;
                break;
            case 5:
                res=R.mipmap.ec_gf_habit_fp_icon;
                break;
            case 6:
            case 7:
            case 8:
                res=R.mipmap.ec_gf_book_icon;
                break;
            default:
                break;
        }
        //set image resource
        mView.iconIv.setImageResource(res);
    }

    /**
     * 内容整理
     *
     * @param mView
     * @param item
     */
    private void bindTaskView(final ExclusCusMadeTrackListItemView mView, final FootprintListDataBean.DataBean.RowsBean item) {
        //设置标题
        String title="　　　  "+item.getFootprintTitle();
        mView.itemTitleTv.setText(title);
        int restId = R.mipmap.ec_gf_task_icon;
        // Types 2 and anything outside 3 to 8 keep the default task tag icon.
        if (item.getTaskType() == 2) {
            //保留默认的任务图标
        } else if (item.getTaskType() == 3) {
            //打卡
            restId = R.mipmap.ec_gf_clockin_icon;
        } else if (item.getTaskType() == 4) {
            //日记
            restId = R.mipmap.ec_gf_diary_icon;
        } else if (item.getTaskType() == 5) {
            //习惯
            restId = R.mipmap.ec_gf_habit_icon;
        } else if (item.getTaskType() == 6 || item.getTaskType() == 7 || item.getTaskType() == 8) {
            //课程
            restId = R.mipmap.ec_gf_course_icon;
        }
        //图标
        mView.tagIv.setImageResource(restId);
        //时间
        mView.timeTv.setText(item.getRelativeTime());

        //默认展示九宫格和日记，不展示课程
        mView.imgRcv.setVisibility(View.VISIBLE);
        // Every row starts from the same visibility state, because a recycled view may hold the
        // opposite state from the last row it showed.
        mView.courseLay.setVisibility(View.GONE);
        mView.diaryTv.setVisibility(View.VISIBLE);
        // Type 7 is the course-only layout, so it swaps the grid and diary out for the course
        // card.
        if (item.getTaskType() == 7) {
            mView.diaryTv.setVisibility(View.GONE);
            mView.imgRcv.setVisibility(View.GONE);
            mView.courseLay.setVisibility(View.VISIBLE);
        }

        //是否展示日记
        if (TextUtils.isEmpty(item.getTaskContent())) {
            // This check runs after the type-7 branch, so it decides diaryTv for every type; a
            // type-7 row with task content shows the diary again.
            mView.diaryTv.setVisibility(View.GONE);
        } else {
            //展开内容过多的部分
            mView.diaryTv.setVisibility(View.VISIBLE);
            // Folds the content to 5 lines with a red "展开"/"收起" toggle; the click result goes to
            // expandListener only when it is set.
            new ExpandTextUtils(getContext())
                    .setMaxLine(5)
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(32)
                    .setColorStr("#eb4035")
                    .show(mView.diaryTv, item.getTaskContent(), item, new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View v, Object txt) {
                            if(expandListener!=null){
                                expandListener.textOnClick(v,txt);
                            }
                        }
                    });
        }

        //课程
        bindCourseView(mView,item);

    }

    /**
     * 课程数据内容
     *
     * @param mView
     * @param item
     */
    private void bindCourseView(final ExclusCusMadeTrackListItemView mView, final FootprintListDataBean.DataBean.RowsBean item) {
        //显示图片
        final ImageClassRigthTagView gfCourseView = mView.courseTagView;
        // The cover loads center-cropped, and the f5f5f5 colour resource is passed as the error
        // image for a failed load.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getDetailCoverImg(), gfCourseView.imageView, R.color.color_f5f5f5);
        //课程类型
        String tagStr = courseTypeLabel(item.getCourseType());
        // The tag is shown even when courseTypeLabel returns "" for an unknown code.
        gfCourseView.rightTagView.setVisibility(View.VISIBLE);
        gfCourseView.rightTagView.setText(tagStr);

        //标题
        String title = item.getCourseName();
        // Rows with no course name fall back to the task name for the title.
        if (TextUtils.isEmpty(title)) {
            title = item.getTaskName();
        }
        mView.titleText.setText(title);

        //老师
        mView.teacherTv.setText(item.getTeacherNameStr());

        //几期
        mView.learnedText.setText("已学" + item.getLearnedNum() + "讲");
        //播放数量
        mView.learnedText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        mView.learnedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.xy_play_learn_icon, 0, 0, 0);

        List<String> labelList=null;
        if (!TextUtils.isEmpty(item.getLabelName())) {
            // For example, "math,reading" becomes two tags; empty pieces from ",," are kept by
            // split, but trailing empty pieces are dropped.
            labelList= Arrays.asList(item.getLabelName().split(",").clone());
        }
        // Tags are created only when a label list exists; with no labels, createTag is not called
        // at all.
        if(labelList!=null && labelList.size()>0){
            //标签
            BaseLabelView labelView=mView.leabView;
            labelView.createTag(labelList, R.color.color_f92c1b, 10, R.drawable.shape_round_ffebea_2);
        }
    }


    /**
     * 匹配竖线高度
     * @param rootView
     */
    public void adjustDashedLine(View rootView){
        // If the view has no dashed line, findViewById returns null, and the exception raised
        // while its layout params are read is caught and printed.
        try{
            //背景的竖线
            View dashedLine = rootView.findViewById(R.id.family_growth_gt_fp_item_dashed_line);
            ViewGroup.LayoutParams dashedLineParams = dashedLine.getLayoutParams();
            // The height is reset to 0 first so the old line cannot stretch the row when it is
            // measured again; the real height is set once the row has laid out.
            dashedLineParams.height = 0;
            dashedLine.setLayoutParams(dashedLineParams);
            //更新View高度
            rootView.post(() -> {
                // This runs after layout, so getHeight reflects the bound content and not the
                // pre-bind size.
                int originHeight = rootView.getHeight();
                //更新竖线的高度
                ViewGroup.LayoutParams newDashedLineParams = dashedLine.getLayoutParams();
                // The line spans the row minus what dpInPixels gives for 24; if that is 72 and the
                // row is 300 px tall, the line becomes 228 px.
                newDashedLineParams.height = originHeight - TrackingCodes.dpInPixels.get(24);//当前节点列的高度为原始的高度减去最顶部圆点的高度
                dashedLine.setLayoutParams(newDashedLineParams);
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Splits a comma list with String.split, so "a,b," gives [a, b] and "a,,b" gives [a, "", b];
     * an empty input returns an empty list.
     */
    private List<String> splitToList(String str) {
        List<String> list=new ArrayList<>();
        if(str!=null && str.length()>0){
            try{
                String[] strArray = str.split(",");
                if(strArray!=null && strArray.length>0){
                    for (int i = 0; i < strArray.length; i++) {
                        list.add(strArray[i]);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
                // If splitting throws, null is returned in place of a partial list.
                list=null;
            }
        }

        return list;
    }
}
