/*
 * Binds circle-feed rows into an SCTextView that is built in code, not inflated from a layout. A
 * null row is drawn as Broccoli placeholder blocks. A real row sets the card size by orientation,
 * then the cover images, audit corner mark, author and counts, and the foldable body text. It then
 * shows an optional recommended-course or live panel, the avatar and the like state.
 * updateLikeLayout switches the like area between its resting and animated geometry. Taps on the
 * expand text go to the listener from setExpandTextListener, if one was set.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.NoScrollTextView;
import com.pridavan.dyzx.view.student.question.SCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleItemProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {
    /**
     * Receives clicks from the folded body text. It stays null until setExpandTextListener is
     * called, and while it is null those clicks are dropped.
     */
    private ExpandTextListener expandTextListener;
   /**
    * Collects each placeholder set that convert creates for a null row.
    */
   ArrayList<Broccoli> broccolis=new ArrayList<>();

    public CircleItemProvider( int type) {

    }
    /**
     * 更新点赞布局，isChange 为 true 时播放点赞动画
     */
    private void updateLikeLayout(SCTextView view, boolean isChange) {
        // Adjusts margins, star text padding and star icon size in place on the views' existing
        // LinearLayout.LayoutParams. The casts throw if a parent is not a LinearLayout; the catch
        // only prints the error, so binding carries on.
        try {
            // The animated branch uses a top margin of index 13 instead of 16 and a negative
            // bottom margin. It sets a 10.5 rather than 15 dp2px right margin on the comment block
            // and a star icon size of index 22 instead of 15.
            if (isChange) {
                ((LinearLayout.LayoutParams) view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(13),
                        0, -TrackingCodes.dpInPixels.get(1));

                ((LinearLayout.LayoutParams) view.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context, 10.5f);

                view.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                // Hands the on icon and the gif asset to LikeViewUtils, which puts them on the
                // star image.
                LikeViewUtils.setLikeImage(getContext(), view.starImg, R.mipmap.like_icon_on,
                        "gif_give_like.png", true);
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                buttonLayoutParams.width = TrackingCodes.dpInPixels.get(22);
                buttonLayoutParams.height = TrackingCodes.dpInPixels.get(22);
            } else {
                ((LinearLayout.LayoutParams) view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(16),
                        0, TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams) view.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context, 15f);
                view.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams buttonLayoutParams = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                buttonLayoutParams.width = TrackingCodes.dpInPixels.get(15);
                buttonLayoutParams.height = TrackingCodes.dpInPixels.get(15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemViewType() {
        // The multi-type adapter routes rows whose item type equals SCFollowFragment.TYPE_TWO to
        // this provider.
        return SCFollowFragment.TYPE_TWO;//用来动态加载不同的布局
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used here: onCreateViewHolder is overridden to build the view in
        // code, so this id is never inflated.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each holder wraps a fresh SCTextView. convert casts itemView back to that class, so the
        // two must stay in step.
        SCTextView view = new SCTextView(getContext(), 3);
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CircleListBean.DataBean.DataListBean.RowsBean item) {
        SCTextView contentView = (SCTextView) helper.itemView;
        // A null row stands for an entry that has not loaded yet. The listed child ids are covered
        // with placeholders and binding stops.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(contentView, R.id.image_sc_head, R.id.tv_sc_name, R.id.rl_sc_follow
                    , R.id.tv_sc_time, R.id.tv_sc_content, R.id.tv_share_icon, R.id.tv_msg_icon
                    , R.id.tv_givelike_icon);
            broccoli.show();

            // Kept in broccolis so the placeholder set outlives this call.
            broccolis.add(broccoli);
            return;
        }

        // The card's layout params are replaced on every bind, so a recycled holder never keeps
        // the previous row's size. Vertical videos ("1") get a fixed 190 by 340 box. Any other
        // value, including null, fills the width at a height of 190.
        if ("1".equals(item.getIsVertical())){
            //纵向
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context,190),ScreenUtils2.dp2px(context,340));

            layoutParams.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            contentView.cardView.setLayoutParams(layoutParams);

        }else {
            //横向
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScreenUtils2.dp2px(context,190));
            layoutParams.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            contentView.cardView.setLayoutParams(layoutParams);
        }


        //加载图片
        GlideImageUtils.getInstance().loadCenterCrop(context,item.getVideoCoverImg(),
                contentView.videoView.mWindowPlayer.videoCover);
        //是否显示角标

        contentView.cornerMarkTv.setVisibility(View.GONE);
        // The audit corner mark shows only for circle type 5 with audit status "0". It is reset to
        // GONE just before this check, so a recycled row loses it.
        if (5 == item.getCircleType() && !TextUtils.isEmpty(item.getAuditStatus())){
            if ("0".equals(item.getAuditStatus())){
                contentView.cornerMarkTv.setVisibility(View.VISIBLE);
                contentView.cornerMarkTv.setText("视频正在审核中");
            }
        }

        // Name and counts are passed to the views straight from the bean; the time is made a
        // String by appending "".
        helper.setText(R.id.tv_sc_name, item.getPersonName())
                .setText(R.id.tv_sc_time, item.getDataTime()+"")
                .setText(R.id.tv_sc_share, item.getShareNum())
                .setText(R.id.tv_sc_star, item.getAgreeNum())
                .setText(R.id.tv_sc_commit, item.getCommentNum());


        NoScrollTextView textView=helper.getView(R.id.tv_sc_content);
        textView.setTextSize(16);
        // Empty or null content hides the body view. Otherwise ExpandTextUtils folds the text to 5
        // lines and adds 展开 and 收起 toggles in the given colour.
        if(TextUtils.isEmpty(item.getCircleContent())){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
            new ExpandTextUtils(getContext())
                    .setMaxLine(5)//显示折叠时的行数
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(16 * 2)//左右内边距
                    .setColorStr("#eb4035")
                    .show(textView, item.getCircleContent(), item, new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View view, Object object) {
                            // A click is forwarded only when a listener has been set.
                            if (expandTextListener!=null){
                                expandTextListener.textOnClick(view,object);
                            }
                        }
                    });

        }



        // Every bind resets the row to its cover state: player hidden, cover image and pause icon
        // shown.
        contentView.videoView.setVisibility(View.GONE);
        contentView.imageCover.setVisibility(View.VISIBLE);
        contentView.ivPause.setVisibility(View.VISIBLE);

        // For circle type 5 the second cover comes from getCoverImg instead of the video cover.
        String videoCoverStr=item.getVideoCoverImg();
        if (item.getCircleType()==5){
            videoCoverStr=item.getCoverImg();
        }

        GlideImageUtils.getInstance().loadCenterCrop(context,videoCoverStr, helper.getView(R.id.video_image_cover));
        RelativeLayout lin_queation_tag=helper.getView(R.id.lin_queation_tag);
        ImageView image_queation_tag_icon=helper.getView(R.id.image_queation_tag_icon);
        TextView tv_queation_tag=helper.getView(R.id.tv_queation_tag);
        // Every identity branch, including the fallback, hides the tag container. Ids 1 and 2 set
        // the tutor art, 3 the appraiser art, 4 the guide art and 5 the training art, each with
        // the identity name as text.
        if (TextUtils.equals("1",item.getIdentityId())){//辅导老师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getIdentityName());
        }else if (TextUtils.equals("2",item.getIdentityId())){//辅导老师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
            tv_queation_tag.setText(item.getIdentityName());
        }else if (TextUtils.equals("3",item.getIdentityId())){//测评师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_appraiser_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_appraiser_bg);
            tv_queation_tag.setText(item.getIdentityName());
        }
        else if (TextUtils.equals("4",item.getIdentityId())){//规划师
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_guide_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_guide_bg);
            tv_queation_tag.setText(item.getIdentityName());
        }
        else if (TextUtils.equals("5",item.getIdentityId())){//培训机构
            lin_queation_tag.setVisibility(View.GONE);
            image_queation_tag_icon.setImageResource(R.mipmap.education_training_icon);
            tv_queation_tag.setBackgroundResource(R.mipmap.education_training_bg);
            tv_queation_tag.setText(item.getIdentityName());
        } else {
            lin_queation_tag.setVisibility(View.GONE);
        }

        //处理推荐课程的逻辑
        if (item != null && !TextUtils.isEmpty(item.getIsShowFlag()) && "1".equals(item.getIsShowFlag())) {
                //显示右边的图片处理
                contentView.relativeLayout.setVisibility(View.VISIBLE);
                // Tags from the previous bind are removed before the knowledge-graph loop adds new
                // ones; without this a recycled row would stack them.
                contentView.linearLayout.removeAllViews();
                // Bought rows ("1") show the section text. The course branch below sets it
                // INVISIBLE again, so the result holds only for live rows.
                if (TextUtils.equals("1",item.getBuyStatus())){
                    helper.getView(R.id.tv_sc_section).setVisibility(View.VISIBLE);
                }

                //加载是否是直播
                if (item.getCircleType() == 4) {

                    // Circle type 4 is a live stream. The people line depends on stream status: 0
                    // shows the subscribe count, while 1 and 2 show the watch count. Any other
                    // status leaves the line unset.
                    String hotLiveImg = item.getLiveCoverImg();

                    if (TextUtils.equals("0",item.getStreamStatus())){//预告
                        helper.setText(R.id.tv_sc_people,getContext().getString(R.string.live_list_people_remind,item.getSubscribeNum()));

                    }else if (TextUtils.equals("1",item.getStreamStatus())){//直播中
                        helper.setText(R.id.tv_sc_people,getContext().getString(R.string.live_list_people,item.getWatchNum()));

                    }else if (TextUtils.equals("2",item.getStreamStatus())){
                        helper.setText(R.id.tv_sc_people,
                                item.getWatchNum()+getContext().getString(R.string.people_take_part_in));

                    }

                    // Stream type 1, 2 or 3 picks the label. An empty or other value leaves the
                    // label unchanged.
                    if (!TextUtils.isEmpty(item.getStreamType())) {

                        if (TextUtils.equals("1", item.getStreamType())) {//服务课程
                            helper.setText(R.id.tv_image_class, R.string.service_class);

                        } else if (TextUtils.equals("2", item.getStreamType())) {//在线答疑
                            helper.setText(R.id.tv_image_class, R.string.answering_questions_on_live);

                        } else if (TextUtils.equals("3", item.getStreamType())) {//公益讲座
                            helper.setText(R.id.tv_image_class, R.string.public_broadcast);


                        }
                    }


                    GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context,hotLiveImg,helper.getView(R.id.iv_image_class),R.mipmap.publicwelfare_bg);

                } else {
                    // Without a course object, binding returns here, before the avatar and like
                    // bindings further down.
                    if (item.getCourseObj() == null){
                        return;
                    }
                    helper.setText(R.id.tv_sc_title, item.getCourseObj().getCourseName());

                    String hotImageBg = item.getCourseObj().getListCoverImg();
                    helper.getView(R.id.tv_image_class).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_sc_section).setVisibility(View.INVISIBLE);
                    // The student count is passed through TextHelper.formatWanNumber before it
                    // goes into the sentence.
                    String num= TextHelper.formatWanNumber(item.getCourseObj().getStudentNums());
                    String messag=String.format("%s人已学过",num);
                    if (TextUtils.isEmpty(messag)) {
                        contentView.peopleText.setVisibility(View.GONE);
                    } else {
                        contentView.peopleText.setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString(messag);
                        // Only the number is coloured: the span ends 4 characters before the end,
                        // the length of the 人已学过 suffix. For num "12" the message "12人已学过" has
                        // length 6, so the span covers 0 to 2.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, messag.length() - 4, 0);
                        contentView.peopleText.setText(spannableString);
                    }

                    //1、线上课   4、服务课程  5、专业课程
                    if(TextUtils.equals(item.getCourseObj().getCourseType(),"1")) {//线上课
                        helper.setText(R.id.tv_image_class, R.string.study_tab_line_class);
                        helper.setText(R.id.tv_sc_section,"");
                    } else if(TextUtils.equals(item.getCourseObj().getCourseType(),"4")){//服务课程
                        helper.setText(R.id.tv_image_class, R.string.service_class);

                    }else if(TextUtils.equals(item.getCourseObj().getCourseType(),"5")){//专业课程
                        helper.setText(R.id.tv_image_class, R.string.professional_course);

                    }

                    List<String> list=item.getCourseObj().getKnowledgeGraphNames();
                    if(list!=null && list.size()>0){
                        // Adds one tag view per knowledge-graph name, each built by
                        // contentView.tagText.
                        for (String s:list){
                            contentView.linearLayout.addView(contentView.tagText(s));
                        }

                    }


                    GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context,hotImageBg,helper.getView(R.id.iv_image_class),R.mipmap.publicwelfare_bg);
                }

        } else {
            // Rows not flagged "1" hide the whole recommended panel.
            contentView.relativeLayout.setVisibility(View.GONE);
        }

        //加载身份头像
        if (TextUtils.equals("0",item.getPersonType())){
            // Person type "0" loads the avatar with the people placeholder; every other type goes
            // through loadPeopleImage.
            GlideImageUtils.getInstance().loadImageWithPlaceholder(context,item.getPersonImg(),helper.getView(R.id.image_sc_head),R.mipmap.people);
        }else {
            GlideImageUtils.getInstance().loadPeopleImage(context,item.getPersonImg(),helper.getView(R.id.image_sc_head));
        }

        // An unliked row (0) shows the off icon in the resting layout. A liked row plays the
        // animation only when isNeedAnimation is set. The flag is cleared right away, so rebinding
        // after a scroll shows the static on icon instead of replaying.
        if (item.getIsAgree()==0){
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


    /**
     * Replaces any earlier listener; passing null stops the forwarding.
     */
    public void setExpandTextListener(ExpandTextListener expandTextListener) {
        this.expandTextListener = expandTextListener;
    }
}
