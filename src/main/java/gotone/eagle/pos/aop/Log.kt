/*
 * Runtime-visible marker for functions, accessors and constructors that carries a label string,
 * defaulting to "[AppLog]".
 */
package gotone.eagle.pos.aop

@Retention(AnnotationRetention.RUNTIME)
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER,
    AnnotationTarget.CONSTRUCTOR
)
annotation class Log(val value: String = "[AppLog]")
