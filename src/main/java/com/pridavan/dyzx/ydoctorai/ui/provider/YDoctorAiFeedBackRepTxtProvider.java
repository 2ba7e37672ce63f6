/*
 * Binds one feedback-reply text row in a multi-type RecyclerView adapter. onCreateViewHolder
 * builds a YDoctorAiFeedBackRepTxtItemView in code, and convert fills its title and body text from
 * the item model and wires a selection checkbox. The checkbox state is shared across rows through
 * the hosting YDoctorAiTalkAdapter: its isShowCheckbox flag decides visibility, and its checkedIds
 * list records which message ids are selected. On each bind convert shows or hides the checkbox,
 * attaches the toggle handler, then paints the icon for the current state.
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
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiFeedBackRepTxtItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class YDoctorAiFeedBackRepTxtProvider extends BaseItemProvider<YDoctorAiAdapterItemModel> {

    public interface IYDoctorAiFbRtChildItemListener{
        void mOnItemChildClickListener(View view, int position);
    }

    private int type;

    /**
     * Visibility changes only when the host adapter is a YDoctorAiTalkAdapter. With any other
     * adapter, the checkbox keeps whatever visibility the layout or an earlier bind gave it.
     */
    private void setCheckBox(ImageView imageView){
        if (getAdapter() instanceof YDoctorAiTalkAdapter) {
            boolean isShowCheckbox = ((YDoctorAiTalkAdapter) getAdapter()).isShowCheckbox;
            if (imageView != null) {
                imageView.setVisibility(isShowCheckbox ? View.VISIBLE  : View.GONE);
            }
        }
    }

    private void setCheckBoxOnClick(@NotNull ImageView imageView, @NotNull YDoctorAiAdapterItemModel itemModel){
        // setOnClickListener replaces the handler from an earlier bind, so a recycled view toggles
        // only the item it now shows. The toggle edits checkedIds and never the model's checked
        // flag. If removeIfExists reports the id, the icon goes to the default image; otherwise
        // the id is appended and the icon goes to checked.
        imageView.setOnClickListener(view -> {
            if (getAdapter() instanceof YDoctorAiTalkAdapter) {
                YDoctorAiTalkAdapter ydoctorAiTalkAdapter = (YDoctorAiTalkAdapter) getAdapter();
                List<String> checkedIds = ydoctorAiTalkAdapter.checkedIds;
                if (null != checkedIds && checkedIds.size() > 0){
                    if (ydoctorAiTalkAdapter.removeIfExists(checkedIds, itemModel.getAddMsgDetailId())){
                        imageView.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
                    }else {
                        ydoctorAiTalkAdapter.checkedIds.add(itemModel.getAddMsgDetailId());
                        imageView.setImageResource(R.mipmap.yb_chat_save_chat_checked_icon);
                    }
                }else {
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


    public YDoctorAiFeedBackRepTxtProvider(){}

    public YDoctorAiFeedBackRepTxtProvider(int type){
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // The adapter routes each row whose item type equals this constant to this provider.
        return YDoctorAiTalkAdapter.FEED_BACK_REPLY_TEXT;
    }

    @Override
    public int getLayoutId() {
        // No layout resource is needed, because onCreateViewHolder below creates the item view in
        // code instead of inflating one.
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        YDoctorAiFeedBackRepTxtItemView view = new YDoctorAiFeedBackRepTxtItemView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, YDoctorAiAdapterItemModel data) {
        // A null item returns before any view is touched, so the recycled row keeps its old texts
        // and checkbox state.
        if (null == data){
            return;
        }
        TextView logoIconTitleTv = helper.getView(R.id.yd_yb_chat_logo_title_tv);
        logoIconTitleTv.setText(data.getLogoTitle());
        helper.setText(R.id.chat_ai_main_fb_rep_text_tv, data.getContent());
        ImageView checkBox = helper.getView(R.id.yd_yb_chat_checkbox_iv);
        setCheckBox(checkBox);
        setCheckBoxOnClick(checkBox, data);
        upChechBox(checkBox, data);
    }
}
