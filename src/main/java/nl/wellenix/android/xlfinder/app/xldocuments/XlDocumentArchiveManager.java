/*
 * Keeps older versions of documents as separate files, plus an index of them. Each archived
 * version is the XlDocument, serialised through XlHelper to its own file. The index is a list of
 * ArchivedDocument entries serialised to a single file, which every method reads back in full.
 * Archiving, unarchiving and setting the expired flag run on new threads; the first two call their
 * listener, when given, on that worker thread. Every read-modify-write of the index happens under
 * one lock shared by all instances.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;

import nl.wellenix.android.map.XlHelper;
import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentManager;
import nl.wellenix.android.xlfinder.app.data.ArchivedDocument;

public class XlDocumentArchiveManager {

    private final String FILENAME_DOCUMENT = "ArchivedDocument";
    private final String FILENAME_ARCHIVE = "ArchivedDocuments";
    /**
     * Static, so managers built with different contexts still take turns updating the index.
     */
    private static final Object ARCHIVE_LOCK = new Object();

    private Context _context;
    private XlDocumentManager _documentManager;

    public XlDocumentArchiveManager(Context context, XlDocumentManager documentManager) {
        _context = context;
        _documentManager = documentManager;
    }

    public ArrayList<ArchivedDocument> getArchivedDocumentList() {
        // Returns an empty list when the index file is absent or reads back as null. Callers
        // change the returned list and write it back whole.
        ArrayList<ArchivedDocument> result = null;

        if (XlHelper.fileExist(FILENAME_ARCHIVE, _context)) {
            result = (ArrayList<ArchivedDocument>) XlHelper.readFromFile(FILENAME_ARCHIVE, _context);
        }

        if (result == null) {
            result = new ArrayList<>();
        }

        return result;
    }

    public boolean isThereAnArchivedVersion(String folderDocumentId, String versionNumber) {
        boolean result = false;

        // Entries are matched on id and version, so entries stored under the older file names
        // are found too.
        ArrayList<ArchivedDocument> archivedDocumentList = getArchivedDocumentList();
        for (ArchivedDocument archivedDocument : archivedDocumentList) {
            if (archivedDocument.folderDocumentId.equals(folderDocumentId) && archivedDocument.versionNumber.equals(versionNumber)) {
                result = true;
                break;
            }
        }

        return result;
    }

    /**
     * Drops every index entry with that file name, including duplicates left by archiving the same
     * version twice. The document file is deleted only after the lock is released.
     */
    public void removeArchivedVersion(String fileName) {
        synchronized (ARCHIVE_LOCK) {
            ArrayList<ArchivedDocument> archivedDocumentList = getArchivedDocumentList();

            // Remove existing
            Iterator<ArchivedDocument> iterator = archivedDocumentList.iterator();
            while (iterator.hasNext()) {
                ArchivedDocument archivedDoc = iterator.next();
                if (archivedDoc.fileName.equals(fileName)) {
                    iterator.remove();
                }
            }

            // Update the archive list
            XlHelper.writeToFile(FILENAME_ARCHIVE, archivedDocumentList, _context);
        }

        // Remove document itself
        XlHelper.deleteFile(fileName, _context);
    }

    /**
     * Saves whatever the document manager currently holds for the id under the given version
     * number. A missing document or any exception reports false.
     */
    public void archiveDocument(String folderDocumentId, String versionNumber, DocumentArchivedListener documentArchivedListener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    XlDocument currentDocument = _documentManager.getDocument(folderDocumentId);
                    if (currentDocument != null) {
                        // The "_" keeps e.g. id "12" version "3" apart from id "1" version "23".
                        String currentFileName = FILENAME_DOCUMENT + folderDocumentId + "_" + versionNumber;

                        // Archive the document
                        XlHelper.writeToFile(currentFileName, currentDocument, _context);

                        // Add it to the list of archived documents.
                        synchronized (ARCHIVE_LOCK) {
                            ArrayList<ArchivedDocument> archivedDocumentList = getArchivedDocumentList();
                            // Archiving the same id and version again overwrites the file and
                            // appends a second entry with the same file name.
                            archivedDocumentList.add(new ArchivedDocument(folderDocumentId, versionNumber, currentFileName));
                            XlHelper.writeToFile(FILENAME_ARCHIVE, archivedDocumentList, _context);
                        }

                        if (documentArchivedListener != null) {
                            documentArchivedListener.onDocumentArchived(true);
                        }
                    } else {
                        if (documentArchivedListener != null) {
                            documentArchivedListener.onDocumentArchived(false);
                        }
                    }
                } catch (Exception e) {
                    if (documentArchivedListener != null) {
                        documentArchivedListener.onDocumentArchived(false);
                    }
                }
            }
        }).start();
    }

    /**
     * Requires the current document to exist in the document manager, although only the archived
     * copy and its index entries are removed.
     */
    public void unarchiveDocument(String folderDocumentId, String versionNumber, DocumentUnarchivedListener documentUnarchivedListener) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    XlDocument oldDocument = _documentManager.getDocument(folderDocumentId);
                    if (oldDocument != null) {
                        String currentFileName = FILENAME_DOCUMENT + folderDocumentId + "_" + versionNumber;
                        // Prefers the file name stored in the index, falling back to the built
                        // name. When several entries match, the last one wins.
                        for (ArchivedDocument archivedDocument : getArchivedDocumentList()) {
                            if (archivedDocument.folderDocumentId.equals(folderDocumentId) && archivedDocument.versionNumber.equals(versionNumber)) {
                                currentFileName = archivedDocument.fileName;
                            }
                        }

                        removeArchivedVersion(currentFileName);

                        if (documentUnarchivedListener != null) {
                            documentUnarchivedListener.onDocumentUnarchived(true);
                        }
                    } else {
                        if (documentUnarchivedListener != null) {
                            documentUnarchivedListener.onDocumentUnarchived(false);
                        }
                    }
                } catch (Exception e) {
                    if (documentUnarchivedListener != null) {
                        documentUnarchivedListener.onDocumentUnarchived(false);
                    }
                }
            }
        }).start();
    }

    /**
     * Sets the flag on every entry with the id, across all its versions. Failures are ignored and
     * nothing is reported.
     */
    public void setExpiredDocument(String folderDocumentId, boolean expired) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    synchronized (ARCHIVE_LOCK) {
                        ArrayList<ArchivedDocument> archivedDocuments = getArchivedDocumentList();
                        for (ArchivedDocument archivedDocument : archivedDocuments) {
                            if (archivedDocument.folderDocumentId.equals(folderDocumentId)) {
                                archivedDocument.isExpired = expired;
                            }
                        }

                        XlHelper.writeToFile(FILENAME_ARCHIVE, archivedDocuments, _context);
                    }
                } catch (Exception e) {
                }
            }
        }).start();
    }

    /**
     * Returns the flag of the first entry with the id, or false when no entry has it.
     */
    public boolean isExpiredDocument(String folderDocumentId) {
        boolean result = false;

        ArrayList<ArchivedDocument> archivedDocuments = getArchivedDocumentList();
        for (ArchivedDocument archivedDocument : archivedDocuments) {
            if (archivedDocument.folderDocumentId.equals(folderDocumentId)) {
                result = archivedDocument.isExpired;
                break;
            }
        }

        return result;
    }

    public interface DocumentArchivedListener {
        void onDocumentArchived(boolean documentArchived);
    }

    public interface DocumentUnarchivedListener {
        void onDocumentUnarchived(boolean documentUnarchived);
    }
}
