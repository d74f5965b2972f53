package purchases;

import java.util.ArrayList;

/**
 * Receives the product details of a query, and whether the query succeeded.
 */
public interface ProductsCallback {
    /**
     * A raw list, so implementations cast each item to ProductDetails.
     */
    void onResult(ArrayList list, boolean success);
}
