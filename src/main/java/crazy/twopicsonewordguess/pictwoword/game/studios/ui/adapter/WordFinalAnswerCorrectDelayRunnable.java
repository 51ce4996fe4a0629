/*
 * When run, calls onLevelFinished on the MainActivity held as the final adapter's listener with
 * the adapter's answer and true; posted after the slots spell the answer.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class WordFinalAnswerCorrectDelayRunnable implements Runnable {
    public final WordFinalAdapter adapter;

    public WordFinalAnswerCorrectDelayRunnable(WordFinalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((MainActivity) adapter.listener).onLevelFinished(adapter.answer, true);
    }
}
