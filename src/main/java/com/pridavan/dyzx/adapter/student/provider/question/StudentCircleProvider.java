/*
 * Binds one circle feed row of view type SCFollowFragment.TYPE_THREE into an SCTextView built in
 * code. A null item is drawn as a loading skeleton with Broccoli placeholders, which are kept
 * until clearPlaceholders removes them. A real item gets its author, time and counts, foldable
 * content, an optional live-stream or course card, an avatar and a like state. Clicks on the
 * foldable text go to the ExpandTextListener set through setExpandTextListener. The like row
 * switches layout through setLikeLayout, and an item's needAnimation flag is used on its first
 * bind only.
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
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * Item provider whose rows are SCTextView instances created in onCreateViewHolder rather than
 * inflated from a layout.
 */
public class StudentCircleProvider extends BaseItemProvider<CircleListBean.DataBean.DataListBean.RowsBean> {

    /**
     * Receives clicks from the foldable content text; while it is null, those clicks are dropped.
     */
    private ExpandTextListener listener;
    /**
     * Every skeleton drawn for a null item. clearPlaceholders clears them but does not empty the
     * list, so later calls walk the same entries again.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public StudentCircleProvider(int itemStyle) {
    }


    /**
     * Switches the like row between the animated state (need true: GIF icon, tighter margins,
     * negative bottom margin) and the static state. Sizes are read by index from
     * TrackingCodes.dpInPixels. Any exception, such as a missing index or a params type
     * that is not LinearLayout, is printed and leaves the remaining params unchanged.
     */
    private void setLikeLayout(SCTextView sCTextView, boolean need) {
        try {
            if (need) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sCTextView.bottomLin.getLayoutParams();
                layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(13),
                        0, -TrackingCodes.dpInPixels.get(1));
                layoutParams = (LinearLayout.LayoutParams) sCTextView.commitLin.getLayoutParams();
                layoutParams.rightMargin = ScreenUtils2.dp2px(context, 10.5f);
                sCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(1), 0, 0, 0);
                LikeViewUtils.setLikeImage(getContext(), sCTextView.starImg, R.mipmap.like_icon_on, "gif_give_like.png", true);


                // In the animated state the star image grows to the size at index 22; the static
                // branch below uses index 15, and width and height stay equal in both.
                layoutParams = (LinearLayout.LayoutParams) sCTextView.starImg.getLayoutParams();
                layoutParams.width = TrackingCodes.dpInPixels.get(22);
                layoutParams.height = TrackingCodes.dpInPixels.get(22);
            } else {

                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) sCTextView.bottomLin.getLayoutParams();
                layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(16),
                        0, TrackingCodes.dpInPixels.get(2));
                layoutParams = (LinearLayout.LayoutParams) sCTextView.commitLin.getLayoutParams();
                layoutParams.rightMargin = ScreenUtils2.dp2px(context, 15f);
                sCTextView.starText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);


                // Resets the icon to the smaller static size, so a row bound earlier in the
                // animated state does not keep the larger one.
                layoutParams = (LinearLayout.LayoutParams) sCTextView.starImg.getLayoutParams();
                layoutParams.width = TrackingCodes.dpInPixels.get(15);
                layoutParams.height = TrackingCodes.dpInPixels.get(15);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType() {
        return SCFollowFragment.TYPE_THREE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * A null item means the row is still loading, so the skeleton is drawn and the method returns
     * before any field is read.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, CircleListBean.DataBean.DataListBean.RowsBean item) {
        SCTextView scTextView = (SCTextView) helper.itemView;
        if (item == null) {
            // A new Broccoli is made for each null bind and recorded, so clearPlaceholders can
            // remove its skeleton later.
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(scTextView,
                    R.id.image_sc_head,
                    R.id.tv_sc_name,
                    R.id.image_sc_more,
                    R.id.tv_sc_people_see,
                    R.id.tv_sc_time,
                    R.id.tv_sc_content,
                    R.id.tv_share_icon,
                    R.id.tv_msg_icon,
                    R.id.tv_givelike_icon);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        TextView textView = helper.getView(R.id.tv_sc_content);
        // Set on every bind, in sp, which is TextView's default unit for setTextSize.
        textView.setTextSize(16);


        // Content folds to five lines with expand and fold labels in #eb4035. The item itself is
        // passed as the click payload, so the listener receives it as obj.
        new ExpandTextUtils(getContext()).setMaxLine(5).setFoldStr("收起")
                .setExpandStr("展开").setMargin(32).setColorStr("#eb4035").show(textView, item.getCircleContent(), item, new ExpandTextUtils.OnClickPosListener() {
            @Override
            public void onClick(View view, Object obj) {
                if (listener != null) {
                    listener.textOnClick(view, obj);
                }
            }
        });


        // tv_sc_title starts as the stream name; the course branch below replaces it with the
        // course name.
        helper.setText(R.id.tv_sc_name, item.getPersonName())
                .setText(R.id.tv_sc_time, item.getDataTime())
                .setText(R.id.tv_sc_star, item.getAgreeNum())
                .setText(R.id.tv_sc_commit, item.getCommentNum())
                .setText(R.id.tv_sc_title, item.getStreamName());
        String chapterNum;
        scTextView.shareText.setText(item.getShareNum());
        // Teacher names longer than seven characters are cut to seven plus ".."; a 10-character
        // string shows its first 7 characters followed by "..". An empty or null value gives an
        // empty label.
        if (!TextUtils.isEmpty(item.getTeacherNames())) {
            chapterNum = item.getTeacherNames();
            if (chapterNum.length() > 7) {
                chapterNum = chapterNum.substring(0, 7) + "..";
            }

        } else {
            chapterNum = "";
        }
        helper.setText(R.id.tv_sc_teacher_name, chapterNum);
        TextView tv_sc_follow = helper.getView(R.id.tv_sc_follow);
        // Tag views left by the previous row in this holder are removed before new course tags are
        // added.
        scTextView.linearLayout.removeAllViews();
        // The card section shows only when isShowFlag is "1".
        if (item == null || TextUtils.isEmpty(item.getIsShowFlag()) || !"1".equals(item.getIsShowFlag())) {
            scTextView.relativeLayout.setVisibility(View.GONE);

        } else {
            scTextView.relativeLayout.setVisibility(View.VISIBLE);
            scTextView.linearLayout.removeAllViews();
            //是否购买
            if (TextUtils.equals("1", item.getBuyStatus())) {
                // Shown when buyStatus is "1"; the course branch below then sets it INVISIBLE, so
                // it never shows on a course card.
                helper.getView(R.id.tv_sc_section).setVisibility(View.VISIBLE);
            }
            // circleType 4 is a live card. A streamStatus of "0" shows the subscribe count, "1"
            // the watch count, and "2" the watch count followed by a suffix; any other status sets
            // no text.
            if (item.getCircleType() == 4) {
                String imkUrl = item.getLiveCoverImg();

                if (TextUtils.equals("0", item.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, getContext().getString(R.string.live_list_people_remind, item.getSubscribeNum()));
                } else if (TextUtils.equals("1", item.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, getContext().getString(R.string.live_list_people, item.getWatchNum()));

                } else if (TextUtils.equals("2", item.getStreamStatus())) {
                    helper.setText(R.id.tv_sc_people, item.getWatchNum() + getContext().getString(R.string.people_take_part_in));
                }

                // streamType "1", "2" or "3" picks the class label; an empty or other type sets
                // none.
                if (!TextUtils.isEmpty(item.getStreamType())) {
                    if (TextUtils.equals("1", item.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.service_class);
                    } else if (TextUtils.equals("2", item.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.answering_questions_on_live);
                    } else if (TextUtils.equals("3", item.getStreamType())) {
                        helper.setText(R.id.tv_image_class, R.string.public_broadcast);
                    }
                }

                GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, imkUrl, (ImageView) helper.getView(R.id.iv_image_class), R.mipmap.publicwelfare_bg);
            } else if (item.getCourseObj() != null) {
                helper.setText(R.id.tv_sc_title, item.getCourseObj().getCourseName());
                String imkUrl = item.getCourseObj().getListCoverImg();
                helper.getView(R.id.tv_image_class).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_sc_section).setVisibility(View.INVISIBLE);
                // The number part is coloured by spanning all but the last four characters, which
                // are the fixed suffix. If formatWanNumber returns "12", the text is "12人已学过" and
                // only "12" is coloured.
                String sellNum = String.format("%s人已学过", TextHelper.formatWanNumber(item.getCourseObj().getStudentNums()));
                if (TextUtils.isEmpty(sellNum)) {
                    scTextView.peopleText.setVisibility(View.GONE);
                } else {
                    scTextView.peopleText.setVisibility(View.VISIBLE);
                    SpannableString stringBuilder = new SpannableString(sellNum);
                    stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FFEB4035")), 0, sellNum.length() - 4, 0);
                    scTextView.peopleText.setText(stringBuilder);

                }
                // Course type "1" also blanks the section text; types "4" and "5" set only their
                // own label.
                if (TextUtils.equals(item.getCourseObj().getCourseType(), "1")) {//线上课程
                    helper.setText(R.id.tv_image_class, R.string.study_tab_line_class);
                    helper.setText(R.id.tv_sc_section, "");
                } else if (TextUtils.equals(item.getCourseObj().getCourseType(), "4")) {//服务课程
                    helper.setText(R.id.tv_image_class, R.string.service_class);
                } else if (TextUtils.equals(item.getCourseObj().getCourseType(), "5")) {//专业课程
                    helper.setText(R.id.tv_image_class, R.string.professional_course);
                }
                // Each knowledge graph name becomes a tag view from scTextView.tagText appended to
                // linearLayout.
                List<String> data = item.getCourseObj().getKnowledgeGraphNames();
                if (data != null && data.size() > 0) {
                    for (String answer : data) {
                        scTextView.linearLayout.addView(scTextView.tagText(answer));
                    }
                }
                GlideImageUtils.getInstance().loadCenterCropWithPlaceholder(context, imkUrl, (ImageView) helper.getView(R.id.iv_image_class), R.mipmap.publicwelfare_bg);
            }
        }


        //头像
        if (TextUtils.equals("0", item.getPersonType())) {
            // A personType of "0" loads the avatar with the people placeholder; any other type
            // goes through loadPeopleImage.
            GlideImageUtils.getInstance().loadImageWithPlaceholder(context, item.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head), R.mipmap.people);
        } else {
            GlideImageUtils.getInstance().loadPeopleImage(context, item.getPersonImg(), (ImageView) helper.getView(R.id.image_sc_head));
        }


        //点赞
        if (item.getIsAgree() == 0) {
            // isAgree is an int here: 0 means not liked, and any other value takes the liked
            // branch.
            scTextView.starImg.setImageResource(R.mipmap.like_icon_off);
            setLikeLayout(scTextView, false);
        } else {
            if (!item.isNeedAnimation()) {
                scTextView.starImg.setImageResource(R.mipmap.like_icon_on);
                setLikeLayout(scTextView, false);
            } else {
                // The animated layout sets its own GIF, so no static icon is set first.
                setLikeLayout(scTextView, true);
            }
            // Cleared after one bind, so scrolling back to this row shows the static liked icon.
            item.setNeedAnimation(false);
        }

    }

    /**
     * Walks every recorded Broccoli in the order it was made and removes its placeholders.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }


    public void setExpandTextListener(ExpandTextListener listener) {
        this.listener = listener;
    }


    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Each holder gets a new SCTextView created with the argument 1; viewType is not used.
        SCTextView view = new SCTextView(getContext(), 1);

        BaseViewHolder baseViewHolder = new BaseViewHolder(view);

        return baseViewHolder;
    }


}
