/*
 * Intercepts every method carrying SingleClick and drops a call when the same method with the same
 * arguments was accepted less than the annotation's value in milliseconds ago. It builds a tag
 * from class, method name and argument strings, then checks the tag and clock against the last
 * accepted call before proceeding.
 */
package gotone.eagle.pos.aop

import android.util.Log
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut
import org.aspectj.lang.reflect.CodeSignature

@Aspect
class SingleClickAspect {
    /**
     * Only one tag is kept for all annotated methods, so calls that alternate between two tags are
     * never dropped.
     */
    private var lastTag: String? = null
    private var lastTime: Long = 0

    /**
     * 匹配所有带 @SingleClick 注解的方法
     */
    @Pointcut("execution(@gotone.eagle.pos.aop.SingleClick * *(..))")
    fun method() {}

    @Around("method() && @annotation(singleClick)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, singleClick: SingleClick): Any? {
        Log.e("zztTAG","singleClick aroundJoinPoint")
        val className = (joinPoint.signature as CodeSignature).declaringType.name
        val methodName = (joinPoint.signature as CodeSignature).name
        val sb = StringBuilder("$className.$methodName")
        sb.append("(")
        val allArgs = joinPoint.args
        val array = allArgs
        var i = 0
        val len = array.size
        while (i < len) {
            val `object` = array[i]
            if (i == 0) {
                sb.append(`object`)
            } else {
                sb.append(", ").append(`object`)
            }
            i++
        }
        sb.append(")")
        val tag = sb.toString()
        val curTime = System.currentTimeMillis()
        // With value 1000, same-tag calls at 0 ms and 600 ms: the second returns null without
        // running. A third call at 1200 ms proceeds.
        if (curTime - lastTime < singleClick.value && tag == lastTag) {
            return null
        } else {
            // Updated only on accepted calls, so rapid taps are timed from the last call that ran.
            lastTime = curTime
            lastTag = tag
        }
        return joinPoint.proceed()
    }
}
