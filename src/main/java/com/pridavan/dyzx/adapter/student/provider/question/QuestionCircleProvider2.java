/*
 * Binds student-circle feed rows, made as video posts, into SCTextView cards for a multi-type list
 * adapter that sends rows of type SCFollowFragment.TYPE_TWO here. onCreateViewHolder builds each
 * card in code, and convert fills it from a RowsBean: card size, covers, audit badge, counters,
 * foldable text, follow controls, avatar, an optional linked course and the like state. A null row
 * shows Broccoli skeleton placeholders instead. Because cards are recycled, most steps first reset
 * a view's visibility or style before setting it for the current row. The like animation runs once
 * per flagged row, because convert clears the row's flag after using it.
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

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.question.SCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 发现学生圈
 */
public class QuestionCircleProvider2 extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {
    /**
     * Each Broccoli made for a null (still loading) row is kept here after show() is called on it.
     */
    ArrayList<Broccoli> loadingPlaceholders =new ArrayList<>();
    /**
     * Chooses which follow-area rules convert applies: values above 1 take one branch and all
     * other values take the other.
     */
    private  int listType;
    /**
     * Receives clicks from the fold/unfold link on the post text; it may stay null, and clicks are
     * then ignored.
     */
    private ExpandTextListener expandListener;
    public QuestionCircleProvider2(int listType) {
      this.listType = listType;
    }

    /**
     * 绑定课程信息
     * */
    private void bindCourseInfo(CircleListBean.DataBean.DataListBean.RowsBean data, SCTextView qTv) {
        // Old tags are cleared first so a recycled card does not keep tags from an earlier row;
        // with no course object the method then returns with the tag row empty.
        qTv.linearLayout.removeAllViews();

        if (data.getCourseObj() == null) {
            return;
        }
        //显示知识的图谱
        if(data.getCourseObj().getKnowledgeGraphNames()!=null){
            for (int i = 0; i <data.getCourseObj().getKnowledgeGraphNames().size() ; i++) {
                qTv.linearLayout.addView(qTv.tagText(data.getCourseObj().getKnowledgeGraphNames().get(i)));
            }
        }
        //课程类型提示
        if (TextUtils .equals(data.getCourseObj().getCourseType(), "1")) {
            qTv.classVipView.textView.setText(R.string.study_tab_line_class);
        } else  if (TextUtils .equals(data.getCourseObj().getCourseType(), "4")) {
            qTv.classVipView.textView.setText(R.string.service_class);
        } else  if (TextUtils .equals(data.getCourseObj().getCourseType(), "5")) {
            qTv.classVipView.textView.setText(R.string.professional_course);
        }

        qTv.titleText.setText(data.getCourseObj().getCourseName());
        // The suffix after the number is four characters long, so the span below covers only the
        // formatted count; for example "120" gives a 7-character string and a span from 0 to 3.
        String content = String.format("%s人已学过", TextHelper.formatWanNumber(data.getCourseObj().getStudentNums()));
        if (TextUtils.isEmpty(content)) {
            qTv.peopleText.setVisibility(View.GONE);
        } else {
            qTv.peopleText.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(content);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
            ss.setSpan(colorSpan, 0, content.length() - 4, 0);
            qTv.peopleText.setText(ss);
        }
        //缩略图
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), data.getCourseObj().getListCoverImg(), qTv.classVipView.imageView);
        // vip课程标识
        if(data.getCourseObj() !=null && TextUtils.equals("1", data.getCourseObj().getIsVipCourse())){
            qTv.classVipView.vipImage.setVisibility(View.VISIBLE);
        }else {
            qTv.classVipView.vipImage.setVisibility(View.GONE);
        }
        //定金
        if(TextUtils.isEmpty(data.getFirstTrainingPrice())){
            qTv.sectionText.setVisibility(View.GONE);
        } else {
            qTv.sectionText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemViewType() {
        // The adapter matches this value to route rows to this provider, so it must match the type
        // the list's data reports.
        return SCFollowFragment.TYPE_TWO;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given, because the card is built in code in onCreateViewHolder
        // instead of being inflated.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        SCTextView qTv = new SCTextView(getContext(), 3);
        return new BaseViewHolder(qTv);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, final CircleListBean.DataBean.DataListBean.RowsBean item) {
        // The cast holds because onCreateViewHolder always wraps an SCTextView as the item view.
        final SCTextView qTv = (SCTextView) helper.itemView;
        // A null row is treated as a loading slot. The listed child ids are covered with skeleton
        // placeholders, and binding stops there.
        if (item==null){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(qTv,
                    new int[]{
                            R.id.image_sc_head,
                            R.id.tv_sc_name,
                            R.id.tv_sc_top,
                            R.id.rl_sc_follow,
                            R.id.tv_sc_time,
                            R.id.tv_sc_content,
                            R.id.tv_share_icon,
                            R.id.tv_msg_icon,
                            R.id.tv_givelike_icon});
            broccoli.show();
            loadingPlaceholders.add(broccoli);
            return;
        }
        //竖屏或者横屏 item的宽高是不一样的
        if("1".equals(item.getIsVertical())){
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context,190.0F),ScreenUtils2.dp2px(context,340.0F));
            layoutParams.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            qTv.cardView.setLayoutParams(layoutParams);
        }else {
            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,190.0F));
            layoutParams2.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            qTv.cardView.setLayoutParams(layoutParams2);
        }
        //视频封面
        GlideImageUtils.getInstance().loadCenterCrop(context,item.getVideoCoverImg(),qTv.videoView.mWindowPlayer.videoCover);

        //动态的审核状态 0 审核中
        qTv.cornerMarkTv.setVisibility(View.GONE);
        if ((5 == item.getCircleType() && !TextUtils.isEmpty(item.getAuditStatus()))) {
            if ("0".equals(item.getAuditStatus())) {
                qTv.cornerMarkTv.setVisibility(View.VISIBLE);
                qTv.cornerMarkTv.setText("\u89C6\u9891\u6B63\u5728\u5BA1\u6838\u4E2D");
            }
        }
        helper.setText(R.id.tv_sc_name, item.getPersonName());
        //发表时间
        helper.setText(R.id.tv_sc_time, "" + item.getDataTime());

        helper.setText(R.id.tv_sc_star, item.getAgreeNum());
        helper.setText(R.id.tv_sc_share, item.getShareNum());
        helper.setText(R.id.tv_sc_commit, item.getCommentNum());
        //隐藏展开
        TextView contentText = helper.getView(R.id.tv_sc_content);
        // Empty text hides the view. Otherwise ExpandTextUtils folds the text after 5 lines and
        // adds a colored fold/unfold link.
        if (TextUtils.isEmpty(item.getCircleContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setVisibility(View.VISIBLE);
            new ExpandTextUtils(this.getContext())
                    .setMaxLine(5)
                    .setFoldStr("\u6536\u8d77")
                    .setExpandStr("\u5c55\u5f00")
                    .setMargin(32)
                    .setColorStr("#eb4035")
                    .show(contentText, item.getCircleContent(), item, new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View v, Object data) {
                            // The listener is read when the click happens, not when the row is
                            // bound, so setExpandListener also affects cards that are already
                            // bound.
                            if (expandListener!= null){
                                expandListener.textOnClick(v,data);
                            }
                        }
                    });
        }

        //视频播放
        qTv.videoView.setVisibility(View.GONE);
        qTv.imageCover.setVisibility(View.VISIBLE);
        qTv.ivPause.setVisibility(View.VISIBLE);
        String videoPath = item.getVideoCoverImg();
        // Type 5 posts take their cover from coverImg. All other types use videoCoverImg, which is
        // also loaded into the player's own cover above.
        if(item.getCircleType() == 5){//类型5时封面取coverImg
            videoPath = item.getCoverImg();
        }
        GlideImageUtils.getInstance().loadCenterCrop(context, videoPath, (ImageView) helper.getView(R.id.video_image_cover));

        // The pinned tag is reset to hidden and shown only when isTop is "1".
        helper.getView(R.id.tv_sc_top).setVisibility(View.GONE);
        if (TextUtils.equals("1", item.getIsTop())) {
            helper.getView(R.id.tv_sc_top).setVisibility(View.VISIBLE);
        }

        TextView mFollowText = helper.getView(R.id.tv_sc_follow);
        // When listType is above 1, the user's own post shows the follow area as a management
        // button. Another user's post shows a follow button only if they are not yet followed.
        if (listType > 1) {
            if (TextUtils.equals(item.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                mFollowText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                mFollowText.setText("");
                mFollowText.setBackgroundResource(R.mipmap.persona_administration);
            } else {
                helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);

                if (TextUtils.equals("1", item.getIsfollow())) {
                    helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                    // Clears the management background that a recycled own-post card may still
                    // carry before the follow icon and text are applied.
                    mFollowText.setBackgroundResource(0);
                    mFollowText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
                    mFollowText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                    mFollowText.setText(R.string.question_follow);
                }
            }

        } else {
            // When listType is 1 or below, the user's own post hides both the follow area and the
            // more icon. For other users, the follow area is shown until they are followed, and
            // after that the more icon is shown instead.
            helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
            if (TextUtils.equals(item.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", item.getIsfollow())) {
                    helper.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                    helper.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.image_sc_more).setVisibility(View.GONE);
                    helper.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                }
            }
        }
        //学生头像
        if(TextUtils.equals("0",item.getPersonType())){
            //普通用户默认头像
            GlideImageUtils.getInstance().loadImageWithPlaceholder(context, item.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head),R.mipmap.people);
        }
        else {
            GlideImageUtils.getInstance().loadPeopleImage(context, item.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head));
        }
        //关联的课程

        if (TextUtils.equals("1", item.getIsShowFlag())) {
            if (item.getCourseObj() != null) {
                qTv.relativeLayout.setVisibility(View.VISIBLE);
                bindCourseInfo(item, qTv);
            } else {
                qTv.relativeLayout.setVisibility(View.GONE);
            }
        } else {
            qTv.relativeLayout.setVisibility(View.GONE);
        }

        // isAgree 0 shows the off icon in the static style. Any other value shows the liked state,
        // animated only when needAnimation is set.
        if (item.getIsAgree() == 0) {
                qTv.starImg.setImageResource(R.mipmap.like_icon_off);
                qTv.starText.setTextColor(context.getResources().getColor(R.color.color_a7a7a7));
                applyLikeStyle(qTv, false);
        } else {
            if (!item.isNeedAnimation()) { // 不需要动画则直接设置图片
                qTv.starImg.setImageResource(R.mipmap.like_icon_on);
                applyLikeStyle(qTv, false);
            } else {
                applyLikeStyle(qTv, true);
            }
            // The flag is cleared after use so that rebinding the same row while scrolling shows
            // the static liked icon instead of replaying the animation.
            item.setNeedAnimation(false);
            qTv.starText.setTextColor(context.getResources().getColor(R.color.color_a7a7a7));
        }
    }

    /**
     * check=true plays the like animation and uses the animated sizes and margins; false restores
     * the static ones. Sizes are read by index from TrackingCodes.dpInPixels. Any
     * exception is only printed, so the view can be left partly restyled.
     */
    private void applyLikeStyle(SCTextView qTv, boolean check) {
        try {
            if (check) {
                ((LinearLayout.LayoutParams) qTv.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dpInPixels.get(13),0,-TrackingCodes.dpInPixels.get(1));
                ((LinearLayout.LayoutParams) qTv.commitLin.getLayoutParams()).rightMargin = TrackingCodes.dpInPixels.get(21);
                // Both branches write the same margins, padding and icon size, so either call
                // fully replaces what the other one set on a recycled card.
                qTv.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), qTv.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                ((LinearLayout.LayoutParams) qTv.starImg.getLayoutParams()).width = TrackingCodes.dpInPixels.get(22);
                ((LinearLayout.LayoutParams) qTv.starImg.getLayoutParams()).height = TrackingCodes.dpInPixels.get(22);
            } else {
                ((LinearLayout.LayoutParams) qTv.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams) qTv.commitLin.getLayoutParams()).rightMargin = TrackingCodes.dpInPixels.get(24);
                qTv.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                ((LinearLayout.LayoutParams) qTv.starImg.getLayoutParams()).width = TrackingCodes.dpInPixels.get(16);
                ((LinearLayout.LayoutParams) qTv.starImg.getLayoutParams()).height = TrackingCodes.dpInPixels.get(16);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Stored for later clicks; passing null turns off click forwarding.
     */
    public void setExpandListener(ExpandTextListener expandListener) {
        this.expandListener = expandListener;
    }
}
