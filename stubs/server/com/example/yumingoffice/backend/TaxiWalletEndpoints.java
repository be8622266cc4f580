// Replacement for the app's back-end: the taxi driver's fare invoice.
package com.example.yumingoffice.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

/**
 * com.shuige.dzfp.czcfpkj: a taxi driver issues a fare invoice to a buyer; it joins the driver's
 * issued invoices (role "1") that the invoice list calls answer from.
 * com.shuige.billing.activateTicket: a passenger's paid trip ticket (its billId) is activated.
 */
public class TaxiWalletEndpoints {

    private static int issued;
    private static final Set<String> activatedTickets = new HashSet<>();

    public static synchronized boolean isActivated(String billId) {
        return activatedTickets.contains(billId);
    }

    static void register(BackendServer server) {
        server.on("com.shuige.dzfp.czcfpkj", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String buyer = request.param("ghfmc");
                String amount = request.param("kphjje");
                if (buyer == null || buyer.isEmpty() || amount == null || amount.isEmpty()) {
                    return Answers.fail("购买方和金额不能为空");
                }
                issued++;
                InvoiceEndpoints.addInvoice(request.user(), "1", "033001800211", String.format("%08d", issued),
                        new SimpleDateFormat("yyyy-MM-dd").format(new Date()), buyer, request.user().userName,
                        request.param("kpxm"), Double.parseDouble(amount));
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.billing.activateTicket", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String billId = request.param("billId");
                if (billId == null || billId.isEmpty()) {
                    return Answers.fail("未能获取到发票ID");
                }
                synchronized (TaxiWalletEndpoints.class) {
                    activatedTickets.add(billId);
                }
                return Answers.ok(null);
            }
        });
    }
}
