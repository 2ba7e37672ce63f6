/*
 * Shows a header image over a list of consultants and resizes the header to the image's aspect
 * ratio once the image has loaded. setData starts the Glide bitmap load and fills the
 * ConsultantAdapter in the same call. The list appears at once, while the header follows whenever
 * the image arrives. If the header has no width yet, the resize waits for a layout pass with a
 * non-zero width and then runs again. Clicks on the header and on list items go to the listeners
 * set through the two setters.
 */
package www.yishanxiang.ui.cell.newHome;

import static www.yishanxiang.core.base.LayoutHelper.createLinear;
import static www.yishanxiang.utils.AndroidUtilities.dp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.AskAdviserInfo;
import www.yishanxiang.ui.adapters.ConsultantAdapter;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.RoundedImageView;

public class QuestAndAnswerView extends LinearLayout {
    private Context mContext;
    private final RoundedImageView headImg;
    private final ConsultantAdapter consultantAdapter;

    public QuestAndAnswerView(Context context) {
        super(context);
        mContext = context;
        setBackgroundColor(Color.WHITE);
        setPadding(dp(15),dp(20),dp(15),dp(20));
        setOrientation(VERTICAL);

        headImg = new RoundedImageView(context);
        // Only the two top corners are rounded, so the header joins the list below it without a
        // seam.
        headImg.setCornerRadiiDP(3f, 3f, 0f, 0f);
        headImg.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(headImg,createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));


        MRecyclerView recyclerView = new MRecyclerView(context);
        // Nested scrolling is off and the list has a fixed size, so it scrolls with the enclosing
        // page and not on its own.
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(0xfff9f9f9);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setMaxHeight(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        addView(recyclerView ,createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        consultantAdapter = new ConsultantAdapter(context);
        // The click colour matches the list's own background colour set above.
        consultantAdapter.setClickColor(0xfff9f9f9);
        recyclerView.setAdapter(consultantAdapter);

    }


    /**
     * The listener is attached only to the header image, so tapping the header fires it.
     */
    public void setOnAllLisListener(ViewClickListener listener){
        headImg.setOnClickListener(listener);
    }

    /**
     * A null info leaves both the header and the list unchanged.
     */
    public void setData(AskAdviserInfo askAdviserInfo) {
        if (askAdviserInfo!=null) {
            // asBitmap makes onResourceReady receive a Bitmap, whose width and height give the
            // aspect ratio used for the resize.
            RequestBuilder<Bitmap> builder = ApplicationLoader.glideRequestManager.asBitmap().load(askAdviserInfo.getParamValue()).dontAnimate();
            builder.placeholder(R.mipmap.default_pic)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            // Keep the image's aspect ratio at the view's current width
                            float heightScale = bitmap.getHeight() / (float) bitmap.getWidth();
                            // If the header has not been laid out yet, getWidth() is 0, and the
                            // resize waits for its first layout. For example, a 750×300
                            // bitmap in a 690 px-wide header gives a scale of 0.4 and a height of
                            // 276.
                            int viewWidth = headImg.getWidth();
                            if (viewWidth == 0) {
                                headImg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                                    @Override
                                    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
                                        // A layout pass can still report zero width. The listener
                                        // returns and waits for a later pass, so the height is
                                        // never worked out from a width of 0.
                                        if (right - left == 0) {
                                            return;
                                        }
                                        // The listener removes itself before calling
                                        // onResourceReady again, so it runs once. The repeated
                                        // call reads the header's width, which is now non-zero,
                                        // and takes the resize path.
                                        v.removeOnLayoutChangeListener(this);
                                        onResourceReady(bitmap, transition);
                                    }
                                });
                                return;
                            }
                            // headImg is a child of this LinearLayout, so its params are
                            // LinearLayout.LayoutParams. Writing the worked-out width and height
                            // to them fixes the header at the image's aspect ratio.
                            LayoutParams layoutParams = (LayoutParams) headImg.getLayoutParams();
                            layoutParams.height = (int) (heightScale * viewWidth);
                            layoutParams.width = viewWidth;
                            headImg.setLayoutParams(layoutParams);
                            headImg.setImageBitmap(bitmap);
                        }
                    });
            // The consultant list is set at once and does not wait for the header image to load.
            consultantAdapter.setList(askAdviserInfo.getAskAdviserList());
        }
    }


    /**
     * The listener goes to the consultant adapter, so it receives taps on list rows only and not
     * on the header.
     */
    public void setOnItemClickListener(BaseRecycleAdapter.OnItemClickListener listener){
        consultantAdapter.setOnItemClickListener(listener);
    }
}
