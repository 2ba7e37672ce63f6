/*
 * Hosts whiteboard sub-views inside one FrameLayout and shows one of them at a time, choosing it
 * from ZegoSuperBoardManager state. Remote events arrive through a delegate registered with the
 * manager singleton at construction and again on login. Local switches go through the manager
 * first and, on success, show whatever sub-view the manager then reports as highest in z-order
 * rather than the requested ID. Both paths end in showSubView, which updates mCurrentSubView,
 * rewires scroll and size forwarding to boardViewListener, and calls addAndShowView to attach the
 * view and hide its siblings. Logout detaches this view and drops its children and current
 * sub-view.
 */
package im.zego.superboard;

import android.content.Context;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.zego.superboard.callback.IZegoSuperBoardManagerListener;
import im.zego.superboard.callback.IZegoSuperBoardScrollChangedListener;
import im.zego.superboard.callback.IZegoSuperBoardSizeChangedListener;
import im.zego.superboard.callback.IZegoSuperBoardSwitchCallback;
import im.zego.superboard.callback.IZegoSuperBoardViewListener;
import im.zego.superboard.model.ZegoSuperBoardSubViewModel;
import im.zego.superboard.utils.ZegoSuperBoardLogger;

import java.util.HashMap;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public class ZegoSuperBoardView extends FrameLayout {

    private static final String TAG = "ZegoSuperBoardView";

    /**
     * 当前展示的子画板对象
     */
    private ZegoSuperBoardSubView mCurrentSubView;


    /**
     * Package-private, so instances come from within this package; the manager delegate is
     * registered as soon as the view exists.
     */
    ZegoSuperBoardView(@NonNull Context context) {
        super(context);
        initListener();
    }

    /**
     * Registers the delegate again after a room login, so remote events reach this view after a
     * logout and a new login.
     */
    void didLoginRoom(){
        ZegoSuperBoardLogger.i("KEY_VIEW","didLoginRoom()",45,"");
        initListener();
    }

    void didLogoutRoom(){
        ZegoSuperBoardLogger.i("KEY_VIEW","didLogoutRoom()",50,"");
        // Detaches this view from whatever container the app placed it in, so a later login can
        // attach it elsewhere without the view still having a parent.
        ViewParent parent = this.getParent();
        if (parent instanceof ViewGroup){
            ((ViewGroup) parent).removeView(this);
        }
        // Drops every hosted sub-view and the current one, so getCurrentSuperBoardSubView returns
        // null until a new sub-view is shown.
        removeAllViews();
        mCurrentSubView = null;
    }

    private void initListener() {
        ZegoSuperBoardLogger.i("KEY_VIEW","initListener()",63,"");
        // Every remote add, remove, switch and excel change is routed back to this view through
        // this delegate; the two auth callbacks only log.
        ZegoSuperBoardManager.getInstance().setSuperBoardViewDelegate(new IZegoSuperBoardManagerListener() {
            @Override
            public void onError(int errorCode) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onError()",67,"errorCode = ["+errorCode+"]");
            }

            @Override
            public void onRemoteSuperBoardSubViewAdded(@NonNull @NotNull ZegoSuperBoardSubViewModel subViewModel) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardSubViewAdded()",72,"subViewModel = ["+subViewModel+"]");
                // A newly added remote sub-view is not shown directly; the view re-reads the
                // manager's top z-order sub-view, which may or may not be the added one.
                refreshMaxZOrderSubView();
            }

            @Override
            public void onRemoteSuperBoardSubViewRemoved(@NonNull @NotNull ZegoSuperBoardSubViewModel subViewModel) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardSubViewRemoved()",80,"subViewModel = ["+subViewModel+"]");
                // When the manager has no sub-view left, the current one is cleared so callers
                // stop seeing a removed board.
                boolean isRefreshed = refreshMaxZOrderSubView();
                if (!isRefreshed){
                    mCurrentSubView = null;
                }
            }

            @Override
            public void onRemoteSuperBoardSubViewSwitched(@NonNull @NotNull String uniqueID) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardSubViewSwitched()",89,"uniqueID = ["+uniqueID+"]");
                // No callback is passed, so the outcome is reported only through the boolean,
                // which is ignored here.
                showSubView(uniqueID,null);
            }

            @Override
            public void onRemoteSuperBoardAuthChanged(@NonNull @NotNull HashMap<String, Integer> authInfo) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardAuthChanged()",95,"authInfo = ["+authInfo+"]");
            }

            @Override
            public void onRemoteSuperBoardGraphicAuthChanged(@NonNull @NotNull HashMap<String, Integer> authInfo) {
                ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardGraphicAuthChanged()",100,"authInfo = ["+authInfo+"]");
            }
        });
    }

    /**
     * Shows the sub-view the manager ranks highest in z-order, with its sheet index. The result
     * reflects only whether the manager returned a pair, not whether showSubView found the view.
     */
    private boolean refreshMaxZOrderSubView(){
        Pair<String, Integer> pair = ZegoSuperBoardManager.getInstance().getMaxZOrderSubViewInfo();
        ZegoSuperBoardLogger.i("KEY_VIEW","refreshMaxZOrderSubView()",178,"pair = ["+pair+"]");
        if (pair != null){
            showSubView(pair.getFirst(),pair.getSecond(),null);
            return true;
        }else {
            return false;
        }
    }


    /**
     * Null before any sub-view is shown, after logout, or after the last remote sub-view is
     * removed.
     */
    public @Nullable ZegoSuperBoardSubView getCurrentSuperBoardSubView(){
        return mCurrentSubView;
    }


    /**
     * Entry point for a remote sheet change inside an excel sub-view; it shows that sub-view and
     * sheet without reporting back.
     */
    void onRemoteSuperBoardSubViewExcelSwitched(@NonNull @NotNull String uniqueID, int sheetIndex){
        ZegoSuperBoardLogger.i("KEY_VIEW","onRemoteSuperBoardSubViewExcelSwitched()",155,"uniqueID = ["+uniqueID+"], sheetIndex = ["+sheetIndex+"]");
        showSubView(uniqueID,sheetIndex,null);
    }


    /**
     * Read each time a scroll or size event fires, so setting or replacing it later still takes
     * effect for the already-shown sub-view.
     */
    private IZegoSuperBoardViewListener boardViewListener;

    /**
     * 设置子画板滚动及尺寸变化监听器
     * @param boardViewListener boardViewListener
     */
    public void setBoardViewListener(IZegoSuperBoardViewListener boardViewListener) {
        ZegoSuperBoardLogger.i("KEY_VIEW","setBoardViewListener()",106,"boardViewListener="+boardViewListener);
        this.boardViewListener = boardViewListener;
    }


    /**
     * The anonymous listeners forward to boardViewListener only while it is non-null; they are
     * installed on each newly shown sub-view.
     */
    private void resetSubViewListener() {
        if (mCurrentSubView != null) {
            mCurrentSubView.setScrollChangedListener(new IZegoSuperBoardScrollChangedListener() {
                @Override
                public void onScrollChange(int scrollX, int scrollY, ZegoSuperBoardSubViewModel information) {
                    if (boardViewListener != null) {
                        boardViewListener.onScrollChange(scrollX, scrollY, information);
                    }
                }
            });
            mCurrentSubView.setSizeChangedListener(new IZegoSuperBoardSizeChangedListener() {
                @Override
                public void onSizeChange(Size size, ZegoSuperBoardSubViewModel information) {
                    if (boardViewListener != null) {
                        boardViewListener.onSizeChange(size, information);
                    }
                }
            });
        }
    }

    /**
     * Two-step switch: the manager switches first, and only on errorCode 0 does this view refresh
     * its display.
     */
    public void switchSuperBoardSubView(String uniqueID, IZegoSuperBoardSwitchCallback callback) {
        ZegoSuperBoardLogger.i("KEY_VIEW","switchSuperBoardSubView()",111,"uniqueID = ["+uniqueID+"], callback = ["+callback+"]");
        ZegoSuperBoardManager.getInstance().switchSuperBoardSubView(uniqueID, new IZegoSuperBoardSwitchCallback() {

            @Override
            public void onViewSwitched(int errorCode) {
                ZegoSuperBoardLogger.i("KEY_VIEW","switchSuperBoardSubView()",115,"onViewSwitched: errorCode = ["+errorCode+"]");
                if (errorCode == 0){
                    // Example: the manager reports 0 but holds no sub-view pair, so isFoundView is
                    // false and the caller receives 3140012 instead of 0.
                    boolean isFoundView = refreshMaxZOrderSubView();
                    ZegoSuperBoardLogger.i("KEY_VIEW","switchSuperBoardSubView()",118,"onViewSwitched: isFoundView = ["+isFoundView+"]");
                    if (callback != null){
                        callback.onViewSwitched(isFoundView ? 0 : 3140012);
                    }
                }else {
                    if (callback != null){
                        callback.onViewSwitched(errorCode);
                    }
                }

            }
        });
    }

    /**
     * Same flow as the two-argument overload, but the manager also receives the excel sheet index.
     */
    public void switchSuperBoardSubView(String uniqueID, int sheetIndex,IZegoSuperBoardSwitchCallback callback) {
        ZegoSuperBoardLogger.i("KEY_VIEW","switchSuperBoardSubView()",133,"uniqueID = ["+uniqueID+"], sheetIndex = ["+sheetIndex+"], callback = ["+callback+"]");
        ZegoSuperBoardManager.getInstance().switchSuperBoardSubView(uniqueID, sheetIndex, new IZegoSuperBoardSwitchCallback() {
            @Override
            public void onViewSwitched(int errorCode) {
                ZegoSuperBoardLogger.i("KEY_VIEW","switchSuperBoardSubView()",137,"onViewSwitched: errorCode = ["+errorCode+"]");
                if (errorCode == 0){
                    boolean isFoundView = refreshMaxZOrderSubView();
                    if (callback != null){
                        callback.onViewSwitched(isFoundView ? 0 : 3140012);
                    }
                }else {
                    if (callback != null){
                        callback.onViewSwitched(errorCode);
                    }
                }
            }
        });
    }

    /**
     * A null pair means nothing is left to show, so the current sub-view is cleared and the switch
     * is reported as success with 0.
     */
    void switchSuperBoardSubView(Pair<String, Integer> pair, IZegoSuperBoardSwitchCallback callback) {
        if (pair != null){
            switchSuperBoardSubView(pair.getFirst(),pair.getSecond(),callback);
        }else {
            mCurrentSubView = null;
            if (callback != null){
                callback.onViewSwitched(0);
            }
        }
    }

    /**
     * 切换子画板显示
     *
     * @param uniqueID uniqueID
     * @param callback callback
     * @return 是否找到对应的子画板
     */
    private boolean showSubView(String uniqueID, IZegoSuperBoardSwitchCallback callback) {
        // The previous sub-view is kept only for the identity check that follows; mCurrentSubView
        // is overwritten before it.
        ZegoSuperBoardSubView lastSubView = mCurrentSubView;
        ZegoSuperBoardSubView subBoardView = ZegoSuperBoardManager.getInstance().getSuperBoardSubViewInner(uniqueID);
        mCurrentSubView = subBoardView;

        // 相同时，不需要切换
        if (lastSubView == subBoardView){
            // Reached also when both the previous and the looked-up sub-view are null, in which
            // case the method still returns true.
            if (callback != null){
                callback.onViewSwitched(0);
            }
            return true;
        }

        // Runs before addAndShowView so the scroll and size forwarding points at the new sub-view.
        resetSubViewListener();
        if (mCurrentSubView != null){
            addAndShowView(mCurrentSubView);
            if (callback != null){
                callback.onViewSwitched(0);
            }
        }else {
            if (callback != null){
                callback.onViewSwitched(3140012);
            }
        }

        return  mCurrentSubView == null ? false : true;
    }


    private boolean showSubView(String uniqueID, int excelSheetIndex, IZegoSuperBoardSwitchCallback callback) {
        ZegoSuperBoardSubView lastSubView = mCurrentSubView;
        ZegoSuperBoardSubView subBoardView = ZegoSuperBoardManager.getInstance().getSuperBoardSubViewInner(uniqueID);
        mCurrentSubView = subBoardView;
        // An unknown uniqueID clears the current sub-view and reports 3140012 without touching the
        // children already hosted.
        if (subBoardView == null) {
            if (callback != null){
                callback.onViewSwitched(3140012);
            }
            return false;
        }

        resetSubViewListener();
        // Re-attaching is skipped when the same sub-view is already current, but the sheet switch
        // below still runs.
        if (lastSubView != mCurrentSubView) {
            addAndShowView(mCurrentSubView);
            if (callback != null){
                callback.onViewSwitched(0);
            }
        }

        // From here on mCurrentSubView is non-null, so both remaining exits return true.
        boolean excelResult = switchExcelView(excelSheetIndex, callback);
        if (excelResult){
            return true;
        }

        return mCurrentSubView == null ? false : true;
    }

    /**
     * 切换 excel 文件页
     *
     * @param index    sheet index
     * @param callback callback
     */
    private boolean switchExcelView(int index, IZegoSuperBoardSwitchCallback callback) {

        // Requires mCurrentSubView to be non-null; both callers ensure that before calling.
        if (mCurrentSubView.isExcel()) {
            if (index == mCurrentSubView.getCurrentExcelIndex()) {
                if (callback != null){
                    callback.onViewSwitched(0);
                }
                return true;
            }
            // The sheet switch completes asynchronously, so its error code reaches the caller only
            // through the callback while this method has already returned false.
            mCurrentSubView.switchExcelSheet(index, errorCode -> {
                if (callback != null){
                    callback.onViewSwitched(errorCode);
                }
            });
        }else {
            if (callback != null){
                callback.onViewSwitched(0);
            }
        }
        // True is returned only when the sheet was already current; a started sheet switch and a
        // non-excel sub-view both give false.
        return false;
    }

    /**
     * 添加子画板并只显示该子画板，其余子视图隐藏
     */
    private void addAndShowView(ZegoSuperBoardSubView subBoardView) {
        // 添加前需先从原父容器中移除
        if (!containsView(subBoardView)) {
            // A view that already has a parent cannot be added to another ViewGroup, so it is
            // removed from its old container first.
            ViewParent parent = subBoardView.getParent();
            if (parent instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) parent;
                group.removeView(subBoardView);
            }
            // The sub-view fills this container and is centred within it.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
            this.addView(subBoardView, params);
        }
        // Earlier sub-views stay attached but are set to GONE, so they take no layout space and
        // are not drawn; showing one again does not re-add it.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            view.setVisibility((view == subBoardView) ? VISIBLE : GONE);
        }
    }

    /**
     * 是否已包含该子画板视图
     */
    private boolean containsView(ZegoSuperBoardSubView subBoardView) {
        // Compares by identity and scans all children, so the cost grows with the number of hosted
        // sub-views.
        int count = this.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = this.getChildAt(i);
            if (view == subBoardView) {
                return true;
            }
        }
        return false;
    }




}
