package standin;

import static standin.ClientRoutes.is;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Paths of the main screen (app version, push token), the families tab (statistics, device
 * give-back) and the found tab (the doctor's activity home). Seed keys: "appVersions"
 * (versionType, versionCode, downloadLink, intro), "driftingTails" (mac, name, doctorId, holder:
 * the client who has it, null once given back), "foundCarousels" (pic, linkurl), "blogArticles"
 * (title, author, pic, addtime, url) and "officialActivity" (shown to a doctor without events of
 * his own); the counts come from ClientRoutes' "families", "clients", "policies" and "devices",
 * the activities from EventRoutes' "brushingActivities", the score from MsgRoutes' "consults".
 * Push tokens are kept under "pushTokens" by memberId.
 */
final class MainRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MainRoutes() {
    }

    static void register() {
        Backend.route("/api/doctor/getNewDoctorAppVersion", MainRoutes::appVersion);
        Backend.route("/api/doctor/updateMemberYMDeviceToken", MainRoutes::pushToken);
        Backend.route("/api/doctor/getCustomerStatistics", MainRoutes::customerStatistics);
        Backend.route("/api/doctor/getMyCustomerStatistics", MainRoutes::myStatistics);
        Backend.route("/api/doctor/scanDeviceQRcodeForPiaoliu", p -> lentTail(p).get("mac").getAsString());
        Backend.route("/api/doctor/giveBackDriftingTail", MainRoutes::giveBack);
        Backend.route("/api/doctor/getDoctorActivityHome", MainRoutes::activityHome);
    }

    /** The newest version of the kind asked for (versionType 1: the doctor app). */
    private static Object appVersion(Map<String, String> p) throws Backend.Refused {
        JsonObject newest = null;
        for (JsonElement e : Backend.data().getAsJsonArray("appVersions")) {
            JsonObject v = e.getAsJsonObject();
            if (v.get("versionType").getAsString().equals(p.get("versionType"))
                    && (newest == null || v.get("versionCode").getAsInt() > newest.get("versionCode").getAsInt())) {
                newest = v;
            }
        }
        if (newest == null) {
            throw new Backend.Refused("暂无版本信息");
        }
        JsonObject answer = new JsonObject();
        answer.add("versionCode", newest.get("versionCode"));
        answer.add("downloadLink", newest.get("downloadLink"));
        answer.add("intro", newest.get("intro"));
        return answer;
    }

    /** Stores the doctor's push token and last location. */
    private static Object pushToken(Map<String, String> p) throws Backend.Refused {
        String token = p.get("ymDeviceAndroidToken");
        if (token == null || token.isEmpty()) {
            throw new Backend.Refused("设备token为空");
        }
        JsonObject data = Backend.data();
        if (!data.has("pushTokens")) {
            data.add("pushTokens", new JsonObject());
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("ymDeviceAndroidToken", token);
        entry.addProperty("latitude", p.get("latitude"));
        entry.addProperty("longitude", p.get("longitude"));
        data.getAsJsonObject("pushTokens").add(p.get("memberId"), entry);
        return token;
    }

    /**
     * The families tab's counts over the doctor's families, clients (by kind), policies and
     * devices; "last week" is the 7 days before now, a client counting from his device's
     * activation.
     */
    private static Object customerStatistics(Map<String, String> p) {
        String doctor = p.get("memberId");
        JsonObject data = Backend.data();
        long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
        Set<String> families = new HashSet<>();
        for (JsonElement e : data.getAsJsonArray("families")) {
            if (is(e.getAsJsonObject(), "doctorId", doctor)) {
                families.add(e.getAsJsonObject().get("familyId").getAsString());
            }
        }
        Map<String, Long> activated = new HashMap<>();
        int activation = 0, unActivation = 0, game = 0;
        for (JsonElement e : data.getAsJsonArray("devices")) {
            JsonObject d = e.getAsJsonObject();
            if (!is(d, "doctorId", doctor)) {
                continue;
            }
            if (d.get("memberId").isJsonNull()) {
                unActivation++;
            } else {
                activation++;
                activated.put(d.get("memberId").getAsString(), date(d.get("deviceActivationTime").getAsString()));
            }
            game += d.get("isGameDevice").getAsInt() == 1 ? 1 : 0;
        }
        Set<String> clients = new HashSet<>();
        Set<String> newFamilies = new HashSet<>();
        int star = 0, pap = 0, rudimentPap = 0, fones = 0, orthodontics = 0, periodontal = 0, newClients = 0;
        for (JsonElement e : data.getAsJsonArray("clients")) {
            JsonObject c = e.getAsJsonObject();
            if (!families.contains(c.get("familyId").getAsString())) {
                continue;
            }
            clients.add(c.get("memberId").getAsString());
            star += c.get("star").getAsInt();
            pap += is(c, "method", "pap") ? 1 : 0;
            rudimentPap += is(c, "method", "rudimentPap") ? 1 : 0;
            fones += is(c, "method", "fones") ? 1 : 0;
            orthodontics += c.get("orthodontics").getAsInt();
            periodontal += c.get("periodontal").getAsInt();
            Long since = activated.get(c.get("memberId").getAsString());
            if (since != null && since >= weekAgo) {
                newClients++;
                newFamilies.add(c.get("familyId").getAsString());
            }
        }
        int policies = 0;
        for (JsonElement e : data.getAsJsonArray("policies")) {
            policies += clients.contains(e.getAsJsonObject().get("memberId").getAsString()) ? 1 : 0;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("memberId", doctor);
        answer.addProperty("familyCount", families.size());
        answer.addProperty("lwFamilyCount", newFamilies.size());
        answer.addProperty("customerCount", clients.size());
        answer.addProperty("lwCustomerCount", newClients);
        answer.addProperty("newConsumerCount", newClients);
        answer.addProperty("starConsumerCount", star);
        answer.addProperty("papMConsumerCount", pap);
        answer.addProperty("rPapMConsumerCount", rudimentPap);
        answer.addProperty("fPapMConsumerCount", fones);
        answer.addProperty("oMConsumerCount", orthodontics);
        answer.addProperty("pDConsumerCount", periodontal);
        answer.addProperty("policyCount", policies);
        answer.addProperty("activationDeviceCount", activation);
        answer.addProperty("unActivationDeviceCount", unActivation);
        answer.addProperty("gameDeviceCount", game);
        return answer;
    }

    /**
     * The me tab's counts: the doctor's clients and activated devices, his consultations, and his
     * score (the average of the consultations' ratings).
     */
    private static Object myStatistics(Map<String, String> p) {
        JsonObject counts = (JsonObject) customerStatistics(p);
        JsonObject answer = new JsonObject();
        answer.add("customerCount", counts.get("customerCount"));
        answer.add("deviceCount", counts.get("activationDeviceCount"));
        int consults = 0, rated = 0;
        double sum = 0;
        JsonArray all = Backend.data().getAsJsonArray("consults");
        for (JsonElement e : all == null ? new JsonArray() : all) {
            JsonObject c = e.getAsJsonObject();
            if (is(c, "doctorId", p.get("memberId"))) {
                consults++;
                if (c.has("rating") && !c.get("rating").isJsonNull()) {
                    rated++;
                    sum += c.get("rating").getAsDouble();
                }
            }
        }
        answer.addProperty("doctorMsgCount", consults);
        answer.addProperty("doctorPf", rated == 0 ? 0 : Math.round(sum / rated * 10) / 10.0);
        return answer;
    }

    /** A seed time as milliseconds; an empty or unreadable one counts as long ago. */
    private static long date(String text) {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The doctor's drifting tail with this code that is lent out; refused otherwise. */
    private static JsonObject lentTail(Map<String, String> p) throws Backend.Refused {
        String mac = p.get("macAddress");
        for (JsonElement e : Backend.data().getAsJsonArray("driftingTails")) {
            JsonObject tail = e.getAsJsonObject();
            if (tail.get("mac").getAsString().equalsIgnoreCase(mac == null ? "" : mac.trim())
                    && tail.get("doctorId").getAsString().equals(p.get("memberId"))) {
                if (tail.get("holder").isJsonNull()) {
                    throw new Backend.Refused("该设备已收回，不在漂流中");
                }
                return tail;
            }
        }
        throw new Backend.Refused("未找到该设备，请核对设备编码");
    }

    /** Takes the lent tail back from its holder; answers its code. */
    private static Object giveBack(Map<String, String> p) throws Backend.Refused {
        JsonObject tail = lentTail(p);
        JsonObject record = new JsonObject();
        record.add("holder", tail.get("holder"));
        record.addProperty("returnTime", new SimpleDateFormat(TIME, Locale.US).format(new Date()));
        if (!tail.has("history")) {
            tail.add("history", new JsonArray());
        }
        tail.getAsJsonArray("history").add(record);
        tail.add("holder", null);
        return tail.get("mac").getAsString();
    }

    /**
     * The found tab: the carousel, the doctor's brushing activity that runs now or starts next (or
     * the latest one ended; the official game when the doctor has none) and the newest article.
     */
    private static Object activityHome(Map<String, String> p) throws Backend.Refused {
        JsonObject data = Backend.data();
        long now = System.currentTimeMillis();
        JsonObject chosen = null;
        int chosenRank = -1;
        for (JsonElement e : data.getAsJsonArray("brushingActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (!a.get("memberId").getAsString().equals(p.get("memberId"))) {
                continue;
            }
            int status = status(a, now);
            // running first, then not started, then ended; the later start wins a tie
            int rank = status == 1 ? 2 : status == 2 ? 1 : 0;
            if (chosen == null || rank > chosenRank || rank == chosenRank
                    && a.get("startTime").getAsString().compareTo(chosen.get("startTime").getAsString()) > 0) {
                chosen = a;
                chosenRank = rank;
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("carouselList", data.get("foundCarousels"));
        JsonObject activity = chosen == null ? data.getAsJsonObject("officialActivity").deepCopy() : activityView(chosen, now);
        activity.addProperty("status", status(activity, now));
        answer.add("brushingActivity", activity);
        JsonObject article = null;
        for (JsonElement e : data.getAsJsonArray("blogArticles")) {
            JsonObject b = e.getAsJsonObject();
            if (article == null || b.get("addtime").getAsString().compareTo(article.get("addtime").getAsString()) > 0) {
                article = b;
            }
        }
        answer.add("blogArticle", article);
        return answer;
    }

    /** An activity as the found tab reads it, with its status and leader worked out. */
    private static JsonObject activityView(JsonObject a, long now) throws Backend.Refused {
        JsonObject v = new JsonObject();
        for (String key : new String[]{"activityId", "type", "name", "startTime", "endTime", "activityType"}) {
            v.add(key, a.get(key));
        }
        int status = status(a, now);
        JsonArray members = a.getAsJsonArray("members");
        v.addProperty("memberCount", members.size());
        v.addProperty("status", status);
        if (a.get("type").getAsInt() == 1) {
            JsonObject rule = null;
            for (JsonElement e : Backend.data().getAsJsonArray("activityRules")) {
                if (e.getAsJsonObject().get("activityRuleId").equals(a.get("activityRuleId"))) {
                    rule = e.getAsJsonObject();
                }
            }
            v.addProperty("ruleName", rule == null ? "" : rule.get("name").getAsString());
            // the leader among the members who synced and stayed
            JsonObject leader = null;
            for (JsonElement e : members) {
                JsonObject m = e.getAsJsonObject();
                if (m.get("isSyn").getAsInt() == 1 && m.get("status").getAsInt() == 0
                        && (leader == null || m.get("score").getAsInt() > leader.get("score").getAsInt())) {
                    leader = m;
                }
            }
            v.addProperty("isShowChampionHead", leader == null ? 0 : 1);
            v.addProperty("championHeadPic", leader == null ? "" : leader.get("headPic").getAsString());
            v.addProperty("championDescription", leader == null ? "暂无排名" : leader.get("name").getAsString()
                    + (status == 0 ? " 获得冠军，得分 " : " 暂时领先，得分 ") + leader.get("score").getAsInt());
        } else {
            int failed = 0;
            for (JsonElement e : members) {
                failed += e.getAsJsonObject().get("status").getAsInt() == 0 ? 1 : 0;
            }
            v.addProperty("ruleName", "");
            v.addProperty("isShowChampionHead", 0);
            v.addProperty("championDescription", (members.size() - failed) + (status == 0 ? "人挑战成功" : "人坚持中"));
        }
        return v;
    }

    /** 0 ended, 1 running, 2 not started. */
    private static int status(JsonObject a, long now) throws Backend.Refused {
        long start = time(a.get("startTime").getAsString());
        long end = time(a.get("endTime").getAsString());
        return now < start ? 2 : now > end ? 0 : 1;
    }

    private static long time(String text) throws Backend.Refused {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            throw new Backend.Refused("时间格式错误: " + text);
        }
    }
}
