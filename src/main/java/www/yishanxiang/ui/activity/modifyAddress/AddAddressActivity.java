/*
 * Builds an address-entry form in code and keeps a LocalAddressEntity in step with it. Each text
 * watcher writes its field's full current text into the entity, and the default switch writes "0"
 * or "1". Tapping the area row opens ProvinceActivity with the entity in a Bundle. When an
 * addressUpdated notification arrives, the entity is replaced by one parsed from
 * AccountController's stored JSON and every field is refilled from it. The save button validates
 * the receiver and phone, then hands the entity to AddressPresenter, whose addAddress callback
 * closes the screen on status 2000; the observer added in createView is removed in onDestroy.
 */
package www.yishanxiang.ui.activity.modifyAddress;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LocalAddressEntity;
import www.yishanxiang.ui.activity.district.ProvinceActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.BankCardUtils;

public class AddAddressActivity extends  BaseActivity implements NotificationController.NotificationControllerDelegate, GoodsAddressView
{
    /**
     * Holds this activity as the Context used to build every view.
     */
    private Context activity;
    /**
     * Draft sent on save. The watchers and the switch write into whichever instance this field
     * holds at that moment, so replacing it in didReceivedNotification sends later edits to the
     * new object.
     */
    private LocalAddressEntity addressEntity;
    private TextView areaText;
    private EditText editText;
    private AddressPresenter addressPresenter;
    private ImageView defaultSwitch;
    private EditText phoneEdit;
    private EditText receiverEdit;
    /**
     * Switch state, 0 for off or 1 for on; the click handler only flips between these two values.
     */
    private int isDefault=0;

    @Override
    public String getActionBarTitle() {
        return "添加收货地址";
    }

    @Override
    public View createView() {
        activity=this;
        // A fresh, empty entity is created before any listener is attached, so no watcher or click
        // handler can run against a null draft.
        addressEntity = new LocalAddressEntity();
        addressEntity.setModify(false);

        TextView save= new TextView(activity);
        save.setText("保存");
        save.setTextColor(0xFFFF8700);
        save.setTextSize(15);
        save.setTypeface(AppFonts.defaultTypeface);
        actionBarView.addRightContentView(save,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Checks run in order and stop at the first failure: empty receiver, then empty phone,
        // then BankCardUtils.checkMobile; addAddress is sent only when that last call returns
        // true. The values come from addressEntity rather than the EditTexts, so this relies on
        // the watchers having copied them. Street and area are not checked here, so the entity
        // goes out with whatever those fields hold.
        save.setOnClickListener((view)->{
        if (TextUtils.isEmpty(addressEntity.getReceiveUser())){
            showToast("收货人不能为空");
            return;
        }
        if (TextUtils.isEmpty(addressEntity.getReceiveTel())){
            showToast("手机号不能为空");
            return;
        }
        if (BankCardUtils.checkMobile(addressEntity.getReceiveTel())){
            addressPresenter.addAddress(addressEntity);
        }else{
            showToast("请输入正确的电话号码");
        }
        });
        ScrollView scrollView = new ScrollView(activity);
        LinearLayout lay = new LinearLayout(activity);
        lay.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(lay,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        FrameLayout nameLay = new FrameLayout(activity);
        lay.addView(nameLay,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,15f));
        TextView name = new TextView(activity);
        name.setTextSize(16);
        name.setTypeface(AppFonts.defaultTypeface);
        name.setText("收货人");
        name.setTextColor(0xFFB3B3B3);
        nameLay.addView(name,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));
        receiverEdit = new EditText(activity);
        receiverEdit.setTextSize(16);
        receiverEdit.setBackground(null);
        receiverEdit.setTypeface(AppFonts.defaultTypeface);
        receiverEdit.setHintTextColor(0xFFB3B3B3);
        receiverEdit.setHint("请输入收货人");
        receiverEdit.setTextColor(0xFF4E4E4E);
        receiverEdit.setGravity(Gravity.RIGHT);
        AndroidUtilities.setCursorDrable(receiverEdit,R.drawable.cursor_back);
        nameLay.addView(receiverEdit,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,15,0));
        receiverEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole text after every edit, so clearing the field leaves an empty
                // string, which the save check treats as missing.
                addressEntity.setReceiveUser(String.valueOf(s));
            }
        });
        FrameLayout phoneLay = new FrameLayout(activity);
        lay.addView(phoneLay,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,15f));
        TextView phone = new TextView(activity);
        phone.setTextSize(16);
        phone.setTypeface(AppFonts.defaultTypeface);
        phone.setText("电话号码");
        phone.setTextColor(0xFFB3B3B3);
        phoneLay.addView(phone,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));
        phoneEdit = new EditText(activity);
        phoneEdit.setTextSize(16);
        phoneEdit.setTypeface(AppFonts.defaultTypeface);
        phoneEdit.setBackground(null);
        // setMaxEms only bounds the view's width. The LengthFilter below is what stops input past
        // 11 characters, and the number input type brings up a numeric keyboard.
        phoneEdit.setMaxEms(11);
        phoneEdit.setHint("输入电话号码");
        phoneEdit.setHintTextColor(0xFFB3B3B3);
        phoneEdit.setGravity(Gravity.RIGHT);
        phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        InputFilter[] filter={new InputFilter.LengthFilter(11)};
        phoneEdit.setFilters(filter);
        AndroidUtilities.setCursorDrable(phoneEdit,R.drawable.cursor_back);
        phoneEdit.setTextColor(0xFF4E4E4E);
        phoneLay.addView(phoneEdit,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,15,0));
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s is the full text after the change, so the entity always matches the field; for
                // example, a twelfth digit is rejected by the filter, and the stored value stays
                // at 11 digits.
                addressEntity.setReceiveTel(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        LinearLayout areaLay = new LinearLayout(activity);
        areaLay.setOrientation(LinearLayout.HORIZONTAL);
        areaLay.setGravity(Gravity.CENTER_VERTICAL);
        lay.addView(areaLay,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,15f));
        TextView area = new TextView(activity);
        area.setTextSize(16);
        area.setTypeface(AppFonts.defaultTypeface);
        area.setText("所在地区");
        area.setTextColor(0xFFB3B3B3);
        areaLay.addView(area,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));
         areaText = new TextView(activity);
        areaText.setMaxLines(1);
        areaText.setEllipsize(TextUtils.TruncateAt.END);
        areaText.setTextSize(16);
        areaText.setGravity(Gravity.RIGHT);
        areaText.setTypeface(AppFonts.defaultTypeface);
        areaText.setText("点击选择");
        areaText.setTextColor(0xFF4E4E4E);
        // Width 0 with weight 1 lets the area text take all the space between the label and the
        // arrow. A single line with end ellipsis keeps a long area string from wrapping.
        areaLay.addView(areaText,LayoutHelper.createLinear(0,LayoutHelper.WRAP_CONTENT,1f));
        areaText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The entity travels under the "transfer" key, which needs LocalAddressEntity to
                // be Serializable. This screen shows a chosen area only when
                // didReceivedNotification refills it.
                bundle.putSerializable("transfer",addressEntity);
                startPage(new ProvinceActivity(),bundle);
            }
        });
        ImageView nextPage = new ImageView(activity);
        nextPage.setImageResource(R.mipmap.next_page);
        areaLay.addView(nextPage,LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,8,0,15,0));
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(AndroidUtilities.dp(2));
        drawable.setStroke(1, 0xFFF0F0F0);
        editText = new EditText(activity);
        editText.setHintTextColor(0xFFB3B3B3);
        editText.setHint("详细地址：如道路、门牌号、楼栋号、单元室等");
        editText.setTextColor(0xFF4E4E4E);
        editText.setTextSize(16);
        editText.setGravity(Gravity.LEFT|Gravity.TOP);
        editText.setBackgroundDrawable(drawable);
        AndroidUtilities.setCursorDrable(editText,R.drawable.cursor_back);
        lay.addView(editText,LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT,100f,Gravity.CENTER_VERTICAL,15,15,15,0));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                addressEntity.setStreet(String.valueOf(s));

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        FrameLayout defaultLay = new FrameLayout(activity);
        lay.addView(defaultLay,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0f,15f,0f,15f));
        TextView defaultAddress = new TextView(activity);
        defaultAddress.setTextSize(16);
        defaultAddress.setTypeface(AppFonts.defaultTypeface);
        defaultAddress.setText("设为默认地址");
        defaultAddress.setTextColor(0xFFB3B3B3);
        defaultLay.addView(defaultAddress,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL,15,0,0,0));
        defaultSwitch = new ImageView(activity);
        defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
        defaultLay.addView(defaultSwitch,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT,0,0,15,0));
        defaultSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace: isDefault starts at 0, so the first tap shows the open icon and sets it
                // to 1, and a second tap returns it to 0. The entity receives "1" or "0" after
                // each tap.
                if (isDefault==1){
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
                    isDefault=0;
                }else if (isDefault==0){
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_open);
                    isDefault=1;
                }
                addressEntity.setIsDefault(String.valueOf(isDefault));
            }
        });

        // Seeds the entity with "0" so that a save made without touching the switch still sends a
        // value matching the closed icon.
        addressEntity.setIsDefault(String.valueOf(isDefault));
        // activity is this, so the removeObserver call in onDestroy matches this registration.
        NotificationController.getInstance().addObserver(activity,NotificationController.addressUpdated);
        // Passing this makes the presenter report back through this activity's GoodsAddressView
        // callbacks.
        addressPresenter = new AddressPresenter(this,null);
        addActivityList(this);
        return scrollView;
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onError(int s) {

    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        // Any other notification id is ignored.
        if (id==NotificationController.addressUpdated){
            String address = AccountController.getInstance().getAddress();
            // Replaces the draft wholesale, so values typed before the notification are
            // overwritten by the stored JSON. Each setText below then fires its field's watcher,
            // which writes the same text back into the new entity.
            addressEntity = new Gson().fromJson(address,LocalAddressEntity.class);
            receiverEdit.setText(addressEntity.getReceiveUser());
            phoneEdit.setText(addressEntity.getReceiveTel());
            // Joins the three names with single spaces; for example, province P, city C and area A
            // display as "P C A".
            areaText.setText(addressEntity.getProvinceName()+" "+addressEntity.getCityName()+" "+addressEntity.getAreaName());
            editText.setText(addressEntity.getStreet());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration from createView so the notification center stops calling this
        // destroyed screen.
        NotificationController.getInstance().removeObserver(this,NotificationController.addressUpdated);
        NotificationController.getInstance().unregisterBroadcastReceiver();

    }

    @Override
    public void addAddress(int status) {
        // Only 2000 counts as success, and any other status leaves the form open with no message.
        // On success it sets result code 0 with an empty Intent before finishing.
        if (status==2000){
            showToast("保存成功");
            setResult(0,new Intent());
            finish();
        }
    }

    @Override
    public void deleteAddress(int status) {
        // Follows the same 2000 rule as addAddress (toast, then close), but sets no result.
        if (status==2000){
            showToast("删除成功");
            finish();
        }
    }

    @Override
    public void modifyAddress(int status) {
        // Success again means 2000; the screen closes without setting a result, and other statuses
        // are ignored.
        if (status==2000){
            showToast("修改成功");
            finish();
        }
    }
}
