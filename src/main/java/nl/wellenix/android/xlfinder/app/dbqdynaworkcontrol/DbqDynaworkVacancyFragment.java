/*
 * Vacancy document screen taking all its behaviour from XlDocumentFragment unchanged.
 */
package nl.wellenix.android.xlfinder.app.dbqdynaworkcontrol;

import nl.wellenix.android.xlfinder.app.xldocuments.XlDocumentFragment;

public class DbqDynaworkVacancyFragment extends XlDocumentFragment {
}
