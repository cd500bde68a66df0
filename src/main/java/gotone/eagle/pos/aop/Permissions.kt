/*
 * Runtime-visible marker whose value lists the permission names that PermissionsAspect binds as
 * its permissions parameter.
 */
package gotone.eagle.pos.aop

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class Permissions(val value: Array<String>)
