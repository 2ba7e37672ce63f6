/*
 * Holds one int invoice number, 0 until set; the fixed serialVersionUID keeps older serialized
 * copies readable.
 */
package www.yishanxiang.model.vat;

import java.io.Serializable;

public class VatUploadSucc implements Serializable {
    private static final long serialVersionUID = 1496787870790458795L;

    private int invoiceNo;

    public void setInvoiceNo(int invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public int getInvoiceNo() {
        return invoiceNo;
    }
}
