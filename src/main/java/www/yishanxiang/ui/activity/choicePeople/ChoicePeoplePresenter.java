/*
 * Two overloads of getData share page, classesNo, key and type and differ only in the first
 * argument: an int course number asks for course buyers, a String family id for family members.
 * Both deliver the reply to the same setData and onError of the base view, so the view has to tell
 * the two result types apart by what it requested.
 */
package www.yishanxiang.ui.activity.choicePeople;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.model.User;

/**
 * Loads, searchable and page by page, who can take a course: the buyers of a course, or the
 * members of a family.
 */
public class ChoicePeoplePresenter extends BasePresenter {

    public ChoicePeoplePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        // No typed view is kept; both requests use the baseView field of the base class.
        super(baseView, mediumSelfuseView);
    }

    /**
     * The users a course can be given to, as a CcApiResult.BuyUserPager.
     */
    public void getData(int courseNo, int page, int classesNo, String key, int type) {
        // All arguments are passed through unchanged, and no paging state is kept here.
        ApplicationLoader.apiClient.courseBuyUserList(courseNo, page, classesNo, key, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    baseView.setData(result.getData());
                } else {
                    baseView.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * The members of the family familyId, as a list of FamilyMemberListBean.
     */
    public void getData(String familyId, int page, int classesNo, String key, int type) {
        // The overload is chosen at compile time by the type of the first argument, so a String id
        // always reaches this family request and an int number the buyer request above.
        ApplicationLoader.apiClient.familyAgentBuyUserList(familyId, page, classesNo, key, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    baseView.setData(result.getData());
                } else {
                    baseView.onError(result.getstatus());
                }
            }
        });
    }
}
