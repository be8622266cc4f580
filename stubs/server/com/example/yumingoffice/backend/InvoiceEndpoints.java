// Replacement for the app's back-end: the calls of the invoice screens.
package com.example.yumingoffice.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The invoices this server holds and the calls that read and change them: com.shuige.dzfp.fpcx
 * (a user's invoices by role, state, month or code and number; BillsDetailQueryInfo.DataBean),
 * com.shuige.billing.qdmxcx (one invoice with its one item line: BillDetailInfo, FpxqInfo), com.shuige.dzfp.fppdfxz (the address of
 * its PDF, which this server makes and serves under /invoice-pdf/), com.shuige.billing.applyNew
 * (submits invoices for reimbursement under a department and category: state 0 becomes 1),
 * com.shuige.billing.apply (WalletFpAct applies for its unbilled items: state 0 becomes 1),
 * com.shuige.billing.getAccReimbursementCategoryByToken (those departments and categories),
 * com.shuige.user.myCollection, com.shuige.message.collect (type "1": an enterprise by its entId, once) and
 * com.shuige.message.unCollect (the user's favourite buyers),
 * com.shuige.billing.getReceiptInfoList
 * (a user's receipts, FeitureListBean.DataBean) and the blank method (issue, detail, red flush, lists). {@link #addInvoice} and {@link #addReceipt} add state.
 */
public class InvoiceEndpoints {

    /** role "1": the user issued it; role "2": the user received it. */
    public static class Invoice {
        public final String billId;
        public final String ownerId;
        public final String role;
        public final String fpdm, fphm, kprq, ghfmc, xhfmc, kpxm;
        public final double kphjje;
        public String state = "0";
        public String department, category, remark;
        /** Red-flushed (冲红). */
        public boolean reversed;

        Invoice(String billId, String ownerId, String role, String fpdm, String fphm, String kprq,
                String ghfmc, String xhfmc, String kpxm, double kphjje) {
            this.billId = billId;
            this.ownerId = ownerId;
            this.role = role;
            this.fpdm = fpdm;
            this.fphm = fphm;
            this.kprq = kprq;
            this.ghfmc = ghfmc;
            this.xhfmc = xhfmc;
            this.kpxm = kpxm;
            this.kphjje = kphjje;
        }
    }

    /** The departments invoices are submitted under: code, name, then pairs of category code and name. */
    private static final String[][] DEPARTMENTS = {
            {"D01", "财务部", "C01", "差旅费", "C02", "办公费"},
            {"D02", "市场部", "C03", "招待费"},
    };

    private static final List<Invoice> invoices = new ArrayList<>();
    private static final List<Map<String, Object>> receipts = new ArrayList<>();
    private static final List<Map<String, Object>> favourites = new ArrayList<>();
    private static String pdfRoot;

    /** Adds a company to the user's favourite buyers (FavoriteInfo.DataBean.ListBean); its collection id is returned. */
    public static synchronized String addFavourite(Backend.User user, String entId, String entName, String cardNo, String address) {
        Map<String, Object> favourite = new LinkedHashMap<>();
        String id = String.valueOf(7000 + favourites.size());
        favourite.put("owner", user.userId);
        favourite.put("userCollectionId", id);
        favourite.put("objectTitle", entName);
        favourite.put("entId", entId);
        favourite.put("cardNo", cardNo);
        favourite.put("registeredAddress", address);
        favourite.put("state", "0"); // "0" collected, as the favourite lists read it
        favourite.put("url", "{\"params\":{\"entId\":\"" + entId + "\"}}");
        favourites.add(favourite);
        return id;
    }

    /** The names of the user's favourite buyers. */
    public static synchronized List<String> favouritesOf(Backend.User user) {
        List<String> names = new ArrayList<>();
        for (Map<String, Object> favourite : favourites) {
            if (favourite.get("owner").equals(user.userId)) {
                names.add((String) favourite.get("objectTitle"));
            }
        }
        return names;
    }

    /** Gives the user an invoice, unsubmitted (state "0"); its billId is returned. */
    public static synchronized Invoice addInvoice(Backend.User user, String role, String fpdm, String fphm,
                                                  String kprq, String buyer, String seller, String item, double total) {
        Invoice invoice = new Invoice(String.valueOf(1000 + invoices.size()), user.userId, role, fpdm, fphm,
                kprq, buyer, seller, item, total);
        invoices.add(invoice);
        return invoice;
    }

    /** Gives the user a fine receipt: payer, decision number, total, payment date. */
    public static synchronized void addReceipt(Backend.User user, String payer, String decisionNo, double total, String date) {
        Map<String, Object> receipt = new LinkedHashMap<>();
        receipt.put("owner", user.userId);
        receipt.put("billId", 5000 + receipts.size());
        receipt.put("jkrMc", payer);
        receipt.put("cfjdshm", decisionNo);
        receipt.put("hjje", total);
        receipt.put("skrq", date);
        receipt.put("fpdm", "0" + (31000000000L + receipts.size()));
        receipt.put("fphm", String.format("%08d", receipts.size() + 1));
        receipts.add(receipt);
    }

    public static synchronized Invoice invoice(String billId) {
        for (Invoice invoice : invoices) {
            if (invoice.billId.equals(billId)) {
                return invoice;
            }
        }
        return null;
    }

    static void register(final BackendServer server) {
        pdfRoot = server.url() + "invoice-pdf/";
        server.route("/invoice-pdf/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                Invoice invoice = invoice(path.substring(path.lastIndexOf('/') + 1).replace(".pdf", ""));
                byte[] body = invoice == null ? new byte[0] : pdfOf(invoice);
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(invoice == null ? 404 : 200, invoice == null ? -1 : body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.on("com.shuige.dzfp.fpcx", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> page = new ArrayList<>();
                for (Invoice invoice : query(request)) {
                    page.add(listed(invoice));
                }
                return Answers.ok(page);
            }
        });
        // The detail call carries no token (GatewayApi.queryBillDetail).
        server.onPublic("com.shuige.billing.qdmxcx", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Invoice invoice = invoice(request.param("billId"));
                return invoice == null ? Answers.fail("发票不存在") : Answers.ok(detail(invoice));
            }
        });
        server.on("com.shuige.dzfp.fppdfxz", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Invoice invoice = invoice(request.param("receiptId"));
                if (invoice == null || !invoice.ownerId.equals(request.user().userId)) {
                    return Answers.ok("");
                }
                return Answers.ok(pdfRoot + invoice.billId + ".pdf");
            }
        });
        // A blank method (the name is blank in the app's source) is several calls, told apart by what they carry:
        // "data" (IssueActivity and DraftAct issue an invoice: of its JSON only the token has a name, so the
        // issue is answered for a logged-in user and nothing else is read); billId without a token
        // (WalletFpDetailAct's detail, as qdmxcx); billId with a token (WalletFpDetailAct's red flush: the
        // caller's invoice is reversed, once); else ElectQueryListActiv's and WalletFpAct's lists: the
        // caller's invoices of a role, by state, issue dates and buyer name, ten a page (BillsListBean).
        server.onPublic("", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                if (request.param("data") != null) {
                    JsonElement token = new JsonParser().parse(request.param("data")).getAsJsonObject().get("token");
                    return token == null || request.backend.userOf(token.getAsString()) == null
                            ? Answers.fail("登录已失效，请重新登录") : Answers.ok(null);
                }
                if (request.param("billId") != null && request.param("token") == null) {
                    Invoice invoice = invoice(request.param("billId"));
                    return invoice == null ? Answers.fail("发票不存在") : Answers.ok(detail(invoice));
                }
                if (request.user() == null) {
                    return Answers.fail("登录已失效，请重新登录");
                }
                if (request.param("billId") != null) {
                    Invoice invoice = invoice(request.param("billId"));
                    if (invoice == null || !invoice.ownerId.equals(request.user().userId)) {
                        return Answers.fail("发票不存在");
                    }
                    if (invoice.reversed) {
                        return Answers.fail("该发票已冲红");
                    }
                    invoice.reversed = true;
                    return Answers.ok(null);
                }
                List<Map<String, Object>> page = new ArrayList<>();
                for (Invoice invoice : query(request)) {
                    Map<String, Object> bean = listed(invoice);
                    bean.put("kphjje", String.valueOf(invoice.kphjje));
                    bean.put("fpzt", "0");
                    bean.put("kprq", invoice.kprq + " 00:00:00");
                    page.add(bean);
                }
                return Answers.ok(page);
            }
        });
        server.on("com.shuige.billing.apply", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String ids = request.param("billIdList");
                if (ids == null || ids.isEmpty()) {
                    return Answers.fail("请选择发票");
                }
                for (String id : ids.split(",")) {
                    Invoice invoice = invoice(id);
                    if (invoice == null || !invoice.ownerId.equals(request.user().userId) || !"0".equals(invoice.state)) {
                        return Answers.fail("发票不可开票：" + id);
                    }
                }
                for (String id : ids.split(",")) {
                    invoice(id).state = "1";
                }
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.billing.applyNew", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                String ids = request.param("billIdList");
                if (ids == null || ids.isEmpty()) {
                    return Answers.fail("请选择发票");
                }
                List<Invoice> chosen = new ArrayList<>();
                for (String id : ids.split(",")) {
                    Invoice invoice = invoice(id);
                    if (invoice == null || !invoice.ownerId.equals(request.user().userId) || !"0".equals(invoice.state)) {
                        return Answers.fail("发票不可提交：" + id);
                    }
                    chosen.add(invoice);
                }
                for (Invoice invoice : chosen) {
                    invoice.state = "1";
                    invoice.department = request.param("departmEntCode");
                    invoice.category = request.param("reimBursemEntCateGory");
                    invoice.remark = request.param("remark");
                }
                return Answers.ok(null);
            }
        });
        server.on("com.shuige.billing.getAccReimbursementCategoryByToken", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> departments = new ArrayList<>();
                for (String[] department : DEPARTMENTS) {
                    List<Map<String, Object>> categories = new ArrayList<>();
                    for (int i = 2; i < department.length; i += 2) {
                        Map<String, Object> category = new LinkedHashMap<>();
                        category.put("reimbursementCategory", department[i]);
                        category.put("reimbursementName", department[i + 1]);
                        categories.add(category);
                    }
                    Map<String, Object> bean = new LinkedHashMap<>();
                    bean.put("departmentCode", department[0]);
                    bean.put("departmentName", department[1]);
                    bean.put("accReList", categories);
                    departments.add(bean);
                }
                return Answers.ok(departments);
            }
        });
        server.on("com.shuige.user.myCollection", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> favourite : favourites) {
                    if (favourite.get("owner").equals(request.user().userId)) {
                        mine.add(favourite);
                    }
                }
                request.params.put("tx", request.param("pagesize"));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("list", page(mine, request));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.message.collect", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                Map<String, Object> ent = "1".equals(request.param("type")) && String.valueOf(request.param("objectId")).matches("\\d+")
                        ? AccountEndpoints.enterprise(Long.parseLong(request.param("objectId"))) : null;
                if (ent == null) {
                    return Answers.fail("未找到该企业");
                }
                Map<String, Object> data = new LinkedHashMap<>();
                for (Map<String, Object> favourite : favourites) {
                    if (favourite.get("owner").equals(request.user().userId) && favourite.get("entId").equals(request.param("objectId"))) {
                        data.put("userCollectionId", favourite.get("userCollectionId"));
                        return Answers.ok(data);
                    }
                }
                data.put("userCollectionId", addFavourite(request.user(), request.param("objectId"), (String) ent.get("entName"),
                        (String) ent.get("cardNo"), (String) ent.get("registeredAddress")));
                return Answers.ok(data);
            }
        });
        server.on("com.shuige.message.unCollect", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                for (Map<String, Object> favourite : favourites) {
                    if (favourite.get("userCollectionId").equals(request.param("collectionId"))
                            && favourite.get("owner").equals(request.user().userId)) {
                        favourites.remove(favourite);
                        return Answers.ok(null);
                    }
                }
                return Answers.fail("收藏不存在");
            }
        });
        server.on("com.shuige.billing.getReceiptInfoList", new GatewayHandler() {
            @Override
            public Object handle(GatewayRequest request) {
                List<Map<String, Object>> mine = new ArrayList<>();
                for (Map<String, Object> receipt : receipts) {
                    if (receipt.get("owner").equals(request.user().userId)) {
                        mine.add(receipt);
                    }
                }
                return Answers.ok(page(mine, request));
            }
        });
    }

    /** The caller's invoices of the asked role, filtered by state, issue dates, code and number. */
    private static List<Invoice> query(GatewayRequest request) {
        // A lookup by code and number (BillsQueryActivity) finds the invoice in any state: the "state" it sends is
        // the static pageIndex of the list it was last opened from ("0" from the invoice hub).
        boolean lookup = !empty(request.param("fpdm")) && !empty(request.param("fphm"));
        List<Invoice> found = new ArrayList<>();
        for (Invoice invoice : invoices) {
            if (invoice.ownerId.equals(request.user().userId)
                    && matches(request.param("role"), invoice.role)
                    && (lookup || matches(request.param("state"), invoice.state))
                    && matches(request.param("fpdm"), invoice.fpdm)
                    && matches(request.param("fphm"), invoice.fphm)
                    && (empty(request.param("ghfMc")) || invoice.ghfmc.contains(request.param("ghfMc")))
                    && (empty(request.param("kprqq")) || invoice.kprq.compareTo(request.param("kprqq")) >= 0)
                    && (empty(request.param("kprqz")) || invoice.kprq.compareTo(request.param("kprqz")) <= 0)) {
                found.add(invoice);
            }
        }
        return page(found, request);
    }

    private static <T> List<T> page(List<T> all, GatewayRequest request) {
        int size = empty(request.param("tx")) ? 10 : Integer.parseInt(request.param("tx"));
        int num = empty(request.param("pagenum")) ? 1 : Integer.parseInt(request.param("pagenum"));
        int from = Math.min(all.size(), (num - 1) * size);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    private static boolean matches(String asked, String value) {
        return empty(asked) || asked.equals(value);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> listed(Invoice invoice) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", invoice.billId);
        bean.put("billId", invoice.billId);
        bean.put("kphjje", invoice.kphjje);
        bean.put("fplxzt", "0");
        bean.put("ghfmc", invoice.ghfmc);
        bean.put("xhfmc", invoice.xhfmc);
        bean.put("kpxm", invoice.kpxm);
        bean.put("kprq", invoice.kprq);
        bean.put("rzzt", invoice.state);
        bean.put("fpdm", invoice.fpdm);
        bean.put("fphm", invoice.fphm);
        return bean;
    }

    private static Map<String, Object> detail(Invoice invoice) {
        Map<String, Object> bill = new LinkedHashMap<>();
        bill.put("fphm", invoice.fphm);
        bill.put("fpdm", invoice.fpdm);
        bill.put("fpzldm", "10");
        bill.put("kprq", invoice.kprq);
        bill.put("kphjje", String.valueOf(invoice.kphjje));
        bill.put("ghfmc", invoice.ghfmc);
        bill.put("pdfpath", pdfRoot + invoice.billId + ".pdf");
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("xmmc", invoice.kpxm);
        line.put("xmsl", 1);
        line.put("xmdj", invoice.kphjje);
        line.put("xmje", invoice.kphjje);
        Map<String, Object> ent = new LinkedHashMap<>();
        ent.put("entName", invoice.xhfmc);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bill", bill);
        data.put("ent", ent);
        data.put("infoList", Arrays.asList(line));
        data.put("order", new LinkedHashMap<>()); // a fare invoice's trip (InfoQueryDetailActiv): its times are not kept
        return data;
    }

    /** A one-page PDF that names the invoice's code, number, parties and total. */
    static byte[] pdfOf(Invoice invoice) {
        return pdf("Invoice " + invoice.fpdm + " " + invoice.fphm + " " + invoice.kprq + " total " + invoice.kphjje);
    }

    /** A one-page PDF of one line of text. */
    static byte[] pdf(String text) {
        String stream = "BT /F1 12 Tf 40 780 Td (" + text + ") Tj ET";
        List<String> objects = Arrays.asList(
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.size(); i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects.get(i)).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.size() + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
