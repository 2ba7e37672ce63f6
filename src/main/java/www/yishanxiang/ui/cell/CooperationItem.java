/*
 * Builds, in code, a card for one cooperation entry. The card has a rounded cover image whose
 * height follows the screen width, a shadow strip across its top with a bold white title on it, a
 * centred play icon, and two dark rounded pills at the bottom showing the view count and a time.
 * setData loads the cover through the app's shared Glide request manager and fills the three
 * texts.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class CooperationItem extends LinearLayout {

    private Context mContext;
    private RoundedImageView flag;
    private TextView title;
    private TextView num;
    private TextView starttime;
    /**
     * Screen width in density-independent units. It is read once in the constructor and used only
     * to size the cover.
     */
    private int screenWidth;

    public CooperationItem(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        this.mContext = context;
        setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        // Pixels divided by density; for example, 1080 px at density 3.0 gives 360.
        screenWidth = (int) (dm.widthPixels / dm.density);

        FrameLayout frameLayout = new FrameLayout(context);
        // Frame that stacks its children in add order: cover, top shadow, title, play icon, count
        // pill, time pill. Each later child is drawn over the earlier ones.
        addView(frameLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT, 12, 0, 12, 0));

        flag = new RoundedImageView(context);
        flag.setCornerRadiiDP(7,7,7,7);
        // Cover height is 0.56 times the screen width less 30. With a width of 360 it is (360 -
        // 30) * 0.56 = 184.8, truncated to 184.
        frameLayout.addView(flag,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,(int) ((screenWidth - 30) * 0.56)));
        flag.setScaleType(ImageView.ScaleType.FIT_XY);


        RoundedImageView imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(7,7,0,0);
        imageView.setImageResource(R.mipmap.campaign_head_shadow);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Shadow strip only 55 high and rounded on its top corners only. It darkens the area
        // behind the title and leaves the rest of the cover clear.
        frameLayout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 55.0f));

        title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setTextColor(Color.WHITE);
        title.setText("");
        frameLayout.addView(title,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY,11,11,0,0));


        ImageView ivPlay = new ImageView(mContext);
        ivPlay.setImageResource(R.mipmap.live_play);
        frameLayout.addView(ivPlay,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        num = new TextView(mContext);
        num.setTextSize(11);
        num.setText("");
        num.setTextColor(Color.WHITE);
        num.setTypeface(AppFonts.numberTypeface);
        num.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(num, AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0x99000000);

        // Bottom-left pill for the view count; the time pill below mirrors it at bottom-right.
        frameLayout.addView(num,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM,10,0,0,10));
        num.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));


        starttime = new TextView(context);
        starttime.setTextSize(12);
        starttime.setTextColor(0xff828282);
        AndroidUtilities.setCornerBackground(starttime, AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0x99000000);
        starttime.setTextColor(Color.WHITE);
        starttime.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        frameLayout.addView(starttime,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT,0,0,10, 10));

        AndroidUtilities.setCornerBackground(frameLayout, 7, 7, 7, 7, Color.WHITE);
    }

    public void setData(AboutJoinUsList aboutJoinUsList){
        // The load runs outside the try, so only the text updates are guarded. centerCrop makes
        // Glide crop the picture to the view's proportions before it reaches flag, so the FIT_XY
        // scale type doesn't distort it.
        ApplicationLoader.glideRequestManager.load(aboutJoinUsList.getImgUrl()).dontAnimate().centerCrop().into(flag);
        try {
            title.setText(aboutJoinUsList.getTitle());
            // The play count is concatenated with the suffix, so 120 gives 120人观看. If any getter
            // throws, the exception is printed and the texts not yet reached keep their previous
            // values.
            num.setText(aboutJoinUsList.getPlayNum()+"人观看");
            starttime.setText(aboutJoinUsList.getViewTime());
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
