/*
 * Declares the Retrofit endpoints an agency account uses under the agency/ path: its own record,
 * code and earnings, host membership requests and invites, agency-to-agency invites, the shareable
 * invite link and sub-agency applications. Each method takes a Continuation as its last parameter,
 * the form Retrofit runs as a Kotlin suspend call, and the server reply is decoded into that
 * continuation's type argument. Paths have no leading slash, so Retrofit resolves them under the
 * base URL's path. Write actions typed ApiResponse<JsonObject> give back no model, so the caller
 * reads any fields by name.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.AgencyAnalyticsDto;
import com.evmeto.live.data.remote.dto.AgencyApplicationStatusDto;
import com.evmeto.live.data.remote.dto.AgencyApplyRequest;
import com.evmeto.live.data.remote.dto.AgencyDto;
import com.evmeto.live.data.remote.dto.AgencyEarningsDto;
import com.evmeto.live.data.remote.dto.AgencyInviteAgencyRequest;
import com.evmeto.live.data.remote.dto.AgencyInviteDto;
import com.evmeto.live.data.remote.dto.AgencyInviteLinkDto;
import com.evmeto.live.data.remote.dto.AgencyInviteRequest;
import com.evmeto.live.data.remote.dto.AgencyLevelSummaryDto;
import com.evmeto.live.data.remote.dto.AgencyMembershipDto;
import com.evmeto.live.data.remote.dto.InvitedAgenciesDto;
import com.evmeto.live.data.remote.dto.RejectReasonRequest;
import com.evmeto.live.data.remote.dto.SubAgencyApplicationDto;

import java.util.List;

import kotlinx.serialization.json.JsonObject;
import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface AgencyApi {

    @GET("agency/invited-agencies")
    Object getInvitedAgencies(Continuation<? super ApiResponse<InvitedAgenciesDto>> $completion);

    /**
     * Returns the created membership as AgencyMembershipDto, unlike the accept, reject and remove
     * host calls, which reply with a bare JsonObject.
     */
    @POST("agency/hosts/invite")
    Object inviteHost(@Body AgencyInviteRequest body, Continuation<? super ApiResponse<AgencyMembershipDto>> $completion);

    /**
     * This is the one call in this interface decoded as PagedResponse. It sends per_page but no
     * page number, so the server decides which page comes back.
     */
    @GET("agency/hosts")
    Object getAgencyHosts(
            @Query("per_page") int perPage,
            Continuation<? super PagedResponse<AgencyMembershipDto>> $completion
    );

    @GET("agency/level")
    Object getAgencyLevel(Continuation<? super ApiResponse<AgencyLevelSummaryDto>> $completion);

    /**
     * removeHost, rejectHost and acceptHost all take the host's integer id as a path segment. None
     * of them returns a typed membership, so updated host state has to be read through the list
     * calls.
     */
    @POST("agency/hosts/{hostId}/remove")
    Object removeHost(
            @Path("hostId") int hostId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @GET("agency/invite-link")
    Object getInviteLink(Continuation<? super ApiResponse<AgencyInviteLinkDto>> $completion);

    @GET("agency")
    Object getAgency(Continuation<? super ApiResponse<AgencyDto>> $completion);

    /**
     * Regenerating, toggling and fetching the invite link all decode into AgencyInviteLinkDto, so
     * one model holds the link state after any of the three calls.
     */
    @POST("agency/invite-link/regenerate")
    Object regenerateInviteLink(Continuation<? super ApiResponse<AgencyInviteLinkDto>> $completion);

    @GET("agency/invites/received")
    Object getReceivedInvites(Continuation<? super ApiResponse<List<AgencyInviteDto>>> $completion);

    @GET("agency/analytics")
    Object getAgencyAnalytics(Continuation<? super ApiResponse<AgencyAnalyticsDto>> $completion);

    @POST("agency/hosts/{hostId}/reject")
    Object rejectHost(
            @Path("hostId") int hostId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @GET("agency/hosts/requests")
    Object getHostRequests(Continuation<? super ApiResponse<List<AgencyMembershipDto>>> $completion);

    /**
     * Reject sends a RejectReasonRequest body. The matching approve call sends no body and returns
     * an AgencyInviteDto instead of JsonObject.
     */
    @POST("agency/sub-agency-applications/{id}/reject")
    Object rejectSubAgencyApplication(
            @Path("id") int applicationId,
            @Body RejectReasonRequest body,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @GET("agency/hosts/invites")
    Object getHostInvites(Continuation<? super ApiResponse<List<AgencyMembershipDto>>> $completion);

    /**
     * Shares the invites/ prefix with the received and sent lists. Accept returns an
     * AgencyInviteDto, while remove and reject return JsonObject.
     */
    @POST("agency/invites/{inviteId}/remove")
    Object removeInvite(
            @Path("inviteId") int inviteId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("agency/invites/{inviteId}/accept")
    Object acceptInvite(
            @Path("inviteId") int inviteId,
            Continuation<? super ApiResponse<AgencyInviteDto>> $completion
    );

    /**
     * Posts to the collection path agency/invites. The sent invite comes back as AgencyInviteDto,
     * the same type that getSentInvites and getReceivedInvites list.
     */
    @POST("agency/invites")
    Object sendAgencyInvite(@Body AgencyInviteAgencyRequest body, Continuation<? super ApiResponse<AgencyInviteDto>> $completion);

    @GET("agency/application-status")
    Object getApplicationStatus(Continuation<? super ApiResponse<AgencyApplicationStatusDto>> $completion);

    @POST("agency/invites/{inviteId}/reject")
    Object rejectInvite(
            @Path("inviteId") int inviteId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @POST("agency/hosts/{hostId}/accept")
    Object acceptHost(
            @Path("hostId") int hostId,
            Continuation<? super ApiResponse<JsonObject>> $completion
    );

    @GET("agency/invites/sent")
    Object getSentInvites(Continuation<? super ApiResponse<List<AgencyInviteDto>>> $completion);

    /**
     * Returns the whole AgencyDto, so the new code arrives together with the rest of the agency
     * record.
     */
    @POST("agency/regenerate-code")
    Object regenerateAgencyCode(Continuation<? super ApiResponse<AgencyDto>> $completion);

    /**
     * Applying returns an AgencyDto; the state of the application is read separately through
     * getApplicationStatus.
     */
    @POST("agency/apply")
    Object applyForAgency(@Body AgencyApplyRequest body, Continuation<? super ApiResponse<AgencyDto>> $completion);

    @GET("agency/earnings")
    Object getAgencyEarnings(Continuation<? super ApiResponse<AgencyEarningsDto>> $completion);

    @POST("agency/sub-agency-applications/{id}/approve")
    Object approveSubAgencyApplication(
            @Path("id") int applicationId,
            Continuation<? super ApiResponse<AgencyInviteDto>> $completion
    );

    @POST("agency/invite-link/toggle")
    Object toggleInviteLink(Continuation<? super ApiResponse<AgencyInviteLinkDto>> $completion);

    /**
     * status is sent as a query filter. A null value makes Retrofit leave the parameter out of the
     * URL entirely.
     */
    @GET("agency/sub-agency-applications")
    Object getSubAgencyApplications(
            @Query("status") String status,
            Continuation<? super ApiResponse<List<SubAgencyApplicationDto>>> $completion
    );
}
