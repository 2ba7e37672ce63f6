/*
 * Shows image URLs as ImageViews built in code, sized so that three fit across a row. A null entry
 * is skipped, and the other entries load through Glide with a placeholder.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class PicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PicAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        if (item == null){
            return;
        }
        ImageView image = (ImageView) holder.itemView;
        // publicwelfare_bg appears while the URL loads, replacing the experts_home_bg set when the
        // view is created.
        GlideImageUtils.getInstance().loadImageWithPlaceholder(getContext(), item, image,R.mipmap.publicwelfare_bg);
    }

    @Override
    public @NotNull BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(getContext());
        imageView.setImageResource(R.mipmap.experts_home_bg);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Each cell gets a third of the screen width minus 51dp, using integer division; for
        // example, a 1080px screen at 3x density gives (1080 - 153) / 3 = 309px.
        int width = ScreenUtils2.getScreenWidth(getContext()) - ScreenUtils2.dp2px(getContext(), 51.0F);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 3, TrackingCodes.dpInPixels.get(110));
        // dpInPixels supplies the 110dp height and the 7dp top and right margins already converted
        // to pixels.
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(7), 0);
        imageView.setLayoutParams(layoutParams);
        return new BaseViewHolder(imageView);
    }
}
