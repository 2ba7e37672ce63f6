/*
 * Binds one comment row in a multi-type list. onCreateViewHolder reads the signed-in user's id
 * from CacheStore and builds a QuestionDetailAnswerItemView2 in code. convert then fills that view
 * from a CommentListBean: avatar, nickname, relative time, collapsible content, like state and
 * follow controls. convert relies on userId having been set by an earlier onCreateViewHolder call
 * on this provider. The like branch clears the item's needAnimation flag, so the true-argument
 * layout call runs at most once each time the flag is set.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.OffineCommentsBean;
import com.pridavan.dyzx.interfaces.ICcReplyAdapterItemListener;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.student.question.QuestionDetailAnswerItemView2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CommentItemProvider extends BaseItemProvider<OffineCommentsBean.DataBean.CommentListBean> {
    private String userId;

    /**
     * Passed, together with the view type, to every QuestionDetailAnswerItemView2 this provider
     * creates.
     */
    private int answerStyle = 0;

    public void setReplyListener(ICcReplyAdapterItemListener listener) {
    }

    @Override
    public int getItemViewType() {

        // The fixed type 1 is what routes rows of type 1 in the owning multi-type adapter to this
        // provider.
        return 1;

    }

    public CommentItemProvider(int answerStyle) {
        this.answerStyle = answerStyle;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is inflated because onCreateViewHolder builds the row view in code,
        // so 0 is returned here.
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, OffineCommentsBean.DataBean.CommentListBean item) {
        QuestionDetailAnswerItemView2 view= (QuestionDetailAnswerItemView2) helper.itemView;
        ImageView iv_question_detail_answer_head = (ImageView) helper.getView(R.id.iv_question_detail_answer_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), iv_question_detail_answer_head);

        RelativeLayout lin_queation_tag = (RelativeLayout) helper.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon = (ImageView) helper.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag = (TextView) helper.getView(R.id.tv_queation_tag);
        // Comments never show the tag container, so the tag icon and text fetched above are left
        // untouched.
        lin_queation_tag.setVisibility(View.GONE);
        String nickName = "";
        if (!TextUtils.isEmpty(item.getNickName())) {
            nickName = item.getNickName();
        }else{
            nickName = item.getNickName();
        }
        // The shown time stays empty when createTime is missing or when parsing it throws.
        String createTime = "";
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            try {
                // A value containing '-' or ':' is parsed with the pattern "yyyy-MM-dd HH:mm:ss",
                // and any other value is read as epoch milliseconds. Either way formatTimeAgo
                // turns it into a relative label. A non-numeric value without those separators
                // makes parseLong throw, and the catch below leaves the time empty.
                if (item.getCreateTime().contains("-") || item.getCreateTime().contains(":")) {
                    createTime = DateUtils2.formatTimeAgo(DateUtils2.parseMillis(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
                }else{
                    createTime = DateUtils2.formatTimeAgo(Long.parseLong(item.getCreateTime()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        helper.setText(R.id.tv_question_detail_answer_nick, nickName)
                .setText(R.id.tv_question_detail_answer_time, "" + createTime);

        //文字展开收起
        PackUpUnfoidNewTextView tv_question_detail_answer_content = (PackUpUnfoidNewTextView) helper.getView(R.id.tv_question_detail_answer_content);
        // The content collapses once it runs past five lines, and the limit is set before the text
        // is handed to the view.
        tv_question_detail_answer_content.setMaxLine(5);
        tv_question_detail_answer_content.contentTextShowDispose(item.getCommentContent());


        LinearLayout llay_question_detail_answer_like = (LinearLayout) helper.getView(R.id.llay_question_detail_answer_like);
        ImageView iv_question_detail_answer_like = (ImageView) helper.getView(R.id.iv_question_detail_answer_like);
        TextView tv_question_detail_answer_like = (TextView) helper.getView(R.id.tv_question_detail_answer_like);
        tv_question_detail_answer_like.setText(item.getAgreeNum());
        // isMineAgree "0" means not liked and shows the off icon without animation. Any other
        // value, including null, is treated as liked.
        if (TextUtils.equals("0", item.getIsMineAgree())) {
            iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_off);
            LikeViewUtils.applyLikeIconLayout(context,llay_question_detail_answer_like, iv_question_detail_answer_like,false);
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        } else {
            // needAnimation picks the layout call with true instead of setting the on icon
            // directly. The flag is cleared right after, so rebinding the same item (for example
            // after scrolling back) takes the static branch.
            if (item.isNeedAnimation()) {
                LikeViewUtils.applyLikeIconLayout(context,llay_question_detail_answer_like
                        , iv_question_detail_answer_like,true);
            } else {
                iv_question_detail_answer_like.setImageResource(R.mipmap.like_icon_on);
                LikeViewUtils.applyLikeIconLayout(context,llay_question_detail_answer_like
                        , iv_question_detail_answer_like,false);
            }
            tv_question_detail_answer_like.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
            item.setNeedAnimation(false);
        }

        // The user's own comments hide both follow controls. TextUtils.equals also counts two null
        // ids as equal.
        if (TextUtils.equals(item.getStudentId(), userId)) {
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
        } else {
            // isMineFollow "1" shows the more icon. Anything else shows the follow button, whose
            // icon, padding (the value at index 3 of TrackingCodes.dpInPixels) and label are set
            // again on every bind because holders are recycled.
            if (TextUtils.equals("1", item.getIsMineFollow())) {
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                helper.getView(R.id.tv_sc_follow).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
                ((TextView) helper.getView(R.id.tv_sc_follow)).setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                ((TextView) helper.getView(R.id.tv_sc_follow)).setText(R.string.question_follow);
            }
        }


    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // This is read once per created holder, so a later user change only reaches holders
        // created after it.
        userId = CacheStore.getUserInfo().getUserId();
        QuestionDetailAnswerItemView2 answerItemView = new QuestionDetailAnswerItemView2(getContext(), viewType, answerStyle);
        return new BaseViewHolder(answerItemView);
    }
}
