/*
 * Marker subtype of Course that adds only a fixed serialVersionUID, so a Goods carries exactly
 * Course's data.
 */
package www.yishanxiang.model;

import java.io.Serializable;

/**
 * 商品实体类(继承Course)
 */
public class Goods extends Course implements Serializable {
	private static final long serialVersionUID = 5027092023462844558L;
}
