/*
 * Walks a new doctor through registration, mostly in one test. The test logs in with a fresh phone
 * number, fills the info form, and uses its education and region pickers through pick(). It then
 * uploads a generated certificate photo chosen via the album, submits, and lands on the audit
 * screen, after which the doctor's record in Backend.data() is checked field by field. A second
 * test shows the next button waits for the fields of whichever doctor type is selected. A third
 * runs the audit screen's countdown past its end and expects a fresh doctor-information request, a
 * switch to MainActivity and the stored authStatus updated to 9.
 */
package caltevex.pro.activity.register;

import static caltevex.pro.activity.login.LoginScreens.click;
import static caltevex.pro.activity.login.LoginScreens.clickRow;
import static caltevex.pro.activity.login.LoginScreens.logIn;
import static caltevex.pro.activity.login.LoginScreens.next;
import static caltevex.pro.activity.login.LoginScreens.requests;
import static caltevex.pro.activity.login.LoginScreens.start;
import static caltevex.pro.activity.login.LoginScreens.started;
import static caltevex.pro.activity.login.LoginScreens.type;
import static caltevex.pro.activity.login.LoginScreens.waitFor;
import static caltevex.pro.activity.login.LoginScreens.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import caltevex.pro.R;
import caltevex.pro.activity.login.LoginScreens;
import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.register.audit.AuditAcivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoEducation;
import caltevex.pro.activity.register.registerinfo.RegisterInfoRegion;
import caltevex.pro.activity.register.submit.SubmitActivity;
import caltevex.pro.activity.register.uploadphoto.UploadPhotoActIvity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import standin.Backend;

/** J4: registration info with its pickers, certificate photo upload, submit, audit status. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /** Starts the picker that the form started for a result, picks the rows and hands the result back. */
    private static void pick(Activity form, Class<? extends Activity> picker, int... rows) {
        // Takes the form's most recent start-for-result, so pick must follow the click that opened
        // the picker and come before any other such start.
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(picker.getName(), asked.intent.getComponent().getClassName());
        // The picker is built from the very intent the form sent, so it sees the same extras.
        Activity screen = Robolectric.buildActivity(picker, asked.intent).setup().get();
        // The region picker keeps its rows in a different list than the education picker.
        RecyclerView list = screen.findViewById(picker == RegisterInfoRegion.class ? R.id.region_recyclerview : R.id.choice_list);
        // Rows are clicked in order; for the region picker the first index picks the province and
        // the second the city, so 2 then 0 gives the text asserted below.
        for (int row : rows) {
            clickRow(list, row);
        }
        // The last click must have finished the picker, otherwise no result would be ready to hand
        // back.
        assertTrue(screen.isFinishing());
        // Delivers the picker's result code and intent to the form as a real return would.
        shadowOf(form).receiveResult(asked.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static JsonObject doctor(String tel) {
        for (JsonElement e : Backend.data().getAsJsonArray("doctors")) {
            // toString() of a Gson string keeps its quotes, so the phone is wrapped in quotes
            // before comparing.
            if (e.getAsJsonObject().get("tel").toString().equals("\"" + tel + "\"")) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no doctor " + tel);
    }

    @Test
    public void newDoctorRegistersUploadsCertificateAndWaitsForAudit() throws Exception {
        LoginScreens.loggedOut();
        LoginActivity login = start(LoginActivity.class);
        // The number is not yet in the seeded doctors, so logging in leads to the registration
        // form rather than the main screen.
        logIn(login, "13500135003");
        RegisterInfoActivity info = next(login, RegisterInfoActivity.class);
        type(info, R.id.register_name, "赵医生");
        type(info, R.id.register_zs, "正畸诊室");
        type(info, R.id.register_unit_name, "阳光口腔");
        type(info, R.id.register_unit_address, "人民路 5 号");
        type(info, R.id.register_phone, "13500135003");
        click(info, R.id.register_xl);
        // Education row 2 is the one the form later shows as 本科.
        pick(info, RegisterInfoEducation.class, 2);
        click(info, R.id.register_region);
        pick(info, RegisterInfoRegion.class, 2, 0);
        assertEquals("本科", text(info, R.id.register_xl));
        assertEquals("广东 广州", text(info, R.id.register_region));
        // Next turns on only once every required field and both picks are filled.
        assertTrue(info.findViewById(R.id.register_bt_next).isEnabled());
        click(info, R.id.register_bt_next);

        // the certificate photo: picked from the album, compressed, uploaded
        UploadPhotoActIvity upload = next(info, UploadPhotoActIvity.class);
        // A real 64 by 48 PNG in the cache directory gives the album result a file the upload
        // screen can read and compress.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "certificate.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(upload, R.id.upload_img);
        // Opening the upload image shows the pwdPhoto popup; its album entry starts the pick
        // request checked next.
        upload.pwdPhoto.getContentView().findViewById(R.id.popup_photo_album).performClick();
        ShadowActivity.IntentForResult album = shadowOf(upload).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, album.intent.getAction());
        // Counting uploads first lets the wait below look for exactly one new upload.
        int uploads = requests("/qn_upload").size();
        // Returns the file's Uri with RESULT_OK, as a gallery pick would.
        shadowOf(upload).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitForRequests("/qn_upload", uploads + 1);
        Button uploadNext = upload.findViewById(R.id.upload_pic_bt_next);
        // Next is enabled only after the upload completes, so the test waits for it rather than
        // clicking at once.
        waitFor(uploadNext::isEnabled);
        click(upload, R.id.upload_pic_bt_next);

        SubmitActivity submit = next(upload, SubmitActivity.class);
        RecyclerView rows = submit.findViewById(R.id.submit_info_list);
        // The submit screen lists seven rows of the entered data for review.
        assertEquals(7, rows.getAdapter().getItemCount());
        click(submit, R.id.submit_bt_submit);
        AuditAcivity audit = next(submit, AuditAcivity.class);
        assertEquals("DentalApp运营正在快马加鞭审核中......\n请您耐心等待", text(audit, R.id.audit_text_str));
        assertEquals("重新提交资料", text(audit, R.id.audit_bt_submit));

        // The stored record proves the submission reached the backend with audit status 1 and the
        // chosen values.
        JsonObject stored = doctor("13500135003");
        assertEquals(1, stored.get("authStatus").getAsInt());
        assertEquals("赵医生", stored.get("truename").getAsString());
        assertEquals("本科", stored.get("xl").getAsString());
        assertEquals("广州", stored.get("city").getAsString());
        assertTrue(stored.get("authpic").getAsString().startsWith("http://os.smileapp.example/qn/"));
    }

    @Test
    public void nextWaitsForEveryFieldOfTheChosenDoctorType() {
        LoginScreens.loggedOut();
        // authStatus 0 with setDefualt(1) makes this doctor the stored user who has not yet
        // registered, so the form opens directly.
        UserData doctor = JSON.parseObject("{\"memberId\":\"1001\",\"accessToken\":\"a1001c0ffee\",\"authStatus\":0}", UserData.class);
        doctor.setDefualt(1);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(doctor);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).clean();
        RegisterInfoActivity info = start(RegisterInfoActivity.class);
        Button next = info.findViewById(R.id.register_bt_next);
        type(info, R.id.register_name, "钱医生");
        type(info, R.id.register_zs, "口腔科");
        type(info, R.id.register_unit_name, "市医院");
        type(info, R.id.register_unit_address, "中山路 9 号");
        type(info, R.id.register_phone, "13800138000");
        click(info, R.id.register_region);
        pick(info, RegisterInfoRegion.class, 0, 1);
        assertFalse(next.isEnabled()); // a clinic doctor still lacks the education

        // Choosing the right-hand radio switches the form to the hospital doctor type and relabels
        // the room field.
        click(info, R.id.register_radio_right);
        assertEquals("科室", text(info, R.id.register_text_zs));
        assertFalse(next.isEnabled()); // a hospital doctor lacks the title instead
        type(info, R.id.register_thesis, "主治医师");
        assertTrue(next.isEnabled());
    }

    @Test
    public void auditScreenAsksTheServerAgainWhenItsCountdownEnds() {
        LoginScreens.loggedOut();
        // the seed's doctor 1001 has been approved (9) while the phone still holds "in audit"
        UserData doctor = JSON.parseObject("{\"memberId\":\"1001\",\"accessToken\":\"a1001c0ffee\",\"authStatus\":1}", UserData.class);
        doctor.setDefualt(1);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(doctor);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).clean();
        AuditAcivity audit = start(AuditAcivity.class);
        // After 90 seconds of the main looper, the text reads 1 分 30 秒.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(90));
        assertEquals("1 分 30 秒", text(audit, R.id.audit_text_time));

        int asked = requests("/api/doctor/getDoctorInformation").size();
        // Another 91 seconds carries the countdown one second past its end, which triggers the new
        // information request.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(91));
        waitForRequests("/api/doctor/getDoctorInformation", asked + 1);
        started(audit, MainActivity.class);
        // The approval seen on the server is written to the stored user.
        assertEquals(Integer.valueOf(9), DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUser().getAuthStatus());
    }
}
