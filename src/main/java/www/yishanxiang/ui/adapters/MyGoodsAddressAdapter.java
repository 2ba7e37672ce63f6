/*
 * Binds PostAddress entries to MyGoodsAddressItem rows and passes out two kinds of taps. A row tap
 * goes to the inherited onItemClickListener with the address and position. The cell's modify
 * action goes to an EditAddressClickListener and passes only the position, so the receiver must
 * resolve the address from its own copy of the list.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PostAddress;
import www.yishanxiang.ui.cell.MyGoodsAddressItem;

/**
 * 我的邮寄地址adapter
 */
public class MyGoodsAddressAdapter extends BaseRecycleAdapter<PostAddress, MyGoodsAddressItem>{

    /**
     * Null until setOnEditAddressClickListener runs, so modify taps before that do nothing.
     */
    private EditAddressClickListener editAddressClickListener;

    public MyGoodsAddressAdapter(Context context) {
        super(context);
    }

    @Override
    public MyGoodsAddressItem createViewCell() {
        return new MyGoodsAddressItem(mContext);
    }

    @Override
    public void setData(PostAddress data, MyGoodsAddressItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(MyGoodsAddressItem cell, final PostAddress postAddress, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(postAddress, pos, cell);
                    }
                }
            });
            cell.setOnModifyAddressClickListener(new MyGoodsAddressItem.ModifyAddressClickListener() {
                @Override
                public void modify() {
                    if (editAddressClickListener!=null){
                        // pos is fixed when this row's listeners were attached, not read at tap
                        // time.
                        editAddressClickListener.edit(pos);
                    }
                }
            });
        }
    }

    public void setOnEditAddressClickListener(EditAddressClickListener editAddressClickListener){
        this.editAddressClickListener = editAddressClickListener;
    }

    public interface EditAddressClickListener{
        void edit(int pos);
    }

}
