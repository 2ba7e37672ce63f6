/*
 * Wraps one ScrollWhiteboardViewParent as this layout's only child and forwards every query,
 * listener and command to it, keeping no state of its own. Integer fit modes and image types are
 * turned into enum values before forwarding. Each Uri overload first converts the Uri into an
 * address string through toAddress and then calls the matching String overload, so both entry
 * points reach the wrapped view the same way.
 */
package im.zego.zegowhiteboard;

import android.graphics.RectF;
import android.net.Uri;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardAddImageListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardExecuteListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewAnimationListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScaleListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardViewScrollListener;
import im.zego.zegowhiteboard.core.ScrollWhiteboardViewParent;
import im.zego.zegowhiteboard.model.ZegoWhiteboardCursorAttribute;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;
import im.zego.zegowhiteboard.utils.ZegoFileUtil;

/**
 * Description: 白板视图，对外的白板操作入口；绘制、滚动与缩放由内部的 ScrollWhiteboardViewParent 完成 .
 * <p>
 */
public class ZegoWhiteboardView extends FrameLayout {

    /**
     * The only state; it is fixed at construction, so every method below acts on the same wrapped
     * view for this object's whole life.
     */
    private final ScrollWhiteboardViewParent viewParent;

    public ZegoWhiteboardView(ScrollWhiteboardViewParent viewParent) {
        // The context comes from the wrapped view, so getContext() here and in addTextEdit and
        // toAddress is the wrapped view's context.
        super(viewParent.getContext());
        this.viewParent = viewParent;
        // Added with MATCH_PARENT in both directions so the wrapped view fills this layout;
        // Android rejects a child that already has a parent, so the viewParent passed in must not
        // be attached elsewhere.
        addView(viewParent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 获取白板描述信息
     */
    public ZegoWhiteboardViewModel getWhiteboardViewModel() {
        return viewParent.getWhiteboardViewModel();
    }

    public float getScaleFactor() {
        return viewParent.getScaleFactor();
    }

    public float getScaleOffsetX() {
        return viewParent.getScaleOffsetX();
    }

    public float getScaleOffsetY() {
        return viewParent.getScaleOffsetY();
    }

    /**
     * 水平滚动百分比：画布水平滚动距离 / 画布宽度
     */
    public float getHorizontalPercent() {
        return viewParent.getHorizontalPercent();
    }

    /**
     * 垂直滚动百分比：画布垂直滚动距离 / 画布高度
     */
    public float getVerticalPercent() {
        return viewParent.getVerticalPercent();
    }

    public void setScrollListener(IZegoWhiteboardViewScrollListener listener) {
        viewParent.setScrollListener(listener);
    }

    public void setScaleListener(IZegoWhiteboardViewScaleListener listener) {
        viewParent.setScaleListener(listener);
    }

    public void setAnimationListener(IZegoWhiteboardViewAnimationListener listener) {
        viewParent.setAnimationListener(listener);
    }

    /**
     * 把本端播放的动画参数同步给房间内其他端
     */
    public void playAnimation(String animationInfo) {
        viewParent.playAnimation(animationInfo);
    }

    /**
     * 设置白板可见区域大小
     */
    public void setVisibleRegion(Size visibleRegion) {
        viewParent.setVisibleRegion(visibleRegion);
    }

    /**
     * 设置操作模式，取值为 1 无操作、2 绘制、4 缩放、8 滚动的组合
     */
    public void setWhiteboardOperationMode(int mode) {
        // The flags are distinct bits combined with bitwise OR, for example 2 | 8 = 10 for drawing
        // plus scrolling.
        viewParent.setWhiteboardOperationMode(mode);
    }

    /**
     * 清空白板上的所有图形
     */
    public void clear(IZegoWhiteboardExecuteListener listener) {
        viewParent.clearGraphs(listener);
    }

    /**
     * 清空指定区域内的图形
     */
    public void clear(RectF rect, IZegoWhiteboardExecuteListener listener) {
        viewParent.clearGraphsInRect(rect, listener);
    }

    /**
     * 在可见区域内新增一个文本并弹出输入框
     */
    public void addTextEdit(IZegoWhiteboardExecuteListener listener) {
        viewParent.addTextInput(getContext(), listener);
    }

    /**
     * 在可见区域内 (positionX, positionY) 处添加文本
     */
    public void addText(String text, int positionX, int positionY, IZegoWhiteboardExecuteListener listener) {
        viewParent.addText(text, positionX, positionY, listener);
    }

    public void scrollTo(float horizontalPercent, float verticalPercent, int currentStep, IZegoWhiteboardExecuteListener listener) {
        viewParent.scrollTo(horizontalPercent, verticalPercent, currentStep, listener);
    }

    /**
     * 设置背景图片
     *
     * @param address 网络地址或本地文件
     * @param fitMode 对齐方式，取值参考 {@link ZegoWhiteboardViewImageFitMode}
     */
    public void setBackgroundImage(String address, int fitMode, IZegoWhiteboardExecuteListener listener) {
        // Unknown fit modes never fail here: valueOf falls back to left alignment, so fitMode 7 is
        // sent as ZegoWhiteboardViewImageFitModeLeft.
        viewParent.setBackgroundImage(address, ZegoWhiteboardViewImageFitMode.valueOf(fitMode), listener);
    }

    public void setBackgroundImage(Uri uri, int fitMode, IZegoWhiteboardExecuteListener listener) {
        // Resolves the Uri to a path or string first, so fit-mode handling lives only in the
        // String overload.
        setBackgroundImage(toAddress(uri), fitMode, listener);
    }

    public void clearBackgroundImage(IZegoWhiteboardExecuteListener listener) {
        viewParent.clearBackgroundImage(listener);
    }

    /**
     * 添加图片
     *
     * @param type 图片类型，取值参考 {@link ZegoWhiteboardViewImageType}
     */
    public void addImage(int type, int positionX, int positionY, String address, IZegoWhiteboardAddImageListener listener) {
        // Unlike fit modes, an unknown type is not defaulted: valueOf(3) returns null, and that
        // null is passed on to the wrapped view.
        viewParent.addImage(ZegoWhiteboardViewImageType.valueOf(type), positionX, positionY, address, listener);
    }

    public void addImage(int type, int positionX, int positionY, Uri uri, IZegoWhiteboardAddImageListener listener) {
        addImage(type, positionX, positionY, toAddress(uri), listener);
    }

    /**
     * 删除选中的图形
     */
    public void deleteSelectedGraphics(IZegoWhiteboardExecuteListener listener) {
        viewParent.deleteSelectedGraphics(listener);
    }

    /**
     * 设置某类教具的自定义鼠标指针
     */
    public void setCustomCursorAttribute(ZegoWhiteboardViewCursorType type, ZegoWhiteboardCursorAttribute attribute,
                                         IZegoWhiteboardAddImageListener listener) {
        // Reports through IZegoWhiteboardAddImageListener, the same listener type addImage uses,
        // not through an execute listener.
        viewParent.setCustomCursor(type, attribute, listener);
    }

    public void undo() {
        viewParent.undo();
    }

    public void redo() {
        viewParent.redo();
    }

    /**
     * 本地文件的 Uri 取其路径，其他 Uri 取其字符串
     */
    private String toAddress(Uri uri) {
        String path = ZegoFileUtil.getPath(getContext(), uri);
        // A null path from ZegoFileUtil.getPath triggers the fallback to the Uri's string form, so
        // the address handed on is not null.
        return path != null ? path : uri.toString();
    }
}
