/*
 * Turns a click on an agency invite into a request on AgencyBrowseHost, passing the invite id as
 * the only data. Kind 0 starts AcceptPartnershipCoroutine directly in the view-model scope. Kind 1
 * passes UpdateProfileContinuation to launchAction with "Invite declined", and every other kind
 * passes PartnershipEndCoroutine with "Partnership ended".
 */
package app.agency;

import com.evmeto.live.data.remote.dto.AgencyInviteDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class AgencyInviteAction implements Function0 {
    public final int kind;
    public final AgencyInviteDto invite;
    public final AgencyBrowseHost viewModel;

    public AgencyInviteAction(AgencyBrowseHost viewModel, AgencyInviteDto invite, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.invite = invite;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int id = this.invite.getId();
                AgencyBrowseHost agencyBrowseHost = this.viewModel;
                // getClass() throws NullPointerException when viewModel is null, so a missing host
                // fails here before any coroutine is built.
                agencyBrowseHost.getClass();
                // Unlike the other branches, this one launches straight into viewModelScope and
                // supplies no message for launchAction.
                BuildersKt.launch(ViewModelKt.getViewModelScope(agencyBrowseHost), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AcceptPartnershipCoroutine(agencyBrowseHost, id));
                return Unit.INSTANCE;
            case 1:
                int id2 = this.invite.getId();
                AgencyBrowseHost agencyBrowseHost2 = this.viewModel;
                agencyBrowseHost2.getClass();
                UpdateProfileContinuation updateProfileContinuation = new UpdateProfileContinuation(agencyBrowseHost2, id2);
                agencyBrowseHost2.launchAction(updateProfileContinuation, "Invite declined");
                return Unit.INSTANCE;
            default:
                int id3 = this.invite.getId();
                AgencyBrowseHost agencyBrowseHost3 = this.viewModel;
                agencyBrowseHost3.getClass();
                PartnershipEndCoroutine partnershipEndCoroutine = new PartnershipEndCoroutine(agencyBrowseHost3, id3);
                agencyBrowseHost3.launchAction(partnershipEndCoroutine, "Partnership ended");
                return Unit.INSTANCE;
        }
    }
}
