/*
 * Handles family member screens by forwarding requests to AddMemberModel, which is created in the
 * constructor. Some methods report to the AddMemberFrgView stored by setView, while others take
 * their own view as an argument and ignore the stored one. Adding a member and adding one without
 * a phone each come in two overloads, one taking separate fields and one taking a params map.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.interfaces.AddMembeChildTypeListView;
import com.pridavan.dyzx.interfaces.AddMemberFrgView;
import com.pridavan.dyzx.interfaces.EditFaimlyMemberView;
import com.pridavan.dyzx.interfaces.IStudentGradeDictionView;
import com.pridavan.dyzx.model.AddMemberModel;

import java.util.HashMap;
import java.util.Map;

public class AddMemberPresenter {
    private AddMemberModel model;
    private AddMemberFrgView view;
    private Context context;

    public AddMemberPresenter(Context ctx) {
        context = ctx;
        getInstance();
    }

    private synchronized AddMemberModel getInstance() {
        if (model == null) {
            model = new AddMemberModel(context);
        }
        return model;
    }

    /**
     * 获取绑定学生信息
     */
    public void getBoundStudentInfo(Map<String, Object> params, AddMemberFrgView view) {
        // The view parameter hides the field of the same name, so this reply goes to the caller's
        // view, not the one set by setView.
        if (model != null) {
            model.getBoundStudentInfo(params, view);
        }
    }

    public void getChildTypeListData(HashMap<String, Object> params, AddMembeChildTypeListView view) {
        if (model != null) {
            // Picks the model request by the map's keys: a map holding "studentId" calls
            // getChildTypeListData, and any other map, for example an empty one, goes to
            // getChildTypeListByOtherData.
            if (params.containsKey("studentId")) {
                model.getChildTypeListData(params, view);
            } else {
                model.getChildTypeListByOtherData(params, view);
            }
        }
    }

    public void getListData(HashMap<String, Object> params) {
        if (model != null) {
            model.getListData(params, view);
        }
    }

    public void getStudentGradeData(HashMap<String, Object> params, IStudentGradeDictionView view) {
        if (model != null) {
            model.getStudentGradeData(params, view);
        }
    }

    /**
     * 添加无手机号子女信息
     */
    public void reqAddNophoneMemberData(HashMap<String, Object> params) {
        if (model != null) {
            model.reqAddNophoneMemberData(params, view);
        }
    }

    /**
     * sex is passed as an int and birthday as a string, both unchanged; the reply goes to the
     * stored view.
     */
    public void reqAddmemberData(String phone, String type, String childname, String childidcard, int sex, String birthday) {
        if (model != null) {
            model.reqAddmemberData(phone, type, childname, childidcard, sex, birthday, view);
        }
    }


    /**
     * Replies to the view passed in, not to the stored one.
     */
    public void reqEditmemberData(HashMap<String, Object> params, EditFaimlyMemberView view) {
        if (model != null) {
            model.reqEditmemberData(params, view);
        }
    }

    public void reqFamilyStatusData(String id) {
        if (model != null) {
            model.reqFamilyStatusData(id, view);
        }
    }

    /**
     * smsType and client go to the model as given; the reply goes to the stored view.
     */
    public void reqGetCodeData(String phone, String smsType, String client) {
        if (model != null) {
            model.reqGetCodeData(phone, smsType, client, view);
        }
    }

    public void setView(AddMemberFrgView v) {
        view = v;
    }

    /**
     * 添加无手机号子女信息
     */
    public void reqAddNophoneMemberData(String name, String idcard, String dcPropertyItemId, String smartCode) {
        if (model != null) {
            model.reqAddNophoneMemberData(name, idcard, dcPropertyItemId, smartCode, view);
        }
    }

    public void reqAddmemberData(HashMap<String, Object> params) {
        if (model != null) {
            model.reqAddmemberData(params, view);
        }
    }
}
