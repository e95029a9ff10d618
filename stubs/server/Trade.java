// Stand-in of the shop's server: market (supplies, purchase requests, quotes, shops), orders, payments, VIP, services, agent shop.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static server.ShopServer.fail;
import static server.Store.area;
import static server.Store.eq;
import static server.Store.has;
import static server.Store.newest;
import static server.Store.now;
import static server.Store.o;
import static server.Store.page;
import static server.Store.s;

final class Trade {
    static JSONObject merchant(ShopServer.Req r) {
        int m = r.me.getIntValue("isMerchant");
        if (m != 1 && m != 2) throw fail("请先完成苗木达人或苗木机构认证");
        return r.me;
    }

    static JSONObject mine(Store d, String tab, String k, String id, ShopServer.Req r, String msg) {
        JSONObject x = d.must(tab, k, id, msg);
        if (!x.getString("userId").equals(r.uid())) throw fail(msg);
        return x;
    }

    static List<JSONObject> goodsList(Store d, Predicate<JSONObject> f) {
        List<JSONObject> l = newest(d.all("goods", f), "createTime");
        l.sort(Comparator.comparing((JSONObject g) -> !Store.hot(g)));
        return l.stream().map(d::goods).collect(Collectors.toList());
    }

    /** Order or service order found by its id or number. */
    static JSONObject order(Store d, String id) {
        for (String[] k : new String[][]{{"orders", "orderId"}, {"orders", "orderNum"}, {"serviceOrders", "serviceOrderId"}, {"serviceOrders", "orderNum"}, {"payments", "paymentId"}}) {
            JSONObject o = d.get(k[0], k[1], id);
            if (o != null) return o;
        }
        return null;
    }

    static boolean markPaid(Store d, String id) {
        JSONObject x = order(d, id);
        if (x == null || x.getBooleanValue("paid")) return false;
        if (x.containsKey("orderId")) {
            if (x.getIntValue("status") != 1) return false;
            x.put("status", 2);
            items(x, 1);
            d.notice(x.get("sellerId"), "订单已支付", "订单" + x.get("orderNum") + "买家已付款,请及时发货");
        } else if (x.containsKey("serviceOrderId")) {
            if (x.getIntValue("status") != 0) return false;
            x.put("status", 1);
        } else {
            JSONObject u = d.user(x.get("userId"));
            if (x.getIntValue("serveType") == 1) {
                JSONObject v = d.get("vips", "vipId", x.get("servicesId"));
                u.put("vipGrade", v.get("grade"));
                u.put("vipExpire", Store.later(365));
            } else if (x.getIntValue("serveType") == 3) {
                JSONObject g = d.get("goods", "goodsId", x.get("goodsId")), p = d.get("promotes", "id", x.get("servicesId"));
                g.put("hotExpirationTime", Store.later(p.getIntValue("promoteDay") + (Store.hot(g) ? days(g.getString("hotExpirationTime")) : 0)));
            }
        }
        x.put("paid", true);
        return true;
    }

    static int days(String until) {
        try {
            long t = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(until).getTime();
            return (int) ((t - System.currentTimeMillis()) / 86400000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** Payment parameters: alipay order string or wxpay JSON (WxParams); the payment stays unpaid. */
    static JSONObject pay(String no, double amount, boolean ali) {
        // In this stub the Alipay order string is only built, never sent to Alipay, and it ends in
        // the fixed text sign=stub; a real Alipay app-pay order string carries a signature
        // computed over its parameters, which Alipay checks before it takes a payment. The order
        // or payment therefore stays unpaid until markPaid is called.
        if (ali) return o("alipay", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&biz_content="
                + JSON.toJSONString(o("out_trade_no", no, "total_amount", String.format("%.2f", amount), "subject", "苗木之家订单")) + "&sign=stub", "paymentId", no);
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        // The WeChat Pay parameters here also carry the fixed sign "stub"; WeChat Pay's app
        // payment instead needs a sign computed from the other parameters with the merchant's key,
        // and it checks that sign.
        return o("wxpay", JSON.toJSONString(o("appid", "wx0000000000000000", "mch_id", "1900000109", "prepay_id", "wx" + ts + no, "nonce_str", Long.toHexString(System.nanoTime()),
                "packageValue", "Sign=WXPay", "timestamp", ts, "paymentId", no.replaceAll("\\D", ""), "totalFee", amount, "sign", "stub")), "paymentId", no);
    }

    static JSONObject orderView(Store d, JSONObject x) {
        JSONObject v = Store.copy(x);
        v.put("sellerUser", d.pub(d.user(x.get("sellerId")), null));
        v.put("buyerUser", d.pub(d.user(x.get("buyerId")), null));
        return v;
    }

    static JSONObject party(Store d, String id, ShopServer.Req r) {
        JSONObject x = d.must("orders", "orderId", id, "订单不存在");
        if (!r.uid().equals(x.get("buyerId")) && !r.uid().equals(x.get("sellerId"))) throw fail("订单不存在");
        return x;
    }

    static void state(Store d, JSONObject x, int from, int to, String who, ShopServer.Req r, String msg) {
        if (!r.uid().equals(x.get(who))) throw fail(who.equals("sellerId") ? "只有卖家可以操作" : "只有买家可以操作");
        if (x.getIntValue("status") != from) throw fail(msg);
        x.put("status", to);
        d.notice(x.get(who.equals("sellerId") ? "buyerId" : "sellerId"), "订单状态更新", "订单" + x.get("orderNum") + "状态已更新");
    }

    /** Item states as the order list shows them: 1 not shipped, 3 shipped (can sign), 4 signed. */
    static void items(JSONObject x, int st) {
        for (Object i : x.getJSONArray("goods")) ((JSONObject) i).put("status", st);
    }

    static boolean agent(Store d, String uid) { return d.authStatus(uid, 2) == 2; }

    static void reg(ShopServer s, Store d) {
        // ---- categories and specifications ----
        s.on("api/new/category", r -> d.t("categories"));
        s.on("api/new/categoryPlantList", r -> d.all("plants", p -> r.s("categoryId").equals(p.get("categoryId"))));
        s.on("api/new/categorySpecification", r -> d.all("specs", p -> r.s("categoryId").equals(p.get("categoryId"))));
        s.on("api/new/searchPlant", r -> {
            String k = r.need("searchStr", "请输入品种名称");
            return o("plant", Content.plantsLike(d, k).stream().map(p -> o("plantId", p.get("plantId"), "plantName", p.get("plantName"), "categoryId", p.get("categoryId"))).collect(Collectors.toList()),
                    "category", d.t("categories").stream().map(c -> o("categoryId", c.get("categoryId"), "categoryName", c.get("categoryName"), "plantName", k)).collect(Collectors.toList()));
        });

        // ---- supplies (goods) ----
        s.on("api/new/purchaseList", r -> page(goodsList(d, g -> g.getIntValue("status") == 1 && has(g.get("plantName"), r.s("searchStr")) && area(g.get("districtId"), r.s("district"))
                && eq(g.get("categoryId"), r.s("categoryId")) && eq(g.get("plantId"), r.s("plantId"))), r));
        s.on("api/family/plant/goodsByPlantName", r -> page(goodsList(d, g -> g.getIntValue("status") == 1 && has(g.get("plantName"), r.s("plantName"))
                && eq(g.get("plantId"), r.s("plantId")) && area(g.get("districtId"), r.s("district"))), r));
        s.on("api/new/hitPurchaseList", r -> page(goodsList(d, g -> g.getIntValue("status") == 1 && Store.hot(g) && eq(g.get("userId"), r.s("userId"))), r));
        s.on("api/new/goodsInfo", r -> {
            JSONObject g = d.must("goods", "goodsId", r.s("goodsId"), "商品不存在");
            if (!g.getString("userId").equals(r.uid())) g.put("lookCount", g.getIntValue("lookCount") + 1);
            return d.goods(g);
        });
        s.on("api/auth/new/addGoods", r -> {
            merchant(r);
            JSONObject p = d.get("plants", "plantId", r.s("plantId"));
            String cat = r.s("categoryId").isEmpty() ? s(p, "categoryId") : r.s("categoryId");
            d.must("categories", "categoryId", cat, "请选择分类");
            JSONObject g = o("userId", r.uid(), "plantName", r.need("plantName", "请选择品种"), "plantId", r.s("plantId"), "categoryId", cat, "goodsSpecification", r.s("goodsSpecification"),
                    "price", r.need("goodsPrice", "请输入价格"), "num", r.need("goodsNum", "请输入数量"), "unit", "棵", "goodsRemark", r.s("goodsRemark"),
                    "districtId", r.need("districtId", "请选择所在地区"), "district", d.areaName(r.s("districtId")), "coverPic", r.s("coverPic"), "status", 1, "lookCount", 0);
            return d.goods(d.add("goods", "goodsId", g));
        });
        s.on("api/auth/new/updateGoods", r -> {
            JSONObject g = mine(d, "goods", "goodsId", r.s("id"), r, "商品不存在");
            g.put("goodsSpecification", r.s("goodsSpecification"));
            g.put("price", r.need("goodsPrice", "请输入价格"));
            g.put("num", r.need("goodsNum", "请输入数量"));
            g.put("goodsRemark", r.s("goodsRemark"));
            if (!r.s("districtId").isEmpty()) {
                g.put("districtId", r.s("districtId"));
                g.put("district", d.areaName(r.s("districtId")));
            }
            if (!r.s("coverPic").isEmpty()) g.put("coverPic", r.s("coverPic"));
            return d.goods(g);
        });
        s.on("api/auth/new/updateTimeForGoods", r -> set(mine(d, "goods", "goodsId", r.s("goodsId"), r, "商品不存在"), "createTime", now()));
        s.on("api/auth/new/updateGoodsStatus", r -> set(mine(d, "goods", "goodsId", r.s("goodsId"), r, "商品不存在"), "status", r.i("status", 0) == 1 ? 1 : 0));
        s.on("api/auth/new/deleteGoods", r -> {
            d.t("goods").remove(mine(d, "goods", "goodsId", r.s("goodsId"), r, "商品不存在"));
            return null;
        });
        s.on("api/auth/new/myPurchaseList", r -> goodsList(d, g -> g.getString("userId").equals(r.uid()) && g.getIntValue("status") == r.i("status", 1) && (r.i("type", 0) != 1 || Store.hot(g))));
        s.on("api/plant/queryMerchantPlantInfo", r -> sku(d, d.must("goods", "goodsId", r.s("plantSkuId"), "商品不存在")));
        s.on("api/plant/queryMerchantVarietyInfo", r -> d.all("goods", g -> g.getIntValue("status") == 1 && r.s("merchantId").equals(g.getString("userId"))).stream().map(g -> sku(d, g)).collect(Collectors.toList()));
        s.on("api/plant/querySimilarityGoods", r -> page(d.all("goods", g -> g.getIntValue("status") == 1 && r.s("merchantId").equals(g.getString("userId")) && eq(g.get("plantId"), r.s("plantId"))), r)
                .stream().map(g -> sku(d, g)).collect(Collectors.toList()));

        // ---- shops ----
        s.on("api/new/merchantInfo", r -> {
            JSONObject u = d.must("users", "userId", r.s("userId"), "店铺不存在");
            if (!u.getString("userId").equals(r.uid())) u.put("browseCount", u.getIntValue("browseCount") + 1);
            return d.shop(u);
        });
        s.on("api/new/merchantInformation", r -> d.shop(d.must("users", "userId", r.s("userId"), "店铺不存在")));
        s.on("api/auth/new/saveMerchantInfo", r -> {
            r.me.put("companyName", r.need("companyName", "请输入店铺名称"));
            for (String k : new String[]{"lat", "lng", "mainProduct", "wechat", "qq", "email", "houseofhello", "strength", "pic"}) if (!r.s(k).isEmpty()) r.me.put(k, r.s(k));
            if (!r.s("district").isEmpty()) {
                r.me.put("districtId", r.s("district"));
                r.me.put("district", d.areaName(r.s("district")));
            }
            return d.shop(r.me);
        });
        s.on("api/new/merchantPurchase", r -> o("purchaseInfoBeans", page(goodsList(d, g -> g.getString("userId").equals(r.s("userId")) && g.getIntValue("status") == 1
                && has(g.get("plantName"), r.s("searchStr"))), r)));

        // ---- purchase requests and quotes ----
        s.on("api/new/userPurchaseList", r -> page(newest(d.all("purchases", p -> (r.s("userId").isEmpty() ? s(p, "expirationTime").compareTo(now().substring(0, 10)) >= 0 : r.s("userId").equals(p.get("userId")))
                && has(p.get("purchaseName"), r.s("searchStr")) && area(p.get("districtId"), r.s("district")) && eq(p.get("categoryId"), r.s("categoryId"))
                && eq(p.get("plantId"), r.s("plantId"))), "createTime"), r).stream().map(d::purchase).collect(Collectors.toList()));
        s.on("api/new/userPurchaseInfo", r -> d.purchase(d.must("purchases", "purchaseId", r.s("purchaseId"), "求购信息不存在")));
        s.on("api/auth/new/addPurchase", r -> {
            merchant(r);
            JSONObject p = o("userId", r.uid(), "purchaseName", r.need("purchaseName", "请选择品种"), "plantId", r.s("plantId"), "categoryId", r.s("categoryId"),
                    "purchaseSpecification", r.s("purchaseSpecification"), "priceDown", r.s("priceDown"), "priceUp", r.s("priceUp"), "purchaseNum", r.need("purchaseNum", "请输入数量"),
                    "unit", "棵", "remark", r.s("remark"), "purchaseDistrict", d.areaNames(r.need("purchaseDistrict", "请输入用苗地")), "districtId", r.s("district"), "district", d.areaName(r.s("district")),
                    "expirationTime", r.need("expirationTime", "请选择截止时间"), "coverPic", r.s("coverPic"));
            return d.purchase(d.add("purchases", "purchaseId", p));
        });
        s.on("api/auth/quote/quoteList", r -> newest(d.all("quotes", q -> q.getString("purchaseId").equals(r.s("purchaseId"))), "createTime").stream().map(q -> {
            JSONObject v = Store.copy(q);
            v.put("appUserVo", d.pub(d.user(q.get("quoteAgent")), r.me));
            return v;
        }).collect(Collectors.toList()));
        s.on("api/auth/quote/add", r -> {
            JSONObject p = d.must("purchases", "purchaseId", r.s("purchaseId"), "求购信息不存在");
            if (p.getString("userId").equals(r.uid())) throw fail("不能给自己的求购报价");
            if (r.s("deliveredPrice").isEmpty() && r.s("truckPrice").isEmpty()) throw fail("请输入您的报价");
            JSONObject q = o("purchaseId", p.get("purchaseId"), "quoteAgent", r.uid(), "deliveredPrice", r.s("deliveredPrice"), "truckPrice", r.s("truckPrice"),
                    "sourceAddress", d.areaName(r.s("sourceAddress")), "explain", r.s("explain"), "coverPic", r.s("coverPic"), "status", 0);
            d.notice(p.get("userId"), "收到新报价", r.me.getString("nickName") + " 对您的求购「" + p.get("purchaseName") + "」报价");
            return d.add("quotes", "quoteId", q);
        });
        s.on("api/auth/quote/myQuote", r -> page(newest(d.all("purchases", p -> d.get2("quotes", "purchaseId", p.get("purchaseId"), "quoteAgent", r.uid()) != null), "createTime"), r)
                .stream().map(d::purchase).collect(Collectors.toList()));

        // ---- orders ----
        s.on("api/auth/order/add", r -> {
            JSONObject a = d.must("addresses", "addressId", r.s("addressId"), "请选择收货地址");
            if (!a.getString("userId").equals(r.uid())) throw fail("请选择收货地址");
            JSONArray items;
            try {
                items = JSON.parseArray(r.need("goodsList", "请选择商品"));
            } catch (JSONException e) {
                throw fail("商品信息有误");
            }
            if (items.isEmpty()) throw fail("请选择商品");
            List<JSONObject> goods = new ArrayList<>();
            double total = 0;
            String seller = null;
            for (Object o : items) {
                JSONObject it = (JSONObject) o, g = d.must("goods", "goodsId", it.getString("goodsId"), "商品不存在");
                if (g.getIntValue("status") != 1) throw fail("商品已下架");
                if (g.getString("userId").equals(r.uid())) throw fail("不能购买自己的商品");
                if (seller != null && !seller.equals(g.getString("userId")) || !r.s("sellerId").isEmpty() && !r.s("sellerId").equals(g.getString("userId"))) throw fail("卖家信息有误");
                seller = g.getString("userId");
                int n = (int) Store.num(it.get("num"));
                if (n <= 0) throw fail("请输入购买数量");
                if (n > Store.num(g.get("num"))) throw fail("库存不足");
                double price = Store.num(g.get("price"));
                total += price * n;
                goods.add(o("id", d.id(), "goodsId", g.get("goodsId"), "goodsName", g.get("plantName"), "coverPic", g.get("coverPic"), "num", n, "price", price,
                        "goodsSpecification", g.get("goodsSpecification"), "buyerMessage", s(it, "buyerMessage"), "status", 0));
            }
            JSONObject inv = d.user(r.me.get("invitedBy"));
            JSONObject x = o("orderNum", "MM" + now().replaceAll("\\D", "") + d.id(), "buyerId", r.uid(), "sellerId", seller, "agentId", inv != null && agent(d, inv.getString("userId")) ? inv.get("userId") : "",
                    "status", 0, "name", a.get("receiverName"), "phone", a.get("receiverPhone"), "receiverCity", s(a, "receiverCity") + " " + s(a, "receiverDistrict"),
                    "address", a.get("receiverAddress"), "arrivalTime", r.s("arrivalTime"), "remark", r.s("remark"), "otherFee", 0, "totalPrice", total, "totalFee", total, "cancelReason", "", "goods", goods);
            d.add("orders", "orderId", x);
            d.notice(seller, "新订单", "您有新的订单" + x.get("orderNum") + ",请及时确认");
            return o("orderId", x.get("orderId"), "orderNum", x.get("orderNum"));
        });
        s.on("api/auth/order/myOrder", r -> page(newest(d.all("orders", x -> r.uid().equals(x.get(r.i("orderType", 0) == 1 ? "sellerId" : "buyerId"))
                && (r.s("status").isEmpty() || r.s("status").equals(x.getString("status")))), "createTime"), r).stream().map(x -> orderView(d, x)).collect(Collectors.toList()));
        s.on("api/auth/order/orderInfo", r -> orderView(d, party(d, r.s("orderId"), r)));
        s.on("api/auth/order/comfirmOrder", r -> {
            state(d, d.must("orders", "orderNum", r.s("orderNum"), "订单不存在"), 0, 1, "sellerId", r, "订单已确认");
            return null;
        });
        s.on("api/auth/order/cancelOrder", r -> {
            JSONObject x = party(d, r.s("orderId"), r);
            if (x.getIntValue("status") > 1) throw fail("订单已支付,不能取消");
            x.put("cancelReason", r.need("cancelReason", "请选择取消原因"));
            x.put("status", 9);
            d.notice(x.get(r.uid().equals(x.get("buyerId")) ? "sellerId" : "buyerId"), "订单已取消", "订单" + x.get("orderNum") + "已取消:" + x.get("cancelReason"));
            return null;
        });
        s.on("api/auth/order/pay", r -> {
            JSONObject x = d.must("orders", "orderNum", r.s("orderNum"), "订单不存在");
            if (!r.uid().equals(x.get("buyerId"))) throw fail("只有买家可以支付");
            if (x.getIntValue("status") != 1) throw fail(x.getIntValue("status") == 0 ? "等待卖家确认订单" : "订单当前不能支付");
            return pay(x.getString("orderNum"), x.getDoubleValue("totalFee"), r.i("payType", 1) == 1);
        });
        s.on("api/auth/order/query", r -> {
            JSONObject x = order(d, r.s("orderNum"));
            if (x == null) throw fail("订单不存在");
            if (!x.getBooleanValue("paid")) throw fail("订单未支付");
            return o("paid", true);
        });
        s.on("api/auth/order/orderShip", r -> {
            JSONObject x = party(d, r.s("orderId"), r);
            if (r.i("orderType", 0) == 1) {
                state(d, x, 2, 3, "sellerId", r, x.getIntValue("status") < 2 ? "订单未支付" : "订单已发货");
                items(x, 3);
            } else if (x.getIntValue("status") != 2) throw fail("订单当前不能催发货");
            else d.notice(x.get("sellerId"), "买家催发货", "请尽快发货:订单" + x.get("orderNum"));
            return null;
        });
        s.on("api/auth/order/OrderReceiving", r -> {
            JSONObject x = party(d, r.s("orderId"), r);
            state(d, x, 3, 4, "buyerId", r, "订单未发货");
            items(x, 4);
            return null;
        });
        s.on("api/auth/order/receiving", r -> {
            for (JSONObject x : d.t("orders"))
                for (Object o : x.getJSONArray("goods")) {
                    JSONObject i = (JSONObject) o;
                    if (!r.s("orderItemId").equals(i.getString("id"))) continue;
                    if (!r.uid().equals(x.get("buyerId"))) throw fail("只有买家可以签收");
                    if (x.getIntValue("status") != 3) throw fail("订单未发货");
                    i.put("status", 4);
                    if (x.getJSONArray("goods").stream().allMatch(k -> ((JSONObject) k).getIntValue("status") == 4)) state(d, x, 3, 4, "buyerId", r, "订单未发货");
                    return null;
                }
            throw fail("订单不存在");
        });

        // ---- VIP, promotion, services ----
        s.on("api/new/getPromoteConfigList", r -> o("vipList", d.t("vips"), "promoteConfigList", d.t("promotes")));
        s.on("api/auth/vip/buyServices", r -> {
            int type = r.i("serveType", 0);
            JSONObject item;
            double amount;
            if (type == 1) amount = Store.num((item = d.must("vips", "vipId", r.s("servicesId"), "会员类型不存在")).get("price"));
            else if (type == 3) {
                amount = Store.num((item = d.must("promotes", "id", r.s("servicesId"), "推广套餐不存在")).get("totalPrice"));
                mine(d, "goods", "goodsId", r.s("goodsId"), r, "请选择要推广的商品");
            } else amount = Store.num((item = d.must("services", "servicesId", r.s("servicesId"), "服务不存在")).get("servicesPrice"));
            JSONObject p = d.add("payments", "paymentId", o("userId", r.uid(), "serveType", type, "servicesId", r.s("servicesId"), "goodsId", r.s("goodsId"), "amount", amount));
            return pay(p.getString("paymentId"), amount, r.s("payType").equals("1"));
        });
        s.on("api/vip/services", r -> d.all("services", x -> eq(x.get("type"), r.s("type"))));
        s.on("api/courtyard/infoList", r -> d.all("meals", x -> r.s("servicesId").equals(x.getString("servicesId"))));
        s.on("api/auth/vip/buyServicesForCourtyard", r -> {
            JSONObject sv = d.must("services", "servicesId", r.s("servicesId"), "服务不存在");
            JSONObject x = d.add("serviceOrders", "serviceOrderId", o("orderNum", "SV" + now().replaceAll("\\D", "") + d.id(), "userId", r.uid(), "servicesId", sv.get("servicesId"),
                    "servicesName", sv.get("servicesName"), "name", r.need("name", "请输入联系人"), "phone", r.need("phone", "请输入联系电话"), "address", r.need("address", "请输入地址"),
                    "districtId", r.s("districtId"), "sellerCode", r.s("sellerCode"), "courtyardType", r.s("courtyardType"), "payment", sv.getDoubleValue("servicesPrice"), "status", 0));
            JSONObject a = pay(x.getString("orderNum"), x.getDoubleValue("payment"), r.s("payType").equals("1"));
            a.put("serviceOrderId", x.get("serviceOrderId"));
            return a;
        });
        s.on("api/auth/vip/myCourtyardOrder", r -> newest(d.all("serviceOrders", x -> x.getString("userId").equals(r.uid())), "createTime"));
        s.on("api/auth/vip/payForServiceOrder", r -> {
            JSONObject x = mine(d, "serviceOrders", "serviceOrderId", r.s("serviceOrderId"), r, "订单不存在");
            if (x.getIntValue("status") != 0) throw fail("订单已支付");
            return pay(x.getString("orderNum"), x.getDoubleValue("payment"), r.i("payType", 1) == 1);
        });
        s.on("api/auth/vip/confirmReceipt", r -> {
            JSONObject x = mine(d, "serviceOrders", "serviceOrderId", r.s("serviceOrderId"), r, "订单不存在");
            if (x.getIntValue("status") != 3) throw fail("订单当前不能确认");
            return set(x, "status", 4);
        });

        // ---- agent shop ----
        s.on("api/auth/agent/officialCategory", r -> d.all("categories", c -> d.get2("goods", "official", 1, "categoryId", c.get("categoryId")) != null));
        s.on("api/auth/agent/officialGoods", r -> goodsList(d, g -> g.getIntValue("official") == 1 && g.getIntValue("status") == 1 && eq(g.get("categoryId"), r.s("categoryId")))
                .stream().peek(g -> g.put("isAdd", d.get2("agentGoods", "agentId", r.uid(), "goodsId", g.get("goodsId")) != null)).collect(Collectors.toList()));
        s.on("api/auth/agent/addGoods", r -> {
            if (!agent(d, r.uid())) throw fail("请先完成代理认证");
            JSONObject g = d.must("goods", "goodsId", r.s("goodsId"), "商品不存在");
            if (g.getIntValue("official") != 1) throw fail("只能代理官方商品");
            if (d.get2("agentGoods", "agentId", r.uid(), "goodsId", g.get("goodsId")) != null) throw fail("已添加该商品");
            d.t("agentGoods").add(o("agentId", r.uid(), "goodsId", g.get("goodsId")));
            return null;
        });
        s.on("api/auth/agent/agentGoodsCategory", r -> d.all("categories", c -> d.all("agentGoods", a -> a.getString("agentId").equals(agentId(r)))
                .stream().anyMatch(a -> c.get("categoryId").equals(s(d.get("goods", "goodsId", a.get("goodsId")), "categoryId")))));
        s.on("api/auth/agent/agentGoods", r -> goodsList(d, g -> d.get2("agentGoods", "agentId", agentId(r), "goodsId", g.get("goodsId")) != null && eq(g.get("categoryId"), r.s("categoryId"))));
        s.on("api/auth/agent/deleteGoods", r -> {
            JSONObject a = d.get2("agentGoods", "agentId", r.uid(), "goodsId", r.s("goodsId"));
            if (a == null) throw fail("商品不存在");
            d.t("agentGoods").remove(a);
            return null;
        });
    }

    /** Sets a field and answers the row. */
    static JSONObject set(JSONObject x, String k, Object v) {
        x.put(k, v);
        return x;
    }

    static String agentId(ShopServer.Req r) { return r.s("agentId").isEmpty() ? r.uid() : r.s("agentId"); }

    static JSONObject sku(Store d, JSONObject g) {
        JSONObject u = d.user(g.get("userId"));
        return o("plantSkuId", g.get("goodsId"), "plantSkuName", g.get("plantName"), "plantName", g.get("plantName"), "plantId", g.get("plantId"), "plantSkuPrice", g.get("price"),
                "plantSkuReferencePrice", s(d.get("plants", "plantId", g.get("plantId")), "defaultPrice"), "merchantId", g.get("userId"), "createTime", g.get("createTime"),
                "coverPic", g.get("coverPic"), "varietyName", g.get("plantName"), "merchantVo", set(set(d.shop(u), "name", u.get("companyName")), "phone", u.get("mobilePhone")), "specificationVos", specs(g));
    }

    /** The goods' own specifications (goodsSpecification JSON) as Specification name and value. */
    static List<JSONObject> specs(JSONObject g) {
        JSONArray l = JSON.parseArray(s(g, "goodsSpecification"));
        return l == null ? new ArrayList<>() : l.stream().map(x -> o("specificationName", ((JSONObject) x).get("specificationName"), "specificationKeyName", ((JSONObject) x).get("value")))
                .collect(Collectors.toList());
    }
}
