package gotone.eagle.pos.aop

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * 快速/重复 点击事件
 *
 * 在方法使用 @SingleClick() 就代表添加了该注解, 默认的间隔时间为 1000 毫秒, 也可以指定间隔的时间
 */
@Target(
    AnnotationTarget.FUNCTION,
    AnnotationTarget.PROPERTY_GETTER,
    AnnotationTarget.PROPERTY_SETTER
)
/**
 * Runtime retention lets the aspect bind the annotation and read value.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 1000)
