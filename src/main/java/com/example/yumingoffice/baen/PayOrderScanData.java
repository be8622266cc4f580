/*
 * Holds one orderId string, read-only and null unless written directly.
 */
package com.example.yumingoffice.baen;

public class PayOrderScanData {
    private String orderId;

    public String getOrderId() {
        return orderId;
    }
}
