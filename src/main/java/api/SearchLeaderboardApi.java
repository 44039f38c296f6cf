/*
 * Declares Retrofit calls for search and leaderboards. search returns a combined SearchResultsDto
 * without paging, while searchUsers and searchRooms each page through one kind of result. The
 * leaderboard calls all decode a list of LeaderboardEntryDto and differ in their path and in how
 * the board is chosen.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.PagedResponse;
import com.evmeto.live.data.remote.dto.LeaderboardEntryDto;
import com.evmeto.live.data.remote.dto.LiveRoomDto;
import com.evmeto.live.data.remote.dto.SearchResultsDto;
import com.evmeto.live.data.remote.dto.SimpleUserDto;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SearchLeaderboardApi {

    @GET("search")
    Object search(@Query("q") String q, Continuation<? super ApiResponse<SearchResultsDto>> $completion);

    @GET("search/users")
    Object searchUsers(
            @Query("q") String q,
            @Query("page") int page,
            Continuation<? super PagedResponse<SimpleUserDto>> $completion
    );

    @GET("search/rooms")
    Object searchRooms(
            @Query("q") String q,
            @Query("page") int page,
            Continuation<? super PagedResponse<LiveRoomDto>> $completion
    );

    /**
     * period is a path segment, so Retrofit percent-encodes a slash in it rather than adding a
     * path level. getGifterLeaderboard takes its period the same way.
     */
    @GET("leaderboards/hosts/{period}")
    Object getHostLeaderboard(
            @Path("period") String period,
            Continuation<? super ApiResponse<List<LeaderboardEntryDto>>> $completion
    );

    @GET("leaderboards/gifters/{period}")
    Object getGifterLeaderboard(
            @Path("period") String period,
            Continuation<? super ApiResponse<List<LeaderboardEntryDto>>> $completion
    );

    @GET("leaderboards/global")
    Object getGlobalLeaderboard(Continuation<? super ApiResponse<List<LeaderboardEntryDto>>> $completion);

    @GET("leaderboards/pk")
    Object getPkLeaderboard(Continuation<? super ApiResponse<List<LeaderboardEntryDto>>> $completion);

    /**
     * country is a query value here, not a path segment; if it is null, Retrofit sends the request
     * without it.
     */
    @GET("leaderboards/country")
    Object getCountryLeaderboard(
            @Query("country") String country,
            Continuation<? super ApiResponse<List<LeaderboardEntryDto>>> $completion
    );
}
