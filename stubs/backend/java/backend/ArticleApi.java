// Part of the stand-in for the app's server (stubs/backend): "youliao" articles, their comments, likes, tips, reports, and favourites.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Tables: cms_article {article_id, member_id (author), class_id, article_title, article_content, article_image_all
 * [relative paths], article_publish_time, article_like_count, article_comment_count, is_elite (1 = featured)};
 * cms_comment {comment_id, article_id, member_id, comment_message, comment_time}; cms_article_like {like_id,
 * article_id, member_id}; cms_article_inform {inform_id, article_id, member_id, content, inform_time};
 * favorites {member_id, fav_type (cms_article | store | task), fav_id (id of that row), fav_time}.
 * Lists are newest first. A task favourite moves the task row's task_collect by one; favourite tasks are listed as
 * TaskApi lists tasks (NeedTableEntity with task_detail).
 */
public class ArticleApi implements Module {
    @Override
    public void register(Router r) {
        r.on("cms_article/article_list", this::articleList);
        r.on("cms_article/list", q -> articles(q, q.store().where("cms_article", "member_id", q.param("member_id"))));
        r.on("cms_article/article_detail", this::detail);
        r.on("cms_article/add", this::add);
        r.on("cms_article/article_del", this::delete);
        r.on("cms_comment/comment_list", this::commentList);
        r.on("cms_comment/add", this::comment);
        r.on("cms_article_like/like", this::like);
        r.on("cms_rewards_points/rewards", this::rewards);
        r.on("cms_article_inform/inform", this::inform);
        r.on("favorites/is_collected", this::isCollected);
        r.on("favorites/add", this::collect);
        r.on("favorites/cancel", this::cancel);
        r.on("favorites/my_favorites_list", this::favorites);
    }

    // ---- articles ----

    /** class_id ("is_elite" = featured), user_id (author) and keyword (title or text) narrow the feed. */
    private Object articleList(Req q) {
        String cls = q.param("class_id"), user = q.param("user_id"), kw = q.param("keyword");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> a : q.store().table("cms_article")) {
            if (cls.equals("is_elite") ? !Store.same(a.get("is_elite"), 1) : !cls.isEmpty() && !Store.same(a.get("class_id"), cls)) continue;
            if (!user.isEmpty() && !Store.same(a.get("member_id"), user)) continue;
            if (!kw.isEmpty() && !(a.get("article_title") + " " + a.get("article_content")).contains(kw)) continue;
            rows.add(a);
        }
        return articles(q, rows);
    }

    private Object articles(Req q, List<Map<String, Object>> rows) {
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> a : newest(rows, "article_publish_time")) items.add(listItem(q.store(), a));
        return q.store().page(items, q.intParam("curpage", 1), q.intParam("perpage", 8), "article_list");
    }

    /** An article as the lists show it (entity YouliaolistData); usable by other modules (store/article_list). */
    public static Map<String, Object> listItem(Store s, Map<String, Object> a) {
        Map<String, Object> m = s.memberById(a.get("member_id"));
        Map<String, Object> c = s.find("cms_article_class", "class_id", a.get("class_id"));
        Map<String, Object> d = Store.pick(a, "article_id", "article_title", "article_publish_time", "member_id", "class_id");
        d.put("article_content", plain(String.valueOf(a.get("article_content"))));
        d.put("article_comment_count", String.valueOf(a.get("article_comment_count")));
        d.put("article_like_count", a.get("article_like_count"));
        d.put("article_publisher_name", m == null ? "" : m.get("member_nickname"));
        d.put("member_avatar", m == null ? "" : s.imageUrl(String.valueOf(m.get("member_avatar"))));
        d.put("class_name", c == null ? "" : c.get("class_name"));
        d.put("article_image_all", s.imageUrls(a.get("article_image_all")));
        d.put("is_elite", Store.num(a.get("is_elite")) == 1 ? 1 : 0);
        return d;
    }

    /** The list item plus the HTML text, and the author's store when there is one (the app falls back to the author). */
    private Object detail(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> a = article(q);
        Map<String, Object> d = listItem(s, a);
        d.put("article_content", a.get("article_content"));
        d.put("article_content_nohtml", plain(String.valueOf(a.get("article_content"))));
        d.put("is_elite", String.valueOf(d.get("is_elite")));
        Map<String, Object> m = s.memberById(a.get("member_id"));
        Map<String, Object> store = m == null ? null : s.find("store", "store_id", m.get("store_id"));
        if (store != null) {
            d.put("store_id", store.get("store_id"));
            d.put("store_name", store.get("store_name"));
            d.put("store_avatar", s.imageUrl(String.valueOf(store.get("store_avatar"))));
            d.put("store_address", store.get("store_address"));
        } else {
            d.put("store_address", m == null ? "" : m.get("member_areainfo"));
        }
        return d;
    }

    /** title, content, class_id and optional ";"-joined images from the OSS upload. */
    private Object add(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        if (q.param("title").isEmpty()) throw new Refusal(400, "请填写标题");
        if (q.param("content").isEmpty()) throw new Refusal(400, "请填写内容");
        if (s.find("cms_article_class", "class_id", q.param("class_id")) == null) throw new Refusal(400, "请选择类别");
        long id = s.nextId("cms_article");
        s.insert("cms_article", Store.map("article_id", id, "member_id", m.get("member_id"), "class_id", Long.valueOf(q.param("class_id")),
                "article_title", q.param("title"), "article_content", q.param("content"), "article_image_all", s.relPaths(q.param("images")),
                "article_publish_time", Store.now(), "article_like_count", 0L, "article_comment_count", 0L, "is_elite", 0L));
        q.msg("发布成功");
        return Store.map("article_id", id);
    }

    /** Only the author deletes; the article's comments, likes and favourites go with it. */
    private Object delete(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = article(q);
        if (!Store.same(a.get("member_id"), m.get("member_id"))) throw new Refusal(403, "只能删除自己的有料");
        Object id = a.get("article_id");
        s.table("cms_article").remove(a);
        s.table("cms_comment").removeIf(r -> Store.same(r.get("article_id"), id));
        s.table("cms_article_like").removeIf(r -> Store.same(r.get("article_id"), id));
        s.table("favorites").removeIf(r -> "cms_article".equals(r.get("fav_type")) && Store.same(r.get("fav_id"), id));
        q.msg("删除成功");
        return null;
    }

    // ---- comments, likes, tips, reports ----

    private Object commentList(Req q) throws Refusal {
        Store s = q.store();
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> c : newest(s.where("cms_comment", "article_id", article(q).get("article_id")), "comment_time")) {
            Map<String, Object> m = s.memberById(c.get("member_id"));
            items.add(Store.map("member_nickname", m == null ? "" : m.get("member_nickname"),
                    "comment_message", c.get("comment_message"), "comment_time", c.get("comment_time")));
        }
        return s.page(items, q.intParam("curpage", 1), q.intParam("perpage", 8), "article_comment_list");
    }

    private Object comment(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = article(q);
        if (q.param("content").isEmpty()) throw new Refusal(400, "请输入评论内容");
        s.insert("cms_comment", Store.map("comment_id", s.nextId("cms_comment"), "article_id", a.get("article_id"),
                "member_id", m.get("member_id"), "comment_message", q.param("content"), "comment_time", Store.now()));
        a.put("article_comment_count", (long) Store.num(a.get("article_comment_count")) + 1);
        q.msg("评论成功");
        return Store.map("article_comment_count", String.valueOf(a.get("article_comment_count")));
    }

    /** Once per member: a repeat answers is_liked true and changes nothing. */
    private Object like(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = article(q);
        for (Map<String, Object> l : s.where("cms_article_like", "article_id", a.get("article_id")))
            if (Store.same(l.get("member_id"), m.get("member_id"))) {
                q.msg("您已经点过赞了");
                return Store.map("is_liked", true);
            }
        s.insert("cms_article_like", Store.map("like_id", s.nextId("cms_article_like"), "article_id", a.get("article_id"),
                "member_id", m.get("member_id")));
        a.put("article_like_count", (long) Store.num(a.get("article_like_count")) + 1);
        q.msg("点赞成功");
        return Store.map("is_liked", false);
    }

    /** points ("10" | "20" | "50") move from the tipper's member_points to the author's. */
    private Object rewards(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = article(q);
        long points = q.intParam("points", 0);
        if (points <= 0) throw new Refusal(400, "请选择打赏积分");
        if (Store.same(a.get("member_id"), m.get("member_id"))) throw new Refusal(400, "不能打赏自己的有料");
        s.movePoints(m.get("member_id"), -points, "打赏有料：" + a.get("article_title"));
        s.movePoints(a.get("member_id"), points, "有料获得打赏：" + a.get("article_title"));
        q.msg("打赏成功，" + points + "积分已送给作者");
        return null;
    }

    private Object inform(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        Map<String, Object> a = article(q);
        if (q.param("content").isEmpty()) throw new Refusal(400, "请选择举报原因");
        s.insert("cms_article_inform", Store.map("inform_id", s.nextId("cms_article_inform"), "article_id", a.get("article_id"),
                "member_id", m.get("member_id"), "content", q.param("content"), "inform_time", Store.now()));
        q.msg("举报成功，我们会尽快处理");
        return null;
    }

    private static Map<String, Object> article(Req q) throws Refusal {
        Map<String, Object> a = q.store().find("cms_article", "article_id", q.param("article_id"));
        if (a == null) throw new Refusal(404, "有料不存在或已删除");
        return a;
    }

    // ---- favourites (fav_type cms_article, store, task) ----

    /** fav_type -> id key of its table (the table is named as the type). */
    private static final Map<String, String> FAV_TABLE = new LinkedHashMap<>();

    static {
        FAV_TABLE.put("cms_article", "article_id");
        FAV_TABLE.put("store", "store_id");
        FAV_TABLE.put("task", "task_id");
    }

    /** 200 only when collected; the app takes any other errcode as "not collected". */
    private Object isCollected(Req q) throws Refusal {
        if (favorite(q, q.requireMember()) == null) throw new Refusal(404, "未收藏");
        q.msg("已收藏");
        return null;
    }

    private Object collect(Req q) throws Refusal {
        Map<String, Object> m = q.requireMember();
        if (favorite(q, m) != null) {
            q.msg("已经收藏过了");
            return Store.map("is_collected", true);
        }
        Map<String, Object> item = target(q.store(), q.param("fav_type"), q.param("fav_id"));
        if (item == null) throw new Refusal(404, "收藏的内容不存在");
        q.store().insert("favorites", Store.map("member_id", m.get("member_id"), "fav_type", q.param("fav_type"),
                "fav_id", item.get(FAV_TABLE.get(q.param("fav_type"))), "fav_time", Store.now()));
        if (q.param("fav_type").equals("task")) item.put("task_collect", (long) Store.num(item.get("task_collect")) + 1);
        q.msg("收藏成功");
        return Store.map("is_collected", false);
    }

    private Object cancel(Req q) throws Refusal {
        Map<String, Object> f = favorite(q, q.requireMember());
        if (f == null) throw new Refusal(404, "未收藏");
        q.store().table("favorites").remove(f);
        Map<String, Object> item = target(q.store(), q.param("fav_type"), q.param("fav_id"));
        if (item != null && q.param("fav_type").equals("task"))
            item.put("task_collect", Math.max(0L, (long) Store.num(item.get("task_collect")) - 1));
        q.msg("取消收藏成功");
        return null;
    }

    /** cms_article -> cms_article_list (articles' list items), store -> store_list, task -> task_list. */
    private Object favorites(Req q) throws Refusal {
        Store s = q.store();
        Map<String, Object> m = q.requireMember();
        String type = q.param("fav_type");
        if (!FAV_TABLE.containsKey(type)) throw new Refusal(400, "收藏类型错误");
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> f : newest(s.where("favorites", "member_id", m.get("member_id")), "fav_time")) {
            Map<String, Object> item = type.equals(f.get("fav_type")) ? target(s, type, f.get("fav_id")) : null;
            if (item == null) continue;
            if (type.equals("cms_article")) items.add(listItem(s, item));
            else if (type.equals("store")) items.add(Store.map("store_id", item.get("store_id"),
                    "store_avatar", s.imageUrl(String.valueOf(item.get("store_avatar"))), "store_name", item.get("store_name")));
            else items.add(TaskApi.entity(TaskApi.flat(s, item), "task_detail"));
        }
        return s.page(items, q.intParam("curpage", 1), q.intParam("perpage", 8),
                type.equals("cms_article") ? "cms_article_list" : type + "_list");
    }

    private static Map<String, Object> favorite(Req q, Map<String, Object> m) {
        for (Map<String, Object> f : q.store().where("favorites", "member_id", m.get("member_id")))
            if (q.param("fav_type").equals(f.get("fav_type")) && Store.same(f.get("fav_id"), q.param("fav_id"))) return f;
        return null;
    }

    private static Map<String, Object> target(Store s, String type, Object id) {
        String key = FAV_TABLE.get(type);
        return key == null ? null : s.find(type, key, id);
    }

    // ---- helpers ----

    /** A copy of rows, newest first by timeKey (later rows first within the same second). */
    private static List<Map<String, Object>> newest(List<Map<String, Object>> rows, String timeKey) {
        List<Map<String, Object>> out = new ArrayList<>(rows);
        Collections.reverse(out);
        out.sort(Comparator.comparingDouble((Map<String, Object> r) -> Store.num(r.get(timeKey))).reversed());
        return out;
    }

    /** The text without HTML tags, for lists and shares. */
    private static String plain(String html) {
        return html.replaceAll("<[^>]*>", "").replace("&nbsp;", " ").trim();
    }
}
