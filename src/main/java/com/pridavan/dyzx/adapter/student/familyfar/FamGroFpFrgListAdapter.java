/*
 * Binds each row of a growth-track list: footprint text and time, a type icon, share and comment
 * icons, a comment area with its own nested list, a nested three-column image grid, and a dashed
 * connector line. The nested lists get new adapters on every bind. Their clicks go to the one
 * registered IFamTrackCommentListClickListener, together with the outer row position captured at
 * bind time. The dashed line's height follows the row height through measurements posted after the
 * nested lists lay out. The share and add-image choices read the cached user info and the
 * application's tenantId.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.FamilyTrackListBean;
import com.pridavan.dyzx.utils.FullyGridLayoutManager;
import com.pridavan.dyzx.view.student.mine.FamilyGrowthFpFrgItemView;
import com.pridavan.dyzx.ydoctorai.constant.FamTrackDataItemType;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 家长-成长轨迹列表适配器
 */
public class FamGroFpFrgListAdapter extends BaseQuickAdapter<FamilyTrackListBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * Stays null until setClickListener is called. Every nested click handler checks for null and
     * drops the event in that case.
     */
    private IFamTrackCommentListClickListener clickListener;

    public FamGroFpFrgListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, FamilyTrackListBean.DataBean.RowsBean item) {
        if (item == null) {
            return;
        }
        FamilyGrowthFpFrgItemView itemView = (FamilyGrowthFpFrgItemView) helper.itemView;
        itemView.titleTv.setText(item.getFootprintContent());

        itemView.timeTv.setText(item.getCreateTime());

        updateShareCommentVisibility(itemView, item);

        List<FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean> commentContentList =
                item.getCommentContentList();
        // The comment area's visibility set here is what the posted dashed-line measurement later
        // reads to decide whether to subtract.
        updateCommentLayout(itemView, commentContentList);

        FamTrackDataItemType itemType = parseItemType(item.getFootprintType());

        setIconByType(itemView, itemType);

        // Both nested setups capture the layout position at this bind and hand it to the listener
        // as adapterPosition.
        setupCommentList(itemView, item, helper.getLayoutPosition());

        setupImageList(itemView, item, helper.getLayoutPosition());

        // Called directly here and again from posts queued by both nested setups, so the line is
        // measured again after each nested list has had a chance to lay out.
        adjustDashedLine(itemView);

        // Only the row whose position equals the current data size minus one hides its dashed line.
        // Every other row shows it.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            itemView.dashedLine.setVisibility(View.GONE);
        } else {
            itemView.dashedLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamilyGrowthFpFrgItemView(getContext()));
    }

    //根据评论列表是否为空显示或隐藏评论区
    public void updateCommentLayout(View view, List<FamilyTrackListBean.DataBean.RowsBean.CommentContentListBean> commentContentList) {
        if (view == null) {
            return;
        }
        LinearLayout commentLay = view.findViewById(R.id.family_track_comment_lay);
        if (commentContentList == null || commentContentList.size() == 0) {
            commentLay.setVisibility(View.GONE);
        } else {
            commentLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sizes the dashed line to the row height once layout has run. When the comment area is gone,
     * it takes off the value at key 8 of TrackingCodes.dpInPixels.
     */
    public void adjustDashedLine(View itemView) {
        try {
            View dashedLineView = itemView.findViewById(R.id.family_growth_gt_fp_item_dashed_line);
            LinearLayout commentLay = itemView.findViewById(R.id.family_track_comment_lay);
            ViewGroup.LayoutParams dashedLine_cutLayoutParams = dashedLineView.getLayoutParams();
            // Zeroing first clears the height left from an earlier bind of this recycled view
            // before the row is measured again.
            dashedLine_cutLayoutParams.height = 0;
            dashedLineView.setLayoutParams(dashedLine_cutLayoutParams);
            // The row height is only known after layout, so the measurement is deferred with post.
            // The try above covers only the synchronous part, not this lambda.
            itemView.post(() -> {
                int height = itemView.getHeight();
                int cutHeight = 0;
                if (commentLay.getVisibility() == View.GONE) {
                    cutHeight = TrackingCodes.dpInPixels.get(8);
                }
                ViewGroup.LayoutParams layoutParams = dashedLineView.getLayoutParams();
                // For example, a 300 px row with its comment area visible gives a 300 px line.
                // With the area gone, the line is 300 px minus the stored value.
                layoutParams.height = height - cutHeight;
                dashedLineView.setLayoutParams(layoutParams);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private FamTrackDataItemType parseItemType(String footprintTypeStr) {
        // The footprint type must be a decimal integer string. Integer.parseInt throws otherwise,
        // and the exception is not caught inside convert.
        int itemTypeNumber = Integer.parseInt(footprintTypeStr);
        return FamTrackDataItemType.fromValue(itemTypeNumber);
    }

    private void updateShareCommentVisibility(FamilyGrowthFpFrgItemView itemView, FamilyTrackListBean.DataBean.RowsBean item) {
        if (itemView == null || item == null) {
            return;
        }
        itemView.shareIv.setVisibility(View.GONE);
        itemView.commentIv.setVisibility(View.GONE);

        // Any value other than the string "1", including null, keeps both icons hidden.
        if (!TextUtils.equals("1", item.getIsShare())) {
            return;
        }

        itemView.shareIv.setVisibility(View.VISIBLE);
        itemView.commentIv.setVisibility(View.VISIBLE);

        UserInfoBean userBean = CacheStore.getUserInfo();
        if (userBean != null && !TextUtils.equals(userBean.getStudentId(), item.getStudentId())) {
            itemView.shareIv.setVisibility(View.GONE);
        }

        // This check runs last and sets both icons outright. So whenever isShare is "1", tenantId
        // alone decides: "1" shows both, and anything else hides both.
        if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
            itemView.commentIv.setVisibility(View.VISIBLE);
            itemView.shareIv.setVisibility(View.VISIBLE);
        } else {
            itemView.commentIv.setVisibility(View.GONE);
            itemView.shareIv.setVisibility(View.GONE);
        }
    }

    private void setIconByType(FamilyGrowthFpFrgItemView itemView, FamTrackDataItemType itemType) {

        // The seven listed constants each map to their own mipmap. Any other constant leaves the
        // initial -1, which is still passed to setImageResource.
        int iconResId = -1;
        switch (itemType) {
            case FUDIAN:
                iconResId = R.mipmap.fam_track_fd_icon;
                break;
            case COUPON:
                iconResId = R.mipmap.fam_track_coupon_icon;
                break;
            case FAMILY_MEMBER:
                iconResId = R.mipmap.fam_track_member_icon;
                break;
            case COURSE:
                iconResId = R.mipmap.fam_track_course_icon;
                break;
            case CARD:
                iconResId = R.mipmap.fam_track_card_icon;
                break;
            case RIGHTS_DATE:
                iconResId = R.mipmap.fam_track_rigth_date_icon;
                break;
            case ATTENDANCE_DATE:
                iconResId = R.mipmap.fam_track_record_icon;
                break;
            default:
                break;
        }
        itemView.iconIv.setImageResource(iconResId);
    }

    private void setupCommentList(FamilyGrowthFpFrgItemView itemView, FamilyTrackListBean.DataBean.RowsBean item, int currentPosition) {
        // A fresh adapter is created on every bind, so the row's previous comment adapter and its
        // listeners are replaced rather than reused.
        BaseQuickAdapter commentListAdapter = new FamilayTrackCommentAdapter();
        LinearLayoutManager commLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        itemView.commentRcv.setLayoutManager(commLayoutManager);
        itemView.commentRcv.setAdapter(commentListAdapter);
        itemView.commentRcv.setItemAnimator(null);
        commentListAdapter.setList(item.getCommentContentList());
        commentListAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                clickListener.onCommentItemLongClick(itemView.commentRcv, adapter, view, position, currentPosition);
            }
            return false;
        });
        // Child clicks are delivered only for views registered here, so only the full-text button
        // in a comment item reaches onCommentChildClick.
        commentListAdapter.addChildClickViewIds(R.id.family_track_comment_item_alltext_btn_tv);
        commentListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                clickListener.onCommentChildClick(itemView.commentRcv, adapter, view, position, currentPosition);
            }
        });
        // Queued on the nested list so the dashed line is measured again once the comments have
        // laid out; the image grid below queues the same call.
        itemView.commentRcv.post(() -> adjustDashedLine(itemView));
    }

    private void setupImageList(FamilyGrowthFpFrgItemView itemView, FamilyTrackListBean.DataBean.RowsBean item, int currentPosition) {
        BaseQuickAdapter imgRcvAdapter = new FamTrackListImgAdapter();
        itemView.imgRcv.setItemAnimator(null);
        itemView.imgRcv.setLayoutManager(new FullyGridLayoutManager(getContext(), 3));
        itemView.imgRcv.setAdapter(imgRcvAdapter);

        if (TextUtils.equals("1", item.getIsShare())) {
            List<FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean> data = new ArrayList<>();
            UserInfoBean userBean = CacheStore.getUserInfo();
            // The row's own share list is used, passed on as-is, when no user is cached, when the
            // row belongs to another student, or when the list already holds images.
            if (userBean == null || !TextUtils.equals(userBean.getStudentId(), item.getStudentId()) ||
                    (item.getShareImgList() != null && item.getShareImgList().size() != 0)) {
                data = item.getShareImgList();
            } else {
                // Only the remaining case, the logged-in student's own row with no images, can get
                // the single placeholder item, and only when tenantId is "1". Other tenants get an
                // empty list.
                if (TextUtils.equals("1", MyApplication.getInstance().tenantId)) {
                    FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean shareListBean = new FamilyTrackListBean.DataBean.RowsBean.ShareImgListBean();
                    // The placeholder carries only this id and no image URL.
                    // FamTrackListImgAdapter binds it like any other item.
                    shareListBean.setId("添加图片");
                    data.add(shareListBean);
                }
            }
            imgRcvAdapter.setList(data);
        } else {
            // Rows that are not shared show their image list unchanged, with no placeholder.
            imgRcvAdapter.setList(item.getShareImgList());
        }

        imgRcvAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (clickListener != null) {
                // The first argument passed is the row's comment RecyclerView, while adapter and
                // position refer to the image grid.
                clickListener.onImageItemClick(itemView.commentRcv, adapter, view, position, currentPosition);
            }
        });

        itemView.imgRcv.post(() -> adjustDashedLine(itemView));
    }

    /**
     * Holds a single listener: a later call replaces the earlier one, and passing null turns off
     * all forwarding.
     */
    public void setClickListener(IFamTrackCommentListClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Each callback receives a RecyclerView from the row, the nested adapter that fired, the
     * tapped view, the index within that nested list, and the outer row's layout position from the
     * time it was bound.
     */
    public interface IFamTrackCommentListClickListener {
        void onCommentItemLongClick(@NonNull RecyclerView recyclerView,
               @NonNull BaseQuickAdapter adapter,
               @NonNull View view,
               int position,
               int adapterPosition);

        void onImageItemClick(@NonNull RecyclerView recyclerView,
               @NonNull BaseQuickAdapter adapter,
               @NonNull View view,
               int position,
               int adapterPosition);

        void onCommentChildClick(@NonNull RecyclerView recyclerView,
               @NonNull BaseQuickAdapter adapter,
               @NonNull View view,
               int position,
               int adapterPosition);
    }

}
