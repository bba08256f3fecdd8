package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

/**
 * Paths of the offline brushing games held on the doctor's game devices (the game devices
 * themselves are listed by ClientRoutes): creating and editing a game, today's games and the games
 * of a month or a day, each game with its players and the brushing records of their devices. Seed
 * keys: "offlineGames" (gameId, doctorId, name, startTime, endTime, createTime, isShowHighMark,
 * deviceIds) and "brushRecords" (deviceId, brushTeethTime, overallScore), which the toothbrushes
 * upload; their times may be given as "today+N HH:mm:ss".
 */
final class GameRoutes {

    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private GameRoutes() {
    }

    static void register() {
        EventRoutes.resolveDays("offlineGames", "startTime", "endTime", "createTime");
        EventRoutes.resolveDays("brushRecords", "brushTeethTime");
        Backend.route("/api/doctor/createBrushingOfflineGame", p -> save(p, null));
        Backend.route("/api/doctor/updateBrushingOfflineGame", p -> save(p, game(p)));
        Backend.route("/api/doctor/getBrushingOfflineGameHomePage", p -> games(p, today(), "今日比赛"));
        Backend.route("/api/doctor/getBrushingOfflineGameHistoryList", p -> games(p, day(p).substring(0, 7), null));
        Backend.route("/api/doctor/getBrushingOfflineGameList", p -> games(p, day(p), null));
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** The day asked for (yyyy-MM-dd), today when none is given. */
    private static String day(Map<String, String> p) throws Backend.Refused {
        String date = p.get("date") == null ? "" : p.get("date").trim();
        if (date.isEmpty()) {
            return today();
        }
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Backend.Refused("日期错误");
        }
        return date;
    }

    private static JsonObject game(Map<String, String> p) throws Backend.Refused {
        JsonObject game = ClientRoutes.find("offlineGames", "gameId", p.get("gameId"));
        if (game == null || !ClientRoutes.mine(game, p)) {
            throw new Backend.Refused("比赛不存在");
        }
        return game;
    }

    /** Creates a game (game null) or changes it: a name, an end not before the start, two game devices or more. */
    private static Object save(Map<String, String> p, JsonObject game) throws Backend.Refused {
        String name = p.get("name") == null ? "" : p.get("name").trim();
        if (name.isEmpty()) {
            throw new Backend.Refused("请输入比赛名称");
        }
        Date start = time(p.get("startTime"));
        Date end = time(p.get("endTime"));
        if (end.before(start)) {
            throw new Backend.Refused("结束时间不能小于开始时间");
        }
        JsonArray devices = new JsonArray();
        for (String id : ClientRoutes.ids(p.get("deviceIds"))) {
            JsonObject d = ClientRoutes.find("devices", "deviceId", id);
            if (d == null || !ClientRoutes.mine(d, p) || !ClientRoutes.is(d, "isGameDevice", "1")) {
                throw new Backend.Refused("设备不是比赛设备");
            }
            devices.add(id);
        }
        if (devices.size() < 2) {
            throw new Backend.Refused("少于2位客户无法发起比赛");
        }
        if (game == null) {
            game = new JsonObject();
            game.addProperty("gameId", "g" + (Backend.data().getAsJsonArray("offlineGames").size() + 1));
            game.addProperty("doctorId", p.get("memberId"));
            game.addProperty("createTime", new SimpleDateFormat(TIME, Locale.US).format(new Date()));
            Backend.data().getAsJsonArray("offlineGames").add(game);
        }
        game.addProperty("name", name);
        game.addProperty("startTime", p.get("startTime").trim());
        game.addProperty("endTime", p.get("endTime").trim());
        game.addProperty("isShowHighMark", "0".equals(p.get("isShowHighMark")) ? 0 : 1);
        game.add("deviceIds", devices);
        return null;
    }

    private static Date time(String text) throws Backend.Refused {
        try {
            return new SimpleDateFormat(TIME, Locale.US).parse(text == null ? "" : text.trim());
        } catch (ParseException e) {
            throw new Backend.Refused("请选择比赛时间");
        }
    }

    /**
     * The doctor's games starting on the day or in the month (prefix yyyy-MM-dd or yyyy-MM), each with
     * its players (time "--" and score -1 until the app matches their records), the records of
     * their devices on those days, and the days of that month that have games.
     */
    private static Object games(Map<String, String> p, String prefix, String title) {
        List<JsonObject> found = new ArrayList<>();
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject g : ClientRoutes.all("offlineGames")) {
            String start = ClientRoutes.str(g, "startTime");
            if (ClientRoutes.mine(g, p) && start.startsWith(prefix.substring(0, 7))) {
                days.add(start.substring(0, 10));
                if (start.startsWith(prefix)) {
                    found.add(g);
                }
            }
        }
        found.sort(Comparator.comparing((JsonObject g) -> ClientRoutes.str(g, "startTime")));
        JsonArray games = new JsonArray();
        List<String> played = new ArrayList<>();
        for (JsonObject g : found) {
            List<String> ids = new ArrayList<>();
            g.getAsJsonArray("deviceIds").forEach(id -> ids.add(id.getAsString()));
            played.addAll(ids);
            JsonArray players = new JsonArray();
            for (JsonObject row : ClientRoutes.devices(p, d -> ids.contains(ClientRoutes.str(d, "deviceId")))) {
                row.addProperty("time", "--");
                row.addProperty("score", -1);
                players.add(row);
            }
            JsonObject game = new JsonObject();
            for (String key : new String[]{"gameId", "name", "startTime", "endTime", "createTime", "isShowHighMark"}) {
                game.add(key, g.get(key));
            }
            game.add("deviceVos", players);
            games.add(game);
        }
        JsonArray records = new JsonArray();
        for (JsonObject r : ClientRoutes.all("brushRecords")) {
            if (played.contains(ClientRoutes.str(r, "deviceId")) && ClientRoutes.str(r, "brushTeethTime").startsWith(prefix)) {
                records.add(r);
            }
        }
        JsonArray active = new JsonArray();
        days.forEach(active::add);
        JsonObject answer = new JsonObject();
        if (title != null) {
            answer.addProperty("title", title);
        }
        answer.add("dataList", games);
        answer.add("deviceRecordList", records);
        answer.add("activeDaysArry", active);
        return answer;
    }
}
