package com.example.media.permission.imp;

import java.util.List;

/**
 * 权限申请回调接口
 */
public  interface OnPermissionsResult {

    /**
     * 全部授权成功
     * @param permissions 全部的权限
     */
    void onGranted(List<String> permissions);

    /**
     * 有权限申请拒绝
     * @param permissions 没有被授权的权限
     */
     void onDenied(List<String> permissions);

    /**
     * 需要向用户说明权限用途
     * @param permissions 相关的权限
     */
    void onRationaleNeeded(List<String> permissions);
}
