/*
 * Shows one badge as a vertical card: an image on top, then a one-line title, then a description
 * of at most two lines. The constructor builds and adds the three child views in that order.
 * setData fills them from a Badge and loads its picture through the app's shared Glide request
 * manager.
 */
package www.yishanxiang.ui.cell.badge;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Badge;

public class BadgeItem extends LinearLayout {

    private final TextView descView;
    private final TextView titleView;
    private final ImageView imageView;

    public BadgeItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.badge_head);
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The badge_head resource is shown only until setData starts loading the badge's own
        // picture.
        addView(imageView, LayoutHelper.createLinear(100,75,Gravity.CENTER_HORIZONTAL));

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setSingleLine(true);
        titleView.setTextColor(0xff4e4e4e);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,15,10,0));

        descView = new TextView(context);
        descView.setTextSize(12);
        descView.setTextColor(0xffb3b3b3);
        descView.setMaxLines(2);
        descView.setEllipsize(TextUtils.TruncateAt.END);
        addView(descView,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,10,10,10,0));

    }

    /**
     * A null badge leaves every child view as it was, so a reused card keeps its previous content.
     */
    public void setData(Badge obj){
        if(obj!=null){
            // dontAnimate skips Glide's fade-in, and default_pic is displayed while the badge
            // picture loads.
            ApplicationLoader.glideRequestManager.load(obj.getHonorUrl()).dontAnimate().placeholder(R.mipmap.default_pic).into(imageView);
            titleView.setText(obj.getHonorName());
            descView.setText(obj.getHonorGetRule());
        }
    }
}
