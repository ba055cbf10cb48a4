/*
 * Each get builds a new set. Collection providers are called first to total the size, the HashSet
 * is presized from that total, and then single values and collection elements are added in that
 * order.
 */
package di;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * A {@link Provider} whose {@link #get()} returns an unmodifiable set holding the results of the
 * single element providers and the contents of the collection providers.
 */
public final class SetFactory implements Provider {
    public static final int EMPTY_SIZE = 0;

    static {
        // The empty-set instance provider is created and not kept.
        InstanceFactory.of(Collections.EMPTY_SET);
    }

    public final List singleProviders;
    public final List collectionProviders;

    public SetFactory(List singleProviders, List collectionProviders) {
        this.singleProviders = singleProviders;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public final Object get() {
        // The total counts duplicates too, so it is an upper bound on the final set size.
        int size = this.singleProviders.size();
        final int collectionCount = this.collectionProviders.size();

        // Keeps each fetched collection so its provider is called only once per get.
        final ArrayList providerCollectionList = new ArrayList(collectionCount);

        for (int i = 0; i < collectionCount; i++) {
            final ValueProvider itemProvider = (ValueProvider) this.collectionProviders.get(i);
            final Collection collection = (Collection) itemProvider.get();
            size += collection.size();
            providerCollectionList.add(collection);
        }

        // Presizes for the 0.75 load factor: size 6 gives (int)(6 / 0.75 + 1) = 9, sizes below 3
        // use size + 1, and totals from 2^30 up are capped at Integer.MAX_VALUE.
        final HashSet result = new HashSet(size < 3 ? size + 1 : size < 1073741824 ? (int) ((float) size / 0.75F + 1.0F) : 2147483647);

        final int singleCount = this.singleProviders.size();

        for (int i = 0; i < singleCount; i++) {
            final ValueProvider provider = (ValueProvider) this.singleProviders.get(i);
            Object value = provider.get();
            // Dereferences the value so a null from a provider throws NullPointerException instead
            // of entering the set.
            value.getClass();
            result.add(value);
        }

        int listSize = providerCollectionList.size();

        for (int i = 0; i < listSize; i++) {
            final Iterator itemProviderIte = ((Collection) providerCollectionList.get(i)).iterator();
            while (itemProviderIte.hasNext()) {
                final Object value = itemProviderIte.next();
                // The same null rejection applies to elements inside the collections.
                value.getClass();
                result.add(value);
            }
        }
        return Collections.unmodifiableSet(result);
    }
}
