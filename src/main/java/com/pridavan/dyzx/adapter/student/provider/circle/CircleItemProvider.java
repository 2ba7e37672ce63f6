/*
 * Binds one circle feed row to a DdSCTextView item that is built in code rather than inflated from
 * a layout. convert handles the whole bind. A null row gets Broccoli placeholders. Otherwise it
 * sizes the card by orientation, loads the covers, shows the audit mark, the counts and the
 * foldable text, fills the course block through bindCourseInfo, and sets the like state through
 * applyLikeStyle. needAnimation is read once and cleared, so the like animation plays on a single
 * bind only. Clicks on the foldable text go to expandTextListener, which callers set through
 * setExpandTextListener.
 */
package com.pridavan.dyzx.adapter.student.provider.circle;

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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.daidong.DdSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleItemProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {

    /**
     * Set only through setExpandTextListener; while it is null, clicks on the foldable text are
     * dropped.
     */
    private ExpandTextListener expandTextListener;
    /**
     * Each null row bound in convert appends its new Broccoli here.
     */
    ArrayList<Broccoli> broccoliList=new ArrayList<>();
    /**
     * The type argument is not stored; the view type comes from getItemViewType instead.
     */
    public CircleItemProvider(int type) {
    }

    /**
     * Fills the course block for one row. The tag row is cleared first so a recycled view does not
     * keep tags from an earlier row; with no courseObj it returns right after that, and the other
     * course views stay as they were.
     */
    private void bindCourseInfo(CircleListBean.DataBean.DataListBean.RowsBean data, DdSCTextView dd){
        dd.linearLayout.removeAllViews();
        if (data.getCourseObj()==null){
            return;
        }
        if (data.getCourseObj().getKnowledgeGraphNames()!= null) {
            for (int i=0;i<data.getCourseObj().getKnowledgeGraphNames().size();i++){
                dd.linearLayout.addView(dd.tagText(data.getCourseObj().getKnowledgeGraphNames().get(i)));
            }
        }

        // Only types "1", "4" and "5" set a label; any other value leaves whatever text the
        // recycled view already had.
        if (TextUtils.equals(data.getCourseObj().getCourseType(), "1")){
            dd.classVipView.textView.setText(R.string.study_tab_line_class);
        }else if (TextUtils.equals(data.getCourseObj().getCourseType(), "4")){
            dd.classVipView.textView.setText(R.string.service_class);
        }else if (TextUtils.equals(data.getCourseObj().getCourseType(), "5")){
            dd.classVipView.textView.setText(R.string.professional_course);
        }

        dd.titleText.setText(data.getCourseObj().getCourseName());
        // The number comes first and the four-character suffix "人已学过" last. For example, a
        // formatted count "350" gives "350人已学过", seven characters, so the span below covers 0 to
        // 3.
        String allPeople=   String.format("%s人已学过", TextHelper.formatWanNumber(data.getCourseObj().getStudentNums()));
        if (TextUtils.isEmpty(allPeople)){
            dd.peopleText.setVisibility(View.GONE);
        }else {
            dd.peopleText.setVisibility(View.VISIBLE);
            SpannableString spannableString=new SpannableString(allPeople);
            // Colours everything except the last four characters, which is just the number part.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")),0,allPeople.length()-4,0);
            dd.peopleText.setText(spannableString);
        }
        GlideImageUtils.getInstance().loadCenterCrop(getContext(),data.getCourseObj().getListCoverImg(),dd.classVipView.imageView);
        //VIP课程标识显示
        if (data.getCourseObj() != null) {
            // The VIP badge shows only when isVipCourse is exactly "1"; any other value, including
            // null, hides it.
            if (TextUtils.equals("1", data.getCourseObj().getIsVipCourse())) {
                dd.classVipView.vipImage.setVisibility(View.VISIBLE);
            } else {
                dd.classVipView.vipImage.setVisibility(View.GONE);
            }
        } else {
            dd.classVipView.vipImage.setVisibility(View.GONE);
        }

        // The section text is hidden without a price and shown with one.
        if (TextUtils.isEmpty(data.getFirstTrainingPrice())){
            dd.sectionText.setVisibility(View.GONE);
        }else {
            dd.sectionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 应用点赞样式
     */
    private void applyLikeStyle(DdSCTextView bd, boolean isFullScr){
        // The casts assume every parent is a LinearLayout; if one is not, the exception is printed
        // and the steps after it in the block are skipped.
        try {
            // true is passed only for a liked row whose needAnimation flag is set. That path loads
            // the animated like image through LikeViewUtils and makes the icon larger than the
            // static one.
            if (isFullScr){
                ((LinearLayout.LayoutParams)bd.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(13), 0, -TrackingCodes.dpInPixels.get(1));
                ((LinearLayout.LayoutParams)bd.commitLin.getLayoutParams()).rightMargin=TrackingCodes.dpInPixels.get(21);
                bd.starText.setPadding(TrackingCodes.dpInPixels.get(1),0,0,0);
                LikeViewUtils.setLikeImage(getContext(),bd.starImg,R.mipmap.like_icon_on,"gif_give_like.png",true);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) bd.starImg.getLayoutParams();
                layoutParams.width=TrackingCodes.dpInPixels.get(22);
                layoutParams.height=TrackingCodes.dpInPixels.get(22);
            }else {
                ((LinearLayout.LayoutParams) bd.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams) bd.commitLin.getLayoutParams()).rightMargin = TrackingCodes.dpInPixels.get(24);
                bd.starText.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) bd.starImg.getLayoutParams();
                layoutParams.width=TrackingCodes.dpInPixels.get(16);
                layoutParams.height=TrackingCodes.dpInPixels.get(16);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, final CircleListBean.DataBean.DataListBean.RowsBean data) {
        // Always valid, because onCreateViewHolder makes the item view a DdSCTextView.
        DdSCTextView bd= (DdSCTextView) helper.itemView;
        // A null row shows shimmer placeholders on the time, content, share, message and like
        // views and skips all other binding.
        if (data==null){
            Broccoli broccoli =new Broccoli();
            broccoli.addPlaceholders(bd,R.id.tv_sc_time,R.id.tv_sc_content,R.id.tv_share_icon,R.id.tv_msg_icon,R.id.tv_givelike_icon);
            broccoli.show();
            broccoliList.add(broccoli);
            return;
        }
        //1 是竖屏, 其它为横屏
        if("1".equals(data.getIsVertical())){
            LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(ScreenUtils2.dp2px(getContext(),190)
                    ,ScreenUtils2.dp2px(getContext(),340));
            lp.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            bd.cardView.setLayoutParams(lp);
        }else{
            LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT
                    ,ScreenUtils2.dp2px(getContext(),190));
            lp.setMargins(0,TrackingCodes.dpInPixels.get(16),0,0);
            bd.cardView.setLayoutParams(lp);

        }

        GlideImageUtils.getInstance().loadCenterCrop(getContext(), data.getVideoCoverImg(), bd.videoView.mWindowPlayer.videoCover);
        // Reset on every bind so a recycled view does not keep the mark. It is shown only when
        // circleType is 5 and auditStatus is "0".
        bd.cornerMarkTv.setVisibility(View.GONE);
        if(5==data.getCircleType()){
            if(!TextUtils.isEmpty(data.getAuditStatus()) && "0".equals(data.getAuditStatus())){
                bd.cornerMarkTv.setVisibility(View.VISIBLE);
                bd.cornerMarkTv.setText("视频正在审核中");
            }
        }
        helper.setText(R.id.tv_sc_time, data.getDataTime() + "")
                .setText(R.id.tv_sc_star, data.getAgreeNum())
                .setText(R.id.tv_sc_share, data.getShareNum())
                .setText(R.id.tv_sc_commit, data.getCommentNum());
        TextView tv_sc_time = helper.getView(R.id.tv_sc_time);
        // Puts the clock icon at the start of the time text, with a small gap.
        tv_sc_time.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        tv_sc_time.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon,0,0,0);
        TextView tv = helper.getView(R.id.tv_sc_content);
        //文字
        if (TextUtils.isEmpty(data.getCircleContent())) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setVisibility(View.VISIBLE);
            // A new helper is built on each bind. It folds the text after five lines, and a tap
            // passes the view and the row to expandTextListener.
            new ExpandTextUtils(getContext()).setMaxLine(5).setFoldStr("收起").setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(tv,
                    data.getCircleContent(),
                    data,
                    new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View view, Object object) {
                            if (expandTextListener != null) {
                                expandTextListener.textOnClick(view, object);
                            }
                        }
                    });
        }

        // Every bind starts in the static state: the player is hidden and the cover image and
        // pause icon are shown. Nothing here starts playback.
        bd.videoView.setVisibility(View.GONE);
        bd.imageCover.setVisibility(View.VISIBLE);
        bd.ivPause.setVisibility(View.VISIBLE);

        // Rows of circleType 5 use coverImg for the cover; all others use videoCoverImg.
        String video_url = data.getVideoCoverImg();
        if (data.getCircleType() == 5){
            video_url = data.getCoverImg();
        }
        GlideImageUtils.getInstance().loadCenterCrop(getContext(), video_url, (ImageView) helper.getView(R.id.video_image_cover));
        // The course block appears only when isShowFlag is "1" and a courseObj exists; otherwise
        // it is hidden and bindCourseInfo is not called.
        if (TextUtils.equals("1", data.getIsShowFlag()) && data.getCourseObj()!=null) {
            bd.relativeLayout.setVisibility(View.VISIBLE);
            bindCourseInfo(data,bd);
        } else {
            bd.relativeLayout.setVisibility(View.GONE);
        }
        // An isAgree of 0 shows the grey off icon in the small style. Any other value is treated
        // as liked: the static on icon in the small style, or the animated large style when
        // needAnimation is set.
        if (data.getIsAgree()==0){
            bd.starImg.setImageResource(R.mipmap.like_icon_off);
            bd.starText.setTextColor(getContext().getResources().getColor(R.color.color_a7a7a7));
            applyLikeStyle(bd,false);
        }else {
            if (!data.isNeedAnimation()){
                bd.starImg.setImageResource(R.mipmap.like_icon_on);
                applyLikeStyle(bd,false);
            }else {
                applyLikeStyle(bd,true);
            }
            // Cleared here so the animation does not replay when the row is bound again while
            // scrolling.
            data.setNeedAnimation(false);
            bd.starText.setTextColor(getContext().getResources().getColor(R.color.color_a7a7a7));
        }

    }

    @Override
    public int getItemViewType() {
        // The multi-type adapter routes only rows of TYPE_TWO to this provider.
        return SCFollowFragment.TYPE_TWO;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used; onCreateViewHolder builds the view itself.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Every holder wraps a new DdSCTextView, which is what the cast in convert relies on.
        DdSCTextView bd=new DdSCTextView(getContext(),3);
        return new BaseViewHolder(bd);
    }

    /**
     * Replaces any earlier listener; passing null turns text click forwarding off.
     */
    public void setExpandTextListener(ExpandTextListener expandTextListener) {
        this.expandTextListener = expandTextListener;
    }
}
