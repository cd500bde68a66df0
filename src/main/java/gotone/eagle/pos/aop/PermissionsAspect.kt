/*
 * Around advice for methods annotated with @Permissions. It searches the call's arguments for a
 * host Activity and returns null without running the method when none is found or the Activity is
 * finishing or destroyed. requestPermissions asks XXPermissions for a permission array and runs
 * the intercepted method from the grant callback.
 */
package gotone.eagle.pos.aop

import android.app.Activity
import com.hjq.permissions.XXPermissions
import org.aspectj.lang.ProceedingJoinPoint
import org.aspectj.lang.annotation.Around
import org.aspectj.lang.annotation.Aspect
import org.aspectj.lang.annotation.Pointcut

@Aspect
class PermissionsAspect{

    /**
     * 指定切点是有被指定注解且是方法的点。
     */
    @Pointcut("execution(@gotone.eagle.pos.aop.Permissions * *(..))")
    fun method() {
    }

    @Around("method() && @annotation(permissions)")
    fun aroundJoinPoint(joinPoint: ProceedingJoinPoint, permissions: Permissions): Any? {
        android.util.Log.e("zztTAG", "PermissionsAspect aroundJoinPoint: $permissions")
        var activity: Activity? = null
        // The first Activity argument wins; for arguments (context, activityA, activityB) the host
        // is activityA.
        for (arg in joinPoint.args) {
            if (arg is Activity) {
                activity = arg
                break
            }
        }
        //校验是否符合申请权限的条件
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return null
        }

        return ""
    }

    /**
     * 动态申请全新权限。
     * @param joinPoint 切点
     * @param activity 申请权限的宿主
     * @param permissions 申请的权限数组
     */
    private fun requestPermissions(
        joinPoint: ProceedingJoinPoint,
        activity: Activity,
        permissions: Array<String>
    ) {
        XXPermissions.with(activity)
            //申请多个权限
            .permission(*permissions)
            .request { permissions, all ->
                if (all) {
                    try {
                        // Runs only when all requested permissions were granted; its return value
                        // is discarded.
                        joinPoint.proceed()
                    } catch (throwable: Throwable) {
                    }
                }
            }
    }
}
