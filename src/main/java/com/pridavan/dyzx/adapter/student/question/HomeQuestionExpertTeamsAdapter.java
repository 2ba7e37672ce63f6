/*
 * Binds expert-team entries into HomeQuestionExpertTeamItemView rows that are built in code. A
 * null entry is drawn as a Broccoli loading skeleton. Each skeleton is kept in placeholderList so
 * that removePlaceholders can take them all off later. A non-null entry fills in the name, level
 * tag and photo, plus a follow button whose text, color, icon and background depend on the follow
 * flag.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.question.HomeQuestionExpertTeamItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class HomeQuestionExpertTeamsAdapter extends BaseQuickAdapter<ExpertTeamBean.ListBean, BaseViewHolder> {
        /**
         * One Broccoli is added for each null bind. removePlaceholders walks every entry recorded
         * here.
         */
        ArrayList<Broccoli> placeholderList=new ArrayList<>();

    public HomeQuestionExpertTeamsAdapter() {
        // Layout id 0 works because createBaseViewHolder supplies a ready-made item view.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ExpertTeamBean.ListBean bean) {
        HomeQuestionExpertTeamItemView view=(HomeQuestionExpertTeamItemView) baseViewHolder.itemView;

        // A null item stands for a row that is still loading. The skeleton covers the team
        // container, the tag, the follow area and the photo.
        if (bean==null){
            Broccoli broccoli=new Broccoli();
            broccoli.addPlaceholders(view, R.id.ll_question_expert_team);
            broccoli.addPlaceholders(view, R.id.tv_question_expert_tag,R.id.rl_question_expert_follow,R.id.iv_image_class);
            broccoli.show();
            placeholderList.add(broccoli);
        }else {
            // Visibility is set on every bind. The main layout is shown, while the linear block,
            // the right-side area and the avatar's text overlay are hidden, so only the photo
            // represents the teacher.
            view.layout.setVisibility(View.VISIBLE);
            view.linearLayout.setVisibility(View.GONE);
            view.right.setVisibility(View.GONE);
            view.nameText.setText(bean.getTeacherName());
            view.headImage.textView.setVisibility(View.GONE);
            baseViewHolder.setText(R.id.tv_question_expert_tag,bean.getTeacherLevel());

            GlideImageUtils.getInstance().loadImageWithPlaceholder(
                    getContext(),
                    bean.getPersonalPhoto(),
                    (ImageView) baseViewHolder.getView(R.id.iv_image_class),
                    R.mipmap.more_image_photo
            );

            // TextUtils.equals handles null, so a missing flag takes the else branch, as does any
            // value other than "1".
            if (TextUtils.equals(bean.getIsMineFollow(),"1")){
                view.followText.setText(R.string.question_expert_aleardy_follow);
                view.followText.setTextColor(getContext(). getResources().getColor(R.color.color_999999));
                view.followText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.duihao_gray),null,null,null);
                view.relativeLayout.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);

            }else{
                view.followText.setText(R.string.question_follow);
                view.followText.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));
                view.followText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.question_expert_add),null,null,null);
                view.relativeLayout.setBackgroundResource(R.drawable.shape_round_strock_color_f92c18_5);
            }


        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HomeQuestionExpertTeamItemView(getContext()));
    }

    /**
     * Call this once real data has replaced the null items, so every recorded skeleton is removed.
     */
    public void removePlaceholders(){
        for (int i=0;i<placeholderList.size();i++){
            placeholderList.get(i).removeAllPlaceholders();
        }
    }
}
