package app.ui3;

/**
 * Single accessor that returns the SourceItem.
 */
public interface SourceProvider {
    SourceItem getSource();
}
