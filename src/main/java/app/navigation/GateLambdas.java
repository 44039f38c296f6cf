package app.navigation;

/** Composable lambdas wrapping the gate dialog contents. */
public abstract class GateLambdas {
    public static final I0.b_2 guardHome;
    public static final I0.b_2 guardLive;
    public static final I0.b_2 guardWelcome;
    public static final I0.b_2 guardBecomeHost;
    public static final I0.b_2 guardApprovalOnly;

    static {
        guardHome = new I0.b_2(-618110613, false, ButtonLabelContent.apply);
        guardLive = new I0.b_2(-1052616211, false, ButtonLabelContent.cancel);
        guardWelcome = new I0.b_2(896980849, false, HostGateContent.iconGate);
        guardBecomeHost = new I0.b_2(-1467755598, false, HostGateContent.becomeHostGate);
        guardApprovalOnly = new I0.b_2(462475251, false, HostGateContent.approvedOnlyGate);
    }
}
