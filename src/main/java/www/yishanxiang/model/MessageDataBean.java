/*
 * Extends BaseMessage with two lists, of LiveMangerMes and WatchUserMes, each stored and returned
 * by reference through plain accessors.
 */
package www.yishanxiang.model;

import java.io.Serializable;
import java.util.List;

import www.yishanxiang.ui.im.entity.message.BaseMessage;

public class MessageDataBean extends BaseMessage implements Serializable {
    /**
     * This UID covers this subclass's own serialized state. Inherited fields are written only if
     * BaseMessage is itself Serializable.
     */
    private static final long serialVersionUID = 8849825656447627557L;

    private List<LiveMangerMes> liveMangerMes;
    private List<WatchUserMes> watchUserMes;

    public void setLiveMangerMes(List<LiveMangerMes> liveMangerMes) {
        this.liveMangerMes = liveMangerMes;
    }

    public List<LiveMangerMes> getLiveMangerMes() {
        return liveMangerMes;
    }

    public void setWatchUserMes(List<WatchUserMes> watchUserMes) {
        this.watchUserMes = watchUserMes;
    }

    public List<WatchUserMes> getWatchUserMes() {
        return watchUserMes;
    }

}
