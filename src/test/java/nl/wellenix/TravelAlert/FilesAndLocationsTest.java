/*
 * Checks three server features through an unencrypted connection: an area query for location
 * messages, raw HTTP GETs of media files, and the item listing of a shared folder. Expected bytes
 * and sizes are read from the seeded files under stubs/server/files rather than written into the
 * test. get opens a plain URL connection and returns the whole response body.
 */
package nl.wellenix.TravelAlert;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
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

/** Shared files, media GETs and location messages of the local server, through the app's own request classes and URL forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FilesAndLocationsTest {
    private static final String APPLICATION = "TESTAPP";
    private static StubServer s_Server;
    private static TravelAlertConnection s_Connection;

    @BeforeClass
    public static void startServer() throws Exception {
        s_Server = StubServer.start("127.0.0.1", 0, APPLICATION, null, null);
        s_Connection = new TravelAlertConnection(s_Server.getAddress(), APPLICATION, null);
    }

    @AfterClass
    public static void stopServer() {
        s_Server.stop();
    }

    @Test
    public void areaQueryReturnsOnlyTheMessagesInsideTheArea() throws Exception {
        LocationMessageControl_ObtainLocationMessagesForAreaRequest l_Request = s_Connection.getLocationMessageControlInterface().createObtainLocationMessagesForAreaRequest();
        l_Request.setApplicationCode(APPLICATION);
        l_Request.setDeviceCode("device-1");
        // The area is a box of minimum and maximum latitude and longitude; each message is paired
        // with its organisation's city, so the organisation data is checked along with the
        // message.
        l_Request.getArea().setMinimumLatitude(50.75);
        l_Request.getArea().setMaximumLatitude(53.55);
        l_Request.getArea().setMinimumLongitude(3.35);
        l_Request.getArea().setMaximumLongitude(7.23);
        List<String> l_Codes = new ArrayList<>();
        for (LocationMessageControl_ObtainLocationMessagesForAreaReply.LocationMessage l_Message : l_Request.send().getLocationMessages())
            l_Codes.add(l_Message.getLocationMessageCode() + "@" + l_Message.getOrganisation().getOrganisationCity());
        // Both membership and order are checked: exactly these two messages, in this order.
        assertEquals(List.of("LM3000@Leiden", "LM3001@Amsterdam"), l_Codes);
    }

    @Test
    public void mediaGetsReturnTheSeededBytes() throws Exception {
        // The URL is built by hand rather than through the connection, so these GETs test the URL
        // forms themselves.
        String l_Base = "http://" + s_Server.getAddress() + "/scripts/amwebconnector.dll/~services/Documents";
        // The audio element is fetched by its element id alone.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/sound.wav")), get(l_Base + "/?&DocumentElementAudioId=E3001"));
        // the sharing view's form: a raw backslash path and a braced id
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/map.png")),
                get(l_Base + "?ApplicationCode=" + APPLICATION + "&DeviceCode=device-1&ItemPath=\\Shared\\Floor+plan.png&exception-mode=http&FolderDocumentObjectId={FS3000}"));
    }

    @Test
    public void queryItemsListsAFoldersFiles() throws Exception {
        FolderControl_QueryItemsRequest l_Request = s_Connection.getFolderControlInterface().createQueryItemsRequest();
        l_Request.setApplicationCode(APPLICATION);
        l_Request.setDeviceCode("device-1");
        // The folder is listed by object id and path; here the id is sent without braces, unlike
        // in the GET above.
        l_Request.setFolderDocumentObjectId("FS3000");
        l_Request.setItemPath("\\Shared");
        List<String> l_Names = new ArrayList<>();
        for (FolderControl_QueryItemsReply.SharingItem l_Item : l_Request.send().getItems())
            l_Names.add(l_Item.getItemName() + ":" + l_Item.getItemType() + ":" + l_Item.getItemSize());
        // Each item is checked as name, type and size. The listing name differs from the file name
        // on disk, and the sizes come from the seeded files.
        assertEquals(List.of("Floor plan.png:FILE:" + Files.size(Path.of("stubs/server/files/map.png")),
                "Welcome.txt:FILE:" + Files.size(Path.of("stubs/server/files/welcome.txt"))), l_Names);
    }

    private static byte[] get(String p_Url) throws Exception {
        // try-with-resources closes the stream, and readAllBytes reads to its end; an HTTP error
        // status makes getInputStream throw an IOException, which fails the test.
        try (InputStream l_In = new URL(p_Url).openConnection().getInputStream()) {
            return l_In.readAllBytes();
        }
    }
}
