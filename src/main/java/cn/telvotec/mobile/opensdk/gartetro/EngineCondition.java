/*
 * Wraps an Android ConditionVariable so that one thread can wait, for at most linkServiceTimeout
 * milliseconds, until another thread calls open(). The no-argument constructor leaves the variable
 * null, so init() or the one-argument constructor must run first. Until then block() and open()
 * only log and return false. release() closes the variable and nulls it, after which init() is
 * needed again before waiting works.
 */
package cn.telvotec.mobile.opensdk.gartetro;

import android.os.ConditionVariable;

import cn.telvotec.mobile.opensdk.core.common.Logger;

public class EngineCondition {
    /**
     * 同步绑定引擎服务保底超时时间: 10 * 1000 (单位: 毫秒)
     */
    public static final long linkServiceTimeout = 10000;
    /**
     * 内部使用对象
     */
    private ConditionVariable condition;

    /**
     * 初始化
     */
    public EngineCondition() {
        condition = null;
    }

    /**
     * 初始化
     * @param cv 内部使用对象
     */
    public EngineCondition(ConditionVariable cv) {
        this.condition = cv;
    }

    /**
     * 开始等待
     * @return true/false
     */
    public boolean block() {
        if (this.condition != null) {
            Logger.log("block - LINK_SERVICE_TIMEOUT = " + linkServiceTimeout);
            // ConditionVariable.block(long) returns true once open() has been called, even if that
            // happened before this call, and returns false if 10000 ms pass first.
            return this.condition.block(linkServiceTimeout);
        } else {
            Logger.log("block engineCV = null already");
        }
        return false;
    }

    public void init() {
        this.condition = new ConditionVariable();
    }

    public ConditionVariable getCondition() {
        return this.condition;
    }

    /**
     * 停止等待
     * @return true/false
     */
    public boolean open() {
        if (this.condition != null) {
            Logger.log("open - engineCV open...");
            this.condition.open();
            return true;
        }
        Logger.log("open - engineCV = null already");
        return false;
    }

    /**
     * 释放资源
     */
    public void release() {
        if (this.condition != null) {
            Logger.log("release - engineCV close...");
            // close() puts the variable back to the closed state before the reference is dropped,
            // so a later block() on a fresh init() waits again.
            this.condition.close();
            this.condition = null;
        } else {
            Logger.log("release - engineCV = null already");
        }
    }
}
