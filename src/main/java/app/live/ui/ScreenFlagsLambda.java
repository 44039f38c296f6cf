package app.live.ui;

/**
 * Fixed-target call to UserProfileSheet. The three flags and four actions are forwarded in
 * constructor order, so reordering the constructor arguments silently changes which flag or action
 * the sheet gets.
 */
public final class ScreenFlagsLambda implements F8.e_2 {
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final F8.a_2 firstAction;
    public final F8.a_2 secondAction;
    public final F8.a_2 thirdAction;
    public final F8.a_2 fourthAction;
    public final PeekUser user;
    public final int changedFlags;

    public ScreenFlagsLambda(PeekUser peekUser, boolean z, boolean z2, boolean z3, F8.a_2 action, F8.a_2 action2, F8.a_2 action3, F8.a_2 action4, int i) {
        this.user = peekUser;
        this.firstFlag = z;
        this.secondFlag = z2;
        this.thirdFlag = z3;
        this.firstAction = action;
        this.secondAction = action2;
        this.thirdAction = action3;
        this.fourthAction = action4;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        A0.v_2 composer = (A0.v_2) obj;
        ((Integer) obj2).intValue();
        // As in the other lambdas here, the lowest bit is forced on before e0. For example, stored
        // 0 becomes 1.
        int changed = A0.d_2.e0(this.changedFlags | 1);
        UserProfileSheetKt.UserProfileSheet(this.user, this.firstFlag, this.secondFlag, this.thirdFlag, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, composer, changed);
        return r8.B_2.a;
    }
}
