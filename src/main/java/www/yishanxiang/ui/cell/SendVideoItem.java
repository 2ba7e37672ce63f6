/*
 * Shows one uploaded short video in a list row: a cover with either a play icon or an action
 * overlay on the left, and the title, review status, size and upload time on the right. setData
 * chooses the overlay, button style and status colour from the video's status code. The overlay's
 * button reports the bound video's number and status through OnSendListener. Views are made once
 * in the constructor and reused, so each setData call has to reset every piece of state it
 * changes.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.SendVideo;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class SendVideoItem extends LinearLayout {
    private final RoundedImageView imageView;
    private final ImageView imPlay;
    private final TextView tvTitle;
    private final TextView tvType;
    private final TextView tvTime;
    private final LinearLayout layoutSend;
    private final TextView tvSend;
    /**
     * Bean from the latest setData; the button's click handler reads it, so a click reports
     * whichever video is bound at that moment.
     */
    private SendVideo.ShotVideoExamListBean itemBean;
    private OnSendListener onSendListener;

    public SendVideoItem(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(0xffffffff);
        // Fixed row height of 100dp; the 13dp bottom padding acts as the gap to the next row.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.dp(100)));
        setPadding(0, 0, 0, AndroidUtilities.dp(13));
        // 图片
        RelativeLayout layout = new RelativeLayout(context);
        // The cover area and the text column split the width by weights 1 and 1.4.
        addView(layout, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1f));

        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(3);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        layout.addView(imageView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        layoutSend = new LinearLayout(context);
        layoutSend.setGravity(Gravity.CENTER);
        layoutSend.setOrientation(LinearLayout.VERTICAL);
        layoutSend.setVisibility(GONE);
        // Translucent black layer over the cover, hidden until status 2 or 4 shows it together
        // with the action button.
        layoutSend.setBackgroundColor(0x60000000);
        layout.addView(layoutSend, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        tvSend = new TextView(context);
        tvSend.setText("发布视频");
        tvSend.setTextSize(15);
        tvSend.setMaxLines(1);
        tvSend.setGravity(Gravity.CENTER);
        tvSend.setTextColor(0xffffffff);
        tvSend.setPadding(AndroidUtilities.dp(8), AndroidUtilities.dp(4), AndroidUtilities.dp(8), AndroidUtilities.dp(4));
        // One button serves both the delete and the publish action, so the status is passed along
        // with the video number. A tap does nothing while no listener is set.
        tvSend.setOnClickListener(v -> {
            if (onSendListener != null)
                onSendListener.onSend(itemBean.getVideoNo(), itemBean.getStatus());
        });
        layoutSend.addView(tvSend, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        imPlay = new ImageView(context);
        imPlay.setBackgroundResource(R.mipmap.live_play);
        layout.addView(imPlay, LayoutHelper.createRelative(32, 32, RelativeLayout.CENTER_IN_PARENT));

        // 描述
        LinearLayout l1 = new LinearLayout(context);
        l1.setOrientation(LinearLayout.VERTICAL);
        addView(l1, LayoutHelper.createLinear(0, LayoutHelper.MATCH_PARENT, 1.4f, 12, 2, 0, 2));
        // 标题
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xff000000);
        tvTitle.setTextSize(17f);
        tvTitle.setTypeface(AppFonts.typeface);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setMaxLines(2);
        l1.addView(tvTitle, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        // 类型
        tvType = new TextView(context);
        tvType.setText("审核中");
        tvType.setTextSize(15);
        tvType.setGravity(Gravity.CENTER_VERTICAL);
        tvType.setMaxLines(1);
        // Zero height with weight 1 lets the status line take the space between the title and the
        // time line, which keeps the time at the bottom of the column.
        l1.addView(tvType, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, 0, 1f));
        // 大小、上传时间
        tvTime = new TextView(context);
        tvTime.setTextColor(0xffb3b3b3);
        tvTime.setTextSize(13f);
        tvTime.setGravity(Gravity.CENTER_VERTICAL);
        tvTime.setMaxLines(1);
        l1.addView(tvTime, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    /**
     * A null item returns at once, so the row keeps showing whatever it was last bound to.
     */
    public void setData(SendVideo.ShotVideoExamListBean item, int position, int adapterPos) {
        if (item == null) return;
        itemBean = item;
        ApplicationLoader.glideRequestManager.load(item.getCoverUrl()).dontAnimate()
                .placeholder(R.mipmap.default_pic)
                .into(imageView);

        // Status 1 or 3 shows the play icon and no overlay.
        if (item.getStatus() == 1 || item.getStatus() == 3) {
            layoutSend.setVisibility(GONE);
            imPlay.setVisibility(VISIBLE);
        } else if (item.getStatus() == 2) {
            // Status 2 shows an underlined delete text on a transparent background. setFlags
            // replaces the paint flags rather than adding to them, so status 4 can clear the
            // underline by passing 0.
            tvSend.setText("删除该视频");
            tvSend.getPaint().setFlags(TextPaint.UNDERLINE_TEXT_FLAG);
            tvSend.setBackgroundColor(0);
            layoutSend.setVisibility(VISIBLE);
            imPlay.setVisibility(GONE);
        } else if (item.getStatus() == 4) {
            tvSend.setText("发布视频");
            tvSend.getPaint().setFlags(0);
            // Status 4 shows an orange rounded publish button without underline. Any other status
            // leaves the overlay and button as an earlier bind set them.
            AndroidUtilities.setCornerBackground(tvSend, 3, 3, 3, 3, 0xffff8700);
            layoutSend.setVisibility(VISIBLE);
            imPlay.setVisibility(GONE);
        }
        tvTitle.setText(item.getTitle());
        tvType.setText(item.getViewState());
        // Status text is orange for 1 or 3, green for 4, and red for every other value, including
        // 2.
        tvType.setTextColor(item.getStatus() == 1 || item.getStatus() == 3 ? 0xffff8700 :
                item.getStatus() == 4 ? 0xff499400 : 0xffff0000);
        StringBuffer stringBuffer = new StringBuffer();
        // Size and time are each optional: fileSize 12 with no create time gives "12MB/", while
        // size 0 with a create time gives only the time followed by "上传".
        if (item.getFileSize() > 0) {
            stringBuffer.append(item.getFileSize() + "MB/");
        }
        if (item.getCreateTime() != null && !item.getCreateTime().isEmpty()) {
            stringBuffer.append(item.getCreateTime() + "上传");
        }
        tvTime.setText(stringBuffer.toString());

    }

    public void setSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }

    /**
     * Callback for the overlay button; the status argument lets a single handler serve both delete
     * and publish.
     */
    public interface OnSendListener {

        void onSend(int videoNo, int status);
    }

}
