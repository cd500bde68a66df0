/*
 * Enumerates two roles. The user role maps to 1 and the admin role to 0, so declaration order does
 * not follow value.
 */
package cn.telvotec.mobile.opensdk.core.stdeid.internal;

public enum RoleType {
    /**用户*/
    TEID_ROLE_USER(1),

    /**管理员*/
    TEID_ROLE_ADMIN(0);

    private int value;

    private RoleType(int value)
    {
        this.value = value;
    }

    public final int getValue()
    {
        return value;
    }
}
