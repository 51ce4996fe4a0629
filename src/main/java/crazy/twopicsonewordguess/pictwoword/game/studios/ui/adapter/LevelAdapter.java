/*
 * Fills the level-select grid with one key per puzzle, labelled with the puzzle's id. The
 * constructor reads the next-level number from preferences once. onBindViewHolder compares that
 * number with each position to draw the key as done, current or locked, and attaches the matching
 * click listener. Those listeners read context, listener and levels back from this adapter. The
 * current key's long flash is kept on its holder so that a later bind can stop it.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.puzzle.data.PuzzleModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import crazy.twopicsonewordguess.pictwoword.game.studios.R;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter {

    /**
     * Has no methods; the done and current click listeners cast it to SelectLevelActivity, so any
     * other type fails there with a ClassCastException.
     */
    public interface LevelListener {

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bg)
        public ImageView iv_bg;

        @BindView(R.id.tv_level)
        public TextView tv_level;

        /**
         * The flash of the current key, stopped when the holder is bound again.
         */
        public YoYo.YoYoString flash;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public Context context;
    public LevelListener listener;

    public List<PuzzleModel> levels;

    /**
     * One-based number of the next level to play. It is final, so showing new progress takes a new
     * adapter.
     */
    public final int currentLevel;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_level, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder h = (ViewHolder) holder;
        // A recycled holder may still flash from the current key it showed before.
        if (h.flash != null) {
            h.flash.stop(true);
        }

        h.tv_level.setText(String.valueOf(this.levels.get(position).id));

        // levels before the next level are done, the next one is current, later ones are locked
        if (this.currentLevel > position) {
            // Example: currentLevel 3 gives done keys at positions 0 and 1, the current key at 2
            // and locked keys from 3 on.
            if (this.currentLevel == (position + 1)) {
                h.iv_bg.setImageResource(R.drawable.level_key_current);
                h.tv_level.setTextColor(this.context.getResources().getColor(R.color.colorTextCurrent));

                // 1000 restarts of a 1.5 s flash keep the label blinking for about 25 minutes
                // unless stop is called on rebind.
                h.flash = YoYo.with(Techniques.Flash)
                        .duration(1500L)
                        .repeat(1000)
                        .repeatMode(ValueAnimator.RESTART)
                        .playOn(h.tv_level);

                // The position is captured now, so the listener opens the puzzle at the index
                // bound here.
                h.itemView.setOnClickListener(new LevelSelectClickListener(this, h, position));
            } else {
                h.tv_level.setTextColor(this.context.getResources().getColor(R.color.colorTextDone));
                h.iv_bg.setImageResource(R.drawable.level_key_done);
                h.itemView.setOnClickListener(new LevelDoneClickListener(this, h, position));
            }
        } else {
            // Locked keys clear the number, so only the lock image shows.
            h.tv_level.setText("");
            h.iv_bg.setImageResource(R.drawable.level_key_lock);
            h.itemView.setOnClickListener(new LevelLockedClickListener(this, h));
        }
    }

    @Override
    public int getItemCount() {
        return this.levels.size();
    }

    public LevelAdapter(Context context, List<PuzzleModel> levels,  LevelListener listener) {
        this.levels = levels;
        this.context = context;
        this.listener = listener;

        // A missing value yields 1, so only position 0 is current and
        // every other level is locked.
        SharedPreferences pref = context.getSharedPreferences("PuzzlePrefKey", Context.MODE_PRIVATE);
        this.currentLevel = pref.getInt("PuzzleNextLevel", 1);
    }
}
