// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): an extra action of the input
// panel.
package com.tencent.qcloud.tim.uikit.base;

public interface IBaseAction {
}
