package nl.wellenix.android.xlfinder.app.library;

import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * The refresh callback is empty, so token changes are not handled here.
 */
@Deprecated
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Called if InstanceID token is updated; the token is not used.
     */
    @Override
    public void onTokenRefresh() {
    }
}
