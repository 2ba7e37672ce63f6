package com.pridavan.dyzx.view.tag;

public class FlowTagConfig {
}
