/*
 * Draws one lesson-number button, 56dp square, for the horizontal catalogue strip. setData writes
 * the lesson number and applies the playing look through clickStyle. It then sets the free and
 * lock badges and the background from butStatus, isFree and viewState. clickStyle switches the
 * background, the number colour and a "playing" caption between the playing and idle states.
 */
package www.yishanxiang.ui.cell.boughtVideo;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.utils.AndroidUtilities;

public class CatalogCountItem extends FrameLayout {
    private final TextView content,playTv;
    private final TextView freeflag;
    private final ImageView lockFlag;
    /**
     * Holds the last value passed to clickStyle; nothing in this class reads it back.
     */
    private boolean isChoiced;
    public CatalogCountItem(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(AndroidUtilities.dp(56), AndroidUtilities.dp(56)));
        // The default grey rounded background. setData and clickStyle replace it.
        AndroidUtilities.setCornerBackground(this,2,2,2,2,0xfff5f5f5);

        LinearLayout con = new LinearLayout(context);
        con.setOrientation(LinearLayout.VERTICAL);
        addView(con,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER));
        content = new TextView(context);
        content.setTextSize(15);
        content.setTextColor(0xff6c6c6c);
        con.addView(content,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        playTv = new TextView(context);
        playTv.setVisibility(GONE);
        playTv.setTextSize(8);
        playTv.setTextColor(0xffff8700);
        playTv.setText("正在播放");
        con.addView(playTv,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,2,0,0));

        freeflag = new TextView(context);
        freeflag.setTextSize(10);
        freeflag.setText("免费");
        freeflag.setVisibility(GONE);
        freeflag.setTextColor(0xffffffff);
        freeflag.setPadding(AndroidUtilities.dp(2),AndroidUtilities.dp(2),AndroidUtilities.dp(3),AndroidUtilities.dp(2));
        AndroidUtilities.setCornerBackground(freeflag,2,2,2,2,0xffff0000);
        addView(freeflag,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT | Gravity.TOP));

        lockFlag = new ImageView(context);
        lockFlag.setImageResource(R.mipmap.course_lock);
        lockFlag.setVisibility(GONE);
        lockFlag.setScaleType(ImageView.ScaleType.CENTER);
        // Shares the top-right corner with freeflag. It is added later, so it draws over freeflag
        // when both are visible.
        addView(lockFlag,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.RIGHT | Gravity.TOP));
    }

    public void setData(CataloguesCourse obj){
        if(obj!=null){
            content.setText(String.valueOf(obj.getLessonNum()));
            // The background set by clickStyle is replaced by the viewState branch below. Only the
            // number colour and the caption from clickStyle remain.
            clickStyle(obj.isPlaying());
            // For a lesson not bought (butStatus other than 2), isFree 1 shows the free badge and
            // isFree 0 shows the lock, while any other isFree value shows neither. A bought lesson
            // shows neither badge.
            if(obj.getButStatus()!=2){
                freeflag.setVisibility(obj.getIsFree()==1? VISIBLE:GONE);
                lockFlag.setVisibility(obj.getIsFree()==0? VISIBLE:GONE);
            }else {
                freeflag.setVisibility(GONE);
                lockFlag.setVisibility(GONE);
            }
            // viewState 1 shows the lock and a translucent dark background whatever was set above.
            // Any other value recomputes the lock with the same rule and restores the grey
            // background.
            if(obj.getViewState()==1){
                lockFlag.setVisibility(View.VISIBLE);
                AndroidUtilities.setCornerBackground(this,2,2,2,2,0x25000000);
            }else {
                if(obj.getButStatus()!=2){
                    lockFlag.setVisibility(obj.getIsFree()==0? VISIBLE:GONE);
                }else {
                    lockFlag.setVisibility(GONE);
                }
                AndroidUtilities.setCornerBackground(this,2,2,2,2,0xfff5f5f5);
            }
        }
    }

    /**
     * The playing state uses a light orange background, an orange number and the visible caption.
     * The idle state goes back to a grey background and a grey number with the caption hidden.
     */
    public void clickStyle(boolean isPlay){
        isChoiced = isPlay;
        if(isPlay){
            AndroidUtilities.setCornerBackground(this,2,2,2,2,0xffffead8);
        }else {
            AndroidUtilities.setCornerBackground(this,2,2,2,2,0xfff5f5f5);
        }
        content.setTextColor(isPlay?0xffff7800:0xff6c6c6c);
        playTv.setVisibility(isPlay?VISIBLE:GONE);
    }



}
