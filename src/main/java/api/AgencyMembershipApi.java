/*
 * Declares the host-side Retrofit calls for belonging to an agency: reading the current agency,
 * joining by code, and listing, accepting or rejecting agency invites. Each call decodes into
 * AgencyMembershipDto, or a list of them, delivered through the trailing Continuation.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.AgencyCodeRequest;
import com.evmeto.live.data.remote.dto.AgencyMembershipDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface AgencyMembershipApi {

    @GET("host/agency")
    Object getHostAgency(Continuation<? super ApiResponse<AgencyMembershipDto>> $completion);

    @POST("agencies/join-by-code")
    Object joinAgencyByCode(
            @Body AgencyCodeRequest body,
            Continuation<? super ApiResponse<AgencyMembershipDto>> $completion
    );

    /**
     * Invites are addressed by the inviting agency's id rather than by an invite id. Reject uses
     * the same form, and both calls return the resulting membership.
     */
    @POST("host/agency-invites/{agencyId}/accept")
    Object acceptAgencyInvite(
            @Path("agencyId") int agencyId,
            Continuation<? super ApiResponse<AgencyMembershipDto>> $completion
    );

    @POST("host/agency-invites/{agencyId}/reject")
    Object rejectAgencyInvite(
            @Path("agencyId") int agencyId,
            Continuation<? super ApiResponse<AgencyMembershipDto>> $completion
    );

    @GET("host/agency-invites")
    Object getAgencyInvites(
            Continuation<? super ApiResponse<List<AgencyMembershipDto>>> $completion
    );
}
