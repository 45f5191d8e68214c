/*
 * Fills the signals directory with saved files, opens the save/load screen for the prefix sine_,
 * and checks what it lists, what a tap selects and what a long press deletes. The files are
 * created before every test and removed after it, so each test starts from the same four files.
 */
package melvetix.signal_generator_2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SignalsSaveLoadTest {

    /**
     * Two sine setups in reverse order, a square setup with another prefix, and a sine file
     * without _setup: only a and b should be listed.
     */
    private static final String[] FILES = {"sine_b_setup.xml", "sine_a_setup.xml", "square_c_setup.xml", "sine_d.xml"};

    private File dir;
    private signals_save_load activity;
    private ListView listView;

    @Before
    public void startWithSavedSignals() throws IOException {
        dir = new File(RuntimeEnvironment.getApplication().getString(R.string.signals_directory));
        dir.mkdirs();
        for (String name : FILES) {
            // createNewFile makes empty files, because only their names matter to the list.
            new File(dir, name).createNewFile();
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), signals_save_load.class)
                .putExtra("FILE_PREFIX", "sine_").putExtra("ACTIVITY_NAME", "sine");
        activity = Robolectric.buildActivity(signals_save_load.class, intent).setup().get();
        listView = activity.findViewById(R.id.listView);
    }

    @After
    public void removeSavedSignals() {
        for (String name : FILES) {
            new File(dir, name).delete();
        }
    }

    private String shownNames() {
        ListAdapter adapter = listView.getAdapter();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Reads each row's name view and joins the names with spaces, giving for example a b.
            names.append(((TextView) adapter.getView(i, null, listView).findViewById(R.id.name)).getText()).append(' ');
        }
        return names.toString().trim();
    }

    private AlertDialog longPress(int position) {
        // Calls the long-click listener directly with no row view, as if the row at that position
        // were pressed.
        listView.getOnItemLongClickListener().onItemLongClick(listView, null, position, position);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsOnlyThePrefixSetupsSortedAndWithoutPrefixOrSuffix() {
        assertEquals("a b", shownNames());
    }

    @Test
    public void tapSelectsTheSetupAndCloses() {
        // Position 1 is b after sorting.
        listView.performItemClick(null, 1, 1);

        // selectedFile keeps the prefix and _setup but drops .xml.
        assertEquals("sine_b_setup", signals_save_load.selectedFile);
        assertEquals("b", signals_save_load.selectedName);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void longPressYesDeletesTheSetup() {
        AlertDialog dialog = longPress(0);
        assertEquals("Delete Signal: a ?", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the work posted by the click run before the file and the list are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(new File(dir, "sine_a_setup.xml").exists());
        assertEquals("b", shownNames());
    }

    @Test
    public void longPressNoKeepsTheSetup() {
        // Declining the dialog leaves both the file and the list unchanged.
        longPress(1).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(dir, "sine_b_setup.xml").exists());
        assertEquals("a b", shownNames());
    }
}
