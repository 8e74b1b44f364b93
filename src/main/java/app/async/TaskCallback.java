package app.async;

import app.location.ConfigStore;

/**
 * 回调接口。
 */
public interface TaskCallback {
    /**
     * 作业完成时调用。
     * @param task 完成的任务
     */
    void onComplete(ConfigStore task);
}
