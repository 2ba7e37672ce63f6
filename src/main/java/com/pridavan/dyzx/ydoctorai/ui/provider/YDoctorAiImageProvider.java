/*
 * Renders a chat row that shows one image; the item's content is the image URL, and width and
 * height values in that URL's query string set the view size. convert reads the dimensions with
 * getImgWiAndHi, scales them to a fixed on-screen width in computeImageViewSize, applies them with
 * setIvSize, and then starts the Glide load. Any failure along that chain yields null and leaves
 * the view's size unchanged. A selection checkbox follows the hosting YDoctorAiTalkAdapter's
 * isShowCheckbox flag and checkedIds list, and taps on the image go to an optional listener with
 * the row position.
 */
package com.pridavan.dyzx.ydoctorai.ui.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.bean.other.YDoctorAiAdapterItemModel;
import com.pridavan.dyzx.ydoctorai.ui.adapter.YDoctorAiTalkAdapter;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiImageItemView;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class YDoctorAiImageProvider extends BaseItemProvider<YDoctorAiAdapterItemModel> {

    /**
     * Callback for image taps; it receives the tapped view and the holder's layout position read
     * at the moment of the tap.
     */
    public interface IYDoctorAiImageItemListener{
        void mOnItemChildClickListener(View view, int position);
    }

    /**
     * Optional; while it is null, image taps do nothing.
     */
    private IYDoctorAiImageItemListener iYDoctorAiImageItemListener;

    private int type;


    // Reads width and height from the first two query parameters of the image URL
    private int[] getImgWiAndHi(String imgUrl){
        int[] wiAndHiInt = new int[2];
        try{
            if (!TextUtils.isEmpty(imgUrl)){
                // substringAfterLast gives an empty string when the URL has no '?', which leaves
                // wiAndHi null so the method returns null. Example: "a.png?w=400&h=300" gives
                // params "w=400&h=300", pieces "w=400" and "h=300", and the result {400, 300}.
                String imgUrlParams = StringUtils.substringAfterLast(imgUrl, "?");
                String[] wiAndHi = null;
                if (!TextUtils.isEmpty(imgUrlParams)){
                    wiAndHi = imgUrlParams.split("&");
                }
                // The first two '&' pieces are read by position, not by key, so they must be width
                // then height. Extra parameters are ignored, and fewer than two pieces give null.
                if (null != wiAndHi && wiAndHi.length > 1){
                    if (TextUtils.isEmpty(wiAndHi[0])){
                        return null;
                    }
                    if (TextUtils.isEmpty(wiAndHi[1])){
                        return null;
                    }
                    String wi = StringUtils.substringAfterLast(wiAndHi[0], "=");
                    String hi = StringUtils.substringAfterLast(wiAndHi[1], "=");
                    // A piece with no '=' or with a non-numeric value throws
                    // NumberFormatException. The catch below handles it, so the method returns
                    // null and the bind does not crash.
                    int iWi = Integer.parseInt(wi);
                    int iHi = Integer.parseInt(hi);
                    wiAndHiInt[0] = iWi;
                    wiAndHiInt[1] = iHi;
                    return wiAndHiInt;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Scales the parsed size to a width of 200dp while keeping the aspect ratio. It returns null
     * for a null array or for a non-positive width or height; that check also rules out division
     * by zero.
     */
    private int[] computeImageViewSize(int[] wiAndHi){
        if (null != wiAndHi && wiAndHi.length >= 1){
            if (wiAndHi[0] <= 0)  return null;
            if (wiAndHi[1] <= 0)  return null;
            int[] size = new int[2];
            try{
                int maxWi = ScreenUtils2.dp2px(getContext(), 200.0F);
                // Integer math multiplies before dividing, so small ratios are not truncated to
                // zero. Example: a 1000x750 source with maxWi of 500 px gives 750*500/1000 = 375
                // px. Images narrower than 200dp are scaled up the same way.
                int maxHi = wiAndHi[1] * maxWi / wiAndHi[0];
                size[0] = maxWi;
                size[1] = maxHi;
                return size;
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * Writes the computed size into the ImageView's existing layout params. A null or non-positive
     * size returns early, so a recycled view keeps the size it had for its previous image.
     */
    private void setIvSize(ImageView imageView, int[] wiAndHi){
        if (null != wiAndHi && wiAndHi.length >= 1){
            if (wiAndHi[0] <= 0) return;
            if (wiAndHi[1] <= 0) return;
            try{
                // The cast expects a LinearLayout parent. Any other params type throws
                // ClassCastException, which is caught here and leaves the size as it was.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = wiAndHi[0];
                layoutParams.height = wiAndHi[1];
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    private void setCheckBox(ImageView imageView){
        // The checkbox is shown only while the talk adapter's isShowCheckbox flag is set. A
        // different adapter type leaves visibility untouched.
        if (getAdapter() instanceof YDoctorAiTalkAdapter) {
            boolean isShowCheckbox = ((YDoctorAiTalkAdapter) getAdapter()).isShowCheckbox;
            if (imageView != null) {
                imageView.setVisibility(isShowCheckbox ? View.VISIBLE  : View.GONE);
            }
        }
    }

    private void setCheckBoxOnClick(@NotNull ImageView imageView, @NotNull YDoctorAiAdapterItemModel itemModel){
        // Each bind installs a fresh handler bound to the current item model. A tap flips
        // membership of the message id in the adapter-wide checkedIds list and swaps the icon to
        // match; the model's own checked flag is not changed.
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

    public YDoctorAiImageProvider(){}

    public void setiYDoctorAiImageItemListener(IYDoctorAiImageItemListener iYDoctorAiImageItemListener){
        this.iYDoctorAiImageItemListener = iYDoctorAiImageItemListener;
    }

    public YDoctorAiImageProvider(int type){
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return YDoctorAiTalkAdapter.IMAGE_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @NotNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        YDoctorAiImageItemView view = new YDoctorAiImageItemView(getContext());
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, YDoctorAiAdapterItemModel data) {
        if (null == data){
            return;
        }
        ImageView imageView = helper.getView(R.id.mine_course_img_iv);
        ImageView checkBox = helper.getView(R.id.yd_yb_chat_checkbox_iv);
        setCheckBox(checkBox);
        setCheckBoxOnClick(checkBox, data);
        upChechBox(checkBox, data);
        // Sizing runs before the load. When the URL carries no usable dimensions, the view keeps
        // its current layout size.
        setIvSize(imageView, computeImageViewSize(getImgWiAndHi(data.getContent())));
        // The same content string parsed above is passed as the URL, along with the target view
        // and a drawable resource, to GlideImageUtils.
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), data.getContent(), imageView, R.drawable.shape_round_f5f5f5_8);
        // The position is read from the holder at tap time rather than captured at bind, so it
        // follows rows moved by inserts or removals above.
        imageView.setOnClickListener(view -> {
            if (iYDoctorAiImageItemListener != null){
                iYDoctorAiImageItemListener.mOnItemChildClickListener(view, helper.getLayoutPosition());
            }
        });
    }
}
