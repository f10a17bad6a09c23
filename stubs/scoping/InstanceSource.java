/** Stand-in: dependency-injection library internal instance source that VideoItemBinding names under this name; the served library keeps it private. Only the members called. */
package scoping;

public interface InstanceSource extends ec.b0 {
}
