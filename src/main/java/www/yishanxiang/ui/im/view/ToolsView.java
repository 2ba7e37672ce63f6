/*
 * Builds a horizontal strip of chat tools (album, video, file, course, live and human customer
 * service), each an icon above a label. Every item's click reports its ToolType to the single
 * OnToolsClickListener, and clicks are ignored while none is set. The album item is always shown.
 * The other five read their visibility from ChatConfigManager's config once, in the constructor,
 * so a later config change only takes effect in a new ToolsView.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.utils.AndroidUtilities;

public class ToolsView extends LinearLayout {

    /**
     * Read at click time, so it can be set after construction and replaced later.
     */
    private OnToolsClickListener onToolsClickListener;

    public void setOnToolsClickListener(OnToolsClickListener onToolsClickListener) {
        this.onToolsClickListener = onToolsClickListener;
    }

    public ToolsView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xffededed);
        // Adds 20 dp of padding above and below, converted through AndroidUtilities.dp, and none
        // at the sides.
        setPadding(0, AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20));
        // Full width, with a height that wraps the tallest item.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ToolItemView toolItemViewPicture = new ToolItemView(context, "相册", R.mipmap.chat_tool_picture);
        toolItemViewPicture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.PHOTO);
                }
            }
        });
        addView(toolItemViewPicture, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30.0f, 0.0f, 0.0f, 0.0f));

        ToolItemView toolItemViewVideo = new ToolItemView(context, "视频", R.mipmap.chat_tool_video);
        // Hidden items use GONE, so they take no space in the row.
        toolItemViewVideo.setVisibility(ChatConfigManager.getConfig().isCanSendVideo() ? VISIBLE : GONE);
        toolItemViewVideo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.VIDEO);
                }
            }
        });
        // The video and file items use the createLinear form with width 0 and 1.0f. The other four
        // items share the form with 30, 0, 0, 0.
        addView(toolItemViewVideo, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        ToolItemView toolItemViewFile = new ToolItemView(context, "文件", R.mipmap.chat_tool_file);
        toolItemViewFile.setVisibility(ChatConfigManager.getConfig().isCanSendFile() ? VISIBLE : GONE);
        toolItemViewFile.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.FILE);
                }
            }
        });
        addView(toolItemViewFile, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1.0f));

        // The order of the addView calls sets the on-screen order, so moving one of these blocks
        // moves its item.
        ToolItemView toolItemViewCourse = new ToolItemView(context, "课程", R.mipmap.chat_tool_course);
        toolItemViewCourse.setVisibility(ChatConfigManager.getConfig().isShowCourse() ? VISIBLE : GONE);
        toolItemViewCourse.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.COURSE);
                }
            }
        });
        addView(toolItemViewCourse, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30.0f, 0.0f, 0.0f, 0.0f));

        ToolItemView toolItemViewLive = new ToolItemView(context, "直播", R.mipmap.chat_tool_live);
        toolItemViewLive.setVisibility(ChatConfigManager.getConfig().isShowLive() ? VISIBLE : GONE);
        toolItemViewLive.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.LIVE);
                }
            }
        });
        addView(toolItemViewLive, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30.0f, 0.0f, 0.0f, 0.0f));

        ToolItemView toolItemViewCustomer = new ToolItemView(context, "人工客服", R.mipmap.chat_tool_customer);
        toolItemViewCustomer.setVisibility(ChatConfigManager.getConfig().isShowCustomer() ? VISIBLE : GONE);
        toolItemViewCustomer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolsClickListener != null) {
                    onToolsClickListener.onToolClick(ToolType.CUSTOMER);
                }
            }
        });
        addView(toolItemViewCustomer, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30.0f, 0.0f, 0.0f, 0.0f));
    }

    /**
     * One tool button: an icon on a white background with 3 dp rounded corners and 15 dp padding,
     * centred above a grey single-line label in 12 sp.
     */
    private class ToolItemView extends LinearLayout {

        public ToolItemView(Context context, String name, int pictureId) {
            super(context);
            setOrientation(VERTICAL);
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(pictureId);
            imageView.setScaleType(ImageView.ScaleType.CENTER);
            imageView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(Color.WHITE);
            drawable.setCornerRadius(AndroidUtilities.dp(3));
            imageView.setBackground(drawable);
            addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            TextView textView = new TextView(context);
            textView.setTextSize(12);
            textView.setSingleLine(true);
            textView.setTextColor(0xff4e4e4e);
            textView.setText(name);
            addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
        }
    }

    /**
     * The values a click can report. COURSE and LIVE come from the course and live items added
     * above.
     */
    public enum ToolType {
        /**
         * 相册
         */
        PHOTO,
        /**
         * 视频
         */
        VIDEO,
        /**
         * 文件
         */
        FILE,
        /**
         * 客服
         */
        CUSTOMER,
        /**
         * 语音对讲
         */
        VOICE,
        COURSE,
        LIVE
    }

    public interface OnToolsClickListener {
        /**
         * Called from the item's click handler on the main thread, with the value for the item
         * that was tapped.
         */
        void onToolClick(ToolType ToolType);
    }
}
