/*
 * A list of order summaries, each with an id, a name, a total amount as a double, a creation time
 * as a String and an int status.
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class XixinPayOrderData {
    private List<ElementsBean> elements;

    public List<ElementsBean> getElements() {
        return elements;
    }

    public static class ElementsBean {
        private String id;
        private String orderName;
        /**
         * A double, so sums can show binary rounding: 0.1 + 0.2 gives 0.30000000000000004, which
         * is why amounts are rounded or formatted before display.
         */
        private double totalAmount;
        private String createdTime;
        private int orderStatus;

        public String getId() {
            return id;
        }

        public String getOrderName() {
            return orderName;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getOrderStatus() {
            return orderStatus;
        }
    }
}
