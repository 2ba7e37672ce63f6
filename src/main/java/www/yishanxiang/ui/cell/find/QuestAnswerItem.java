/*
 * A feed card for question-and-answer entries. It shows a bold title of up to two lines above a
 * fixed-height row, in which up to five lines of content text sit beside an optional cover image.
 * setData(Object) pulls the cover URL from the first element of a JSON array in the entry's image
 * field, and the content text from a JSON object in its detail tag. It then passes both, with the
 * title, to the three-string setData, which fills the views. Any parse problem falls back to empty
 * strings rather than failing.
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.FindEntity;

public class QuestAnswerItem extends BaseFindView {

    private TextView titleView;
    private TextView contentTv;
    private ImageView coverImg;

    public QuestAnswerItem(Context context) {
        super(context);
    }

    @Override
    protected View createContent(Context context) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setMaxLines(2);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(titleView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout commentLayout = new LinearLayout(context);
        commentLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row has a fixed height of 65, so the content text and the cover image share the same
        // band. The cover matches its height.
        linearLayout.addView(commentLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 65, 0, 5, 0, 0));

        contentTv = new TextView(context);
        contentTv.setTextSize(15);
        contentTv.setTextColor(0xff4e4e4e);
        contentTv.setLineSpacing(0, 1.2f);
        contentTv.setMaxLines(5);
        contentTv.setEllipsize(TextUtils.TruncateAt.END);
        // A width of 0 with weight 1 gives the text whatever the 116-wide cover leaves. When the
        // cover is GONE, the text takes the whole row.
        commentLayout.addView(contentTv, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f));

        coverImg = new ImageView(context);
        coverImg.setVisibility(GONE);
        coverImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        commentLayout.addView(coverImg, LayoutHelper.createLinear(116, ViewGroup.LayoutParams.MATCH_PARENT));

        return linearLayout;
    }

    @Override
    public void setData(Object data) {
        // The base class handles the data first. Only FindEntity instances are unpacked further;
        // any other object changes nothing else here.
        super.setData(data);
        if(data instanceof FindEntity){
            FindEntity findEntity = (FindEntity) data;
            String imgs = findEntity.getImgUrl();
            String cover = "";
            // The expected shape is an array like [{"imgUrl":"a.jpg"}, …], and only the first
            // element is used. A non-array string, a non-object first element or a missing key all
            // throw. The broad catch leaves the cover empty.
            if(!TextUtils.isEmpty(imgs)){
                try{
                    JSONArray jsonArray = new JSONArray(imgs);
                    if(jsonArray.length() > 0){
                        JSONObject jsonObject = (JSONObject) jsonArray.get(0);
                        cover = jsonObject.getString("imgUrl");
                    }
                }catch (Exception e){
                }
            }
            String detailTag = findEntity.getDetailTag();
            String content = "";
            // Expects an object like {"content":"…"}. Without the key, or if parsing fails, the
            // content stays empty.
            if(!TextUtils.isEmpty(detailTag)){
                try {
                    JSONObject jsonObject = new JSONObject(detailTag);
                    if(jsonObject.has("content")){
                        content = jsonObject.getString("content");
                    }
                } catch (JSONException e) {
                }
            }
            setData(findEntity.getTitle(), content, cover);
        }
    }

    /**
     * Each call sets the cover's visibility explicitly, in both directions. The state left by a
     * previous entry therefore never carries over to the next one.
     */
    public void setData(String title, String content, String imageUrl){
        titleView.setText(title);
        contentTv.setText(content);
        // With an empty URL nothing is loaded and the cover is hidden.
        if(!TextUtils.isEmpty(imageUrl)){
            coverImg.setVisibility(VISIBLE);
            ApplicationLoader.glideRequestManager.load(imageUrl)
                    .dontAnimate()
                    .placeholder(R.mipmap.default_avatar)
                    .into(coverImg);
        } else {
            coverImg.setVisibility(GONE);
        }
    }
}
