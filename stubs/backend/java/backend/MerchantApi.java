// Part of the stand-in for the app's server (stubs/backend): joining as a merchant (store_joinin*) and my services (goods/my_goods_list, goods_del).
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The application of a member is one row of table store_joinin (member_id, the four *_state "0"/"1", the step
 * data: texts, and lists of ids or relative image paths). store_joinin/add turns a complete application into a
 * store row in MarketApi's shape and makes the member a seller (is_seller = store_type "1" person / "2" company,
 * store_id, joinin_state "1"). Every later step (store_joinin_edit/*, step3) is copied into that store at once.
 */
public class MerchantApi implements Module {
    private static final String[] STATES = {"class_state", "info_state", "authentication_state", "integrity_state"};
    private static final String[] TODO = {"请先选择服务类目", "请先填写商家资料", "请先完成商家认证", "请先选择诚信保障"};
    private static final String[] TEXTS = {"store_name", "store_detail", "store_superiority", "contacts_phone", "contacts_qq",
            "contacts_email", "store_type", "personal_name", "personal_sex", "idcard_num", "company_name", "bank_number"};
    private static final String[] LISTS = {"sc_ids", "store_imgs", "store_casus", "idcards", "license", "professionals",
            "informations", "integrity_ids"};
    /** Integrity option 5 is "暂不加入" (JoinHonestActivity): chosen, but no badge. */
    private static final long NOT_JOINING = 5;

    @Override
    public void register(Router r) {
        r.on("store/store_joinin_detail", this::detail);
        r.on("store_joinin/step1", q -> categories(q, application(q, false)));
        r.on("store_joinin_edit/step1", q -> categories(q, application(q, true)));
        r.on("store_joinin/step2", q -> info(q, application(q, false), true));
        r.on("store_joinin_edit/step2", q -> info(q, application(q, true), false));
        r.on("store_joinin/step3", q -> certification(q, application(q, false)));
        r.on("store_joinin/step4", q -> integrity(q, application(q, false)));
        r.on("store_joinin_edit/step4", q -> integrity(q, application(q, true)));
        r.on("store_joinin/add", this::add);
        r.on("goods/my_goods_list", this::myGoods);
        r.on("goods/goods_del", this::delete);
    }

    // ---- the application ----

    private static Map<String, Object> store(Store s, Map<String, Object> member) {
        return s.find("store", "member_id", member.get("member_id"));
    }

    private static Map<String, Object> fresh(Object memberId) {
        Map<String, Object> a = Store.map("member_id", memberId);
        for (String k : STATES) a.put(k, "0");
        for (String k : TEXTS) a.put(k, "");
        for (String k : LISTS) a.put(k, new ArrayList<>());
        return a;
    }

    /** The caller's application (created on the first step); edit steps are for members who have a store. */
    private static Map<String, Object> application(Req q, boolean edit) throws Refusal {
        Map<String, Object> m = q.requireMember();
        if (edit && store(q.store(), m) == null) throw new Refusal(400, "您还不是商家");
        Map<String, Object> a = q.store().find("store_joinin", "member_id", m.get("member_id"));
        return a != null ? a : q.store().insert("store_joinin", fresh(m.get("member_id")));
    }

    /** All parts at once (the app asks for one part by type and reads only that one). */
    private Object detail(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = s.find("store_joinin", "member_id", m.get("member_id"));
        if (a == null) a = fresh(m.get("member_id"));
        Map<String, Object> d = Store.pick(a, STATES);
        List<Object> classes = new ArrayList<>();
        for (Object id : (List<?>) a.get("sc_ids")) {
            Map<String, Object> gc = s.find("goods_class", "gc_id", id);
            if (gc != null) classes.add(Store.pick(gc, "gc_id", "gc_name"));
        }
        d.put("class", classes);
        Map<String, Object> info = Store.pick(a, "store_name", "store_detail", "store_superiority", "contacts_phone", "contacts_qq", "contacts_email");
        info.put("store_imgs", s.imageUrls(a.get("store_imgs")));
        info.put("store_casus", s.imageUrls(a.get("store_casus")));
        d.put("info", info);
        Map<String, Object> auth = Store.pick(a, "store_type", "personal_name", "personal_sex", "idcard_num", "company_name", "bank_number");
        for (String k : new String[] {"idcards", "license", "professionals", "informations"}) auth.put(k, s.imageUrls(a.get(k)));
        d.put("authentication", auth);
        List<Object> integrity = new ArrayList<>();
        for (Object id : (List<?>) a.get("integrity_ids")) integrity.add(Store.map("integrity_id", id));
        d.put("integrity", integrity);
        return d;
    }

    private static void require(Req q, String key, String msg) throws Refusal {
        if (q.param(key).isEmpty()) throw new Refusal(400, msg);
    }

    /** Marks the step done and copies the application into the caller's store, if there is one. */
    private static Object done(Req q, Map<String, Object> a, String state) {
        a.put(state, "1");
        Map<String, Object> m = q.member();
        Map<String, Object> st = store(q.store(), m);
        if (st != null) publish(a, m, st);
        q.msg("提交成功");
        return null;
    }

    private Object categories(Req q, Map<String, Object> a) throws Refusal {
        List<Object> ids = new ArrayList<>();
        for (String id : Store.split(q.param("sc_ids"))) {
            Map<String, Object> gc = q.store().find("goods_class", "gc_id", id);
            if (gc == null || Store.same(gc.get("gc_parent_id"), 0)) throw new Refusal(400, "服务类目不存在");
            if (!ids.contains(gc.get("gc_id"))) ids.add(gc.get("gc_id"));
        }
        if (ids.isEmpty()) throw new Refusal(400, "请选择服务类目");
        if (ids.size() > 5) throw new Refusal(400, "最多只能选择5项");
        a.put("sc_ids", ids);
        return done(q, a, "class_state");
    }

    /** named: the first filling sends store_name; an edit keeps the name. */
    private Object info(Req q, Map<String, Object> a, boolean named) throws Refusal {
        if (named) require(q, "store_name", "请填写服务商名称");
        require(q, "detail", "请填写公司或者组织介绍");
        require(q, "superiority", "请填写服务商优势领域介绍");
        if (named) a.put("store_name", q.param("store_name"));
        a.put("store_detail", q.param("detail"));
        a.put("store_superiority", q.param("superiority"));
        a.put("contacts_phone", q.param("phone"));
        a.put("contacts_qq", q.param("qq"));
        a.put("contacts_email", q.param("email"));
        a.put("store_imgs", q.store().relPaths(q.param("imgs")));
        a.put("store_casus", q.store().relPaths(q.param("casus")));
        return done(q, a, "info_state");
    }

    /** type 1 person, 2 company; the last one sent decides the store type. */
    private Object certification(Req q, Map<String, Object> a) throws Refusal {
        Store s = q.store();
        String type = q.param("type");
        if (type.equals("1")) {
            require(q, "name", "请填写真实姓名");
            if (!q.param("sex").matches("[01]")) throw new Refusal(400, "请选择性别");
            require(q, "idcard_num", "请填写身份证号码");
            a.put("personal_name", q.param("name"));
            a.put("personal_sex", q.param("sex"));
            a.put("idcards", s.relPaths(q.param("idcards")));
        } else if (type.equals("2")) {
            require(q, "company_name", "请填写机构名称");
            if (Store.split(q.param("license")).isEmpty()) throw new Refusal(400, "请上传营业执照");
            a.put("company_name", q.param("company_name"));
            a.put("bank_number", q.param("bank_number"));
            for (String k : new String[] {"license", "professionals", "informations"}) a.put(k, s.relPaths(q.param(k)));
        } else {
            throw new Refusal(400, "认证类型错误");
        }
        a.put("idcard_num", q.param("idcard_num"));
        a.put("store_type", type);
        return done(q, a, "authentication_state");
    }

    private Object integrity(Req q, Map<String, Object> a) throws Refusal {
        List<Object> ids = new ArrayList<>();
        for (String id : Store.split(q.param("integrity_ids"))) {
            Map<String, Object> i = q.store().find("integrity", "integrity_id", id);
            if (i == null) throw new Refusal(400, "诚信保障不存在");
            ids.add(i.get("integrity_id"));
        }
        if (ids.isEmpty()) throw new Refusal(400, "请选择是否加入诚信保障");
        a.put("integrity_ids", ids);
        return done(q, a, "integrity_state");
    }

    /** The final submit: a complete application becomes the member's store. */
    private Object add(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        if (store(s, m) != null) throw new Refusal(400, "您已经是商家了");
        Map<String, Object> a = s.find("store_joinin", "member_id", m.get("member_id"));
        for (int i = 0; i < STATES.length; i++)
            if (a == null || !"1".equals(a.get(STATES[i]))) throw new Refusal(400, TODO[i]);
        long id = s.nextId("store");
        Map<String, Object> st = s.insert("store", Store.map("store_id", id, "member_id", m.get("member_id"),
                "store_avatar", m.get("member_avatar"), "store_address", m.get("member_areainfo")));
        m.put("store_id", id);
        m.put("joinin_state", "1");
        publish(a, m, st);
        q.msg("入驻成功");
        return null;
    }

    /** The store row as MarketApi and PublishApi read it; is_seller follows the certification type. */
    private static void publish(Map<String, Object> a, Map<String, Object> m, Map<String, Object> st) {
        for (String k : new String[] {"store_name", "store_type", "store_detail", "store_superiority", "store_imgs", "store_casus",
                "sc_ids", "bank_number", "idcard_num"}) st.put(k, a.get(k));
        String phone = String.valueOf(a.get("contacts_phone"));
        st.put("store_mobile", phone.isEmpty() ? m.get("member_mobile") : phone);
        List<Object> badges = new ArrayList<>((List<?>) a.get("integrity_ids"));
        badges.removeIf(id -> Store.same(id, NOT_JOINING));
        st.put("integrity_ids", badges);
        List<Object> certificates = new ArrayList<>();
        if ("2".equals(a.get("store_type"))) {
            certificates.addAll((List<?>) a.get("license"));
            certificates.addAll((List<?>) a.get("professionals"));
        }
        st.put("authentication_imgs", certificates);
        m.put("is_seller", a.get("store_type"));
    }

    // ---- my services ----

    /** The seller's goods, newest first: {page_total, page_now, goods_list}. */
    private Object myGoods(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> st = store(s, q.requireMember());
        List<Map<String, Object>> rows = st == null ? new ArrayList<>() : s.where("goods", "store_id", st.get("store_id"));
        Collections.reverse(rows);
        rows.sort(Comparator.comparingDouble((Map<String, Object> g) -> Store.num(g.get("goods_addtime"))).reversed());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> g : rows) {
            Map<String, Object> d = Store.pick(g, "goods_id", "goods_price", "goods_detail");
            d.put("store_name", st.get("store_name"));
            long sold = s.where("order", "goods_id", g.get("goods_id")).stream()
                    .filter(o -> List.of("20", "30", "40").contains(String.valueOf(o.get("order_state")))).count();
            d.put("goods_salenum", String.valueOf(sold));
            List<String> imgs = s.imageUrls(g.getOrDefault("goods_images", List.of()));
            d.put("goods_image", imgs.isEmpty() ? "" : imgs.get(0));
            out.add(d);
        }
        return s.page(out, q.intParam("curpage", 1), q.intParam("perpage", 8), "goods_list");
    }

    private Object delete(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> st = store(s, q.requireMember());
        Map<String, Object> g = s.find("goods", "goods_id", q.param("goods_id"));
        if (st == null || g == null || !Store.same(g.get("store_id"), st.get("store_id"))) throw new Refusal(404, "服务不存在");
        s.table("goods").remove(g);
        q.msg("删除成功");
        return null;
    }
}
