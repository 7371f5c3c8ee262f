// Stand-in for the LinkedIn mobile SDK (not served): signs nobody in.
package com.linkedin.platform.errors;

public class LIApiError extends Exception {
    public LIApiError(String message) {
        super(message);
    }
}
