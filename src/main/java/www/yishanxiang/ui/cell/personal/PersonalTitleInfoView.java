/*
 * Draws the author row at the top of feed cards: a round 40x40 avatar on the left, a name above a
 * grey time line beside it, and a delete button at the right that starts hidden. setdata fills
 * avatar, name and time from a PersonPageList, deleteShow reveals the button, and taps on it reach
 * whichever DeleteClickListener was last set.
 */
package www.yishanxiang.ui.cell.personal;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.FontManager;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.utils.AndroidUtilities;

public class PersonalTitleInfoView  extends FrameLayout {


    private CircleImageView avatar;
    private TextView name;
    private TextView time;
    private ImageView delete;
    private DeleteClickListener mDeleteClickListener ;

    public PersonalTitleInfoView(Context context) {
        super(context);

        avatar = new CircleImageView(context);
        addView(avatar,LayoutHelper.createFrame(40,40,Gravity.CENTER_VERTICAL,12,0,0,0));

        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        // Left margin 57 is the avatar's 12 margin plus its 40 width plus a 5 gap, so the text
        // never overlaps the avatar.
        addView(container,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL,57,0,0,0));
        name = new TextView(context);
        name.setTextColor(Color.BLACK);
        name.setIncludeFontPadding(false);
        name.setTextSize(14);
        name.setTypeface(FontManager.titleTypeface);
        container.addView(name,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,0,0,0));

        time = new TextView(context);
        time.setTypeface(FontManager.textTypeface);
        time.setTextSize(12);
        time.setIncludeFontPadding(false);
        time.setTextColor(0xffb8b8b8);
        container.addView(time,LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,0,3,0,0));

        delete = new ImageView(context);
        delete.setVisibility(GONE);
        delete.setImageResource(R.mipmap.personal_more);
        // The padding enlarges the button's tap area around the small icon without moving it.
        delete.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(12),AndroidUtilities.dp(15),AndroidUtilities.dp(12));
        addView(delete,LayoutHelper.createFrame(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_VERTICAL|Gravity.RIGHT ,0,0,12,0));

        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a listener is set are ignored.
                if(mDeleteClickListener != null){
                    mDeleteClickListener.delete();
                }
            }
        });
    }

    public void setdata(PersonPageList bean){
        // A null bean is ignored, leaving the previous avatar, name and time in place.
        if (null != bean){
            // fallback shows the default avatar when getUserImg returns null, since Glide then has
            // no model to load.
            ApplicationLoader.glideRequestManager.load(bean.getUserImg()).dontAnimate().fallback(R.mipmap.default_avatar).into(avatar);
            name.setText(bean.getUserName());
            time.setText(bean.getViewTime());
        }
    }

    public void setOnDeleteClickListener(DeleteClickListener mDeleteClickListener) {
        // Setting again replaces the earlier listener; only one is kept.
        this.mDeleteClickListener = mDeleteClickListener;
    }

    public void deleteShow(){
        delete.setVisibility(VISIBLE);
    }


    public interface DeleteClickListener{
        void delete();
    }
}
