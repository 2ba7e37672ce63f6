/*
 * Forwards chat-list requests (load the list, delete an item, move an item to the top) to a
 * YDoctorAiChatModel created from the Context at construction; each method passes its parameter
 * map and view through unchanged and returns nothing.
 */
package com.pridavan.dyzx.ydoctorai.mvp.presenter;

import android.content.Context;

import com.pridavan.dyzx.ydoctorai.mvp.model.YDoctorAiChatModel;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListDeleteView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListToTopView;
import com.pridavan.dyzx.ydoctorai.mvp.view.IYDoctorAiChatListView;

import java.util.HashMap;

public class YDoctorAiChatPresenter {

    private YDoctorAiChatModel model;
    private Context context;

    public YDoctorAiChatPresenter(Context context) {
        this.context = context;

        getInstance();
    }

    /**
     * Creates the model on the first call only; the constructor makes that call, so model is set
     * before any forwarding method runs.
     */
    private synchronized YDoctorAiChatModel getInstance() {
        if (model == null)
            model = new YDoctorAiChatModel(context);
        return model;
    }

    public void getChatList(HashMap<String,Object> map, IYDoctorAiChatListView view){
        model.getChatList(map, view);
    }

    public void deleteItem(HashMap<String,Object> map, IYDoctorAiChatListDeleteView view){
        model.deleteItem(map, view);
    }

    public void toTop(HashMap<String,Object> map, IYDoctorAiChatListToTopView view){
        model.toTop(map, view);
    }
}
