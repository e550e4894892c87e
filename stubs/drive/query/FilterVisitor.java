// Stand-in for Drive's FilterVisitor; the filters render themselves as text through any visitor.
package drive.query;

public class FilterVisitor<T> {
}
