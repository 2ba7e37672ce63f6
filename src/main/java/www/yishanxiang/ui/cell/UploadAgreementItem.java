/*
 * Provides one square tile of a three-across image picker. The tile is either an add tile with an
 * icon and hint text, or a rounded image loaded by Glide with a delete button at its top-right
 * corner. setData(ImageUrls) picks the mode from whether the URL is empty, while setData(String)
 * only loads an image and hides both controls. Taps on the delete button and on the add tile both
 * go to the same DeleteImageListener, as delete() and addImg().
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class UploadAgreementItem extends FrameLayout {
    private final RoundedImageView imageView;
    /**
     * Add tile shown in place of the image when there is no URL.
     */
    private AddImageView textFlag;
    private ImageView delete;
    private Context activity;
    private final int screenWidth;

    public void setOnDeleteImageListener(DeleteImageListener deleteImageListener) {
        mDeleteImageListener = deleteImageListener;
    }

    private DeleteImageListener mDeleteImageListener;
    public UploadAgreementItem(Context activity) {
        super(activity);
        this.activity = activity;
        screenWidth = AndroidUtilities.getRealScreenSize().x;
        // Tile side is the real screen width less AndroidUtilities.px(45f), split three ways; with
        // a width of 1080 and px(45f) returning 135, each side is (1080 - 135) / 3 = 315.
        setLayoutParams(new ViewGroup.LayoutParams((screenWidth - AndroidUtilities.px(45f)) / 3, (screenWidth - AndroidUtilities.px(45f)) / 3));
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        FrameLayout layout = new FrameLayout(activity);
        layout.setFocusable(true);
        layout.setFocusableInTouchMode(true);
        // The inner frame's margins (5 top, 15 right, 10 bottom) leave room for the delete button,
        // which goes in the outer frame so it can sit over the image corner.
        addView(layout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT,0f,5f,15f,10f));

        imageView = new RoundedImageView(this.activity);
        imageView.setCornerRadiiDP(3,3,3,3);
        // CENTER draws the image at its own size in the middle of the tile without scaling it.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        layout.addView(imageView,LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        delete = new ImageView(this.activity);
        delete.setImageResource(R.mipmap.upload_agreement_delete_pic);
        addView(delete, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.RIGHT|Gravity.TOP,0f,0f,6f,0f));
        // delete() takes no arguments, so the listener itself has to know which tile the button
        // belongs to.
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteImageListener!=null){
                    mDeleteImageListener.delete();
                }
            }
        });

        // Added after the image in the same frame, so it draws on top of it.
        textFlag = new AddImageView(this.activity);
        layout.addView(textFlag, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,Gravity.CENTER_VERTICAL));
        textFlag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDeleteImageListener!=null){
                    mDeleteImageListener.addImg();
                }
            }
        });
    }

    /**
     * An empty or null URL turns the tile into the add tile; otherwise the image and delete button
     * show and Glide loads the URL, with default_avatar as the fallback image.
     */
    public void setData(ImageUrls imageUrl){
        if (TextUtils.isEmpty(imageUrl.getImgUrl())){
            imageView.setVisibility(GONE);
            textFlag.setVisibility(View.VISIBLE);
            delete.setVisibility(GONE);
        } else {
            textFlag.setVisibility(View.GONE);
            delete.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            ApplicationLoader.glideRequestManager
                    .load(imageUrl.getImgUrl())
                    .dontAnimate()
                    .fallback(R.mipmap.default_avatar)
                    .into(imageView);
        }
    }
    /**
     * Display-only variant: loads the URL with default_pic as the fallback and hides the add tile
     * and delete button, leaving the image view's visibility as it was.
     */
    public void setData(String imageUrl){
        ApplicationLoader.glideRequestManager
                    .load(imageUrl)
                    .dontAnimate()
                    .fallback(R.mipmap.default_pic)
                    .into(imageView);
        delete.setVisibility(GONE);
        textFlag.setVisibility(GONE);
        delete.setVisibility(GONE);
    }

    /**
     * Add tile content: an icon above a hint text, centered as a group within the tile.
     */
    class AddImageView extends FrameLayout{

        public AddImageView(Context context) {
            super(context);
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            addView(linearLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER));

            ImageView icon = new ImageView(context);
            icon.setImageResource(R.mipmap.upload_agreement_add_pic);
            linearLayout.addView(icon,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

            TextView hintText = new TextView(context);
            hintText.setText("最多可添加9张");
            hintText.setTextSize(12);
            hintText.setTextColor(0xffb3b3b3);
            hintText.setTypeface(AppFonts.regularTypeface);
            linearLayout.addView(hintText,LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        }
    }

    /**
     * Receives the tile's two actions: delete from the corner button, addImg from the add tile.
     */
    public interface DeleteImageListener{
        void delete();
        void addImg();
    }
}
