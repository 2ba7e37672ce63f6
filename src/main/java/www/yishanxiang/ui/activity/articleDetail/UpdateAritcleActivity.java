/*
 * Reuses the article compose screen to edit an existing article. createView builds the parent UI,
 * then replaces whatever the parent restored with the title, body and images of an
 * ArticleDetailRoot passed in the bundle under "pojo". Publishing still runs the parent's
 * publish(), which uploads any newly picked local images. The overridden submitArticle then merges
 * the uploaded URLs with the images that were already remote and sends them with updateAritcle for
 * the same article number. On status 2000 it clears the stored draft, posts articleListChanged and
 * finishes.
 */
package www.yishanxiang.ui.activity.articleDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.model.ArticleDetailRoot;
import www.yishanxiang.model.ImageUrls;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.utils.UrlUtils;

public class UpdateAritcleActivity extends WriteAritcleActivity {

    private Context activity;

    /**
     * Set only when the bundle carries "pojo"; submitArticle reads its article number, so
     * publishing needs this to be present.
     */
    private ArticleDetailRoot article;

    @Override
    public View createView() {
        activity = this;
        View view = super.createView();
        // The parent may already have filled imgList from a saved draft or appended the add tile;
        // clearing it keeps stale images out of the edited article. The title and body the parent
        // restored are overwritten by the setText calls below.
        imgList.clear();//清空Draft的数据
        loadArticleFromBundle();
        // Same action as the parent's right-click handler: the inherited publish(), which ends in
        // the overridden submitArticle below.
        followBtn.setOnClickListener(v -> {
            super.publish();
        });
        return view;
    }

    private void loadArticleFromBundle(){
        Bundle bundle = getBundle();
        if(bundle!=null&&bundle.getSerializable("pojo")!=null){
            article  = (ArticleDetailRoot) bundle.getSerializable("pojo");
            titleEdt.setText(article.getTitle());
            contentEdt.setText(article.getContent());
            // The article stores its images as a JSON array of ImageUrls; a null or unparsable
            // value leaves the list empty apart from the add tile.
            List<ImageUrls> list = gson.fromJson(article.getImgList(),new TypeToken<List<ImageUrls>>(){}.getType());
            if(list!=null){
                // Keeps at most three existing images. For example, a list of 5 keeps its first 3,
                // while 1 to 3 are copied whole and an empty list adds nothing.
                if(list.size()==1||list.size()==2||list.size()==3){
                    imgList.addAll(list);
                }else if(list.size()>3){
                    imgList.addAll(list.subList(0,3));
                }
            }

            // With at most three kept images and maxPicCount of 6, the add tile is appended here.
            if (imgList.size() < maxPicCount) {
                addImgBtn();
            }
            imageAdapter.setList(imgList);

        }
    }

    @Override
    protected void submitArticle(List<ImageUrls> list) {
        // Rebuilds the image list in display order. Each local-path entry takes the next uploaded
        // result from list by index i, remote URLs are kept as they are, and the add tile (empty
        // URL) is dropped. Example: [remote A, local b, tile] with list [B'] gives [A, B']. This
        // relies on list following the order in which publish collected local paths; when publish
        // passes null there are no local entries, so list is never read.
        List<ImageUrls> remianLists = new ArrayList<>();
        int i =0 ;
        for (ImageUrls info : imgList) {
            if(!TextUtils.isEmpty(info.getImgUrl())){
                if(!UrlUtils.isUrl(info.getImgUrl())){//上传后的本地图片
                    remianLists.add(list.get(i));
                    i++;
                }else if(!TextUtils.isEmpty(info.getImgUrl())){
                    remianLists.add(info);
                }
            }
        }
        // An empty merged list is sent as "" rather than "[]".
        ApplicationLoader.apiClient.updateAritcle(article.getArticleNo(), titleEdt.getText().toString(), contentEdt.getText().toString(),remianLists.size()==0?"":gson.toJson(remianLists), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                dissLoading();
                // 2000 is the success status here, as in the parent's submitArticle.
                if (ccApiResult.getstatus()==2000) {
                    ToastUtils.show(activity, "更新成功");
                    AccountController.getInstance().setAritcleDraft("");
                    NotificationController.getInstance().postNotification(NotificationController.articleListChanged);
                    finish();
                } else {
                    ToastUtils.show(activity, "更新失败,请重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This runs before the parent. A picker result (code 100) leaves only the add
        // placeholder, unless the parent refills the list from returned paths.
        if (resultCode == 100 && data != null) {
            imgList.clear();
            addImgBtn();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
