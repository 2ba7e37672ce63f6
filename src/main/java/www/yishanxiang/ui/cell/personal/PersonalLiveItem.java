/*
 * Builds a cell for a live session: a header, a title, a 158x212dp media frame and an action row.
 * The media frame holds a thumbnail, a corner badge image, a centred play icon, a count pill at
 * the bottom left and a time pill at the bottom right. The action row's comment, star and share
 * clicks are forwarded to the inherited commentListener when it is set. setData sets the title,
 * loads the first image URL as the thumbnail, and then chooses which overlays to show from the
 * detailTag status.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.cell.NewPersonalBaseView;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class PersonalLiveItem extends NewPersonalBaseView {

    private int screenWidth;
    private Context mContext;
    private final ImageView end;
    private final ImageView flag;
    private final TextView num;
    private final TextView length;
    private final TextView title;

    public PersonalLiveItem(Context context) {
        super(context);
        this.setOrientation(LinearLayout.VERTICAL);
        mContext = context;
        this.setLayoutParams(LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        setBackgroundColor(Color.WHITE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The width is converted from pixels to dp. For example, 1080 pixels at density 3 gives
        // 360.
        screenWidth = (int) (metrics.widthPixels / metrics.density);
        // The header is held only locally and never receives data in setData.
        PersonalTitleInfoView titleInfoView = new PersonalTitleInfoView(context);
        this.addView(titleInfoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 18, 0, 0));
        title = new TextView(context);
        title.setTypeface(AppFonts.titleTypeface);
        title.setText("孩子不喜欢上网课怎么办？");
        title.setTextSize(17);
        title.setTextColor(Color.BLACK);
        this.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 12, 17, 12, 0));
        FrameLayout videoShowFrame = new FrameLayout(context);
        // The frame is fixed at 158x212dp with 12dp margins on the left, top and right.
        this.addView(videoShowFrame, LayoutHelper.createLinear(158, 212, 12, 12, 12, 0));

        flag = new RoundedImageView(context);
        // The thumbnail height is 0.56 of the screen width less dp(30). At 360 and density 3,
        // dp(30) is 90, so (360 - 90) * 0.56 = 151.2, which truncates to 151.
        videoShowFrame.addView(flag, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, (int) ((screenWidth - AndroidUtilities.dp(30)) * 0.56)));
        flag.setScaleType(ImageView.ScaleType.FIT_XY);

        end = new ImageView(context);
        end.setImageResource(R.mipmap.live_end);
        // The badge is pinned to the top right corner and shown or hidden by status in setData.
        videoShowFrame.addView(end, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
        ImageView playIcon = new ImageView(mContext);
        playIcon.setImageResource(R.mipmap.live_play);
        videoShowFrame.addView(playIcon, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));
        num = new TextView(mContext);
        num.setTextSize(11);
        num.setText("3.7万人观看");
        num.setTextColor(Color.WHITE);
        num.setTypeface(AppFonts.labelTypeface);
        num.setGravity(Gravity.CENTER_VERTICAL);
        AndroidUtilities.setCornerBackground(num, AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0x99000000);
        videoShowFrame.addView(num, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10, 0, 0, 10));
        // The padding is set after the pill is added and takes effect at the next layout.
        num.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));

        length = new TextView(context);
        length.setTextSize(12);
        length.setTextColor(-8224126);
        length.setText("02:32");
        AndroidUtilities.setCornerBackground(length, AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), AndroidUtilities.dp(12), 0x99000000);
        // This white colour replaces the one set just above, so it is the starting colour of the
        // time pill.
        length.setTextColor(Color.WHITE);
        length.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        videoShowFrame.addView(length, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT, 0, 0, 10, 10));
        AndroidUtilities.setCornerBackground(videoShowFrame, 7, 7, 7, 7, Color.WHITE);

        ShareCommentStarView shareCommentStarView = new ShareCommentStarView(context);
        // The 52dp left margin indents the action row relative to the title and media frame.
        this.addView(shareCommentStarView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 52, 8, 5, 8));
        shareCommentStarView.setOnCommentListener(new ShareCommentStarView.OnCommentListener() {
            @Override
            public void onComment() {
                if (commentListener != null) {
                    commentListener.onComment();
                }
            }

            @Override
            public void onStar() {
                if (commentListener != null) {
                    commentListener.onStar();
                }
            }

            @Override
            public void onShare() {
                if (commentListener != null) {
                    commentListener.onShare();
                }
            }
        });
    }


    @Override
    public void setData(PersonPageList item) {
        title.setText(item.getTitle());
        try {
            // An empty or null imgUrl skips the parse, so the thumbnail keeps its previous image.
            if (!TextUtils.isEmpty(item.getImgUrl())) {
                // Only this parse and the image load are inside the try. A malformed imgUrl is
                // logged and the rest of setData still runs.
                List<ImageUrls> listMyType = new Gson().fromJson(item.getImgUrl(), new TypeToken<List<ImageUrls>>() {
                }.getType());
                if (listMyType != null && listMyType.size() > 0)
                    ApplicationLoader.glideRequestManager.load(listMyType.get(0).getImgUrl())
                            .dontAnimate()
                            .into(flag);
            }
        } catch (Exception e) {
            LogUtils.e("", e);
        }
        // This parse is outside the try, so malformed detailTag JSON throws out of setData instead
        // of being logged.
        PersonalDetailTag detailTag = new Gson().fromJson(item.getDetailTag(), PersonalDetailTag.class);
        // Missing detailTag leaves the badge, count pill and time pill exactly as the last binding
        // left them.
        if (detailTag == null) return;
        // Status 4 shows the badge, puts the time length in the right pill, and shows the watch
        // count with a fixed suffix. The pill colour is not reset here.
        if (detailTag.getStatus() == 4) {
            end.setVisibility(VISIBLE);
            length.setText(detailTag.getTimeLength());
            num.setText(detailTag.getWatchNum() + "人");
            num.setVisibility(VISIBLE);
        } else {
            // Status 2 hides the badge, shows the booking count, and puts the live time in the
            // right pill.
            if (detailTag.getStatus() == 2) {
                end.setVisibility(GONE);
                num.setVisibility(VISIBLE);
                num.setText(detailTag.getMakeNum() + "人预约");
                // White is set again because an earlier status-3 binding may have turned the pill
                // yellow.
                length.setTextColor(Color.WHITE);
                length.setText(detailTag.getLiveTime());
            } else {
                // Status 3 hides both the badge and the count pill and shows fixed text in yellow.
                // Any other status value changes nothing.
                if (detailTag.getStatus() == 3) {
                    num.setVisibility(GONE);
                    end.setVisibility(GONE);
                    length.setText("直播中");
                    length.setTextColor(0xffffe451);
                }
            }
        }
    }
}
