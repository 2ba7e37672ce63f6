/*
 * Builds a title over a list and fills the list from a copy of the audio player's current list. A
 * tap tells the player to play that index and closes the sheet. setTitle and setdata reach views
 * made in onCreateView, so they work only after it has run. List positions line up with the
 * player's list because the copy keeps its order.
 */
package www.yishanxiang.ui.cell;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.MusicData;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Bottom sheet with the parts of the course the audio player holds; the playing part is
 * highlighted and a tap plays the part.
 */
public class ChapterListDialog extends BaseDialog {

    private TextView titleView;
    private ChapterAdapter adapter;

    public ChapterListDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(context);
        titleView.setTextSize(16);
        // The colour is opaque black, and the size is in sp, TextView's default unit.
        titleView.setTextColor(0xFF000000);
        titleView.setSingleLine(true);
        titleView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        layout.addView(titleView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChapterAdapter(context);
        // The cast fixes the listener's generic types for the lambda. position is the row index,
        // which equals the index in the player's list as copied by setdata.
        adapter.setOnItemClickListener((BaseRecycleAdapter.OnItemClickListener<MusicData, VoiceModuleItem>) (data, position, view) -> {
            AudioPlayerNew.getInstance().setPlayPosition(position);
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        layout.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 360));
        return layout;
    }

    /** Full width at the bottom of the screen. */
    @Override
    public void setWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // A transparent window background, so only the content's own background shows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        // setAttributes applies the changed width, height and gravity to the window.
        window.setAttributes(params);
    }

    public void setTitle(String title) {
        // titleView is null until onCreateView has run.
        titleView.setText(title);
    }

    /**
     * Shows the parts of the list the player holds now.
     */
    public void setdata() {
        // A new list, so the adapter never holds the player's own list object. A missing music
        // list or audio list leaves it empty.
        List<MusicData> list = new ArrayList<>();
        if (AudioPlayerNew.getInstance().getMusicList() != null && AudioPlayerNew.getInstance().getMusicList().getAudioList() != null) {
            list.addAll(AudioPlayerNew.getInstance().getMusicList().getAudioList());
        }
        adapter.setList(list);
    }

    private static class ChapterAdapter extends BaseRecycleAdapter<MusicData, VoiceModuleItem> {

        ChapterAdapter(Context context) {
            super(context);
        }

        @Override
        public VoiceModuleItem createViewCell() {
            return new VoiceModuleItem(mContext);
        }

        @Override
        public void setListener(VoiceModuleItem view, MusicData data, int position) {
            // data and position are captured at bind time, and a rebind sets a new listener with
            // the new values.
            view.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, view);
                }
            });
        }

        @Override
        public void setData(MusicData data, VoiceModuleItem view, int position) {
            view.setData(data, position);
        }
    }
}
