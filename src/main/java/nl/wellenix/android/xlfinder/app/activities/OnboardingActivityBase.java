/*
 * Builds its layout in code, creates a document manager and a UI manager for the organisation, and
 * renders the first "OnBoarding" document with two insert properties. The UI manager calls back
 * through DocumentActionsListener: closing the document writes the shown flag to shared
 * preferences and moves on to MainActivity, and setViewVisibility drives the progress bar.
 */
package nl.wellenix.android.xlfinder.app.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentUIManager;

/**
 * Shows the organisation's "OnBoarding" document, loaded by the load chain. Closing it records that
 * the onboarding was shown and opens MainActivity; without such a document that happens at once.
 */
public class OnboardingActivityBase extends AppCompatActivity implements XlDocumentUIManager.DocumentActionsListener {

    protected XlDocumentManager _documentManager;
    protected XlDocumentUIManager _documentUIManager;
    protected ArrayList<XlDocumentUIManager.insertProperty> _insertProperties = new ArrayList<>();
    protected LinearLayout _documentRoot;
    protected ProgressBar _progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A FrameLayout stacks the document column under a centred progress bar that starts
        // hidden.
        FrameLayout root = new FrameLayout(this);
        _documentRoot = new LinearLayout(this);
        _documentRoot.setOrientation(LinearLayout.VERTICAL);
        root.addView(_documentRoot, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        _progressBar = new ProgressBar(this);
        _progressBar.setVisibility(View.GONE);
        root.addView(_progressBar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        _documentManager = new XlDocumentManager(XlFinderApp.getMapLibraryManager().getMapLibraryService(), XlFinderApp.getOrganisationCode());
        _documentUIManager = new XlDocumentUIManager(_documentManager, getApplicationContext());
        _documentUIManager.setDocumentActionsListener(this);

        // Only the first document of the list is shown; any others are ignored.
        ArrayList<XlDocument> documents = _documentManager.getDocumentsForTypecode("OnBoarding");
        if (documents.isEmpty()) {
            // An empty list finishes at once through the same path as a closed document, so the
            // shown flag is still written.
            onDocumentClosed(false);
            return;
        }

        // OS=Android and OnBoarding=true are built as inner-class instances of this UI manager and
        // handed to createDocumentLayout together with the document id.
        _insertProperties.add(_documentUIManager.new insertProperty("OS", "Android"));
        _insertProperties.add(_documentUIManager.new insertProperty("OnBoarding", "true"));
        _documentUIManager.createDocumentLayout(_documentRoot, this, documents.get(0).getFolderDocumentId(), "", 16, _insertProperties, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the document UI manager before the default handling.
        _documentUIManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDocumentClosed(boolean usesBackButton) {
        // commit() writes synchronously, so the flag is stored before MainActivity starts;
        // usesBackButton makes no difference here.
        getSharedPreferences("XLW-OnBoarding", Context.MODE_PRIVATE).edit().putBoolean("OnBoardingShowed", true).commit();
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public void onUserRegistered(boolean succeeded, String message) {
    }

    @Override
    public void setViewVisibility(int visibility) {
        // The UI manager shows and hides the overlaid progress bar through this callback.
        _progressBar.setVisibility(visibility);
    }

    @Override
    public void onDocumentConfigChanged() {
    }
}
