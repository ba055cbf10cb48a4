/*
 * Produces a space-separated name/version description from two sources: a set formatted once at
 * construction, and the entries currently in a shared holder.
 */
package app.library;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionSet {
  public final String versions;

  public final ContentLayoutHolder store;

  public LibraryVersionSet(Set<LibraryVersion> versions, ContentLayoutHolder store) {
    // The given set is formatted immediately, so later changes to it do not appear in describe.
    this.versions = formatVersions(versions);
    this.store = store;
  }

  public static String formatVersions(Set<LibraryVersion> versions) {
    StringBuilder builder = new StringBuilder();
    // Output follows the set's iteration order; for example, {a/1, b/2} becomes "a/1 b/2", and an
    // empty set gives an empty string.
    Iterator<LibraryVersion> it = versions.iterator();

    while (it.hasNext()) {
      LibraryVersion version = it.next();
      builder.append(version.libraryName).append('/').append(version.version);

      if (it.hasNext()) {
        builder.append(' ');
      }
    }

    return builder.toString();
  }

  public final String describe() {
    String versions = this.versions;
    ContentLayoutHolder store = this.store;
    Set<LibraryVersion> entries;
    // Takes a read-only view of the holder's set while holding that set's lock.
    synchronized ((HashSet) store.entries) {
      entries = Collections.unmodifiableSet((HashSet) store.entries);
    }
    // With no holder entries, returns only the fixed versions, without a trailing space.
    if (entries.isEmpty()) {
      return versions;
    }
    StringBuilder builder = new StringBuilder().append(versions).append(' ');
    Set<LibraryVersion> current;
    // The entries are read a second time under the lock, and it is this second read that gets
    // formatted.
    synchronized ((HashSet) store.entries) {
      current = Collections.unmodifiableSet((HashSet) store.entries);
    }
    return builder.append(formatVersions(current)).toString();
  }
}
