/*
 * Stand-in for Navigation's navigator: its state, the back stack it keeps, which a pop cuts back to
 * below the entry.
 */
package s3;

import java.util.ArrayList;
import java.util.List;

public class r0_2 {
    public static final class State {
        public final List<l_2> backStack = new ArrayList<>();

        public void e(l_2 entry, boolean saveState) {
            int index = backStack.indexOf(entry);
            if (index >= 0) {
                backStack.subList(index, backStack.size()).clear();
            }
        }
    }

    private final State state = new State();

    public State b() {
        return state;
    }
}
