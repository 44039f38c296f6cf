/*
 * Declares the Retrofit calls for games: a filtered listing, the category names, launching a game
 * by slug, and posting a play that returns a GamePlayResultDto.
 */
package api;

import com.evmeto.live.data.remote.ApiResponse;
import com.evmeto.live.data.remote.dto.GameDto;
import com.evmeto.live.data.remote.dto.GameLaunchDto;
import com.evmeto.live.data.remote.dto.GamePlayResultDto;
import com.evmeto.live.data.remote.dto.PlayGameRequest;

import java.util.List;

import kotlin.coroutines.Continuation;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface GameApi {

    /**
     * category, search and live are nullable. Retrofit omits any null query value, so passing null
     * drops that filter from the URL.
     */
    @GET("games")
    Object getGames(
            @Query("category") String category,
            @Query("search") String search,
            @Query("live") Integer live,
            Continuation<? super ApiResponse<List<GameDto>>> $completion
    );

    @GET("games/categories")
    Object getGameCategories(Continuation<? super ApiResponse<List<String>>> $completion);

    /**
     * The slug goes into the path, where Retrofit URL-encodes it and rejects a null value. embed
     * is an optional query string.
     */
    @GET("games/{slug}/launch")
    Object launchGame(
            @Path("slug") String slug,
            @Query("embed") String embed,
            Continuation<? super ApiResponse<GameLaunchDto>> $completion
    );

    @POST("games/{slug}/play")
    Object playGame(
            @Path("slug") String slug,
            @Body PlayGameRequest body,
            Continuation<? super ApiResponse<GamePlayResultDto>> $completion
    );
}
