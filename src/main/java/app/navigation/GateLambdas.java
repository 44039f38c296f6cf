/*
 * Builds five composable lambdas once, during class initialization, each wrapping a shared
 * Function2 instance from ButtonLabelContent or HostGateContent under a fixed key, so every use
 * refers to the same objects.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Composable lambdas wrapping the gate dialog contents. */
public abstract class GateLambdas {
    public static final ComposableLambdaImpl guardHome;
    public static final ComposableLambdaImpl guardLive;
    public static final ComposableLambdaImpl guardWelcome;
    public static final ComposableLambdaImpl guardBecomeHost;
    public static final ComposableLambdaImpl guardApprovalOnly;

    static {
        // The pairing follows the wrapped instance, not the field name: guardHome wraps
        // ButtonLabelContent.apply and guardLive wraps ButtonLabelContent.cancel.
        guardHome = new ComposableLambdaImpl(-618110613, false, ButtonLabelContent.apply);
        guardLive = new ComposableLambdaImpl(-1052616211, false, ButtonLabelContent.cancel);
        guardWelcome = new ComposableLambdaImpl(896980849, false, HostGateContent.iconGate);
        guardBecomeHost = new ComposableLambdaImpl(-1467755598, false, HostGateContent.becomeHostGate);
        guardApprovalOnly = new ComposableLambdaImpl(462475251, false, HostGateContent.approvedOnlyGate);
    }
}
