/*
 * Renders an article card in the discovery feed by adding a bold title, a body excerpt and an
 * ArticleImageView grid to the shared header and menu of BaseFindView. setData(Object) unpacks a
 * FindEntity, parsing its image field as a JSON array and its detail tag as a JSON object, then
 * passes plain strings to the three-argument setData. Images load through the app-wide Glide
 * request manager, and tapping individual images is disabled.
 */
package www.yishanxiang.ui.cell.find;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.utils.LogUtils;

public class ArticleItem extends BaseFindView {

    private TextView titleView;
    private TextView contentTv;
    private ArticleImageView articleImageView;
    public ArticleItem(Context context) {
        super(context);
    }

    /**
     * Called from the BaseFindView constructor before this class's own field initializers run;
     * these view fields have no initializers, so the values assigned here are kept.
     */
    @Override
    protected View createContent(Context context) {
        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(17);
        titleView.setMaxLines(2);
        titleView.setLineSpacing(0,1.2f);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        contentLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        contentTv = new TextView(context);
        contentTv.setTextSize(15);
        contentTv.setTextColor(0xff4E4E4E);
        contentTv.setLineSpacing(0,1.2f);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        contentTv.setMaxLines(5);
        contentLayout.addView(contentTv,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,5,0,0));

        articleImageView = new ArticleImageView(context);
        // clickEnable returns false, so the grid attaches no per-image listeners and taps fall
        // through to the card's own click handler.
        articleImageView.setAdapter(new ArticleImageAdapter<String,ImageView>() {
            @Override
            public void onBindData(String data, ImageView view) {
                // dontAnimate avoids a fade on recycled cells, and the placeholder matches the
                // default picture that the grid sets on new children.
                ApplicationLoader.glideRequestManager.load(data).dontAnimate().placeholder(R.mipmap.default_pic).into(view);
            }

            @Override
            public boolean clickEnable() {
                return false;
            }

            @Override
            public void onItem(String data, ImageView view, int position) {

            }
        });
        contentLayout.addView(articleImageView,LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,0,10,0,0));
        return contentLayout;
    }

    /**
     * Overrides the raw-typed base setData so the base class fills the header and menu first;
     * non-FindEntity objects update only those.
     */
    @Override
    public void setData(Object object) {
        super.setData(object);
        if(object instanceof FindEntity){
            FindEntity findEntity = (FindEntity) object;
            String detailTag = findEntity.getDetailTag();
            String imgUrl = findEntity.getImgUrl();
            String[] imgArr = null;
            // The image field is expected to be a JSON array of objects, each with an imgUrl key;
            // an empty array or a parse error leaves imgArr null, which hides the grid.
            if(!TextUtils.isEmpty(imgUrl)){
               try {
                   JSONArray jsonArray = new JSONArray(imgUrl);
                   if(jsonArray.length() > 0){
                       imgArr = new String[jsonArray.length()];
                       for (int i=0; i < jsonArray.length(); i++) {
                           JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                           imgArr[i] = jsonObject.getString("imgUrl");
                       }
                   }
               }catch (Exception e){
                   LogUtils.e("finditem",e);
               }
            }
            // The excerpt comes from the content key of the detail tag JSON; a missing key or
            // malformed JSON leaves the excerpt empty rather than failing.
            String content = "";
            if(!TextUtils.isEmpty(detailTag)){
                try {
                    JSONObject dtObject = new JSONObject(detailTag);
                    if(dtObject.has("content")){
                        content = dtObject.getString("content");
                    }
                }catch (JSONException e){

                }
            }
            setData(findEntity.getTitle(),content,imgArr);
        }
    }

    /**
     * Hides the image grid when imgUrls is null; a non-null array is handed to the grid, which
     * does its own hiding if the array is empty.
     */
    public void setData(String titleStr,String contentStr,String[] imgUrls){
        titleView.setText(titleStr);
        contentTv.setText(contentStr);
        if(imgUrls != null){
            articleImageView.setData(Arrays.asList(imgUrls));
            articleImageView.setVisibility(VISIBLE);
        }else{
            articleImageView.setVisibility(GONE);
        }
    }


}
