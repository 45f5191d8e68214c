/*
 * Activity that lists saved signal setups for one signal type and lets the user pick or delete
 * one. The caller passes FILE_PREFIX and ACTIVITY_NAME extras, and files in the signals directory
 * whose names start with the prefix and end in _setup.xml are sorted and turned into display
 * names. A tap stores the chosen base file name and display name in static fields and finishes, so
 * they can be read afterwards; a long press asks for confirmation, deletes the file and rebuilds
 * the list.
 */
package melvetix.signal_generator_2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;

public class signals_save_load extends AppCompatActivity {

    /**
     * Display names, index-aligned with the sorted file listing; rebuilt after each deletion and
     * read by the adapter.
     */
    public String signalNames[];
    public String signalsDir;
    public String filePrefix;
    public String activityName;
    /**
     * Static so the pick outlives this activity; left unchanged when the screen closes without a
     * tap.
     */
    public static String selectedFile;
    public static String selectedName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called when the activity is first created.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.signals_list);

        // Full Screen
        if (((global_var)this.getApplication()).isFullscreen())
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Retrieve string extra value for file prefix
        Intent callerIntent = getIntent();
        Bundle extras = callerIntent.getExtras();
        // Callers must always supply extras with FILE_PREFIX: the prefix goes into the file
        // pattern and its length is cut from each file name.
        filePrefix = extras.getString("FILE_PREFIX");
        activityName = extras.getString("ACTIVITY_NAME");

        signalsDir = getResources().getString(R.string.signals_directory);

        // Filter by prefix passed in intent from previous activity
        // The path separator in the pattern is '/'
        FileFilter filter = new FileFilter() {
            public boolean accept(File file) {
                // The prefix is inserted into the regex as is, so characters such as '.' in it act
                // as pattern syntax; with prefix "sine_", ".../sine_test_setup.xml" is accepted
                // and ".../square_setup.xml" is not.
                return file.getAbsolutePath().matches(".*/" + filePrefix + ".*_setup\\.xml");
            }
        };

        // Write a dummy preference when the directory does not exist yet
        File myDir = new File(signalsDir);
        if (!myDir.exists()) {
            SharedPreferences sharedPref = getSharedPreferences("dummy", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("dummy", "dummy");
            editor.commit();
        }

        // The directory must exist here, because listFiles returns null for a missing directory.
        final File signalList[] = myDir.listFiles(filter);

        // Sort alphabetically by prefix name
        Arrays.sort(signalList);

        signalNames = new String[signalList.length];

        for (int ii=0; ii < signalList.length; ii++) {
            // The leading prefix is cut off and the suffix removed. With prefix "sine_", the file
            // "sine_test_setup.xml" becomes "test".
            signalNames[ii] = signalList[ii].getName().substring(filePrefix.length());
            // replace removes every occurrence of "_setup.xml" in the name, not only the trailing
            // one.
            signalNames[ii] = signalNames[ii].replace("_setup.xml", "");
        }

        ListView listView = findViewById(R.id.listView);

        listView.setAdapter(new SignalListAdapter(this));

        // Returning true below consumes the long press, so no tap is delivered for the same touch.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View arg1, final int position, long arg3) {
                String title = "";
                String message = "Delete Signal: " + signalNames[position] + " ?";
                AlertDialog.Builder builder = new AlertDialog.Builder(signals_save_load.this);
                // Not cancelable, so back or an outside touch cannot dismiss the dialog; only Yes
                // or No closes it.
                builder.setTitle(title).setMessage(message)
                        .setCancelable(false)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                File myDir = new File(signalsDir);
                                // Take the file from the current listing, since earlier deletions shift the positions
                                File currentList[] = myDir.listFiles(filter);
                                Arrays.sort(currentList);
                                // The fresh listing is sorted the same way the names were built,
                                // so position picks the file the user long-pressed.
                                currentList[position].delete();
                                // Retrieve the list of remaining signals
                                final File signalList[] = myDir.listFiles(filter);
                                // Sort alphabetically by prefix name
                                Arrays.sort(signalList);
                                // These name-building steps repeat those in onCreate and must stay
                                // identical to them.
                                signalNames = new String[signalList.length];
                                for (int ii=0; ii < signalList.length; ii++) {
                                    signalNames[ii] = signalList[ii].getName().substring(filePrefix.length());
                                    signalNames[ii] = signalNames[ii].replace("_setup.xml", "");
                                }
                                ListView listView = findViewById(R.id.listView);
                                // A new adapter makes the list redraw from the rebuilt
                                // signalNames.
                                listView.setAdapter(new SignalListAdapter(signals_save_load.this));
                            }
                        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

                AlertDialog alert = builder.create();
                alert.show();
                return true;
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, final int clickedPosition, long id) {
                // Rebuilds the base file name from prefix and display name without the .xml
                // extension; prefix "sine_" and name "test" give "sine_test_setup".
                signals_save_load.selectedFile = filePrefix + signalNames[clickedPosition] + "_setup";
                signals_save_load.selectedName = signalNames[clickedPosition];
                // Finishing returns to the activity that started this one, which can then read the
                // static fields.
                finish();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: finish(); return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Adapter over signalNames in which each list position is an array index.
     */
    private class SignalListAdapter extends BaseAdapter {
        private LayoutInflater inflater;

        public SignalListAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        /**
         * Every slot is filled from a file name, so the count equals signalNames.length.
         */
        public int getCount() {
            // Need to count non-null values
            // since signalNames array is set to actual number of files
            int count = 0;
            for (int ii=0; ii < signalNames.length; ii++)
                if (signalNames[ii] != null) count++;

            return count;
        }

        public Object getItem(int position) {
            // The position itself serves as both item and id.
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        class ViewHolder {
            TextView label;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // Recycled rows keep their ViewHolder in the tag, so the label lookup runs once per
            // inflated row.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.signals_list_item, null);

                holder = new ViewHolder();

                holder.label = convertView.findViewById(R.id.name);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.label.setText(signalNames[position]);

            return convertView;
        }
    }
}
