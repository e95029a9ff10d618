// Stand-in of the shop's server: articles, search, circle, plant library, household plants, doctor, identify, map, weather, uploads.
package server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import static server.ShopServer.fail;
import static server.Store.eq;
import static server.Store.has;
import static server.Store.in;
import static server.Store.newest;
import static server.Store.now;
import static server.Store.o;
import static server.Store.page;
import static server.Store.s;

final class Content {
    static boolean video(JSONObject i) { return !s(i, "videoUrl").isEmpty(); }

    static List<JSONObject> plantsLike(Store d, String k) {
        return d.all("plants", p -> has(p.get("plantName"), k) || has(p.get("otherName"), k) || has(p.get("pinyin"), k.toLowerCase()));
    }

    static List<JSONObject> shops(Store d, String k) {
        return d.all("users", u -> u.getIntValue("isMerchant") > 0 && (has(u.get("nickName"), k) || has(u.get("companyName"), k) || has(u.get("mainProduct"), k)))
                .stream().map(d::shop).collect(Collectors.toList());
    }

    /** Toggles userId in a row's "praise" list; true when now liked. */
    static boolean praise(JSONObject row, String userId) {
        JSONArray p = row.getJSONArray("praise");
        if (p.remove(userId)) return false;
        p.add(userId);
        return true;
    }

    static JSONObject question(Store d, JSONObject q, JSONObject me) {
        JSONObject v = d.by(q, "userId");
        d.likes(v, q.getJSONArray("praise"), me);
        v.put("followCount", v.get("likeTimes"));
        v.put("followed", v.get("praised"));
        v.put("commentCount", d.all("qComments", c -> c.getString("questionId").equals(q.getString("id"))).size());
        v.remove("praise");
        return v;
    }

    /** Largest RGB distance between a picture's mean colour and a plant's colour that still counts as that plant. */
    static final double NEAR = 80;

    /** Mean RGB of a picture (sampled on a grid of at most 64 x 64 points), or null when it can't be decoded. */
    static int[] meanColour(byte[] f) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(f));
        } catch (IOException e) {
            img = null;
        }
        if (img == null) return null;
        long[] sum = new long[3];
        int sx = Math.max(1, img.getWidth() / 64), sy = Math.max(1, img.getHeight() / 64), n = 0;
        for (int y = 0; y < img.getHeight(); y += sy)
            for (int x = 0; x < img.getWidth(); x += sx, n++)
                for (int k = 0; k < 3; k++) sum[k] += img.getRGB(x, y) >> (16 - 8 * k) & 255;
        return new int[]{(int) (sum[0] / n), (int) (sum[1] / n), (int) (sum[2] / n)};
    }

    /** RGB distance from a colour to a plant's "colour" (#rrggbb); endless when the plant has none. */
    static double distance(int[] c, JSONObject p) {
        if (s(p, "colour").isEmpty()) return Double.MAX_VALUE;
        int v = Integer.parseInt(s(p, "colour").substring(1), 16);
        return Math.sqrt(IntStream.range(0, 3).map(k -> c[k] - (v >> (16 - 8 * k) & 255)).map(x -> x * x).sum());
    }

    static void reg(ShopServer s, Store d) {
        // ---- articles ----
        s.on("api/index/indexCategory", r -> d.t("infoCategories"));
        s.on("api/index/bannarInfo", r -> d.all("banners", b -> eq(b.get("position"), r.s("type"))));
        s.on("api/index/queryRecommendList", r -> page(d.infos(d.all("infos", i -> (r.i("isRecommend", 0) != 1 || i.getIntValue("isRecommend") == 1)
                && eq(i.get("infoCategoryId"), r.s("infoCategoryId")))), r));
        s.on("api/index/indexHead", r -> d.infos(d.all("infos", i -> r.s("isTop").equals(s(i, "isTop")))));
        s.on("api/index/indexAuth", r -> page(d.all("users", u -> d.get("infos", "userId", u.get("userId")) != null), r).stream()
                .map(u -> d.pub(u, r.me)).collect(Collectors.toList()));
        s.on("api/index/queryRecommendInfo", r -> {
            JSONObject i = d.must("infos", "informationId", r.s("infoId"), "文章不存在");
            i.put("browseTimes", i.getIntValue("browseTimes") + 1);
            if (r.me != null) {
                d.t("history").removeIf(h -> h.getString("userId").equals(r.uid()) && h.getString("informationId").equals(i.getString("informationId")));
                d.t("history").add(o("userId", r.uid(), "informationId", i.get("informationId"), "createTime", now()));
            }
            JSONObject v = d.info(i), u = d.user(i.get("userId"));
            int m = u.getIntValue("isMerchant");
            v.put("roleName", m == 2 ? "苗木机构" : m == 1 ? "苗木达人" : "普通用户");
            v.put("isAttend", d.follows(r.me, i.get("userId")));
            v.put("isCollect", r.me != null && d.get2("enshrines", "userId", r.uid(), "relationId", i.get("informationId")) != null);
            v.put("list", d.infos(d.all("infos", o -> o != i && o.getString("infoCategoryId").equals(i.getString("infoCategoryId")))));
            return v;
        });
        s.on("api/discuss/queryNominateList", r -> page(newest(d.all("infoComments", c -> c.getString("informationId").equals(r.s("infoId"))), "createTime"), r).stream().map(c -> {
            JSONObject v = d.comment(c), p = d.get("infoComments", "commentId", c.get("parentCommentId"));
            v.put("likeTimes", c.getIntValue("likeTimes"));
            if (p != null) v.put("reply", d.comment(p));
            return v;
        }).collect(Collectors.toList()));
        s.on("api/auth/replyInfoComment", r -> {
            JSONObject i = d.must("infos", "informationId", r.s("informationId"), "文章不存在");
            return d.comment(d.add("infoComments", "commentId", o("informationId", i.get("informationId"), "parentCommentId", r.s("parentCommentId"),
                    "fromUserId", r.uid(), "toUserId", r.s("toUserId").isEmpty() ? i.get("userId") : r.s("toUserId"), "details", r.need("details", "请输入评论内容"))));
        });
        s.on("api/auth/publishInfo", r -> {
            d.must("infoCategories", "infoCategoryId", r.s("infoCategoryId"), "请选择分类");
            return d.info(d.add("infos", "informationId", o("userId", r.uid(), "infoCategoryId", r.s("infoCategoryId"), "title", r.need("title", "请输入标题"),
                    "content", r.need("content", "请输入内容"), "coverPic", r.s("coverPic"), "videoUrl", "", "browseTimes", 0, "isTop", "0", "isRecommend", 0)));
        });
        s.on("api/auth/enshrine", r -> {
            int type = r.i("type", 1);
            d.must(type == 2 ? "plants" : "infos", type == 2 ? "plantId" : "informationId", r.s("relationId"), "收藏的内容不存在");
            JSONObject e = d.get2("enshrines", "userId", r.uid(), "relationId", r.s("relationId"));
            if (e != null && e.getIntValue("type") == type) d.t("enshrines").remove(e);
            else d.t("enshrines").add(o("userId", r.uid(), "relationId", r.s("relationId"), "type", type, "createTime", now()));
            return o("isCollect", e == null);
        });
        s.on("api/auth/queryCategory", r -> {
            List<JSONObject> l = new ArrayList<>();
            l.add(o("infoCategoryId", "plant", "infoCategoryName", "苗木"));
            l.addAll(d.all("infoCategories", c -> !"推荐".equals(c.get("infoCategoryName"))));
            return l;
        });
        s.on("api/auth/enshrineList", r -> {
            List<JSONObject> e = newest(d.all("enshrines", x -> x.getString("userId").equals(r.uid()) && x.getIntValue("type") == r.i("type", 1)), "createTime");
            if (r.i("type", 1) == 2) return page(e, r).stream().map(x -> d.get("plants", "plantId", x.get("relationId"))).collect(Collectors.toList());
            return page(e.stream().map(x -> d.get("infos", "informationId", x.get("relationId")))
                    .filter(i -> i != null && eq(i.get("infoCategoryId"), r.s("infoCategoryId"))).map(d::info).collect(Collectors.toList()), r);
        });
        s.on("api/auth/browserHistory", r -> page(newest(d.all("history", h -> h.getString("userId").equals(r.uid())), "createTime"), r).stream()
                .map(h -> d.info(d.get("infos", "informationId", h.get("informationId")))).collect(Collectors.toList()));
        s.on("api/discuss/queryAuthInfo", r -> page(d.infos(d.all("infos", i -> i.getString("userId").equals(r.s("merchantId")) && video(i) == (r.i("type", 1) == 2))), r));

        // ---- search ----
        s.on("api/new/hotSearchStr", r -> d.t("hotWords").stream().sorted(Comparator.comparing((JSONObject w) -> w.getIntValue("count")).reversed())
                .map(w -> w.getString("word")).collect(Collectors.toList()));
        s.on("api/new/indexSearch", r -> {
            String k = r.s("searchStr"), type = r.s("type");
            if (!k.isEmpty() && type.isEmpty()) {
                JSONObject w = d.get("hotWords", "word", k);
                if (w == null) d.t("hotWords").add(w = o("word", k, "count", 0));
                w.put("count", w.getIntValue("count") + 1);
            }
            List<JSONObject> arts = d.infos(d.all("infos", i -> !video(i) && (has(i.get("title"), k) || has(i.get("content"), k))));
            List<JSONObject> vids = d.infos(d.all("infos", i -> video(i) && has(i.get("title"), k)));
            switch (type) {
                case "1": return arts;
                case "2": return plantsLike(d, k);
                case "3": return shops(d, k);
                case "4": return vids;
                default: return o("plant", plantsLike(d, k), "information", arts, "merchant", shops(d, k), "video", vids);
            }
        });

        // ---- circle ----
        s.on("api/circle/queryCircleList", r -> page(d.posts(d.all("bbs", b -> r.s("topicId").isEmpty() || in(b.get("topicIds"), r.s("topicId"))), r.me), r));
        s.on("api/discuss/queryAuthCircleList", r -> page(d.posts(d.all("bbs", b -> b.getString("userId").equals(r.s("userId"))), r.me), r));
        s.on("api/auth/queryMyCircleList", r -> page(d.posts(d.all("bbs", b -> b.getString("userId").equals(r.uid())
                && (r.s("gardenPlantId").isEmpty() || r.s("gardenPlantId").equals(b.getString("gardenPlantId")))), r.me), r));
        s.on("api/circle/queryCircleInfo", r -> {
            JSONObject v = d.bbs(d.must("bbs", "bbsId", r.s("bbsId"), "动态不存在"), r.me);
            v.put("commentDOs", page(v.getJSONArray("commentDOs"), r));
            return v;
        });
        s.on("api/auth/issueCircle", r -> {
            if (r.s("content").isEmpty() && r.s("coverPic").isEmpty()) throw fail("请输入内容");
            String g = r.s("gardenPlantId");
            if (!g.isEmpty() && !r.uid().equals(s(d.get("gardens", "id", g), "userId"))) throw fail("花园植物不存在");
            return d.bbs(d.add("bbs", "bbsId", o("userId", r.uid(), "content", r.s("content"), "coverPic", r.s("coverPic"), "location", r.s("location"),
                    "topicIds", r.s("topicIds").replaceAll(",+$", ""), "gardenPlantId", g, "praise", new JSONArray())), r.me);
        });
        s.on("api/auth/deleteOwnerCircle", r -> {
            JSONObject b = d.must("bbs", "bbsId", r.s("bbsId"), "动态不存在");
            if (!b.getString("userId").equals(r.uid())) throw fail("只能删除自己的动态");
            d.t("bbs").remove(b);
            d.t("bbsComments").removeIf(c -> c.getString("bbsId").equals(b.getString("bbsId")));
            return null;
        });
        s.on("api/auth/praiseCircle", r -> {
            JSONObject b = d.get("bbs", "bbsId", r.s("bbsId"));
            if (b == null) b = d.must("questions", "id", r.s("bbsId"), "动态不存在");
            return o("isPraise", praise(b, r.uid()));
        });
        s.on("api/auth/replyComment", r -> {
            JSONObject b = d.must("bbs", "bbsId", r.s("bbsId"), "动态不存在");
            String to = r.s("toUserId").isEmpty() ? b.getString("userId") : r.s("toUserId");
            JSONObject c = d.add("bbsComments", "commentId", o("bbsId", b.get("bbsId"), "parentCommentId", r.s("parentCommentId"), "fromUserId", r.uid(),
                    "toUserId", to, "details", r.need("details", "请输入评论内容")));
            return d.comment(c);
        });
        s.on("api/circleTopic/hot", r -> d.t("topics").stream().map(t -> {
            List<JSONObject> l = d.all("bbs", b -> in(b.get("topicIds"), t.getString("id")));
            return o("id", t.get("id"), "name", t.get("name"), "pic", t.get("pic"), "explain", t.get("explain"), "circleCount", l.size(),
                    "userCount", l.stream().map(b -> b.getString("userId")).distinct().count());
        }).sorted(Comparator.comparing((JSONObject t) -> t.getIntValue("circleCount")).reversed()).collect(Collectors.toList()));

        // ---- plant library ----
        s.on("api/plant/queryPlantList", r -> d.t("plants").stream().sorted(Comparator.comparing(p -> s(p, "pinyin"))).map(p -> {
            JSONObject v = Store.copy(p);
            v.put("pinyin", s(p, "pinyin").substring(0, 1).toUpperCase());
            return v;
        }).collect(Collectors.toList()));
        s.on("api/classify/queryRecommendPlant", r -> d.all("plants", p -> p.getIntValue("recommend") == 1));
        s.on("api/classify/queryPlantClassify", r -> d.all("classlies", c -> "0".equals(c.get("parentId"))).stream().map(c -> {
            JSONObject v = Store.copy(c);
            v.put("classlyNotes", d.all("classlies", k -> c.get("classlyId").equals(k.get("parentId"))));
            return v;
        }).collect(Collectors.toList()));
        s.on("api/plant/queryCategoryPlantList", r -> page(d.all("plants", p -> (r.s("parentCategoryId").isEmpty() || r.s("parentCategoryId").equals(p.get("classlyId"))
                || r.s("parentCategoryId").equals(p.get("childClasslyId"))) && eq(p.get("purposeClasslyId"), r.s("purposeClasslyId"))
                && eq(p.get("fitClasslyId"), r.s("fitClasslyId"))), r));
        s.on("api/plant/queryPlantInfo", r -> {
            JSONObject v = d.plant(d.must("plants", "plantId", r.s("plantId"), "植物不存在"));
            v.put("isCollect", r.me != null && d.get2("enshrines", "userId", r.uid(), "relationId", r.s("plantId")) != null);
            return v;
        });
        s.on("api/purchase/queryVarietyName", r -> o("plant", page(plantsLike(d, r.s("plantName")), r), "hot", d.all("plants", p -> p.getIntValue("recommend") == 1)));
        s.on("api/purchase/querySpecification", r -> d.must("plants", "plantId", r.s("plantId"), "植物不存在").getJSONArray("specificationVos"));
        s.on("api/district/list", r -> d.all("districts", x -> x.get("parentId").equals(r.s("parentId").isEmpty() ? "0" : r.s("parentId"))).stream()
                .map(x -> o("id", x.get("areaId"), "areaId", x.get("areaId"), "name", x.get("name"), "parentId", x.get("parentId"))).collect(Collectors.toList()));
        s.on("api/district/getDistictList", r -> d.all("districts", x -> x.get("parentId").equals(r.s("parentId").isEmpty() ? "0" : r.s("parentId"))));

        // ---- household plants, fertiliser ----
        s.on("api/family/space/list", r -> d.all("spaces", x -> r.s("type").isEmpty() || x.getString("type").equals(r.s("type"))));
        s.on("api/family/function/list", r -> d.all("functions", x -> eq(x.get("spaceId"), r.s("spaceId"))));
        s.on("api/family/plant/list", r -> d.all("familyPlants", p -> (r.s("spaceId").isEmpty() || in(p.get("spaceIds"), r.s("spaceId")))
                && (r.s("functionId").isEmpty() || in(p.get("functionIds"), r.s("functionId")))));
        s.on("api/family/plant/top", r -> d.all("familyPlants", p -> p.getIntValue("top") == 1));
        s.on("api/family/plant/info", r -> d.must("familyPlants", "id", r.s("id"), "植物不存在"));
        s.on("api/family/manure/list", r -> page(d.t("manures"), r));
        s.on("api/family/manure/findById", r -> d.must("manures", "manureId", r.s("manureId"), "肥料不存在"));

        // ---- plant doctor ----
        s.on("api/disease/search", r -> page(d.all("evils", e -> (has(e.get("name"), r.s("searchName")) || has(e.get("plantNames"), r.s("searchName"))
                || has(e.get("content"), r.s("searchName"))) && has(e.get("type"), r.s("type"))), r));
        s.on("api/disease/info", r -> d.must("evils", "diseaseId", r.s("diseaseId"), "病虫害不存在"));
        s.on("api/family/doctor/find", r -> d.all("traits", t -> t.getString("type").equals(r.s("type")) && (s(t, "relevanceId").isEmpty() || eq(t.get("relevanceId"), r.s("relevanceId")))));
        s.on("api/plantDoctor/question/getQuestions", r -> page(newest(d.t("questions"), "createdDate"), r).stream().map(q -> question(d, q, r.me)).collect(Collectors.toList()));

        // ---- identify by photo: the picture's mean colour against each library plant's colour ----
        s.on("api/index/discernPlant", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw fail("请上传图片");
            d.files.put("discern/" + d.id() + "-" + r.s("file.filename"), f);
            int[] c = meanColour(f);
            List<JSONObject> found = c == null ? new ArrayList<>() : d.all("plants", p -> distance(c, p) < NEAR);
            if (found.isEmpty()) throw fail("未能识别出植物,请换一张照片");
            found.sort(Comparator.comparing(p -> distance(c, p)));
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject plant : found) {
                String n = plant.getString("plantName");
                JSONObject fam = d.get("familyPlants", "name", n);
                out.add(o("name", n, "score", Math.round(100 * (1 - distance(c, plant) / NEAR)) / 100.0, "plantId", plant.get("plantId"), "familyPlantId", s(fam, "id"),
                        "plantType", fam != null ? 2 : 1, "baike_info", o("description", plant.get("description")), "plantDO", d.plant(plant), "familyPlantInfoVo", fam,
                        "informationList", d.infos(d.all("infos", i -> has(i.get("title"), n))),
                        "familyGoods", d.all("goods", g -> g.getIntValue("status") == 1 && n.equals(g.get("plantName"))).stream()
                                .map(g -> o("goodsId", g.get("goodsId"), "plantName", n, "coverPic", g.get("coverPic"), "price", g.get("price"),
                                        "mchVo", s(d.user(g.get("userId")), "nickName") + " " + s(g, "district"))).collect(Collectors.toList())));
            }
            return out;
        });

        // ---- uploads (OSS stand-in) ----
        s.on("api/auth/getUploadSecretKey", r -> o("uploadUrl", "http://127.0.0.1:" + s.port() + "/api/auth/upload", "dir", "up" + r.i("type", 0) + "/", "field", "file"));
        s.on("api/auth/upload", r -> {
            byte[] f = r.files.get("file");
            if (f == null || f.length == 0) throw fail("请选择图片");
            String key = "up" + r.s("type") + "/" + d.id() + "-" + r.s("file.filename").replaceAll("[^\\w.]", "");
            d.files.put(key, f);
            return key;
        });

        // ---- garden ----
        s.on("api/auth/garden/list", r -> page(newest(d.all("gardens", g -> g.getString("userId").equals(r.uid())), "createTime"), r).stream().map(g -> {
            JSONObject v = Store.copy(g);
            v.put("circleCount", d.all("bbs", b -> g.get("id").equals(b.get("gardenPlantId"))).size());
            return v;
        }).collect(Collectors.toList()));
        s.on("api/auth/garden/searchPlant", r -> {
            List<JSONObject> l = plantsLike(d, r.s("plantName")).stream().map(p -> o("plantId", p.get("plantId"), "plantName", p.get("plantName"), "coverPic", p.get("coverPic"))).collect(Collectors.toList());
            for (JSONObject p : d.all("familyPlants", p -> has(p.get("name"), r.s("plantName")) && d.get("plants", "plantName", p.get("name")) == null))
                l.add(o("plantId", "f" + p.get("id"), "plantName", p.get("name"), "coverPic", p.getString("coverPic").split(",")[0]));
            return l;
        });
        s.on("api/auth/garden/add", r -> d.add("gardens", "id", o("userId", r.uid(), "plantId", r.s("plantId"), "plantName", r.need("plantName", "请选择植物"),
                "coverPic", r.s("coverPic"), "createTime", r.s("createTime").isEmpty() ? now() : r.s("createTime"))));

        // ---- map and weather ----
        s.on("api/new/nearby", r -> {
            double lat = Store.num(r.s("lat")), lng = Store.num(r.s("lng")), max = r.i("distance", 0);
            List<JSONObject> l = new ArrayList<>();
            for (JSONObject m : shops(d, r.s("searchStr"))) {
                double la = Store.num(m.get("lat")), ln = Store.num(m.get("lng")), dy = Math.toRadians(la - lat), dx = Math.toRadians(ln - lng);
                double a = Math.sin(dy / 2) * Math.sin(dy / 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(la)) * Math.sin(dx / 2) * Math.sin(dx / 2);
                double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
                m.put("distance", Math.round(km * 10) / 10.0);
                if (max <= 0 || km <= max) l.add(m);
            }
            l.sort(Comparator.comparing(m -> m.getDoubleValue("distance")));
            return l;
        });
        s.on("v3/weather/weatherInfo", r -> {
            String c = r.s("city");
            JSONObject w = c.isEmpty() ? null : d.all("weather", x -> c.equals(x.get("adcode")) || has(x.get("city"), c) || Store.area(c, s(x, "adcode")) && c.length() == 6)
                    .stream().findFirst().orElse(null);
            JSONObject a = ShopServer.env(w != null, w != null ? "OK" : "城市不存在", w);
            a.put("status", w != null ? "1" : "0");
            a.put("info", w != null ? "OK" : "INVALID_PARAMS");
            a.put("lives", w == null ? new JSONArray() : new JSONArray(java.util.Collections.singletonList(w)));
            return new ShopServer.Whole(a);
        });
    }
}
