/*
 * Translucent overlay shown when no cast device is found. It has a back button, a hint text and,
 * at the bottom centre, either a searching indicator or a retry button. The caller switches
 * between those two with visibleSearch and visibleReTrySearch, and receives back and retry taps
 * through Cast2TvNoDeviceListener. The overlay consumes every touch so views beneath it do not
 * react while it is shown.
 */
package www.yishanxiang.ui.cell.cast2tv;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class Cast2TvNoDevices extends FrameLayout {
    private TextView retrySearch;
    private LinearLayout searchDeviceLl;

    public void setNoDeviceListener(Cast2TvNoDeviceListener noDeviceListener) {
        this.noDeviceListener = noDeviceListener;
    }

    private Cast2TvNoDeviceListener noDeviceListener;

    public Cast2TvNoDevices(Context context) {
        this(context, null);
    }

    public Cast2TvNoDevices(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Cast2TvNoDevices(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout(context);
    }

    private void initLayout(Context context) {
        setBackgroundColor(0x99000000);

        ImageView backImg = new ImageView(context);
        backImg.setImageResource(R.mipmap.play_back);
        FrameLayout.LayoutParams layoutParams = LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT);
        layoutParams.leftMargin = AndroidUtilities.dp(10);
        layoutParams.topMargin = AndroidUtilities.dp(10);
        addView(backImg, layoutParams);
        backImg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides itself before notifying, so the overlay closes even when no listener is
                // set.
                setVisibility(GONE);
                if (noDeviceListener != null)
                    noDeviceListener.back();
            }
        });

        TextView descView = new TextView(context);
        descView.setText("暂无可投屏设备，请确认您的电视和移动设备链接到同一WIFI下");
        descView.setTextSize(14);
        descView.setTextColor(Color.WHITE);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(descView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER, 35, 0, 35, 0));

        // Starts hidden and shares the bottom-centre spot (30dp margin) with retrySearch, so the
        // two overlap if both are made visible.
        searchDeviceLl = new LinearLayout(context);
        searchDeviceLl.setVisibility(GONE);
        searchDeviceLl.setOrientation(LinearLayout.HORIZONTAL);
        addView(searchDeviceLl, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0, 0, 30));

        ImageView searchImg = new ImageView(context);
        // The drawable has to be an AnimationDrawable for the cast below. Its animation is started
        // once here; visibleSearch only toggles the row and never restarts it.
        searchImg.setImageResource(R.drawable.loading_ios_anim);
        searchDeviceLl.addView(searchImg, LayoutHelper.createLinear(20, 20,Gravity.CENTER_VERTICAL));
        ((AnimationDrawable) searchImg.getDrawable()).start();

        TextView searchText = new TextView(context);
        searchText.setTextSize(14);
        searchText.setTextColor(Color.WHITE);
        searchText.setText("正在搜索设备...");
        searchDeviceLl.addView(searchText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,10,0,0,0));

        retrySearch = new TextView(context);
        retrySearch.setTextSize(14);
        retrySearch.setTextColor(Color.WHITE);
        retrySearch.setText("点击重试");
        retrySearch.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(4), AndroidUtilities.dp(10), AndroidUtilities.dp(4));
        AndroidUtilities.setCornerBackground(retrySearch,15, 15, 15, 15, 0x4c000000);
        retrySearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only notifies. Starting a new search and toggling the search row and retry
                // button are left to the listener.
                if (noDeviceListener != null)
                    noDeviceListener.reTry();
            }
        });
        // Visible by default, so the retry button is what shows at the bottom until the caller
        // changes it.
        addView(retrySearch, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0, 0, 30));
    }

    public void visibleSearch(boolean visible) {
        if (visible) {
            searchDeviceLl.setVisibility(VISIBLE);
        } else
            searchDeviceLl.setVisibility(GONE);
    }

    public void visibleReTrySearch(boolean visible) {
        if (visible) {
            retrySearch.setVisibility(VISIBLE);
        } else
            retrySearch.setVisibility(GONE);
    }

    /**
     * Returning true consumes every touch that reaches this view, including taps on empty
     * background, so views underneath never get them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * Implemented by the caller. back is called after the overlay has already hidden itself.
     */
    public interface Cast2TvNoDeviceListener {
        public void reTry();

        public void back();
    }
}
