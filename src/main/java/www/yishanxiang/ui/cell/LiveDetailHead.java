/*
 * Builds the white header of a live course detail screen as a vertical stack: a one-line title, a
 * row pairing the purchase deadline with the buyer count, and an orange live banner with a looping
 * animation and prompt text. The constructor creates every view with fixed starting text, and
 * setData later stores the detail model, replaces the texts and decides whether the banner shows.
 * The banner's click handler reads the model stored by setData at tap time, so before the first
 * setData a tap does nothing.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.ui.activity.liveCourse.live.LiveLessonLiveActivity;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.lottie.LottieAnimationView;

public class LiveDetailHead extends LinearLayout {
    private final TextView title;
    private final TextView time;
    private final TextView buyNum;
    private final LinearLayout layoutLive;
    /**
     * Written only by setData and read by the banner click handler, so a tap always acts on the
     * most recent data passed in.
     */
    private LiveDetailData liveDetailData;

    public LiveDetailHead(Context context) {
        super(context);

        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        // start 标题
        title = new TextView(context);
        // Starts hidden; setData replaces its text but leaves its visibility as set here.
        title.setVisibility(GONE);
        title.setText("学习方法训练营");
        title.setTextSize(17);
        title.setMaxLines(1);
        title.setEllipsize(TextUtils.TruncateAt.END);
        title.setGravity(Gravity.LEFT);
        title.setTextColor(Color.BLACK);
        title.setTypeface(AppFonts.titleTypeface);
        addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 20, 0, 0));
        // end 标题

        // 时间和购买人数
        LinearLayout layoutTime = new LinearLayout(context);
        layoutTime.setVisibility(GONE);
        layoutTime.setOrientation(LinearLayout.HORIZONTAL);
        layoutTime.setGravity(Gravity.CENTER_VERTICAL);
        addView(layoutTime, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 6, 0, 0));


        time = new TextView(context);
        time.setText("截止购买日期：2020-2-21");
        time.setTextSize(14);
        time.setTextColor(Color.BLACK);
        time.setTypeface(AppFonts.textTypeface);
        time.setMaxLines(1);
        time.setEllipsize(TextUtils.TruncateAt.END);
        time.setAlpha(.5f);
        // Zero width with weight 1 lets the deadline take whatever width the buyer count leaves,
        // so a long deadline ellipsizes instead of pushing the count out of the row.
        layoutTime.addView(time, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        buyNum = new TextView(context);
        buyNum.setText("人已购买");
        buyNum.setTextSize(14);
        buyNum.setTextColor(Color.BLACK);
        buyNum.setAlpha(.5f);
        buyNum.setTypeface(AppFonts.textTypeface);
        layoutTime.addView(buyNum, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        // 直播中的状态
        {
            layoutLive = new LinearLayout(context);
            layoutLive.setOrientation(LinearLayout.HORIZONTAL);
            layoutLive.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(8), AndroidUtilities.dp(7), AndroidUtilities.dp(8));
            layoutLive.setGravity(Gravity.CENTER_VERTICAL);
            layoutLive.setBackgroundColor(0xFFFFEBDC);
            layoutLive.setOnClickListener((view) -> {
                // Returns early when ClickUtils reports a rapid repeat tap, so a quick double tap
                // does not open the live room twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // Covers taps before setData has run and data whose live info is absent; both are
                // ignored without feedback.
                if (liveDetailData == null || liveDetailData.getLiveInfo() == null) {
                    return;
                }
                LiveDetailData.LiveInfoBean liveInfo = liveDetailData.getLiveInfo();
                int isFree = liveInfo.getIsFree(); // 是否免费
                int buyStatus = liveInfo.getBuyStatus(); // 是否购买
                liveInfo.getStatus();
                // 非免费课程、未购买
                if (isFree == 0 && buyStatus != 2) {
                    ToastUtils.show(context, "此课程为付费课程，购买后方可学习");
                    return;
                }
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, LiveLessonLiveActivity.class);
                bundle.putInt("liveNo", liveInfo.getLiveNo());
                // The live number travels inside a nested Bundle stored under the "bundle" extra,
                // so the receiving activity must read that bundle first and then its "liveNo" int.
                intent.putExtra("bundle", bundle);
                context.startActivity(intent);
            });
            addView(layoutLive, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 0));

            // 动画
            LottieAnimationView animationView = new LottieAnimationView(context);
            // A repeat count of -1 keeps the live indicator animation looping for as long as the
            // banner is shown.
            animationView.setRepeatCount(-1);
            animationView.setAnimation(R.raw.live_oramge);
            animationView.playAnimation();
            layoutLive.addView(animationView, LayoutHelper.createLinear(12, 12));
            // 提示文字

            TextView liveText = new TextView(context);
            liveText.setText("正在直播，点击进入直播间观看");
            liveText.setTextSize(14);
            liveText.setTextColor(0xFFFF6F00);
            liveText.setTypeface(AppFonts.textTypeface);
            layoutLive.addView(liveText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 8, 0, 0, 0));
        }
    }

    public void setData(LiveDetailData data) {
        this.liveDetailData = data;
        // data must not be null, since getLiveState is called on it directly; the banner shows
        // only for liveState 3 and is hidden for every other value, so each new call toggles it.
        layoutLive.setVisibility(data.getLiveState() == 3 ? VISIBLE : GONE);

        title.setText(data.getTitle());
        time.setText("截止购买日期:" + data.getBuyLimitTime());
        // The count is prefixed to the label text, so a buy count of 12 reads "12人已购买".
        buyNum.setText(data.getBuyNum() + "人已购买");
    }
}
