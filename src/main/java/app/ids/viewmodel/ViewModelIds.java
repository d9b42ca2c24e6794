/*
 * Holds one integer id constant, nested in an Ids class.
 */
package app.ids.viewmodel;

public final class ViewModelIds {

    public static final class Ids {

        public static final int view_tree_view_model_store_owner = 2131296885;

    }
}
