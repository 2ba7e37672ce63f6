/*
 * Draws one row of the lesson list: a cover frame on the left with a duration badge and play icon,
 * and an info panel beside it with the title, a study count and a free label. setData binds a
 * CataloguesCourse. It first applies the playing look through setClickStyle, then fills the image
 * and text and sets the free label and the panel background from the lesson's fields.
 * setClickStyle can also be called alone to switch a row between the playing and idle looks.
 */
package www.yishanxiang.ui.cell.boughtVideo;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class BoughtVideoDescItem extends FrameLayout {
    private final TextView titleView,timeView,learnCountTv;
    private final TextView freeFlagView;
    private final RoundedImageView coverimg;
    /**
     * Holds the last value passed to setClickStyle; nothing in this class reads it back.
     */
    private boolean isChoiced;
    private final FrameLayout infoCon;
    private final ImageView playicon;
    public BoughtVideoDescItem(Context context) {
        super(context);
        // The row is fixed at 90dp tall, and both the info panel and the cover frame fill that
        // height.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(90)));

        infoCon = new FrameLayout(context);
        infoCon.setBackgroundColor(0xfff5f5f5);
        infoCon.setPadding(AndroidUtilities.dp(20),0,AndroidUtilities.dp(10),0);
        // The 150 left margin makes room for the 160-wide cover frame added later, which is drawn
        // over the panel's left edge. The panel's 20dp left padding keeps the text clear of it.
        addView(infoCon,LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,LayoutHelper.MATCH_PARENT, Gravity.CENTER_VERTICAL, 150, 0, 0, 0));

        titleView = new TextView(context);
        titleView.setTextSize(15);
        titleView.setMaxLines(2);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextColor(0xff4e4e4e);
        infoCon.addView(titleView,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.TOP, 0, 5, 0, 0));

        // A bottom-aligned strip holding the study count on the left and the free label on the
        // right, while the title sits at the top of the panel.
        FrameLayout frameLayout = new FrameLayout(context);
        infoCon.addView(frameLayout,LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.BOTTOM, 0, 0, 0, 5));

        learnCountTv = new TextView(context);
        learnCountTv.setTextSize(11);
        learnCountTv.setTextColor(0xffb3b3b3);
        learnCountTv.setSingleLine(true);
        learnCountTv.setGravity(Gravity.CENTER_VERTICAL);
        learnCountTv.setEllipsize(TextUtils.TruncateAt.END);
        learnCountTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_count_icon,0,0,0);
        learnCountTv.setCompoundDrawablePadding(AndroidUtilities.dp(2));
        frameLayout.addView(learnCountTv,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,5,0,0,0));

        freeFlagView = new TextView(context);
        freeFlagView.setTextSize(12);
        freeFlagView.setTextColor(0xffff0000);
        freeFlagView.setText("免费");
        frameLayout.addView(freeFlagView,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        FrameLayout frame = new FrameLayout(context);
        // Added after infoCon, so FrameLayout draws the cover, time and play icon on top of the
        // panel.
        addView(frame,LayoutHelper.createLinear(160,LayoutParams.MATCH_PARENT));

        coverimg = new RoundedImageView(context);
        coverimg.setCornerRadiiDP(3,3,3,3);
        coverimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        frame.addView(coverimg, LayoutHelper.createFrame(LayoutParams.MATCH_PARENT,LayoutHelper.MATCH_PARENT));

        timeView = new TextView(context);
        timeView.setTextSize(8);
        timeView.setTextColor(0xffffffff);
        timeView.setPadding(AndroidUtilities.dp(5),AndroidUtilities.dp(3),AndroidUtilities.dp(5),AndroidUtilities.dp(3));
        // The translucent black rounded background keeps the white duration text readable over any
        // cover picture.
        AndroidUtilities.setCornerBackground(timeView,7,7,7,7,0x66000000);
        frame.addView(timeView,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.RIGHT | Gravity.BOTTOM,0,0,5,5));

        playicon = new ImageView(context);
        playicon.setScaleType(ImageView.ScaleType.CENTER);
        playicon.setImageResource(R.mipmap.bought_play_gray);
        frame.addView(playicon,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
    }

    /**
     * A playing row gets a grey background and an orange title, and its play icon is hidden. An
     * idle row goes back to white and dark grey, with the icon shown.
     */
    public void setClickStyle(boolean isPlay){
        isChoiced = isPlay;
        setBackgroundColor(isPlay?0xfff5f5f5:0xffffffff);
        titleView.setTextColor(isPlay?0xffff7800:0xff4e4e4e);
        playicon.setVisibility(isPlay? View.GONE:View.VISIBLE);
    }

    public void setData(CataloguesCourse obj){
        if(obj!=null){
            // The playing look is applied before the content, so it sets the row's own background
            // while the panel background is decided below.
            setClickStyle(obj.isPlaying());
            ApplicationLoader.glideRequestManager.load(obj.getImgUrl()).dontAnimate().into(coverimg);
            timeView.setText(obj.getViewTime());
            titleView.setText(obj.getTitle());
            // The count gets a suffix appended, so a study count of 12 displays as "12人学过".
            learnCountTv.setText(obj.getStudyNum()+"人学过");
            // Only isFree == 1 shows the free label; any other value hides it.
            freeFlagView.setVisibility(obj.getIsFree()==1? View.VISIBLE:View.GONE);
            // viewState 1 is the value the list adapters reject with a toast. It darkens the panel
            // with translucent black, and every other value restores the plain grey.
            if(obj.getViewState()==1) {
                AndroidUtilities.setCornerBackground(infoCon, 3, 3, 3, 3, 0x25000000);
            }else {
                AndroidUtilities.setCornerBackground(infoCon, 3, 3, 3, 3, 0xfff5f5f5);
            }
        }
    }
}
