/*
 * Builds one tile of an image-picking grid, sized to a third of the screen width less a margin. A
 * tile has two modes. In image mode it shows a loaded image with a delete icon in its corner. In
 * add mode it shows a bordered placeholder with an add icon and a hint about the limit. setData
 * picks the mode from whether the ImageUrls item has a non-empty URL. Clicks reach the
 * DeleteImageListener: delete() from the delete icon and addImg() from the placeholder.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

public class WriteAritcleItem extends FrameLayout {



    /**
     * The constructor's context, used to look up the window service and to build every child view.
     */
    private Context activity;
    private final RoundedImageView imageView;
    private DeleteImageListener mDeleteImageListener;
    private final ImageView delete;
    private final AddImageView textFlag;
    /**
     * Fixed at construction. These sizes set the tile container and are also the size Glide loads
     * each image at.
     */
    private final int tileWidth;
    private final int tileHeight;

    public void setOnDeleteImageListener(DeleteImageListener mDeleteImageListener){
        this.mDeleteImageListener=mDeleteImageListener;
    }

    public WriteAritcleItem(Context context) {
        super(context);
        this.activity=context;
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int w_screen = dm.widthPixels;
        float density = dm.density;
        // A third of the screen width minus px(40), with height 0.56 of that. The division is
        // integer, done before the multiply. For example, a width of 1080 with px(40) at 120 gives
        // 320 wide and 179 tall. The image is loaded at the same size.
        tileWidth = (AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(40)) / 3;
        tileHeight = (int) (tileWidth * 0.56);

        FrameLayout frameLayout =new FrameLayout(context);
        frameLayout.setFocusable(true);
        frameLayout.setFocusableInTouchMode(true);
        // Plain ViewGroup.LayoutParams take raw pixels, so the tile is exactly tileWidth by
        // tileHeight px.
        addView(frameLayout,new ViewGroup.LayoutParams(tileWidth, tileHeight));


        imageView = new RoundedImageView(activity);
        imageView.setCornerRadiiDP(3f,3f,3f,3f);
        // CENTER does no scaling, so the drawn size depends on the size given to Glide's override
        // in setData.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        frameLayout.addView(imageView,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        delete =new ImageView(activity);
        delete.setImageResource(R.mipmap.write_article_delete);
        // Added after the image, so it is drawn above it in the top-right corner.
        frameLayout.addView(delete, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP|Gravity.RIGHT));
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDeleteImageListener!=null) mDeleteImageListener.delete();
            }
        });

        textFlag =new AddImageView(activity);
        // Added last and filling the tile, so it covers the other children. In image mode setData
        // hides it so it neither hides the picture nor takes its clicks.
        frameLayout.addView(textFlag, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL));
        textFlag.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mDeleteImageListener!=null) mDeleteImageListener.addImg();
            }
        });


    }

    public void setData(ImageUrls imageUrls) {
        // TextUtils.isEmpty counts both null and "" as empty, so either one gives add mode.
        if(!TextUtils.isEmpty(imageUrls.getImgUrl())){
            textFlag.setVisibility(GONE);
            delete.setVisibility(VISIBLE);
            imageView.setVisibility(VISIBLE);
            // Loads the image at the tile's pixel size.
            ApplicationLoader.glideRequestManager.load(imageUrls.getImgUrl()).override(tileWidth, tileHeight).dontAnimate().fallback(R.mipmap.default_avatar).into(imageView);
        }else {
            // GONE removes the image and delete icon, leaving only the placeholder in the tile.
            imageView.setVisibility(GONE);
            textFlag.setVisibility(VISIBLE);
            delete.setVisibility(GONE);

        }
    }

    /**
     * Add-mode placeholder: a 3dp rounded background with a light gray stroke, and a centered
     * column holding the add icon above a hint text.
     */
    class AddImageView extends FrameLayout {

         public AddImageView(Context context) {
             super(context);

             GradientDrawable gradientDrawable = new GradientDrawable();
             gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
             // Stroke width is 1 raw pixel, not dp.
             gradientDrawable.setStroke(1,Color.LTGRAY);
             setBackground(gradientDrawable);

             LinearLayout linearLayout = new LinearLayout(context);
             linearLayout.setOrientation(LinearLayout.VERTICAL);
             addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

             ImageView imageView1 =new ImageView(context);
             imageView1.setImageResource(R.mipmap.add_book);
             linearLayout.addView(imageView1,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

             TextView textView =new TextView(context);
             textView.setText("最多可添加6张");
             textView.setTextSize(12f);
             textView.setTextColor(0xffb3b3b3);
                textView.setTypeface(AppFonts.regularTypeface);
             linearLayout.addView(textView,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
         }
     }

    /**
     * Neither callback takes arguments, so a listener set on a tile has to know for itself which
     * image that tile stands for.
     */
    public interface DeleteImageListener{
        void delete();
        void addImg();
    }
}
