/*
 * Shows the newest badge: an image above a fixed label drawn on the new_badge_btn background. The
 * constructor builds both children. setData changes only the image, loading a URL through the
 * shared Glide request manager.
 */
package www.yishanxiang.ui.cell.badge;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class NewBadgeView extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public NewBadgeView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        imageView = new ImageView(context);
        // FIT_CENTER scales the loaded picture to fit the 150-tall slot while keeping its aspect
        // ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        addView(imageView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,150,Gravity.CENTER_HORIZONTAL));

        textView = new TextView(context);
        textView.setTextSize(15);
        textView.setTextColor(0xff363636);
        textView.setText("最新徽章");
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.mipmap.new_badge_btn);
        // The dp padding keeps the label text inset from the edges of the button background image.
        textView.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(3),AndroidUtilities.dp(5),AndroidUtilities.dp(3));

        addView(textView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,10,0,0));
    }

    /**
     * A null URL is ignored, so the image keeps what it showed before. No placeholder is given for
     * the load.
     */
    public void setData(String url){
        if(url!=null){
            ApplicationLoader.glideRequestManager.load(url).dontAnimate().into(imageView);
        }
    }

}
