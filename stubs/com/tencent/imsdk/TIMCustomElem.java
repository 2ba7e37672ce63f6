package com.tencent.imsdk;

public class TIMCustomElem {
}
