/*
 * Registers mock HTTP handlers for the service catalogue, favourites, tutors, orders and payment,
 * messages, points and content pages, reading fixed data from the seed JSON and keeping changing
 * rows in b's "order", "serveAction", "message", "point", "refund" and "invoice" tables. Catalogue
 * handlers filter seed services by side ("company" or "person") and add purchase and favourite
 * counts worked out from those tables. An order starts unpaid as status "1"; a periodic service
 * also gets instalment sub-orders linked by oriOrderId, and only the first of these is payable at
 * the start. pay and alipayNotify pass the due row to paid, which moves its status on, opens the
 * next instalment, adds points and posts a message. Every order handler reaches an order through
 * mine, which returns it only to its owner or to a member of its company.
 */
package com.telvador.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.telvador.backend.Backend.*;

/** Backend part: the service catalogue, favourites, tutors, orders and payment, messages, points and the content pages. */
final class Services {
    private Services() {}

    private static final Map<String, Integer> MONTHS = Map.of("month", 1, "quarter", 3, "half_year", 6, "year", 12);

    static void register(Backend b) {
        for (String side : new String[]{"company", "person"}) {
            String serve = side.equals("company") ? "/serve" : "/serve_personal";
            b.on("POST", serve + "/findServeTree", true, r -> b.data(tree(b, side, r.i("parentTypeId"))));
            b.on("POST", serve + (side.equals("company") ? "/findServesByName" : "/findServePersonalsByName"), true,
                    r -> page(views(b, r, side, s -> str(s, "serveName").contains(r.s("serveName"))), r));
            b.on("POST", serve + "/findUnFixServeByName", true,
                    r -> page(views(b, r, side, s -> str(s, "priceType").equals("unfix") && str(s, "serveName").contains(r.s("serveName"))), r));
            b.on("GET", serve + (side.equals("company") ? "/findServeDetailApp/{id}" : "/findServePersonalDetailApp/{id}"), true, r -> detail(b, r));
        }
        b.on("GET", "/icon/findServeIconListCmpApp", true, r -> b.data(icons(b, "company")));
        b.on("GET", "/icon/findServeIconListPerApp", true, r -> b.data(icons(b, "person")));
        b.on("GET", "/carousel/findCarouselImageListCmpApp", true, r -> b.data(banners(b, "cmp")));
        b.on("GET", "/carousel/findCarouselImageListPerApp", true, r -> b.data(banners(b, "per")));
        b.on("POST", "/serveAction", true, r -> serveAction(b, r));
        b.on("POST", "/serveAction/cancel", true, r -> cancelServeAction(b, r));
        b.on("GET", "/serveAction/companyServeActionList", true, r -> page(stored(b, r, "03"), r));
        b.on("GET", "/serveAction/personalServeActionList", true, r -> page(stored(b, r, "02"), r));
        b.on("POST", "/tutor/findTutorsByNameAndServeIdApp", true, r -> page(tutors(b, r), r));
        b.on("GET", "/tutor/findTutorDetailApp/{tutorId}/{serveId}", true, r -> b.data(tutor(b, r.pi(0))));
        b.on("POST", "/order", true, r -> createOrder(b, r));
        b.on("POST", "/pay/app", true, r -> pay(b, r));
        b.on("POST", "/pay/alipay/notify", false, r -> alipayNotify(b, r));
        b.on("POST", "/order/cancel", true, r -> cancel(b, r));
        b.on("DELETE", "/order/{id}", true, r -> delete(b, r));
        b.on("POST", "/refund", true, r -> refund(b, r));
        b.on("POST", "/order/sign", true, r -> sign(b, r));
        b.on("POST", "/contract/export/contract", true, r -> contract(b, r));
        b.on("POST", "/invoiceApply", true, r -> invoice(b, r));
        b.on("GET", "/order/myOrderList", true, r -> page(orders(b, r), r));
        b.on("GET", "/order/myOrderCount", true, r -> b.data(orderCount(b, r)));
        b.on("GET", "/order/appOrderDetail/{id}", true, r -> detail(b, r, b.t("order").get(r.pi(0))));
        b.on("GET", "/message", true, r -> page(messages(b, r), r));
        b.on("GET", "/message/unReadCount", true, r -> b.data((int) messages(b, r).stream().filter(m -> str(m, "isRead").equals("0")).count()));
        b.on("GET", "/message/readMessage/{id}", true, r -> read(b, r));
        b.on("GET", "/userIntegralDetail", true, r -> page(reversed(b.t("point").where(p -> num(p, "userId") == r.uid())), r));
        b.on("GET", "/activity/findActivityApp/{actId}", true, r -> b.data(find(b, "activities", "actId", r.p(0))));
        b.on("POST", "/leglec/findLegalLectureListApp", true, r -> page(list(b.seed.get("lectures")), r));
        b.on("POST", "/fintip/findFinancialTipListApp", true, r -> page(list(b.seed.get("tips")), r));
        b.on("GET", "/policy/findPolicyTreeApp", true, r -> b.data(policyTree(b)));
        b.on("GET", "/policy/findPolicyDetailApp/{plcId}", true, r -> b.data(policy(b, r.p(0))));
    }

    // ---------------------------------------------------------------- catalogue

    static JsonObject service(Backend b, String serveId) {
        for (JsonObject s : list(b.seed.get("services"))) if (str(s, "serveId").equals(serveId)) return s;
        return null;
    }

    private static JsonObject find(Backend b, String key, String idKey, String id) {
        for (JsonObject o : list(b.seed.get(key))) if (str(o, idKey).equals(id)) return o;
        return null;
    }

    private static String userType(String side) { return side.equals("company") ? "03" : "02"; }

    /** A service in the shape of ServiceDetailResponse, as the viewer sees it. */
    private static JsonObject view(Backend b, JsonObject s, JsonObject viewer) {
        String id = str(s, "serveId");
        List<JsonObject> attrs = list(s.get("attributeDtos"));
        return merge(s.deepCopy(), obj("presentPrice", attrs.isEmpty() ? 0 : dbl(attrs.get(0), "presentPrice"), "priceUnit", "元",
                "payCnt", b.t("order").where(o -> str(o, "serveId").equals(id) && num(o, "oriOrderId") <= 0 && num(o, "payTime") > 0).size(),
                "storeUpCnt", b.t("serveAction").where(a -> str(a, "serveId").equals(id) && str(a, "type").equals("4")).size(),
                "isStoreUp", b.t("serveAction").first(a -> str(a, "serveId").equals(id) && str(a, "type").equals("4")
                        && num(a, "userId") == num(viewer, "userId") && str(a, "userType").equals(userType(str(s, "side")))) != null));
    }

    private static List<JsonObject> views(Backend b, Req r, String side, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(b.seed.get("services"))) if (str(s, "side").equals(side) && p.test(s)) out.add(view(b, s, r.user));
        return out;
    }

    private static Object detail(Backend b, Req r) {
        JsonObject s = service(b, r.p(0));
        return s == null ? fail(500, "服务不存在或已下架") : b.data(view(b, s, r.user));
    }

    private static JsonObject item(JsonObject s) {
        return obj("serveId", str(s, "serveId"), "serveName", str(s, "serveName"), "carouselImageUrls", str(s, "carouselImageUrls"),
                "priceType", str(s, "priceType"), "iconUrl", str(s, "iconUrl"));
    }

    /** The service types under parentTypeId (0: the top level), each with its services and its child types. */
    private static List<JsonObject> tree(Backend b, String side, int parentTypeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : types(b, side, list(b.seed.get("serviceTypes")), parentTypeId)) {
            List<JsonObject> serves = new ArrayList<>();
            for (JsonObject s : list(b.seed.get("services")))
                if (str(s, "side").equals(side) && (num(s, "typeId") == num(t, "typeId") || side.equals("person")
                        && list(t.get("children")).stream().anyMatch(c -> num(c, "typeId") == num(s, "typeId")))) serves.add(item(s));
            out.add(obj("typeId", num(t, "typeId"), "typeName", str(t, "typeName"), "serveDtos", array(serves),
                    "childrenQryServeTreeRspDtos", array(tree(b, side, num(t, "typeId")))));
        }
        return out;
    }

    private static List<JsonObject> types(Backend b, String side, List<JsonObject> level, int parentTypeId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : level) {
            if (parentTypeId == 0 && str(t, "side").equals(side)) out.add(t);
            else if (num(t, "typeId") == parentTypeId) out.addAll(list(t.get("children")));
            else if (parentTypeId != 0) out.addAll(types(b, side, list(t.get("children")), parentTypeId));
        }
        return out;
    }

    private static List<JsonObject> icons(Backend b, String side) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(b.seed.get("services")))
            if (str(s, "side").equals(side) && s.has("homeIcon"))
                out.add(obj("serveId", str(s, "serveId"), "serveName", str(s, "serveName"), "imageUrl", str(s, "iconUrl")));
        return out;
    }

    private static List<JsonObject> banners(Backend b, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list(b.seed.get("banners"))) if (str(x, "carouselType").equals(type)) out.add(x);
        return out;
    }

    private static Object serveAction(Backend b, Req r) {
        if (service(b, r.s("serveId")) == null) return fail(500, "服务不存在或已下架");
        JsonObject a = b.t("serveAction").first(x -> str(x, "serveId").equals(r.s("serveId")) && num(x, "userId") == r.uid()
                && str(x, "type").equals(r.s("type")) && str(x, "userType").equals(r.s("userType")));
        if (a == null) a = b.t("serveAction").add(obj("serveId", r.s("serveId"), "userId", r.uid(), "type", r.s("type"), "userType", r.s("userType")));
        a.addProperty("createTime", now());
        return ok(r.s("type").equals("4") ? "收藏成功" : "操作成功");
    }

    private static Object cancelServeAction(Backend b, Req r) {
        b.t("serveAction").rows.values().removeIf(x -> str(x, "serveId").equals(r.s("serveId")) && num(x, "userId") == r.uid()
                && str(x, "type").equals(r.s("type")) && str(x, "userType").equals(r.s("userType")));
        return ok("已取消收藏");
    }

    private static List<JsonObject> stored(Backend b, Req r, String userType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : reversed(b.t("serveAction").where(x -> num(x, "userId") == r.uid() && str(x, "userType").equals(userType)
                && str(x, "type").equals(r.q("type").isEmpty() ? "4" : r.q("type"))))) {
            JsonObject s = service(b, str(a, "serveId"));
            if (s != null) out.add(view(b, s, r.user));
        }
        return out;
    }

    private static JsonObject tutor(Backend b, int tutorId) {
        JsonObject t = find(b, "tutors", "tutorId", String.valueOf(tutorId));
        if (t == null) return null;
        return merge(t.deepCopy(), obj("servePeople", b.t("order").where(o -> num(o, "tutorId") == tutorId && num(o, "payTime") > 0).size()));
    }

    private static List<JsonObject> tutors(Backend b, Req r) {
        JsonObject s = service(b, r.s("serveId"));
        List<JsonObject> out = new ArrayList<>();
        if (s != null && s.has("tutors")) for (JsonElement id : s.getAsJsonArray("tutors")) {
            JsonObject t = tutor(b, id.getAsInt());
            if (t != null && str(t, "tutorName").contains(r.s("tutorName"))) out.add(t);
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    /** The order when the caller may see it: their own, or their company's. */
    static JsonObject mine(Req r, JsonObject o) {
        boolean ok = o != null && (num(o, "userId") == r.uid() || (num(o, "companyId") != 0 && num(o, "companyId") == num(r.user, "companyId")));
        return ok ? o : null;
    }

    private static Object detail(Backend b, Req r, JsonObject order) {
        return mine(r, order) == null ? fail(500, "订单不存在") : b.data(view(b, order));
    }

    private static String statusName(Backend b, JsonObject o) {
        String dict = num(o, "oriOrderId") > 0 ? "subOrderStatus" : str(o, "userType").equals("03") ? "orderStatusCompany" : "orderStatusPerson";
        return b.label(dict, str(o, "orderStatus"));
    }

    private static JsonObject order(Backend b, Req r, JsonObject s, double price, double actual) {
        return b.t("order").add(obj("orderNo", "XGT" + millis() + (b.t("order").next), "userId", r.uid(),
                "companyId", r.s("userType").equals("03") ? num(r.user, "companyId") : 0, "creatorId", r.uid(), "userType", r.s("userType"),
                "channel", r.s("channel"), "serveId", str(s, "serveId"), "serveName", str(s, "serveName"),
                "carouselImageUrls", str(s, "carouselImageUrls").split(",")[0], "priceType", str(s, "priceType"), "payType", str(s, "payType"),
                "chargePerPerson", str(s, "chargePerPerson"), "servePeriodUnit", str(s, "servePeriodUnit"), "serveNum", Math.max(1, r.i("serveNum")),
                "remark", r.s("remark"), "payChannel", r.s("payChannel"), "payPeriod", r.s("payPeriod"), "price", price, "actualPrice", actual,
                "totalPrice", String.valueOf(actual), "orderStatus", "1", "oriOrderId", -1, "isDel", "0", "createTime", now(),
                "updateTime", millis(), "payTime", 0, "refundMoney", 0, "tutorId", -1));
    }

    private static Object createOrder(Backend b, Req r) {
        JsonObject s = service(b, r.s("serveId"));
        if (s == null) return fail(500, "服务不存在或已下架");
        if (r.s("userType").equals("03") && !str(r.user, "userType").equals("03")) return fail(500, "请先完成企业认证");
        int count = Math.max(1, r.i("serveNum"));
        JsonObject attr = null, tutor = null;
        for (JsonObject a : list(s.get("attributeDtos"))) if (attr == null || str(a, "attrId").equals(r.s("attrId"))) attr = a;
        if (str(s, "priceType").equals("tutor") && (tutor = tutor(b, r.i("tutorId"))) == null) return fail(500, "请选择导师");
        JsonObject priced = tutor != null ? tutor : attr;
        double unit = str(s, "priceType").equals("unfix") ? 0 : dbl(priced, "presentPrice");
        if (!str(s, "priceType").equals("periodic")) {
            JsonObject o = order(b, r, s, dbl(priced, "price") * count, unit * count);
            if (attr != null) merge(o, obj("attrId", str(attr, "attrId"), "attrName", str(attr, "attrName")));
            if (tutor != null) merge(o, obj("tutorId", num(tutor, "tutorId"), "tutorName", str(tutor, "tutorName"),
                    "tutorLabel", str(tutor, "labelName"), "tutorCarouselImageUrls", str(tutor, "carouselImageUrls")));
            return b.data(num(o, "id"));
        }
        int unitMonths = MONTHS.getOrDefault(str(s, "servePeriodUnit"), 1), term = Math.max(1, num(s, "termMonths"));
        int period = MONTHS.getOrDefault(r.s("payPeriod"), unitMonths), n = Math.max(1, term / period);
        double each = unit * period / unitMonths * count;
        JsonObject parent = order(b, r, s, dbl(attr, "price") * term / unitMonths * count, each * n);
        merge(parent, obj("attrId", str(attr, "attrId"), "attrName", str(attr, "attrName")));
        for (int i = 0; i < n; i++) {
            JsonObject sub = order(b, r, s, dbl(attr, "price") * period / unitMonths * count, each);
            merge(sub, obj("oriOrderId", num(parent, "id"), "showName", "第" + (i + 1) + "期", "orderStatus", i == 0 ? "1" : "0",
                    "showTime", LocalDate.now().plusMonths((long) i * period).toString()));
        }
        return b.data(num(parent, "id"));
    }

    private static List<JsonObject> subs(Backend b, JsonObject o) {
        return b.t("order").where(x -> num(x, "oriOrderId") == num(o, "id"));
    }

    /** An order in the shape of OrderResponse, with its instalments. */
    static JsonObject view(Backend b, JsonObject o) {
        List<JsonObject> subs = new ArrayList<>();
        for (JsonObject x : subs(b, o)) subs.add(obj("id", num(x, "id"), "orderStatus", num(x, "orderStatus"), "showName", str(x, "showName"),
                "oriOrderId", num(x, "oriOrderId"), "actualPrice", dbl(x, "actualPrice"), "priceType", str(x, "priceType"),
                "payType", str(x, "payType"), "showTime", str(x, "showTime"), "payDetailUrl", str(x, "payDetailUrl")));
        return merge(o.deepCopy(), obj("orderStatusName", statusName(b, o), "appSubOrderList", array(subs)));
    }

    private static Object pay(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.i("orderId")));
        if (o == null) return fail(500, "订单不存在");
        JsonObject due = subs(b, o).isEmpty() ? o : subs(b, o).stream().filter(x -> str(x, "orderStatus").equals("1")).findFirst().orElse(null);
        if (due == null || !str(due, "orderStatus").equals("1")) return fail(500, "当前订单状态不可支付");
        String payNo = "PAY" + millis() + num(due, "id");
        String amount = amount(due);
        JsonObject data = obj("payNo", payNo, "aliPayData", "", "wxPayData", "", "appletPayData", "");
        if (r.i("payMethod") == 1) {
            JsonObject wx = obj("appid", str(b.seed, "wechatAppId"), "partnerId", str(b.seed, "wechatPartnerId"), "prepayId", "wx" + payNo,
                    "nonceStr", Long.toHexString(b.random.nextLong()), "timestamp", String.valueOf(millis() / 1000),
                    "sign", Long.toHexString(b.random.nextLong()), "packageVal", "Sign=WXPay");
            merge(data, obj("wxPayData", wx.toString(), "prepayWithRequestPaymentResponse", wx));
        } else if (r.i("payMethod") == 2) {
            data.addProperty("aliPayData", "app_id=" + str(b.seed, "alipayAppId") + "&method=alipay.trade.app.pay&out_trade_no=" + payNo
                    + "&total_amount=" + amount + "&subject=" + str(o, "serveName")
                    + "&notify_url=" + URLEncoder.encode(b.url() + "pay/alipay/notify", StandardCharsets.UTF_8));
        } else if (r.i("payMethod") == 3) {
            merge(due, obj("payVoucherUrl", r.s("payVoucherUrl"), "payPowerUrl", r.s("payPowerUrl"), "payRemark", r.s("payRemark")));
            paid(b, due, "3");
        } else return fail(500, "不支持的支付方式");
        due.addProperty("payNo", payNo);
        return b.data(data);
    }

    /** An order's or instalment's price as a trade amount, in the order string and in Alipay's notice. */
    private static String amount(JsonObject o) {
        return String.format("%.2f", dbl(o, "actualPrice"));
    }

    /** Alipay's paid notice (a form): marks the order or instalment of that trade paid by Alipay, if the amount is its own. */
    private static Object alipayNotify(Backend b, Req r) {
        Map<String, String> notice = form(new String(r.raw, StandardCharsets.UTF_8));
        JsonObject due = b.t("order").first(o -> str(o, "payNo").equals(notice.get("out_trade_no")) && str(o, "orderStatus").equals("1"));
        boolean paid = due != null && "TRADE_SUCCESS".equals(notice.get("trade_status"))
                && amount(due).equals(notice.get("total_amount"));
        if (paid) paid(b, due, "2");
        return new Raw(200, "text/plain", (paid ? "success" : "failure").getBytes(StandardCharsets.UTF_8));
    }

    /** Marks an order or instalment paid and moves its order on. */
    private static void paid(Backend b, JsonObject o, String channel) {
        merge(o, obj("payTime", millis(), "updateTime", millis(), "payChannel", channel));
        JsonObject parent = b.t("order").get(num(o, "oriOrderId"));
        String after = str(o, "userType").equals("03") ? "2" : "4";
        if (parent == null) o.addProperty("orderStatus", after);
        else {
            o.addProperty("orderStatus", "2");
            subs(b, parent).stream().filter(x -> str(x, "orderStatus").equals("0")).findFirst().ifPresent(x -> x.addProperty("orderStatus", "1"));
            if (str(parent, "orderStatus").equals("1")) merge(parent, obj("orderStatus", after, "payTime", millis(), "payChannel", channel));
        }
        JsonObject u = b.t("user").get(num(o, "userId"));
        point(b, u, "购买服务：" + str(o, "serveName"), (int) (dbl(o, "actualPrice") * num(b.seed.getAsJsonObject("points"), "orderPerYuan")));
        message(b, u, str(o, "userType"), "2", "订单支付成功", "您购买的" + str(o, "serveName") + "已支付成功。", "", parent == null ? o : parent);
    }

    private static Object cancel(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.i("id")));
        if (o == null) return fail(500, "订单不存在");
        if (!str(o, "orderStatus").equals("1")) return fail(500, "当前订单状态不可取消");
        merge(o, obj("orderStatus", "3", "updateTime", millis()));
        for (JsonObject x : subs(b, o)) x.addProperty("orderStatus", "6");
        return ok("取消成功");
    }

    private static Object delete(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.pi(0)));
        if (o == null) return fail(500, "订单不存在");
        if (!List.of("3", "7", "8").contains(str(o, "orderStatus"))) return fail(500, "当前订单状态不可删除");
        o.addProperty("isDel", "1");
        return ok("删除成功");
    }

    private static Object refund(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.i("orderId")));
        if (o == null) return fail(500, "订单不存在");
        if (!List.of("2", "4", "5").contains(str(o, "orderStatus"))) return fail(500, "当前订单状态不可退款");
        if (r.body().has("refundMoney") && dbl(r.body(), "refundMoney") > dbl(o, "actualPrice")) return fail(500, "退款金额不能超过实付金额");
        b.t("refund").add(merge(merge(new JsonObject(), r.body()), obj("userId", r.uid(), "createTime", now())));
        merge(o, obj("orderStatus", "6", "updateTime", millis()));
        message(b, r.user, str(o, "userType"), "2", "退款申请已提交", str(o, "serveName") + "的退款申请已提交，请等待处理。", "", o);
        return ok("退款申请已提交");
    }

    private static Object sign(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.i("id")));
        if (o == null) return fail(500, "订单不存在");
        if (!str(o, "orderStatus").equals("2")) return fail(500, "当前订单状态不可签约");
        merge(o, obj("orderStatus", "4", "contract", r.s("contract"), "contractUrl", r.s("contractUrl"), "updateTime", millis()));
        return ok("签约成功");
    }

    private static Object contract(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.body().has("orderId") ? r.i("orderId") : r.i("id")));
        if (o == null) return fail(500, "订单不存在");
        String text = "服务合同\n订单号：" + str(o, "orderNo") + "\n服务：" + str(o, "serveName") + "\n数量：" + num(o, "serveNum")
                + "\n金额：" + str(o, "actualPrice") + "元\n甲方：" + str(Accounts.view(b, r.user), "companyName")
                + "\n乙方：" + str(b.seed.getAsJsonObject("platform"), "name") + "\n";
        return b.data(obj("url", b.store("contract", str(o, "orderNo") + ".doc", text.getBytes(StandardCharsets.UTF_8))));
    }

    private static Object invoice(Backend b, Req r) {
        JsonObject o = mine(r, b.t("order").get(r.i("orderId")));
        if (o == null || num(o, "payTime") == 0) return fail(500, "订单未支付，不能开票");
        if (b.t("invoice").first(x -> num(x, "orderId") == num(o, "id")) != null) return fail(500, "该订单已申请开票");
        b.t("invoice").add(merge(merge(new JsonObject(), r.body()), obj("userId", r.uid(), "createTime", now())));
        return ok("开票申请已提交");
    }

    private static List<JsonObject> orders(Backend b, Req r) {
        boolean company = r.q("userType").equals("03");
        String state = r.q("orderStatus");
        List<String> others = company ? List.of("3", "6", "7", "8") : List.of("3", "7", "8");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : reversed(b.t("order").where(o -> num(o, "oriOrderId") <= 0 && str(o, "isDel").equals("0")
                && str(o, "userType").equals(r.q("userType")) && (company ? num(o, "companyId") == num(r.user, "companyId") : num(o, "userId") == r.uid())
                && (state.isEmpty() || (state.equals("99") ? others.contains(str(o, "orderStatus")) : state.equals(str(o, "orderStatus")))))))
            out.add(view(b, o));
        return out;
    }

    private static JsonObject orderCount(Backend b, Req r) {
        int[] n = new int[9];
        r.query.remove("orderStatus");
        for (JsonObject o : orders(b, r)) n[num(o, "orderStatus")]++;
        return obj("waitPayCnt", n[1], "waitSignCnt", n[2], "cancelCnt", n[3], "signedCnt", n[4], "inServiceCnt", n[5]);
    }

    static void setStatus(Backend b, int orderId, String status) {
        JsonObject o = b.t("order").get(orderId);
        if (o == null) throw new IllegalArgumentException("no order " + orderId);
        merge(o, obj("orderStatus", status, "updateTime", millis()));
        JsonObject asked = b.t("refund").first(x -> num(x, "orderId") == orderId);
        if (status.equals("8")) o.addProperty("refundMoney", asked != null && asked.has("refundMoney") ? dbl(asked, "refundMoney") : dbl(o, "actualPrice"));
        message(b, b.t("user").get(num(o, "userId")), str(o, "userType"), "2", "订单状态更新",
                str(o, "serveName") + "：" + statusName(b, o), "", o);
    }

    // ---------------------------------------------------------------- messages and points

    static void message(Backend b, JsonObject to, String userType, String type, String title, String content, String actionType, JsonObject order) {
        if (to == null) return;
        b.t("message").add(obj("userId", num(to, "userId"), "userType", userType, "type", type, "typeName", b.label("messageType", type),
                "title", title, "content", content, "actionType", actionType, "isRead", "0", "showTime", now(),
                "relatedId", order == null ? "" : str(order, "id"), "orderNo", str(order, "orderNo"), "orderStatus", str(order, "orderStatus")));
    }

    private static List<JsonObject> messages(Backend b, Req r) {
        return reversed(b.t("message").where(m -> num(m, "userId") == r.uid() && (r.q("userType").isEmpty() || str(m, "userType").equals(r.q("userType")))));
    }

    private static Object read(Backend b, Req r) {
        JsonObject m = b.t("message").get(r.pi(0));
        if (m == null || num(m, "userId") != r.uid()) return fail(500, "消息不存在");
        m.addProperty("isRead", "1");
        return ok("操作成功");
    }

    /** Adds the points that the seed's rule gives for this event. */
    static void point(Backend b, JsonObject u, String content, String rule) {
        point(b, u, content, num(b.seed.getAsJsonObject("points"), rule));
    }

    static void point(Backend b, JsonObject u, String content, int amount) {
        if (u == null || amount == 0) return;
        b.t("point").add(obj("userId", num(u, "userId"), "content", content, "typeName", amount > 0 ? "获得" : "使用",
                "isIncrease", amount > 0 ? "1" : "0", "userIntegral", Math.abs(amount), "createTime", now()));
    }

    static int points(Backend b, JsonObject u) {
        int sum = 0;
        for (JsonObject p : b.t("point").where(p -> num(p, "userId") == num(u, "userId")))
            sum += str(p, "isIncrease").equals("1") ? num(p, "userIntegral") : -num(p, "userIntegral");
        return sum;
    }

    private static List<JsonObject> reversed(List<JsonObject> l) {
        Collections.reverse(l);
        return l;
    }

    // ---------------------------------------------------------------- content

    private static List<JsonObject> policyTree(Backend b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : list(b.seed.get("policies"))) {
            JsonArray items = new JsonArray();
            for (JsonObject p : list(t.get("policyDtos"))) items.add(merge(p.deepCopy(), obj("plcTypeId", str(t, "typeId"))));
            out.add(obj("typeId", num(t, "typeId"), "typeName", str(t, "typeName"), "policyDtos", items));
        }
        return out;
    }

    private static JsonObject policy(Backend b, String plcId) {
        for (JsonObject t : policyTree(b)) for (JsonObject p : list(t.get("policyDtos"))) if (str(p, "plcId").equals(plcId)) return p;
        return null;
    }
}
