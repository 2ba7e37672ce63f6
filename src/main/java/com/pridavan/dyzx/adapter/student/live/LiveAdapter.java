/*
 * Binds live-stream schedule rows into one of two card views built in code. getItemViewType
 * returns type 4 for position 0 when listType is 9, and onCreateDefViewHolder turns type 4 into a
 * large LiveHomeView and every other type into a LiveItemHomeView. convert sends LiveHomeView
 * holders to contrbinHomeHolder and otherwise fills the small card. In both card styles,
 * streamStatus picks among the live, reservable or reserved, and replay styles. The isSub field is
 * shared across bindings: it is reset at the start of each convert, set by whichever branch runs,
 * and stored as the tag of the action view.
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
import com.pridavan.dyzx.view.student.live.LiveHomeView;
import com.pridavan.dyzx.view.student.live.LiveItemHomeView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LiveAdapter extends BaseQuickAdapter<LivePlanBean.DataBean.RowsBean, BaseViewHolder> {
    /**
     * Holds per-binding state only; it is valid between the reset in convert and the setTag call
     * at the end of that same binding.
     */
    private boolean isSub = false;

    public LiveAdapter(int type) {
        super(0);
        // The field initializer that sets listType to 9 runs before this body, so the type passed
        // here takes its place.
        this.listType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, LivePlanBean.DataBean.RowsBean rowsBean) {
        // Reset first, so that a live or replay row does not inherit true from the row bound
        // before it.
        isSub = false;
        if (baseViewHolder.itemView instanceof LiveHomeView) {
            contrbinHomeHolder((LiveHomeView) baseViewHolder.itemView, rowsBean);
            return;
        }
        LiveItemHomeView view = (LiveItemHomeView) baseViewHolder.itemView;
        GlideImageUtils.getInstance().loadDrawable(getContext(), rowsBean.getListCoverImg(), view.image);
        view.liveTimeTxt.setVisibility(View.VISIBLE);
        view.livelogView.setVisibility(View.GONE);
        // Live rows hide the time text and show the live indicator; the two lines above restore
        // the defaults for every other status.
        if (rowsBean.getStreamStatus() == 1) {//直播中
            view.liveStatus.setText("立即学习");
            view.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            view.liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            view.liveTimeTxt.setVisibility(View.GONE);
            view.livelogView.setVisibility(View.VISIBLE);
        } else if (rowsBean.getStreamStatus() == 0 && rowsBean.getSubscribeStatus() == 1) {//已预约
            try {
                view.liveTimeTxt.setText(rowsBean.getStreamTime());
            } catch (Exception e) {
                view.liveTimeTxt.setText(rowsBean.getStreamTime());
            }
            view.liveStatus.setText("已预约");
            view.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_79889f));
            view.liveStatus.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
            isSub = true;
        } else if (rowsBean.getStreamStatus() == 0) {//立即预约
            try {
                view.liveTimeTxt.setText(rowsBean.getStreamTime());
            } catch (Exception e) {
                view.liveTimeTxt.setText(rowsBean.getStreamTime());
            }
            view.liveStatus.setText("立即预约");
            view.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            view.liveStatus.setBackgroundResource(R.drawable.shape_round_color_fcf3ec_50);
            isSub = true;
        } else if (rowsBean.getStreamStatus() == 2) {//回放
            // timeLength must be a decimal integer string, otherwise Long.parseLong throws a
            // NumberFormatException; the parsed value is formatted by DateUtils2.formatClock.
            String date = String.format("时长：%s", DateUtils2.formatClock(Long.parseLong(rowsBean.getTimeLength())));
            view.liveTimeTxt.setText(date);
            view.liveStatus.setText("回放");
            view.liveStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            view.liveStatus.setBackgroundResource(R.drawable.shape_round_color_fcf3ec_50);
        }
        // Stream types "1", "2" and "3" map to category labels; any other value leaves the tag
        // text unchanged.
        if (TextUtils.equals("1", rowsBean.getStreamType())) {
            view.tagTxt.setText(R.string.service_class);
        } else if (TextUtils.equals("2", rowsBean.getStreamType())) {
            view.tagTxt.setText(R.string.answering_questions_on_live);
        } else if (TextUtils.equals("3", rowsBean.getStreamType())) {
            view.tagTxt.setText(R.string.open_live);
        }

        if (rowsBean.getStreamStatus() == 2) {
            String txt = String.format("%s｜%s人已看过", rowsBean.getTeacherName(), rowsBean.getWatchNum());
            SpannableString spannableString = new SpannableString(txt);
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)),
                    txt.lastIndexOf("｜") + 1, txt.length() - 4, 0);
            view.textView.setText(spannableString);
        } else {
            String txt = String.format("%s｜%s人已预约", rowsBean.getTeacherName(), rowsBean.getSubscribeNum());
            SpannableString spannableString = new SpannableString(txt);
            // The same range rule applies to the "人已预约" suffix, which is also four characters, so
            // only the reservation count is colored.
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)),
                    txt.lastIndexOf("｜") + 1, txt.length() - 4, 0);
            view.textView.setText(spannableString);
        }

        view.titleTxt.setText(rowsBean.getStreamName());
        // Exposes the reservation state as a Boolean tag: true for both status-0 branches, false
        // for live and replay.
        view.liveStatus.setTag(isSub);
    }

    /**
     * Fills the large card and sizes the right button for each state, using the dpInPixels lookup
     * for its width and height (65 by 30 for the live and replay states, 43 by 55 for the two-line
     * reservation labels).
     */
    private void contrbinHomeHolder(LiveHomeView item, LivePlanBean.DataBean.RowsBean rowsBean) {
        item.teacherNameTxt.setText(rowsBean.getTeacherName());
        item.titleTxt.setText(rowsBean.getStreamName());
        GlideImageUtils.getInstance().loadDrawable(getContext(), rowsBean.getListCoverImg(), item.bgImg);
        GlideImageUtils.getInstance().loadDrawable(getContext(), rowsBean.getPosterVerticalImg(), item.headImg);
        if (rowsBean.getStreamStatus() == 1) {//直播中
            item.timeTitle.setText(getContext().getResources().getString(R.string.has_already_started));
            item.timeTxt.setText("正在直播中");
            item.timeTxt.setTextColor(getContext().getResources().getColor(R.color.color_ffd600));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item.rightBtn.getLayoutParams();
            layoutParams.width = TrackingCodes.dpInPixels.get(65);
            layoutParams.height = TrackingCodes.dpInPixels.get(30);
            item.rightBtn.setLayoutParams(layoutParams);
            item.rightBtn.setText("立即学习");
        } else if (rowsBean.getStreamStatus() != 2) {//直播计划
            item.timeTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            if (rowsBean.getStreamStatus() == 0 && rowsBean.getSubscribeStatus() == 1) {//已预约
                item.timeTitle.setText(getContext().getResources().getString(R.string.live_list_time));
                try {
                    item.timeTxt.setText(rowsBean.getStreamTime());
                } catch (Exception e) {
                    item.timeTxt.setText(rowsBean.getStreamTime());
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item.rightBtn.getLayoutParams();
                layoutParams.width = TrackingCodes.dpInPixels.get(43);
                layoutParams.height = TrackingCodes.dpInPixels.get(55);
                item.rightBtn.setLayoutParams(layoutParams);
                item.rightBtn.setText("预约\n成功");
            } else {
                item.timeTitle.setText(getContext().getResources().getString(R.string.live_list_time));
                try {
                    item.timeTxt.setText(rowsBean.getStreamTime());
                } catch (Exception e) {
                    item.timeTxt.setText(rowsBean.getStreamTime());
                }
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item.rightBtn.getLayoutParams();
                layoutParams.width = TrackingCodes.dpInPixels.get(43);
                layoutParams.height = TrackingCodes.dpInPixels.get(55);
                item.rightBtn.setLayoutParams(layoutParams);
                item.rightBtn.setText("马上\n预约");
            }
            // Only the planned-stream branch sets this flag; the live and replay cards keep the
            // false value set at the start of convert.
            isSub = true;
        } else {
            item.timeTxt.setTextColor(getContext().getResources().getColor(R.color.white));
            item.timeTitle.setText("时长");
            // As in the small card, timeLength has to parse as a long here.
            item.timeTxt.setText(DateUtils2.formatClock(Long.parseLong(rowsBean.getTimeLength())));
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) item.rightBtn.getLayoutParams();
            layoutParams.width = TrackingCodes.dpInPixels.get(65);
            layoutParams.height = TrackingCodes.dpInPixels.get(30);
            item.rightBtn.setLayoutParams(layoutParams);
            item.rightBtn.setText("回放");
        }
        item.rightBtn.setTag(isSub);
    }

    /**
     * Default 9 marks the list whose first row gets the large card; setListType changes which
     * layout later bindings use.
     */
    private int listType = 9;

    public void setListType(int type) {
        this.listType = type;
    }

    /**
     * Only position 0 of a type-9 list gets view type 4; every other row uses the base adapter's
     * type.
     */
    @Override
    public int getItemViewType(int position) {
        // 首页列表的第一项使用大卡片样式
        if (listType == 9 && position == 0) {
            return 4;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This view type must match the value returned by getItemViewType.
        if (viewType == 4) {
            return super.createBaseViewHolder(new LiveHomeView(getContext()));
        }
        return super.createBaseViewHolder(new LiveItemHomeView(getContext()));
    }
}
