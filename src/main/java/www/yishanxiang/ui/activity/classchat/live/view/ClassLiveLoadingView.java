/*
 * Builds a full-screen loading overlay for the live class: a background image stretched over the
 * whole frame, with a title and a waiting hint stacked vertically and centered on top of it. Every
 * child is created and added in the constructor, so the view is ready to show as soon as it is
 * built.
 */
package www.yishanxiang.ui.activity.classchat.live.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

//直播loading view
public class ClassLiveLoadingView extends FrameLayout {

    private final ImageView lieveCover;//背景图片
    private final TextView loadTitleTv;//直播标题
    private final TextView loadTv;//加载提示

    public ClassLiveLoadingView(@NonNull Context context) {
        super(context);

        lieveCover = new ImageView(context);
        lieveCover.setImageResource(R.mipmap.class_live_loading_bg);
        // FIT_XY stretches the image to the frame's exact bounds and ignores its aspect ratio, so
        // no empty bands appear on any screen shape.
        lieveCover.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(lieveCover, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout center = new LinearLayout(context);
        center.setOrientation(LinearLayout.VERTICAL);

        loadTitleTv = new TextView(context);
        loadTitleTv.setTextSize(22);
        loadTitleTv.setTextColor(0xffffffff);
        loadTitleTv.setText("您已进入直播间");
        center.addView(loadTitleTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        loadTv = new TextView(context);
        loadTv.setTextSize(15);
        loadTv.setTextColor(0xffffffff);
        loadTv.setText("正在初始化,请稍后...");
        center.addView(loadTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // The text column is added after the cover, so it draws above it; wrapping its size and
        // centering it keeps both lines in the middle of the frame.
        addView(center, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

    }
}
