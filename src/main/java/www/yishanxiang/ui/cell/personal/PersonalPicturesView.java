/*
 * Lays out up to three images in a single horizontal row on a white background. Tapping an image
 * opens PhotoActivity for that one image alone. setImageView clears the row, keeps at most the
 * first three entries, and sizes each image from the screen width in dp with a height of 0.56 of
 * its width. One image takes the full width, while two or three share the width less the 9dp gaps
 * between them. The click handler casts mContext, the constructor's context, to BaseActivity, so
 * the view must be created from such an activity.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.activity.PhotoActivity;
import www.yishanxiang.utils.AndroidUtilities;

public class PersonalPicturesView extends FrameLayout {
    private LinearLayout linearLayout;
    private int screenWidth;
    private Context mContext;
    /**
     * Holds the entries currently shown. The click handlers read it when tapped, not when built.
     */
    private List<ImageUrls> newList = new ArrayList<>();

    public PersonalPicturesView(Context context) {
        super(context);
        this.mContext = context;
        setBackgroundColor(Color.WHITE);
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        // The screen width in dp; 1080 pixels at density 3 gives 360. All image sizes below derive
        // from this value.
        screenWidth = (int) (metrics.widthPixels / metrics.density);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setImageView(final Context context, List<ImageUrls> listMyType) {
        // Clearing first means calling this again replaces the row instead of appending to it.
        linearLayout.removeAllViews();
        if (listMyType.size() == 1 || listMyType.size() == 2 || listMyType.size() == 3) {
            newList = listMyType;
        } else {
            if (listMyType.size() > 3) {
                // subList returns a view backed by the caller's list, so the first three entries
                // stay tied to that list.
                newList = listMyType.subList(0, 3);
            }
        }
        if (newList.size() == 1) {
            ImageView imageView = new ImageView(context);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    ArrayList<String> imgs = new ArrayList<>();
                    // The single-image handler reads newList when clicked, so it opens whatever
                    // entry 0 holds at that moment.
                    imgs.add(newList.get(0).getImgUrl());
                    bundle.putStringArrayList("urlList", imgs);
                    // Every handler passes a one-element list with index 0, so the photo page
                    // opens on just the tapped image.
                    bundle.putInt("index", 0);
                    ((BaseActivity) mContext).startPage(new PhotoActivity(), bundle);
                }
            });

            // At 360 the height is (360 - 30) * 0.56 = 184.8, truncated to 184.
            linearLayout.addView(imageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, (int) ((screenWidth - 30) * 0.56)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Glide shows the fallback drawable when the URL is null.
            ApplicationLoader.glideRequestManager.load(newList.get(0).getImgUrl())
                    .dontAnimate().fallback(R.mipmap.default_avatar).into(imageView);
        } else if (newList.size() == 2) {
            for (int i = 0; i < newList.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The URL is copied into a final local, so each click handler opens its own image
                // and not the one from the last loop pass.
                final String imageUrl = newList.get(i).getImgUrl();
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(imageUrl);
                        bundle.putStringArrayList("urlList", imgs);
                        bundle.putInt("index", 0);
                        ((BaseActivity) mContext).startPage(new PhotoActivity(), bundle);
                    }
                });
                // Only the first image has no left margin. Each later image gets 9dp, so two
                // images have one gap and three images have two.
                if (i == 0) {
                    // With dp(9) equal to 9 on a 360-wide screen, each image is (360 - 9) / 2 =
                    // 175 wide and 175 * 0.56 = 98 high.
                    linearLayout.addView(imageView, LayoutHelper.createLinear((screenWidth - AndroidUtilities.dp(9)) / 2, (int) (((screenWidth - AndroidUtilities.dp(9)) / 2) * 0.56), Gravity.TOP));
                } else {
                    linearLayout.addView(imageView, LayoutHelper.createLinear((screenWidth - AndroidUtilities.dp(9)) / 2, (int) (((screenWidth - AndroidUtilities.dp(9)) / 2) * 0.56), Gravity.TOP, 9, 0, 0, 0));
                }
                ApplicationLoader.glideRequestManager.load(imageUrl)
                        .dontAnimate().fallback(R.mipmap.default_avatar).into(imageView);
            }
        } else if (newList.size() == 3) {
            for (int i = 0; i < newList.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                final String imageUrl = newList.get(i).getImgUrl();
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        ArrayList<String> imgs = new ArrayList<>();
                        imgs.add(imageUrl);
                        bundle.putStringArrayList("urlList", imgs);
                        bundle.putInt("index", 0);
                        ((BaseActivity) mContext).startPage(new PhotoActivity(), bundle);
                    }
                });
                if (i == 0) {
                    // With dp(18) equal to 18 on a 360-wide screen, each image is (360 - 18) / 3 =
                    // 114 wide and 114 * 0.56 = 63.84 high, truncated to 63.
                    linearLayout.addView(imageView, LayoutHelper.createLinear((screenWidth - AndroidUtilities.dp(18)) / 3, (int) (((screenWidth - AndroidUtilities.dp(18)) / 3) * 0.56), Gravity.TOP));
                } else {
                    linearLayout.addView(imageView, LayoutHelper.createLinear((screenWidth - AndroidUtilities.dp(18)) / 3, (int) (((screenWidth - AndroidUtilities.dp(18)) / 3) * 0.56), Gravity.TOP, 9, 0, 0, 0));
                }
                ApplicationLoader.glideRequestManager.load(imageUrl)
                        .dontAnimate().fallback(R.mipmap.default_avatar).into(imageView);
            }
        }
    }
}
