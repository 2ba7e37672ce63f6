/*
 * Builds the right-hand chat bubble for a course message: a title, then a row of up to three
 * subtitle lines beside a thumbnail, on the msg_white_right background. The views made in
 * createContent are kept in fields for setData, which fills them from a CourseMessage and fetches
 * the thumbnail from BitmapCache or with Glide, caching the loaded bitmap. changeLayout fits the
 * thumbnail's height to the bitmap's shape. A long press on the bubble goes to setOnlongListener,
 * and a tap on a course message opens CourseInfoActivity.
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
import www.yishanxiang.ui.im.MessageItem.BaseRightView;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CourseMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.im.view.MessageAdapter;
import www.yishanxiang.utils.AndroidUtilities;

public class CourseMessageRightItem extends BaseRightView {
    private TextView titleView;
    private TextView subTitle;
    private ImageView imageView;
    /**
     * Tracks which message the view currently shows, so a late Glide result for an earlier message
     * is cached without replacing this one's picture.
     */
    private BaseMessage boundMessage;

    public CourseMessageRightItem(Context context) {
        super(context);
    }

    @Override
    public View createContent() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.msg_white_right);
        root.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Hands the bubble to the inherited setOnlongListener; returning false leaves the long
        // press unconsumed.
        root.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                setOnlongListener(root);
                return false;
            }
        });
        titleView = new TextView(mContext);
        titleView.setTextSize(16);
        titleView.setSingleLine(true);
        // The space-filled hint keeps the title line wide while its text is empty.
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
        // Weight 1 on zero width gives the subtitle all the width the thumbnail leaves over.
        child.addView(subTitle, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0F));
        imageView = new ImageView(mContext);
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The same layout setData puts back for messages without an image URL; changeLayout later
        // overwrites its width, height and left margin.
        child.addView(imageView, LayoutHelper.createLinear(60, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
        return root;
    }

    /**
     * Only COURSE messages navigate: the course number goes into the bundle under courseNo, and
     * the adapter's context is cast to BaseActivity, so it must be one.
     */
    @Override
    public void onClick(MessageAdapter mAdapter, BaseMessage messageInfo) {
        super.onClick(mAdapter, messageInfo);
        CourseMessage message = null;
        if (messageInfo.getMessageType() == MessageType.COURSE) {
            message = (CourseMessage) messageInfo;
            Bundle bundle = new Bundle();
            bundle.putInt("courseNo", message.getCourseNo());
            ((BaseActivity) mAdapter.mContext).startPage(new CourseInfoActivity(), bundle);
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
            // No image URL puts the default picture and its starting layout back.
            if (TextUtils.isEmpty(message.getImgUrl())) {
                imageView.setImageResource(R.mipmap.default_pic);
                imageView.setLayoutParams(LayoutHelper.createLinear(60, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 8, 0, 0, 0));
                return;
            }
            // On a cache hit the bitmap is sized and shown straight away, with no load.
            if (BitmapCache.getInstance().get(message.getImgUrl()) != null) {
                changeLayout(BitmapCache.getInstance().get(message.getImgUrl()));
            } else {
                CourseMessage finalMessage = message;
                ApplicationLoader.glideRequestManager
                        .asBitmap()
                        .load(message.getImgUrl())
                        .placeholder(R.mipmap.default_avatar)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The bitmap is stored first, even if the view has moved on, and
                                // drawn only when boundMessage is still the same object.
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
     * Keeps the width at dp(60) and scales the height by the bitmap's height/width, capped at
     * dp(50). For example, a 600x200 bitmap gives 0.333 × dp(60), about dp(20); a square one gives
     * dp(60), cut to dp(50). Nothing changes for a null bitmap.
     */
    private void changeLayout(Bitmap bitmap) {
        if (bitmap != null) {
            // The 1.0f factor forces float division, so ratios below 1 are not truncated to 0.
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
