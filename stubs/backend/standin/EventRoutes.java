package standin;

import static standin.ClientRoutes.all;
import static standin.ClientRoutes.is;
import static standin.ClientRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths of brushing events (races, type 1) and challenges (type 2): the creation limit, the race
 * rules and challenge templates, creating, the doctor's list, the details, joining clients, the
 * client search and the client picker. Seed keys: "activityRules", "challengeTemplates" and
 * "brushingActivities" (both kinds, each with the doctor's memberId and its members; a time
 * written "today+N HH:mm:ss" counts from the day the stand-in starts). Clients come from "clients"
 * (ClientRoutes' seed). An event's status follows from its times: 0 ended, 1 running, 2 not started.
 */
final class EventRoutes {

    /** Rows a page holds. */
    static final int PAGE = 10;
    /** Unfinished events of one kind a doctor may have. */
    static final int LIMIT = 10;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private EventRoutes() {
    }

    static void register() {
        resolveDays("brushingActivities", "startTime", "endTime");
        Backend.route("/api/doctor/getCreateActivityRestrictNumber", p -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("activityCount", unfinished(p, 1));
            answer.addProperty("challengeCount", unfinished(p, 2));
            return answer;
        });
        Backend.route("/api/doctor/getBrushingActivityRuleList", p -> dataList(all("activityRules")));
        Backend.route("/api/doctor/getBrushingChallengeTemplateList", p -> {
            List<JsonObject> templates = all("challengeTemplates");
            templates.sort(Comparator.comparingInt(t -> t.get("type").getAsInt()));
            return dataList(templates);
        });
        Backend.route("/api/doctor/createBrushingActivity", EventRoutes::createRace);
        Backend.route("/api/doctor/createBrushingChallenge", EventRoutes::createChallenge);
        Backend.route("/api/doctor/getDoctorAllBrushingActivityList", EventRoutes::list);
        Backend.route("/api/doctor/getBrushingActivityDetails", EventRoutes::raceDetails);
        Backend.route("/api/doctor/getBrushingChallengeDetails", EventRoutes::challengeDetails);
        Backend.route("/api/doctor/joinBrushingActivity", p -> join(p, p.get("activityId"), 1));
        Backend.route("/api/doctor/joinBrushingChallenge", p -> join(p, p.get("challengeId"), 2));
        Backend.route("/api/doctor/activityConsumerSearch", EventRoutes::search);
        Backend.route("/api/doctor/getBrushingActivityConsumer", p -> dataList(pickerRows(p)));
    }

    /** Rewrites the seed's "today+N HH:mm:ss" times under the key into dates. */
    static void resolveDays(String seedKey, String... fields) {
        for (JsonObject a : all(seedKey)) {
            for (String key : fields) {
                String text = str(a, key);
                if (text.startsWith("today")) {
                    int space = text.indexOf(' ');
                    Calendar day = Calendar.getInstance();
                    day.add(Calendar.DAY_OF_MONTH, Integer.parseInt(text.substring(5, space).replace("+", "")));
                    a.addProperty(key, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime()) + text.substring(space));
                }
            }
        }
    }

    // ---- creating

    private static Object createRace(Map<String, String> p) throws Backend.Refused {
        String name = p.get("name") == null ? "" : p.get("name").trim();
        if (name.isEmpty()) {
            throw new Backend.Refused("请输入比赛名称");
        }
        JsonObject rule = find(all("activityRules"), "activityRuleId", p.get("activityRuleId"));
        if (rule == null) {
            throw new Backend.Refused("请选择比赛规则");
        }
        JsonObject race = newEvent(p, 1, name, "比赛");
        race.addProperty("activityRuleId", str(rule, "activityRuleId"));
        race.addProperty("activityDescribe", p.get("activityDescribe") == null ? "" : p.get("activityDescribe"));
        race.addProperty("activityPrizePic", p.get("activityPrizePic") == null ? "" : p.get("activityPrizePic"));
        Backend.data().getAsJsonArray("brushingActivities").add(race);
        return str(race, "activityId");
    }

    private static Object createChallenge(Map<String, String> p) throws Backend.Refused {
        JsonObject template = find(all("challengeTemplates"), "challengeTemplateId", p.get("challengeTemplateId"));
        if (template == null) {
            throw new Backend.Refused("请选择挑战模板");
        }
        JsonObject challenge = newEvent(p, 2, str(template, "name"), "挑战");
        challenge.addProperty("challengeTemplateId", str(template, "challengeTemplateId"));
        challenge.addProperty("activityDescribe", p.get("challengeDescribe") == null ? "" : p.get("challengeDescribe"));
        challenge.addProperty("activityPrizePic", p.get("challengePic") == null ? "" : p.get("challengePic"));
        Backend.data().getAsJsonArray("brushingActivities").add(challenge);
        return str(challenge, "activityId");
    }

    /** An event of the doctor with the posted times and members, checked against the limit. */
    private static JsonObject newEvent(Map<String, String> p, int type, String name, String kind) throws Backend.Refused {
        if (unfinished(p, type) >= LIMIT) {
            throw new Backend.Refused("最多可以创建" + LIMIT + "个未结束的" + kind + "噢~");
        }
        long start = time(p.get("startTime"));
        long end = time(p.get("endTime"));
        if (end < start) {
            throw new Backend.Refused("结束时间不能早于开始时间");
        }
        List<String> ids = ids(p.get("contestMembers"));
        if (ids.size() < 2) {
            throw new Backend.Refused("少于2位客户无法发起" + kind);
        }
        JsonObject event = new JsonObject();
        event.addProperty("activityId", (type == 1 ? "a" : "h") + (all("brushingActivities").size() + 1));
        event.addProperty("memberId", p.get("memberId"));
        event.addProperty("type", type);
        event.addProperty("activityType", type);
        event.addProperty("name", name);
        event.addProperty("startTime", p.get("startTime").trim());
        event.addProperty("endTime", p.get("endTime").trim());
        event.add("members", new JsonArray());
        addMembers(p, event, ids);
        return event;
    }

    /** Adds the doctor's clients to the event's members; clients already in it stay as they are. */
    private static void addMembers(Map<String, String> p, JsonObject event, List<String> ids) throws Backend.Refused {
        List<JsonObject> clients = new ArrayList<>();
        for (String id : ids) {
            JsonObject c = find(all("clients"), "memberId", id);
            if (c == null || !mine(c, p)) {
                throw new Backend.Refused("客户不存在");
            }
            clients.add(c);
        }
        JsonArray members = event.getAsJsonArray("members");
        for (JsonObject c : clients) {
            if (find(members, "memberId", str(c, "memberId")) == null) {
                JsonObject m = new JsonObject();
                m.add("memberId", c.get("memberId"));
                m.add("name", c.get("memberName"));
                m.add("headPic", c.get("memberHeadPic"));
                m.addProperty("score", 0);
                m.addProperty("isSyn", 0);
                // race: 0 in the race; challenge: 1 still on track (0 failed)
                m.addProperty("status", event.get("type").getAsInt() == 1 ? 0 : 1);
                m.addProperty("done", 0);
                members.add(m);
            }
        }
    }

    private static Object join(Map<String, String> p, String id, int type) throws Backend.Refused {
        JsonObject event = event(p, id, type);
        if (status(event) == 0) {
            throw new Backend.Refused(type == 1 ? "比赛已结束" : "挑战已结束");
        }
        List<String> ids = ids(p.get("playerId"));
        if (ids.isEmpty()) {
            throw new Backend.Refused("请选择客户");
        }
        addMembers(p, event, ids);
        return id;
    }

    // ---- lists and details

    /** The doctor's events of the type asked (0: both), latest start first, one page. */
    private static Object list(Map<String, String> p) throws Backend.Refused {
        String type = p.get("type") == null ? "0" : p.get("type").trim();
        List<JsonObject> events = new ArrayList<>();
        for (JsonObject a : all("brushingActivities")) {
            if (is(a, "memberId", p.get("memberId")) && (type.equals("0") || is(a, "type", type))) {
                events.add(a);
            }
        }
        events.sort(Comparator.comparing((JsonObject a) -> str(a, "startTime")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : page(p, events)) {
            rows.add(row(a));
        }
        return dataList(rows);
    }

    /** An event as a row of the event list. */
    private static JsonObject row(JsonObject a) throws Backend.Refused {
        int type = a.get("type").getAsInt();
        int status = status(a);
        JsonArray members = a.getAsJsonArray("members");
        JsonObject row = new JsonObject();
        for (String key : new String[]{"activityId", "type", "name", "startTime", "endTime", "activityDescribe"}) {
            row.add(key, a.get(key));
        }
        row.addProperty("status", status);
        row.addProperty("memberCount", members.size());
        JsonArray pics = new JsonArray();
        for (String pic : ids(str(a, "activityPrizePic"))) {
            pics.add(pic);
        }
        row.add("activityPrizePicList", pics.size() == 0 ? JsonNull.INSTANCE : pics);
        int losers = 0;
        for (JsonElement e : members) {
            // a race's members who left, a challenge's who failed
            if (e.getAsJsonObject().get("status").getAsInt() == (type == 1 ? 1 : 0)) {
                losers++;
            }
        }
        row.addProperty("loserCount", losers);
        if (type == 1) {
            JsonObject rule = find(all("activityRules"), "activityRuleId", str(a, "activityRuleId"));
            row.addProperty("ruleName", rule == null ? "" : str(rule, "name"));
            row.addProperty("ruleDetails", rule == null ? "" : str(rule, "ruleDetails"));
            List<JsonObject> ranked = ranked(members);
            JsonObject leader = ranked.isEmpty() ? null : ranked.get(0);
            row.addProperty("isShowChampionHead", leader == null ? 0 : 1);
            row.addProperty("championHeadPic", leader == null ? "" : str(leader, "headPic"));
            row.addProperty("championDescription", leader == null ? "暂无排名"
                    : str(leader, "name") + (status == 0 ? " 获得冠军，得分 " : " 暂时领先，得分 ") + str(leader, "score"));
        } else {
            row.addProperty("isShowChampionHead", 0);
            row.addProperty("championDescription", (members.size() - losers) + (status == 0 ? "人挑战成功" : "人坚持中"));
        }
        return row;
    }

    private static Object raceDetails(Map<String, String> p) throws Backend.Refused {
        JsonObject race = event(p, p.get("activityId"), 1);
        JsonArray members = race.getAsJsonArray("members");
        List<JsonObject> ranked = ranked(members);
        List<JsonObject> order = new ArrayList<>(ranked);
        for (JsonElement e : members) {
            if (!ranked.contains(e.getAsJsonObject())) {
                order.add(e.getAsJsonObject());
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject m : page(p, order)) {
            JsonObject row = member(m);
            row.add("isSyn", m.get("isSyn"));
            row.addProperty("orderNum", ranked.indexOf(m) + 1);
            row.addProperty("score", str(m, "score"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("activityId", race.get("activityId"));
        answer.add("activityName", race.get("name"));
        answer.addProperty("status", status(race));
        answer.addProperty("memberCount", members.size());
        answer.addProperty("isAllCustomer", allClients(p, members) ? 1 : 0);
        answer.add("memberRankVoList", list);
        return answer;
    }

    private static Object challengeDetails(Map<String, String> p) throws Backend.Refused {
        JsonObject challenge = event(p, p.get("challengeId"), 2);
        JsonObject template = find(all("challengeTemplates"), "challengeTemplateId", str(challenge, "challengeTemplateId"));
        JsonArray members = challenge.getAsJsonArray("members");
        JsonArray list = new JsonArray();
        for (JsonElement e : members) {
            JsonObject row = member(e.getAsJsonObject());
            row.add("days", template.get("days"));
            row.add("done", e.getAsJsonObject().get("done"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("challengeId", challenge.get("activityId"));
        answer.add("templateName", template.get("name"));
        answer.addProperty("status", status(challenge));
        answer.addProperty("memberCount", members.size());
        answer.addProperty("isAllCustomer", allClients(p, members) ? 1 : 0);
        answer.add("challengeMemberList", list);
        return answer;
    }

    /** A member with the client's sex (0 female, 1 male), age and star. */
    private static JsonObject member(JsonObject m) {
        JsonObject c = find(all("clients"), "memberId", str(m, "memberId"));
        JsonObject row = new JsonObject();
        row.add("memberId", m.get("memberId"));
        row.add("name", m.get("name"));
        row.add("headPic", m.get("headPic"));
        row.add("status", m.get("status"));
        row.addProperty("sex", sex(c));
        row.addProperty("age", c != null && c.has("age") ? c.get("age").getAsInt() : 0);
        row.addProperty("star", c != null ? c.get("star").getAsInt() : 0);
        return row;
    }

    /** A race's members who synced and stayed, highest score first. */
    private static List<JsonObject> ranked(JsonArray members) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement e : members) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("isSyn").getAsInt() == 1 && m.get("status").getAsInt() == 0) {
                ranked.add(m);
            }
        }
        ranked.sort(Comparator.comparingInt((JsonObject m) -> m.get("score").getAsInt()).reversed());
        return ranked;
    }

    // ---- clients

    /** The doctor's clients whose name holds the text. */
    private static Object search(Map<String, String> p) throws Backend.Refused {
        String text = p.get("memberName") == null ? "" : p.get("memberName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all("clients")) {
            if (mine(c, p) && !text.isEmpty() && str(c, "memberName").contains(text)) {
                JsonObject row = new JsonObject();
                row.add("memberId", c.get("memberId"));
                row.add("memberName", c.get("memberName"));
                row.add("memberHeadPic", c.get("memberHeadPic"));
                row.addProperty("sex", sex(c));
                row.addProperty("age", c.has("age") ? c.get("age").getAsInt() : 0);
                rows.add(row);
            }
        }
        JsonObject vo = new JsonObject();
        vo.addProperty("rowCount", rows.size());
        vo.add("dataList", dataList(page(p, rows)).get("dataList"));
        JsonObject answer = new JsonObject();
        answer.add("pageFinderVo", vo);
        return answer;
    }

    /**
     * The doctor's clients for the picker, with their brushing method (4 standard Bass, 1 beginner
     * Bass, 2 Fones, 3 orthodontic) and care method (1 periodontal).
     */
    private static List<JsonObject> pickerRows(Map<String, String> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : all("clients")) {
            if (mine(c, p)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"memberId", "memberName", "memberHeadPic", "familyId", "star",
                        "brushTeethSimpleLevel", "brushTeethFraction"}) {
                    row.add(key, c.get(key));
                }
                row.addProperty("consumerId", str(c, "memberId"));
                row.addProperty("doctorId", p.get("memberId"));
                row.addProperty("sex", sex(c));
                row.addProperty("age", c.has("age") ? c.get("age").getAsInt() : 0);
                String method = str(c, "method");
                row.addProperty("brushingMethodSort", is(c, "orthodontics", "1") ? 3
                        : method.equals("pap") ? 4 : method.equals("rudimentPap") ? 1 : method.equals("fones") ? 2 : 0);
                row.addProperty("careMethodSort", is(c, "periodontal", "1") ? 1 : 0);
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean allClients(Map<String, String> p, JsonArray members) {
        for (JsonObject c : all("clients")) {
            if (mine(c, p) && find(members, "memberId", str(c, "memberId")) == null) {
                return false;
            }
        }
        return true;
    }

    /** The seed writes sex 1 male, 2 female; the app reads 0 as female. */
    private static int sex(JsonObject client) {
        return client != null && is(client, "sex", "2") ? 0 : 1;
    }

    // ---- helpers

    /** The doctor's unfinished (running or not started) events of the type. */
    private static int unfinished(Map<String, String> p, int type) throws Backend.Refused {
        int count = 0;
        for (JsonObject a : all("brushingActivities")) {
            if (is(a, "memberId", p.get("memberId")) && a.get("type").getAsInt() == type && status(a) != 0) {
                count++;
            }
        }
        return count;
    }

    private static JsonObject event(Map<String, String> p, String id, int type) throws Backend.Refused {
        JsonObject a = find(all("brushingActivities"), "activityId", id);
        if (a == null || !is(a, "memberId", p.get("memberId")) || a.get("type").getAsInt() != type) {
            throw new Backend.Refused(type == 1 ? "比赛不存在" : "挑战不存在");
        }
        return a;
    }

    /** 0 ended, 1 running, 2 not started. */
    private static int status(JsonObject a) throws Backend.Refused {
        long now = System.currentTimeMillis();
        return now < time(str(a, "startTime")) ? 2 : now > time(str(a, "endTime")) ? 0 : 1;
    }

    private static long time(String text) throws Backend.Refused {
        try {
            Date date = new SimpleDateFormat(TIME, Locale.US).parse(text == null ? "" : text.trim());
            return date.getTime();
        } catch (ParseException e) {
            throw new Backend.Refused("时间格式错误: " + text);
        }
    }

    /** The rows of page pageNo (from 1; none given: all). */
    private static List<JsonObject> page(Map<String, String> p, List<JsonObject> rows) throws Backend.Refused {
        if (p.get("pageNo") == null) {
            return rows;
        }
        int pageNo;
        try {
            pageNo = Integer.parseInt(p.get("pageNo").trim());
        } catch (NumberFormatException e) {
            throw new Backend.Refused("页码错误");
        }
        if (pageNo < 1) {
            throw new Backend.Refused("页码错误");
        }
        int from = Math.min(rows.size(), (pageNo - 1) * PAGE);
        return rows.subList(from, Math.min(rows.size(), from + PAGE));
    }

    private static JsonObject dataList(List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("dataList", list);
        return answer;
    }

    private static JsonObject find(Iterable<? extends JsonElement> list, String field, String value) {
        for (JsonElement e : list) {
            if (is(e.getAsJsonObject(), field, value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the client belongs, through his family, to the doctor who posted. */
    private static boolean mine(JsonObject client, Map<String, String> p) {
        JsonObject family = find(all("families"), "familyId", str(client, "familyId"));
        return family != null && is(family, "doctorId", p.get("memberId"));
    }


    /** Ids joined by commas, also as a list's text "[a, b]". */
    private static List<String> ids(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) {
            for (String id : joined.replace("[", "").replace("]", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(id.trim());
                }
            }
        }
        return out;
    }
}
