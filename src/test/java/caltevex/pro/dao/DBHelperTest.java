/*
 * Checks the user store: a saved user comes back after clean as a new object with the same values,
 * and saving the same member id writes over the earlier record. getUser returns the user whose
 * default flag is 1, and cleanDefualtUser leaves no such user until one is saved with the flag
 * again.
 */
package caltevex.pro.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * A doctor as the backend would send it, with token "t-" plus the member id so each member's
     * token differs; defualt sets the default flag.
     */
    private static UserData doctor(String memberId, int defualt) {
        UserData user = JSON.parseObject("{\"memberId\":\"" + memberId + "\",\"accessToken\":\"t-" + memberId
                + "\",\"authStatus\":1,\"isBindTel\":1,\"type\":2,\"truename\":\"王医生\"}", UserData.class);
        user.setDefualt(defualt);
        return user;
    }

    @Test
    public void savedUserIsReadBackFromTheStoreAfterClean() {
        DBHelper db = DBHelper.getInstance(context);
        // An empty store reads back as null, not as an empty user.
        assertNull(db.getUser());
        UserData saved = doctor("m7", 1);
        db.saveUserInfo(saved);
        saved.setAuthStatus(9);
        db.saveUserInfo(saved); // the same member is written over
        // After clean the read must come from the store, which is why the object read is not the
        // one saved.
        db.clean();

        UserData read = db.getUser();
        assertNotSame(saved, read);
        assertEquals("m7", read.getMemberId());
        assertEquals("t-m7", read.getAccessToken());
        assertEquals(Integer.valueOf(9), read.getAuthStatus());
        // isBindTel reads back as a long, so it is compared with 1L.
        assertEquals(1L, read.getIsBindTel());
        assertEquals(Integer.valueOf(2), read.getType());
        assertEquals("王医生", read.getTruename());
    }

    @Test
    public void cleanDefualtUserLogsOutTheDefaultUserOnly() {
        DBHelper db = DBHelper.getInstance(context);
        db.saveUserInfo(doctor("m1", 0));
        db.saveUserInfo(doctor("m2", 1));
        // m2, saved with default flag 1, is the current user; m1 with flag 0 is stored but not
        // returned.
        assertEquals("m2", db.getUser().getMemberId());

        db.cleanDefualtUser();
        // m1 still has flag 0, so no user counts as logged in.
        assertNull(db.getUser());
        // Saving m1 with flag 1 writes over its record and makes it current again.
        db.saveUserInfo(doctor("m1", 1));
        db.clean();
        assertEquals("m1", db.getUser().getMemberId());
    }
}
