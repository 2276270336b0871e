// Stands in for the app's server: one request of the backend replacement (its merged parameters), the checks
// every action shares, and the small JSON helpers the replies are built with.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class Req {
    /** A refused request: its code (not 20000) and the Chinese message the app toasts. */
    public static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int BAD = 40000, DENIED = 40300, MISSING = 40400, CONFLICT = 40900;

    final Map<String, String> p;
    final Store s;
    /** The Message of a successful reply, when an action has more to say than "成功". */
    String message = "成功";

    Req(Map<String, String> p, Store s) {
        this.p = p;
        this.s = s;
    }

    static Fail fail(int code, String message) {
        return new Fail(code, message);
    }

    /** The value, "" when absent (a Java null sent as text, "null", counts as absent). */
    String str(String key) {
        String v = p.get(key);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    boolean has(String key) {
        return !str(key).isEmpty();
    }

    /** The value, or a refusal with the message when it is empty. */
    String need(String key, String message) {
        String v = str(key);
        if (v.isEmpty()) {
            throw fail(BAD, message);
        }
        return v;
    }

    int num(String key, int def) {
        return (int) dbl(key, def);
    }

    double dbl(String key, double def) {
        String v = str(key);
        if (v.isEmpty()) {
            return def;
        }
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw fail(BAD, "参数格式错误：" + key);
        }
    }

    /** The value 0 or 1 of the key; a refusal for anything else. */
    int zeroOrOne(String key) {
        int v = num(key, -1);
        if (v != 0 && v != 1) {
            throw fail(BAD, "参数格式错误：" + key);
        }
        return v;
    }

    /** The review score, 1 to 5. */
    int score() {
        int score = num("Score", 0);
        if (score < 1 || score > 5) {
            throw fail(BAD, "请选择评分");
        }
        return score;
    }

    int pageIndex() {
        return Math.max(0, num("pageIndex", 0));
    }

    int pageSize() {
        int n = num("pageSize", 10);
        return n <= 0 ? 10 : n;
    }

    /** The user the key names; a refusal when it is empty or unknown. */
    Store.User user(String key) {
        return find(s.users, key, "请先登录", "用户不存在");
    }

    /** The record of the map that the key names; refusals (the messages) when the key is empty or names none. */
    <T> T find(Map<String, T> map, String key, String empty, String unknown) {
        T found = map.get(need(key, empty));
        if (found == null) {
            throw fail(MISSING, unknown);
        }
        return found;
    }

    /** A refusal with the message unless the user is one of the allowed ones (user ids). */
    static void denyUnless(Store.User u, String message, String... allowed) {
        if (!Arrays.asList(allowed).contains(u.Id)) {
            throw fail(DENIED, message);
        }
    }

    /** Copies the keys the request carries into the target's text fields of the same names. */
    void copy(Object target, String... keys) {
        for (String key : keys) {
            if (has(key)) {
                try {
                    target.getClass().getField(key).set(target, str(key));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    /** A list sent as a JSON array (of strings or of objects with the field) or as comma-separated text. */
    List<String> list(String key, String field) {
        String v = str(key);
        List<String> out = new ArrayList<>();
        if (v.startsWith("[")) {
            for (JsonElement e : new JsonParser().parse(v).getAsJsonArray()) {
                String item = e.isJsonObject() ? (e.getAsJsonObject().has(field)
                        ? e.getAsJsonObject().get(field).getAsString() : "") : e.getAsString();
                if (!item.isEmpty()) {
                    out.add(item);
                }
            }
        } else if (!v.isEmpty()) {
            for (String item : v.split(",")) {
                if (!item.trim().isEmpty()) {
                    out.add(item.trim());
                }
            }
        }
        return out;
    }

    /** The entity's own fields (Gson names) plus the computed key/value pairs. */
    static JsonObject obj(Object entity, Object... extra) {
        JsonObject o = entity == null ? new JsonObject() : BackendServer.GSON.toJsonTree(entity).getAsJsonObject();
        for (int i = 0; i < extra.length; i += 2) {
            o.add((String) extra[i], BackendServer.GSON.toJsonTree(extra[i + 1]));
        }
        return o;
    }

    /** One page of rows: {List:[...], Total:n}; the list is empty, never null. */
    JsonObject page(List<?> rows) {
        return page(rows, row -> row);
    }

    /** One page of the records, each shown as the view makes it. */
    <T> JsonObject page(List<T> rows, Function<T, ?> view) {
        JsonArray list = new JsonArray();
        int from = pageIndex() * pageSize();
        for (int i = from; i < rows.size() && i < from + pageSize(); i++) {
            list.add(BackendServer.GSON.toJsonTree(view.apply(rows.get(i))));
        }
        JsonObject o = new JsonObject();
        o.add("List", list);
        o.addProperty("Total", rows.size());
        return o;
    }
}
