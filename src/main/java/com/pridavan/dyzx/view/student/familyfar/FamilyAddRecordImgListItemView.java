/*
 * Builds one white horizontal row that holds a photo cell followed by an add-photo button, all
 * created in code. Every constructor goes through init, which stores the context and then calls
 * createView; createView runs imgsItemView and then defaultItemAddIv on the view itself. Each of
 * those sizes its cell to a third of the screen width less 32dp. No field keeps the children, so
 * the ids set on them are the only way to reach them later.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class FamilyAddRecordImgListItemView  extends LinearLayout {

    private Context mContext;

    public FamilyAddRecordImgListItemView(Context context) {
        super(context);
        init(context);
    }

    public FamilyAddRecordImgListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyAddRecordImgListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyAddRecordImgListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context has to be stored before createView, because every builder method reads mContext
     * for sizes, colours and resources.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Called in this order so the photo cell comes first and the add button follows it in the
        // horizontal row.
        imgsItemView(this);
        defaultItemAddIv(this);
    }

    /**
     * 默认添加按钮
     */
    public void defaultItemAddIv(LinearLayout imgRlay) {
        // Cell side is (screenWidth - dp2px(32)) / 3 with integer division, then px2dp; for a 1080
        // px screen where dp2px gives 96, that is 984 / 3 = 328 before conversion, and height uses
        // the same formula, so the cell is square.
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);
        //求出每个item图片宽度的大小=屏幕宽度-两边占用的边距距离/每行显示图片的个数
        //在指定屏幕尺寸的大小内进行适配
        int wdith = (int) ScreenUtils2.px2dp(mContext,(screenWidth - ScreenUtils2.dp2px(mContext, 16*2))/3);
        int height = (int)ScreenUtils2.px2dp(mContext,(screenWidth - ScreenUtils2.dp2px(mContext, 16*2))/3);
        RoundedImagView defaultAddTv = new RoundedImagView(mContext);
        defaultAddTv.setId(R.id.mine_family_rocord_default_add_tv);
        defaultAddTv.setCornerRadius(6);
        defaultAddTv.setBackgroundResource(R.drawable.shape_family_edit_bg);
        defaultAddTv.setImageResource(R.mipmap.fr_add_img_icon);
        // CENTER shows the plus icon at its own size in the middle, while the background drawable
        // fills the whole cell.
        defaultAddTv.setScaleType(ImageView.ScaleType.CENTER);
        // Same size as the photo cell; only the second margin value differs, 10 here against 5
        // there.
        imgRlay.addView(defaultAddTv,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(wdith, height, Gravity.CENTER_VERTICAL, 0, 10, 0, 5));
    }

    public void imgsItemView(LinearLayout itemLay) {
        //求出每个item图片宽度的大小=屏幕宽度-两边占用的边距距离/每行显示图片的个数
        //在指定屏幕尺寸的大小内进行适配
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        int screenHeight = ScreenUtils2.getScreenHeight(mContext);

        int wdith = (int) ScreenUtils2.px2dp(mContext,(screenWidth - ScreenUtils2.dp2px(mContext, 16*2))/3);
        int height = (int) ScreenUtils2.px2dp(mContext,(screenWidth - ScreenUtils2.dp2px(mContext, 16*2))/3);

        // A RelativeLayout wrapper lets the delete icon be placed over a corner of the photo.
        RelativeLayout imgItemLay = new RelativeLayout(mContext);
        imgItemLay.setId(R.id.mine_family_rocord_img_rlay);
        itemLay.addView(imgItemLay,LayoutParamsUtils.linearLayoutParamsGravityAndMargins(wdith, height, Gravity.CENTER_VERTICAL, 0, 5, 0, 5));

        //展示图片的iv
        RoundedImagView itemImgIv = new RoundedImagView(mContext);
        itemImgIv.setId(R.id.mine_family_rocord_img_iv);
        // FIT_XY stretches the picture to the view's bounds without keeping its aspect ratio.
        itemImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        itemImgIv.setCornerRadius(6);
        imgItemLay.addView(itemImgIv,LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,5,5,0));

        //删除图片的iv
        ImageView itemDeleteIv = new ImageView(mContext);
        itemDeleteIv.setId(R.id.mine_family_rocord_delete_iv);
        itemDeleteIv.setImageResource(R.mipmap.delete_icon);
        // Equal padding on every side makes the icon's view, and so its touch area, larger than
        // the drawable.
        itemDeleteIv.setPadding(TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3));

        RelativeLayout.LayoutParams deleteParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the top and end of the wrapper; it is added after the photo, so it draws on
        // top of it.
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        deleteParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        imgItemLay.addView(itemDeleteIv,deleteParams);
    }

}
