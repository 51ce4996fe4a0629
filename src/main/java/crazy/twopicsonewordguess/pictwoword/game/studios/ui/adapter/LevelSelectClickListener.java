/*
 * Opens the current level when its key is tapped, with the same steps as a finished level. It
 * plays the select sound and a 40 ms zoom on the cell. After 35 ms it starts MainActivity with the
 * puzzle in the "PuzzleObject" extra and a fade transition.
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

public class LevelSelectClickListener implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final LevelAdapter.ViewHolder holder;
    public final int position;

    @Override
    public void onClick(View v) {
        SoundHelper.playSelectSound(this.adapter.context);
        YoYo.with(Techniques.ZoomIn).duration(40L).delay(0L).playOn(this.holder.itemView);
        // The Handler binds to the calling thread's looper, so the launch runs on the UI thread 35
        // ms after the tap, while the zoom is still playing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                LevelAdapter.LevelListener listener = adapter.listener;
                PuzzleModel puzzle = adapter.levels.get(position);
                // A listener that is not a SelectLevelActivity fails this cast; a null one passes
                // the cast and is stopped by requireNonNull.
                Activity activity = (SelectLevelActivity) listener;
                Objects.requireNonNull(activity);
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("PuzzleObject", puzzle);
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        }, 35L);
    }

    public LevelSelectClickListener(LevelAdapter adapter, LevelAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }
}
