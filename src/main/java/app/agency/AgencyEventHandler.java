package app.agency;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.auth.AuthComponents;
import app.live.ui.CountryOption;
import app.game.GameClickCallback;
import app.game.GameClickCoroutine;
import app.game.GameListUiState;
import app.game.GameStateHolder;
import app.game.GamesViewModel;
import app.game.LaunchGameCoroutine;
import app.game.LaunchingSlug;
import com.evmeto.live.data.remote.dto.AgencyDto;
import com.evmeto.live.data.remote.dto.AgencyInviteDto;
import com.evmeto.live.data.remote.dto.GameDto;
import com.evmeto.live.data.remote.dto.InvitedAgencyDto;
import com.evmeto.live.data.remote.dto.ParticipantDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.Collection;
import java.util.Iterator;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.collections.CollectionsKt;

/**
 * Fields are read as different types per kind, in the order context, state, payload. Kind 0 takes
 * a State, an InvitedAgencyDto and an AgencyBrowseHost. Kind 1 takes a Function1, a CountryOption
 * and a MutableState. Kinds 2 and 3 take a GameDto, a view model and a MutableState. Any other kind takes a
 * ParticipantDto, a nullable Integer and a Function1.
 */
public final class AgencyEventHandler implements Function0<Unit> {

    public final Object context;
    public final int kind;
    public final Object payload;
    public final Object state;

    public AgencyEventHandler(Object context, Object state, Object payload, int kind) {
        this.kind = kind;
        this.context = context;
        this.state = state;
        this.payload = payload;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Object match = null;
                // Takes the first invite from the result of CollectionsKt.plus over sent and received
                // invites whose agency id equals the invited agency's id. Invites without an
                // agency are skipped.
                Iterator it = CollectionsKt.plus((Collection) ((AgencyManagerUiState) ((State) this.context).getValue()).getSentAgencyInvites(), (Iterable) ((AgencyManagerUiState) ((State) this.context).getValue()).getReceivedAgencyInvites()).iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    AgencyDto agency = ((AgencyInviteDto) next).getAgency();
                    if (agency != null && agency.getId() == ((InvitedAgencyDto) this.state).getAgencyId()) {
                        match = next;
                        break;
                    }
                }
                AgencyInviteDto agencyInviteDto = (AgencyInviteDto) match;
                // No match means nothing happens. A match ends the partnership by the invite's own
                // id, not the agency id.
                if (agencyInviteDto != null) {
                    AgencyBrowseHost agencyBrowseHost = (AgencyBrowseHost) this.payload;
                    int id = agencyInviteDto.getId();
                    agencyBrowseHost.getClass();
                    agencyBrowseHost.launchAction(new PartnershipEndCoroutine(agencyBrowseHost, id), "Partnership ended");
                }
                return unit;
            // The country code reaches the callback before the MutableState is set to false.
            case 1:
                ((Function1) this.context).invoke(((CountryOption) this.state).code);
                Object gradient = AuthComponents.heroGradient;
                ((MutableState) this.payload).setValue(Boolean.FALSE);
                return unit;
            case 2:
                GameDto gameDto = (GameDto) this.context;
                // Only external games start a launch. Any other game is stored in the MutableState
                // instead.
                if (gameDto.isExternal()) {
                    GamesViewModel gamesViewModel = (GamesViewModel) this.state;
                    gamesViewModel.getClass();
                    MutableStateFlow mutableStateFlow = gamesViewModel.get_state();
                    // Mark the game as launching unless another launch is pending, then start it
                    if (((GameListUiState) mutableStateFlow.getValue()).getLaunchingSlug() == null) {
                        Object value = mutableStateFlow.getValue();
                        // The copy changes only launchingSlug. While compareAndSet returns false, the copy is
                        // rebuilt from the latest value, so fields changed in the meantime are
                        // kept.
                        GameListUiState gameListUiStateCopy = LaunchingSlug.withLaunchingSlug((GameListUiState) value, gameDto.getSlug());
                        while (!mutableStateFlow.compareAndSet(value, gameListUiStateCopy)) {
                            Object value2 = mutableStateFlow.getValue();
                            gameListUiStateCopy = LaunchingSlug.withLaunchingSlug((GameListUiState) value2, gameDto.getSlug());
                            value = value2;
                        }
                        // The launch starts only when launchingSlug was null at the check above. A
                        // second tap during a pending launch therefore does nothing.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(gamesViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchGameCoroutine(gamesViewModel, gameDto, null));
                    }
                } else {
                    ((MutableState) this.payload).setValue(gameDto);
                }
                return unit;
            case 3:
                // Same steps as kind 2, but using GameClickCallback and GameStateHolder.
                GameDto gameDto2 = (GameDto) this.context;
                if (gameDto2.isExternal()) {
                    GameClickCallback gameClickCallback = (GameClickCallback) this.state;
                    gameClickCallback.getClass();
                    MutableStateFlow mutableStateFlow2 = gameClickCallback.state;
                    if (((GameStateHolder) mutableStateFlow2.getValue()).launchingSlug == null) {
                        Object value3 = mutableStateFlow2.getValue();
                        GameStateHolder gameStateHolderCopy = LaunchingSlug.withLaunchingSlug((GameStateHolder) value3, gameDto2.getSlug());
                        while (!mutableStateFlow2.compareAndSet(value3, gameStateHolderCopy)) {
                            Object value4 = mutableStateFlow2.getValue();
                            gameStateHolderCopy = LaunchingSlug.withLaunchingSlug((GameStateHolder) value4, gameDto2.getSlug());
                            value3 = value4;
                        }
                        BuildersKt.launch(ViewModelKt.getViewModelScope(gameClickCallback), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameClickCoroutine(gameClickCallback, gameDto2, null));
                    }
                } else {
                    ((MutableState) this.payload).setValue(gameDto2);
                }
                return unit;
            default:
                ParticipantDto participantDto = (ParticipantDto) this.context;
                int userId = participantDto.getUserId();
                Integer num = (Integer) this.state;
                // A null state id never matches, so the callback then runs for every participant.
                // Only the participant whose userId equals the id is passed over.
                if (num == null || userId != num.intValue()) {
                    ((Function1) this.payload).invoke(participantDto);
                }
                return unit;
        }
    }
}
