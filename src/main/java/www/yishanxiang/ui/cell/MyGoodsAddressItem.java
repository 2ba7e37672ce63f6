/*
 * Renders one saved shipping address: receiver name and phone in a two-size, two-colour span, an
 * optional default badge, up to two lines of address, and an edit icon on the right behind a thin
 * vertical separator. The constructor fills the views with fixed sample text, which setData
 * replaces from a PostAddress. Tapping the icon calls the ModifyAddressClickListener registered
 * through setOnModifyAddressClickListener. The cell passes no address to that listener, so the
 * caller must know which item the cell is showing.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PostAddress;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class MyGoodsAddressItem extends FrameLayout {
    private TextView name,address,defaultAdd;
    private ImageView edit;
    private ModifyAddressClickListener modifyAddressClickListener;

    /**
     * Holds a single listener. A later call replaces the earlier one, and passing null turns off
     * the edit callback.
     */
    public void setOnModifyAddressClickListener(ModifyAddressClickListener cb) {
        modifyAddressClickListener = cb;
    }
    private Context activity;
    public MyGoodsAddressItem(Context context) {
        super(context);
        activity = context;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The right margin of 55 keeps the text clear of the right-side controls. The edit icon
        // spans 10 + 36 = 46 units from the edge, and the separator sits at 53 with width 1, so
        // text ending at 55 leaves a 1-unit gap before the line.
        addView(linearLayout,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL, 15,15,55,15));

        LinearLayout infoLayout = new LinearLayout(context);
        infoLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(infoLayout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        name = new TextView(context);

        name.setText(SpanTextBuilder.getBuilder(context,"张三")
                .setProportion(1.4f)
                .setForegroundColor(Color.BLACK)
                .append("  10000000000")
                .setForegroundColor(0xffb3b3b3)
                .setProportion(1.2f)
                .create());
        infoLayout.addView(name,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL));

        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(0xfffff6f7);
        drawable.setCornerRadius(3);
        drawable.setShape(GradientDrawable.RECTANGLE);

        defaultAdd = new TextView(context);
        defaultAdd.setTypeface(AppFonts.regular);
        defaultAdd.setTextColor(0xffff7000);
        defaultAdd.setText("默认");
        defaultAdd.setTextSize(14);
        defaultAdd.setBackgroundDrawable(drawable);
        defaultAdd.setPadding(AndroidUtilities.dp(6),AndroidUtilities.dp(3),AndroidUtilities.dp(6),AndroidUtilities.dp(3));
        infoLayout.addView(defaultAdd,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,10,0,0,0));

        address = new TextView(context);
        address.setTypeface(AppFonts.regular);
        address.setTextColor(0xff4e4e4e);
        // Long addresses wrap to at most two lines.
        address.setMaxLines(2);
        address.setText("示例省示例市示例区示例路1号示例小区");
        address.setTextSize(14);

        linearLayout.addView(address,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,8,0,0));

        View view = new View(context);
        view.setBackgroundColor(0xffe3e3e5);
        addView(view,LayoutHelper.createFrame(1,25,Gravity.RIGHT | Gravity.CENTER_VERTICAL,0,0,53,0));

        edit = new ImageView(context);
        edit.setImageResource(R.mipmap.edit_modify);
        edit.setScaleType(ImageView.ScaleType.CENTER_CROP);
        edit.setPadding(15,22,22,22);
        addView(edit,LayoutHelper.createFrame(36, 37,Gravity.RIGHT | Gravity.CENTER_VERTICAL,0,0,10,0));

        edit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the cell work without any listener registered.
                if(modifyAddressClickListener != null) modifyAddressClickListener.modify();
            }
        });

    }

    public void setData(PostAddress address) {
        // Address and street are joined exactly as given, with no separator added between them.
        this.address.setText(address.getAddress()+address.getStreet());
        // The receiver name is drawn at 1.4 proportion in black. The phone follows after three
        // spaces, at 1.2 proportion in light grey.
        name.setText(SpanTextBuilder.getBuilder(activity,address.getReceiveUser())
                .setProportion(1.4f)
                .setForegroundColor(Color.BLACK)
                .append("   "+address.getReceiveTel())
                .setForegroundColor(0xffb3b3b3)
                .setProportion(1.2f)
                .create());
        // Only the value 1 marks a default address. Any other value hides the badge with GONE, so
        // it takes no room in the row.
        if(address.getIsDefault() == 1) defaultAdd.setVisibility(View.VISIBLE);
        else defaultAdd.setVisibility(View.GONE);
    }


    /**
     * Callback with no arguments, fired when the edit icon is tapped.
     */
    public interface ModifyAddressClickListener {
        void modify();
    }
}
