/*
 * Declares an empty class with no fields or methods.
 */
package b.d.a.a.b.b;

public class c_2 {
}
