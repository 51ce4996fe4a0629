package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.view.View;

import animation.AnimationHelper;
import animation.AnimationTechnique;

import sound.SoundHelper;

/**
 * Locked keys only give sound and zoom feedback; no level is opened.
 */
public class LevelLockedClickListener implements View.OnClickListener {

    public final LevelAdapter adapter;
    public final LevelAdapter.ViewHolder holder;

    @Override
    public void onClick(View v) {
        SoundHelper.playSelectSound(this.adapter.context);
        AnimationHelper.animate(this.holder.itemView, AnimationTechnique.ZoomIn, 40L, 0L, true);
    }

    public LevelLockedClickListener(LevelAdapter adapter, LevelAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
}
