/*
 * Narrows TakeClassView's member selection. A null member sends the user to add a member, and a
 * member with getIsActMiddlePack() == 1 is refused with a toast before the parent's selection
 * rules run.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

import www.yishanxiang.model.FamilyMemberListBean;

public class MediumSelfTakeClassView extends TakeClassView {

    private Context context;

    public MediumSelfTakeClassView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void checkIsSelect(FamilyMemberListBean bean, int tag, int size) {
        // Clears the current selection only when a listener is set; without one the call returns
        // with nothing changed.
        if (bean == null) {
            if (onMemberSelectListener != null) {
                selectMemberList.clear();
                onMemberSelectListener.onJumpAddMember();
            }
            return;
        }

        // Checked before delegating, so the parent never records such a member.
        if (bean.getIsActMiddlePack() == 1) {
            ToastUtils.showLong(context, "该用户已激活中关");
            return;
        }
        super.checkIsSelect(bean, tag, size);
    }
}
