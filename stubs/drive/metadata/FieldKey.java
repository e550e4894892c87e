// Stand-in for Drive's searchable collection metadata field.
package drive.metadata;

import java.util.Collection;

public interface FieldKey<T> extends Field2<Collection<T>> {
}
