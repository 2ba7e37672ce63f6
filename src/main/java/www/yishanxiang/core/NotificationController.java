/*
 * Keeps observers in a SparseArray keyed by event id, each list holding an observer once.
 * postNotification moves to the UI thread, copies the list and calls each
 * NotificationControllerDelegate in registration order. Ids are numbered in declaration order from
 * a static counter. Some names take an existing id instead of a new one, so posting under either
 * name reaches the listeners of both. A broadcast receiver, once registered on the application
 * context, feeds ACTION_NOTIFICATION intents into the same posting path.
 */
package www.yishanxiang.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.SparseArray;

import java.util.ArrayList;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * In-app event hub: screens register for event ids and are told on the UI thread when another
 * screen posts one. Where a poster and its listener name the same event differently, both names
 * carry the same id.
 */
public class NotificationController {

    public interface NotificationControllerDelegate {
        void didReceivedNotification(int id, String... args);
    }

    /**
     * Broadcast action that reaches the hub from other components: extra "id" (int) and "args"
     * (String array) are posted like postNotification.
     */
    public static final String ACTION_NOTIFICATION = "www.yishanxiang.action.NOTIFICATION";

    /**
     * Static initialisers run top to bottom, so showSmallPlayer gets 1, showVoicePlayer gets 2 and
     * so on. No constant gets 0, which is the fallback id for a broadcast without an id extra.
     */
    private static int totalEvents = 1;

    // player and navigation
    public static final int showSmallPlayer = totalEvents++;
    public static final int showVoicePlayer = totalEvents++;
    public static final int playerStatusChanged = totalEvents++;
    public static final int MINIMIZE_NOTIFICATION = totalEvents++;
    public static final int VIDEO_PAUSE = totalEvents++;
    public static final int AUDIO_PAUSE = totalEvents++;
    public static final int switchToLearnTab = totalEvents++;
    public static final int switchMainTab = totalEvents++;
    public static final int selectMineTab = totalEvents++;
    public static final int mineTabSelected = totalEvents++;
    public static final int selectFindTab = totalEvents++;
    public static final int showLearnExtra = totalEvents++;
    public static final int refreshHomeData = totalEvents++;
    public static final int reloadHomeData = totalEvents++;
    // sharing
    public static final int WX_SHARE = totalEvents++;
    public static final int QQ_SHARE = totalEvents++;
    // payments and orders
    /** A wallet app reported a payment as done; the paying screens listen under these names. */
    public static final int paySuccess = totalEvents++;
    /**
     * Aliases copy paySuccess's value without advancing the counter. So paySuccess is 17 and the
     * next new id, vipPaySuccess, is 18.
     */
    public static final int payResult = paySuccess;
    public static final int paySucceed = paySuccess;
    public static final int tz = paySuccess;
    public static final int buySuccess = paySuccess;
    public static final int vipPaySuccess = totalEvents++;
    public static final int orderPaid = totalEvents++;
    public static final int purchaseCompleted = totalEvents++;
    public static final int orderUpdated = totalEvents++;
    public static final int orderCompleteBackHome = totalEvents++;
    public static final int orderCompleteBackMyCourse = totalEvents++;
    public static final int orderCompleteClosedType100 = totalEvents++;
    public static final int orderCompleteClosedType101 = totalEvents++;
    public static final int exchangeOrderFinished = totalEvents++;
    public static final int newGiftReceived = totalEvents++;
    public static final int diamondMoneyChanged = totalEvents++;
    public static final int closeGiftBalancePage = totalEvents++;
    public static final int newYearCardUpdated = totalEvents++;
    // courses
    public static final int refreshCourseInfo = totalEvents++;
    public static final int closeCourseInfo = totalEvents++;
    public static final int courseInfoBack = totalEvents++;
    public static final int courseContentLoaded = totalEvents++;
    public static final int courseCatalogueUpdated = totalEvents++;
    public static final int refreshOfflineCourse = totalEvents++;
    public static final int refreshFamilyStudyPack = totalEvents++;
    /** Posted by the family study pack checkout that CourseIntroduceActivity opens. */
    public static final int tP = refreshFamilyStudyPack;
    public static final int familyStudyRefresh = totalEvents++;
    public static final int welfareRefresh = totalEvents++;
    public static final int practiceUpdate = totalEvents++;
    /** Posted when a course practice is published; the practice page reloads. */
    public static final int uc = practiceUpdate;
    public static final int classTaskUpdated = totalEvents++;
    public static final int ui = totalEvents++;
    public static final int uh = totalEvents++;
    // questions and consultants
    public static final int questionListChanged = totalEvents++;
    /** Posted when a question to the consultants is sent; the question list reloads. */
    public static final int tZ = questionListChanged;
    public static final int consultantListRefresh = totalEvents++;
    public static final int consultantListChanged = totalEvents++;
    public static final int consultantChanged = totalEvents++;
    public static final int consultantAnswered = totalEvents++;
    public static final int answerChanged = totalEvents++;
    // articles, people, account
    public static final int refreshArticleList = totalEvents++;
    /**
     * articleListChanged and refreshArticleList are the same id, so posting under either name
     * reaches observers registered under both.
     */
    public static final int articleListChanged = refreshArticleList;
    public static final int articleItemUpdated = totalEvents++;
    public static final int newPersonalVideoUpdated = totalEvents++;
    public static final int newPersonalVideoObserver = totalEvents++;
    public static final int followChanged = totalEvents++;
    public static final int followStatusChanged = totalEvents++;
    public static final int messageRead = totalEvents++;
    public static final int userInfoUpdated = totalEvents++;
    public static final int authenticationSubmitted = totalEvents++;
    public static final int addressUpdated = totalEvents++;
    /** Posted by the area picker for a new address; AddAddressActivity listens. */
    public static final int ud = addressUpdated;
    public static final int ue = totalEvents++;

    /**
     * volatile lets the double-checked creation in getInstance hand a fully built instance to
     * other threads.
     */
    private static volatile NotificationController instance;

    /**
     * Key is the event id; value is its observers in registration order. An id's entry is removed
     * with its last observer, so get returns null for ids that nobody observes.
     */
    private final SparseArray<ArrayList<Object>> observers = new SparseArray<>();
    /**
     * Non-null exactly while registered. Both register and unregister check it to ignore repeated
     * calls.
     */
    private BroadcastReceiver receiver;

    public static NotificationController getInstance() {
        // The first check skips the lock once the instance exists. The second, inside the lock,
        // stops two threads that both saw null from making two instances.
        if (instance == null) {
            synchronized (NotificationController.class) {
                if (instance == null) {
                    instance = new NotificationController();
                }
            }
        }
        return instance;
    }

    /**
     * Registers observer for id; only observers that are NotificationControllerDelegates are told.
     */
    public void addObserver(Object observer, int id) {
        ArrayList<Object> list = observers.get(id);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(id, list);
        }
        // contains uses equals, so adding the same observer twice still gives one call per post,
        // and one removeObserver undoes it.
        if (!list.contains(observer)) {
            list.add(observer);
        }
    }

    public void removeObserver(Object observer, int id) {
        ArrayList<Object> list = observers.get(id);
        if (list != null) {
            // Removing an observer that was never added changes nothing.
            list.remove(observer);
            if (list.isEmpty()) {
                observers.remove(id);
            }
        }
    }

    /**
     * Tells every observer of id, on the UI thread. Observers may add or remove observers while
     * being told.
     */
    public void postNotification(final int id, final String... args) {
        // The list is looked up when the runnable runs, not when it is posted, so an observer
        // removed in between is not told.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<Object> list = observers.get(id);
                if (list == null) {
                    return;
                }
                // Iterates over a copy so an observer that removes itself or adds another during
                // the call does not disturb the loop. Such changes take effect from the next post.
                for (Object observer : new ArrayList<>(list)) {
                    // Observers of other types are stored and counted for duplicates but skipped
                    // here.
                    if (observer instanceof NotificationControllerDelegate) {
                        ((NotificationControllerDelegate) observer).didReceivedNotification(id, args);
                    }
                }
            }
        });
    }

    /**
     * Starts passing ACTION_NOTIFICATION broadcasts on to the observers. Calling it again while
     * registered does nothing.
     */
    public void registerBroadcastReceiver() {
        if (receiver != null) {
            return;
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int id = intent.getIntExtra("id", 0);
                String[] args = intent.getStringArrayExtra("args");
                // Missing args become an empty array, so posts from broadcasts always pass an
                // array.
                postNotification(id, args == null ? new String[0] : args);
            }
        };
        IntentFilter filter = new IntentFilter(ACTION_NOTIFICATION);
        // TIRAMISU added the export flag to registerReceiver. NOT_EXPORTED keeps other apps'
        // broadcasts out, while older versions use the plain call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Registered on the application context, so the receiver outlives any single screen
            // until unregisterBroadcastReceiver.
            ApplicationLoader.context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            ApplicationLoader.context.registerReceiver(receiver, filter);
        }
    }

    public void unregisterBroadcastReceiver() {
        if (receiver == null) {
            return;
        }
        try {
            ApplicationLoader.context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException ignored) {
            // already unregistered
        }
        // Reset in every case, so the next registerBroadcastReceiver call registers a fresh
        // receiver.
        receiver = null;
    }
}
