/*
 * Binds a consult-list chat row. It shows a title from the model's logo title and a consult text
 * from its content, and a button text view reports taps to an optional listener.
 * YDoctorAiMccConsultItemView builds the view in code rather than inflating it. The row's
 * selection checkbox reads and writes the hosting YDoctorAiTalkAdapter's isShowCheckbox flag and
 * checkedIds list, so selections survive rebinds and whoever holds that adapter can see them.
 */
package com.pridavan.dyzx.ydoctorai.ui.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiTalkAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiMccConsultItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class YDoctorAiMccConsultProvider extends BaseItemProvider<YDoctorAiAdapterItemModel> {

    /**
     * Receives the tapped button view and the holder's layout position at the time of the tap.
     */
    public interface IYDoctorAiMcChildItemListener{
        void mOnItemChildClickListener(View view, int position);
    }

    /**
     * Stays null until setiYDoctorAiMcChildItemListener is called; button taps before then are
     * ignored.
     */
    private IYDoctorAiMcChildItemListener iYDoctorAiMcChildItemListener;

    private int type;

    private void setCheckBox(ImageView imageView){
        // The adapter's isShowCheckbox flag drives visibility only for a YDoctorAiTalkAdapter
        // host. Otherwise the checkbox keeps its current visibility.
        if (getAdapter() instanceof YDoctorAiTalkAdapter){
            boolean isShowCheckbox = ((YDoctorAiTalkAdapter)getAdapter()).isShowCheckbox;
            if (null != imageView){
                imageView.setVisibility(isShowCheckbox ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void setCheckBoxOnClick(@NotNull ImageView imageView, @NotNull YDoctorAiAdapterItemModel itemModel){
        // The tap handler captures this bind's item model, replacing any earlier one on a recycled
        // view. If removeIfExists reports the id as present, the row becomes unselected; otherwise
        // the id is appended and the checked icon is shown.
        imageView.setOnClickListener(view -> {
            if (getAdapter() instanceof YDoctorAiTalkAdapter){
                YDoctorAiTalkAdapter ydoctorAiTalkAdapter = (YDoctorAiTalkAdapter) getAdapter();
                List<String> checkedIds = ydoctorAiTalkAdapter.checkedIds;
                if (null != checkedIds && checkedIds.size() > 0){
                    if (ydoctorAiTalkAdapter.removeIfExists(checkedIds, itemModel.getAddMsgDetailId())){
                        imageView.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
                    }else{
                        ydoctorAiTalkAdapter.checkedIds.add(itemModel.getAddMsgDetailId());
                        imageView.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
                    }
                }else{
                    ydoctorAiTalkAdapter.checkedIds.add(itemModel.getAddMsgDetailId());
                    imageView.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
                }
            }
        });
    }

    /**
     * At bind time the icon is checked if the model's checked flag is set or checkedIds holds the id.
     */
    private void upChechBox(@NotNull ImageView imageView, @NotNull YDoctorAiAdapterItemModel itemModel){
        boolean inCheckedIds = getAdapter() instanceof YDoctorAiTalkAdapter
                && ((YDoctorAiTalkAdapter) getAdapter()).checkedIds != null
                && ((YDoctorAiTalkAdapter) getAdapter()).checkedIds.contains(itemModel.getAddMsgDetailId());
        if (itemModel.isCheckBoxChecked() || inCheckedIds){
            imageView.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
        }else{
            imageView.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        }
    }

    public YDoctorAiMccConsultProvider(){}

    public void setiYDoctorAiMcChildItemListener(IYDoctorAiMcChildItemListener iYDoctorAiMcChildItemListener){
        this.iYDoctorAiMcChildItemListener = iYDoctorAiMcChildItemListener;
    }

    public YDoctorAiMccConsultProvider(int type){
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // Rows whose item type equals this constant are bound by this provider.
        return YDoctorAiTalkAdapter.MAA_CONSULT_LIST;
    }

    @Override
    public int getLayoutId() {
        // Zero is returned because onCreateViewHolder creates the view in code and no layout is
        // inflated.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        YDoctorAiMccConsultItemView view = new YDoctorAiMccConsultItemView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, YDoctorAiAdapterItemModel data) {
        if (null == data){
            return;
        }
        TextView logoIconTitleTv = helper.getView(R.id.yd_yb_chat_logo_title_tv);
        logoIconTitleTv.setText(data.getLogoTitle());
        helper.setText(R.id.chat_ai_main_consult_tt_tv, data.getContent());
        TextView textView = helper.getView(R.id.chat_ai_main_consult_btn_tv);
        ImageView checkBox = helper.getView(R.id.yd_yb_chat_checkbox_iv);
        setCheckBox(checkBox);
        setCheckBoxOnClick(checkBox, data);
        upChechBox(checkBox, data);
        // The listener is re-registered on every bind so a recycled holder never reports a stale
        // item. The position comes from getLayoutPosition when the button is tapped.
        textView.setOnClickListener(view -> {
            if (iYDoctorAiMcChildItemListener != null){
                iYDoctorAiMcChildItemListener.mOnItemChildClickListener(view, helper.getLayoutPosition());
            }
        });
    }
}
