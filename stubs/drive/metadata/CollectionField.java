// Stand-in for Drive's collection-valued metadata field.
package drive.metadata;

import java.util.Collection;

public class CollectionField<T> extends BaseField<Collection<T>> implements FieldKey<T> {
    public CollectionField(String name) {
        super(name);
    }
}
