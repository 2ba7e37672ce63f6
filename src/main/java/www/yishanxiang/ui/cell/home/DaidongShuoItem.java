/*
 * Builds a vertical card that shows a rounded picture over a stretched strip image and a title of
 * at most two lines, then fills it from a TodayKnowledge item through setData. The constructor
 * creates the child views once and keeps them in fields, so setData can be called again on the
 * same instance, as when a list reuses cells.
 */
package www.yishanxiang.ui.cell.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;

public class DaidongShuoItem extends LinearLayout {


    private final RoundedImageView imageView;
    private final TextView titleView;

    public DaidongShuoItem(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3,3,3,3,Color.WHITE));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(3, 3, 3, 3);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The picture fills the width at a fixed height of 98, and FIT_XY stretches the loaded
        // image to that box whatever its aspect ratio.
        addView(imageView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 98));

        ImageView imageShadowView = new ImageView(context);
        imageShadowView.setImageResource(R.mipmap.h_shadow);
        imageShadowView.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(imageShadowView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 15,5,0,5,0));


        titleView = new TextView(context);
        titleView.setTextSize(14);
        titleView.setTextColor(Color.BLACK);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT));
    }

    public void setData(TodayKnowledge item){
        // A null item returns early and leaves whatever title and picture were set before.
        if(item==null)return;

        titleView.setText(item.getTitle());
        ApplicationLoader.glideRequestManager.load(item.getImgUrl())
                .dontAnimate()
                .placeholder(R.mipmap.default_pic)
                .into(imageView);
    }
}
