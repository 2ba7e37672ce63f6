package com.xuexiang.xupdate.listener.a;

import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;

/**
 * 更新失败打印错误信息的默认实现
 */
public class b implements OnUpdateFailureListener {
    @Override
    public void a(UpdateError updateError) {
        com.xuexiang.xupdate.logs.b.e(updateError);
    }
}
