// Replacement for the app's back-end: the taxi driver's fare invoice.
package com.example.yumingoffice.backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * com.shuige.dzfp.czcfpkj: a taxi driver issues a fare invoice to a buyer; it joins the driver's
 * issued invoices (role "1") that the invoice list calls answer from.
 * com.shuige.billing.activateTicket: a passenger's paid trip ticket (its billId) is activated.
 * com.shuige.billing.taxipassengerticketslist: a passenger's trip tickets of a type ("1" not invoiced,
 * "2" invoiced, else all), pinned ones first, ten a page (PsgRouteBean.DataBean);
 * com.shuige.billing.passengerchangeticketslist: type "0" pins the tickets of billIds, "1" deletes them.
 * {@link #addTicket} adds state.
 */
public class TaxiWalletEndpoints {

    private static int issued;
    private static final Set<String> activatedTickets = new HashSet<>();
    private static final List<Ticket> tickets = new ArrayList<>();

    /** A passenger's trip: bszt "2" once invoiced, "1" before. */
    public static class Ticket {
        public final String billId, ownerId, dddate, zfsj, shsj, dj, xslc, kphjje;
        public String bszt = "1";
        public boolean pinned, deleted;

        Ticket(String billId, String ownerId, String dddate, String zfsj, String shsj, String dj, String xslc, String kphjje) {
            this.billId = billId;
            this.ownerId = ownerId;
            this.dddate = dddate;
            this.zfsj = zfsj;
            this.shsj = shsj;
            this.dj = dj;
            this.xslc = xslc;
            this.kphjje = kphjje;
        }
    }

    /** Gives the passenger a trip ticket, not yet invoiced: boarding and alighting times, waiting time, price, mileage, fare. */
    public static synchronized Ticket addTicket(Backend.User user, String dddate, String zfsj, String shsj, String dj,
                                                String xslc, String kphjje) {
        Ticket ticket = new Ticket(String.valueOf(8000 + tickets.size()), user.userId, dddate, zfsj, shsj, dj, xslc, kphjje);
        tickets.add(ticket);
        return ticket;
    }

    public static synchronized boolean isActivated(String billId) {
        return activatedTickets.contains(billId);
    }

    static void register(BackendServer server) {
        server.on("com.shuige.billing.taxipassengerticketslist", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String type = request.param("type");
                List<Map<String, Object>> mine = new ArrayList<>();
                synchronized (TaxiWalletEndpoints.class) {
                    for (boolean pinned : new boolean[]{true, false}) {
                        for (Ticket ticket : tickets) {
                            if (ticket.ownerId.equals(request.user().userId) && !ticket.deleted && ticket.pinned == pinned
                                    && (!"1".equals(type) && !"2".equals(type) || type.equals(ticket.bszt))) {
                                mine.add(listed(ticket));
                            }
                        }
                    }
                }
                String num = request.param("pagenum");
                int from = Math.min(mine.size(), ((num == null || num.isEmpty() ? 1 : Integer.parseInt(num)) - 1) * 10);
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + 10))));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.billing.passengerchangeticketslist", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String type = request.param("type");
                String ids = request.param("billIds");
                if (!"0".equals(type) && !"1".equals(type) || ids == null || ids.isEmpty()) {
                    return Answers.fail("参数错误");
                }
                synchronized (TaxiWalletEndpoints.class) {
                    for (String id : ids.split(",")) {
                        for (Ticket ticket : tickets) {
                            if (ticket.billId.equals(id) && ticket.ownerId.equals(request.user().userId)) {
                                ticket.pinned |= "0".equals(type);
                                ticket.deleted |= "1".equals(type);
                            }
                        }
                    }
                }
                return Answers.ok(null);
            }
        });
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

    private static Map<String, Object> listed(Ticket ticket) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("billId", ticket.billId);
        bean.put("dddate", ticket.dddate);
        bean.put("zfsj", ticket.zfsj);
        bean.put("shsj", ticket.shsj);
        bean.put("dj", ticket.dj);
        bean.put("xslc", ticket.xslc);
        bean.put("kphjje", ticket.kphjje);
        bean.put("bszt", ticket.bszt);
        return bean;
    }
}
