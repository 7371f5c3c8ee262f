/*
 * Checked exception with the fixed message "ApplicationCode is mandatory"; it carries no other
 * state.
 */
package nl.wellenix.android.map;

/**
 * Thrown when the library is started without an application code.
 */
public class ApplicationCodeMandatoryException extends Exception {
	private static final long serialVersionUID = 1L;

	public ApplicationCodeMandatoryException() {
		super("ApplicationCode is mandatory");
	}
}
