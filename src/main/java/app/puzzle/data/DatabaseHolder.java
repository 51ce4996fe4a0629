/*
 * Builds a Room database named "PicToWordPuzzle" on first use and returns that same holder from
 * getInstance; the method is synchronized so concurrent first calls create one holder, and later
 * calls ignore their context argument.
 */
package app.puzzle.data;

import android.content.Context;

import androidx.room.Room;

import crazy.twopicsonewordguess.pictwoword.game.studios.room.AppDatabase;

public class DatabaseHolder {
    public AppDatabase database;
    public static DatabaseHolder instance;

    public DatabaseHolder(Context context) {
        database = Room.databaseBuilder(context, AppDatabase.class, "PicToWordPuzzle")
                .build();
    }

    public static synchronized DatabaseHolder getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHolder(context);
        }
        return instance;
    }

}
