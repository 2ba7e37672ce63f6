package im.zego.superboard.callback;

import androidx.annotation.NonNull;

import im.zego.superboard.model.ZegoSuperBoardSubViewModel;

import java.util.HashMap;

/**
 * Description: 画板主类回调 .
 * <p>
 */
public abstract class IZegoSuperBoardManagerListener {


  
    /**
     * 远端切换子视图回调
     * @param uniqueID 子视图唯一ID
     */
    public void onRemoteSuperBoardSubViewSwitched(@NonNull String uniqueID) {

    }

    /**
     * 子视图新增 
     * @param subViewModel 子视图描述信息
     */
    public void onRemoteSuperBoardSubViewAdded(@NonNull ZegoSuperBoardSubViewModel subViewModel) {
    }

    /**
     * 子视图删除
     * @param subViewModel 子视图描述信息
     */
    public void onRemoteSuperBoardSubViewRemoved(@NonNull ZegoSuperBoardSubViewModel subViewModel) {

    }

    /**
     * 错误回调
     * @param errorCode 错误码
     */
    public void onError(int errorCode) {

    }
    
    /**
     * 远端教具权限改变 
     * @param authMap 改变的授权人和授权值
     */
    public void onRemoteSuperBoardAuthChanged(@NonNull HashMap<String, Integer> authMap) {
    }

    /**
     * 远端画笔权限改变 
     * @param authMap 改变的授权人和授权值
     */
    public void onRemoteSuperBoardGraphicAuthChanged(@NonNull HashMap<String, Integer> authMap) {
    }

}
