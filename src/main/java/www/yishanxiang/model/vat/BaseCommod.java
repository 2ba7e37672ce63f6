package www.yishanxiang.model.vat;

import java.io.Serializable;

/**
 * Base of the VAT invoice commodity columns.
 */
public class BaseCommod implements Serializable {
}
