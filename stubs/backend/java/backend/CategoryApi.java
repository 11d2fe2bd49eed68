// Part of the stand-in for the app's server (stubs/backend): category/index, the catalogues of seed.json.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * category/index: category=goods|task &sub_category=<id> -> goods_class|task_class = the children of that class
 * (top classes for 0); category=integrity -> integrity_list; no category (c=category&op=index) -> goods_class =
 * the top classes; any other category ("0") -> everything IURL.savedata keeps: integrity_list, cms_article_class,
 * goods_class and task_class (top classes with their children).
 */
public class CategoryApi implements Module {
    @Override
    public void register(Router r) {
        r.on("category/index", this::index);
    }

    private Object index(Req q) {
        Store s = q.store();
        String category = q.param("category");
        int sub = q.intParam("sub_category", 0);
        Map<String, Object> d = new LinkedHashMap<>();
        if (category.equals("goods") || category.equals("task")) {
            String table = category + "_class";
            d.put(table, children(s, table, category.equals("goods") ? "gc" : "tc", sub));
        } else if (category.equals("integrity")) {
            d.put("integrity_list", integrity(s));
        } else if (category.isEmpty()) {
            d.put("goods_class", tree(s, "goods_class", "gc"));
        } else {
            d.put("integrity_list", integrity(s));
            d.put("cms_article_class", s.table("cms_article_class"));
            d.put("goods_class", tree(s, "goods_class", "gc"));
            d.put("task_class", tree(s, "task_class", "tc"));
        }
        return d;
    }

    /** Copies of the rows of table whose <prefix>_parent_id is parent. */
    private static List<Map<String, Object>> children(Store s, String table, String prefix, Object parent) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.where(table, prefix + "_parent_id", parent)) out.add(new LinkedHashMap<>(row));
        return out;
    }

    private static List<Map<String, Object>> tree(Store s, String table, String prefix) {
        List<Map<String, Object>> tops = children(s, table, prefix, 0);
        for (Map<String, Object> top : tops) top.put("children", children(s, table, prefix, top.get(prefix + "_id")));
        return tops;
    }

    private static List<Map<String, Object>> integrity(Store s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> row : s.table("integrity")) {
            Map<String, Object> copy = new LinkedHashMap<>(row);
            copy.put("integrity_image", s.imageUrl(String.valueOf(row.get("integrity_image"))));
            out.add(copy);
        }
        return out;
    }
}
