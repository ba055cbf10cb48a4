/*
 * Single-method contract that builds an AutocompleteViewModel from a model class and extras.
 */
package app.address;

public interface ViewModelFactory {
    AutocompleteViewModel create(Class modelClass, r6.c_2 extras);
}
