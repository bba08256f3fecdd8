package standin;

import static standin.ClientRoutes.all;
import static standin.ClientRoutes.is;
import static standin.ClientRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Paths of the messages tab: the doctor's consultations (a thread of a client's questions, each
 * with the doctor's answer) and dental-method threads (a periodontal treatment's chat, feedback
 * questionnaires and the return-visit decision). Seed keys: "consults" (doctorId, memberId,
 * status as MsgUtil reads it, rating, disread, messages with msgId, ask, askpicList, addtime,
 * answer, answertime) and "dentalMethods" (dentalMethodId, doctorId, memberId, memberRemarks, age,
 * startTime, endTime, treatmentStatus, disread, messages with msgType, sendMemberType, content,
 * createTime, dentalFeedbackVo). Clients come from "clients" (ClientRoutes' seed).
 */
final class MsgRoutes {

    /** Rows a list page holds. */
    static final int PAGE = 10;
    /** Messages a page of a dental-method thread holds. */
    static final int CHAT_PAGE = 20;
    private static final String TIME = "yyyy-MM-dd HH:mm:ss";

    private MsgRoutes() {
    }

    static void register() {
        Backend.route("/api/doctor/pageQueryConsult", MsgRoutes::consultPage);
        Backend.route("/api/doctor/getConsultInfo", MsgRoutes::consultInfo);
        Backend.route("/api/doctor/answerDoctorMsg", MsgRoutes::answer);
        Backend.route("/api/doctor/getDentalMethodList", MsgRoutes::dentalPage);
        Backend.route("/api/doctor/getDentalMethodMsgDetailsList", MsgRoutes::dentalDetails);
        Backend.route("/api/doctor/addDentalMethodMsg", MsgRoutes::addDentalMsg);
        Backend.route("/api/doctor/sendReturnVisitMsg", MsgRoutes::returnVisit);
    }

    // ---- consultations

    /** The doctor's consultations, the one with the newest question first. */
    private static Object consultPage(Map<String, String> p) throws Backend.Refused {
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject c : all("consults")) {
            if (is(c, "doctorId", p.get("memberId"))) {
                threads.add(c);
            }
        }
        threads.sort((a, b) -> str(last(b), "addtime").compareTo(str(last(a), "addtime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : page(p, threads, PAGE)) {
            JsonObject client = client(c);
            JsonObject row = new JsonObject();
            row.add("msgId", first(c).get("msgId"));
            row.addProperty("uName", str(client, "memberName"));
            row.addProperty("headPic", str(client, "memberHeadPic"));
            row.add("star", client.get("star"));
            row.add("status", c.get("status"));
            row.add("ask", last(c).get("ask"));
            row.add("disread", c.get("disread"));
            rows.add(row);
        }
        return pageFinder(rows);
    }

    /** A consultation's messages, oldest first, each with the client and the thread's state. */
    private static Object consultInfo(Map<String, String> p) throws Backend.Refused {
        JsonObject c = consult(p);
        c.addProperty("disread", 1);
        JsonObject client = client(c);
        JsonArray list = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("msgId", m.get("msgId"));
            row.add("uid", client.get("memberId"));
            row.addProperty("uName", str(client, "memberName"));
            row.addProperty("headPic", str(client, "memberHeadPic"));
            row.add("star", client.get("star"));
            row.add("ask", m.get("ask"));
            row.add("askpicList", m.get("askpicList"));
            row.addProperty("addtime", seconds(str(m, "addtime")));
            row.addProperty("answer", str(m, "answer"));
            row.addProperty("answertime", str(m, "answertime").isEmpty() ? 0 : seconds(str(m, "answertime")));
            row.addProperty("duid", str(m, "answer").isEmpty() ? "" : str(c, "doctorId"));
            row.add("status", c.get("status"));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("fs", c.has("rating") && !c.get("rating").isJsonNull() ? c.get("rating").getAsInt() : 0);
        answer.add("doctorMsgList", list);
        return answer;
    }

    /**
     * Stores the doctor's answer on the consultation's newest question, which must still be open
     * and unanswered; the consultation becomes answered (2).
     */
    private static Object answer(Map<String, String> p) throws Backend.Refused {
        JsonObject c = consult(p);
        String text = p.get("answer") == null ? "" : p.get("answer").trim();
        if (text.isEmpty()) {
            throw new Backend.Refused("回答内容不能为空");
        }
        int status = c.get("status").getAsInt();
        if (status != 0 && status != 2) {
            throw new Backend.Refused("该咨询已" + (status == 7 ? "过期" : "结束") + "，不能再回答");
        }
        JsonObject m = last(c);
        if (!is(m, "msgId", p.get("msgId"))) {
            throw new Backend.Refused("只能回答最新的提问");
        }
        if (!str(m, "answer").isEmpty()) {
            throw new Backend.Refused("该问题已回答");
        }
        m.addProperty("answer", text);
        m.addProperty("answertime", now());
        c.addProperty("status", 2);
        return str(m, "msgId");
    }

    /** The doctor's consultation that holds message msgId. */
    private static JsonObject consult(Map<String, String> p) throws Backend.Refused {
        for (JsonObject c : all("consults")) {
            for (JsonElement e : c.getAsJsonArray("messages")) {
                if (is(e.getAsJsonObject(), "msgId", p.get("msgId"))) {
                    if (!is(c, "doctorId", p.get("memberId"))) {
                        break;
                    }
                    return c;
                }
            }
        }
        throw new Backend.Refused("咨询不存在");
    }

    // ---- dental-method threads

    /** The doctor's dental-method threads, the one with the newest message first. */
    private static Object dentalPage(Map<String, String> p) throws Backend.Refused {
        List<JsonObject> threads = new ArrayList<>();
        for (JsonObject d : all("dentalMethods")) {
            if (is(d, "doctorId", p.get("memberId"))) {
                threads.add(d);
            }
        }
        threads.sort((a, b) -> str(last(b), "createTime").compareTo(str(last(a), "createTime")));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : page(p, threads, PAGE)) {
            JsonObject client = client(d);
            JsonObject m = last(d);
            JsonObject row = new JsonObject();
            row.add("dentalMethodId", d.get("dentalMethodId"));
            row.addProperty("memberName", str(client, "memberName"));
            row.addProperty("headPic", str(client, "memberHeadPic"));
            row.add("star", client.get("star"));
            row.addProperty("msg", m.has("dentalFeedbackVo")
                    ? str(m.getAsJsonObject("dentalFeedbackVo"), "title") : str(m, "content"));
            row.add("createTime", m.get("createTime"));
            row.add("disread", d.get("disread"));
            rows.add(row);
        }
        return pageFinder(rows);
    }

    /**
     * The thread's client, period and treatment status, and page pageNo of its messages counted
     * from the newest (page 1: the newest CHAT_PAGE), oldest first within the page.
     */
    private static Object dentalDetails(Map<String, String> p) throws Backend.Refused {
        JsonObject d = dental(p);
        d.addProperty("disread", 1);
        JsonObject client = client(d);
        JsonObject vo = new JsonObject();
        vo.addProperty("memberHeadPic", str(client, "memberHeadPic"));
        vo.addProperty("memberName", str(client, "memberName"));
        vo.addProperty("memberRemarks", str(d, "memberRemarks"));
        vo.add("star", client.get("star"));
        vo.addProperty("sex", is(client, "sex", "2") ? 0 : 1);
        vo.add("age", d.get("age"));
        List<JsonObject> messages = new ArrayList<>();
        for (JsonElement e : d.getAsJsonArray("messages")) {
            messages.add(e.getAsJsonObject());
        }
        int pageNo = pageNo(p);
        int to = Math.max(0, messages.size() - (pageNo - 1) * CHAT_PAGE);
        JsonObject answer = pageFinder(messages.subList(Math.max(0, to - CHAT_PAGE), to));
        answer.add("doctorConsumerVo", vo);
        answer.add("treatmentStatus", d.get("treatmentStatus"));
        answer.add("startTime", d.get("startTime"));
        answer.add("endTime", d.get("endTime"));
        return answer;
    }

    /** Adds the doctor's chat message to the thread. */
    private static Object addDentalMsg(Map<String, String> p) throws Backend.Refused {
        JsonObject d = dental(p);
        String text = p.get("content") == null ? "" : p.get("content").trim();
        if (text.isEmpty()) {
            throw new Backend.Refused("消息内容不能为空");
        }
        JsonObject m = new JsonObject();
        m.addProperty("msgType", 0);
        m.addProperty("sendMemberType", 2);
        m.addProperty("content", text);
        m.addProperty("createTime", now());
        d.getAsJsonArray("messages").add(m);
        return str(m, "createTime");
    }

    /**
     * The doctor's decision on a feedback that asks whether the client should come back
     * (isReturnVisit 1 yes, 0 no): stored, told to the client as a notice in the thread, and the
     * treatment marked decided (2).
     */
    private static Object returnVisit(Map<String, String> p) throws Backend.Refused {
        JsonObject d = dental(p);
        String visit = p.get("isReturnVisit") == null ? "" : p.get("isReturnVisit").trim();
        if (!visit.equals("0") && !visit.equals("1")) {
            throw new Backend.Refused("参数错误");
        }
        if (d.get("treatmentStatus").getAsInt() == 2) {
            throw new Backend.Refused("已处理过回诊提醒");
        }
        boolean asked = false;
        for (JsonElement e : d.getAsJsonArray("messages")) {
            asked |= e.getAsJsonObject().get("msgType").getAsInt() == 4;
        }
        if (!asked) {
            throw new Backend.Refused("没有需要处理的反馈");
        }
        d.addProperty("isReturnVisit", Integer.parseInt(visit));
        d.addProperty("treatmentStatus", 2);
        JsonObject m = new JsonObject();
        m.addProperty("msgType", 3);
        m.addProperty("sendMemberType", 2);
        m.addProperty("content", visit.equals("1") ? "医生建议您尽快回诊复查" : "医生评估您暂不需要回诊，请继续坚持刷牙");
        m.addProperty("createTime", now());
        d.getAsJsonArray("messages").add(m);
        return str(m, "createTime");
    }

    /** The doctor's dental-method thread dentalMethodId. */
    private static JsonObject dental(Map<String, String> p) throws Backend.Refused {
        for (JsonObject d : all("dentalMethods")) {
            if (is(d, "dentalMethodId", p.get("dentalMethodId")) && is(d, "doctorId", p.get("memberId"))) {
                return d;
            }
        }
        throw new Backend.Refused("牙周治疗记录不存在");
    }

    // ---- helpers

    private static JsonObject first(JsonObject thread) {
        return thread.getAsJsonArray("messages").get(0).getAsJsonObject();
    }

    private static JsonObject last(JsonObject thread) {
        JsonArray messages = thread.getAsJsonArray("messages");
        return messages.get(messages.size() - 1).getAsJsonObject();
    }

    /** The client (from "clients") that the thread is with; an empty one if he is gone. */
    private static JsonObject client(JsonObject thread) {
        for (JsonObject c : all("clients")) {
            if (is(c, "memberId", str(thread, "memberId"))) {
                return c;
            }
        }
        JsonObject none = new JsonObject();
        none.addProperty("star", 0);
        return none;
    }

    /** pageNo as posted (from 1; none given: 1). */
    private static int pageNo(Map<String, String> p) throws Backend.Refused {
        if (p.get("pageNo") == null) {
            return 1;
        }
        try {
            int pageNo = Integer.parseInt(p.get("pageNo").trim());
            if (pageNo >= 1) {
                return pageNo;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new Backend.Refused("页码错误");
    }

    private static List<JsonObject> page(Map<String, String> p, List<JsonObject> rows, int size) throws Backend.Refused {
        int from = Math.min(rows.size(), (pageNo(p) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    /** The rows as the beans' pageFinderVo; a page without rows has no dataList. */
    private static JsonObject pageFinder(List<JsonObject> rows) {
        JsonObject vo = new JsonObject();
        if (!rows.isEmpty()) {
            JsonArray list = new JsonArray();
            for (JsonObject row : rows) {
                list.add(row);
            }
            vo.add("dataList", list);
        }
        JsonObject answer = new JsonObject();
        answer.add("pageFinderVo", vo);
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat(TIME, Locale.US).format(new Date());
    }

    /** A seed time as Unix seconds. */
    private static int seconds(String text) throws Backend.Refused {
        try {
            return (int) (new SimpleDateFormat(TIME, Locale.US).parse(text).getTime() / 1000);
        } catch (ParseException e) {
            throw new Backend.Refused("时间格式错误: " + text);
        }
    }
}
