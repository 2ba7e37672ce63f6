/*
 * Shows a list of course chapters in a RecyclerView, one row each, labelled with the chapter
 * number and name. The selected chapter is drawn red and the others white. Tapping a row first
 * reports its position to the registered listener. If that chapter is unlocked and has a video
 * URL, the select flag moves to it in the list, which the adapter shares with its caller, and
 * every row is redrawn. playingItem holds the chosen chapter's index: it is seeded in the
 * constructor, updated on bind and click, and read through getPlaying.
 */
package com.tencent.liteav.demo.superplayer.model.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liteav.demo.superplayer.R;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;

import java.util.List;

/**
 * 直播播放详情设置播放章节的适配器
 */

public class PlayerChapterAdapter extends RecyclerView.Adapter<PlayerChapterAdapter.MyViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private int mItemLayout;
    /**
     * The caller's list is kept by reference, not copied, so changes to select flags made here
     * show up in the caller's list too.
     */
    public List<StudyCourseBean> mDataList;
    private onRecyclerViewItemClickListener onRecyclerViewItemClickListener;
    /**
     * Index of the current chapter. It stays 0 when no chapter is selected.
     */
    private int playingItem;

    /**
     * 自定义接口，用于回调条目点击事件
     */
    public interface onRecyclerViewItemClickListener {
        void onItemClick(int position);
    }

    /**
     * The scan runs to the end of the list, so if several chapters are flagged selected, the last
     * one wins. For example, flags at 1 and 4 leave playingItem at 4.
     */
    public PlayerChapterAdapter(Context context, int ItemLayoutId, List<StudyCourseBean> List) {
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mItemLayout = ItemLayoutId;
        this.mDataList = List;
        this.context = context;
        if (mDataList != null) {
            for (int i = 0; i < mDataList.size(); i++) {
                if (mDataList.get(i).isSelect()) {
                    playingItem = i;
                }
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(mItemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (mDataList != null) {
            if (mDataList.get(position) != null) {
                if (mDataList.get(position).isSelect()) {
                    holder.mTextView.setTextColor(Color.parseColor("#eb4035"));
                    // Binding a red row updates playingItem only when that chapter has a video
                    // URL, so a selected row with no URL leaves the index where it was.
                    if (!mDataList.get(position).getVideoUrl().equals("")) {
                        playingItem = position;
                    }
                } else {
                    holder.mTextView.setTextColor(Color.WHITE);
                }

                // For example, index "3" and name "Intro" produce the label "第3节 Intro".
                holder.mTextView.setText("第" + mDataList.get(position).getChapterIndex() + "节 " + mDataList.get(position).getChapterName());
                holder.rePlaying.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is called for every click, even on locked chapters, and
                        // before any flag changes. setOnRecyclerViewItemClickListener must
                        // therefore be called before a row can be clicked.
                        onRecyclerViewItemClickListener.onItemClick(position);
                        if (mDataList.get(position).getLockStatus().equals("0")) {
                            final int len = mDataList.size();
                            for (int i = 0; i < len; i++) {
                                // This tests the clicked row's URL, not row i's. So the loop
                                // either selects the clicked row and clears all others, or, when
                                // that URL is empty, changes nothing.
                                if (!mDataList.get(position).getVideoUrl().equals("")) {
                                    if (i == position) {
                                        mDataList.get(i).setSelect(true);
                                        setPlaying(i);
                                    } else {
                                        mDataList.get(i).setSelect(false);
                                    }
                                }
                            }
                        }
                        // Redrawing every row recolours both the old and the new selection, and
                        // the rebind of the red row updates playingItem again.
                        notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnRecyclerViewItemClickListener(onRecyclerViewItemClickListener onItemClickListener) {
        this.onRecyclerViewItemClickListener = onItemClickListener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTextView;
        private RelativeLayout rePlaying;

        public MyViewHolder(View view) {
            super(view);
            mTextView = view.findViewById(R.id.tv_live_player_num);
            rePlaying = view.findViewById(R.id.re_playing);
        }
    }

    /**
     * Only the index is updated; no select flag changes and no row is redrawn.
     */
    public void setPlaying(int playing) {
        playingItem = playing;
    }

    public int getPlaying() {
        return playingItem;
    }
}
