/*
 * Acts on one agency membership by sending its member's user id to AgencyBrowseHost.launchAction.
 * Kind 0 uses RemoveHostCoroutine with "Host removed", kind 1 uses AgencyLoadCoroutine with "Host
 * added", and every other kind uses CheckBanStatusBodyContinuation with "Request declined". If the
 * membership's member is null, every kind does nothing and still returns Unit.
 */
package app.agency;

import com.evmeto.live.data.remote.dto.AgencyMembershipDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgencyMemberAction implements Function0 {
    public final int kind;
    public final AgencyMembershipDto membership;
    public final AgencyBrowseHost viewModel;

    public AgencyMemberAction(AgencyMembershipDto membership, AgencyBrowseHost viewModel, int kind) {
        this.kind = kind;
        this.membership = membership;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The member is read once and null-checked, and only its id reaches the coroutine,
                // not the membership itself.
                SimpleUserDto member = this.membership.getMember();
                if (member != null) {
                    AgencyBrowseHost agencyBrowseHost = this.viewModel;
                    int id = member.getId();
                    agencyBrowseHost.getClass();
                    agencyBrowseHost.launchAction(new RemoveHostCoroutine(agencyBrowseHost, id), "Host removed");
                }
                return Unit.INSTANCE;
            case 1:
                SimpleUserDto member2 = this.membership.getMember();
                if (member2 != null) {
                    AgencyBrowseHost agencyBrowseHost2 = this.viewModel;
                    int id2 = member2.getId();
                    agencyBrowseHost2.getClass();
                    agencyBrowseHost2.launchAction(new AgencyLoadCoroutine(agencyBrowseHost2, id2), "Host added");
                }
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, including negative values, takes this decline path.
            default:
                SimpleUserDto member3 = this.membership.getMember();
                if (member3 != null) {
                    AgencyBrowseHost agencyBrowseHost3 = this.viewModel;
                    int id3 = member3.getId();
                    agencyBrowseHost3.getClass();
                    agencyBrowseHost3.launchAction(new CheckBanStatusBodyContinuation(agencyBrowseHost3, id3), "Request declined");
                }
                return Unit.INSTANCE;
        }
    }
}
