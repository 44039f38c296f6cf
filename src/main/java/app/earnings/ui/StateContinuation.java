package app.earnings.ui;

/**
 * Holds the resume state for HostTasksViewModel.loadDashboard; each resume passes this same object
 * back in.
 */
public final class StateContinuation extends y8.c_2 {
    public final HostTasksViewModel coroutineOwner;
    public HostTasksViewModel pendingOwner;
    public Object result;
    public int stateBits;

    public StateContinuation(HostTasksViewModel owner, w8.d_2 continuation) {
        super(continuation);
        this.coroutineOwner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store result
        this.result = obj;
        // Set the sign bit to mark this call as a resumption
        this.stateBits |= Integer.MIN_VALUE;

        return HostTasksViewModel.loadDashboard(
            coroutineOwner,
            this
        );
    }
}
