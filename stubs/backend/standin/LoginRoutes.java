package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

/**
 * Login, SMS codes, registration and the photo upload (LoginActivity, LoginBindActivity, the
 * register screens). Seed keys: "doctors" (the accounts, in the shape the app's UserData is parsed
 * from), "smsCodes" (phone to the code the SMS stand-in sends it; other phones get a random one),
 * "thirdPartyAccounts" (platformName and openId to memberId). Kept as posted: "smsSent" (the code
 * last sent to each phone), "pictures" (uploaded files).
 */
final class LoginRoutes {

    private static final Random random = new Random();

    private LoginRoutes() {
    }

    static void register() {
        Backend.route("/api/smscode/generate", p -> {
            String phone = p.get("telephone");
            JsonObject fixed = Backend.data().getAsJsonObject("smsCodes");
            String code = fixed.has(phone) ? fixed.get(phone).getAsString()
                    : String.format("%06d", random.nextInt(1000000));
            object("smsSent").addProperty(phone, code);
            // The code is only printed to the console here, unlike the real service, which sends
            // it to the phone by SMS, so whoever tests a login reads the code from this output.
            System.out.println("[sms] to " + phone + ": your code is " + code);
            return phone;
        });
        Backend.route("/api/doctor/login", p -> {
            String phone = p.get("telephone");
            checkCode(phone, p.get("validcode"));
            JsonObject doctor = find("tel", phone);
            return doctor != null ? doctor : newDoctor(phone);
        });
        Backend.route("/api/doctor/thirdPartyLogin", p -> {
            JsonObject doctor = null;
            for (JsonElement e : Backend.data().getAsJsonArray("thirdPartyAccounts")) {
                JsonObject account = e.getAsJsonObject();
                if (account.get("platformName").getAsString().equals(p.get("platformName"))
                        && account.get("openId").getAsString().equals(p.get("openId"))) {
                    doctor = find("memberId", account.get("memberId").getAsString());
                }
            }
            if (doctor == null) {
                // a first sign-in with this account: a new doctor without a phone yet
                doctor = newDoctor(null);
                doctor.addProperty("headpic", p.get("headPic"));
                JsonObject account = new JsonObject();
                account.addProperty("platformName", p.get("platformName"));
                account.addProperty("openId", p.get("openId"));
                account.addProperty("memberId", doctor.get("memberId").getAsString());
                Backend.data().getAsJsonArray("thirdPartyAccounts").add(account);
            }
            return doctor;
        });
        Backend.route("/api/doctor/doctorBindTel", p -> {
            JsonObject doctor = member(p);
            checkCode(p.get("telephone"), p.get("validcode"));
            doctor.addProperty("tel", p.get("telephone"));
            doctor.addProperty("isBindTel", 1);
            return p.get("telephone");
        });
        Backend.route("/api/doctor/getDoctorInformation", LoginRoutes::member);
        Backend.route("/api/doctor/verifyDoctorInformation", p -> {
            if (p.containsKey("wordComments")) {
                // not a registration: UserInfo saves the doctor's own information here too
                return MeRoutes.updateInfo(p);
            }
            JsonObject doctor = member(p);
            for (String key : new String[]{"truename", "zs", "xl", "company", "companyads", "province",
                    "city", "tel", "title", "offices", "authpic"}) {
                doctor.addProperty(key, p.get(key));
            }
            doctor.addProperty("type", Integer.valueOf(p.get("type")));
            // submitted: the audit is under way
            doctor.addProperty("authStatus", 1);
            JsonObject pictures = new JsonObject();
            pictures.add("authpic", doctor.get("authpic"));
            pictures.add("certPic", doctor.get("certPic"));
            pictures.add("headPic", doctor.get("headpic"));
            return pictures;
        });
        Backend.route("/qn_upload", p -> {
            File file = new File(p.get("image"));
            JsonArray stored = array("pictures");
            String picNo = "http://os.smileapp.example/qn/" + (stored.size() + 1) + "-" + file.getName();
            JsonObject picture = new JsonObject();
            picture.addProperty("picNo", picNo);
            picture.addProperty("file", file.getPath());
            stored.add(picture);
            JsonArray numbers = new JsonArray();
            numbers.add(picNo);
            JsonObject answer = new JsonObject();
            answer.add("picNoList", numbers);
            return answer;
        });
    }

    /** The doctor that the request's memberId names; an unknown one must log in again. */
    static JsonObject member(Map<String, String> params) throws Backend.Refused {
        JsonObject doctor = find("memberId", params.get("memberId"));
        if (doctor == null) {
            throw new Backend.Refused("重新登录");
        }
        return doctor;
    }

    private static void checkCode(String phone, String code) throws Backend.Refused {
        JsonObject sent = object("smsSent");
        if (!sent.has(phone) || !sent.get(phone).getAsString().equals(code)) {
            throw new Backend.Refused("验证码错误");
        }
        sent.remove(phone);
    }

    private static JsonObject find(String key, String value) {
        for (JsonElement e : Backend.data().getAsJsonArray("doctors")) {
            JsonObject doctor = e.getAsJsonObject();
            if (doctor.has(key) && !doctor.get(key).isJsonNull() && doctor.get(key).getAsString().equals(value)) {
                return doctor;
            }
        }
        return null;
    }

    /** A doctor not registered yet (auth status 0); without a phone it still has to bind one. */
    private static JsonObject newDoctor(String phone) {
        JsonArray doctors = Backend.data().getAsJsonArray("doctors");
        int id = 0;
        for (JsonElement e : doctors) {
            id = Math.max(id, e.getAsJsonObject().get("memberId").getAsInt());
        }
        JsonObject doctor = new JsonObject();
        doctor.addProperty("memberId", String.valueOf(id + 1));
        doctor.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
        doctor.addProperty("authStatus", 0);
        doctor.addProperty("isBindTel", phone == null ? 0 : 1);
        doctor.addProperty("tel", phone);
        doctors.add(doctor);
        return doctor;
    }

    private static JsonObject object(String key) {
        if (!Backend.data().has(key)) {
            Backend.data().add(key, new JsonObject());
        }
        return Backend.data().getAsJsonObject(key);
    }

    private static JsonArray array(String key) {
        if (!Backend.data().has(key)) {
            Backend.data().add(key, new JsonArray());
        }
        return Backend.data().getAsJsonArray(key);
    }
}
