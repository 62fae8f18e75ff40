/*
 * Signs in through the login screen as the seeded user and checks that the session then holds that
 * user's uid.
 */
package com.evdanex.qiyou;

import static org.junit.Assert.assertEquals;

import com.evdanex.qiyou.util.UserMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends StandInTest {
    @Test
    public void passwordLoginKeepsTheUid() {
        login();
        assertEquals("10001", UserMgr.getInstance().getUid());
    }
}
