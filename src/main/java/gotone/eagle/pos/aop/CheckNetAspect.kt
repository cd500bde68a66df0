/*
 * AspectJ around advice for methods and constructors annotated with @CheckNet: it writes one log
 * line and then runs the intercepted code unchanged.
 */
package gotone.eagle.pos.aop

import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class CheckNetAspect {

    //切点名称是方法名称：带有@CheckNet注解的普通方法的执行点
    @Pointcut("execution(@gotone.eagle.pos.aop.CheckNet * *(..))")
    fun method(){}

    /**
    带有@CheckNet注解的构造函数的执行点
    execution ：执行方法
     */
    @Pointcut("execution(@gotone.eagle.pos.aop.CheckNet *.new(..))")
    fun constructor() {}

    /**
    @annotation(checkNet) 将方法上的注解绑定到参数 checkNet
     */
    @Around("(method() || constructor()) && @annotation(checkNet)")
    @Throws(Throwable::class)
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, checkNet: CheckNet):Any?{
        android.util.Log.e("zztTAG", "checkNet: ing")
        // Returns the intercepted code's own result and lets any exception it throws propagate to
        // the caller.
        return joinPoint.proceed()
    }
}
