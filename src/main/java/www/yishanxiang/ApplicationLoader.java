/*
 * Every field stays null until init runs, so screens that read them must run after
 * Application.onCreate. init creates one main-looper Handler, one single-thread executor, one
 * Glide RequestManager shared under three names and one ApiClient, then gives CcApiClient the
 * token stored by AccountController.
 */
package www.yishanxiang;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.ApiClient;
import www.yishanxiang.core.apis.CcApiClient;

/**
 * Process-wide state of the earlier generation's screens: the application context, the API
 * client, the image loader, a UI-thread handler and a background executor. It was that
 * generation's Application; now the current Application calls init once from onCreate.
 */
public class ApplicationLoader {

    public static Context context;
    private static Application instance;
    public static ApiClient apiClient;
    /** The same client as apiClient, under the name the mall checkout uses. */
    public static ApiClient httpApiClient;
    public static RequestManager glideRequestManager;
    public static RequestManager requestManager;
    public static RequestManager imageLoader;
    public static Handler handler;
    /** Runs background work (media queries, image compression, uploads) one task at a time. */
    public static ExecutorService singleThreadExecutor;
    /** Whether the ID and bank card OCR SDK is ready; it is never set up here, so OCR stays off. */
    public static boolean ocrInitialized = false;

    /**
     * Sets everything up; call once from Application.onCreate.
     */
    public static void init(Application application) {
        instance = application;
        // Keeps the application context, which lives as long as the process, so these static
        // fields hold no activity.
        context = application.getApplicationContext();
        handler = new Handler(Looper.getMainLooper());
        // Tasks submitted to it run one after another, in submission order, on a single thread.
        singleThreadExecutor = Executors.newSingleThreadExecutor();
        // Bound to the application context, so image requests through it follow the application's
        // lifetime, not any activity's.
        glideRequestManager = Glide.with(context);
        requestManager = glideRequestManager;
        imageLoader = glideRequestManager;
        apiClient = new ApiClient(context);
        httpApiClient = apiClient;
        // The token is read once, at init time.
        CcApiClient.setAccessToken(AccountController.getInstance().getAccessToken());
    }

    public static Application getInstance() {
        return instance;
    }

    /**
     * True when the test environment was chosen in the account screen (stored as
     * "context_switching" in the "sample_user_crm" preferences).
     */
    public static boolean contextSwitching() {
        // Reads the preferences on every call, so the result follows the latest switch. It throws
        // if called before init, because context is still null then.
        return context.getSharedPreferences("sample_user_crm", Context.MODE_PRIVATE).getBoolean("context_switching", false);
    }
}
