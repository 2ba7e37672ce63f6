/*
 * Shows one article and lets the user like it or share it. initData reads the article id and share
 * link from the intent, syncs cookies into the web view for the page address shareLink + "?id=" +
 * id, and then asks BaikePresenter for the details. Each successful response is kept in details
 * and sets the like count and like icon. Toggling a like and sharing both read that cached
 * response. After a like toggle succeeds, the details are fetched again rather than changed
 * locally. Article links open this same route again with a new id.
 */
package com.pridavan.dyzx.activity.student.baike;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.baike.BaikeDetailsBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.baike.BaikeDetailsView;

import www.yishanxiang.R;

@Route(path = "/activity/baikeagearticledetails")
public class BaikeArticleDetailsActivity extends BaseActivity {
    private BaikeDetailsView detailsView;
    /**
     * Starts as "" and is replaced by the intent extra; getString can leave it null when the extra
     * is absent.
     */
    private String baikeId = "";
    private BaikePresenter presenter;
    /**
     * Latest details response that had data; it stays null until the first one arrives, and
     * toggleLike and share do nothing while it is null.
     */
    private BaikeDetailsBean details;
    private String shareLink;

    @Override
    public View getLayoutView() {
        detailsView = new BaikeDetailsView(this.mInstance);
        return detailsView;
    }

    @Override
    public void initData() {
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null){
            baikeId = bundle.getString("baikeID");
            shareLink = bundle.getString("shareLink");
            LogUtils.log("链接shareLink：" + shareLink + "?id=" + baikeId);
        }

        if (presenter == null){
            presenter = new BaikePresenter(mInstance);
        }
        // Without a share link no cookies are synced, but the details still load.
        if (!TextUtils.isEmpty(shareLink)){
            detailsView.x5Web.synCookies(this, shareLink + "?id=" + baikeId);
        }
        loadDetails();
    }

    private void loadDetails(){
        LoadingUtils.show(mInstance);
        // The loading overlay shown just before is closed in getFinish; the error callback shows
        // nothing to the user.
        presenter.getBaikeDetails(baikeId, new IAgeGroupInfoView<BaikeDetailsBean>() {
            @Override
            public void getAgeGroupInfo(BaikeDetailsBean data) {
                // A response without data keeps the earlier details and leaves the screen as it
                // was.
                if (data.getData() == null) return;
                details = data;

                int likeCount = data.getData().getAgreeNum();
                // Both branches show the count, so a count of zero or below appears as "0" and the
                // label is never hidden.
                if (likeCount > 0) {//大于0 更新
                    detailsView.likeCountText.setText(likeCount + "");
                    detailsView.likeCountText.setVisibility(View.VISIBLE);
                } else {
                    detailsView.likeCountText.setText("0");
                    detailsView.likeCountText.setVisibility(View.VISIBLE);
                }
                // isLiked is compared as text: only "1" counts as liked, and any other value, null
                // included, shows the unliked icon.
                if ("1".equals(data.getData().getIsLiked()) ){
                    detailsView.likeImg.setImageResource(R.mipmap.ic_baike_like);
                }else {
                    detailsView.likeImg.setImageResource(R.mipmap.ic_baike_unlike);
                }
            }

            @Override
            public void getAgeGroupInfoError(int status, String msg) {
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }
        });
    }

    private void toggleLike() {
        if (details == null) return;
        // Sends the current state (1 when liked, 0 otherwise), not the new one.
        int likeStatus = "1".equals(details.getData().getIsLiked()) ? 1 : 0;
        LoadingUtils.show(mInstance);
        presenter.likeUnlike(baikeId,likeStatus, new IAgeGroupInfoView<BaseBean>() {
            @Override
            public void getAgeGroupInfo(BaseBean data) {
                // Code 0 reloads the details so the count and icon come from the server; any other
                // code shows the server message.
                if (data.getCode() == 0){
                    loadDetails();
                }else {
                    ToastHelper.showTipToast(data.getMsg());
                }
            }

            @Override
            public void getAgeGroupInfoError(int status, String msg) {
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
    }

    @Override
    public void initListeners() {
        detailsView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });
        detailsView.likeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                toggleLike();
            }
        });
        detailsView.shareImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (details == null) return;
                ShareDialog shareDialog = new ShareDialog(3);
                // The share text is the article body with its markup removed by stripHtml.
                String content = stripHtml(details.getData().getBaikeContent());

                shareDialog.setBaikeShareInfo(details.getData().getBaikeTitle(),
                        details.getData().getThumbnail(),
                        content, shareLink+"?id=" + baikeId, details.getData().getId());
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });

    }

    /**
     * 点击文章链接
     * @param link
     */
    public void openArticle(String link){
        // Everything after the first seven characters is taken as the article id; a link shorter
        // than seven characters makes substring throw.
        String id = link.substring(7);
        Bundle bundle = new Bundle();
        bundle.putString("baikeID", id);
        bundle.putString("shareLink", shareLink);
        // Opens a new copy of this screen for the linked article and passes on the current share
        // link.
        RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
    }

    /**
     * 去除html标签，分享的文字
     * @param html
     * @return
     */
    public String stripHtml(String html) {
        // A null body gives an empty share text.
        if (html == null) return "";
        // 去掉所有标签
        String noTags = html.replaceAll("<[^>]+>", "");
        // 把 HTML 空格实体（&nbsp; / &#160;）替换为空格
        noTags = noTags.replaceAll("&nbsp;|&#160;", " ");
        // 合并多个空格为一个
        noTags = noTags.replaceAll("\\s+", " ");
        // Entities become spaces before the collapse, so they merge with nearby whitespace. For
        // example, "<p>A&nbsp;&nbsp;b</p>\n" ends as "A b".
        return noTags.trim();
    }

    @Override
    public void refresh() {
    }
}
