// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// "more" panel of the full-screen player with speed, share, timer and chapter choices.
package com.tencent.liteav.demo.superplayer.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;
import com.tencent.liteav.demo.superplayer.model.utils.PlayerChapterAdapter;

import java.util.ArrayList;
import java.util.List;

public class VodMoreView extends RelativeLayout {

    /** Share targets 1 to 5 (WeChat, Moments, circle, QQ, Qzone), then timer choices 6 to 11. */
    public interface shareListener {
        void share(int index);
    }

    public interface changeChapterListener {
        void changeChapter(int index);
    }

    public interface changeChapterListeners {
        void changeChapters(StudyCourseBean selectedItem);
    }

    public interface Callback {
        void onSpeedChange(float speedLevel);
    }

    private static final String[] SHARE_NAMES = {"微信", "朋友圈", "圈子", "QQ", "QQ空间"};
    private static final String[] TIMER_NAMES = {"不开启", "播完本章", "60:00", "30:00", "10:00", "5:00"};

    public RadioButton mRbSpeed50;
    public RadioButton mRbSpeed75;
    public RadioButton mRbSpeed1;
    public RadioButton mRbSpeed125;
    public RadioButton mRbSpeed15;
    public RadioButton mRbSpeed2;
    public RadioButton mRbSpeed3;

    private RadioGroup mSpeedGroup;
    private LinearLayout mSpeedLayout;
    private LinearLayout mTimerLayout;
    private TextView mTvFixedTime;
    /** The chapter pane: the module's own VodMoreChapterView, its rows PlayerChapterAdapter's. */
    private VodMoreChapterView mChapterLayout;
    private PlayerChapterAdapter mChapterAdapter;

    private final List<StudyCourseBean> mChapters = new ArrayList<>();

    private Callback mCallback;
    private shareListener mShareListener;
    private changeChapterListener mChangeChapterListener;
    private changeChapterListeners mChangeChapterListeners;

    public VodMoreView(Context context) {
        super(context);
        init(context);
    }

    public VodMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setPadding(dp(8), dp(8), dp(8), dp(8));
        return view;
    }

    private void init(Context context) {
        setBackgroundColor(0xCC000000);
        ScrollView scroll = new ScrollView(context);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dp(16), dp(16), dp(16), dp(16));
        scroll.addView(content);

        mSpeedLayout = new LinearLayout(context);
        mSpeedLayout.setOrientation(LinearLayout.VERTICAL);
        mSpeedLayout.addView(label(context, "倍速播放"));
        mSpeedGroup = new RadioGroup(context);
        mSpeedGroup.setOrientation(RadioGroup.HORIZONTAL);
        mRbSpeed50 = speedButton(context, "0.5X", 0.5f);
        mRbSpeed75 = speedButton(context, "0.75X", 0.75f);
        mRbSpeed1 = speedButton(context, "1.0X", 1.0f);
        mRbSpeed125 = speedButton(context, "1.25X", 1.25f);
        mRbSpeed15 = speedButton(context, "1.5X", 1.5f);
        mRbSpeed2 = speedButton(context, "2.0X", 2.0f);
        mRbSpeed3 = speedButton(context, "3.0X", 3.0f);
        mRbSpeed1.setChecked(true);
        mSpeedLayout.addView(mSpeedGroup);
        content.addView(mSpeedLayout);

        content.addView(label(context, "分享"));
        LinearLayout shareRow = new LinearLayout(context);
        shareRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < SHARE_NAMES.length; i++) {
            shareRow.addView(choice(context, SHARE_NAMES[i], i + 1));
        }
        content.addView(shareRow);

        mTimerLayout = new LinearLayout(context);
        mTimerLayout.setOrientation(LinearLayout.VERTICAL);
        mTvFixedTime = label(context, "定时关闭");
        mTimerLayout.addView(mTvFixedTime);
        LinearLayout timerRow = new LinearLayout(context);
        timerRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < TIMER_NAMES.length; i++) {
            timerRow.addView(choice(context, TIMER_NAMES[i], SHARE_NAMES.length + 1 + i));
        }
        mTimerLayout.addView(timerRow);
        content.addView(mTimerLayout);

        mChapterLayout = new VodMoreChapterView(context);
        mChapterAdapter = new PlayerChapterAdapter(context, R.layout.superplayer_item_chapter, mChapters);
        mChapterAdapter.setOnRecyclerViewItemClickListener(index -> {
            if (mChangeChapterListener != null) {
                mChangeChapterListener.changeChapter(index);
            }
            if (mChangeChapterListeners != null) {
                mChangeChapterListeners.changeChapters(mChapters.get(index));
            }
        });
        RecyclerView chapterList = mChapterLayout.findViewById(R.id.superplayer_rv_chapter);
        chapterList.setLayoutManager(new LinearLayoutManager(context));
        chapterList.setAdapter(mChapterAdapter);
        mChapterLayout.setVisibility(GONE);
        content.addView(mChapterLayout);
    }

    private RadioButton speedButton(Context context, String text, final float speed) {
        RadioButton button = new RadioButton(context);
        button.setId(View.generateViewId());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked && mCallback != null) {
                mCallback.onSpeedChange(speed);
            }
        });
        mSpeedGroup.addView(button);
        return button;
    }

    private TextView choice(Context context, String text, final int index) {
        TextView view = label(context, text);
        view.setOnClickListener(v -> {
            if (mShareListener != null) {
                mShareListener.share(index);
            }
        });
        return view;
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setShareListener(shareListener listener) {
        mShareListener = listener;
    }

    public void setChangeChapterListener(changeChapterListener listener) {
        mChangeChapterListener = listener;
    }

    public void setChangeChapterListeners(changeChapterListeners listener) {
        mChangeChapterListeners = listener;
    }

    /** Shows the chosen timer; a positive time left is added as minutes and seconds. */
    public void setFixedTimeName(String name, long timeLeftMillis) {
        String text = "定时关闭：" + (name == null ? "" : name);
        if (timeLeftMillis > 0) {
            text += " (" + TimeCoverUtils.formattedTime(timeLeftMillis / 1000) + ")";
        }
        mTvFixedTime.setText(text);
    }

    public void setSpeedVisible(boolean visible) {
        mSpeedLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setFixedTimeVisible(boolean visible) {
        mTimerLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /** Fills the chapter list; a null or empty list hides it. */
    public void setChapters(List<StudyCourseBean> chapters) {
        mChapters.clear();
        if (chapters != null) {
            mChapters.addAll(chapters);
        }
        mChapterLayout.setVisibility(mChapters.isEmpty() ? GONE : VISIBLE);
        mChapterAdapter.notifyDataSetChanged();
    }

    /** Marks the chapter at index as the one playing, without calling the listeners. */
    public void selectChapter(int index) {
        if (index < 0 || index >= mChapters.size()) {
            return;
        }
        for (int i = 0; i < mChapters.size(); i++) {
            if (mChapters.get(i) != null) {
                mChapters.get(i).setSelect(i == index);
            }
        }
        mChapterAdapter.setPlaying(index);
        mChapterAdapter.notifyDataSetChanged();
    }
}
