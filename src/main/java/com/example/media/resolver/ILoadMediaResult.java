/*
 * Callback receiving the folder list MediaFileLoader builds from the query.
 */
package com.example.media.resolver;

import com.example.media.bean.MediaSelectorFolder;

import java.util.List;

public interface ILoadMediaResult {
    void onMediaLoaded(List<MediaSelectorFolder> folders);
}
