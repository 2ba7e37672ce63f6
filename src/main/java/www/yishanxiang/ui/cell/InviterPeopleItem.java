/*
 * Shows one selectable picture tile for an inviter list. A selection frame image lies behind a
 * 70x60 area that holds an optional user image, the main rounded picture and a small corner badge.
 * setData shows the user image only when getImgHV() is 1, and falls back to a bundled image when
 * that URL is null or empty. It loads the main picture through the app-wide Glide manager and
 * shows or hides the frame and badge together from isSelect.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.InviterPerBackRoot;
import www.yishanxiang.ui.component.roundedimageview.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class InviterPeopleItem extends FrameLayout {
    private final ImageView userLoad;
    private RoundedImageView imageView;
    private ImageView select;
    private final ImageView selectTop;

    public InviterPeopleItem(Context context) {
        super(context);
        select = new ImageView(context);
        select.setBackgroundResource(R.mipmap.inviter_img_selecter);
        // INVISIBLE rather than GONE keeps the frame's space, so toggling selection does not shift
        // the layout.
        select.setVisibility(View.INVISIBLE);
        addView(select, LayoutHelper.createFrame(80, 70, Gravity.CENTER));

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout, LayoutHelper.createFrame(70, 60f, Gravity.CENTER, 0, 3, 0, 0));

        userLoad = new ImageView(context);
        // Added first in the RelativeLayout, so imageView and selectTop, added later, draw over
        // it.
        relativeLayout.addView(userLoad, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, 0, 3, 0, 10, RelativeLayout.CENTER_HORIZONTAL));

        imageView = new RoundedImageView(context);
        imageView.setCornerRadius(AndroidUtilities.dp(1));
        imageView.setPadding(AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3));
        relativeLayout.addView(imageView, LayoutHelper.createRelative(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        selectTop = new ImageView(context);
        selectTop.setVisibility(INVISIBLE);
        selectTop.setBackgroundResource(R.mipmap.im_course_select);
        // A 28x26 badge aligned to the right edge of the 70x60 area, on top of both images.
        relativeLayout.addView(selectTop, LayoutHelper.createRelative(28, 26, 0, 3, 3, 0, RelativeLayout.ALIGN_PARENT_RIGHT));
    }

    public void setData(InviterPerBackRoot data) {
        // Only getImgHV() equal to 1 shows userLoad; any other value removes it with GONE.
        if (data.getImgHV()==1){
            // Null and empty URLs both fall back to the bundled inviter_people_addimg resource.
            if (data.getUserImgUrl()!=null&&!data.getUserImgUrl().isEmpty()){
                ApplicationLoader.glideRequestManager.load(data.getUserImgUrl()).dontAnimate().into(userLoad);
            }else {
                ApplicationLoader.glideRequestManager.load(R.mipmap.inviter_people_addimg).dontAnimate().into(userLoad);
            }
            userLoad.setVisibility(VISIBLE);
        }else {
            userLoad.setVisibility(GONE);
        }
        ApplicationLoader.glideRequestManager.load(data.getImgUrl()).dontAnimate().into(imageView);
        // CENTER_CROP fills the rounded frame and trims whatever overflows it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Frame and badge are always switched together, so both show the same selection state.
        if (data.isSelect()) {
            select.setVisibility(VISIBLE);
            selectTop.setVisibility(VISIBLE);
        } else {
            select.setVisibility(INVISIBLE);
            selectTop.setVisibility(INVISIBLE);
        }
    }
}
