/*
 * Shows one evaluation question as a vertical scrolling page: bold question text, an optional HTML
 * description in a WebView, a list of answer options, and a countdown block used by the timed
 * question types. setData fills the views and then, by question type, either just shows the
 * options, starts a countdown that reports a timeout through the click listener, or starts a
 * countdown that shows the description and then swaps it for the options. Each countdown runs on a
 * PausableThread that posts its UI changes back to the views. The latest countdown is also kept in
 * the static thread field, so the static onPause and onRestart pause and resume it, while an
 * answer click or detaching from the window stops it.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.HomeQsTopic;
import www.yishanxiang.ui.activity.evaluationHome.question.select.NewEvaluationAnswerPagerAdapter;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.utils.AndroidUtilities;

public class NewEvaluationItem extends LinearLayout {

    private final TextView titleView;
    final WebView richWebView;
    final MRecyclerView qsRecyclerView;
    private final NewEvaluationAnswerPagerAdapter answerAdapter;
    private TextView descView;
    BaseRecycleAdapter.OnItemClickListener onItemClickListener;
    /**
     * Loop condition for the countdown thread; the UI thread clears it on an answer click or
     * detach, and the timer thread clears it when time runs out.
     */
    public boolean isTimer = true;
    /**
     * Seconds left; the timer thread reads it, but it is decremented only inside runnables posted
     * to the UI thread.
     */
    int limitTime;
    /* timer  */
    final LinearLayout timeLayout;
    final TextView tvTime;
    private final TextView timeDescView;
    /**
     * This view's own countdown, kept apart from the shared static thread so that detaching stops
     * only this instance's timer.
     */
    private PausableThread timerThread;

    private class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adds a 25 dp gap under every answer option row.
            outRect.set(0, 0, 0, AndroidUtilities.dp(25.0F));
        }
    }

    public NewEvaluationItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Builds scroll view, then a vertical content layout holding, in order, the title, the
        // hidden countdown block, the WebView and the options list.
        CusScrollView scrollView = new CusScrollView(context);
        addView(scrollView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(contentLayout, LayoutHelper.createScroll(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(getContext());
        titleView.setTextSize(20);
        titleView.setGravity(Gravity.LEFT);
        titleView.setTextColor(0xff000000);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 0.0F, 23.0F, 0.0F));

        /* prepare time layout*/
        timeLayout = new LinearLayout(context);
        timeLayout.setOrientation(VERTICAL);
        timeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        timeLayout.setVisibility(GONE);
        contentLayout.addView(timeLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 21, 0, 0));

        LinearLayout timLayout = new LinearLayout(context);
        timLayout.setOrientation(LinearLayout.HORIZONTAL);
        timLayout.setGravity(Gravity.CENTER);
        timeLayout.addView(timLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView ltv = new TextView(context);
        ltv.setText("倒计时：");
        ltv.setTextSize(16);
        ltv.setTextColor(0xff7e7e7e);
        timLayout.addView(ltv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvTime = new TextView(context);
        tvTime.setText("15");
        tvTime.setTextSize(24);
        tvTime.setTextColor(0xffff4e4e);
        timLayout.addView(tvTime, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ltv = new TextView(context);
        ltv.setText(" s");
        ltv.setTextSize(16);
        ltv.setTextColor(0xff7e7e7e);
        timLayout.addView(ltv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        timeDescView = new TextView(getContext());
        timeDescView.setTextSize(12);
        timeDescView.setText("(请在规定的时间内答完此题)");
        timeDescView.setGravity(Gravity.CENTER);
        timeDescView.setTextColor(0xffcccccc);
        timeLayout.addView(timeDescView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.0F, 9.0F, 0.0F, 0.0F));

        /* prepare web  */
        richWebView = new WebView(context);
        richWebView.setHorizontalScrollBarEnabled(false);
        richWebView.setVerticalScrollBarEnabled(false);
        WebSettings settings = richWebView.getSettings();
        settings.setSupportZoom(false);
        contentLayout.addView(richWebView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 4, 14, 4, 0));

        /* prepare answer layout  */
        qsRecyclerView = new MRecyclerView(context);
        qsRecyclerView.setHasFixedSize(true);
        qsRecyclerView.setMaxHeight(true);
        // With nested scrolling off, the outer scroll view scrolls the whole page, options
        // included.
        qsRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        qsRecyclerView.setLayoutManager(layoutManager);
        qsRecyclerView.addItemDecoration(new ItemSpacingDecoration());
        answerAdapter = new NewEvaluationAnswerPagerAdapter(context);
        // An answer click clears isTimer and interrupts the static thread, which is the most
        // recently started countdown. For type 2 the interrupt wakes the sleep and the loop exits;
        // for type 3 the catch block also reveals the options.
        answerAdapter.setOnItemClickTimerStopListener(new NewEvaluationAnswerPagerAdapter.OnItemClickTimerStopListener() {
            @Override
            public void onClick() {
                //点击答案
                isTimer = false;
                if (null != thread) {
                    thread.interrupt();
                }

            }
        });
        qsRecyclerView.setAdapter(answerAdapter);
        contentLayout.addView(qsRecyclerView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 0.0F, 32.0F, 0.0F, 0.0F));

    }

    /**
     * Sets the adapter's listener for option clicks; the listener stored by setData is used only
     * for a timeout.
     */
    public void setOnChocieListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        answerAdapter.setOnItemClickListener(onItemClickListener);
    }

    public void setData(HomeQsTopic.PaperQuestionOptionListBean data, BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Null data leaves whatever the views already show.
        if (null != data) {
            titleView.setText(data.getQuestion());
            limitTime = data.getLimitTime();
            tvTime.setText(limitTime + "");
            // A null or empty description hides the WebView; otherwise the HTML is loaded with no
            // base URL.
            if (null == data.getDescription() || data.getDescription().isEmpty()) {
                richWebView.setVisibility(GONE);
            } else {
                richWebView.loadDataWithBaseURL(null, data.getDescription(), "text/html", "UTF-8", null);
                richWebView.setVisibility(VISIBLE);
            }
            List<HomeQsTopic.PaperQuestionOptionListBean.SelectOptionListBean> selectOptionList = data.getSelectOptionList();
            answerAdapter.setList(selectOptionList);
            /**
             * 题目类型 1文字题
             * 2时间选择
             * 3显示和选择
             */
            switch (data.getQuestionType()) {
                case 1:
                    qsText(data);
                    break;
                case 2:
                    qsTim(data);
                    break;
                case 3:
                    qsTimShow(data);
                    break;
                // Any other type leaves the countdown block and list visibility as earlier calls
                // set them.
                default:
                    break;
            }
        }
    }

    private void qsText(HomeQsTopic.PaperQuestionOptionListBean data) {
        // Plain questions show only the options, with no countdown.
        timeLayout.setVisibility(GONE);
        qsRecyclerView.setVisibility(VISIBLE);

    }

    private void qsTim(HomeQsTopic.PaperQuestionOptionListBean data) {
        isTimer = true;
        timeLayout.setVisibility(VISIBLE);
        timeDescView.setText("(请在规定的时间内答完此题)");
        qsRecyclerView.setVisibility(VISIBLE);
        limitTime = data.getLimitTime();
        // The thread is stored in both fields: the static one for pause, resume and answer clicks,
        // and timerThread for detach.
        thread = timerThread = new PausableThread() {
            @Override
            public void run() {
                super.run();
                while (isTimer) {
                    while (paused) onPause();
                    try {
                        sleep(1000);
                        // With a limit of 15, the display reads 14 down to 1 over 14 seconds, and
                        // the 15th second hits 1 and ends the question. Only an exact 1 ends it,
                        // so a limit of 0 or less keeps counting until isTimer is cleared
                        // elsewhere.
                        if (limitTime == 1) {
                            isTimer = false;
                            tvTime.post(new Runnable() {
                                @Override
                                public void run() {

                                    // Reports the timeout as a click with a null view, position 0
                                    // and null data. Posting it makes the listener run on the UI
                                    // thread.
                                    onItemClickListener.onClick(null, 0, null);
                                }
                            });
                            break;
                        }
                        tvTime.post(new Runnable() {
                            @Override
                            public void run() {
                                tvTime.setText("" + --limitTime);
                            }
                        });
                    } catch (InterruptedException e) {
                        // After an interrupt the loop checks isTimer again; an answer click or
                        // detach clears it first, so the thread then ends.
                        e.printStackTrace();
                    }

                }
            }
        };
        thread.start();
    }

    private void qsTimShow(HomeQsTopic.PaperQuestionOptionListBean data) {
        isTimer = true;
        timeLayout.setVisibility(VISIBLE);
        timeDescView.setText("(请在规定的时间内熟记以下内容)");
        // The WebView is made visible here even when setData hid it for an empty description.
        richWebView.setVisibility(VISIBLE);
        qsRecyclerView.setVisibility(GONE);
        limitTime = data.getLimitTime();

        thread = timerThread = new PausableThread() {
            @Override
            public void run() {
                super.run();
                while (isTimer) {
                    try {
                        while (paused) onPause();
                        sleep(1000);
                        if (limitTime == 1) {
                            isTimer = false;
                            // Time is up: hide the countdown and the memorized content and show
                            // the options instead.
                            timeLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    /* 隐藏并显示答案 */
                                    timeLayout.setVisibility(GONE);
                                    richWebView.setVisibility(GONE);
                                    qsRecyclerView.setVisibility(VISIBLE);
                                }
                            });
                            break;
                        }
                        tvTime.post(new Runnable() {
                            @Override
                            public void run() {
                                tvTime.setText("" + --limitTime);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // An interrupt from an answer click or detach ends the memorize phase
                        // early with the same swap to the options; isTimer is already false, so
                        // the loop then exits.
                        timeLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                /* 隐藏并显示答案 */
                                timeLayout.setVisibility(GONE);
                                richWebView.setVisibility(GONE);
                                qsRecyclerView.setVisibility(VISIBLE);
                            }
                        });
                    }

                }
            }

        };
        thread.start();
    }

    /**
     * Thread whose loop can be held in a wait on a private lock while paused is set.
     */
    class PausableThread extends Thread {
        private final Object lock = new Object();
        public boolean paused = false;

        /**
         * Only sets the flag. The loop sees it at its next check, so the current one-second sleep
         * finishes first.
         */
        public void pauseThread() {
            paused = true;
        }

        public void resumeThread() {
            // The flag is cleared before notifying, so a woken waiter's while-paused loop exits
            // instead of waiting again.
            paused = false;
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Blocks until resumeThread notifies or the thread is interrupted. Callers loop on paused,
         * so a wake while still paused waits again. Inside the anonymous countdown threads,
         * onPause() resolves to this inherited method, not the static one below.
         */
        void onPause() {
            synchronized (lock) {
                try {
                    lock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Shared by every instance and overwritten by each new countdown, so the static controls act
     * only on the latest one.
     */
    public static PausableThread thread;

    /**
     * Pauses the latest countdown; a null field, with no countdown started or the last one
     * detached, does nothing.
     */
    public static void onPause() {
        if (null != thread) {
            thread.pauseThread();
        }
    }

    /**
     * Resumes the latest countdown, waking it if it is waiting in PausableThread.onPause.
     */
    public static void onRestart() {
        if (null != thread) {
            thread.resumeThread();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing isTimer before waking the thread makes its loop exit instead of counting on
        // after detach.
        isTimer = false;
        if (null != timerThread) {
            // Resume first so a paused thread waiting on the lock wakes, then interrupt to cut
            // short its sleep.
            timerThread.resumeThread();
            timerThread.interrupt();
            // Clears the static field only if it still points at this view's thread, so another
            // item's countdown stays reachable.
            if (thread == timerThread) {
                thread = null;
            }
            timerThread = null;
        }
    }
}
