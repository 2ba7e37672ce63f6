/*
 * A full-screen audio player panel for a course's lesson list, built in code as two views stacked
 * in a frame: a top area with the course title, teacher photo and lesson name, and a bottom area
 * with previous/play/next buttons and a row of actions. A seek bar and time labels are overlaid
 * where the two areas meet. The panel reads its data from the AudioPlayerNew and QuitTimerNew
 * singletons and registers itself with both in the constructor. Track changes, progress ticks and
 * timer ticks come back through the listener callbacks and update the views. The action row opens
 * a chapter list, a sleep timer, an exercise screen and a share sheet.
 */
package www.yishanxiang.ui.Modules.voicemodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.tencent.tauth.Tencent;

import java.lang.reflect.Field;
import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.music.TimeFormatUtils;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.music.service.OnPlayerEventListenerNew;
import www.yishanxiang.music.service.QuitTimerNew;
import www.yishanxiang.ui.Modules.BaseModule;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.homework.CommitHomeWorkActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.ChapterListDialog;
import www.yishanxiang.ui.component.BottomDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Implements the seek bar, music player, player event and quit timer listener interfaces so that
 * one object receives every callback that drives its own views.
 */
public class VoiceModule extends BaseModule implements SeekBar.OnSeekBarChangeListener, AudioPlayerNew.MusicPlayerListener, OnPlayerEventListenerNew, QuitTimerNew.OnTimerListener {

    private static final String TAG = "www.yishanxiang.ui.Modules.voicemodule.VoiceModule";
    private LinearLayout framebottom;
    private LinearLayout top;
    private Activity activity;
    private SeekBar sbProgress;
    /**
     * Height of framebottom, captured once after the first layout pass; it stays 0 until then.
     */
    private int topheight;
    private BottomDialog bDialog;
    /**
     * Action-row item whose label shows either the default timer text or the remaining time
     * written by onTimer.
     */
    private TimeItem timing;
    /**
     * Set when the user picks the first entry of the timer dialog; the next onChange consumes it
     * once and clears it.
     */
    private boolean isPlaySuccessCurrentAudio;
    private ImageView previous;
    private ImageView start;

    private ImageView next;

    /**
     * Screen width in density-independent units (pixels divided by density), used to size the top
     * area and to place the seek bar overlay.
     */
    private int screenWidth;

    private ShareShowMoreDialog shareDialog;
    private  MyItem all;
    private  MyItem exercise;
    private  MyItem share;
    private TextView tvpart;

    private ChapterListDialog numDialog;


    private RoundedImageView teacherImg;
    private TextView teacherName;
    private TextView title;
    private TextView current;
    private TextView allTime;

    /**
     * Progress value at which the current-time label was last rewritten, so that the label only
     * changes once the thumb has moved at least a second.
     */
    private int mLastProgress;
    /**
     * True between the start and end of a user drag; onPublish checks it so player ticks do not
     * move the thumb out from under the finger.
     */
    private boolean isDraggingProgress;

    private OnVoiceCallBack onVoiceCallBack;

    /**
     * Title of the current lesson as last set by onChangeImpl; it stays empty until the first
     * track change and is used to build the exercise subtitle.
     */
    private String itemClassTitlt = "";

    /**
     * Builds the whole view tree and then subscribes to the player and timer singletons, so
     * construction must happen before any playback event is expected to reach this panel.
     */
    public VoiceModule(final Activity parent) {
        super(parent);
        activity = parent;
        FrameLayout frameLayout = new FrameLayout(parent);
        frameLayout.setBackgroundColor(Color.WHITE);
        addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        LinearLayout layout=new LinearLayout(parent);
        layout.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(layout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        WindowManager wm = (WindowManager) parent.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: a 1080 px wide screen at density 3 gives 360; the top area is then (int)(360 *
        // 1.19) = 428 units tall.
        screenWidth = (int) (metrics.widthPixels / metrics.density);

        FrameLayout frameLayouttop=new FrameLayout(activity);
        // The top area's height is a fixed ratio of the screen width, so it keeps the same
        // proportions on every screen; the bottom area takes the remaining height.
        layout.addView(frameLayouttop,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,(int)(screenWidth*1.19f)));

        ImageView imageView=new ImageView(activity);
        imageView.setImageResource(R.mipmap.voice_module_back);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        frameLayouttop.addView(imageView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        top = new LinearLayout(activity);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setBackgroundColor(0xffff1493);
        top.setBackgroundResource(R.mipmap.voice_module_back);
        frameLayouttop.addView(top, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        FrameLayout titelfrmae = new FrameLayout(activity);
        // Title bar row, 55 units high with a 20-unit top margin, holding the minimize button, the
        // centred title and a right-aligned label.
        top.addView(titelfrmae, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 55, 0f, 20f, 0f, 0f));

            ImageView minimize=new ImageView(activity);
            minimize.setImageResource(R.mipmap.minimize);
            titelfrmae.addView(minimize, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,15, 0, 0, 0));

            // Minimizing hides the slide-up container and posts a global notification, so other
            // screens can react without a direct reference to this panel.
            minimize.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    slideUp.hide();
                    NotificationController.getInstance().postNotification(NotificationController.MINIMIZE_NOTIFICATION);
                }
            });

        title = new TextView(activity);
        title.setTypeface(AppFonts.typeface);
        // The length filter cuts any title to 15 characters when it is set, and the ellipsize and
        // max-ems settings then shorten it further on screen if it still does not fit.
        title.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        title.setEllipsize(TextUtils.TruncateAt.END);//超出部分显示...
        title.setMaxEms(12);
        title.setTextColor(Color.WHITE);
        title.setTextSize(17);

        titelfrmae.addView(title, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        TextView clas = new TextView(activity);
        clas.setTextSize(14);
        clas.setVisibility(View.VISIBLE);
        clas.setText("");
        clas.setTextColor(Color.WHITE);
        clas.setTypeface(AppFonts.typeface);
        titelfrmae.addView(clas, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT, 0, 0, 15, 0));
        // Opens course details for whatever course the player currently holds, reading the course
        // number at click time; any exception while building or starting the intent is caught and
        // printed so the tap cannot crash the panel.
        clas.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent1 = new Intent(activity, CourseInfoActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("courseNo", AudioPlayerNew.getInstance().getCourseNo());
                    intent1.putExtra("bundle", b);
                    activity.startActivity(intent1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        LinearLayout teacherlayout=new LinearLayout(activity);
        teacherlayout.setOrientation(LinearLayout.VERTICAL);
        top.addView(teacherlayout,LayoutHelper.createLinear(190,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,30,0,0));

        ImageView teacherimgfrmae=new ImageView(activity);
        teacherimgfrmae.setImageResource(R.mipmap.voice_module_teacher_top);
        teacherlayout.addView(teacherimgfrmae,LayoutHelper.createLinear(160,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        teacherImg= new RoundedImageView(activity);
        teacherImg.setCornerRadiiDP(2,2,2,2);
        teacherImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // The negative top margin pulls the teacher photo up by 2 units so that it overlaps the
        // decorative frame image above it.
        teacherlayout.addView(teacherImg,LayoutHelper.createLinear(170,170,Gravity.CENTER_HORIZONTAL,0,-2,0,0));


        tvpart=new TextView(activity);
        tvpart.setTypeface(AppFonts.typeface);
        tvpart.setTextColor(Color.WHITE);
        tvpart.setTextSize(15);
        top.addView(tvpart,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,15,0,0));

        teacherName=new TextView(activity);
        teacherName.setTypeface(AppFonts.typeface);
        teacherName.setTextColor(0xfffcdd9f);
        teacherName.setTextSize(15);
        top.addView(teacherName,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,15,0,0));


        framebottom = new LinearLayout(activity);
        framebottom.setOrientation(LinearLayout.VERTICAL);
        layout.addView(framebottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        LinearLayout linearLayout3=new LinearLayout(parent);
        linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
        // Weight 1 with zero height lets the transport row fill whatever height the action row
        // below leaves free.
        framebottom.addView(linearLayout3,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,0,1f));

        previous=new ImageView(parent);
        previous.setImageResource(R.mipmap.voice_previous);
        linearLayout3.addView(previous,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER));

        previous.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                prev();
            }
        });

        start=new ImageView(parent);
        start.setImageResource(R.mipmap.voice_play);
        linearLayout3.addView(start,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER));

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                play();
            }
        });

        next=new ImageView(parent);
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                nextSong();
            }
        });

        next.setImageResource(R.mipmap.voice_next_song);
        linearLayout3.addView(next,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER));


        LinearLayout linearLayout2=new LinearLayout(activity);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.setPadding(0, AndroidUtilities.dp(8), 0, 0);
        linearLayout2.setBackgroundColor(0xfff0f0f0);
        framebottom.addView(linearLayout2,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        all=new MyItem(activity,"1/200", R.mipmap.voice_all);
        linearLayout2.addView(all,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER_VERTICAL ));

        // The chapter dialog is created on first use and then reused; setdata and setTitle run
        // before each show so the list reflects the player's current music list.
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (numDialog==null) {
                    numDialog = new ChapterListDialog(parent);
                }
                numDialog.setdata();
                numDialog.setTitle(AudioPlayerNew.getInstance().getMusicList().getTitle());
                numDialog.show();
            }
        });

        // Starts with the default timer label; onTimer replaces it with the countdown and restores
        // it at the end.
        timing = new TimeItem(activity, R.mipmap.voice_timing);
        timing.setTimes("定时");
        linearLayout2.addView(timing,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER_VERTICAL));

        timing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBootomDialog();
            }
        });

        exercise = new MyItem(activity, "练习", R.mipmap.voice_exercise);
        linearLayout2.addView(exercise,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER_VERTICAL));

        // Launches the exercise submission screen for the lesson at the current play position,
        // copying the course title, teacher and image from the player's music list into a fresh
        // Course.
        exercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(activity, CommitHomeWorkActivity.class);
                Bundle bundle = new Bundle();

                Course cse=new Course();
                cse.setTeacherImg(AudioPlayerNew.getInstance().getMusicList().getTeacherImg());
                cse.setTitle(AudioPlayerNew.getInstance().getMusicList().getTitle());
                cse.setSubTitle(AudioPlayerNew.getInstance().getMusicList().getTitle());
                cse.setTeacherName(AudioPlayerNew.getInstance().getMusicList().getTeacherName());

                bundle.putSerializable("pagerType", 100);
                bundle.putSerializable("course",cse);

                // The content number comes from the audio item at the current play position, so
                // the position must be a valid index into the audio list when this is tapped.
                bundle.putInt("courseContentNo",AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getCourseContentNo());
                Log.e("voiceModule",AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getCourseContentNo()+"---");

                CataloguesCourse cataloguesCourse=new CataloguesCourse();
                // Subtitle is the one-based lesson number plus the stored lesson title; for
                // example position 0 and title "Intro" give "1.Intro".
                cataloguesCourse.setSubTitle((AudioPlayerNew.getInstance().getPlayPosition()+1)+"."+itemClassTitlt);
                bundle.putSerializable("courseInfo",cataloguesCourse);
                intent.putExtra("bundle", bundle);

                activity.startActivity(intent);
            }
        });



        share = new MyItem(activity, "分享", R.mipmap.voice_share);
        linearLayout2.addView(share,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f,Gravity.CENTER_VERTICAL));

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMore();
            }
        });



        // Runs once after the first layout: the listener removes itself before reading the height,
        // so later layout passes do not overwrite topheight.
        framebottom.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                framebottom.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                topheight = framebottom.getHeight();
                framebottom.getWidth();
            }
        });

        LinearLayout linearLayout1=new LinearLayout(parent);
        linearLayout1.setOrientation(LinearLayout.VERTICAL);
        // Top margin uses the same 1.19 ratio as the top area minus 6 units, which puts the seek
        // bar across the boundary between the two areas.
        frameLayout.addView(linearLayout1, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0, screenWidth*1.19f-6, 0, 0));
        sbProgress = new SeekBar(parent);
        sbProgress.setProgressDrawable(ContextCompat.getDrawable(parent, R.drawable.po_seekbar));
        sbProgress.setThumb(ContextCompat.getDrawable(parent, R.drawable.seekbar_thumb));
        sbProgress.setPadding(0,0,0,0);
        // This 100 is only a starting range; onChangeImpl replaces the maximum with the track
        // length in milliseconds once a track is known.
        sbProgress.setMax(100);
        sbProgress.setThumbOffset(0);
        // The panel is its own seek bar listener, which is why the seek callbacks below compare
        // the incoming bar with sbProgress.
        sbProgress.setOnSeekBarChangeListener(this);

        // Thin progress track: ProgressBar has no public setter for mMaxHeight
        try {
            Field field = sbProgress.getClass().getSuperclass().getSuperclass().getDeclaredField("mMaxHeight");
            field.setAccessible(true);
            field.set(sbProgress, AndroidUtilities.dp(2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        linearLayout1.addView(sbProgress, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RelativeLayout frameLayout01 = new RelativeLayout(parent);
        linearLayout1.addView(frameLayout01, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        current = new TextView(parent);
        frameLayout01.addView(current, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,10, 8, 0, 0));
        current.setTypeface(AppFonts.typeface);
        current.setTextColor(0xffb9b9b9);
        current.setTextSize(12);
        current.setText("0:00");

        allTime = new TextView(parent);
        RelativeLayout.LayoutParams layoutParams=LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,0, 8, 10, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        frameLayout01.addView(allTime, layoutParams);
        allTime.setTypeface(AppFonts.typeface);
        allTime.setTextColor(0xffb9b9b9);
        allTime.setTextSize(12);
        allTime.setGravity(Gravity.RIGHT);

        // The play event and timer listeners added here are removed in onDestroy; the music player
        // listener is set rather than added.
        AudioPlayerNew.getInstance().addOnPlayEventListener(this);
        QuitTimerNew.getInstance().addOnTimerListener(this);
        AudioPlayerNew.getInstance().setOnMusicPlayerListener(this);

    }


    public void setOnVoiceCallBack(OnVoiceCallBack onVoiceCallBack) {
        this.onVoiceCallBack = onVoiceCallBack;
    }

    /**
     * Refreshes every track-dependent view from the player singleton; a null track leaves the
     * views unchanged.
     */
    private void onChangeImpl(MusicData music) {
        if (music == null)
            return;

        // Counter is the one-based position over the list size; for example index 2 in a list of
        // 10 shows "3/10".
        all.setAll((AudioPlayerNew.getInstance().getPlayPosition() + 1) + "/" +AudioPlayerNew.getInstance().getMusicList().getAudioList().size());
        title.setText(AudioPlayerNew.getInstance().getMusicList().getTitle());

        ApplicationLoader.glideRequestManager.load(AudioPlayerNew.getInstance().getMusicList().getTeacherImg()).dontAnimate().into(teacherImg);

        // Stores the lesson title so the exercise button can reuse it later without going back to
        // the player.
        itemClassTitlt=music.getTitle();
        tvpart.setText("第" + (AudioPlayerNew.getInstance().getPlayPosition() + 1) + "节 " + music.getTitle());
        teacherName.setText(AudioPlayerNew.getInstance().getMusicList().getTeacherName());
        // The progress is set before the new maximum, while the bar still has the range of the
        // previous track.
        sbProgress.setProgress((int) AudioPlayerNew.getInstance().getAudioPosition());
        sbProgress.setSecondaryProgress(0);
        // The cast binds to getTimeLength before multiplying, so a length of 245 becomes a maximum
        // of 245000, matching the millisecond progress values from the player.
        sbProgress.setMax((int) music.getTimeLength() * 1000);
        // Resetting to 0 makes the one-second threshold in onProgressChanged measure from the
        // start of the new track.
        mLastProgress=0;
        current.setText("00:00");
        allTime.setText(music.getViewTime());

        // Playing and preparing show the voice_play image, pausing shows voice_pause, and any
        // other state leaves the button image unchanged.
        if (AudioPlayerNew.getInstance().isPlaying() || AudioPlayerNew.getInstance().isPreparing()) {
            start.setImageResource(R.mipmap.voice_play);
        }else if (AudioPlayerNew.getInstance().isPausing()){
            start.setImageResource(R.mipmap.voice_pause);
        }
    }

    /**
     * Sharing requires a logged-in account; otherwise the login flow is started instead and no
     * share dialog appears.
     */
    public void showMore() {
        if (AccountController.getInstance().isLogin() ){
            if (shareDialog==null){
                shareDialog= new ShareShowMoreDialog(activity);
            }
            // The dialog instance is reused but its listener is set again on each call; each of
            // its four choices routes to one of the share methods below.
            shareDialog
                    .setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                        @Override
                        public void onFriend() {
                            onShareFriend();
                        }

                        @Override
                        public void onCircleFriend() {
                            onShareCircle();
                        }

                        @Override
                        public void onQQ() {
                            onShareQQ();
                        }

                        @Override
                        public void onQzone() {
                            onShareQzone();
                        }
                    });
            shareDialog.show();
        }else {
            new OneKeyLogin();
            OneKeyLogin.initLogin(activity,false);
        }

    }

    /**
     * Each share method returns at once if there is no music list or it has no audio items, so the
     * later index lookups by play position are not reached on an empty list.
     */
    public void onShareCircle() {
        if (AudioPlayerNew.getInstance().getMusicList() == null
                || AudioPlayerNew.getInstance().getMusicList().getAudioList().size() == 0)
            return;



        // The share link is fetched asynchronously; the post-share work runs in the callback with
        // the path it delivers.
        WXShareController.getInstance().getShareUrl(
                WXShareController.PageType.ONLINECOURSE,
                AudioPlayerNew.getInstance().getCourseNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String path) {

                        // Records the share on the server and, if the response is OK and carries a
                        // tip message, shows the reward type and amount from it.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(AudioPlayerNew.getInstance().getCourseNo()), WXShareController.PageType.ONLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()){
                                    MainTipMessage mainTipMessage=(MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage!=null) {
                                        MainMessageTip.getInstance(activity).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                        // Title comes from the list's share tag and description and image from the
                        // audio at the play position read when the link arrives, not when the user
                        // tapped.
                        WXShareController.getInstance()
                                .shareWebUrl(
                                        activity,
                                        AudioPlayerNew.getInstance().getMusicList().getShareTag(),
                                        AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getTitle(),
                                        path,
                                        AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl(),
                                        false);
                    }
                });
    }

    /**
     * Same flow as onShareCircle except that it passes true as the final flag and records the
     * share after starting it rather than before.
     */
    public void onShareFriend() {
        if (AudioPlayerNew.getInstance().getMusicList() == null
                || AudioPlayerNew.getInstance().getMusicList().getAudioList().size() == 0)
            return;

        WXShareController.getInstance().getShareUrl(
                WXShareController.PageType.ONLINECOURSE,
                AudioPlayerNew.getInstance().getCourseNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String path) {
                        WXShareController.getInstance()
                                .shareWebUrl(
                                        activity,
                                        AudioPlayerNew.getInstance().getMusicList().getShareTag(),
                                        AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getTitle(),
                                        path,
                                        AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl(),
                                        true);
                        // The server-side share record and reward tip are handled the same way as
                        // in the other share paths.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(AudioPlayerNew.getInstance().getCourseNo()), WXShareController.PageType.ONLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()){
                                    MainTipMessage mainTipMessage=(MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage!=null) {
                                        MainMessageTip.getInstance(activity).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Shares the current lesson through the Tencent SDK once the link arrives, after recording the
     * share on the server as the other paths do.
     */
    private void onShareQQ() {
        if (AudioPlayerNew.getInstance().getMusicList() == null
                || AudioPlayerNew.getInstance().getMusicList().getAudioList().size() == 0)
            return;


        WXShareController.getInstance().getShareUrl(
                WXShareController.PageType.ONLINECOURSE,
                AudioPlayerNew.getInstance().getCourseNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String path) {

                        ApplicationLoader.apiClient.saveShare(String.valueOf(AudioPlayerNew.getInstance().getCourseNo()), WXShareController.PageType.ONLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()){
                                    MainTipMessage mainTipMessage=(MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage!=null) {
                                        MainMessageTip.getInstance(activity).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                        // A new SDK instance is created on every share, using the application
                        // context and the file provider authority.
                        Tencent mTencent;
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                activity.getApplicationContext(),"www.yishanxiang.fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", AudioPlayerNew.getInstance().getMusicList().getShareTag());
                        params.putString("summary", AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getTitle());
                        params.putString("targetUrl",path);
                        // The image key is added only when the current audio has a non-null,
                        // non-empty image URL; otherwise the share goes out without one.
                        if(AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl() !=null && !AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl().isEmpty())
                            params.putString("imageUrl", AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl());
                        mTencent.shareToQQ(activity, params, new QQShareListener(activity));
                    }
                });
    }

    /**
     * Same steps as onShareQQ, but targets the shareToQzone call, which takes its images as a
     * string list.
     */
    private void onShareQzone() {
        if (AudioPlayerNew.getInstance().getMusicList() == null
                || AudioPlayerNew.getInstance().getMusicList().getAudioList().size() == 0)
            return;

        WXShareController.getInstance().getShareUrl(
                WXShareController.PageType.ONLINECOURSE,
                AudioPlayerNew.getInstance().getCourseNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String path) {

                        ApplicationLoader.apiClient.saveShare(String.valueOf(AudioPlayerNew.getInstance().getCourseNo()), WXShareController.PageType.ONLINECOURSE.getId(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccApiResult) {
                                if (ccApiResult.isOk()){
                                    MainTipMessage mainTipMessage=(MainTipMessage) ccApiResult.getData();
                                    if (mainTipMessage!=null) {
                                        MainMessageTip.getInstance(activity).show(mainTipMessage.getGiveType(),mainTipMessage.getGiveNum());
                                    }
                                }
                            }
                        });

                        Tencent mTencent;
                        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                activity.getApplicationContext(),"www.yishanxiang.fileprovider");
                        final Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", AudioPlayerNew.getInstance().getMusicList().getShareTag());
                        params.putString("summary", AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getTitle());
                        params.putString("targetUrl", path);
                        // The list receives at most one image, the current audio's URL, and the
                        // key is put only when that URL is non-empty.
                        ArrayList<String> imgs=new ArrayList<>();
                        if(AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl() !=null && !AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl().isEmpty()){
                            imgs.add(AudioPlayerNew.getInstance().getMusicList().getAudioList().get(AudioPlayerNew.getInstance().getPlayPosition()).getImgUrl());
                            params.putStringArrayList("imageUrl", imgs);
                        }
                        mTencent.shareToQzone(activity, params, new QQShareListener(activity));
                    }
                });
    }

    /**
     * Toggles between play and pause through the player; the button image is updated later by
     * onPlayerStart and onPlayerPause.
     */
    private void play() {
        AudioPlayerNew.getInstance().playPause();
    }

    /**
     * Wraps around at the end of the list: with 5 items and position 4, the position is set to 0
     * instead of calling next.
     */
    private void nextSong(){
        if ( AudioPlayerNew.getInstance().getMusicList().getAudioList().size() ==  AudioPlayerNew.getInstance().getPlayPosition()+1){
            AudioPlayerNew.getInstance().setPlayPosition(0);
        }else{
            AudioPlayerNew.getInstance().next();
        }
    }

    /**
     * Wraps around at the start: at position 0 with 5 items the position is set to 4; otherwise
     * the player's own prev is used.
     */
    private void prev(){
        if (AudioPlayerNew.getInstance().getPlayPosition()==0){
            AudioPlayerNew.getInstance().setPlayPosition( AudioPlayerNew.getInstance().getMusicList().getAudioList().size()-1);
        }else{
            AudioPlayerNew.getInstance().prev();
        }
    }


    /**
     * Shows the timer choice dialog, creating it on first use, and sets its listener again after
     * each show.
     */
    private void showBootomDialog() {
        if (bDialog == null) {
            bDialog = new BottomDialog(activity);
        }
        bDialog.show();
        // Every choice first stops any running quit timer, so a new choice replaces the old
        // countdown rather than running beside it.
        bDialog.setBottomLisetener(new BottomDialog.BottomLisetener() {
            @Override
            public void onBottomItemClick(String text) {
                // A timed choice cancels the pending first-entry mode, since the two options
                // exclude each other.
                isPlaySuccessCurrentAudio = false;
                QuitTimerNew.getInstance().stop();
                if (AudioPlayerNew.getInstance().isPlaying()) {
                    // The item text is parsed as a whole number of minutes, so non-numeric text
                    // throws NumberFormatException; for example "30" gives 30 * 60 * 1000 =
                    // 1800000 ms, shown as "30:00".
                    String times = TimeFormatUtils.formatTime("mm:ss", Integer.parseInt(text) * 60 * 1000);
                    timing.setTimes(times);
                    startTimer(Integer.parseInt(text));
                } else {
                    ((BaseActivity) activity).showToast("请先播放");
                }
            }

            @Override
            public void onFirstIndex() {

                // The first entry arms a one-shot flag that onChange consumes on the next track
                // change instead of starting a countdown.
                isPlaySuccessCurrentAudio = true;
                QuitTimerNew.getInstance().stop();
            }

        });
    }

    /**
     * Converts minutes to milliseconds for the timer; 15 minutes becomes 900000.
     */
    private void startTimer(int a) {
        QuitTimerNew.getInstance().start(a * 60 * 1000);
    }


    /**
     * Consumes every touch so that events do not pass through the panel to views behind it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return true;
    }

    /**
     * The back key is swallowed while this panel handles keys; every other key goes to the base
     * class.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Formats a millisecond value as minutes and seconds for the time labels.
     */
    private String formatTime(long time) {
        return TimeFormatUtils.formatTime("mm:ss", time);
    }


    @Override
    public void beginplay(MusicData music) {

    }

    /**
     * Unsubscribes from the player and timer singletons so they stop calling into a destroyed
     * panel.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        AudioPlayerNew.getInstance().removeOnPlayEventListener(this);
        QuitTimerNew.getInstance().removeOnTimerListener(this);
    }

    /**
     * Called for both player updates and user drags; it only rewrites the time label, and the
     * player is not moved until the drag ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (sbProgress == seekBar) {
            // With a value of 1000 ms, the label changes once the progress has moved a full second
            // either way from the last shown value; for example going from 4000 to 4999 does not
            // update it, but 5000 does.
            if (Math.abs(progress - mLastProgress) >= DateUtils.SECOND_IN_MILLIS) {
                current.setText(formatTime(progress));
                mLastProgress = progress;
            }

        }
    }

    /**
     * Marks the drag so onPublish stops pushing player progress into the bar.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (sbProgress == seekBar) {
            isDraggingProgress = true;
        }
    }

    /**
     * Ends the drag and seeks only on release, which avoids a seek on every intermediate position.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (sbProgress == seekBar) {
            isDraggingProgress = false;
            // A seek is sent only while something is playing or paused; with no active track the
            // thumb is sent back to the start instead.
            if (AudioPlayerNew.getInstance().isPlaying() || AudioPlayerNew.getInstance().isPausing()) {
                int progress = seekBar.getProgress();
                AudioPlayerNew.getInstance().seekTo(progress);
            } else {
                seekBar.setProgress(0);
            }
        }
    }


    /**
     * Track-change callback from the player: either consumes the armed first-entry flag or
     * refreshes the views.
     */
    @Override
    public void onChange(MusicData music) {
        // When armed, the flag is cleared first so this branch runs only once, then playPause
        // toggles the newly changed track and the button image is set directly; the view refresh
        // in onChangeImpl is skipped on this path.
        if (isPlaySuccessCurrentAudio) {
            isPlaySuccessCurrentAudio = false;
            play();
            start.setImageResource(R.mipmap.voice_pause);
        } else {
            onChangeImpl(music);
        }
    }

    /**
     * Player start and pause events set the button image; the two images are also chosen the same
     * way in onChangeImpl.
     */
    @Override
    public void onPlayerStart() {
        start.setImageResource(R.mipmap.voice_play);
    }

    @Override
    public void onPlayerPause() {
        start.setImageResource(R.mipmap.voice_pause);
    }



    /**
     * Player progress ticks move the bar only while no drag is in progress.
     */
    @Override
    public void onPublish(int progress) {
        if (!isDraggingProgress) {
            sbProgress.setProgress(progress);
        }
    }

    @Override
    public void onBufferingUpdate(int percent) {

    }


    /**
     * Each tick formats the remaining milliseconds; when it reads "00:01" the label goes back to
     * the default text instead of showing the last second.
     */
    @Override
    public void onTimer(long remain) {
        String times = TimeFormatUtils.formatTime("mm:ss", remain);
        if (times.equals("00:01")) {
            timing.setTimes("定时");
        } else {
            timing.setTimes(times);
        }
    }

    /**
     * Action-row item that shows a text label with an icon above it, with a setter to change the
     * text.
     */
    public class TimeItem extends LinearLayout {
        private TextView timetext;

        /**
         * The icon is drawn as the top compound drawable of the label, 5 units above the text.
         */
        public TimeItem(Context context, int resId) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            timetext = new TextView(context);
            timetext.setTextColor(0xff49596e);
            timetext.setTextSize(15);
            timetext.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            timetext.setCompoundDrawablePadding(AndroidUtilities.dp(5));
            addView(timetext, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }

        public void setTimes(String time) {
            timetext.setText(time);
        }
    }

    /**
     * Action-row item with a title and top icon, like TimeItem but with smaller, darker text; the
     * chapter counter reuses it through setAll.
     */
    public class MyItem extends LinearLayout {
        private TextView pertitle;
        public MyItem(Context context,String title, int resId) {
            super(context);
            setOrientation(LinearLayout.VERTICAL);
            pertitle = new TextView(context);
            pertitle.setTextColor(0xff4e4e4e);
            pertitle.setTextSize(13);
            pertitle.setText(title);
            pertitle.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            pertitle.setCompoundDrawablePadding(AndroidUtilities.dp(5));
            addView(pertitle, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        }

        /**
         * Replaces the label text; used to write the position counter such as "3/10".
         */
        public void setAll(String title){
            pertitle.setText(title);
        }
    }


}
