/*
 * Click callback that hands a user's id to onUserId: when user is non-null, its getId() result is
 * passed on, and otherwise nothing is called. Both kind branches do the same, and the id is passed
 * even if getId() returns null.
 */
package app.evrito;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.Unit;

public final class UserIdClickAction implements Function0 {
    public final int kind;
    public final SimpleUserDto user;
    public final Function1 onUserId;

    public UserIdClickAction(int kind, Function1 onUserId, SimpleUserDto user) {
        this.kind = kind;
        this.user = user;
        this.onUserId = onUserId;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SimpleUserDto user = this.user;
                // With a null user, a click does nothing beyond returning Unit.
                if (user != null) {
                    Integer id = user.getId();
                    this.onUserId.invoke(id);
                }
                break;
            default:
                SimpleUserDto user2 = this.user;
                if (user2 != null) {
                    Integer id2 = user2.getId();
                    this.onUserId.invoke(id2);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
