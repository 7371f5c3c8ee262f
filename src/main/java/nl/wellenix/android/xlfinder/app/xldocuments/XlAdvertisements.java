/*
 * Picks advertisement documents of two kinds, startup and list, from the organisation's
 * advertisement folder. Each public call builds a fresh XlFolderDocumentManager from the app-wide
 * library manager and organisation code, then reads the folder's stored documents and filters them
 * by document type code. Availability checks also start a background sync of that folder. Picking
 * a document rotates through the matching ones, recording in the private "Advertisements"
 * preferences which ids were already shown, so each is picked once before the cycle restarts.
 */
package nl.wellenix.android.xlfinder.app.xldocuments;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Random;

import nl.wellenix.android.map.xldocuments.XlDocument;
import nl.wellenix.android.map.xldocuments.XlDocumentElement;
import nl.wellenix.android.map.xldocuments.XlDocumentElementType;
import nl.wellenix.android.map.xldocuments.XlDocumentProperty;
import nl.wellenix.android.map.xldocuments.XlDocumentTopic;
import nl.wellenix.android.xlfinder.app.library.XlFinderApp;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocument;
import nl.wellenix.android.xlfinder.app.xlfoldercontrol.XlFolderDocumentManager;

public class XlAdvertisements {

    public static boolean areThereStartupAdvertisments(Activity activity) {
        return checkAdvertisementsAvailability(activity, "AdStartup");
    }

    public static boolean areThereListViewAdvertisments(Activity activity) {
        return checkAdvertisementsAvailability(activity, "AdList");
    }

    /**
     * Returns true as soon as one stored document in the advertisement folder has the given type
     * code. An empty folder id gives false and starts no sync.
     */
    private static boolean checkAdvertisementsAvailability(Activity activity, String documentTypeCode) {
        boolean available = false;

        final XlFolderDocumentManager folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(), activity);

        final String advertisementsFolderId = folderDocumentManager.getAdvertisementFolderId();
        if (!advertisementsFolderId.isEmpty()) {
            ArrayList<XlFolderDocument> advertisements = folderDocumentManager.getDocumentsForFolder(advertisementsFolderId);

            if (advertisements != null) {
                for (XlFolderDocument advertisement : advertisements) {
                    if (advertisement.getDocumentTypeCode().equals(documentTypeCode)) {
                        available = true;
                        break;
                    }
                }
            }

            //Fetch the documents in the background to keep an update to view on, if needed.
            new Thread(new Runnable() {
                // The return value is already decided from the documents stored now. This sync
                // only changes what later calls see, its outcome is not reported, and the caller
                // does not wait for it.
                public void run() {
                    // Syncronise the database
                    folderDocumentManager.queryDocuments("", new ArrayList<String>(Collections.singletonList(advertisementsFolderId)), null, null, null, -1, -1, false,
                            false, null);
                }
            }).start();
        }

        return available;
    }

    public static String getAdvertisementFolderId(Activity activity) {
        final XlFolderDocumentManager folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(), activity);

        return folderDocumentManager.getAdvertisementFolderId();
    }

    public static String getStartupAdvertisementDocumentId(Activity activity) {
        return getAdvertisementDocumentId(activity, "AdStartup");
    }

    public static String getListviewAdvertisementDocumentId(Activity activity) {
        return getAdvertisementDocumentId(activity, "AdList");
    }

    /**
     * Returns the folder document id of one advertisement with the given type code, chosen so that
     * every matching ad is shown once per round.
     */
    private static String getAdvertisementDocumentId(Activity activity, String documentTypeCode) {
        final String preferenceName = "Advertisements";

        final SharedPreferences sharedPreferences = activity.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);

        String result;

        ArrayList<XlFolderDocument> advertisements = new ArrayList<>();

        final XlFolderDocumentManager folderDocumentManager = new XlFolderDocumentManager(XlFinderApp.getMapLibraryManager(),
                XlFinderApp.getOrganisationCode(), activity);

        String advertisementsFolderId = folderDocumentManager.getAdvertisementFolderId();
        if (!advertisementsFolderId.isEmpty()) {
            ArrayList<XlFolderDocument> allAdvertisements = folderDocumentManager.getDocumentsForFolder(advertisementsFolderId);
            if (allAdvertisements != null) {
                for (XlFolderDocument advertisement : allAdvertisements) {
                    if (advertisement.getDocumentTypeCode().equals(documentTypeCode)) {
                        advertisements.add(advertisement);
                    }
                }
            }
        }

        if (advertisements.size() == 1) {
            //Return the only one you have.
            result = advertisements.get(0).getFolderDocumentId();
        } else if (advertisements.size() > 1) {
            // Filter out the advertisements that were already shown.
            ArrayList<XlFolderDocument> priorityAdvertisements = new ArrayList<>(advertisements);
            Iterator<XlFolderDocument> iterator = priorityAdvertisements.iterator();
            while (iterator.hasNext()) {
                final XlFolderDocument card = iterator.next();

                // Preference keys are document ids: 0 means shown this round, and a missing key
                // reads as 1, so a newly added advertisement counts as unshown.
                Integer priority = (sharedPreferences.getInt(card.getFolderDocumentId(), 1));
                if (priority <= 0) {
                    iterator.remove();
                }
            }

            if (priorityAdvertisements.size() > 0) {
                // Example: with ads A, B and C where only A is stored as 0, the pick is random
                // between B and C, and the chosen one is then stored as 0.
                Integer randomIndex = new Random().nextInt(priorityAdvertisements.size());
                result = priorityAdvertisements.get(randomIndex).getFolderDocumentId();

                // Update the shown value in sharedpreferences
                sharedPreferences.edit().putInt(result, 0).apply();
            } else {
                // All advertisements are shown so start again.
                result = advertisements.get(0).getFolderDocumentId();

                // Run the storage in a different thread. To prevent slowing down the UI.
                new Thread(new Runnable() {
                    // Once A, B and C are all stored as 0, A is returned, all three are reset to
                    // 1, and A is then set back to 0. The next round therefore picks among B and C
                    // first.
                    public void run() {
                        // Update all card
                        for (XlFolderDocument card : advertisements) {
                            sharedPreferences.edit().putInt(card.getFolderDocumentId(), 1).apply();
                        }

                        // Set the first one to 0 (shown). Otherwise we will start with the very first card again
                        sharedPreferences.edit().putInt(advertisements.get(0).getFolderDocumentId(), 0).apply();
                    }
                }).start();
            }
        } else {
            // Reached when the folder id is empty, the folder's document list is null, or no
            // document has the requested type.
            result = "";
        }

        return result;
    }

    /**
     * Reads the FrequencyWeight output property from the document's Advertisement topics and
     * parses it as an integer, defaulting to 1. If several properties match, the last one parsed
     * wins. Any exception, such as a non-numeric value or a null list, stops the search and
     * returns the value found so far.
     */
    private static Integer getFrequencyWeight(XlDocument document) {
        Integer result = 1;

        try {
            ArrayList<XlDocumentTopic> topics = document.getDocumentTopics();
            for (XlDocumentTopic topic : topics) {
                if (topic.getdocumentTopicTypeCode().equals("Advertisement")) {
                    ArrayList<XlDocumentElement> elements = topic.getdocumentElements();
                    for (XlDocumentElement element : elements) {
                        if (element.getdocumentElementType().equals(XlDocumentElementType.XlDocumentElementType_OutputProperty)) {
                            ArrayList<XlDocumentProperty> properties = element.getdocumentProperties();
                            for (XlDocumentProperty property : properties) {
                                if (property.getdocumentPropertyCode().equals("FrequencyWeight")) {
                                    result = Integer.parseInt(property.getdocumentPropertyValue());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // No action needed.
        }

        return result;
    }


}
