/*
 * Robolectric tests that log in through AppHarness against its stub server, then open documents,
 * browse a shared folder, download files, and record, upload and play videos. Each test opens a
 * document by putting a fragment with string arguments into the main container. It then polls the
 * shown view tree through find, findText and findId until the expected text, image or player
 * appears. Outcomes are checked on the app side (files in internal or download storage, toasts,
 * media player state) or in the server's Store, which tests read and change while holding its
 * lock. recordVideo fills the recorder's output file by hand and is shared by the two upload
 * tests.
 */
package nl.wellenix.android.xlfinder.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.media.CamcorderProfile;
import android.os.Bundle;
import android.os.Environment;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import nl.wellenix.android.xlfinder.AppHarness;
import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;
import nl.wellenix.stubserver.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Files and media: a document's image from the server, the shared files of a document, a recorded and a stored video. */
@RunWith(RobolectricTestRunner.class)
public class FilesMediaTest {
    /**
     * A new harness for each test: start creates it and logs in, stop ends it, and tests reach the
     * current activity, the application and the stub server through it.
     */
    private AppHarness m_App;

    @Before
    public void start() throws Exception {
        m_App = new AppHarness();
        // Every test starts from this login, so the documents and ids used below are looked up as
        // this user.
        m_App.startLoggedIn("anna@example.org", "anna-secret");
    }

    @After
    public void stop() {
        // Runs after every test, also after a failed one, to release what start set up.
        m_App.stop();
    }

    /** Opens a document as the app's document buttons do: an XlDocumentFragment in the main container. */
    private void openDocument(String... p_Arguments) {
        Bundle l_Bundle = new Bundle();
        // Arguments come as key, value pairs, so the count must be even: ("FolderDocumentId",
        // "FD3000", "FolderId", "F3000") gives two string entries.
        for (int i = 0; i < p_Arguments.length; i += 2) l_Bundle.putString(p_Arguments[i], p_Arguments[i + 1]);
        Fragment l_Fragment = new nl.wellenix.android.xlfinder.app.fragments.XlDocumentFragment();
        // The fragment replaces whatever the container shows and goes on the back stack. commit is
        // asynchronous, so callers wait for the content to appear instead of reading views at
        // once.
        l_Fragment.setArguments(l_Bundle);
        ((AppCompatActivity) m_App.current).getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, l_Fragment).addToBackStack("stack").commit();
    }

    /**
     * Depth-first search from p_View that returns the first view that is shown and passes p_Test.
     * A view that fails the test still has its children searched, and the result is null when
     * nothing matches.
     */
    private View find(View p_View, java.util.function.Predicate<View> p_Test) {
        // isShown is false when the view or any ancestor is not visible, so hidden pages and
        // covered fragments are skipped.
        if (p_View.isShown() && p_Test.test(p_View)) return p_View;
        if (p_View instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) p_View).getChildCount(); i++) {
                View l_Found = find(((ViewGroup) p_View).getChildAt(i), p_Test);
                if (l_Found != null) return l_Found;
            }
        return null;
    }

    private View findText(String p_Text) {
        // The whole text must match exactly, so "1 folder" does not match "11 folders".
        return find(m_App.current.getWindow().getDecorView(), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(p_Text));
    }

    /** Clicks the view showing the text, or the nearest ancestor that listens for clicks. */
    private void clickText(String p_Text) {
        // The text must be on screen, since the climb to the nearest listening ancestor starts
        // from it. For example, a label inside a list row climbs to the row that carries the click
        // listener.
        View l_View = findText(p_Text);
        while (!l_View.hasOnClickListeners()) l_View = (View) l_View.getParent();
        l_View.performClick();
    }

    @Test
    public void documentShowsItsImageFromTheServer() {
        // Opens by folder document and folder id, and the document's text and image then come from
        // the server.
        openDocument("FolderDocumentId", "FD3000", "FolderId", "F3000");
        assertTrue(m_App.waitUntil(() -> findText("Welcome to the library. The desk is on your left.") != null, 20000));
        // Passes only once a shown ImageView holds a BitmapDrawable, meaning a bitmap was set
        // rather than another kind of drawable.
        assertTrue(m_App.waitUntil(() -> find(m_App.current.getWindow().getDecorView(),
                v -> v instanceof ImageView && ((ImageView) v).getDrawable() instanceof BitmapDrawable) != null, 20000));
        // Besides being shown, the image must have been written to app-private storage under this
        // file name.
        assertTrue(m_App.app.getFileStreamPath("XlImage-E3000").exists());
    }

    @Test
    public void sharedFilesListOpenAFolderAndDownloadAFile() throws IOException {
        // The file sharing object id makes the document show a shared files list instead of its
        // plain content.
        openDocument("FolderDocumentId", "FD1000", XlDocumentFragment.KEY_FILE_SHARING_OBJECT_ID, "FS3000");
        assertTrue(m_App.waitUntil(() -> findText("1 folder") != null, 20000));
        // Walks down the list: the folder count first, then the folder "Shared", then a file
        // inside it.
        clickText("1 folder");
        assertTrue(m_App.waitUntil(() -> findText("Shared") != null, 20000));
        clickText("Shared");
        assertTrue(m_App.waitUntil(() -> findText("Welcome.txt") != null && findText("Floor plan.png") != null, 20000));
        clickText("Welcome.txt");
        // The expected bytes are read from the seed file the stub server serves, so the path only
        // resolves when the working directory is the module root.
        byte[] l_Seed = Files.readAllBytes(Path.of("stubs/server/files/welcome.txt"));
        // A downloaded file's name must start with the file name plus an underscore. The rest of
        // the name is not checked, only the bytes.
        assertTrue(m_App.waitUntil(() -> downloaded("Welcome.txt_", l_Seed), 20000));
    }

    @Test
    public void aSharedFileThatFailedToDownloadIsFetchedOnTheNextTap() throws IOException {
        openDocument("FolderDocumentId", "FD1000", XlDocumentFragment.KEY_FILE_SHARING_OBJECT_ID, "FS3000");
        assertTrue(m_App.waitUntil(() -> findText("1 folder") != null, 20000));
        clickText("1 folder");
        assertTrue(m_App.waitUntil(() -> findText("Shared") != null, 20000));
        clickText("Shared");
        assertTrue(m_App.waitUntil(() -> findText("Welcome.txt") != null, 20000));
        // The server record behind the row. Its file path is swapped so that the first download
        // asks for a file that does not exist.
        nl.wellenix.stubserver.Rec l_Item;
        // The store is changed only while its lock is held, the same lock the other tests take
        // when reading it.
        synchronized (m_App.server.m_Store) {
            l_Item = m_App.server.m_Store.find("Item", "ItemId", "I3001");
            l_Item.with("file", "stubs/server/files/not-there.txt");
        }
        clickText("Welcome.txt");
        // the download fails (404) and the row shows it
        m_App.waitUntil(() -> false, 3000);
        synchronized (m_App.server.m_Store) {
            // Puts the real file back so the second tap can succeed.
            l_Item.with("file", "stubs/server/files/welcome.txt");
        }
        // The second tap must start a new download. The assertion below times out if the row keeps
        // its failed state and ignores the tap.
        clickText("Welcome.txt");
        byte[] l_Seed = Files.readAllBytes(Path.of("stubs/server/files/welcome.txt"));
        assertTrue(m_App.waitUntil(() -> downloaded("Welcome.txt_", l_Seed), 20000));
    }

    /** Whether a file of that name start and content is among the app's downloads. */
    private boolean downloaded(String p_Prefix, byte[] p_Content) {
        // Searches the external download directory first, then the internal files directory.
        for (File l_Dir : new File[]{m_App.app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), m_App.app.getFilesDir()})
            for (File l_File : l_Dir.listFiles())
                try {
                    // A file counts only with the right name prefix and exactly the expected
                    // bytes, so a partial file with the right name does not pass. An IOException
                    // on any file ends the whole search with false.
                    if (l_File.getName().startsWith(p_Prefix) && Arrays.equals(Files.readAllBytes(l_File.toPath()), p_Content)) return true;
                } catch (IOException e) { return false; }
        return false;
    }

    /** Android's part: the surface of a SurfaceView comes up. */
    private void surfaceCreated(int p_Id) {
        // Robolectric creates no real surface, so the test plays Android's part by calling
        // surfaceCreated on each callback registered with the fake holder.
        SurfaceView l_View = (SurfaceView) find(m_App.current.getWindow().getDecorView(), v -> v.getId() == p_Id);
        ShadowSurfaceView.FakeSurfaceHolder l_Holder = shadowOf(l_View).getFakeSurfaceHolder();
        // Iterates over a copy, so a callback that adds or removes callbacks while it is called
        // does not disturb the loop.
        for (SurfaceHolder.Callback l_Callback : new ArrayList<>(l_Holder.getCallbacks())) l_Callback.surfaceCreated(l_Holder);
    }

    private View findId(int p_Id) {
        // Returns the first shown view with the id, or null while that view is absent or hidden.
        return find(m_App.current.getWindow().getDecorView(), v -> v.getId() == p_Id);
    }

    /** Records the test's video into the document FD3002 and returns its bytes. */
    private byte[] recordVideo() throws Exception {
        // Grants the two run-time permissions recording needs before the recording screen opens.
        shadowOf(m_App.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Registers a QVGA entry in Robolectric's camcorder profile table, so the recorder finds a
        // profile to use.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_QVGA, ShadowCamcorderProfile.createProfile(10, 2, 2, 256000, 15, 320, 240, 3, 12200, 8000, 1, 0));
        openDocument("FolderDocumentId", "FD3002", "FolderId", "F3000");
        // The label is read from the app's resources, so the test follows the app's own wording.
        String l_Record = m_App.app.getString(R.string.label_record_video);
        assertTrue(m_App.waitUntil(() -> findText(l_Record) != null, 20000));
        clickText(l_Record);
        // The record button appearing shows that the camera screen is open.
        assertTrue(m_App.waitUntil(() -> findId(R.id.camera_record) != null, 5000));
        // The surface must exist before recording starts.
        surfaceCreated(R.id.surfaceview);
        // The first click starts recording, and the second click further down stops it.
        findId(R.id.camera_record).performClick();
        // The camera's recording: the test's video file, where the recorder writes.
        File l_Video = m_App.app.getFileStreamPath(m_App.current.getFragmentManager().findFragmentById(R.id.container).getArguments().getString("FileName"));
        // The container fragment's "FileName" argument names the recording's file in internal
        // storage. Writing the seed video there gives that file known bytes, which the upload test
        // compares against.
        byte[] l_Bytes = Files.readAllBytes(Path.of("stubs/server/files/video.mp4"));
        Files.write(l_Video.toPath(), l_Bytes);
        findId(R.id.camera_record).performClick();
        // Saving comes after stopping. The player showing up afterwards marks the save as
        // finished.
        findId(R.id.camera_save).performClick();
        assertTrue(m_App.waitUntil(() -> findId(R.id.video_player) != null, 5000));
        // Callers compare these bytes with what reaches the server.
        return l_Bytes;
    }

    @Test
    public void recordedVideoUploadsWithItsDocument() throws Exception {
        byte[] l_Bytes = recordVideo();
        clickText("Send video");
        Store l_Store = m_App.server.m_Store;
        // Passes once the server holds a Media record with code ReportVideo whose data equals the
        // recorded bytes. The store is read under its lock.
        assertTrue(m_App.waitUntil(() -> { synchronized (l_Store) { return l_Store.all("Media").stream().anyMatch(m -> m.s("code") != null
                && m.s("code").equals("ReportVideo") && Arrays.equals((byte[]) m.get("data"), l_Bytes)); } }, 20000));
    }

    @Test
    public void recordedVideoThatCannotBeUploadedIsReported() throws Exception {
        recordVideo();
        // Stopping the server before the send makes the upload fail, and the app must report that
        // with a toast carrying its failure text.
        m_App.server.stop();
        clickText("Send video");
        String l_Failed = m_App.app.getString(R.string.video_upload_failed);
        assertTrue(m_App.waitUntil(() -> ShadowToast.showedToast(l_Failed), 20000));
    }

    @Test
    public void storedVideoDownloadsAndPlays() throws Exception {
        // The extra object id selects a stored object whose video the document downloads.
        openDocument("FolderDocumentId", "FD3002", "FolderId", "F3000", "FolderDocumentObjectId", "O3090");
        // The download is expected under this name in internal storage.
        File l_Video = m_App.app.getFileStreamPath("B30021");
        // Waits for both the file and the player, then compares the file byte for byte with the
        // seed.
        assertTrue(m_App.waitUntil(() -> l_Video.exists() && findId(R.id.video_player) != null, 20000));
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/files/video.mp4")), Files.readAllBytes(l_Video.toPath()));
        DataSource l_Source = DataSource.toDataSource(l_Video.getAbsolutePath());
        // Robolectric's player needs media info for a data source before it can prepare. Here 2000
        // is the duration in ms and 0 the preparation delay.
        ShadowMediaPlayer.addMediaInfo(l_Source, new ShadowMediaPlayer.MediaInfo(2000, 0));
        List<ShadowMediaPlayer> l_Players = new ArrayList<>();
        // Collects the shadow of every player created from now on, before the surface comes up and
        // play is pressed.
        ShadowMediaPlayer.setCreateListener((p_Player, p_Shadow) -> l_Players.add(p_Shadow));
        surfaceCreated(R.id.surface_view);
        findId(R.id.video_start_play).performClick();
        // Passes when any player created has this file as its source and has reached STARTED.
        assertTrue(l_Players.stream().anyMatch(p -> l_Source.equals(p.getDataSource()) && p.getState() == ShadowMediaPlayer.State.STARTED));
    }
}
