/*
 * Builds a course card in two parts. A 98-high frame layers a rounded picture, a play icon that
 * starts hidden and a translucent time badge in the bottom-right corner. Below it, a padded body
 * holds a two-line title and a one-line subtitle. The constructor creates and stores these views,
 * and setData copies an item's time, title, subtitle and picture URL into them, so one instance
 * can be refilled many times.
 */
package www.yishanxiang.ui.cell.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class NewCourseItem extends LinearLayout {


    private final RoundedImageView imageView;
    private final TextView timeView;
    private final TextView titleView;
    private final TextView teacherdesc;

    public NewCourseItem(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setBackgroundDrawable(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff5f5f5));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A FrameLayout lets the picture, icon and badge overlap in the same 98-high box, each
        // placed by its own gravity.
        FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout,LayoutHelper.createLinear(LayoutParams.MATCH_PARENT,98));
        imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(3, 3, 0, 0);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        ImageView playImage = new ImageView(context);
        playImage.setVisibility(GONE);
        playImage.setImageResource(R.mipmap.live_play);
        playImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        frameLayout.addView(playImage,LayoutHelper.createFrame(35,35,Gravity.CENTER));

        timeView = new TextView(context);
        timeView.setTextSize(9);
        timeView.setTextColor(Color.WHITE);
        timeView.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(1), AndroidUtilities.dp(8), AndroidUtilities.dp(1));
        // The badge gets a rounded black background with 0x99 alpha, so the picture shows through
        // behind the white text, and the 8dp side padding keeps the text off the rounded ends.
        AndroidUtilities.setCornerBackground(timeView, 5, 5, 5, 5, 0x99000000);
        frameLayout.addView(timeView,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.RIGHT,0,0,5,5));


        LinearLayout bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        // The padding sits on the body rather than the card, so the picture stays flush with the
        // card edges while the text is inset 8dp at the sides and 10dp at top and bottom.
        bodyLayout.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(10), AndroidUtilities.dp(8), AndroidUtilities.dp(10));
        addView(bodyLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xff4e4e4e);
        bodyLayout.addView(titleView, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        teacherdesc = new TextView(context);
        teacherdesc.setTextSize(12);
        teacherdesc.setTextColor(0xffb3b3b3);
        teacherdesc.setSingleLine(true);
        teacherdesc.setEllipsize(TextUtils.TruncateAt.END);
        bodyLayout.addView(teacherdesc, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,5,0,0));


    }

    public void setData(TodayKnowledge item){
        // A null item leaves the previous content shown. Otherwise every text field and the
        // picture are overwritten, so a reused card does not keep the previous item's text.
        if(item==null)return;

        timeView.setText(item.getViewTime());
        titleView.setText(item.getTitle());
        teacherdesc.setText(item.getSubTitle());
        // Glide shows the default picture until the URL loads, and dontAnimate drops the fade-in,
        // so a rebound cell swaps images without a crossfade.
        ApplicationLoader.glideRequestManager.load(item.getImgUrl())
                .dontAnimate()
                .placeholder(R.mipmap.default_pic)
                .into(imageView);
    }
}
