// Replacement for Luban (CompressionPredicate), written for this project.
package top.zibin.luban;

/** Says whether the image at this path is to be compressed; false passes it on as it is. */
public interface CompressionPredicate {
    boolean apply(String path);
}
