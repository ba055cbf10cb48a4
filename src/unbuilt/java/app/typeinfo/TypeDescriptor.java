/*
 * Read-only description of a type: its name, category, annotations, nullable and inline flags,
 * plus an indexed element list with names, annotations, nested descriptors and flags.
 */
package app.typeinfo;

import java.util.List;

import app.functions.ClientSecretResolver;

public interface TypeDescriptor
{
    boolean isInline();

    String getNameAt(int index);

    List getAnnotations();

    int getCount();

    ClientSecretResolver getCategory();

    String getName();

    List getAnnotationsAt(int index);

    TypeDescriptor getDescriptorAt(int index);

    int indexOf(String name);

    boolean flagAt(int index);

    boolean isNullable();
}
