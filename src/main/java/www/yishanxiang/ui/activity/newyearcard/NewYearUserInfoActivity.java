/*
 * Collects name, phone, shipping address and a wish for a new-year postcard and saves them,
 * together with a photo URL, through the API client. The photo URL and the saved image path arrive
 * in the launch bundle; only the image path is forwarded, to NewYearSuccessActivity, once the save
 * succeeds. Input is validated when the submit image is tapped, and a failed save leaves the form
 * in place for another try.
 */
package www.yishanxiang.ui.activity.newyearcard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.ui.cell.newyearcard.NewYearInputItem;
import www.yishanxiang.ui.cell.newyearcard.NewYearInputMoreView;
import www.yishanxiang.utils.AndroidUtilities;

public class NewYearUserInfoActivity extends BaseActivity {


    private NewYearInputItem nameItem, phoneItem;
    private NewYearInputMoreView addressInput, wishInput;

    /**
     * Read from bundle key "photourl" and only sent along with the card.
     */
    private String photoUrl;
    /**
     * Not used on this page; handed on to the success page for sharing.
     */
    private String saveFilePath;


    /**
     * Validates the form, then saves; the success page opens only after the server reports OK.
     */
    private ViewClickListener onViewClickListener=new ViewClickListener(this) {
        @Override
        public void click(View v) {
            // Each of the four fields must be non-empty before any other check runs.
            if(TextUtils.isEmpty(addressInput.getInputContent())||TextUtils.isEmpty(wishInput.getInputContent())||TextUtils.isEmpty(nameItem.getContent())||TextUtils.isEmpty(phoneItem.getContent())){
                showToast("内容不能为空");
            }else if(phoneItem.getContent().length()<11){
                showToast("请输入正确的手机号码");
            }else {
                // Argument order is name, address, wish, photo URL, phone.
                ApplicationLoader.apiClient.savePostCard(nameItem.getContent(), addressInput.getInputContent(), wishInput.getInputContent(), photoUrl, phoneItem.getContent(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccApiResutl) {
                        if (ccApiResutl.isOk()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("saveFilePath", saveFilePath);
                            startPage(new NewYearSuccessActivity(),bundle);
                            EventTracker.onEvent(NewYearUserInfoActivity.this, "new_year_action_success");

                        } else {
                            // On failure the user stays on the filled form and can tap submit
                            // again.
                            showToast("网络异常请重试");
                        }
                    }
                });
            }
        }
    };

    @Override
    public View createView() {
        // The same dark red fills the action bar, status view and page so they read as one block.
        actionBarView.setBackGraound(0xffa40000);
        actionBarView.getTitleView().setTextColor(Color.WHITE);
        actionBarView.setBackViewIcon(R.mipmap.back_white);
        actionBarView.showDivLine(false);
        actionBarView.setTitleViewText("专属名片");

        // statusView can be null, so it is checked before coloring.
        if(statusView!=null) {
            statusView.setBackgroundColor(0xffa40000);
        }
        LinearLayout linearLayout=new LinearLayout(this);
        linearLayout.setBackgroundColor(0xffa40000);
        linearLayout.setPadding(AndroidUtilities.dp(15),0,AndroidUtilities.dp(15),0);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        nameItem = new NewYearInputItem(this,"姓名");
        nameItem.setValue("请输入姓名...");
        linearLayout.addView(nameItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));

        phoneItem=new NewYearInputItem(this,"联系方式");
        phoneItem.setValue("请输入联系方式...");
        phoneItem.setMaxLength(11);
        linearLayout.addView(phoneItem, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        addressInput=new NewYearInputMoreView(this,"为保证您能及时收到，请输入您的准确地址...");
        addressInput.setTitle("收货地址");
        addressInput.showTextCount(false);
        addressInput.setMinHeight(AndroidUtilities.dp(40));
        linearLayout.addView(addressInput, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,10,0,0));

        wishInput=new NewYearInputMoreView(this,"请在这里写下您最想说的话...");
        // Zero height with weight 1 lets the wish box take the remaining height, keeping submit at
        // the bottom.
        linearLayout.addView(wishInput, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,0,1f,0,10,0,0));

        ImageView submitButton=new ImageView(this);
        submitButton.setOnClickListener(onViewClickListener);
        submitButton.setImageResource(R.mipmap.new_year_commit);
        linearLayout.addView(submitButton,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,0,20,0,15));


        // Both values are optional; an exception here leaves both fields null.
        try {
            Bundle bundle=getBundle();
            photoUrl=bundle.getString("photourl");
            saveFilePath=bundle.getString("saveFilePath");
        }catch (Exception e){

        }

        return linearLayout;
    }
}
