/*
 * Opens a finished level when its key is tapped. It plays the select sound and zooms the cell in
 * for 40 ms. After 35 ms it starts MainActivity with that puzzle in the "PuzzleObject" extra and a
 * fade transition.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import app.puzzle.data.PuzzleModel;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;
import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.SelectLevelActivity;

import java.util.Objects;

import sound.SoundHelper;

public class LevelDoneClickListener implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final LevelAdapter.ViewHolder holder;
    public final int position;

    @Override
    public void onClick(View v) {
        SoundHelper.playSelectSound(this.adapter.context);
        YoYo.with(Techniques.ZoomIn).duration(40L).delay(0L).playOn(this.holder.itemView);
        // A no-argument Handler posts to the looper of the calling thread, here the UI thread that
        // delivers the click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LevelAdapter.LevelListener listener = adapter.listener;
                // The puzzle is looked up when the delay ends, not at tap time.
                PuzzleModel puzzle = adapter.levels.get(position);
                // The listener must be a SelectLevelActivity; requireNonNull turns a null listener
                // into a NullPointerException before the Intent is built.
                Activity activity = (SelectLevelActivity) listener;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("PuzzleObject", puzzle);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 35L);
    }

    public LevelDoneClickListener(LevelAdapter adapter, LevelAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
