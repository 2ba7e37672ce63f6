/*
 * Relays the issue answer list request to a DaidongIssueAnswListModel made in the constructor and
 * reports to whichever view is passed in; the class holds no view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongIssueAnswListView;
import com.pridavan.dyzx.model.DaidongIssueAnswListModel;

import java.util.HashMap;

public class DaidongIssueAnswListPresenter {
    private Context context;
    private DaidongIssueAnswListModel model;

    public DaidongIssueAnswListPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    private synchronized DaidongIssueAnswListModel getInstance() {
        if (model == null) {
            model = new DaidongIssueAnswListModel(context);
        }
        return model;
    }

    //获取列表数据

    public void getIssueAnswList(HashMap<String, Object> map,IDaidongIssueAnswListView view){
        // The map is forwarded as given, so every request parameter is the caller's choice.
        model.getIssueAnswList(map,view);
    }
}
