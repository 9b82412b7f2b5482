package app.crash.dispatch;

/**
 * Crash 处理回调接口
 *
 */
public interface CrashCallback {

    /**
     * Crash 处理入口方法
     *
     * @param time      发生 Crash 时间戳
     * @param thread    Crash 发生的线程
     * @param throwable 异常对象
     */
    void handleCrash(long time,
                     Thread thread,
                     Throwable throwable);

    /**
     * 判断是否需要处理此 Crash
     *
     * 返回:
     * true：执行 handleCrash 逻辑
     * false：忽略该次 Crash
     */
    boolean shouldDispose(Throwable throwable);
}
