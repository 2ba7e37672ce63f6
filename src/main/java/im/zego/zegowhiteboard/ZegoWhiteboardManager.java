/*
 * The public singleton front for the whiteboard. Most calls forward to one
 * ZegoWhiteboardManagerImpl, often under a different impl method name, so the board list, tool
 * settings and auth state all live there. setConfig must run before init, because the impl ignores
 * a config once init has stored its context. The four scale and cursor flags are the exception:
 * they are stored only in this class and read back through its own getters.
 */
package im.zego.zegowhiteboard;

import android.content.Context;

import im.zego.zegowhiteboard.callback.IZegoWhiteboardCreateListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardDestroyListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardGetListListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardInitListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardManagerListener;
import im.zego.zegowhiteboard.callback.IZegoWhiteboardSwitchListener;
import im.zego.zegowhiteboard.model.ZegoWhiteboardViewModel;

/**
 * Description: 白板管理类，白板功能的入口；白板的创建、销毁与教具设置由 ZegoWhiteboardManagerImpl 完成 .
 * <p>
 */
public class ZegoWhiteboardManager {

    /**
     * Created when the class loads, so every caller shares this one instance and its impl.
     */
    private static final ZegoWhiteboardManager instance = new ZegoWhiteboardManager();

    /**
     * Final and private, so all tool and board state goes through this single impl.
     */
    private final ZegoWhiteboardManagerImpl manager = new ZegoWhiteboardManagerImpl();

    /**
     * 本端缩放是否立即响应
     */
    private boolean responseScale = true;

    /**
     * 本端缩放是否同步给其他端
     */
    private boolean syncScale = true;

    /**
     * 是否使用自定义鼠标指针
     */
    private boolean customCursorEnabled = false;

    /**
     * 是否显示远端鼠标指针
     */
    private boolean remoteCursorVisible = false;

    private ZegoWhiteboardManager() {
    }

    public static ZegoWhiteboardManager getInstance() {
        return instance;
    }

    public String getVersion() {
        // Returns the impl's fixed version name, which does not depend on init.
        return manager.getVersionName();
    }

    /**
     * 设置初始化参数，需在 init() 之前调用
     */
    public void setConfig(ZegoWhiteboardConfig config) {
        // Must come before init. Once init has stored its context, the impl logs the call and
        // keeps the earlier config.
        manager.setConfig(config);
    }

    public void init(Context context, IZegoWhiteboardInitListener listener) {
        // With a null listener, unsupported-SDK and version failures still call back. Later
        // failures and success do not.
        manager.init(context, listener);
    }

    public void uninit() {
        // Local presenters and permission flags are reset through clear before the core is
        // uninitialized.
        manager.uninit();
    }

    /**
     * 移除所有白板
     */
    public void clear() {
        // Refreshes and drops every local presenter and re-enables all permission flags. Graphic
        // auth is no longer replayed to a newly set listener.
        manager.clear();
    }

    public void clearCacheFolder() {
        // Removes only a cache folder set through setConfig. The default folder under external
        // files is left in place.
        manager.clearCacheFolder();
    }

    public void setWhiteboardManagerListener(IZegoWhiteboardManagerListener listener) {
        // The listener is stored in the core manager, and any auth state already received is
        // replayed to it at once.
        manager.setWhiteboardManagerListener(listener);
    }

    public void createWhiteboardView(ZegoWhiteboardViewModel model, IZegoWhiteboardCreateListener listener) {
        // A null model or listener returns with no callback. A name over 128 bytes is reported as
        // 3020004 with a null view.
        manager.createWhiteboardView(model, listener);
    }

    public void destroyWhiteboardView(long whiteboardID, IZegoWhiteboardDestroyListener listener) {
        // A null listener makes the impl return without sending the destroy request.
        manager.destroyWhiteboardView(whiteboardID, listener);
    }

    public void getWhiteboardViewList(IZegoWhiteboardGetListListener listener) {
        // Unlike create, destroy and switch, this accepts a null listener. The local board list is
        // still merged with the result.
        manager.getWhiteboardList(listener);
    }

    public void switchWhiteboardView(long whiteboardID, IZegoWhiteboardSwitchListener listener) {
        // A null listener stops the call. A failing status still applies the reported z-order to
        // the local board.
        manager.switchWhiteboardView(whiteboardID, listener);
    }

    /**
     * 设置教具类型：1 画笔、2 文本、4 直线、8 矩形、16 椭圆、32 选择、64 橡皮擦、128 激光笔、256 点击、512 自定义图形
     */
    public void setToolType(int toolType) {
        // The impl gives each board the old and the new type before it stores the new one.
        manager.setToolType2(toolType);
    }

    public int getToolType() {
        return manager.getToolType();
    }

    public void setBrushColor(int color) {
        // The color goes to graphic types 1, 2, 4, 8, 16 and 128 at once, and init applies it
        // again.
        manager.setBrushColor(color);
    }

    public int getBrushColor() {
        // Returns the stored field, not a value read back from the SDK.
        return manager.getBrushColor();
    }

    public void setBrushSize(int size) {
        // Applies to graphic types 1, 4, 8 and 16. Graphic type 2 is sized by setFontSize instead.
        manager.setBrushSize2(size);
    }

    public int getBrushSize() {
        return manager.getBrushSize();
    }

    public void setFontSize(int size) {
        // Sets the size of graphic type 2 only.
        manager.setFontSize2(size);
    }

    public int getFontSize() {
        return manager.getFontSize();
    }

    public void setFontBold(boolean bold) {
        manager.setFontBold(bold);
    }

    public boolean isFontBold() {
        // Reflects the last setFontBold call. Every init resets it to false, and isFontItalic is
        // reset the same way.
        return manager.isFontBold();
    }

    public void setFontItalic(boolean italic) {
        manager.setFontItalic(italic);
    }

    public boolean isFontItalic() {
        return manager.isFontItalic();
    }

    public void setCustomText(String text) {
        // A null text is rejected with a console error. Every init overwrites this value from a
        // string resource.
        manager.setCustomText2(text);
    }

    public String getCustomText() {
        return manager.getCustomText();
    }

    public void setCustomFontFromAsset(String regularAssetPath, String boldAssetPath) {
        // Null paths are stored as empty strings.
        manager.setCustomFontFromAsset(regularAssetPath, boldAssetPath);
    }

    /**
     * 画笔是否使用笔锋（手写）效果
     */
    public void enableHandwriting(boolean enable) {
        // Stroke is set for graphic type 1 only.
        manager.setStrokeEnabled(enable);
    }

    public boolean isHandwritingEnabled() {
        // Read from the SDK's stroke setting for graphic type 1 on every call, so it matches what
        // enableHandwriting last set there.
        return manager.getStrokeEnabled();
    }

    public void enableResponseScale(boolean enable) {
        // Stored only in this class. The impl is not told of the change.
        responseScale = enable;
    }

    public boolean isEnableResponseScale() {
        return responseScale;
    }

    public void enableSyncScale(boolean enable) {
        // Like responseScale, this flag is kept here and read back only through isEnableSyncScale.
        syncScale = enable;
    }

    public boolean isEnableSyncScale() {
        return syncScale;
    }

    public void enableCustomCursor(boolean enable) {
        // Kept only in this class and read back through isCustomCursorEnabled.
        customCursorEnabled = enable;
    }

    public boolean isCustomCursorEnabled() {
        return customCursorEnabled;
    }

    public void enableRemoteCursorVisible(boolean visible) {
        // Kept only in this class and read back through isRemoteCursorVisibleEnabled.
        remoteCursorVisible = visible;
    }

    public boolean isRemoteCursorVisibleEnabled() {
        return remoteCursorVisible;
    }

    /**
     * 写白板日志
     *
     * @param level 1 信息、2 调试、3 警告、4 错误
     */
    public void writeLog(int level, String content) {
        // The level and text go straight to the logger with no range check.
        manager.writeLog(level, content);
    }
}
