/*
 * Routes process lifecycle events to XlFinderApp's observer methods: ON_CREATE to created(),
 * ON_START to started(), ON_RESUME to resumed(), ON_PAUSE to paused(), ON_STOP to stopped();
 * ON_DESTROY matches no branch. When a MethodCallsLogger is supplied, its approveCall must allow
 * each named call, which lets the lifecycle library avoid invoking one method twice for the same
 * event.
 */
package nl.wellenix.android.xlfinder.app.library;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class XlFinderApp_LifecycleAdapter implements GeneratedAdapter {

  final XlFinderApp mReceiver;

  XlFinderApp_LifecycleAdapter(XlFinderApp receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The receiver declares no ON_ANY methods, so the catch-all pass returns without calling
    // anything.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("created", 1)) {
        mReceiver.created();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      if (!hasLogger || logger.approveCall("started", 1)) {
        mReceiver.started();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("resumed", 1)) {
        mReceiver.resumed();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_PAUSE) {
      if (!hasLogger || logger.approveCall("paused", 1)) {
        mReceiver.paused();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("stopped", 1)) {
        mReceiver.stopped();
      }
      return;
    }
  }
}
