/*
 * Checks the server's query rules through FolderDocumentObjectControl requests. It covers which
 * objects a rule returns for the logged-on user when filtered by type, parent object and property
 * values, and how a period filter treats its first and last day. It also checks that created and
 * deleted objects show in a later query and that a posted document returns its values in order.
 * One connection is logged on once as DEVICE for all tests. query builds a rule request from
 * code/value pairs, create adds a declaration on a day, and ids and value turn a reply into lists
 * that can be compared.
 */
package nl.wellenix.TravelAlert;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Application;

import nl.wellenix.stubserver.StubServer;

/** The rules the menu's lists rest on, and a posted document, through the app's request classes against the local server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DocumentObjectRulesTest {
    private static final String APPLICATION = "TESTAPP", DEVICE = "device-rules";
    private static StubServer s_Server;
    private static TravelAlertConnection s_Connection;

    @BeforeClass
    public static void startServer() throws Exception {
        s_Server = StubServer.start("127.0.0.1", 0, APPLICATION, null, null);
        s_Connection = new TravelAlertConnection(s_Server.getAddress(), APPLICATION, null);
        ApplicationControl_ActivateUserRequest l_Logon = s_Connection.getApplicationControlInterface().createActivateUserRequest();
        l_Logon.setApplicationCode(APPLICATION);
        l_Logon.setDeviceCode(DEVICE);
        l_Logon.setDeviceType(DeviceType.ANDROIDPHONE);
        l_Logon.setUserCode("anna@example.org");
        l_Logon.setUserPassword("anna-secret");
        l_Logon.send();
    }

    @AfterClass
    public static void stopServer() {
        s_Server.stop();
    }

    @Test
    public void rulesFilterByTypeUserParentAndProperties() throws Exception {
        // the user's own requests, newest first; not the other user's request O3004
        assertEquals(List.of("O3001", "O3003", "O3002"), ids(query("AppQueryResourceRequests", null), null));
        // A property pair narrows the same rule: RequestState 2 leaves one of the user's three
        // requests.
        assertEquals(List.of("O3002"), ids(query("AppQueryResourceRequests", "RequestState", "2"), null));
        // Request lines are found through their parent's object id, and come back in this order.
        assertEquals(List.of("O3012", "O3013"), ids(query("AppQueryRequestLines", "FolderDocumentObjectId", "O3002"), null));
    }

    @Test
    public void periodEdgesAndCreateDelete() throws Exception {
        // Begin and end dates go in as property pairs, written in the same format as the ShiftDate
        // values compared below.
        String[] l_Week = { "FilterBeginDate", "2026/12/09", "FilterEndDate", "2026/12/14" };
        // shifts on 12/07 and 12/16 lie outside, those on the first and the last day inside
        assertEquals(List.of("2026/12/09", "2026/12/11", "2026/12/14"), ids(query("AppQueryResourcePlanningCalendar", l_Week), "ShiftDate"));

        // One declaration falls on the day after the period and one on its last day; only the
        // second may appear, which shows that the end is inclusive for new objects too.
        create("2026/12/15");
        // The id is kept so that this object can be deleted below.
        String l_Id = create("2026/12/14");
        FolderDocumentObjectControl_QueryByRuleReply l_Reply = query("AppQueryResourcePlanningCalendar", l_Week);
        // The new object on the last day follows the seeded one of that day, so it sits at index
        // 3.
        assertEquals(List.of("2026/12/09", "2026/12/11", "2026/12/14", "2026/12/14"), ids(l_Reply, "ShiftDate"));
        // the declaration document's default fills what the form did not send
        assertEquals("Declaration", value(l_Reply.getFolderDocumentObjects().get(3).getDocumentPropertyValues(), "ShiftName"));

        // Deletes by the id that create returned; the period query then counts 3 again, only the
        // seeded shifts.
        FolderDocumentObjectControl_DeleteRequest l_Delete = new FolderDocumentObjectControl_DeleteRequest(s_Connection);
        l_Delete.setApplicationCode(APPLICATION);
        l_Delete.setDeviceCode(DEVICE);
        l_Delete.setFolderDocumentObjectId(l_Id);
        l_Delete.send();
        assertEquals(3, query("AppQueryResourcePlanningCalendar", l_Week).getFolderDocumentObjects().size());
    }

    @Test
    public void postedDocumentKeepsItsValues() throws Exception {
        DocumentControl_PostRequest l_Post = s_Connection.getDocumentControlInterface().createPostRequest();
        l_Post.setApplicationCode(APPLICATION);
        l_Post.setDeviceCode(DEVICE);
        l_Post.setFolderDocumentId("FD2006");
        // Every value is sent as text, including the number and the boolean.
        for (String[] l_Value : new String[][] { { "ReportSubject", "Broken door" }, { "ReportPriority", "3" }, { "ReportFollowUp", "true" } }) {
            DocumentControl_PostRequest.DocumentPropertyValue l_Property = l_Post.new DocumentPropertyValue();
            l_Property.setDocumentPropertyCode(l_Value[0]);
            l_Property.setDocumentPropertyValue(l_Value[1]);
            l_Post.getDocumentPropertyValues().add(l_Property);
        }
        FolderDocumentObjectControl_GetRequest l_Get = new FolderDocumentObjectControl_GetRequest(s_Connection);
        l_Get.setApplicationCode(APPLICATION);
        l_Get.setDeviceCode(DEVICE);
        // The id of the new object comes straight from the post reply and feeds the get.
        l_Get.setFolderDocumentObjectId(l_Post.send().getFolderDocumentObjectId());
        List<String> l_Kept = new ArrayList<>();
        for (FolderDocumentObjectControl_GetReply.DocumentPropertyValue v : l_Get.send().getDocumentPropertyValues())
            l_Kept.add(v.getDocumentPropertyCode() + "=" + v.getDocumentPropertyValue());
        // The list comparison checks order as well as content: the values must come back in the
        // order they were posted.
        assertEquals(List.of("ReportSubject=Broken door", "ReportPriority=3", "ReportFollowUp=true"), l_Kept);
    }

    /**
     * p_Properties holds code/value pairs, codes at even indexes and values at odd ones. A lone
     * null argument, as in the first test, arrives as a null array and skips the loop; an odd
     * count would make p_Properties[i + 1] throw ArrayIndexOutOfBoundsException.
     */
    private static FolderDocumentObjectControl_QueryByRuleReply query(String p_Rule, String... p_Properties) throws Exception {
        FolderDocumentObjectControl_QueryByRuleRequest l_Query = new FolderDocumentObjectControl_QueryByRuleRequest(s_Connection);
        l_Query.setApplicationCode(APPLICATION);
        l_Query.setDeviceCode(DEVICE);
        l_Query.setRuleCode(p_Rule);
        for (int i = 0; p_Properties != null && i < p_Properties.length; i += 2) {
            FolderDocumentObjectControl_QueryByRuleRequest.Property l_Property = l_Query.new Property();
            l_Property.setPropertyCode(p_Properties[i]);
            l_Property.setPropertyValue(p_Properties[i + 1]);
            l_Query.getProperties().add(l_Property);
        }
        return l_Query.send();
    }

    /** A declaration (shown in the planning) on the given day. */
    private static String create(String p_Day) throws Exception {
        FolderDocumentObjectControl_CreateRequest l_Create = new FolderDocumentObjectControl_CreateRequest(s_Connection);
        l_Create.setApplicationCode(APPLICATION);
        l_Create.setDeviceCode(DEVICE);
        // The object is created under document FD2004 with only ShiftDate set; the ShiftName check
        // above shows the server filling the rest.
        l_Create.setFolderDocumentId("FD2004");
        FolderDocumentObjectControl_CreateRequest.DocumentPropertyValue l_Date = l_Create.new DocumentPropertyValue();
        l_Date.setDocumentPropertyCode("ShiftDate");
        l_Date.setDocumentPropertyValue(p_Day);
        l_Create.getDocumentPropertyValues().add(l_Date);
        return l_Create.send().getFolderDocumentObjectId();
    }

    /** The objects' ids, or their values of the property. */
    private static List<String> ids(FolderDocumentObjectControl_QueryByRuleReply p_Reply, String p_Property) throws Exception {
        // With p_Property null the list holds each object's id; otherwise it holds that property's
        // value, or null where an object lacks it. The order of the reply is kept.
        List<String> l_Ids = new ArrayList<>();
        for (FolderDocumentObjectControl_QueryByRuleReply.FolderDocumentObject o : p_Reply.getFolderDocumentObjects())
            l_Ids.add(p_Property == null ? o.getFolderDocumentObjectId() : value(o.getDocumentPropertyValues(), p_Property));
        return l_Ids;
    }

    private static String value(List<FolderDocumentObjectControl_QueryByRuleReply.DocumentPropertyValue> p_Values, String p_Code) throws Exception {
        // Returns the first value whose code matches exactly, or null when no value has that code.
        for (FolderDocumentObjectControl_QueryByRuleReply.DocumentPropertyValue v : p_Values)
            if (v.getDocumentPropertyCode().equals(p_Code)) return v.getDocumentPropertyValue();
        return null;
    }
}
