/*
 * Serializable record of one puzzle level: its word, folder, two spelling strings, coin reward,
 * difficulty text, and completion and ad flags, which PuzzleModelDao binds to and reads from
 * matching table columns.
 */
package app.puzzle.data;

import java.io.Serializable;

public class PuzzleModel implements Serializable {
    public int id;
    public String word;
    public String folder;
    public String spellingFirst;
    public String spellingSecond;
    public int coinReward;
    public String hardLevel;
    public boolean levelComplete;
    public boolean levelAdShow;

    @Override
    public String toString() {
        // Lists every field; string fields are wrapped in quotes even when null, giving 'null'.
        return "PuzzleModel{" +
                "id=" + id +
                ", word='" + word + '\'' +
                ", folder='" + folder + '\'' +
                ", spellingFirst='" + spellingFirst + '\'' +
                ", spellingSecond='" + spellingSecond + '\'' +
                ", coinReward=" + coinReward +
                ", hardLevel='" + hardLevel + '\'' +
                ", levelComplete=" + levelComplete +
                ", levelAdShow=" + levelAdShow +
                '}';
    }
}
