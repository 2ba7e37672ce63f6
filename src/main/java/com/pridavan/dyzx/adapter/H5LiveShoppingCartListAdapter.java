/*
 * Binds each live-stream goods row into a cart item view that is built in code. Each row shows a
 * title, cover image, index badge, type label, price, a buy button and a sold-out marker. convert
 * builds the title from the product type and maps the type code to a label through
 * getCourseTypeName. It parses stock once and hands that value to both updateBuyButton and
 * updateCompleteVisibility, so the button and the marker always agree.
 */
package com.pridavan.dyzx.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.H5LiveGoodsListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.H5LiveShoppingCartListItemView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import www.yishanxiang.R;

/**
 * H5直播购物车列表适配器
 * path: com.pridavan.dyzx.adapter.H5LiveShoppingCartListAdapter
 */
public class H5LiveShoppingCartListAdapter extends BaseQuickAdapter<H5LiveGoodsListBean.RowsBean, BaseViewHolder> {
    
    private static final Logger log = LoggerFactory.getLogger(H5LiveShoppingCartListAdapter.class);

    public H5LiveShoppingCartListAdapter() {
        // Layout resource 0 is never inflated, because createBaseViewHolder supplies the item view
        // directly.
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each holder wraps a fresh H5LiveShoppingCartListItemView, and convert casts
        // helper.itemView back to that type, so the two must change together.
        return super.createBaseViewHolder(new H5LiveShoppingCartListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, H5LiveGoodsListBean.RowsBean item) {
        // A null row returns before any view is touched, so the holder keeps whatever it showed
        // before.
        if (item == null) {
            return;
        }
        H5LiveShoppingCartListItemView itemView = (H5LiveShoppingCartListItemView) helper.itemView;
        // 设置序号（角标）
        int indexNo = item.getIndexNo();
        
        // 设置商品标题
        String productName = item.getProductBizName();
        String courseName = productName;
        // For type "1" or "4" the schedule name is appended with no separator: "Piano" plus
        // "Spring" gives "PianoSpring". Every other type, including "5", shows the product name
        // alone.
        if (TextUtils.equals("1", item.getProductType()) || TextUtils.equals("4", item.getProductType())) {
            // 线下课、研修课，显示商品名称+课程排期名称
            courseName = item.getProductBizName() + item.getCourseScheduleName();
        }
        if (TextUtils.equals("5", item.getProductType())) {
            // 专业课
            courseName = item.getProductBizName();
        }
        String finalProductName = courseName;

        // 设置课程类型（产品类型映射）
        String courseType = getCourseTypeName(item.getProductType());
        
        // 设置文本内容
        itemView.titleTv.setText(finalProductName);

        // 设置列表图标
        GlideImageUtils.getInstance().loadCenterCropWithError(
                getContext(),
                item.getListCoverImg(),
                itemView.imgIv,
                R.mipmap.fam_track_comm_list_no_img_bg
        );

        // Concatenating with an empty string turns the int into text, because setText with a bare
        // int would be read as a string resource id.
        itemView.cornerMarkTv.setText(indexNo+"");
        itemView.courseTypeTv.setText(courseType);
        itemView.priceTv.setText(item.getPrice());
        
        // 更新购买按钮状态
        int productStock = CommonUtils.parseIntFloor(item.getProductStock(), 0);
        updateBuyButton(itemView.buyBtnTv, productStock);
        
        // 更新已抢完标识显示
        updateCompleteVisibility(itemView.completePlacImg, productStock);
    }
    
    /**
     * 更新购买按钮状态
     * @param buyBtnTv 购买按钮文本视图
     * @param productStock 商品库存
     */
    private void updateBuyButton(TextView buyBtnTv, int productStock) {
        if (buyBtnTv == null) {
            return;
        }
        // Only a stock of exactly 0 counts as sold out and gives the grey button. Any other value,
        // negatives included, gives the red order button.
        if (productStock == 0) {
            buyBtnTv.setText("已抢光");
            buyBtnTv.setBackgroundResource(R.drawable.shape_round_bg_c7c7c7_50);
        } else {
            buyBtnTv.setText("下单抢购");
            buyBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        }
    }
    
    /**
     * 更新已抢完标识显示
     * @param completePlacImg 已抢完标识图标
     * @param productStock 商品库存
     */
    private void updateCompleteVisibility(TextView completePlacImg, int productStock) {
        if (completePlacImg == null) {
            return;
        }
        // Both branches set visibility because holders are recycled. GONE also removes the
        // marker's space, where INVISIBLE would keep it.
        if (productStock == 0) {
            completePlacImg.setVisibility(View.VISIBLE);
        } else {
            completePlacImg.setVisibility(View.GONE);
        }
    }

    /**
     * Maps product type codes to display labels. A null or empty code returns an empty label, and
     * so does any code other than "1", "4", "5", "6" or "7", such as "2".
     */
    private String getCourseTypeName(String productType) {
        if (TextUtils.isEmpty(productType)) {
            return "";
        }
        // 根据产品类型映射显示
        switch (productType) {
            case "1":
                return "线下课";
            case "4":
                return "研修课";
            case "5":
                return "专业课";
            case "6":
                return "课程卡";
            case "7":
                return "权益卡";
            default:
                return "";
        }
    }
}
