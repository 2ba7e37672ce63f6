/*
 * Shows a white full-screen panel with a full-size centre-cropped image behind everything and a
 * close button at the top centre, 20 from the top edge. Tapping close calls hide() on the SlideUp
 * given to setSlide. Subclasses add their own views after calling super(), so those views draw
 * above these two. The three lifecycle hooks do nothing here and are meant for subclasses to
 * override.
 */
package www.yishanxiang.ui.Modules;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.slideup.SlideUp;

public abstract class BaseModule extends FrameLayout{

    public SlideUp slideUp;
    public BaseModule(Context context) {
        super(context);

        setBackgroundColor(Color.WHITE);

        ImageView back = new ImageView(context);
        back.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(back, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, (float) ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView close = new ImageView(context);
        close.setImageResource(R.mipmap.module_close);
        close.setScaleType(ImageView.ScaleType.CENTER);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // setSlide must be called before the close button can be tapped, because slideUp
                // is read here without a null check.
                slideUp.hide();
            }
        });
        addView(close, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, (float) ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0F, 20F, 0F, 0F));
    }

    public void setSlide(SlideUp slideUp){
        this.slideUp = slideUp;
    }

    /**
     * Empty hooks; a subclass overrides only the ones it needs, so callers can always invoke all
     * three.
     */
    public void onResume() {

    }

    public void onPause() {

    }

    public void onDestroy() {

    }
}
