/*
 * Checks LoginActivity against a Backend that setUp starts before each test with no stored user.
 * The phone flow types a number, asks for an SMS code and submits it. It then asserts which screen
 * was started and what DBHelper stored, since routing depends on the account the Backend returns
 * for each phone. Other tests check how the code and login buttons are enabled by the input, that
 * a refused code starts no screen and stores no user, and which fields are posted when
 * SHARE_MEDIA.SINA and SHARE_MEDIA.QQ logins go through mUMShareLogin.
 */
package caltevex.pro.activity.login.longin;

import static caltevex.pro.activity.login.LoginScreens.click;
import static caltevex.pro.activity.login.LoginScreens.logIn;
import static caltevex.pro.activity.login.LoginScreens.requests;
import static caltevex.pro.activity.login.LoginScreens.start;
import static caltevex.pro.activity.login.LoginScreens.started;
import static caltevex.pro.activity.login.LoginScreens.type;
import static caltevex.pro.activity.login.LoginScreens.waitFor;
import static caltevex.pro.activity.login.LoginScreens.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Button;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.login.LoginScreens;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.register.audit.AuditAcivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;

/** J2: login with phone and SMS code, routed by the doctor's auth status; J3's QQ and Sina sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // Runs before every test so each one starts logged out; the tests still count earlier
        // requests rather than assume the request log is empty.
        LoginScreens.loggedOut();
    }

    @Test
    public void seedDoctorLogsInWithTheSmsCodeAndOpensMain() {
        LoginActivity login = start(LoginActivity.class);
        Button code = login.findViewById(R.id.login_bt_code);
        type(login, R.id.login_edit_accounte, "13800138000");
        click(login, R.id.login_bt_code);
        // The code button's label becomes a countdown once the code request has been answered, so
        // waiting for it ensures the reply was handled before the toast and clickability are
        // checked.
        waitFor(() -> code.getText().toString().endsWith("秒后重新获取"));
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertFalse(code.isClickable());

        // The seeded phone accepts this fixed code, so this test needs no smsSent lookup.
        type(login, R.id.login_edit_code, "246810");
        click(login, R.id.login_bt_login);
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        UserData stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("1001", stored.getMemberId());
        assertEquals("王明", stored.getTruename());
        // Besides the member id and name from the login reply, the stored record must have its
        // default flag set to 1.
        assertEquals(1, stored.getDefualt());
    }

    @Test
    public void codeAndLoginButtonsWaitForAPhoneNumberAndACode() {
        LoginActivity login = start(LoginActivity.class);
        Button code = login.findViewById(R.id.login_bt_code);
        Button enter = login.findViewById(R.id.login_bt_login);
        // Ten digits keep the code button disabled.
        type(login, R.id.login_edit_accounte, "1380013800");
        assertFalse(code.isEnabled());
        // Eleven digits starting with 2 are refused as well, so both the length and the leading
        // digit matter.
        type(login, R.id.login_edit_accounte, "23800138000");
        assertFalse(code.isEnabled());
        type(login, R.id.login_edit_accounte, "13800138000");
        assertTrue(code.isEnabled());
        assertFalse(enter.isEnabled());
        // Blanks do not count as a code, while a single character is enough to enable the login
        // button.
        type(login, R.id.login_edit_code, "   ");
        assertFalse(enter.isEnabled());
        type(login, R.id.login_edit_code, "1");
        assertTrue(enter.isEnabled());
    }

    @Test
    public void wrongCodeIsRefusedWithTheServersMessage() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_edit_accounte, "13800138000");
        click(login, R.id.login_bt_code);
        waitForRequests("/api/smscode/generate", 1);
        type(login, R.id.login_edit_code, "111111");
        int tried = requests("/api/doctor/login").size();
        click(login, R.id.login_bt_login);
        // waitForRequests idles the main looper ten more times after the request arrives, so the
        // error reply is handled before the toast is read.
        waitForRequests("/api/doctor/login", tried + 1);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // With no activity started and no user stored, the refused code leaves nothing behind but
        // the toast.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUser());
    }

    @Test
    public void qqAndSinaProfilesArePostedAsThirdPartyLogins() {
        LoginActivity login = start(LoginActivity.class);
        int before = requests("/api/doctor/thirdPartyLogin").size();
        // The share helper is called directly instead of through a button, SINA first and QQ
        // second, so posted.get(before) is the SINA request and before + 1 is the QQ one.
        login.mUMShareLogin.login(SHARE_MEDIA.SINA);
        waitForRequests("/api/doctor/thirdPartyLogin", before + 1);
        login.mUMShareLogin.login(SHARE_MEDIA.QQ);
        waitForRequests("/api/doctor/thirdPartyLogin", before + 2);

        List<String> posted = requests("/api/doctor/thirdPartyLogin");
        String sina = posted.get(before);
        // Each field is matched together with its trailing comma, so that, for example,
        // openId=5800000001 cannot also match a longer id that starts with those digits.
        assertTrue(sina, sina.contains("platformName=sina,") && sina.contains("openId=5800000001,") && sina.contains("userName=Stand-in Sina user,")
                && sina.contains("sex=1,") && sina.contains("headPic=http://img.example/sina.png,"));
        String qq = posted.get(before + 1);
        assertTrue(qq, qq.contains("platformName=qq,") && qq.contains("openId=standin-qq-openid,") && qq.contains("userName=Stand-in QQ user,")
                && qq.contains("sex=1,"));
    }

    @Test
    public void authStatusRoutesToAuditOrRegistration() {
        LoginActivity inAudit = start(LoginActivity.class);
        // logIn reads the code through smsSent, so these phones need no fixed code.
        logIn(inAudit, "13900139000");
        started(inAudit, AuditAcivity.class);
        // Unlike the MainActivity case, routing to AuditAcivity leaves the login screen open.
        assertFalse(inAudit.isFinishing());
        // Clears only the stored user, so the second login starts with no user while the same
        // Backend keeps running.
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).cleanDefualtUser();

        LoginActivity newcomer = start(LoginActivity.class);
        logIn(newcomer, "13700137001");
        started(newcomer, RegisterInfoActivity.class);
        UserData stored = DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUser();
        assertEquals("13700137001", stored.getTel());
        // A newcomer is stored with auth status 0 and the phone it logged in with.
        assertEquals(Integer.valueOf(0), stored.getAuthStatus());
    }
}
