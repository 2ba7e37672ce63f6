/*
 * Binds one feed row into a list item whose view is built in code as a MainSCTextView, for the
 * adapter's view type SCFollowFragment.TYPE_THREE. A null row draws Broccoli skeleton placeholders
 * and stores them so clearPlaceholders can remove them later. A real row fills in the author,
 * counters and folding content, then a follow or manage control chosen by the constructor's mode.
 * It also fills a course or live-stream card and the like area. applyLikeLayout switches the like
 * area between its static and animated sizes, and convert then clears the row's animation flag.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.question.MainSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class StudentCircleProvider2 extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {
    /**
     * Receives clicks from the folding content text; it may stay null, so every use is guarded.
     */
    private ExpandTextListener textListener;
    /**
     * Set only by the constructor. Values above 1 pick the branch where the viewer's own posts
     * show a manage background on the follow control; 0 and 1 hide the follow and more controls on
     * own posts.
     */
    private int mode = 0;

    public StudentCircleProvider2(int type) {
        mode = type;
    }

    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_THREE;
    }

    @Override
    public int getLayoutId() {
        // onCreateViewHolder is overridden and builds the item view directly, so no layout
        // resource is inflated from this id.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // convert casts holder.itemView back to MainSCTextView to reach fields such as
        // classLayout, starImg and bottomLin, so the item view must keep being this type.
        MainSCTextView classCBinding = new MainSCTextView(getContext(), 1);
        return new BaseViewHolder(classCBinding);
    }

    /**
     * Every Broccoli made for a null row is appended here and never taken out of the list, so it
     * grows with each placeholder bind.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    @Override
    public void convert(@NotNull BaseViewHolder holder, CircleListBean.DataBean.DataListBean.RowsBean data) {
        MainSCTextView mainSCTextView = (MainSCTextView) holder.itemView;
        // A null row means data has not arrived yet. It gets a skeleton over the listed views and
        // returns before any field of the bean is read.
        if (data == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(mainSCTextView,
                    new int[]{R.id.image_sc_head, R.id.tv_sc_name, R.id.tv_sc_top, R.id.image_sc_more,
                    R.id.tv_sc_people_see, R.id.tv_sc_time, R.id.tv_sc_content, R.id.tv_share_icon, R.id.tv_msg_icon,
                    R.id.tv_givelike_icon});
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        View view = holder.getView(R.id.tv_sc_content);
        TextView textView = (TextView) view;
        // Content longer than five lines is folded behind expand and fold labels. Clicks are
        // passed to textListener only when one has been set.
        new ExpandTextUtils(getContext()).setMaxLine(5).setFoldStr("收起").setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(textView, data.getCircleContent(), data, new ExpandTextUtils.OnClickPosListener() {
            @Override
            public void onClick(View view, Object o) {
                if (textListener != null) textListener.textOnClick(view, o);
            }
        });

        holder.setText(R.id.tv_sc_name, data.getPersonName())
                .setText(R.id.tv_sc_time, data.getDataTime())
                .setText(R.id.tv_sc_star, data.getAgreeNum())
                .setText(R.id.tv_sc_commit, data.getCommentNum())
                .setText(R.id.tv_sc_share, data.getShareNum())
                .setText(R.id.tv_sc_title, data.getStreamName());

        // Holders are recycled, so the top badge is first reset to hidden and shown again only
        // when isTop equals "1".
        holder.getView(R.id.tv_sc_top).setVisibility(View.GONE);
        if (TextUtils.equals("1", data.getIsTop())) {
            holder.getView(R.id.tv_sc_top).setVisibility(View.VISIBLE);
        }

        TextView tv = (TextView) holder.getView(R.id.tv_sc_follow);
        // With mode above 1, the viewer's own post shows the follow container as a manage button:
        // icon and text are cleared and a background image is set. For other authors, a followed
        // author shows the more icon; an unfollowed one shows a follow button with a leading icon
        // and label.
        if (mode > 1) {
            if (TextUtils.equals(data.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                holder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                tv.setText("");
                tv.setBackgroundResource(R.mipmap.persona_administration);
            } else {
                holder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);

                if (TextUtils.equals("1", data.getIsfollow())) {
                    holder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                    holder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);

                    // Removes the manage background that a recycled view may still carry from an
                    // own-post bind, before the follow icon and text are applied.
                    tv.setBackgroundResource(0);
                    tv.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.mipmap.question_expert_add), null, null, null);
                    tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                    tv.setText(R.string.question_follow);
                }
            }
        } else {
            // With mode 0 or 1, own posts hide both the follow container and the more icon. Other
            // authors show the more icon when isfollow is "1", and the follow container otherwise.
            holder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
            if (TextUtils.equals(data.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                holder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                holder.getView(R.id.image_sc_more).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);

                if (TextUtils.equals("1", data.getIsfollow())) {
                    holder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                    holder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                    holder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                }
            }
        }


        // The course or live card is shown only when isShowFlag equals "1"; any other value,
        // including null, hides it.
        mainSCTextView.classLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.equals("1",data.getIsShowFlag())){
            mainSCTextView.classLayout.setVisibility(View.GONE);
        }


        // These four values are filled only for circle type 3 with a course object, or for type 4.
        // For every other row they stay null, so the tag, the count and the VIP icon are hidden
        // and the cover gets a null URL.
        String imgUrl = null;
        String tvTags = null;
        String tvNum = null;
        String isMonth = null;
        // A course card sets its title and count from the course object. The tag comes from
        // courseType "1", "4" or "5"; any other courseType leaves no tag.
        if (data.getCircleType() == 3 && data.getCourseObj() != null) {
            mainSCTextView.classLayout.curriculumTitle.setText(data.getCourseObj().getCourseName());
            imgUrl = data.getCourseObj().getListCoverImg();
            tvNum = String.format("%s人已学过", TextHelper.formatWanNumber(data.getCourseObj().getStudentNums()));
            if (TextUtils.equals(data.getCourseType(), "1")) {
                tvTags = getContext().getResources().getString(R.string.study_tab_line_class);
            } else if (TextUtils.equals(data.getCourseType(), "4")) {
                tvTags = getContext().getResources().getString(R.string.service_class);
            } else if (TextUtils.equals(data.getCourseType(), "5")) {
                tvTags = getContext().getResources().getString(R.string.professional_course);
            }
            isMonth = data.getIsVip();
        } else if (data.getCircleType() == 4) {//直播
            // A live card uses the vertical poster when there is no course object. Its count text
            // defaults to watchNum and is replaced by streamStatus: "0" shows subscribeNum, while
            // "1" and "2" show watchNum with different wording.
            if (data.getCourseObj() == null) {
                imgUrl = data.getPosterVerticalImg();
            } else {
                imgUrl = data.getCourseObj().getListCoverImg();
            }
            tvNum = String.format("%s人已学过", TextHelper.formatWanNumber(data.getWatchNum()));
            if (TextUtils.equals("0", data.getStreamStatus())) {//预约
                tvNum = String.format("%s人已预约", TextHelper.formatWanNumber(data.getSubscribeNum()));
            } else if (TextUtils.equals("1", data.getStreamStatus())) {//回播
                tvNum = String.format("%s人已看过", TextHelper.formatWanNumber(data.getWatchNum()));
            } else if (TextUtils.equals("2", data.getStreamStatus())) {//直播中
                tvNum = String.format("%s人已参加", TextHelper.formatWanNumber(data.getWatchNum()));
            }

            // An empty streamType leaves no tag. A non-empty value other than "1", "2" or "3"
            // falls back to the home_live label.
            if (!TextUtils.isEmpty(data.getStreamType())) {
                if (TextUtils.equals("1", data.getStreamType())) {
                    tvTags = getContext().getResources().getString(R.string.service_class);
                } else if (TextUtils.equals("2", data.getStreamType())) {
                    tvTags = getContext().getResources().getString(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", data.getStreamType())) {
                    tvTags = getContext().getResources().getString(R.string.public_broadcast);
                } else {
                    tvTags = getContext().getResources().getString(R.string.home_live);
                }
            }
            isMonth = data.getShowVip();
        }

        if (TextUtils.isEmpty(tvTags)) {
            mainSCTextView.classLayout.topTxt.setVisibility(View.GONE);
        } else {
            mainSCTextView.classLayout.topTxt.setVisibility(View.VISIBLE);
            mainSCTextView.classLayout.topTxt.setText(tvTags);
        }

        if (TextUtils.isEmpty(tvNum)) {
            mainSCTextView.classLayout.textView.setVisibility(View.GONE);
        } else {
            mainSCTextView.classLayout.textView.setVisibility(View.VISIBLE);

            // 数字部分标红，去掉末尾四个字的说明文字
            SpannableString spannableString2 = new SpannableString(tvNum);
            ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
            // Every count format used above ends in four suffix characters after the number. For a
            // number text of "35", the string "35人已学过" has length 6, so the span covers indices 0
            // to 2 and colors only "35".
            spannableString2.setSpan(foregroundColorSpan2, 0, tvNum.length() - 4, 0);
            mainSCTextView.classLayout.textView.setText(spannableString2);
        }

        // A new QuestionHelpTypeAdapter is built on each bind from knowledgeGraphNames. The tag
        // list is hidden only when the course object or its list is null, so an empty list still
        // leaves the view visible.
        if (data.getCourseObj() == null || data.getCourseObj().getKnowledgeGraphNames() == null) {
            mainSCTextView.classLayout.recyclerTagView.setVisibility(View.GONE);
        } else {
            List<String> mGuLabels = data.getCourseObj().getKnowledgeGraphNames();
            mainSCTextView.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
            BaseQuickAdapter<String, BaseViewHolder> mGuLabelAdapter = new QuestionHelpTypeAdapter();
            mainSCTextView.classLayout.recyclerTagView.setAdapter(mGuLabelAdapter);
            mGuLabelAdapter.setNewInstance(mGuLabels);
        }

        // isMonth comes from isVip for course cards and from showVip for live cards, and the VIP
        // badge shows only for "1".
        if (TextUtils.equals("1", isMonth)) {//vip课程
            mainSCTextView.classLayout.vipImg.setVisibility(View.VISIBLE);
        } else {
            mainSCTextView.classLayout.vipImg.setVisibility(View.GONE);
        }


        // A personType of "0" loads the avatar with the people placeholder image; every other type
        // goes through loadPeopleImage.
        if (TextUtils.equals("0", data.getPersonType())) {
            GlideImageUtils.getInstance().loadImageWithPlaceholder(context, data.getPersonImg(), (ImageView) holder.getView(R.id.image_sc_head), R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadPeopleImage(context, data.getPersonImg(), (ImageView) holder.getView(R.id.image_sc_head));
        }

        GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, imgUrl, mainSCTextView.classLayout.image, R.mipmap.publicwelfare_bg);

        // isAgree 0 shows the off icon at the static size. Any other value shows the liked state,
        // either as a static on icon or, when needAnimation is set, through the animated layout,
        // which loads the GIF.
        if (data.getIsAgree() == 0) {
            mainSCTextView.starImg.setImageResource(R.mipmap.like_icon_off);
            mainSCTextView.starText.setTextColor(view.getResources().getColor(R.color.color_a7a7a7));
            applyLikeLayout(mainSCTextView, false);
        } else {
            if (!data.isNeedAnimation()) {
                //不显示动画
                mainSCTextView.starImg.setImageResource(R.mipmap.like_icon_on);
                applyLikeLayout(mainSCTextView, false);
            } else {
                //展示动画
                applyLikeLayout(mainSCTextView, true);
            }

            // Clearing the flag after binding means a later rebind of the same row, for example
            // after scrolling back, shows the static on icon instead of replaying the animation.
            data.setNeedAnimation(false);
            mainSCTextView.starText.setTextColor(view.getResources().getColor(R.color.color_a7a7a7));
        }
    }


    /**
     * Removes the skeleton from every stored Broccoli but keeps the entries in the list, so each
     * call walks all placeholders created so far.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    /**
     * Replaces the current listener. Content already bound picks up the new one, because the click
     * callback reads the field when the click happens.
     */
    public void setExpandTextListener(ExpandTextListener textListener) {
        this.textListener = textListener;
    }

    /**
     * 根据是否播放点赞动画调整点赞区域的布局
     */
    private void applyLikeLayout(MainSCTextView classCBinding, boolean isShowLikeanim) {
        // Both branches change layout params in place. Casting to LinearLayout.LayoutParams throws
        // if a parent is a different layout; the exception is caught here and only printed,
        // leaving the like area partly adjusted.
        try {
            if (isShowLikeanim) {
                // The animated variant enlarges the star icon from 15 to 22 and sets the
                // bottom-row top margin to 13 and the bottom margin to -1, against 16 and 2 in the
                // static variant. It also narrows the comment margin to 21 and the text padding to
                // 1; all values come from TrackingCodes.dpInPixels.
                LinearLayout.LayoutParams paramsBottomLin = (LinearLayout.LayoutParams) classCBinding.bottomLin.getLayoutParams();
                paramsBottomLin.setMargins(0, TrackingCodes.dpInPixels.get(13), 0,
                        -TrackingCodes.dpInPixels.get(1));
                LinearLayout.LayoutParams paramsLayoutCommit = (LinearLayout.LayoutParams) classCBinding.commitLin.getLayoutParams();
                paramsLayoutCommit.rightMargin = TrackingCodes.dpInPixels.get(21);
                classCBinding.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), classCBinding.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) classCBinding.starImg.getLayoutParams();
                params.width = TrackingCodes.dpInPixels.get(22);
                params.height = TrackingCodes.dpInPixels.get(22);
            } else {
                // The static variant restores every value the animated branch changes: the
                // margins, the comment margin, the text padding and the icon size. This matters
                // because a recycled view may still carry the animated sizes.
                LinearLayout.LayoutParams paramsBottomLin = (LinearLayout.LayoutParams) classCBinding.bottomLin.getLayoutParams();
                paramsBottomLin.setMargins(0, TrackingCodes.dpInPixels.get(16), 0,
                        TrackingCodes.dpInPixels.get(2));
                LinearLayout.LayoutParams paramsLayoutCommit = (LinearLayout.LayoutParams) classCBinding.commitLin.getLayoutParams();
                paramsLayoutCommit.rightMargin = TrackingCodes.dpInPixels.get(24);
                classCBinding.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) classCBinding.starImg.getLayoutParams();
                params.width = TrackingCodes.dpInPixels.get(15);
                params.height = TrackingCodes.dpInPixels.get(15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
