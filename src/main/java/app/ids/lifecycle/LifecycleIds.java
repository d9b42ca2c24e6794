/*
 * Holds one integer id constant, nested in an Ids class.
 */
package app.ids.lifecycle;

public final class LifecycleIds {

    public static final class Ids {

        public static final int view_tree_lifecycle_owner = 2131296882;

    }
}
