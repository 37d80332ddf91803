/*
 * A set of string keys: each key is either added or absent.
 */
package prefs;

/** Keys remembered across runs, such as "tutorial_shown". */
public interface KeyValueStore {

    boolean contains(String key);

    void add(String key);
}
