/*
 * A rounded address card for an order screen. It shows a horizontal row with an address icon
 * followed by either the receiver block (a name-and-phone line over an address line) or a '添加地址'
 * prompt, with a next-page arrow on the right. The receiver block starts hidden, so the prompt
 * shows until addAddress(true) is called. setInfo fills the receiver text from a PostAddress but
 * never changes visibility, so callers pair it with addAddress.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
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

//配送地址
public class GoodOrderAddress extends FrameLayout {
    //收货人
    private TextView name;
    //收货地址
    private TextView address;
    //地址信息
    private LinearLayout llinfo;
    private TextView add;
    private ImageView next;
    private Context activity;
    public GoodOrderAddress(Context activity) {
        super(activity);
        this.activity=activity;
        AndroidUtilities.setCornerBackground(this,5,5,5,5,0xffffffff);
        LinearLayout linearLayout= new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row and the arrow are separate children of this FrameLayout, so the arrow is
        // positioned against the card's right edge regardless of how wide the row grows.
        addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,10f,15f,30f,15f));
        ImageView iconAddress= new ImageView(activity);
        iconAddress.setImageResource(R.mipmap.recipient_address);
        linearLayout.addView(iconAddress, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        //地址信息
        llinfo= new LinearLayout(activity);
        // While GONE the block takes no space, so the add prompt sits right after the icon.
        llinfo.setVisibility(GONE);
        llinfo.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(llinfo, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,15f,0f,
                0f,0f));
        //姓名和手机号
        name= new TextView(activity);
        // Initial text, built with the same styling that setInfo uses; setInfo replaces it.
        CharSequence spanTextBuilder= SpanTextBuilder.getBuilder(activity,"张三").setProportion(1.4f).setForegroundColor(0xff000000)
                .append("  13800000000").setForegroundColor(0xffb3b3b3).setProportion(1.2f).create();
        name.setText(spanTextBuilder);
        llinfo.addView(name, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        address= new TextView(activity);
        address.setTextSize(14);
        address.setTextColor(0xff4e4e4e);
        address.setTypeface(AppFonts.defaultTypeface);
        address.setText("示例省示例市示例区示例路1号");
        llinfo.addView(address, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 5f, 0f, 0f));
        //添加新地址
        add= new TextView(activity);
        add.setTextSize(16);
        add.setTextColor(0xff000000);
        add.setTypeface(AppFonts.defaultTypeface);
        add.setText("添加地址");
        linearLayout.addView(add, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        next= new ImageView(activity);
        next.setImageResource(R.mipmap.next_page);
        // Vertically centred and gravity-pinned to the right, drawn over the card rather than
        // flowing in the row.
        addView(next, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL | Gravity.RIGHT,0f,0f,15f,0f));
    }

    public void setInfo(PostAddress postAddress){
        // The name is drawn larger than the phone number (proportions 1.4 and 1.2), with two
        // spaces between them; postAddress must be non-null because its getters are called
        // directly.
        CharSequence span= SpanTextBuilder.getBuilder(activity,postAddress.getReceiveUser()).setProportion(1.4f).setForegroundColor(0xff000000)
                .append("  "+postAddress.getReceiveTel()).setForegroundColor(0xffb3b3b3).setProportion(1.2f).create();
        name.setText(span);
        // Address and street are joined with no separator, e.g. address 'A' and street 'B' show as
        // 'AB'.
        address.setText(postAddress.getAddress()+postAddress.getStreet());
    }

    //是否有地址
    public void addAddress(boolean isNo){
        // true shows the receiver block and hides the prompt, and false does the reverse, so
        // exactly one of the two is visible after any call.
        if(isNo){
            add.setVisibility(GONE);
            llinfo.setVisibility(VISIBLE);
        }else{
            llinfo.setVisibility(GONE);
            add.setVisibility(VISIBLE);
        }
    }
}
