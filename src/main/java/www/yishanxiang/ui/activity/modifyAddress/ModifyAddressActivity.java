/*
 * Builds in code a screen for editing one saved delivery address. It has fields for receiver,
 * phone number, region, street detail and a default flag, plus a delete button pinned to the
 * bottom. An address passed in the launch extras under "transfer" fills the views and is copied
 * into localEntity, the working object that every text watcher and the default toggle keep
 * updating. Save checks the phone number and hands localEntity to AddressPresenter, while delete
 * hands it the address number. The presenter answers through modifyAddress or deleteAddress, and a
 * code of 2000 ends the screen with result 1. Picking a region opens ProvinceActivity, and the ue
 * notification later reloads localEntity from JSON held by AccountController.
 */
package www.yishanxiang.ui.activity.modifyAddress;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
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
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.model.LocalAddressEntity;
import www.yishanxiang.model.PostAddress;
import www.yishanxiang.ui.activity.district.ProvinceActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.BankCardUtils;

/**
 * Serves as both the ue notification delegate and the GoodsAddressView that AddressPresenter
 * reports request outcomes to.
 */
public class ModifyAddressActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, GoodsAddressView {

    private EditText receiveUserEdit, receiveTelEdit, editText;
    private TextView regionText;
    /**
     * Working copy of the address; it is what save sends, and it is replaced wholesale when a ue
     * notification arrives.
     */
    private LocalAddressEntity localEntity;
    private ImageView defaultSwitch;
    /**
     * Toggle state, only ever 0 or 1, written into localEntity as the string "0" or "1".
     */
    private int isDefault = 0;
    /**
     * Address passed in through the extras; save reads its region IDs when localEntity is not
     * marked complete.
     */
    private PostAddress postAddress;
    /**
     * Address number kept as a string for the delete request.
     */
    private String addressNo;
    private AddressPresenter addressPresenter;
    private Context activity;

    @Override
    public String getActionBarTitle() {
        return "编辑地址";
    }

    @Override
    public View createView() {
        activity = this;
        // A fresh entity flagged as a modification is built on each createView, before any watcher
        // can write into it.
        localEntity = new LocalAddressEntity();
        localEntity.setModify(true);

        TextView saveTextView = new TextView(activity);
        saveTextView.setText("保存");
        saveTextView.setTextColor(0xFFFF8700);
        saveTextView.setTextSize(15);
        saveTextView.setTypeface(AppFonts.typefaceRegular);
        actionBarView.addRightContentView(saveTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        saveTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number checked is whatever the phone watcher last wrote, so an invalid
                // number stops here before any request or loading dialog.
                if (!BankCardUtils.checkMobile(localEntity.getReceiveTel())) {
                    showToast("请输入正确的电话号码");
                    return;
                }
                // An entity not marked complete gets its province, city and area IDs from
                // postAddress, so the request still carries region IDs. copyAddressToEntity sets
                // complete to true, so this branch matters mainly after a notification has
                // replaced the entity.
                if (!localEntity.isComplete()) {
                    localEntity.setProvinceId(String.valueOf(postAddress.getProvinceId()));
                    localEntity.setCityId(String.valueOf(postAddress.getCityId()));
                    localEntity.setAreaId(String.valueOf(postAddress.getAreaId()));
                }
                // The loading dialog opened here is closed by dissLoading in the modifyAddress
                // callback, on success or failure.
                showLoading("地址修改中");
                addressPresenter.modifyAddress(localEntity);

            }
        });
        FrameLayout frameLayout = new FrameLayout(activity);
        ScrollView scrollView = new ScrollView(activity);
        // The outer FrameLayout holds the scrolling form and, added later, the delete button
        // overlaid at its bottom edge.
        frameLayout.addView(scrollView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        FrameLayout frameLayout1 = new FrameLayout(activity);
        // Each row is a FrameLayout with a label on the left and the value view on the right,
        // spaced 15 above and below.
        linearLayout.addView(frameLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15f, 0, 15));


        TextView sign = new TextView(activity);
        sign.setTextSize(16);
        sign.setTypeface(AppFonts.typefaceRegular);
        sign.setText("收货人");
        sign.setTextColor(0xFFB3B3B3);
        frameLayout1.addView(sign, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        receiveUserEdit = new EditText(activity);
        receiveUserEdit.setTextSize(16);
        receiveUserEdit.setBackground(null);
        receiveUserEdit.setTypeface(AppFonts.typefaceRegular);
        receiveUserEdit.setHintTextColor(0xFFB3B3B3);
        receiveUserEdit.setHint("请输入收货人");
        receiveUserEdit.setTextColor(0xFF4E4E4E);
        receiveUserEdit.setGravity(Gravity.RIGHT);
        AndroidUtilities.setCursorDrable(receiveUserEdit, R.drawable.cursor_back);
        frameLayout1.addView(receiveUserEdit, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));
        // Writes the whole current text into localEntity, so both typing and setText calls update
        // the receiver.
        receiveUserEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                localEntity.setReceiveUser(String.valueOf(s));
            }
        });

        FrameLayout frameLayout2 = new FrameLayout(activity);
        linearLayout.addView(frameLayout2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15f, 0, 15));

        TextView sign2 = new TextView(activity);
        sign2.setTextSize(16);
        sign2.setTypeface(AppFonts.typefaceRegular);
        sign2.setText("电话号码");
        sign2.setTextColor(0xFFB3B3B3);
        frameLayout2.addView(sign2, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));
        receiveTelEdit = new EditText(activity);
        receiveTelEdit.setTextSize(16);
        receiveTelEdit.setTypeface(AppFonts.typefaceRegular);
        receiveTelEdit.setBackground(null);
        receiveTelEdit.setMaxEms(11);
        receiveTelEdit.setHint("输入电话号码");
        receiveTelEdit.setHintTextColor(0xFFB3B3B3);
        receiveTelEdit.setGravity(Gravity.RIGHT);
        receiveTelEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

        // The LengthFilter caps input at 11 characters, whereas setMaxEms above only limits the
        // field's width.
        InputFilter[] filters = {new InputFilter.LengthFilter(11)};
        receiveTelEdit.setFilters(filters);
        AndroidUtilities.setCursorDrable(receiveTelEdit, R.drawable.cursor_back);
        receiveTelEdit.setTextColor(0xFF4E4E4E);
        frameLayout2.addView(receiveTelEdit, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));
        receiveTelEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the full text on every change, so localEntity always holds what is
                // currently shown.
                localEntity.setReceiveTel(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        FrameLayout frameLayout3 = new FrameLayout(activity);
        linearLayout.addView(frameLayout3, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15f, 0, 15));

        TextView sign3 = new TextView(activity);
        sign3.setTextSize(16);
        sign3.setTypeface(AppFonts.typefaceRegular);
        sign3.setText("所在在地区");
        sign3.setTextColor(0xFFB3B3B3);
        frameLayout3.addView(sign3, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        regionText = new TextView(activity);
        regionText.setTextSize(16);
        regionText.setTypeface(AppFonts.typefaceRegular);
        regionText.setText("点击选择");
        regionText.setTextColor(0xFF4E4E4E);
        // The right margin of 35 leaves room for the arrow icon placed at 15 from the edge in the
        // same row.
        frameLayout3.addView(regionText, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 35, 0));
        regionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Passes the current localEntity to ProvinceActivity. No result is read back here,
                // and the region text is refreshed only in didReceivedNotification.
                bundle.putSerializable("transfer", localEntity);
                startPage(new ProvinceActivity(), bundle);
            }
        });
        ImageView imageView3 = new ImageView(activity);
        imageView3.setImageResource(R.mipmap.next_page);
        frameLayout3.addView(imageView3, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));

        // Rounded 2dp box with a thin light border that frames the multi-line street field.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setCornerRadius(AndroidUtilities.dp(2));
        gd.setStroke(1, 0xfff0f0f0);
        editText = new EditText(activity);
        editText.setHintTextColor(0xFFB3B3B3);
        editText.setHint("详细地址");
        editText.setTextColor(0xFF4E4E4E);
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP | Gravity.LEFT);
        editText.setBackgroundDrawable(gd);
        AndroidUtilities.setCursorDrable(editText, R.drawable.cursor_back);
        // Fixed 100dp height with top-left gravity, so longer street text starts at the top of the
        // box.
        linearLayout.addView(editText, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 100f, Gravity.CENTER_VERTICAL, 15, 15, 15, 0));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps the street in localEntity in step with the box.
                localEntity.setStreet(String.valueOf(s));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        FrameLayout frameLayout4 = new FrameLayout(activity);
        linearLayout.addView(frameLayout4, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 15f, 0, 50));

        TextView sign4 = new TextView(activity);
        sign4.setTextSize(16);
        sign4.setTypeface(AppFonts.typefaceRegular);
        sign4.setText("设为默认地址");
        sign4.setTextColor(0xFFB3B3B3);
        frameLayout4.addView(sign4, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 15, 0, 0, 0));

        defaultSwitch = new ImageView(activity);
        defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
        frameLayout4.addView(defaultSwitch, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.CENTER_VERTICAL, 0, 0, 15, 0));
        defaultSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换时要做的操作
                if (isDefault == 1) {
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
                    isDefault = 0;

                } else if (isDefault == 0) {
                    defaultSwitch.setImageResource(R.mipmap.plan_switch_open);
                    isDefault = 1;
                }
                localEntity.setIsDefault(String.valueOf(isDefault));
            }
        });
        // A blank form starts as not default; copyAddressToEntity overwrites this when an address
        // is passed in.
        localEntity.setIsDefault("0");
        TextView deleteTextView = new TextView(activity);
        deleteTextView.setText("删除该地址");
        deleteTextView.setPadding(0, AndroidUtilities.dp(10), 0, AndroidUtilities.dp(10));
        deleteTextView.setBackgroundColor(0xFFF1F1F1);
        deleteTextView.setTypeface(AppFonts.typefaceRegular);
        deleteTextView.setGravity(Gravity.CENTER);
        deleteTextView.setTextSize(18);
        deleteTextView.setTextColor(0xFFFF002C);
        frameLayout.addView(deleteTextView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        // Extras are present only when an existing address is being edited.
        Bundle transfer = getIntent().getExtras();
        if (transfer != null) {
            //1.修改信息
            postAddress = (PostAddress) transfer.getSerializable("transfer");
            addressNo = String.valueOf(postAddress.getAddressNo());
            receiveUserEdit.setText(postAddress.getReceiveUser());//收货人
            receiveTelEdit.setText(postAddress.getReceiveTel());//电话号码
            regionText.setText(postAddress.getAddress());//区域
            editText.setText(postAddress.getStreet());//街道信息
            // Only the switch image follows the loaded flag here; localEntity gets the flag
            // through copyAddressToEntity.
            if (postAddress.getIsDefault() == 1) {
                defaultSwitch.setImageResource(R.mipmap.plan_switch_open);
            } else {
                defaultSwitch.setImageResource(R.mipmap.plan_switch_close);
            }
            copyAddressToEntity();
        }

        deleteTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading("删除地址");
                // Sends the number taken from the passed-in address; the dialog is closed in the
                // deleteAddress callback.
                addressPresenter.deleteAddress(addressNo);
            }
        });
        // Registered here and removed in onDestroy, so region updates reach this screen only while
        // it exists.
        NotificationController.getInstance().addObserver(activity, NotificationController.ue);
        // Created last, which is enough because the save and delete listeners use it only when
        // clicked, after createView has returned.
        addressPresenter = new AddressPresenter(this, null);
        return frameLayout;
    }

    /**
     * Copies the passed-in address into localEntity, turning numeric IDs into strings with
     * String.valueOf, so a province ID of 11 becomes "11". Marking it complete makes save send
     * these IDs instead of refilling them from postAddress.
     */
    private void copyAddressToEntity() {
        localEntity.setIsDefault(String.valueOf(postAddress.getIsDefault()));
        localEntity.setComplete(true);
        localEntity.setReceiveUser(postAddress.getReceiveUser());
        localEntity.setReceiveTel(postAddress.getReceiveTel());
        localEntity.setStreet(postAddress.getStreet());
        localEntity.setAddress(postAddress.getAddress());
        localEntity.setAddressNo(String.valueOf(postAddress.getAddressNo()));
        localEntity.setProvinceId(String.valueOf(postAddress.getProvinceId()));
        localEntity.setCityId(String.valueOf(postAddress.getCityId()));
        localEntity.setAreaId(String.valueOf(postAddress.getAreaId()));
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.ue) {
            String address = AccountController.getInstance().getAddress();
            // Replaces localEntity with a new object parsed from the stored JSON, so save
            // afterwards sends that object. The setText calls below then push the same values back
            // through the watchers.
            localEntity = new Gson().fromJson(address, LocalAddressEntity.class);
            receiveUserEdit.setText(localEntity.getReceiveUser());
            receiveTelEdit.setText(localEntity.getReceiveTel());
            // Joins the three names with single spaces; a missing name appears as the text "null"
            // through string concatenation.
            regionText.setText(localEntity.getProvinceName() + " " + localEntity.getCityName() + " " + localEntity.getAreaName());
            editText.setText(localEntity.getStreet());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the addObserver call made in createView and unregisters the controller's
        // broadcast receiver.
        NotificationController.getInstance().removeObserver(this, NotificationController.ue);
        NotificationController.getInstance().unregisterBroadcastReceiver();

    }

    @Override
    public void deleteAddress(int successful) {
        dissLoading();
        // 2000 is the only code treated as success. It sets result 1 with an empty Intent and
        // closes the screen; any other code keeps the screen open with a toast.
        if (successful == 2000) {
            setResult(1, new Intent());
            finish();
        } else {
            showToast("地址删除失败,请重试");
        }
    }

    @Override
    public void addAddress(int successful) {

    }

    @Override
    public void modifyAddress(int successful) {
        // Closes the dialog opened by save, then applies the same 2000 success rule as
        // deleteAddress.
        dissLoading();
        if (successful == 2000) {
            setResult(1, new Intent());
            finish();
        } else {
            showToast("地址修改失败,请重试");
        }
    }

    @Override
    public void setData(Object postListData) {
    }

    @Override
    public void onError(int code) {
    }

}
