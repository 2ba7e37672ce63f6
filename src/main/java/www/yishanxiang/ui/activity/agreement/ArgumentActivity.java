/*
 * Shows one agreement or rules text as HTML in a WebView inside a ScrollView. createView reads a
 * Transfer from the launch bundle and hands its key to PointRulesPresenter. It then shows a
 * loading pager and picks the action bar title from the same key. setData and onError are the view
 * callbacks that end the loading state: setData fills the WebView, and onError shows an error page
 * or a toast.
 */
package www.yishanxiang.ui.activity.agreement;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PublicArguement;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.activity.poitnRules.PointRulesPresenter;
import www.yishanxiang.ui.activity.poitnRules.PointRulesView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class ArgumentActivity extends BaseActivity implements PointRulesView{

    /**
     * Last content received; onError checks it for null to choose between a full error page and a
     * toast.
     */
    private PublicArguement argument;
    private PointRulesPresenter pointRulesPresenter;
    private WebView webView;
    @Override
    public View createView() {
        ScrollView linearLayout=new ScrollView(this);
        // The WebView field is assigned inline here, so it exists before the settings and padding
        // calls below.
        linearLayout.addView(webView=new WebView(this),LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT,LayoutHelper.WRAP_CONTENT));
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setPadding(AndroidUtilities.dp(15.0F),AndroidUtilities.dp(15.0F),AndroidUtilities.dp(15.0F),AndroidUtilities.dp(15.0F));
        pointRulesPresenter=new PointRulesPresenter(this,null);
        Bundle bundle=getBundle();
        // With no bundle, no request is sent and the title and page stay empty.
        if (bundle!=null){
            Transfer transfer= (Transfer) bundle.getSerializable("transfer");
            // The request goes out before the loading pager is shown; both depend only on the same
            // key.
            pointRulesPresenter.getRules(transfer.getPointRules());
            LogUtils.e("ArgumentActivity","-transfer.getPointRules()->"+transfer.getPointRules());
            showDefaultPager(DefaultType.LOADING);
            // Keys are matched exactly and case-sensitively; an unknown key still loads its
            // content but leaves the title unchanged, and several keys share one title.
            if (transfer.getPointRules().equals("copyrightContracts")){
                actionBarView.setTitleViewText("用户协议");
            }else if ( transfer.getPointRules().equals("privacyProtocol")){
                actionBarView.setTitleViewText("私密政策");
            }else if (transfer.getPointRules().equals("serviceContracts")){
             actionBarView.setTitleViewText("服务协议");
            }else if (transfer.getPointRules().equals("userRegisterContracts")){
                actionBarView.setTitleViewText("用户协议");
            }else if (transfer.getPointRules().equals("FAMILY_STUDY_INSTRUCTIONS")){
                actionBarView.setTitleViewText("使用说明");
            }else if (transfer.getPointRules().equals("smallWelfareBuyNote")){
                actionBarView.setTitleViewText("购买须知");
            }else if (transfer.getPointRules().equals("middleWelfareBuyNote")){
                actionBarView.setTitleViewText("购买须知");
            }else if (transfer.getPointRules().equals("vipBuyNote")){
                actionBarView.setTitleViewText("购买须知");
            }
        }
        return linearLayout;
    }

    @Override
    public void startInitData() {
        super.startInitData();

    }

    @Override
    public void setData(Object data) {
        // The loading pager is hidden first, whether or not data arrived.
        dissDefaultPager();
        argument= (PublicArguement) data;
        if (argument!=null){
            LogUtils.e("ArgumentActivity","-arguement.getUserAgreement()->"+argument.getUserAgreement());
            // A null base URL means the HTML is rendered as given, as text/html in UTF-8, with
            // relative links not resolved against any site.
            webView.loadDataWithBaseURL(null,argument.getUserAgreement(), "text/html", "utf-8", null);

        }else {
            // A null result counts as "no data" rather than an error.
            showDefaultPager(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int errorcode) {
        dissDefaultPager();
        // Code 1 or any code of 500 and up is treated as a network failure; for example, 503 with
        // nothing loaded shows the NETERROR page, while with content already shown only a toast
        // appears so the text stays visible.
        if (errorcode==1||errorcode>=500){
            if (argument==null){
                showDefaultPager(DefaultType.NETERROR);
            }else {
                showToast("网络异常,请检查网络");
            }
        }else {
            // All other codes go to the shared BaseActivity handling.
            handlerError(errorcode);
        }
    }

}
