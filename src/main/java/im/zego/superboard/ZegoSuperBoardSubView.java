/*
 * A FrameLayout that fills itself with a single ZegoSuperBoardSubViewImpl and forwards every call
 * to it, so the methods here form a thin facade over that implementation. The child is created
 * during construction, added centered at match-parent size and never replaced, so no method needs
 * a null check. Public methods expose paging, stepping, drawing, image, text and background
 * operations. Package-private ones cover lifecycle and bookkeeping inside im.zego.superboard:
 * creating and destroying the document and whiteboard views, receiving whiteboards, z-order
 * changes, and integrity or readiness checks. Most outcomes come back through the passed callbacks
 * rather than return values.
 */
package im.zego.superboard;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import im.zego.superboard.callback.IZegoSuperBoardApiCalledCallback;
import im.zego.superboard.callback.IZegoSuperBoardCreateCallback;
import im.zego.superboard.callback.IZegoSuperBoardDestroyCallback;
import im.zego.superboard.callback.IZegoSuperBoardScrollChangedListener;
import im.zego.superboard.callback.IZegoSuperBoardSizeChangedListener;
import im.zego.superboard.callback.IZegoSuperBoardSwitchCallback;
import im.zego.superboard.enumType.ZegoSuperBoardViewCursorType;
import im.zego.superboard.enumType.ZegoSuperBoardViewImageFitMode;
import im.zego.superboard.enumType.ZegoSuperBoardViewImageType;
import im.zego.superboard.model.ZegoSuperBoardCursorAttribute;
import im.zego.superboard.model.ZegoSuperBoardSubViewModel;
import im.zego.zegowhiteboard.ZegoWhiteboardView;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ZegoSuperBoardSubView extends FrameLayout {
    /**
     * Sole child and delegate; set once in initView and non-null for the rest of this view's life.
     */
    private ZegoSuperBoardSubViewImpl mSubViewImpl;

    public ZegoSuperBoardSubView(@NonNull Context context) {
        this(context, null);
    }

    public ZegoSuperBoardSubView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs exactly once per instance, whether the
     * view is inflated from XML or built in code.
     */
    public ZegoSuperBoardSubView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Runs after super has set the context, so getContext is valid; match-parent sizing gives the
     * delegate this view's full area, and the centered gravity only shows if the child measures
     * smaller.
     */
    private void initView() {
        mSubViewImpl = new ZegoSuperBoardSubViewImpl(getContext());

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        addView(mSubViewImpl, lp);
    }


    /**
     * 检查SubView是否完整可用。
     */
    boolean checkIntegrity() {
        return mSubViewImpl.checkIntegrity();
    }

    public ZegoSuperBoardSubViewModel getModel() {
        return mSubViewImpl.getModel();
    }

    public int getCurrentPage() {
        return mSubViewImpl.getCurrentPage();
    }

    public int getPageCount() {
        return mSubViewImpl.getPageCount();
    }

    /**
     * Package-private, like the other unannotated members, so only classes in im.zego.superboard
     * can query which sub view holds a whiteboard ID.
     */
    boolean hasWhiteboardID(long whiteboardID) {
        return mSubViewImpl.hasWhiteboardID(whiteboardID);
    }

    public List<String> getWhiteboardIDList() {
        return mSubViewImpl.getWhiteboardIDList();
    }

    boolean isReady() {
        return mSubViewImpl.isReady();
    }

    boolean isLoadInfoFinish() {
        return mSubViewImpl.isLoadInfoFinish();
    }

    public List<String> getThumbnailUrlList() {
        return mSubViewImpl.getThumbnailUrlList();
    }

    int getCurrentExcelIndex() {
        return mSubViewImpl.getCurrentExcelIndex();
    }

    boolean isDisplayedByWebView() {
        return mSubViewImpl.isDisplayedByWebView();
    }

    boolean isExcel() {
        return mSubViewImpl.isExcel();
    }

    public Size getVisibleSize() {
        return mSubViewImpl.getVisibleSize();
    }

    public String getCurrentSheetName() {
        return mSubViewImpl.getCurrentSheetName();
    }

    /**
     * Returns the sheet index the delegate computes for the given whiteboard ID within an Excel
     * document.
     */
    int getExcelIndexByWhiteboardID(long whiteboardID) {
        return mSubViewImpl.getExcelIndexByWhiteboardID(whiteboardID);
    }

    public String getPPTNotes(int page) {
        return mSubViewImpl.getPPTNotes(page);
    }

    public List<String> getExcelSheetNameList() {
        return mSubViewImpl.getExcelSheetNameList();
    }

    /**
     * This public name differs from the delegate's previousStep; the same holds for flipToPrePage
     * and flipToPrevPage below.
     */
    public void preStep(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.previousStep(callback);
    }

    public void nextStep(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.nextStep(callback);
    }

    /**
     * The outcome is reported through a switch callback rather than the generic API callback used
     * by most other operations.
     */
    public void switchExcelSheet(int index, IZegoSuperBoardSwitchCallback callback) {
        mSubViewImpl.switchExcelSheet(index, callback);
    }

    public void inputText(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.inputText(callback);
    }


    public void setScrollChangedListener(IZegoSuperBoardScrollChangedListener listener) {
        mSubViewImpl.setScrollChangedListener(listener);
    }

    public void setSizeChangedListener(IZegoSuperBoardSizeChangedListener listener) {
        mSubViewImpl.setSizeChangedListener(listener);
    }

    /**
     * operationMode is passed on as a raw int with no checking on this side.
     */
    public void setOperationMode(int operationMode) {
        mSubViewImpl.setOperationMode(operationMode);
    }

    /**
     * The two addImage overloads differ only in the image source, an ID string here or a Uri
     * below; the resource ints and callback pass through unchanged.
     */
    public void addImage(ZegoSuperBoardViewImageType type, String imageID, int placeholderImageRes,
                         int errorImageRes, IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.addImage(type, imageID, placeholderImageRes, errorImageRes, callback);
    }

    public void addImage(ZegoSuperBoardViewImageType type, Uri imagePath, int placeholderImageRes,
                         int errorImageRes, IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.addImage(type, imagePath, placeholderImageRes, errorImageRes, callback);
    }

    public void addText(String text, int placeholderImageRes, int errorImageRes,
                        IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.addText(text, placeholderImageRes, errorImageRes, callback);
    }

    public void clearSelected(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.clearSelected(callback);
    }

    /**
     * As with addImage, one overload takes an image ID and the other a Uri; the fit mode and
     * callback are forwarded as given.
     */
    public void setBackgroundImage(String imageID,
                                   ZegoSuperBoardViewImageFitMode fitMode,
                                   IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.setBackgroundImage(imageID, fitMode, callback);
    }

    public void setBackgroundImage(Uri imagePath,
                                   ZegoSuperBoardViewImageFitMode fitMode,
                                   IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.setBackgroundImage(imagePath, fitMode, callback);
    }

    public void clearBackgroundImage(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.clearBackgroundImage(callback);
    }

    /**
     * color is a packed ARGB int, as the ColorInt annotation requires.
     */
    public void setWhiteboardBackgroundColor(@ColorInt int color) {
        mSubViewImpl.setWhiteboardBackgroundColor(color);
    }

    /**
     * undo and redo take no callback, so callers get no completion or error signal from them.
     */
    public void undo() {
        mSubViewImpl.undo();
    }

    public void redo() {
        mSubViewImpl.redo();
    }

    /**
     * page is forwarded unchanged; no range check is made on this side.
     */
    public void flipToPage(int page, IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.flipToPage(page, callback);
    }

    public void flipToPrePage(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.flipToPrevPage(callback);
    }

    public void flipToNextPage(IZegoSuperBoardApiCalledCallback callback) {
        mSubViewImpl.flipToNextPage(callback);
    }

    /**
     * 停止播放PPT视频
     */
    public void stopPlayPPTVideo() {
        mSubViewImpl.stopPlayPPTVideo();
    }

    /**
     * 清空所有页
     *
     * @param completion 清空所有页的结果回调。
     */
    public void clearAllPage(IZegoSuperBoardApiCalledCallback completion) {
        mSubViewImpl.clearAllPage(completion);
    }

    /**
     * 清空当前页
     *
     * @param completion 清除当前页的结果回调。
     */
    public void clearCurrentPage(IZegoSuperBoardApiCalledCallback completion) {
        mSubViewImpl.clearCurrentPage(completion);
    }

    /**
     * 设置自定义鼠标指针样式和提示文字
     *
     * @param cursorType      鼠标指针的类型，参考 {@link ZegoSuperBoardViewCursorType}
     * @param cursorAttribute 鼠标指针属性
     * @param completion      设置自定义鼠标指针样式和提示文字的结果回调
     */
    public void setCustomCursorAttribute(
            @NonNull ZegoSuperBoardViewCursorType cursorType,
            @NonNull ZegoSuperBoardCursorAttribute cursorAttribute,
            @NonNull IZegoSuperBoardApiCalledCallback completion) {
        mSubViewImpl.setCustomCursorAttribute(cursorType, cursorAttribute, completion);
    }

    /**
     * Pairs with changeWhiteboardZorder: the model returned here holds the top z-order, whose ID
     * is the one passed as maxZOrderViewID.
     */
    ZegoWhiteboardViewModel getMaxZOrderWhiteboardModel() {
        return mSubViewImpl.getMaxZOrderWhiteboardModel();
    }

    /**
     * 改变画板z序
     *
     * @param maxZOrderViewID 最大z序画板id
     * @param changeViewID    要改变z序的画板id
     */
    void changeWhiteboardZorder(final long maxZOrderViewID, long changeViewID) {
        mSubViewImpl.changeWhiteboardZorder(maxZOrderViewID, changeViewID);
    }

    /**
     * 创建文档视图并设置授权码（结果异步回调）
     *
     * @param base64Path 授权码所带的base64路径
     * @param completion 设置成功回调，设置失败回调
     */
    void createDocsAndWhiteBoardView(String base64Path, IZegoSuperBoardCreateCallback completion) {
        mSubViewImpl.createDocsAndWhiteBoardView(base64Path, completion);
    }

    /**
     * 销毁文档视图
     *
     * @param completion 销毁文档视图异步回调
     */
    void destroyWhiteboardView(IZegoSuperBoardDestroyCallback completion) {
        mSubViewImpl.destroyWhiteboardView(completion);
    }

    /**
     * 开启关闭文档视图缩放功能
     *
     * @param enable 文档视图缩放开关
     */
    void setDocsScaleEnable(boolean enable) {
        mSubViewImpl.setDocsScaleEnable(enable);
    }

    /**
     * 向文档SDK设置白板身份等信息
     *
     * @param info 白板身份信息
     */
    void setDocsViewAuthInfo(HashMap<String, Integer> info) {
        mSubViewImpl.setDocsViewAuthInfo(info);
    }

    /**
     * Counterpart of onReceiveFileWhiteboard for a plain whiteboard, with no completion to report
     * back.
     */
    void onReceivePureWhiteboardView(ZegoWhiteboardView whiteboardView) {
        mSubViewImpl.onReceivePureWhiteboardView(whiteboardView);
    }

    /**
     * 接收文档白板
     *
     * @param fileWhiteBDM 文档白板对象
     * @param completion   结果回调
     */
    void onReceiveFileWhiteboard(ZegoWhiteboardView fileWhiteBDM, Function1<? super Integer, Unit> completion) {
        // completion is a Kotlin Function1 that takes an Integer; it is handed to the delegate as
        // is, and this view never invokes it.
        mSubViewImpl.onReceiveFileWhiteboard(fileWhiteBDM, completion);
    }
}
