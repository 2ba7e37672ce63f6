/*
 * Fills a family member list from OpenSMVIPDetailBean through the base adapter hooks:
 * createViewCell makes each row, setData hands over one member, and setListener reports row taps.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OpenSMVIPDetailBean;
import www.yishanxiang.ui.cell.FamilyMemberListItem;

/**
 * Lists FamilyMemberList items in FamilyMemberListItem cells; a tap on a cell goes to the item click listener.
 */
public class FamilyMemberAdapter extends BaseRecycleAdapter<OpenSMVIPDetailBean.FamilyMemberList, FamilyMemberListItem> {

    public FamilyMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public FamilyMemberListItem createViewCell() {
        return new FamilyMemberListItem(mContext);
    }

    @Override
    public void setData(OpenSMVIPDetailBean.FamilyMemberList data, FamilyMemberListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final FamilyMemberListItem cell, final OpenSMVIPDetailBean.FamilyMemberList data, final int position) {
        // The click listener looks up onItemClickListener at tap time, not at bind time, so
        // setting or clearing it after the list is shown takes effect on the next tap.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
