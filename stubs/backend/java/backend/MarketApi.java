// Part of the stand-in for the app's server (stubs/backend): the market - goods lists, search, service detail, store pages, sales and reviews.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Reads what other modules write: goods {goods_id, store_id, member_id, gc_id, goods_name, goods_price, goods_detail,
 * goods_images [paths], is_batch, goods_city, goods_addtime}, store (seed.json), order (OrderApi: order_state "20" paid,
 * "30" settled, "40" reviewed), evaluate_goods (OrderApi: geval_scores 3 good / 2 middle / 1 bad), evaluate_member
 * (MyTaskApi: ev_score 5 / 3 / 1) and cms_article (ArticleApi). A goods' goods_salenum and a store's sales and income
 * come from its paid orders. Lists are newest first; "hot" lists sell best first.
 */
public class MarketApi implements Module {
    private static final List<String> PAID = List.of("20", "30", "40");

    @Override
    public void register(Router r) {
        r.on("goods/goods_search", this::search);
        r.on("goods/goods_list", q -> goodsPage(q, filter(q.store(), "gc_id", q.param("gc_id"), q.param("keyword"))));
        r.on("goods/same_city_list", this::sameCity);
        r.on("goods/goods_detail", this::detail);
        r.on("homepage/product", this::product);
        r.on("store/view", this::storeView);
        r.on("store/integrity_list", this::integrity);
        r.on("store/info", q -> info(q.store(), store(q)));
        r.on("store/goods_list", q -> goodsPage(q, filter(q.store(), "store_id", store(q).get("store_id"), "")));
        r.on("store/article_list", this::articles);
        r.on("order/sale_list", this::saleList);
        r.on("evaluate_goods/list", this::goodsReviews);
        r.on("evaluate_member/list", this::memberReviews);
    }

    // ---- goods ----

    /** The app posts the search text as store_name; it matches a service's name or its store's name. */
    private Object search(Req q) throws Refusal {
        String kw = q.param("store_name");
        if (kw.isEmpty()) throw new Refusal(400, "请填写搜索内容");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : q.store().table("goods"))
            if ((g.get("goods_name") + " " + storeName(q.store(), g)).contains(kw)) rows.add(g);
        return goodsPage(q, rows);
    }

    /** Goods of gc_id whose goods_city is the city (with or without its "市"). */
    private Object sameCity(Req q) {
        String city = q.param("city").replace("市", "");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : filter(q.store(), "gc_id", q.param("gc_id"), ""))
            if (!city.isEmpty() && city.equals(String.valueOf(g.get("goods_city")).replace("市", ""))) rows.add(g);
        return goodsPage(q, rows);
    }

    /** type "hot" (the main screen's group): best sellers first; any other type: newest first. */
    private Object product(Req q) {
        Store s = q.store();
        List<Map<String, Object>> rows = newest(s.table("goods"), "goods_addtime");
        if (q.param("type").equals("hot")) rows.sort(Comparator.comparingInt((Map<String, Object> g) -> sales(s, "goods_id", g.get("goods_id")).size()).reversed());
        return s.page(items(s, rows), q.intParam("curpage", 1), q.intParam("perpage", 6), "goods_list");
    }

    /** ServicedetailsData (the keys ServiceActivity reads). */
    private Object detail(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> g = s.find("goods", "goods_id", q.param("goods_id"));
        if (g == null) throw new Refusal(404, "服务不存在");
        Map<String, Object> st = s.find("store", "store_id", g.get("store_id"));
        Map<String, Object> d = Store.pick(g, "goods_id", "goods_name", "goods_price", "is_batch", "goods_detail", "store_id", "member_id");
        d.putAll(Store.pick(st, "store_name", "store_mobile"));
        List<Object> imgs = new ArrayList<>();
        for (String url : s.imageUrls(g.get("goods_images"))) imgs.add(Store.map("goods_image", url));
        d.put("goods_imgs", imgs);
        return d;
    }

    private static List<Map<String, Object>> filter(Store s, String key, Object value, String keyword) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> g : s.where("goods", key, value))
            if (String.valueOf(g.get("goods_name")).contains(keyword)) rows.add(g);
        return rows;
    }

    private static Object goodsPage(Req q, List<Map<String, Object>> rows) {
        Store s = q.store();
        return s.page(items(s, newest(rows, "goods_addtime")), q.intParam("curpage", 1), q.intParam("perpage", 8), "goods_list");
    }

    /** The grid item of each goods (HotSaleAdapter). */
    private static List<Object> items(Store s, List<Map<String, Object>> rows) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            Map<String, Object> d = Store.pick(g, "goods_id", "store_id", "goods_name", "goods_price");
            List<String> imgs = s.imageUrls(g.get("goods_images"));
            d.put("goods_image", imgs.isEmpty() ? "" : imgs.get(0));
            d.put("store_name", storeName(s, g));
            d.put("goods_salenum", String.valueOf(sales(s, "goods_id", g.get("goods_id")).size()));
            out.add(d);
        }
        return out;
    }

    // ---- stores ----

    /** StoredetailsData with the store's review shares and its info tab. */
    private Object storeView(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> st = store(q);
        Map<String, Object> d = Store.pick(st, "store_id", "store_name", "store_address");
        d.put("number_id", String.valueOf(st.get("store_id")));
        d.put("store_avatar", s.imageUrl(String.valueOf(st.get("store_avatar"))));
        d.put("store_imgs", s.imageUrls(st.get("store_imgs")));
        d.put("store_casus", s.imageUrls(st.get("store_casus")));
        List<Map<String, Object>> sold = sales(s, "store_id", st.get("store_id"));
        double income = 0;
        for (Map<String, Object> o : sold) income += Store.num(o.get("goods_pay_price"));
        d.put("store_income", Store.money(income));
        d.put("store_sales", String.valueOf(sold.size()));
        List<Map<String, Object>> reviews = s.where("evaluate_goods", "geval_storeid", st.get("store_id"));
        String[] keys = {"good_percent", "normal_percent", "bad_percent"};
        for (int i = 0; i < 3; i++)
            d.put(keys[i], reviews.isEmpty() ? "0%" : Math.round(100.0 * count(reviews, "geval_scores", 3 - i) / reviews.size()) + "%");
        d.put("info", info(s, st));
        return d;
    }

    /** The whole reply is read (IntegritylistData): data is the store's integrity badges. */
    private Object integrity(Req q) throws Refusal {
        Store s = q.store();
        List<Object> out = new ArrayList<>();
        for (Object id : (List<?>) store(q).getOrDefault("integrity_ids", List.of())) {
            Map<String, Object> i = s.find("integrity", "integrity_id", id);
            if (i == null) continue;
            Map<String, Object> d = Store.pick(i, "integrity_id", "integrity_name", "integrity_detail");
            d.put("integrity_image", s.imageUrl(String.valueOf(i.get("integrity_image"))));
            out.add(d);
        }
        return out;
    }

    /** InfoData: is_seller 1 person / 2 company (store_type); the credits average the store's reviews (5.0 without any). */
    private static Object info(Store s, Map<String, Object> st) {
        Map<String, Object> d = Store.pick(st, "store_detail", "store_superiority");
        d.put("is_seller", (long) Store.num(st.get("store_type")));
        List<Map<String, Object>> reviews = s.where("evaluate_goods", "geval_storeid", st.get("store_id"));
        for (String k : new String[] {"quality", "service", "efficiency"}) {
            double sum = 0;
            for (Map<String, Object> e : reviews) sum += Store.num(e.get("seval_" + k + "credit"));
            d.put("store_" + k + "credit", String.format(java.util.Locale.ROOT, "%.1f", reviews.isEmpty() ? 5.0 : sum / reviews.size()));
        }
        d.put("authentication_imgs", s.imageUrls(st.getOrDefault("authentication_imgs", List.of())));
        return d;
    }

    /** The articles of the store's member (ArticleApi's list items). */
    private Object articles(Req q) throws Refusal {
        Store s = q.store();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> a : newest(s.where("cms_article", "member_id", store(q).get("member_id")), "article_publish_time"))
            out.add(ArticleApi.listItem(s, a));
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "article_list");
    }

    /** SaledetailsData of the store's paid orders. */
    private Object saleList(Req q) throws Refusal {
        Store s = q.store();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> o : newest(sales(s, "store_id", store(q).get("store_id")), "add_time")) {
            Map<String, Object> d = Store.pick(o, "goods_name", "order_sn", "buyer_name", "add_time", "goods_detail");
            d.put("goods_price", o.get("goods_pay_price"));
            out.add(d);
        }
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 6), "sale_list");
    }

    private static Map<String, Object> store(Req q) throws Refusal {
        Map<String, Object> st = q.store().find("store", "store_id", q.param("store_id"));
        if (st == null) throw new Refusal(404, "店铺不存在");
        return st;
    }

    private static String storeName(Store s, Map<String, Object> g) {
        Map<String, Object> st = s.find("store", "store_id", g.get("store_id"));
        return st == null ? "" : String.valueOf(st.get("store_name"));
    }

    /** Paid orders whose key is value. */
    private static List<Map<String, Object>> sales(Store s, String key, Object value) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> o : s.where("order", key, value)) if (PAID.contains(String.valueOf(o.get("order_state")))) out.add(o);
        return out;
    }

    // ---- reviews ----

    /** AllCommentData of a store's or one goods' reviews; type "" all, "3" good, "2" middle, "1" bad. */
    private Object goodsReviews(Req q) {
        Store s = q.store();
        List<Map<String, Object>> all = q.param("goods_id").isEmpty() ? s.where("evaluate_goods", "geval_storeid", q.param("store_id"))
                : s.where("evaluate_goods", "geval_goodsid", q.param("goods_id"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : newest(all, "geval_addtime"))
            if (q.param("type").isEmpty() || Store.same(e.get("geval_scores"), q.param("type"))) out.add(goodsReview(e));
        Map<String, Object> d = s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 6), "evaluate_list");
        d.put("good", String.valueOf(count(all, "geval_scores", 3)));
        d.put("normal", String.valueOf(count(all, "geval_scores", 2)));
        d.put("bad", String.valueOf(count(all, "geval_scores", 1)));
        return d;
    }

    private static Map<String, Object> goodsReview(Map<String, Object> e) {
        Map<String, Object> d = Store.pick(e, "geval_orderno", "geval_frommembername", "geval_addtime", "geval_content",
                "seval_efficiencycredit", "seval_qualitycredit", "seval_servicecredit");
        d.put("geval_type", String.valueOf(e.get("geval_scores")));
        return d;
    }

    /** AllCommentData1 of the reviews a member received (member_id, else the caller); type "" all, "5", "3", "1". */
    private Object memberReviews(Req q) throws Refusal {
        Store s = q.store();
        Object id = q.param("member_id").isEmpty() ? q.requireMember().get("member_id") : q.param("member_id");
        List<Map<String, Object>> all = s.where("evaluate_member", "member_id", id);
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> e : newest(all, "ev_addtime")) {
            if (!q.param("type").isEmpty() && !Store.same(e.get("ev_score"), q.param("type"))) continue;
            Map<String, Object> from = s.memberById(e.get("ev_from_member_id"));
            Map<String, Object> d = Store.pick(e, "ev_addtime", "ev_content", "ev_qualitycredit", "ev_efficiencycredit", "ev_servicecredit", "ev_score");
            d.put("member_nickname", from == null ? "" : from.get("member_nickname"));
            out.add(d);
        }
        Map<String, Object> d = s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 6), "list");
        d.put("positive_count", String.valueOf(count(all, "ev_score", 5)));
        d.put("moderate_count", String.valueOf(count(all, "ev_score", 3)));
        d.put("negative_count", String.valueOf(count(all, "ev_score", 1)));
        return d;
    }

    private static long count(List<Map<String, Object>> rows, String key, long value) {
        return rows.stream().filter(r -> Store.same(r.get(key), value)).count();
    }

    /** A copy of rows, newest first by timeKey (later rows first within the same second). */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingDouble((Map<String, Object> r) -> Store.num(r.get(timeKey))).reversed());
        return out;
    }
}
