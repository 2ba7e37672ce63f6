/*
 * Declares a screen that receives one page of a song list, with its page number and size, and a
 * typed result.
 */
package www.yishanxiang.ui.Modules.voicemodule;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.SongList;

public interface VoiceModuleView<T> extends BaseView {

    void setListData(SongList songList, int pageNo, int pageSize);

    void success(T data);
}
