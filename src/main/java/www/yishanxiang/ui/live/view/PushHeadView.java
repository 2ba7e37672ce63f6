/*
 * Builds a live-stream header: a wrap-content horizontal row holding one vertical column, plus a
 * close button laid over the frame at its right edge. The column stacks, top to bottom, the
 * play-time label with a camera switch icon, the join count with a screen switch icon, the network
 * status label and a hidden tip below it. Callers attach click listeners to the three controls and
 * push text through the setters. setNetStatusTv updates the status label and the tip together.
 */
package www.yishanxiang.ui.live.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class PushHeadView extends FrameLayout {

    /**
     * Shows either the caller's plain text from setPlayText or the prefixed elapsed time from
     * setLiveingTime; both overwrite the initial label set in the constructor.
     */
    private final TextView playTime;
    private final TextView exitTv;
    private final TextView peopleCount;
    /**
     * The status label and the tip below it are changed together by setNetStatusTv, which sets the
     * rich text, the right-hand icon and the tip's visibility.
     */
    private final TextView netStatusTv;
    private final TextView netStatusTipTv;
    private final ImageView changeScreeen;
    private final ImageView changeCamera;

    public PushHeadView(Context context) {
        super(context);

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(contentLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        LinearLayout left = new LinearLayout(context);
        left.setOrientation(LinearLayout.VERTICAL);
        // This column wraps its content in both
        // directions.
        contentLayout.addView(left, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout  playTimeLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        left.addView(playTimeLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        playTime = new TextView(context);
        playTime.setTextSize(11f);
        playTime.setTextColor(0xFFCF0022);
        playTime.setSingleLine(true);
        playTime.setText("直播");
        playTime.setGravity(Gravity.CENTER_VERTICAL);
        // The icon goes in the left drawable slot; passing 0 leaves the other three slots empty.
        playTime.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_play_flag,0,0,0);
        playTime.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        // Rounded background with radius 12 on every corner and a translucent white fill; the same
        // call styles the join count and status labels.
        AndroidUtilities.setCornerBackground(playTime,12,12,12,12,0x4CFFFFFF);
        playTime.setEllipsize(TextUtils.TruncateAt.END);
        playTimeLayout.addView(playTime, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        changeCamera = new ImageView(context);
        changeCamera.setImageResource(R.mipmap.change_carme_icon);
        changeCamera.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        playTimeLayout.addView(changeCamera, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,20, 0, 0, 0));

        LinearLayout  joinCountLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        left.addView(joinCountLayout, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0f,10f,0f,0f));

        peopleCount = new TextView(context);
        peopleCount.setTextSize(10f);
        peopleCount.setTextColor(0xFFFFDE00);
        peopleCount.setSingleLine(true);
        // Placeholder count of zero until setJoinCount writes the real number with the same
        // suffix.
        peopleCount.setText("0人进入直播间");
        peopleCount.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(peopleCount,12,12,12,12,0x4CFFFFFF);
        peopleCount.setEllipsize(TextUtils.TruncateAt.END);
        joinCountLayout.addView(peopleCount, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0f,5f,0f,0f));

        changeScreeen = new ImageView(context);
        changeScreeen.setScaleType(ImageView.ScaleType.CENTER_CROP);
        changeScreeen.setImageResource(R.mipmap.change_screen);
        joinCountLayout.addView(changeScreeen, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,20, 0, 0, 0));

        netStatusTv = new TextView(context);
        netStatusTv.setTextSize(13f);
        netStatusTv.setTextColor(Color.BLACK);
        netStatusTv.setSingleLine(true);
        netStatusTv.setText("您当前的网络状态:");
        netStatusTv.setGravity(Gravity.CENTER_VERTICAL);
        // Default right-hand icon; setNetStatusTv replaces it with whatever resource the caller
        // passes.
        netStatusTv.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.live_net_status_ok,0);
        netStatusTv.setPadding(AndroidUtilities.dp(8),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(netStatusTv,12,12,12,12,0x4CFFFFFF);
        netStatusTv.setEllipsize(TextUtils.TruncateAt.END);
        left.addView(netStatusTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0f,5f,0f,0f));

        netStatusTipTv = new TextView(context);
        netStatusTipTv.setTextSize(13f);
        netStatusTipTv.setTextColor(0xFFFF002C);
        netStatusTipTv.setText("提示:如果您的网络信号差\n请最小化调整网络状态");
        netStatusTipTv.setGravity(Gravity.CENTER_VERTICAL);
        netStatusTipTv.setTypeface(AppFonts.typeface);
        // INVISIBLE rather than GONE keeps the tip's two lines of space reserved, so the column
        // does not change height when a weak network reveals it.
        netStatusTipTv.setVisibility(View.INVISIBLE);
        netStatusTipTv.setPadding(0,AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        left.addView(netStatusTipTv, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));

        exitTv = new TextView(context);
        exitTv.setTextSize(12f);
        exitTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_exite,0,0,0);
        exitTv.setTextColor(Color.WHITE);
        exitTv.setSingleLine(true);
        exitTv.setText("关闭直播");
        exitTv.setGravity(Gravity.CENTER_VERTICAL);
        exitTv.setCompoundDrawablePadding(AndroidUtilities.dp(5));
        exitTv.setPadding(AndroidUtilities.dp(10),AndroidUtilities.dp(5),AndroidUtilities.dp(10),AndroidUtilities.dp(5));
        AndroidUtilities.setCornerBackground(exitTv,12,12,12,12,0x99000000);
        // Added to the frame itself, not to the content row, so with right gravity it sits at the
        // frame's top-right corner whatever the column's width.
        addView(exitTv, LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT));
    }

    /**
     * GONE, not INVISIBLE, so the label frees its width and the screen switch icon in the same row
     * moves over into that space.
     */
    public void showJoinCountView(boolean flag){
        peopleCount.setVisibility(flag ? View.VISIBLE: View.GONE);
    }
    public void setPlayText(String playTimeText){
        playTime.setText(playTimeText);
    }
    /**
     * Prefixes a fixed label and colon, so an input of 00:12 is shown as that label followed by
     * :00:12.
     */
    public void setLiveingTime(String livingTme){
        playTime.setText("直播:"+livingTme);
    }

    /**
     * The count is concatenated as a decimal number before the fixed suffix, e.g. 25 gives
     * 25人进入直播间.
     */
    public void setJoinCount(long joinCount){
        peopleCount.setText(joinCount+"人进入直播间");
    }

    public void setOnExiteLiveClickListener(OnClickListener onClickListener){
        exitTv.setOnClickListener(onClickListener);
    }

    public void setChangeScreenListener(OnClickListener onClickListener){
        changeScreeen.setOnClickListener(onClickListener);
    }

    public void setOnChangeCameraListener(OnClickListener onChangeCameraListener){
        changeCamera.setOnClickListener(onChangeCameraListener);
    }

    /**
     * Status 1, 2 and 0 each put a different coloured level word after the fixed prefix, and only
     * 0 reveals the tip. Any other status leaves the text and the tip as they were, but the icon
     * below is still applied.
     */
    public void setNetStatusTv(int status, int iconRes){
        if(status == 1){
            netStatusTv.setText(Html.fromHtml("您当前的网络状态:"+"<span style=\"color:#2aff48;\">强</span>"));
            // Hides the tip again, so a move up from status 0 clears the warning.
            netStatusTipTv.setVisibility(View.INVISIBLE);
        }else if(status == 2 ){
            netStatusTv.setText(Html.fromHtml("您当前的网络状态:"+"<span style=\"color:#f2ff28;\">中</span>"));
            netStatusTipTv.setVisibility(View.INVISIBLE);
        }else if(status == 0 ){
            netStatusTv.setText(Html.fromHtml("您当前的网络状态:"+"<span style=\"color:#ff002a;\">差</span>"));
            netStatusTipTv.setVisibility(View.VISIBLE);
        }
        // Runs for every status and places iconRes in the right-hand slot; an iconRes of 0 leaves
        // that slot empty.
        netStatusTv.setCompoundDrawablesWithIntrinsicBounds(0,0,iconRes,0);
    }
}
