/*
 * Keeps one process-wide list of SuperPlayerView instances that stays the same for the life of the
 * lazily made singleton. Pages register their players and unregister them when done; releaseAll
 * resets every listed player and empties the list.
 */
package com.pridavan.dyzx.utils;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The video players on screen, so a page can stop them all (releaseAll) before another starts.
 */
public class PlayerViewManager {
    private static PlayerViewManager instance;
    private final List<SuperPlayerView> players = new ArrayList<>();

    public static synchronized PlayerViewManager getInstance() {
        if (instance == null) {
            instance = new PlayerViewManager();
        }
        return instance;
    }

    public void register(SuperPlayerView player) {
        // Null and repeated registrations are ignored, so releaseAll resets each player only once.
        if (player != null && !players.contains(player)) {
            players.add(player);
        }
    }

    public void unregister(SuperPlayerView player) {
        players.remove(player);
    }

    /**
     * Stops and resets every registered player and forgets them.
     */
    public void releaseAll() {
        // Iterates over a copy, so the list can change while players reset without raising
        // ConcurrentModificationException.
        for (SuperPlayerView player : new ArrayList<>(players)) {
            player.resetPlayer();
        }
        players.clear();
    }
}
