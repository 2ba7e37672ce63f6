/*
 * Binds circle-feed posts into item views that are built in code as MainSCTextView, for a
 * multi-type list adapter. A null row draws a Broccoli skeleton placeholder, and the placeholder
 * is kept so clearPlaceholders can remove it later. A real row fills in, in order: the images (one
 * sized picture or a nine-grid), the foldable text, the author line, the follow and more buttons,
 * an optional linked course or live card, and the like state. The listType given to the
 * constructor decides which follow rules apply. A listener set through setListener receives taps
 * on the folded text.
 */
package com.pridavan.dyzx.adapter.student.provider.question;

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
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.question.MainSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Item provider for the SCFollowFragment.TYPE_ONE_ALT row type. One instance holds the listType
 * and the placeholder list for every row of that type it binds.
 */
public class QuestionCircleProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {

    /**
     * Receives the view and row bean when the expandable content text is tapped. It stays null
     * until setListener is called, and taps are then ignored.
     */
    private ExpandTextListener listener;
    /**
     * Chooses the follow-button rules in convert: values above 1 use the first rule set, and 1 or
     * below use the second.
     */
    private int listType ;

    public QuestionCircleProvider(int listType) {
        super();
        this.listType = listType;
    }

    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_ONE_ALT;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is given because onCreateViewHolder builds the item view in code.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each holder wraps a fresh MainSCTextView whose itemView is that view. convert casts
        // itemView back to MainSCTextView, so holders made any other way would fail that cast.
        MainSCTextView mainSCTextView = new MainSCTextView(getContext(),2);
        return new BaseViewHolder(mainSCTextView);
    }

    /**
     * Every skeleton placeholder created for a null row is collected here so clearPlaceholders can
     * take them all down at once, for example after real data arrives.
     */
    ArrayList<Broccoli> broccolis = new ArrayList<>();

    /**
     * Calls removeAllPlaceholders on each stored Broccoli. The list itself is left as it is, so a
     * second call repeats the work on the same entries.
     */
    public void clearPlaceholders(){
        if (broccolis!=null&&broccolis.size()>0){
            for (int i = 0; i<broccolis.size();i++){
                broccolis.get(i).removeAllPlaceholders();
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        // A null rowsBean marks a loading slot. Its avatar, name, top tag, more icon, counters,
        // time, content and action icons are covered with placeholders instead of being bound.
        MainSCTextView mainSCTextView = (MainSCTextView) baseViewHolder.itemView;
        if (rowsBean == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(mainSCTextView, R.id.image_sc_head, R.id.tv_sc_name, R.id.tv_sc_top,
                    R.id.image_sc_more, R.id.tv_sc_people_see, R.id.tv_sc_time, R.id.tv_sc_content,
                    R.id.tv_share_icon,R.id.tv_msg_icon,R.id.tv_givelike_icon);
            broccoli.show();
            broccolis.add(broccoli);
        } else {


            //数组存放ImageInfo对象
            final ArrayList<ImageInfo> imageInfos = new ArrayList<>();
            imageInfos.clear();
            //添加单个图片布局
            ImageView image = baseViewHolder.getView(R.id.image_circle_single_pic);
            //解析图片
            if (rowsBean.getImgUrlList() != null && rowsBean.getImgUrlList().size() > 0) {
                mainSCTextView.contentLin.setVisibility(View.VISIBLE);
                mainSCTextView.ImaeOneLayout.setVisibility(View.VISIBLE);
                // The URL parsing, sizing and adapter setup run as a posted task rather than
                // during this bind.
                AndroidUtilities.post(new Runnable() {
                    @Override
                    public void run() {
                        for (String url : rowsBean.getImgUrlList()) {
                            ImageInfo imageInfo = new ImageInfo();
                            imageInfo.setThumbnailUrl(url);
                            imageInfo.setBigImageUrl(url);
                            imageInfos.add(imageInfo);
                        }
                        //粗略查看 多张大于1 显示nineImage
                        if (rowsBean.getImgUrlList().size() == 1) {
                            mainSCTextView.recyclerView.setVisibility(View.GONE);
                            image.setVisibility(View.VISIBLE);
                            String thumbnailUrl = imageInfos.get(0).getThumbnailUrl();
                            // The single picture's size is read from the URL query. The width is
                            // the text between "width=" and "&height", and the height is
                            // everything after "&height=". For example, "...width=800&height=400"
                            // gives w "800" and h "400". Unparseable text becomes 0 through
                            // parseIntFloor.
                            if (thumbnailUrl.contains("width=") && thumbnailUrl.contains("&height")) {
                                String w = thumbnailUrl.substring(thumbnailUrl.indexOf("width=") + "width=".length(), thumbnailUrl.indexOf("&height"));
                                String h = thumbnailUrl.substring(thumbnailUrl.indexOf("&height=") + "&height=".length());

                                int tw = CommonUtils.parseIntFloor(w, 0);
                                int th = CommonUtils.parseIntFloor(h, 0);
                                //设置最大边距展示一半
                                int max = ScreenUtils2.getScreenWidth(context) / 2;
                                //三张图最小值
                                int min = (max - 38) / 3;
                                int mItemWidth = max, mItemheight;
                                // Worked example on a 1080 px screen, where max = 540 and min =
                                // (540-38)/3 = 167. A wide picture of 800x400 becomes 540 wide and
                                // 540*400/800 = 270 high. A tall picture of 300x1200 becomes 540
                                // high and 540*300/1200 = 135 wide, which the floor below raises
                                // to 167. If both sides are 0, the square branch gives 540x540.
                                if (tw > th) {
                                    //宽图处理, 按照在三张图高度范围内等比放大或缩小
                                    mItemheight = max * th / tw;
                                    mItemWidth = max;
                                } else if (th == tw) {
                                    //方图
                                    mItemheight = mItemWidth;
                                } else {
                                    //高图处理, 按照在三张图高度范围内等比放大或缩小
                                    mItemheight = mItemWidth;
                                    mItemWidth = mItemheight * tw / th;
                                }
                                // Both sides are floored at min so very thin pictures stay
                                // tappable. Because this clamp runs after scaling, the aspect
                                // ratio is not preserved in that case.
                                if (mItemheight < min) {
                                    mItemheight = min;
                                }
                                if (mItemWidth < min) {
                                    mItemWidth = min;
                                }
                                RelativeLayout.LayoutParams viewGroup = new RelativeLayout.LayoutParams(mItemWidth, mItemheight);
                                viewGroup.topMargin = TrackingCodes.dpInPixels.get(6);
                                image.setLayoutParams(viewGroup);
                            } else {
                                int singleWidth = ScreenUtils2.getScreenWidth(context) / 2;
                                RelativeLayout.LayoutParams viewGroup = new RelativeLayout.LayoutParams(singleWidth, singleWidth);
                                viewGroup.topMargin = TrackingCodes.dpInPixels.get(6);
                                image.setLayoutParams(viewGroup);
                            }
                            GlideImageUtils.getInstance().loadDrawable(context, imageInfos.get(0).getThumbnailUrl(), image);
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reports the click to the GrowingIO auto-tracking SDK before
                                    // anything else, so a tap is recorded even when the
                                    // rapid-click guard below swallows it.
                                    ViewClickInjector.viewOnClick(this, v);
                                    // ActivityStack.isRapidClick drops repeated taps so the
                                    // preview screen is not opened twice.
                                    if (ActivityStack.isRapidClick()) {
                                        return;
                                    }
                                    String saveQzImg = CacheStore.getStringValue("saveQzImg");
                                    // Opens ImagePreviewActivity on the whole image list at index
                                    // 0, with the cached "saveQzImg" string passed along. Casting
                                    // context to Activity requires the list to be hosted by an
                                    // Activity context.
                                    Intent intent = new Intent(context, ImagePreviewActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("saveQzImg", saveQzImg);
                                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, imageInfos);
                                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, 0);
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    ((Activity) context).overridePendingTransition(0, 0);
                                }
                            });
                        } else {
                            // In grid mode the single ImageView and the counter view are hidden,
                            // whatever the earlier binding left behind.
                            mainSCTextView.numTv.setVisibility(View.GONE);
                            image.setVisibility(View.GONE);
                            mainSCTextView.recyclerView.setVisibility(View.VISIBLE);
                            //一进来这就防空置了,等同意用户协议 ,在重现初始化
                            if (!CacheStore.isAgreed()){
                                mainSCTextView.recyclerView.setVisibility(View.GONE);
                            }else {
                                mainSCTextView.recyclerView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfos, CacheStore.getStringValue("saveQzImg")));
                            }
                        }
                    }
                });
            } else {
                image.setVisibility(View.GONE);
                mainSCTextView.recyclerView.setVisibility(View.GONE);
                mainSCTextView.contentLin.setVisibility(View.GONE);
                mainSCTextView.ImaeOneLayout.setVisibility(View.GONE);
                mainSCTextView.numTv.setVisibility(View.GONE);
            }


            // The content text is folded to 5 lines, with "展开" to expand and "收起" to fold, drawn
            // in #eb4035. The tap callback forwards the row object to listener only if one has
            // been set.
            TextView compelteTxt = baseViewHolder.getView(R.id.tv_sc_content);

            if (TextUtils.isEmpty(rowsBean.getCircleContent())) {
                compelteTxt.setVisibility(View.GONE);
            } else {
                compelteTxt.setVisibility(View.VISIBLE);
                new ExpandTextUtils(getContext()).setMaxLine(5).setFoldStr("收起").setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(mainSCTextView.content, rowsBean.getCircleContent(), rowsBean, new ExpandTextUtils.OnClickPosListener() {
                    @Override
                    public void onClick(View view, Object rowsBean1) {
                        if (listener != null) {
                            listener.textOnClick(view, rowsBean1);
                        }
                    }
                });
            }

            // The time line joins the date, a "  |  " separator and the view count followed by
            // "人看过". Agree, comment and share counts are set as given by the bean.
            baseViewHolder.setText(R.id.tv_sc_name, rowsBean.getPersonName()).setText(R.id.tv_sc_time, rowsBean.getDataTime() + "  |  " + rowsBean.getViewNum() + "人看过")
                    .setText(R.id.tv_sc_star, rowsBean.getAgreeNum()).setText(R.id.tv_sc_commit, rowsBean.getCommentNum())
                    .setText(R.id.tv_sc_share, rowsBean.getShareNum());
            // The top tag is reset to hidden first and shown only when isTop is "1", so recycled
            // holders never keep a stale tag.
            baseViewHolder.getView(R.id.tv_sc_top).setVisibility(View.GONE);
            if (TextUtils.equals("1", rowsBean.getIsTop())) {
                baseViewHolder.getView(R.id.tv_sc_top).setVisibility(View.VISIBLE);
            }
            // personType "0" loads the avatar with R.mipmap.people as placeholder. Any other value
            // uses loadPeopleImage.
            if (TextUtils.equals("0", rowsBean.getPersonType())) {
                GlideImageUtils.getInstance().loadImageWithPlaceholder(context,
                        rowsBean.getPersonImg(), (ImageView) baseViewHolder.getView(R.id.image_sc_head), R.mipmap.people);
            } else {
                GlideImageUtils.getInstance().loadPeopleImage(context, rowsBean.getPersonImg(), (ImageView) baseViewHolder.getView(R.id.image_sc_head));
            }
            TextView tvScFollow = baseViewHolder.getView(R.id.tv_sc_follow);
            // When listType is above 1, the poster's own row shows the follow area restyled with
            // the persona_administration background and no text or icon. Other posters get the
            // follow button only when isfollow is not "1".
            if (listType > 1) {
                //自己不可以关注
                if (TextUtils.equals(rowsBean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                    tvScFollow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    tvScFollow.setText("");
                    tvScFollow.setBackgroundResource(R.mipmap.persona_administration);
                } else {
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                    if (TextUtils.equals("1", rowsBean.getIsfollow())) {
                        baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                    } else {
                        // The icon, padding, text and background are all set again here because a
                        // recycled view may still carry the self-row styling.
                        baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                        //还原状态与icon
                        tvScFollow.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add),
                                null, null, null);
                        tvScFollow.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
                        tvScFollow.setText(R.string.question_follow);
                        tvScFollow.setBackgroundResource(0);
                    }
                }
            } else {
                // When listType is 1 or less, the poster's own row hides both follow and more. For
                // other posters, a followed author (isfollow "1") shows the more icon and an
                // unfollowed one shows the follow area.
                baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                if (TextUtils.equals(rowsBean.getStudentId(), CacheStore.getUserInfo().getUserId())) {
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", rowsBean.getIsfollow())) {
                    baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.VISIBLE);
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.image_sc_more).setVisibility(View.GONE);
                    baseViewHolder.getView(R.id.rl_sc_follow).setVisibility(View.VISIBLE);
                }
                }
            }

            // The course card appears only when both isShowFlag and isRelevancyCourse are "1".
            // classLayout is null-checked before use.
            if (TextUtils.equals("1", rowsBean.getIsShowFlag()) && TextUtils.equals("1", rowsBean.getIsRelevancyCourse())) {
                if (mainSCTextView.classLayout != null) {
                    mainSCTextView.classLayout.setVisibility(View.VISIBLE);
                    bindCourseInfo(mainSCTextView,rowsBean);
                }
            } else {
                if (mainSCTextView.classLayout != null) {
                    mainSCTextView.classLayout.setVisibility(View.GONE);
                }
            }

            // isAgree 0 draws the off icon in the compact layout. Any other value counts as liked.
            if (rowsBean.getIsAgree() == 0) {
                //未点赞
                mainSCTextView.starImg.setImageResource(R.mipmap.like_icon_off);
                mainSCTextView.starText.setTextColor(compelteTxt.getResources().getColor(R.color.color_a7a7a7));
                applyLikeLayout(mainSCTextView,false);
            } else {
                //点赞了
                if (!rowsBean.isNeedAnimation()) {
                    //无需动画,直接显示
                    mainSCTextView.starImg.setImageResource(R.mipmap.like_icon_on);
                    applyLikeLayout(mainSCTextView,false);
                } else {
                    applyLikeLayout(mainSCTextView,true);
                }
                rowsBean.setNeedAnimation(false);
                mainSCTextView.starText.setTextColor(compelteTxt.getResources().getColor(R.color.color_a7a7a7));
            }

        }
    }


    /**
     * Switches the bottom action bar between its two layouts. The animated one uses a 22-unit icon
     * from dpInPixels with a GIF, smaller margins and a 20.5dp comment gap. The static one uses a
     * 16-unit icon with a 24dp gap.
     */
    private void applyLikeLayout(MainSCTextView mainSCTextView,boolean hasAnim){
        // The casts assume LinearLayout parents. Any exception is printed and the remaining
        // adjustments in that branch are skipped, leaving the layout partly updated.
        try {
            if (hasAnim){
                ((LinearLayout.LayoutParams)mainSCTextView.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dpInPixels.get(13),0,-TrackingCodes.dpInPixels.get(1));
                ((LinearLayout.LayoutParams)mainSCTextView.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context,20.5f);
                mainSCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(1),0,0,0);
                // Plays "gif_give_like.png" on starImg, with like_icon_on as the image that
                // accompanies it.
                LikeViewUtils.setLikeImage(getContext(),
                        mainSCTextView.starImg, R.mipmap.like_icon_on,
                        "gif_give_like.png", true);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mainSCTextView.starImg.getLayoutParams();
                layoutParams.width = TrackingCodes.dpInPixels.get(22);
                layoutParams.height= TrackingCodes.dpInPixels.get(22);

            }else {
                ((LinearLayout.LayoutParams)mainSCTextView.bottomLin.getLayoutParams()).setMargins(0,TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams)mainSCTextView.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context,24.0f);
                mainSCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(4),0,0,0);
                LinearLayout.LayoutParams linearParams1 = (LinearLayout.LayoutParams) mainSCTextView.starImg.getLayoutParams();
                linearParams1.width = TrackingCodes.dpInPixels.get(16);
                linearParams1.height= TrackingCodes.dpInPixels.get(16);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the linked course card from courseObj and returns early when it is null. Circle types
     * 1 and 3 are courses and type 4 is a live stream. For any other type the cover, tag, count
     * and VIP flag stay empty, so only the title is shown and the tag, count and VIP views are
     * hidden.
     */
    private void bindCourseInfo(MainSCTextView mainSCTextView,CircleListBean.DataBean.DataListBean.RowsBean rowsBean) {
        if (rowsBean.getCourseObj() == null) {
            return;
        }
        String image = "", numberTxt = "", tagTxt = "", vipImg = "";
        if (rowsBean.getCircleType() == 1 || rowsBean.getCircleType() == 3) {
            image = rowsBean.getCourseObj().getListCoverImg();
            vipImg = rowsBean.getCourseObj().getIsVipCourse();
            // For courses, the count is the student total followed by "人已学过". courseType "1", "4"
            // and "5" map to their tag strings, and any other value leaves no tag.
            numberTxt = String.format("%s人已学过", TextHelper
                    .formatWanNumber(rowsBean.getCourseObj().getStudentNums()));
            if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(), "1")) {
                tagTxt = getContext().getResources().getString(R.string.study_tab_line_class);
            } else if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(), "4")) {
                tagTxt = getContext().getResources().getString(R.string.service_class);
            } else if (TextUtils.equals(rowsBean.getCourseObj().getCourseType(), "5")) {
                tagTxt = getContext().getResources().getString(R.string.professional_course);
            }
        } else if (rowsBean.getCircleType() == 4) {
            image = rowsBean.getCourseObj().getListCoverImg();
            vipImg = rowsBean.getCourseObj().getIsVipCourse();
            // A live stream defaults to watchNum with "人已学过". Status "0" switches to the subscribe
            // count with "人已预约", "1" to "人已看过", and "2" to "人已参加".
            numberTxt = String.format("%s人已学过", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            if (TextUtils.equals("0", rowsBean.getStreamStatus())) {
                numberTxt = String.format("%s人已预约", TextHelper.formatWanNumber(rowsBean.getSubscribeNum()));
            } else if (TextUtils.equals("1", rowsBean.getStreamStatus())) {
                numberTxt = String.format("%s人已看过", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            } else if (TextUtils.equals("2", rowsBean.getStreamStatus())) {
                numberTxt = String.format("%s人已参加", TextHelper.formatWanNumber(rowsBean.getWatchNum()));
            }
            // A non-empty streamType maps "1", "2" and "3" to their labels, and any other
            // non-empty value gets the home_live label. An empty value leaves no tag.
            if (!TextUtils.isEmpty(rowsBean.getStreamType())) {
                if (TextUtils.equals("1", rowsBean.getStreamType())) {
                    tagTxt = getContext().getResources().getString(R.string.service_class);
                } else if (TextUtils.equals("2", rowsBean.getStreamType())) {
                    tagTxt = getContext().getResources().getString(R.string.answering_questions_on_live);
                } else if (TextUtils.equals("3", rowsBean.getStreamType())) {
                    tagTxt = getContext().getResources().getString(R.string.public_broadcast);
                }
                else {
                    tagTxt=getContext().getResources().getString(R.string.home_live);
                }
            }
        }
        mainSCTextView.classLayout.curriculumTitle.setText(rowsBean.getCourseObj().getCourseName());
        if (TextUtils.isEmpty(tagTxt)) {
            mainSCTextView.classLayout.topTxt.setVisibility(View.GONE);
        } else {
            mainSCTextView.classLayout.topTxt.setVisibility(View.VISIBLE);
            mainSCTextView.classLayout.topTxt.setText(tagTxt);
        }
        if (TextUtils.isEmpty(numberTxt)) {
            mainSCTextView.classLayout.textView.setVisibility(View.GONE);
        } else {
            mainSCTextView.classLayout.textView.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString(numberTxt);
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
            // Only the number is coloured: every suffix used here is 4 characters long, so the
            // span stops 4 before the end. For example, if the formatted count is "35", the text
            // "35人已学过" has length 6 and characters 0 to 2 are coloured.
            ss.setSpan(span, 0, numberTxt.length() - 4, 0);
            mainSCTextView.classLayout.textView.setText(ss);
        }
        List<String> tags = rowsBean.getCourseObj().getKnowledgeGraphNames();
        if (tags != null && tags.size() > 0) {
            mainSCTextView.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
            // A new tag adapter is attached on every bind, then filled from knowledgeGraphNames.
            BaseQuickAdapter<String, BaseViewHolder> tagAdapter = new QuestionHelpTypeAdapter();
            mainSCTextView.classLayout.recyclerTagView.setAdapter(tagAdapter);
            tagAdapter.setNewInstance(tags);

        } else {
            mainSCTextView.classLayout.recyclerTagView.setVisibility(View.GONE);
        }
        // The VIP badge shows only when isVipCourse is "1".
        if (TextUtils.equals("1", vipImg)) {
            mainSCTextView.classLayout.vipImg.setVisibility(View.VISIBLE);
        } else {
            mainSCTextView.classLayout.vipImg.setVisibility(View.GONE);
        }
        // When the circle type sets no cover, the image argument is an empty string.
        GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, image, mainSCTextView.classLayout.image, R.mipmap.publicwelfare_bg);

    }


    /**
     * Installs the callback used by the content-text taps in convert. Rows bound before this call
     * still reach the field, because the callback reads it at tap time.
     */
    public void setListener(ExpandTextListener listener) {
        this.listener = listener;
    }
}
