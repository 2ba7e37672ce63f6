/*
 * Builds one fixed-height list row for a video. A 160dp rounded thumbnail with a centred play icon
 * sits on the left, and a grey rounded panel to its right holds the title, subtitle, city and
 * sign-up count. setData fills the views from a WonderfulVideo and applies the playing style,
 * which tints the title and hides the play icon.
 */
package www.yishanxiang.ui.cell.offlineCourseInfo;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class OfflineWonderfulmomentItem extends FrameLayout {
    private final TextView peopleTv;
    private final TextView addressTv;
    private final TextView subTitleView;
    private final TextView titleView;
    private final RoundedImageView imageView;
    private final ImageView playIcon;


    public OfflineWonderfulmomentItem(Context context) {
        super(context);
        // The row height is fixed at 93dp, and both inner containers match this height.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(93)));

        LinearLayout linearLayout = new LinearLayout(context);
        AndroidUtilities.setCornerBackground(linearLayout, 3, 3, 3, 3, 0xfff5f5f5);
        linearLayout.setPadding(AndroidUtilities.dp(18), AndroidUtilities.dp(6), AndroidUtilities.dp(10), AndroidUtilities.dp(6));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The panel starts 150dp from the left edge while the thumbnail frame is 160dp wide, so
        // the two overlap by 10dp. The frame is added later and draws over the panel. The 18dp
        // left padding places the text at 168dp, 8dp clear of the thumbnail.
        addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 150f, 0f, 0f, 0f));

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(15);
        titleView.setTextColor(Color.BLACK);
        linearLayout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // A zero-height spacer with weight 1 takes up the leftover height. This keeps the title at
        // the top and pushes the subtitle and the address row to the bottom.
        linearLayout.addView(new View(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1f));
        subTitleView = new TextView(context);
        subTitleView.setSingleLine(true);
        subTitleView.setTextSize(12);
        subTitleView.setTextColor(0xffb3b3b3);
        subTitleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(subTitleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(linearLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0f, 5f, 0f, 0f));

        addressTv = new TextView(context);
        addressTv.setTextSize(12);
        addressTv.setTextColor(0xffb3b3b3);
        addressTv.setSingleLine(true);
        addressTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        addressTv.setGravity(Gravity.CENTER_VERTICAL);
        addressTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.address_gray_icon, 0, 0, 0);
        addressTv.setEllipsize(TextUtils.TruncateAt.END);
        // A 15dp right margin separates the city from the people count on the same line.
        linearLayout2.addView(addressTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        peopleTv = new TextView(context);
        peopleTv.setTextSize(12);
        peopleTv.setTextColor(0xffb3b3b3);
        peopleTv.setSingleLine(true);
        peopleTv.setGravity(Gravity.CENTER_VERTICAL);
        peopleTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.people_gray_icon, 0, 0, 0);
        peopleTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        peopleTv.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout2.addView(peopleTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        FrameLayout layout = new FrameLayout(context);
        addView(layout, LayoutHelper.createFrame(160, LayoutHelper.MATCH_PARENT));

        imageView = new RoundedImageView(context);
        imageView.setCornerRadiiDP(3, 3, 3, 3);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(imageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        playIcon = new ImageView(context);
        playIcon.setScaleType(ImageView.ScaleType.CENTER);
        playIcon.setImageResource(R.mipmap.live_play);
        layout.addView(playIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Playing rows get an orange title and no play icon; other rows get a black title with the
     * icon shown.
     */
    private void setPlayStyle(boolean playing) {
        titleView.setTextColor(playing ? 0xffff7800 : 0xff000000);
        playIcon.setVisibility(playing ? GONE : VISIBLE);
    }

    public void setData(WonderfulVideo video) {
        // A null video changes nothing, so the views keep whatever data they showed before.
        if (video != null) {
            // The default picture shows while the thumbnail loads, and dontAnimate shows the
            // loaded image without a transition.
            ApplicationLoader.glideRequestManager.load(video.getImgUrl()).dontAnimate().placeholder(R.mipmap.default_pic).into(imageView);
            titleView.setText(video.getClassName());
            subTitleView.setText(video.getSubTitle());

            // An empty or null city hides the address label completely, which moves the people
            // count to the start of the line.
            if (TextUtils.isEmpty(video.getCityName())) {
                addressTv.setVisibility(GONE);
            } else {
                addressTv.setVisibility(VISIBLE);
                addressTv.setText(video.getCityName());
            }
            // Shows the join count followed by a fixed label.
            peopleTv.setText(video.getJoinNum() + "人报名");

            setPlayStyle(video.isPlaying());
        }
    }
}
