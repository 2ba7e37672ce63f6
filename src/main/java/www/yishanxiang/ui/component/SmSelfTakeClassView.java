/*
 * Member picker built on TakeClassView that can add an add-member placeholder and refuses members
 * whose isActMiddlePack is 1. setData rebuilds one FamilyMemberItem per entry. When courseType is
 * -1 it preselects members by isActSmallPack and sends the selection to the listener and the list
 * to the adapter.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.cell.FamilyMemberItem;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class SmSelfTakeClassView extends TakeClassView {
    private Context context;

    public SmSelfTakeClassView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void setData(List<FamilyMemberListBean> list, int packType, boolean isFamilyManager, int courseType) {
        // Mutates the caller's list by appending a null add-member slot when a manager of pack
        // type 1 has fewer than 4 members, so 3 members become 4 items.
        if(list.size()< 4&& packType == 1&&isFamilyManager){
            list.add(null);
        }
        List<FamilyMemberListBean> selectedList = new ArrayList<>();
        layoutMember.removeAllViews();
        selectMemberList.clear();
        for (int i = 0; i < list.size(); i++) {
            FamilyMemberListBean bean = list.get(i);
            FamilyMemberItem item = new FamilyMemberItem(context, true);
            item.setData(bean, i, false);
            if (courseType != -1) {
                final int pos = i;
                item.setOnClickListener(v -> checkIsSelect(bean, pos,courseType));
            }else {
                // With courseType -1, member rows get no click handler and those with
                // isActSmallPack 0 are selected up front, so only the null slot stays clickable.
                if (bean != null){
                    if (bean.getIsActSmallPack() == 0){
                        item.onClickItemChange(true);
                        selectedList.add(bean);
                    }
                }else {
                    final int pos = i;
                    item.setOnClickListener(v -> updateSelectAdapter(bean, pos, courseType));
                }

            }
            layoutMember.addView(item,
                    LayoutHelper.createLinear(WRAP_CONTENT, 80, 0f, 0f, 16f, 0f));
        }
        if (courseType == -1 && onMemberSelectListener != null) {
            // The null slot is stripped before the list reaches the adapter; with any other
            // courseType it stays in the caller's list.
            list.removeAll(Collections.singleton(null));
            onMemberSelectListener.onSelect(courseType,selectedList);
            takeClassAdapter.getObjectList().clear();
            takeClassAdapter.addList(list);
        }
    }

    @Override
    public void checkIsSelect(FamilyMemberListBean bean, int selectPosition, int courseType){
        // A null bean is the add-member slot: selections are cleared and the add-member flow
        // opens, but only when a listener is set.
        if (bean == null){
            if (onMemberSelectListener != null) {
                selectMemberList.clear();
                onMemberSelectListener.onJumpAddMember();
            }
        }
        else {
            // An isActMiddlePack of 1 shows a toast and leaves the selection unchanged.
            if (bean.getIsActMiddlePack() ==1){
                ToastUtils.showLong(context,"该用户已激活中关");
            }else {
               super.checkIsSelect(bean,selectPosition, courseType);
            }
        }
    }


}
