// Stand-in for the LiteAV super player demo module (Tencent; a source module, not served): the
// callback through which the player controls drive the player view.
package com.tencent.liteav.demo.superplayer.ui.player;

import com.tencent.liteav.demo.superplayer.SuperPlayerDef;

public interface Player {

    interface Callback {
        void onSwitchPlayMode(SuperPlayerDef.PlayerMode playerMode);

        void onBackPressed(SuperPlayerDef.PlayerMode playMode);

        void onPause();

        void onResume();

        /** @param position in seconds */
        void onSeekTo(int position);

        void onSpeedChange(float speedLevel);
    }
}
