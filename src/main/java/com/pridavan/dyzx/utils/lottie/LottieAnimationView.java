package com.pridavan.dyzx.utils.lottie;

import androidx.appcompat.widget.AppCompatImageView;

public class LottieAnimationView extends AppCompatImageView {
}
