package com.pridavan.dyzx.view.zoomphotoview;

import androidx.appcompat.widget.AppCompatImageView;

public class ZoomPhotoView extends AppCompatImageView {
}
