/*
 * The detail of one order: total amount, status, seller name and a list of line items read through
 * getIteams().
 */
package com.example.yumingoffice.baen;

import java.util.List;

public class XixinPayOrderInfo {
    private double totalAmount;
    private int orderStatus;
    private String salesEntName;
    private List<ItemsBean> iteams;

    public double getTotalAmount() {
        return totalAmount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getSalesEntName() {
        return salesEntName;
    }

    public List<ItemsBean> getIteams() {
        return iteams;
    }

    public static class ItemsBean {
        private String itemName;
        /**
         * Quantity is a String but price is a double, so a line total needs a parse first:
         * Double.parseDouble("2") * 3.5 gives 7.0, and a non-numeric quantity makes the parse
         * throw.
         */
        private String itemQuantity;
        private String itemUnit;
        private double itemPrice;

        public String getItemName() {
            return itemName;
        }

        public String getItemQuantity() {
            return itemQuantity;
        }

        public String getItemUnit() {
            return itemUnit;
        }

        public double getItemPrice() {
            return itemPrice;
        }
    }
}
