/*
 * Declares an empty class with no fields or methods.
 */
package b.d.a.a.b.a;

public class e_2 {
}
