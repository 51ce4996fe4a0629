// Stand-in for the ads SDK: the background executors initialisation may run on.
package h4;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class hp {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = a;
}
