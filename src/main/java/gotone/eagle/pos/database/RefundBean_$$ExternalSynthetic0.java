/*
 * An empty public class with no fields, methods or constructors.
 */
package gotone.eagle.pos.database;

public class RefundBean_$$ExternalSynthetic0 {
}
