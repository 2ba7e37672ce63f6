/*
 * Binds one circle post row in a multi-type list, drawing into a DaidongSCTextView built in code
 * instead of from a layout resource. convert either shows skeleton placeholders when the row's
 * item is null, or fills in the images, the expandable body text, the time and counters, an
 * optional course or live card (bindCourseInfo) and the like button (adjustLikeLayout).
 * Placeholders are kept in broccoliList until the owner calls clearPlaceholders. Text clicks are
 * forwarded to whatever listener was set through setExpandTextListener.
 */
package com.pridavan.dyzx.adapter.student.provider.circle;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.daidong.DaidongSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleListProvider2 extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {
    /**
     * Collects one Broccoli per null-item bind so clearPlaceholders can remove them all later;
     * entries are never taken out of the list.
     */
    ArrayList<Broccoli> broccoliList=new ArrayList<>();
    /**
     * Optional; while it is null, clicks on the expandable text are ignored.
     */
    private ExpandTextListener expandTextListener;

    /**
     * The type argument is not stored; the view type this provider serves comes only from
     * getItemViewType.
     */
    public CircleListProvider2(int type) {

    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, CircleListBean.DataBean.DataListBean.RowsBean data) {
        // The cast holds because onCreateViewHolder always creates a DaidongSCTextView as the item
        // view.
        DaidongSCTextView view= (DaidongSCTextView) holder.itemView;
        // A null item means the data has not loaded yet, so grey placeholders cover the time,
        // content and three action icons instead of binding data.
        if (data==null){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.tv_sc_time,R.id.tv_sc_content,R.id.tv_share_icon,R.id.tv_msg_icon,R.id.tv_givelike_icon);
            broccoli.show();
            broccoliList.add(broccoli);
        }else {
            ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
            imageInfoList.clear();
            // The single-picture view is looked up up front because the deferred runnable and its
            // click listener both capture it.
            final ImageView singleImageView = (ImageView) holder.getView(R.id.image_circle_single_pic);
            // Only a non-empty URL list takes the deferred image path; a null or empty list falls
            // through to hide every image container.
            if (data.getImgUrlList()!=null
                    &&data.getImgUrlList().size()>0){

                // The image work runs inside AndroidUtilities.post, so imageInfoList is filled
                // there and the single-image click handler and the grid adapter both get that same
                // filled list.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        // Each URL serves as both thumbnail and full-size image, so the preview
                        // shows the same file as the list.
                        for (String s : data.getImgUrlList()) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setThumbnailUrl(s);
                            imageInfo.setBigImageUrl(s);
                            imageInfoList.add(imageInfo);
                        }

                        // Exactly one image uses the sized single ImageView; two or more use the
                        // nine-grid recyclerView.
                        if (data.getImgUrlList().size() == 1) {
                            view.recyclerView.setVisibility(View.GONE);
                            singleImageView.setVisibility(View.VISIBLE);
                            String url = imageInfoList.get(0).getThumbnailUrl();
                            // Reads the image size from the URL query. For
                            // "...width=800&height=400", width is the text between "width=" and
                            // "&height" ("800") and height is everything after "&height=" ("400").
                            if (url.contains("width=") && url.contains("&height")) {
                                String width = url.substring(url.indexOf("width=") + 6, url.indexOf("&height"));
                                String height = url.substring(url.indexOf("&height=") + 8);
                                int realWidth = CommonUtils.parseIntFloor(width, 0);
                                int realHeight = CommonUtils.parseIntFloor(height, 0);
                                // The box is at most half the screen width and at least a third of
                                // that width minus 38 px. For a 1080 px screen, maxWidth is 540
                                // and minWidth is (540-38)/3 = 167.
                                int maxWidth = ScreenUtils2.getScreenWidth(context) / 2;
                                int minWidth = (maxWidth - 38) / 3;
                                int picHeight, picWidth;
                                // The longer side is pinned to maxWidth and the other side is
                                // scaled by the aspect ratio. For 800x400 on a 540 px max, the box
                                // is 540x270. If both sizes parse as 0, the equal branch is taken,
                                // so neither division runs and the box is square.
                                if (realWidth > realHeight) {
                                    picWidth = maxWidth;
                                    picHeight = (maxWidth * realHeight) / realWidth;
                                } else if (realWidth == realHeight) {
                                    picWidth = maxWidth;
                                    picHeight = maxWidth;
                                } else {
                                    picWidth = (maxWidth * realWidth) / realHeight;
                                    picHeight = maxWidth;
                                }
                                // Clamping stops very thin images from collapsing. A 400x1600
                                // image gives a width of 540*400/1600 = 135, which is raised to
                                // 167.
                                picHeight = picHeight < minWidth ? minWidth : picHeight;
                                picWidth = picWidth < minWidth ? minWidth : picWidth;
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(picWidth, picHeight);
                                layoutParams.topMargin = TrackingCodes.dimensions.get(6);
                                singleImageView.setLayoutParams(layoutParams);
                            } else {
                                int maxWidth = ScreenUtils2.getScreenWidth(context) / 2;
                                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(maxWidth, maxWidth);
                                layoutParams.topMargin = TrackingCodes.dimensions.get(6);
                                singleImageView.setLayoutParams(layoutParams);
                            }
                            GlideImageUtils.getInstance().loadDrawable(context,imageInfoList.get(0).getThumbnailUrl(), singleImageView);
                            // Tapping the single image opens the full-screen preview at index 0.
                            singleImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ViewClickInjector.viewOnClick(this, v);
                                    // Repeated taps in quick succession are dropped, so the
                                    // preview is not opened twice.
                                    if (ActivityStack.isRapidClick())
                                        return;

                                    String saveImg = CacheStore.getStringValue("saveQzImg");
                                    Intent in = new Intent(context, ImagePreviewActivity.class);
                                    Bundle bundle = new Bundle();

                                    // The saveQzImg cache value is passed to the preview as-is,
                                    // the same value the grid adapter receives.
                                    bundle.putSerializable("saveQzImg", saveImg);
                                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfoList);
                                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                                    in.putExtras(bundle);
                                    // Requires context to be an Activity for the cast on the next
                                    // line; passing 0, 0 turns off the open animation.
                                    context.startActivity(in);
                                    ((Activity) context).overridePendingTransition(0, 0);

                                }
                            });
                        } else {
                            // Several images never show the count label or the single view, only
                            // the grid.
                            view.numTv.setVisibility(View.GONE);
                            singleImageView.setVisibility(View.GONE);
                            view.recyclerView.setVisibility(View.VISIBLE);
                            // If CacheStore.isAgreed() is false, the grid stays hidden and no
                            // adapter is set.
                            if (!CacheStore.isAgreed()){
                                view.recyclerView.setVisibility(View.GONE);
                            }else {
                                view.recyclerView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfoList, CacheStore.getStringValue("saveQzImg")));
                            }
                        }
                    }
                });


            }else {
                // With no images, every image-related container is hidden, so a recycled row does
                // not keep pictures from an earlier post.
                singleImageView.setVisibility(View.GONE);
                view.recyclerView.setVisibility(View.GONE);
                view.contentLin.setVisibility(View.GONE);
                view.ImaeOneLayout.setVisibility(View.GONE);
                view.numTv.setVisibility(View.GONE);
            }

            final TextView contentTxt = holder.getView(R.id.tv_sc_content);
            // Empty content hides the text view. Otherwise the text is folded to 5 lines with
            // "展开"/"收起" toggles in #eb4035, and each click on it is passed to expandTextListener
            // with the row's data.
            if (TextUtils.isEmpty(data.getCircleContent())){
                contentTxt.setVisibility(View.GONE);
            }else {
                contentTxt.setVisibility(View.VISIBLE);
                ExpandTextUtils expandTextUtils=new ExpandTextUtils(getContext());
                expandTextUtils.setMaxLine(5).setFoldStr("收起").setExpandStr("展开").setMargin(32)
                        .setColorStr("#eb4035").show(view.content,data.getCircleContent(),data, new ExpandTextUtils.OnClickPosListener() {
                    @Override
                    public void onClick(View view, Object o) {
                        if (expandTextListener!=null){
                            expandTextListener.textOnClick(view,o);
                        }
                    }
                });
            }

            // The time line reads "<time>  |  <n>人看过"; the three counters are set as given by the
            // bean.
            holder.setText(R.id.tv_sc_time, data.getDataTime()+"  |  "+data.getViewNum()+"人看过")
                    .setText(R.id.tv_sc_star, data. getAgreeNum())
                    .setText(R.id.tv_sc_commit, data.getCommentNum())
                    .setText(R.id.tv_sc_share, data. getShareNum());

            final TextView tvTime = holder.getView(R.id.tv_sc_time);
            // The clock icon and its padding are set on every bind, so recycled views always show
            // the same icon.
            tvTime.setCompoundDrawablePadding(TrackingCodes.dimensions.get(3));
            tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_ia_time_icon, 0, 0, 0);


            // The course or live card appears only when both isShowFlag and isRelevancyCourse are
            // "1"; classLayout may be absent, hence the null checks.
            if (TextUtils.equals("1",data.getIsShowFlag())
                    &&TextUtils.equals("1",data.getIsRelevancyCourse())){
                if (view.classLayout!=null){
                    view.classLayout.setVisibility(View.VISIBLE);
                    bindCourseInfo(view,data);
                }
            }else {
                if (view.classLayout!=null){
                    view.classLayout.setVisibility(View.GONE);
                }
            }


            // An isAgree of 0 shows the grey off icon and the compact like layout.
            if (data.getIsAgree() == 0) {
                view.starImg.setImageResource(R.mipmap.like_icon_off);
                view.starText.setTextColor(contentTxt.getResources().getColor(R.color.color_a7a7a7));
                adjustLikeLayout(view,false);
            } else {
                // A liked item with needAnimation set plays the animated layout once. The flag is
                // then cleared, so later rebinds of the same item show the static on icon.
                if (!data.isNeedAnimation()) {
                    view.starImg.setImageResource(R.mipmap.like_icon_on);
                    adjustLikeLayout(view,false);
                }else {
                    adjustLikeLayout(view,true);
                }
                data.setNeedAnimation(false);
                view.starText.setTextColor(contentTxt.getResources().getColor(R.color.color_a7a7a7));
            }
        }

    }

    /**
     * Builds the course or live card; it returns at once when there is no course object, leaving
     * the card's earlier contents in place.
     */
    private void bindCourseInfo(DaidongSCTextView view, CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        if (rowsBean.getCourseObj()==null){
            return;
        }
        String courseTypeTxt="",
                watchNumTxt="",
                imageUrl="",
                isVipTxt="";
        // Circle types 1 and 3 are course posts and type 4 is a live stream. Any other type leaves
        // every label empty, so the tag and count rows are hidden below and an empty image URL is
        // loaded.
        if (rowsBean.getCircleType()==1
                ||rowsBean.getCircleType()==3){
            imageUrl = rowsBean.getCourseObj().getListCoverImg();
            watchNumTxt = String.format("%s人已学过", TextHelper.formatWanNumber(rowsBean.getCourseObj().getStudentNums()));
            // The course type picks a label: "1", "4" and "5" each map to a string resource, and
            // any other value shows no label.
            if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(),"1")){
                courseTypeTxt=getContext().getResources().getString(R.string.study_tab_line_class);
            }else if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(),"4")){
                courseTypeTxt=getContext().getResources().getString(R.string.service_class);
            }else if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(),"5")){
                courseTypeTxt=getContext().getResources().getString(R.string.professional_course);
            }
            isVipTxt=rowsBean.getCourseObj().getIsVipCourse();
        }else if (rowsBean.getCircleType()==4){
            imageUrl = rowsBean.getCourseObj().getListCoverImg();
            // The "已学过" wording is the default for live posts. Stream status "0" switches it to
            // the subscribe count, and "1" or "2" switch it to the watch count with other wording.
            watchNumTxt = String.format("%s人已学过", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            if (TextUtils.equals("0",rowsBean.getStreamStatus())){
                watchNumTxt = String.format("%s人已预约", TextHelper.formatWanNumber(rowsBean.getSubscribeNum()));
            }else if(TextUtils.equals("1",rowsBean.getStreamStatus())){
                watchNumTxt = String.format("%s人已看过", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            }else if(TextUtils.equals("2",rowsBean.getStreamStatus())){
                watchNumTxt = String.format("%s人已参加", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            }
            // An empty stream type shows no label; an unknown non-empty type falls back to
            // R.string.home_live.
            if (!TextUtils.isEmpty(rowsBean.getStreamType())){
                if (TextUtils.equals("1",rowsBean.getStreamType())){
                    courseTypeTxt=getContext().getResources().getString(R.string.service_class);
                }else if (TextUtils.equals("2",rowsBean.getStreamType())){
                    courseTypeTxt=getContext().getResources().getString(R.string.answering_questions_on_live);
                }else if (TextUtils.equals("3",rowsBean.getStreamType())){
                    courseTypeTxt=getContext().getResources().getString(R.string.public_broadcast);
                }else {
                    courseTypeTxt=getContext().getResources().getString(R.string.home_live);
                }
            }
            isVipTxt=rowsBean.getCourseObj().getIsVipCourse();
        }

        // getCourseObj() is non-null here because of the early return at the top.
        view.classLayout.curriculumTitle.setText(rowsBean.getCourseObj().getCourseName());

        if (TextUtils.isEmpty(courseTypeTxt)){
            view.classLayout.topTxt.setVisibility(View.GONE);
        }else {
            view.classLayout.topTxt.setVisibility(View.VISIBLE);
            view.classLayout.topTxt.setText(courseTypeTxt);
        }

        if (TextUtils.isEmpty(watchNumTxt)){
            view.classLayout.textView.setVisibility(View.GONE);
        }else {
            view.classLayout.textView.setVisibility(View.VISIBLE);
            SpannableString spannableStringTitle = new SpannableString(watchNumTxt);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
            // Every count string ends in a four-character suffix (such as "人已学过"), so only the
            // number before it is colored red.
            spannableStringTitle.setSpan(colorSpan, 0, watchNumTxt.length()-4, 0);
            view.classLayout.textView.setText(spannableStringTitle);
        }

        List<String> knowledgeGraphNames = rowsBean.getCourseObj().getKnowledgeGraphNames();
        if (knowledgeGraphNames!=null
                &&knowledgeGraphNames.size()>0){
            view.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
            // A new tag adapter is made on each bind, so a recycled row never keeps the tags from
            // an earlier post.
            BaseQuickAdapter<String,BaseViewHolder> adapter=new QuestionHelpTypeAdapter();
            view.classLayout.recyclerTagView.setAdapter(adapter);
            adapter.setNewInstance(knowledgeGraphNames);
        }else {
            view.classLayout.recyclerTagView.setVisibility(View.GONE);
        }

        if (TextUtils.equals("1",isVipTxt)){
            view.classLayout.vipImg.setVisibility(View.VISIBLE);
        }else {
            view.classLayout.vipImg.setVisibility(View.GONE);
        }
        // Loads the cover center-cropped, with publicwelfare_bg passed as the placeholder
        // resource.
        GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, imageUrl,view.classLayout.image,R.mipmap.publicwelfare_bg);

    }

    /**
     * Switches the like area between two sizes: the animated state uses a larger star (dimension
     * 22 instead of 16), a negative bottom margin and a 20.5 dp instead of 24 dp right margin on
     * the comment block. Any exception, such as a cast failure when a parent is not a
     * LinearLayout, is printed and the layout is left as it was.
     */
    private void adjustLikeLayout(DaidongSCTextView view,boolean isZan){
        try{
            if (isZan){
                ((LinearLayout.LayoutParams)view.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dimensions.get(13),0,-TrackingCodes.dimensions.get(1));
                ((LinearLayout.LayoutParams)view.commitLin.getLayoutParams()).rightMargin=ScreenUtils2.dp2px(context,20.5f);
                view.starText.setPadding(TrackingCodes.dimensions.get(1),0,0,0);
                // Shows the gif_give_like.png animation, with like_icon_on passed as the drawable
                // resource.
                LikeViewUtils.setLikeImage(getContext(),view.starImg,R.mipmap.like_icon_on,"gif_give_like.png",true);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                layoutParams.width= TrackingCodes.dimensions.get(22);
                layoutParams.height=TrackingCodes.dimensions.get(22);

            }else{
                ((LinearLayout.LayoutParams)view.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dimensions.get(16),0,TrackingCodes.dimensions.get(2));
                ((LinearLayout.LayoutParams)view.commitLin.getLayoutParams()).rightMargin=ScreenUtils2.dp2px(context,24);
                view.starText.setPadding(TrackingCodes.dimensions.get(4),0,0,0);
                LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                layoutParams.width= TrackingCodes.dimensions.get(16);
                layoutParams.height=TrackingCodes.dimensions.get(16);
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }
    /**
     * Removes the skeleton from every view recorded during null-item binds; the owner calls this
     * once real data arrives.
     */
    public void clearPlaceholders(){
        if (broccoliList!=null&&broccoliList.size()>0){
            for (int i = 0; i < broccoliList.size(); i++) {
                broccoliList.get(i).removeAllPlaceholders();
            }
        }
    }

    public void setExpandTextListener(ExpandTextListener expandTextListener) {
        this.expandTextListener = expandTextListener;
    }

    @Override
    public int getItemViewType() {
        // Ties this provider to rows whose type is SCFollowFragment.TYPE_ONE_ALT.
        return SCFollowFragment.TYPE_ONE_ALT;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is used because onCreateViewHolder builds the view in code.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The view is built directly; convert and the helper methods rely on its public child
        // views such as recyclerView, classLayout and starImg.
        DaidongSCTextView view=new DaidongSCTextView(getContext(),2);
        return new BaseViewHolder(view);
    }
}
