/*
 * Binds the follow-feed card of type TYPE_ONE, built in code as an SCTextView in mode 0. A null
 * item stands for a loading slot: Broccoli placeholders cover the card's child views and are kept
 * in placeholders so that clearPlaceholders can remove them later. A real item sets the star icon
 * from getIsStart and picks between the more button and the follow button from getIsfollow. A tap
 * on follow only swaps those two views on screen.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.QuestionFollowBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.view.student.question.SCTextView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionExpertFollowDetailProvider extends BaseItemProvider<QuestionFollowBean.SCFollow> {
    /**
     * Grows by one entry for every null item bound; clearPlaceholders removes the overlays but
     * keeps the entries.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    @Override
    public void convert(@NotNull BaseViewHolder helper, QuestionFollowBean.SCFollow scFollow) {
        SCTextView scTextView = (SCTextView)helper.itemView;

        if (scFollow==null){
            Broccoli broccoli = new Broccoli();
            // Unlike the other two card providers, this list also covers the follow-related views
            // (rl_sc_follow, tv_sc_follow and the expert-follow pair).
            broccoli.addPlaceholders(scTextView, new int[]{R.id.image_sc_head, R.id.tv_sc_name, R.id.image_sc_more,R.id.tv_sc_people_see,
                    R.id.tv_sc_time, R.id.rl_sc_follow, R.id.tv_sc_follow,R.id.tv_question_expert_follow,R.id.rl_question_expert_follow, R.id.tv_sc_content, R.id.tv_sc_share,R.id.tv_sc_star,R.id.tv_sc_commit});
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        TextView imageView = (TextView) helper.getView(R.id.tv_sc_star);
        // 0 shows the unselected star; any other value shows the selected one.
        if (scFollow.getIsStart()==0){
            imageView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_star_unsel),null,null,null);
        }else {
            imageView.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.sc_star_sel),null,null,null);
        }
        // Only 1 counts as followed; the follow button is shown for any other value.
        if (scFollow.getIsfollow()==1){
            helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
            helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
        }
        // The listener is set again on every bind and changes only the views, not scFollow, so the
        // next bind restores the state from the data.
        helper.getView(R.id.rl_sc_follow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
            }
        });

    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, QuestionFollowBean.SCFollow data, int position) {
        super.onClick(helper, view, data, position);
    }

    @Override
    public int getItemViewType() {
        // The adapter sends items of type TYPE_ONE to this provider.
        return SCFollowFragment.TYPE_ONE;
    }

    @Override
    public int getLayoutId() {
        // No layout resource, because the card is built in code in onCreateViewHolder.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Mode 0 of SCTextView, the same card class the sibling providers use with other modes.
        SCTextView scTextView = new SCTextView(getContext(),0);
        return new BaseViewHolder(scTextView);
    }

    public void clearPlaceholders(){
        // Removes the overlays from every Broccoli recorded so far, which should happen once real
        // data has replaced the loading slots.
        for (int i=0;i<placeholders.size();i++){
            placeholders.get(i).removeAllPlaceholders();
        }
    }

}
