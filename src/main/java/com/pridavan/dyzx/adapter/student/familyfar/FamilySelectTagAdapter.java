/*
 * Fills a list-style widget with family-member tags, one AddFamilySelectTagItemView per entry.
 * Each entry is shown in one of two forms. An entry flagged by isFunReturnData appears as a member
 * with avatar, identity label and masked name. Any other entry appears as an add slot showing a
 * plus icon and the identity label. setFamilies and setEditable only replace state; the rows
 * change when getView runs again. identityName turns the numeric identity code into the label used
 * by both forms.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridavan.dyzx.bean.student.mine.AccountListBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.MaskUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.familyfar.AddFamilySelectTagItemView;

import java.util.List;

import www.yishanxiang.R;

public class FamilySelectTagAdapter extends BaseAdapter {
    private Context context;
    private List<AccountListBean.DataBean> families;
    /**
     * Picks the add-slot icon: the normal add icon when true, the gray one when false.
     */
    private boolean editable = false;

    public FamilySelectTagAdapter(Context context, List<AccountListBean.DataBean> families,
                                  boolean editable) {
        this.context = context;
        this.families = families;
        this.editable = editable;
    }

    /**
     * Maps codes "1" to "8" to Chinese kinship labels; for example "5" gives 爸爸 (father). Any
     * other code yields an empty label. identity must be non-null, because equals is called on it.
     */
    private String identityName(String identity) {
        String familyIdentity = "";
        if (identity.equals("1")) {
            familyIdentity = "爷爷";
        } else if (identity.equals("2")) {
            familyIdentity = "奶奶";
        } else if (identity.equals("3")) {
            familyIdentity = "外公";
        } else if (identity.equals("4")) {
            familyIdentity = "外婆";
        } else if (identity.equals("5")) {
            familyIdentity = "爸爸";
        } else if (identity.equals("6")) {
            familyIdentity = "妈妈";
        } else if (identity.equals("7")) {
            familyIdentity = "孩子";
        } else if (identity.equals("8")) {
            familyIdentity = "孙子";
        }
        return familyIdentity;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setFamilies(List<AccountListBean.DataBean> families) {
        this.families = families;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the widget asks for no views.
        return families == null ? 0 : families.size();
    }

    @Override
    public Object getItem(int position) {
        return families.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row view is built in code and its child views are cached in a ViewHolder stored as
        // the tag. Recycled views reuse that holder instead of looking the children up again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = new AddFamilySelectTagItemView(context);
            holder.nameView = ((AddFamilySelectTagItemView) convertView).nameView;
            holder.headView = ((AddFamilySelectTagItemView) convertView).headView;
            holder.identityView = ((AddFamilySelectTagItemView) convertView).familyIdentity;
            holder.headBg = ((AddFamilySelectTagItemView) convertView).headBg;
            holder.addIv = ((AddFamilySelectTagItemView) convertView).addIv;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AccountListBean.DataBean bean = families.get(position);
        //默认填充
        if (bean.isFunReturnData()) {
            // Both branches set the visibility of all five child views, because a recycled view
            // may come from the other form and would otherwise keep its stale layout.
            holder.headBg.setVisibility(View.VISIBLE);
            holder.identityView.setVisibility(View.VISIBLE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.headView.setVisibility(View.VISIBLE);
            holder.addIv.setVisibility(View.GONE);
            String identity = identityName(bean.getFamilyIdentity());
            holder.identityView.setText(identity);
            // The student name goes through MaskUtils before display, so only a masked form is
            // shown. The avatar falls back to the people image on a load error.
            String memo = MaskUtils.getInstance().maskName(bean.getStudentName());
            holder.nameView.setText(memo);
            GlideImageUtils.getInstance().loadCenterCropWithError(context, bean.getHeadPortrait(),
                    holder.headView, R.mipmap.people);
        } else {
            //加号
            holder.headBg.setVisibility(View.GONE);
            // In an add slot, nameView holds the identity label (such as 妈妈) below the plus icon,
            // and the avatar and identity views are hidden.
            holder.identityView.setVisibility(View.GONE);
            holder.headView.setVisibility(View.GONE);
            holder.nameView.setVisibility(View.VISIBLE);
            holder.addIv.setVisibility(View.VISIBLE);
            String identity = identityName(bean.getFamilyIdentity());
            holder.nameView.setText(identity);
            // The editable flag is read at bind time, so changing it through setEditable affects
            // only rows bound afterwards.
            if (editable) {
                GlideImageUtils.getInstance().loadDrawableResource(context, R.mipmap.create_add_icon
                        , holder.addIv);
            } else {
                GlideImageUtils.getInstance().loadDrawableResource(context
                        , R.mipmap.create_add_gray_icon, holder.addIv);
            }
        }
        return convertView;
    }

    /**
     * Caches the five child views of one AddFamilySelectTagItemView so that recycled rows skip the
     * lookups.
     */
    private final class ViewHolder {
        private CircleImageView headView;
        private TextView nameView;
        private TextView identityView;
        private ImageView headBg;
        private ImageView addIv;
    }
}
