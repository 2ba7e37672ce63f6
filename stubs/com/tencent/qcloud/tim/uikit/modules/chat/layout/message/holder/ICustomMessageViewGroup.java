// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the row into which a custom message
// is drawn.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    /** Replaces the whole row. */
    void addMessageItemView(View view);

    /** Puts the view in the bubble of the row. */
    void addMessageContentView(View view);
}
