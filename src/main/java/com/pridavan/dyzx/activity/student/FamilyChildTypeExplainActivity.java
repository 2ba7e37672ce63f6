/*
 * Shows the child-type explanation page as a vertical stack of ten remote images inside the view's
 * content layout. initData sets the title and then calls setLearnErrImage. That method clears
 * contentLay and, for each image, gets an ImageView from explainView.contentItem, gives it full
 * width, a fixed height from getImgHeight for the same address and a shared top margin, and
 * appends it. The back icon just finishes the activity.
 */
package com.pridavan.dyzx.activity.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.mine.FamilyChildTypeExplainView;

/*
 *孩子类型说明页
 * */
@Route(path = "/activity/childtypeexplainac")
public class FamilyChildTypeExplainActivity extends BaseActivity {
    /**
     * Created in getLayoutView; setLearnErrImage depends on its contentLay and contentItem.
     */
    private FamilyChildTypeExplainView explainView;



    @Override
    public View getLayoutView() {
        explainView = new FamilyChildTypeExplainView(mInstance);
        return explainView;
    }

    @Override
    public void initView() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        // The title is set before the images are built, and both run once per initData call.
        setPageTitle("孩子类型");
        setData();
    }

    private void setData() {
        setLearnErrImage();
    }

    @Override
    public void initListeners() {
        // Back only finishes the page; this screen keeps no state to save.
        baseView.topView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void setLearnErrImage() {
        // Every height is computed up front from the same address later passed to contentItem,
        // each with the same second argument. Changing an image means editing its address both
        // here and in the matching contentItem call below, or the view is sized for the wrong
        // picture.
        int vip_tip_height = getImgHeight("https://media.example/image/2024-9-18/1726620671781_1726620671564_349825_4520.png?width=1029&height=1788", 30);
        int vip_grade_height = getImgHeight("https://media.example/image/2024-9-18/1726620699861_1726620699728_242377_377.png?width=1029&height=1315", 30);
        int vip_course_height = getImgHeight("https://media.example/image/2024-9-18/1726620711938_1726620711788_292973_8799.png?width=1029&height=1545", 30);
        int vip_music_list_height = getImgHeight("https://media.example/image/2024-9-18/1726620732310_1726620732091_423241_7709.png?width=1029&height=2247", 30);
        int vip_length_height = getImgHeight("https://media.example/image/2024-9-18/1726620743978_1726620743676_585633_2682.png?width=1029&height=3108", 30);
        int vip_piaowujiaochao_height = getImgHeight("https://media.example/image/2024-9-18/1726620791153_1726620790879_544440_1057.png?width=1029&height=2808", 30);
        int vip_qingnangmiji_height = getImgHeight("https://media.example/image/2024-9-18/1726620809796_1726620809475_641428_8806.png?width=1029&height=3459", 30);
        int vip_tujianbaodian_height = getImgHeight("https://media.example/image/2024-9-19/1726709692300_1726709692264_200218_431.png?width=1029&height=1227", 30);
        int vip_touxiangyangshi_height = getImgHeight("https://media.example/image/2024-9-19/1726709714849_1726709714847_100171_1977.png?width=1029&height=613", 30);
        int vip_yinyueyangshi_height = getImgHeight("https://media.example/image/2024-9-19/1726709736097_1726709736095_18864_6164.png?width=1029&height=325", 30);


        // Clearing first means a second run of setLearnErrImage replaces the images instead of
        // appending ten more.
        if (explainView.contentLay != null) {
            explainView.contentLay.removeAllViews();
        }

        // The blocks below appear on screen in source order, top to bottom, because each addView
        // appends to contentLay.
        ImageView imageView1 = explainView.contentItem("https://media.example/image/2024-9-18/1726620671781_1726620671564_349825_4520.png?width=1029&height=1788");
        // The width fills the layout and the height is fixed to vip_tip_height rather than
        // wrap-content, so the view's size is set before any image loads.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_tip_height
        );
        // All ten images share this top margin, taken from index 12 of
        // TrackingCodes.dpInPixels. Changing it shifts the spacing of every image.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView1.setLayoutParams(layoutParams1);
        explainView.contentLay.addView(imageView1);

        // Same pattern as the first block, paired with vip_grade_height.
        ImageView imageView2 = explainView.contentItem("https://media.example/image/2024-9-18/1726620699861_1726620699728_242377_377.png?width=1029&height=1315");
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_grade_height
        );
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView2.setLayoutParams(layoutParams2);
        explainView.contentLay.addView(imageView2);

        // Paired with vip_course_height, computed from this same address above.
        ImageView imageView3 = explainView.contentItem("https://media.example/image/2024-9-18/1726620711938_1726620711788_292973_8799.png?width=1029&height=1545");
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_course_height
        );
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView3.setLayoutParams(layoutParams3);
        explainView.contentLay.addView(imageView3);

        // Paired with vip_music_list_height.
        ImageView imageView4 = explainView.contentItem("https://media.example/image/2024-9-18/1726620732310_1726620732091_423241_7709.png?width=1029&height=2247");
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_music_list_height
        );
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView4.setLayoutParams(layoutParams4);
        explainView.contentLay.addView(imageView4);

        // Paired with vip_length_height.
        ImageView imageView5 = explainView.contentItem("https://media.example/image/2024-9-18/1726620743978_1726620743676_585633_2682.png?width=1029&height=3108");
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_length_height
        );
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView5.setLayoutParams(layoutParams5);
        explainView.contentLay.addView(imageView5);

        // Paired with vip_piaowujiaochao_height.
        ImageView imageView6 = explainView.contentItem("https://media.example/image/2024-9-18/1726620791153_1726620790879_544440_1057.png?width=1029&height=2808");
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_piaowujiaochao_height
        );
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView6.setLayoutParams(layoutParams6);
        explainView.contentLay.addView(imageView6);

        // Paired with vip_qingnangmiji_height.
        ImageView imageView7 = explainView.contentItem("https://media.example/image/2024-9-18/1726620809796_1726620809475_641428_8806.png?width=1029&height=3459");
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_qingnangmiji_height
        );
        layoutParams7.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView7.setLayoutParams(layoutParams7);
        explainView.contentLay.addView(imageView7);

        // Paired with vip_tujianbaodian_height; the remaining three blocks use addresses from a
        // different folder than the first seven.
        ImageView imageView8 = explainView.contentItem("https://media.example/image/2024-9-19/1726709692300_1726709692264_200218_431.png?width=1029&height=1227");
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_tujianbaodian_height
        );
        layoutParams8.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView8.setLayoutParams(layoutParams8);
        explainView.contentLay.addView(imageView8);

        // Paired with vip_touxiangyangshi_height.
        ImageView imageView9 = explainView.contentItem("https://media.example/image/2024-9-19/1726709714849_1726709714847_100171_1977.png?width=1029&height=613");
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_touxiangyangshi_height
        );
        layoutParams9.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView9.setLayoutParams(layoutParams9);
        explainView.contentLay.addView(imageView9);

        // The last image, paired with vip_yinyueyangshi_height.
        ImageView imageView10 = explainView.contentItem("https://media.example/image/2024-9-19/1726709736097_1726709736095_18864_6164.png?width=1029&height=325");
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                vip_yinyueyangshi_height
        );
        // The last view gets the same top margin as the others and no bottom margin, so it ends
        // flush with whatever follows contentLay.
        layoutParams10.topMargin = TrackingCodes.dpInPixels.get(12);
        imageView10.setLayoutParams(layoutParams10);
        explainView.contentLay.addView(imageView10);


    }
}
