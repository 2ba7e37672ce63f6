/*
 * Builds the received-side chat bubble for a like message: a text panel with the message body, and
 * a column of two round buttons beside it. The base class calls createContent to build the views
 * and setData to fill the text. setData writes into the textView field that createContent assigns,
 * so createContent must run first. The two buttons act as a radio choice: tapping either one shows
 * its selected icon and resets the other to its normal icon. The choice lives only in each
 * button's liked flag and icon.
 */
package www.yishanxiang.ui.im.MessageItem.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.MessageItem.BaseLeftView;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CustomerLikeMessage;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * 自定义视图中的点赞
 */
public class CustomerLikeLeftView extends BaseLeftView {

    private boolean isLike;
    private TextView textView;
    private LikeButton2 nofunctionView;

    public CustomerLikeLeftView(Context context) {
        super(context);
    }


    @Override
    public View createContent() {
        // Used only to cap the text width at half the reported screen width; for example, a width
        // of 1080 gives a maximum of 540.
        Point point = AndroidUtilities.getRealScreenSize();

        LinearLayout contentView = new LinearLayout(mContext);
        contentView.setPadding(AndroidUtilities.dp(5), 0, 0, 0);
        contentView.setOrientation(LinearLayout.HORIZONTAL);
        textView = new TextView(mContext);
        textView.setTextSize(15);
        textView.setTextColor(0xff4E4E4E);
        textView.setLineSpacing(0f, 1.2f);
        textView.setGravity(Gravity.LEFT);
        textView.setMaxWidth(point.x / 2);
        AndroidUtilities.setCornerBackground(textView, 7, 7, 7, 7, 0xffffffff);
        // The 90 dp minimum height equals the two 40 dp buttons plus the 10 dp gap between them
        // (40 + 10 + 40), so the button column fits beside the panel.
        textView.setMinHeight(AndroidUtilities.dp(90));
        textView.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        contentView.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout likeLayout = new LinearLayout(mContext);
        likeLayout.setOrientation(LinearLayout.VERTICAL);
        // Bottom gravity and a 10 dp left margin pin the button column to the lower edge, next to
        // the text panel.
        contentView.addView(likeLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM, 10, 0, 0, 0));

        LikeButton2 likeView = new LikeButton2(mContext, R.mipmap.dislike, R.mipmap.like);
        AndroidUtilities.setCornerBackground(likeView, 20, 20, 20, 20, Color.WHITE);
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // nofunctionView is read when the click happens, after createContent has assigned
                // it, so this listener can refer to the field even though the field is set further
                // down.
                likeView.setLikeStyle(true);
                nofunctionView.setLikeStyle(false);
            }
        });
        likeLayout.addView(likeView, LayoutHelper.createLinear(40, 40));

        nofunctionView = new LikeButton2(mContext, R.mipmap.no_function, R.mipmap.no_function_select);
        nofunctionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                likeView.setLikeStyle(false);
                nofunctionView.setLikeStyle(true);
            }
        });
        AndroidUtilities.setCornerBackground(nofunctionView, 20, 20, 20, 20, Color.WHITE);
        likeLayout.addView(nofunctionView, LayoutHelper.createLinear(40, 40, 0f, 10f, 0f, 0f));

        return contentView;
    }

    @Override
    public void setData(BaseMessage message) {
        super.setData(message);

        if (message instanceof CustomerLikeMessage) {
            textView.setText(((CustomerLikeMessage) message).getMessageBody());
        }

    }

    /**
     * A square button with a centred 20 dp icon that swaps between a normal and a selected
     * resource; it starts with the normal icon and liked false.
     */
    private class LikeButton2 extends FrameLayout {

        private final ImageView imageView;
        public boolean liked;
        private int selectedResId;
        private int normalResId;

        public LikeButton2(Context context, int normal, int resId) {
            super(context);
            this.normalResId = normal;
            this.selectedResId = resId;

            imageView = new ImageView(context);
            imageView.setImageResource(normal);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            addView(imageView, LayoutHelper.createFrame(20, 20, Gravity.CENTER));
        }

        public void setLikeStyle(boolean like) {
            // liked only records the state; the user sees the change through the icon swap on the
            // next line.
            this.liked = like;
            imageView.setImageResource(like ? selectedResId : normalResId);
        }
    }
}
