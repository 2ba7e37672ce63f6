/*
 * Binds live-stream plan rows into a list whose first row is a large recommendation card and whose
 * other rows are compact items, both built as custom views. Stream status chooses the look of each
 * row: 1 is live, 0 is upcoming (subscribed or not), and 2 is a replay. The status sets the time
 * line, the badge text and colors, and on the card the button's size and label. The shared
 * subscribed field is reset at the start of each convert, may be set while binding, and is then
 * stored as the tag of the item's status badge or the card's button. Item rows also get a type
 * label from the stream type and a teacher line with a highlighted count.
 */
package com.pridavan.dyzx.adapter.student.live;

import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.live.LiveItemView;
import com.pridavan.dyzx.view.student.live.LiveRecomdView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LiveListAdapter extends BaseQuickAdapter<LivePlanBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Scratch value for one bind, not state of an item: convert resets it, and the same bind
     * writes it into a view tag.
     */
    private boolean subscribed = false;

    /**
     * layoutId is ignored; 0 goes to the base class because views are built in
     * onCreateDefViewHolder.
     */
    public LiveListAdapter(int layoutId) {
        super(0);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 always gets type 4, which onCreateDefViewHolder turns into the recommendation
        // card; every other position keeps the default type.
        if (position == 0) return 4;
        return super.getItemViewType(position);
    }


    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 4) {
            return super.createBaseViewHolder(new LiveRecomdView(getContext()));
        } else {
            return super.createBaseViewHolder(new LiveItemView(getContext()));
        }
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LivePlanBean.DataBean.RowsBean item) {
        // Reset here because the field outlives a single bind; otherwise an earlier row's value
        // would leak into this one.
        subscribed = false;
        View itemView = helper.itemView;
        // The holder's view class, not the position, picks the binding path, so it matches what
        // onCreateDefViewHolder built.
        if (itemView instanceof LiveRecomdView) {
            bindRecomdView((LiveRecomdView) itemView, item);
        } else {
            LiveItemView liveItemView = (LiveItemView) itemView;
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), liveItemView.image);
            // Status 1 is live: black time text with an icon, the viewer count in red, and a red
            // "正在直播中" badge with no background.
            if (item.getStreamStatus() == 1) {
                liveItemView.liveTimeTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_time, 0, 0, 0);
                liveItemView.liveTimeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                String format = String.format("已开播｜%s人正在观看", item.getWatchNum());
                SpannableString ss = new SpannableString(format);
                // Example: "已开播｜123人正在观看" has length 12 and its bar is at index 3, so the span
                // covers indexes 4 to 7, which is "123人".
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)),
                        format.lastIndexOf("｜") + 1, format.length() - 4, 0);
                liveItemView.liveTimeTxt.setText(ss);
                liveItemView.liveStatus.setText("正在直播中");
                liveItemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
                liveItemView.liveStatus.setBackgroundResource(0);
            } else if (item.getStreamStatus() == 0 && item.getSubscribeStatus() == 1) {
                liveItemView.liveTimeTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_time, 0, 0, 0);
                liveItemView.liveTimeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                try {
                    String format = String.format("开播时间：%s", item.getStreamTime());
                    liveItemView.liveTimeTxt.setText(format);
                } catch (Exception e) {
                    String format = String.format("开播时间：%s", item.getStreamTime());
                    liveItemView.liveTimeTxt.setText(format);
                }
                liveItemView.liveStatus.setText("已预约");
                liveItemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fc6700));
                liveItemView.liveStatus.setBackgroundResource(R.drawable.shape_round_live_fcf3ec_20);
                // Every status-0 row, booked or not, leaves the tag true; live and replay rows
                // leave it false.
                subscribed = true;
            } else if (item.getStreamStatus() == 0) {
                liveItemView.liveTimeTxt.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_live_time, 0, 0, 0);
                liveItemView.liveTimeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                try {
                    String format = String.format("开播时间：%s", item.getStreamTime());
                    liveItemView.liveTimeTxt.setText(format);
                } catch (Exception e) {
                    String format = String.format("开播时间：%s", item.getStreamTime());
                    liveItemView.liveTimeTxt.setText(format);
                }
                liveItemView.liveStatus.setText(getContext().getResources().getString(R.string.live_list_live_remind));
                liveItemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_2dc2ac));
                liveItemView.liveStatus.setBackgroundResource(R.drawable.shape_round_color_1a2dc2ac_50);
                subscribed = true;
            } else if (item.getStreamStatus() == 2) {
                liveItemView.liveTimeTxt.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                liveItemView.liveTimeTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.color_666666));
                String format = String.format("时长：%s", DateUtils2.formatClock(Long.parseLong(item.getTimeLength())));
                liveItemView.liveTimeTxt.setText(format);
                liveItemView.liveStatus.setText("回放");
                liveItemView.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb7d47));
                liveItemView.liveStatus.setBackgroundResource(R.drawable.shape_round_live_fcf3ec_20);
            }


            // Stream type strings "1", "2" and "3" map to the service class, live Q&A and open
            // live labels; other values set no label.
            if (TextUtils.equals("1", item.getStreamType())) {
                liveItemView.tagTxt.setText(R.string.service_class);
            } else if (TextUtils.equals("2", item.getStreamType())) {
                liveItemView.tagTxt.setText(R.string.answering_questions_on_live);
            } else if (TextUtils.equals("3", item.getStreamType())) {
                liveItemView.tagTxt.setText(R.string.open_live);
            }

            if (item.getStreamStatus() == 2) {
                // Example: "T｜35人已看过" has length 8 and its bar is at index 1, so the span covers
                // indexes 2 to 3, just "35". lastIndexOf keeps a bar inside a teacher name from
                // moving the span.
                String format = String.format("%s｜%s人已看过", item.getTeacherName(), item.getWatchNum());
                SpannableString ss = new SpannableString(format);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)),
                        format.lastIndexOf("｜") + 1, format.length() - 4, 0);
                liveItemView.textView.setText(ss);
            } else {
                // Rows that are not replays show the booking count instead, with the same red span
                // over the number.
                String format = String.format("%s｜%s人已预约", item.getTeacherName(), item.getSubscribeNum());
                SpannableString ss = new SpannableString(format);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)),
                        format.lastIndexOf("｜") + 1, format.length() - 4, 0);
                liveItemView.textView.setText(ss);

            }
            liveItemView.titleTxt.setText(item.getStreamName());
            // The Boolean tag lets a click on the badge tell rows with status 0 from the others.
            liveItemView.liveStatus.setTag(subscribed);
        }
    }

    /**
     * Fills the card at position 0. Live and replay cards get a 65×30 dp button with a one-line
     * label; upcoming cards get a 43×55 dp button for the two-line booking label.
     */
    private void bindRecomdView(LiveRecomdView liveRecomdView, LivePlanBean.DataBean.RowsBean rowsBean) {
        liveRecomdView.teacherNameTxt.setText(rowsBean.getTeacherName());
        liveRecomdView.titleTxt.setText(rowsBean.getStreamName());
        GlideImageUtils.getInstance().loadDrawable(getContext(), rowsBean.getListCoverImg(), liveRecomdView.bgImg);
        GlideImageUtils.getInstance().loadDrawable(getContext(), rowsBean.getPosterVerticalImg(), liveRecomdView.headImg);

        if (rowsBean.getStreamStatus() == 1) {
            //正在直播
            liveRecomdView.timeTitle.setText(getContext().getResources().getString(R.string.has_already_started));
            liveRecomdView.timeTxt.setText("正在直播中");
            liveRecomdView.timeTxt.setTextColor(getContext().getResources().getColor(R.color.color_ffd600));
            ConstraintLayout.LayoutParams rightBtnParams = (ConstraintLayout.LayoutParams) liveRecomdView.rightBtn.getLayoutParams();
            // Pixel sizes come from the TrackingCodes.dpInPixels lookup, keyed by dp value.
            rightBtnParams.width = TrackingCodes.dpInPixels.get(65);
            rightBtnParams.height = TrackingCodes.dpInPixels.get(30);
            liveRecomdView.rightBtn.setLayoutParams(rightBtnParams);
            liveRecomdView.rightBtn.setText("马上观看");
        } else {

            // Every card that is not live shows white time text; only the live card uses yellow.
            liveRecomdView.timeTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            if (rowsBean.getStreamStatus() == 2) {//直播已结束
                liveRecomdView.timeTitle.setText("时长");
                // Same rule as the item rows: timeLength must parse as a long.
                liveRecomdView.timeTxt.setText(DateUtils2.formatClock(Long.parseLong(rowsBean.getTimeLength())));
                ConstraintLayout.LayoutParams rightBtnParams = (ConstraintLayout.LayoutParams) liveRecomdView.rightBtn.getLayoutParams();
                rightBtnParams.width = TrackingCodes.dpInPixels.get(65);
                rightBtnParams.height = TrackingCodes.dpInPixels.get(30);
                liveRecomdView.rightBtn.setLayoutParams(rightBtnParams);
                liveRecomdView.rightBtn.setText("回放");
            } else {
                liveRecomdView.timeTitle.setText(getContext().getResources().getString(R.string.live_list_time));
                try {
                    liveRecomdView.timeTxt.setText(rowsBean.getStreamTime());
                } catch (Exception e) {
                    liveRecomdView.timeTxt.setText(rowsBean.getStreamTime());
                }
                ConstraintLayout.LayoutParams rightBtnParams = (ConstraintLayout.LayoutParams) liveRecomdView.rightBtn.getLayoutParams();
                rightBtnParams.width = TrackingCodes.dpInPixels.get(43);
                rightBtnParams.height = TrackingCodes.dpInPixels.get(55);
                liveRecomdView.rightBtn.setLayoutParams(rightBtnParams);

                // The label shows booked only when status is 0 and subscribe status is 1; every
                // other case invites booking.
                if (rowsBean.getStreamStatus() == 0 && rowsBean.getSubscribeStatus() == 1) {//已预约
                    liveRecomdView.rightBtn.setText("预约\n成功");
                } else {
                    liveRecomdView.rightBtn.setText("马上\n预约");
                }
                // Set for every card that is neither live nor ended, so the button tag is true
                // only on upcoming cards.
                subscribed = true;
            }
        }
        // The tag is set on the button itself, unlike item rows, which tag their status badge.
        liveRecomdView.rightBtn.setTag(subscribed);
    }
}
