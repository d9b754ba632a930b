// Part of the stand-in for the app's server: the Workload/* counts, computed from the dated
// records of data.json, and the area / store / group lists.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static standin.server.StandInServer.codeMsg;
import static standin.server.StandInServer.field;
import static standin.server.StandInServer.find;
import static standin.server.StandInServer.intOf;
import static standin.server.StandInServer.num;
import static standin.server.StandInServer.str;

final class Workload {
    static final List<String> MOLDS = Arrays.asList("deal", "house", "source", "housefollow", "sourcefollow", "sourcelook", "cloudstore");
    private static final String[] CATEGORIES = {"new", "sec", "rent", "shopsell", "shoprent", "parksell", "parkrent"};
    private static final String[] CLOUD_CATEGORIES = {"sec", "rent", "shopsell", "shoprent", "cloudhouse", "cloudstore"};

    private Workload() {
    }

    /** "yyyy-MM-dd" (or any y/m/d digits) as yyyymmdd; empty or unreadable gives the open bound. */
    private static int day(String s, int open) {
        String[] parts = s.trim().split("\\D+");
        if (parts.length != 3 || parts[0].isEmpty()) return open;
        return intOf(parts[0], 0) * 10000 + intOf(parts[1], 0) * 100 + intOf(parts[2], 0);
    }

    private static List<Integer> members(JsonObject data, List<Integer> groupIds) {
        List<Integer> users = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("users")) {
            if (groupIds.contains(num(e.getAsJsonObject(), "group_id"))) users.add(num(e.getAsJsonObject(), "user_id"));
        }
        return users;
    }

    private static List<Integer> groupsOf(JsonObject data, int storeId) {
        List<Integer> groups = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("groups")) {
            if (num(e.getAsJsonObject(), "store_id") == storeId) groups.add(num(e.getAsJsonObject(), "id"));
        }
        return groups;
    }

    /** The area id asked for, or -1 for all (empty, "null"). */
    private static int areaAsked(Map<String, List<String>> form) {
        return intOf(field(form, "area_id"), -1);
    }

    /** [add, key, entrust] of the records of one kind and category by these users in the range. */
    private static int[] count(JsonObject data, String kind, String category, List<Integer> users, int from, int to) {
        int[] n = new int[3];
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            int date = day(str(r, "date"), -1);
            if (str(r, "kind").equals(kind) && str(r, "category").equals(category) && users.contains(num(r, "user_id"))
                    && date >= from && date <= to) {
                n[0]++;
                n[1] += num(r, "key") == 1 ? 1 : 0;
                n[2] += num(r, "entrust") == 1 ? 1 : 0;
            }
        }
        return n;
    }

    /** OrderCount of one user: {add,key,entrust} per category (6 for cloudstore, else 7). */
    static JsonObject orderCount(JsonObject data, String mold, Map<String, List<String>> form) {
        int userId = intOf(field(form, "user_id"), -1);
        List<Integer> users = new ArrayList<>();
        JsonObject u = find(data.getAsJsonArray("users"), "user_id", userId);
        JsonObject group = u == null ? null : find(data.getAsJsonArray("groups"), "id", num(u, "group_id"));
        JsonObject store = group == null ? null : find(data.getAsJsonArray("stores"), "id", num(group, "store_id"));
        int area = areaAsked(form);
        if (store != null && (field(form, "area_id").isEmpty() || area == num(store, "area_id"))) users.add(userId);
        int from = day(field(form, "start_time"), Integer.MIN_VALUE);
        int to = day(field(form, "end_time"), Integer.MAX_VALUE);
        JsonArray rows = new JsonArray();
        for (String category : mold.equals("cloudstore") ? CLOUD_CATEGORIES : CATEGORIES) {
            int[] n = count(data, mold, category, users, from, to);
            JsonObject row = new JsonObject();
            row.addProperty("add", String.valueOf(n[0]));
            row.addProperty("key", String.valueOf(n[1]));
            row.addProperty("entrust", String.valueOf(n[2]));
            rows.add(row);
        }
        JsonObject body = codeMsg(200, "获取成功");
        body.add("data", rows);
        return body;
    }

    /** The NewBean counter names of a mold and type, each with the index into count()'s result. */
    private static Map<String, Integer> fields(String mold, String type) {
        Map<String, Integer> names = new LinkedHashMap<>();
        if (mold.equals("deal")) {
            names.put(type + "_deal", 0);
        } else if (mold.equals("house") || mold.equals("source")) {
            names.put(type + "_add", 0);
            names.put(type + "_key", 1);
            names.put(type + "_entrust", 2);
        } else if (mold.endsWith("follow")) {
            names.put(type + "_follow", 0);
        } else if (mold.equals("sourcelook")) {
            names.put(type + "_look", 0);
        } else if (type.equals("cloudhouse")) {
            names.put("cloud_house", 0);
        } else if (type.equals("cloudstore")) {
            names.put("cloud_store", 0);
        } else {
            names.put("cloud_" + type + "_house", 0);
        }
        return names;
    }

    /**
     * NewBean for the analysis screens: with section_id one row per member of that group, with
     * sectionname one row per group of that store, else one row per store of the area (all areas
     * when area_id is empty or not a number). total sums the rows, avg = total / rows.
     */
    static JsonObject analysis(JsonObject data, String mold, Map<String, List<String>> form) {
        String type = field(form, "type");
        int area = areaAsked(form);
        int from = day(field(form, "start_time"), Integer.MIN_VALUE);
        int to = day(field(form, "end_time"), Integer.MAX_VALUE);
        List<JsonObject> rows = new ArrayList<>();
        List<List<Integer>> rowUsers = new ArrayList<>();
        if (!field(form, "section_id").isEmpty()) {
            JsonObject group = find(data.getAsJsonArray("groups"), "id", intOf(field(form, "section_id"), -1));
            if (group != null) {
                for (int userId : members(data, Arrays.asList(num(group, "id")))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_id", userId);
                    row.addProperty("username", str(find(data.getAsJsonArray("users"), "user_id", userId), "username"));
                    rows.add(row);
                    rowUsers.add(Arrays.asList(userId));
                }
            }
        } else {
            boolean byGroup = !field(form, "sectionname").isEmpty();
            for (JsonElement e : data.getAsJsonArray("stores")) {
                JsonObject store = e.getAsJsonObject();
                if (area >= 0 && num(store, "area_id") != area) continue;
                if (byGroup && !str(store, "name").equals(field(form, "sectionname"))) continue;
                List<Integer> groups = groupsOf(data, num(store, "id"));
                if (!byGroup) {
                    JsonObject row = new JsonObject();
                    row.addProperty("section", str(store, "name"));
                    row.addProperty("section_id", num(store, "id"));
                    row.addProperty("section_total", groups.size());
                    rows.add(row);
                    rowUsers.add(members(data, groups));
                    continue;
                }
                for (int groupId : groups) {
                    List<Integer> users = members(data, Arrays.asList(groupId));
                    JsonObject row = new JsonObject();
                    row.addProperty("group_name", str(find(data.getAsJsonArray("groups"), "id", groupId), "name"));
                    row.addProperty("section_id", groupId);
                    row.addProperty("user_total", users.size());
                    rows.add(row);
                    rowUsers.add(users);
                }
            }
        }
        Map<String, Integer> names = fields(mold, type);
        long[] totals = new long[names.size()];
        for (int i = 0; i < rows.size(); i++) {
            int[] n = count(data, mold, type, rowUsers.get(i), from, to);
            int j = 0;
            for (Map.Entry<String, Integer> name : names.entrySet()) {
                rows.get(i).addProperty(name.getKey(), String.valueOf(n[name.getValue()]));
                totals[j++] += n[name.getValue()];
            }
        }
        JsonObject total = new JsonObject();
        JsonObject avg = new JsonObject();
        int j = 0;
        for (String name : names.keySet()) {
            total.addProperty(name, String.valueOf(totals[j]));
            avg.addProperty(name, rows.isEmpty() ? "0" : average(totals[j], rows.size()));
            j++;
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) list.add(row);
        JsonObject body = codeMsg(200, "获取成功");
        body.add("total", total);
        body.add("avg", avg);
        body.add("data", list);
        return body;
    }

    /** total / rows with at most two decimals, no trailing zeros ("1.5", "2", "0.33"). */
    private static String average(long total, int rows) {
        String s = String.format(Locale.ROOT, "%.2f", (double) total / rows);
        s = s.replaceAll("0+$", "");
        return s.endsWith(".") ? s.substring(0, s.length() - 1) : s;
    }

    /** Areas, stores (of area_id when given) and groups (of area_id / sectionname when given); select = 1 marks the user's own. */
    static JsonObject areaSectionGroup(JsonObject data, Map<String, List<String>> form) {
        JsonObject u = find(data.getAsJsonArray("users"), "user_id", field(form, "user_id"));
        JsonObject ownGroup = u == null ? null : find(data.getAsJsonArray("groups"), "id", num(u, "group_id"));
        JsonObject ownStore = ownGroup == null ? null : find(data.getAsJsonArray("stores"), "id", num(ownGroup, "store_id"));
        int ownArea = ownStore == null ? -1 : num(ownStore, "area_id");
        int ownStoreId = ownStore == null ? -1 : num(ownStore, "id");
        int ownGroupId = ownGroup == null ? -1 : num(ownGroup, "id");
        int area = areaAsked(form);
        String sectionName = field(form, "sectionname");
        JsonArray areas = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("areas")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.addProperty("area_id", num(a, "id"));
            row.addProperty("area", str(a, "name"));
            row.addProperty("select", num(a, "id") == ownArea ? 1 : 0);
            areas.add(row);
        }
        JsonArray sections = new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (area >= 0 && num(s, "area_id") != area) continue;
            JsonObject row = new JsonObject();
            row.addProperty("section_id", num(s, "id"));
            row.addProperty("sectionname", str(s, "name"));
            row.addProperty("select", num(s, "id") == ownStoreId ? 1 : 0);
            sections.add(row);
            if (!sectionName.isEmpty() && !sectionName.equals(str(s, "name"))) continue;
            for (int groupId : groupsOf(data, num(s, "id"))) {
                JsonObject g = find(data.getAsJsonArray("groups"), "id", groupId);
                JsonObject groupRow = new JsonObject();
                groupRow.addProperty("name", str(g, "name"));
                groupRow.addProperty("section_id", String.valueOf(groupId));
                groupRow.addProperty("select", groupId == ownGroupId ? 1 : 0);
                groups.add(groupRow);
            }
        }
        JsonObject body = codeMsg(200, "获取成功");
        body.add("area", areas);
        body.add("section", sections);
        body.add("group", groups);
        return body;
    }
}
