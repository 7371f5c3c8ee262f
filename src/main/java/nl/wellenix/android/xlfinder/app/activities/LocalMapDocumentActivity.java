/*
 * Shows one document inside the info_root layout, using the organisation code, document code,
 * optional folder id and title from the intent extras. Missing extras fall back to empty strings.
 * The title is set on the action bar only when it is present. The organisation code is set on the
 * document manager before the UI manager builds the layout. When opened from LocalMapActivity no
 * "FolderId" extra is sent, so the folder id stays empty.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import nl.wellenix.android.xlfinder.R;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;

public class LocalMapDocumentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_map_document);

        LinearLayout infoDetail = findViewById(R.id.info_root);

        String organisationCode = "";
        String folderId = "";
        String documentCode = "";
        String title = "";

        Bundle extras = getIntent().getExtras();

        if(extras.getString("OrganisationCode") != null){
            organisationCode = extras.getString("OrganisationCode");
        }

        if(extras.getString("DocumentCode") != null){
            documentCode = extras.getString("DocumentCode");
        }

        if(extras.getString("FolderId") != null){
            folderId = extras.getString("FolderId");
        }

        if(extras.getString("Title") != null){
            title = extras.getString("Title");
            getActionBar().setTitle(title);
        }

        // Any failure while building the document is only printed, which leaves the layout empty.
        try {
            XlFinderApp.getDocumentManager(getApplicationContext()).setOrganisationCode(organisationCode);
            XlFinderApp.getDocumentUIManager(getApplicationContext()).createDocumentLayout(infoDetail, this, documentCode, folderId, Gravity.CENTER_VERTICAL, null);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
