/*
 * Builds a mini player bar as a rounded, about 70% opaque black strip. The strip holds a close
 * button, a cover image, a title with a time and teacher line, and a play/pause toggle at the
 * right. AudioPlayerNew calls onChange and beginplay, which fill in the title, "viewTime -
 * teacherName" and the teacher image. Taps are reported two ways: OnVoiceCallBack gets a numeric
 * code with the content number, and OnSamllMediaClickListener gets open, close and stop events.
 * close, open, down and up slide the bar vertically by its own height over 300 ms. The status and
 * isAniming fields decide which of these may run.
 */
package www.yishanxiang.ui.Modules.voicemodule;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.model.Type;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.music.service.OnPlayerEventListenerNew;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Mini player bar. Its status moves between STATUS_UP (shown), STATUS_DOWN (slid off, INVISIBLE)
 * and STATUS_CLOSE (slid off, GONE). It registers with the AudioPlayerNew singleton in its
 * constructor; the screen that made it removes its play event listener in onDestroy.
 */
public class SamllMediaPlayer extends LinearLayout implements AudioPlayerNew.MusicPlayerListener,OnPlayerEventListenerNew {
    private Context activity;
    private ImageView coverIcon;
    private TextView titleView;
    private ImageView voiceStatus;
    private final TextView time;
    private final TextView name;

    private List<MusicData> audioList;
    private int index;
    private int contentNo;

    private static final int STATUS_DOWN = 1;//已下移隐藏
    private static final int STATUS_UP = 2;//正在展示
    private static final int STATUS_CLOSE = 3;//已关闭

    /**
     * The bar starts in STATUS_UP, so down() and close() work on a new bar without calling open()
     * first.
     */
    private int status = STATUS_UP;
    /**
     * Only down() and up() set this flag. close() and open() neither check nor set it, so they can
     * start while a down or up slide is still running.
     */
    private boolean isAniming = false;

    private OnSamllMediaClickListener onSamllMediaClickListener;
    private Type type = Type.NONE;
    private OnVoiceCallBack onVoiceCallBack;

    public void setOnVoiceCallBack(OnVoiceCallBack onVoiceCallBack) {
        this.onVoiceCallBack = onVoiceCallBack;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setOnSamllMediaClickListener(OnSamllMediaClickListener onSamllMediaClickListener) {
        this.onSamllMediaClickListener = onSamllMediaClickListener;
    }

    public SamllMediaPlayer(Context activity) {
        super(activity);
        this.activity = activity;
        setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout frameLayout = new FrameLayout(this.activity);
        // Radius 8 on all four corners. 0xB2000000 is ARGB, so the alpha 0xB2 (178 of 255) gives a
        // black that is about 70% opaque.
        AndroidUtilities.setCornerBackground(frameLayout, 8, 8, 8, 8, 0xB2000000);
        addView(frameLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 46));

        ImageView close = new ImageView(activity);
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is stopped only if it is running. A paused track is left as it is.
                if (AudioPlayerNew.getInstance().isPlaying()) {
                    AudioPlayerNew.getInstance().stopPlayer();
                }
                if (onVoiceCallBack != null)
                    onVoiceCallBack.onCallBack(5,AudioPlayerNew.getInstance().getMusicData().getCourseContentNo());
                if (onSamllMediaClickListener != null) {
                    onSamllMediaClickListener.onClose();
                }
            }
        });
        close.setScaleType(ImageView.ScaleType.CENTER_CROP);
        close.setImageResource(R.mipmap.samll_close);
        // Each child of the strip is placed by its left margin alone, so children do not push each
        // other. The close button covers 11 to 36, the cover covers 43 to 76, and the text starts
        // at 80.
        frameLayout.addView(close, LayoutHelper.createFrame(25, 25f, Gravity.CENTER_VERTICAL, 11f, 0f, 0f, 0f));

        coverIcon = new ImageView(activity);
        coverIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        coverIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frameLayout.addView(coverIcon, LayoutHelper.createFrame(33, 33f, Gravity.CENTER_VERTICAL, 43f, 0f, 0f, 0f));

        LinearLayout infoLayout = new LinearLayout(activity);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setGravity(Gravity.LEFT);
        frameLayout.addView(infoLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, (float) ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 80f, 0f, 0f, 0f));

        titleView = new TextView(activity);
        titleView.setTextSize(15);
        titleView.setTextColor(Color.WHITE);
        titleView.setSingleLine(true);
        InputFilter filter = new InputFilter.LengthFilter(15);
        // TextView applies the filter inside setText, so any title is cut to its first 15
        // characters before the ellipsis can take effect.
        titleView.setFilters(new InputFilter[]{filter});
        titleView.setText("");
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(AppFonts.textTypeface);
        infoLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout timeLayout = new LinearLayout(activity);
        timeLayout.setOrientation(HORIZONTAL);
        // The right margin of 45 keeps the time line clear of the toggle at the right edge.
        infoLayout.addView(timeLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 2f, 45f, 0f));

        time = new TextView(activity);
        time.setTextColor(0xffB3B3B3);
        time.setTextSize(13);
        time.setTypeface(AppFonts.textTypeface);
        time.setSingleLine(true);
        time.setText("");
        time.setEllipsize(TextUtils.TruncateAt.END);
        timeLayout.addView(time, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        name = new TextView(activity);
        name.setTextColor(0xff8D8D8D);
        name.setTextSize(13);
        name.setTypeface(AppFonts.textTypeface);
        name.setSingleLine(true);
        name.setText("");
        name.setEllipsize(TextUtils.TruncateAt.END);
        timeLayout.addView(name, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout play = new FrameLayout(this.activity);
        play.setOnClickListener(playStopClickListener);
        // A 33-square tap area is pinned to the right edge, 15 in from it. The whole area, not
        // just the icon, takes the click.
        frameLayout.addView(play, LayoutHelper.createFrame(33, 33f, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0f, 0f, 15f, 0f));

        voiceStatus = new ImageView(activity);
        // The first icon does not depend on the player state. Call setPlayerStatus to bring it in
        // line with the player.
        voiceStatus.setImageResource(R.mipmap.small_media_play);
        play.addView(voiceStatus, LayoutHelper.createFrame(33, 33, Gravity.CENTER));
        // A tap anywhere else on the bar opens the full player. The close and play children handle
        // their own clicks, so taps on them do not reach here. The type sent is the player's own
        // type, not the type field.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSamllMediaClickListener != null)
                    onSamllMediaClickListener.onOpen(AudioPlayerNew.getInstance().getType());
            }
        });

        // 设置播放事件监听
        AudioPlayerNew.getInstance().setOnMusicPlayerListener(this);
        AudioPlayerNew.getInstance().addOnPlayEventListener(this);
    }

    /**
     * onOpen fires from a tap on the bar, and onClose fires from the close button after playback
     * stops and callback 5 is sent. onStop fires only when close() finishes its slide.
     */
    public interface OnSamllMediaClickListener {
        void onOpen(Type type);
        void onPlay();
        void onStop();//close()动画结束后回调
        void onClose();//点击关闭按钮时回调
    }

    /**
     * small_media_play stands for "playing" and small_media_pause for "not playing". The toggle
     * click uses the same mapping.
     */
    public void setPlayerStatus() {
        if (AudioPlayerNew.getInstance().isPlaying())
            voiceStatus.setImageResource(R.mipmap.small_media_play);
        else
            voiceStatus.setImageResource(R.mipmap.small_media_pause);
    }

    public void anim(boolean isPlaying) {
    }
    private OnClickListener playStopClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The state is read before playPause() runs, so the icon chosen is the one for the
            // state the toggle leads to. For example, if the player is playing, the icon becomes
            // pause.
            if (AudioPlayerNew.getInstance().isPlaying())
                voiceStatus.setImageResource(R.mipmap.small_media_pause);
            else
                voiceStatus.setImageResource(R.mipmap.small_media_play);

            if (onVoiceCallBack != null){
                // The code also reflects the state before the toggle: playing gives 2 (pause) and
                // stopped gives 1 (play). This block must stay above playPause(), because
                // isPlaying() flips after that call.
                if (AudioPlayerNew.getInstance().isPlaying())
                    onVoiceCallBack.onCallBack(2,AudioPlayerNew.getInstance().getMusicData().getCourseContentNo());
                else
                    onVoiceCallBack.onCallBack(1,AudioPlayerNew.getInstance().getMusicData().getCourseContentNo());
            }
            AudioPlayerNew.getInstance().playPause();
        }
    };

    public void close() {
        // close() works only from STATUS_UP. A bar that has been slid down must be brought back
        // with up() before it can be closed.
        if (status == STATUS_UP) {
            // The slide runs from 0 to the current height. If the bar has not been laid out yet,
            // getHeight() is 0, so nothing moves but the end listener still hides the bar.
            ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", 0, this.getHeight());
            translationY.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // GONE gives up the bar's layout space, while down() uses INVISIBLE and keeps
                    // it. isShow() uses this difference to tell the two states apart.
                    setVisibility(View.GONE);
                    status = STATUS_CLOSE;
                    if (onSamllMediaClickListener != null)
                        onSamllMediaClickListener.onStop();
                }
            });
            translationY.setDuration(300);
            translationY.start();
        }
    }

    public void open() {

        // isShow() is false only when the bar is GONE, so open() runs only after close() has
        // finished.
        if (this.isShow()) return;

        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", this.getHeight(), 0);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The bar is made visible when the slide starts, so the movement from its height
                // up to 0 can be seen.
                setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                status = STATUS_UP;
            }
        });
        translationY.setDuration(300);
        translationY.start();
    }

    public boolean isShow() {
        // The test is true for both the shown state and the slid-down state. It is false only for
        // the closed state.
        return this.getVisibility() == View.VISIBLE || this.getVisibility() == View.INVISIBLE;
    }

    public void down() {
        // down() runs only from STATUS_UP and never during another down or up slide.
        if (status != STATUS_UP)
            return;
        if (isAniming || !isShow())
            return;
        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", 0, this.getHeight());
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAniming = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE keeps the bar's space in the layout, so up() can slide it back without
                // a relayout and isShow() stays true.
                setVisibility(View.INVISIBLE);
                status = STATUS_DOWN;
                isAniming = false;
            }
        });
        translationY.setDuration(300);
        translationY.start();
    }

    public void up() {
        // up() is the reverse of down() and works only from STATUS_DOWN. The isShow() check passes
        // because a slid-down bar is INVISIBLE, not GONE.
        if (status != STATUS_DOWN)
            return;
        if (isAniming || !isShow())
            return;

        ObjectAnimator translationY = ObjectAnimator.ofFloat(this, "translationY", this.getHeight(), 0);
        translationY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(View.VISIBLE);
                isAniming = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                status = STATUS_UP;
                isAniming = false;
            }
        });
        translationY.setDuration(300);
        translationY.start();
    }

    @Override
    public void onChange(MusicData musicInfo) {
        // 更新界面
        if (musicInfo == null) return;

        // The time line joins the view time and the teacher name with " - ". For example, "05:20"
        // and "T" give "05:20 - T".
        titleView.setText(musicInfo.getTitle());
        time.setText(musicInfo.getViewTime() + " - " + musicInfo.getTeacherName());
        // dontAnimate stops the loaded image from fading in, and default_pic shows until the load
        // finishes or if it fails.
        ApplicationLoader.glideRequestManager.load(musicInfo.getTeacherImg())
                .dontAnimate()
                .placeholder(R.mipmap.default_pic)
                .into(coverIcon);
    }

    @Override
    public void onPublish(int progress) {
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }

    @Override
    public void beginplay(MusicData musicInfo) {
        // 更新界面
        if (musicInfo == null) return;
        // This does the same update as onChange, so the bar shows the track when playback begins
        // as well as when the track changes.
        titleView.setText(musicInfo.getTitle());
        time.setText(musicInfo.getViewTime() + " - " + musicInfo.getTeacherName());
        ApplicationLoader.glideRequestManager.load(musicInfo.getTeacherImg())
                .dontAnimate()
                .placeholder(R.mipmap.default_pic)
                .into(coverIcon);

    }

    /**
     * The player's start and pause events do not change the bar. The icon changes only through the
     * toggle click and setPlayerStatus.
     */
    @Override
    public void onPlayerStart() {

    }

    @Override
    public void onPlayerPause() {

    }

}
