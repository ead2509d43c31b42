// Stand-in for Play Billing's com.android.billingclient.api.QueryProductDetailsParams (see
// PlayStoreStandIn): the products (id and type) whose details to fetch.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps whatever it is given: its builders accept an empty product list and products without an id
 * or type, which Play Billing's builders reject with an exception.
 */
public final class QueryProductDetailsParams {
    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) { this.products = products; }

    List<Product> getProducts() { return products; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> products) {
            this.products = new ArrayList<>(products);
            return this;
        }

        public QueryProductDetailsParams build() { return new QueryProductDetailsParams(products); }
    }

    public static final class Product {
        private final String productId;
        private final String productType;

        private Product(String productId, String productType) {
            this.productId = productId;
            this.productType = productType;
        }

        String getProductId() { return productId; }

        String getProductType() { return productType; }

        public static Builder newBuilder() { return new Builder(); }

        public static final class Builder {
            private String productId;
            private String productType;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            public Builder setProductType(String productType) {
                this.productType = productType;
                return this;
            }

            public Product build() { return new Product(productId, productType); }
        }
    }
}
