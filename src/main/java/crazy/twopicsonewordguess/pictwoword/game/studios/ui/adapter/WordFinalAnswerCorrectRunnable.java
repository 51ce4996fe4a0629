/*
 * Calls onLevelFinished on the MainActivity held as the final adapter's listener, with the
 * adapter's answer and true; the cast fails if the listener is another type.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class WordFinalAnswerCorrectRunnable implements Runnable {
    public final WordFinalAdapter adapter;

    public WordFinalAnswerCorrectRunnable(WordFinalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((MainActivity) adapter.listener).onLevelFinished(adapter.answer, true);
    }
}
