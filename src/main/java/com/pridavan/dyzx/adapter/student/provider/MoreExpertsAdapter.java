/*
 * Binds expert cards into code-built item views laid out three across. The constructor works out
 * one head-image size from the screen width, and every bound row reuses that size. Null rows get
 * Broccoli placeholders that are kept in a list. convert does not remove placeholders itself, so
 * the caller has to call clearPlaceholders once real data is shown. The follow button's style and
 * text depend on the follow flag.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertTeamBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.MoreExpertsItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class MoreExpertsAdapter extends BaseQuickAdapter<ExpertTeamBean.ListBean, BaseViewHolder> {
    /**
     * The same LayoutParams instance is set on every bound head image.
     */
    private LinearLayout.LayoutParams itemLayoutParams;
    private ArrayList<Broccoli> placeholders= new ArrayList<>();

    public MoreExpertsAdapter(Context mContext) {
        super(0);
        // A 1080 px wide screen at density 3 gives (1080 - 240) / 3 = 280 px wide and 280 * 120 /
        // 95 = 353 px high after integer division.
        int width = (ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext,80.0F)) / 3;
        int height = width * 120 / 95;
        itemLayoutParams = new LinearLayout.LayoutParams(width,height);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ExpertTeamBean.ListBean bean) {
        // A null bean marks a loading row that gets placeholders over the head, level and name
        // views.
        if (bean == null) {
            MoreExpertsItemView itemView = (MoreExpertsItemView) holder.itemView;
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,R.id.iv_more_experts_head,R.id.tv_more_experts_like,R.id.tv_more_experts_name);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        //专家头像
        ImageView headIv = holder.getView(R.id.iv_more_experts_head);
        headIv.setLayoutParams(itemLayoutParams);
        GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(getContext(), bean.getPersonalPhoto(), headIv,R.mipmap.more_image_photo);
        //专家姓名
        holder.setText(R.id.tv_more_experts_name, bean.getTeacherName());
        holder.setText(R.id.tv_more_experts_like, bean.getTeacherLevel());
        TextView focusTv = holder.getView(R.id.tv_mine_attention_focus);
        // Only "1" is styled as followed; any other value, including null, gets the follow style.
        if (TextUtils.equals("1",bean.getIsMineFollow())){
            //1关注 0未关注
            focusTv.setBackgroundResource(R.drawable.shape_round_bg_50);
            focusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            focusTv.setText(getContext().getString(R.string.has_been_focused_on));
        }else{
            focusTv.setBackgroundResource(R.drawable.shape_round_study_buy);
            focusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            focusTv.setText(getContext().getString(R.string.focus_on));
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MoreExpertsItemView(getContext()));
    }

    /**
     * 清理占位图
     */
    public void clearPlaceholders(){
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }
}
