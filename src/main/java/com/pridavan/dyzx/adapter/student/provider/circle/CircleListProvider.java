/*
 * Binds one kind of row in a BaseQuickAdapter multi-type list: a circle post shown in a
 * DaidongSCTextView that onCreateViewHolder builds in code. For a null item, convert covers the
 * row with Broccoli placeholders and keeps them in broccoliList until clearPlaceholders removes
 * them. For a real item, it fills the text, counts, a course or live-stream card, topic tags, a
 * cover image and the like button from a RowsBean. Clicks on the expandable post text go to the
 * ExpandTextListener last passed to setTextClickListener. updateLikeStyle switches the like row
 * between a larger animated layout and a smaller static one.
 */
package com.pridavan.dyzx.adapter.student.provider.circle;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.daidong.DaidongSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Item provider for post rows whose views come from onCreateViewHolder rather than from a layout
 * resource.
 */
public class CircleListProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {
    /**
     * Every Broccoli created for a null row is appended here so clearPlaceholders can later remove
     * its placeholders.
     */
    ArrayList<Broccoli> broccoliList = new ArrayList<>();//占位图列表
    /**
     * Read only at click time, so a listener set after binding still receives clicks on rows
     * already shown.
     */
    private ExpandTextListener textClickListener;


    public CircleListProvider(int from_type) {

    }

    /**
     * Sets the bottom row margins, the star text padding and the star icon size from
     * TrackingCodes.dpInPixels. True picks the animated layout with an icon sized by get(22);
     * false picks the static layout sized by get(15). Only the animated branch sets the icon
     * image, so callers of the static branch set it themselves first.
     */
    private void updateLikeStyle(DaidongSCTextView view,boolean isNeedAnim){
        try {
            if(isNeedAnim){
                ((LinearLayout.LayoutParams)view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(13),0,-TrackingCodes.dpInPixels.get(1));
                ((LinearLayout.LayoutParams)view.commitLin.getLayoutParams()).rightMargin=TrackingCodes.dpInPixels.get(21);
                view.starText.setPadding(TrackingCodes.dpInPixels.get(1),0,0,0);

                // Loads the liked icon together with the gif asset through LikeViewUtils; this is
                // the only place the animated like image is set.
                LikeViewUtils.setLikeImage(getContext(),view.starImg,R.mipmap.like_icon_on,"gif_give_like.png",true);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                params.width = TrackingCodes.dpInPixels.get(22);
                params.height = TrackingCodes.dpInPixels.get(22);
            }else{
                ((LinearLayout.LayoutParams)view.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams)view.commitLin.getLayoutParams()).rightMargin=TrackingCodes.dpInPixels.get(24);
                view.starText.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                params.width = TrackingCodes.dpInPixels.get(15);
                params.height = TrackingCodes.dpInPixels.get(15);
            }
        }catch (Exception e){
            // A failure such as a ClassCastException from layout params that are not
            // LinearLayout.LayoutParams is printed and swallowed, so the row may keep part of its
            // previous like layout.
            e.printStackTrace();
        }
    }

    /**
     * Called for each bound row. A null item gets placeholders only; otherwise every part of the
     * row is set again from the item, because recycled views keep whatever the previous item set.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, CircleListBean.DataBean.DataListBean.RowsBean data) {
        // The cast holds because onCreateViewHolder creates only DaidongSCTextView rows.
        DaidongSCTextView view = (DaidongSCTextView)helper.itemView;
        if (data == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_sc_time, R.id.tv_sc_content, R.id.tv_share_icon, R.id.tv_msg_icon, R.id.tv_givelike_icon);
            broccoli.show();
            // Stored so clearPlaceholders can later remove these placeholders.
            broccoliList.add(broccoli);
        } else {
            // 文本
            TextView textView = helper.getView(R.id.tv_sc_content);
            // Folds the post text to five lines with 展开 and 收起 toggles drawn in red; the bound
            // item comes back as obj on click.
            new ExpandTextUtils(getContext())
                    .setMaxLine(5)
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(32)
                    .setColorStr("#eb4035")
                    .show(textView, data.getCircleContent(), data, new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View view, Object obj) {
                            // Rows can be bound and clicked before any listener is set.
                            if (textClickListener != null) {
                                textClickListener.textOnClick(view, obj);
                            }
                        }
                    });
                     // Counts and the stream name are written as the item gives them.
                     helper.setText(R.id.tv_sc_time, data.getDataTime())
                            .setText(R.id.tv_sc_star, data.getAgreeNum())
                            .setText(R.id.tv_sc_commit, data.getCommentNum())
                            .setText(R.id.tv_sc_share, data.getShareNum())
                            .setText(R.id.tv_sc_title,data.getStreamName());
                    // Puts the time icon on the start side of the time text with a small gap.
                    TextView titleText = helper.getView(R.id.tv_sc_time);
                    titleText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                    titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon,0,0,0);

                    // Reset to VISIBLE on each bind and then hidden unless isShowFlag is exactly
                    // "1", so a recycled row never keeps an earlier item's state.
                    view.classLayout.setVisibility(View.VISIBLE);
                    if(!TextUtils.equals("1", data.getIsShowFlag())){
                        view.classLayout.setVisibility(View.GONE);
                    }
                    // These start null and are filled only for circle types 3 and 4; for any other
                    // type, or type 3 without a course object, the card hides its label, count and
                    // VIP badge. price holds the cover image value handed to the image loader, not
                    // an amount.
                    String typeName = null,bmCount = null,price = null;
                    String isVip = null;
                    if(data.getCircleType()==3&&data.getCourseObj()!=null){
                        view.classLayout.curriculumTitle.setText(data.getCourseObj().getCourseName());
                        price = data.getCourseObj().getListCoverImg();
                        bmCount = String.format("%s人已学过",  TextHelper.formatWanNumber(data.getCourseObj().getStudentNums()));
                        // Course types 1, 4 and 5 map to label strings; any other value leaves
                        // typeName null and the label hidden.
                        if(TextUtils.equals(data.getCourseType(), "1")){//线上课程
                            typeName = getContext().getResources().getString(R.string.study_tab_line_class);
                        }else if(TextUtils.equals(data.getCourseType(), "4")){
                            typeName = getContext().getResources().getString(R.string.service_class);
                        }else if(TextUtils.equals(data.getCourseType(), "5")){
                            typeName = getContext().getResources().getString(R.string.professional_course);
                        }
                        isVip = data.getIsVip();
                    }else if(data.getCircleType()==4){
                        // The cover comes from the course object when present, else from the
                        // vertical poster.
                        price = data.getCourseObj()==null?data.getPosterVerticalImg():data.getCourseObj().getListCoverImg();
                        bmCount = String.format("%s人已学过",  TextHelper.formatWanNumber(data.getWatchNum()));
                        // Stream statuses 0, 1 and 2 replace the default text; any other status
                        // keeps the 已学过 text built from the watch count.
                        if(TextUtils.equals("0", data.getStreamStatus())){
                            bmCount = String.format("%s人已预约",  TextHelper.formatWanNumber(data.getSubscribeNum()));
                        }else if(TextUtils.equals("1", data.getStreamStatus())){
                            bmCount = String.format("%s人已看过",  TextHelper.formatWanNumber(data.getWatchNum()));
                        }else if(TextUtils.equals("2", data.getStreamStatus())){
                            bmCount = String.format("%s人已参加",  TextHelper.formatWanNumber(data.getWatchNum()));
                        }
                        // An empty stream type leaves the label hidden; a non-empty value other
                        // than 1, 2 or 3 falls back to the home_live string.
                        if(!TextUtils.isEmpty(data.getStreamType())) {
                            if (TextUtils.equals("1", data.getStreamType())) {
                                typeName = getContext().getResources().getString(R.string.service_class);
                            } else if (TextUtils.equals("2", data.getStreamType())) {
                                typeName = getContext().getResources().getString(R.string.answering_questions_on_live);
                            }else if (TextUtils.equals("3", data.getStreamType())) {
                                typeName = getContext().getResources().getString(R.string.public_broadcast);
                            }else{
                                typeName = getContext().getResources().getString(R.string.home_live);
                            }
                        }
                        isVip = data.getShowVip();
                    }
                    if(TextUtils.isEmpty(typeName)){
                        view.classLayout.topTxt.setVisibility(View.GONE);
                    }else{
                        view.classLayout.topTxt.setVisibility(View.VISIBLE);
                        view.classLayout.topTxt.setText(typeName);
                    }
                    if(TextUtils.isEmpty(bmCount)){
                        view.classLayout.textView.setVisibility(View.GONE);
                    }else{
                        view.classLayout.textView.setVisibility(View.VISIBLE);
                        SpannableString spannableString = new SpannableString(bmCount);
                        // Colors all but the last four characters, which is exactly the number
                        // part, since every count text ends with a four-character suffix: for a
                        // formatted count of "35", "35人已学过" has length 6 and the span covers 0 to
                        // 2.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, bmCount.length() - 4, 0);
                        view.classLayout.textView.setText(spannableString);
                    }
                     // A fresh QuestionHelpTypeAdapter is attached on each bind with the course's
                     // knowledge graph names; rows with no course object or no names hide the tag
                     // list.
                     if(data.getCourseObj()!=null&&data.getCourseObj().getKnowledgeGraphNames()!=null) {
                    List<String> mKnowledgeGraphList = data.getCourseObj().getKnowledgeGraphNames();
                          view.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
                        BaseQuickAdapter<String, BaseViewHolder> mCourseTagAdapter = new QuestionHelpTypeAdapter();
                        view.classLayout.recyclerTagView.setAdapter(mCourseTagAdapter);
                        mCourseTagAdapter.setNewInstance(mKnowledgeGraphList);
                    }else{
                        view.classLayout.recyclerTagView.setVisibility(View.GONE);
                     }
                    // The badge shows only when the chosen flag (getIsVip for courses, getShowVip
                    // for streams) equals "1"; a null flag hides it.
                    if(TextUtils.equals("1",isVip)){
                        view.classLayout.vipImg.setVisibility(View.VISIBLE);
                    }else{
                        view.classLayout.vipImg.setVisibility(View.GONE);
                    }
                    // Loads the cover center-cropped, with publicwelfare_bg as the placeholder.
                    GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(getContext(),price,view.classLayout.image,R.mipmap.publicwelfare_bg);

                    // 未点赞
                    if (data.getIsAgree() == 0) {
                        // A not-liked item shows the off icon with the static layout.
                        view.starImg.setImageResource(R.mipmap.like_icon_off);
                        view.starText.setTextColor(textView.getResources().getColor(R.color.color_a7a7a7));
                        updateLikeStyle(view,false);
                    } else {
                        // 已经点过赞了,需要动画
                        if (data.isNeedAnimation()) {
                            // updateLikeStyle(true) sets the liked icon with its gif, so no
                            // setImageResource call is needed in this branch.
                            updateLikeStyle(view,true);

                        } else {
                            // 已经点过赞了,不需要动画
                            view.starImg.setImageResource(R.mipmap.like_icon_on);
                            updateLikeStyle(view,false);

                        }
                        // Clearing the flag on the item makes the animation play only on the first
                        // bind after it was set; later rebinds of the same item take the static
                        // liked branch.
                        data.setNeedAnimation(false);
                        view.starText.setTextColor(textView.getResources().getColor(R.color.color_a7a7a7));
                    }
                                }
    }

    /**
     * 清除占位图
     */
    public void clearPlaceholders() {
        // Removes placeholders from every Broccoli collected so far; the list entries themselves
        // stay.
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).removeAllPlaceholders();
        }
    }

    /**
     * The listener receives the clicked view and the bound RowsBean.
     */
    public void setTextClickListener(ExpandTextListener textClickListener) {
        this.textClickListener = textClickListener;
    }

    /**
     * Must equal the view type the adapter assigns to these rows for them to be bound by this
     * provider.
     */
    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_THREE;
    }

    /**
     * Builds the row view in code; the second constructor argument is passed as given.
     */
    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        DaidongSCTextView layoutView = new DaidongSCTextView(getContext(),1);
        return new BaseViewHolder(layoutView);
    }

    /**
     * Returns 0 because onCreateViewHolder is overridden and inflates no layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }
}
