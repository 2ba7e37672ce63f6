// Stand-in for TUIKit (Tencent IM UI kit; a source module, not served): the general options.
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
