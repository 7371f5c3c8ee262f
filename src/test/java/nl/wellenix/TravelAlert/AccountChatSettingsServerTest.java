/*
 * Runs the app's request classes against a local StubServer over an unencrypted connection. It
 * checks account registration and password changes, posting a thread item and loading it from
 * another device, and storing a user property sheet. One server and one connection serve all
 * tests; both are started once, and two devices are logged on beforehand so that their device
 * codes are active in every test. refused wraps a call that must fail with a given exception code.
 * The tests rely on the server's seeded data, such as thread T1000 and the numeric id of the first
 * account.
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

/** The server rules the account, chat and settings jobs rest on, through the app's own request classes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountChatSettingsServerTest {
    private static final String APPLICATION = "TESTAPP";
    private static StubServer s_Server;
    private static TravelAlertConnection s_Connection;

    @BeforeClass
    public static void startServer() throws Exception {
        // The port is 0 and the address is then read back through getAddress instead of being
        // fixed; the server and the connection both get null for the key, unlike ActivateUserTest,
        // which passes the same key to both.
        s_Server = StubServer.start("127.0.0.1", 0, APPLICATION, null, null);
        s_Connection = new TravelAlertConnection(s_Server.getAddress(), APPLICATION, null);
        // Both devices are logged on once here, and the tests below send requests with these
        // device codes.
        logOn("device-anna", "anna@example.org", "anna-secret");
        logOn("device-bram", "bram@example.org", "bram-secret");
    }

    @AfterClass
    public static void stopServer() {
        s_Server.stop();
    }

    /**
     * Throws XlException when the server refuses, which lets refused check the code of a failed
     * logon.
     */
    private static void logOn(String p_Device, String p_User, String p_Password) throws XlException {
        ApplicationControl_ActivateUserRequest l_Logon = s_Connection.getApplicationControlInterface().createActivateUserRequest();
        l_Logon.setApplicationCode(APPLICATION);
        l_Logon.setDeviceCode(p_Device);
        l_Logon.setUserCode(p_User);
        l_Logon.setUserPassword(p_Password);
        l_Logon.send();
    }

    /**
     * Passes only when the call throws an XlException with exactly this code; a call that succeeds
     * fails the test, and an exception with another code fails on assertEquals. Exceptions other
     * than XlException propagate out of the test.
     */
    private static void refused(String p_Code, ThrowingRunnable p_Call) {
        try {
            p_Call.run();
            fail("not refused: " + p_Code);
        } catch (XlException e) {
            assertEquals(p_Code, e.getExceptionCode());
        }
    }

    /**
     * Runnable cannot throw the checked XlException, so this interface is needed for the method
     * references and lambdas passed to refused.
     */
    private interface ThrowingRunnable {
        void run() throws XlException;
    }

    @Test
    public void registeredUserLogsOnAndChangesPassword() throws Exception {
        ApplicationControl_RegisterUserRequest l_Register = new ApplicationControl_RegisterUserRequest(s_Connection);
        l_Register.setApplicationCode(APPLICATION);
        // The user code used further on is the one in the reply, not the value sent here.
        l_Register.setUserCode("00000000");
        l_Register.setUserEMailAddress("carla@example.org");
        l_Register.setUserPassword("carla-1");
        String l_UserCode = l_Register.send().getUserCode();
        // Sending the same request a second time must fail because the e-mail address is already
        // registered.
        refused("ApplicationControl.UserEMailAddressInUse", l_Register::send);
        logOn("device-carla", "carla@example.org", "carla-1");

        ApplicationControl_ChangeUserPasswordRequest l_Change = new ApplicationControl_ChangeUserPasswordRequest(s_Connection);
        l_Change.setApplicationCode(APPLICATION);
        l_Change.setUserCode(l_UserCode);
        l_Change.setUserPassword("wrong");
        l_Change.setNewUserPassword("carla-2");
        // A wrong current password is refused and changes nothing, so the next send with the right
        // password still works.
        refused("ApplicationControl.InvalidPassword", l_Change::send);
        l_Change.setUserPassword("carla-1");
        l_Change.send();
        // After the change the old password no longer logs on, and the new one does.
        refused("ApplicationControl.InvalidPassword", () -> logOn("device-carla", "carla@example.org", "carla-1"));
        logOn("device-carla", "carla@example.org", "carla-2");
    }

    @Test
    public void postedItemComesBackForTheOtherMember() throws Exception {
        ThreadControl_PostRequest l_Post = s_Connection.getThreadControlInterface().createPostRequest();
        l_Post.setApplicationCode(APPLICATION);
        l_Post.setDeviceCode("device-anna");
        l_Post.setThreadId("T1000");
        // ThreadElement and DocumentProperty are inner classes, so they are created through the
        // request instance with l_Post.new.
        ThreadControl_PostRequest.ThreadElement l_Element = l_Post.new ThreadElement();
        l_Element.setDocumentElementLocation(DocumentElementLocation.BODY);
        l_Element.setDocumentElementType(DocumentElementType.TEXT);
        ThreadControl_PostRequest.DocumentProperty l_Text = l_Post.new DocumentProperty();
        l_Text.setDocumentPropertyCode("Text");
        l_Text.setDocumentPropertyType(DocumentPropertyType.TEXT);
        l_Text.setDocumentPropertyValue("Lunch at one?");
        l_Element.getProperties().add(l_Text);
        l_Post.getThreadElements().add(l_Element);
        // The reply's item count is used as the number of the new item, so loading from and to
        // that number returns just this post.
        long l_Number = l_Post.send().getThreadItemCount();

        ThreadControl_LoadItemsRequest l_Load = s_Connection.getThreadControlInterface().createLoadItemsRequest();
        l_Load.setApplicationCode(APPLICATION);
        // The item is loaded from the other device, which shows that a post is visible to another
        // member and not only to its poster.
        l_Load.setDeviceCode("device-bram");
        l_Load.setThreadId("T1000");
        l_Load.setThreadItemNumberFrom(l_Number);
        l_Load.setThreadItemNumberTo(l_Number);
        ThreadControl_LoadItemsReply.ThreadItem l_Item = l_Load.send().getThreadItems().get(0);
        // The creator is expected to be the seeded id of the user logged on at the posting device.
        assertEquals("10000001", l_Item.getThreadItemCreateUserId());
        assertEquals("Lunch at one?", l_Item.getElements().get(0).getProperties().get(0).getDocumentPropertyValue());
    }

    @Test
    public void propertySheetKeepsItsValues() throws Exception {
        // The sheet is set and then read with the same device code, so the value is tied to that
        // device's user.
        FolderDocumentObjectControl_SetUserPropertySheetRequest l_Set = new FolderDocumentObjectControl_SetUserPropertySheetRequest(s_Connection);
        l_Set.setApplicationCode(APPLICATION);
        l_Set.setDeviceCode("device-bram");
        FolderDocumentObjectControl_SetUserPropertySheetRequest.DocumentPropertyValue l_Value = l_Set.new DocumentPropertyValue();
        l_Value.setDocumentPropertyCode("UserPhoneNumber");
        l_Value.setDocumentPropertyValue("+31 20 123 4567");
        l_Set.getDocumentPropertyValues().add(l_Value);
        l_Set.send();

        FolderDocumentObjectControl_GetUserPropertySheetRequest l_Get = new FolderDocumentObjectControl_GetUserPropertySheetRequest(s_Connection);
        l_Get.setApplicationCode(APPLICATION);
        l_Get.setDeviceCode("device-bram");
        FolderDocumentObjectControl_GetUserPropertySheetReply l_Sheet = l_Get.send();
        // The value that was set is expected as the first entry of the returned sheet.
        assertEquals("UserPhoneNumber", l_Sheet.getDocumentPropertyValues().get(0).getDocumentPropertyCode());
        assertEquals("+31 20 123 4567", l_Sheet.getDocumentPropertyValues().get(0).getDocumentPropertyValue());
    }
}
