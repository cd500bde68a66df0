package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for LitePal (org.litepal, the SQLite ORM), written for this app: the column options of a model
 * field. A unique column is created with a UNIQUE constraint, an indexed one gets an index.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    boolean unique() default false;

    boolean index() default false;
}
