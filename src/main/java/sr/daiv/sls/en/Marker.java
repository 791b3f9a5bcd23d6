/*
 * Declares an empty final class with no fields or methods.
 */
package sr.daiv.sls.en;

public final class Marker {}
