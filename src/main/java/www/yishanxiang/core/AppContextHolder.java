/*
 * One shared holder, created eagerly, in which each screen stores itself through setContext as it
 * starts. A later call replaces the earlier context.
 */
package www.yishanxiang.core;

import android.content.Context;

/**
 * Holds the screen in front, set by each screen as it starts.
 */
public class AppContextHolder {

    private static final AppContextHolder instance = new AppContextHolder();
    private Context context;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

}
