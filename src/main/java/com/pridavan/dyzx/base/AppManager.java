/*
 * Reports app entry and exit to the server through one shared AppManagePresenter held by a lazily
 * created singleton. Callers set a Context with setContext before a report, because the presenter
 * is built from whatever context is stored when the first report runs. Both outcomes of each
 * report are only logged.
 */
package com.pridavan.dyzx.base;

import android.content.Context;

import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.interfaces.AppManageView;
import com.pridavan.dyzx.presenter.AppManagePresenter;
import com.pridavan.dyzx.utils.Logger2;

public class AppManager {

    /**
     * Created on the first getInstance call; the class-level lock keeps two threads from each
     * building one.
     */
    private static AppManager instance;
    /**
     * Built on the first report and reused afterwards, so a later setContext does not change the
     * context it holds.
     */
    private AppManagePresenter reportPresenter;
    private Context context;

    private AppManager() {

    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }

        }

        return instance;

    }

    /**
     * Success and failure only log, so a failed exit record is not retried or shown to the user.
     */
    public void reportExit() {
        if (reportPresenter == null) {
            reportPresenter = new AppManagePresenter(context);
        }
        reportPresenter.exitApp(new AppManageView() {
            @Override
            public void rspDataError(int errCode, String msg) {
                Logger2.error("AppManage", "记录退出失败-errCode-" + errCode + "--errMsg--" + msg);
            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {
                Logger2.error("AppManage", "记录退出成功");
            }
        });
    }

    public void reportIntoApp() {
        if (reportPresenter == null) {
            reportPresenter = new AppManagePresenter(context);
        }
        reportPresenter.intoApp(new AppManageView() {
            @Override
            public void rspDataError(int errCode, String msg) {
                Logger2.error("AppManage", "记录进入失败-errCode-" + errCode + "--errMsg--" + msg);
            }

            @Override
            public void rspDataSuccess(BaseBean baseBean) {
                Logger2.error("AppManage", "记录进入成功");
            }
        });
    }

    /**
     * Returns this so calls can be chained.
     */
    public AppManager setContext(Context context) {
        this.context = context;
        return this;
    }
}
