/*
 * Shows a list of image URLs as rounded, center-cropped cells built in code. An optional square
 * size, set before holders are created, fixes each cell's width and height. convert stores the
 * last bound URL in the view's tag and skips loading when a recycled cell gets the same URL again.
 */
package com.pridavan.dyzx.adapter.student.checkin;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;

public class InsightImageAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    /**
     * Zero or less means no size is forced, and the view keeps whatever layout params it has.
     */
    private int itemSize = 0;
    public InsightImageAdapter(){
        super(0);
    }

    /**
     * Only holders created after this call get the new size; cells that already exist keep theirs.
     */
    public void setItemSize(int value) {
        itemSize = value;
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        RoundedImagView view = new RoundedImagView(getContext());
        view.setCornerRadius(4);
        if (itemSize > 0) {
            // A newly created view usually has no params yet, so the first branch builds square
            // ones; for example, itemSize 200 gives 200 by 200.
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(itemSize, itemSize);
            } else {
                lp.width = itemSize;
                lp.height = itemSize;
            }
            view.setLayoutParams(lp);
        }
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String data) {
        RoundedImagView imageView = (RoundedImagView)holder.itemView;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Null is tagged as "" so the tag check always compares a string, while the load still
        // receives the original value.
        String url = data == null ? "" : data;
        Object oldTag = imageView.getTag();
        // Same URL as the last bind means the image is already shown, so the load is skipped.
        if (oldTag instanceof String && url.equals(oldTag)) {
            return;
        }
        imageView.setTag(url);
        GlideImageUtils.getInstance().loadDrawable(getContext(), data, imageView);
    }
}
