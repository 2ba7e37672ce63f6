/*
 * Renders recommended circle owners in QuestionExpertTeamNewItemView rows built in code. A null
 * item gets Broccoli placeholders on the name, follow and avatar views. The last position hides
 * both content layouts and binds nothing. Every other row shows the name and a center-cropped
 * avatar. The avatar is sized by layoutParams, which the constructor computes once. A follow icon
 * appears depending on the follow flag.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.CircleHotRecommendBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.question.QuestionExpertTeamNewItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 热门圈子推荐(问圈圈主)
 */
public class CircleHotRecommendAdapter extends BaseQuickAdapter<CircleHotRecommendBean.ListBean, BaseViewHolder> {

    /**
     * Collects the Broccoli instances created for null items.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<Broccoli>();

    /**
     * Built once in the constructor, and this same instance is set on every avatar ImageView.
     */
    private RelativeLayout.LayoutParams layoutParams;

    public CircleHotRecommendAdapter(Context context) {
        super(0);
        // Avatar width is the screen width minus 64dp, split six ways. On a 1080px screen at
        // density 3: (1080 − 192) / 6 = 148px. Height is entry 48 of
        // TrackingCodes.dpInPixels.
        int width = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 64f)) / 6;
        layoutParams = new RelativeLayout.LayoutParams(width, TrackingCodes.dpInPixels.get(48));
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new QuestionExpertTeamNewItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CircleHotRecommendBean.ListBean o) {
        QuestionExpertTeamNewItemView view = (QuestionExpertTeamNewItemView) baseViewHolder.itemView;
        if (o == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_question_expert_name, R.id.tv_question_expert_follow, R.id.image_questionexpert_head);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        // The last data position returns before any binding. With 7 items, position 6 leaves both
        // layouts gone, and that item's name and avatar are not shown.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            view.linearLayout.setVisibility(View.GONE);
            view.layout.setVisibility(View.GONE);
            return;
        }
        // linearLayout is hidden on every path; only layout is toggled visible here.
        view.layout.setVisibility(View.VISIBLE);
        view.linearLayout.setVisibility(View.GONE);
        view.nameText.setText(o.getStudentName());
        ImageView imageView = baseViewHolder.getView(R.id.image_questionexpert_head);
        imageView.setLayoutParams(layoutParams);
        // R.mipmap.lecturer is shown while the avatar loads.
        GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(getContext(), o.getHeadPortrait(), imageView, R.mipmap.lecturer);
        // The follow icon hides only when isMineFollow is exactly "1". Any other value, including
        // null, shows it.
        if (TextUtils.equals(o.getIsMineFollow(), "1")) {
            view.followIv.setVisibility(View.GONE);
        } else {
            view.followIv.setVisibility(View.VISIBLE);
        }
    }
}
