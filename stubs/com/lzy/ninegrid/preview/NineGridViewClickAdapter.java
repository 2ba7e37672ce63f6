// Stand-in for NineGridView (com.lzy.ninegrid, not served by Maven Central; the project holds only
// DialogBaseView of it): only the members this app calls.
package com.lzy.ninegrid.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Opens the tapped picture, with the others, in ImagePreviewActivity. */
public class NineGridViewClickAdapter extends NineGridViewAdapter {
    private static final long serialVersionUID = 1L;

    /** Passed to the preview under "saveQzImg": "0" there means saving is not allowed. */
    private final String saveImg;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo, String saveImg) {
        super(context, imageInfo);
        this.saveImg = saveImg;
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        int[] location = new int[2];
        for (int i = 0; i < imageInfo.size(); i++) {
            // Pictures beyond the ninth have no cell; they take the last one's place.
            View cell = nineGridView.getChildAt(Math.min(i, nineGridView.getChildCount() - 1));
            ImageInfo info = imageInfo.get(i);
            if (cell != null) {
                // Here the position is taken on the screen and kept as it is; NineGridView's click
                // adapter takes the status bar height off Y so the preview can animate from the
                // cell.
                cell.getLocationOnScreen(location);
                info.setImageViewWidth(cell.getWidth());
                info.setImageViewHeight(cell.getHeight());
                info.setImageViewX(location[0]);
                info.setImageViewY(location[1]);
            }
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, (Serializable) new ArrayList<>(imageInfo));
        bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, index);
        bundle.putSerializable(ImagePreviewActivity.SAVE_IMAGE, saveImg);
        intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
