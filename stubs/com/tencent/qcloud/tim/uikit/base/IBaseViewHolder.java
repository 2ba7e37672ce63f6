// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): a row holder of the chat list.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseViewHolder {
}
