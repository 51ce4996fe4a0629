/*
 * Stores the running Application in a static field once the process creates it.
 */
package crazy.twopicsonewordguess.pictwoword.game.studios;

import android.app.Application;

public class App extends Application {


    public static App instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
