/*
 * Empty public class with no fields, methods or constructors declared.
 */
package gotone.eagle.pos.database;

public class DiscountListResBean_$$ExternalSynthetic0 {}
