/*
 * Shows a grid of images and keeps the set the user has picked. selectMode 0 allows one pick; any
 * other value allows several, up to nine. Each bind loads the picture with GlideImageUtils and
 * ticks the check icon when the image's name is in selectedImgs. A click on the picture runs
 * toggleSelection, which edits that list and rebinds every row, then passes the position, the view
 * and the live list to the listener. Images count as the same whenever getImgName is equal, so two
 * beans with one name share one selection state.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.ImgsBean;
import com.pridavan.dyzx.interfaces.IImageAdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.img.ImageListItemView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import www.yishanxiang.R;

public class ImageListAdapter extends BaseQuickAdapter<ImgsBean, BaseViewHolder> {

    private IImageAdapterClickListener clickListener;
    private List<ImgsBean> selectedImgs = null;

    //0 单选，其他 多选
    private int selectMode = 0;

    /**
     * Layout id 0 is passed because createBaseViewHolder builds each row as an ImageListItemView
     * in code. The selection always starts empty, even when initData holds items.
     */
    public ImageListAdapter(@Nullable List<ImgsBean> initData, IImageAdapterClickListener clickListener, int selectMode) {
        super(0, initData);
        this.clickListener = clickListener;
        selectedImgs = new ArrayList<>();
        this.selectMode = selectMode;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        ImageListItemView itemView = new ImageListItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Scans the whole selection, comparing image names, and returns false at once when nothing is
     * selected.
     */
    private boolean isImageSelected(ImgsBean picsBean) {
        boolean isSelected = false;
        if (selectedImgs.size() > 0) {
            for (ImgsBean bean : selectedImgs) {
                if (bean.getImgName().equals(picsBean.getImgName())) {
                    isSelected = true;
                }
            }
        }
        return isSelected;
    }

    //等于true 勾选
    private void updateCheckIcon(boolean selectState, ImageView checkImg) {
        if (selectState) {
            checkImg.setImageResource(R.mipmap.select_checked_icon);
        } else {
            checkImg.setImageResource(R.mipmap.select_icon);
        }
    }

    /**
     * Single-pick mode works as a toggle: clicking the picked image clears the selection, and
     * clicking any other image replaces it, so the list never holds more than one entry. Both
     * modes end in notifyDataSetChanged so every visible check icon is rebound, which also clears
     * the previous pick's tick.
     */
    private void toggleSelection(ImgsBean clickBean, ImageView checkImg) {
        if (selectMode == 0) {
            //单选
            boolean isAlreadySelected = false;
            if (selectedImgs.size() > 0) {
                boolean isSelected = isImageSelected(clickBean);
                isAlreadySelected = isSelected;
            }
            if (isAlreadySelected) {
                selectedImgs.clear();
            } else {
                selectedImgs.clear();
                selectedImgs.add(clickBean);
            }
            notifyDataSetChanged();
            return;
        }

        // Caps multi-select at nine images: with nine already held, size 9 > 8 shows the tip and
        // returns when the clicked image is not one of them.
        if (selectedImgs.size() > 8 && !isImageSelected(clickBean)) {
            ToastHelper.showTipToast("最多选择9张图片");
            return;
        }
        if (selectedImgs.size() > 0) {
            boolean isAlreadySelected = false;
            int selectedIndex = -1;
            // Finds the clicked image's index by name. For example, with [a, b, c] held, clicking
            // b gives index 1 and leaves [a, c], while clicking d appends it as a fourth entry.
            for (int i = 0; i < selectedImgs.size(); i++) {
                ImgsBean bean = selectedImgs.get(i);
                if (bean.getImgName().equals(clickBean.getImgName())) {
                    selectedIndex = i;
                    isAlreadySelected = true;
                }
            }
            //已选中，则移除该图片
            if (isAlreadySelected) {
                selectedImgs.remove(selectedIndex);
            } else {
                selectedImgs.add(clickBean);
            }
        } else {
            selectedImgs.add(clickBean);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder holder, ImgsBean picsBean) {
        ImageView showImg = holder.getView(R.id.set_upload_img_show_img_iv);
        GlideImageUtils.getInstance().loadCenterCropWithError(
                getContext(), picsBean.getImgPath(),
                showImg, R.color.color_f5f5f5);

        TextView numberTv = holder.getView(R.id.set_upload_img_nmb_tv);
        ImageView checkImg = holder.getView(R.id.set_upload_img_select_iv);
        if (selectMode == 0) {
            updateCheckIcon(false, checkImg);
        }
        //如果有已选中的，选择打钩状态
        boolean isAlreadySelected = false;
        // Rows are recycled, so the icon is set on every bind, ticked or not, rather than only
        // when the image is selected.
        if (selectedImgs.size() > 0) {
            for (ImgsBean selectedBean : selectedImgs) {
                if (selectedBean.getImgName().equals(picsBean.getImgName())) {
                    isAlreadySelected = true;
                }
            }
        }

        if (isAlreadySelected) {
            updateCheckIcon(true, checkImg);
        } else {
            updateCheckIcon(false, checkImg);
        }
        // A new listener is set on each bind; the bean it captures is the one this row currently
        // shows.
        showImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                toggleSelection(picsBean, checkImg);
                if (clickListener != null) {
                    // The listener gets the adapter's own selectedImgs list rather than a copy, so
                    // later clicks change what it was handed. The position is read when the click
                    // happens.
                    clickListener.onAdapterClick(holder.getLayoutPosition(), v, selectedImgs);
                }
            }
        });
    }

    /**
     * Delegates to the base class unchanged; the selection is not cleared when the data is
     * replaced.
     */
    @Override
    public void setList(@Nullable Collection<? extends ImgsBean> list) {
        super.setList(list);
    }
}
