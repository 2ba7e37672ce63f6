/*
 * Provides the container for the upload image list: a RecyclerView filling a dark RelativeLayout.
 * Each constructor calls init, which stores the context before createView builds the children. No
 * layout manager or adapter is set here, so the caller must attach both through the public
 * recyclerView field before any items appear.
 */
package com.pridavan.dyzx.view.student.img;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 上传图片列表
 */

public class ImageListView extends RelativeLayout {

    public RecyclerView recyclerView;
    private Context mContext;

    public ImageListView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // The dark background shows through the RecyclerView's padding and through any gaps
        // between tiles.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_323232));

        recyclerView = new RecyclerView(mContext);
        // Entry 1 of TrackingCodes.dpInPixels pads all four sides equally, so tiles keep
        // a gap from the dark background edge.
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(1));
        // The RecyclerView matches the parent on both axes, so the list takes the whole area of
        // this view.
        addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    public ImageListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
