/*
 * Contract for reading and setting a shared flag and for asking for a permission from a coroutine.
 */
package app.res;

import kotlin.coroutines.Continuation;

/**
 * Permission sharing
 */
public interface PermissionSharing {

    public boolean isShared();
    public void setShared(boolean z) throws Exception;

    public Object requestPermission(Continuation<? super Boolean> continuation);
}
