// Stand-in for Play Billing's QueryProductDetailsParams.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class QueryProductDetailsParams {
    public static final class Product {
        final String productId;

        Product(String productId) {
            this.productId = productId;
        }

        public static final class Builder {
            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * The type is dropped here; Play Billing keeps it and requires it.
             */
            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }

        public static Builder newBuilder() {
            return new Builder();
        }
    }

    public static final class Builder {
        private final List<String> productIds = new ArrayList<>();

        /**
         * Ids from repeated calls add up, rather than replacing the list as in Play Billing.
         */
        public Builder setProductList(List<Product> products) {
            for (Product product : products) {
                productIds.add(product.productId);
            }
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productIds);
        }
    }

    final List<String> productIds;

    QueryProductDetailsParams(List<String> productIds) {
        this.productIds = productIds;
    }

    public static Builder newBuilder() {
        return new Builder();
    }
}
