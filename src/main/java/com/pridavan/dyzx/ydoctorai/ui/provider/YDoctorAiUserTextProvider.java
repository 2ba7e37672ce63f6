/*
 * Binds a chat row that holds the user's own text message. convert first syncs the selection
 * checkbox with the hosting YDoctorAiTalkAdapter: visibility comes from isShowCheckbox, and
 * selection comes from checkedIds and the model's checked flag. It then shows the text only for
 * content type 1. YDoctorAiUserTextItemView creates the item view in code, so no layout resource
 * id is supplied.
 */
package com.pridavan.dyzx.ydoctorai.ui.provider;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiTalkAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiUserTextItemView;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class YDoctorAiUserTextProvider extends BaseItemProvider<YDoctorAiAdapterItemModel> {

    private int type;

    private void setCheckBox(ImageView imageView){
        // Only a YDoctorAiTalkAdapter host can show or hide the checkbox. Any other adapter leaves
        // it as laid out.
        if (getAdapter() instanceof YDoctorAiTalkAdapter) {
            boolean isShowCheckbox = ((YDoctorAiTalkAdapter) getAdapter()).isShowCheckbox;
            if (imageView != null) {
                imageView.setVisibility(isShowCheckbox ? View.VISIBLE  : View.GONE);
            }
        }
    }

    private void setCheckBoxOnClick(@NotNull ImageView imageView, @NotNull YDoctorAiAdapterItemModel itemModel){
        // The handler is replaced on each bind and acts on this bind's model. A tap either removes
        // the id from checkedIds and shows the default icon, or appends it and shows the checked
        // icon.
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

    public YDoctorAiUserTextProvider(){}

    public YDoctorAiUserTextProvider(int type){
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        // This provider serves rows whose item type equals this constant.
        return YDoctorAiTalkAdapter.USER_TEXT;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        YDoctorAiUserTextItemView view = new YDoctorAiUserTextItemView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, YDoctorAiAdapterItemModel data) {
        // A null model returns before anything is bound, leaving the view as it was.
        if (null == data){
            return;
        }
        RelativeLayout rlayRootView = helper.getView(R.id.chat_ai_main_user_text_rlay);
        ImageView checkBox = helper.getView(R.id.yd_yb_chat_checkbox_iv);
        setCheckBox(checkBox);
        setCheckBoxOnClick(checkBox, data);
        upChechBox(checkBox, data);
        // Only content type 1 makes the root layout visible and writes the text. For any other
        // value neither visibility nor text is touched, so the row keeps whatever the view showed
        // before, such as an earlier message on a recycled holder.
        if (data.getContentType() == 1){
            rlayRootView.setVisibility(View.VISIBLE);
            helper.setText(R.id.chat_ai_main_user_text_tv, data.getContent());
        }
    }
}
