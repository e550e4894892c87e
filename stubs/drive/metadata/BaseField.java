// Stand-in for Drive's base metadata field; every field registers under its name for FieldLookup.
package drive.metadata;

public abstract class BaseField<T> implements Field2<T> {
    public final String name;

    public BaseField(String name) {
        this.name = name;
        common.util.FieldLookup.FIELDS.put(name, this);
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
