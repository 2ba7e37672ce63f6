/*
 * Renders a course message as a chat bubble: a single-line black title above a row with a grey
 * subtitle of up to three lines and a thumbnail on its right. createContent builds the views and
 * stores them in fields, which setData then fills from a CourseMessage, so setData relies on
 * createContent having run first. The thumbnail comes from the shared BitmapCache or, on a miss,
 * from a Glide load whose bitmap is cached and sized by changeLayout. Tapping a course message
 * opens CourseInfoActivity with its course number.
 */
package www.yishanxiang.ui.im.MessageItem.courseView;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CourseMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseMessageLeftItem extends BaseLeftView {
    private TextView titleView;
    private TextView subTitle;
    private ImageView imageView;
    /**
     * Message from the latest setData call; a Glide load that finishes after the view has been
     * bound to another message caches its bitmap but does not show it.
     */
    private BaseMessage boundMessage;

    public CourseMessageLeftItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.msg_left);
        root.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleView = new TextView(mContext);
        titleView.setTextSize(16);
        titleView.setSingleLine(true);
        // A hint made of spaces still has width when the text is empty, so the line keeps its size
        // before a title is set.
        titleView.setHint("                                                                        ");
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xff000000);
        root.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout child = new LinearLayout(mContext);
        child.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(child, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 5.0F, 0.0F, 0.0F));
        subTitle = new TextView(mContext);
        subTitle.setTextSize(14);
        subTitle.setTextColor(0xffb3b3b3);
        subTitle.setMaxLines(3);
        subTitle.setHint("                                                                        ");
        subTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the subtitle fill whatever width the thumbnail leaves.
        child.addView(subTitle, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starting thumbnail layout; setData restores it for messages without an image URL, and
        // changeLayout replaces its size once a bitmap is known.
        child.addView(imageView, LayoutHelper.createLinear(60, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
        return root;
    }

    /**
     * Non-course messages get only the base handling; for a course message the adapter's context
     * must be a BaseActivity, since it is cast to one to open the detail page.
     */
    @Override
    public void onClick(MessageAdapter adapter, BaseMessage messageInfo) {
        super.onClick(adapter, messageInfo);
        CourseMessage message = null;
        if (messageInfo.getMessageType() == MessageType.COURSE) {
            message = (CourseMessage) messageInfo;
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", message.getCourseNo());
            ((BaseActivity) adapter.mContext).startPage(new CourseInfoActivity(), bundle);
        }
    }

    @Override
    public void setData(BaseMessage messageInfo) {
        super.setData(messageInfo);
        boundMessage = messageInfo;
        CourseMessage message = null;
        if (messageInfo.getMessageType() == MessageType.COURSE) {
            message = (CourseMessage) messageInfo;
            titleView.setText(message.getTitle());
            subTitle.setText(message.getSubTitle());
            // With no image URL the image view goes back to the default picture and its starting
            // layout.
            if (TextUtils.isEmpty(message.getImgUrl())) {
                imageView.setImageResource(R.mipmap.default_pic);
                imageView.setLayoutParams(LayoutHelper.createLinear(60, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 5, 0, 0, 0));
                return;
            }
            // A cached bitmap is laid out at once, so a message seen before needs no new load.
            if (BitmapCache.getInstance().get(message.getImgUrl()) != null) {
                changeLayout(BitmapCache.getInstance().get(message.getImgUrl()));
            } else {
                // Copied into a local that the anonymous target can capture.
                CourseMessage finalMessage = message;
                ApplicationLoader.glideRequestManager
                        .asBitmap()
                        .load(message.getImgUrl())
                        .placeholder(R.mipmap.default_avatar)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // Caching happens whatever message the view now shows, so the next
                                // binding of this URL takes the cached path.
                                BitmapCache.getInstance().put(finalMessage.getImgUrl(), resource);
                                if (boundMessage == finalMessage) {
                                    changeLayout(resource);
                                }
                            }
                        });
            }

        }
    }

    /**
     * Sizes the thumbnail to the bitmap's aspect ratio at a fixed width of dp(60), capped at
     * dp(50) high. A 400x300 bitmap gives 300/400 = 0.75 and a height of 0.75 × dp(60) = dp(45); a
     * 300x600 bitmap gives 2 × dp(60), cut to dp(50). A null bitmap leaves the view as it is.
     */
    private void changeLayout(Bitmap bitmap) {
        if (bitmap != null) {
            // Multiplying by 1.0f makes the division floating point; integer division would give 0
            // for any image wider than tall.
            float multi = bitmap.getHeight() / (bitmap.getWidth() * 1.0f);
            int height = (int) (multi * AndroidUtilities.dp(60));
            if (height > AndroidUtilities.dp(50)) {
                height = AndroidUtilities.dp(50);
            }
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            params.height = height;
            params.width = AndroidUtilities.dp(60);
            params.leftMargin = AndroidUtilities.dp(5);
            imageView.setLayoutParams(params);
            imageView.setImageBitmap(bitmap);
        }
    }
}
