// Stand-in of the shop's server: accounts, SMS codes, profile, follows, messages, addresses, certification, agent, seeds campaign.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Random;
import java.util.stream.Collectors;

import static server.ShopServer.fail;
import static server.Store.newest;
import static server.Store.now;
import static server.Store.o;
import static server.Store.page;
import static server.Store.s;

final class Account {
    private static final Random RND = new Random();

    static boolean approve(Store d, String userId, int type) {
        List<JSONObject> l = d.all("auths", a -> a.getString("merchantId").equals(userId) && a.getIntValue("type") == type);
        if (l.isEmpty()) return false;
        l.get(l.size() - 1).put("status", "2");
        if (type < 2) d.user(userId).put("isMerchant", type + 1);
        d.notice(userId, "认证通过", "您的认证已审核通过");
        return true;
    }

    /** Checks and uses up the SMS code of this phone. */
    static void code(Store d, String phone, String code) {
        if (code.isEmpty() || !code.equals(d.codes.get(phone))) throw fail("验证码错误");
        d.codes.remove(phone);
    }

    static JSONObject counts(Store d, String id) {
        int praise = 0;
        for (JSONObject b : d.all("bbs", b -> b.getString("userId").equals(id))) praise += b.getJSONArray("praise").size();
        return o("countFans", d.all("follows", f -> f.getString("toUserId").equals(id)).size(),
                "countAttent", d.all("follows", f -> f.getString("userId").equals(id)).size(), "countPraise", praise);
    }

    static void reg(ShopServer s, Store d) {
        // ---- login and SMS ----
        s.on("api/login/sendSMSCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
            if (r.s("type").equals("3") && d.get("users", "mobilePhone", phone) == null) throw fail("该手机号未注册");
            String code = String.format("%06d", RND.nextInt(1000000));
            d.codes.put(phone, code);
            if (r.me != null) r.me.put("smsPhone", phone);
            // The code is only printed to standard output and no SMS is sent, so it has to be read
            // from the server's console.
            System.out.println("[SMS] " + phone + " 验证码 " + code);
            return null;
        });
        s.on("api/login/checkPhoneCode", r -> {
            code(d, r.need("phone", "请输入手机号"), r.s("code"));
            d.verified.add(r.s("phone"));
            return null;
        });
        s.on("api/login/verifyPhoneCode", r -> {
            String phone = r.need("phone", "请输入手机号");
            code(d, phone, r.s("code"));
            JSONObject u = d.get("users", "mobilePhone", phone);
            if (u != null) {
                JSONObject a = d.login(u);
                a.put("isRegister", true);
                return a;
            }
            d.verified.add(phone);
            return o("isRegister", false, "phone", phone);
        });
        s.on("api/login/completeUserInfo", r -> {
            String phone = r.need("phone", "请输入手机号"), nick = r.need("nickName", "请输入昵称"), pwd = r.need("passwd", "请输入密码");
            if (d.get("users", "mobilePhone", phone) != null) throw fail("该手机号已注册");
            if (!d.verified.remove(phone)) throw fail("请先验证手机号");
            JSONObject u = d.add("users", "userId", o("mobilePhone", phone, "nickName", nick, "passwd", pwd, "headPic", "", "sex", false, "isMerchant", 0, "level", 0));
            u.put("inviteCode", "MM" + u.get("userId"));
            return d.login(u);
        });
        s.on("api/login/ApiLogin", r -> {
            JSONObject a = JSON.parseObject(r.need("data", "请输入手机号和密码"));
            String phone = s(a, "phone"), pwd = a.containsKey("passwd") ? s(a, "passwd") : s(a, "password");
            if (phone.isEmpty() || pwd.isEmpty()) throw fail("请输入手机号和密码");
            JSONObject u = d.get("users", "mobilePhone", phone);
            if (u == null) throw fail("该手机号未注册");
            if (!pwd.equals(u.getString("passwd"))) throw fail("密码错误");
            return d.login(u);
        });
        s.on("api/login/modifyUserPWD", r -> {
            String phone = r.need("phone", "请输入手机号"), pwd = r.need("newPwd", "请输入新密码");
            JSONObject u = d.must("users", "mobilePhone", phone, "该手机号未注册");
            if (!d.verified.remove(phone)) throw fail("请先验证手机号");
            u.put("passwd", pwd);
            return null;
        });
        s.on("api/login/firstQuickLogin", r -> {
            String phone = r.need("phone", "请输入手机号"), openId = r.need("openId", "授权信息缺失");
            code(d, phone, r.s("code"));
            JSONObject u = d.get("users", "mobilePhone", phone);
            if (u == null) u = d.add("users", "userId", o("mobilePhone", phone, "nickName", r.s("nickName").isEmpty() ? phone : r.s("nickName"), "headPic", "", "sex", false, "isMerchant", 0, "level", 0));
            u.put("openId", openId);
            return d.login(u);
        });

        // ---- me ----
        s.on("api/auth/personalCenter", r -> {
            String id = r.uid();
            return o("user", d.pub(r.me, null), "fans", counts(d, id), "signed", d.get2("signs", "userId", id, "day", now().substring(0, 10)) != null,
                    "personAuth", d.authStatus(id, 0), "comAuth", d.authStatus(id, 1), "agentAuth", d.authStatus(id, 2));
        });
        s.on("api/auth/modifyUserInfo", r -> {
            r.me.put("nickName", r.need("nickName", "请输入昵称"));
            r.me.put("sex", r.i("sex", 0) == 1);
            if (!r.s("headPic").isEmpty()) r.me.put("headPic", r.s("headPic"));
            return o("user", d.pub(r.me, null));
        });
        s.on("api/auth/task/sign", r -> {
            String day = now().substring(0, 10);
            if (d.get2("signs", "userId", r.uid(), "day", day) != null) throw fail("今天已签到");
            d.t("signs").add(o("userId", r.uid(), "day", day));
            return o("signDays", d.all("signs", g -> g.getString("userId").equals(r.uid())).size());
        });
        s.on("api/discuss/queryAuth", r -> {
            JSONObject u = d.must("users", "userId", r.s("merchantId"), "用户不存在");
            return o("user", d.pub(u, r.me), "fans", counts(d, u.getString("userId")));
        });
        s.on("api/auth/attention", r -> {
            JSONObject to = d.must("users", "userId", r.s("toUserId"), "用户不存在");
            if (to == r.me) throw fail("不能关注自己");
            JSONObject f = d.get2("follows", "userId", r.uid(), "toUserId", to.get("userId"));
            if (f != null) d.t("follows").remove(f);
            else {
                d.t("follows").add(o("userId", r.uid(), "toUserId", to.get("userId"), "createTime", now()));
                d.notice(to.get("userId"), "新的粉丝", r.me.getString("nickName") + " 关注了您");
            }
            return o("isAttent", f == null);
        });
        s.on("api/auth/queryMyAttent", r -> page(d.all("follows", f -> f.getString("userId").equals(r.uid())), r).stream()
                .map(f -> d.pub(d.user(f.get("toUserId")), r.me)).collect(Collectors.toList()));
        s.on("api/auth/queryMyfans", r -> page(d.all("follows", f -> f.getString("toUserId").equals(r.uid())), r).stream()
                .map(f -> d.pub(d.user(f.get("userId")), r.me)).collect(Collectors.toList()));

        // ---- messages ----
        s.on("api/auth/msg/list", r -> page(newest(d.all("notices", n -> s(n, "userId").isEmpty() || n.getString("userId").equals(r.uid())), "createTime"), r));
        s.on("api/auth/userComment", r -> page(newest(d.all("bbsComments", c -> !c.getString("fromUserId").equals(r.uid())
                && (c.getString("toUserId").equals(r.uid()) || s(d.get("bbs", "bbsId", c.get("bbsId")), "userId").equals(r.uid()))), "createTime"), r)
                .stream().map(d::comment).collect(Collectors.toList()));

        // ---- addresses ----
        s.on("api/auth/address/save", r -> {
            JSONObject a = o("userId", r.uid(), "receiverName", r.need("receiverName", "请输入收货人"), "receiverPhone", r.need("receiverPhone", "请输入联系电话"),
                    "receiverDistrict", r.s("receiverDistrict"), "receiverCity", r.need("receiverCity", "请选择所在地区"), "receiverAddress", r.need("receiverAddress", "请输入详细地址"),
                    "isDefault", d.get("addresses", "userId", r.uid()) == null ? 1 : 0);
            return d.add("addresses", "addressId", a);
        });
        s.on("api/auth/address/myAddress", r -> page(d.all("addresses", a -> a.getString("userId").equals(r.uid())), r));
        s.on("api/auth/address/getDefaultAddress", r -> d.get2("addresses", "userId", r.uid(), "isDefault", 1));

        // ---- certification ----
        s.on("api/auth/identityAuth", r -> {
            int type = r.i("type", -1);
            if (type < 0 || type > 2) throw fail("认证类型错误");
            int st = d.authStatus(r.uid(), type);
            if (st == 1) throw fail("认证审核中,请勿重复提交");
            if (st == 2) throw fail("您已通过认证");
            JSONObject a = o("merchantId", r.uid(), "type", type, "realName", r.need("realName", "请输入姓名"), "phoneNumber", r.need("phoneNumber", "请输入联系电话"), "status", "1");
            if (type == 1) a.put("license", r.need("license", "请上传营业执照"));
            else {
                a.put("cardFront", r.need("cardFront", "请上传身份证正面"));
                a.put("cardBehind", r.need("cardBehind", "请上传身份证反面"));
                a.put("handHeldPhoto", type == 2 ? r.s("handHeldPhoto") : r.need("handHeldPhoto", "请上传手持身份证照片"));
                a.put("personalNumber", r.need("personalNumber", "请输入身份证号"));
            }
            return d.add("auths", "authId", a);
        });
        s.on("api/auth/queryIdentityMerchant", r -> d.authStatus(r.uid(), r.i("type", 0)));
        s.on("api/auth/queryIdentityAuth", r -> {
            List<JSONObject> l = d.all("auths", a -> a.getString("merchantId").equals(r.uid()) && (r.s("type").isEmpty() || a.getString("type").equals(r.s("type"))));
            return l.isEmpty() ? null : l.get(l.size() - 1);
        });

        // ---- agent ----
        s.on("api/auth/agent/info", r -> o("level", s(r.me, "agentLevel"), "isUp", d.authStatus(r.uid(), 2) == 2 ? 1 : 0,
                "invite", String.valueOf(d.all("users", u -> r.uid().equals(u.getString("invitedBy"))).size()), "deposit", s(r.me, "deposit")));
        s.on("api/auth/agent/invite", r -> page(newest(d.all("users", u -> r.uid().equals(u.getString("invitedBy"))), "createTime"), r).stream()
                .map(u -> o("phone", s(u, "mobilePhone").replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"), "createTime", u.get("createTime"), "status", u.getIntValue("isMerchant")))
                .collect(Collectors.toList()));
        s.on("api/invite/getInviteCode", r -> s(d.must("users", "userId", r.s("userId").isEmpty() ? r.uid() : r.s("userId"), "用户不存在"), "inviteCode"));
        s.on("api/auth/agent/balance", r -> {
            double sum = 0, bal = 0;
            for (JSONObject l : d.all("balanceLogs", l -> l.getString("userId").equals(r.uid()))) {
                bal += l.getDoubleValue("amount");
                if (l.getDoubleValue("amount") > 0) sum += l.getDoubleValue("amount");
            }
            return o("balance", String.format("%.2f", bal), "sum", String.format("%.2f", sum));
        });
        s.on("api/auth/agent/balanceLog", r -> {
            List<JSONObject> l = newest(d.all("balanceLogs", g -> g.getString("userId").equals(r.uid()) && Store.has(g.get("createTime"), r.s("time").replaceAll("(\\d{4})年(\\d{2})月.*", "$1-$2"))), "createTime");
            double sum = l.stream().mapToDouble(g -> g.getDoubleValue("amount")).filter(a -> a > 0).sum();
            return o("sum", String.format("%.2f", sum), "logs", page(l, r));
        });
        s.on("api/auth/agent/cashout", r -> {
            JSONObject card = d.must("banks", "id", r.s("userBankId"), "请选择银行卡");
            if (!card.getString("userId").equals(r.uid())) throw fail("请选择银行卡");
            double amt = Store.num(r.s("balance")), bal = d.all("balanceLogs", l -> l.getString("userId").equals(r.uid())).stream().mapToDouble(l -> l.getDoubleValue("amount")).sum();
            if (amt <= 0) throw fail("请输入提现金额");
            if (amt > bal + 1e-9) throw fail("余额不足");
            return d.add("balanceLogs", "id", o("userId", r.uid(), "amount", -amt, "remark", "提现到" + card.getString("bankName")));
        });
        s.on("api/auth/agent/saveUserBankCard", r -> {
            JSONObject b = o("userId", r.uid(), "userName", r.need("userName", "请输入持卡人"), "bankName", r.need("bankName", "请输入开户行"), "cardNo", r.need("cardNo", "请输入卡号"));
            String phone = s(r.me, "smsPhone").isEmpty() ? s(r.me, "mobilePhone") : s(r.me, "smsPhone");
            code(d, phone, r.s("code"));
            b.put("phone", phone);
            return d.add("banks", "id", b);
        });
        s.on("api/auth/agent/userBankCard", r -> page(d.all("banks", b -> b.getString("userId").equals(r.uid())), r));
        s.on("api/auth/agent/ownOrder", r -> page(newest(d.all("orders", g -> r.uid().equals(g.getString("agentId")) && g.getIntValue("status") != 9
                && (r.s("status").isEmpty() || (g.getIntValue("status") >= 4 ? "1" : "0").equals(r.s("status")))), "createTime"), r).stream()
                .map(g -> o("orderNum", g.get("orderNum"), "userName", g.get("name"), "phone", g.get("phone"), "city", g.get("receiverCity"), "address", g.get("address"),
                        "createTime", g.get("createTime"), "shippingNum", s(g, "shippingNum"), "status", Math.min(g.getIntValue("status") == 1 ? 0 : g.getIntValue("status"), 4), "totalFee", g.getDoubleValue("totalFee")))
                .collect(Collectors.toList()));

        // ---- free vegetable seeds ----
        s.on("api/vegetables/listInfo", r -> d.t("vegetables"));
        s.on("api/auth/vegetables/share", r -> {
            r.me.put("shareNum", r.me.getIntValue("shareNum") + 1);
            return r.me.getIntValue("shareNum");
        });
        s.on("api/auth/vegetables/getShareNum", r -> r.me.getIntValue("shareNum"));
        s.on("api/auth/vegetables/get", r -> {
            JSONObject c = o("userId", r.uid(), "consignee", r.need("consignee", "请输入收货人"), "phone", r.need("phone", "请输入联系电话"), "address", r.need("address", "请输入收货地址"), "uniquenessId", r.s("uniquenessId"));
            if (d.get("vegClaims", "userId", r.uid()) != null || !r.s("uniquenessId").isEmpty() && d.get("vegClaims", "uniquenessId", r.s("uniquenessId")) != null) throw fail("您已领取过");
            if (r.me.getIntValue("shareNum") < 5) throw fail("分享满5次才能领取");
            return d.add("vegClaims", null, c);
        });
        s.on("api/auth/vegetables/myGet", r -> {
            JSONObject c = d.get("vegClaims", "userId", r.uid());
            return c == null ? o("isGet", 0) : o("isGet", 1, "consignee", c.get("consignee"), "phone", c.get("phone"), "address", c.get("address"));
        });
    }
}
