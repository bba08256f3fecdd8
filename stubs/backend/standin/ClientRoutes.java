package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Paths of client management: the doctor's clients (all, by group, by family), families and their
 * remarks, devices (activated or not, game devices, remarks), insurance policies, the searches and
 * the weekly brushing reminders. Data: seed keys families, clients, devices, policies, reminds;
 * each family and device has the doctorId of the doctor it belongs to, a client his familyId.
 */
final class ClientRoutes {

    /** Rows a page holds. */
    static final int PAGE = 10;

    private ClientRoutes() {
    }

    static void register() {
        Backend.route("/api/doctor/pageQueryConsumer", p -> clientPage(p, c -> true));
        Backend.route("/api/doctor/pageQueryStarConsumer", p -> clientPage(p, c -> c.get("star").getAsInt() == 1));
        Backend.route("/api/doctor/pageQueryPapMethodConsumer", p -> clientPage(p, c -> is(c, "method", "pap")));
        Backend.route("/api/doctor/pageQueryRudimentPapMethodConsumer", p -> clientPage(p, c -> is(c, "method", "rudimentPap")));
        Backend.route("/api/doctor/pageQueryFontsPapMethodConsumer", p -> clientPage(p, c -> is(c, "method", "fones")));
        Backend.route("/api/doctor/pageQueryOrthodonticsMethodConsumer", p -> clientPage(p, c -> c.get("orthodontics").getAsInt() == 1));
        Backend.route("/api/doctor/pageQueryPeriodontalDiseaseConsumer", p -> clientPage(p, c -> c.get("periodontal").getAsInt() == 1));
        Backend.route("/api/doctor/pageQueryConsumerFromFamily", ClientRoutes::familyClients);
        Backend.route("/api/doctor/consumerSearch", p -> clientPage(p, c -> has(c, "memberName", p.get("memberName"))));
        Backend.route("/api/doctor/updateFamilyRemark", ClientRoutes::familyRemark);
        Backend.route("/api/doctor/pageQueryServiceFamily", p -> page(p, families(p, f -> true)));
        Backend.route("/api/doctor/serviceFamilySearch", p -> page(p, families(p, f -> has(f, "familyName", p.get("familyName")))));
        Backend.route("/api/doctor/pageQueryActivationConsumer", ClientRoutes::activated);
        Backend.route("/api/doctor/pageQueryToActivationConsumer", p -> page(p, devices(p, d -> !activated(d))));
        Backend.route("/api/doctor/deveiceSearch", ClientRoutes::deviceSearch);
        Backend.route("/api/doctor/identifyIsGameDevice", ClientRoutes::gameDevice);
        Backend.route("/api/doctor/pageQueryGameDevice", p -> page(p, devices(p, d -> activated(d) && is(d, "isGameDevice", "1"))));
        Backend.route("/api/doctor/getDoctorDeveiceInfo", ClientRoutes::remark);
        Backend.route("/api/doctor/updateDoctorDeveiceInfo", ClientRoutes::updateRemark);
        Backend.route("/api/doctor/pageQueryPolicyConsumer", p -> page(p, policies(p, "")));
        Backend.route("/api/doctor/policyConsumerSearch", p -> page(p, policies(p, p.get("memberName"))));
        Backend.route("/api/doctor/oneWeekBrushUnqualifiedConsumer", p -> reminds(p, "unqualified"));
        Backend.route("/api/doctor/oneWeekNotBrushTeethDay", p -> reminds(p, "notBrushed"));
        Backend.route("/api/doctor/brushingNotStandardRemind", ClientRoutes::remind);
    }

    // ---- clients and families

    /** The doctor's clients that pass the test, as list rows. */
    private static List<JsonObject> clients(Map<String, String> p, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all("clients")) {
            if (mine(c, p) && test.test(c)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"memberId", "memberName", "memberHeadPic", "star", "sex",
                        "brushTeethSimpleLevel", "brushTeethFraction"}) {
                    row.add(key, c.get(key));
                }
                row.addProperty("isUseDevice", device(c) == null ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    private static Object clientPage(Map<String, String> p, Predicate<JsonObject> test) throws Backend.Refused {
        return page(p, clients(p, test));
    }

    /** A family's members, with the family's name and the doctor's remark on it. */
    private static Object familyClients(Map<String, String> p) throws Backend.Refused {
        JsonObject family = family(p);
        JsonObject answer = page(p, clients(p, c -> is(c, "familyId", p.get("familyId"))));
        answer.add("familyName", family.get("familyName"));
        if (family.has("remark")) {
            answer.add("familyRemark", family.get("remark"));
        }
        return answer;
    }

    private static Object familyRemark(Map<String, String> p) throws Backend.Refused {
        JsonObject family = family(p);
        String remark = p.get("remark") == null ? "" : p.get("remark").trim();
        if (remark.isEmpty()) {
            throw new Backend.Refused("备注不能为空");
        }
        family.addProperty("remark", remark);
        return null;
    }

    private static JsonObject family(Map<String, String> p) throws Backend.Refused {
        JsonObject family = find("families", "familyId", p.get("familyId"));
        if (family == null || !mine(family, p)) {
            throw new Backend.Refused("家庭不存在");
        }
        return family;
    }

    private static List<JsonObject> families(Map<String, String> p, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject f : all("families")) {
            if (mine(f, p) && test.test(f)) {
                JsonObject row = new JsonObject();
                row.add("familyId", f.get("familyId"));
                row.add("familyName", f.get("familyName"));
                row.addProperty("memberCount", clients(p, c -> is(c, "familyId", str(f, "familyId"))).size());
                rows.add(row);
            }
        }
        return rows;
    }

    // ---- devices

    private static boolean activated(JsonObject d) {
        return d.has("memberId") && !d.get("memberId").isJsonNull();
    }

    /** The doctor's devices that pass the test, newest activation first, as list rows. */
    static List<JsonObject> devices(Map<String, String> p, Predicate<JsonObject> test) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject d : all("devices")) {
            if (mine(d, p) && test.test(d)) {
                found.add(d);
            }
        }
        found.sort(Comparator.comparing((JsonObject d) -> str(d, "deviceActivationTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : found) {
            JsonObject client = activated(d) ? find("clients", "memberId", str(d, "memberId")) : null;
            JsonObject row = new JsonObject();
            row.add("deviceId", d.get("deviceId"));
            row.add("mac", d.get("mac"));
            row.add("deviceActivationTime", d.get("deviceActivationTime"));
            row.add("isGameDevice", d.get("isGameDevice"));
            // a device shows the name of its remark, else its client's
            row.addProperty("name", !str(d, "name").isEmpty() || client == null ? str(d, "name") : str(client, "memberName"));
            row.addProperty("isRemark", remarked(d) ? 1 : 0);
            if (client != null) {
                row.add("memberId", client.get("memberId"));
                row.add("memberHeadPic", client.get("memberHeadPic"));
                row.add("star", client.get("star"));
            }
            rows.add(row);
        }
        return rows;
    }

    private static boolean remarked(JsonObject d) {
        for (String key : REMARK) {
            if (!key.equals("isGameDevice") && !str(d, key).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Activated devices of one firmware version; isGameDevice "0" or "1" keeps only those. */
    private static Object activated(Map<String, String> p) throws Backend.Refused {
        String game = p.get("isGameDevice");
        return page(p, devices(p, d -> activated(d) && is(d, "firmwareVersion", p.get("firmwareVersion"))
                && (game == null || game.isEmpty() || is(d, "isGameDevice", game))));
    }

    /** Devices whose name, client's name or code holds the text; isActivationList 1: not activated. */
    private static Object deviceSearch(Map<String, String> p) throws Backend.Refused {
        boolean notActivated = "1".equals(p.get("isActivationList"));
        String game = p.get("isGameDevice");
        String text = p.get("memberName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : devices(p, d -> activated(d) != notActivated && (game == null || is(d, "isGameDevice", game)))) {
            if (has(row, "name", text) || has(row, "mac", text)) {
                rows.add(row);
            }
        }
        return page(p, rows);
    }

    private static JsonObject device(Map<String, String> p, String deviceId) throws Backend.Refused {
        JsonObject d = find("devices", "deviceId", deviceId);
        if (d == null || !mine(d, p)) {
            throw new Backend.Refused("设备不存在");
        }
        return d;
    }

    /** The device a client uses, or null. */
    private static JsonObject device(JsonObject client) {
        return find("devices", "memberId", str(client, "memberId"));
    }

    /** Marks the listed devices (ids joined by commas) as game devices (isGameDevice 1) or not (0). */
    private static Object gameDevice(Map<String, String> p) throws Backend.Refused {
        String flag = p.get("isGameDevice");
        if (!"0".equals(flag) && !"1".equals(flag)) {
            throw new Backend.Refused("参数错误");
        }
        List<JsonObject> marked = new ArrayList<>();
        for (String id : ids(p.get("deviceIds"))) {
            marked.add(device(p, id));
        }
        if (marked.isEmpty()) {
            throw new Backend.Refused("请选择设备");
        }
        for (JsonObject d : marked) {
            d.addProperty("isGameDevice", Integer.parseInt(flag));
        }
        return null;
    }

    private static final String[] REMARK = {"name", "telephone", "address", "houseAddress", "remark", "isGameDevice"};

    private static Object remark(Map<String, String> p) throws Backend.Refused {
        JsonObject d = device(p, p.get("deviceId"));
        JsonObject info = new JsonObject();
        info.add("mac", d.get("mac"));
        for (String key : REMARK) {
            info.add(key, d.get(key));
        }
        JsonObject answer = new JsonObject();
        answer.add("doctorDeveice", info);
        return answer;
    }

    private static Object updateRemark(Map<String, String> p) throws Backend.Refused {
        JsonObject d = device(p, p.get("deviceId"));
        for (String key : REMARK) {
            String value = p.get(key) == null ? "" : p.get(key).trim();
            if (key.equals("isGameDevice")) {
                d.addProperty(key, "1".equals(value) ? 1 : 0);
            } else {
                d.addProperty(key, value);
            }
        }
        return null;
    }

    // ---- policies

    /** Policies of the doctor's clients whose name holds the text, newest start first. */
    private static List<JsonObject> policies(Map<String, String> p, String text) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : clients(p, c -> has(c, "memberName", text))) {
            for (JsonObject policy : all("policies")) {
                if (is(policy, "memberId", str(c, "memberId"))) {
                    JsonObject row = new JsonObject();
                    for (String key : new String[]{"memberId", "memberName", "memberHeadPic", "star"}) {
                        row.add(key, c.get(key));
                    }
                    row.add("policyHolder", policy.get("policyHolder"));
                    row.add("policyStarttime", policy.get("policyStarttime"));
                    rows.add(row);
                }
            }
        }
        rows.sort(Comparator.comparing((JsonObject r) -> str(r, "policyStarttime")).reversed());
        return rows;
    }

    // ---- weekly brushing reminders

    /**
     * The doctor's clients of one kind (unqualified: brushed badly; notBrushed: missed a morning
     * or evening) in one week (timeBucket 1: this week, 0: the last), as two groups: not reminded
     * yet and reminded.
     */
    private static Object reminds(Map<String, String> p, String kind) {
        JsonArray waiting = new JsonArray();
        JsonArray reminded = new JsonArray();
        for (JsonObject r : all("reminds")) {
            JsonObject c = find("clients", "memberId", str(r, "memberId"));
            if (!is(r, "kind", kind) || !is(r, "timeBucket", p.get("timeBucket")) || c == null || !mine(c, p)) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.add("remindId", r.get("remindId"));
            for (String key : new String[]{"memberId", "memberName", "memberHeadPic", "sex", "star",
                    "brushTeethSimpleLevel", "brushTeethFraction"}) {
                row.add(key, c.get(key));
            }
            row.addProperty(kind.equals("unqualified") ? "oneWeekBrushUnqualifiedCount" : "oneWeekNotBrushTeethDay",
                    r.get("count").getAsInt());
            (r.has("content") ? reminded : waiting).add(row);
        }
        JsonArray groups = new JsonArray();
        groups.add(waiting);
        groups.add(reminded);
        JsonObject answer = new JsonObject();
        answer.add("dataList", groups);
        return answer;
    }

    /** Sends the text to the clients of the listed reminders (ids joined by commas). */
    private static Object remind(Map<String, String> p) throws Backend.Refused {
        String content = p.get("content") == null ? "" : p.get("content").trim();
        if (content.isEmpty()) {
            throw new Backend.Refused("提醒内容不能为空");
        }
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids(p.get("remindId"))) {
            JsonObject r = find("reminds", "remindId", id);
            JsonObject c = r == null ? null : find("clients", "memberId", str(r, "memberId"));
            if (c == null || !mine(c, p)) {
                throw new Backend.Refused("提醒记录不存在");
            }
            found.add(r);
        }
        if (found.isEmpty()) {
            throw new Backend.Refused("请选择要提醒的客户");
        }
        for (JsonObject r : found) {
            r.addProperty("content", content);
        }
        return null;
    }

    // ---- helpers

    /** Rows of page pageNo (from 1; none given: all) in the PageFinderVo the app's beans read. */
    private static JsonObject page(Map<String, String> p, List<JsonObject> rows) throws Backend.Refused {
        int from = 0;
        int to = rows.size();
        if (p.get("pageNo") != null) {
            int pageNo;
            try {
                pageNo = Integer.parseInt(p.get("pageNo").trim());
            } catch (NumberFormatException e) {
                throw new Backend.Refused("页码错误");
            }
            if (pageNo < 1) {
                throw new Backend.Refused("页码错误");
            }
            from = Math.min(rows.size(), (pageNo - 1) * PAGE);
            to = Math.min(rows.size(), from + PAGE);
        }
        JsonArray list = new JsonArray();
        for (JsonObject row : rows.subList(from, to)) {
            list.add(row);
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("rowCount", rows.size());
        vo.addProperty("hasNext", to < rows.size());
        vo.add("dataList", list);
        JsonObject answer = new JsonObject();
        answer.add("pageFinderVo", vo);
        return answer;
    }

    static List<JsonObject> all(String key) {
        List<JsonObject> out = new ArrayList<>();
        JsonArray array = Backend.data().getAsJsonArray(key);
        if (array != null) {
            for (JsonElement e : array) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject find(String key, String field, String value) {
        for (JsonObject o : all(key)) {
            if (is(o, field, value)) {
                return o;
            }
        }
        return null;
    }

    /** Whether the family, device or client (through his family) belongs to the doctor who posted. */
    static boolean mine(JsonObject o, Map<String, String> p) {
        if (o.has("familyId") && !o.has("doctorId")) {
            o = find("families", "familyId", str(o, "familyId"));
        }
        return o != null && is(o, "doctorId", p.get("memberId"));
    }

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static boolean is(JsonObject o, String field, String value) {
        return value != null && o.has(field) && !o.get(field).isJsonNull() && str(o, field).equals(value.trim());
    }

    /** Whether the field holds the text, ignoring case. */
    private static boolean has(JsonObject o, String field, String text) {
        return text != null && str(o, field).toLowerCase().contains(text.trim().toLowerCase());
    }

    /** Ids joined by commas (as StrUtil joins them). */
    static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }
}
