/*
 * Answers a tap on a locked level key with feedback only: the select sound and a 40 ms zoom on the
 * cell, without opening anything. The adapter is used only for its context.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import sound.SoundHelper;

public class LevelLockedClickListener implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final LevelAdapter.ViewHolder holder;

    @Override
    public void onClick(View v) {
        SoundHelper.playSelectSound(this.adapter.context);
        YoYo.with(Techniques.ZoomIn).duration(40L).delay(0L).playOn(this.holder.itemView);
    }

    public LevelLockedClickListener(LevelAdapter adapter, LevelAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
