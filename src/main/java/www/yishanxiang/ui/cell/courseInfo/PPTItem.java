/*
 * Draws one courseware row: a rounded image 215 high, a centred lock overlay with a purchase hint
 * on top of it, and a title below. setData picks between two states. When the button status is 2
 * it loads the courseware image URL with Glide and hides the lock. Any other status shows the
 * bundled cover image with the lock overlay.
 */
package www.yishanxiang.ui.cell.courseInfo;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.ui.component.RoundedImageView;

public class PPTItem extends LinearLayout {


    private final TextView titleView;
    private final RoundedImageView imageView;
    private final LinearLayout lockCon;

    public PPTItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // Sets its own match-width, wrap-height params, which apply when a parent adds the row
        // without giving params of its own.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout view = new FrameLayout(context);
        addView(view, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, 215));
        imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(3f, 3f, 3f, 3f) ;
        imageView.setImageResource(R.mipmap.ppt_cover);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        view.addView(imageView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, (float) LayoutParams.MATCH_PARENT));
        // Added to the FrameLayout after the image, so it is drawn on top of it and centred.
        lockCon = new LinearLayout(context);
        lockCon.setOrientation(VERTICAL);
        view.addView(lockCon, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        ImageView lockView = new ImageView(context);
        lockView.setImageResource(R.mipmap.ppt_lock);
        lockCon.addView(lockView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        TextView textView = new TextView(context);
        textView.setTextSize(18f);
        textView.setTextColor(Color.WHITE);
        textView.setText("购买课程/开通会员可解");
        lockCon.addView(textView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));
        titleView  = new TextView(context);
        titleView.setTextSize(16f);
        titleView.setTextColor(0xff4e4e4e);
        addView(titleView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0f,10f,0f,15f));

    }


    public void setData(CataloguesCourse item){
        // A null item leaves the row unchanged.
        if (item != null) {
            if (item.getButStatus() == 2) { // 已解锁，显示课件图片
                lockCon.setVisibility(GONE);
                // Shows default_pic while loading and skips Glide's fade-in.
                ApplicationLoader.glideRequestManager.load(item.getPPTUrl()).dontAnimate().placeholder(R.mipmap.default_pic).into(imageView);
            } else {
                lockCon.setVisibility(VISIBLE);
                // Setting the cover again matters when this row showed an unlocked image before
                // and is now given a locked item.
                imageView.setImageResource(R.mipmap.ppt_cover);
            }
            titleView.setText(item.getTitle());
        }
    }
}
