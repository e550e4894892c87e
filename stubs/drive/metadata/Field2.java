// Stand-in for Drive's MetadataField: a named metadata field.
package drive.metadata;

public interface Field2<T> {
    String getName();
}
