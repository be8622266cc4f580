package com.example.yumingoffice.activity.taxi;

/**
 * The outcome of a passenger's invoice request; the same screen as the driver's.
 */
public class InvoicBackActiv2 extends InvoicBackActiv {
}
