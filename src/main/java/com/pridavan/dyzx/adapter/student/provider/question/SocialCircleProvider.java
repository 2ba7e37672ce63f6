/*
 * Binds one social-circle post row of a recommendation list onto a MainSCTextView built in code.
 * When the row is null it shows skeleton placeholders. Otherwise convert picks a layout variant
 * from the circle type, then fills the image grid or cover and the course or live card. It also
 * fills the author, time, counts, the foldable text and the like state. Share and like taps go
 * through a rapid-click guard and a login check. Head and course-card taps go to the
 * IHomeRecCircleProvListener, and like results are broadcast as CircleLikeEvent on EventBus.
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

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.interfaces.IHomeRecCircleProvListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.view.student.question.MainSCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 社交圈
 */
public class SocialCircleProvider extends BaseItemProvider<HomeRecommendBean.DataBean.RowsBean> {
    /**
     * Receives taps from the expandable content text together with the row's data object; when
     * unset, those taps are dropped.
     */
    private ExpandTextListener expandTextListener;
    /**
     * Collects every Broccoli placeholder set created for null rows; items are only appended here.
     */
    ArrayList<Broccoli> broccoliList = new ArrayList<>();
    /**
     * Used only to show the ShareDialog from the share button.
     */
    FragmentManager fragmentManager;

    public SocialCircleProvider(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Receives both avatar and course-card taps through one callback, so the listener must tell
     * them apart by the view it is given.
     */
    private IHomeRecCircleProvListener circleListener;

    /**
     * The multi-type adapter sends rows whose type equals SCFollowFragment.TYPE_SEVEN to this
     * provider.
     */
    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_SEVEN;
    }

    public void setExpandTextListener(ExpandTextListener expandTextListener) {
        this.expandTextListener = expandTextListener;
    }

    public void setCircleListener(IHomeRecCircleProvListener circleListener) {
        this.circleListener = circleListener;
    }

    /**
     * No layout resource is used, because onCreateViewHolder is overridden to build the view in
     * code.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // The second constructor argument is the view's initial type; convert switches it per row
        // with setType.
        MainSCTextView view = new MainSCTextView(getContext(), 0);
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, HomeRecommendBean.DataBean.RowsBean data) {
        MainSCTextView view = (MainSCTextView) baseViewHolder.itemView;
        // A null row stands for a loading slot. Placeholders are drawn over the avatar, name,
        // follow area, time, content and the three action icons, and no click handlers are set.
        if (data == null) {
            ////骨架屏
            Broccoli broccoli = new Broccoli();

            broccoli.addPlaceholders(view, R.id.image_sc_head, R.id.tv_sc_name, R.id.rl_sc_follow,
                    R.id.tv_sc_time, R.id.tv_sc_content, R.id.tv_share_icon, R.id.tv_msg_icon, R.id.tv_givelike_icon);
            broccoli.show();
            broccoliList.add(broccoli);
        } else {
            HomeRecommendBean.DataBean.RowsBean.SocialCircleBean socialCircleBean = data.getSocialCircle();
            if (socialCircleBean == null) {
                return;
            }
            // Circle types map to view types as follows. With images, "1" gives 2 and a grid;
            // without images it gives 0, with no course card bound. Types "2" and "5" give 3 with
            // a cover. Types "3" and "4" give 1. Any other value makes no setType call.
            String type = socialCircleBean.getCircleType();
            switch (type) {
                case "1":
                    //图片
                    if (socialCircleBean.getImgUrlList() != null && socialCircleBean.getImgUrlList().size() > 0) {
                        view.setType(2);
                        bindImageGrid(view, socialCircleBean);
                        bindClassVisibility(view, socialCircleBean);
                    } else {
                        view.setType(0);
                    }
                    break;
                case "2":
                    //视频圈子
                    view.setType(3);
                    bindCoverImage(2, view, data);
                    bindClassVisibility(view, socialCircleBean);
                    break;
                case "3":
                    view.setType(1);
                    bindClassVisibility(view, socialCircleBean);
                    break;
                case "4":
                    //直播圈子
                    view.setType(1);
                    bindClassVisibility(view, socialCircleBean);
                    break;
                case "5":
                    view.setType(3);
                    bindCoverImage(5, view, data);
                    bindClassVisibility(view, socialCircleBean);
                    break;
            }
            // The follow button is hidden for every bound row in this provider.
            view.followRela.setVisibility(View.GONE);
            view.starText.setText(data.getThumbUpNum());
            view.commitText.setText(data.getCommentNum());
            view.shareText.setText(data.getShareNum());
            // Content folds after 5 lines with 收起/展开 toggles drawn in #eb4035. A tap passes the
            // row data back through expandTextListener.
            ExpandTextUtils expandTextUtils = new ExpandTextUtils(getContext());
            expandTextUtils.setMaxLine(5)
                    .setFoldStr("收起")
                    .setExpandStr("展开")
                    .setMargin(32)
                    .setColorStr("#eb4035")
                    .show(view.content, data.getContentInfo(), data, new ExpandTextUtils.OnClickPosListener() {
                        @Override
                        public void onClick(View v, Object object) {
                            if (expandTextListener != null) {
                                expandTextListener.textOnClick(v, object);
                            }
                        }
                    });
            view.name.setText(socialCircleBean.getNickName());
            String headPortrait = socialCircleBean.getStudentHeadPortrait();
            GlideImageUtils.getInstance().loadCenterCropWithError(context, headPortrait, view.headImage, R.mipmap.people);
            // Stays empty when publishTime is empty or fails to parse, so the time view is then
            // cleared.
            String timeList = "";
            if (!TextUtils.isEmpty(data.getPublishTime())) {
                try {
                    // A value containing '-' or ':' is read as "yyyy-MM-dd HH:mm:ss" text.
                    // Anything else is parsed as a long, and a NumberFormatException lands in the
                    // catch.
                    if (data.getPublishTime().contains("-") || data.getPublishTime().contains(":")) {
                        timeList = DateUtils2.formatTimeAgo(DateUtils2.parseMillis(data.getPublishTime(), "yyyy-MM-dd HH:mm:ss"));
                    } else {
                        timeList = DateUtils2.formatTimeAgo(Long.parseLong(data.getPublishTime()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            view.time.setText(timeList);
            // With isAgree "0" a static off icon and the normal layout are shown. Otherwise the
            // animated layout is used only once, when needAnimation is set. The flag is then
            // cleared so a later rebind shows the static on icon.
            if (data.getIsAgree().equals("0")) {
                view.starImg.setImageResource(R.mipmap.like_icon_off);
                adjustLikeLayout(view, false);
            } else {
                if (!data.isNeedAnimation()) {
                    view.starImg.setImageResource(R.mipmap.like_icon_on);
                    adjustLikeLayout(view, false);
                } else {
                    adjustLikeLayout(view, true);
                }
                data.setNeedAnimation(false);
                view.starText.setTextColor(getContext().getResources().getColor(R.color.color_a7a7a7));
            }

            view.shareLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) { //防止重复点击
                        return;
                    }
                    if (!CommonUtils.checkLogin((Activity) getContext())) {
                        return;
                    }
                    // Falls back to an empty invite code when no user is cached or the cached code
                    // is empty. The share link is then shareUrl + "?id=" + contentId +
                    // "&inviteCode=".
                    String inviteCode = "";
                    UserInfoBean user = CacheStore.getUserInfo();
                    if (user != null) {
                        if (!TextUtils.isEmpty(user.getInviteCode())) {
                            inviteCode = user.getInviteCode();
                        }
                    }
                    ShareDialog dialog = new ShareDialog(3);
                    dialog.setShareInfo("知行课堂", null, "",
                            data.getShareUrl() + "?id=" + data.getContentId() + "&inviteCode=" + inviteCode,
                            data.getContentId(), "");
                    dialog.show(fragmentManager, "circle");
                }
            });
            view.starLin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()) { //防止重复点击
                        return;
                    }
                    if (!CommonUtils.checkLogin((Activity) getContext())) {
                        return;
                    }
                    try {
                        // Null biz type and a missing question answer become empty strings before
                        // the request is sent.
                        String isAgreeBizType = (data.getIsAgreeBizType() == null) ? "" : data.getIsAgreeBizType();
                        String toStudentId = (data.getQuestionAnswer() == null) ? "" : data.getQuestionAnswer().getStudentId();
                        // The current isAgree is sent as is, and this handler never changes data
                        // itself.
                        HttpUtils.toggleLikeOrCollect(getContext(), "" + data.getIsAgree(), data.getContentId(), isAgreeBizType, toStudentId, new HttpUtils.OnSuccess() {
                            @Override
                            public void onSucceed() {
                                // Since data is untouched, isAgree still holds the state before
                                // the tap. "0" means a like was just added, so a toast shows and
                                // event code 0 is posted; otherwise code 1 is posted.
                                if (data.getIsAgree().equals("0")) {
                                    ToastHelper.showIconToast(getContext().getResources().getString(R.string.question_like_tip));
                                    EventBus.getDefault().post(new CircleLikeEvent(0, data.getContentId(), ""));
                                } else {
                                    EventBus.getDefault().post(new CircleLikeEvent(1, data.getContentId(), ""));
                                }
                            }
                        });
                    } catch (Exception e) {
                        return;
                    }
                }
            });
            // Head and course-card taps share the same callback; each passes its own view so the
            // receiver can branch on it.
            view.headImage.setOnClickListener(v -> notifyHeadClick(data, v));
            view.classLayout.setOnClickListener(v -> notifyClassClick(data, v));
        }
    }

    private void notifyHeadClick(HomeRecommendBean.DataBean.RowsBean data, View v) {
        if (circleListener != null) {
            circleListener.hrcOnItemChildClickListener(v, data);
        }
    }

    private void notifyClassClick(HomeRecommendBean.DataBean.RowsBean data, View v) {
        if (circleListener != null) {
            circleListener.hrcOnItemChildClickListener(v, data);
        }
    }

    /**
     * The course card is shown when the course status and the relevancy flag are both "1", or when
     * the circle type is "4" or "2". The null check covers views built without that card.
     */
    private void bindClassVisibility(MainSCTextView view, HomeRecommendBean.DataBean.RowsBean.SocialCircleBean socialCircleBean) {
        if ((TextUtils.equals("1", socialCircleBean.getCourseStatus()) && TextUtils.equals("1", socialCircleBean.getIsRelevancyCourse())) || TextUtils.equals("4", socialCircleBean.getCircleType())|| TextUtils.equals("2", socialCircleBean.getCircleType())) {
            if(view.classLayout!=null){
                view.classLayout.setVisibility(View.VISIBLE);
                bindClassLayout(view, socialCircleBean);
            }
        } else {
            if(view.classLayout!=null){
                view.classLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The cover URL prefers the row's listCoverImg, then the video storage cover. It stays empty
     * when neither exists; imgType does not affect the result.
     */
    private void bindCoverImage(int imgType, MainSCTextView view, HomeRecommendBean.DataBean.RowsBean data) {
        if (view == null || data == null) {
            return;
        }
        String url = "";
        if (!TextUtils.isEmpty(data.getListCoverImg())) {
            url = data.getListCoverImg();
        } else if (data.getSocialCircle() != null && data.getSocialCircle().getVideoStorage() != null) {
            url = data.getSocialCircle().getVideoStorage().getVideoCoverImg();
        }
        GlideImageUtils.getInstance().loadCenterCrop(
                context,
                url,
                view.imageCover
        );
    }

    /**
     * Sizing and adapter setup run inside a posted Runnable, so they happen after convert returns.
     * imageInfos is filled inside that Runnable before it is read.
     */
    private void bindImageGrid(MainSCTextView view, HomeRecommendBean.DataBean.RowsBean.SocialCircleBean socialCircleBean) {
        //九宫格图
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        ImageView singeImg = view.imageView;
        if (socialCircleBean.getImgUrlList() != null && socialCircleBean.getImgUrlList().size() > 0) {
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    for (String url : socialCircleBean.getImgUrlList()) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(url);
                        // Thumbnail and full-size URLs are the same string, so the preview loads
                        // the same image.
                        imageInfo.setBigImageUrl(url);
                        imageInfos.add(imageInfo);
                    }

                    // A single image skips the grid and shows one ImageView sized from the width
                    // and height carried in its URL.
                    if (socialCircleBean.getImgUrlList().size() == 1) {
                        //只有一张时不展示九宫格；否则使用九宫格
                        view.recyclerView.setVisibility(View.GONE);
                        singeImg.setVisibility(View.VISIBLE);
                        //处理imageView的大小
                        String url = imageInfos.get(0).getThumbnailUrl();
                        if (url.contains("width=") && url.contains("&height")) {//上传封面时已经设置好宽高
                            // For a URL ending "width=1200&height=300", the width text is taken
                            // between "width=" and "&height" ("1200"), and the height is
                            // everything after "&height=" ("300").
                            String weightStr = url.substring(url.indexOf("width=") + "width=".length(), url.indexOf("&height"));
                            String heightStr = url.substring(url.indexOf("&height=") + "&height=".length());
                            // Unparsable text becomes 0. With both values 0 the square branch
                            // runs, and a 0 on one side only is raised to createPicSize.
                            int weightInt = CommonUtils.parseIntFloor(weightStr, 0);//服务器返回的宽
                            int heightInt = CommonUtils.parseIntFloor(heightStr, 0);//服务器返回的高
                            int maxWidth = ScreenUtils2.getScreenWidth(context) / 2;//view的最大宽
                            int maxHeight = maxWidth;//view的最大高度
                            int showImgWeight;//最终显示图片的宽
                            int showImgHeight;//最终显示图片的高
                            // On a 1080-pixel screen, maxWidth is 540 and createPicSize is
                            // (540-38)/3 = 167.
                            int createPicSize = (maxWidth - 38) / 3;//九宫格中一个格子的宽度 最小值
                            if (weightInt > heightInt) {//横图
                                showImgWeight = maxWidth;//宽设置为最大值
                                // For 1200x300 the height is 300*540/1200 = 135, raised to the
                                // floor of 167, giving 540x167.
                                showImgHeight = (heightInt * maxWidth / weightInt);//等比例缩放
                                if (showImgHeight < createPicSize) {//缩放值 小于格子的宽度情况
                                    showImgHeight = createPicSize;
                                }
                            } else if (weightInt == heightInt) {//方图
                                showImgWeight = maxWidth;//宽设置为最大值
                                showImgHeight = maxWidth;//宽设置为最大值
                            } else {//竖图
                                showImgHeight = maxWidth;//高设置为view的最大高度
                                // For 300x1200 the width is 300*540/1200 = 135, raised to 167,
                                // giving 167x540.
                                showImgWeight = (weightInt * maxHeight / heightInt);
                                if (showImgWeight < createPicSize) {
                                    showImgWeight = createPicSize;
                                }
                            }
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(showImgWeight, showImgHeight);
                            // The top margin uses the dpInPixels entry for 6 in both sizing
                            // branches.
                            layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
                            singeImg.setLayoutParams(layoutParams);
                        } else {
                            //一张图设置宽高都为自适应可用宽度的一半 未上传封面时
                            int width = ScreenUtils2.getScreenWidth(context) / 2;
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, width);
                            layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
                            singeImg.setLayoutParams(layoutParams);
                        }
                        //九宫格中图片加载方式
                        GlideImageUtils.getInstance().loadDrawable(context, imageInfos.get(0).getThumbnailUrl(), singeImg);
                        singeImg.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ActivityStack.isRapidClick()) { //防止重复点击
                                    return;
                                }
                                Intent intent = new Intent(context, ImagePreviewActivity.class);
                                Bundle bundle = new Bundle();
                                // The preview activity receives the whole list plus a start index
                                // of 0. Passing 0,0 to overridePendingTransition turns off the
                                // open animation.
                                bundle.putSerializable("IMAGE_INFO", imageInfos);
                                bundle.putInt("CURRENT_ITEM", 0);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        });
                    } else {
                        // Two or more images hide the count label and the single image view. The
                        // grid is kept hidden when CacheStore.isAgreed is false.
                        view.numTv.setVisibility(View.GONE);
                        singeImg.setVisibility(View.GONE);
                        view.recyclerView.setVisibility(View.VISIBLE);
                        if (!CacheStore.isAgreed()) {//如果用户没勾选同意隐私协议
                            view.recyclerView.setVisibility(View.GONE);
                        } else {
                            // The grid adapter also gets the cached "saveQzImg" string.
                            view.recyclerView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfos, CacheStore.getStringValue("saveQzImg")));
                        }
                    }
                }
            });
        } else {
            // Reached only when the list is null or empty, and then all three image views are
            // hidden.
            singeImg.setVisibility(View.GONE);
            view.recyclerView.setVisibility(View.GONE);
            view.numTv.setVisibility(View.GONE);
        }
    }

    private void bindClassLayout(MainSCTextView view, HomeRecommendBean.DataBean.RowsBean.SocialCircleBean socialCircleBean) {
        if (socialCircleBean == null) return;

        // The live card is used only when the circle type is "4" and a live plan exists; every
        // other case falls back to the course card.
        if (TextUtils.equals("4", socialCircleBean.getCircleType()) && socialCircleBean.getLiveStreamPlan() != null) {
            //直播圈子
            String peopleCount = String.format("%s人已学过", TextHelper.formatWanNumber(socialCircleBean.getLiveStreamPlan().getWatchNum()));//分割线前面的内容
            if (TextUtils.equals("0", socialCircleBean.getLiveStreamPlan().getStreamStatus())) {
                peopleCount = String.format("%s人已预约", TextHelper.formatWanNumber(socialCircleBean.getLiveStreamPlan().getSubscribeNum()));
            } else if (TextUtils.equals("1", socialCircleBean.getLiveStreamPlan().getStreamStatus())) {
                peopleCount = String.format("%s人已看过", TextHelper.formatWanNumber(socialCircleBean.getLiveStreamPlan().getWatchNum()));
            } else if (TextUtils.equals("2", socialCircleBean.getLiveStreamPlan().getStreamStatus())) {
                peopleCount = String.format("%s人已参加", TextHelper.formatWanNumber(socialCircleBean.getLiveStreamPlan().getWatchNum()));
            }
            String text = "";//分割线前面的文字
            // The label stays empty when streamType is empty; an unknown non-empty type gets the
            // generic live label.
            if (!TextUtils.isEmpty(socialCircleBean.getLiveStreamPlan().getStreamType())) {
                if (TextUtils.equals("1", socialCircleBean.getLiveStreamPlan().getStreamType())) {
                    //服务课直播
                    text = this.getContext().getResources().getString(R.string.service_class);
                } else if (TextUtils.equals("2", socialCircleBean.getLiveStreamPlan().getStreamType())) {
                    //在线答疑直播
                    text = this.getContext().getResources().getString(R.string.answering_questions_on_live);

                } else if (TextUtils.equals("3", socialCircleBean.getLiveStreamPlan().getStreamType())) {
                    //公益直播
                    text = getContext().getString(R.string.public_broadcast);
                } else {
                    //直播
                    text = this.getContext().getResources().getString(R.string.home_live);
                }
            }
            view.classLayout.topTxt.setText(text);
            //获取课程人数
            if (TextUtils.isEmpty(peopleCount)) {
                view.classLayout.textView.setVisibility(View.GONE);
            } else {
                view.classLayout.textView.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(peopleCount);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
                // Every suffix used here is four characters long, so the span colours only the
                // number. For example, "356人已学过" has length 7, and the span covers indices 0 to 3
                // ("356").
                spannableString.setSpan(colorSpan, 0, (peopleCount.length() - 4), 0);//textView中需要设置颜色的数字
                view.classLayout.textView.setText(spannableString);
            }
            view.classLayout.curriculumTitle.setText(socialCircleBean.getLiveStreamPlan().getStreamName());//课程标题
            GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, socialCircleBean.getLiveStreamPlan().getPosterVerticalImg(), view.classLayout.image, R.mipmap.publicwelfare_bg);
            // Live cards never show the VIP badge.
            view.classLayout.vipImg.setVisibility(View.GONE);
        } else {
            String ImgUrl = socialCircleBean.getListCoverImg();//课程封面
            String peopleCount = String.format("%s人已学过", TextHelper.formatWanNumber(socialCircleBean.getStudentNums()));//分割线前面的内容
            String text = "";
            // Only course types "1", "4" and "5" get a label. Any other type leaves the text
            // empty, and the top label is then hidden.
            if (TextUtils.equals(socialCircleBean.getCourseType(), "1")) {
                //直播间
                text = this.getContext().getResources().getString(R.string.study_tab_line_class);
            } else if (TextUtils.equals(socialCircleBean.getCourseType(), "4")) {
                //服务课
                text = this.getContext().getResources().getString(R.string.service_class);
            } else if (TextUtils.equals(socialCircleBean.getCourseType(), "5")) {
                //专业课
                text = this.getContext().getResources().getString(R.string.professional_course);
            }
            String vipImg = socialCircleBean.getIsVipCourse();//VIP标识
            view.classLayout.curriculumTitle.setText(socialCircleBean.getCourseName());//课程标题
            if (TextUtils.isEmpty(text)) {
                view.classLayout.topTxt.setVisibility(View.GONE);
            } else {
                view.classLayout.topTxt.setVisibility(View.VISIBLE);
                view.classLayout.topTxt.setText(text);
            }
            //获取课程人数
            if (TextUtils.isEmpty(peopleCount)) {
                view.classLayout.textView.setVisibility(View.GONE);
            } else {
                view.classLayout.textView.setVisibility(View.VISIBLE);
                SpannableString spannableString = new SpannableString(peopleCount);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
                spannableString.setSpan(colorSpan, 0, (peopleCount.length() - 4), 0);//textView中需要设置颜色的数字
                view.classLayout.textView.setText(spannableString);
            }
            // A new tag adapter is created on every bind, and the tag list is hidden when the list
            // is null or empty.
            List<String> list = socialCircleBean.getKnowledgeGraphNames();
            if (list != null && list.size() > 0) {
                view.classLayout.recyclerTagView.setVisibility(View.VISIBLE);
                QuestionHelpTypeAdapter mAdapter = new QuestionHelpTypeAdapter();
                view.classLayout.recyclerTagView.setAdapter(mAdapter);
                mAdapter.setNewInstance(list);
            } else {
                view.classLayout.recyclerTagView.setVisibility(View.GONE);
            }
            if (TextUtils.equals("1", vipImg)) {
                //VIP标识
                view.classLayout.vipImg.setVisibility(View.VISIBLE);
            } else {
                view.classLayout.vipImg.setVisibility(View.GONE);
            }
            GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, ImgUrl, view.classLayout.image, R.mipmap.publicwelfare_bg);
        }

    }

    /**
     * The liked state enlarges the icon from 16 to 22 and plays the gif. It cuts the top margin by
     * 3 (16 to 13), adds a -3 bottom margin and trims 3 each from the comment margin (24 to 21)
     * and the text padding (4 to 1). The extra 6 in each direction is absorbed, so the surrounding
     * row keeps its size.
     */
    private void adjustLikeLayout(MainSCTextView view, boolean isLike) {
        // 根据点赞状态来改变点赞控件布局
        try {
            if (isLike) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.bottomLin.getLayoutParams();
                params.setMargins(0, TrackingCodes.dpInPixels.get(13),
                        0, -TrackingCodes.dpInPixels.get(3));
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view.commitLin.getLayoutParams();
                params2.rightMargin = TrackingCodes.dpInPixels.get(21);
                view.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);

                LikeViewUtils.setLikeImage(getContext(), view.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                lp.width = TrackingCodes.dpInPixels.get(22);
                lp.height = TrackingCodes.dpInPixels.get(22);
            } else {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.bottomLin.getLayoutParams();
                params.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
                LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) view.commitLin.getLayoutParams();
                params2.rightMargin = TrackingCodes.dpInPixels.get(24);
                view.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.starImg.getLayoutParams();
                lp.width = TrackingCodes.dpInPixels.get(16);
                lp.height = TrackingCodes.dpInPixels.get(16);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
