package standin;

import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Paths of the me tab's screens: the service state (StateActivity) and the update of the doctor's
 * own information (UserInfo). Both change the doctor in "doctors", which getDoctorInformation and
 * the next login answer.
 */
final class MeRoutes {

    private MeRoutes() {
    }

    static void register() {
        Backend.route("/api/doctor/updateServiceStatus", p -> {
            JsonObject doctor = LoginRoutes.member(p);
            doctor.addProperty("serviceStatus", Integer.valueOf(p.get("status")));
            return p.get("status");
        });
    }

    /**
     * UserInfo's save (posted to verifyDoctorInformation, like the registration, but with the
     * fields it edits): stores them and answers the pictures as stored.
     */
    static Object updateInfo(Map<String, String> p) throws Backend.Refused {
        JsonObject doctor = LoginRoutes.member(p);
        doctor.addProperty("headpic", p.get("headPic"));
        for (String key : new String[]{"goodat", "wordComments", "clinicIntro", "certPic"}) {
            doctor.addProperty(key, p.get(key));
        }
        JsonObject pictures = new JsonObject();
        pictures.add("authpic", doctor.get("authpic"));
        pictures.add("certPic", doctor.get("certPic"));
        pictures.add("headPic", doctor.get("headpic"));
        return pictures;
    }
}
