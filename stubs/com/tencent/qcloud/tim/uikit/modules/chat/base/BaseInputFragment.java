// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): a panel that replaces the "more"
// panel of the input bar.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import androidx.fragment.app.Fragment;

public class BaseInputFragment extends Fragment {
}
