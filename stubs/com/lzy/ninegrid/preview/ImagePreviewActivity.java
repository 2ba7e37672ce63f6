// Stand-in for NineGridView (com.lzy.ninegrid, not served by Maven Central; the project holds only
// DialogBaseView of it): only the members this app calls.
package com.lzy.ninegrid.preview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the pictures full screen, one page each, with "n/total" on top. A tap closes it; a long
 * press saves the picture to the gallery unless the "saveQzImg" extra is "0".
 */
public class ImagePreviewActivity extends Activity {
    public static final String IMAGE_INFO = "IMAGE_INFO";
    public static final String CURRENT_ITEM = "CURRENT_ITEM";
    public static final String SAVE_IMAGE = "saveQzImg";

    private List<ImageInfo> imageInfo = new ArrayList<>();
    private TextView indexText;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Object infos = extras == null ? null : extras.getSerializable(IMAGE_INFO);
        if (infos instanceof List) {
            imageInfo = (List<ImageInfo>) infos;
        }
        int current = extras == null ? 0 : extras.getInt(CURRENT_ITEM, 0);
        Object save = extras == null ? null : extras.getSerializable(SAVE_IMAGE);
        final boolean saveAllowed = !TextUtils.equals(save == null ? null : save.toString(), "0");

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        indexText = new TextView(this);
        indexText.setTextColor(Color.WHITE);
        indexText.setTextSize(16);
        FrameLayout.LayoutParams indexParams = new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        indexParams.topMargin = (int) (40 * getResources().getDisplayMetrics().density);
        root.addView(indexText, indexParams);
        setContentView(root);

        // Each page is a plain ImageView with no pinch zoom; the library's preview pages use
        // PhotoView.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageInfo.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                final ImageView imageView = new ImageView(ImagePreviewActivity.this);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageInfo info = imageInfo.get(position);
                NineGridView.ImageLoader loader = NineGridView.getImageLoader();
                if (loader != null) {
                    Bitmap cached = loader.getCacheImage(info.getThumbnailUrl());
                    if (cached != null) {
                        imageView.setImageBitmap(cached);
                    }
                    String url = TextUtils.isEmpty(info.getBigImageUrl()) ? info.getThumbnailUrl() : info.getBigImageUrl();
                    loader.onBigImage(ImagePreviewActivity.this, imageView, url);
                }
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This closes at once; the library's preview first animates the picture
                        // back to its grid cell, using the size and position stored in ImageInfo.
                        finish();
                    }
                });
                if (saveAllowed) {
                    imageView.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            saveImage(imageView.getDrawable());
                            return true;
                        }
                    });
                }
                container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        int start = Math.max(0, Math.min(current, imageInfo.size() - 1));
        pager.setCurrentItem(start, false);
        showIndex(start);
    }

    private void showIndex(int position) {
        indexText.setText(imageInfo.isEmpty() ? "" : (position + 1) + "/" + imageInfo.size());
    }

    private void saveImage(Drawable drawable) {
        String saved = null;
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            saved = MediaStore.Images.Media.insertImage(getContentResolver(), ((BitmapDrawable) drawable).getBitmap(),
                    "IMG_" + System.currentTimeMillis(), null);
        }
        Toast.makeText(this, saved != null ? "图片已保存到相册" : "图片保存失败", Toast.LENGTH_SHORT).show();
    }
}
