/*
 * Binds question-help rows of HomeRecommendBean into a QuestionHelpItemView built in code. A null
 * row gets Broccoli placeholders, and the first real row to bind removes every placeholder set
 * collected so far. A real row shows its title behind an ask icon, its counts, and the question
 * text, relative time, knowledge tags and asker head from its question-answer bean. It then
 * registers child click ids and sets the like state through updateLikeLayout.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.question.QuestionHelpItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionHelpItemProvider extends BaseItemProvider<HomeRecommendBean.DataBean.RowsBean> {
   /**
    * Holds the placeholder sets from null rows until the next real row binds and clears them all.
    */
   ArrayList<Broccoli> broccolis=new ArrayList<>();
    /**
     * 更新点赞布局，isChange 为 true 时播放点赞动画
     */
    private void updateLikeLayout(QuestionHelpItemView view, boolean isChange) {
        // Switches the like area in place between resting and animated geometry. Animating uses
        // margins of index 13/21 and a 22 icon; resting uses 16/24 and a 16 icon. A failed cast is
        // printed and ignored.
        try {
            if (isChange) {
                ((LinearLayout.LayoutParams) view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(13),
                        0, TrackingCodes.dpInPixels.get(21));

                ((LinearLayout.LayoutParams) view.commitLin.getLayoutParams()).rightMargin = TrackingCodes.dpInPixels.get(21);

                view.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), view.starImg, R.mipmap.like_icon_on,
                        "gif_give_like.png", true);
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                buttonLayoutParams.width =TrackingCodes.dpInPixels.get(22);
                buttonLayoutParams.height = TrackingCodes.dpInPixels.get(22);
            } else {
                ((LinearLayout.LayoutParams) view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(16),
                        0, TrackingCodes.dpInPixels.get(24));

                ((LinearLayout.LayoutParams) view.commitLin.getLayoutParams()).rightMargin = TrackingCodes.dpInPixels.get(24);


                view.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                buttonLayoutParams.width = TrackingCodes.dpInPixels.get(16);
                buttonLayoutParams.height = TrackingCodes.dpInPixels.get(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public int getItemViewType() {
        // Rows whose item type equals SCFollowFragment.TYPE_SIX are routed to this provider.
        return SCFollowFragment.TYPE_SIX;//用来动态加载不同的布局
    }

    @Override
    public int getLayoutId() {
        // onCreateViewHolder builds the view in code, so no layout id is inflated.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        QuestionHelpItemView view = new QuestionHelpItemView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, HomeRecommendBean.DataBean.RowsBean item) {
        QuestionHelpItemView contentView = (QuestionHelpItemView) helper.itemView;
        // A null row stands for an entry that has not loaded yet; binding stops once its
        // placeholders are shown.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(contentView, R.id.tv_question_help_title, R.id.tv_question_help_content, R.id.tv_sc_time
                    , R.id.tv_sc_share, R.id.iv_sc_commit, R.id.iv_sc_star, R.id.image_question_help_del);
            broccoli.show();
            broccolis.add(broccoli);
            return;
        }
        // Once real data binds, every pending placeholder set is removed and the list is emptied.
        if (broccolis!=null){
            for (Broccoli broccoli:broccolis){
                broccoli.removeAllPlaceholders();
            }
            broccolis.clear();
        }
        contentView.cardView.setVisibility(View.GONE);

        // Two leading spaces: the ImageSpan over index 0 to 1 draws the ask icon in place of the
        // first, and the second keeps a gap before the text.
        SpannableString ss= new SpannableString("  "+item.getContentInfo());
        ImageSpan span = new ImageSpan(getContext(), R.mipmap.ic_ask);

        ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_question_help_title, ss);


        contentView.starText.setText(item.getThumbUpNum());
        contentView.commitText.setText(item.getCommentNum());
        contentView.shareText.setText(item.getShareNum());


        HomeRecommendBean.DataBean.RowsBean.QuestionAnswerBean bean=item.getQuestionAnswer();
        // Without a question-answer bean, binding stops after the counts. The content, time, tags,
        // click ids and like state are skipped.
        if (bean==null){
            return;
        }
        helper.setText(R.id.tv_question_help_content, bean.getQuestionContent());
        // createTime must hold a decimal long; Long.parseLong throws on null or any other text.
        contentView.time.setText(DateUtils2.formatTimeAgo(
                Long.parseLong(bean.getCreateTime())));
        contentView.delView.setVisibility(View.GONE);
        Drawable drawableLeft = getContext().getResources().getDrawable(R.mipmap.comment_delete_icon);
        contentView.delView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawableLeft, null, null, null);
        contentView.delView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));

        List<String> mTagData = new ArrayList<>();

        // A null or empty tag list leaves mTagData as the fresh empty list.
        if (bean.getKnowledgeGraphNames()!=null){
            List<String> templist=bean.getKnowledgeGraphNames();

            if(templist!=null && templist.size()>0){
                mTagData=templist;
            }

        }

        // A new adapter is attached on every bind, so the tag list never carries items over from a
        // recycled row.
        BaseQuickAdapter adapter=new QuestionHelpTypeAdapter();
        contentView.recyclerView.setAdapter(adapter);
        adapter.addData(mTagData);
        contentView.oneHeadView.addHomeHead(bean.getStudentHeadPortrait(),bean.getNickName(), 24);

        // Registers these ids so the adapter's child click listener receives taps on them.
        addChildClickViewIds(R.id.image_question_help_del);
        addChildClickViewIds(R.id.image_question_help_follow);
        addChildClickViewIds(R.id.tv_question_help_commont);

        //是否点赞显示点赞
        if (item.getIsAgree().equals("0")){
            contentView.starImg.setImageResource(R.mipmap.like_icon_off);
            updateLikeLayout(contentView,false);

        }else {
            if (!item.isNeedAnimation()){
                contentView.starImg.setImageResource(R.mipmap.like_icon_on);
                updateLikeLayout(contentView,false);
            }else {
                updateLikeLayout(contentView,true);
            }
            item.setNeedAnimation(false);

        }


    }



}
