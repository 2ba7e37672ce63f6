/*
 * Displays one lesson in a list: a status icon centred in a square box on the left, with the
 * lesson title and a subtitle stacked to its right. setData picks the icon and the subtitle colour
 * from the lesson's liveStatus, and for most statuses also from isFree. It then fills in the title
 * and subtitle. The initial texts remain only until setData is called with non-null data.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveContentData;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class LiveContentItem extends LinearLayout {

    private final RoundedImageView ico;
    private final TextView tvClas;
    private final TextView tvType;

    public LiveContentItem(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.LEFT);
        setPadding(AndroidUtilities.dp(16f), AndroidUtilities.dp(12f), AndroidUtilities.dp(16f), AndroidUtilities.dp(15f));
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout iconLayout = new LinearLayout(context);
        iconLayout.setOrientation(VERTICAL);
        iconLayout.setGravity(Gravity.CENTER);
        addView(iconLayout, LayoutHelper.createLinear(42, 42));

        ico = new RoundedImageView(context);
        ico.setScaleType(ImageView.ScaleType.FIT_START);

        // The 22 icon sits centred in the 42 box, so rows line up whatever the icon's shape.
        iconLayout.addView(ico, LayoutHelper.createLinear(22, 22, Gravity.CENTER));

        LinearLayout titleLayout = new LinearLayout(context);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);
        titleLayout.setOrientation(VERTICAL);
        addView(titleLayout, LayoutHelper.createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16.0f, 0.0f, 0.0f, 0.0f));


        tvClas = new TextView(context);
        tvClas.setText("第一节 学习指导的基础知识");
        tvClas.setTextSize(17);
        // The title is kept to one line and ends in an ellipsis when it is too long.
        tvClas.setMaxLines(1);
        tvClas.setEllipsize(TextUtils.TruncateAt.END);
        tvClas.setTextColor(0xff000000);
        tvClas.setTypeface(AppFonts.regularTypeface);
        titleLayout.addView(tvClas, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvType = new TextView(context);
        tvType.setText("时长 1: 20: 30   免费观看");
        tvType.setTextSize(14);
        tvType.setTextColor(0xff000000);
        // This alpha applies to the whole subtitle view, so the colour chosen in setData is also
        // drawn at half opacity.
        tvType.setAlpha(0.5f);
        tvType.setTypeface(AppFonts.regularTypeface);
        titleLayout.addView(tvType, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 绑定数据 课节
     *
     * @param data LiveContentData
     */
    public void setData(LiveContentData data) {
        // Null data returns early and leaves the row showing whatever it showed before.
        if (data == null)
            return;
        int res;
        int titleColor;
        // Statuses 0, 1, 2 and 4 choose between the free icon and the lock icon based on isFree ==
        // 1. Status 3 uses the pink subtitle. Any status not listed falls back to the lock icon.
        // For example, status 2 with isFree 0 shows the lock icon with a black subtitle.
        switch (data.getLiveStatus()) {
            case 0:
            case 1:
            case 2:
            case 4:
                if(data.getIsFree() ==1){
                    res = R.mipmap.livev_content_free;
                    titleColor = 0xff000000;
                }else {
                    res = R.mipmap.live_content_lock;
                    titleColor = 0xff000000;
                }
                break;
            case 3:
                //直播中
                res = R.mipmap.live_content_now;
                titleColor = 0xffF1637C;
                break;
            case 5:
                //回放
                res = R.mipmap.live_content_play;
                titleColor = 0xff000000;
                break;

            default:
                res = R.mipmap.live_content_lock;
                titleColor = 0xff000000;
                break;
        }

        // The icon is a local resource ID, but it still goes through Glide, like the network
        // images elsewhere.
        ApplicationLoader.glideRequestManager.load(res).dontAnimate().into(ico);
        // The content name and the title are joined with one space. A null part prints as "null"
        // through string concatenation.
        tvClas.setText(data.getContentName() + " " + data.getTitle());
        tvType.setTextColor(titleColor);
        // The subtitle is replaced entirely by the notice time.
        tvType.setText(data.getNoticeTime());
    }

}
