/*
 * Both outcomes end in activity.loadPuzzles, so the start screen always continues. For an HTTP
 * error reply, Retrofit's body() is null, and onResponse stores that null. onFailure passes on
 * whatever puzzleBean already held.
 */
package dialogs;

import crazy.twopicsonewordguess.pictwoword.game.studios.bean.puzzle.PuzzleBean;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.StartActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the downloaded puzzle list. A reply is kept in puzzleBean before loading; a failure
 * loads what is stored.
 */
public class PuzzleCallback implements Callback<PuzzleBean> {
    public final StartActivity activity;

    public PuzzleCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<PuzzleBean> call, Response<PuzzleBean> response) {
        activity.puzzleBean = response.body();
        activity.loadPuzzles(activity.puzzleBean);
    }

    @Override
    public void onFailure(Call<PuzzleBean> call, Throwable t) {
        activity.loadPuzzles(activity.puzzleBean);
    }
}
