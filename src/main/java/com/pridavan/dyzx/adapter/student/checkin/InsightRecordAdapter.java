/*
 * Binds check-in records into InsightItemView rows showing avatar, name, time, score, content,
 * images and an AI comment. mineMode and userId are adapter-wide settings handed to every row, and
 * mineMode also shows the more button. A DiffUtil callback set in the constructor matches records
 * by recordId and compares the shown fields, so a diffed update rebinds only rows that changed.
 * The avatar URL is kept in the view's tag to skip reloading the same image.
 */
package com.pridavan.dyzx.adapter.student.checkin;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.checkin.LevelCheckInRecordBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.checkin.InsightItemView;

import java.util.List;

import www.yishanxiang.R;

public class InsightRecordAdapter extends BaseQuickAdapter<LevelCheckInRecordBean,BaseViewHolder> {
    /**
     * Read on each bind, so a change reaches only rows bound afterwards; this class does not
     * refresh rows that are already bound.
     */
    private boolean mineMode = false;
    private String userId = "";

    public InsightRecordAdapter() {
        super(0);
        initDiffCallback();
    }

    public void setUserId(String tempUserId) {
        // Null is stored as "", so rows never receive a null id.
        userId = tempUserId == null ? "" : tempUserId;
    }

    public void setMineMode(boolean tempMineMode) {
        mineMode = tempMineMode;
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        InsightItemView itemView = new InsightItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LevelCheckInRecordBean data) {
        InsightItemView itemView = (InsightItemView) holder.itemView;
        // Runs before the other binds, with the adapter-wide flag and user id.
        itemView.bindMineMode(mineMode, data, userId);
        itemView.ivMore.setVisibility(mineMode ? View.VISIBLE : View.GONE);

        // A null avatar becomes "", so the tag check and the load always get a string.
        String avatarUrl = data.headPortrait == null ? "" : data.headPortrait;
        Object oldTag = itemView.ivAvatar.getTag();
        // Loads only when the tag is missing, is not a String, or holds a different URL, and
        // passes R.mipmap.people as the error image.
        if (!(oldTag instanceof String) || !avatarUrl.equals(oldTag)) {
            itemView.ivAvatar.setTag(avatarUrl);
            GlideImageUtils.getInstance().loadCenterCropWithError(
                    getContext(),
                    avatarUrl,
                    itemView.ivAvatar,
                    R.mipmap.people
            );
        }
        // Null or empty names and times are shown as blank text.
        itemView.tvNickname.setText(TextUtils.isEmpty(data.studentName) ? "" : data.studentName);
        itemView.tvTime.setText(TextUtils.isEmpty(data.publishTimeText) ? "" : data.publishTimeText);
        itemView.bindScore(data.score);
        itemView.bindContent(data.content);
        itemView.bindImages(data.imageUrls);
        itemView.setAiDoctorComment(data.aiComment());
    }

    /**
     * Turns the URL list into one string for comparison, with a comma after each URL; for example,
     * ["a","b"] gives "a,b,". Null and empty lists both give "", so they compare equal, and the
     * order of the URLs matters.
     */
    private static String joinImageUrls(List<String> imageUrls) {
        if (imageUrls == null || imageUrls.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String imageUrl : imageUrls) {
            builder.append(imageUrl).append(",");
        }
        return builder.toString();
    }

    private void initDiffCallback() {
        DiffUtil.ItemCallback<LevelCheckInRecordBean> diffCallback = new DiffUtil.ItemCallback<LevelCheckInRecordBean>() {
            @Override
            public boolean areItemsTheSame(@NonNull LevelCheckInRecordBean oldItem,
                                           @NonNull LevelCheckInRecordBean newItem) {
                // Null ids are treated as "", so two records that both lack an id are matched as
                // the same item.
                String oldId = oldItem.recordId == null ? "" : oldItem.recordId;
                String newId = newItem.recordId == null ? "" : newItem.recordId;
                return oldId.equals(newId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull LevelCheckInRecordBean oldItem,
                                              @NonNull LevelCheckInRecordBean newItem) {
                // Compares the shown fields plus planName, levelName and indexNoName, so a change
                // in any of them makes the row rebind.
                return oldItem.score == newItem.score
                        && TextUtils.equals(oldItem.content, newItem.content)
                        && TextUtils.equals(oldItem.studentName, newItem.studentName)
                        && TextUtils.equals(oldItem.headPortrait, newItem.headPortrait)
                        && TextUtils.equals(oldItem.publishTimeText, newItem.publishTimeText)
                        && TextUtils.equals(oldItem.planName, newItem.planName)
                        && TextUtils.equals(oldItem.levelName, newItem.levelName)
                        && TextUtils.equals(oldItem.indexNoName, newItem.indexNoName)
                        && TextUtils.equals(oldItem.aiComment(), newItem.aiComment())
                        && TextUtils.equals(joinImageUrls(oldItem.imageUrls), joinImageUrls(newItem.imageUrls));
            }
        };
        setDiffCallback(diffCallback);
    }
}
