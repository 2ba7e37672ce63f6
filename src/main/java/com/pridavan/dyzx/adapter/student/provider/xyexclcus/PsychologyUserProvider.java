/*
 * Binds a psychology user-profile row into a view built in code, showing name, sex, kinship title,
 * age and marriage labels plus a create-family button. convert drops beans missing the top data or
 * its user info, then bindUserData resets all five labels to INVISIBLE and shows only those with
 * text. Family state sets the button style, and button clicks reach the listener set by
 * setUserInfoListener, read at click time. The view places its user block from the identity code,
 * the user's sex and the top bean's own sex.
 */
package com.pridavan.dyzx.adapter.student.provider.xyexclcus;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCustMadePlanBean;
import com.pridavan.dyzx.view.student.xuexclcus.PsychologyUserIfView;

import org.jetbrains.annotations.NotNull;

public class PsychologyUserProvider extends BaseItemProvider<ExclCustMadePlanBean> {

    /**
     * Read when a click happens, so setting it after binding still works; while null, clicks are
     * dropped.
     */
    private IExclCusUserInfoListener listener;


    @Override
    public int getItemViewType() {
        // Also type 1, so the owning adapter routes to this provider the beans it gives type 1.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        // convert casts itemView back to PsychologyUserIfView, so this construction and that cast
        // must match.
        PsychologyUserIfView exclCustMadeFrgUserIfView = new PsychologyUserIfView(getContext());
        return new BaseViewHolder(exclCustMadeFrgUserIfView);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, ExclCustMadePlanBean item) {
        // Each early return leaves the recycled view showing the previous bean's content.
        if (item == null) {
            return;
        }
        if (item.getEctDataBean() == null) {
            return;
        }
        if (item.getEctDataBean().getUserInfo() == null) {
            return;
        }
        bindUserData((PsychologyUserIfView) baseViewHolder.itemView, item, item.getEctDataBean());

    }

    /**
     * True only for a non-null bean whose familyId is non-empty and whose familyType is exactly
     * "1".
     */
    private boolean isInFamily(UserInfoBean infoBean) {
        boolean isFam = false;
        if (infoBean != null) {
            if (!TextUtils.isEmpty(infoBean.getFamilyId())) {
                if (TextUtils.equals("1", infoBean.getFamilyType())) {
                    isFam = true;
                }
            }
        }
        return isFam;
    }
    public void setUserInfoListener(IExclCusUserInfoListener l) {
        this.listener = l;
    }

    public interface IExclCusUserInfoListener {
        void onUserInfoClick(View view);
    }

    /**
     * Codes "1" to "8" map to kinship titles and anything else gives "", which keeps the identity
     * label hidden. relationId must not be null, because equals is called on it.
     */
    private String getRelationName(String relationId) {
        String name = "";
        if (relationId.equals("1")) {
            name = "爷爷";
        } else if (relationId.equals("2")) {
            name = "奶奶";
        } else if (relationId.equals("3")) {
            name = "外公";
        } else if (relationId.equals("4")) {
            name = "外婆";
        } else if (relationId.equals("5")) {
            name = "爸爸";
        } else if (relationId.equals("6")) {
            name = "妈妈";
        } else if (relationId.equals("7")) {
            name = "孩子";
        } else if (relationId.equals("8")) {
            name = "孙子";
        }
        return name;
    }

    private void onCreateFamilyClick(View view) {
        if (this.listener != null) {
            this.listener.onUserInfoClick(view);
        }
    }

    private void bindUserData(PsychologyUserIfView holderView, ExclCustMadePlanBean bean, ExclCustMadePlanBean.ExclCustTopDataBean item) {
        //设置姓名等用户信息
        String name = item.getUserInfo().getRealName();
        // The nickname is used only when the real name is empty; if both are empty, the name label
        // stays invisible.
        if (TextUtils.isEmpty(name)) {
            name = item.getUserInfo().getNickName();
        }
        String age = item.getUserInfo().getAge();
        String sex = "";
        // "0" and "1" are the only sex codes that produce a label; other values leave sex as ""
        // and the label hidden.
        if (!TextUtils.isEmpty(item.getUserInfo().getSex())) {
            if (TextUtils.equals("0", item.getUserInfo().getSex())) {
                sex = "男";
            }
        }
        if (!TextUtils.isEmpty(item.getUserInfo().getSex())) {
            if (TextUtils.equals("1", item.getUserInfo().getSex())) {
                sex = "女";
            }
        }
        String identityTitle = getRelationName(item.getUserInfo().getFamilyIdentity());
        //婚姻状态
        String marriageTv = item.getUserInfo().getMarriageForm();

        //多条数据下默认不显示，以备下次
        holderView.nameLabelTv.setVisibility(View.INVISIBLE);
        // Resetting all five labels before showing any keeps a recycled view from showing text
        // left over from another bean.
        holderView.sixLabelTv.setVisibility(View.INVISIBLE);
        holderView.identityLabelTv.setVisibility(View.INVISIBLE);
        holderView.ageLabelTv.setVisibility(View.INVISIBLE);
        holderView.marriageLabelTv.setVisibility(View.INVISIBLE);

        if (!TextUtils.isEmpty(name)) {
            //需要显示姓名了
            holderView.nameLabelTv.setVisibility(View.VISIBLE);
            holderView.nameLabelTv.setText(name);
        }
        if (!TextUtils.isEmpty(sex)) {
            //需要显示性别了
            holderView.sixLabelTv.setVisibility(View.VISIBLE);
            holderView.sixLabelTv.setText(sex);
        }
        if (!TextUtils.isEmpty(identityTitle)) {
            //需要显示身份了
            holderView.identityLabelTv.setVisibility(View.VISIBLE);
            holderView.identityLabelTv.setText(identityTitle);
        }
        if (!TextUtils.isEmpty(age)) {
            //需要显示年龄了
            holderView.ageLabelTv.setVisibility(View.VISIBLE);
            // Age "8" is shown as "8岁".
            holderView.ageLabelTv.setText(age + "岁");
        }
        if (!TextUtils.isEmpty(marriageTv)) {
            //需要显示婚况了
            holderView.marriageLabelTv.setVisibility(View.VISIBLE);
            holderView.marriageLabelTv.setText(marriageTv);
        }

        // Unlike the plan-user row, the small-family flag is not passed here; only membership and
        // the no-children flag are.
        if (isInFamily(item.getUserInfo())) {
            holderView.noCreateFamStyle(true, bean.isHaNoneChildren());
        } else {
            holderView.noCreateFamStyle(false, bean.isHaNoneChildren());
        }

        // Each bind replaces the button's previous listener, so a recycled view handles clicks for
        // its current bean only.
        holderView.createFamBtnTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCreateFamilyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUserData$0$GIO0");
        });
        String relationKey = item.getUserInfo().getFamilyIdentity();
        String sexValue = item.getUserInfo().getSex();
        // itemSex comes from the top data bean's own getSex(), not from the user info that
        // sexValue is read from.
        String itemSex = item.getSex();
        holderView.setUserInfoViewLocation(relationKey, sexValue, itemSex);

    }

}
