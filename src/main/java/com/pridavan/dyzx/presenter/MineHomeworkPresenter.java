/*
 * Forwards homework deletion and listing requests to a MineHomeworkModel that the constructor
 * creates once. Each argument and callback is passed through unchanged, and results reach the
 * caller only through the given view.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.minemodule.IDeleteHomeworkView;
import com.pridavan.dyzx.interfaces.minemodule.IMineHomeworkView;
import com.pridavan.dyzx.model.MineHomeworkModel;

public class MineHomeworkPresenter {

    private Context context;

    private MineHomeworkModel model;

    public MineHomeworkPresenter(Context context) {
        this.context = context;
        getInstance();
    }

    /**
     * Synchronized lazy creation. Only the constructor calls it, so each presenter holds its own
     * model.
     */
    private synchronized MineHomeworkModel getInstance() {
        if (model == null) {
            model = new MineHomeworkModel(context);
        }
        return model;
    }

    //删除作业
    public void deleteHomework(String selectQuestionId, IDeleteHomeworkView iDeleteHomeworkView) {
        // The homework is identified by one question id string, with no body map.
        model.deleteHomework(selectQuestionId, iDeleteHomeworkView);
    }

    //获取我的专属作业
    public void getMineHomeworkData(int type, IMineHomeworkView iMineHomeworkView) {
        // type is an int passed as given, with no range check here.
        model.getMineHomeworkData(type, iMineHomeworkView);
    }
}
