/*
 * Binds activity and class schedule cards into SpeciaLoveItemView rows. A null item shows a
 * Broccoli skeleton, and that skeleton is kept so clearPlaceholders can remove it later. A real
 * item fills in the title, place, teacher, time and counts, then sets the status icon. listType
 * chooses the lower area: 0 shows the sign-up button styled by signUserType, and any other value
 * shows the sign-in area. The host context receives the teaching view when it implements
 * IActionPageInterface. Taps on the apply and sign-in views are sent to ReadClubClickListener with
 * the item's data index.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.interfaces.ReadClubClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.SpeciaLoveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ActionClassScheduAdapter extends BaseQuickAdapter<PublicWelfareBean.PublicWelfare, BaseViewHolder> {
    /**
     * Gets one entry for each null item bound. Nothing in this class removes entries.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();
    ReadClubClickListener clickListener;
    /**
     * 0 selects the sign-up layout, and any other value selects the sign-in layout.
     */
    private int listType;
    /**
     * Only passed through to the host's setConferenceApplyStatus.
     */
    private String source;

    /**
     * 处理报名点击事件
     */
    private void onApplyClick(PublicWelfareBean.PublicWelfare item, BaseViewHolder helper, View view) {
        if (clickListener != null) {
            // Subtracting the header count turns the layout position into a data index. With one
            // header, layout position 3 becomes index 2. The apply and sign-in handlers send the
            // same arguments, and the clicked view tells them apart.
            clickListener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
    /**
     * 处理签到点击事件
     */
    private void onSignInClick(PublicWelfareBean.PublicWelfare item, BaseViewHolder helper, View view) {
        if (clickListener != null) {
            clickListener.onItemClick(view, item.getId(), helper.getLayoutPosition() - getHeaderLayoutCount());
        }
    }
    public ActionClassScheduAdapter(int listType, String source) {
        // Layout id 0 is passed because createBaseViewHolder builds each row in code.
        super(0);
        this.listType = listType;
        this.source = source;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        SpeciaLoveItemView speciaLoveItemView = new SpeciaLoveItemView(getContext());
        return super.createBaseViewHolder(speciaLoveItemView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, PublicWelfareBean.PublicWelfare item) {

        // This cast holds because createBaseViewHolder always wraps a SpeciaLoveItemView.
        SpeciaLoveItemView view = (SpeciaLoveItemView) helper.itemView;
        if (item == null) {
            // A new Broccoli is created on each null bind and covers the listed child views with
            // placeholders until removeAllPlaceholders runs.
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view
                    , R.id.tv_study_read_title
                    , R.id.tv_study_read_address
                    , R.id.tv_study_read_lecturer
                    , R.id.tv_study_read_initiator
                    , R.id.tv_study_read_introduce
                    , R.id.image_study_left_cover
                    , R.id.tv_study_read_join
                    , R.id.rl_specia_delete_bottom
                    , R.id.tv_study_read_join_people
                    , R.id.image_study_left_lable_tv
            );
            broccoli.show();
            placeholders.add(broccoli);

        } else {
            TextView introduce = helper.getView(R.id.tv_study_read_introduce);
            introduce.setVisibility(View.GONE);
            helper.getView(R.id.image_study_left_lable_tv).setVisibility(View.GONE);
            // Reset to visible first, then hidden when there is no teacher name, because a
            // recycled row may have hidden it.
            helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(item.getTeacherName())) {
                helper.getView(R.id.tv_study_read_lecturer).setVisibility(View.GONE);
            }
            // getIsDefinition must be non-null. When it is "1", customTheme is used, or
            // courseSubject if customTheme is empty. Otherwise courseName is used. If classArea is
            // "A", the title gains a space and TextHelper.toStationName("A").
            String title = item.getIsDefinition().equals("1")
                    ? (TextUtils.isEmpty(item.getCustomTheme())? item.getCourseSubject() :item.getCustomTheme()) : item.getCourseName();
            if (!TextUtils.isEmpty(item.getClassArea())) {
                title=title+" "+TextHelper.toStationName(item.getClassArea())+"";
            }
            // The remaining count is turned into a string and then given the large text style by
            // highlightCount.
            helper.setText(R.id.dd_offline_class_enroll, highlightCount(item.getRemainingSignedUserNum()+""));
            helper.setText(R.id.image_study_left_lable_tv,item.getScheduleNum())
                    .setText(R.id.tv_study_read_title, title)
                    .setText(R.id.tv_study_read_address, "地点："+item.getClassArea())
                    .setText(R.id.tv_study_read_lecturer, "讲师："+item.getTeacherName())
                    .setText(R.id.tv_study_read_initiator,  "时间：" + item.getClassStartTime())
                    .setText(R.id.tv_study_read_join_people, item.getSignUserNum() + "/" + item.getExpectUserNum() + "人报名");
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), view.leftImage, R.mipmap.study_read_bg);

            // Colours are reset on every bind, because the signUserType "5" branch greys them and
            // holders are recycled.
            view.title.setTextColor(getContext().getResources().getColor(R.color.black));
            view.addressText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            view.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            view.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_666666));
            view.peopleText.setVisibility(View.GONE);
            // Only statuses 2, 4 and 5 set an icon. Other values clear the icon.
            if (TextUtils.equals("2", item.getActivityStatus())) {
                view.activeIV.setImageResource(R.mipmap.specia_bmz);
            } else if (TextUtils.equals("4", item.getActivityStatus())) {
                view.activeIV.setImageResource(R.mipmap.specia_kkz);
            } else if (TextUtils.equals("5", item.getActivityStatus())) {
                view.activeIV.setImageResource(R.mipmap.specia_yjs);
            } else {
                view.activeIV.setImageDrawable(null);
            }
            // Padding values come from TrackingCodes.dpInPixels. The bottom entry
            // switches from key 45 to key 15 when the bottom area is hidden.
            if (listType == 0) {
                // In list type 0 the sign-in area is hidden. Bottom padding uses key 45, except in
                // the "5" branch, which uses 15.
                view.signInAndSignUpStateLay.setVisibility(View.GONE);
                view.enrollTextLay.setVisibility(View.VISIBLE);
                view.teachingBtnTv.setVisibility(View.VISIBLE);
                view.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));

                // getSignUserType must be non-null. "0" hides all sign-up widgets even after
                // setting the label. "2" and "4" look the same. "3" uses the quota-full string. A
                // value outside "0" to "5" changes none of these views in this bind.
                if (item.getSignUserType().equals("0")) {//按照名额判断是否显示报名按钮
                    view.applyText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_50);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
                    view.applyText.setText("未报名");
                    view.applyText.setVisibility(View.GONE);
                    view.enrollTextPr.setVisibility(View.GONE);
                    view.enrollText.setVisibility(View.GONE);
                    view.teachingBtnTv.setVisibility(View.GONE);
                    view.peopleText.setVisibility(View.GONE);
                } else if (item.getSignUserType().equals("1")) {
                    view.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    view.applyText.setText("已报名");
                    view.applyText.setVisibility(View.VISIBLE);
                    view.enrollTextPr.setVisibility(View.VISIBLE);
                    view.enrollText.setVisibility(View.VISIBLE);
                } else if (item.getSignUserType().equals("2")) {
                    view.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                    view.applyText.setText("马上报名");
                    view.applyText.setVisibility(View.VISIBLE);
                    view.enrollTextPr.setVisibility(View.VISIBLE);
                    view.enrollText.setVisibility(View.VISIBLE);
                } else if (item.getSignUserType().equals("3")) {
                    view.applyText.setBackgroundResource(R.drawable.shape_round_color_e4e8ea_50);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.color_79889F));
                    view.applyText.setText(R.string.study_read_quota_full);
                    view.applyText.setVisibility(View.VISIBLE);
                    view.enrollTextPr.setVisibility(View.VISIBLE);
                    view.enrollText.setVisibility(View.VISIBLE);
                } else if (item.getSignUserType().equals("4")) {
                    view.applyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.white));
                    view.applyText.setText("马上报名");
                    view.applyText.setVisibility(View.VISIBLE);
                    view.applyText.setVisibility(View.VISIBLE);
                    view.enrollTextPr.setVisibility(View.VISIBLE);
                    view.enrollText.setVisibility(View.VISIBLE);
                } else if (item.getSignUserType().equals("5")) {

                    // "5" greys the text and hides every sign-up widget, so the bottom padding
                    // shrinks from key 45 to key 15.
                    view.applyText.setBackgroundResource(R.mipmap.study_read_aleardy_join);
                    view.applyText.setTextColor(getContext().getResources().getColor(R.color.black_text));
                    view.applyText.setText("已结束");
                    view.title.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    view.addressText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    view.lecturerText.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    view.initiatorText.setTextColor(getContext().getResources().getColor(R.color.color_999999));

                    view.applyText.setVisibility(View.GONE);
                    view.peopleText.setVisibility(View.GONE);

                    view.enrollTextPr.setVisibility(View.GONE);
                    view.enrollText.setVisibility(View.GONE);
                    view.teachingBtnTv.setVisibility(View.GONE);
                    introduce.setVisibility(View.GONE);
                    view.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),  TrackingCodes.dpInPixels.get(15));
                }

            } else {
                // In the other list type, the sign-up button and teaching button are hidden and
                // the sign-in area is shown.
                view.enrollTextLay.setVisibility(View.VISIBLE);
                view.applyText.setVisibility(View.GONE);
                view.signInAndSignUpStateLay.setVisibility(View.VISIBLE);
                view.teachingBtnTv.setVisibility(View.GONE);
                view.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(45));
                // A sign-in status of "1" hides both the sign-in and enroll areas and applies the
                // smaller bottom padding.
                if (TextUtils.equals("1", item.getSignInStatus())) {
                    view.signInAndSignUpStateLay.setVisibility(View.GONE);
                    view.enrollTextLay.setVisibility(View.GONE);
                    view.mainRelativeLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
                }
            }

            // Only a host context that implements IActionPageInterface styles the teaching view,
            // using source, the conference apply status and the start time. Other hosts leave it
            // as it is.
            if (getContext() instanceof IActionPageInterface) {
                ((IActionPageInterface) getContext()).
                        setConferenceApplyStatus(helper.getView(R.id.tv_study_offline_class_teaching), source, item.getConferenceApplyStatus(),
                                item.getClassStartTime());
            }
            // The listeners are set again on every bind, so each one captures the item and holder
            // it is bound to now.
            view.applyText.setOnClickListener(v -> onApplyClick(item, helper, v));
            view.signInText.setOnClickListener(v -> onSignInClick(item, helper, v));
        }

    }

    /**
     * Removes placeholders from every Broccoli recorded so far, without emptying the list.
     */
    public void clearPlaceholders() {

        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }

    public void setClickListener(ReadClubClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * An empty count becomes "-". The TextViewTextStyle48 appearance spans the whole string, so
     * "12" is styled from index 0 to 2. If building the span throws, the method returns null.
     */
    public SpannableString highlightCount(String count) {

        if (TextUtils.isEmpty(count)) {
            count = "-";
        }
        try {
            int length = count.length();
            String title = count;
            SpannableString sp = new SpannableString(title);
            sp.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle48), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return sp;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * 替换Item的数据，并刷新该Item
     *
     * @param position 要替换的数据索引
     * @param newData  新的数据
     */
    public void replaceItem(int position, PublicWelfareBean.PublicWelfare newData) {
        // position is a data index. The refresh adds the header count, so with one header, data
        // index 0 refreshes layout position 1.
        getData().set(position, newData);
        notifyItemChanged(position + getHeaderLayoutCount());
    }
}
