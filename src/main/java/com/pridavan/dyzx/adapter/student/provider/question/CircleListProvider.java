/*
 * Binds one circle feed post to an SCTextView item view that is built in code, for a multi-type
 * RecyclerView adapter keyed by SCFollowFragment.TYPE_ONE_ALT. A null row shows Broccoli skeleton
 * placeholders, and each Broccoli is kept in a list so clearPlaceholders can strip them later. A
 * real row fills in the author, text, images, counts, like state, share action and an optional
 * course or live card below the post. Image sizing and click setup are deferred through
 * AndroidUtilities.post, and the click handler reads the image list that this deferred work fills.
 * Once a liked row has been bound, its one-shot animation flag is cleared.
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

import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.city.CircleListBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.interfaces.ExpandTextListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LikeViewUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.question.SCTextView;
import com.pridavan.dyzx.view.student.study.ExpandTextUtils;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleListProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {

    /**
     * The type argument is not stored; only the FragmentManager is kept, and it is later used to
     * show the share dialog.
     */
    public CircleListProvider(int type, FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    FragmentManager fragmentManager;
    /**
     * Holds every Broccoli created for null rows so clearPlaceholders can reach them after the
     * real data arrives.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    private ExpandTextListener expandListener;

    /**
     * Removes the skeleton overlays from every stored Broccoli; the list itself keeps its entries.
     */
    public void clearPlaceholders() {
        if (placeholders != null && placeholders.size() > 0) {
            for (int i = 0; i < placeholders.size(); i++) {
                Broccoli broccoli = placeholders.get(i);
                broccoli.removeAllPlaceholders();
            }
        }
    }

    /**
     * Optional receiver for taps on the folded or expanded post text; convert checks for null
     * before forwarding.
     */
    public void setExpandListener(ExpandTextListener expandListener) {
        this.expandListener = expandListener;
    }

    @Override
    public int getItemViewType() {
        // Must match the type key that the adapter uses for these rows, or rows of this kind will
        // not be routed to this provider.
        return SCFollowFragment.TYPE_ONE_ALT;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is needed because onCreateViewHolder overrides view creation and
        // builds an SCTextView directly.
        return 0;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, CircleListBean.DataBean.DataListBean.RowsBean data) {
        SCTextView itemSCTextView = (SCTextView) helper.itemView;
        // A null row means the data has not loaded yet, so skeleton placeholders are drawn over
        // the listed child views, and binding stops before any getter is called on the row.
        if (data == null) {
            Broccoli b = new Broccoli();
            b.addPlaceholders(itemSCTextView,
                    R.id.image_sc_head,//头像
                    R.id.tv_sc_name,//名字
                    R.id.image_sc_more,//三点
                    R.id.tv_sc_people_see,//上传到公共圈
                    R.id.tv_sc_time,//时间
                    R.id.tv_sc_content,
                    R.id.tv_share_icon,//分享icon
                    R.id.tv_msg_icon,//msg icon
                    R.id.tv_givelike_icon//赞 icon
            );
            b.show();
            placeholders.add(b);
            return;
        }
        // This list is filled inside the posted runnable, so the preview click handler and the
        // grid adapter see the URLs only after that runnable has run.
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        ImageView singlePic = (ImageView) helper.getView(R.id.image_circle_single_pic);
        if (data.getImgUrlList() != null && data.getImgUrlList().size() > 0) {

            // Every image branch below runs later through AndroidUtilities.post, while the
            // no-image branch and the rest of convert run immediately.
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    for (String url : data.getImgUrlList()) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setThumbnailUrl(url);
                        imageInfo.setBigImageUrl(url);
                        imageInfos.add(imageInfo);
                    }

                    // With exactly one image, the grid is hidden and a single ImageView is sized
                    // from the URL. With two or more images, a grid is shown instead.
                    if (data.getImgUrlList().size() == 1) {
                        itemSCTextView.recyclerView.setVisibility(View.GONE);
                        singlePic.setVisibility(View.VISIBLE);

                        String url = imageInfos.get(0).getThumbnailUrl();
                        ViewGroup.LayoutParams layoutParams;
                        if (url.contains("width=") && url.contains("&height")) {
                            // the image size is carried in the url's width/height query parameters
                            String width_str = url.substring(url.indexOf("width=") + 6, url.indexOf("&height"));
                            String height_str = url.substring(url.indexOf("&height=") + 8);
                            // A value that cannot be read falls back to 0, which is handled below
                            // without dividing by zero: width > height implies width > 0, and the
                            // portrait branch implies height > 0.
                            int width = CommonUtils.parseIntFloor(width_str,0);
                            int height = CommonUtils.parseIntFloor(height_str,0);
                            // The longest side is capped at half the screen width, and the
                            // shortest side is never smaller than one third of that half minus 38
                            // px. For example, a 1080 px screen gives 540 and (540 - 38) / 3 =
                            // 167.
                            int screenWidth = ScreenUtils2.getScreenWidth(context) / 2;
                            int itemSize = (screenWidth - 38) / 3;
                            // After this block the variable height holds the view width and
                            // screenWidth holds the view height, which is why the LayoutParams
                            // below takes them in that order. For example, 800x400 on a 540 cap
                            // gives a width of 540 and a height of 400*540/800 = 270.
                            if (width > height) {
                                int wani = screenWidth;
                                screenWidth = height * screenWidth / width;
                                height = wani;
                            } else if (width == height) {
                                height = screenWidth;
                            } else {
                                // Portrait case: 400x800 on a 540 cap gives a width of 400*540/800
                                // = 270, while screenWidth stays at 540 as the height.
                                height = width * screenWidth / height;
                            }

                            // Clamps both sides up to the minimum size, so a zero or very small
                            // parsed value still produces a visible tile; for example, a width of
                            // 0 becomes 167.
                            if (screenWidth < itemSize) {
                                screenWidth = itemSize;
                            }
                            if (height < itemSize) {
                                height = itemSize;
                            }
                            layoutParams = new RelativeLayout.LayoutParams(height, screenWidth);
                        } else {
                            // Without size parameters in the URL, the picture is shown as a square
                            // half the screen wide.
                            int screenWidth = ScreenUtils2.getScreenWidth(context) / 2;
                            layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
                        }
                        ((RelativeLayout.LayoutParams) layoutParams).topMargin = TrackingCodes.dpInPixels.get(6);
                        singlePic.setLayoutParams(layoutParams);
                        GlideImageUtils.getInstance().loadDrawable(context, imageInfos.get(0).getThumbnailUrl(), singlePic);
                        singlePic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Ignores taps that come too quickly one after another, so the
                                // preview activity is not opened twice.
                                if (ActivityStack.isRapidClick()) {
                                    return;
                                }

                                // The stored saveQzImg value is passed to the preview together
                                // with the image list, and the preview opens at index 0, which is
                                // the only image.
                                String saveQzImg = CacheStore.getStringValue("saveQzImg");

                                Intent intent = new Intent(context, ImagePreviewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("saveQzImg", saveQzImg);
                                bundle.putSerializable("IMAGE_INFO", imageInfos);
                                bundle.putInt("CURRENT_ITEM", 0);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        });

                    } else {
                        // Multi-image path: the count labels and the single picture are hidden
                        // before the grid is shown.
                        itemSCTextView.numTv2.setVisibility(View.GONE);
                        itemSCTextView.numTv.setVisibility(View.GONE);
                        singlePic.setVisibility(View.GONE);
                        itemSCTextView.recyclerView.setVisibility(View.VISIBLE);
                        // The grid stays hidden and gets no adapter unless CacheStore.isAgreed()
                        // returns true.
                        if (!CacheStore.isAgreed()){
                            itemSCTextView.recyclerView.setVisibility(View.GONE);

                        }else {
                            itemSCTextView.recyclerView.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfos, CacheStore.getStringValue("saveQzImg")));
                        }

                    }
                }
            });

        } else {
            // A post without images hides the single picture, the grid, both image containers and
            // the count label, so a recycled view that showed images before shows none now.
            singlePic.setVisibility(View.GONE);
            itemSCTextView.recyclerView.setVisibility(View.GONE);
            itemSCTextView.ImaeOneLayout.setVisibility(View.GONE);
            itemSCTextView.ImaeLayout.setVisibility(View.GONE);
            itemSCTextView.numTv.setVisibility(View.GONE);
        }


        TextView contentTv = helper.getView(R.id.tv_sc_content);
        // Size and selectability are reset on every bind because the view may be recycled from
        // another row.
        contentTv.setTextSize(16);
        contentTv.setTextIsSelectable(false);

        if (!TextUtils.isEmpty(data.getCircleContent())) {
            contentTv.setVisibility(View.VISIBLE);
            // Long text is folded at 5 lines with expand and collapse labels. Taps on those labels
            // are passed, together with this row, to expandListener when it has been set.
            new ExpandTextUtils(getContext()).setMaxLine(5).setFoldStr("收起").setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(contentTv, data.getCircleContent(), data, new ExpandTextUtils.OnClickPosListener() {
                @Override
                public void onClick(View v, Object obj) {
                    if (expandListener != null) {
                        expandListener.textOnClick(v, obj);
                    }
                }
            });
        } else {
            contentTv.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_sc_name, data.getPersonName())
                .setText(R.id.tv_sc_time, data.getDataTime() + "")
                .setText(R.id.tv_sc_star, data.getAgreeNum())
                .setText(R.id.tv_sc_commit, data.getCommentNum());
        // The share label and click handler are set on every bind, so the handler always uses this
        // row's contentId and shareUrl.
        itemSCTextView.shareText.setText(data.getShareNum());
        itemSCTextView.shareLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                // Stays empty when no user is cached or the user has no invite code, which leaves
                // an empty inviteCode parameter in the shared link.
                String inviteCode = "";
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode())) {
                    inviteCode = userInfoBean.getInviteCode();
                }
                ShareDialog shareDialog = new ShareDialog(3);
                // The link is built as shareUrl + "?id=" + contentId + "&inviteCode=" + code.
                shareDialog.setShareInfo("示例课堂", null, "", data.getShareUrl() + "?id=" + data.getContentId() + "&inviteCode=" + inviteCode, data.getContentId(), "");
                shareDialog.show(fragmentManager, "circle");
            }
        });
        // A person type of "0" loads the avatar with the people placeholder image; other types use
        // the default avatar loader.
        if (TextUtils.equals("0", data.getPersonType())) {
            GlideImageUtils.getInstance().loadImageWithPlaceholder(context, data.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head), R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadPeopleImage(context, data.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head));
        }
        TextView followTv = helper.getView(R.id.tv_sc_follow);
        // Three like states are handled: not liked (off icon, compact layout), liked (on icon,
        // compact layout) and liked with a pending animation, where applyLikeLayout sets the icon
        // itself.
        if (data.getIsAgree() == 0) {
            itemSCTextView.starImg.setImageResource(R.mipmap.like_icon_off);
            applyLikeLayout(itemSCTextView, false);
        } else {
            if (!data.isNeedAnimation()) {
                itemSCTextView.starImg.setImageResource(R.mipmap.like_icon_on);
                applyLikeLayout(itemSCTextView, false);
            } else {
                applyLikeLayout(itemSCTextView, true);
            }
            // Clearing the flag here means the animation plays only on the first bind after a
            // like, not every time the row is recycled back into view.
            data.setNeedAnimation(false);

        }
        // A flag of "1" shows the attached course or live card; any other value hides it.
        if (data != null && !TextUtils.isEmpty(data.getIsShowFlag()) && "1".equals(data.getIsShowFlag())) {
            itemSCTextView.relativeLayout.setVisibility(View.VISIBLE);
            // Old tag views from a recycled row are removed before new tags are added further
            // down.
            itemSCTextView.linearLayout.removeAllViews();
            if (TextUtils.equals("1", data.getBuyStatus())) {
                helper.getView(R.id.tv_sc_section).setVisibility(View.VISIBLE);
            }
            // Circle type 4 is bound as a live stream card; every other type is bound as a course
            // card.
            if (data.getCircleType() == 4) {
                String listCoverImg = data.getLiveCoverImg();

                // Stream status "0", "1" and "2" choose the audience text: the subscriber count
                // for the first, and the watch count for the other two. Any other status leaves
                // the previous text in place.
                if (TextUtils.equals("0", data.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, getContext().getString(R.string.live_list_people_remind, data.getSubscribeNum()));
                } else if (TextUtils.equals("1", data.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, getContext().getString(R.string.live_list_people, data.getWatchNum()));
                } else if (TextUtils.equals("2", data.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, data.getWatchNum() + getContext().getString(R.string.people_take_part_in));
                }

                if (!TextUtils.isEmpty(data.getStreamType())) {
                    if (TextUtils.equals("1", data.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.service_class);
                    } else if (TextUtils.equals("2", data.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.answering_questions_on_live);
                    } else if (TextUtils.equals("3", data.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.public_broadcast);
                    }
                }

                GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, listCoverImg, (ImageView) helper.getView(R.id.iv_image_class), R.mipmap.publicwelfare_bg);
            } else {
                // Without a course object, binding stops here, so the card stays visible with
                // whatever it showed before.
                if (data.getCourseObj() == null) {
                    return;
                }
                helper.setText(R.id.tv_sc_title, data.getCourseObj().getCourseName());
                String listCoverImg = data.getCourseObj().getListCoverImg();
                helper.getView(R.id.tv_image_class).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_section).setVisibility(View.INVISIBLE);
                // The span below colours everything except the trailing four characters; for
                // example, if the count is formatted as "35", the text is 7 characters long and
                // the span covers 0 to 3.
                String peopleText = String.format("%s人已学过", TextHelper.formatWanNumber(data.getCourseObj().getStudentNums()));
                if (TextUtils.isEmpty(peopleText)) {
                    itemSCTextView.peopleText.setVisibility(View.GONE);
                } else {
                    itemSCTextView.peopleText.setVisibility(View.VISIBLE);

                    // highlight the number, leaving the four-character suffix uncoloured
                    SpannableString spannableString = new SpannableString(peopleText);
                    ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FFEB4035"));
                    spannableString.setSpan(span, 0, peopleText.length() - 4, 0);
                    itemSCTextView.peopleText.setText(spannableString);
                }

                // Course type "1" also clears the section text; types "4" and "5" only change the
                // label, and other types keep the previous label.
                if (TextUtils.equals(data.getCourseObj().getCourseType(), "1")) {
                    helper.setText(R.id.tv_image_class, R.string.study_tab_line_class);
                    helper.setText(R.id.tv_sc_section, "");
                } else if (TextUtils.equals(data.getCourseObj().getCourseType(), "4")) {
                    helper.setText(R.id.tv_image_class, R.string.service_class);
                } else if (TextUtils.equals(data.getCourseObj().getCourseType(), "5")) {
                    helper.setText(R.id.tv_image_class, R.string.professional_course);
                }

                List<String> KnowledgeGraphNames = data.getCourseObj().getKnowledgeGraphNames();
                if (KnowledgeGraphNames != null && KnowledgeGraphNames.size() > 0) {
                    for (String str : KnowledgeGraphNames) {
                        // One tag view is added per knowledge graph name, using
                        // SCTextView.tagText.
                        itemSCTextView.linearLayout.addView(itemSCTextView.tagText(str));
                    }
                }

                GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, listCoverImg, (ImageView) helper.getView(R.id.iv_image_class), R.mipmap.publicwelfare_bg);
            }

        } else {
            itemSCTextView.relativeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public @NotNull
    BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        // The item view is built in code with a style argument of 2, and its children are found
        // through the ids that convert uses.
        SCTextView scTextView = new SCTextView(getContext(), 2);
        return new BaseViewHolder(scTextView);
    }

    /**
     * Switches the like row between its animated layout (22 px-table icon, tighter margins, GIF
     * played by LikeViewUtils) and its static layout (15 px-table icon, wider margins). Any
     * exception, such as a parent that does not use LinearLayout.LayoutParams, is printed and the
     * bind continues.
     */
    private void applyLikeLayout(SCTextView itemSCTextView, boolean needAnimation) {
        try {
            if (needAnimation) {
                ((LinearLayout.LayoutParams) itemSCTextView.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(13), 0, -TrackingCodes.dpInPixels.get(1));
                ((LinearLayout.LayoutParams) itemSCTextView.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context, 10.5f);
                itemSCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), itemSCTextView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);
                LinearLayout.LayoutParams starImagParms = (LinearLayout.LayoutParams) itemSCTextView.starImg.getLayoutParams();
                starImagParms.width = TrackingCodes.dpInPixels.get(22);
                starImagParms.height = TrackingCodes.dpInPixels.get(22);
            } else {
                ((LinearLayout.LayoutParams) itemSCTextView.bottomLin.getLayoutParams()).setMargins(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(2));
                ((LinearLayout.LayoutParams) itemSCTextView.commitLin.getLayoutParams()).rightMargin = ScreenUtils2.dp2px(context, 15);
                itemSCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
                LinearLayout.LayoutParams starImagParms = (LinearLayout.LayoutParams) itemSCTextView.starImg.getLayoutParams();
                starImagParms.width = TrackingCodes.dpInPixels.get(15);
                starImagParms.height = TrackingCodes.dpInPixels.get(15);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
