/*
 * Lists three tappable agreement images, for user registration, privacy and service, in a
 * vertical, scrollable white column. Each tap builds a new Bundle holding a Transfer with a fixed
 * key and opens ArgumentActivity. ArgumentActivity uses that key both to request the text and to
 * choose its title, so each key here must be one it recognises. The three image blocks differ only
 * in image resource and key.
 */
package www.yishanxiang.ui.activity.agreement;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class ElectronicAgreementActivity extends BaseActivity {


    @Override
    public View createView() {
        // The scrollbar is hidden; the column still scrolls when the images are taller than the
        // screen.
        ScrollView scrollView=new ScrollView(this);
        scrollView.setVerticalScrollBarEnabled(false);
        LinearLayout linearLayout=new LinearLayout(this);
        // Full width, with height
        // following the content.
        scrollView.addView(linearLayout,LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(Color.WHITE);
        // Same rounded corners on all three images; the radius is computed through
        // AndroidUtilities.dp.
        RoundedImageView user=new RoundedImageView(this);
        user.setCornerRadiiDP(AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F));
        user.setImageResource(R.mipmap.user_agreement);
        // Margins of 15 on the left, top and right and 0 at the bottom give each image a 15 gap
        // above it and matching side insets.
        linearLayout.addView(user, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,15,15,0));
        user.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Bundle and Transfer are made on every tap, so no state is shared between
                // launches.
                Bundle bundle=new Bundle();
                Transfer transfer=new Transfer();
                // "userRegisterContracts" is one of the keys ArgumentActivity maps to a title.
                transfer.setPointRules("userRegisterContracts");
                bundle.putSerializable("transfer",transfer);
                startPage(new ArgumentActivity(),bundle);
            }
        });
        RoundedImageView privacy_agreement=new RoundedImageView(this);
        privacy_agreement.setCornerRadiiDP(AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F));
        privacy_agreement.setImageResource(R.mipmap.privacy_agreement);
        linearLayout.addView(privacy_agreement, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,15,15,0));
        privacy_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                Transfer transfer=new Transfer();
                // "privacyProtocol" selects the privacy text in ArgumentActivity.
                transfer.setPointRules("privacyProtocol");
                bundle.putSerializable("transfer",transfer);
                startPage(new ArgumentActivity(),bundle);
            }
        });
        RoundedImageView service_agreement=new RoundedImageView(this);
        service_agreement.setCornerRadiiDP(AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F),AndroidUtilities.dp(2.0F));
        service_agreement.setImageResource(R.mipmap.service_agreement);
        linearLayout.addView(service_agreement, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT,15,15,15,0));
        service_agreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                Transfer transfer=new Transfer();
                // "serviceContracts" selects the service text in ArgumentActivity.
                transfer.setPointRules("serviceContracts");
                bundle.putSerializable("transfer",transfer);
                startPage(new ArgumentActivity(),bundle);
            }
        });
        return scrollView;
    }

    @Override
    public String getActionBarTitle() {
        return "电子协议";
    }
}
