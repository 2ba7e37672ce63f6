/*
 * Gives screens a typed entry point to F2FamilyModel. Each instance method passes its arguments
 * and an F2FamilyCallback straight to the model and returns nothing; the callback's type parameter
 * names the bean the result arrives as. The model is built from the Context in the constructor and
 * is final, so it is set before any method can run and is never replaced. The one static method
 * reads the student id from the model class and needs no instance.
 */
package com.pridavan.dyzx.presenter;

import android.content.Context;

import com.pridavan.dyzx.bean.student.F2FamilyIdentityBean;
import com.pridavan.dyzx.bean.student.F2FamilyResultBean;
import com.pridavan.dyzx.bean.student.F2FamilyTreeBean;
import com.pridavan.dyzx.bean.student.F2JoinResultBean;
import com.pridavan.dyzx.bean.student.F2MemberDetailBean;
import com.pridavan.dyzx.bean.student.F2MySmallFamilyBean;
import com.pridavan.dyzx.bean.student.F2SearchJoinBean;
import com.pridavan.dyzx.bean.student.F2SmallFamilyListBean;
import com.pridavan.dyzx.interfaces.f2family.F2FamilyCallback;
import com.pridavan.dyzx.model.F2FamilyModel;

public class F2FamilyPresenter {

    private final F2FamilyModel model;

    public F2FamilyPresenter(Context context) {
        this.model = new F2FamilyModel(context);
    }

    /**
     * Static so callers can read the id without creating a presenter; it delegates to the model
     * class, not to the instance field.
     */
    public static String studentId() {
        return F2FamilyModel.studentId();
    }

    public void familyTreeView(F2FamilyCallback<F2FamilyTreeBean> callback) {
        model.familyTreeView(callback);
    }

    public void smallFamilyListView(F2FamilyCallback<F2SmallFamilyListBean> callback) {
        model.smallFamilyListView(callback);
    }

    public void queryMySmallFamily(F2FamilyCallback<F2MySmallFamilyBean> callback) {
        model.queryMySmallFamily(callback);
    }

    /**
     * Reports through F2FamilyResultBean, the same callback result type used by
     * selectFamilyIdentity, addMember and removeMember.
     */
    public void createSmallFamily(int userIdentity, F2FamilyCallback<F2FamilyResultBean> callback) {
        model.createSmallFamily(userIdentity, callback);
    }

    public void queryFamilyIdentity(F2FamilyCallback<F2FamilyIdentityBean> callback) {
        model.queryFamilyIdentity(callback);
    }

    public void selectFamilyIdentity(int userIdentity, F2FamilyCallback<F2FamilyResultBean> callback) {
        model.selectFamilyIdentity(userIdentity, callback);
    }

    /**
     * masterFamilyName, familyName and nickName are all Strings, and the first two sit next to
     * each other, so swapping them compiles but sends the wrong values; the order is forwarded
     * unchanged.
     */
    public void addMember(
            int masterFamilyId,
            String masterFamilyName,
            String familyName,
            int familyBaseId,
            String nickName,
            F2FamilyCallback<F2FamilyResultBean> callback
    ) {
        model.addMember(masterFamilyId, masterFamilyName, familyName, familyBaseId, nickName, callback);
    }

    public void searchJoinMember(String familyName, F2FamilyCallback<F2SearchJoinBean> callback) {
        model.searchJoinMember(familyName, callback);
    }

    /**
     * searchSFId goes beside familyName, and the result arrives as F2JoinResultBean rather than
     * the shared result bean.
     */
    public void joinFamilyBySearch(String familyName, int searchSFId, F2FamilyCallback<F2JoinResultBean> callback) {
        model.joinFamilyBySearch(familyName, searchSFId, callback);
    }

    public void memberDetail(String otherFamilyId, F2FamilyCallback<F2MemberDetailBean> callback) {
        model.memberDetail(otherFamilyId, callback);
    }

    public void removeMember(String otherFamilyId, String phone, F2FamilyCallback<F2FamilyResultBean> callback) {
        model.removeMember(otherFamilyId, phone, callback);
    }
}
