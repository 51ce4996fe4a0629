/*
 * Callers get it through DatabaseHolder's database. Under Room, updateLevelComplete's int result
 * is the number of rows changed.
 */
package app.puzzle.data;

import java.util.List;

/**
 * Data access for stored puzzles; PuzzleModelDao is the Room implementation.
 */
public interface PuzzleDao {
    List<PuzzleModel> getAll();

    int updateLevelComplete(int id, boolean levelComplete);

    void insert(PuzzleModel puzzle);
}
