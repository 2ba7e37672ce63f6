/*
 * Builds a player screen on top of BaseModule's background image and close button. A vertical
 * column holds a teacher picture that Glide loads from a fixed URL, then a row of three
 * equal-width buttons labelled timer, sound quality and like, then a row of five image controls.
 * No click listeners are attached here. The mode, previous, start, next and mess controls carry
 * resource ids, so other code can find them with findViewById. Only start is kept in a field.
 */
package www.yishanxiang.ui.Modules;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

public class VideoModule extends BaseModule{
    /**
     * The play control is kept in a field so this class can change its image later. The other
     * controls are locals and can only be reached by id.
     */
    private ImageView start;
    public VideoModule(Context context) {
        super(context);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The column is added after super(), so it draws above the back image and close button
        // that BaseModule added earlier.
        addView(linearLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        ImageView teacher = new ImageView(context);
        // The picture is 234 by 270, centred in the column, with 48 above it.
        linearLayout.addView(teacher, LayoutHelper.createLinear(234, 270, Gravity.CENTER, 0, 48, 0, 0));
        ApplicationLoader.glideRequestManager.load("http://images.example/uploadfile/2018/0702/20180702040421655.jpg").into(teacher);

        LinearLayout nav = new LinearLayout(context);
        // The nav row spans the full width, with 17 on each side and 93 of space between it and
        // the picture.
        linearLayout.addView(nav, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 17f, 93f, 17f, 0f));

        Button play = new Button(context);
        play.setBackgroundColor(Color.parseColor("#ddd4d4"));
        play.setText("定时");
        // Width 0 with weight 1 makes the three buttons split the row evenly. For example, a
        // 360-wide screen leaves 326 inside the side margins, so each button gets about 108.7, or
        // about 98.7 after its 5 margin on each side.
        nav.addView(play, LayoutHelper.createLinear(0, 50, 1f, 5, 5, 5, 5));
        Button listen = new Button(context);
        listen.setBackgroundColor(Color.parseColor("#ddd4d4"));
        listen.setText("音质");
        nav.addView(listen, LayoutHelper.createLinear(0, 50, 1f, 5, 5, 5, 5));
        Button praise = new Button(context);
        praise.setBackgroundColor(Color.parseColor("#ddd4d4"));
        praise.setText("点赞");
        nav.addView(praise, LayoutHelper.createLinear(0, 50, 1f, 5, 5, 5, 5));

        LinearLayout listLayout = new LinearLayout(context);
        linearLayout.addView(listLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ImageView mode = new ImageView(context);
        mode.setBackgroundResource(R.mipmap.previous);
        // The ids let code outside this constructor find each control. Each of the five controls
        // starts at 100 wide, and weight 1 shares any leftover row width equally among them.
        mode.setId(R.id.mode);
        listLayout.addView(mode, LayoutHelper.createLinear(100, 100, 1f));

        ImageView previous = new ImageView(context);
        previous.setBackgroundResource(R.mipmap.previous);
        previous.setId(R.id.previous);
        listLayout.addView(previous, LayoutHelper.createLinear(100, 100, 1f));

        start = new ImageView(context);
        start.setBackgroundResource(R.mipmap.play);
        start.setId(R.id.start);
        listLayout.addView(start, LayoutHelper.createLinear(100, 100, 1f));

        ImageView next = new ImageView(context);
        next.setBackgroundResource(R.mipmap.next);
        next.setId(R.id.next);
        listLayout.addView(next, LayoutHelper.createLinear(100, 100, 1f));

        ImageView mess = new ImageView(context);
        mess.setBackgroundResource(R.mipmap.previous);
        mess.setId(R.id.mess);
        listLayout.addView(mess, LayoutHelper.createLinear(100, 100, 1f));
    }
}
