/*
 * Calls onLevelFinished on the MainActivity held as the final adapter's listener, with the
 * adapter's answer and false, the same call the delayed wrong-answer runnable makes.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.ui.adapter;

import crazy.twopicsonewordguess.pictwoword.game.studios.ui.activity.MainActivity;

public class WordFinalAnswerWrongRunnable implements Runnable {
    public final WordFinalAdapter adapter;

    public WordFinalAnswerWrongRunnable(WordFinalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ((MainActivity) adapter.listener).onLevelFinished(adapter.answer, false);
    }
}
