/*
 * A bare @GET takes its address from the @Url argument. The client's converter turns the reply
 * body into one PuzzleBean.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.utils;

import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PuzzleBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * The puzzle server's API; the path is relative to the base address.
 */
public interface RetrofitInterface {
    @GET
    Call<PuzzleBean> getPuzzleData(@Url String path);
}
