/*
 * Shows a consultation service introduction as three stacked images loaded with Glide. Each image
 * view is given its final height before loading: the screen width scaled by the width and height
 * written in the image URL's query. The button handler casts the host activity to
 * ExpertConsultNewActivity and calls showConsultPage, so this fragment only works inside that
 * activity.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.activity.student.expert.ExpertConsultNewActivity;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.ExpertIntroductionView;

public class ExpertIntroductionFragment extends BaseLazyFragment {

    private ExpertIntroductionView introView;
    public ExpertIntroductionFragment(){}

    public ExpertIntroductionFragment(int categoryPosition,int position){
    }

    @Override
    public View getLayoutView() {
        introView = new ExpertIntroductionView(getContext());
        return  introView;
    }

    @Override
    public void initData() {
        removeTopView();
        String imageUrl1 = "https://media.example/image/2023-5-8/zixunfuwu_1.jpg?width=750&height=1322";
        String imageUrl2 = "https://media.example/image/2023-5-8/zixunfuwu_2.jpg?width=750&height=2362";
        String imageUrl3 = "https://media.example/image/2023-5-8/zixunfuwu_3.jpg?width=750&height=1778";

        // Heights are set before loading so each view takes its final size before its image
        // arrives.
        int image1Height = computeImageHeight(imageUrl1);
        int image2Height = computeImageHeight(imageUrl2);
        int image3Height = computeImageHeight(imageUrl3);
        // Each LayoutParams type must match the parent layout of that view in
        // ExpertIntroductionView: the first image sits in a RelativeLayout, the other two in
        // LinearLayouts.
        RelativeLayout.LayoutParams errImgLayoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, image1Height);
        introView.errImgView1.setLayoutParams(errImgLayoutParams1);
        LinearLayout.LayoutParams errImgLayoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, image2Height);
        introView.errImgView2.setLayoutParams(errImgLayoutParams2);
        LinearLayout.LayoutParams errImgLayoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, image3Height);
        introView.errImgView3.setLayoutParams(errImgLayoutParams3);
        GlideImageUtils.getInstance().loadDrawable(mInstance,imageUrl1,introView.errImgView1);
        GlideImageUtils.getInstance().loadDrawable(mInstance,imageUrl2,introView.errImgView2);
        GlideImageUtils.getInstance().loadDrawable(mInstance,imageUrl3,introView.errImgView3);

    }

    @Override
    public void initListeners() {
            introView.lookLive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ActivityStack.isRapidClick()){
                        return;
                    }
                    ((ExpertConsultNewActivity)getActivity()).showConsultPage();
                }
            });
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void lazyLoad() {

    }

    public void switchTabUpData(int categoryPosition){
    }

    /**
     * 计算图片的高度
     * @param imageUrl
     * @return
     */
    private int computeImageHeight(String imageUrl){
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int imageHeight;
        // Both markers are required; otherwise the full screen height is used.
        if (imageUrl.contains("width=") && imageUrl.contains("&height=") ){

            int widthIndex = imageUrl.indexOf("width=");
            int heightIndex = imageUrl.indexOf("&height");

            // The +6 skips "width=", and the width runs up to "&height". The height is everything
            // after "&height=", the +8 skipping that marker. Example: width 750 and height 1322 on
            // a 1080-pixel-wide screen give 1080 × 1322 / 750 = 1903.68, truncated to 1903.
            String widthSubString = imageUrl.substring(widthIndex + 6, heightIndex);
            String heightSubString = imageUrl.substring(imageUrl.indexOf("&height=") + 8);
            // Text that does not parse falls back to 1.0, the value passed as the default.
            float width = CommonUtils.parseFloatOrDefault(widthSubString, 1.0F);
            float height = CommonUtils.parseFloatOrDefault(heightSubString, 1.0F);
            imageHeight = (int)(screenWidth *(height/width));
        } else {
            imageHeight = ScreenUtils2.getScreenHeight(mInstance);
        }
        return imageHeight;
    }

}
