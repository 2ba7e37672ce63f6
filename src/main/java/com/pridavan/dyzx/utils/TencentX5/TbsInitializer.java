/*
 * Hands QbSdk.initTbsSettings a map with two loader options both set to true, in a single call.
 */
package com.pridavan.dyzx.utils.TencentX5;

import com.tencent.smtt.sdk.QbSdk;

import java.util.HashMap;

public class TbsInitializer {
    /**
     * 初始化X5内核设置
     */
    public void initTbs() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true); // 启用快速类加载
        map.put("use_dexloader_service", true);  // 使用dex加载服务
        QbSdk.initTbsSettings(map);
    }
}
