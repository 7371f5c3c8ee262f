/*
 * Checks a logon end to end over an encrypted connection, with the server and the
 * TravelAlertConnection given the same key. A logon with the right password must succeed without a
 * forced password reset. The seeded display name of that user must come back through ObtainUser. A
 * wrong password must be refused with the InvalidPassword code.
 */
package nl.wellenix.TravelAlert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import nl.wellenix.XlSupport.Generic.XlException;
import nl.wellenix.stubserver.StubServer;

/** Logs on through the app's own request classes against the local server, with an encrypted connection
 *  (the message layer only: a plain Application, not the app's start-up). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivateUserTest {
    /**
     * The same KEY is passed to the server at start-up and to the connection in the test.
     */
    private static final String APPLICATION = "TESTAPP", KEY = "0123456789abcdef0123456789abcdef";
    private static StubServer s_Server;

    @BeforeClass
    public static void startServer() throws Exception {
        s_Server = StubServer.start("127.0.0.1", 0, APPLICATION, null, KEY);
    }

    @AfterClass
    public static void stopServer() {
        s_Server.stop();
    }

    @Test
    public void logsOnWithTheRightPasswordOnly() throws Exception {
        TravelAlertConnection l_Connection = new TravelAlertConnection(s_Server.getAddress(), APPLICATION, KEY);
        ApplicationControl_ActivateUserRequest l_Logon = l_Connection.getApplicationControlInterface().createActivateUserRequest();
        l_Logon.setApplicationCode(APPLICATION);
        l_Logon.setDeviceCode("device-1");
        l_Logon.setDeviceType(DeviceType.ANDROIDPHONE);
        l_Logon.setUserCode("anna@example.org");
        l_Logon.setUserPassword("anna-secret");
        // Only the reset flag of the logon reply is checked.
        assertEquals(false, l_Logon.send().getUserForcePasswordReset());

        ApplicationControl_ObtainUserRequest l_User = l_Connection.getApplicationControlInterface().createObtainUserRequest();
        l_User.setApplicationCode(APPLICATION);
        // The user is fetched by the numeric code the seeded data gives this account, not by the
        // e-mail address used to log on.
        l_User.setUserCode("10000001");
        assertEquals("Anna de Vries", l_User.send().getUserDisplayName());

        // The same request object is reused with only the password changed, so every other field
        // is as it was for the successful logon.
        l_Logon.setUserPassword("wrong");
        try {
            l_Logon.send();
            fail("logged on with a wrong password");
        } catch (XlException e) {
            assertEquals("ApplicationControl.InvalidPassword", e.getExceptionCode());
        }
    }
}
