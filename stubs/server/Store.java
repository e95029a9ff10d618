// Stand-in of the shop's server: the in-memory store (tables of JSON rows from seed.json) and shared views.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lljjcoder.citywheel.CityData;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {
    private final Map<String, List<JSONObject>> tabs = new HashMap<>();
    final Map<String, String> codes = new HashMap<>(), tokens = new HashMap<>();
    final Set<String> verified = new HashSet<>();
    final Map<String, byte[]> files = new HashMap<>();
    private int seq = 1000;

    Store(String file) {
        try {
            JSONObject seed = JSON.parseObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
            for (String k : seed.keySet()) {
                List<JSONObject> l = t(k);
                for (Object o : seed.getJSONArray(k)) l.add((JSONObject) o);
            }
            // districts: the city picker's own table, one set of codes and names for the app and the server
            for (String a : String.join(",", CityData.REGIONS).split("[;,]")) {
                String id = a.substring(0, 6), up = id.endsWith("0000") ? "0" : id.endsWith("00") ? id.substring(0, 2) + "0000" : id.substring(0, 4) + "00";
                t("districts").add(o("areaId", id, "parentId", up, "name", a.substring(6)));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- tables ----
    List<JSONObject> t(String n) { return tabs.computeIfAbsent(n, k -> new ArrayList<>()); }

    JSONObject get(String tab, String k, Object v) {
        String s = String.valueOf(v);
        for (JSONObject o : t(tab)) if (s.equals(o.getString(k))) return o;
        return null;
    }

    JSONObject must(String tab, String k, Object v, String msg) {
        JSONObject o = v == null || v.toString().isEmpty() ? null : get(tab, k, v);
        if (o == null) throw ShopServer.fail(msg);
        return o;
    }

    List<JSONObject> all(String tab, Predicate<JSONObject> f) { return t(tab).stream().filter(f).collect(Collectors.toList()); }

    JSONObject add(String tab, String idKey, JSONObject o) {
        if (idKey != null) o.put(idKey, id());
        if (!o.containsKey("createTime")) o.put("createTime", now());
        t(tab).add(o);
        return o;
    }

    String id() { return String.valueOf(++seq); }

    // ---- helpers ----
    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    static String later(int days) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + days * 86400000L)); }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject copy(JSONObject x) {
        JSONObject j = new JSONObject(true);
        j.putAll(x);
        return j;
    }

    static String s(JSONObject o, String k) {
        String v = o == null ? null : o.getString(k);
        return v == null ? "" : v;
    }

    /** hay contains needle; an empty needle matches all. */
    static boolean has(Object hay, String needle) { return needle.isEmpty() || hay != null && hay.toString().contains(needle); }

    /** v equals the filter f; an empty filter matches all. */
    static boolean eq(Object v, String f) { return f.isEmpty() || f.equals(String.valueOf(v)); }

    /** needle is one of the comma-separated values of csv. */
    static boolean in(Object csv, String needle) { return csv != null && Arrays.asList(csv.toString().split(",")).contains(needle); }

    /** Area code code lies in the area filter (province/city/district code); an empty filter matches all. */
    static boolean area(Object code, String f) {
        if (f.isEmpty()) return true;
        String p = f.replaceAll("(00)+$", "");
        return code != null && code.toString().startsWith(p);
    }

    static <T> List<T> page(List<T> l, ShopServer.Req r) {
        int off = Math.max(0, r.i("offset", 0)), lim = r.i("limit", 0);
        if (lim <= 0) lim = l.size();
        return new ArrayList<>(l.subList(Math.min(off, l.size()), Math.min(l.size(), off + lim)));
    }

    static List<JSONObject> newest(List<JSONObject> l, String k) {
        l.sort(Comparator.comparing((JSONObject o) -> s(o, k)).reversed());
        return l;
    }

    static double num(Object v) {
        try {
            return Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String areaName(String code) {
        List<String> names = new ArrayList<>();
        for (JSONObject d = get("districts", "areaId", code); d != null; d = get("districts", "areaId", d.get("parentId"))) names.add(0, d.getString("name"));
        return names.isEmpty() ? code : String.join(" ", names);
    }

    /** Comma-separated area codes ("330106,330110,") as their names, comma-separated. */
    String areaNames(String codes) { return Arrays.stream(codes.split(",")).filter(c -> !c.isEmpty()).map(this::areaName).collect(Collectors.joining(",")); }

    // ---- users ----
    JSONObject byToken(String token) { return token == null ? null : get("users", "userId", tokens.get(token)); }

    JSONObject login(JSONObject u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.getString("userId"));
        return o("user", pub(u, null), "token", token);
    }

    static int vip(JSONObject u) { return s(u, "vipExpire").compareTo(now()) > 0 ? u.getIntValue("vipGrade") : 0; }

    boolean follows(JSONObject me, Object to) {
        return me != null && get2("follows", "userId", me.get("userId"), "toUserId", to) != null;
    }

    JSONObject get2(String tab, String k1, Object v1, String k2, Object v2) {
        for (JSONObject o : t(tab)) if (String.valueOf(v1).equals(o.getString(k1)) && String.valueOf(v2).equals(o.getString(k2))) return o;
        return null;
    }

    /** Public user fields (User); attend = the viewer follows this user. */
    JSONObject pub(JSONObject u, JSONObject viewer) {
        if (u == null) return null;
        return o("userId", u.get("userId"), "nickName", u.get("nickName"), "headPic", s(u, "headPic"), "mobilePhone", u.get("mobilePhone"),
                "isMerchant", u.getIntValue("isMerchant"), "sex", u.getBooleanValue("sex"), "createTime", u.get("createTime"),
                "level", u.getIntValue("level"), "vipGrade", vip(u), "attend", follows(viewer, u.get("userId")));
    }

    JSONObject user(Object id) { return get("users", "userId", id); }

    /** Copy of a row with its owner's name, picture, phone, grade and place. */
    JSONObject by(JSONObject x, String k) {
        JSONObject v = copy(x), u = user(x.get(k));
        if (u == null) return v;
        v.put("userName", u.get("nickName"));
        v.put("nickName", u.get("nickName"));
        v.put("headPic", s(u, "headPic"));
        v.put("userPhone", u.get("mobilePhone"));
        v.put("userCreateTime", u.get("createTime"));
        v.put("vipGrade", vip(u));
        v.put("userGrade", String.valueOf(vip(u)));
        v.put("level", u.getIntValue("level"));
        for (String f : new String[]{"lat", "lng"}) if (!v.containsKey(f)) v.put(f, s(u, f));
        return v;
    }

    void notice(Object userId, String title, String content) {
        add("notices", "id", o("userId", userId, "title", title, "content", content));
    }

    // ---- shared views ----
    JSONObject info(JSONObject i) {
        JSONObject v = by(i, "userId");
        v.put("commentCount", all("infoComments", c -> c.getString("informationId").equals(i.getString("informationId"))).size());
        return v;
    }

    List<JSONObject> infos(List<JSONObject> l) { return newest(l, "createTime").stream().map(this::info).collect(Collectors.toList()); }

    /** Goods as GoodsInfo and as purchasePlant (purchaseId = goodsId). */
    JSONObject goods(JSONObject g) {
        JSONObject v = by(g, "userId");
        v.put("purchaseId", g.get("goodsId"));
        v.put("name", g.get("plantName"));
        v.put("specification", g.get("goodsSpecification"));
        if (s(g, "hotExpirationTime").compareTo(now()) < 0) v.remove("hotExpirationTime");
        return v;
    }

    static boolean hot(JSONObject g) { return s(g, "hotExpirationTime").compareTo(now()) > 0; }

    JSONObject purchase(JSONObject p) {
        JSONObject v = by(p, "userId");
        v.put("quoteCount", all("quotes", q -> q.getString("purchaseId").equals(p.getString("purchaseId"))).size());
        return v;
    }

    JSONObject plant(JSONObject p) {
        JSONObject v = copy(p);
        JSONObject c = get("classlies", "classlyId", p.get("childClasslyId"));
        v.put("plantClassly", o("categoryName", s(c, "classlyName"), "coverPic", p.get("coverPic")));
        return v;
    }

    /** A post (PlantBBS) as the viewer sees it, with comments, topics and likes. */
    JSONObject bbs(JSONObject b, JSONObject viewer) {
        JSONObject v = by(b, "userId");
        String id = b.getString("bbsId");
        v.put("id", id);
        List<JSONObject> cs = all("bbsComments", c -> id.equals(c.getString("bbsId")));
        v.put("countComments", cs.size());
        v.put("commentDOs", cs.stream().filter(c -> s(c, "parentCommentId").isEmpty()).map(c -> {
            JSONObject cv = comment(c);
            cv.put("childComments", cs.stream().filter(k -> c.getString("commentId").equals(k.getString("parentCommentId"))).map(this::comment).collect(Collectors.toList()));
            return cv;
        }).collect(Collectors.toList()));
        v.put("topics", all("topics", t -> in(b.get("topicIds"), t.getString("id"))));
        likes(v, b.getJSONArray("praise"), viewer);
        v.put("followed", follows(viewer, b.get("userId")));
        v.remove("praise");
        return v;
    }

    /** likeTimes, praiseUserName ("a,b,") and praised from a list of user ids. */
    void likes(JSONObject v, JSONArray ids, JSONObject viewer) {
        StringBuilder names = new StringBuilder();
        for (Object id : ids) names.append(s(user(id), "nickName")).append(',');
        v.put("likeTimes", String.valueOf(ids.size()));
        v.put("praiseUserName", names.toString());
        v.put("praised", viewer != null && ids.contains(viewer.getString("userId")));
    }

    JSONObject comment(JSONObject c) {
        JSONObject v = copy(c), f = user(c.get("fromUserId")), t = user(c.get("toUserId"));
        v.put("fromUserName", s(f, "nickName"));
        v.put("fromUserPic", s(f, "headPic"));
        v.put("toUserName", s(t, "nickName"));
        return v;
    }

    List<JSONObject> posts(List<JSONObject> l, JSONObject viewer) { return newest(l, "createTime").stream().map(b -> bbs(b, viewer)).collect(Collectors.toList()); }

    /** Merchant shop fields (MerchantInfo / MapInfo). */
    JSONObject shop(JSONObject u) {
        JSONObject v = o("userId", u.get("userId"), "userName", u.get("nickName"), "nickName", u.get("nickName"), "headPic", s(u, "headPic"), "createTime", u.get("createTime"),
                "fansCount", all("follows", f -> f.getString("toUserId").equals(u.getString("userId"))).size(), "vipGrade", vip(u));
        for (String k : new String[]{"companyName", "district", "districtId", "lat", "lng", "mainProduct", "wechat", "qq", "email", "houseofhello", "strength", "pic", "tags"}) v.put(k, s(u, k));
        v.put("browseCount", u.getIntValue("browseCount"));
        v.put("contactCount", u.getIntValue("contactCount"));
        return v;
    }

    int authStatus(Object userId, int type) {
        List<JSONObject> l = all("auths", a -> a.getString("merchantId").equals(String.valueOf(userId)) && a.getIntValue("type") == type);
        return l.isEmpty() ? 0 : l.get(l.size() - 1).getIntValue("status");
    }
}
