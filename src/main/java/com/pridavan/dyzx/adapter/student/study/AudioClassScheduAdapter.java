/*
 * Binds the chapter list of an on-demand course into code-built StudyDirectoryVerticalView rows.
 * With the placeholder flag on, convert only covers the row's views with Broccoli skeleton
 * placeholders. Otherwise it fills a group header, the chapter number and title, a state icon and
 * a play or live label, chosen from the lock status, the selection flag and the stream status,
 * plus a play-count line. Whether a row shows its header depends on the previous item in
 * getData(), so rows are compared by chapter directory id while binding.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.StudyDirectoryVerticalView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 点播课的章节列表
 */
public class AudioClassScheduAdapter extends BaseQuickAdapter<StudyDirectoryBean.StudyDirectoryListBean, BaseViewHolder> {

    /**
     * Holds a reference to each Broccoli placeholder group created while the placeholder flag is
     * on.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();
    private boolean showPlaceholder = false;
    /**
     * Chapter directory id of the row above the one being bound; the header check in convert
     * compares against it.
     */
    private String lastChapterDirId;

    /**
     * Read in convert at bind time, so a change only shows on rows bound afterwards, for example
     * after the adapter is refreshed.
     */
    public void setPlaceholderEnabled(boolean enabled) {
        showPlaceholder = enabled;
    }

    public AudioClassScheduAdapter() {
        // The layout id is 0 because createBaseViewHolder builds the row view in code instead of
        // inflating a layout.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new StudyDirectoryVerticalView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyDirectoryBean.StudyDirectoryListBean item) {
        if (item == null) return;

        StudyDirectoryVerticalView itemView = (StudyDirectoryVerticalView) helper.itemView;

        // In placeholder mode no item data is written; the skeleton covers the live label, state
        // icon, play label, title, number and price views.
        if (showPlaceholder) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.tv_study_class_directory_vertical_live, R.id.iv_study_class_directory_vertical_state,
                    R.id.tv_study_class_directory_vertical_play,
                    R.id.tv_study_class_directory_vertical_title, R.id.tv_study_class_directory_vertical_num,
                    R.id.tv_study_class_directory_vertical_price);
            broccoli.show();
            broccoliList.add(broccoli);
        } else {
            LinearLayout first = helper.getView(R.id.tv_study_class_directory_vertical_firstlay);
            // The header is made visible first because the row may be recycled from one where it
            // was hidden; either check below can hide it again.
            first.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_study_class_directory_vertical_firsttitle,
                    item.getDirName() + "(" + (item.getDirChapterCount()) + "讲)");
            helper.setText(R.id.tv_study_class_directory_vertical_firstsubtitle, item.getDirTitle());
            // An empty group name hides the header, even though its title text has already been
            // set.
            if (item.getDirName().equals("")) {
                first.setVisibility(View.GONE);
            }
            //目录（模块）分类ID
            int position = helper.getLayoutPosition() - getHeaderLayoutCount();
            lastChapterDirId = position > 0 ? getData().get(position - 1).getChapterDirId() : null;
            // Consecutive items in the same directory share one header. For chapter directory ids
            // A, A, B, the header shows on the first A, is hidden on the second, and shows again
            // on B. The first item, or one following an empty id, keeps its header unless its name
            // is empty.
            if (!TextUtils.isEmpty(lastChapterDirId) && lastChapterDirId.equals(item.getChapterDirId())) {
                first.setVisibility(View.GONE);
            }
            //设置讲次名称
            helper.setText(R.id.tv_study_class_directory_vertical_num, TextHelper.padNumberString(item.getChapterIndex()) + " ︱ ");
            helper.setText(R.id.tv_study_class_directory_vertical_title, item.getChapterName());

            // Locked chapters get the lock icon, plain colors, and neither the play nor the live
            // label; the stream status checks below are skipped for them.
            if (TextUtils.equals("0", item.getShowStatus())) {//0未解锁
                helper.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_lock);
                helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_999999));
                helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.black_text));
                helper.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                helper.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.GONE);
            } else {
                Logger2.error("cn", item.isSelect() + "");
                // The selected chapter is highlighted in red with the live icon and the play
                // string; other chapters show the video icon and their length.
                if (item.isSelect()) {
                    helper.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_live);

                    helper.setText(R.id.tv_study_class_directory_vertical_play, getContext().getString(R.string.study_class_directory_play));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                } else {
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_num, ContextCompat.getColor(getContext(), R.color.color_999999));
                    helper.setTextColor(R.id.tv_study_class_directory_vertical_title, ContextCompat.getColor(getContext(), R.color.black_text));
                    helper.setImageResource(R.id.iv_study_class_directory_vertical_state, R.mipmap.study_class_directory_list_video);
                    // getTimeLength is parsed as whole seconds; a non-numeric value makes
                    // Integer.parseInt throw NumberFormatException.
                    helper.setText(R.id.tv_study_class_directory_vertical_play, DateUtils2.formatSecondsColon(Integer.parseInt(item.getTimeLength())));
                }


                // Stream status 0, 1 and 2 each show the live label with its own text and hide the
                // play label. Any other value, including null, hides the live label and shows
                // play, so a stream status overrides the play text set just above.
                if (TextUtils.equals("0", item.getStreamStatus())) {//直播状态
                    helper.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_study_class_directory_vertical_live, "未开播");
                    helper.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                } else if (TextUtils.equals("1", item.getStreamStatus())) {
                    helper.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_study_class_directory_vertical_live, "学习中");
                    helper.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                } else if (TextUtils.equals("2", item.getStreamStatus())) {
                    helper.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_study_class_directory_vertical_live, "已下播");
                    helper.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_study_class_directory_vertical_live).setVisibility(View.GONE);
                    helper.getView(R.id.tv_study_class_directory_vertical_play).setVisibility(View.VISIBLE);
                }

            }

            // Applies to locked and unlocked rows alike: stream status 0 uses the reserve format
            // string and anything else uses the seen format, both filled with the play count.
            if (TextUtils.equals("0", item.getStreamStatus())) {
                helper.setText(R.id.tv_study_class_directory_vertical_seen, " | " + String.format(getContext().getString(R.string.study_class_already_directory_reserve), item.getPlayNum()));
            } else {
                helper.setText(R.id.tv_study_class_directory_vertical_seen, " | " + String.format(getContext().getString(R.string.study_class_already_directory_seen), item.getPlayNum()));
            }
        }
    }

}
