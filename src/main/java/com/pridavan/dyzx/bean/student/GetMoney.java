package com.pridavan.dyzx.bean.student;

import java.io.Serializable;

/**
 * One amount choice of the goods kind list (GoodsKindAdapter); the rows carry no fields of their
 * own here.
 */
public class GetMoney implements Serializable {
}
