/*
 * Places a tapped letter tile into the answer slots of the MainActivity's finalAdapter. A used
 * tile shakes and nothing else happens, and once index, the count of placed letters, reaches the
 * word length, taps are ignored. Otherwise the tile is marked used and a new slot item records the
 * letter and the tile's position. When every slot is filled, their letters are compared with the
 * answer and a correct or wrong runnable is posted 50 ms later. The sound, index increment and
 * bounce follow, and the tile redraws 50 ms later.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import android.os.Handler;
import android.view.View;

import item.WordFinalItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import sound.SoundHelper;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class WordLatterItemClickListener implements View.OnClickListener {
    public final WordLatterAdapter adapter;
    public final int position;
    public final WordLatterAdapter.ViewHolder holder;

    public WordLatterItemClickListener(WordLatterAdapter adapter, int position, WordLatterAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (adapter.items.get(position).used) {
            YoYo.with(Techniques.Shake).duration(50).delay(0).playOn(this.holder.itemView);
            return;
        }

        // With a 5-letter word and index 5, the tap is ignored and the tile stays unused.
        if (adapter.index >= adapter.word.length()) {
            return;
        }

        adapter.items.get(position).used = true;

        MainActivity activity = (MainActivity) adapter.listener;
        WordFinalAdapter finalAdapter = activity.finalAdapter;
        // the letter goes into the first empty slot, or into the first slot if none is empty
        int emptySlot = 0;
        for (int i = 0; i < finalAdapter.items.size(); i++) {
            if (!finalAdapter.items.get(i).filled) {
                emptySlot = i;
                break;
            }
        }
        WordFinalItem finalItem = new WordFinalItem();
        finalItem.letter = adapter.items.get(position).letter;
        finalItem.position = emptySlot;
        // Storing the tile position lets a later tap on this slot clear that tile's used flag.
        finalItem.latterIndex = position;
        finalItem.filled = true;
        finalAdapter.items.set(emptySlot, finalItem);
        finalAdapter.refreshItem(emptySlot);

        // Letters are joined in slot order, so slots C, A, T match the answer CAT; equals is
        // case-sensitive.
        StringBuilder builder = new StringBuilder();
        int filledCount = 0;
        for (int i = 0; i < finalAdapter.items.size(); i++) {
            if (finalAdapter.items.get(i).filled) {
                filledCount++;
                builder.append(finalAdapter.items.get(i).letter);
            }
        }
        if (filledCount == finalAdapter.items.size()) {
            Runnable runnable;
            if (finalAdapter.answer.equals(builder.toString())) {
                runnable = new WordFinalAnswerCorrectDelayRunnable(finalAdapter);
            } else {
                runnable = new WordFinalAnswerWrongDelayRunnable(finalAdapter);
            }
            new Handler().postDelayed(runnable, 50);
        }

        SoundHelper.playSelectSound(activity);
        // Raised after the full-answer check; WordFinalItemClickListener lowers it when a letter
        // goes back.
        adapter.index++;
        YoYo.with(Techniques.BounceIn).duration(50).delay(0).playOn(holder.itemView);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.refreshItem(position);
            }
        }, 50);
    }
}
