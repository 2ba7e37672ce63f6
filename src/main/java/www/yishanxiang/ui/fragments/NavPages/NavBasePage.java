/*
 * Base LinearLayout for navigation pages. It holds state set from outside: title, guide, learn
 * data, owning fragment, host activity, and listeners for scrolling, playback and callbacks. Its
 * lifecycle hooks (pause, resume, extra data, teardown, notifications) have empty bodies, so a
 * subclass overrides only what it needs. Each subclass must supply getTitle and initData.
 */
package www.yishanxiang.ui.fragments.NavPages;

import android.content.Context;
import android.widget.LinearLayout;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.model.Guide;
import www.yishanxiang.model.Learn;
import www.yishanxiang.ui.fragments.OnPlayListener;

public abstract class NavBasePage extends LinearLayout {

    protected String title;

    protected Guide guide;

    public void setLearn(Learn learn) {
        this.learn = learn;
    }

    protected Learn learn;

    protected BaseFragment baseFragment;

    protected Context mContext;

    protected BaseFragment.OnScollerListener onScollerListener;

    /**
     * Starts as NONE; subclasses update it from their own scroll events.
     */
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    protected OnPlayListener onPlayListener;

    public void setOnCallBackListener(OnCallBackListener onCallBackListener) {
        this.onCallBackListener = onCallBackListener;
    }

    protected OnCallBackListener onCallBackListener;

    public NavBasePage(Context context) {
        // This form leaves baseFragment null.
        this(context, null);
    }

    public NavBasePage(Context context, BaseFragment frgment) {
        super(context);
        mContext = context;
        baseFragment = frgment;
    }

    public void setOnScollerListener(BaseFragment.OnScollerListener onScollerListener) {
        this.onScollerListener = onScollerListener;
    }

    public void onPause() {

    }

    public void onResume() {

    }

    public void setExdata(Object object) {

    }

    public void destory() {

    }

    protected BaseActivity baseActivity;

    /**
     * Set after construction. Subclasses use it to start pages and handle errors, so it must be
     * set before those paths run.
     */
    public void setBaseActivity(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }

    public void didReceivedNotification(int id, String... args) {

    }

    public void setGuide(Guide guide) {
        this.guide = guide;
    }

    public abstract String getTitle();

    public void setTitle(String title) {
        this.title = title;
    }

    public abstract void initData();

    /**
     * Generic hand-back callback; T is whatever value the page reports.
     */
    public interface OnCallBackListener<T> {
        void onCallBack(T values);
    }
}
