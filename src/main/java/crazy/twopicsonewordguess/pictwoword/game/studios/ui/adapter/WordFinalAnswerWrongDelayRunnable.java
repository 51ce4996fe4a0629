/*
 * When run, calls onLevelFinished on the MainActivity held as the final adapter's listener with
 * the answer and false; posted after all slots fill with another word.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class WordFinalAnswerWrongDelayRunnable implements Runnable {
    public final WordFinalAdapter adapter;

    public WordFinalAnswerWrongDelayRunnable(WordFinalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((MainActivity) adapter.listener).onLevelFinished(adapter.answer, false);
    }
}
