// Stand-in for the Tencent IM SDK (imsdk 5.1.62; native core, not loaded on the JVM): receives new
// messages.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> msgs);
}
