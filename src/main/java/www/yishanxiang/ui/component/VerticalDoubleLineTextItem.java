/*
 * A tappable stat cell: a vertical LinearLayout that stacks a larger value line over a smaller
 * caption line, both centred. Callers fill it through initData or the single setters, restyle it
 * with initStyle, and register an ItemClickListener. A tap anywhere on the cell reports the
 * ItemType stored in serviceType at that moment, so one listener can serve several cells and tell
 * them apart.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewFactory;
import www.yishanxiang.core.MultiClickListener;
import www.yishanxiang.utils.AndroidUtilities;

public class VerticalDoubleLineTextItem extends LinearLayout {
    private TextView aboveTv, bottomTv;
    /**
     * Tag passed back to the listener on every tap. It stays null until setServiceType or initData
     * sets it, and then the listener receives null.
     */
    private ItemType serviceType;
    private ItemClickListener itemClickListener;

    public ItemType getServiceType() {
        return serviceType;
    }

    public void setServiceType(ItemType serviceType) {
        this.serviceType = serviceType;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public VerticalDoubleLineTextItem(Context context) {
        this(context, null);
    }

    public VerticalDoubleLineTextItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so initView runs once per instance. attrs and
     * defStyleAttr only go to the LinearLayout superclass and do not set either text.
     */
    public VerticalDoubleLineTextItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        aboveTv = ViewFactory.createTextView(context, 18, 0xff222222, AppFonts.emphasis);
        aboveTv.setGravity(Gravity.CENTER);
        // Placeholder texts stay until initData or a setter replaces them.
        aboveTv.setText("0");
        addView(aboveTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomTv = ViewFactory.createTextView(context, 12, 0xff9fa1aa, AppFonts.regular);
        bottomTv.setGravity(Gravity.CENTER);
        bottomTv.setText("我的卡包");
        addView(bottomTv, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener sits on the whole layout, so a tap on either line or on the space between
        // them fires it.
        setOnClickListener(new MultiClickListener() {

            @Override
            public void onMultiClick(View view) {
                // With no listener registered, a tap is ignored. getServiceType is read at tap
                // time, so a type changed after setup is what gets reported.
                if (itemClickListener != null) {
                    itemClickListener.onTextItemClick(getServiceType());
                }
            }
        });
    }

    public void initData(String aboveText, String bottomText, ItemType serviceType) {
        aboveTv.setText(aboveText);
        bottomTv.setText(bottomText);
        this.serviceType = serviceType;
    }

    /**
     * The sizes go to TextView.setTextSize(float), which treats them as scaled-pixel values. Each
     * call replaces the size, colour and font that ViewFactory applied in initView.
     */
    public void initStyle(int aboveTextSize, int aboveTextColor, Typeface aboveTypeface, int bottomTextSize, int bottomTextColor, Typeface bottomTypeface) {
        aboveTv.setTextSize(aboveTextSize);
        aboveTv.setTextColor(aboveTextColor);
        aboveTv.setTypeface(aboveTypeface);
        bottomTv.setTextSize(bottomTextSize);
        bottomTv.setTextColor(bottomTextColor);
        bottomTv.setTypeface(bottomTypeface);
    }

    /**
     * This CharSequence overload accepts styled text such as spans. A plain String argument
     * resolves to the more specific String overload above.
     */
    public void initData(CharSequence aboveText, CharSequence bottomText, ItemType serviceType) {
        aboveTv.setText(aboveText);
        bottomTv.setText(bottomText);
        this.serviceType = serviceType;
    }

    public void setAboveText(String aboveText) {
        aboveTv.setText(aboveText);
    }

    public void setAboveText(CharSequence aboveText) {
        aboveTv.setText(aboveText);
    }

    public void setBottomText(CharSequence bottomText) {
        bottomTv.setText(bottomText);
    }

    public void setBottomTextRightDrawable(int iconResId) {
        // Passing 0 for the left, top and bottom positions removes any drawable there, so only the
        // right icon remains, drawn at its intrinsic size.
        bottomTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, iconResId, 0);
        bottomTv.setCompoundDrawablePadding(AndroidUtilities.dp(3));
    }

    /**
     * Says which cell was tapped. The constants carry no data of their own.
     */
    public enum ItemType {

        MY_CARD_PACK,
        MY_DIAMOND,
        MY_POINT,
        SCHOLARSHIP,
        VIP_NORMAL,
        VIP_SMALL,
        VIP_MEDIUM,

    }

    public interface ItemClickListener {

        public void onTextItemClick(ItemType type);
    }
}
