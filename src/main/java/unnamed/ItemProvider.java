/*
 * Supplies a list of TipPlataPaymentDetails items through its single getItems method.
 */
package unnamed;

import java.util.List;

public interface ItemProvider {

    List<TipPlataPaymentDetails> getItems();

}
