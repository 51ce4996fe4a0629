/*
 * Declares the Room database type, whose one abstract accessor supplies the puzzle DAO.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios.room;

import androidx.room.RoomDatabase;

import app.puzzle.data.PuzzleDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract PuzzleDao getPuzzleDao();

}
