/*
 * A FrameLayout that holds one ZegoDocsViewImpl filling it and forwards every public call to that
 * impl, so loading, paging, stepping, scrolling, scaling and all getters share that single
 * object's state. Listeners passed in go to the impl as they are. Load, flip, step and scroll
 * calls return nothing, and their outcome comes back only through those listeners. Getters read
 * whatever the impl currently holds, so they reflect the most recently loaded file and position.
 */
package im.zego.zegodocs;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;

import im.zego.zegodocs.sdk.model.ZegoDocsViewPage;

/**
 * Description: 文档视图，对外的文档操作入口；加载、翻页与缩放由内部的 ZegoDocsViewImpl 完成 .
 * <p>
 */
public class ZegoDocsView extends FrameLayout {

    /**
     * Final and created in the two-argument constructor, so every method reaches the same impl for
     * the whole life of the view.
     */
    private final ZegoDocsViewImpl impl;

    public ZegoDocsView(Context context) {
        // Delegates to the two-argument constructor, so the impl is also created and attached when
        // no attributes are given.
        this(context, null);
    }

    public ZegoDocsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        impl = new ZegoDocsViewImpl(context);
        // The impl is the only child and is sized to match this layout, so the document takes all
        // the space the view is given.
        addView(impl, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 加载文档
     *
     * @param fileID  文档 ID
     * @param authKey 文档鉴权码，可为空
     */
    public void loadFile(String fileID, String authKey, IZegoDocsViewLoadListener listener) {
        // Returns at once. Whether the load worked is known only from the listener's error code,
        // where 0 means success.
        impl.loadFile(fileID, authKey, listener);
    }

    public void unloadFile() {
        // Delegates to the impl. The getters below then report whatever state the impl keeps after
        // unloading.
        impl.unloadFile();
    }

    public void setDocsViewListener(IZegoDocsViewListener listener) {
        impl.setDocsViewListener(listener);
    }

    public void setAnimationListener(IZegoDocsViewAnimationListener listener) {
        impl.setAnimationListener(listener);
    }

    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener listener) {
        impl.setStepChangeListener(listener);
    }

    public void setVisibleSizeChangedListener(IZegoDocsViewVisibleSizeChangedListener listener) {
        impl.setVisibleSizeChangedListener(listener);
    }

    public String getFileID() {
        return impl.getFileID();
    }

    public String getFileName() {
        return impl.getFileName();
    }

    public int getFileType() {
        return impl.getFileType();
    }

    public int getPageCount() {
        return impl.getPageCount();
    }

    /**
     * 当前页，从 1 开始
     */
    public int getCurrentPage() {
        // Pages are counted from 1, so on a 10-page document the last page reads as 10, not 9.
        return impl.getCurrentPage();
    }

    /**
     * 动态 PPT 当前页的动画步数
     */
    public int getCurrentStep() {
        return impl.getCurrentStep();
    }

    public float getVerticalPercent() {
        return impl.getVerticalPercent();
    }

    /**
     * 文档内容大小
     */
    public Size getContentSize() {
        return impl.getContentSize();
    }

    /**
     * 文档在视图中的可见区域大小
     */
    public Size getVisibleSize() {
        return impl.getVisibleSize();
    }

    public ZegoDocsViewPage getCurrentPageInfo() {
        return impl.getCurrentPageInfo();
    }

    /**
     * 电子表格的各 sheet 名称
     */
    public ArrayList<String> getSheetNameList() {
        return impl.getSheetNameList();
    }

    public ArrayList<String> getThumbnailUrlList() {
        return impl.getThumbnailUrlList();
    }

    /**
     * 动态 PPT 指定页的备注
     */
    public String getPPTNotes(int page) {
        return impl.getPPTNotes(page);
    }

    /**
     * 按当前视图大小重新加载文档
     */
    public void reloadFile(IZegoDocsViewLoadListener listener) {
        // Loads the current file again with the view's present size, which matters after the view
        // has been resized since the first load.
        impl.reloadFile(listener);
    }

    public void switchSheet(int sheetIndex, IZegoDocsViewLoadListener listener) {
        // Switches a spreadsheet to another sheet. The index refers to the order given by
        // getSheetNameList.
        impl.switchSheet(sheetIndex, listener);
    }

    public void flipPage(int page, IZegoDocsViewScrollCompleteListener listener) {
        impl.flipPage(page, listener);
    }

    public void flipPage(int page, int step, IZegoDocsViewScrollCompleteListener listener) {
        // Takes an animation step within the page as well as the page number. Only dynamic PPT
        // pages have steps.
        impl.flipPage(page, step, listener);
    }

    public void nextStep(IZegoDocsViewScrollCompleteListener listener) {
        impl.nextStep(listener);
    }

    public void previousStep(IZegoDocsViewScrollCompleteListener listener) {
        impl.previousStep(listener);
    }

    public void scrollTo(float verticalPercent, IZegoDocsViewScrollCompleteListener listener) {
        // Scrolls to a fraction of the document's height, the same measure that getVerticalPercent
        // reports.
        impl.scrollTo(verticalPercent, listener);
    }

    public void scaleDocsView(float scaleFactor, float scaleOffsetX, float scaleOffsetY) {
        // The factor and offsets go to the impl unchanged. setScaleEnable decides whether the
        // user's own gestures may scale as well.
        impl.scaleDocsView(scaleFactor, scaleOffsetX, scaleOffsetY);
    }

    public void setScaleEnable(boolean enable) {
        impl.setScaleEnable(enable);
    }

    public void playAnimation(String animationInfo) {
        // Replays an animation string received from another end, the kind of string
        // IZegoDocsViewAnimationListener hands out on this side.
        impl.playAnimation(animationInfo);
    }

    /**
     * 停止播放指定页的动态 PPT 视频
     */
    public void stopPlay(int page) {
        impl.stopPlay(page);
    }

    public void setOperationAuth(HashMap<String, Integer> authInfo) {
        impl.setOperationAuth(authInfo);
    }
}
