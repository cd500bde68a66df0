package gotone.eagle.pos.aop

/**
 * pointcut ： method() || constructor() ： 包含被该注解标记的构造函数和普通方法
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class CheckNet
