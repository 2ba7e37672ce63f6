/*
 * Binds the comment list under a video: each row shows the commenter, the like state, collapsible
 * content and a nested reply list. A null row gets skeleton placeholders instead, and these are
 * kept until clearPlaceholders removes them. For every bound comment, bindReplies builds a new
 * VideoDetailCommentReplyAdapter for the row's nested RecyclerView and routes its child clicks to
 * the two listeners set from outside. Reply likes are reported as an outer comment position plus
 * an inner reply position, so the caller can find the reply bean to update.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;
import com.pridavan.dyzx.interfaces.PassAdapterClickListener;
import com.pridavan.dyzx.interfaces.ReplyLikeAdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.MyRecyclerView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.VideoDetailCommentItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 视频评论界面
 */
public class VideoDetailCommentAdapter extends BaseQuickAdapter<CircleCommentBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Holds every Broccoli created for a null row, so clearPlaceholders can later remove their
     * skeletons.
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();
    /**
     * Receives reply like taps as (comment position, reply position); while null, those taps are
     * ignored.
     */
    private ReplyLikeAdapterClickListener replyLikeClickListener;
    /**
     * Receives taps on a reply's head or content; while null, those taps are ignored.
     */
    private PassAdapterClickListener passClickListener;

    public VideoDetailCommentAdapter() {
        // Layout id 0 because createBaseViewHolder builds the row view in code.
        super(0);
        CacheStore.getUserInfo().getUserId();
    }
    @Override
    protected void convert(BaseViewHolder holder, CircleCommentBean.DataBean.RowsBean item) {
        // A null item marks a loading row: the listed child views get placeholders and binding
        // stops before any bean field is read.
        if (item==null){
            VideoDetailCommentItemView itemView = (VideoDetailCommentItemView) holder.itemView;
            Broccoli placeholder = new Broccoli();
            placeholder
                    .addPlaceholders(itemView,
                            R.id.iv_video_detail_comment_head,
                            R.id.tv_video_detail_comment_nick,
                            R.id.iv_video_detail_comment_like,
                            R.id.tv_video_detail_comment_like,
                            R.id.tv_video_detail_comment_content,
                            R.id.tv_video_detail_comment_time,
                            R.id.tv_video_detail_comment_reply);
            placeholder.show();
            placeholders.add(placeholder);
            return;
        }

        GlideImageUtils.getInstance().loadPeopleImage(getContext(),item.getCommentPersonImg(),(ImageView) holder.getView(R.id.iv_video_detail_comment_head));
        // The reply label joins the localized reply string with the count in parentheses, e.g. a
        // count of 3 ends in "(3)".
        holder.setText(R.id.tv_video_detail_comment_nick,item.getCommentPersonName())
                .setText(R.id.tv_video_detail_comment_like,item.getAgreeNum()+"")
                .setText(R.id.tv_video_detail_comment_time,item.getDataTime())
                .setText(R.id.tv_video_detail_comment_reply,(getContext().getString(R.string.study_famous_class_comment_reply)+"("+item.getCommentRepliesCount()+")"));

        PackUpUnfoidNewTextView packUpUnfoidNewTextView = (PackUpUnfoidNewTextView) holder.getView(R.id.tv_video_detail_comment_content);
        packUpUnfoidNewTextView.setMaxLine(5);
        packUpUnfoidNewTextView.setNoSelectable();
        packUpUnfoidNewTextView.contentTextShowDispose(item.getCommentContent());

        // 点赞
        LinearLayout praiseLl = (LinearLayout) holder.getView(R.id.llay_video_detail_comment_like);
        ImageView praiseImg = (ImageView) holder.getView(R.id.iv_video_detail_comment_like);

        // isAgree is compared with the string "0"; any other value, null included, takes the liked
        // branch, which animates once when needAnimation is set and then clears the flag.
        if (TextUtils.equals("0", item.getIsAgree())) {
            praiseImg.setImageResource(R.mipmap.video_comment_like_off);
            LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, false);
        } else {
            if (!item.isNeedAnimation()){
                praiseImg.setImageResource(R.mipmap.video_comment_like_on);
                LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, false);
            }else {
                LikeViewUtils.applyVideoLikeLayout(getContext(), praiseLl, praiseImg, true);
            }
            item.setNeedAnimation(false);
        }
        // The delete view is hidden on every comment row.
        holder.setGone(R.id.tv_circle_detail_comment_delete, true);

        //查看全部回复
        //大于2条才显示
        if (item.getCircleCommentReplyList() != null && !TextUtils.isEmpty(item.getCommentRepliesCount()) && (Integer.parseInt(item.getCommentRepliesCount()) > 2)) {
            String s = "查看全部 " + Integer.parseInt(item.getCommentRepliesCount()) + " 条回复 >";
            holder.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.VISIBLE);
            ((TextView) holder.getView(R.id.tv_question_expert_reply_unfold)).setText(s);
        } else {
            holder.getView(R.id.tv_question_expert_reply_unfold).setVisibility(View.GONE);
        }

        MyRecyclerView rv = (MyRecyclerView) holder.getView(R.id.rv_video_detail_comment_reply);
        rv.setFocusableInTouchMode(false);
        rv.requestFocus();
        // Zero change duration makes nested reply updates redraw without a change animation.
        rv.getItemAnimator().setChangeDuration(0);
        // The layout position is taken at bind time and later passed to reply like callbacks as
        // the outer position.
        bindReplies(rv,holder.getLayoutPosition(),item);


    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new VideoDetailCommentItemView(getContext()));
    }


    /**
     * Ids are the positions themselves, so an item's id shifts when rows are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    // 清除占位图
    public void clearPlaceholders(){
        // Removes each placeholder's skeletons; the list itself keeps its entries.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setReplyLikeClickListener(ReplyLikeAdapterClickListener replyLikeClickListener) {
        this.replyLikeClickListener = replyLikeClickListener;
    }
    public void setPassClickListener(PassAdapterClickListener passClickListener) {
        this.passClickListener = passClickListener;
    }


    //绑定回复列表
    public void bindReplies(RecyclerView rv, int position, CircleCommentBean.DataBean.RowsBean item) {

        // A new adapter is built on every bind, replacing whatever adapter the recycled
        // RecyclerView held.
        VideoDetailCommentReplyAdapter replyAdapter = new VideoDetailCommentReplyAdapter();
        replyAdapter.setHasStableIds(true);
        // Non-empty replies get vertical padding from TrackingCodes.dimensionValues index 5. Null
        // or empty lists get a white background, no padding and an empty adapter, so a recycled
        // row shows no stale replies.
        if (item.getCircleCommentReplyList() != null && item.getCircleCommentReplyList().size() > 0) {
            rv.setPadding(0, TrackingCodes.dimensionValues.get(5), 0,TrackingCodes.dimensionValues.get(5));
            replyAdapter.setNewInstance(item.getCircleCommentReplyList());
            rv.setAdapter(replyAdapter);
        } else {
            rv.setBackgroundResource(R.color.white);
            rv.setPadding(0, 0, 0, 0);
            replyAdapter.setNewInstance(new ArrayList<>());
            rv.setAdapter(replyAdapter);
        }
        //添加点击事件
        replyAdapter.addChildClickViewIds(R.id.tv_circle_detail_comment_reply_head, R.id.tv_circle_detail_comment_reply_content, R.id.llay_circle_detail_comment_reply_like);
        // Closes over this bind's position and replyAdapter. Head taps pass personType and content
        // taps pass replyContent, each with replyId and replyPersonId; like taps pass the two
        // positions.
        replyAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position1) {

                if (view.getId() == R.id.tv_circle_detail_comment_reply_head) {

                    if (passClickListener == null) return;
                    passClickListener.onAdapterClick(view
                            , replyAdapter.getItem(position1).getPersonType(),
                            replyAdapter.getItem(position1).getReplyId(),
                            replyAdapter.getItem(position1).getReplyPersonId() );

                } else if (view.getId() == R.id.tv_circle_detail_comment_reply_content) {

                    if (passClickListener == null) return;
                    passClickListener.onAdapterClick(view,
                            replyAdapter.getItem(position1).getReplyContent(),
                            replyAdapter.getItem(position1).getReplyId(),
                            replyAdapter.getItem(position1).getReplyPersonId());


                } else if (view.getId() == R.id.llay_circle_detail_comment_reply_like) {
                    if (replyLikeClickListener == null) return;
                    replyLikeClickListener.onAdapterClick(position,position1);
                }
            }
        });
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }
}
