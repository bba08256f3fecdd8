/*
 * Runs one sign-in flow end to end. Clicking login_bt_weixin posts a thirdPartyLogin carrying the
 * Backend's fixed openId, and because that account has no phone, the login screen starts
 * LoginBindActivity. The test types a phone, requests a code, reads the code the Backend recorded
 * with smsSent and submits it. It then expects a doctorBindTel request with that phone and a start
 * of RegisterInfoActivity. The second half clears only the local user and logs in again, relying
 * on the Backend keeping the bound phone between the two halves.
 */
package caltevex.pro.activity.login.binding;

import static caltevex.pro.activity.login.LoginScreens.click;
import static caltevex.pro.activity.login.LoginScreens.next;
import static caltevex.pro.activity.login.LoginScreens.requests;
import static caltevex.pro.activity.login.LoginScreens.smsSent;
import static caltevex.pro.activity.login.LoginScreens.start;
import static caltevex.pro.activity.login.LoginScreens.started;
import static caltevex.pro.activity.login.LoginScreens.type;
import static caltevex.pro.activity.login.LoginScreens.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.login.LoginScreens;
import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.dao.DBHelper;

/** J3: WeChat sign-in through the share stand-in; an account without a phone binds one first. */
@RunWith(RobolectricTestRunner.class)
public class LoginBindActivityTest {

    @Test
    public void weixinAccountWithoutPhoneBindsOneThenRegisters() {
        LoginScreens.loggedOut();
        LoginActivity login = start(LoginActivity.class);
        // The count is taken first, so the wait below needs one post beyond those already logged
        // rather than assuming an empty log.
        int before = requests("/api/doctor/thirdPartyLogin").size();
        click(login, R.id.login_bt_weixin);
        waitForRequests("/api/doctor/thirdPartyLogin", before + 1);
        List<String> posted = requests("/api/doctor/thirdPartyLogin");
        // The check uses the last post, the one this click produced, and passes the whole request
        // as the message so a failure shows what was sent.
        assertTrue(posted.get(posted.size() - 1), posted.get(posted.size() - 1).contains("openId=standin-weixin-openid"));

        LoginBindActivity bind = next(login, LoginBindActivity.class);
        assertEquals("验证手机号码", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
        type(bind, R.id.login_edit_accounte, "13600136002");
        click(bind, R.id.login_bt_code);
        // The test waits for the latest toast text instead of a request count, and reads the code
        // with smsSent only after that toast has appeared.
        LoginScreens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.login_edit_code, smsSent("13600136002"));
        click(bind, R.id.login_bt_login);

        started(bind, RegisterInfoActivity.class);
        List<String> bound = requests("/api/doctor/doctorBindTel");
        assertTrue(bound.get(bound.size() - 1).contains("telephone=13600136002"));
        // The binding screen is expected to finish itself once it hands over to registration.
        assertTrue(bind.isFinishing());

        // signed in again, the account has its phone: no binding, straight on by auth status
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).cleanDefualtUser();
        // Only the stored user was cleared, while the Backend still holds the bound phone, so this
        // login is expected to go straight to RegisterInfoActivity without LoginBindActivity.
        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.login_bt_weixin);
        started(again, RegisterInfoActivity.class);
        // The phone in the stored user comes from the second login's reply, which shows the
        // binding was kept by the Backend rather than by local state.
        assertEquals("13600136002", DBHelper.getInstance(RuntimeEnvironment.getApplication()).getUser().getTel());
    }
}
