/*
 * Builds a vertical avatar block: a circular photo framed by two concentric rings, followed by a
 * name line and a smaller tag line, all centred horizontally. The constructor lays out the views
 * with a default avatar and empty text. setdata later fills them from a LiveDetailInfo, loading
 * the photo through the app's shared Glide request manager and hiding the tag line when there is
 * no tag.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveMasterAvatar extends LinearLayout {

    /**
     * Context passed to the constructor, used to create every child view.
     */
    private Context activity;
    private CircleImageView avatar;
    private TextView name;
    private TextView flag;

    public LiveMasterAvatar(Context context) {
        super(context);
        this.activity=context;
        setOrientation(LinearLayout.VERTICAL);

        // Stacks the ring, the disc and the photo on top of each other, each centred in this
        // frame.
        FrameLayout frameLayout=new FrameLayout(activity);
        addView(frameLayout,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        
        // Outer ring: a 110-sized view whose corner radius is half its side, which turns it into a
        // circle outline with a 2-pixel orange stroke and no fill.
        View view1=new View(activity);
        GradientDrawable cornerBg1 = new GradientDrawable();
        cornerBg1.setStroke(2, 0xFFF8AE38);
        view1.setBackground(cornerBg1);
        cornerBg1.setCornerRadius(AndroidUtilities.dp(110 / 2));
        frameLayout.addView(view1,LayoutHelper.createFrame(110,110,Gravity.CENTER));
        
        
        // Solid disc of 104, centred inside the 110 ring, which leaves (110 - 104) / 2 = 3 on each
        // side. The 98 photo placed on top leaves another 3-wide band of this colour around it.
        View view2=new View(activity);
        GradientDrawable cornerBg2 = new GradientDrawable();
        cornerBg2.setColor(0xFFEEAD43);
        view2.setBackground(cornerBg2);
        cornerBg2.setCornerRadius(AndroidUtilities.dp(104 / 2));
        frameLayout.addView(view2,LayoutHelper.createFrame(104,104,Gravity.CENTER));

        avatar =new CircleImageView(activity);
        // Shown until setdata loads a picture.
        avatar.setImageResource(R.mipmap.default_avatar);
        frameLayout.addView(avatar,LayoutHelper.createFrame(98,98,Gravity.CENTER));

        name = new TextView(activity);
        name.setTypeface(AppFonts.contentTypeface);
        name.setTextSize(15);
        name.setTextColor(Color.WHITE);
        addView(name,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,12,0,0));

        flag = new TextView(activity);
        flag.setTypeface(AppFonts.contentTypeface);
        flag.setTextSize(12);
        flag.setTextColor(Color.WHITE);
        addView(flag,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,8,0,0));

    }


    /**
     * Replaces the photo, name and tag from the model; the model must not be null, since its
     * getters are called directly.
     */
    public void setdata(LiveDetailInfo model){
        // dontAnimate swaps the image in without a fade, and fallback shows the default avatar
        // when the image source is null.
        ApplicationLoader.glideRequestManager.load(model.getTeacherImg())
                .dontAnimate()
                .fallback(R.mipmap.default_avatar)
                .into(avatar);

        name.setText(model.getTeacherName());
        // An empty or null tag sets the line to GONE rather than leaving it blank, so its 8 top
        // margin no longer adds space below the name.
        if(!TextUtils.isEmpty(model.getTagLib())) {
            flag.setText(model.getTagLib());
            flag.setVisibility(View.VISIBLE);
        }else{
            flag.setVisibility(View.GONE);
        }
    }
}
