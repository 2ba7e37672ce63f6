/*
 * Binds each row of a full-screen vertical video feed: view and comment counts, an expandable
 * title, the author avatar, the follow icon, the like state, a linked course label and which
 * overlays are visible. Each row is drawn from its bean, the cached user, the application tenant
 * id and the type string fixed at construction. Rows are CircleVideoListItem views built in code.
 * One adapter-wide flag records the last reported expand state, and every title's touch listener
 * reads it to keep parents from taking the scroll.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.ImmobHiNsvPuUnTextView;
import com.pridavan.dyzx.view.student.question.CircleVideoListItem;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class TikTokAdapter extends BaseQuickAdapter<CircleListBean.DataBean.DataListBean.RowsBean, BaseViewHolder> {

    /**
     * Fixed at construction; convert compares it with "4" to choose the course name source and
     * with "5" to hide the overlays.
     */
    public String type;


    public TikTokAdapter(String type) {
        // Layout id 0 is passed because createBaseViewHolder supplies a CircleVideoListItem
        // instead of inflating a layout.
        super(0);
        this.type = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CircleListBean.DataBean.DataListBean.RowsBean item) {
        CircleVideoListItem itemView = (CircleVideoListItem) holder.itemView;

        holder.setText(R.id.tv_circle_video_list_look, item.getViewNum()+"人学")
                .setText(R.id.tv_video_detail_comment,item.getCommentNum());

        ImmobHiNsvPuUnTextView titleScrollView = itemView.titleScrollView;


        titleScrollView.setMaxLine(5);
        titleScrollView.contentTextShowDispose(item.getCircleContent());
        // Writes the adapter-wide expanded field, so the value reflects whichever row's title
        // reported last.
        titleScrollView.setiCourseExpandCallback(new ImmobHiNsvPuUnTextView.ICourseExpandCallback() {
            @Override
            public void courseExpandCallBack(boolean isUnfold) {
               expanded = isUnfold;
            }
        });
        // 展开时让内容自己处理滑动
        titleScrollView.nscView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While expanded, the parent chain is told not to intercept, so the inner scroll
                // view gets the drag; returning false leaves the event to the view's own handling.
                if (expanded){
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }

        });




        if (TextUtils.equals("0", item.getPersonType())) {
            ImageView imageView = (ImageView) holder.getView(R.id.iv_video_detail_head);
            GlideImageUtils.getInstance().loadImageWithPlaceholder(getContext(), item.getPersonImg(), imageView, R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getPersonImg(), (ImageView) holder.getView(R.id.iv_video_detail_head));
        }

//            判断是否登录关注是否隐藏
        String cacheStudentNumber = "";
        if (CacheStore.getUserInfo() != null && !TextUtils.isEmpty(CacheStore.getUserInfo().getUserId()))
            cacheStudentNumber = CacheStore.getUserInfo().getUserId();
        ImageView imageView = (ImageView) holder.getView(R.id.tv_mine_attention_focus);
        // The follow icon shows only when studentId differs from the cached user id and isfollow
        // is not "1"; with no cached user the comparison uses the empty default.
        if (!cacheStudentNumber.equals(item.getStudentId())&&!TextUtils.equals("1", item.getIsfollow())) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

//点赞
        LinearLayout praiseLl = (LinearLayout) holder.getView(R.id.ll_video_detail_praise);
        TextView praiseTv = (TextView) holder.getView(R.id.tv_video_detail_praise);
        ImageView praiseImg = (ImageView) holder.getView(R.id.iv_video_detail_praise);
        praiseTv.setText(item.getAgreeNum());
        // isAgree 0 shows the off icon with a static layout; otherwise the liked state is shown,
        // animated only when needAnimation is set.
        if (item.getIsAgree() == 0) {
            praiseImg.setImageResource(R.mipmap.video_like_off);
            LikeViewUtils.applyBigLikeLayout(getContext(), praiseLl, praiseImg, false);
        } else {
            if (!item.isNeedAnimation()){
                praiseImg.setImageResource(R.mipmap.video_like_on);
                LikeViewUtils.applyBigLikeLayout(getContext(), praiseLl, praiseImg, false);
            }else {
                LikeViewUtils.applyBigLikeLayout(getContext(), praiseLl, praiseImg, true);
            }
            // Clearing the flag makes the animation play once; a later rebind of the same item
            // takes the static branch.
            item.setNeedAnimation(false);
        }

        TextView tv_course = (TextView) holder.getView(R.id.tv_circle_video_list_class);

        // The label appears only for isRelevancyCourse "1"; mode "4" reads the name from the row,
        // other modes from courseObj, and a null courseObj leaves the text unchanged.
        if (TextUtils.equals("1", item.getIsRelevancyCourse())) {

            tv_course.setVisibility(View.VISIBLE);
            //左边放置图标方法
            tv_course.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.video_detail_class_two
                    , 0, 0, 0);

            // 类型4直接带课程名，其余从courseObj取
            if (type.equals("4")) {
                tv_course.setText(item.getCourseName());
            } else {
                if (item.getCourseObj() != null) {
                    tv_course.setText(item.getCourseObj().getCourseName());
                }
            }

        } else {
            tv_course.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            itemView.commentLayout.setVisibility(View.VISIBLE);
        } else {
            itemView.commentLayout.setVisibility(View.GONE);
        }

        // Runs after the tenant check, so in mode "5" the comment layout ends INVISIBLE whatever
        // the tenant; the overlays keep their space while the title is GONE.
        if (TextUtils.equals("5",type)) {
            itemView.commentLayout.setVisibility(View.INVISIBLE);
            itemView.linearLayout.setVisibility(View.INVISIBLE);
            itemView.focusImage.setVisibility(View.INVISIBLE);
            itemView.shareImage.setVisibility(View.INVISIBLE);
            itemView.headImgRlay.setVisibility(View.INVISIBLE);
            itemView.titleScrollView.setVisibility(View.GONE);
        }



    }

    /**
     * Starts false, so titles count as collapsed until a callback reports otherwise.
     */
    private boolean expanded = false;

    /**
     * Because of this wrapping, convert can cast holder.itemView to CircleVideoListItem.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CircleVideoListItem(getContext()));
    }
}
